/*
 * Helpers used by the app's services and activities, each a static method that takes the caller's
 * BA as context. They cover SQLite schema changes, drawables and typefaces, store and share
 * intents, notifications, sound playback, reading and toggling Wi-Fi and mobile data, and finding
 * the foreground app. Methods that reach system services through reflection take processBA when
 * the caller has one and otherwise the BA passed in. _playsound and _mediaplayer1_complete work as
 * a pair: the player raises its completion event into a BA built for this module, and that handler
 * releases the player. The class holds no state of its own beyond the unused mostCurrent instance
 * and module references.
 */
package binary.ray.apps.messenger.hide.online.status.in.chats;

import anywheresoftware.b4a.BA;

public class functions {
private static functions mostCurrent = new functions();
public static Object getObject() {
    // Every method here is static, so there is no instance object to hand out.
    throw new RuntimeException("Code module does not support this method.");
}
 public anywheresoftware.b4a.keywords.Common __c = null;
public binary.ray.apps.messenger.hide.online.status.in.chats.main _main = null;
public binary.ray.apps.messenger.hide.online.status.in.chats.service_monitor _service_monitor = null;
public binary.ray.apps.messenger.hide.online.status.in.chats.service_boot _service_boot = null;
/**
 * Builds and runs a single ALTER TABLE statement. The table, column and type are spliced in as
 * given, and only the default value is quoted.
 */
public static String  _addcolumn(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _tempsql,String _tablenamestring,String _newcolumntitlestring,String _newcolumntypestring,String _notnulldefaultvalstring) throws Exception{
String _sql = "";
_sql = "ALTER TABLE "+_tablenamestring+" ADD COLUMN "+_newcolumntitlestring+" "+_newcolumntypestring;
// An empty default leaves the column nullable with no DEFAULT clause. For example
// ("t","c","TEXT","a'b") becomes ALTER TABLE t ADD COLUMN c TEXT DEFAULT 'a''b' NOT NULL.
if (anywheresoftware.b4a.keywords.Common.Not((_notnulldefaultvalstring).equals(""))) { 
// quotes inside the default value are doubled so the SQL literal stays intact
_sql = _sql+" DEFAULT '"+_notnulldefaultvalstring.replace("'","''")+"' NOT NULL";
 };
_tempsql.ExecNonQuery(_sql);
return "";
}
public static String  _addcolumnifmissing(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _tempsql,String _tablenamestring,String _newcolumntitlestring,String _newcolumntypestring,String _notnulldefaultvalstring) throws Exception{
// Checks first because ALTER TABLE fails when the column already exists, so this can run on every
// start to migrate a schema.
if (anywheresoftware.b4a.keywords.Common.Not(_columnexists(_ba,_tempsql,_tablenamestring,_newcolumntitlestring))) { 
_addcolumn(_ba,_tempsql,_tablenamestring,_newcolumntitlestring,_newcolumntypestring,_notnulldefaultvalstring);
 };
return "";
}
/**
 * Maps true to 1 and false to 0, the form SQLite uses for booleans.
 */
public static int  _booltoint(anywheresoftware.b4a.BA _ba,boolean _b) throws Exception{
if (_b) { 
return 1;}
else {
return 0;}
}
public static anywheresoftware.b4a.objects.drawable.ColorDrawable  _createargbcolordrawable(anywheresoftware.b4a.BA _ba,int _color,int _corners,int _borderwidth,int _bordercolor) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _res = null;
_res = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// The drawable gets rounded corners of the given radius plus a border of the given width and
// colour.
_res.Initialize2(_color,_corners,_borderwidth,_bordercolor);
return _res;
}
public static anywheresoftware.b4a.objects.drawable.ColorDrawable  _createsolidcolordrawable(anywheresoftware.b4a.BA _ba,int _color,int _corners) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _res = null;
_res = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_res.Initialize(_color,_corners);
return _res;
}
public static anywheresoftware.b4a.objects.drawable.GradientDrawable  _creategradientdrawable(anywheresoftware.b4a.BA _ba,String _orientation,int[] _colorarray) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _res = null;
_res = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// The orientation string is mapped by name onto the GradientDrawable.Orientation enum, so it must
// match a constant such as TOP_BOTTOM exactly.
_res.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,_orientation),_colorarray);
return _res;
}
public static boolean  _columnexists(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _tempsql,String _table,String _columntoverify) throws Exception{
boolean _isthere = false;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
int _index = 0;
_isthere = anywheresoftware.b4a.keywords.Common.False;
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor.setObject(_tempsql.ExecQuery("PRAGMA table_info( "+_table+" )"));
if (_cursor.getRowCount()>0) { 
{
final int step = 1;
final int limit = (int) (_cursor.getRowCount()-1);
for (_index = (int) (0); (step > 0 && _index <= limit) || (step < 0 && _index >= limit); _index = ((int)(0 + _index + step))) {
_cursor.setPosition(_index);
// Both sides are upper-cased, so "Email" matches "EMAIL". The break stops the scan at the first
// match.
if ((_cursor.GetString("name")).toUpperCase().equals(_columntoverify.toUpperCase())) { 
_isthere = anywheresoftware.b4a.keywords.Common.True;
break;
 };
 }
};
 };
// The cursor is closed on both the found and the not-found path before the result is returned.
_cursor.Close();
return _isthere;
}
public static Object  _chooseobject(anywheresoftware.b4a.BA _ba,boolean _test,Object _yes,Object _no) throws Exception{
// Returns _yes when _test is true and _no otherwise. Both arguments are already evaluated before
// the call.
return !_test ? _no : _yes;
}
public static boolean  _isnonzero(anywheresoftware.b4a.BA _ba,int _i) throws Exception{
return anywheresoftware.b4a.keywords.Common.Not(_i==0);
}
public static String  _mediaplayer1_complete(anywheresoftware.b4a.BA _ba) throws Exception{
((anywheresoftware.b4a.objects.MediaPlayerWrapper) anywheresoftware.b4a.keywords.Common.Sender(_ba)).Release();
return "";
}
public static String  _openmarketpage(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
// Opens this app's own store listing, found by its package name.
_i.Initialize("android.intent.action.VIEW","market://details?id="+anywheresoftware.b4a.keywords.Common.Application.getPackageName());
anywheresoftware.b4a.keywords.Common.StartActivity(_ba,(Object)(_i.getObject()));
return "";
}
public static String  _openmarketsearch(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
// The tildes become double quotes, so the search query names the publisher as a quoted phrase.
_i.Initialize("android.intent.action.VIEW","market://search?q=pub:~Sample Studio~".replace("~","\""));
anywheresoftware.b4a.keywords.Common.StartActivity(_ba,(Object)(_i.getObject()));
return "";
}
/**
 * Each call makes a new player that loads the file from the assets folder and plays it once.
 */
