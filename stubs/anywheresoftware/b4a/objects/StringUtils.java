// Replacement of the B4A StringUtils library: Base64 decoding, over android.util.Base64.
package anywheresoftware.b4a.objects;

import android.util.Base64;

public class StringUtils {
    /** The bytes that the Base64 text encodes. */
    public byte[] DecodeBase64(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}
