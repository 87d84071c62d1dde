/*
 * Coordinates logging in to the server. It builds a login request with the credentials, device
 * info and current day, sends it through Network with an HttpListenerLogin, and acts as that
 * request's listener. Only one login runs at a time: isLoginning gates sending, and later callers
 * queue in waitingListeners, where they receive the result of the login already in flight. On
 * success, checkLoginState fills serviceInfo from the response and persists it to
 * SavedLoginConfig. The session object from replies is saved to preferences and attached to
 * outgoing messages by appendSession.
 */
package wa.android.common.network.login;

import android.content.Context;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wa.android.common.network.DeviceInfoVO;
import wa.android.common.network.Network;
import wa.android.common.network.RequestListener;
import wa.android.common.network.ServiceInfo;
import wa.android.common.network.WAReqActionVO;
import wa.android.common.network.WARequestVO;
import wa.android.common.network.WAResActionVO;
import wa.android.common.network.WAResStructVO;
import wa.android.common.utils.PreferencesUtil;

/**
 * 登录管理
 */
public class LoginManager implements RequestListener {
	public static final String SERVER_SERVLET_LOGIN = "/servlet/waloginservlet";
	/**
	 * Caller of the login currently in flight; set when a request is sent and cleared once its
	 * result has been delivered.
	 */
	private RequestListener cacheListener;
	/**
	 * Callers that asked to log in while another login was running; each is notified of that
	 * running login's result.
	 */
	private List<RequestListener> waitingListeners = new ArrayList<RequestListener>();
	public static final String LOGIN = "login";
	public static final String WA00001 = "WA00001";
	private Network network;
	private String serverUrl;
	private Context context;
	private boolean isLoginning;
	/**
	 * True only after a response passes checkLoginState; reset to false whenever a new login is
	 * sent or a login fails.
	 */
	private boolean alreadyLogin;
	private List<ServiceInfo> serviceInfo = new ArrayList<ServiceInfo>();
	private LoginVODecorator loginDecorator = null;
	/**
	 * Cached session; appendSession reloads it from preferences when it is null.
	 */
	public JSONObject jsonSession;
	private OnLoginStateChanged loginStateListener = null;
	
	/**
	 * Login request whose single action sits under component WA00001, carrying the user code, the
	 * password, the forcelogin flag as "Y" or "N", and the day formatted as year-month-day.
	 */
	class WALoginRequestVO extends WARequestVO
	{
		private JSONObject jsonDeviceInfo = null;
	
