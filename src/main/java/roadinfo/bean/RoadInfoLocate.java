/*
 * A point with x and y coordinates, an optional position id that is -1 when unset, a flag marking
 * it as a located point, and a neighbour set. Equality compares exact coordinates only, distance
 * is Euclidean, and fastjson leaves the neighbour set out of its output.
 */
package roadinfo.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class RoadInfoLocate {
	/**
	 * -1 means no id; equalByPosId never matches a point holding -1.
	 */
	private int posId;
	private double x, y;
	private boolean isLocate;
	@JSONField(serialize = false)
	private RoadInfoLocateSet neibours;

	public RoadInfoLocate() {
		posId = -1;
		isLocate = false;
		neibours = new RoadInfoLocateSet();
	}

	public RoadInfoLocate(int id, double x, double y) {
		this.posId = id;
		this.x = x;
		this.y = y;
		isLocate = false;
		neibours = new RoadInfoLocateSet();
	}

	public RoadInfoLocate(double x, double y) {
		posId = -1;
		this.x = x;
		this.y = y;
		isLocate = false;
		neibours = new RoadInfoLocateSet();
	}

	/**
	 * Returns true on identity first; otherwise it falls through to the coordinate comparison,
	 * which is what ArrayList.contains in RoadInfoLocateSet ends up using.
	 */
	public boolean equals(Object aLocate) {
		if (super.equals(aLocate)) {
			return true;
		}
		if (this.equals((RoadInfoLocate) aLocate)) {
			return true;
		}
		return false;
	}

	/**
	 * Exact double comparison; posId and isLocate are ignored, so (1.0,2.0) with id 3 equals
	 * (1.0,2.0) with id 7.
	 */
	public boolean equals(RoadInfoLocate aLocate) {
		if (x == aLocate.getX() && y == aLocate.getY()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Straight-line distance, e.g. (0,0) to (3,4) gives sqrt(9+16) = 5.
	 */
	public double calDistance(RoadInfoLocate aLocate) {
		return Math.sqrt((this.x - aLocate.getX()) * (this.x - aLocate.getX()) + (this.y - aLocate.getY())
				* (this.y - aLocate.getY()));
	}

	public boolean equalByPosId(int posId) {
		if (this.posId == -1) {
			return false;
		} else if (this.posId == posId) {
			return true;
		}
		return false;
	}

	public String toString() {
		return "(" + x + "," + y + ")";
	}

	public double getX() {
		return x;
	}

	public void setX(double x) {
		this.x = x;
	}

	public double getY() {
		return y;
	}

	public void setY(double y) {
		this.y = y;
	}

	public RoadInfoLocateSet getNeibours() {
		return neibours;
	}

	public void setNeibours(RoadInfoLocateSet nei) {
		this.neibours = nei;
	}

	public void setIsLocate(boolean isLocate) {
		this.isLocate = isLocate;
	}

	public boolean getIsLocate() {
		return isLocate;
	}

	public Integer getPosId() {
		return posId;
	}

	public void setPosId(int posId) {
		this.posId = posId;
	}
}
