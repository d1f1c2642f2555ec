package com.selraro.phoenix;

import java.io.ByteArrayOutputStream;

/** Plain buffer helpers that UiHelper calls, and the gate value of its guardValue-gated helpers. */
public class AndroidViewHelper {
	public static StringBuffer appendString(StringBuffer buffer, String s) {
		return buffer.append(s);
	}

	public static StringBuffer appendInt(StringBuffer buffer, int value) {
		return buffer.append(value);
	}

	/** Writes the low 8 bits of b. */
	public static void writeByte(ByteArrayOutputStream out, int b) {
		out.write(b);
	}

	/** Positive: the helpers gated on it run. */
	public static int guardValue() {
		return 1;
	}
}
