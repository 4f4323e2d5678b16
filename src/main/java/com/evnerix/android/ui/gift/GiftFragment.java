/*
 * Fragment that shows the paged gift list. onCreateView connects a GiftListView, a GiftDataSource
 * and a GiftListAdapter, with the view observing the source, then starts the first load and
 * subscribes to EventBus. GiftItem events update the matching held item. Logout and login-success
 * events empty the list and load it again.
 */
package com.evnerix.android.ui.gift;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evnerix.android.R;
import com.evnerix.android.model.GiftItem;
import com.evnerix.android.ui.TitleBarFragment;
import com.evnerix.android.util.DebugLog;

import de.greenrobot.event.EventBus;

public final class GiftFragment extends TitleBarFragment
{
  /**
   * Single shared fragment returned by getInstance, created on the first call.
   */
  private static GiftFragment instance;
  private GiftDataSource dataSource;
  private GiftListAdapter adapter;
  private GiftListView listView;

  public static GiftFragment getInstance()
  {
    if (instance == null)
      instance = new GiftFragment();

    return instance;
  }

  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    LinearLayout root =
            (LinearLayout)inflater.inflate(R.layout.activity_gifts, null);
    setupTitleBar(root);
    this.listView = new GiftListView();
    // The list is initialised with the container's context, so container must not be null here.
    this.listView.init(container.getContext());
    this.dataSource = new GiftDataSource();
    this.adapter = new GiftListAdapter(getActivity(), this.dataSource);
    this.listView.setAdapter(this.adapter);
    this.listView.setDataSource(this.dataSource);
    this.dataSource.setListener(this.listView);
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT);
    // The list controller's own container is added to the root at full width and height.
    root.addView(this.listView.getContainer(), params);
    this.listView.loadMore();
    // Registered once per onCreateView and unregistered in onDestroyView.
    EventBus.getDefault().register(this);
    return root;
  }

  public final void onDestroyView()
  {
    super.onDestroyView();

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
   * EventBus calls this on the posting thread for each GiftItem event. It copies taken and status
   * into the held item with the same id, then tells the adapter to redraw.
   */
  public final void onEvent(GiftItem giftItem)
  {
    DebugLog.logError("GfitsFragment", giftItem.toJson());
    this.dataSource.updateGift(giftItem);
    this.adapter.onDataChanged();
  }

  /**
   * A logout reloads the list directly. A login success reloads it only once a data source exists.
   * Other strings are ignored.
   */
  public final void onEventMainThread(String event)
  {
    if ("action_logout_event".equals(event))
      this.dataSource.reload();
    else if ("receiver_action_login_success".equals(event))
    {
      if (this.dataSource != null)
        this.dataSource.reload();
    }
  }

  public final void onResume()
  {
    super.onResume();

  }
}
