/*
 * Three-way result contract for gift requests: a transport failure, a service error code, or a
 * success value whose type depends on the request.
 */
package com.evnerix.android.ui.gift;

public interface GiftRequestCallback 
{
	void onFailure();
	
	void onErrorCode(int returnCode);
	
	void onSuccess(Object result);
}
