/*
 * Drives main through Robolectric as a user would, checking the first-run configuration row, view
 * placement, the service buttons, sharing, rating, the ad-removal purchase, the back key and the
 * toast setting. Results are read from the configuration table, toasts, dialogs and the intents
 * that the activity started.
 */
package binary.ray.apps.messenger.hide.online.status.in.chats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import anywheresoftware.b4a.inappbilling3.BillingManager3;

public class MainTest extends AppTest {
	@Test
	public void open_createsConfigurationAndPlacesViews() {
		main m = launch().get();
		// The first launch creates exactly one configuration row, with ads enabled.
		assertEquals("1", main._database.ExecQuerySingleResult("SELECT COUNT(*) FROM configuration"));
		assertEquals("1", conf("conf_free"));
		View rate = m._label_rate.getObject(), logo = m._label_logo.getObject();
		// The rate label mirrors the logo: its left edge is the title width minus the logo's right
		// edge, so with a width of 320, a logo left of 10 and a logo width of 40, it sits at 270.
		assertEquals(m._panel_title.getObject().getWidth() - logo.getLeft() - logo.getWidth(), rate.getLeft());
		View banner = m._panel_adview.getObject();
		// The banner panel is 50 px tall and rests on the bottom of the layout.
		assertEquals(50, banner.getHeight());
		assertEquals(m.layout.getHeight(), banner.getBottom());
		assertEquals(m._label_serviceon.getObject().getRight() + 10, m._label_serviceoff.getObject().getLeft());
		assertTrue(m._label_description2.getHeight() > 50);
	}

