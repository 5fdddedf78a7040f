// Replacement for the runtime's ServiceHelper: the service that a module's process BA belongs to.
package anywheresoftware.b4a.objects;

import android.app.Service;

public class ServiceHelper {
	public final Service service;

	public ServiceHelper(Service service) {
		this.service = service;
	}

	/** Nothing is process-wide here beyond what BA keeps. */
	public static void init() {
	}
}
