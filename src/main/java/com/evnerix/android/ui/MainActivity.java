/*
 * Hosts a navigation drawer whose seven menu entries switch between fragments in one content
 * frame, each tagged "TAG:" plus its menu index. onCreate builds the drawer from a title array and
 * an icon array, reopens the saved tab, configures the image loader and starts a gift request.
 * showTab hides the fragment recorded in currentTab before showing the new one, so currentTab must
 * always match the fragment on screen. The menu broadcast receiver is registered only between
 * onResume and onPause. Two back presses within two seconds exit.
 */
package com.evnerix.android.ui;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.Toast;

import com.analytics.agent.AnalyticsAgent;
import com.evnerix.android.R;
import com.evnerix.android.ui.gift.GiftFragment;
import com.evnerix.android.ui.gift.GiftRequester;
import com.evnerix.android.ui.fragment.ReviewFragment;
import com.evnerix.android.ui.zones.FeatureFragment;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class MainActivity extends FragmentActivity {

    /**
     * Index of the tab on screen, starting at 0; showTab reads it to find the fragment to hide
     * before overwriting it.
     */
    private int currentTab;

    private String[] menuTitles;

    DrawerLayout drawerLayout;

    ListView drawerList;

    private MainMenuAdapter menuAdapter;

    /**
     * Time in milliseconds of the last back press that showed the exit tip; 0 means there has been
     * none.
     */
    private long lastBackPressTime = 0;

    /**
     * Static, so one value is shared by all instances; showTab resets it to 0 when the gift tab,
     * index 4, is opened.
     */
    static int giftBadgeCount = 0;

    /**
     * Receives the "receiver_action_show_globle_menu" broadcast that the title bar menu button
     * sends; it is registered in onResume and unregistered in onPause.
     */
    private BroadcastReceiver menuReceiver = new MainMenuReceiver(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are forwarded only while the user center tab, index 6, is showing, because its
        // onActivityResult completes the Sina and Tencent logins; the lookup uses showTab's tag
        // format.
        if (6 == currentTab) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("TAG:" + currentTab);
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        menuTitles = getResources().getStringArray(R.array.main_menu_item);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerList = (ListView) findViewById(R.id.left_drawer);

        menuAdapter = new MainMenuAdapter(getApplication(), menuTitles, new int[]{R.drawable.menu_icon_01,
                R.drawable.menu_icon_02, R.drawable.menu_icon_03, R.drawable.menu_icon_04, R.drawable.menu_icon_05,
                R.drawable.menu_icon_06, R.drawable.menu_icon_07});

        drawerList.setAdapter(menuAdapter);

        drawerList.setOnItemClickListener(new MenuItemClickListener(this));

        // 默认选中
        if (savedInstanceState == null) {
            showTab(0);
        } else {
            // Falls back to tab 0 when the saved bundle has no "tab" entry; onSaveInstanceState
            // writes it.
            int index = savedInstanceState.getInt("tab", 0);
            showTab(index);
        }

        ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(getApplicationContext());
        ImageLoader.getInstance().init(config);

        new GiftRequester().requestGift(new BadgeCountCallback(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: presses at 10000 and 11500 ms are 1500 apart, within 2000, so the second
            // press finishes the activity; a second press at 12500 would only reset the timer and
            // show the tip again.
            if (System.currentTimeMillis() - lastBackPressTime <= 2000) {
                finish(); // 退出应用
            } else { // 禁止频繁操作
                lastBackPressTime = System.currentTimeMillis();
                Toast.makeText(this, R.string.main_quit_tip, Toast.LENGTH_SHORT).show();
            }

            // Returns true in both branches, which consumes the back key, so the default back
            // handling never runs.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with registerReceiver in onResume; Android throws when unregistering a receiver
        // that is not registered, so the two calls must stay in step.
        unregisterReceiver(menuReceiver);
        AnalyticsAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction("receiver_action_show_globle_menu");
        registerReceiver(menuReceiver, filter);
        AnalyticsAgent.onResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores only the tab index, which onCreate reads back to reopen the same tab.
        outState.putInt("tab", currentTab);
    }

    /**
     * Switches the content frame to the fragment for menu index 0 to 6, which must also be a valid
     * position in menuTitles. On first use a fragment gets its arguments and is added under its
     * tag; later it is only shown. Example at launch: currentTab and index are both 0, nothing is
     * found under "TAG:0", so the fragment is added.
     */
    final void showTab(int index) {
        String shownTag = "TAG:" + currentTab;
        String tag = "TAG:" + index;

        Bundle args = new Bundle();
        args.putString("title", menuTitles[index]);

        Fragment f = null;
        switch (index) {
            case 0:
                f = BoutiqueFragment.getInstance();
                break;

            case 1:
                f = ReviewFragment.getInstance();
                break;

            case 2:
                f = SurveyFragment.getInstance();
                break;

            case 3:
                f = FeatureFragment.getInstance();
                break;

            case 4:
                giftBadgeCount = 0;
                f = GiftFragment.getInstance();
                break;

            case 5:
                f = ForumFragment.getInstance();
                break;

            case 6:
                f = UserCenterFragment.getInstance();
                break;

        }

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        Fragment shown = fm.findFragmentByTag(shownTag);

        if (shown == null) {
            f.setArguments(args);
            ft.add(R.id.content_frame, f, tag);
            ft.commit();
        } else {
            // Hiding rather than removing keeps the old fragment and its views alive for the next
            // switch. When index equals currentTab, the same fragment is hidden and shown in one
            // transaction.
            ft.hide(shown);

            if (f.isAdded()) {
                ft.show(f);
            } else {
                // Arguments are set only before the first add, because setArguments is not allowed
                // on a fragment that is already active.
                f.setArguments(args);
                ft.add(R.id.content_frame, f, tag);
            }

            ft.commit();
        }

        // Keeps the drawer list's checked row and the adapter's highlighted row in step with the
        // tab now shown.
        drawerList.setItemChecked(index, true);
        menuAdapter.setSelectedIndex(index);
        menuAdapter.notifyDataSetChanged();

        setTitle(menuTitles[index]);
        // Updated after the transaction so that the next call hides this tab's fragment.
        currentTab = index;

        drawerLayout.closeDrawer(drawerList);
    }

    /**
     * The body is empty, so showTab's setTitle call leaves the window title unchanged; each
     * fragment's title bar shows the "title" argument instead.
     */
    @Override
    public void setTitle(CharSequence title) {

    }
}
