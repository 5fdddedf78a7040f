/*
 * Hosts the app's main screen: an Android activity that turns lifecycle callbacks into named
 * events raised through a shared BA dispatcher, plus static handlers that build the whole UI in
 * code, keep settings in a one-row SQLite table, drive banner and interstitial ads and sell an
 * ad-removal product. onCreate posts WaitForLayout, which waits until the root layout has a size;
 * afterFirstLayout then creates the activity BA, runs the process-wide and per-activity globals,
 * and raises activity_create followed by activity_resume. _activity_create places each view using
 * sizes read back from views added before it, so the order of its steps matters. Billing runs as a
 * chain of callbacks: Initialize, then billingsupported, then ownedproducts, then either
 * _handlepurchase or RequestPayment, with _pendingproduct carrying the requested item between
 * steps. Two labels start and stop a monitoring service whose notification and toast flags come
 * from the stored settings.
 */
package binary.ray.apps.messenger.hide.online.status.in.chats;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.inappbilling3.BillingManager3;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.AnalyticsTracker;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import mobi.mindware.admob.interstitial.AdmobInterstitialsAds;

public class main extends Activity implements B4AActivity{
	/**
	 * Instance currently in the foreground: set in onCreate and onResume and cleared in onPause.
	 * The static event handlers read it to reach views and activityBA, so it is null while the
	 * activity is paused.
	 */
	public static main mostCurrent;
	/**
	 * Set false by every onCreate and true once WaitForLayout sees a nonzero width; a runnable
	 * still pending after that returns at once instead of running the setup again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has been raised; passed to
	 * activity_create as firstTime, so opening the database and initializing billing happen once
	 * per process rather than on every recreation.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so the static state of this class and the three other
     * modules is set up only once per process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; a later non-first onCreate
     * finishes it if it is still alive and differs from the new one. Being weak, it does not keep
     * that activity in memory.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Process-wide dispatcher created by the first onCreate; every event, hook and sub lookup goes
     * through it, so it must exist before any other callback runs.
     */
    public static BA processBA;
    /**
     * Per-instance BA bound to this layout; it stays null until afterFirstLayout, and onResume
     * uses that to tell whether creation has finished.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem and turned into Menu entries in onCreateOptionsMenu; null means no
     * menu is shown.
     */
    ArrayList<B4AMenuItem> menuItems;
	/**
	 * Created in _process_globals and initialized on the first activity_create, or again by a gift
	 * click while billing is unsupported.
	 */
	public static BillingManager3 _billingmanager = null; 
	/**
	 * Set by the billingsupported callback; it decides whether a gift click starts a purchase or
	 * retries initialization.
	 */
	public static boolean _billingsupported = false;
	/**
	 * Product waiting for the ownership check; IsInitialized true marks a pending request.
	 * _process_globals stores an uninitialized record, so the ownedproducts reply triggered by the
	 * first billingsupported callback does nothing.
	 */
	public static _billingproduct _pendingproduct = null; 

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the first creation in a process builds processBA and records the density; later
		// creations reuse it and instead finish any paused instance left behind.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "binary.ray.apps.messenger.hide.online.status.in.chats", "binary.ray.apps.messenger.hide.online.status.in.chats.main");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // The window feature must be requested before setContentView a few lines below, otherwise
        // Android throws.
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		mostCurrent = this;
        // Drops the link to the previous instance's BA so nothing is dispatched to old views until
        // afterFirstLayout supplies the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Views have no size before the first layout pass, so creation is deferred and polled
        // every 5 ms until it has one.
        WaitForLayout wl = new WaitForLayout();
        BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Reschedules itself every 5 ms while the root width is 0, then fixes the layout params to the
	 * measured height and width and starts afterFirstLayout. It exits without doing anything if
	 * setup already ran or if no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Order matters here: activity_create relies on _process_globals having created _database and
	 * on the globals event having created fresh view wrappers, so both run before activity_create,
	 * and resume is raised only after it.
	 */
	private void afterFirstLayout() {
        // Another instance became current while this one waited for layout, so this one does no
        // setup.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "binary.ray.apps.messenger.hide.online.status.in.chats", "binary.ray.apps.messenger.hide.online.status.in.chats.main");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the counter ViewWrapper keeps for new views, so each creation starts again from
        // zero.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        // Clears the dismissing flag left by onPause so message boxes can be shown by this
        // instance.
        Msgbox.isDismissing = false;
        // In shell mode the creation is also reported to the shell, and the activity wrapper is
        // rebound to the shell's BA.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "binary.ray.apps.messenger.hide.online.status.in.chats.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // isFirst is passed before it is cleared on the next line, so activity_create sees true
        // exactly once per process.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
		// If this instance stopped being current while activity_create ran, resume is not raised
		// here; a later onResume posts it instead.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is looked up by reflection and called so the menu is rebuilt from
        // items added during create; on older SDKs the menu is built when it is first opened.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
    /**
     * Creates the list on first use; items keep their call order, which is the order they appear
     * in the menu.
     */
    public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
            // The action bar home button is enabled only when a handler for its click exists;
            // ActionBar is reached through reflection.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over menu creation entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false leaves the menu hidden when no items were added.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // Items marked addToBar are shown in the action bar if room allows, on SDKs that have
            // it; setShowAsAction is called through reflection.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
					    MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul once here; for an event name "Item" a click
			// raises "item_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home icon maps to activity_actionbarhomeclick; all other items go to the framework.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Hooks may change the menu before it is shown; always returning true keeps it visible.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus change is raised only when a handler exists, and is raised synchronously.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Holds the precomputed event name; the item's title is passed to the event as its sender.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the activity class rather than an instance.
     */
    public static Class<?> getObject() {
		return main.class;
	}
	
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Whether a keypress handler exists is looked up once and cached; null means not looked up
		// yet.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, Back is consumed at once and handled on a posted message, where
			// the handler result decides whether the activity finishes; other keys are handled
			// synchronously and fall through to super when not consumed.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result consumes the key. A false result finishes the activity for Back,
		 * or returns false for other keys so onKeyDown passes them to super. Since
		 * _activity_keypress always returns false, Back first tries to show an interstitial and
		 * then finishes.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	/**
	 * Cached existence checks for the key handlers; null until the first key event.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A null or true result from activity_keyup consumes the key; false passes it to
			// super.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return the latest one rather than the one
		// that started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null when pause comes before afterFirstLayout ran; no pause event is raised
        // then.
        if (_activity == null)
            return;
		// Open message boxes are dismissed before the pause event.
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Null tells static handlers, WaitForLayout and ResumeMessage that no instance is in the
        // foreground.
        mostCurrent = null;
        // Only an instance paused without finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared so a destroyed instance is not finished again by a later onCreate.
		previousOne = null;
		processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is raised from a posted message so it runs after the framework finishes
        	// resuming; the message checks that this instance is still current.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds its activity weakly and drops the resume event if that activity is no longer
     * mostCurrent or if none is current.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// Forwards the result to processBA so waiting callbacks get the data; the hook receives
		// only the two codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which runs _globals and replaces every view wrapper with a new
	 * one.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * True only while this activity is current, i.e. created or resumed and not paused.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
    vis = vis | (main.mostCurrent != null);
    return vis;
}

public Common __c = null;
/**
 * Holds the configuration table; it is opened once per process on the first activity_create and
 * read by most handlers below.
 */
public static SQL _database = null;
/**
 * Starts true in _process_globals, follows conf_free at create and becomes false after the ad-free
 * purchase; every ad call is gated on it.
 */
public static boolean _adsenabled = false;
/**
 * Ad unit IDs and license key, filled in by _process_globals and used when creating ads and
 * billing.
 */
public static String _bannerad_unitid = "";
public static String _interstitialad_unitid = "";
public static String _billing_licensekey = "";
public AnalyticsTracker _analytics = null;
public PanelWrapper _panel_title = null;
public LabelWrapper _label_logo = null;
public LabelWrapper _label_title1 = null;
public LabelWrapper _label_rate = null;
public LabelWrapper _label_share = null;
public LabelWrapper _label_gift = null;
public PanelWrapper _panel_adview = null;
public AdViewWrapper _bannerad = null;
public AdmobInterstitialsAds _interstitialad = null;
public ScrollViewWrapper _scrollview = null;
public PanelWrapper _panel_rooted = null;
public LabelWrapper _label_description1 = null;
public LabelWrapper _label_description2 = null;
public PanelWrapper _panel_activate = null;
public LabelWrapper _label_serviceon = null;
public LabelWrapper _label_serviceoff = null;
public PanelWrapper _panel_settings = null;
public CompoundButtonWrapper.CheckBoxWrapper _checkbox_notification = null;
public CompoundButtonWrapper.CheckBoxWrapper _checkbox_toastmessage = null;
public PanelWrapper _panel_tool = null;
public LabelWrapper _label_toolicon = null;
public LabelWrapper _label_toolname = null;
/**
 * Other modules of the app; the service flags set on _service_monitor come from the stored
 * settings.
 */
public binary.ray.apps.messenger.hide.online.status.in.chats.service_monitor _service_monitor = null;
public binary.ray.apps.messenger.hide.online.status.in.chats.functions _functions = null;
public binary.ray.apps.messenger.hide.online.status.in.chats.service_boot _service_boot = null;


/**
 * Record of a product to buy. Initialize marks it initialized and empties the strings; an
 * uninitialized record means no request is pending.
 */
public static class _billingproduct{
public boolean IsInitialized;
public String ProductId;
public String ProductType;
public String ProductText;
public void Initialize() {
IsInitialized = true;
ProductId = "";
ProductType = "";
ProductText = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static String  _activity_create(boolean _firsttime) throws Exception{
int _margin = 0;
int _scrollviewheight = 0;
// Sets the global DateTime formats: dates as yyyy-MM-dd, with an empty time format.
DateTime.setDateFormat("yyyy-MM-dd");
DateTime.setTimeFormat("");
if (_firsttime) { 
// data.db in the internal folder, created if missing; opened only on the first create since the
// SQL object is static and lasts for the process.
_database.Initialize(File.getDirInternal(),"data.db",true);
if (_database.IsInitialized()) { 
// Defaults: notification and toast on, not rated, use counter 0, free 1, and a rate date equal to
// the date when the table was first created, because that date is placed into the SQL text and IF
// NOT EXISTS keeps the first table.
_database.ExecNonQuery("CREATE TABLE IF NOT EXISTS configuration ( conf_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, conf_notification INTEGER DEFAULT 1, conf_toastmessage INTEGER DEFAULT 1, conf_rate INTEGER DEFAULT 0, conf_ratedate CHAR DEFAULT '"+mostCurrent._functions._getcurrentdate(mostCurrent.activityBA)+"', conf_uses INTEGER DEFAULT 0, conf_free INTEGER DEFAULT 1 )");
// Seeds one row when the table is empty; every later SELECT and UPDATE has no WHERE clause and
// depends on there being exactly this one row.
if (_database.ExecQuerySingleResult("SELECT COUNT( conf_id ) FROM configuration").equals(BA.NumberToString(0))) { 
_database.ExecNonQuery("INSERT INTO configuration ( conf_id ) VALUES ( 0 )");
 };
 };
 };
// Logs the conf_free value in red.
Common.LogColor(_database.ExecQuerySingleResult("SELECT conf_free FROM configuration"),Colors.Red);
// This can only turn ads off: conf_free "0" is parsed to 0, and _isnonzero of 0 decides the flag;
// when ads are already off it is not read.
if (_adsenabled) { 
_adsenabled = mostCurrent._functions._isnonzero(mostCurrent.activityBA,(int)(Double.parseDouble(_database.ExecQuerySingleResult("SELECT conf_free FROM configuration"))));
 };
// Analytics runs only on API 10 and later; the tracker is initialized once and a screen view is
// sent on every create.
if (mostCurrent._functions._getsdkversion(mostCurrent.activityBA)>=Build.VERSION_CODES.GINGERBREAD_MR1) { 
if (Common.Not(mostCurrent._analytics.IsInitialized())) { 
mostCurrent._analytics.Initialize(processBA);};
mostCurrent._analytics.SendScreenView("Main");
 };
// Billing starts once per process; its answer arrives in _billingmanager_billingsupported.
if (_firsttime) { 
_billingmanager.Initialize(processBA,"BillingManager",_billing_licensekey);
 };
// A 10 dip margin used for spacing throughout the layout.
_margin = Common.DipToCurrent((int) (10));
mostCurrent._activity.setColor(Colors.LightGray);
mostCurrent._panel_title.Initialize(mostCurrent.activityBA,"Panel_Title");
mostCurrent._panel_title.setColor(Colors.DarkGray);
// The title panel spans the full width and is 90 dip tall on large screens, 50 dip otherwise.
mostCurrent._activity.AddView((View)(mostCurrent._panel_title.getObject()),Common.DipToCurrent((int) (0)),Common.DipToCurrent((int) (0)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int)(BA.ObjectToNumber(mostCurrent._functions._chooseobject(mostCurrent.activityBA,mostCurrent._functions._islargescreen(mostCurrent.activityBA),(Object)(Common.DipToCurrent((int) (90))),(Object)(Common.DipToCurrent((int) (50)))))));
mostCurrent._label_logo.Initialize(mostCurrent.activityBA,"Label_Logo");
mostCurrent._label_logo.setBackground((android.graphics.drawable.Drawable)(mostCurrent._functions._getappicon(mostCurrent.activityBA,B4AApplication.getPackageName()).getObject()));
// A square logo inset by half a margin: with a 50 dip title and 10 dip margin it is 40 dip square
// at (5, 5).
mostCurrent._panel_title.AddView((View)(mostCurrent._label_logo.getObject()),(int) (_margin/(double)2),(int) (_margin/(double)2),(int) (mostCurrent._panel_title.getHeight()-_margin),(int) (mostCurrent._panel_title.getHeight()-_margin));
mostCurrent._label_rate.Initialize(mostCurrent.activityBA,"Label_Rate");
mostCurrent._label_rate.SetBackgroundImage((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"rate.png").getObject()));
// The rate icon mirrors the logo on the right: left = width - 5 - 40 = width - 45 dip, leaving the
// same 5 dip edge.
mostCurrent._panel_title.AddView((View)(mostCurrent._label_rate.getObject()),(int) (mostCurrent._panel_title.getWidth()-mostCurrent._label_logo.getLeft()-mostCurrent._label_logo.getWidth()),mostCurrent._label_logo.getTop(),mostCurrent._label_logo.getWidth(),mostCurrent._label_logo.getHeight());
mostCurrent._label_share.Initialize(mostCurrent.activityBA,"Label_Share");
mostCurrent._label_share.SetBackgroundImage((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"share.png").getObject()));
// Each further icon sits one logo step (left plus width, 45 dip in the example) left of the
// previous: share at width - 90, gift at width - 135.
mostCurrent._panel_title.AddView((View)(mostCurrent._label_share.getObject()),(int) (mostCurrent._label_rate.getLeft()-mostCurrent._label_logo.getLeft()-mostCurrent._label_logo.getWidth()),mostCurrent._label_logo.getTop(),mostCurrent._label_logo.getWidth(),mostCurrent._label_logo.getHeight());
mostCurrent._label_gift.Initialize(mostCurrent.activityBA,"Label_Gift");
mostCurrent._label_gift.SetBackgroundImage((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"noads.png").getObject()));
mostCurrent._panel_title.AddView((View)(mostCurrent._label_gift.getObject()),(int) (mostCurrent._label_share.getLeft()-mostCurrent._label_logo.getLeft()-mostCurrent._label_logo.getWidth()),mostCurrent._label_logo.getTop(),mostCurrent._label_logo.getWidth(),mostCurrent._label_logo.getHeight());
mostCurrent._label_title1.Initialize(mostCurrent.activityBA,"Label_Title1");
mostCurrent._label_title1.setColor(Colors.Transparent);
mostCurrent._label_title1.setGravity((int) (Gravity.LEFT+Gravity.CENTER_VERTICAL));
mostCurrent._label_title1.setText(B4AApplication.getLabelName());
mostCurrent._label_title1.setTextColor(Colors.White);
mostCurrent._label_title1.setTextSize((float) (14));
mostCurrent._label_title1.setTypeface((android.graphics.Typeface)(mostCurrent._functions._createsansserifbold(mostCurrent.activityBA).getObject()));
// The title fills the gap from half a margin right of the logo to the gift icon's left edge.
mostCurrent._panel_title.AddView((View)(mostCurrent._label_title1.getObject()),(int) ((mostCurrent._label_logo.getLeft()+mostCurrent._label_logo.getWidth()+_margin/(double)2)),mostCurrent._label_logo.getTop(),(int) (mostCurrent._label_gift.getLeft()-(mostCurrent._label_logo.getLeft()+mostCurrent._label_logo.getWidth())-_margin/(double)2),mostCurrent._label_logo.getHeight());
mostCurrent._panel_adview.Initialize(mostCurrent.activityBA,"Panel_AdView");
mostCurrent._panel_adview.setColor(Colors.DarkGray);
// The ad panel height is kept in its Tag: 90 or 50 dip when ads are enabled and 0 otherwise, so
// disabled ads take no space.
mostCurrent._panel_adview.setTag(mostCurrent._functions._chooseobject(mostCurrent.activityBA,_adsenabled,mostCurrent._functions._chooseobject(mostCurrent.activityBA,mostCurrent._functions._islargescreen(mostCurrent.activityBA),(Object)(Common.DipToCurrent((int) (90))),(Object)(Common.DipToCurrent((int) (50)))),(Object)(Common.DipToCurrent((int) (0)))));
// Bottom-aligned: top is the full height minus the height stored in the Tag.
mostCurrent._activity.AddView((View)(mostCurrent._panel_adview.getObject()),Common.DipToCurrent((int) (0)),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-BA.ObjectToNumber(mostCurrent._panel_adview.getTag())),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int)(BA.ObjectToNumber(mostCurrent._panel_adview.getTag())));
// The banner view is always created and added; only LoadAd is gated on ads being enabled.
mostCurrent._bannerad.Initialize2(mostCurrent.activityBA,"AdView1",_bannerad_unitid,AdViewWrapper.SIZE_SMART_BANNER);
mostCurrent._panel_adview.AddView((View)(mostCurrent._bannerad.getObject()),Common.DipToCurrent((int) (0)),Common.DipToCurrent((int) (0)),mostCurrent._panel_adview.getWidth(),mostCurrent._panel_adview.getHeight());
// The scroll view takes what is left: for example 800 - 50 - 50 = 700 when title and ad panel are
// 50 each.
_scrollviewheight = (int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._panel_title.getHeight()-mostCurrent._panel_adview.getHeight());
mostCurrent._scrollview.Initialize(mostCurrent.activityBA,_scrollviewheight);
mostCurrent._scrollview.setColor(Colors.Transparent);
mostCurrent._scrollview.getPanel().setColor(Colors.Transparent);
mostCurrent._activity.AddView((View)(mostCurrent._scrollview.getObject()),Common.DipToCurrent((int) (0)),(int) (mostCurrent._panel_title.getTop()+mostCurrent._panel_title.getHeight()),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_scrollviewheight);
mostCurrent._panel_rooted.Initialize(mostCurrent.activityBA,"Panel_Rooted");
mostCurrent._panel_rooted.setBackground((android.graphics.drawable.Drawable)(mostCurrent._functions._createargbcolordrawable(mostCurrent.activityBA,Colors.White,Common.DipToCurrent((int) (0)),Common.DipToCurrent((int) (1)),Colors.Gray).getObject()));
// 100 dip is a starting height; it is replaced after the text labels are measured.
mostCurrent._scrollview.getPanel().AddView((View)(mostCurrent._panel_rooted.getObject()),_margin,_margin,(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-(_margin*2)),Common.DipToCurrent((int) (100)));
mostCurrent._label_description1.Initialize(mostCurrent.activityBA,"Label_Description1");
mostCurrent._label_description1.setColor(Colors.Transparent);
mostCurrent._label_description1.setGravity((int) (Gravity.LEFT+Gravity.CENTER_VERTICAL));
mostCurrent._label_description1.setText("How does it work?");
mostCurrent._label_description1.setTextColor(Colors.DarkGray);
mostCurrent._label_description1.setTextSize((float) (14));
mostCurrent._label_description1.setTypeface((android.graphics.Typeface)(mostCurrent._functions._createsansserifbold(mostCurrent.activityBA).getObject()));
mostCurrent._panel_rooted.AddView((View)(mostCurrent._label_description1.getObject()),_margin,_margin,(int) (mostCurrent._panel_rooted.getWidth()-(_margin*2)),Common.DipToCurrent((int) (50)));
// The height must be fitted before description2 is placed, since description2's top is read from
// this label's height.
mostCurrent._functions._fitlabelheight(mostCurrent.activityBA,mostCurrent._label_description1);
mostCurrent._label_description2.Initialize(mostCurrent.activityBA,"Label_Description2");
mostCurrent._label_description2.setColor(Colors.Transparent);
mostCurrent._label_description2.setGravity((int) (Gravity.LEFT+Gravity.CENTER_VERTICAL));
mostCurrent._label_description2.setText("This application works by disabling the wireless network and the mobile data network to open the application WhatsApp and enabling the wireless network and mobile data network when you close the application WhatsApp. This process is completely automatic.");
mostCurrent._label_description2.setTextColor(Colors.DarkGray);
mostCurrent._label_description2.setTextSize((float) (14));
mostCurrent._label_description2.setTypeface((android.graphics.Typeface)(mostCurrent._functions._createsansserifnormal(mostCurrent.activityBA).getObject()));
mostCurrent._panel_rooted.AddView((View)(mostCurrent._label_description2.getObject()),mostCurrent._label_description1.getLeft(),(int) (mostCurrent._label_description1.getTop()+mostCurrent._label_description1.getHeight()+_margin),mostCurrent._label_description1.getWidth(),Common.DipToCurrent((int) (50)));
mostCurrent._functions._fitlabelheight(mostCurrent.activityBA,mostCurrent._label_description2);
// Shrinks the panel to end a margin below the second description.
mostCurrent._panel_rooted.setHeight((int) (mostCurrent._label_description2.getTop()+mostCurrent._label_description2.getHeight()+_margin));
mostCurrent._panel_activate.Initialize(mostCurrent.activityBA,"Panel_Activate");
mostCurrent._panel_activate.setBackground((android.graphics.drawable.Drawable)(mostCurrent._functions._createargbcolordrawable(mostCurrent.activityBA,Colors.White,Common.DipToCurrent((int) (0)),Common.DipToCurrent((int) (1)),Colors.Gray).getObject()));
// As tall as the title plus a margin and placed a margin below the panel above.
mostCurrent._scrollview.getPanel().AddView((View)(mostCurrent._panel_activate.getObject()),_margin,(int) (mostCurrent._panel_rooted.getTop()+mostCurrent._panel_rooted.getHeight()+_margin),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-(_margin*2)),(int) (mostCurrent._panel_title.getHeight()+_margin));
mostCurrent._label_serviceon.Initialize(mostCurrent.activityBA,"Label_ServiceOn");
mostCurrent._label_serviceon.setBackground((android.graphics.drawable.Drawable)(mostCurrent._functions._createargbcolordrawable(mostCurrent.activityBA,Colors.Green,Common.DipToCurrent((int) (0)),Common.DipToCurrent((int) (1)),Colors.Gray).getObject()));
mostCurrent._label_serviceon.setGravity(Gravity.CENTER);
mostCurrent._label_serviceon.setText("Start service");
mostCurrent._label_serviceon.setTextColor(Colors.DarkGray);
mostCurrent._label_serviceon.setTextSize((float) (16));
mostCurrent._label_serviceon.setTypeface((android.graphics.Typeface)(mostCurrent._functions._createsansserifbold(mostCurrent.activityBA).getObject()));
// Two equal buttons with three margins: a 300 wide panel with 10 margin gives 135 each, as 10 +
// 135 + 10 + 135 + 10 = 300.
mostCurrent._panel_activate.AddView((View)(mostCurrent._label_serviceon.getObject()),_margin,_margin,(int) ((mostCurrent._panel_activate.getWidth()-(_margin*3))/(double)2),(int) (mostCurrent._panel_activate.getHeight()-(_margin*2)));
mostCurrent._label_serviceoff.Initialize(mostCurrent.activityBA,"Label_ServiceOff");
mostCurrent._label_serviceoff.setBackground((android.graphics.drawable.Drawable)(mostCurrent._functions._createargbcolordrawable(mostCurrent.activityBA,Colors.Red,Common.DipToCurrent((int) (0)),Common.DipToCurrent((int) (1)),Colors.Gray).getObject()));
mostCurrent._label_serviceoff.setGravity(Gravity.CENTER);
mostCurrent._label_serviceoff.setText("Stop service");
mostCurrent._label_serviceoff.setTextColor(Colors.DarkGray);
mostCurrent._label_serviceoff.setTextSize((float) (16));
mostCurrent._label_serviceoff.setTypeface((android.graphics.Typeface)(mostCurrent._functions._createsansserifbold(mostCurrent.activityBA).getObject()));
mostCurrent._panel_activate.AddView((View)(mostCurrent._label_serviceoff.getObject()),(int) (mostCurrent._label_serviceon.getLeft()+mostCurrent._label_serviceon.getWidth()+_margin),mostCurrent._label_serviceon.getTop(),mostCurrent._label_serviceon.getWidth(),mostCurrent._label_serviceon.getHeight());
// The service flags are loaded before the checkboxes, which take their checked state from them.
mostCurrent._service_monitor._notifyenabled = mostCurrent._functions._isnonzero(mostCurrent.activityBA,(int)(Double.parseDouble(_database.ExecQuerySingleResult("SELECT conf_notification FROM configuration"))));
mostCurrent._service_monitor._toastenabled = mostCurrent._functions._isnonzero(mostCurrent.activityBA,(int)(Double.parseDouble(_database.ExecQuerySingleResult("SELECT conf_toastmessage FROM configuration"))));
mostCurrent._panel_settings.Initialize(mostCurrent.activityBA,"Panel_Settings");
mostCurrent._panel_settings.setBackground((android.graphics.drawable.Drawable)(mostCurrent._functions._createargbcolordrawable(mostCurrent.activityBA,Colors.White,Common.DipToCurrent((int) (0)),Common.DipToCurrent((int) (1)),Colors.Gray).getObject()));
// Room for two 40 dip checkbox rows plus one margin.
mostCurrent._scrollview.getPanel().AddView((View)(mostCurrent._panel_settings.getObject()),_margin,(int) (mostCurrent._panel_activate.getTop()+mostCurrent._panel_activate.getHeight()+_margin),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-(_margin*2)),(int) (Common.DipToCurrent((int) (40))*2+_margin));
mostCurrent._checkbox_notification.Initialize(mostCurrent.activityBA,"CheckBox_Notification");
mostCurrent._checkbox_notification.setText("Show notification");
mostCurrent._checkbox_notification.setTextColor(Colors.DarkGray);
// The Tag holds the column name the checkedchange handler writes to.
mostCurrent._checkbox_notification.setTag((Object)("conf_notification"));
mostCurrent._checkbox_notification.setChecked(mostCurrent._service_monitor._notifyenabled);
mostCurrent._panel_settings.AddView((View)(mostCurrent._checkbox_notification.getObject()),_margin,(int) (_margin/(double)2),(int) (mostCurrent._panel_settings.getWidth()-(_margin*2)),Common.DipToCurrent((int) (40)));
mostCurrent._checkbox_toastmessage.Initialize(mostCurrent.activityBA,"CheckBox_ToastMessage");
mostCurrent._checkbox_toastmessage.setText("Show toast messages");
mostCurrent._checkbox_toastmessage.setTextColor(Colors.DarkGray);
mostCurrent._checkbox_toastmessage.setTag((Object)("conf_toastmessage"));
mostCurrent._checkbox_toastmessage.setChecked(mostCurrent._service_monitor._toastenabled);
mostCurrent._panel_settings.AddView((View)(mostCurrent._checkbox_toastmessage.getObject()),_margin,(int) (mostCurrent._checkbox_notification.getTop()+mostCurrent._checkbox_notification.getHeight()),mostCurrent._checkbox_notification.getWidth(),mostCurrent._checkbox_notification.getHeight());
mostCurrent._panel_tool.Initialize(mostCurrent.activityBA,"Panel_Tool");
mostCurrent._panel_tool.setBackground((android.graphics.drawable.Drawable)(mostCurrent._functions._createargbcolordrawable(mostCurrent.activityBA,Colors.White,Common.DipToCurrent((int) (0)),Common.DipToCurrent((int) (1)),Colors.Gray).getObject()));
// The Tag holds a package name used both for the icon below and for the store link in
// _panel_tool_click.
mostCurrent._panel_tool.setTag((Object)("com.whatsapp"));
mostCurrent._scrollview.getPanel().AddView((View)(mostCurrent._panel_tool.getObject()),_margin,(int) (mostCurrent._panel_settings.getTop()+mostCurrent._panel_settings.getHeight()+_margin),mostCurrent._panel_settings.getWidth(),mostCurrent._panel_title.getHeight());
mostCurrent._label_toolicon.Initialize(mostCurrent.activityBA,"Label_ToolIcon");
mostCurrent._label_toolicon.setBackground((android.graphics.drawable.Drawable)(mostCurrent._functions._getappicon(mostCurrent.activityBA,BA.ObjectToString(mostCurrent._panel_tool.getTag())).getObject()));
mostCurrent._panel_tool.AddView((View)(mostCurrent._label_toolicon.getObject()),(int) (_margin/(double)2),(int) (_margin/(double)2),(int) (mostCurrent._panel_tool.getHeight()-_margin),(int) (mostCurrent._panel_tool.getHeight()-_margin));
mostCurrent._label_toolname.Initialize(mostCurrent.activityBA,"Label_ToolName");
mostCurrent._label_toolname.setGravity((int) (Gravity.LEFT+Gravity.CENTER_VERTICAL));
mostCurrent._label_toolname.setText("WhatsApp");
mostCurrent._label_toolname.setTextColor(Colors.DarkGray);
mostCurrent._label_toolname.setTextSize((float) (16));
mostCurrent._panel_tool.AddView((View)(mostCurrent._label_toolname.getObject()),(int) (mostCurrent._label_toolicon.getLeft()+mostCurrent._label_toolicon.getWidth()+_margin),mostCurrent._label_toolicon.getTop(),(int) (mostCurrent._panel_tool.getWidth()-mostCurrent._label_toolicon.getWidth()-(_margin*2)),mostCurrent._label_toolicon.getHeight());
// The content ends a margin below the last panel so everything can be scrolled into view.
mostCurrent._scrollview.getPanel().setHeight((int) (mostCurrent._panel_tool.getTop()+mostCurrent._panel_tool.getHeight()+_margin));
// The banner is loaded last, after its panel has its final size.
if (_adsenabled) { 
mostCurrent._bannerad.LoadAd();
 };
