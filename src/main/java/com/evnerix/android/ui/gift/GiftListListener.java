/*
 * Callback through which GiftListModel asks its owner to update; it is used when the list request
 * returns error code 10003.
 */
package com.evnerix.android.ui.gift;

public interface GiftListListener 
{

	void onUpdate();
}
