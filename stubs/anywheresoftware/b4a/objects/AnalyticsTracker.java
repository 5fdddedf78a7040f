// Stand-in for the analytics tracker, not rebuilt: it is initialized and sends nothing.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class AnalyticsTracker {
	private boolean initialized;

	public void Initialize(BA ba) {
		initialized = true;
	}

	public boolean IsInitialized() {
		return initialized;
	}

	public void SendScreenView(String screen) {
	}
}
