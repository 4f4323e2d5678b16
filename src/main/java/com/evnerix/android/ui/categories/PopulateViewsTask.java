/*
 * Runnable that ZoneCatActivity posts to its root view whenever the category model changes; it
 * builds an ArticlePagerAdapter from the loaded categories, binds the pager and tab indicator, and
 * swaps the waiting view for them.
 */
package com.evnerix.android.ui.categories;

import android.view.View;

final class PopulateViewsTask
implements Runnable {
    private ZoneCatActivity activity;

    PopulateViewsTask(ZoneCatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // This runs after a failed request as well, in which case the category list is still empty
        // and the pager gets no pages.
        ArticlePagerAdapter adapter = new ArticlePagerAdapter(this.activity.getApplicationContext(), this.activity.categoryModel.getCategories());
        this.activity.viewPager.setAdapter(adapter);
        this.activity.tabIndicator.setViewPager(this.activity.viewPager);
        this.activity.tabIndicator.setOnPageChangeListener(adapter);
        this.activity.rootView.removeView(this.activity.waitingView);
        this.activity.viewPager.setVisibility(View.VISIBLE);
        this.activity.tabIndicator.setVisibility(View.VISIBLE);
    }
}