return "";
}
/**
 * Every key press tries to show an interstitial; returning false lets Back finish the activity in
 * runDirectly.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
_showinterstitialifready();
return false;
}
/**
 * The banner is paused only when ads are on, mirroring the resume below.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_adsenabled) { 
mostCurrent._bannerad.Pause();};
return "";
}
/**
 * On each resume the interstitial is created and loaded again. The rating prompt shows only on
 * major version 4 or lower, when not yet rated and the stored date differs from today; since the
 * default date is the table's creation date, the first prompt comes on a later day.
 */
public static String  _activity_resume() throws Exception{
int _result = 0;
if (_adsenabled) { 
mostCurrent._bannerad.Resume();
mostCurrent._interstitialad.Initialize(mostCurrent.activityBA,"AdView2",_interstitialad_unitid);
mostCurrent._interstitialad.LoadAd(mostCurrent.activityBA);
 };
if (mostCurrent._functions._getandroidmajorversion(mostCurrent.activityBA)<=4) { 
if (Common.Not(mostCurrent._functions._isnonzero(mostCurrent.activityBA,(int)(Double.parseDouble(_database.ExecQuerySingleResult("SELECT conf_rate FROM configuration")))))) { 
if (_database.ExecQuerySingleResult("SELECT conf_ratedate FROM configuration").equals(mostCurrent._functions._getcurrentdate(mostCurrent.activityBA))==false) { 
// Waits 2 seconds before the modal prompt.
mostCurrent._functions._waitmillis(mostCurrent.activityBA,(int) (2000));
_result = Common.Msgbox2("We see that you like this app. Please take a moment to give us your valuation on Google Play.\n\nPositive rate this application to not see this message again.","Rate this app !!!","Rate now","","Remind me later",(android.graphics.Bitmap)(Common.LoadBitmapSample(File.getDirAssets(),"rate.png",Common.DipToCurrent((int) (30)),Common.DipToCurrent((int) (30))).getObject()),mostCurrent.activityBA);
// Positive marks the app rated and opens its store page; "Remind me later" stores today so the
// prompt returns on a later day. The middle button has empty text, and any other result leaves the
// date unchanged so the prompt comes back on the next resume.
if (_result==DialogResponse.POSITIVE) { 
_database.ExecNonQuery("UPDATE configuration SET conf_rate = 1");
mostCurrent._functions._openmarketpage(mostCurrent.activityBA);
 }else if(_result==DialogResponse.NEGATIVE) { 
_database.ExecNonQuery("UPDATE configuration SET conf_ratedate = '"+mostCurrent._functions._getcurrentdate(mostCurrent.activityBA)+"'");
 };
 };
 };
 };
return "";
}
/**
 * Shows the interstitial only when ads are on and the ad's Status equals 2; with any other status
 * nothing happens.
 */
