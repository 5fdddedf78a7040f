// Replacement for the runtime's Common keywords, written from the modules' calls: units, events' sender,
// services and activities, toasts and dialogs, bitmaps, logs and the message loop.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	/**
	 * Density starts at 1 here and is never read from the display, unlike B4A, where it is the
	 * device's own scale.
	 */
	public static float Density = 1;
	public static final B4AApplication Application = new B4AApplication();
	public static final File File = new File();

	public static int DipToCurrent(int dip) {
		return (int) (dip * Density);
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getWidth() * percent / 100);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getHeight() * percent / 100);
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	/** The object whose event is running. */
	public static Object Sender(BA ba) {
		return ba.sharedProcessBA.sender;
	}

	/** True while the component has no process BA yet or is paused. */
	public static boolean IsPaused(BA ba, Object component) throws Exception {
		BA processBA = (BA) ((Class<?>) component).getField("processBA").get(null);
		return processBA == null || processBA.sharedProcessBA.isActivityPaused;
	}

	public static void StartService(BA ba, Object service) {
		ba.context.startService(new Intent(ba.context, (Class<?>) service));
	}

	public static void StopService(BA ba, Object service) {
		ba.context.stopService(new Intent(ba.context, (Class<?>) service));
	}

	/**
	 * Only an Intent is accepted here, so passing an activity module or its name fails the cast.
	 * B4A's StartActivity also accepts those.
	 */
	public static void StartActivity(BA ba, Object intent) {
		Intent i = (Intent) intent;
		if (!(ba.context instanceof Activity))
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ba.context.startActivity(i);
	}

	public static void ToastMessageShow(String message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/**
	 * This returns as soon as the dialog is shown, unlike B4A's Msgbox, which waits modally until
	 * the dialog is closed.
	 */
	public static void Msgbox(String message, String title, BA ba) {
		Msgbox.visible = new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
	}

	/** Shows a dialog with the buttons whose texts are not empty and waits, handling messages, until one is chosen. */
	public static int Msgbox2(String message, String title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		final int[] result = {0};
		DialogInterface.OnClickListener click = (d, which) -> result[0] = which;
		AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message);
		if (positive.length() > 0)
			b.setPositiveButton(positive, click);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, click);
		if (negative.length() > 0)
			b.setNegativeButton(negative, click);
		if (icon != null)
			b.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
		b.setOnDismissListener(d -> {
			if (result[0] == 0)
				result[0] = DialogResponse.CANCEL;
		});
		Msgbox.visible = b.show();
		while (result[0] == 0)
			DoEvents();
		return result[0];
	}

	public static AbsObjectWrapper<Bitmap> LoadBitmap(String dir, String file) throws Exception {
		return LoadBitmapSample(dir, file, 0, 0);
	}

	/** Decodes the file, halving it while it stays at least the given width and height. */
	public static AbsObjectWrapper<Bitmap> LoadBitmapSample(String dir, String file, int width, int height) throws Exception {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		try (InputStream in = File.OpenInput(dir, file)) {
			BitmapFactory.decodeStream(in, null, o);
		}
		int sample = 1;
		while (o.outWidth / (sample * 2) >= width && o.outHeight / (sample * 2) >= height && width > 0)
			sample *= 2;
		o.inJustDecodeBounds = false;
		o.inSampleSize = sample;
		try (InputStream in = File.OpenInput(dir, file)) {
			return AbsObjectWrapper.ConvertToWrapper(new AbsObjectWrapper<Bitmap>(), BitmapFactory.decodeStream(in, null, o));
		}
	}

	public static void Log(String message) {
		Log.i("B4A", message);
	}

	/**
	 * The colour is ignored here, unlike B4A, which shows the message in that colour in the IDE's
	 * log.
	 */
	public static void LogColor(String message, int color) {
		Log.i("B4A", message);
	}

	/** Handles the messages that wait in this thread's queue, due by now, as Looper would, and returns. */
	public static void DoEvents() {
		try {
			MessageQueue queue = Looper.myQueue();
			Field head = MessageQueue.class.getDeclaredField("mMessages"), link = Message.class.getDeclaredField("next");
			Method next = MessageQueue.class.getDeclaredMethod("next");
			head.setAccessible(true);
			link.setAccessible(true);
			next.setAccessible(true);
			long now = SystemClock.uptimeMillis();
			while (true) {
				Message m = (Message) head.get(queue);
				if (m != null && m.getTarget() == null) { // a sync barrier lets only asynchronous messages pass
					do
						m = (Message) link.get(m);
					while (m != null && !m.isAsynchronous());
				}
				if (m == null || m.getWhen() > now)
					return;
				m = (Message) next.invoke(queue);
				m.getTarget().dispatchMessage(m);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		return new LayoutValues(ba.context.getResources().getDisplayMetrics());
	}

	public static class LayoutValues {
		private final DisplayMetrics metrics;

		LayoutValues(DisplayMetrics metrics) {
			this.metrics = metrics;
		}

		/** The screen's diagonal in inches. */
		public double getApproximateScreenSize() {
			return Math.hypot(metrics.widthPixels, metrics.heightPixels) / (160 * metrics.density);
		}
	}
}
