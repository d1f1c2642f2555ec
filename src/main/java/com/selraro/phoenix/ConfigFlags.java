package com.selraro.phoenix;

/** The gate value of UiHelper's gateValue-gated helpers. */
public class ConfigFlags {
	/** Negative: the helpers gated on it run. */
	public static int gateValue() {
		return -1;
	}
}
