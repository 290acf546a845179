/*
 * Turns a JSON array of located points and a JSON array of road segments into one point set with
 * neighbour links, then finds, for every point, the shortest road to each located point. parse
 * builds the set that build and build2 both walk. Each builder starts from one point and grows
 * roads outward through neighbour links, keeping the shortest road per destination id. Only roads
 * whose end point carries the locate flag are returned. build2 stops once a round changes nothing,
 * while build runs a fixed 100 rounds.
 */
package roadinfo.algorithm;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import roadinfo.bean.RoadInfoLocate;
import roadinfo.bean.RoadInfoLocateSet;
import roadinfo.bean.RoadInfoRoad;

public class RoadNetBuilder {
	
	private static final Logger logger = LogManager.getLogger();
	
	public static RoadInfoLocateSet parse(String locateStr, String roadStr) {
		RoadInfoLocateSet locateSet = new RoadInfoLocateSet();
		JSONArray jArr = JSON.parseArray(locateStr);
		for (int i = 0; i < jArr.size(); i++) {
			JSONObject jObj = jArr.getJSONObject(i);
			// Points from the first array keep their posId and are flagged as locate points; only
			// these can end a returned road.
			RoadInfoLocate loc = new RoadInfoLocate(jObj.getIntValue("posId"), jObj.getDoubleValue("x"), jObj.getDoubleValue("y"));
			loc.setIsLocate(true);
			locateSet.add(loc);
		}
		JSONArray jArrRoad = JSON.parseArray(roadStr);
		for (int i = 0; i < jArrRoad.size(); i++) {
			JSONObject jObj = jArrRoad.getJSONObject(i);
			RoadInfoLocate startPos = new RoadInfoLocate(jObj.getDoubleValue("x1"), jObj.getDoubleValue("y1"));
			RoadInfoLocate endPos = new RoadInfoLocate(jObj.getDoubleValue("x2"), jObj.getDoubleValue("y2"));
			locateSet.add(startPos);
			locateSet.add(endPos);
			// Neighbours are attached to the instances that find returns for each endpoint, so a
			// segment links its two ends in both directions.
			locateSet.find(startPos).getNeibours().add(endPos);
			locateSet.find(endPos).getNeibours().add(startPos);
		}
		return locateSet;
	}
	
	public static List<RoadInfoRoad> build2(RoadInfoLocateSet locateSet) {
		List<RoadInfoRoad> generatedRoads = new ArrayList<RoadInfoRoad>();
		for (RoadInfoLocate loc : locateSet.getLocates()) {
			Integer locInteger = locateSet.findId(loc);
			RoadInfoLocateSet locNeis = loc.getNeibours();
			// arrive holds the best road found so far from loc to each point id; it starts with
			// the one-point road to loc itself.
			Map<Integer, RoadInfoRoad> arrive = new HashMap<Integer, RoadInfoRoad>();
			RoadInfoRoad self = new RoadInfoRoad();
			self.setLocateSet(locateSet);
			self.expandRoad(locInteger);
			arrive.put(locInteger, self);
			// open: point to expand -> its predecessor
			Map<Integer, Integer> open = new HashMap<Integer, Integer>();
			Map<Integer, Integer> close = null;
			for (RoadInfoLocate locNei : locNeis.getLocates()) {
				open.put(locateSet.findId(locNei), locInteger);
			}
			boolean openHasNewFlag = true;
			// Stops when a round neither reaches nor shortens a road.
			while(openHasNewFlag) {
				openHasNewFlag = false;
				// close collects the next round's frontier: each point reachable from this round's
				// open items, mapped to its chosen predecessor.
				close = new HashMap<Integer, Integer>();
				for (Integer openItem : open.keySet()) {
					Integer openItemPre = open.get(openItem);
					if (!arrive.containsKey(openItemPre)) {
						logger.error("未到达的前置点!");
					}
					// The candidate road is built from the predecessor's best road and extended by
					// openItem; it is kept only if openItem is new or the road is shorter.
					RoadInfoRoad newRoad = new RoadInfoRoad(arrive.get(openItemPre));
					newRoad.expandRoad(openItem);
					if (arrive.containsKey(openItem)) {
						double oldRoadLength = arrive.get(openItem).getRoadLength();
						if (newRoad.getRoadLength() < oldRoadLength) {
							arrive.put(openItem, newRoad);
							openHasNewFlag = true;
						}
					} else {
						arrive.put(openItem, newRoad);
						openHasNewFlag = true;
					}
					// keep the predecessor whose best road plus the last leg is shortest for each neighbour
					for (RoadInfoLocate openItemNei : locateSet.get(openItem).getNeibours().getLocates()) {
						if(close.containsKey(locateSet.findId(openItemNei))) {
							Integer oldPre = close.get(locateSet.findId(openItemNei));
							// The predecessor with the smaller total wins: for example, A with
							// best 3.0 plus a leg of 2.0 (5.0) loses to B with best 1.0 plus a leg
							// of 2.5 (3.5).
							double oldDistance = arrive.get(oldPre).getRoadLength() + openItemNei.calDistance(locateSet.get(oldPre));
							if (oldDistance > arrive.get(openItem).getRoadLength() + openItemNei.calDistance(locateSet.get(openItem))){
								close.put(locateSet.findId(openItemNei), openItem);
							}
						} else {
							close.put(locateSet.findId(openItemNei), openItem);
						}
					}
				}
				open = close;
			}
			for (Integer key : arrive.keySet()) {
				if (locateSet.get(key).getIsLocate()) {
					generatedRoads.add(arrive.get(key));
				}
			}
		}
		return generatedRoads;
	}
	
