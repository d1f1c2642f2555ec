/*
 * Runs UiHelper's static calls under Robolectric with the app context from AppTest. Each result is
 * checked against the Android or Java object the call acts on, or against a value worked out from
 * the test's own inputs. Native graphics mode makes Bitmap encoding and decoding real, so the
 * image test handles genuine PNG bytes.
 */
package com.garbelio.jemmovie;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import com.selraro.phoenix.UiHelper;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** UiHelper's public calls give their results as written (decoders checked on made-up values only). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UiHelperTest extends AppTest {
    @Test
    public void decodersXorEachValueWithTheKeyLow16Bits() {
        short[] values = {0x61, 0x62, 0x63, (short) 0xFF61};
        // Offset 1 and count 2 take 0x62 and 0x63. XOR with 0x20 gives 0x42 and 0x43, which is
        // "BC".
        assertEquals("BC", UiHelper.decodeChars(values, 1, 2, 0x20));
        // The key 0x10020 is used only through its low 16 bits, 0x0020, so 0xFF61 becomes 0xFF41.
        // The bit at 0x10000 has no effect.
        assertEquals("\uFF41", UiHelper.decodeChars(values, 3, 1, 0x10020));
        // A zero count gives the empty string, even at an offset equal to the array length.
        assertEquals("", UiHelper.decodeChars(values, 4, 0, 0x20));
        // The alternate decoder must give the same text as decodeChars over the whole array.
        assertEquals(UiHelper.decodeChars(values, 0, 4, 0x7), UiHelper.decodeCharsAlt(values, 0, 4, 0x7));
    }

    @Test
    public void gatedCallsActOnTheirObjects() throws Exception {
        TextView t = new TextView(app);
        UiHelper.setText(t, "سلام");
        assertEquals("سلام", t.getText().toString());
        UiHelper.setBackgroundColor(t, 0xFF112233);
        assertEquals(0xFF112233, ((ColorDrawable) t.getBackground()).getColor());
        UiHelper.setCompoundDrawablePadding(t, 7);
        assertEquals(7, t.getCompoundDrawablePadding());
        UiHelper.setTypeface(t, Typeface.MONOSPACE);
        assertSame(Typeface.MONOSPACE, t.getTypeface());
        AlertDialog.Builder b = new AlertDialog.Builder(app);
        assertSame(b, UiHelper.setCustomTitle(b, t));
        // The empty field between the two adjacent commas is kept, so four parts come back.
        assertArrayEquals(new String[] {"a", "b", "", "c"}, UiHelper.split("a,b,,c", ","));
        assertSame(app.getResources(), UiHelper.getResources(app));
        assertSame(app.getPackageManager(), UiHelper.getPackageManager(app));
        assertEquals("", UiHelper.emptyString());
        assertEquals("abc".hashCode(), UiHelper.hashCodeOf("abc"));
        assertSame(String.class, UiHelper.loadClass("java.lang.String"));
        double r = UiHelper.randomValue();
        assertTrue(r >= 0 && r < 1);
    }

    /** pngDataUri gives its data URI; decodeBitmap decodes a part of a byte array as an image. */
    @Test
    public void imageCalls() {
        assertTrue(UiHelper.pngDataUri().startsWith("data:image/png;base64,iVBORw0KGgo"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // One extra byte goes ahead of the PNG data, so the decode below succeeds only if it
        // starts at the given offset.
        out.write(0);
        Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        byte[] bytes = out.toByteArray();
        // Offset 1 and length bytes.length - 1 cover exactly the PNG data that compress wrote.
        Bitmap bitmap = UiHelper.decodeBitmap(bytes, 1, bytes.length - 1);
        assertEquals(30, bitmap.getWidth());
        assertEquals(20, bitmap.getHeight());
    }
}
