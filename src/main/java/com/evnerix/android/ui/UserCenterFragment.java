/*
 * User center tab that swaps its content area between a login view and a user info view. onResume
 * restores the session through UserSession and picks the view, and onEventMainThread switches to
 * the user info view when EventBus delivers the string "receiver_action_login_success". The
 * fragment stays registered with EventBus from onCreateView to onDestroyView. Login results reach
 * onActivityResult, which MainActivity forwards while this tab is shown: result code 4 saves a
 * Tencent token, and other results go to the Sina helper.
 */
package com.evnerix.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evnerix.android.R;
import com.evnerix.android.api.ApiCallback;
import com.evnerix.android.auth.SinaLoginHelper;
import com.evnerix.android.auth.UserSession;
import com.evnerix.android.ui.gift.MyGiftActivity;
import com.evnerix.android.util.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.tencent.weibo.sdk.android.api.util.Util;
import com.tencent.weibo.sdk.android.component.sso.WeiboToken;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public final class UserCenterFragment extends TitleBarFragment {

    /**
     * Created on the first Sina login and kept, so that onActivityResult passes results to the
     * helper that started the login.
     */
    private SinaLoginHelper loginHelper;
    private View sinaLoginLayout;
    private View tencentLoginLayout;
    /**
     * Container whose children both view builders replace; it is set in onCreateView and
     * package-visible so that LogoutClickListener can pass it back to showLoginView.
     */
    ViewGroup contentLayout;

    private DisplayImageOptions imageOptions;

    /**
     * Creates a single static instance on the first call and returns that same object afterwards,
     * so MainActivity.showTab reuses it and checks isAdded.
     */
    public static UserCenterFragment getInstance() {
        if (instance == null) {
            instance = new UserCenterFragment();
        }
        return instance;
    }

    /**
     * 显示登录布局
     */
    void showLoginView(final ViewGroup contentLayout) {
        // Clears the previous view first, so repeated calls replace the layout instead of stacking
        // it; the click listeners are created again each time.
        contentLayout.removeAllViews();
        contentLayout.addView(View.inflate(getActivity(), R.layout.usercenter_login_layout, null),
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                        LinearLayout.LayoutParams.FILL_PARENT));

        // 新浪登录
        sinaLoginLayout = contentLayout.findViewById(R.id.sina_login_layout);
        sinaLoginLayout.setOnClickListener(new SinaLoginClickListener(this));
        // 腾讯登录
        tencentLoginLayout = contentLayout.findViewById(R.id.tecent_login_layout);
        tencentLoginLayout.setOnClickListener(new TencentLoginClickListener(this));

    }

    /**
     * Rebuilds the logged-in layout from UserSession: nickname, gift count and avatar, plus a grid
     * with two entries whose types (0 for gifts, 2 for feedback) become the ids
     * UserCenterItemClickListener switches on.
     */
    private void showUserInfoView(final ViewGroup contentLayout) {
        contentLayout.removeAllViews();

        View view = View.inflate(getActivity(), R.layout.usercenter_userinfo_layout, null);
        contentLayout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));

        // 退出登录
        Button logoutBtn = (Button) view.findViewById(R.id.logout);
        logoutBtn.setOnClickListener(new LogoutClickListener(this));

        // 用户信息
        TextView usernameText = (TextView) view.findViewById(R.id.username);
        ImageView iconImage = (ImageView) view.findViewById(R.id.icon);
        TextView giftCountText = (TextView) view.findViewById(R.id.gift_count);

        // Avatar images are cached in memory and on disc, so rebuilding this view on each resume
        // does not reload the image from the network.
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .displayer(new RoundedBitmapDisplayer(15))
                .build();

        ArrayList<UserCenterItem> items = new ArrayList<UserCenterItem>();

        UserCenterItem item = new UserCenterItem();
        item.iconRes = R.drawable.gift_fun_icon;
        item.title = "我的礼包";
        item.type = 0;
        items.add(item);

        item = new UserCenterItem();
        item.iconRes = R.drawable.feedback_icon;
        item.title = "意见反馈";
        item.type = 2;
        items.add(item);

        GridView gridView = (GridView) view.findViewById(R.id.gridview);
        UserCenterAdapter mAdapter = new UserCenterAdapter(this, items);
        gridView.setAdapter(mAdapter);
        gridView.setOnItemClickListener(new UserCenterItemClickListener(this));

        giftCountText.setText(String.valueOf(UserSession.getGiftCount()));
        usernameText.setText(UserSession.getNickname());
        ApiCallback.displayImage(UserSession.getAvatar(), imageOptions, iconImage);
    }

    /**
     * Keeps one SinaLoginHelper and starts the login with the host activity.
     */
    protected final void startShareLogin() {
        if (loginHelper == null) {
            loginHelper = new SinaLoginHelper();
        }
        loginHelper.login(getActivity());
    }

    protected final void openGiftPage() {
        // A gift count of zero shows a toast instead of opening MyGiftActivity.
        if (UserSession.getGiftCount() == 0) {
            Toast.makeText(getActivity(), "还未领取礼包，赶快去领取吧！", Toast.LENGTH_LONG).show();
        } else {
            Intent intent = new Intent(getActivity(), MyGiftActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 4 is treated as a Tencent authorization result: the token and open id are
        // read from the SDK's stored values and saved. Any other result goes to the Sina helper,
        // and only if a Sina login was started.
        if (4 == resultCode) {
            WeiboToken accessToken = new WeiboToken();
            accessToken.accessToken = Util.getSharePersistent(getActivity(), "ACCESS_TOKEN");
            accessToken.openID = Util.getSharePersistent(getActivity(), "OPEN_ID");

            UserSession.saveTencentLogin(getActivity(), accessToken);
        } else {
            // sina weibo
            if (loginHelper != null) {
                loginHelper.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.activity_usercenter, null);
        setupTitleBar(view);
        setRightButton(view, R.drawable.setting_selector, new SettingClickListener(this));
        contentLayout = (ViewGroup) view.findViewById(R.id.content_layout);
        // Paired with unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice while still registered.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for each posted String; strings other than the login
     * success message are ignored.
     */
    public final void onEventMainThread(String msg) {
        if ("receiver_action_login_success".equals(msg)) {
            // 显示用户信息
            showUserInfoView(contentLayout);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // 获取session
        boolean isLogin = UserSession.restoreSession(getActivity());

        // The session is checked again on every resume, so coming back from a login or from
        // settings shows the right view.
        if (isLogin) {
            // 显示用户信息
            showUserInfoView(contentLayout);
        } else {
            // 显示登录布局
            showLoginView(contentLayout);
        }

    }

    /**
     * Backing field for getInstance; it is static, so it outlives the activity that hosts the
     * fragment.
     */
    private static UserCenterFragment instance;

}
