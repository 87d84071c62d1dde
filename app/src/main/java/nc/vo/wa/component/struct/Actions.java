/*
 * Ordered list of a component's actions, filled through the returned list.
 */
package nc.vo.wa.component.struct;

import java.util.ArrayList;
import java.util.List;

public class Actions {
	private List<Action> actions = new ArrayList<Action>();

	public List<Action> getActions() {
		return actions;
	}
}
