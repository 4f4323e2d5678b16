/*
 * Screen that shows one gift's details and lets the user fetch or copy its activation code.
 * setupContent parses the gift JSON from the info extra, requests the full detail with request
 * 1402 and subscribes to EventBus. The reply is bound by showDetail, which DetailLoader calls;
 * showDetail fills the views and uses bindGift to pick the button state. A login event shows the
 * spinner and fetches the detail again. Each new detail or code is posted as a sticky EventBus
 * event.
 */
package com.evnerix.android.ui.gift;

import android.text.ClipboardManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.evnerix.android.R;
import com.evnerix.android.api.ApiCallback;
import com.evnerix.android.api.ApiClient;
import com.evnerix.android.auth.UserSession;
import com.evnerix.android.model.GiftDetail;
import com.evnerix.android.model.GiftItem;
import com.evnerix.android.ui.WaitingActivity;
import com.evnerix.android.util.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftDetialActivity extends WaitingActivity
{
    DisplayImageOptions imageOptions;
    /**
     * Set by markLoaded. While it is true, the next showDetail for an untaken gift opens the fetch
     * dialog, and showFetchDialog clears it again.
     */
    boolean loaded = false;
    /**
     * Detail currently on screen. It stays null until the first showDetail, and onEventMainThread
     * checks it before fetching again.
     */
    GiftDetail gift;
    /**
     * These view references are looked up in showDetail, so bindGift, showCode and showLoading
     * must not run before the first detail is bound.
     */
    TextView descriptionView;
    TextView codeView;
    Button fetchButton;
    ProgressBar progressBar;
    View overView;

    /**
     * Picks one of three states. A logged-in user who has taken the gift sees the code and a copy
     * button. Otherwise the code is hidden: status 0 shows the over view with no button, and any
     * other status shows the fetch button.
     */
    private void bindGift(GiftDetail gift)
    {
        // Reverses showLoading before the state is chosen.
        this.progressBar.setVisibility(View.GONE);
        this.fetchButton.setVisibility(View.VISIBLE);
        // The session is checked together with taken, so a taken gift falls through to the status
        // branches when no session can be restored.
        if ((UserSession.restoreSession(this)) && (gift.taken))
        {
            this.overView.setVisibility(View.GONE);
            this.fetchButton.setVisibility(View.VISIBLE);
            this.fetchButton.setText("复制激活码");
            this.fetchButton.setOnClickListener(new DetailLinkClickListener(this, gift));
            this.overView.setVisibility(View.GONE);
            showCode(gift.code);
            return;
        }
        showCode("");
        if (gift.status == 0)
        {
            this.overView.setVisibility(View.VISIBLE);
            this.fetchButton.setVisibility(View.GONE);
            return;
        }
        this.overView.setVisibility(View.GONE);
        this.fetchButton.setVisibility(View.VISIBLE);
        this.fetchButton.setOnClickListener(new DetailCodeClickListener(this, gift));
    }

    /**
     * Binds a newly loaded detail. It stores the detail, switches from waiting to content, caches
     * the view references the other methods use, fills texts, stock bar and icon, sets the button
     * state, and finally posts the detail as a sticky event.
     */
    static void showDetail(GiftDetialActivity activity, GiftDetail detail)
    {
        activity.gift = detail;
        activity.showContent();
        TextView nameView = (TextView) activity.findViewById(R.id.game_name);
        ImageView iconView = (ImageView) activity.findViewById(R.id.icon);
        ProgressBar stockBar = (ProgressBar) activity.findViewById(R.id.stock_bar);
        TextView stockPercentView = (TextView) activity.findViewById(R.id.stock_percent);
        TextView stockTitleView = (TextView) activity.findViewById(R.id.stock_title);
        TextView startView = (TextView) activity.findViewById(R.id.start);
        TextView endView = (TextView) activity.findViewById(R.id.end);
        activity.codeView = (TextView) activity.findViewById(R.id.verificationCode);
        activity.descriptionView = (TextView) activity.findViewById(R.id.content);
        activity.descriptionView.setVisibility(View.GONE);
        activity.fetchButton = (Button) activity.findViewById(R.id.fetch);
        activity.progressBar = (ProgressBar) activity.findViewById(R.id.fetch_progress);
        activity.overView = activity.findViewById(R.id.over);
        startView.setText("开始：" + ApiCallback.formatTime(detail.beginTime, "yyyy年MM月dd日HH:mm"));
        endView.setText("结束：" + ApiCallback.formatTime(detail.endTime, "yyyy年MM月dd日HH:mm"));
        nameView.setText(detail.name);
        iconView.setImageResource(R.drawable.gift_detail_head_bg);
        // Example: stock 200 and buyCount 50 give (200 - 50) / 200 * 100 = 75. The int cast
        // truncates, so 33.9 becomes 33. A stock of 0 makes the double NaN or infinite, which the
        // cast turns into 0 or an int limit.
        double buyCount = detail.buyCount;
        double stock = detail.stock;
        // percentage of the stock that is still left
        int percent = (int) ((stock - buyCount) / stock * 100.0);
        stockTitleView.setText(detail.typeName);
        stockBar.setProgress(percent);
        stockPercentView.setText(String.valueOf(percent) + "%");
        // The image options are rebuilt on every showDetail: cache in memory and on disc, honour
        // EXIF orientation, and use a RoundedBitmapDisplayer built with 10.
        activity.imageOptions = new DisplayImageOptions.Builder().
                cacheInMemory(true).cacheOnDisc(true).
                considerExifParams(true).displayer(new RoundedBitmapDisplayer(10)).build();
        ApiCallback.displayImage(detail.icon, activity.imageOptions, iconView);
        activity.descriptionView.setVisibility(View.VISIBLE);
        // The description is parsed as HTML, so its markup is rendered as styled text, not shown
        // literally.
        activity.descriptionView.setText(Html.fromHtml(detail.description));
        activity.bindGift(detail);
        // The fetch dialog opens by itself only for an untaken gift after markLoaded has run.
        if ((!detail.taken) && (activity.loaded))
        {
            activity.showFetchDialog(detail.giftId);
        }
        // Because the post is sticky, subscribers that register later can still get this latest
        // detail.
        EventBus.getDefault().postSticky(activity.gift);
    }

    // Always sets the flag; the argument is ignored.
    static void markLoaded(GiftDetialActivity activity, boolean flag)
    {
        activity.loaded = true;
    }

    /**
     * Requests gift detail 1402 for one id. The reply goes to a GiftDetailCallback built from a
     * new GiftRequester and a GiftActivityCallback bound to this activity.
     */
    private void fetchGiftCode(int giftId)
    {
        GiftRequester requester = new GiftRequester();
        GiftActivityCallback giftActivityCallback =  new GiftActivityCallback(this);
        ApiClient apiClient =  new ApiClient();
        JSONObject jsonObject = null;
        try
        {
            jsonObject =  new JSONObject();
            // If put fails, the stack trace is printed and the object built so far is still sent.
            jsonObject.put("id", giftId);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        apiClient.request((short)1402, jsonObject, new GiftDetailCallback(requester, giftActivityCallback));
    }

    /**
     * A null or empty code hides the code view; any other code is shown after a label prefix.
     */
    private void showCode(String code)
    {
        if (TextUtils.isEmpty(code))
        {
            this.codeView.setVisibility(View.GONE);
            return;
        }
        this.codeView.setVisibility(View.VISIBLE);
        this.codeView.setText("激活码：" + code);
    }

    /**
     * Replaces the fetch button with the progress bar; bindGift swaps them back when a detail is
     * bound.
     */
    private void showLoading()
    {
        this.progressBar.setVisibility(View.VISIBLE);
        this.fetchButton.setVisibility(View.GONE);
    }

    /**
     * Clearing loaded first means a later showDetail does not reopen the dialog unless markLoaded
     * runs again. With a restorable session, GiftCheckDialog opens for the id; without one, the
     * login screen opens.
     */
    protected final void showFetchDialog(int giftId)
    {
        this.loaded = false;
        if (UserSession.restoreSession(getApplicationContext()))
        {
            new GiftCheckDialog(this, giftId, new GiftDetailController(this)).show();
            return;
        }
        UserSession.openLoginScreen(getApplicationContext());
    }

    protected final void copyToClipboard(String text)
    {
        ((ClipboardManager)getSystemService(CLIPBOARD_SERVICE)).setText(text);
        Toast.makeText(this, "复制成功", Toast.LENGTH_LONG).show();
    }

    /**
     * Builds the title bar, then parses the info extra into a GiftItem and requests its detail. If
     * the extra is not valid JSON, the exception is printed and the request is sent with whatever
     * id the new GiftItem holds.
     */
    protected final void setupContent()
    {

        setTitleText(titleView, "礼包详情");

        setRightButton(titleView, R.drawable.search_selector_1,
                new SearchClickListener(this));

        setLeftButton(titleView, R.drawable.back_selector,
                new FinishClickListener(this));


        GiftItem giftItem = new GiftItem();
        String param = getIntent().getStringExtra("info");
        try
        {
            JSONObject json = new JSONObject(param);
            giftItem.fromJson(json);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        fetchGiftCode(giftItem.giftId);
        // Subscribes to the login events handled by onEventMainThread; onDestroy unsubscribes.
        EventBus.getDefault().register(this);
    }

    /**
     * Marks the shown gift as taken with the new code, redraws the button state and posts it again
     * as sticky. The gift field must already have been set by showDetail.
     */
    protected final void setCode(String code)
    {
        gift.taken = true;
        gift.code = code;
        bindGift(gift);
        EventBus.getDefault().postSticky(gift);
    }

    @Override
    protected final View createContentView()
    {
        return View.inflate(this,
                R.layout.activity_gift_detial, null);
    }

    @Override
    protected final View createTitleView()
    {
        return View.inflate(this,
                R.layout.common_title_2, null);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // Any exception from unregister is printed and not thrown out of onDestroy.
        try
        {
            EventBus.getDefault().unregister(this);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the main thread for string events. A login check shows the spinner. A login success,
     * once a detail is loaded, shows the spinner and fetches the detail for the same gift id
     * again. Other strings are ignored.
     */
    public void onEventMainThread(String event)
    {
        if ("action_login_checking".equals(event))
            showLoading();
        else if (("receiver_action_login_success".equals(event)) && (this.gift != null)) {
            showLoading();
            fetchGiftCode(this.gift.giftId);
        }
    }
}
