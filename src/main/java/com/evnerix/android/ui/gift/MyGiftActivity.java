/*
 * Screen that lists the user's own gifts. onCreate builds the title bar and connects a
 * MyGiftListView, a GiftListModel and a MyGiftAdapter. It allows pulling only from the end of the
 * list, starts the first load and subscribes to EventBus. A login success reloads the model.
 */
package com.evnerix.android.ui.gift;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.evnerix.android.R;
import com.evnerix.android.ui.BaseActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import de.greenrobot.event.EventBus;

public class MyGiftActivity extends BaseActivity
{
	private MyGiftListView listView;
	/**
	 * Null until onCreate sets it; onEventMainThread checks it before reloading.
	 */
	private GiftListModel dataSource = null;

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		ViewGroup container = (ViewGroup) View.inflate(this,
				R.layout.activity_common_listview, null);
		setTitleText(container, getResources().getString(R.string.my_gift_title));
		setRightButton(container, 0, null);
		setLeftButton(container,
				R.drawable.back_normal,
				new CloseClickListener(this));
		this.listView = new MyGiftListView();
		this.listView.init(this);
		// The ActivityFinisher passed to the model clears the session and closes this screen
		// whenever the model calls its onUpdate.
		this.dataSource = new GiftListModel(new ActivityFinisher(this));
		this.dataSource.setListener(this.listView);
		MyGiftAdapter adapter = new MyGiftAdapter(this,
				this.dataSource);
		this.listView.setAdapter(adapter);
		this.listView.setDataSource(this.dataSource);
		this.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		container.addView(this.listView.getContainer(), params);
		setContentView(container);
		// The first load starts only after the listener, adapter and data source are all attached,
		// so its result has somewhere to go.
		this.dataSource.onLoadMore();
		EventBus.getDefault().register(this);
	}

	public void onDestroy()
	{
		super.onDestroy();

		try
		{
			// Any exception from unregister is printed so that teardown continues.
			EventBus.getDefault().unregister(this);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void onEventMainThread(String event)
	{
		if ("receiver_action_login_success".equals(event) && this.dataSource != null)
			this.dataSource.reload();
	}
}
