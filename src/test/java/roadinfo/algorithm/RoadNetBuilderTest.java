/*
 * Checks that parse merges posted points and segment ends into distinct, mutually linked locates,
 * and that build returns, for a pair of ends, the road of least total length as a list of locate
 * ids.
 */
package roadinfo.algorithm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import roadinfo.bean.RoadInfoLocate;
import roadinfo.bean.RoadInfoLocateSet;
import roadinfo.bean.RoadInfoRoad;

public class RoadNetBuilderTest {

	@Test
	public void parseJoinsSegmentEndsToLocatedPointsBothWays() {
		RoadInfoLocateSet set = RoadNetBuilder.parse("[{\"posId\":1,\"x\":0,\"y\":0},{\"posId\":2,\"x\":1,\"y\":0}]",
				"[{\"x1\":0,\"y1\":0,\"x2\":1,\"y2\":0},{\"x1\":1,\"y1\":0,\"x2\":2,\"y2\":0}]");
		// (1,0) ends one segment and starts the next but is counted once, so the set holds (0,0),
		// (1,0) and (2,0).
		assertEquals(3, set.size());
		assertTrue(set.get(0).getIsLocate());
		assertTrue(set.get(0).getNeibours().contains(new RoadInfoLocate(1, 0)));
		assertTrue(set.get(1).getNeibours().contains(new RoadInfoLocate(0, 0)));
		assertTrue(set.get(1).getNeibours().contains(new RoadInfoLocate(2, 0)));
		assertTrue(set.get(2).getNeibours().contains(new RoadInfoLocate(1, 0)));
	}

	@Test
	public void buildKeepsTheShortestRoad() {
		RoadInfoLocateSet set = RoadNetBuilder.parse("[{\"posId\":1,\"x\":3,\"y\":1},{\"posId\":2,\"x\":0,\"y\":1}]",
				"[{\"x1\":3,\"y1\":1,\"x2\":3,\"y2\":3},{\"x1\":2,\"y1\":2,\"x2\":3,\"y2\":1},{\"x1\":2,\"y1\":2,\"x2\":3,\"y2\":3},"
				+ "{\"x1\":0,\"y1\":1,\"x2\":2,\"y2\":2},{\"x1\":3,\"y1\":1,\"x2\":0,\"y2\":1}]");
		// (3,3) is only a segment end, not a posted point, so its id is looked up by coordinates
		// rather than by posId.
		Integer from = set.findId(new RoadInfoLocate(3, 3));
		Integer via = set.findId(new RoadInfoLocate(2, 2));
		Integer to = set.findByPosId(2);
		for (RoadInfoRoad road : RoadNetBuilder.build(set)) {
			if (road.matchStartEndByLocateId(from, to)) {
				// Via (2,2) the road is √2 + √5 ≈ 3.65 long; via (3,1) it is 2 + 3 = 5, so that
				// road loses even though it has the same number of legs.
				assertEquals(Arrays.asList(from, via, to), road.getLocateArray());
				return;
			}
		}
		fail("no road from (3,3) to (0,1)");
	}
}
