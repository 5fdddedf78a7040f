// Stand-in for the ad library's banner, not rebuilt: a plain, empty view of the size it is given that loads nothing.
package anywheresoftware.b4a.admobwrapper;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
	public static final Object SIZE_SMART_BANNER = "SMART_BANNER";

	public void Initialize2(BA ba, String eventName, String adUnitId, Object adSize) {
		setObject(new View(ba.context));
		innerInitialize(ba, eventName.toLowerCase(BA.cul));
	}

	/**
	 * Does nothing here; the ad library's LoadAd requests an ad.
	 */
	public void LoadAd() {
	}

	public void Pause() {
	}

	public void Resume() {
	}
}
