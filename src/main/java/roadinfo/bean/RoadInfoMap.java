/*
 * Holds a map's raw point and road strings, the points parsed from them, and roads generated from
 * those points. save stores new strings and then rebuilds both derived fields through
 * RoadNetBuilder. The three-argument constructor only parses, so generatedRoads stays empty until
 * save or setGeneratedRoads is called. findRoad turns position ids into list indexes in locates
 * and returns the first generated road whose endpoints match them.
 */
package roadinfo.bean;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import roadinfo.algorithm.RoadNetBuilder;

public class RoadInfoMap {
	private int mapId;
	private String locateStr;
	private String roadStr;
	private RoadInfoLocateSet locates;
	private List<RoadInfoRoad> generatedRoads;

	public RoadInfoMap() {
		locates = new RoadInfoLocateSet();
		generatedRoads = new ArrayList<>();
	}

	public RoadInfoMap(int mapId, String locateStr, String roadStr) {
		this.mapId = mapId;
		this.locateStr = locateStr;
		this.roadStr = roadStr;
		locates = RoadNetBuilder.parse(locateStr, roadStr);
		generatedRoads = new ArrayList<>();
	}

	/**
	 * Takes ready-made points without parsing, so nothing checks that they agree with the strings.
	 */
	public RoadInfoMap(int mapId, String locateStr, String roadStr, RoadInfoLocateSet locates) {
		this.mapId = mapId;
		this.locateStr = locateStr;
		this.roadStr = roadStr;
		this.locates = locates;
		generatedRoads = new ArrayList<>();
	}

	/**
	 * Returns only the raw strings, under keys "locate" and "road"; generated roads are not
	 * included.
	 */
	public String read() {
		JSONObject jObj = new JSONObject();
		jObj.put("locate", locateStr);
		jObj.put("road", roadStr);
		return jObj.toJSONString();
	}

	/**
	 * Roads store list indexes, so the ids are mapped first; an unknown id gives null, no road
	 * matches, and "" is returned. Direction matters: a road from A to B does not match B to A.
	 */
	public String findRoad(Integer startPosId, Integer endPosId) {
		Integer startLocateId = locates.findByPosId(startPosId);
		Integer endLocateId = locates.findByPosId(endPosId);
		for (int i = 0; i < generatedRoads.size(); i++) {
			RoadInfoRoad road = generatedRoads.get(i);
			if (road.matchStartEndByLocateId(startLocateId, endLocateId)) {
				return road.toJsonString();
			}
		}
		return "";
	}

	/**
	 * If either string is null, nothing changes.
	 */
	public void save(String locateStr, String roadStr) {
		if (locateStr == null || roadStr == null) {
			return;
		} else {
			this.locateStr = locateStr;
			this.roadStr = roadStr;
			this.build();
		}
	}

	/**
	 * Parsing must come first because build2 generates roads from the newly parsed points.
	 */
	private void build() {
		locates = RoadNetBuilder.parse(locateStr, roadStr);
		generatedRoads = RoadNetBuilder.build2(locates);
	}

	public int getMapId() {
		return mapId;
	}

	public void setMapId(int mapId) {
		this.mapId = mapId;
	}

	public void setLocateStr(String locateStr) {
		this.locateStr = locateStr;
	}

	public String getLocateStr() {
		return this.locateStr;
	}

	public void setRoadStr(String roadStr) {
		this.roadStr = roadStr;
	}

	public String getRoadStr() {
		return this.roadStr;
	}

	public void setLocates(RoadInfoLocateSet locates) {
		this.locates = locates;
	}

	public RoadInfoLocateSet getLocates() {
		return locates;
	}

	public void setGeneratedRoads(List<RoadInfoRoad> roads) {
		this.generatedRoads = roads;
	}

	public List<RoadInfoRoad> getGeneratedRoads() {
		return this.generatedRoads;
	}
}
