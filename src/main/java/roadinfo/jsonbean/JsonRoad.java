/*
 * Holds a road's point indexes as decimal strings and converts to and from RoadInfoRoad.
 */
package roadinfo.jsonbean;

import java.util.ArrayList;
import java.util.List;

import roadinfo.bean.RoadInfoRoad;

public class JsonRoad {
	private List<String> locateArray;

	/**
	 * locateArray stays null until setLocateArray is called.
	 */
	public JsonRoad() {

	}

	public JsonRoad(RoadInfoRoad road) {
		locateArray = new ArrayList<String>();
		for (Integer locateId : road.getLocateArray()) {
			locateArray.add("" + locateId);
		}
	}

	/**
	 * Indexes are added directly rather than through expandRoad, so the length stays 0 and the
	 * caller must set the point set; a non-numeric entry throws NumberFormatException.
	 */
	public RoadInfoRoad toRoadInfoRoad() {
		RoadInfoRoad road = new RoadInfoRoad();
		for (String locateId : locateArray) {
			road.getLocateArray().add(Integer.parseInt(locateId));
		}
		return road;
	}

	public void setLocateArray(List<String> arr) {
		locateArray = arr;
	}

	public List<String> getLocateArray() {
		return locateArray;
	}

}
