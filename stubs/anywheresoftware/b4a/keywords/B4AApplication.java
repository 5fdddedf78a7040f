// Replacement for the runtime's B4AApplication: the installed app's label and package.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.BA;

public class B4AApplication {
	public static String getLabelName() {
		return BA.applicationContext.getApplicationInfo().loadLabel(BA.applicationContext.getPackageManager()).toString();
	}

	public static String getPackageName() {
		return BA.applicationContext.getPackageName();
	}
}
