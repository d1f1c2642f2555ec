/*
 * Checks the glide class's three loading calls on real image views inside a blank activity,
 * fetching images from the test backend. Native graphics mode makes the loaded pixels readable.
 * Each view is 100 x 150 px, and the tests compare the size, colours and corner transparency of
 * the bitmap the view ends up drawing. One test also checks that the placeholder shows before the
 * download and the error drawable after a failed one.
 */
package com.garbelio.jemmovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ImageViewWrapper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** glide's three loaders, on image views of a screen, with the images of the backend replacement. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GlideTest extends AppTest {
    private Activity screen;
    private BA ba;
    private glide loader;

    @Before
    public void makeLoader() throws Exception {
        screen = start(Activity.class);
        screen.setContentView(new FrameLayout(screen));
        // The BA is tied to the screen activity; the loader takes both in _initialize and later
        // calls run against them.
        ba = new BA(screen, null, null, "com.garbelio.jemmovie", "glidetest");
        loader = new glide();
        loader._initialize(ba, screen);
    }

    /** An image view of 100 x 150 px on the screen. */
    private ImageViewWrapper imageView() {
        ImageViewWrapper iv = new ImageViewWrapper();
        iv.Initialize(ba, "");
        ((FrameLayout) screen.findViewById(android.R.id.content)).addView((View) iv.getObject(), new FrameLayout.LayoutParams(100, 150));
        return iv;
    }

    private Bitmap shownBitmap(ImageViewWrapper iv, String what) {
        // Ends at the first BitmapDrawable, so it cannot tell a bitmap placeholder from the image;
        // the placeholder test waits on the width instead.
        runUntil(what, () -> iv.getObject().getDrawable() instanceof BitmapDrawable);
        return ((BitmapDrawable) iv.getObject().getDrawable()).getBitmap();
    }

    private Bitmap icon() {
        return ((BitmapDrawable) app.getDrawable(app.getResources().getIdentifier("icon", "drawable", app.getPackageName()))).getBitmap();
    }

    @Test
    public void loadsCroppedSquareAndRounded() throws Exception {
        ImageViewWrapper square = imageView();
        loader._glidenoneradiis(server.url() + "img/p1.png", square);
        Bitmap b = shownBitmap(square, "the square image");
        assertEquals(100, b.getWidth());
        assertEquals(150, b.getHeight());
        // The centre pixel is opaque and equals the corner one, so this call crops to fill with no
        // rounding; a rounded corner would be transparent.
        int colour = b.getPixel(50, 75);
        assertEquals(255, Color.alpha(colour));
        assertEquals(colour, b.getPixel(0, 0));

        ImageViewWrapper rounded = imageView();
        loader._glidenoneplaceholder(server.url() + "img/p1.png", 20, rounded);
        Bitmap r = shownBitmap(rounded, "the rounded image");
        assertEquals(100, r.getWidth());
        assertEquals(colour, r.getPixel(50, 75));
        // With radius 20 both opposite corners, (0, 0) and (99, 149), are fully transparent while
        // the centre keeps the square image's colour.
        assertEquals(0, Color.alpha(r.getPixel(0, 0)));
        assertEquals(0, Color.alpha(r.getPixel(99, 149)));
    }

    /**
     * The placeholder shows while loading, then the image; a load that fails shows the error
     * drawable (here with a placeholder name the app does not have: nothing shows until then).
     */
    @Test
    public void placeholderThenImageOrErrorDrawable() throws Exception {
        ImageViewWrapper good = imageView();
        loader._glidewithplaceholder(server.url() + "img/p2.png", 10, good, "icon", "icon");
        // The placeholder drawable named "icon" is shown at once, before the download, and matches
        // the app's icon bitmap.
        assertTrue(icon().sameAs(((BitmapDrawable) good.getObject().getDrawable()).getBitmap()));
        // The image has replaced the placeholder once the bitmap is 100 px wide; its transparent
        // corner shows the radius of 10 was applied.
        runUntil("the image", () -> ((BitmapDrawable) good.getObject().getDrawable()).getBitmap().getWidth() == 100);
        assertEquals(0, Color.alpha(((BitmapDrawable) good.getObject().getDrawable()).getBitmap().getPixel(0, 0)));

        ImageViewWrapper bad = imageView();
        loader._glidewithplaceholder(server.url() + "img/none.png", 10, bad, "none", "icon");
        // The placeholder name "none" resolves to no drawable, so the view stays empty until the
        // failed load sets the error drawable "icon".
        assertNull(bad.getObject().getDrawable());
        Bitmap e = shownBitmap(bad, "the error drawable");
        assertTrue(icon().sameAs(e));
    }
}
