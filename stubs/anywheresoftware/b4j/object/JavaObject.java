// Replacement of the B4A JavaObject library: calls the methods, fields and constructors of any Java
// object by name (reflection), and makes interface proxies whose calls raise <event>_event.
package anywheresoftware.b4j.object;

import android.content.Context;
import android.os.Looper;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ObjectWrapper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;

public class JavaObject extends AbsObjectWrapper<Object> {
    /** Set by InitializeStatic: the object is a class whose static members are used. */
    private boolean isStatic;

    /** A new instance of the class, by the constructor that fits args (null for none). */
    public void InitializeNewInstance(String className, Object[] args) throws Exception {
        Class<?> cls = classForName(className);
        Object[] a = args == null ? new Object[0] : args;
        for (Constructor<?> c : cls.getDeclaredConstructors()) {
            if (fits(c.getParameterTypes(), a)) {
                c.setAccessible(true);
                setObject(c.newInstance(convert(c.getParameterTypes(), a)));
                return;
            }
        }
        throw new NoSuchMethodException("No constructor of " + className + " takes " + a.length + " such arguments.");
    }

    /** The class itself: RunMethod and GetField then use its static members. */
    public void InitializeStatic(String className) throws ClassNotFoundException {
        setObject(classForName(className));
        isStatic = true;
    }

    /** The current activity of ba (or ba's context where there is none). */
    public void InitializeContext(BA ba) {
        Context c = ba.activity;
        if (c == null && ba.sharedProcessBA.activityBA != null && ba.sharedProcessBA.activityBA.get() != null)
            c = ba.sharedProcessBA.activityBA.get().activity;
        setObject(c != null ? c : ba.context);
        isStatic = false;
    }

    @Override
    public void setObject(Object object) {
        super.setObject(object);
        isStatic = false;
    }

