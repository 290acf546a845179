/*
 * Keeps road maps in static memory, keyed by the string form of the map id. init loads them from
 * RoadInfo/RoadInfo.txt under the working directory, and find and read see only maps that init has
 * loaded or save has added. save updates an existing map or creates a new one, then rewrites the
 * whole file as one JSON object built from all maps. Unknown map ids give an empty string.
 */
package roadinfo.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import roadinfo.bean.RoadInfoMap;
import roadinfo.jsonbean.JsonMap;

public class RoadGenerator {
	
	/**
	 * new File("").getAbsolutePath() resolves to the working directory, so the data folder moves
	 * with wherever the program starts.
	 */
	private static String folder = new File("").getAbsolutePath() + File.separator + "RoadInfo";
	private static String path = folder + File.separator + "RoadInfo.txt";
	private static RoadGenerator roadGenerator;
	private static Map<String, RoadInfoMap> maps = new HashMap<String, RoadInfoMap>();
	/**
	 * Holds the JSON form of each map; save refills it from maps before every write.
	 */
	private static Map<String, JsonMap> jsonMaps = new HashMap<String, JsonMap>();
	private static Logger logger = LogManager.getLogger();
	
	private RoadGenerator() {}
	
	public static final void init() {
		System.out.println(path);
		logger.debug("检验文件夹是否存在");
		File folderFile = new File(folder);
		if (!folderFile.exists()) {
			if (folderFile.mkdir()) {
				logger.info("文件夹创建成功");
			} else {
				logger.info("文件夹创建失败");
			}
		}
		logger.debug("检验文件是否存在");
		File f = new File(path);
		if (!f.exists()) {
			try {
				f.createNewFile();
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}
		}
		if (f.exists()) {
			StringBuffer txtContent = new StringBuffer();
			char[] b = new char[8192];
			try (Reader in = new InputStreamReader(new FileInputStream(f))) {
				int len;
				while((len = in.read(b)) != -1) {
					txtContent.append(b, 0, len);
				}
				if (txtContent.length() > 0) {
					String str = txtContent.toString();
					// drop anything after the last closing brace
					str = str.substring(0, str.lastIndexOf('}') + 1);
					logger.debug("字串:" + str);
					JSONObject jObj = JSON.parseObject(str);
					Set<String> jsonKey = jObj.keySet();
					for (String key: jsonKey) {
						JsonMap aMap = JSONObject.toJavaObject(jObj.getJSONObject(key), JsonMap.class);
						// The map is stored under its own mapId, not under the key it had in the
						// file.
						maps.put("" + aMap.getMapId(), aMap.toRoadInfoMap());
					}
				}
			} catch (FileNotFoundException fnfe) {
				fnfe.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	public static final RoadGenerator getInstance() {
		if (roadGenerator == null) {
			roadGenerator = new RoadGenerator();
		}
		return roadGenerator;
	}
	
	/**
	 * Only this method is synchronized; the other static methods read maps without taking the
	 * lock.
	 */
	public static synchronized boolean save(int mapId, String locates, String roads) {
		if (maps.containsKey("" + mapId)) {
			maps.get("" + mapId).save(locates, roads);
		} else {
			RoadInfoMap newMap = new RoadInfoMap(
					mapId, locates, roads);
			newMap.save(locates, roads);
			maps.put("" + mapId, newMap);
		}
		File f = new File(path);
		boolean errorFlag = false;
		// The file is written only if it already exists; otherwise nothing is written and the
		// result is true.
		if (f.exists()) {
			FileWriter fout = null;
			try {
				// FileWriter replaces the file's earlier content, so each save writes out the full
				// set of maps.
				fout = new FileWriter(f);
				for (String key : maps.keySet()) {
					jsonMaps.put(key, new JsonMap(maps.get(key)));
				}
				fout.write(JSON.toJSONString(jsonMaps));
			} catch (FileNotFoundException e) {
				errorFlag = true;
				e.printStackTrace();
			} catch (IOException e) {
				errorFlag = true;
				e.printStackTrace();
			} finally {
				if (fout != null) {
					try {
						fout.close();
					} catch (IOException e) {
						errorFlag = true;
						e.printStackTrace();
					}
				}
			}
		}
		return !errorFlag;
	}
	
	public static String find(int mapId, int posStart, int posEnd) {
		if (!maps.containsKey("" + mapId)) {
			return "";
		}
		RoadInfoMap map = maps.get("" + mapId);
		String road = map.findRoad(posStart, posEnd);
		// A null road from findRoad is returned as an empty string, the same as for an unknown map
		// id.
		if (road == null) {
			return "";
		}
		return road;
	}
	
	public static String read(int mapId) {
		if (maps.containsKey("" + mapId)) {
			return maps.get("" + mapId).read();
		}
		return "";
	}
	
}
