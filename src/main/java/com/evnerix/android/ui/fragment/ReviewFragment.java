/*
 * Shows the article list for channel 6 on a titled page. onCreateView builds the list controller,
 * the data source and the adapter, links them, and adds the controller's container to the inflated
 * layout. Each onResume then asks the list to load more. getInstance hands out one shared
 * instance.
 */
package com.evnerix.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evnerix.android.R;
import com.evnerix.android.ui.TitleBarFragment;
import com.evnerix.android.ui.article.ArticleAdapter;
import com.evnerix.android.ui.article.ArticleList;
import com.evnerix.android.ui.article.ArticleListView;

public final class ReviewFragment extends TitleBarFragment {
	private static ReviewFragment instance;

	private ArticleListView listView;

	public static ReviewFragment getInstance() {
		if (instance == null) {
			instance = new ReviewFragment();
		}

		return instance;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		ViewGroup root = (ViewGroup) inflater.inflate(R.layout.activity_survey,
				null);
		setupTitleBar(root);

		listView = new ArticleListView("评测");
		listView.init(container.getContext());

		ArticleList articleList = new ArticleList(6);
		// The list view is the data source's observer, so it hears when each request finishes or
		// fails.
		articleList.setListener(listView);
		ArticleAdapter adapter = new ArticleAdapter(getActivity(),
				articleList);
		listView.setAdapter(adapter);
		listView.setDataSource(articleList);
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		// MATCH_PARENT in both directions makes the list fill the root below the title bar setup.
		root.addView(listView.getContainer(), lp);
		return root;
	}

	@Override
	public final void onResume() {
		super.onResume();
		// listView is set in onCreateView, which the fragment lifecycle runs before onResume.
		listView.loadMore();
	}

	@Override
	public final void onStart() {
		super.onStart();
	}

}