    /**
     * Calls the method of that name whose parameters fit args (null for none); returns its result. On
     * a class (InitializeStatic, or a module's class as its getObject gives it) a static method of
     * that class is called.
     */
    public Object RunMethod(String name, Object[] args) throws Exception {
        Object target = getObject();
        Object[] a = args == null ? new Object[0] : args;
        boolean onClass = isStatic || target instanceof Class;
        Class<?> cls = onClass ? (Class<?>) target : target.getClass();
        Method m = findMethod(cls, name, a, onClass);
        if (m == null && onClass)
            m = findMethod(Class.class, name, a, false);
        if (m == null)
            throw new NoSuchMethodException(cls.getName() + "." + name + " with " + a.length + " such arguments.");
        try {
            return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : target, convert(m.getParameterTypes(), a));
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            if (t instanceof Exception)
                throw (Exception) t;
            throw (Error) t;
        }
    }

    public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
        return wrap(RunMethod(name, args));
    }

    /** The value of the field (private ones included, searched up the class hierarchy). */
    public Object GetField(String name) throws Exception {
        Object target = getObject();
        Class<?> cls = isStatic ? (Class<?>) target : target.getClass();
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(Modifier.isStatic(f.getModifiers()) ? null : target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        Field f = cls.getField(name);
        return f.get(Modifier.isStatic(f.getModifiers()) ? null : target);
    }

    public JavaObject GetFieldJO(String name) throws Exception {
        return wrap(GetField(name));
    }

    /**
     * An instance of the interface whose every call raises <eventName>_event(methodName, args) on ba
     * at once and returns the sub's result (defaultValue when the sub is missing or returns null).
     */
    public Object CreateEvent(BA ba, String interfaceName, String eventName, Object defaultValue) throws ClassNotFoundException {
        return proxy(ba, interfaceName, eventName, defaultValue, false);
    }

    /**
     * As CreateEvent, but the sub runs on the main thread after the current message; the call
     * returns defaultValue at once.
     */
    public Object CreateEventFromUI(BA ba, String interfaceName, String eventName, Object defaultValue) throws ClassNotFoundException {
        return proxy(ba, interfaceName, eventName, defaultValue, true);
    }

    private Object proxy(final BA ba, String interfaceName, String eventName, final Object defaultValue, final boolean fromUI)
            throws ClassNotFoundException {
        final Class<?> iface = classForName(interfaceName);
        final String sub = eventName.toLowerCase(BA.cul) + "_event";
        final Object sender = getObjectOrNull();
        return Proxy.newProxyInstance(iface.getClassLoader(), new Class<?>[] {iface}, new InvocationHandler() {
            public Object invoke(Object proxy, Method method, Object[] args) {
                if (method.getDeclaringClass() == Object.class) {
                    if (method.getName().equals("equals"))
                        return proxy == args[0];
                    if (method.getName().equals("hashCode"))
                        return System.identityHashCode(proxy);
                    return iface.getName() + "@" + Integer.toHexString(System.identityHashCode(proxy));
                }
                Object[] params = new Object[] {method.getName(), args == null ? new Object[0] : args};
                Object r = null;
                if (fromUI)
                    ba.raiseEventFromUI(sender, sub, params);
                else
                    r = ba.raiseEvent2(sender, true, sub, false, params);
                return result(method.getReturnType(), r == null ? defaultValue : r);
            }
        });
    }

    /** The sub's answer in the interface method's return type. */
    private static Object result(Class<?> type, Object r) {
        if (type == void.class)
            return null;
        if (r instanceof ObjectWrapper)
            r = ((ObjectWrapper<?>) r).getObject();
        if (!type.isPrimitive())
            return type.isInstance(r) ? r : null;
        if (type == boolean.class)
            return r instanceof Boolean ? r : Boolean.FALSE;
        if (type == char.class)
            return r instanceof Character ? r : (Object) '\0';
        return number(type, r instanceof Number ? (Number) r : 0);
    }

    private static JavaObject wrap(Object o) {
        JavaObject jo = new JavaObject();
        jo.setObject(unwrap(o));
        return jo;
    }

    private static Object unwrap(Object o) {
        return o instanceof ObjectWrapper ? ((ObjectWrapper<?>) o).getObject() : o;
    }

    /** A wrapper passed where its object is expected gives its object. */
    private static Object arg(Class<?> type, Object a) {
        return a instanceof ObjectWrapper && !type.isInstance(a) ? ((ObjectWrapper<?>) a).getObject() : a;
    }

    /** The class of that name; nested classes may be written with '.' in place of '$'. */
    static Class<?> classForName(String name) throws ClassNotFoundException {
        String n = name;
        while (true) {
            try {
                return Class.forName(n);
            } catch (ClassNotFoundException e) {
                int dot = n.lastIndexOf('.');
                if (dot < 0)
                    throw new ClassNotFoundException(name);
                n = n.substring(0, dot) + "$" + n.substring(dot + 1);
            }
        }
    }

    private static Method findMethod(Class<?> cls, String name, Object[] args, boolean staticOnly) {
        for (Method m : cls.getMethods()) {
            if (m.getName().equals(name) && fits(m, args, staticOnly)) {
                m.setAccessible(true);
                return m;
            }
        }
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(name) && fits(m, args, staticOnly)) {
                    m.setAccessible(true);
                    return m;
                }
            }
        }
        return null;
    }

    private static boolean fits(Method m, Object[] args, boolean staticOnly) {
        if (staticOnly && !Modifier.isStatic(m.getModifiers()))
            return false;
        return fits(m.getParameterTypes(), args);
    }

    private static boolean fits(Class<?>[] types, Object[] args) {
        if (types.length != args.length)
            return false;
        for (int i = 0; i < types.length; i++) {
            Class<?> t = types[i];
            Object a = arg(t, args[i]);
            if (a == null) {
                if (t.isPrimitive())
                    return false;
            } else if (t.isPrimitive()) {
                if (t == boolean.class ? !(a instanceof Boolean) : t == char.class ? !(a instanceof Character) : !(a instanceof Number))
                    return false;
            } else if (!t.isInstance(a)) {
                return false;
            }
        }
        return true;
    }

    /** B4A passes numbers boxed in whatever type it had: each one is given the parameter's type. */
    private static Object[] convert(Class<?>[] types, Object[] args) {
        Object[] out = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            Object a = arg(types[i], args[i]);
            if (types[i].isPrimitive() && a instanceof Number)
                a = number(types[i], (Number) a);
            out[i] = a;
        }
        return out;
    }

    private static Object number(Class<?> t, Number n) {
        if (t == int.class) return n.intValue();
        if (t == long.class) return n.longValue();
        if (t == float.class) return n.floatValue();
        if (t == double.class) return n.doubleValue();
        if (t == short.class) return n.shortValue();
        return n.byteValue();
    }
}
