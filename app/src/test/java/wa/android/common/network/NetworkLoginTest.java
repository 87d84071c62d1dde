/*
 * Robolectric tests of the network layer against the stub server fixture. They cover pre-login
 * settings, login and its saved session, auto and forced login, renewal of an expired session, and
 * how failures reach listeners and toasts. The fixture's session lifetime is shortened to expire
 * sessions on purpose, and recordStates captures the login states the login manager reports, in
 * order.
 */
package wa.android.common.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static wa.android.testutil.ServerFixture.waitFor;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import wa.android.app.task.R;
import wa.android.common.network.localrequest.Constants;
import wa.android.common.network.login.LoginManager;
import wa.android.common.network.login.SavedLoginConfig;
import wa.android.common.network.prelogin.PreLoginManager;
import wa.android.common.network.prelogin.PreLoginSavedDataObject;
import wa.android.common.utils.PreferencesUtil;
import wa.android.testutil.ServerFixture;
import wa.stubs.server.WorkflowServer;

@RunWith(RobolectricTestRunner.class)
public class NetworkLoginTest {

	@Rule
	public ServerFixture fx = new ServerFixture();

	/**
	 * Keeps the answer or the failure code of one request; failed starts at -1 so that done turns
	 * true on either callback, a code of 0 included.
	 */
	static class Recorder implements RequestListener {
		WARequestVO answered;
		int failed = -1;

		public void onRequested(WARequestVO vo) {
			answered = vo;
		}

		public void onRequestFailed(int code) {
			failed = code;
		}

		boolean done() {
			return answered != null || failed >= 0;
		}
	}

	private LoginManager loginManager() {
		return fx.network.getLoginManager();
	}

	private Recorder login(String user, String password) {
		Recorder r = new Recorder();
		loginManager().requestLogin(user, password, r);
		waitFor(r::done);
		return r;
	}

	private WARequestVO statusListRequest(Recorder r) {
		WARequestVO vo = new WARequestVO(r);
		vo.addWAActionVO("WA00002", WAReqActionVO.createCommonActionVO("getTaskStatusList"));
		return vo;
	}

	/**
	 * When silent is true, the request goes through requestSilence, which the failure test shows
	 * raises no toast.
	 */
	private Recorder requestStatusList(boolean silent, String url) {
		Recorder r = new Recorder();
		if (silent) {
			fx.network.requestSilence(url, statusListRequest(r));
		} else {
			fx.network.request(url, statusListRequest(r));
		}
		waitFor(r::done);
		return r;
	}

	/**
	 * Runs a pre-login against the fixture and returns "ok " plus the server version, or "failed "
	 * plus the error code, so one string tells both outcomes.
	 */
	private String preLogin() {
		final String[] version = { null };
		PreLoginManager manager = new PreLoginManager(fx.app, "1", "task", "1", "");
		manager.setResultListener(new PreLoginManager.PreLoginResultListener() {
			public void onPreLoginOK(String waVersion) {
				version[0] = "ok " + waVersion;
			}

			public void onPreLoginFailed(int errorCode) {
				version[0] = "failed " + errorCode;
			}
		});
		manager.preLogin(loginManager().getServerUrl());
		waitFor(() -> version[0] != null);
		return version[0];
	}

	@Test
	public void preLoginReadsVersionCacheDataPicturesAndXmpp() {
		fx.server.setSetting("appversion", "2");
		fx.server.setSetting("picreplace", "Y");
		// An appversion of 2 comes back as version 2.0, with cache data version 1, picture
		// replacement on, and the XMPP address and port stored in static fields of
		// PreLoginManager.
		assertEquals("ok 2.0", preLogin());
		assertEquals("2.0", PreLoginSavedDataObject.getInstance(fx.app).getWASVersion());
		assertEquals("1", PreferencesUtil.readPreference(fx.app, Constants.CacheDataVersion));
		assertTrue(PreLoginManager.hasPicReplaceService);
		assertEquals("127.0.0.1", PreLoginManager.xmppip);
		assertEquals("5222", PreLoginManager.xmppport);

		fx.server.setSetting("appversion", "");
		fx.server.setSetting("picreplace", "N");
		// An empty appversion gives 1.0, and picreplace N turns the static flag off again.
		assertEquals("ok 1.0", preLogin());
		assertFalse(PreLoginManager.hasPicReplaceService);
	}

