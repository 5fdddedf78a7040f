// Replacement for the runtime's Gravity constants.
package anywheresoftware.b4a.keywords.constants;

public class Gravity {
	public static final int CENTER = android.view.Gravity.CENTER, LEFT = android.view.Gravity.LEFT,
			CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL;
}
