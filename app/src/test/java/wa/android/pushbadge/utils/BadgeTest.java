/*
 * Robolectric tests of BadgeNotificationUtil choosing a launcher badge manager and applying
 * counts. The chosen manager is kept in the static nowBadgeManager, so it is reset before and
 * after each test, which keeps one test's choice from carrying into another. HuaweiLauncher
 * records the counts that its badge manager sets.
 */
package wa.android.pushbadge.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.content.pm.PackageInfo;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import wa.android.testutil.HuaweiLauncher;

@RunWith(RobolectricTestRunner.class)
public class BadgeTest {

	@Before
	public void noManagerChosenYet() {
		BadgeNotificationUtil.nowBadgeManager = null;
	}

	@After
	public void noManagerKept() {
		BadgeNotificationUtil.nowBadgeManager = null;
	}

	@Test
	public void samsungsLauncherComesBeforeHuaweisAndMiuiNeedsItsNotification() {
		// With both HuaweiLauncher and the launcher package installed here present, the selection
		// must still pick SumsungBadgeManager.
		HuaweiLauncher.install();
		PackageInfo launcher = new PackageInfo();
		launcher.packageName = "com.sec.android.app.launcher";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(launcher);
		// MiuiV6BadgeManager returns false for a bare Notification with a count of 3.
		assertFalse(new MiuiV6BadgeManager().setBadgeCount(RuntimeEnvironment.getApplication(), new Notification(), 3));
		BadgeNotificationUtil.setBadgeCountWithoutNotification(RuntimeEnvironment.getApplication(), 3);
		assertTrue(BadgeNotificationUtil.nowBadgeManager instanceof SumsungBadgeManager);
		List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		// The count travels in the badge_count extra of the last broadcast, and nothing reaches
		// HuaweiLauncher.
		assertEquals(3, broadcasts.get(broadcasts.size() - 1).getIntExtra("badge_count", -1));
		assertTrue(HuaweiLauncher.badges.isEmpty());
	}

	@Test
	public void theFirstManagerThatTakesIsKeptAndCountsAreCappedOrCleared() {
		HuaweiLauncher.install();
		Notification notification = new Notification();
		// The first call picks HuaweiBadgeManager, and later calls reuse it. 150 is capped to 99,
		// 7 passes through, the unparsable "x" becomes 0, 120 is capped to 99, and clearBadge sets
		// 0.
		BadgeNotificationUtil.setNotificationWithBadge(RuntimeEnvironment.getApplication(), notification, "150");
		assertTrue(BadgeNotificationUtil.nowBadgeManager instanceof HuaweiBadgeManager);
		BadgeNotificationUtil.setNotificationWithBadge(RuntimeEnvironment.getApplication(), notification, "7");
		BadgeNotificationUtil.setNotificationWithBadge(RuntimeEnvironment.getApplication(), notification, "x");
		BadgeNotificationUtil.setBadgeCountWithoutNotification(RuntimeEnvironment.getApplication(), 120);
		BadgeNotificationUtil.clearBadge(RuntimeEnvironment.getApplication(), notification);
		assertEquals(List.of(99, 7, 0, 99, 0), HuaweiLauncher.badges);
	}
}