public static String  _playsound(anywheresoftware.b4a.BA _ba,String _file) throws Exception{
anywheresoftware.b4a.objects.MediaPlayerWrapper _mplayer = null;
_mplayer = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
// the player's events go to a BA holding this module's subs, so _mediaplayer1_complete releases it
anywheresoftware.b4a.BA _moduleba = new anywheresoftware.b4a.BA(anywheresoftware.b4a.BA.applicationContext,null,null,"binary.ray.apps.messenger.hide.online.status.in.chats","binary.ray.apps.messenger.hide.online.status.in.chats.functions");
// Loading this class's subs is what lets the "MediaPlayer1" event prefix reach
// _mediaplayer1_complete.
_moduleba.loadHtSubs(functions.class);
_mplayer.Initialize2(_moduleba,"MediaPlayer1");
_mplayer.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_file);
_mplayer.setLooping(anywheresoftware.b4a.keywords.Common.False);
_mplayer.Play();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _setmobiledataenabled(anywheresoftware.b4a.BA _ba,boolean _enabled) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _reflector = null;
_reflector = new anywheresoftware.b4a.agraham.reflection.Reflection();
_reflector.Target = _reflector.GetContext(_ba.processBA != null ? _ba.processBA : _ba);
// Target is swapped from the context to the ConnectivityManager, so the next call runs on that
// manager.
_reflector.Target = _reflector.RunMethod2("getSystemService","connectivity","java.lang.String");
// The flag is passed as the text "true" or "false" together with the type name, and Reflection
// converts it to a primitive boolean argument.
_reflector.RunMethod2("setMobileDataEnabled",BA.ObjectToString(_enabled),"java.lang.boolean");
return "";
}
public static String  _setwifienabled(anywheresoftware.b4a.BA _ba,boolean _enabled) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _reflector = null;
_reflector = new anywheresoftware.b4a.agraham.reflection.Reflection();
_reflector.Target = _reflector.GetContext(_ba.processBA != null ? _ba.processBA : _ba);
_reflector.Target = _reflector.RunMethod2("getSystemService","wifi","java.lang.String");
// The same reflection steps as for mobile data, but the call goes to WifiManager.setWifiEnabled.
_reflector.RunMethod2("setWifiEnabled",BA.ObjectToString(_enabled),"java.lang.boolean");
return "";
}
/**
 * Writes two files to the internal cache and then runs the first one with sh. The "runner" file
 * pipes the "command" file into su, and the command is "svc data enable" or "svc data disable".
 * The method returns the shell's exit code as a string; the captured output is not returned.
 */
