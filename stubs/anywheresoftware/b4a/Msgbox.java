// Replacement for the runtime's Msgbox: the dialog that Common.Msgbox and Msgbox2 show, dismissed when the activity pauses.
package anywheresoftware.b4a;

import android.app.AlertDialog;

public class Msgbox {
	public static boolean isDismissing;
	public static AlertDialog visible;

	public static void dismiss(boolean notUsed) {
		if (visible != null && visible.isShowing()) {
			isDismissing = true;
			visible.dismiss();
		}
		visible = null;
	}
}