public static String  _showinterstitialifready() throws Exception{
if (_adsenabled) { 
if (mostCurrent._interstitialad.Status==2) { 
mostCurrent._interstitialad.Show(mostCurrent.activityBA);};};
return "";
}
/**
 * Stores whether billing works; when it does, owned products are requested and the reply goes to
 * _billingmanager_ownedproducts.
 */
public static String  _billingmanager_billingsupported(boolean _supported,String _message) throws Exception{
_billingsupported = _supported;
if (_supported) { 
_billingmanager.GetOwnedProducts(processBA);};
return "";
}
/**
 * Acts only when a product is pending. If it is owned with purchase state 0 it is applied without
 * paying again; if missing or in another state payment is requested. When the query fails nothing
 * is requested, and the pending product is cleared either way.
 */
public static String  _billingmanager_ownedproducts(boolean _success,Map _products) throws Exception{
if (_pendingproduct.IsInitialized) { 
if (_success) { 
if (_products.getSize()>0 && _products.ContainsKey((Object)(_pendingproduct.ProductId))) { 
if (((BillingManager3.Prchase)_products.Get((Object)(_pendingproduct.ProductId))).getPurchaseState()==0) { 
_handlepurchase(_pendingproduct.ProductId);
 }else {
_billingmanager.RequestPayment(processBA,_pendingproduct.ProductId,_pendingproduct.ProductType,_pendingproduct.ProductText);
 };
 }else {
_billingmanager.RequestPayment(processBA,_pendingproduct.ProductId,_pendingproduct.ProductType,_pendingproduct.ProductText);
 };
 };
_pendingproduct = (_billingproduct)(Common.Null);
 };
return "";
}
/**
 * A successful purchase is applied through the same path as an owned product.
 */
