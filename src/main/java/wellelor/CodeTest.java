/*
 * Runs as a standalone main that creates D:/RoadInfo and RoadInfo.txt when they are absent, then
 * reads the whole file. It prints the text up to the last '}' and parses it as a JSON object.
 */
package wellelor;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

public class CodeTest {
	
	/**
	 * The folder is a fixed absolute path, unlike the working-directory folder that RoadGenerator
	 * uses.
	 */
	private static String folder = "D:/RoadInfo";
	private static String file = "RoadInfo.txt";
	private static String path = folder + File.separator + file;
	
	public static void main(String[] args) {
		File folderFile = new File(folder);
		if (!folderFile.exists()) {
			folderFile.mkdir();
		}
		File f = new File(path);
		if (!f.exists()) {
			try {
				f.createNewFile();
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}
		}
		// The file is read only if it exists here, which also covers the case where createNewFile
		// failed.
		if (f.exists()) {
			StringBuffer txtContent = new StringBuffer();
			char[] b = new char[8192];
			try (Reader in = new InputStreamReader(new FileInputStream(f))) {
				int len;
				while((len = in.read(b)) != -1) {
					// The reader decodes with the platform default charset.
					txtContent.append(b, 0, len);
				}
				if (txtContent.length() > 0) {
					String str = txtContent.toString();
					// drop anything after the last closing brace
					str = str.substring(0, str.lastIndexOf('}') + 1);
					System.out.println(str);
					JSONObject jObj = JSON.parseObject(str);
					for (int i = 0; i < jObj.size(); i++) {}
				}
			} catch (FileNotFoundException fnfe) {
				fnfe.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
}
