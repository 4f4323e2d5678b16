/*
 * Callback for the logout request sent by UserSession.logout; after the base class handles a
 * successful reply it posts a sticky logout event to EventBus subscribers.
 */
package com.evnerix.android.auth;

import com.evnerix.android.api.ApiCallback;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登出请求回调
 */
final class LogoutCallback extends ApiCallback {

	@Override
	public void onSuccess(JSONObject jo) throws JSONException {
		super.onSuccess(jo);

		EventBus.getDefault().postSticky("action_logout_event");
	}
}
