package wa.android.v63task.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A group of tasks in a list, e.g. those of one day; each task is a map of its fields.
 */
public class V63TaskGroupVO {
	private final String groupName;
	private final List<Map<String, String>> items = new ArrayList<Map<String, String>>();

	public V63TaskGroupVO(String groupName) {
		this.groupName = groupName;
	}

	public String getGroupName() {
		return groupName;
	}

	/**
	 * This is the live list, so tasks are added through it.
	 */
	public List<Map<String, String>> getItems() {
		return items;
	}

	/**
	 * A bad child index throws IndexOutOfBoundsException, and a key the task lacks gives null.
	 */
	public String getItemValue(int child, String key) {
		return items.get(child).get(key);
	}

	public int size() {
		return items.size();
	}
}
