/*
 * Holds the task statuses in a mutable list that starts empty; the setter swaps in the given list
 * itself.
 */
package wa.android.v63task.data;

import java.util.ArrayList;
import java.util.List;

public class TaskStatusListVO {
	private List<TaskStatusVO> taskstatuslist = new ArrayList<TaskStatusVO>();

	public List<TaskStatusVO> getTaskstatuslist() {
		return taskstatuslist;
	}

	public void setTaskstatuslist(List<TaskStatusVO> taskstatuslist) {
		this.taskstatuslist = taskstatuslist;
	}
}
