// Replacement for the Reflection library: calls methods and reads static fields by name on Target.
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;

public class Reflection {
	public Object Target;

	public Object GetContext(BA ba) {
		return ba.context;
	}

	public Object RunMethod(String method) throws Exception {
		return Target.getClass().getMethod(method).invoke(Target);
	}

	/** Calls the method with one argument given as text and converted to the named type ("java.lang.boolean" is boolean). */
	public Object RunMethod2(String method, String arg, String type) throws Exception {
		if (type.equals("java.lang.boolean"))
			return Target.getClass().getMethod(method, boolean.class).invoke(Target, Boolean.parseBoolean(arg));
		return Target.getClass().getMethod(method, Class.forName(type)).invoke(Target, arg);
	}

	public Object GetStaticField(String className, String field) throws Exception {
		return Class.forName(className).getField(field).get(null);
	}
}
