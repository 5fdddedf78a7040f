/*
 * Calls the functions module directly with a BA built as service_monitor's, checking each helper
 * against Robolectric's shadows. The tests cover Wi-Fi and mobile-data state, shell commands,
 * device version and screen size, the foreground app, icons, notifications, store links, SQLite
 * column helpers, sound playback and label sizing.
 */
package binary.ray.apps.messenger.hide.online.status.in.chats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.graphics.Color;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Build;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.sql.SQL;

/** functions called as main and service_monitor call it, with their process's BA. */
public class FunctionsTest extends AppTest {
	/**
	 * Has no process BA, so it gets its own shared state and an empty sub table, and it is never
	 * paused.
	 */
	private final BA ba = new BA(app(), null, null, PACKAGE, PACKAGE + ".service_monitor");

	@Test
	public void connectivity() throws Exception {
		functions._setwifienabled(ba, false);
		assertFalse(functions._iswifienabled(ba));
		functions._setwifienabled(ba, true);
		assertTrue(functions._iswifienabled(ba));
		mobileData(true);
		assertTrue(functions._ismobiledataenabled(ba));
		mobileData(false);
		assertFalse(functions._ismobiledataenabled(ba));
		// The helper writes the command and a runner script into the cache folder and returns the
		// exit code as text; any number is accepted because su is not present under Robolectric.
		String exitCode = functions._setdataenabledviashell(ba, false);
		String cache = app().getCacheDir().toString();
		assertEquals("svc data disable", Files.readString(Paths.get(cache, "command")));
		assertEquals("su < " + cache + "/command", Files.readString(Paths.get(cache, "runner")));
		assertTrue(exitCode, exitCode.matches("\\d+"));
	}

	@Test
	public void device() throws Exception {
		// 35 is the SDK level these tests run on.
		assertEquals(35, functions._getsdkversion(ba));
		// RELEASE is changed by reflection; the major version is the part before the first dot, so
		// "4.4.2" gives 4 and "12" gives 12.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "RELEASE", "4.4.2");
		assertEquals("4.4.2", functions._getandroidrelease(ba));
		assertEquals(4, functions._getandroidmajorversion(ba));
		ReflectionHelpers.setStaticField(Build.VERSION.class, "RELEASE", "12");
		assertEquals(12, functions._getandroidmajorversion(ba));
		RuntimeEnvironment.setQualifiers("w320dp-h470dp-mdpi");
		// At 320 by 470 dp the diagonal is about 568.6 dp, which is 3.55 inches at 160 dp per
		// inch, so the screen is not large; 1280 by 800 dp gives about 9.43 inches, which is
		// large.
		assertEquals(Math.hypot(320, 470) / 160, functions._getscreensize(ba), 0.01);
		assertFalse(functions._islargescreen(ba));
		RuntimeEnvironment.setQualifiers("w1280dp-h800dp-xhdpi");
		assertTrue(functions._islargescreen(ba));
	}

	@Test
	public void foregroundPackage_fromProcessesOrTopTask() throws Exception {
		inFront("com.whatsapp");
		assertEquals("com.whatsapp", functions._getforegroundpackage(ba));
		// The process list still names com.whatsapp, but on 4.4.2 the answer comes from the top
		// task instead, so the release decides which source is used.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "RELEASE", "4.4.2");
		ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
		top.topActivity = new ComponentName("com.example.top", "com.example.top.Main");
		shadowOf(app().getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(top));
		assertEquals("com.example.top", functions._getforegroundpackage(ba));
	}

	@Test
	public void appIcon_ofOwnPackage_andNoneForMissingOne() throws Exception {
		assertTrue(functions._getappicon(ba, PACKAGE).getObject() instanceof BitmapDrawable);
		assertFalse(functions._getappicon(ba, "com.example.missing").IsInitialized());
		// An adaptive icon also comes back uninitialized, so callers must check IsInitialized for
		// installed packages too.
		shadowOf(app().getPackageManager()).setUnbadgedApplicationIcon(PACKAGE, new AdaptiveIconDrawable(new ColorDrawable(Color.GREEN), new ColorDrawable(Color.WHITE)));
		assertFalse(functions._getappicon(ba, PACKAGE).IsInitialized());
	}