public static String  _billingmanager_purchasecompleted(boolean _success,BillingManager3.Prchase _purchase) throws Exception{
if (_success) { 
_handlepurchase(_purchase.getProductId());};
return "";
}
/**
 * The sender's Tag names the column, so this writes UPDATE configuration SET conf_notification =
 * <_booltoint result>; the service flag is updated at the same time.
 */
public static String  _checkbox_notification_checkedchange(boolean _checked) throws Exception{
CompoundButtonWrapper.CheckBoxWrapper _cb = null;
_cb = new CompoundButtonWrapper.CheckBoxWrapper();
_cb.setObject((CheckBox)(Common.Sender(mostCurrent.activityBA)));
_database.ExecNonQuery("UPDATE configuration SET "+BA.ObjectToString(_cb.getTag())+" = "+BA.NumberToString(mostCurrent._functions._booltoint(mostCurrent.activityBA,_cb.getChecked())));
mostCurrent._service_monitor._notifyenabled = _checked;
return "";
}
/**
 * Same scheme as the notification box, writing conf_toastmessage and the service's toast flag.
 */
public static String  _checkbox_toastmessage_checkedchange(boolean _checked) throws Exception{
CompoundButtonWrapper.CheckBoxWrapper _cb = null;
_cb = new CompoundButtonWrapper.CheckBoxWrapper();
_cb.setObject((CheckBox)(Common.Sender(mostCurrent.activityBA)));
_database.ExecNonQuery("UPDATE configuration SET "+BA.ObjectToString(_cb.getTag())+" = "+BA.NumberToString(mostCurrent._functions._booltoint(mostCurrent.activityBA,_cb.getChecked())));
mostCurrent._service_monitor._toastenabled = _checked;
return "";
}
/**
 * Only the "noads" product does anything, and only while conf_free is "1": it stores 0, turns ads
 * off, pauses and hides the banner and thanks the user, so a repeated call does nothing.
 */
