/*
 * Pairs a component id with its actions. The Actions holder starts empty and is never replaced, so
 * callers fill it in place.
 */
package nc.vo.wa.component.struct;

public class WAComponentInstanceVO {
	private String componentid;
	private Actions actions = new Actions();

	public String getComponentid() {
		return componentid;
	}

	public void setComponentid(String componentid) {
		this.componentid = componentid;
	}

	public Actions getActions() {
		return actions;
	}
}
