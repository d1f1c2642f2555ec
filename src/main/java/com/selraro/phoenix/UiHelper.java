/*
 * Static helpers that wrap Android and Java calls (dialogs, bitmaps, text views, resources, string
 * splitting) so callers can pass plain Objects that are cast inside. Most wrappers run the real
 * call only when a gate value from flagValue, guardValue, checkValue or gateValue has the right
 * sign, and otherwise return null or do nothing. Callers must therefore handle a null result. Two
 * paths turn encoded data into text: decodeChars and decodeCharsAlt XOR a short array with one
 * key, and decrypt turns pairs of characters into bytes and XORs them with a generated key string.
 */
package com.selraro.phoenix;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;

public class UiHelper {

    public static int sentinel = -2;

    /**
     * Class.forName resolves the name with the caller's class loader and initializes the class,
     * throwing ClassNotFoundException when the name cannot be found.
     */
    public static Class<?> loadClass(String className) throws ClassNotFoundException {
        return Class.forName(className);
    }


    /**
     * Decrypt chars with key.
     *
     * @param c   the encoded values
     * @param o   the offset
     * @param l   the length
     * @param key the key
     */
    public static String decodeChars(short[] c, int o, int l, int key) {
        // Requires l >= 0 and o + l <= c.length; a negative l throws NegativeArraySizeException
        // and reading past the end throws ArrayIndexOutOfBoundsException.
        char[] ar = new char[l];
        for (int i = 0; i < l; i++) {
            // Only the low 16 bits survive the cast to char, so for example c[o + i] = 0x44 with
            // key 5 gives 0x41, the character 'A'.
            ar[i] = (char) (c[o + i] ^ key);
        }
        return new String(ar);
    }

    /**
     * Decrypt chars with key.
     *
     * @param c   the encoded values
     * @param o   the offset
     * @param l   the length
     * @param key the key
     */
    public static String decodeCharsAlt(short[] c, int o, int l, int key) {
        char[] ar = new char[l];
        for (int i = 0; i < l; i++) {
            ar[i] = (char) (c[o + i] ^ key);
        }
        return new String(ar);
    }


    public static AlertDialog.Builder setCustomTitle(Object o, Object o1) {
        // The builder is returned for chaining only when flagValue() is negative; wrong argument
        // types throw ClassCastException.
        if(UiHelper.flagValue() < 0 )
            return ((AlertDialog.Builder)o).setCustomTitle((View)o1);
        return null;
    }


    /**
     * Decodes a hex string and XORs the bytes with a generated key.
     */
    public static String decrypt(String encdata) {
        int i;
        // key1 and key2 start from emptyString(), so their contents depend on the same flagValue()
        // gate.
        String key1 = emptyString(),key2 = emptyString();

        for (i = 0; i < 15; i++) {
            key1 = AndroidCallHelper.bufferToString(AndroidViewHelper.appendString(AndroidViewHelper.appendString(new StringBuffer(), key1), AndroidCallHelper.intToString(i)));
            // randomValue() lies in [0, 1), so (int)(randomValue() * 10) is 0 to 9; when
            // randomValue returns 0, each step appends just i.
            key2 = AndroidCallHelper.bufferToString(AndroidViewHelper.appendInt(AndroidViewHelper.appendString(new StringBuffer(), key2), i ^ (int) (randomValue() * 10)));
        }
        while (ByteOps.length(key1) > 0) ;

        // Two input characters make one output byte, so half the input length is the expected
        // buffer size.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(ByteOps.length(encdata) / 2);
        for (i = 0; i < ByteOps.length(encdata); i += 2) {

            // Each character's position in key1 gives one 4-bit half: positions 3 and 10 give (3
            // << 4) | 10 = 58.
            AndroidViewHelper.writeByte(buffer, (AndroidCallHelper.indexOf(key1,AndroidCallHelper.charAt(encdata, i)) << 4 | AndroidCallHelper.indexOf(key1,AndroidCallHelper.charAt(encdata, i + 1))));
        }
        byte[] bytes = ByteOps.toByteArray(buffer);
        {
            // i is reset because the decode loop left it at the input length, and the XOR loop
            // reuses it as its index.
            i = 0;
        }
        for (int l = bytes.length, m = ByteOps.length(key2); i < l; i++) {
            // key2 repeats cyclically through i % m, so with m = 20 byte 21 uses key2's second
            // character; an empty key2 would make m zero and throw ArithmeticException.
            bytes[i] ^= AndroidCallHelper.charAt(key2, i % m);
        }
        // new String(bytes) decodes with the platform default charset.
        return new String(bytes);
    }



