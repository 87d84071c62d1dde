/*
 * Drives the real app under Robolectric with native graphics against a WorkflowServer started with
 * port 0, whose actual port is read back with getPort for the login form. Each later screen is
 * built from the Intent the screen before it started, through next. Server answers arrive on the
 * main looper, so idleUntil keeps running that looper until the expected view state shows. The
 * server is stopped in a finally block, so it also stops when a step throws.
 */
package wa.android.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import wa.android.app.task.R;
import wa.android.common.activity.WelcomeActivity;
import wa.android.common.view.ViewFlow;
import wa.stubs.server.WorkflowServer;

/**
 * The start: runs the server replacement with its data and the app from its launcher, as a user
 * goes through it (guide, login as zhangsan, list), printing each screen's texts and saving a PNG
 * of it under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

	/**
	 * A relative path, so it resolves against the working directory of the test run; show creates
	 * it on first use.
	 */
	private final File screens = new File("target/screens");

	@Test
	public void run() throws Exception {
		WorkflowServer server = WorkflowServer.withBundledData();
		server.start(0);
		try {
			// setup() takes the activity through create, start and resume, which is when the
			// welcome screen starts the guide that next picks up.
			Activity launcher = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
			Activity guide = next(launcher);
			show("1-guide", guide);
			// The click has to reach the last guide page, so that page is selected first, and then
			// the child at index 1 of that page is clicked.
			ViewFlow flow = (ViewFlow) guide.findViewById(R.id.viewflow);
			flow.setSelection(flow.getChildCount() - 1);
			((ViewGroup) flow.getChildAt(flow.getChildCount() - 1)).getChildAt(1).performClick();
			Activity login = next(guide);
			((EditText) login.findViewById(R.id.setconnection_ipEditText)).setText("127.0.0.1");
			((EditText) login.findViewById(R.id.setconnection_portEditText)).setText(String.valueOf(server.getPort()));
			((EditText) login.findViewById(R.id.login_usernameEditText)).setText("zhangsan");
			((EditText) login.findViewById(R.id.login_passwordEditText)).setText("123456");
			show("2-login", login);
			login.findViewById(R.id.login_loginBtn).performClick();
			// The login screen finishes once it has started the next screen, so its finishing is
			// the signal that the list Intent is there for next.
			idleUntil(login::isFinishing);
			Activity list = next(login);
			// The list is only shown once its rows have arrived, because the ListView may exist
			// before the server's answer fills it.
			idleUntil(() -> list.findViewById(R.id.taskMain_taskListExListView) != null
					&& ((ViewGroup) list.findViewById(R.id.taskMain_taskListExListView)).getChildCount() > 0);
			show("3-list", list);
		} finally {
			server.stop();
		}
	}

	/**
	 * Takes the Intent the given activity started and builds the component class it names. If
	 * nothing was started, the intent is null and the component lookup throws a
	 * NullPointerException.
	 */
	private static Activity next(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		Class<? extends Activity> clazz;
		try {
			clazz = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
		return Robolectric.buildActivity(clazz, intent).setup().get();
	}

	/**
	 * Unlike ServerFixture.waitFor, this returns quietly after 20 seconds instead of failing. On a
	 * timeout the next step therefore runs against whatever state the app has reached, after about
	 * 2000 rounds of idle plus a 10 ms sleep.
	 */
	private static void idleUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		// One last idle runs any work posted by the step that made the condition true.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void show(String name, Activity activity) throws Exception {
		View root = activity.getWindow().getDecorView();
		System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ")");
		printTexts(root);
		// Math.max keeps both sides at least 1, because Bitmap.createBitmap rejects a width or
		// height of 0, which an unlaid-out decor view would give.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
				Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		screens.mkdirs();
		File file = new File(screens, name + ".png");
		FileOutputStream out = new FileOutputStream(file);
		// For PNG the quality argument 100 is ignored, since the format is lossless.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("   screenshot: " + file.getAbsolutePath());
	}

	private static void printTexts(View view) {
		// A view that is not VISIBLE is skipped together with its whole subtree, so GONE or
		// INVISIBLE panels print nothing.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			// There are three cases. Non-empty text under a password transformation prints a fixed
			// six stars, so the password never appears in the output. Other non-empty text prints
			// as it is. Empty text prints its hint in brackets, or nothing when there is no hint.
			String shown = text.getText().length() > 0
					? (text.getTransformationMethod() instanceof PasswordTransformationMethod ? "******" : text.getText().toString())
					: text.getHint() == null ? "" : "[" + text.getHint() + "]";
			if (shown.length() > 0) {
				System.out.println("   " + shown);
			}
		}
		// Children are walked after the view itself, so the output follows layout order; EditText
		// and Button are TextViews, so they print too.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
