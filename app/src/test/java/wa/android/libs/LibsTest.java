/*
 * Robolectric tests for the library helpers: the web page activity, the sharing helper, location
 * and address lookups, push preferences and the yes/no setting row. Each test builds its subject
 * against the application from RuntimeEnvironment. It drives the subject through Robolectric
 * shadows, such as injected locations, a preset geocoder result, installed packages and granted
 * permissions. It then asserts on what the app code shows, stores, starts or reports. Asynchronous
 * results are awaited either by idling the main looper or by waitFor on a condition over the
 * answers collected so far.
 */
package wa.android.libs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static wa.android.testutil.ServerFixture.waitFor;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import wa.android.app.task.R;
import wa.android.common.activity.NewPushSettingOptionYN;
import wa.android.common.utils.PreferencesUtil;
import wa.android.libs.location.Poi;
import wa.android.libs.location.WAAddressManager;
import wa.android.libs.location.WALocationManager;
import wa.android.libs.push.PushUtil;
import wa.android.libs.push.data.APPINFO;
import wa.android.libs.webview.WAWebViewActivity;
import wa.android.libs.wx.WxShareUtil;

@RunWith(RobolectricTestRunner.class)
public class LibsTest {

	/**
	 * JUnit creates a new LibsTest for each test method, so this holds the application of the
	 * Robolectric environment set up for the current test.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void theWebPageScreenTakesItsOptionsAndOffersARetryOnALoadError() {
		// Port 9 on loopback is only checked as the requested URL, and the load error is fed in by
		// hand below, so no page ever has to load. Each url_* extra switches one option asserted
		// below: nav bar, back button, title, no cache, no cookies and landscape.
		Intent intent = new Intent(app, WAWebViewActivity.class).putExtra("url", "http://127.0.0.1:9/page")
				.putExtra("url_navbar", "Y").putExtra("url_leftbtn", "Y").putExtra("url_title", "公告")
				.putExtra("url_cache", "N").putExtra("url_cookie", "N").putExtra("url_orientation", "landscape");
		// setup() runs the lifecycle through resume, so the activity has read its extras and
		// requested the URL before the asserts.
		Activity page = Robolectric.buildActivity(WAWebViewActivity.class, intent).setup().get();
		WebView webView = (WebView) page.findViewById(R.id.crm_webview);
		assertEquals("http://127.0.0.1:9/page", shadowOf(webView).getLastLoadedUrl());
		assertEquals(View.VISIBLE, page.findViewById(R.id.title_bg).getVisibility());
		assertEquals(View.VISIBLE, page.findViewById(R.id.title_backBtn).getVisibility());
		assertEquals("公告", ((TextView) page.findViewById(R.id.objdetail_title)).getText().toString());
		assertEquals(WebSettings.LOAD_NO_CACHE, webView.getSettings().getCacheMode());
		// CookieManager is one instance for the process, so url_cookie=N shows up as
		// acceptCookie() being false rather than as a setting on this WebView.
		assertFalse(CookieManager.getInstance().acceptCookie());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.getRequestedOrientation());

		// Calls the activity's own WebViewClient with error code -2,
		// WebViewClient.ERROR_HOST_LOOKUP, which stands in for the failed load; the no_data_panel
		// view then acts as the retry control.
		shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "unreachable", "http://127.0.0.1:9/page");
		View retry = page.findViewById(R.id.no_data_panel);
		assertEquals(View.VISIBLE, retry.getVisibility());
		// Clicking the panel hides it again and shows the pb progress view.
		retry.performClick();
		assertEquals(View.GONE, retry.getVisibility());
		assertEquals(View.VISIBLE, page.findViewById(R.id.pb).getVisibility());
	}

	@Test
	public void weChatSharingNeedsTheWeChatApp() {
		// The first share runs with no target package installed, so the helper must show the
		// no_wechat toast and start no activity.
		WxShareUtil share = WxShareUtil.getInstance(app);
		share.shareText("标题", "描述", "正文");
		assertEquals(app.getString(R.string.no_wechat), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app).getNextStartedActivity());

		// Registers the package, an activity named LauncherUI and a MAIN/LAUNCHER filter for it in
		// the shadow PackageManager; openWXAPP is later expected to start exactly this component.
		PackageInfo wechat = new PackageInfo();
		wechat.packageName = "com.tencent.mm";
		shadowOf(app.getPackageManager()).installPackage(wechat);
		ComponentName launcher = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
		IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
		main.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, main);

		share.shareText("标题", "描述", "正文");
		// getNextStartedActivity removes the intent it returns, so each later call sees the next
		// started activity.
		Intent text = shadowOf(app).getNextStartedActivity();
		assertEquals("com.tencent.mm", text.getPackage());
		assertEquals("正文", text.getStringExtra(Intent.EXTRA_TEXT));
		// The appid extra carries the calling app's own package name.
		assertEquals(app.getPackageName(), text.getStringExtra("appid"));
		share.shareFile("/sdcard/a.pdf", "文件", "描述");
		assertEquals("file:///sdcard/a.pdf", shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_STREAM).toString());
		share.openWXAPP();
		assertEquals(launcher, shadowOf(app).getNextStartedActivity().getComponent());
	}

	/**
	 * Builds a fix for one provider at the given coordinates, stamped with the current time rather
	 * than 0.
	 */
	private static Location at(String provider, double latitude, double longitude) {
		Location location = new Location(provider);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		location.setTime(System.currentTimeMillis());
		return location;
	}

