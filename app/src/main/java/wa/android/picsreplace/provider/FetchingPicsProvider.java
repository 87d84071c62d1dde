/*
 * Requests the app's launch-page pictures from the server, using the screen density, app id and
 * version, and reports the result to the caller's Handler. Call getPagePictures first. The shared
 * Network then calls back onRequested or onRequestFailed on this object. A success posts what=20
 * with a PagePicturesVO, a server-side error posts what=30 with a description, and a network
 * failure posts what=-10 with no object.
 */
package wa.android.picsreplace.provider;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.List;
import java.util.Map;

import wa.android.common.network.Network;
import wa.android.common.network.RequestListener;
import wa.android.common.network.WAReqActionVO;
import wa.android.common.network.WARequestVO;
import wa.android.common.network.WAResActionVO;
import wa.android.common.network.WAResStructVO;
import wa.android.constants.CommonServers;
import wa.android.picreplace.utils.PushUtil;
import wa.android.picsreplace.data.PagePicturesVO;

/**
 * 
 * @Description 获取启动页图片集合  并解析，将结果通过Handler回调进行后续操作.
 * 
 */
public class FetchingPicsProvider implements RequestListener{
	public Context context;
	public PagePicturesVO pagesPics;
	protected static final String COMPONENT_ID = "WA00099";
	protected static final String ACTION_TYPE = "getPagePictures";
	private Handler handler;
	
	protected Network pictureReplaceNetwork;
	protected WARequestVO request;
	
	public FetchingPicsProvider(Context context, Handler handler) {
		super();
		this.context = context;
		this.handler = handler;
	}
	
	
	/**
	 * 请求服务器上的启动页图片信息
	 */
	public void getPagePictures(String appid , String version) {
		pictureReplaceNetwork = Network.getInstance(context);
		// The cast drops the fraction of the density, so 1.5 is sent as 1 and 2.75 as 2.
		int size = (int) context.getResources().getDisplayMetrics().density;
		PushUtil.putAppinfotoFile(context,"手机大小   -->  " + size +"\n");
		WAReqActionVO actionVO = WAReqActionVO.createCommonActionVO(ACTION_TYPE);
		actionVO.addPar("type", "Android");
		actionVO.addPar("size", size + "");
		actionVO.addPar("appid", appid);
		actionVO.addPar("version", version);
		
		// Passing this as the listener is what routes the answer back into onRequested or
		// onRequestFailed.
		request = new WARequestVO(this);
		request.addWAActionVO(COMPONENT_ID, actionVO);
		
		pictureReplaceNetwork.request(CommonServers.getServerAddress(context) + CommonServers.SERVER_SERVLET_LOCAL, request);
	}
	
	
	@Override
	public void onRequested(WARequestVO vo) {
		WAReqActionVO actionVO = vo.getReqActionVO(COMPONENT_ID, 0);
		WAResActionVO resActionVO = actionVO.resActionVO;
		String desc = "";
		if(resActionVO != null){
			switch (resActionVO.flag) {
			case 0:
				
				// Only the first struct and its first return value are read, so a flag-0 answer
				// must carry at least one of each.
				WAResStructVO structVO = resActionVO.responseList.get(0);
				List<Object> responseData = structVO.returnValue;
				Map<String, Object> singleMap = (Map<String, Object>) responseData
						.get(0);
				// 根据key值获取VO属性值
				Map<String, Object> dataList = (Map<String, Object>) singleMap.get("pagepictures");
				
	               //也必须为其创建对象
				pagesPics = new PagePicturesVO();
	               
				//调用setattributes方法将jsonData传递进去进行解析
				pagesPics.setAttributes(dataList);
				break;
			// Only flag 1 copies the server's description; any other flag leaves desc empty and
			// builds no VO.
			case 1:
				desc = resActionVO.desc;
				Log.d("PictureReplace", "请求异常");
				
				break;
			}
		}else{
			Log.d("PictureReplace", "返回的图片数据为空");
			desc = "请求异常，返回结构为空";
		}
		
		// pagesPics is a field that is never cleared here, so this test reflects any VO built by
		// an earlier call on the same object, not only this response.
		if(pagesPics != null){
			Message msg = new Message();
			msg.what = 20;
			msg.obj = pagesPics;
			handler.sendMessage(msg);
		}else{
			Message msg = new Message();
			msg.obj = desc;
			msg.what = 30;
			handler.sendMessage(msg);
		}
	}


	@Override
	public void onRequestFailed(int flag) {
		// The message carries no obj, so the handler can tell this case only by what=-10.
		Log.d("PictureReplace", "网络异常");
		Message msg = new Message();
		msg.what = -10;
		handler.sendMessage(msg);
	}

}
