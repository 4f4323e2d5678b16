/*
 * Login screen offering two Weibo sign-ins. onCreate puts the login panel into content_layout,
 * attaches listeners to the two login rows and registers with EventBus. loginWithSina and
 * loginWithTencent run the SDK flows and save the results through UserSession. A
 * "receiver_action_login_success" event closes the screen, and onActivityResult routes SDK results
 * back.
 */
package com.evnerix.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.evnerix.android.R;
import com.evnerix.android.api.ApiCallback;
import com.evnerix.android.auth.UserSession;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.utils.LogUtil;
import com.tencent.weibo.sdk.android.api.util.Util;
import com.tencent.weibo.sdk.android.component.sso.AuthHelper;
import com.tencent.weibo.sdk.android.component.sso.WeiboToken;

import de.greenrobot.event.EventBus;

public class LoginActivity extends BaseActivity{
	
	private View tencentLoginLayout;
	private View sinaLoginLayout;  

	/**
	 * Set to this in onCreate; both login methods read it, so they must not run before onCreate.
	 */
	Context context;
	
	private ViewGroup contentLayout;
	/**
	 * These three fields are filled by loginWithSina, and ssoHandler is kept for onActivityResult.
	 */
	WeiboAuth.AuthInfo authInfo;
	SsoHandler ssoHandler;
	WeiboAuthListener authListener;

	/**
	 * A stored token that is still valid is saved straight away without starting authorization;
	 * otherwise SSO authorization starts with SinaAuthListener as the callback.
	 */
	static void loginWithSina(LoginActivity activity) {
		WeiboAuth.AuthInfo info = new WeiboAuth.AuthInfo(activity.context, "YOUR_WEIBO_APP_KEY",
				"https://api.weibo.com/oauth2/default.html", "all");
		SinaAuthListener listener = new SinaAuthListener(activity);
		activity.authInfo = info;
		activity.authListener = listener;
		LogUtil.i("LoginActivity", "Click to login");
		Oauth2AccessToken token = ApiCallback.readAccessToken(activity.context);
		if (token.isSessionValid()) {
			UserSession.saveSinaLogin(activity.context, token);
		} else {
			// The SsoHandler is built on the first call that needs it and reused afterwards, so it
			// keeps the auth info from that first call.
			if (activity.ssoHandler == null && activity.authInfo != null) {
				WeiboAuth auth = new WeiboAuth(activity.context, activity.authInfo);
				activity.ssoHandler = new SsoHandler((Activity) activity.context, auth);
			}
			if (activity.ssoHandler != null) {
				activity.ssoHandler.authorize(activity.authListener);
			} else {
				LogUtil.e("LoginActivity", "Please setWeiboAuthInfo(...) for first");
			}
		}
	}

	/**
	 * Registers with the application context using APP_KEY and APP_KEY_SEC from the SDK config,
	 * then starts authorization, with TencentAuthListener2 receiving the outcome. A missing or
	 * non-numeric APP_KEY makes Long.valueOf throw NumberFormatException before anything is
	 * registered.
	 */
	static void loginWithTencent(LoginActivity activity) {
		Context applicationContext = activity.context.getApplicationContext();
		AuthHelper.register(applicationContext, Long.valueOf(Util.getConfig().getProperty("APP_KEY")),
				Util.getConfig().getProperty("APP_KEY_SEC"), new TencentAuthListener2(activity, applicationContext));
		AuthHelper.auth(activity.context, "");
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = View.inflate(this, R.layout.activity_login, null);
		setContentView(view);
		context = this;
		setTitleText(view, getResources().getString(R.string.login_title));
		setRightButton(view, 0, null);
		setLeftButton(view, R.drawable.back_selector, new LoginCloseListener(this));
		
		contentLayout = (ViewGroup)findViewById(R.id.content_layout);
		
		// Replaces whatever the layout declared in content_layout with the login panel, which
		// fills it in both directions.
		contentLayout.removeAllViews();
		contentLayout.addView(View.inflate(this.context, R.layout.usercenter_login_layout, null), new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		
		sinaLoginLayout = contentLayout.findViewById(R.id.sina_login_layout);
		sinaLoginLayout.setOnClickListener(new LoginSubmitListener(this));

		tencentLoginLayout = contentLayout.findViewById(R.id.tecent_login_layout);
		tencentLoginLayout.setOnClickListener(new LoginRegisterListener(this));
			
		//注册 EventBus 订阅。
		EventBus.getDefault().register(this); 
		
	}

	/**
	 * EventBus calls this on the main thread for each posted String; every other string is
	 * ignored.
	 */
	public void onEventMainThread(String action) {
		if("receiver_action_login_success".equals(action)){
			Toast.makeText(context, R.string.login_success_tip, Toast.LENGTH_SHORT).show();
			//登录成功后 关闭登录页面
			finish();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		//取消EventBus广播注册！
		try{
			// Exceptions from unregistering are only printed, so destruction goes on.
			EventBus.getDefault().unregister(this);
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	
	
	@Override
      public void onActivityResult(int requestCode, int resultCode, Intent data) {
          super.onActivityResult(requestCode, resultCode, data);
		// Result code 4 reads back the token and open id persisted under ACCESS_TOKEN and OPEN_ID
		// and saves them as a Tencent login. The SSO callback is skipped for that code.
		if(4==resultCode){
			  String KEY_ACCESS_TOKEN="ACCESS_TOKEN";
			  String KEY_OPEN_ID="OPEN_ID";
				WeiboToken token=new WeiboToken();
	 			token.accessToken=Util.getSharePersistent(context, KEY_ACCESS_TOKEN);
	 			token.openID=Util.getSharePersistent(context, KEY_OPEN_ID);
	 			UserSession.saveTencentLogin(context,token);
		}else if (ssoHandler != null) {
            // SSO 授权回调
            // 重要：发起 SSO 登陆的 Activity 必须重写 onActivityResult
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
		
      }
	

}
