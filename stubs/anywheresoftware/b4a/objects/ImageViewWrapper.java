// Replacement of the B4A runtime (Core library): ImageView.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;

/**
 * Creates, unless one is kept, an ImageView stretching its bitmap (FIT_XY), then lets the base
 * class hook its events.
 */
public class ImageViewWrapper extends ViewWrapper<ImageView> {
    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject) {
            ImageView v = new ImageView(ba.context);
            v.setScaleType(ImageView.ScaleType.FIT_XY);
            setObject(v);
        }
        super.innerInitialize(ba, eventName, true);
    }

    public void setBitmap(Bitmap bitmap) {
        getObject().setImageBitmap(bitmap);
    }

    /** Gravity.FILL stretches the image; CENTER shows it unscaled in the middle; else it fits. */
    public void setGravity(int gravity) {
        ImageView.ScaleType type;
        if (gravity == Gravity.FILL)
            type = ImageView.ScaleType.FIT_XY;
        else if (gravity == Gravity.CENTER)
            type = ImageView.ScaleType.CENTER;
        else
            type = ImageView.ScaleType.FIT_CENTER;
        getObject().setScaleType(type);
    }
}
