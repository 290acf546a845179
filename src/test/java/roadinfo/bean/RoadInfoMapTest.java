package roadinfo.bean;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

public class RoadInfoMapTest {

	@Test
	public void saveThenFindRoad() {
		String locates = "[{\"posId\":5,\"x\":0,\"y\":0},{\"posId\":6,\"x\":2,\"y\":0}]";
		String roads = "[{\"x1\":2,\"y1\":0,\"x2\":1,\"y2\":1},{\"x1\":1,\"y1\":1,\"x2\":0,\"y2\":0}]";
		RoadInfoMap map = new RoadInfoMap(1, locates, roads);
		map.save(locates, roads);
		assertEquals("[{\"x\":0.0,\"index\":1,\"y\":0.0},{\"x\":1.0,\"index\":2,\"y\":1.0},{\"x\":2.0,\"index\":3,\"y\":0.0}]", map.findRoad(5, 6));
	}
}
