/*
 * Handles the result of a relogin made for a cached request that needed a fresh login. If the
 * login check passes, it broadcasts a relogin intent, reports login state 3 through Network, and
 * resends the cached request. A rejected login or a request failure reports login state 4.
 */
package wa.android.common.network.login;

import android.content.Intent;
import android.util.Log;

import wa.android.common.network.Network;
import wa.android.common.network.RequestListener;
import wa.android.common.network.WARequestVO;

/**
 * 重登录监听者
 */
public class ReloginListener implements RequestListener {//重登录的反馈数据处理类

	private Network network = null;
	private WARequestVO cacheRequestVO = null;

	public ReloginListener(WARequestVO cacheRequestVO, Network network) {
		this.cacheRequestVO = cacheRequestVO;
		this.network = network;
	}

	@Override
	public void onRequested(WARequestVO vo) {
		// The response is checked again, because a reply that arrives can still carry a nonzero
		// flag.
		if (network.getLoginManager().checkLoginState(vo)) {//登录检查通过，即返回真，重发原报文
			Log.d(getClass().getSimpleName(),"网络：重登录成功，重新发送数据");
			Intent intent = new Intent("wa.android.relogin.bus.process");//发送重登录广播
			network.getContext().getApplicationContext().sendBroadcast(intent);
			network.performLoginStateChanged(3);
			// The original request is resent to the URL it carried.
			network.request(cacheRequestVO.getUrl(),cacheRequestVO);
		} else {//登录检查未通过
			// A rejected login is reported with code 0.
			onRequestFailed(0);//按失败处理
		}
	}

	@Override
	public void onRequestFailed(int code) {
		Log.d(getClass().getSimpleName(),"网络：重登录失败");
		network.performLoginStateChanged(4);
	}

}