	@Test
	public void locationUpdatesComeInEachModeUntilRemovedAndDistancesAreInMetres() {
		// Both providers are enabled in the shadow so that either mode has a live provider to
		// listen on.
		LocationManager platform = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(platform).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		shadowOf(platform).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		final List<Location> heard = new ArrayList<Location>();
		WALocationManager manager = new WALocationManager(app);
		// In NETWORK mode only the network fix at 39.9 is heard and the GPS fix at 39.8 is
		// dropped, so one location arrives. The looper is idled first because delivery runs
		// through the main looper.
		manager.requestLocation(WALocationManager.LocationType.NETWORK, heard::add);
		shadowOf(platform).simulateLocation(at(LocationManager.NETWORK_PROVIDER, 39.9, 116.4));
		shadowOf(platform).simulateLocation(at(LocationManager.GPS_PROVIDER, 39.8, 116.4));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, heard.size());

		// Switching the same manager to GPS mode: the next GPS fix, at latitude 31.2, becomes the
		// second entry.
		manager.requestLocation(WALocationManager.LocationType.GPS, heard::add);
		shadowOf(platform).simulateLocation(at(LocationManager.GPS_PROVIDER, 31.2, 121.5));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, heard.size());
		assertEquals(31.2, heard.get(1).getLatitude(), 0);

		// After removeLocation no further fix reaches the list, so the count stays at 2.
		manager.removeLocation();
		shadowOf(platform).simulateLocation(at(LocationManager.GPS_PROVIDER, 31.3, 121.5));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, heard.size());

		// One degree of latitude along a meridian, 30 to 31 at longitude 120, gives about 111195 m
		// within 1 m. That equals 6371000 × π / 180, so getDistance returns metres on a sphere of
		// that radius.
		assertEquals(111195, WALocationManager.getDistance(30, 120, 31, 120), 1);
		// The Location overload must agree within 1 m with the coordinate overload for the two
		// fixes that were heard.
		assertEquals(WALocationManager.getDistance(39.9, 116.4, 31.2, 121.5), WALocationManager.getDistance(heard.get(0), heard.get(1)), 1);
	}

	/**
	 * Builds a geocoder result with a fixed admin area, locality, sub-locality, thoroughfare and
	 * longitude 116.2, so entries differ only in address line, feature name and latitude.
	 */
	private static Address address(String line, String feature, double latitude) {
		Address address = new Address(Locale.CHINA);
		address.setAddressLine(0, line);
		address.setFeatureName(feature);
		address.setAdminArea("北京市");
		address.setLocality("北京市");
		address.setSubLocality("海淀区");
		address.setThoroughfare("北清路");
		address.setLatitude(latitude);
		address.setLongitude(116.2);
		return address;
	}

	@Test
	public void anAddressAndNearbyPlacesComeOnTheMainThreadAndAFailureIsReported() {
		List<Address> found = new ArrayList<Address>();
		found.add(address("北京市海淀区北清路68号", "用友软件园", 40.07));
		found.add(address("北京市海淀区北清路66号", "中关村软件园", 40.06));
		final List<Object[]> answers = new ArrayList<Object[]>();
		WAAddressManager manager = new WAAddressManager(app);
		// the host's geocoder that the stand-in hands the searches to
		Geocoder geocoder = ReflectionHelpers.getField(ReflectionHelpers.getField(manager, "geocodeSearch"), "geocoder");
		// Presets the results that the geocoder lookups made in this test return.
		shadowOf(geocoder).setFromLocation(found);
		// The callback asserts that it runs on the main thread. If that assert failed, it would
		// throw before adding the answer, and the waitFor below would never see one.
		manager.requestAddress(at("gps", 40.07, 116.2), 100, (nowAt, pois, key, err) -> {
			assertTrue(Looper.myLooper() == Looper.getMainLooper());
			answers.add(new Object[] { nowAt, pois, key, err });
		}, "k1");
		waitFor(() -> answers.size() == 1);
		Poi nowAt = (Poi) answers.get(0)[0];
		// arrPois is the first result's address line. arrPoisAd concatenates admin area, locality,
		// sub-locality and thoroughfare, which gives 北京市 twice because province and city are both
		// set to it.
		assertEquals("北京市海淀区北清路68号", nowAt.arrPois);
		assertEquals("北京市北京市海淀区北清路", nowAt.arrPoisAd);
		// The nearby list keeps the geocoder's order, so index 1 is the second address with its
		// own latitude of 40.06.
		List<Poi> pois = (List<Poi>) answers.get(0)[1];
		assertEquals("中关村软件园", pois.get(1).arrPois);
		assertEquals(40.06, pois.get(1).latlngs.getLatitude(), 0);
		assertEquals("k1", answers.get(0)[2]);

		// a country-level match, with neither province nor city, is skipped and the places after it kept
		found.add(0, new Address(Locale.CHINA));
		// requestLocation takes a place name and a second string, here empty, and answers with a
		// list of places and no current point; three results with the bare one at the front yield
		// two.
		manager.requestLocation("中国", "", (places, key, err) -> answers.add(new Object[] { places, key, err }), "k2");
		waitFor(() -> answers.size() == 2);
		assertEquals(2, ((List<Poi>) answers.get(1)[0]).size());

		// two lookups that overlap: each answer carries the point it was asked for
		manager.requestAddress(at("gps", 39.9, 116.4), 100, (at, places, key, err) -> answers.add(new Object[] { at, key }), "bj");
		manager.requestAddress(at("gps", 31.2, 121.5), 100, (at, places, key, err) -> answers.add(new Object[] { at, key }), "sh");
		waitFor(() -> answers.size() == 4);
		// The two answers may come back in either order, so each is matched by its key: bj must
		// carry 39.9 and sh must carry 31.2.
		for (Object[] answer : answers.subList(2, 4)) {
			assertEquals(answer[1].equals("bj") ? 39.9 : 31.2, ((Poi) answer[0]).latlngs.getLatitude(), 0);
		}

		// An empty geocoder result is the failure case: the point comes back null, the key is
		// still returned, and the error is non-null.
		shadowOf(geocoder).setFromLocation(new ArrayList<Address>());
		manager.requestAddress(at("gps", 0, 0), 100, (at, places, key, err) -> answers.add(new Object[] { at, places, key, err }), "k3");
		waitFor(() -> answers.size() == 5);
		assertNull(answers.get(4)[0]);
		assertEquals("k3", answers.get(4)[2]);
		assertTrue(answers.get(4)[3] != null);
	}

	@Test
	public void pushInfoIsKeptInThePreferencesAndTheReplyIsJson() throws Exception {
		// READ_PHONE_STATE is granted so that reading the device id is permitted, and the shadow
		// TelephonyManager supplies 860001 as that id.
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860001");
		// Before setAppinfo, no registration is stored for any host, so the string is empty.
		assertEquals("", PushUtil.getRegestInfo(app, "127.0.0.1"));
		// Stores host, port, app info and the id m1 in the preferences; the port is read back as
		// the string "8090".
		PushUtil.setAppinfo(app, "127.0.0.1", 8090, new APPINFO("wa.android.app.task"), "m1");
		assertEquals("127.0.0.1", PushUtil.getIPPreference(app));
		assertEquals("8090", PushUtil.getPortPreference(app));
		assertEquals("wa.android.app.task", PushUtil.getAppInfoFromSP(app).getAppid());
		// Only the prefix is asserted: the id begins with the telephony device id.
		assertTrue(PushUtil.getDeviceID(app).startsWith("860001"));
		// Registration info is keyed by host. The stored host yields JSON with the app id first in
		// apps, while any other host yields an empty string.
		JSONObject regist = new JSONObject(PushUtil.getRegestInfo(app, "127.0.0.1"));
		assertEquals("wa.android.app.task", regist.getJSONArray("apps").getString(0));
		assertEquals("", PushUtil.getRegestInfo(app, "127.0.0.2"));
		// The reply JSON names this device and lists the message id m1 under receive.
		JSONObject reply = new JSONObject(PushUtil.getReplyjson(app, "m1"));
		assertEquals(PushUtil.getDeviceID(app), reply.getString("device"));
		assertEquals("m1", reply.getJSONArray("receive").getJSONObject(0).getString("msgid"));
	}

	@Test
	public void theYesNoRowShowsTheStoredStateAtARowsHeightAndAClickSwitchesIt() {
		// The stored state is the string "false", so the row must start with the off drawable.
		PreferencesUtil.writePreference(app, "push_on", "false");
		NewPushSettingOptionYN option = new NewPushSettingOptionYN(app, "push_on");
		option.setDes("接收推送");
		List<Boolean> heard = new ArrayList<Boolean>();
		option.setSettingOptionYNListener(heard::add);
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		View row = option.getView(activity);
		View checkbox = row.findViewById(R.id.setting_option_yn_checkbox);
		// getCreatedFromResId tells which drawable resource the background was loaded from.
		assertEquals(R.drawable.cell_ic_switchoff, shadowOf(checkbox.getBackground()).getCreatedFromResId());
		assertEquals("接收推送", ((TextView) row.findViewById(R.id.setting_option_yn_text)).getText().toString());
		// Measured at an exact 480 px width with unconstrained height, the row takes its own
		// height of 56 dp scaled by density, e.g. 56 px at density 1.0 or 84 px at 1.5.
		row.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
		assertEquals(Math.round(56 * app.getResources().getDisplayMetrics().density), row.getMeasuredHeight());

		// Each click flips the stored string and the drawable, and passes the new state to the
		// listener, so two clicks end at "false" after the listener has heard true and then false.
		checkbox.performClick();
		assertEquals("true", PreferencesUtil.readPreference(app, "push_on"));
		assertEquals(R.drawable.cell_ic_switchon, shadowOf(checkbox.getBackground()).getCreatedFromResId());
		checkbox.performClick();
		assertEquals("false", PreferencesUtil.readPreference(app, "push_on"));
		assertEquals(List.of(true, false), heard);
	}
}
