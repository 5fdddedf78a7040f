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

	private void set(boolean on, int flag, boolean isDefault) {
		if (isDefault)
			defaults = on ? defaults | flag : defaults & ~flag;
		else
			flags = on ? flags | flag : flags & ~flag;
	}

	public void setVibrate(boolean on) {
		set(on, Notification.DEFAULT_VIBRATE, true);
	}

	public void setSound(boolean on) {
		set(on, Notification.DEFAULT_SOUND, true);
	}

	public void setLight(boolean on) {
		set(on, Notification.DEFAULT_LIGHTS, true);
	}

	public void setInsistent(boolean on) {
		set(on, Notification.FLAG_INSISTENT, false);
	}

	public void setAutoCancel(boolean on) {
		set(on, Notification.FLAG_AUTO_CANCEL, false);
	}

	public void setOnGoingEvent(boolean on) {
		set(on, Notification.FLAG_ONGOING_EVENT, false);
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