public static String  _setdataenabledviashell(anywheresoftware.b4a.BA _ba,boolean _enabled) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _out = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _err = null;
_out = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_out.Initialize();
_err = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_err.Initialize();
// the runner script feeds the "svc data" command file to su
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"runner","su < "+anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"command"));
// This must be written before Shell runs, because runner reads it at that moment. Each call
// overwrites both files.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"command","svc data "+BA.ObjectToString(_chooseobject(_ba,_enabled,(Object)("enable"),(Object)("disable"))));
return BA.NumberToString(anywheresoftware.b4a.phone.Phone.Shell("sh",new String[]{anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"runner")},_out.getObject(),_err.getObject()));
}
public static boolean  _ismobiledataenabled(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _reflector = null;
_reflector = new anywheresoftware.b4a.agraham.reflection.Reflection();
_reflector.Target = _reflector.GetContext(_ba.processBA != null ? _ba.processBA : _ba);
_reflector.Target = _reflector.RunMethod2("getSystemService","connectivity","java.lang.String");
// Reads the ConnectivityManager's getMobileDataEnabled through reflection and converts the result
// to a boolean.
return BA.ObjectToBoolean(_reflector.RunMethod("getMobileDataEnabled"));
}
public static boolean  _iswifienabled(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _reflector = null;
_reflector = new anywheresoftware.b4a.agraham.reflection.Reflection();
_reflector.Target = _reflector.GetContext(_ba.processBA != null ? _ba.processBA : _ba);
_reflector.Target = _reflector.RunMethod2("getSystemService","wifi","java.lang.String");
return BA.ObjectToBoolean(_reflector.RunMethod("isWifiEnabled"));
}
public static boolean  _islargescreen(anywheresoftware.b4a.BA _ba) throws Exception{
// The threshold is strict, so a size of exactly 7 counts as not large.
if (_getscreensize(_ba)>7) { 
return anywheresoftware.b4a.keywords.Common.True;
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
public static int  _getsdkversion(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.phone.Phone _p = null;
_p = new anywheresoftware.b4a.phone.Phone();
return _p.getSdkVersion();
}
public static String  _getandroidrelease(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = _ref.GetContext(_ba.processBA != null ? _ba.processBA : _ba);
// Reads Build.VERSION.RELEASE, the user-visible version text such as "8.1.0", rather than the
// numeric SDK level.
return BA.ObjectToString(_ref.GetStaticField("android.os.Build$VERSION","RELEASE"));
}
public static int  _getandroidmajorversion(anywheresoftware.b4a.BA _ba) throws Exception{
String _release = _getandroidrelease(_ba);
// the major version is everything before the first dot, so "10" or "12.1" are read whole
int _dot = _release.indexOf('.');
// A release string with no leading number makes parseDouble throw NumberFormatException. For
// example, "8.1.0" gives the substring "8", which parses to 8.
return (int) (Double.parseDouble(_dot >= 0 ? _release.substring(0,_dot) : _release));
}
/**
 * This never returns null. A package with no launch intent, or whose icon is no bitmap (such as an
 * adaptive icon), gets an uninitialized BitmapDrawable, so callers should check IsInitialized.
 */
public static anywheresoftware.b4a.objects.drawable.BitmapDrawable  _getappicon(anywheresoftware.b4a.BA _ba,String _package) throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _ico = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _resdrawable = null;
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_ico = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
// A package with no launch intent skips the icon lookup entirely.
if (_pm.GetApplicationIntent(_package).IsInitialized()) {
_resdrawable = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
android.graphics.drawable.Drawable _icon = _pm.GetApplicationIcon(_package);
// Only bitmap icons can be wrapped; any other Drawable leaves _resdrawable uninitialized, and the
// method falls through.
if (_icon instanceof android.graphics.drawable.BitmapDrawable) {
_resdrawable.setObject((android.graphics.drawable.BitmapDrawable)(_icon));
 };
if (_resdrawable.IsInitialized()) {
return _resdrawable;
 };
 };
// an empty drawable when the package has no icon to show
return _ico;
}
public static int  _getlabeltextheight(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _label) throws Exception{
// Measures the height the label's current text needs at the label's own width and font.
return new anywheresoftware.b4a.objects.StringUtils().MeasureMultilineTextHeight(_label.getObject(),_label.getText());
}
public static int  _measurelabelheight(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _label) throws Exception{
return new anywheresoftware.b4a.objects.StringUtils().MeasureMultilineTextHeight(_label.getObject(),_label.getText());
}
public static int  _fitlabelheight(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _label) throws Exception{
int _height = _getlabeltextheight(_ba,_label);
// Resizes the label to that measured height and returns the same value, so the caller can lay out
// views below it.
_label.setHeight(_height);
return _height;
}
public static String  _getcurrentdate(anywheresoftware.b4a.BA _ba) throws Exception{
// Both of these format the current time using the app's current DateTime date or time format.
return anywheresoftware.b4a.keywords.DateTime.Date(anywheresoftware.b4a.keywords.DateTime.getNow());
}
public static String  _getcurrenttime(anywheresoftware.b4a.BA _ba) throws Exception{
return anywheresoftware.b4a.keywords.DateTime.Time(anywheresoftware.b4a.keywords.DateTime.getNow());
}
public static String  _getforegroundpackage(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
anywheresoftware.b4j.object.JavaObject _am = null;
anywheresoftware.b4j.object.JavaObject _prinfo = null;
anywheresoftware.b4j.object.JavaObject _tasks = null;
anywheresoftware.b4j.object.JavaObject _topactivity = null;
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
// The ActivityManager is reached from the process context when one exists.
_ref.Target = _ref.GetContext(_ba.processBA == null ? _ba : _ba.processBA);
_am = new anywheresoftware.b4j.object.JavaObject();
_am.setObject(_ref.RunMethod2("getSystemService","activity","java.lang.String"));
// from Android 5 on the first running app process is used instead of the running tasks
if (_getandroidmajorversion(_ba)>=5) { 
_prinfo = new anywheresoftware.b4j.object.JavaObject();
_prinfo.setObject(_am.RunMethod("getRunningAppProcesses",new Object[0]));
// get(0) throws when the list is empty, and the exception reaches the caller.
return BA.ObjectToString(_prinfo.RunMethodJO("get",new Object[]{(Object)(0)}).GetField("processName"));
 }else {
_tasks = new anywheresoftware.b4j.object.JavaObject();
_tasks.setObject(_am.RunMethod("getRunningTasks",new Object[]{(Object)(1)}));
_topactivity = new anywheresoftware.b4j.object.JavaObject();
_topactivity.setObject(_tasks.RunMethodJO("get",new Object[]{(Object)(0)}).GetField("topActivity"));
return BA.ObjectToString(_topactivity.RunMethod("getPackageName",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
 }
}
public static float  _getscreensize(anywheresoftware.b4a.BA _ba) throws Exception{
return (float) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba).getApproximateScreenSize());
}
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper  _createsansserifnormal(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _resfont = null;
_resfont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
// CreateNew returns a raw Typeface, which is wrapped so it can be returned as a TypefaceWrapper.
_resfont = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_resfont, _resfont.CreateNew(_resfont.SANS_SERIF,android.graphics.Typeface.NORMAL));
return _resfont;
}
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper  _createsansserifbold(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _resfont = null;
_resfont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_resfont = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_resfont, _resfont.CreateNew(_resfont.SANS_SERIF,android.graphics.Typeface.BOLD));
return _resfont;
}
public static String  _shareapp(anywheresoftware.b4a.BA _ba) throws Exception{
// The message carries the app's label and a store link built from its package name.
_sharetext(_ba,"Share","Hey! Try this game '"+anywheresoftware.b4a.keywords.Common.Application.getLabelName()+"'. It's great. Download in http://market.android.com/details?id="+anywheresoftware.b4a.keywords.Common.Application.getPackageName());
return "";
}
public static String  _sharetext(anywheresoftware.b4a.BA _ba,String _dialogtitle,String _message) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _sendintent = null;
_sendintent = new anywheresoftware.b4a.objects.IntentWrapper();
_sendintent.Initialize("android.intent.action.SEND","");
_sendintent.SetType("text/plain");
_sendintent.PutExtra("android.intent.extra.TEXT",(Object)(_message));
// Wrapping in a chooser shows a picker titled _dialogtitle, even when only one app can handle
// SEND.
_sendintent.WrapAsIntentChooser(_dialogtitle);
anywheresoftware.b4a.keywords.Common.StartActivity(_ba,(Object)(_sendintent.getObject()));
return "";
}
/**
 * Applies all the flags before SetInfo2 and Notify. Tapping the notification opens _intentobject,
 * and a later call with the same _id replaces the one shown.
 */
