/*
 * Starts service_monitor once the device has finished booting. The nested receiver starts this
 * service, whose onStartCommand raises service_start through the process BA, and _service_start
 * then asks for service_monitor. onCreate builds the process BA only once, runs main's
 * process-global setup and registers this class's underscore subs so later events can find them.
 * onDestroy marks the BA paused so no further events are dispatched.
 */
package binary.ray.apps.messenger.hide.online.status.in.chats;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * This service runs when booting has ended, through its receiver, and starts service_monitor.
 */
public class service_boot extends Service {
	/**
	 * Starts the service for any broadcast it receives, because the intent's action is never
	 * checked here.
	 */
	public static class service_boot_BR extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			context.startService(new android.content.Intent(context, service_boot.class));
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy; _service_start reads it, so it must be set before
     * service_start is raised.
     */
    static service_boot mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
     public static Class<?> getObject() {
		return service_boot.class;
	}
	@Override
	public void onCreate() {
        mostCurrent = this;
        // Only the first creation in a process builds the BA, so a restarted service reuses the
        // sub table already loaded; AppTest nulls this field to simulate a fresh process.
        if (processBA == null) {
			processBA = new BA(this, null, null, "binary.ray.apps.messenger.hide.online.status.in.chats", "binary.ray.apps.messenger.hide.online.status.in.chats.service_boot");
			try {
				// Any failure, including a missing main class or method, becomes a
				// RuntimeException and aborts the service's creation.
				Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
            // Must come before the raiseEvent calls, because an event whose sub is missing from
            // the table is dropped without any error.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        // Set false here and true again in onDestroy, because a paused BA ignores events that are
        // not allowed during pause.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Service (service_boot) Create **");
        processBA.raiseEvent(null, "service_create");
	}
   @Override
   public int onStartCommand(Intent intent, int flags, int startId) {
    	BA.LogInfo("** Service (service_boot) Start **");
        processBA.raiseEvent(null, "service_start");
		// If the process is killed, the system does not recreate the service; it runs again only
		// when it is next started.
		return android.app.Service.START_NOT_STICKY;
    }
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	@Override
	public void onDestroy() {
        BA.LogInfo("** Service (service_boot) Destroy **");
        processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public binary.ray.apps.messenger.hide.online.status.in.chats.main _main = null;
public binary.ray.apps.messenger.hide.online.status.in.chats.service_monitor _service_monitor = null;
public binary.ray.apps.messenger.hide.online.status.in.chats.functions _functions = null;
public static String  _process_globals() throws Exception{
return "";
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_start() throws Exception{
// Runs from onStartCommand after onCreate has set mostCurrent, and ServicesTest checks that it
// leads to a start request for service_monitor.
anywheresoftware.b4a.keywords.Common.StartService(processBA,(Object)(mostCurrent._service_monitor.getObject()));
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
}
