package wa.android.task.vo;

/**
 * A status button of a task list: its code filters the list.
 */
public class TaskBtnVO {
	/**
	 * The code is sent as statuscode in list requests. The name is the button label.
	 */
	private final String code;
	private final String name;

	public TaskBtnVO(String code, String name) {
		this.code = code;
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}
}
