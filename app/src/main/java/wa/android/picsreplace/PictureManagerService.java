/*
 * Runs as a bound service that fetches an app's picture list, decides whether the replacement
 * pictures may be downloaded now, and starts the downloads. startPictureManagerService binds to
 * it, and onBind asks FetchingPicsProvider for the list, which comes to handler as message 20.
 * downloadHandler keeps the entries whose stored flag reads unfinished in downloadList and their
 * byte total in downloadSize, then speed-tests the first entry. SpeedTest answers as message 10,
 * and speedHandler either downloads or broadcasts a notice and waits for MSG_DOWNLOAD or
 * MSG_NOT_DOWNLOAD. Download flags live in preferences keyed by picture type and are shared with
 * PictureDownloadThread.
 */
package wa.android.picsreplace;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import wa.android.common.PictureReplaceReceiver;
import wa.android.common.activity.BaseActivity;
import wa.android.common.interfaces.IPictureManager;
import wa.android.common.utils.PreferencesUtil;
import wa.android.picsreplace.data.Constants;
import wa.android.picsreplace.data.PagePicturesVO;
import wa.android.picsreplace.data.PicRouteVO;
import wa.android.picsreplace.network.PictureDownloadThread;
import wa.android.picsreplace.network.SpeedTest;
import wa.android.picsreplace.provider.FetchingPicsProvider;

/**
 * service 替换图片
 * 
 */
public class PictureManagerService extends Service implements IPictureManager {
	String appid;// 产品id
	/**
	 * Wraps handler, and onBind returns its binder, so every message a bound client sends ends in
	 * handleMessage.
	 */
	Messenger messenger;// 服务端的messenger
	/**
	 * Set from the binder in onServiceConnected; while it is null, startPictureManagerService
	 * binds instead of sending message 40, and sendMessage drops messages.
	 */
	Messenger clientMessenger;// 接收信息的messenger
	ServiceConnection conn;// service 绑定的连接
	/**
	 * Read from preferences in requestPictureVOs, so it must be read before the list answer
	 * reaches downloadHandler, which compares against it.
	 */
	String version;// 请求的图片地址的版本号
	PictureManagerService pictureManage;

	// 下载图片列表
	List<PicRouteVO> downloadList = new ArrayList<PicRouteVO>();
	/**
	 * Always the first entry of downloadList; message 10 and MSG_NOT_DOWNLOAD read its type, so
	 * they expect downloadHandler to have found at least one pending picture.
	 */
	PicRouteVO speedTestVO;
	// 变量：下载大小
	long downloadSize = 0;
	boolean verFlag = true;

	public PictureManagerService() {
	}

	public PictureManagerService(String appid) {
		super();
		this.appid = appid;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		messenger = new Messenger(handler);
	}