		public WALoginRequestVO(RequestListener listener,
				JSONObject deviceinfo, String username, String password,
				boolean forceLogin) {
			super(listener);
			jsonDeviceInfo = deviceinfo;
			WAReqActionVO loginAction = WAReqActionVO.createCommonActionVO("login");
			loginAction.addPar("usrcode", username);
			loginAction.addPar("password", password);
			loginAction.addPar("forcelogin", forceLogin?"Y":"N");
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault());
			loginAction.addPar("date", sdf.format(new Date(System.currentTimeMillis())));
			addWAActionVO("WA00001", loginAction);
		}
		@Override
		public JSONObject toJSONData() throws JSONException {
			JSONObject ret = super.toJSONData();
			// Device info goes inside "wacomponents" beside the actions; with org.json, putting a
			// null value removes the key, so a null device info leaves the key out.
			ret.getJSONObject("wacomponents").put("deviceinfo", this.jsonDeviceInfo);
			return ret;
		}
	}
	
	public LoginManager(Context context,Network network) {
		super();
		this.context = context;
		this.network = network;
		serverUrl = SavedLoginConfig.getInstance(context).getUrl();
		// An empty saved URL is treated as unset.
		if("".equals(serverUrl)){
			serverUrl = null;
		}
	}
	
	public void setOnLoginStateChangedListener(OnLoginStateChanged onLoginStateChangedListener){
		this.loginStateListener = onLoginStateChangedListener;
	}
	
	public void performLoginStateChanged(int loginState){
		// Does nothing when no state listener has been registered.
		if(this.loginStateListener != null) this.loginStateListener.onLoginStateChanged(loginState);
	}
	
	public JSONObject getJsonSession() {
		return jsonSession;
	}
	
	public void setJsonSession(JSONObject jsonSession) {
		// Persisted under SESSION_ID so that appendSession can restore the session when the
		// in-memory copy is null.
		PreferencesUtil.writePreference(context, "SESSION_ID", jsonSession.toString());
		this.jsonSession = jsonSession;
	}
	/**
	 * 登陆方法
	 * @param username 用户名
	 * @param password 密码
	 * @param listener 监听者
	 */
	public void requestLogin(String username, String password, RequestListener listener) {
		String requestUrl = serverUrl + SERVER_SERVLET_LOGIN;
		// Explicit login: the decorator may add to the request, and forcelogin is sent as "N".
		requestLogin0(username, password, requestUrl, listener,true,false);
	}
	/**
	 * 使用已保存的用户名密码登陆
	 * @param listener 监听者
	 */
	public void requestLoginAuto(RequestListener listener) {
		String requestUrl = serverUrl + SERVER_SERVLET_LOGIN;
		String username = SavedLoginConfig.getInstance(context).getUserName();
		String password = SavedLoginConfig.getInstance(context).getPassword();
		requestLogin0(username, password, requestUrl, listener,true,false);
	}
	
	public void requestLoginForce(RequestListener listener) {
		String requestUrl = serverUrl + SERVER_SERVLET_LOGIN;
		String username = SavedLoginConfig.getInstance(context).getUserName();
		String password = SavedLoginConfig.getInstance(context).getPassword();
		// Same as the automatic login, except that forcelogin is sent as "Y".
		requestLogin0(username, password, requestUrl, listener,true,true);
	}
	
	/**
	 * 设置服务器地址
	 * @param protocol 协议
	 * @param ip 地址
	 * @param port 端口
	 */
	public void setServerAddress(String protocol , String ip,String port) {
		SavedLoginConfig slc = SavedLoginConfig.getInstance(context);//获取配置文件
		slc.prepair2Modify(context);//准备修改配置文件
		slc.setIp(ip);//设置ip
		slc.setPort(port);//设置端口
		serverUrl = protocol+"://"+ip+":"+port;//	设置服务器地址
		slc.setUrl(serverUrl);//保存服务器地址到配置文件
		slc.commitModify();//保存配置文件
	}

	private void requestLogin0(String username, String password,
			String requestUrl, RequestListener listener,boolean decorateLoginVO,boolean forceLogin) {
		// Credentials are saved before the busy check, so they are stored even when this call only
		// gets queued.
		SavedLoginConfig config = SavedLoginConfig.getInstance(context);//获取配置文件
		config.prepair2Modify(context);//准备修改配置文件
		config.setUserName(username);//设置用户名到配置文件
		config.setPassword(password);//设置密码到配置文件
		config.commitModify();//在配置文件中保存密码用户名
		String strdeviceInfo = config.getDeviceInfo();//获得设备信息
		JSONObject jsonDeviceInfo = null;
		try {
			// If the saved device info is not valid JSON, jsonDeviceInfo stays null and the
			// request is sent without device info.
			jsonDeviceInfo = new JSONObject(strdeviceInfo);//转换成json
			jsonDeviceInfo.put("devlanguage", DeviceInfoVO.getLanguageString());//添加devlanguage
		} catch (JSONException e) {
			e.printStackTrace();
		}
		WALoginRequestVO loginRequest = new WALoginRequestVO(this, jsonDeviceInfo, username, password,forceLogin);//创建登陆请求vo类
		// A queued caller's own credentials are not sent; that caller receives the outcome of the
		// login already running.
		if(isLoginning) {//如果正在登录，记下监听者，正在进行的登录结束时回调其结果
			waitingListeners.add(listener);
		} else {//如果不在登录中
			// Cleared so that isAlreadyLogin reports false while the new login is pending.
			alreadyLogin = false;//置位false
			isLoginning = true;//设置正在登陆
			cacheListener = listener;
			Log.d(getClass().getSimpleName(),"登录：发送登录请求");
			// The decorator is applied only when decorateLoginVO is true, which excludes relogins.
			if (loginDecorator != null && decorateLoginVO) {
				loginDecorator.appendRequestVO(loginRequest);
			}
			network.request(requestUrl, loginRequest,new HttpListenerLogin(network,false));//发送登陆信息并侦听登录成功和失败
		}
	}
	
	/**
	 * Relogin with the saved credentials; the decorator is skipped and forcelogin is "N".
	 */
	public void requestRelogin(RequestListener listener) {
		// 获取用户名密码
		String username = SavedLoginConfig.getInstance(context).getUserName();
		String password = SavedLoginConfig.getInstance(context).getPassword();
		Log.d(getClass().getSimpleName(),"登录：调用重登录功能");
		String requestUrl = serverUrl + SERVER_SERVLET_LOGIN;
		requestLogin0(username, password, requestUrl, listener, false,false);
	}

	public final String getServerUrl() {
		return serverUrl;
	}
	
	public final boolean isAlreadyLogin() {
		return alreadyLogin;
	}

	@Override
	public void onRequested(WARequestVO vo) {//成功后处理结果
		// The busy flag is cleared before callbacks run, so a caller that starts a new login from
		// its callback sends it instead of queueing.
		alreadyLogin = checkLoginState(vo);//校验登录信息
		isLoginning = false;//登录结束，置位忙false
		cacheListener.onRequested(vo);//通知调用方
		cacheListener = null;
		// takeWaitingListeners swaps in a fresh list, so listeners queued during these callbacks
		// wait for the next login rather than getting this result.
		for (RequestListener waiting : takeWaitingListeners()) {//通知所有等待登录结果的监听者
			waiting.onRequested(vo);
		}
	}

	@Override
	public void onRequestFailed(int code) {//登录请求失败
		alreadyLogin = false;//未登录成功
		// Here the caller is notified while isLoginning is still true, so a login started inside
		// this callback is queued and then receives this same failure in the loop below.
		cacheListener.onRequestFailed(code);
		isLoginning = false;//不忙
		cacheListener = null;
		for (RequestListener waiting : takeWaitingListeners()) {//通知所有等待登录结果的监听者
			waiting.onRequestFailed(code);
		}
	}

	/**
	 * Hands back the current queue and replaces it with an empty list, so iteration is unaffected
	 * by additions made during callbacks.
	 */
	private List<RequestListener> takeWaitingListeners() {
		List<RequestListener> waiting = waitingListeners;
		waitingListeners = new ArrayList<RequestListener>();
		return waiting;
	}

	/**
	 * 检查返回报文中的登录信息是否正确，包括用户名密码和返回信息正确
	 * @param vo 返回的报文vo
	 * @return 是否正确
	 */
	protected boolean checkLoginState(WARequestVO vo) {
		// Reads the response of the first WA00001 action; a flag of 0 means success, and any other
		// value means failure.
		WAReqActionVO actionVO = vo.getReqActionVO(WA00001,0);//通过vo获取action
		WAResActionVO resVO = actionVO.resActionVO;//通过reaction获取response信息
		int flag = resVO.flag;//获取登陆请求后的结果反馈flag
		if (flag == 0) {//登陆成功
			serviceInfo.clear();//根据登陆的正确登录信息和服务集合填写serviceInfo
			for (WAResStructVO res : resVO.responseList){
				// Collection stops at the first response without a return value; any responses
				// after it are ignored.
				if (res.returnValue == null) {
					break;
				} else {
					ServiceInfo info = new ServiceInfo();
					info.servicecode = res.serviceCode;
					info.productid = res.productid;
					// Each return value's first element is a map whose "login" entry holds usrid
					// and groupid.
					Map<?, ?> tempMap = (Map<?, ?>) res.returnValue.get(0);
					tempMap = (Map<?, ?>) tempMap.get(LOGIN);
					info.usrid = (String) tempMap.get("usrid");
					info.groupid = (String) tempMap.get("groupid");//获取登陆的信息，包括groupid为共享信息
					serviceInfo.add(info);
				}
			}
			// now I have got ServiceInfos
			JSONObject loginSession = serviceInfoList2JSONObject();
			SavedLoginConfig config = SavedLoginConfig.getInstance(context);//将从登录vo中获取到的登录信息作为配置文件，存储
			config.prepair2Modify(context);//准备修改配置文件
			String toSave = loginSession.toString();//获取json格式的登陆信息
			// The wrapped object and the bare service array are stored under two separate config
			// entries.
			config.setLoginSession(toSave);//将登录信息存储为配置文件
			JSONArray jsonArray = ServiceInfo.toJSONArray(serviceInfo);
			config.setLoginSession4Poll(jsonArray.toString());
			config.commitModify();//将配置信息存储起来
			Log.d(getClass().getSimpleName(),"登录：（重）登录成功");
			return true;//登陆成功，返回正确true
		} else {
			Log.d(getClass().getSimpleName(),"登录：（重）登录失败");
			return false;//如果flag！=0，登陆有问题，返回false
		}
	}

	/**
	 * 将服务信息列表装载进json中
	 * @return 返回服务信息组成的json
	 */
	private JSONObject serviceInfoList2JSONObject() {
		// Returns null if building the JSON fails.
		JSONObject object = null;
		try {
			object = new JSONObject();
			JSONArray serviceloginInfo = ServiceInfo
					.toJSONArray(serviceInfo);
			object.put("servicelogininfo", serviceloginInfo);
			object.put("enterpriseid", "");
		} catch (JSONException e) {
			e.printStackTrace();
			object = null;
		}
		return object;
	}
	
	public void appendSession(JSONObject toSend){//将登陆保存的session信息放入发送报文
		try{
			if(jsonSession == null){
				// If the stored text is not valid JSON, the exception is caught and the message is
				// sent without a session.
				jsonSession = new JSONObject(PreferencesUtil.readPreference(context, "SESSION_ID"));
				Log.i("session", "session is null");
			}
			// The message must already contain "wacomponents"; otherwise the session is not added.
			toSend.getJSONObject("wacomponents").put("session", jsonSession);
		}catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public void addLoginVODecorator(LoginVODecorator loginVODecorator){
		// Only one decorator is kept; each call replaces the previous one.
		this.loginDecorator = loginVODecorator;
	}
}
