/*
 * Wraps one component holding the given actions in a new WAComponentInstancesVO for sending, and
 * searches an answered WAComponentInstancesVO for one component's action. The private helpers
 * component and instances build the single-component wrapper that both builders share.
 */
package wa.android.common.vo;

import java.util.List;
import java.util.Map;

import nc.vo.wa.component.struct.Action;
import nc.vo.wa.component.struct.WAComponentInstanceVO;
import nc.vo.wa.component.struct.WAComponentInstancesVO;

/**
 * Builds requests of one component and reads the answer of one action from them.
 */
public class VOProcessUtil {

	public static WAComponentInstancesVO createRequestVO(String componentId, Map<String, Map<String, String>> actions) {
		WAComponentInstanceVO component = component(componentId);
		// Each map key becomes an action type and its value that action's params; actions follow
		// the map's iteration order.
		for (Map.Entry<String, Map<String, String>> entry : actions.entrySet()) {
			Action action = new Action();
			action.setActiontype(entry.getKey());
			action.getParams().putAll(entry.getValue());
			component.getActions().getActions().add(action);
		}
		return instances(component);
	}

	public static WAComponentInstancesVO createRequestVO(String componentId, List<WAActionVO> actions) {
		WAComponentInstanceVO component = component(componentId);
		for (WAActionVO actionVO : actions) {
			Action action = new Action();
			action.setActiontype(actionVO.getActiontype());
			if (actionVO.getParams() != null) {
				action.getParams().putAll(actionVO.getParams());
			}
			if (actionVO.getServicecode() != null) {
				// Put after the params, so a servicecode set on the WAActionVO replaces any
				// "servicecode" entry in its params.
				action.getParams().put("servicecode", actionVO.getServicecode());
			}
			component.getActions().getActions().add(action);
		}
		return instances(component);
	}

	/**
	 * The answer to the action of that type in that component; flag -1 when there is none.
	 */
	public static ResponseActionVO parseVO(String componentId, String actiontype, WAComponentInstancesVO instances) {
		// Returns the first action whose component id and type both match; componentId and
		// actiontype must not be null, since equals is called on them.
		for (WAComponentInstanceVO component : instances.getWaci()) {
			if (componentId.equals(component.getComponentid())) {
				for (Action action : component.getActions().getActions()) {
					if (actiontype.equals(action.getActiontype())) {
						return new ResponseActionVO(action.getFlag(), action.getDesc(), action.getServicecodes());
					}
				}
			}
		}
		// Flag -1 with null desc and list tells callers that nothing matched.
		return new ResponseActionVO(-1, null, null);
	}

	private static WAComponentInstanceVO component(String componentId) {
		WAComponentInstanceVO component = new WAComponentInstanceVO();
		component.setComponentid(componentId);
		return component;
	}

	private static WAComponentInstancesVO instances(WAComponentInstanceVO component) {
		WAComponentInstancesVO instances = new WAComponentInstancesVO();
		instances.getWaci().add(component);
		return instances;
	}
}
