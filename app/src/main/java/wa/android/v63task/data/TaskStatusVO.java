package wa.android.v63task.data;

/**
 * A task status the server lists, one tab of the list screen.
 */
public class TaskStatusVO {
	/**
	 * A plain bean whose fields stay null until they are set.
	 */
	private String id;
	private String name;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
