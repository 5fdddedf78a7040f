/*
 * Runs service_monitor and service_boot under Robolectric and checks what the monitor does as the
 * foreground process changes. It checks the ongoing notification, Wi-Fi switched off for the
 * watched app, the delayed switch back on after leaving it, cleanup on destroy, survival of a
 * failing timer tick, and the boot chain into the monitor.
 */
package binary.ray.apps.messenger.hide.online.status.in.chats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class ServicesTest extends AppTest {
	@Test
	public void monitor_switchesWifiAroundTheWatchedApp() {
		WifiManager wifi = app().getSystemService(WifiManager.class);
		wifi.setWifiEnabled(true);
		NotificationManager nm = app().getSystemService(NotificationManager.class);
		ServiceController<service_monitor> s = Robolectric.buildService(service_monitor.class).create().startCommand(0, 0);
		// The monitor posts its notification with id 1 as soon as it starts.
		Notification n = shadowOf(nm).getNotification(1);
		assertEquals("Hide Online in WhatsApp", n.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Enabled service...", n.extras.getString(Notification.EXTRA_TEXT));
		assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);

		inFront("com.whatsapp");
		idle(200);
		assertFalse(wifi.isWifiEnabled());
		assertEquals("Disabled connections", ShadowToast.getTextOfLatestToast());
		inFront(PACKAGE);
		idle(200);
		// Leaving the watched app does not turn Wi-Fi back on at once; it announces a delay.
		assertEquals("Connections are enabled in 10 seconds", ShadowToast.getTextOfLatestToast());
		int toasts = ShadowToast.shownToastCount();
		idle(11000);
		// After 11 s no new toast has been shown and Wi-Fi is still off.
		assertEquals(toasts, ShadowToast.shownToastCount());
		assertFalse(wifi.isWifiEnabled());
		idle(1200);
		// By 12.2 s Wi-Fi is back on, so the switch happens between those two times.
		assertTrue(wifi.isWifiEnabled());
		assertEquals("Enabled connections", ShadowToast.getTextOfLatestToast());

		inFront("com.whatsapp");
		idle(200);
		// Destroying while the watched app is in front still removes the notification and restores
		// Wi-Fi.
		s.destroy();
		assertNull(shadowOf(nm).getNotification(1));
		assertTrue(wifi.isWifiEnabled());
		// Zero means nothing is left scheduled on the main looper, so the timer has stopped.
		assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
	}

	@Test
	public void monitor_logsAFailingTick_andGoesOnPolling() {
		WifiManager wifi = app().getSystemService(WifiManager.class);
		wifi.setWifiEnabled(true);
		Robolectric.buildService(service_monitor.class).create().startCommand(0, 0);
		// An empty process list makes the next tick fail.
		shadowOf(app().getSystemService(ActivityManager.class)).setProcesses(Collections.emptyList());
		idle(200);
		// The failure is logged under the B4A tag, and the next check shows that polling
		// continued.
		assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.equals("Error in timer code")));
		inFront("com.whatsapp");
		idle(200);
		assertFalse(wifi.isWifiEnabled());
	}

	@Test
	public void bootCompleted_startsTheMonitor() {
		app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// Runs the delivery of the broadcast to the receiver.
		idle(0);
		Intent boot = shadowOf(app()).getNextStartedService();
		assertEquals(service_boot.class.getName(), boot.getComponent().getClassName());
		// The recorded start request is only an intent, so the service is built from it here to
		// run its start.
		Robolectric.buildService(service_boot.class, boot).create().startCommand(0, 0);
		assertEquals(service_monitor.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
	}
}