	@Override
	public void startPictureManagerService(Context context) {
		Intent i = new Intent(context, PictureManagerService.class);
		i.putExtra("appid", appid);
		// A bound connection is kept, so that the unbind releases the one that was bound.
		if (conn == null) conn = new ServiceConnection() {

			@Override
			public void onServiceDisconnected(ComponentName name) {
				// 服务进程断开时调用，unbind 不会调用
				clientMessenger = null;
			}

			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				// bindservice 会调用 connected()
				clientMessenger = new Messenger(service);

			}
		};
		if (clientMessenger == null) { // 没绑定
			// BIND_AUTO_CREATE creates the service when needed, and its onBind already requests
			// the list, so a first bind sends no message 40.
			boolean bound = context.bindService(i, conn, Service.BIND_AUTO_CREATE);
			Log.i(PictureManagerService.class.getSimpleName(), bound + "");
		} else {
			// 已经绑定
			Message msg = new Message();
			msg.what = 40;
			sendMessage(msg);
			Log.i(PictureManagerService.class.getSimpleName(), "服务已绑定，发送请求接口");
		}
	}

	/**
	 * Codes: 10 carries a Double speed in KB/s, 20 a PagePicturesVO, 30 an error String to
	 * rebroadcast, and 40 asks for the list again; the two receiver codes carry the user's answer
	 * to a notice.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 10:
				// 测速结果
				updateListAndSize();
				// Runs before the decision, so a tested picture whose flag already reads finished
				// is taken out of the list and out of the byte total first.
				speedHandler((Double)msg.obj);
				break;
			case 20:
				downloadHandler((PagePicturesVO)msg.obj);
				break;
			case 30:
				sendMyMessage(PictureReplaceReceiver.TYPE_SERVER_ERROR, (String) msg.obj); // 服务错误的信息
				break;
			case 40:
				// 请求pictureVO
				requestPictureVOs();
				break;
			case PictureReplaceReceiver.MSG_DOWNLOAD:
				downloadPictures(downloadList);
				break;
			case PictureReplaceReceiver.MSG_NOT_DOWNLOAD:
				// Marks the tested type unfinished so the next list answer queues it again, then
				// stops the service.
				PreferencesUtil.writePreference(PictureManagerService.this.getApplicationContext(), speedTestVO.getPictype() + Constants._pic
						+ Constants._DOWNLOADFLAG, Constants.DOWNLOAD_NOT_FINISHED);
				stopSelf();
				break;
			}
		}

	};

	/**
	 * 请求路径，获得pageVO处理。
	 */
	private void requestPictureVOs() {
		// 获取之前请求的版本号
		version = PreferencesUtil.readPreference(this, Constants.PIC_VERSION);
		FetchingPicsProvider fp = new FetchingPicsProvider(this, handler);
		fp.getPagePictures(appid, version);
	}

	/**
	 * 获取到版本号返回的数据后处理下载
	 * 
	 * @param obj
	 */
	private void downloadHandler(PagePicturesVO obj) {
		// For example, stored "3" and answer "4": all five type flags are reset to "0" and "4" is
		// stored, so every listed route counts as pending.
		if (!obj.getVersion().equals(version)) {
			// 更新下载标志数据
			updateDownloadStates();
			PreferencesUtil.writePreference(PictureManagerService.this, Constants.PIC_VERSION, obj.getVersion());
		} 
		List<PicRouteVO> routelist = obj.getPicroutelist();
		for (PicRouteVO temp : routelist) {
			// The key must match the reset keys: pictype "welcome" gives
			// "welcome_pic_download_flag", the same as TYPE_WELCOME + _DOWNLOADFLAG.
			if (readPreference(this, temp.getPictype() + Constants._pic + Constants._DOWNLOADFLAG).equals(Constants.DOWNLOAD_NOT_FINISHED)) {
				// picbyte must be a decimal byte count; Long.parseLong throws
				// NumberFormatException otherwise, out of the handler.
				downloadSize += Long.parseLong(temp.getPicbyte());
				downloadList.add(temp);
			}
		}
		if (downloadList.size() > 0) {
			speedTestVO = downloadList.get(0);
			// The test reuses handler, so its result returns here as message 10.
			SpeedTest st = new SpeedTest(speedTestVO.getUrl(), getApplicationContext(), speedTestVO.getPictype() + Constants._pic, handler);
			st.start();
		}
	}

	private void updateListAndSize() {
		// 判断是否下载完成，更新下载列表和下载大小
		if (readPreference(this, speedTestVO.getPictype() + Constants._pic + Constants._DOWNLOADFLAG).equals(Constants.DOWNLOAD_FINISHED)) {
			downloadSize -= Long.parseLong(speedTestVO.getPicbyte());
			downloadList.remove(speedTestVO);
		}
	}

	/**
	 * 版本号不同，更新下载状态
	 */
	private void updateDownloadStates() {
		// 更新下载标志数据
		PreferencesUtil.writePreference(this, Constants.TYPE_ABOUT + Constants._DOWNLOADFLAG, Constants.DOWNLOAD_NOT_FINISHED);
		PreferencesUtil.writePreference(this, Constants.TYPE_DEFAULT + Constants._DOWNLOADFLAG, Constants.DOWNLOAD_NOT_FINISHED);
		PreferencesUtil.writePreference(this, Constants.TYPE_LINK + Constants._DOWNLOADFLAG, Constants.DOWNLOAD_NOT_FINISHED);
		PreferencesUtil.writePreference(this, Constants.TYPE_LOGIN + Constants._DOWNLOADFLAG, Constants.DOWNLOAD_NOT_FINISHED);
		PreferencesUtil.writePreference(this, Constants.TYPE_WELCOME + Constants._DOWNLOADFLAG, Constants.DOWNLOAD_NOT_FINISHED);
	}

	/**
	 * Speed below 50 KB/s broadcasts a slow-network notice; otherwise, off Wi-Fi or with no active
	 * network and more than 2097152 bytes (2 × 1024 × 1024) pending, it broadcasts a
	 * large-download notice; all other cases download at once.
	 */
	private void speedHandler(Double speed) {
		// 获取到图片地址列表才进行下载
		if (downloadList.size() > 0) {
			// 如果速度小于50，则发送广播通知
			if (speed < 50) {
				sendMyMessage(PictureReplaceReceiver.TYPE_SLOW_NETWORK);
			}
			// 否则判断当前网络类型
			else {
				ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo info = cm.getActiveNetworkInfo();
				// 非wifi且下载大小大于2M，则发送广播通知
				if ((info == null || !info.getTypeName().contains("WIFI")) && downloadSize > 2097152L) {
					sendMyMessage(PictureReplaceReceiver.TYPE_LARGE_DOWNLOAD);
				}
				// 其他则直接下载
				else {
					downloadPictures(downloadList);
				}
			}
		}
	}

	/**
	 * Starts one thread per picture without waiting, then empties the list and its size so a second
	 * message 50 starts nothing.
	 */
	private void downloadPictures(List<PicRouteVO> downloadList) {
		if (downloadList.size() > 0) {
			for (PicRouteVO temp : downloadList) {
				PictureDownloadThread pdt = new PictureDownloadThread(temp.getUrl(), getApplicationContext(), temp.getPictype() + Constants._pic);
				pdt.start();
			}
		}
		downloadList.clear();
		downloadSize = 0;
	}

	public static String readPreference(Context context, String key) {
		return PreferencesUtil.readPreference(context, key);

	}

	@Override
	public IBinder onBind(Intent intent) {
		// The intent's value replaces any appid given to the constructor, and requestPictureVOs
		// needs it.
		appid = intent.getStringExtra("appid");
		requestPictureVOs();
		return messenger.getBinder();
	}

	@Override
	public void sendMessage(Message msg) {
		try {
			// Sends only while bound; otherwise the message is dropped without notice.
			if (clientMessenger != null)
				clientMessenger.send(msg);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	private void sendMyMessage(int type) {
		this.sendMyMessage(type, "");
	}

	/**
	 * Broadcasts on BaseActivity's action with "type" and "msg" extras; the one-argument form
	 * sends "" as msg.
	 */
	private void sendMyMessage(int type, String msg) {
		Intent intent = new Intent();
		intent.setAction(BaseActivity.PICTURE_REPLACE_BOARDCAST_ACTION);
		intent.putExtra("type", type);
		intent.putExtra("msg", msg);

		this.sendBroadcast(intent);
	}

	@Override
	public void unBindPictureManagerService(Context context) {
		// Does nothing if this object never started a binding.
		if (conn != null) {
			context.unbindService(conn);
			// unbind does not call onServiceDisconnected, so the next start binds again
			clientMessenger = null;
		}
	}

	@Override
	public void onRebind(Intent intent) {
		Log.i(PictureManagerService.class.getSimpleName(), "onRebind()");
		super.onRebind(intent);
	}

	@Override
	public boolean onUnbind(Intent intent) {
		Log.i(PictureManagerService.class.getSimpleName(), "onUnbind()");
		return super.onUnbind(intent);
	}

}
