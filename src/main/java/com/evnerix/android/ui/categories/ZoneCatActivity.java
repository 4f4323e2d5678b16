/*
 * Screen showing the article categories of one zone as tabbed pages. onCreate inflates the layout,
 * sets up the title bar and reads the zone title and id from the launching intent. onResume
 * creates the ZoneCategoryModel and requests its categories; when the model reports a change,
 * onDataChanged posts PopulateViewsTask to the root view so the pager is filled on the UI thread.
 */
package com.evnerix.android.ui.categories;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.evnerix.android.R;
import com.evnerix.android.ui.BaseActivity;
import com.evnerix.android.ui.list.DataObserver;
import com.viewpagerindicator.TabPageIndicator;

public class ZoneCatActivity
    extends BaseActivity
    implements DataObserver {
    /**
     * These views and the model are package-private so that PopulateViewsTask can read them.
     */
    ZoneCategoryModel categoryModel;
    TabPageIndicator tabIndicator;
    ViewPager viewPager;
    View waitingView;
    ViewGroup rootView;
    private int categoryId;

    public ZoneCatActivity() {
        super();
    }

    @Override
    public final void onDataChanged() {
        this.rootView.post(new PopulateViewsTask(this));
    }

    @Override
    public final void onDataEmpty() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = (ViewGroup) View.inflate(this, R.layout.activty_zone_cat, null);
        setContentView(rootView);
        setLeftButton(rootView, R.drawable.back_selector, new CloseClickListener(this));
        setRightButton(rootView, 0, null);
        setTitleText(rootView, getIntent().getStringExtra("title"));
        // A missing "id" extra gives zone id 0.
        this.categoryId = getIntent().getIntExtra("id", 0);
        this.viewPager = (ViewPager) rootView.findViewById(R.id.content_layout);
        this.tabIndicator = (TabPageIndicator) rootView.findViewById(R.id.titles);
        this.waitingView = rootView.findViewById(R.id.waiting_layout);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check makes the category request only on the first resume; later resumes keep
        // the model already loaded.
        if (this.categoryModel == null) {
            this.categoryModel = new ZoneCategoryModel(this.categoryId);
            this.categoryModel.setListener(this);
            this.categoryModel.onLoadMore();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