	@Test
	public void startService_asksForMonitor_unlessMobileDataIsOn() {
		main m = launch().get();
		m._label_serviceon.getObject().performClick();
		// With mobile data off, the click shows a toast and requests service_monitor.
		assertEquals("Loading service", ShadowToast.getTextOfLatestToast());
		assertEquals(service_monitor.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
		mobileData(true);
		m._label_serviceon.getObject().performClick();
		assertEquals("Alert !!!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		// With mobile data on, the click shows an alert instead, with no second toast and no
		// service start.
		assertEquals(1, ShadowToast.shownToastCount());
		assertNull(shadowOf(app()).getNextStartedService());
	}

	@Test
	public void stopService_stopsOnlyARunningMonitor() {
		main m = launch().get();
		m._label_serviceoff.getObject().performClick();
		// With no monitor running, the stop click does nothing visible.
		assertEquals(0, ShadowToast.shownToastCount());
		// Robolectric only records start requests, so the monitor has to be built here to be
		// running.
		Robolectric.buildService(service_monitor.class).create().startCommand(0, 0);
		m._label_serviceoff.getObject().performClick();
		assertEquals("Closing service", ShadowToast.getTextOfLatestToast());
		assertEquals(service_monitor.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void share_startsChooserWithLabelAndStoreLink() {
		main m = launch().get();
		m._label_share.getObject().performClick();
		Intent chooser = shadowOf(m).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
		// The shared text holds the app's quoted title and ends with the store link.
		assertTrue(text, text.contains("'Hide Online in WhatsApp'") && text.endsWith("details?id=" + PACKAGE));
	}

	@Test
	public void rate_onAndroid4_opensStore_andAsksOnResume() throws Exception {
		ReflectionHelpers.setStaticField(Build.VERSION.class, "RELEASE", "4.4.2");
		ActivityController<main> c = launch();
		main m = c.get();
		m._label_rate.getObject().performClick();
		// On Android 4 the rate click opens the store page directly.
		assertEquals("market://details?id=" + PACKAGE, shadowOf(m).getNextStartedActivity().getDataString());
		resumeAndAnswerRateDialog(c, DialogInterface.BUTTON_NEGATIVE);
		// Declining stores today's date as the new rate date and keeps conf_rate at 0.
		assertEquals(functions._getcurrentdate(main.processBA), conf("conf_ratedate"));
		assertEquals("0", conf("conf_rate"));
		resumeAndAnswerRateDialog(c, DialogInterface.BUTTON_POSITIVE);
		// Accepting sets conf_rate to 1 and opens the store page again.
		assertEquals("1", conf("conf_rate"));
		assertEquals("market://details?id=" + PACKAGE, shadowOf(m).getNextStartedActivity().getDataString());
	}

	/** The dialog comes after a wait: each pass through the queue moves the clock on until it shows, then presses the button. */
	private static void resumeAndAnswerRateDialog(ActivityController<main> c, int button) {
		// Puts the last rate date far back so that the rate dialog is due on the next resume.
		main._database.ExecNonQuery("UPDATE configuration SET conf_ratedate = '2000-01-01'");
		// The poller is posted while paused, so it is queued before the resume that leads to the
		// dialog.
		c.pause();
		Handler h = Handler.createAsync(Looper.getMainLooper()); // asynchronous, as the dialog's drawing is
		h.post(new Runnable() {
			public void run() {
				AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
				if (d != null && d.isShowing() && "Rate this app !!!".equals(shadowOf(d).getTitle())) {
					d.getButton(button).performClick();
				} else {
					// Each pass moves the clock 100 ms so that the delayed dialog can become due.
					ShadowSystemClock.advanceBy(Duration.ofMillis(100));
					h.post(this);
				}
			}
		});
		c.resume();
		idle(0);
	}

	@Test
	public void noAds_isRefusedUnlessOwned() {
		main m = launch().get();
		m._label_gift.getObject().performClick();
		// Without an owned product, the click changes nothing and the banner stays.
		assertEquals("1", conf("conf_free"));
		assertEquals(View.VISIBLE, m._bannerad.getObject().getVisibility());
		BillingManager3.recordOwnedProductForTest("noads");
		m._label_gift.getObject().performClick();
		// Once the product is owned, ads are switched off in the configuration and the banner is
		// hidden.
		assertEquals("0", conf("conf_free"));
		assertEquals(View.GONE, m._bannerad.getObject().getVisibility());
		assertEquals("Thanks for your purchase", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		newProcess();
		// After a new process, the stored setting keeps the ad panel at zero height.
		assertEquals(0, launch().get()._panel_adview.getHeight());
	}

	@Test
	public void activateCardAndBackKey_showNoInterstitial_andBackCloses() {
		main m = launch().get();
		m._panel_activate.getObject().performClick();
		// The card opens no dialog and no activity.
		assertNull(ShadowAlertDialog.getLatestDialog());
		assertNull(shadowOf(m).getNextStartedActivity());
		m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(10);
		// Back finishes the activity after a short idle, with no interstitial shown first.
		assertTrue(m.isFinishing());
	}

	@Test
	public void toastSetting_isStored_silencesTheMonitor_andStays() {
		main m = launch().get();
		m._checkbox_toastmessage.getObject().performClick();
		// Unchecking the box stores 0.
		assertEquals("0", conf("conf_toastmessage"));
		ServiceController<service_monitor> monitor = Robolectric.buildService(service_monitor.class).create().startCommand(0, 0);
		inFront("com.whatsapp");
		idle(300);
		// The monitor still turns Wi-Fi off for the watched app but shows no toast.
		assertFalse(app().getSystemService(android.net.wifi.WifiManager.class).isWifiEnabled());
		assertEquals(0, ShadowToast.shownToastCount());
		monitor.destroy();
		newProcess();
		main again = launch().get();
		assertFalse(again._checkbox_toastmessage.getChecked());
		// After a new process the unchecked toast box is restored, and the notification box keeps
		// its default checked state.
		assertTrue(again._checkbox_notification.getChecked());
	}

	@Test
	public void toolPanel_opensItsStorePage() {
		main m = launch().get();
		m._panel_tool.getObject().performClick();
		// The tool panel opens the store page of the watched app's package.
		assertEquals("market://details?id=com.whatsapp", shadowOf(m).getNextStartedActivity().getDataString());
	}
}
