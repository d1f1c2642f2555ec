// Replacement of the B4A runtime (IME library): the soft keyboard's effect on the activity's
// visible height (<event>_heightchanged(newHeight, oldHeight)) and the edge-to-edge window setup.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import anywheresoftware.b4a.BA;

public class IME {
    private String eventName = "";
    private int lastHeight = -1;

    public void Initialize(String eventName) {
        this.eventName = eventName == null ? "" : eventName.toLowerCase(BA.cul);
    }

    /**
     * Watches the activity's visible height (the part that the keyboard and the system bars leave
     * free, measured from the activity's top) and raises <event>_heightchanged(newHeight, oldHeight)
     * on ba each time it changes.
     */
    public void AddHeightChangedEvent(final BA ba) {
        final View root = ba.vg;
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                check(ba, root);
            }
        });
        root.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                WindowInsets r = v.onApplyWindowInsets(insets);
                v.post(new Runnable() {
                    public void run() {
                        check(ba, root);
                    }
                });
                return r;
            }
        });
    }

    private void check(BA ba, View root) {
        if (root.getHeight() == 0)
            return;
        Rect frame = new Rect();
        root.getWindowVisibleDisplayFrame(frame);
        int[] location = new int[2];
        root.getLocationOnScreen(location);
        int height = Math.max(0, Math.min(root.getHeight(), frame.bottom - location[1]));
        if (lastHeight == -1) {
            lastHeight = height;
            return;
        }
        if (height != lastHeight) {
            int old = lastHeight;
            lastHeight = height;
            ba.raiseEvent(this, eventName + "_heightchanged", height, old);
        }
    }

    /** Lets the activity's layout reach under the status and navigation bars, which become transparent. */
    public static void enableEdgeToEdge(Activity activity) {
        Window w = activity.getWindow();
        // With a title bar the content stays below it.
        if (activity.getActionBar() != null && activity.getActionBar().isShowing())
            return;
        if (Build.VERSION.SDK_INT >= 30) {
            w.setDecorFitsSystemWindows(false);
        } else {
            w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        }
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(Color.TRANSPARENT);
        w.setNavigationBarColor(Color.TRANSPARENT);
    }
}
