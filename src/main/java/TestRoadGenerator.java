/*
 * Drives the static RoadGenerator calls in order: init once, save the same position and road data
 * under 1 and 2, then print what find and read return for 2.
 */
import roadinfo.api.RoadGenerator;

public class TestRoadGenerator {

	/**
	 * Nine positions as a JSON array, each with a posId and x, y coordinates.
	 */
	public final static String locateStr = "[{\"posId\":1,\"x\":2.1,\"y\":2.3},{\"posId\":2,\"x\":2.3,\"y\":2.4},{\"posId\":3,\"x\":2.2,\"y\":1.4},{\"posId\":4,\"x\":1.3,\"y\":2.9},{\"posId\":5,\"x\":1.1,\"y\":2.1},{\"posId\":6,\"x\":1.1,\"y\":2.2},{\"posId\":7,\"x\":1.1,\"y\":2.3},{\"posId\":8,\"x\":1.1,\"y\":2.4},{\"posId\":9,\"x\":1.1,\"y\":2.5}]";
	/**
	 * Nine segments from (x1,y1) to (x2,y2); every endpoint equals the coordinates of one position
	 * in locateStr.
	 */
	public final static String roadStr = "[{\"x1\":2.1,\"y1\":2.3,\"x2\":2.3,\"y2\":2.4},{\"x1\":2.2,\"y1\":1.4,\"x2\":1.3,\"y2\":2.9},{\"x1\":1.3,\"y1\":2.9,\"x2\":2.1,\"y2\":2.3},{\"x1\":1.1,\"y1\":2.1,\"x2\":2.1,\"y2\":2.3},{\"x1\":1.1,\"y1\":2.1,\"x2\":2.3,\"y2\":2.4},{\"x1\":1.1,\"y1\":2.1,\"x2\":1.1,\"y2\":2.2},{\"x1\":1.1,\"y1\":2.1,\"x2\":1.1,\"y2\":2.3},{\"x1\":1.1,\"y1\":2.1,\"x2\":1.1,\"y2\":2.4},{\"x1\":1.1,\"y1\":2.1,\"x2\":1.1,\"y2\":2.5}]";

	public static void main(String[] args) {
		
		RoadGenerator.init();
		RoadGenerator.save(1, locateStr, roadStr);
		RoadGenerator.save(2, locateStr, roadStr);
		System.out.println(RoadGenerator.find(2,1,7));
		System.out.println(RoadGenerator.read(2));
	}
}
