// Replaces the B4A library Picasso's DefaultTarget (uk.co.martinpearman.b4a.squareup.picasso): a
// com.squareup.picasso.Target raising <event>_success(bitmap, tag) or <event>_error(tag).
package uk.co.martinpearman.b4a.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Target;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.HashSet;

public class DefaultTarget extends AbsObjectWrapper<Target> {
    /** Picasso holds its targets weakly: a target is kept here until its load ends. */
    private static final HashSet<Target> pending = new HashSet<Target>();

    public void Initialize(final BA ba, String eventName, final Object tag) {
        final String ev = eventName.toLowerCase(BA.cul);
        setObject(new Target() {
            public void onPrepareLoad(Drawable placeHolder) {
                pending.add(this);
            }

            public void onBitmapLoaded(Bitmap bitmap, com.squareup.picasso.Picasso.LoadedFrom from) {
                pending.remove(this);
                ba.raiseEvent(this, ev + "_success", bitmap, tag);
            }

            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                pending.remove(this);
                ba.raiseEvent(this, ev + "_error", tag);
            }
        });
    }
}
