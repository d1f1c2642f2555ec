// Replacement of the B4A runtime (Core library): the keywords that the generated code calls
// (Common.X): sizes, Sleep, CallSub, StartActivity, dialogs and toasts, and small helpers.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Locale;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    public static final Locale stringLocale = Locale.US;
    public static float Density = Resources.getSystem().getDisplayMetrics().density;

    public static final anywheresoftware.b4a.keywords.constants.Colors Colors = null;
    public static final anywheresoftware.b4a.keywords.constants.Gravity Gravity = null;
    public static final KeyCodes KeyCodes = null;
    public static final DialogResponse DialogResponse = null;
    public static final TypefaceWrapper Typeface = null;
    public static final Bit Bit = null;
    public static final Regex Regex = null;
    public static final DateTime DateTime = null;
    public static final File File = null;
    public static final ApplicationWrapper Application = new ApplicationWrapper();

    private static ProgressDialog progressDialog;

    // ---- sizes ----

    private static DisplayMetrics metrics() {
        return (BA.applicationContext != null ? BA.applicationContext.getResources() : Resources.getSystem()).getDisplayMetrics();
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * metrics().density);
    }

    /** Percentage of the activity's width (or of the screen's, before there is one). */
    public static int PerXToCurrent(float percent, BA ba) {
        int width = ba != null && ba.vg != null && ba.vg.getWidth() > 0 ? ba.vg.getWidth() : metrics().widthPixels;
        return (int) (percent / 100 * width);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        int height = ba != null && ba.vg != null && ba.vg.getHeight() > 0 ? ba.vg.getHeight() : metrics().heightPixels;
        return (int) (percent / 100 * height);
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        DisplayMetrics m = metrics();
        LayoutValues v = new LayoutValues();
        v.Width = m.widthPixels;
        v.Height = m.heightPixels;
        v.Scale = m.density;
        return v;
    }

    // ---- logging ----

    public static void LogImpl(String id, String message, int color) {
        Log.i("B4A", message);
    }

    public static Exception LastException(BA ba) {
        Exception e = ba.getLastException();
        return e == null && ba.processBA != null ? ba.processBA.getLastException() : e;
    }

    /** The view or object that raised the event now running. */
    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    // ---- resumable subs ----

    /** Resumes rs after ms milliseconds, on the main thread. */
    public static void Sleep(final BA ba, final BA.ResumableSub rs, int ms) {
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                try {
                    rs.resume(ba, null);
                } catch (Exception e) {
                    throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
                }
            }
        }, ms);
    }

    /** Resumes rs with the event's parameters when the event is next raised on ba. */
    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
        ba.waitFor(event, rs, senderFilter);
    }

    // ---- calling subs of other modules ----

    private static Class<?> moduleClass(Object component) throws ClassNotFoundException {
        if (component instanceof Class)
            return (Class<?>) component;
        return Class.forName(BA.packageName + "." + String.valueOf(component).toLowerCase(BA.cul));
    }

    /** The BA whose subs are the component's: a class instance's own, an activity's process BA. */
    private static BA targetBA(Object component) throws Exception {
        if (component instanceof B4AClass.ImplB4AClass)
            return ((B4AClass.ImplB4AClass) component).ba;
        Class<?> c = moduleClass(component);
        try {
            Field f = c.getField("processBA");
            if (Modifier.isStatic(f.getModifiers()))
                return (BA) f.get(null);
        } catch (NoSuchFieldException e) {
            // a code module: its subs are called directly
        }
        return null;
    }

    private static Object callSub(BA ba, Object component, String sub, Object... args) throws Exception {
        if (component instanceof BA.SubDelegator) {
            Object r = ((BA.SubDelegator) component).callSub(sub, null, args);
            if (r != BA.SubDelegator.SubNotFound)
                return r;
        }
        BA target = targetBA(component);
        if (target != null)
            return target.raiseEvent2(null, true, sub, false, args);
        if (component instanceof B4AClass.ImplB4AClass)
            return null;
        Method m = findSub(moduleClass(component), sub);
        return m == null ? null : m.invoke(null, args);
    }

    private static Method findSub(Class<?> c, String sub) {
        String name = "_" + sub.toLowerCase(BA.cul);
        for (Method m : c.getDeclaredMethods())
            if (m.getName().equals(name))
                return m;
        return null;
    }

    public static boolean SubExists(BA ba, Object component, String sub) throws Exception {
        if (component == null)
            return false;
        BA target = targetBA(component);
        if (target != null)
            return target.subExists(sub);
        return !(component instanceof B4AClass.ImplB4AClass) && findSub(moduleClass(component), sub) != null;
    }

    public static Object CallSubNew(BA ba, Object component, String sub) throws Exception {
        return callSub(ba, component, sub);
    }

    public static Object CallSubNew2(BA ba, Object component, String sub, Object arg) throws Exception {
        return callSub(ba, component, sub, arg);
    }

    public static Object CallSubNew3(BA ba, Object component, String sub, Object arg1, Object arg2) throws Exception {
        return callSub(ba, component, sub, arg1, arg2);
    }

    /** A receiver module that has not received anything yet is started first, as by a broadcast. */
    private static void startReceiver(Object component) throws Exception {
        if (component instanceof Class && BroadcastReceiver.class.isAssignableFrom((Class<?>) component) && targetBA(component) == null) {
            Class<?> c = (Class<?>) component;
            ((BroadcastReceiver) c.getDeclaredConstructor().newInstance()).onReceive(BA.applicationContext, new Intent(BA.applicationContext, c));
        }
    }

    /**
     * This stub only starts a receiver module before the call. In B4A, CallSubDelayed also starts
     * a service that is not running, or brings a paused activity to the front, and calls the sub
     * once it is ready. Here an activity's sub is called without the activity being started.
     */
    private static void callSubDelayed(final BA ba, final Object component, final String sub, final Object... args) {
        BA.handler.post(new Runnable() {
            public void run() {
                try {
                    startReceiver(component);
                    callSub(ba, component, sub, args);
                } catch (Exception e) {
                    throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
                }
            }
        });
    }

    public static void CallSubDelayed(BA ba, Object component, String sub) {
        callSubDelayed(ba, component, sub);
    }

    public static void CallSubDelayed3(BA ba, Object component, String sub, Object arg1, Object arg2) {
        callSubDelayed(ba, component, sub, arg1, arg2);
    }

    // ---- activities ----

    /** The activity to show dialogs on: the BA's own, else the current activity of its process. */
    static Context activityContext(BA ba) {
        if (ba.context instanceof Activity)
            return ba.context;
        if (ba.sharedProcessBA.activityBA != null && ba.sharedProcessBA.activityBA.get() != null)
            return ba.sharedProcessBA.activityBA.get().context;
        return ba.context;
    }

    /** Starts an activity module (its class or name) or an Intent. */
    public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
        Context context = activityContext(ba);
        Intent intent;
        if (activity instanceof Intent)
            intent = (Intent) activity;
        else
            intent = new Intent(context, moduleClass(activity));
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // ---- dialogs and toasts ----

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
        ProgressDialogHide();
        progressDialog = new ProgressDialog(activityContext(ba));
        progressDialog.setMessage(text);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
        Msgbox.track(progressDialog);
    }

    public static void ProgressDialogHide() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            Msgbox.untrack(progressDialog);
            progressDialog = null;
        }
    }

    /**
     * Shows a message box and raises msgbox_result(DialogResponse) on ba when it closes. Empty
     * button texts leave their buttons out.
     */
    public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative,
                                      CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
        final AlertDialog[] holder = new AlertDialog[1];
        final boolean[] answered = new boolean[1];
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) {
                answered[0] = true;
                ba.raiseEvent2(holder[0], true, "msgbox_result", false, which);
            }
        };
        AlertDialog.Builder b = new AlertDialog.Builder(activityContext(ba)).setTitle(title).setMessage(message).setCancelable(cancelable);
        if (positive != null && positive.length() > 0)
            b.setPositiveButton(positive, click);
        if (cancel != null && cancel.length() > 0)
            b.setNeutralButton(cancel, click);
        if (negative != null && negative.length() > 0)
            b.setNegativeButton(negative, click);
        if (icon != null && icon.IsInitialized())
            b.setIcon(new BitmapDrawable(ba.context.getResources(), icon.getObject()));
        b.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface d) {
                Msgbox.untrack((Dialog) d);
                if (!answered[0]) {
                    answered[0] = true;
                    ba.raiseEvent2(d, true, "msgbox_result", false, DialogResponse.CANCEL);
                }
            }
        });
        holder[0] = b.show();
        Msgbox.track(holder[0]);
        return holder[0];
    }

    // ---- files and bitmaps ----

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.Initialize(dir, fileName);
        return b;
    }

    // ---- numbers and text ----

    public static char Chr(int code) {
        return (char) code;
    }

    public static long Round(double d) {
        return Math.round(d);
    }

    public static double Round2(double d, int digits) {
        double f = Math.pow(10, digits);
        return Math.round(d * f) / f;
    }

    public static double Min(double a, double b) {
        return Math.min(a, b);
    }

    public static double Max(double a, double b) {
        return Math.max(a, b);
    }

    public static double Abs(double d) {
        return Math.abs(d);
    }

    public static double ATan2(double y, double x) {
        return Math.atan2(y, x);
    }

    public static boolean IsNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** The number with at least minInt integer digits and at most maxFrac decimals, grouped by 3. */
    public static String NumberFormat(double number, int minInt, int maxFrac) {
        java.text.NumberFormat f = java.text.NumberFormat.getInstance(Locale.US);
        f.setMinimumIntegerDigits(minInt);
        f.setMaximumFractionDigits(maxFrac);
        f.setGroupingUsed(true);
        return f.format(number);
    }

    public static anywheresoftware.b4a.objects.collections.List ArrayToList(Object[] array) {
        anywheresoftware.b4a.objects.collections.List l = new anywheresoftware.b4a.objects.collections.List();
        l.Initialize();
        l.getObject().addAll(Arrays.asList(array));
        return l;
    }

    /** A map from alternating keys and values. */
    public static anywheresoftware.b4a.objects.collections.Map createMap(Object[] keysAndValues) {
        anywheresoftware.b4a.objects.collections.Map m = new anywheresoftware.b4a.objects.collections.Map();
        m.Initialize();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2)
            m.Put(keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    /** B4A's Application object: the app's label and icon. */
    public static class ApplicationWrapper {
        public String getLabelName() {
            ApplicationInfo info = BA.applicationContext.getApplicationInfo();
            return String.valueOf(BA.applicationContext.getPackageManager().getApplicationLabel(info));
        }

        public CanvasWrapper.BitmapWrapper getIcon() {
            CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
            Drawable d = BA.applicationContext.getApplicationInfo().loadIcon(BA.applicationContext.getPackageManager());
            if (d instanceof BitmapDrawable) {
                b.setObject(((BitmapDrawable) d).getBitmap());
            } else {
                Bitmap bmp = Bitmap.createBitmap(Math.max(1, d.getIntrinsicWidth()), Math.max(1, d.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
                d.setBounds(0, 0, bmp.getWidth(), bmp.getHeight());
                d.draw(new android.graphics.Canvas(bmp));
                b.setObject(bmp);
            }
            return b;
        }
    }
}
