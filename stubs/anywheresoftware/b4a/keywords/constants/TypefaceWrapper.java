// Replacement of the B4A runtime (Core library): Typeface, with the fonts loaded from the assets.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.HashMap;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
    public static final int STYLE_BOLD = Typeface.BOLD;
    private static final HashMap<String, Typeface> cache = new HashMap<String, Typeface>();

    /** The font file in the assets folder (cached by name). */
    public static Typeface LoadFromAssets(String fileName) {
        Typeface t = cache.get(fileName);
        if (t == null) {
            t = Typeface.createFromAsset(BA.applicationContext.getAssets(), fileName);
            cache.put(fileName, t);
        }
        return t;
    }

    public static Typeface CreateNew(Typeface typeface, int style) {
        return Typeface.create(typeface, style);
    }

    /** B4A's built-in Material Icons font; this runtime has none, so the default face stands in. */
    public static Typeface getMATERIALICONS() {
        return Typeface.DEFAULT;
    }

    /** B4A's built-in FontAwesome font; this runtime has none, so the default face stands in. */
    public static Typeface getFONTAWESOME() {
        return Typeface.DEFAULT;
    }
}
