// Replacement for the JavaObject library: calls methods and reads fields of any object by name.
package anywheresoftware.b4j.object;

import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import anywheresoftware.b4a.AbsObjectWrapper;

public class JavaObject extends AbsObjectWrapper<Object> {
	/** Calls the public method that takes these arguments; a boxed value fits a primitive parameter. */
	public Object RunMethod(String method, Object[] args) throws Exception {
		if (args == null)
			args = new Object[0];
		List<Class<?>> types = new ArrayList<>();
		for (Class<?> c = getObject().getClass(); c != null; c = c.getSuperclass()) {
			types.add(c);
			Collections.addAll(types, c.getInterfaces());
		}
		for (Class<?> c : types) {
			if (!Modifier.isPublic(c.getModifiers()))
				continue;
			for (Method m : c.getMethods()) {
				if (m.getName().equals(method) && fits(m.getParameterTypes(), args))
					return m.invoke(getObject(), args);
			}
		}
		throw new NoSuchMethodException(method);
	}

	private static boolean fits(Class<?>[] params, Object[] args) {
		if (params.length != args.length)
			return false;
		for (int i = 0; i < params.length; i++) {
			if (args[i] != null && !MethodType.methodType(params[i]).wrap().returnType().isInstance(args[i]))
				return false;
		}
		return true;
	}

	public JavaObject RunMethodJO(String method, Object[] args) throws Exception {
		JavaObject jo = new JavaObject();
		jo.setObject(RunMethod(method, args));
		return jo;
	}

	public Object GetField(String field) throws Exception {
		return getObject().getClass().getField(field).get(getObject());
	}
}
