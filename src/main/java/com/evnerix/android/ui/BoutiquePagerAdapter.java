/*
 * Builds and caches the five article pages of the tabbed pager, each an ArticleListView controller
 * wired to its own ArticleList, adapter and image pager. A page is built on first request and then
 * reused. Only the first page refreshes at once; any page loads more each time it is selected.
 */
package com.evnerix.android.ui;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.ViewGroup;

import com.evnerix.android.R;
import com.evnerix.android.ui.article.ArticleAdapter;
import com.evnerix.android.ui.article.ArticleList;
import com.evnerix.android.ui.article.ArticleListView;
import com.evnerix.android.ui.article.ImagePagerAdapter;

final class BoutiquePagerAdapter extends PagerAdapter implements OnPageChangeListener {
	
	private Context context;
	/**
	 * Built pages are cached by position and never cleared, so destroyItem only detaches a view
	 * and instantiateItem re-adds it.
	 */
	private View[] pageViews;
	private ArticleListView[] pageControllers;
	private String[] titles;
	
	public BoutiquePagerAdapter(Context context) {
		this.context = context;
		// Both arrays have length 5 to match getCount, and the title array resource must hold at
		// least five entries or title lookups go out of bounds.
		pageViews = new View[5];
		pageControllers = new ArticleListView[5];
		titles = this.context.getResources().getStringArray(R.array.boutique_titles);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(pageViews[position]);
	}

	@Override
	public int getCount() {
		return 5;
	}
	
	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = pageViews[position];
		if (view == null) {
			// The list id is one-based: page 0 uses list 1 and page 4 uses list 5.
			ArticleList articleList = new ArticleList(position + 1);
			ArticleAdapter articleAdapter = new ArticleAdapter(context, articleList);
			ArticleListView controller = new ArticleListView(titles[position]);
			controller.init(container.getContext());
			controller.setAdapter(articleAdapter);
			controller.setDataSource(articleList);
			// The list reports data changes to the controller, which is also its data source,
			// closing the loop between them.
			articleList.setListener(controller);
			controller.setPagerAdapter(new ImagePagerAdapter(context, articleList));
			// Only the first page fetches immediately; the others wait until onPageSelected calls
			// loadMore.
			if (position == 0) {
				controller.requestRefresh();
			}
			pageControllers[position] = controller;
			view = controller.getContainer();
			pageViews[position] = view;
		}
		container.addView(view);
		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
		// Every selection, including returning to a tab, asks that page's controller for more
		// articles.
		pageControllers[position].loadMore();
	}
	
}
