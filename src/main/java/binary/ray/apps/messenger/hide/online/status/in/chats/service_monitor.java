/*
 * Runs as an Android service that polls, every 200 ms, which app is in the foreground. While that
 * app is com.whatsapp, it turns off Wi-Fi, and on Android 4 and older also mobile data. It turns
 * them back on 12 seconds after the app was last seen. The static fields carry this state between
 * ticks: whether connections were turned off, the time to restore them, and whether the waiting
 * toast is still owed. Android lifecycle calls are turned into service_create, service_start and
 * service_destroy events through processBA. The broadcast receiver only starts the service, and
 * start-up enables the timer.
 */
package binary.ray.apps.messenger.hide.online.status.in.chats;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ServiceHelper;

public class service_monitor extends Service {
	/**
	 * Starts the service for any broadcast it receives. The original intent is wrapped under
	 * "b4a_internal_intent" so handleStart can unwrap it for service_start.
	 */
	public static class service_monitor_BR extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			android.content.Intent in = new android.content.Intent(context, service_monitor.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			context.startService(in);
		}

	}
    /**
     * Points to the live service between onCreate and onDestroy, and is null otherwise.
     */
    static service_monitor mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
     public static Class<?> getObject() {
		return service_monitor.class;
	}
	@Override
	public void onCreate() {
        mostCurrent = this;
        // processBA and the loaded subs last for the whole process. Only the first creation builds
        // them, and a recreated service reuses them.
        if (processBA == null) {
			processBA = new BA(this, null, null, "binary.ray.apps.messenger.hide.online.status.in.chats", "binary.ray.apps.messenger.hide.online.status.in.chats.service_monitor");
			try {
				// Runs main's initializeProcessGlobals by reflection before any event is raised.
				// Any failure aborts creation with a RuntimeException.
				Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        // A fresh ServiceHelper is made for each service instance, even when processBA is reused.
        _service = new ServiceHelper(this);
        processBA.service = this;
        processBA.setActivityPaused(false);
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "binary.ray.apps.messenger.hide.online.status.in.chats.service_monitor", processBA, _service);
		}
        BA.LogInfo("** Service (service_monitor) Create **");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
	}
		

	@Override
	public void onStart(Intent intent, int startId) {
		handleStart(intent);
	}
   @Override
   public int onStartCommand(Intent intent, int flags, int startId) {
	   handleStart(intent);
       processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_STICKY lets the system restart the killed service with a null intent. In that case
		// the wrapper passed to service_start stays uninitialized.
		return android.app.Service.START_STICKY;
    }
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (service_monitor) Start **");
    	
        // The event sub is found by its lower-case name. The shown _service_start takes one
        // parameter, so it receives the wrapper.
        java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
        if (startEvent != null) {
        	if (startEvent.getParameterTypes().length > 0) {
        		anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
        		if (intent != null) {
        			if (intent.hasExtra("b4a_internal_intent"))
        				iw.setObject((android.content.Intent) intent.getParcelableExtra("b4a_internal_intent"));
        			else
            			iw.setObject(intent);
        		}
        		processBA.raiseEvent(null, "service_start", iw);
        	}
            else {
            	processBA.raiseEvent(null, "service_start");
            }
        }
    }
    
	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported; the service is only started.
		return null;
	}


	@Override
	public void onDestroy() {
        BA.LogInfo("** Service (service_monitor) Destroy **");
        processBA.raiseEvent(null, "service_destroy");
        // The service references are cleared only after service_destroy runs, so that sub can
        // still use them.
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * These switch the persistent notification and the toasts on or off, and _process_globals sets
 * both to true.
 */
public static boolean _notifyenabled = false;
public static boolean _toastenabled = false;
/**
 * _connectionsdisabled is true while a restore is owed. _reenabletime is the DateTime.getNow()
 * value in milliseconds after which the restore may happen.
 */
public static boolean _connectionsdisabled = false;
public static boolean _warningpending = false;
public static long _reenabletime = 0L;
public static anywheresoftware.b4a.objects.AnalyticsTracker _analyticstracker = null;
public static anywheresoftware.b4a.objects.Timer _monitortimer = null;
public static anywheresoftware.b4a.phone.Phone.PhoneWakeState _wakestate = null;
public binary.ray.apps.messenger.hide.online.status.in.chats.main _main = null;
public binary.ray.apps.messenger.hide.online.status.in.chats.functions _functions = null;
public binary.ray.apps.messenger.hide.online.status.in.chats.service_boot _service_boot = null;
public static String  _process_globals() throws Exception{
_notifyenabled = anywheresoftware.b4a.keywords.Common.True;
_toastenabled = anywheresoftware.b4a.keywords.Common.True;
_connectionsdisabled = false;
_warningpending = false;
_reenabletime = (long) (0);
_analyticstracker = new anywheresoftware.b4a.objects.AnalyticsTracker();
_monitortimer = new anywheresoftware.b4a.objects.Timer();
_wakestate = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
return "";
}
public static String  _service_create() throws Exception{
// The partial wake lock keeps the CPU running, so ticks continue with the screen off. It is
// released in _service_destroy.
_wakestate.PartialLock(processBA);
// GINGERBREAD_MR1 is API level 10, so analytics runs only on that level and above.
if (mostCurrent._functions._getsdkversion(processBA)>=android.os.Build.VERSION_CODES.GINGERBREAD_MR1) { 
if (anywheresoftware.b4a.keywords.Common.Not(_analyticstracker.IsInitialized())) { 
_analyticstracker.Initialize(processBA);
 };
_analyticstracker.SendScreenView("Service");
 };
// polls the foreground app every 200 ms
_monitortimer.Initialize(processBA,"Timer1",(long) (200));
if (_notifyenabled) { 
// Notification id 1 is ongoing and opens main when tapped. _service_destroy cancels it by the same
// id.
mostCurrent._functions._shownotification(processBA,(int) (1),"Hide Online in WhatsApp","Enabled service...","",(Object)(mostCurrent._main.getObject()),"enabled",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _service_destroy() throws Exception{
anywheresoftware.b4a.objects.NotificationWrapper _notification1 = null;
// The timer stops first so no tick can run while connections are being restored.
_monitortimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// connections that the service turned off come back when it stops
if (_connectionsdisabled) { 
mostCurrent._functions._setwifienabled(processBA,anywheresoftware.b4a.keywords.Common.True);
// Mobile data is touched only on major version 4 or lower, the same condition the tick uses.
if (mostCurrent._functions._getandroidmajorversion(processBA)<=4) { 
mostCurrent._functions._setmobiledataenabled(processBA,anywheresoftware.b4a.keywords.Common.True);};
_connectionsdisabled = anywheresoftware.b4a.keywords.Common.False;};
_wakestate.ReleasePartialLock();
_notification1 = new anywheresoftware.b4a.objects.NotificationWrapper();
_notification1.Initialize();
_notification1.Cancel((int) (1));
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Each start command only re-enables the timer. The timer was set up in _service_create, which
// runs first.
_monitortimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _timer1_tick() throws Exception{
// The timer is off while the tick runs, so a slow tick cannot overlap the next one. It is
// re-enabled at the end of the tick, even after a caught exception.
_monitortimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.DoEvents();
try { if (mostCurrent._functions._getforegroundpackage(processBA).toUpperCase().equals("COM.WHATSAPP")) { 
// connections come back 12 seconds after WhatsApp leaves the foreground
_reenabletime = (long) (DateTime.getNow()+1000*12);
// Only a connection that is currently on is switched off, and the toast shows only when at least
// one was on.
if (mostCurrent._functions._iswifienabled(processBA) || (mostCurrent._functions._getandroidmajorversion(processBA)<=4 && mostCurrent._functions._ismobiledataenabled(processBA))) { 
if (mostCurrent._functions._iswifienabled(processBA)) { 
mostCurrent._functions._setwifienabled(processBA,anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._functions._getandroidmajorversion(processBA)<=4) { 
if (mostCurrent._functions._ismobiledataenabled(processBA)) { 
mostCurrent._functions._setmobiledataenabled(processBA,anywheresoftware.b4a.keywords.Common.False);};};
if (_toastenabled) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Disabled connections",anywheresoftware.b4a.keywords.Common.False);};
 };
if (anywheresoftware.b4a.keywords.Common.Not(_connectionsdisabled)) { 
_connectionsdisabled = anywheresoftware.b4a.keywords.Common.True;};
if (anywheresoftware.b4a.keywords.Common.Not(_warningpending)) { 
_warningpending = anywheresoftware.b4a.keywords.Common.True;};
 }else 
{ if (_connectionsdisabled) { 
// Before the deadline, a tick away from WhatsApp only gives the waiting toast. After it, only
// connections that are currently off are switched back on.
if (DateTime.getNow()>_reenabletime) { 
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._functions._iswifienabled(processBA))) { 
mostCurrent._functions._setwifienabled(processBA,anywheresoftware.b4a.keywords.Common.True);};
if (mostCurrent._functions._getandroidmajorversion(processBA)<=4) { 
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._functions._ismobiledataenabled(processBA))) { 
mostCurrent._functions._setmobiledataenabled(processBA,anywheresoftware.b4a.keywords.Common.True);};};
if (_toastenabled) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Enabled connections",anywheresoftware.b4a.keywords.Common.False);};
if (_connectionsdisabled) { 
_connectionsdisabled = anywheresoftware.b4a.keywords.Common.False;};
 }else {
// The waiting toast is shown at most once per disable cycle, because _warningpending is set again
// only when the package is seen.
if (_warningpending) { 
if (_toastenabled) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Connections are enabled in 10 seconds",anywheresoftware.b4a.keywords.Common.False);};
if (_warningpending) { 
_warningpending = anywheresoftware.b4a.keywords.Common.False;};
 };
 };
 };
 };
 } 
       catch (Exception e) {
			// Any error, such as an empty process list, is recorded and logged, and the tick goes
			// on to re-enable the timer.
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log("Error in timer code");
 };
anywheresoftware.b4a.keywords.Common.DoEvents();
_monitortimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
}
