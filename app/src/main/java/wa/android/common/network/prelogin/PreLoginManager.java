/*
 * Runs a pre-login request against a server and turns the response headers into app-wide settings.
 * preLogin clears the static XMPP fields, builds the servlet address and hands the request to the
 * shared Network instance, with this object as the callback. onRequested then reads the headers.
 * When the enterprise id is empty, it stores a cache-data version and a server version taken from
 * the appversion header. In every case it sets the picture-replace flag, notifies the result
 * listener and decodes the XMPP host and port. Both callbacks call the result listener directly,
 * so setResultListener has to be called before a response arrives.
 */
package wa.android.common.network.prelogin;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

import wa.android.common.network.Network;
import wa.android.common.network.NetworkEncodeUtil;
import wa.android.common.network.RequestListener;
import wa.android.common.network.WARequestVO;
import wa.android.common.network.localrequest.Constants;
import wa.android.common.utils.PreferencesUtil;

public class PreLoginManager implements RequestListener {

	/**
	 * Appended to the base URL given to preLogin to form the request address.
	 */
	public static String SERVER_SERVLET_PRELOGIN = "/servlet/wapreloginservlet";

	private String apphv;
	private String applv;
	private String appid;
	private Context context = null;
	private String enterpriseid = null;
	
	private PreLoginResultListener resultListener = null;
	
	/** xmpp ip */
	public static String xmppip = "";
	/** xmpp port */
	public static String xmppport = "";
	/**
	 * Static so that other code can read it after onRequested; it is set from the picreplace
	 * header.
	 */
	public static boolean hasPicReplaceService = false;

	public PreLoginManager(Context context, String apphv, String appid, String applv, String enterpriseid){
		super();

		this.context = context;
		this.apphv = apphv;
		this.applv = applv;
		this.appid = appid;
		this.enterpriseid = enterpriseid;
	}

	public void preLogin(String serverUrl) {
		Log.i(getClass().getName(), "预登录：开始预登录");
		// Cleared before each request, so values from an earlier server do not survive when the
		// new response has no XMPP headers.
		xmppip = "";
		xmppport = "";
		
		Network network = Network.getInstance(context.getApplicationContext());
		
		network.requestPreLogin(serverUrl + SERVER_SERVLET_PRELOGIN, this,apphv,appid,applv,enterpriseid );
	}
	
	public void setResultListener(PreLoginResultListener listener){
		this.resultListener = listener;
	}

	public void onRequested(WARequestVO request) {
		String result = null;

		// Only an empty id takes this branch; a null id goes to the else branch, because
		// "".equals(null) is false.
		if("".equals( enterpriseid )){
			
			// Reset to "-1" first, so a response without a cachedata header leaves this marker
			// instead of an older version.
			PreferencesUtil.writePreference(context, Constants.CacheDataVersion, "-1");
			
			Header[] headerlist = request.getHeaderlist();
			for (Header header : headerlist) {
				String key = header.getName();
				String value = header.getValue();
				
				// Headers other than appversion are logged and skipped, and cachedata is stored on
				// the way; the loop stops at the first appversion header, so cachedata headers
				// after it are not read.
				if(!key.trim().equalsIgnoreCase("appversion")){
					if(key.trim().equalsIgnoreCase("cachedata")){
						PreferencesUtil.writePreference(context, Constants.CacheDataVersion, value.trim());
					}
					
					Log.i("prelogin", key + " : " + value);
					continue;
				}

				// "2" or "2.0" maps to "2.0", while "1.0" and "0.7" are kept as they are; anything
				// else, including empty, gives "1.0", e.g. "3.1" becomes "1.0". With no appversion
				// header at all, result stays null.
				if (value.equals("2.0") || value.equals("2")) {
					result = "2.0";

				} else if (value.equals("1.0")) {
					result = "1.0";

				} else if (value.equals("0.7")) {
					// 0.7版本
					result = "0.7";
					
				}else if (value.equals("")) {
					result = "1.0";
				}else {
					result = "1.0";
				}
				break;
			}
			hasPicReplaceService = processPictureReplaceService(request.getHeaderlist());
			// A null result is saved as "", but the listener still receives null.
			PreLoginSavedDataObject.getInstance(context).setWASVersion(context, result==null?"":result);
			
			// The listener runs before the XMPP headers are decoded below, so while it runs,
			// xmppip and xmppport still hold the empty values set in preLogin.
			resultListener.onPreLoginOK(result);
		}else{
			hasPicReplaceService = processPictureReplaceService(request.getHeaderlist());
			// With an enterprise id, no version is read and the listener gets null.
			resultListener.onPreLoginOK(null);
		}
		/** 解析xmpp */
		processXMPPConnection(request, request.getHeaderlist());
		
	}
	/**
	 * 处理图片替换服务
	 */
	private boolean processPictureReplaceService(Header[] headerlist){
		// The first header named picreplace, compared ignoring case, decides the result; only an
		// exact "Y" gives true, so "y" or a missing header gives false.
		boolean result = false;
		for (Header header : headerlist) {
			String key = header.getName();
			String value = header.getValue();
			if("picreplace".equalsIgnoreCase(key)){
				if("Y".equals(value)){
					result = true;
				}else{
					result = false;
				}
				break;
			}
		}
		return result;
	}
	
	public void onRequestFailed( int errorCode ){
		resultListener.onPreLoginFailed(errorCode);
	}
	
	public interface PreLoginResultListener{
		void onPreLoginOK(String waVersion);
		
		void onPreLoginFailed( int errorCode );
	}
	
	/**
	 * 解析xmpp
	 */
	protected void processXMPPConnection(WARequestVO request, Header[] allheaders){
		// Each value is Base64-decoded, then undone with the shared Network's current encryption,
		// compression and order settings, then read as UTF-8. Empty values are skipped, and with
		// repeated headers the last one wins.
		Network network = Network.getInstance(context);
		for(Header h :allheaders ){
			if(h.getName().equalsIgnoreCase("xmppip") && h.getValue().length()>0){
				byte[] b = Base64.decode(h.getValue(), Base64.DEFAULT);
				byte[] responsedecode = NetworkEncodeUtil.decode(b, network.isEncrypt(), network.getEncryptiontype(), network.isCompress(), network.getDpOrder());
				Log.d("note", "has xmppip");
				try {
					xmppip = new String(responsedecode, "utf-8");
				} catch (UnsupportedEncodingException e) {
					Log.d(getClass().getSimpleName(), "解析xmppip错误" + e.getMessage());
					e.printStackTrace();
				}
			}
			if(h.getName().equalsIgnoreCase("xmppport") && h.getValue().length()>0){
				byte[] b = Base64.decode(h.getValue(), Base64.DEFAULT);
				byte[] responsedecode = NetworkEncodeUtil.decode(b, network.isEncrypt(), network.getEncryptiontype(), network.isCompress(), network.getDpOrder());
				Log.d("note", "has xmppport");
				try {
					xmppport = new String(responsedecode, "utf-8");
				} catch (UnsupportedEncodingException e) {
					Log.d(getClass().getSimpleName(), "解析xmppport错误" + e.getMessage());
					e.printStackTrace();
				}
			}
		}
	}
	
}