    public static Bitmap decodeBitmap(Object o,int i, int i1) {
        // BitmapFactory.decodeByteArray reads i1 bytes starting at offset i and returns null when
        // the data cannot be decoded, so a null result can come from either the gate or bad data.
        if(AndroidViewHelper.guardValue() > 0 )
            return BitmapFactory.decodeByteArray(( byte[])o,i,i1);
        return null;
    }


    public static double randomValue() {
        // When the gate fails, 0 is returned instead of a random number, which makes the key2
        // built in decrypt predictable.
        if(AndroidCallHelper.checkValue() > 0 )
            return Math.random();
        return 0;
    }


    public static int flagValue() {
        // String.hashCode is defined by the characters alone, so this value is the same on every
        // run and every device.
        return 0xffe55471 ^ hashCodeOf("\u06e0\u06e8\u06e0");
    }



    public static String[] split(Object s, Object d) {
        // String.split treats d as a regular expression and drops trailing empty strings.
        if(AndroidViewHelper.guardValue()>=0)
            return ((String)s).split((String)d);
        return null;
    }



    public static void setBackgroundColor(Object o, int i) {
        if(AndroidCallHelper.checkValue() > 0)
        ((TextView)o).setBackgroundColor(i);
    }



    public static int hashCodeOf(Object o) {
        return o.hashCode();
    }


    public static void setCompoundDrawablePadding(Object o, int i) {
        if(AndroidViewHelper.guardValue() > 0)
            ((TextView)o).setCompoundDrawablePadding(i);

    }



    public static void setText(Object o, Object o1) {
        if(AndroidViewHelper.guardValue()>=0)
            ((TextView)o).setText((CharSequence)o1);

    }


    public static void setTypeface(Object o, Object o1) {
        // Unlike its neighbours, this gate uses ConfigFlags and needs a negative value to act.
        if(ConfigFlags.gateValue()<0)
            ((TextView)o).setTypeface((Typeface) o1);

    }



    public static Resources getResources(Object o) {
        // The <= 0 test also passes when flagValue() is exactly zero, unlike the strict tests in
        // setCustomTitle and emptyString.
        if(UiHelper.flagValue() <= 0)
           return ((Context)o).getResources();
        return null;
    }



    public static void showAds(Object o) {
        // o must be a Context; the cast throws ClassCastException before the call otherwise.
        if(AndroidViewHelper.guardValue()>=0)
            ads.ShowMyMsgIn((Context) o);

    }



    public static PackageManager getPackageManager(Object o) {
        if(AndroidViewHelper.guardValue() > 0 )
           return ((Context)o).getPackageManager();
        return null;
    }



    public static String emptyString() {
        // Callers get null rather than an empty string when the gate fails, so concatenating the
        // result may not start from nothing.
        if(UiHelper.flagValue() < 0)
            return "";
        return null;
    }





