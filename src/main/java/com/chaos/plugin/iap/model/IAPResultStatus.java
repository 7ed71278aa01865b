/*
 * Lists the outcomes an in-app purchase result can have, each pairing a numeric value with a
 * lowercase string key.
 */
package com.chaos.plugin.iap.model;

import androidx.annotation.Keep;

@Keep
public enum IAPResultStatus {
	/**
	 * Values run 0 to 4 in declaration order.
	 */
	SUCCESS(0, "success"),
	FAIL(1, "fail"),
	CANCEL(2, "cancel"),
	NOT_INSTALL(3, "not_install"),
	NOT_SUPPORT(4, "not_support");

	private final int value;
	private final String key;

	IAPResultStatus(int value, String key) {
		this.value = value;
		this.key = key;
	}

	public int getValue() {
		return value;
	}

	public String getKey() {
		return key;
	}
}