	@Test
	public void loginKeepsTheSessionForLaterRequestsAndSavesTheServices() throws Exception {
		Recorder r = login("zhangsan", "123456");
		assertEquals(0, r.answered.getReqActionVO(LoginManager.WA00001, 0).resActionVO.flag);
		assertTrue(loginManager().isAlreadyLogin());
		SavedLoginConfig config = SavedLoginConfig.getInstance(fx.app);
		// The saved session holds the id the fixture gives this user, and the poll copy holds the
		// services as JSON with their servicecode.
		assertTrue(config.getLoginSession().contains("1001A1100000000001"));
		assertTrue(config.getLoginSession4Poll().contains("\"servicecode\":\"NC63\""));

		Recorder status = requestStatusList(false, fx.url(WorkflowServer.WA));
		WAResActionVO res = status.answered.getReqActionVO("WA00002", 0).resActionVO;
		assertEquals(0, res.flag);
		Map<?, ?> statuslist = (Map<?, ?>) ((Map<?, ?>) res.responseList.get(0).returnValue.get(0)).get("statuslist");
		// The answer's first return value holds a statuslist with three status entries.
		assertEquals(3, ((List<?>) statuslist.get("status")).size());
	}

	@Test
	public void aWrongPasswordIsRefused() {
		Recorder r = login("zhangsan", "wrong");
		WAResActionVO res = r.answered.getReqActionVO(LoginManager.WA00001, 0).resActionVO;
		// A refused login answers flag 1 with a description, rather than failing the request, and
		// leaves no session.
		assertEquals(1, res.flag);
		assertFalse(res.desc.isEmpty());
		assertFalse(loginManager().isAlreadyLogin());
	}

	@Test
	public void autoAndForceLoginUseTheSavedUser() {
		login("lisi", "654321");
		for (int force = 0; force < 2; force++) {
			Recorder r = new Recorder();
			if (force == 0) {
				loginManager().requestLoginAuto(r);
			} else {
				loginManager().requestLoginForce(r);
			}
			waitFor(r::done);
			assertEquals(0, r.answered.getReqActionVO(LoginManager.WA00001, 0).resActionVO.flag);
			assertTrue(SavedLoginConfig.getInstance(fx.app).getLoginSession().contains("1001A1100000000002"));
		}
	}

	private List<Integer> recordStates() {
		final List<Integer> states = new ArrayList<Integer>();
		loginManager().setOnLoginStateChangedListener(states::add);
		return states;
	}

	@Test
	public void anExpiredSessionIsRenewedAndTheRequestSentAgain() throws Exception {
		// A 1 ms lifetime and a 10 ms sleep expire the first session; the longer lifetime set next
		// lets the renewed one last, and the listener sees 2 then 3.
		fx.server.setSessionLifeMillis(1);
		login("zhangsan", "123456");
		Thread.sleep(10);
		fx.server.setSessionLifeMillis(60000);
		List<Integer> states = recordStates();
		Recorder r = requestStatusList(false, fx.url(WorkflowServer.WA));
		assertEquals(0, r.answered.getReqActionVO("WA00002", 0).resActionVO.flag);
		assertEquals(List.of(2, 3), states);
	}

