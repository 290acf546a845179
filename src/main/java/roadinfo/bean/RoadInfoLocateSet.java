/*
 * An ordered list of points that acts like a set only in add, which rejects a point equal by
 * coordinates to one already held; addAll appends everything. Lookups scan the list linearly and
 * return either the stored point or its list index, and those indexes are what RoadInfoRoad
 * stores.
 */
package roadinfo.bean;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class RoadInfoLocateSet {
	private List<RoadInfoLocate> locates;

	public RoadInfoLocateSet() {
		locates = new ArrayList<>();
	}

	public RoadInfoLocateSet(Set<RoadInfoLocate> locateSet) {
		locates = new ArrayList<>();
		// Order follows the given Set's iteration order.
		locates.addAll(locateSet);
	}

	/**
	 * Keeps the same point objects whose isLocate flag is true, in list order.
	 */
	public RoadInfoLocateSet getLocatePoints() {
		RoadInfoLocateSet locPoints = new RoadInfoLocateSet();
		for (RoadInfoLocate loc : locates) {
			if (loc.getIsLocate()) {
				locPoints.add(loc);
			}
		}
		return locPoints;
	}

	public int size() {
		return locates.size();
	}

	public boolean contains(Object o) {
		return locates.contains(o);
	}

	public RoadInfoLocate get(int i) {
		return locates.get(i);
	}

	/**
	 * Returns false and leaves the list unchanged when an equal-coordinate point is present.
	 */
	public boolean add(RoadInfoLocate loc) {
		if (this.contains(loc)) {
			return false;
		} else {
			locates.add(loc);
			return true;
		}
	}

	/**
	 * Appends each element without the duplicate check that add makes; always returns true.
	 */
	public boolean addAll(RoadInfoLocateSet locateSet) {
		for (int i = 0; i < locateSet.size(); i++) {
			locates.add(locateSet.get(i));
		}
		return true;
	}

	public RoadInfoLocate find(RoadInfoLocate loc) {
		for (int i = 0; i < locates.size(); i++) {
			if (locates.get(i).equals(loc)) {
				return locates.get(i);
			}
		}
		return null;
	}

	/**
	 * Gives the list index, not the posId, or null when nothing matches; unlike equalByPosId,
	 * passing -1 can match a point with no id.
	 */
	public Integer findByPosId(Integer posId) {
		for (int i = 0; i < locates.size(); i++) {
			if (posId.equals(locates.get(i).getPosId())) {
				return i;
			}
		}
		return null;
	}

	public Integer findId(RoadInfoLocate loc) {
		for (int i = 0; i < locates.size(); i++) {
			if (locates.get(i).equals(loc)) {
				return i;
			}
		}
		return null;
	}

	/**
	 * Hands out the live list, so changes to it change this set.
	 */
	public List<RoadInfoLocate> getLocates() {
		return locates;
	}

	public void setLocates(List<RoadInfoLocate> locs) {
		locates = locs;
	}
}
