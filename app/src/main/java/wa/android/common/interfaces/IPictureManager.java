/*
 * Controls the picture replace service: start it, unbind it, and send it Messages carrying the
 * user's choice.
 */
package wa.android.common.interfaces;

import android.content.Context;
import android.os.Message;

/**
 * 替换图片服务
 */
public interface IPictureManager {
	void startPictureManagerService(Context context);

	void sendMessage(Message msg);

	void unBindPictureManagerService(Context context);
}
