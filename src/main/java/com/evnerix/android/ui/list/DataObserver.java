/*
 * Callbacks that report that loaded content changed or that none was found.
 */
package com.evnerix.android.ui.list;

public interface DataObserver {
	void onDataChanged();
	void onDataEmpty();
}
