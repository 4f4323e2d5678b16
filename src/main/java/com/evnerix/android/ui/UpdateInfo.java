/*
 * Holds the parsed update response: version code, version name and download URL.
 */
package com.evnerix.android.ui;

final class UpdateInfo {
	public int code;
	public String name;
	public String downloadUrl;
}
