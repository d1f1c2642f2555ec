// Replacement of the B4A runtime (Core library): the base of the view wrappers. Initialize creates
// the Android view and raises <event>_click, _longclick and _touch where such a sub exists; the
// position and size live in the BALayout.LayoutParams of the view.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * innerInitialize gives id-less views ids from lastId and, for a non-empty event name, hooks
 * click, long-click, touch and focus listeners only where the matching sub exists; a touch sub
 * returning anything but false consumes the touch. Each position or size setter tries
 * placeInOtherParent, and otherwise takes the BALayout.LayoutParams from params(), which builds
 * them from any other params the view has, then reapplies them and requests a layout. Getters read
 * left and top from BALayout params and width and height from any params holding a non-negative
 * size, falling back to the view's laid-out geometry.
 */
public abstract class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    /** Ids given to the views created since the activity's layout started (B4A's ViewWrapper.lastId). */
    public static int lastId;
    protected BA ba;
    protected String eventName;

    /** Creates the view (when it has none yet) and hooks the events whose subs exist. */
    public void Initialize(BA ba, String eventName) {
        innerInitialize(ba, eventName == null ? "" : eventName.toLowerCase(BA.cul), false);
    }

    /** Subclasses create their own view here (keepOldObject keeps a view that is already set). */
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        this.ba = ba;
        this.eventName = eventName;
        final View v = getObject();
        if (v.getId() == View.NO_ID)
            v.setId(++lastId);
        if (eventName.length() == 0)
            return;
        if (ba.subExists(eventName + "_click")) {
            v.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    ba.raiseEvent(view, eventName + "_click");
                }
            });
        }
        if (ba.subExists(eventName + "_longclick")) {
            v.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View view) {
                    ba.raiseEvent(view, eventName + "_longclick");
                    return true;
                }
            });
        }
        if (ba.subExists(eventName + "_touch")) {
            v.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View view, MotionEvent e) {
                    Object r = ba.raiseEvent(view, eventName + "_touch", e.getAction(), e.getX(), e.getY());
                    return !(r instanceof Boolean) || (Boolean) r;
                }
            });
        }
        if (ba.subExists(eventName + "_focuschanged")) {
            v.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                public void onFocusChange(View view, boolean hasFocus) {
                    ba.raiseEvent(view, eventName + "_focuschanged", hasFocus);
                }
            });
        }
    }

    protected BALayout.LayoutParams params() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        if (lp instanceof BALayout.LayoutParams)
            return (BALayout.LayoutParams) lp;
        BALayout.LayoutParams p = lp == null ? new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : new BALayout.LayoutParams(0, 0, lp.width, lp.height);
        if (lp == null || getObject().getParent() instanceof BALayout)
            getObject().setLayoutParams(p);
        return p;
    }

    private void changed(BALayout.LayoutParams p) {
        getObject().setLayoutParams(p);
        getObject().requestLayout();
    }

    private static final int LEFT = 1, TOP = 2, WIDTH = 4, HEIGHT = 8;

    /**
     * Where the parent is not a BALayout (a ScrollView's panel, the activity's root...), changes the
     * view's layout params of the parent's kind in place (left and top as margins where they have
     * them) and returns true; returns false where a BALayout places the view (or it has no parent).
     */
    private boolean placeInOtherParent(int which, int left, int top, int width, int height) {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        if (lp == null || lp instanceof BALayout.LayoutParams || getObject().getParent() == null || getObject().getParent() instanceof BALayout)
            return false;
        if ((which & WIDTH) != 0)
            lp.width = width;
        if ((which & HEIGHT) != 0)
            lp.height = height;
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            if ((which & LEFT) != 0)
                ((ViewGroup.MarginLayoutParams) lp).leftMargin = left;
            if ((which & TOP) != 0)
                ((ViewGroup.MarginLayoutParams) lp).topMargin = top;
        }
        getObject().setLayoutParams(lp);
        return true;
    }

    public int getLeft() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) lp).left : getObject().getLeft();
    }

    public void setLeft(int left) {
        if (placeInOtherParent(LEFT, left, 0, 0, 0))
            return;
        BALayout.LayoutParams p = params();
        p.left = left;
        changed(p);
    }

    public int getTop() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) lp).top : getObject().getTop();
    }

    public void setTop(int top) {
        if (placeInOtherParent(TOP, 0, top, 0, 0))
            return;
        BALayout.LayoutParams p = params();
        p.top = top;
        changed(p);
    }

    public int getWidth() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp != null && lp.width >= 0 ? lp.width : getObject().getWidth();
    }

    public void setWidth(int width) {
        if (placeInOtherParent(WIDTH, 0, 0, width, 0))
            return;
        BALayout.LayoutParams p = params();
        p.width = width;
        changed(p);
    }

    public int getHeight() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        return lp != null && lp.height >= 0 ? lp.height : getObject().getHeight();
    }

    public void setHeight(int height) {
        if (placeInOtherParent(HEIGHT, 0, 0, 0, height))
            return;
        BALayout.LayoutParams p = params();
        p.height = height;
        changed(p);
    }

    public void SetLayout(int left, int top, int width, int height) {
        if (placeInOtherParent(LEFT | TOP | WIDTH | HEIGHT, left, top, width, height))
            return;
        BALayout.LayoutParams p = params();
        p.left = left;
        p.top = top;
        p.width = width;
        p.height = height;
        changed(p);
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Fades the view in or out over duration ms. */
    public void SetVisibleAnimated(int duration, final boolean visible) {
        final View v = getObject();
        v.animate().cancel();
        if (visible) {
            if (v.getVisibility() != View.VISIBLE)
                v.setAlpha(0);
            v.setVisibility(View.VISIBLE);
            v.animate().alpha(1).setDuration(duration);
        } else {
            v.animate().alpha(0).setDuration(duration).withEndAction(new Runnable() {
                public void run() {
                    v.setVisibility(View.GONE);
                    v.setAlpha(1);
                }
            });
        }
    }

    /** Sets a solid background colour (keeping the corners of a rounded background). */
    public void setColor(int color) {
        Drawable d = getObject().getBackground();
        if (d instanceof GradientDrawable)
            ((GradientDrawable) d.mutate()).setColor(color);
        else
            getObject().setBackground(new ColorDrawable(color));
    }

    /** Shows the bitmap as the view's background, stretched over the view. */
    public void SetBackgroundImageNew(Bitmap bitmap) {
        getObject().setBackground(new BitmapDrawable(getObject().getResources(), bitmap));
    }

    public void setBackground(Drawable drawable) {
        getObject().setBackground(drawable);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    public void setElevation(float elevation) {
        getObject().setElevation(elevation);
    }

    public void BringToFront() {
        getObject().bringToFront();
        ViewParent parent = getObject().getParent();
        if (parent instanceof View)
            ((View) parent).invalidate();
    }

    public void Invalidate() {
        getObject().invalidate();
    }

}
