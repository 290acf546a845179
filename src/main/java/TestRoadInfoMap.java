/*
 * Builds a RoadInfoMap from 1 plus nine JSON positions and nine JSON road segments, then saves the
 * same strings into it again. It prints each generated road on its own line, then prints what
 * findRoad(8,8) returns.
 */
import roadinfo.bean.RoadInfoMap;
import roadinfo.bean.RoadInfoRoad;

public class TestRoadInfoMap {
	public static void main(String[] args) {
		
		// Same data as the fields in TestRoadGenerator: each road endpoint matches a listed
		// position, for example (1.1,2.1) is posId 5.
		String locateStr = "[{\"posId\":1,\"x\":2.1,\"y\":2.3},{\"posId\":2,\"x\":2.3,\"y\":2.4},{\"posId\":3,\"x\":2.2,\"y\":1.4},{\"posId\":4,\"x\":1.3,\"y\":2.9},{\"posId\":5,\"x\":1.1,\"y\":2.1},{\"posId\":6,\"x\":1.1,\"y\":2.2},{\"posId\":7,\"x\":1.1,\"y\":2.3},{\"posId\":8,\"x\":1.1,\"y\":2.4},{\"posId\":9,\"x\":1.1,\"y\":2.5}]";
		String roadStr = "[{\"x1\":2.1,\"y1\":2.3,\"x2\":2.3,\"y2\":2.4},{\"x1\":2.2,\"y1\":1.4,\"x2\":1.3,\"y2\":2.9},{\"x1\":1.3,\"y1\":2.9,\"x2\":2.1,\"y2\":2.3},{\"x1\":1.1,\"y1\":2.1,\"x2\":2.1,\"y2\":2.3},{\"x1\":1.1,\"y1\":2.1,\"x2\":2.3,\"y2\":2.4},{\"x1\":1.1,\"y1\":2.1,\"x2\":1.1,\"y2\":2.2},{\"x1\":1.1,\"y1\":2.1,\"x2\":1.1,\"y2\":2.3},{\"x1\":1.1,\"y1\":2.1,\"x2\":1.1,\"y2\":2.4},{\"x1\":1.1,\"y1\":2.1,\"x2\":1.1,\"y2\":2.5}]";

		RoadInfoMap map = new RoadInfoMap(1,locateStr,roadStr);
		map.save(locateStr, roadStr);
		for(int i =0; i < map.getGeneratedRoads().size(); i++) {
			RoadInfoRoad road = map.getGeneratedRoads().get(i);
			System.out.print(road.toString());
			// print leaves the line open, so this ends it after each road.
			System.out.println("");
		}
		System.out.print(map.findRoad(8,8));
	}
}
