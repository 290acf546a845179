/*
 * Tests RoadInfoMap directly: the map is built from posted points and segments, save is then
 * called with the same input, and findRoad between two posIds returns the points of the shortest
 * road as JSON with a 1-based index.
 */
package roadinfo.bean;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

public class RoadInfoMapTest {

	@Test
	public void saveThenFindRoad() {
		String locates = "[{\"posId\":5,\"x\":0,\"y\":0},{\"posId\":6,\"x\":2,\"y\":0}]";
		// Both segments run from the end point back toward the start, so the road has to be usable
		// in either direction.
		String roads = "[{\"x1\":2,\"y1\":0,\"x2\":1,\"y2\":1},{\"x1\":1,\"y1\":1,\"x2\":0,\"y2\":0}]";
		RoadInfoMap map = new RoadInfoMap(1, locates, roads);
		map.save(locates, roads);
		assertEquals("[{\"x\":0.0,\"index\":1,\"y\":0.0},{\"x\":1.0,\"index\":2,\"y\":1.0},{\"x\":2.0,\"index\":3,\"y\":0.0}]", map.findRoad(5, 6));
	}

	@Test
	public void findRoadGivesTheShortestRoad() {
		// (0,0)->(1,0)->(2,4) beats (0,0)->(0,5)->(2,4), whose last leg is shorter; the straight
		// road to (4,0) has more legs than the detour through (2,3).
		String locates = "[{\"posId\":1,\"x\":0,\"y\":0},{\"posId\":2,\"x\":2,\"y\":4},{\"posId\":3,\"x\":4,\"y\":0}]";
		String roads = "[{\"x1\":0,\"y1\":0,\"x2\":1,\"y2\":0},{\"x1\":0,\"y1\":0,\"x2\":0,\"y2\":5},"
				+ "{\"x1\":1,\"y1\":0,\"x2\":2,\"y2\":4},{\"x1\":0,\"y1\":5,\"x2\":2,\"y2\":4},{\"x1\":1,\"y1\":0,\"x2\":3,\"y2\":0},"
				+ "{\"x1\":3,\"y1\":0,\"x2\":4,\"y2\":0},{\"x1\":0,\"y1\":0,\"x2\":2,\"y2\":3},{\"x1\":2,\"y1\":3,\"x2\":4,\"y2\":0}]";
		RoadInfoMap map = new RoadInfoMap(1, locates, roads);
		map.save(locates, roads);
		// 1 + √17 ≈ 5.12 against 5 + √5 ≈ 7.24.
		assertEquals("[{\"x\":0.0,\"index\":1,\"y\":0.0},{\"x\":1.0,\"index\":2,\"y\":0.0},{\"x\":2.0,\"index\":3,\"y\":4.0}]", map.findRoad(1, 2));
		// Three legs of 1 + 2 + 1 = 4 against 2·√13 ≈ 7.21 through (2,3).
		assertEquals("[{\"x\":0.0,\"index\":1,\"y\":0.0},{\"x\":1.0,\"index\":2,\"y\":0.0},{\"x\":3.0,\"index\":3,\"y\":0.0},"
				+ "{\"x\":4.0,\"index\":4,\"y\":0.0}]", map.findRoad(1, 3));
	}
}