public static String  _handlepurchase(String _productid) throws Exception{
if ((_productid).equals("noads")) { 
if (_database.ExecQuerySingleResult("SELECT conf_free FROM configuration").equals(BA.NumberToString(1))) { 
_database.ExecNonQuery("UPDATE configuration SET conf_free = 0");
_adsenabled = Common.False;
mostCurrent._bannerad.Pause();
mostCurrent._bannerad.setVisible(Common.False);
Common.Msgbox("Thanks for your purchase","",mostCurrent.activityBA);
 };
 };
return "";
}
/**
 * Returns a record already marked initialized, which is what makes it count as pending.
 */
public static _billingproduct  _createbillingproduct(String _productid,String _producttype,String _producttext) throws Exception{
_billingproduct _p = null;
_p = new _billingproduct();
_p.Initialize();
_p.ProductId = _productid;
_p.ProductType = _producttype;
_p.ProductText = _producttext;
return _p;
}
/**
 * New wrappers on each creation keep views of a destroyed instance from being reused; this must
 * run before activity_create.
 */
public static String  _globals() throws Exception{
mostCurrent._analytics = new AnalyticsTracker();
mostCurrent._panel_title = new PanelWrapper();
mostCurrent._label_logo = new LabelWrapper();
mostCurrent._label_title1 = new LabelWrapper();
mostCurrent._label_rate = new LabelWrapper();
mostCurrent._label_share = new LabelWrapper();
mostCurrent._label_gift = new LabelWrapper();
mostCurrent._panel_adview = new PanelWrapper();
mostCurrent._bannerad = new AdViewWrapper();
mostCurrent._interstitialad = new AdmobInterstitialsAds();
mostCurrent._scrollview = new ScrollViewWrapper();
mostCurrent._panel_rooted = new PanelWrapper();
mostCurrent._label_description1 = new LabelWrapper();
mostCurrent._label_description2 = new LabelWrapper();
mostCurrent._panel_activate = new PanelWrapper();
mostCurrent._label_serviceon = new LabelWrapper();
mostCurrent._label_serviceoff = new LabelWrapper();
mostCurrent._panel_settings = new PanelWrapper();
mostCurrent._checkbox_notification = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._checkbox_toastmessage = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._panel_tool = new PanelWrapper();
mostCurrent._label_toolicon = new LabelWrapper();
mostCurrent._label_toolname = new LabelWrapper();
return "";
}
/**
 * Runs the process globals of this class and the three modules once; any exception is rethrown
 * unchecked from inside activity setup.
 */
