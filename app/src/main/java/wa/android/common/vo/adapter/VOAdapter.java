/*
 * Turns a WAReqActionVO's answer into the flag, description and service code results of an Action.
 */
package wa.android.common.vo.adapter;

import nc.vo.wa.component.struct.Action;
import nc.vo.wa.component.struct.ResDataVO;
import nc.vo.wa.component.struct.ServiceCodeRes;

import wa.android.common.network.WAReqActionVO;
import wa.android.common.network.WAResActionVO;
import wa.android.common.network.WAResStructVO;

public class VOAdapter {

	/**
	 * Copies the answer of a request's action into the Action; an unanswered action gets flag -1.
	 */
	public static void voAdaper(Action action, WAReqActionVO reqAction) {
		WAResActionVO res = reqAction.resActionVO;
		// Cleared first so repeated calls do not stack old results, even when there is no answer.
		action.getServicecodes().clear();
		if (res == null) {
			action.setFlag(-1);
			return;
		}
		action.setFlag(res.flag);
		action.setDesc(res.desc);
		for (WAResStructVO struct : res.responseList) {
			// A null returnValue gives a ServiceCodeRes with null data.
			action.getServicecodes().add(new ServiceCodeRes(struct.serviceCode, struct.productid,
					struct.returnValue == null ? null : new ResDataVO(struct.returnValue)));
		}
	}
}
