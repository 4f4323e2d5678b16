/*
 * Supplies one tabbed page per category Badge to a ViewPager, and also listens for page selection.
 * Each page is an ArticleListView wired to its own ZoneCategoryArticles source and ArticleAdapter.
 * Built views and their presenters are cached in two arrays indexed by position, so a page the
 * pager destroys is re-attached later rather than rebuilt.
 */
package com.evnerix.android.ui.categories;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.evnerix.android.model.Badge;
import com.evnerix.android.ui.article.ArticleAdapter;
import com.evnerix.android.ui.article.ArticleListView;

import java.util.ArrayList;

final class ArticlePagerAdapter
    extends PagerAdapter
    implements ViewPager.OnPageChangeListener {
    private Context context;
    private ArrayList items;
    /**
     * An entry stays null until instantiateItem builds that page; onPageSelected dereferences it,
     * so the pager must instantiate a page before it is selected.
     */
    private ArticleListView[] presenters;
    private View[] views;

    public ArticlePagerAdapter(Context context, ArrayList categories) {
        super();
        this.context = context;
        this.views = new View[categories.size()];
        this.presenters = new ArticleListView[categories.size()];
        // Copies the caller's list, so later changes to it cannot change getCount and break its
        // match with the array sizes above.
        this.items = new ArrayList();
        this.items.addAll(categories);
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; the cached view and presenter stay, so the page keeps its loaded
        // articles for the next instantiateItem.
        container.removeView(this.views[position]);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // Items must be Badge instances, or this cast throws ClassCastException.
        return ((Badge) this.items.get(position)).badgeName;
    }

    // Pages are built once and cached, only the first one loads right away.
    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        ArticleListView listView;
        View view = this.views[position];
        if (view == null) {
            Badge badge = (Badge) this.items.get(position);
            listView = new ArticleListView(badge.badgeName);
            listView.init(container.getContext());
            // Keyed by the badge id, so each page keeps its own separate article list.
            ZoneCategoryArticles articles = new ZoneCategoryArticles(badge.badgeId);
            listView.setAdapter(new ArticleAdapter(this.context, articles));
            listView.setDataSource(articles);
            // Lets the source's callbacks notify this list view when articles arrive.
            articles.setListener(listView);
            if (position == 0) {
                listView.loadMore();
            }
            this.presenters[position] = listView;
            view = listView.getContainer();
            this.views[position] = view;
        }
        container.addView(view);
        return view;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Every selection calls loadMore again, including returns to a page already shown.
        this.presenters[position].loadMore();
    }
}
