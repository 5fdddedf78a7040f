/*
 * Base of the app's Robolectric tests, giving each test a fresh process state and shared helpers.
 * The helpers launch main, run the main looper, read the configuration table, and fake mobile data
 * and the foreground process that the app's code reads.
 */
package binary.ray.apps.messenger.hide.online.status.in.chats;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.os.Looper;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.inappbilling3.BillingManager3;

/** What the tests share: each starts as a new process does, and Robolectric plays Android's part. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
	/**
	 * Matches the package name that the app passes to its BAs and puts in its store links.
	 */
	static final String PACKAGE = "binary.ray.apps.messenger.hide.online.status.in.chats";

	/** Robolectric keeps the app's classes from test to test, so their process state starts again here. */
	@Before
	public void newProcess() {
		main.isFirst = true;
		// Cleared so that main treats the next launch as the first in the process and sets up its
		// globals again.
		ReflectionHelpers.setStaticField(main.class, "processGlobalsRun", false);
		// Nulling both process BAs makes the next service onCreate build a new BA and reload its
		// subs.
		service_monitor.processBA = null;
		service_boot.processBA = null;
		BillingManager3.clearOwnedProductsForTest();
		// Dropped so that a dialog left over from the last test is not dismissed or reported in
		// this one.
		Msgbox.visible = null;
		// Off by default, because main refuses to start the monitor while mobile data is on.
		mobileData(false);
	}

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static ActivityController<main> launch() {
		// setup drives create, start and resume; the 100 ms idle then runs work that those steps
		// posted.
		ActivityController<main> c = Robolectric.buildActivity(main.class).setup();
		idle(100);
		return c;
	}

	static String conf(String column) {
		// The column name is pasted into the SQL, so it must be a plain column name of the
		// single-row configuration table.
		return main._database.ExecQuerySingleResult("SELECT " + column + " FROM configuration");
	}

	/** The data state of the default data subscription, where ConnectivityManager reads it. */
	static void mobileData(boolean on) {
		TelephonyManager tm = app().getSystemService(TelephonyManager.class);
		// Registering the same manager for the default data subscription makes per-subscription
		// lookups see the state set below.
		shadowOf(tm).setTelephonyManagerForSubscriptionId(SubscriptionManager.getDefaultDataSubscriptionId(), tm);
		shadowOf(tm).setDataEnabled(on);
	}

	static void inFront(String processName) {
		ActivityManager.RunningAppProcessInfo p = new ActivityManager.RunningAppProcessInfo();
		p.processName = processName;
		// Replaces the whole process list with a single entry, which _getforegroundpackage reads
		// on current releases.
		shadowOf((ActivityManager) app().getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(p));
	}
}
