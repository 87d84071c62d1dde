/*
 * Turns broadcasts from the picture replace service into a toast or a download question, and sends
 * the user's answer back to the service that App holds.
 */
package wa.android.common;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.widget.Toast;

import wa.android.app.task.R;
import wa.android.common.interfaces.IPictureManager;

/**
 * Hears the picture replace service: on a slow network (type 10) or a large download without Wi-Fi
 * (type 20) it asks the user whether to download now (message 50) or not (message 60); type 30
 * carries the server's error.
 */
public class PictureReplaceReceiver extends BroadcastReceiver {

	public static final int TYPE_SLOW_NETWORK = 10;
	public static final int TYPE_LARGE_DOWNLOAD = 20;
	public static final int TYPE_SERVER_ERROR = 30;
	public static final int MSG_DOWNLOAD = 50;
	public static final int MSG_NOT_DOWNLOAD = 60;

	@Override
	public void onReceive(Context context, Intent intent) {
		// A missing type reads as 0 and ends at the early return below.
		int type = intent.getIntExtra("type", 0);
		if (type == TYPE_SERVER_ERROR) {
			Toast.makeText(context, intent.getStringExtra("msg"), Toast.LENGTH_SHORT).show();
			return;
		}
		if (type != TYPE_SLOW_NETWORK && type != TYPE_LARGE_DOWNLOAD) {
			return;
		}
		// The manager is null unless login set one in App; send then drops the answer without
		// telling anyone.
		final IPictureManager manager = ((App) context.getApplicationContext()).getPictureManager();
		// The dialog uses the receiver's context, and the answer reaches the service only as a
		// Message whose what is 50 or 60.
		new AlertDialog.Builder(context).setTitle(R.string.tip)
				.setMessage(type == TYPE_SLOW_NETWORK ? R.string.SpeedLimited : R.string.SizeExceeded)
				.setPositiveButton(R.string.startdownload, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						send(manager, MSG_DOWNLOAD);
					}
				}).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						send(manager, MSG_NOT_DOWNLOAD);
					}
				}).show();
	}

	/**
	 * Wraps the choice in a pooled Message from Message.obtain; nothing is sent when manager is
	 * null.
	 */
	private static void send(IPictureManager manager, int what) {
		if (manager != null) {
			Message msg = Message.obtain();
			msg.what = what;
			manager.sendMessage(msg);
		}
	}
}
