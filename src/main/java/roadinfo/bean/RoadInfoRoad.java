/*
 * A path stored as indexes into a shared RoadInfoLocateSet, together with its length. expandRoad
 * appends an index and adds the leg from the previous endpoint. The copy constructor copies the
 * index list but shares the point set, so a copy can be extended without changing the source's
 * path. Endpoints can be matched by list index or by posId, and the path can be rendered as a JSON
 * array of coordinates.
 */
package roadinfo.bean;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class RoadInfoRoad {
	/**
	 * Shared with other roads, not owned; locateArray indexes mean something only against this
	 * set.
	 */
	private RoadInfoLocateSet locateSet;
	private List<Integer> locateArray;
	/**
	 * Updated incrementally by expandRoad, recomputed by calRoadLength, or set directly.
	 */
	private double roadLength;

	public RoadInfoRoad() {
		locateSet = new RoadInfoLocateSet();
		locateArray = new ArrayList<>();
		roadLength = 0;
	}

	public RoadInfoRoad(RoadInfoRoad road) {
		locateArray = new ArrayList<>(road.locateArray);
		locateSet = road.locateSet;
		roadLength = road.roadLength;
	}

	/* 只需传入邻接点下标即可 */
	public RoadInfoRoad expandRoad(Integer newLocate) {
		// An index already on the path is ignored, so a point is never visited twice, and the
		// first index adds no length. With points 0=(0,0) and 1=(3,4), expandRoad(0) then
		// expandRoad(1) gives length 5. Mutates and returns this.
		if (!locateArray.contains(newLocate)) {
			if (locateArray.size() != 0) {
				RoadInfoLocate endPoint = locateSet.get(locateArray.get(locateArray.size() - 1));
				RoadInfoLocate newPoint = locateSet.get(newLocate);
				roadLength += endPoint.calDistance(newPoint);
			}
			locateArray.add(newLocate);
		}
		return this;
	}

	public double calRoadLength() {
		// Sums the legs from zero, so the result is the length of this road alone.
		roadLength = 0;
		// With fewer than two indexes the loop does not run and the length is 0.
		for (int i = 0; i < locateArray.size() - 1; i++) {
			roadLength += locateSet.get(locateArray.get(i)).calDistance(locateSet.get(locateArray.get(i + 1)));
		}
		return roadLength;
	}

	/**
	 * Integer.equals compares values; a null argument never matches.
	 */
	public boolean matchStartEndByLocateId(Integer s, Integer e) {
		if (locateArray.size() == 0) {
			return false;
		}
		if (locateArray.get(0).equals(s) && locateArray.get(locateArray.size() - 1).equals(e)) {
			return true;
		} else
			return false;
	}

	/**
	 * Endpoints whose posId is -1 never match.
	 */
	public boolean matchStartEndByPosId(int start, int end) {
		if (locateArray.size() == 0) {
			return false;
		}
		if (locateSet.get(locateArray.get(0)).equalByPosId(start)
				&& locateSet.get(locateArray.get(locateArray.size() - 1)).equalByPosId(end)) {
			return true;
		} else
			return false;
	}

	/**
	 * "index" is the 1-based position along the path, not the point's list index.
	 */
	public String toJsonString() {
		int cnt = 1;
		JSONArray jArr = new JSONArray();
		for (Integer loc : locateArray) {
			JSONObject jObj = new JSONObject();
			jObj.put("index", cnt);
			jObj.put("x", locateSet.get(loc).getX());
			jObj.put("y", locateSet.get(loc).getY());
			jArr.add(jObj);
			cnt++;
		}
		return jArr.toJSONString();
	}

	/**
	 * Each step ends with "->", including the last.
	 */
	public String toString() {
		StringBuilder strBuilder = new StringBuilder();
		for (Integer loc : locateArray) {
			strBuilder.append(loc + ":" + locateSet.get(loc) + "->");
		}
		return strBuilder.toString();
	}

	public RoadInfoLocateSet getLocateSet() {
		return locateSet;
	}

	public void setLocateSet(RoadInfoLocateSet locates) {
		locateSet = locates;
	}

	public double getRoadLength() {
		return roadLength;
	}

	public void setRoadLength(double d) {
		roadLength = d;
	}

	public List<Integer> getLocateArray() {
		return locateArray;
	}

	public void setLocateArray(List<Integer> locArr) {
		locateArray = locArr;
	}

}