public static void initializeProcessGlobals() {
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		    main._process_globals();
            service_monitor._process_globals();
            functions._process_globals();
            service_boot._process_globals();
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * Process defaults: ads on, billing unsupported until the callback says otherwise, and an
 * uninitialized pending product.
 */
public static String  _process_globals() throws Exception{
_database = new SQL();
_adsenabled = Common.True;
_bannerad_unitid = BA.__b(new byte[]{},974953);
_interstitialad_unitid = BA.__b(new byte[]{},267260);
_billing_licensekey = BA.__b(new byte[]{},6517);
_billingmanager = new BillingManager3();
_billingsupported = false;
_pendingproduct = new _billingproduct();
return "";
}
/**
 * When billing works, "noads" is queued as an inapp product and owned products are checked, which
 * leads to a payment request or the ad removal. Otherwise billing is initialized again, and the
 * user must tap again once it reports support.
 */
public static String  _label_gift_click() throws Exception{
if (_billingsupported) { 
_pendingproduct = _createbillingproduct("noads","inapp",B4AApplication.getLabelName()+"");
_billingmanager.GetOwnedProducts(processBA);
 }else {
_billingmanager.Initialize(processBA,"BillingManager",_billing_licensekey);
 };
return "";
}
/**
 * The store page opens only on major version 4 or lower, the same limit the rating prompt uses.
 */
public static String  _label_rate_click() throws Exception{
if (mostCurrent._functions._getandroidmajorversion(mostCurrent.activityBA)<=4) { 
mostCurrent._functions._openmarketpage(mostCurrent.activityBA);};
return "";
}
/**
 * Acts only when the service is running: shows a toast, stops the service, then tries an
 * interstitial.
 */
public static String  _label_serviceoff_click() throws Exception{
if (Common.Not(Common.IsPaused(mostCurrent.activityBA,(Object)(mostCurrent._service_monitor.getObject())))) { 
Common.ToastMessageShow("Closing service",Common.True);
Common.StopService(mostCurrent.activityBA,(Object)(mostCurrent._service_monitor.getObject()));
_showinterstitialifready();
 };
return "";
}
/**
 * Acts only when the service is not running.
 */
public static String  _label_serviceon_click() throws Exception{
if (Common.IsPaused(mostCurrent.activityBA,(Object)(mostCurrent._service_monitor.getObject()))) { 
// On major versions above 4 the alert is shown and nothing is started while mobile data is on.
if (mostCurrent._functions._getandroidmajorversion(mostCurrent.activityBA)>4) { 
if (mostCurrent._functions._getandroidmajorversion(mostCurrent.activityBA)<5) { 
Common.Msgbox("You must manually disable mobile data because the version of android. In this version of the android single application may automatically activate and deactivate the wireless network so successfully hide your online status.","Alert !!!",mostCurrent.activityBA);
return "";
 };
// On newer versions mobile data cannot be switched off by the app, so it has to be off already
if (mostCurrent._functions._ismobiledataenabled(mostCurrent.activityBA)) { 
Common.Msgbox("You must manually disable mobile data because the version of android. In this version of the android single application may automatically activate and deactivate the wireless network so successfully hide your online status.","Alert !!!",mostCurrent.activityBA);
return "";
 };
 };
// Starting is followed by an interstitial attempt, as stopping is.
Common.ToastMessageShow("Loading service",Common.True);
Common.StartService(mostCurrent.activityBA,(Object)(mostCurrent._service_monitor.getObject()));
_showinterstitialifready();
 };
return "";
}
public static String  _label_share_click() throws Exception{
// Shares a text with the app's label and a store link built from its package name.
mostCurrent._functions._sharetext(mostCurrent.activityBA,"Share","Hey! Try this application '"+B4AApplication.getLabelName()+"'. It's great.\n\nFree download in: http://market.android.com/details?id="+B4AApplication.getPackageName());
return "";
}
/**
 * Tapping the panel around the buttons only tries to show an interstitial.
 */
public static String  _panel_activate_click() throws Exception{
_showinterstitialifready();
return "";
}
public static String  _panel_tool_click() throws Exception{
PanelWrapper _panel = null;
IntentWrapper _i = null;
_panel = new PanelWrapper();
_panel.setObject((ViewGroup)(Common.Sender(mostCurrent.activityBA)));
_i = new IntentWrapper();
_i.Initialize(_i.ACTION_VIEW,"market://details?id="+BA.ObjectToString(_panel.getTag()));
Common.StartActivity(mostCurrent.activityBA,(Object)(_i.getObject()));
return "";
}
}
