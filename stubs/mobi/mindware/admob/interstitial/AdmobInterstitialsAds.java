// Stand-in for the interstitial ad library, not rebuilt: no ad ever loads, so Status stays 0 and never reaches 2 (ready).
package mobi.mindware.admob.interstitial;

import anywheresoftware.b4a.BA;

public class AdmobInterstitialsAds {
	public int Status;

	public void Initialize(BA ba, String eventName, String adUnitId) {
	}

	public void LoadAd(BA ba) {
	}

	/**
	 * Show does nothing in this stub, while the library displays the loaded interstitial.
	 */
	public void Show(BA ba) {
	}
}
