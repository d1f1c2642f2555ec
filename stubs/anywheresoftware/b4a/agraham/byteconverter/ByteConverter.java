// Replacement of the B4A ByteConverter library (agraham): conversions between bytes and text.
package anywheresoftware.b4a.agraham.byteconverter;

import java.io.UnsupportedEncodingException;

public class ByteConverter {
    /** The text that the bytes encode in the named character set. */
    public String StringFromBytes(byte[] bytes, String charset) throws UnsupportedEncodingException {
        return new String(bytes, charset);
    }
}
