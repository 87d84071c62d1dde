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
		// The date uses the device's current day in its default time zone, for example 2024-03-05.
		SimpleDateFormat df2=new SimpleDateFormat("yyyy-MM-dd");
		getTaskList.addPar("date", df2.format(System.currentTimeMillis()));
		getTaskList.addPar("startline", "1");
		getTaskList.addPar("count", "25");
		
		vo.addWAActionVO("WA00002", getTaskButtonList);
		vo.addWAActionVO("WA00002", getTaskList);
		// the list screen reads the statuses and the function switches from the cached answer
		vo.addWAActionVO("WA00002", WAReqActionVO.createCommonActionVO("getTaskStatusList"));
		vo.addWAActionVO("WA00002", WAReqActionVO.createCommonActionVO("getFunList"));
	}
	public WAComponentInstancesVO getAppendRequestVO(){
		Map<String ,Map<String ,String>> actionsMap=new HashMap<String,Map<String,String>>();
		
		Map<String,String> pars2=new HashMap<String,String>();
		pars2.put("groupid", "");
		pars2.put("usrid", "");
		pars2.put("status", "ishandled");
		actionsMap.put("getTaskButtonList",pars2);
		
		Map<String,String> pars3=new HashMap<String,String>();
		pars3.put("groupid", "");
		pars3.put("usrid", "");
		pars3.put("statuscode", "");
		pars3.put("statuskey", "ishandled");
		SimpleDateFormat df2=new SimpleDateFormat("yyyy-MM-dd");
		pars3.put("date", df2.format(System.currentTimeMillis()));
		pars3.put("startline", "1");
		pars3.put("count", "25");
		actionsMap.put("getTaskList", pars3);
		actionsMap.put("getTaskStatusList", new HashMap<String, String>());
		actionsMap.put("getFunList", new HashMap<String, String>());
		
		
		
		// The two actions are stored in a HashMap, so their order in the result depends on hashing
		// and not on the order they were put in.
		return VOProcessUtil.createRequestVO("WA00002", actionsMap) ;
	}

	


	@Override
	public void onLoginSuccessfully(WARequestVO vo, Context context) {
		WAComponentInstancesVO mWAComponentInstancesVO = getAppendRequestVO();
		
		// The login response is reshaped into the component-instance form and stored under
		// after_login_voHttpResponse, then the poll service is started, all before the base class
		// handles login.
		VOHttpResponse proVO = proVO(vo, mWAComponentInstancesVO); // 处理VO,在此插入处理逻辑
		
		((App)context.getApplicationContext()).addGlobalVariable("after_login_voHttpResponse",proVO);
		
		Intent i = new Intent(context, WAPollService.class);
		context.startService(i);
		
		super.onLoginSuccessfully(vo, context);
	}
	@SuppressWarnings("unchecked")
	private VOHttpResponse proVO(WARequestVO vo,
			WAComponentInstancesVO mWAComponentInstancesVO) {
		List<WAComponentInstanceVO> listWacomponent = mWAComponentInstancesVO.getWaci(); 
		Iterator<WAComponentInstanceVO> iter = listWacomponent.iterator();
		while(iter.hasNext()){
			WAComponentInstanceVO wacomponent = iter.next();
			
			// This throws if the login request has no WA00002 component, for example when
			// appendRequestVO was not applied to it.
			WAReqComponentVO waReqComponent = vo.getReqComponentVO(wacomponent.getComponentid());
			Iterator<WAReqActionVO> iterActionList = waReqComponent.actionList.iterator();
			
			List<Action> actionList = wacomponent.getActions().getActions();
			// Actions are matched with request actions by position only. A type mismatch is not
			// handled, and the request's type always overwrites the local one. If there are fewer
			// request actions than local ones, waReqAction stays null and the next line throws.
			for(Action actionTemp : actionList ){
				WAReqActionVO waReqAction = null;
				if(iterActionList.hasNext()){
					waReqAction = iterActionList.next();
					if(waReqAction.getActiontype().equals(actionTemp.getActiontype())){ //同一个组件下，不会出现actiontype相同的情况
						
					}else{
						//错误情况，不应该出现
					}
				}
				actionTemp.setActiontype(waReqAction.getActiontype()); //覆盖一下
				VOAdapter.voAdaper(actionTemp, waReqAction);
			}
			
		}
		
		
		
		// This is a synthetic response: status 200, and the two remaining constructor arguments
		// are null.
		VOHttpResponse voHttpResponse = new VOHttpResponse(mWAComponentInstancesVO,null,null,200);
		return voHttpResponse;
	}
	@Override
	public boolean isManiModule(String version) {
		// Only versions 0.7 and 1.0 count as main module, and a null version returns false.
		if("0.7".equals(version)||"1.0".equals(version)){
			return true;
		}
		return false;
	}

}
