/*
 * Turns each action of each component into a request action and sends them all in one request. On
 * success it runs every sent pair through VOAdapter.voAdaper, then calls the listener with the
 * original component VOs.
 */
package wa.android.task.activity;

import java.util.HashMap;
import java.util.Map;

import nc.vo.wa.component.struct.Action;
import nc.vo.wa.component.struct.WAComponentInstanceVO;
import nc.vo.wa.component.struct.WAComponentInstancesVO;

import wa.android.common.activity.BaseActivity;
import wa.android.common.network.RequestListener;
import wa.android.common.network.VOHttpResponse;
import wa.android.common.network.WAReqActionVO;
import wa.android.common.network.WARequestVO;
import wa.android.common.vo.adapter.VOAdapter;

/**
 * Base of the task screens: sends a request built of component VOs and hands back the same VOs
 * with their answers.
 */
public class BaseTaskActivity extends BaseActivity {

	public interface OnVORequestedListener {
		void onVORequested(VOHttpResponse vo);

		void onVORequestFailed(VOHttpResponse vo);
	}

	public void requestVO(String url, final WAComponentInstancesVO instances, final OnVORequestedListener listener) {
		// Maps each source Action to the request action built from it. It is filled completely
		// before request() is called, because the success callback walks it.
		final Map<Action, WAReqActionVO> sent = new HashMap<Action, WAReqActionVO>();
		WARequestVO request = new WARequestVO(new RequestListener() {
			public void onRequested(WARequestVO vo) {
				for (Map.Entry<Action, WAReqActionVO> entry : sent.entrySet()) {
					VOAdapter.voAdaper(entry.getKey(), entry.getValue());
				}
				// A success always reports code 200 with the request VO; a failure passes its code
				// on with a null VO.
				listener.onVORequested(new VOHttpResponse(instances, vo, null, 200));
			}

			public void onRequestFailed(int code) {
				listener.onVORequestFailed(new VOHttpResponse(instances, null, null, code));
			}
		});
		for (WAComponentInstanceVO component : instances.getWaci()) {
			for (Action action : component.getActions().getActions()) {
				// Each request action copies the action type and every param, and is filed under
				// its component's id.
				WAReqActionVO reqAction = WAReqActionVO.createCommonActionVO(action.getActiontype());
				for (Map.Entry<String, String> param : action.getParams().entrySet()) {
					reqAction.addPar(param.getKey(), param.getValue());
				}
				request.addWAActionVO(component.getComponentid(), reqAction);
				sent.put(action, reqAction);
			}
		}
		request(url, request);
	}
}
