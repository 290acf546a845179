package roadinfo.algorithm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import roadinfo.bean.RoadInfoLocate;
import roadinfo.bean.RoadInfoLocateSet;

public class RoadNetBuilderTest {

	@Test
	public void parseJoinsSegmentEndsToLocatedPointsBothWays() {
		RoadInfoLocateSet set = RoadNetBuilder.parse("[{\"posId\":1,\"x\":0,\"y\":0},{\"posId\":2,\"x\":1,\"y\":0}]",
				"[{\"x1\":0,\"y1\":0,\"x2\":1,\"y2\":0},{\"x1\":1,\"y1\":0,\"x2\":2,\"y2\":0}]");
		assertEquals(3, set.size());
		assertTrue(set.get(0).getIsLocate());
		assertTrue(set.get(0).getNeibours().contains(new RoadInfoLocate(1, 0)));
		assertTrue(set.get(1).getNeibours().contains(new RoadInfoLocate(0, 0)));
		assertTrue(set.get(1).getNeibours().contains(new RoadInfoLocate(2, 0)));
		assertTrue(set.get(2).getNeibours().contains(new RoadInfoLocate(1, 0)));
	}
}
