// Replacement of the B4A runtime (anywheresoftware.b4a.BA), written from its callers in this
// project: event dispatch by sub name, the main-thread handler, resumable subs and the helpers that
// the generated code calls.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.InvocationTargetException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static Context applicationContext;
    public static String packageName;
    public static final Locale cul = Locale.US;
    public static boolean debugMode = false;
    /** The view (or object) that raised the event now running; read by Common.Sender. */
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();

    public final Context context;
    public Activity activity;
    public final BALayout vg;
    public final BA processBA;
    public final String className;
    public final SharedProcessBA sharedProcessBA;
    /** The instance whose subs are called: null for activities and code modules (static subs). */
    public Object eventsTarget;
    public HashMap<String, Method> htSubs;
    private boolean activityPaused;
    private Exception lastException;
    /** Resumable subs waiting for an event (Wait For), keyed by the lower-case event name. */
    private final HashMap<String, ArrayList<WaitingSub>> waiting = new HashMap<String, ArrayList<WaitingSub>>();

    /** Process or activity BA of an activity module (or the host activity). */
    public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
        this.context = context;
        this.vg = vg;
        this.processBA = processBA;
        this.className = className;
        if (context != null) {
            applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            packageName = applicationContext.getPackageName();
        }
        if (context instanceof Activity)
            activity = (Activity) context;
        sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
        if (processBA != null) {
            htSubs = processBA.htSubs;
            eventsTarget = processBA.eventsTarget;
        }
    }

    /** Process BA of a receiver or service module. */
    public BA(Context context, BALayout vg, BA processBA, SharedProcessBA.ModuleType type, String className) {
        this(context, vg, processBA, (String) null, className);
        sharedProcessBA.moduleType = type;
    }

    /** BA of a class instance: events go to eventsTarget; context and activity come from the parent. */
    public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this.context = parent == null ? applicationContext : parent.context;
        this.activity = parent == null ? null : parent.activity;
        this.vg = parent == null ? null : parent.vg;
        this.processBA = parent == null ? null : (parent.processBA != null ? parent.processBA : parent);
        this.eventsTarget = eventsTarget;
        this.htSubs = htSubs;
        this.className = className;
        this.sharedProcessBA = parent == null ? new SharedProcessBA() : parent.sharedProcessBA;
    }

    public static class SharedProcessBA {
        public enum ModuleType { ACTIVITY, CLASS, SERVICE, RECEIVER }
        public WeakReference<BA> activityBA;
        public ModuleType moduleType = ModuleType.ACTIVITY;
    }

    /** Collects the subs (methods whose names start with '_') keyed by their lower-case names. */
    public void loadHtSubs(Class<?> cls) {
        HashMap<String, Method> subs = new HashMap<String, Method>();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                String name = m.getName();
                if (name.startsWith("_") && !subs.containsKey(name.substring(1).toLowerCase(cul))) {
                    m.setAccessible(true);
                    subs.put(name.substring(1).toLowerCase(cul), m);
                }
            }
        }
        htSubs = subs;
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * Calls the sub named event (case-insensitive) with params, or resumes the resumable sub that
     * waits for it. Returns the sub's result, or null when there is no such sub, or when the
     * activity is paused and the event may not run then.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
        String key = event.toLowerCase(cul);
        if (!allowDuringPause && (processBA != null ? processBA : this).activityPaused) {
            LogInfo("ignoring event: " + key + " (the activity is paused)");
            return null;
        }
        WaitingSub w = takeWaiting(key, sender);
        if (w != null) {
            try {
                w.sub.resume(w.ba, params);
            } catch (Exception e) {
                throw wrap(e);
            }
            return null;
        }
        Method m = htSubs == null ? null : htSubs.get(key);
        if (m == null) {
            if (throwErrorIfMissing)
                throw new RuntimeException("Sub " + event + " was not found.");
            return null;
        }
        Object previous = senderHolder.get();
        senderHolder.set(sender);
        try {
            Object target = Modifier.isStatic(m.getModifiers()) ? null : eventsTarget;
            return m.invoke(target, coerce(m, params));
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            Log.e("B4A", "Error in sub " + event, t);
            if (t instanceof RuntimeException)
                throw (RuntimeException) t;
            if (t instanceof Error)
                throw (Error) t;
            throw new RuntimeException(t);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } finally {
            senderHolder.set(previous);
        }
    }

    private static RuntimeException wrap(Exception e) {
        return e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
    }

    /** Unboxes numbers to the parameter types of the sub (B4A passes ints, floats... as objects). */
    private static Object[] coerce(Method m, Object[] params) {
        Class<?>[] types = m.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            Object p = params != null && i < params.length ? params[i] : null;
            Class<?> t = types[i];
            if (p instanceof Number && t.isPrimitive()) {
                Number n = (Number) p;
                if (t == int.class) p = n.intValue();
                else if (t == long.class) p = n.longValue();
                else if (t == float.class) p = n.floatValue();
                else if (t == double.class) p = n.doubleValue();
                else if (t == short.class) p = n.shortValue();
                else if (t == byte.class) p = n.byteValue();
            } else if (p == null && t.isPrimitive()) {
                p = t == boolean.class ? Boolean.FALSE : t == char.class ? (Object) '\0' : coerceZero(t);
            } else if (p != null && !t.isPrimitive() && !t.isInstance(p) && ObjectWrapper.class.isAssignableFrom(t)) {
                try {
                    @SuppressWarnings("unchecked")
                    ObjectWrapper<Object> w = (ObjectWrapper<Object>) t.getDeclaredConstructor().newInstance();
                    w.setObject(p);
                    p = w;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            args[i] = p;
        }
        return args;
    }

    private static Object coerceZero(Class<?> t) {
        if (t == int.class) return 0;
        if (t == long.class) return 0L;
        if (t == float.class) return 0f;
        if (t == double.class) return 0d;
        if (t == short.class) return (short) 0;
        return (byte) 0;
    }

    /** Raises the event on the main thread, after the current message. */
    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, true, event, false, params);
            }
        });
    }

    public Object raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event, final boolean throwErrorIfMissing, final Object[] params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, true, event, throwErrorIfMissing, params);
            }
        });
        return null;
    }

    /** Hooks of the B4A debugger and of libraries; none are registered here. */
    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    public void setActivityPaused(boolean paused) {
        activityPaused = paused;
    }

    /**
     * This stub has an empty body, so an activity result reaches no one. In B4A, BA passes the
     * result to the callback given to its startActivityForResult.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void setLastException(Exception e) {
        lastException = e;
        if (processBA != null)
            processBA.lastException = e;
    }

    public Exception getLastException() {
        return lastException;
    }

    /**
     * This stub always returns false, so code guarded by this check never runs. B4A answers
     * whether the debugger's shell mode is running.
     */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void LogInfo(String text) {
        Log.i("B4A", text);
    }

    // ---- Wait For ----

    private static final class WaitingSub {
        final ResumableSub sub;
        final BA ba;
        final Object senderFilter;

        WaitingSub(ResumableSub sub, BA ba, Object senderFilter) {
            this.sub = sub;
            this.ba = ba;
            this.senderFilter = senderFilter;
        }
    }

    /** Registers rs to be resumed with the event's parameters the next time event is raised here. */
    public void waitFor(String event, ResumableSub rs, Object senderFilter) {
        String key = event.toLowerCase(cul);
        ArrayList<WaitingSub> list = waiting.get(key);
        if (list == null)
            waiting.put(key, list = new ArrayList<WaitingSub>());
        list.add(new WaitingSub(rs, this, senderFilter));
    }

    private WaitingSub takeWaiting(String key, Object sender) {
        ArrayList<WaitingSub> list = waiting.get(key);
        if (list == null)
            return null;
        for (int i = 0; i < list.size(); i++) {
            WaitingSub w = list.get(i);
            if (w.senderFilter == null || w.senderFilter == sender) {
                list.remove(i);
                return w;
            }
        }
        return null;
    }

    /** A sub compiled to a state machine: Sleep and Wait For return and later call resume again. */
    public abstract static class ResumableSub {
        public int state;
        public int catchState;
        public boolean completed;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    /** Class instances answer CallSub by name through callSub. */
    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    /** What GetAllViewsRecursive and similar calls give back. */
    public interface IterableList {
        int getSize();

        Object Get(int index);
    }

    // ---- conversions used by the generated code ----

    public static String ObjectToString(Object o) {
        if (o == null)
            return "null";
        if (o instanceof ObjectWrapper)
            o = ((ObjectWrapper<?>) o).getObject();
        if (o instanceof Double || o instanceof Float)
            return NumberToString(((Number) o).doubleValue());
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        if (o instanceof CharSequence)
            return (CharSequence) o;
        return ObjectToString(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        if (o instanceof Boolean)
            throw new NumberFormatException("Boolean is not a number");
        if (o instanceof Character)
            return (Character) o;
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static boolean ObjectToBoolean(Object o) {
        if (o instanceof Boolean)
            return (Boolean) o;
        return Boolean.parseBoolean(String.valueOf(o));
    }

    public static String NumberToString(double d) {
        if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15)
            return Long.toString((long) d);
        String s = Double.toString(d);
        return s.contains("E") ? new java.math.BigDecimal(d).stripTrailingZeros().toPlainString() : s;
    }

    public static String NumberToString(float f) {
        return NumberToString(Double.parseDouble(Float.toString(f)));
    }

    public static String NumberToString(int i) {
        return Integer.toString(i);
    }

    public static String NumberToString(long l) {
        return Long.toString(l);
    }

    public static String NumberToString(Number n) {
        return NumberToString(n.doubleValue());
    }

    /** Index of the first value equal to o (Select Case), or -1. */
    public static int switchObjectToInt(Object o, Object... values) {
        for (int i = 0; i < values.length; i++) {
            if (o == null ? values[i] == null : (o instanceof Number && values[i] instanceof Number
                    ? ((Number) o).doubleValue() == ((Number) values[i]).doubleValue()
                    : o.equals(values[i])))
                return i;
        }
        return -1;
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
        return Enum.valueOf(cls, name);
    }

    /** Compares a sub name with its upper-case form, ignoring case. */
    public static boolean fastSubCompare(String sub, String upperName) {
        return sub != null && sub.equalsIgnoreCase(upperName);
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface Author {
        String value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface ShortName {
        String value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface Version {
        float value();
    }
}
