/*
 * Adds the opening task-list requests to the login request, and after login turns them into a
 * cached response for the task screens. appendRequestVO adds four actions under WA00002.
 * getAppendRequestVO builds a matching descriptor with the same action types and parameters. On
 * login success, proVO joins the two, stores the result as the global
 * "after_login_voHttpResponse", starts WAPollService and then runs the base handling. The join
 * goes by position, so both sides must list the same number of actions.
 */
package wa.android.task;

import android.content.Context;
import android.content.Intent;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import nc.vo.wa.component.struct.Action;
import nc.vo.wa.component.struct.WAComponentInstanceVO;
import nc.vo.wa.component.struct.WAComponentInstancesVO;

import wa.android.common.App;
import wa.android.common.Module;
import wa.android.common.network.VOHttpResponse;
import wa.android.common.network.WAReqActionVO;
import wa.android.common.network.WAReqComponentVO;
import wa.android.common.network.WARequestVO;
import wa.android.common.vo.VOProcessUtil;
import wa.android.common.vo.adapter.VOAdapter;
import wa.android.libs.poll.WAPollService;

public class TaskModule extends Module {
	
	public TaskModule(String name,Class mainClazz) {
		super(name,mainClazz);

	}

	@Override
	public void appendRequestVO(WARequestVO vo) {
		WAReqActionVO getTaskButtonList = WAReqActionVO.createCommonActionVO("getTaskButtonList");
		getTaskButtonList.addPar("status", "ishandled");
		WAReqActionVO getTaskList = WAReqActionVO.createCommonActionVO("getTaskList");
		getTaskList.addPar("statuscode", "");
		getTaskList.addPar("statuskey", "ishandled");
		SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd");
		// The date is today's device date as yyyy-MM-dd.
		getTaskList.addPar("date", dateFormat.format(System.currentTimeMillis()));
		getTaskList.addPar("startline", "1");
		getTaskList.addPar("count", "25");
		
		// All four actions share one component in this order, and proVO reads them back in this
		// order.
		vo.addWAActionVO("WA00002", getTaskButtonList);
		vo.addWAActionVO("WA00002", getTaskList);
		// the list screen reads the statuses and the function switches from the cached answer
		vo.addWAActionVO("WA00002", WAReqActionVO.createCommonActionVO("getTaskStatusList"));
		vo.addWAActionVO("WA00002", WAReqActionVO.createCommonActionVO("getFunList"));
	}
	public WAComponentInstancesVO getAppendRequestVO(){
		Map<String ,Map<String ,String>> actionsMap=new HashMap<String,Map<String,String>>();
		
		Map<String,String> buttonListPars=new HashMap<String,String>();
		// The descriptor also has empty groupid and usrid values that appendRequestVO never sends.
		buttonListPars.put("groupid", "");
		buttonListPars.put("usrid", "");
		buttonListPars.put("status", "ishandled");
		actionsMap.put("getTaskButtonList",buttonListPars);
		
		Map<String,String> taskListPars=new HashMap<String,String>();
		taskListPars.put("groupid", "");
		taskListPars.put("usrid", "");
		taskListPars.put("statuscode", "");
		taskListPars.put("statuskey", "ishandled");
		SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd");
		taskListPars.put("date", dateFormat.format(System.currentTimeMillis()));
		taskListPars.put("startline", "1");
		taskListPars.put("count", "25");
		actionsMap.put("getTaskList", taskListPars);
		actionsMap.put("getTaskStatusList", new HashMap<String, String>());
		actionsMap.put("getFunList", new HashMap<String, String>());
		
		
		
		// The actions are stored in a HashMap, so their order in the result depends on hashing
		// and not on the order they were put in.
		return VOProcessUtil.createRequestVO("WA00002", actionsMap) ;
	}

	


	@Override
	public void onLoginSuccessfully(WARequestVO vo, Context context) {
		WAComponentInstancesVO mWAComponentInstancesVO = getAppendRequestVO();
		
		// This has to run before the global is stored, since the global holds its result.
		VOHttpResponse proVO = proVO(vo, mWAComponentInstancesVO); // 处理VO,在此插入处理逻辑
		
		((App)context.getApplicationContext()).addGlobalVariable("after_login_voHttpResponse",proVO);
		
		// The poll service starts only once the cached response is in place.
		Intent i = new Intent(context, WAPollService.class);
		context.startService(i);
		
		// The base login handling runs last, after this module's own setup.
		super.onLoginSuccessfully(vo, context);
	}
	@SuppressWarnings("unchecked")
	private VOHttpResponse proVO(WARequestVO vo,
			WAComponentInstancesVO mWAComponentInstancesVO) {
		List<WAComponentInstanceVO> listWacomponent = mWAComponentInstancesVO.getWaci(); 
		Iterator<WAComponentInstanceVO> iter = listWacomponent.iterator();
		while(iter.hasNext()){
			WAComponentInstanceVO wacomponent = iter.next();
			
			WAReqComponentVO waReqComponent = vo.getReqComponentVO(wacomponent.getComponentid());
			Iterator<WAReqActionVO> iterActionList = waReqComponent.actionList.iterator();
			
			List<Action> actionList = wacomponent.getActions().getActions();
			// Descriptor actions are paired with request actions by position: the i-th with the
			// i-th. A type mismatch is not acted on.
			for(Action actionTemp : actionList ){
				WAReqActionVO waReqAction = null;
				// If the request component has fewer actions than the descriptor, waReqAction
				// stays null for the rest of the loop.
				if(iterActionList.hasNext()){
					waReqAction = iterActionList.next();
					if(waReqAction.getActiontype().equals(actionTemp.getActiontype())){ //同一个组件下，不会出现actiontype相同的情况
						
					}else{
						//错误情况，不应该出现
					}
				}
				// Renaming the slot to the request action's type keeps its label matched to the
				// data placed in it, whatever order the HashMap gave.
				actionTemp.setActiontype(waReqAction.getActiontype()); //覆盖一下
				VOAdapter.voAdaper(actionTemp, waReqAction);
			}
			
		}
		
		
		
		// The response wraps the filled descriptor with status 200 and no other parts.
		return new VOHttpResponse(mWAComponentInstancesVO,null,null,200);
	}
	@Override
	public boolean isManiModule(String version) {
		// Only "0.7" and "1.0" count as main; any other value, including null, returns false.
		if("0.7".equals(version)||"1.0".equals(version)){
			return true;
		}
		return false;
	}

}
