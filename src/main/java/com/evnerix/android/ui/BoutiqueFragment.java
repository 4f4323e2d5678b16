/*
 * Shows a five-tab article browser under the title bar, with a tab indicator driving a ViewPager.
 * One shared instance is reused, and each new view gets a fresh BoutiquePagerAdapter that both
 * fills the pager and hears page changes.
 */
package com.evnerix.android.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evnerix.android.R;
import com.viewpagerindicator.TabPageIndicator;

public final class BoutiqueFragment extends TitleBarFragment {
	
	private static BoutiqueFragment instance;
	
	/**
	 * Lazily creates a single shared fragment on first use; later calls return that same object.
	 */
	public static BoutiqueFragment getInstance() {
		if (instance == null) {
			instance = new BoutiqueFragment();
		}
		return instance;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		
		// The layout is inflated without a parent, so container is only used below for its
		// context.
		View view = inflater.inflate(R.layout.activty_boutique, null);
		setupTitleBar(view);
		
		// A new adapter on every view creation means its cached pages are rebuilt whenever the
		// fragment's view is recreated.
		BoutiquePagerAdapter pagerAdapter = new BoutiquePagerAdapter(container.getContext());
		
		ViewPager contentLayout = (ViewPager) view.findViewById(R.id.content_layout);
		contentLayout.setAdapter(pagerAdapter);
		
		TabPageIndicator indicator = (TabPageIndicator) view.findViewById(R.id.titles);
		indicator.setViewPager(contentLayout);
		// The indicator relays page changes to the adapter, so selecting a tab reaches
		// onPageSelected.
		indicator.setOnPageChangeListener(pagerAdapter);
		
		return view;
	}

}
