/*
 * Exercises RoadGenerator's static store: init creates and loads RoadInfo/RoadInfo.txt, save keeps
 * a parsed map under an id, find returns a route between two posted ids as JSON points or an empty
 * string, and read returns the stored input. The store is static, and each test calls init before
 * using it.
 */
package roadinfo.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collections;

import org.junit.jupiter.api.Test;

import roadinfo.bean.RoadInfoMap;
import roadinfo.jsonbean.JsonMap;

public class RoadGeneratorTest {
	static final String LOCATES = "[{\"posId\":1,\"x\":0,\"y\":0},{\"posId\":2,\"x\":3,\"y\":4},{\"posId\":3,\"x\":3,\"y\":0}]";
	static final String ROADS = "[{\"x1\":0,\"y1\":0,\"x2\":3,\"y2\":0},{\"x1\":3,\"y1\":0,\"x2\":3,\"y2\":4}]";
	/**
	 * Route from posId 1 at (0,0) to posId 2 at (3,4) along the two L-shaped roads, with points
	 * numbered from 1.
	 */
	static final String ROAD_1_TO_2 = "[{\"x\":0.0,\"index\":1,\"y\":0.0},{\"x\":3.0,\"index\":2,\"y\":0.0},{\"x\":3.0,\"index\":3,\"y\":4.0}]";

	@Test
	public void storeFindRead() {
		RoadGenerator.init();
		assertTrue(RoadGenerator.save(11, LOCATES, ROADS));
		assertEquals(ROAD_1_TO_2, RoadGenerator.find(11, 1, 2));
		// The locate and road fields hold the raw input strings, so those strings are JSON-quoted
		// a second time.
		assertEquals("{\"locate\":" + JSON.toJSONString(LOCATES) + ",\"road\":" + JSON.toJSONString(ROADS) + "}", RoadGenerator.read(11));
		assertEquals("", RoadGenerator.find(12, 1, 2));
		assertEquals("", RoadGenerator.find(11, 1, 9));
		assertEquals("", RoadGenerator.read(12));
		String before = RoadGenerator.read(11);
		// A save with null locates must leave the stored map and its routes untouched.
		RoadGenerator.save(11, null, "[]");
		assertEquals(before, RoadGenerator.read(11));
		assertEquals(ROAD_1_TO_2, RoadGenerator.find(11, 1, 2));
	}

	@Test
	public void initLoadsStoredMaps() throws IOException {
		File store = new File("RoadInfo" + File.separator + "RoadInfo.txt");
		store.delete();
		RoadGenerator.init();
		assertTrue(store.exists());
		RoadInfoMap map = new RoadInfoMap(21, LOCATES, ROADS);
		map.save(LOCATES, ROADS);
		try (FileWriter out = new FileWriter(store)) {
			out.write(JSON.toJSONString(Collections.singletonMap("21", new JsonMap(map))));
		}
		RoadGenerator.init();
		assertEquals(ROAD_1_TO_2, RoadGenerator.find(21, 1, 2));
	}
}
