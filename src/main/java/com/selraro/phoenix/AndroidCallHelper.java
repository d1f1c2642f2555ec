package com.selraro.phoenix;

/** Plain string helpers that UiHelper calls, and the gate value of its checkValue-gated helpers. */
public class AndroidCallHelper {
	public static String bufferToString(StringBuffer buffer) {
		return buffer.toString();
	}

	public static String intToString(int value) {
		return Integer.toString(value);
	}

	/** The index of the first c in s, or -1. */
	public static int indexOf(String s, char c) {
		return s.indexOf(c);
	}

	public static char charAt(String s, int index) {
		return s.charAt(index);
	}

	/** Positive: the helpers gated on it run. */
	public static int checkValue() {
		return 1;
	}
}
