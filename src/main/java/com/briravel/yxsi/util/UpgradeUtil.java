/*
 * Offers a version comparison that returns 0 for any two inputs.
 */
package com.briravel.yxsi.util;

public class UpgradeUtil {

	/**
	 * 版本号比较
	 */
	public int cmpVersion(String ver1, String ver2) {

		return 0;
	}
}