    public static String pngDataUri() {
        // The returned string is a fixed data URI with a base64-encoded PNG, usable wherever a
        // data URI image source is accepted.
        if(AndroidCallHelper.checkValue() >= 0)
            return "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAGQAAABkCAYAAABw4pVUAAABsWVYSWZNTQAqAAAACAAEAQAABAAAAAEAAAAAAQEABAAAAAEAAAAAh2kABAAAAAEAAAA+ARIABAAAAAEAAAAAAAAAAAACkoYAAgAAAVUAAABckggABAAAAAEAAAAAAAAAAHsicmVtaXhfZGF0YSI6W10sInJlbWl4X2VudHJ5X3BvaW50IjoiY2hhbGxlbmdlcyIsInNvdXJjZV90YWdzIjpbImxvY2FsIl0sIm9yaWdpbiI6InVua25vd24iLCJ0b3RhbF9kcmF3X3RpbWUiOjAsInRvdGFsX2RyYXdfYWN0aW9ucyI6MCwibGF5ZXJzX3VzZWQiOjAsImJydXNoZXNfdXNlZCI6MCwicGhvdG9zX2FkZGVkIjowLCJ0b3RhbF9lZGl0b3JfYWN0aW9ucyI6e30sInRvb2xzX3VzZWQiOnsic2hhcGVfbWFzayI6MSwicmVtb3ZlX2JnIjoxfSwiaXNfc3RpY2tlciI6ZmFsc2UsImVkaXRlZF9zaW5jZV9sYXN0X3N0aWNrZXJfc2F2ZSI6dHJ1ZSwiY29udGFpbnNGVEVTdGlja2VyIjpmYWxzZX0AS4VhAAAAAAFzUkdCAK7OHOkAAAAEc0JJVAgICAh8CGSIAAAgAElEQVR4nMy9d4AkR332/6mq7p68Od3uXtjLOl2Q0GUhCYSEQCBQIEpgMMEgQGCb9GKwX4MBgYTBAQy2SSaDQWCCSAKdhNJJJ+1wmRBKYdRIB4YQbQ4Sn7zrieeeOLIL6L3BRkCMDJSuq9arT0cx/GID1sLYTDS2GCdsp26CI1SXVkxZdO9QkA2JwmCAKQmU1QUS4KBgX5GV0s2TOVZVe6jN7OEMbmOg9V9vFPdz5JKmRf2fsBQsUDluGJmoW5zMxkYHwt54M4stWae49OKIG7wvR98zMjyPJmCQAtjLUMl6C+HHD9Sp3yV4Ngbmtnjmg2/HtBqGA7+KCLsEazdluf43hbNigsFJZogkASh7xmU6XPFSUzU1pjEiYgui8o45Z1OdTOQCcNzy8eWf/v994/8y4VofVHY75M7rvqgcaI52Gw2tyaxdnlEbUMDdoJQNQAACbFJREFU7Et49KXTZnGsiV0zj06EmzTgjrPWRC0NLUG1UaM2H3HyWI13D83yxr4z7H9rhn6V49DHZ/joTIOv3DrM63sr5LNZ1q3OUpSScjFkzXiWUBj2nqrQ26MpLxF8NG/oXwKHD0RoAUmoqVZizp5oMzAimf0A5k7G3Hp/hlxecfqAoW9YseqGHEd/EtGuazvzSngxa1xE2PXHGPtsUdtA4tzmrlOgfeCQLi9dG8ql8hO/ff/v/v1rr712wfF6F3VCADZs2DB44sSHD1eq1fvTIgDpFCydqG3ipJj/OQiFC6ObdPSDFfMOKyULMrS+i3aMzBUDNt3Sx8npJhOjIe/tr9NKNDfeHbDnRwmDwwFLRhMmR0KGSzYZNHcuoN5uses5zdCIpHe5JD+oOX3QopsWciEja0POHmmxcNZWyM+fsBZUVJe0WzZya016j15tBV8Q2kxakhjHDOGu6dTr+sBh6n+4KpXh4eGXbrlp2x8888wzpy6GzhfNEID168s9x44v/OfCQv1OT3Tlsn4ebBkcQ1wOw0KEy1THSKmQygFxO6HsrzUmQWOQeUOQUWz+Uh/nKg2qcxEDwyFHfhYxd1Kz6d485ZXw4ZuaiRWCt/fC2usCdr8cUR4XEGtOvB2T67Mw5BiNkJKl63LMHo6oTscuE2rv1/cS2oNh0gfRiSGKYodWJ2i3NcIoh8tluhjhFXiHGVobykPDP1999TVf2bVr10Ux43MzBGDp0qVbZmZnHmm329fhHC0fNRWQgvUjuorMlGdKp8zIAzN7U80YbcVeoJFZQRwbUJBRkiTSRAuCqGF3u1BQHApZcYtCBdbbsYFCyen3EmaORaisIczYBJQvubFFBhaeyeZEOtMvO4ToiB1bYqpJkgQSB8ScpiQ6p8Jea84TU4V84fCa1Wv+cM+eN3/6eej7uRkCiLGxsW0z8zP/2mq2VjrfLzVzpepsMh+xtRaZs85cMUE6ucZHIExig4YSRGgdLakgaRnX0GWZlETWFzHGzhL0UzqNFq5K36BjW5SBwoU4Or1KcZTY/Epgs5Gi+1in8t8T2ILSRJFV4N2JJfz/73L6/MnoKfacnLhqxR+/9fpbz4sLde1cBoYAiJUrV1578vTJZ5rN5qrzXug+McJVALognlK4oWA2/GBf74gLjx/l50PZwZOW6h0PwCeYROfuXQGGFMJWdkQJYBBKOoe1Q5PYj5hwZq1wN+v1xmLiWrx3TeITc9o4ZpwfMLRDyTQ9xZ6Ta9atfnD3a2/soisgfbHrC88xnJubOzsyPLKn1WpNJUky8okL/G5zEHfeWTQuqZWmIP0D4c1Fq3Btkk9ghExTuh5twvoFHWdUOhRSowzaVZR7/EZciY9wjp0UIhUtHrXHe9OwSCkbD4uBA5ABtEitqe7rjDYUC4UjkytW/skbu/e9xBdghqXUJa5lVy3bXJmp/KBWq90OdAvjdPafUt6EtLXBRuq0gDnwxHIetq2Gt9M3lfLxAbu0JhUt3U+rMvbvGWyszMQSYVJZmDIedwriOEmTRkHQibN1iOsOgp+NlfjKQ9kJjdAJnxgDQ6Xy6+MTE3+253/2/PTziqnudckMARgdHS03Wo1/rMxXHmARU3xSqFOQ5tS429VhaJnkC/MSF/PJ5e3OVlIT5iW5HkW9Yj1j7ZwwjPWHrJ5yAb0Y4lbgGoNsRCDFjXQZ0CS2O14I52eIDjMAB1XrmWF1Uur4nSem7BuGy6O71q1d/+BLL7300aXS8rJMi67VagtrVq/5cavZChKTXKMTbbu3HWO8dAIriowQSCMdKL5CCoUKAjKZEKkE2VzIknKBoXKB0kSWL32txD2/t54FMcvMMcPwZBYSQbE/oG9JlkwmIF/MooKQQk+GXDEkW1QEGWg3NQobqhc6IGqCEhmEkQgt0xpc7SYvmETb7F7SmbzQPcJbOxxBYyDMZGqlUvmpW2/e+o1nn332kpkBl4khAGfPnm1u37791fnK/ME4jtYlsdMrqZ7wpiJpeAFtbA7azeZot2PrfDUT2gua+rmIRGu2bC+xedXtvH/idc4eCiivCDE6IMyF9JcyoAIy+YBCX55CvyTMBWSLilAJanMx7Za1lOJIO8Acu/PTAjMt0knRHh1Vx65YQXgsRyunfC1ysVg8Nr5s/C933L3zbx977LHpy0XHyyKyFq+pqanRg4cPPlqZq3y5I7/dV9EJQqaevgSlQrS2kQXhI8jGEIRw9c29jG0K2PMfLWaPN853QGUX2qdwVpkLO3vRksuFGGPriuO0Qt22qHVTwQON2crCTiawW1cYA8uXLd97+213/P7jjz/+/uWm3RVhCMBTTz2lvvXtbz04Nzv3p61ma4sxJgCbXLL/2TElEFgUR9uvEChle74VGItLa2W7q2ixTTUu0KcNYRja6xxklMBaT3Ecp0kkgUT7a7UANJGbUSSlRBsHG+vnpEMqnjwjAN3b2/ve0qXLH/n+333/n3fs2NG6EnS7YgxxSy5fvnxlFEUPVCqVbzZbzdF03F56UkQ6rbmDg+BTDybNcaR+CoCxEViLNSXT2lzjox4CMImdmgadojVhvWtB2hzmDrD7cCcAZ357/6JYLFbGlo49Uuzv/be+fN+BV1555YITO7/outIMSdcdd9wxeuC9d743PT39W2CKwhecS5mOp3ANEC7O5W7Qzw5cfONd5a7dywDpNu/6ZYeZ3ZBIvvqSRWLJXyGakxMTL0zdeMufP/nkkwcvAxkuuH5pDAEwxojNU5unPjx67KutVuOOdtRei5235kSY95nxRyS9y/NN+260iU8+wqfBsHZ+JbwTkbYHaKepLQCyMIVC8WihUPjJhnUb//2hhx56+c4777xiJ2Lx+qUyxK/169dnqu3quNLcdO7cua/VarVtWuscOJ9lMZHPOyXnM8N/bwznfW+/dt5jlbrX3r5nA2fCGqQKooGBgZ+Xh8qPQ/zfa9ded+zpp5++qAnPl3P9vzBk8dq5c+fqffv3frVSqexsNRvLQPQYY7LGCfyUrF2MWiyyvBXlH6n7lCw+McJghJBtIajn8/mzg0PDL07detOjP3z0h29eipd9OdavBEP8uu+++wr7392/qV6tTrXbrQ2JTq42Wk9orceiKMp3+ZefKbI+Ia6cigjDsBkEwWkp1HGl1OF8IfvOQP/g61u3bnzj4YefrlzZJ7v49SvFkO719a9vCV99td43P3+6N5dbsqRQyE422621zXZrVRzFExgzrKQcMpiC0SZrMEYIWlLIpjZm1mBOh0F4MpfLH84Xiu82680PqlF1rnewt7Z6dPW555577oqYrZe6/g/tvxkVWAkh2QAAAABJRU5ErkJggg==";
        return null;
    }



}
