/*
 * Hosts the search screen. onCreate builds the views, wires every button and text listener, and
 * loads the suggested keys into a grid. A search click hides that grid and calls
 * showArticleResults or showGiftResults, each of which replaces whatever the results area holds
 * with a new paged list bound to a fresh data source for the key. The helper listeners read the
 * package-visible view fields directly, so onCreate must set those fields before any listener
 * fires.
 */
package com.evnerix.android.ui.search;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.evnerix.android.R;
import com.evnerix.android.ui.BaseActivity;
import com.evnerix.android.ui.article.ArticleAdapter;
import com.evnerix.android.ui.article.ArticleListView;
import com.evnerix.android.ui.gift.GiftListAdapter;
import com.evnerix.android.ui.gift.GiftListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

public class SearchActivity extends BaseActivity {
	
	private ImageView clearIcon;
	EditText keyInput;
	ViewGroup resultLayout;
	ViewGroup keysLayout;
	private WordList wordList = null;
	KeyAdapter keyAdapter = null;
	private GridView gridView = null;
	
    protected final void showClearIcon() {
		clearIcon.setVisibility(View.VISIBLE);
	}

	/**
	 * Each call builds a new data source, so pressing search again starts again from offset 0
	 * instead of adding to the previous results.
	 */
	protected final void showGiftResults(String key) {
		ShopSearchList dataSource = new ShopSearchList(key);
		GiftListAdapter adapter = new GiftListAdapter(this, dataSource);
		GiftListView giftListView = new GiftListView();
		giftListView.init(this);
		giftListView.setMode(Mode.PULL_FROM_END);
		giftListView.setAdapter(adapter);
		giftListView.setDataSource(dataSource);
		dataSource.setListener(giftListView);
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		// Clearing first keeps only one result list in the area, and the new list then fills the
		// whole area.
		resultLayout.removeAllViews();
		resultLayout.addView(giftListView.getContainer(), layoutParams);
		// Requests the first page; the list is set so that it can only be pulled from its end.
		giftListView.loadMore();
	}

	protected final void hideClearIcon() {
		clearIcon.setVisibility(View.GONE);
	}


	/**
	 * Follows the same steps as showGiftResults, but uses ArticleSearchList and the article list
	 * view.
	 */
	protected final void showArticleResults(String key) {
		ArticleSearchList dataSource = new ArticleSearchList(key);
		ArticleAdapter adapter = new ArticleAdapter(this, dataSource);
		ArticleListView articleListView = new ArticleListView("");
		articleListView.init(this);
		articleListView.setMode(Mode.PULL_FROM_END);
		articleListView.setAdapter(adapter);
		articleListView.setDataSource(dataSource);
		dataSource.setListener(articleListView);
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		resultLayout.removeAllViews();
		resultLayout.addView(articleListView.getContainer(), layoutParams);
		articleListView.loadMore();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View v = View.inflate(this, R.layout.activity_search, null);
		setContentView(v);
		setTitleText(v, "搜索");
		setRightButton(v, 0, null);
		setLeftButton(v, R.drawable.back_selector, new FinishClickListener(
				this));
		resultLayout = (ViewGroup) findViewById(R.id.result_layout);
		keyInput = (EditText) findViewById(R.id.key);
		keyInput.addTextChangedListener(new SearchTextWatcher(this));
		clearIcon = (ImageView) findViewById(R.id.imageView2);
		clearIcon.setOnClickListener(new ClearClickListener(this));
		Button searchBtn = (Button) findViewById(R.id.button2);
		searchBtn.setOnClickListener(new SearchClickListener(this));
		Button giftSearchBtn = (Button) findViewById(R.id.button);
		giftSearchBtn.setOnClickListener(new GiftSearchClickListener(this));

		keysLayout = (ViewGroup) findViewById(R.id.keys_layout);
		wordList = new WordList(this);
		// The observer is set before onLoadMore is called, so a reply always has someone to
		// notify.
		wordList.setListener(new KeyResultCallback(this));
		keyAdapter = new KeyAdapter(this, this, wordList);
		gridView = (GridView)findViewById(R.id.gridview);
		gridView.setAdapter(keyAdapter);
		// Loads the suggested keys once; WordList.onRefresh is empty, so they are not reloaded
		// while the screen is alive.
		wordList.onLoadMore();
	}
 

}
