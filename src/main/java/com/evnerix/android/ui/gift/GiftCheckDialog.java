/*
 * Bottom-anchored dialog through which a user claims a gift. On creation it shows a spinner and
 * requests check info, an id hash plus a verification image URL; the user then types the code
 * shown in the image and presses fetch. Replies arrive through CheckInfoCallback and
 * VerifyCallback, which post runnables to contentView, so the package-private fields here are read
 * and written on the UI thread. giftInfo links the two requests: it is null until check info
 * succeeds, and FetchClickListener does nothing while it is null. Error codes from either request
 * funnel into handleErrorCode.
 */
package com.evnerix.android.ui.gift;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import com.evnerix.android.R;
import com.evnerix.android.api.ApiClient;
import com.evnerix.android.model.KeyValue;

public final class GiftCheckDialog extends Dialog 
{

	Context context;
	int giftId;
	KeyValue giftInfo;
	EditText codeInput;
	Button fetchButton;
	TextView errorText;
	ImageView picView;
	ProgressBar progressBar;
	View contentView;
	GiftDetailController detailController;

	public GiftCheckDialog(Context context, int giftId,
			GiftDetailController detailController) 
	{
		super(context, R.style.dialog);
		setContentView(R.layout.dialog_gift_check_sum);
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		window.setAttributes(params);
		this.detailController = detailController;
		this.giftId = giftId;
		this.context = context;
		picView = (ImageView) findViewById(R.id.check_pic);
		codeInput = (EditText) findViewById(R.id.check_content);
		errorText = (TextView) findViewById(R.id.error);
		fetchButton = (Button) findViewById(R.id.fetch);
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		// contentView must be assigned before any request is sent, because the callbacks post
		// their runnables to it.
		contentView = findViewById(R.id.content);
		fetchButton.setOnClickListener(new FetchClickListener(this));
		picView.setOnClickListener(new PicClickListener(this));
		// The spinner stays visible and the content hidden until a check-info reply or an
		// error-code reply swaps them.
		progressBar.setVisibility(View.VISIBLE);
		contentView.setVisibility(View.INVISIBLE);
		// requestCheckInfo runs last so that every view the callbacks touch is already assigned.
		requestCheckInfo(this.giftId);
	}

	// Reacts to an error code returned by the gift service
	void handleErrorCode(int code) 
	{
		// Codes without a case leave the dialog open and unchanged. Most cases show a toast and
		// dismiss through showMessage. 140402 only writes to errorText so the user can try again,
		// and 140406 shows a toast without dismissing.
		switch (code) 
		{
			// 10003 tells the controller the gift has been fetched, which marks the activity as
			// loaded, and then closes the dialog without a message.
			case 10003:
				detailController.onGiftFetched();
				dismiss();
				break;
			case 10005:
				showMessage("礼包不存在");
				break;
			case 140401:
				showMessage("用户已领取此礼包");
				break;
			case 140402:
				errorText.setText("验证码错误");
				break;
			case 140403:
				showMessage("礼包已领完");
				break;
			case 140404:
				showMessage("礼包领取还未开始");
				break;
			case 140405:
				showMessage("礼包领取时间结束");
				break;
			case 140406:
				Toast.makeText(context, "礼包已经被领取，请重新领取", Toast.LENGTH_LONG).show();
				break;
			default:
				break;
		}
	}

	/**
	 * Also called by PicClickListener when the picture is tapped. Each reply overwrites giftInfo
	 * with a fresh id hash and image.
	 */
	protected final void requestCheckInfo(int giftId) 
	{
		GiftRequester requester = new GiftRequester();
		CheckInfoCallback callback = new CheckInfoCallback(this);
		ApiClient client = new ApiClient();
		JSONObject body = null;
		try 
		{
			body = new JSONObject();
			body.put("id", giftId);
		} 
		catch (JSONException e) 
		{
			e.printStackTrace();
		}
		client.request(
				(short) 1403, body, new CheckInfoRequestCallback(
						requester, callback));
	}

	/**
	 * Every message shown this way also closes the dialog.
	 */
	private void showMessage(String message) 
	{
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
		dismiss();
	}
}
