/*
 * Static wrappers around String.length and ByteArrayOutputStream.toByteArray, each a single
 * delegating call.
 */
package com.selraro.phoenix;

import java.io.ByteArrayOutputStream;

/** Plain helpers that UiHelper calls. */
public class ByteOps {
	public static int length(String s) {
		return s.length();
	}

	public static byte[] toByteArray(ByteArrayOutputStream out) {
		return out.toByteArray();
	}
}
