// Replacement for the runtime's NotificationWrapper: a status bar notification whose tap opens an activity.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;

public class NotificationWrapper {
	private static final String CHANNEL = "default";
	private Notification.Builder builder;
	private int defaults, flags;

	public void Initialize() {
		manager().createNotificationChannel(new NotificationChannel(CHANNEL, B4AApplication.getLabelName(), NotificationManager.IMPORTANCE_DEFAULT));
		builder = new Notification.Builder(BA.applicationContext, CHANNEL);
	}

	private static NotificationManager manager() {
		return (NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/** The icon is a drawable resource of the app, given by name. */
	public void setIcon(String name) {
		builder.setSmallIcon(BA.applicationContext.getResources().getIdentifier(name, "drawable", BA.applicationContext.getPackageName()));
	}

	private static int with(int bits, int bit, boolean on) {
		return on ? bits | bit : bits & ~bit;
	}

	public void setVibrate(boolean on) {
		defaults = with(defaults, Notification.DEFAULT_VIBRATE, on);
	}

	public void setSound(boolean on) {
		defaults = with(defaults, Notification.DEFAULT_SOUND, on);
	}

	public void setLight(boolean on) {
		defaults = with(defaults, Notification.DEFAULT_LIGHTS, on);
	}

	public void setInsistent(boolean on) {
		flags = with(flags, Notification.FLAG_INSISTENT, on);
	}

	public void setAutoCancel(boolean on) {
		flags = with(flags, Notification.FLAG_AUTO_CANCEL, on);
	}

	public void setOnGoingEvent(boolean on) {
		flags = with(flags, Notification.FLAG_ONGOING_EVENT, on);
	}

	/** Title, text and the activity that a tap opens; the tag travels as the intent's "Notification_Tag" extra. */
	public void SetInfo2(BA ba, String title, String body, String tag, Object activity) {
		Intent i = new Intent(ba.context, (Class<?>) activity).putExtra("Notification_Tag", tag);
		builder.setContentTitle(title).setContentText(body)
				.setContentIntent(PendingIntent.getActivity(ba.context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
	}

	public void Notify(int id) {
		Notification n = builder.setDefaults(defaults).build();
		n.flags |= flags;
		manager().notify(id, n);
	}

	public void Cancel(int id) {
		manager().cancel(id);
	}
}
