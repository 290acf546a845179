/*
 * The JSON-facing form of RoadInfoMap, where each road is a JsonRoad holding only point indexes.
 * toRoadInfoMap rebuilds a map by parsing the raw strings again and attaching each restored road
 * to the newly parsed point set instead of generating roads with build2. Building from a
 * RoadInfoMap copies its fields and converts each generated road.
 */
package roadinfo.jsonbean;

import java.util.ArrayList;
import java.util.List;

import roadinfo.bean.RoadInfoLocateSet;
import roadinfo.bean.RoadInfoMap;
import roadinfo.bean.RoadInfoRoad;

public class JsonMap {
	private int mapId;
	private String locateStr;
	private String roadStr;
	private RoadInfoLocateSet locates;
	private List<JsonRoad> roads;

	public JsonMap() {
		roads = new ArrayList<JsonRoad>();
	}

	public RoadInfoMap toRoadInfoMap() {
		// The constructor parses the strings, giving the point set the stored indexes resolve
		// against.
		RoadInfoMap newMap = new RoadInfoMap(mapId, locateStr, roadStr);
		List<RoadInfoRoad> generatedRoads = new ArrayList<RoadInfoRoad>();
		for (JsonRoad r : roads) {
			RoadInfoRoad road = r.toRoadInfoRoad();
			// Without this, the road would point at its own empty set and every index lookup would
			// fail.
			road.setLocateSet(newMap.getLocates());
			generatedRoads.add(road);
		}
		newMap.setGeneratedRoads(generatedRoads);

		return newMap;
	}

	public JsonMap(RoadInfoMap map) {
		mapId = map.getMapId();
		locateStr = map.getLocateStr();
		roadStr = map.getRoadStr();
		locates = map.getLocates();
		roads = new ArrayList<JsonRoad>();
		for (RoadInfoRoad road : map.getGeneratedRoads()) {
			roads.add(new JsonRoad(road));
		}
	}

	public int getMapId() {
		return mapId;
	}

	public String getLocateStr() {
		return locateStr;
	}

	public String getRoadStr() {
		return roadStr;
	}

	public List<JsonRoad> getRoads() {
		return roads;
	}

	public void setMapId(int mapId) {
		this.mapId = mapId;
	}

	public void setLocateStr(String locateStr) {
		this.locateStr = locateStr;
	}

	public void setRoadStr(String roadStr) {
		this.roadStr = roadStr;
	}

	public void setRoads(List<JsonRoad> roads) {
		this.roads = roads;
	}

}