	@Test
	public void requestsThatMeetAnExpiredSessionTogetherWaitForOneRelogin() throws Exception {
		fx.server.setSessionLifeMillis(0);
		login("zhangsan", "123456");
		SavedLoginConfig config = SavedLoginConfig.getInstance(fx.app);
		List<Integer> states = recordStates();
		// Round one saves a wrong password so the relogin fails, and round two saves the right
		// one; each round expires the session again and sends two requests at once.
		for (String password : new String[] { "wrong", "123456" }) {
			config.prepair2Modify(fx.app);
			config.setPassword(password);
			config.commitModify();
			fx.server.setSessionLifeMillis(0);
			states.clear();
			Recorder first = new Recorder();
			Recorder second = new Recorder();
			fx.network.request(fx.url(WorkflowServer.WA), statusListRequest(first));
			fx.network.request(fx.url(WorkflowServer.WA), statusListRequest(second));
			// both answers are on the main looper before it runs
			Thread.sleep(1000);
			fx.server.setSessionLifeMillis(60000);
			if (password.equals("wrong")) {
				waitFor(() -> states.size() == 4);
				// Each request reports its own states: 2 twice, then 4 twice when the relogin is
				// refused.
				assertEquals(List.of(2, 2, 4, 4), states);
			} else {
				waitFor(() -> first.done() && second.done());
				assertEquals(0, second.answered.getReqActionVO("WA00002", 0).resActionVO.flag);
				// With the right password both requests finish and the states run 2, 2, 3, 3.
				assertEquals(List.of(2, 2, 3, 3), states);
			}
		}
	}

	@Test
	public void aSessionLostAgainAfterReloginEndsInState4() {
		// The lifetime stays 0, so the session from the relogin is expired too: the states run 2,
		// 3, 4 and the request never reaches its listener.
		fx.server.setSessionLifeMillis(0);
		login("zhangsan", "123456");
		List<Integer> states = recordStates();
		Recorder r = new Recorder();
		fx.network.request(fx.url(WorkflowServer.WA), statusListRequest(r));
		waitFor(() -> states.contains(4));
		assertEquals(List.of(2, 3, 4), states);
		assertFalse(r.done());
	}

	@Test
	public void failuresReachTheListenerWithTheirReasonAndToast() throws Exception {
		String unreachable = "http://127.0.0.1:" + freePort() + WorkflowServer.WA;
		// Nothing listens on the closed free port, so the request fails with 3 and a toast.
		assertEquals(3, requestStatusList(false, unreachable).failed);
		assertEquals(fx.app.getString(R.string.illegalServerAddressOrAugumentError), ShadowToast.getTextOfLatestToast());

		ShadowToast.reset();
		// A URL without a valid scheme fails with 1 and a different toast.
		assertEquals(1, requestStatusList(false, "nohttp:/" + WorkflowServer.WA).failed);
		assertEquals(fx.app.getString(R.string.illegalServerAddressError), ShadowToast.getTextOfLatestToast());

		// the pre-login servlet answers with no body: not the JSON the app reads
		ShadowToast.reset();
		assertEquals(4, requestStatusList(false, fx.url(WorkflowServer.PRELOGIN)).failed);
		assertEquals(fx.app.getString(R.string.illegalServerAddressOrAugumentError), ShadowToast.getTextOfLatestToast());

		ShadowToast.reset();
		// The silent path gives the same failure code but no toast.
		assertEquals(3, requestStatusList(true, unreachable).failed);
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void jsonWithoutComponentsFailsTheRequestAndEndsTheLogin() throws Exception {
		// another web server at the given address, which answers JSON of its own
		HttpServer other = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// A content length of 2 matches the two bytes of {}, a JSON object with no components.
		other.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, 2);
			exchange.getResponseBody().write("{}".getBytes());
			exchange.close();
		});
		other.start();
		try {
			String port = String.valueOf(other.getAddress().getPort());
			assertEquals(4, requestStatusList(true, "http://127.0.0.1:" + port + WorkflowServer.WA).failed);
			loginManager().setServerAddress("http", "127.0.0.1", port);
			// A login to that server fails with 4 too.
			assertEquals(4, login("zhangsan", "123456").failed);
			// that login is over, so the next one is sent
			loginManager().setServerAddress("http", "127.0.0.1", String.valueOf(fx.server.getPort()));
			assertNotNull(login("zhangsan", "123456").answered);
		} finally {
			other.stop(0);
		}
	}

	/**
	 * Binds port 0 to get a free port from the system, then closes the socket so nothing listens
	 * there.
	 */
	private static int freePort() throws Exception {
		java.net.ServerSocket socket = new java.net.ServerSocket(0);
		int port = socket.getLocalPort();
		socket.close();
		return port;
	}
}