	@Test
	public void notificationAndStorePages() throws Exception {
		NotificationManager nm = app().getSystemService(NotificationManager.class);
		// The small icon is named by its drawable resource ("enabled"), and the target module
		// decides which activity the content intent opens.
		functions._shownotification(ba, 1, "Title", "Text", "", main.getObject(), "enabled", false, false, false, true, false, true);
		Notification n = shadowOf(nm).getNotification(1);
		assertEquals("Text", n.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(app().getResources().getIdentifier("enabled", "drawable", PACKAGE), n.getSmallIcon().getResId());
		// Only these two flags are masked out, so any other flags the helper sets do not affect
		// the check.
		assertEquals(Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL, n.flags & (Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL));
		assertEquals(main.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
		// A new wrapper can cancel it, because only the notification id is needed.
		new anywheresoftware.b4a.objects.NotificationWrapper().Cancel(1);
		assertEquals(0, shadowOf(nm).size());
		functions._openmarketpage(ba);
		assertEquals("market://details?id=" + PACKAGE, shadowOf(app()).getNextStartedActivity().getDataString());
		functions._openmarketsearch(ba);
		// The search is by publisher, quoted inside the query.
		assertEquals("market://search?q=pub:\"Sample Studio\"", shadowOf(app()).getNextStartedActivity().getDataString());
	}

	@Test
	public void columnHelpers() throws Exception {
		SQL sql = new SQL();
		sql.Initialize(app().getFilesDir().toString(), "test.db", true);
		sql.ExecNonQuery("CREATE TABLE t (id INTEGER)");
		functions._addcolumnifmissing(ba, sql, "t", "note", "TEXT", "it's");
		// The second call finds the column already there and adds nothing; the apostrophe in the
		// default shows that the value is quoted intact.
		functions._addcolumnifmissing(ba, sql, "t", "note", "TEXT", "it's");
		// Upper-case "NOTE" still matches, so the lookup ignores case.
		assertTrue(functions._columnexists(ba, sql, "t", "NOTE"));
		assertFalse(functions._columnexists(ba, sql, "t", "other"));
		sql.ExecNonQuery("INSERT INTO t (id) VALUES (1)");
		// A row inserted after the column was added takes the default value.
		assertEquals("it's", sql.ExecQuerySingleResult("SELECT note FROM t"));
	}

	@Test
	public void playSound_releasesThePlayerWhenDone() throws Exception {
		// Every source reports a 100 ms duration, so playback completes within the 200 ms idle
		// below; the listener captures the player that the helper creates internally.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		MediaPlayer[] created = new MediaPlayer[1];
		ShadowMediaPlayer.setCreateListener((player, shadow) -> created[0] = player);
		functions._playsound(ba, "rate.png");
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(created[0]).getState());
		idle(200);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(created[0]).getState());
	}

	@Test
	public void fitLabelHeight_fitsTheWrappedText() throws Exception {
		PanelWrapper panel = new PanelWrapper();
		panel.Initialize(ba, "");
		LabelWrapper label = new LabelWrapper();
		label.Initialize(ba, "");
		// The label is 100 px wide, so the longer text must wrap.
		panel.AddView(label.getObject(), 0, 0, 100, 10);
		label.setText("one");
		int oneLine = functions._fitlabelheight(ba, label);
		label.setText("one two three four five six seven eight nine ten");
		int height = functions._fitlabelheight(ba, label);
		assertEquals(height, label.getHeight());
		// Ten words in 100 px need at least three lines, and the helper both returns the height
		// and applies it to the label.
		assertTrue(height >= 3 * oneLine);
	}
}
