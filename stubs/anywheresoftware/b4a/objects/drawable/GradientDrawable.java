// Replacement of the B4A runtime (Core library): GradientDrawable, a colour gradient background.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.GradientDrawable.Orientation;

import anywheresoftware.b4a.AbsObjectWrapper;

public class GradientDrawable extends AbsObjectWrapper<android.graphics.drawable.GradientDrawable> {
    /** A gradient through colors, in the given direction. */
    public void Initialize(Orientation orientation, int[] colors) {
        setObject(new android.graphics.drawable.GradientDrawable(orientation, colors));
    }
}
