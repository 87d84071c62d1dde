/*
 * Wraps the WeChat SDK as one shared instance. The first getInstance call takes the app id from
 * the Application, which must implement WxPropertiesHolder, creates the IWXAPI and registers that
 * id; later calls return the same object. Each share or open method checks that WeChat is
 * installed, then builds and sends the request or shows the no_wechat toast instead.
 */
package wa.android.libs.wx;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXFileObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXTextObject;

import wa.android.common.libs.R;

public class WxShareUtil {
    /**
     * Set once by the first getInstance call and kept for the life of the process.
     */
    private static WxShareUtil instanse;
    private IWXAPI api;
    private Context context;

    private WxShareUtil(Application app) {
        // An Application without WxPropertiesHolder gets a RuntimeException, so no instance is
        // created and a later call will try again.
        if (app instanceof WxPropertiesHolder) {
            api = WXAPIFactory.createWXAPI(app, ((WxPropertiesHolder) app).getAppId(), false);
            api.registerApp(((WxPropertiesHolder) app).getAppId());
        } else {
            throw new RuntimeException("WxProperties");
        }
        context = app;
    }

    /**
     * The app argument is used only on the first call; afterwards it is ignored.
     */
    public static WxShareUtil getInstance(Application app) {
        if (instanse == null) {
            instanse = new WxShareUtil(app);
        }
        return instanse;
    }

    /**
     * 分享文件
     *
     * @param filepath
     * @param title
     * @param des
     */
    public void shareFile(String filepath, String title, String des) {
        if (api.isWXAppInstalled()) {
            WXFileObject wxFileObject = new WXFileObject(filepath);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            WXMediaMessage mes = new WXMediaMessage(wxFileObject);
            mes.title = title;
            mes.description = des;
            req.message = mes;
            // The same scene value is used by shareText, so both share paths send to one target.
            req.scene = 0;
            api.sendReq(req);
        } else {
            // The Application context is used for the toast, so no Activity has to be held.
            Toast.makeText(context, context.getResources().getString(R.string.no_wechat), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 分享文本
     *
     * @param title
     * @param des
     * @param text
     */
    public void shareText(String title, String des, String text) {
        // Only text and des reach the message here; title is not set on it.
        if (api.isWXAppInstalled()) {
            WXTextObject wt = new WXTextObject();
            wt.text = text;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            WXMediaMessage mes = new WXMediaMessage(wt);
            mes.description = des;
            req.message = mes;
            req.scene = 0;
            api.sendReq(req);
        } else {
            Toast.makeText(this.context, R.string.no_wechat, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens WeChat without sending a request, falling back to the same toast when it is missing.
     */
    public void openWXAPP(){
        if(api.isWXAppInstalled()){
            api.openWXApp();
        }else{
            Toast.makeText(this.context, R.string.no_wechat, Toast.LENGTH_LONG).show();
        }
    }

}
