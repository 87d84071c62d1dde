package wa.android.task.vo;

import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A task's flow chart as the server answers it: its name, the file its picture is written to in
 * the task's folder, and its child charts.
 */
public class FlowChartContent implements Serializable {

	private static final long serialVersionUID = 1L;

	private String chartname;
	private String filename;
	private List<FlowChartContent> nextpiclist = new ArrayList<FlowChartContent>();

	/**
	 * Reads {"chartname", "filename", "picdata" (Base64 of the picture), "nextpiclist": [charts]} and
	 * writes the pictures of this chart and its child charts into the task's folder.
	 */
	public void setAttribute(Map map, String taskid) throws IOException {
		chartname = (String) map.get("chartname");
		filename = (String) map.get("filename");
		File folder = getInitFolder(taskid);
		// Creates the task folder if needed and keeps an existing one.
		folder.mkdirs();
		// A chart whose filename matches one already written overwrites that file.
		FileOutputStream out = new FileOutputStream(new File(folder, filename));
		try {
			// picdata must be present. Input that is not valid Base64 throws
			// IllegalArgumentException.
			out.write(Base64.decode((String) map.get("picdata"), Base64.DEFAULT));
		} finally {
			// The finally block closes the file even when decoding or writing fails.
			out.close();
		}
		if (map.get("nextpiclist") != null) {
			// Each child writes its own picture, and its own children's, into the same task
			// folder.
			for (Object child : (List) map.get("nextpiclist")) {
				FlowChartContent content = new FlowChartContent();
				content.setAttribute((Map) child, taskid);
				nextpiclist.add(content);
			}
		}
	}

	public String getChartname() {
		return chartname;
	}

	public String getFilename() {
		return filename;
	}

	/** The direct child charts. */
	public List<FlowChartContent> getNextpiclist() {
		return nextpiclist;
	}

	/** Every chart below this one, children before their own children. */
	public List<FlowChartContent> getNexttotalpiclist() {
		List<FlowChartContent> all = new ArrayList<FlowChartContent>();
		for (FlowChartContent child : nextpiclist) {
			all.add(child);
			// If the children are B (with child C) and D, the result is B, C, D.
			all.addAll(child.getNexttotalpiclist());
		}
		return all;
	}

	/** The task's chart folder, in the app's temporary files. */
	public File getInitFolder(String taskid) {
		// Gives tmpdir/flowchart/<taskid>, one folder per task.
		return new File(System.getProperty("java.io.tmpdir"), "flowchart" + File.separator + taskid);
	}

	/** Deletes the folder and all in it. */
	public void clearDir(File dir) {
		// listFiles returns null for a plain file, and that ends the recursion.
		File[] files = dir.listFiles();
		if (files != null) {
			for (File file : files) {
				clearDir(file);
			}
		}
		// Contents are deleted before the folder itself, because a folder that still holds files
		// cannot be deleted.
		dir.delete();
	}
}