	public static List<RoadInfoRoad> build(RoadInfoLocateSet locateSet) {
		List<RoadInfoRoad> generatedRoads = new ArrayList<RoadInfoRoad>();
		for (int i = 0; i < locateSet.size(); i++) {
			RoadInfoLocate loc = locateSet.get(i);
			// minRoad keeps the shortest road to each destination across all rounds, while open
			// keeps only the best road ending at each frontier point in the current round.
			Map<Integer, RoadInfoRoad> minRoad = new HashMap<Integer, RoadInfoRoad>();
			Map<Integer, RoadInfoRoad> open = new HashMap<Integer, RoadInfoRoad>();
			Map<Integer, RoadInfoRoad> close = null;
			for (RoadInfoLocate nei : loc.getNeibours().getLocates()) {
				Integer intNei = locateSet.findId(nei);
				// Each starting road has two points, loc and one neighbour.
				RoadInfoRoad roa = new RoadInfoRoad();
				roa.setLocateSet(locateSet);
				roa.expandRoad(locateSet.findId(loc));
				roa.expandRoad(intNei);
				open.put(intNei, roa);
				saveRoad(minRoad, intNei, roa);
			}
			// expand the roads outward for a fixed number of rounds
			for (int stopCheck = 0; stopCheck < 100; stopCheck++) {
				close = new HashMap<Integer, RoadInfoRoad>();
				for (Integer locOpenKey : open.keySet()) {
					for (RoadInfoLocate locKeyNei : locateSet.get(locOpenKey).getNeibours().getLocates()) {
						Integer intLocKeyNei = locateSet.findId(locKeyNei);
						RoadInfoRoad roa = new RoadInfoRoad(open.get(locOpenKey));
						roa.expandRoad(intLocKeyNei);
						// Roads are never extended back into the start point; other points may
						// appear more than once in a road.
						if (intLocKeyNei != locateSet.findId(loc)) {
							saveRoad(close, intLocKeyNei, roa);
							saveRoad(minRoad, intLocKeyNei, roa);
						}
					}
				}
				open = close;
			}
			for (Integer locMinKey : minRoad.keySet()) {
				if (locateSet.get(locMinKey).getIsLocate()) {
					logger.debug("增加路径:" + minRoad.get(locMinKey).toString());
					generatedRoads.add(minRoad.get(locMinKey));
				}
			}
		}
		return generatedRoads;
	}
	
	/**
	 * Keeps the shorter of the stored road and the new road for end. On a tie, such as 4.2 against
	 * 4.2, the stored road stays.
	 */
	private static void saveRoad(Map<Integer, RoadInfoRoad> minRoad, int end, RoadInfoRoad road) {
		if (minRoad.containsKey(end)) {
			double oldLength = minRoad.get(end).calRoadLength();
			if (road.calRoadLength() < oldLength) {
				minRoad.remove(end);
				minRoad.put(end, road);
			}
		} else {
			minRoad.put(end, road);
		}
	}
}