public static anywheresoftware.b4a.objects.NotificationWrapper  _shownotification(anywheresoftware.b4a.BA _ba,int _id,String _title,String _text,String _event,Object _intentobject,String _icon,boolean _vibrate,boolean _sound,boolean _insistent,boolean _autocancel,boolean _light,boolean _ongoingevent) throws Exception{
anywheresoftware.b4a.objects.NotificationWrapper _notification1 = null;
_notification1 = new anywheresoftware.b4a.objects.NotificationWrapper();
_notification1.Initialize();
_notification1.setIcon(_icon);
_notification1.setVibrate(_vibrate);
_notification1.setSound(_sound);
_notification1.setInsistent(_insistent);
_notification1.setAutoCancel(_autocancel);
_notification1.setLight(_light);
_notification1.setOnGoingEvent(_ongoingevent);
_notification1.SetInfo2(_ba.processBA == null ? _ba : _ba.processBA,_title,_text,_event,_intentobject);
_notification1.Notify(_id);
return _notification1;
}
public static String  _waitmillis(anywheresoftware.b4a.BA _ba,int _milliseconds) throws Exception{
long _deadline = 0L;
// A zero or negative wait makes the deadline already passed, so the loop is skipped.
_deadline = (long) (anywheresoftware.b4a.keywords.DateTime.getNow()+_milliseconds);
// busy wait that keeps processing the message queue
while (anywheresoftware.b4a.keywords.DateTime.getNow()<_deadline) {
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
;
return "";
}
}
