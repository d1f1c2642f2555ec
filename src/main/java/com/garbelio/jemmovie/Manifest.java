/*
 * Holds a permission name as a string constant for other code to reference.
 */
package com.garbelio.jemmovie;

public final class Manifest {
	public static final class permission {
		public static final String DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION = "com.garbelio.jemmovie.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
	}
}
