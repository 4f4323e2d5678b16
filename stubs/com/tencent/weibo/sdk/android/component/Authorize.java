// Stand-in for the Tencent Weibo SDK's web sign-in activity (com.tencent.weibo.sdk.android.component), a
// sign-in service: it signs in a local test account at once.
package com.tencent.weibo.sdk.android.component;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.weibo.sdk.android.api.util.Util;

/**
 * Saves the account's ACCESS_TOKEN and OPEN_ID through Util and finishes with result code 4.
 */
public class Authorize extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Util.saveSharePersistent(this, "ACCESS_TOKEN", "local-test-tencent-token");
		Util.saveSharePersistent(this, "OPEN_ID", "local-test-tencent-openid");
		setResult(4);
		finish();
	}
}
