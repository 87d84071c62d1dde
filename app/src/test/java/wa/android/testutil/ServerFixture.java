package wa.android.testutil;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import wa.android.common.App;
import wa.android.common.network.Network;
import wa.android.common.network.RequestListener;
import wa.android.common.network.WARequestVO;
import wa.stubs.server.WorkflowServer;

/**
 * Starts the workflow server replacement on a free port of 127.0.0.1 and points the app at it.
 */
public class ServerFixture extends ExternalResource {

	public WorkflowServer server;
	public App app;
	public Network network;
	private final Consumer<ObjectNode> dataChange;

	public ServerFixture() {
		this(data -> {
		});
	}

	/** A server whose data the change has edited first. */
	public ServerFixture(Consumer<ObjectNode> dataChange) {
		this.dataChange = dataChange;
	}

	@Override
	protected void before() throws Throwable {
		ObjectNode data = WorkflowServer.bundledData();
		dataChange.accept(data);
		server = new WorkflowServer(data);
		// Port 0 lets the system pick a free port; getPort() is read only after start.
		server.start(0);
		app = (App) RuntimeEnvironment.getApplication();
		network = app.getNetworkInstance();
		network.getLoginManager().setServerAddress("http", "127.0.0.1", String.valueOf(server.getPort()));
	}

	@Override
	protected void after() {
		server.stop();
	}

	/** Logs in as the login screen does; the answer the task module takes. */
	public WARequestVO login(String user, String password) {
		// A one-element array, because the listener cannot assign a local variable.
		final WARequestVO[] answer = { null };
		network.getLoginManager().requestLogin(user, password, new RequestListener() {
			public void onRequested(WARequestVO vo) {
				answer[0] = vo;
			}

			// A failure leaves the answer null, so login ends in waitFor's timeout.
			public void onRequestFailed(int code) {
			}
		});
		waitFor(() -> answer[0] != null);
		return answer[0];
	}

	public String url(String servlet) {
		return network.getLoginManager().getServerUrl() + servlet;
	}

	/** Runs the main looper until the condition holds, as the app's answers arrive on it. */
	public static void waitFor(BooleanSupplier condition) {
		// Fails after 15 s of wall time rather than hanging the test run.
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			shadowOf(Looper.getMainLooper()).idle();
			try {
				// Gives the server's threads time to answer before the looper is run again.
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		// Runs whatever the last answer posted, so callers see its effects.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
