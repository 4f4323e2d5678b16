/*
 * Handles the fetch button in GiftCheckDialog. It sends request 1404 with the gift id, the text
 * typed as the verification code, and the id hash received from the earlier check-info request.
 * The reply is routed through VerifyRequestCallback to VerifyCallback.
 */
package com.evnerix.android.ui.gift;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import com.evnerix.android.api.ApiClient;

final class FetchClickListener implements android.view.View.OnClickListener 
{

	private GiftCheckDialog dialog;

	FetchClickListener(GiftCheckDialog dialog) 
	{
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) 
	{
		// giftInfo is set only after check-info succeeds, so clicks before then do nothing,
		// because there is no id hash to send yet.
		if (this.dialog.giftInfo != null) 
		{
			int giftId = this.dialog.giftId;
			// The input text is sent exactly as typed, with no trimming or empty check here.
			String verificationCode = this.dialog.codeInput.getText().toString();
			String idHash = this.dialog.giftInfo.key;
			GiftRequester requester = new GiftRequester();
			VerifyCallback callback = new VerifyCallback(this.dialog);
			ApiClient client = new ApiClient();
			JSONObject body = null;
			try 
			{
				body = new JSONObject();
				body.put("id", giftId);
				body.put("verification_code", verificationCode);
				body.put("id_hash", idHash);
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}
			client.request(
					(short) 1404, body,
					new VerifyRequestCallback(requester, callback));
		}
	}

}
