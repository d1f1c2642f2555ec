// Replacement of the B4A runtime (XUI library): B4XView, a wrapper of any view, with the XUI helper,
// its font and bitmap types.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class B4XViewWrapper extends ViewWrapper<View> {
    /** The index-th child of this view (a ViewGroup). */
    public B4XViewWrapper GetView(int index) {
        return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), ((ViewGroup) getObject()).getChildAt(index));
    }

    /** Adds view at left, top with the given size (in pixels) to this view (a ViewGroup). */
    public void AddView(View view, int left, int top, int width, int height) {
        ((ViewGroup) getObject()).addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    /** Every view below this one (a ViewGroup), depth first. */
    public BA.IterableList GetAllViewsRecursive() {
        return ViewGroupWrapper.allViews((ViewGroup) getObject());
    }

    /** The XUI helper. */
    public static class XUI {
        /** A font: the typeface at size (in the units of TextSize). */
        public static B4XFont CreateFont(Typeface typeface, float size) {
            B4XFont f = new B4XFont();
            f.setObject(typeface);
            f.size = size;
            return f;
        }
    }

    /** A typeface with a text size. */
    public static class B4XFont extends AbsObjectWrapper<Typeface> {
        private float size;

        public float getSize() {
            return size;
        }
    }

    /** A bitmap (XUI's B4XBitmap). */
    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
    }
}
