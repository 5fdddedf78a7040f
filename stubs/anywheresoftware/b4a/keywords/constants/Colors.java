// Replacement for the runtime's Colors constants.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Color;

public class Colors {
	public static final int White = Color.WHITE, Gray = Color.GRAY, DarkGray = Color.DKGRAY, LightGray = Color.LTGRAY,
			Green = Color.GREEN, Red = Color.RED, Transparent = Color.TRANSPARENT;
}
