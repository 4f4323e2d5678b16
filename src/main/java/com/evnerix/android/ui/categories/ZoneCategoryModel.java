/*
 * Loads the list of article categories for one zone. onLoadMore sends request 1203 with the zone
 * id, and ZoneCategoriesCallback fills categories and calls notifyDataChanged. ZoneCatActivity is
 * the listener and reads the result through getCategories.
 */
package com.evnerix.android.ui.categories;

import java.util.ArrayList;

import org.json.JSONObject;

import com.evnerix.android.api.ApiClient;
import com.evnerix.android.ui.list.DataObserver;
import com.evnerix.android.ui.list.PagedDataSource;

public final class ZoneCategoryModel
implements PagedDataSource {
    protected ArrayList categories;
    private DataObserver listener;
    private int zoneId;

    ZoneCategoryModel(int zoneId) {
        super();
        this.categories = new ArrayList();
        this.zoneId = zoneId;
    }

    @Override
    public final Object getItem(int position) {
        // getItem always returns null and getCount returns 0, so the categories are reached only
        // through getCategories.
        return null;
    }

    @Override
    public final void onLoadMore() {
        ApiClient client = new ApiClient();
        JSONObject params = new JSONObject();
        try {
            params.put("zone_id", this.zoneId);
        } catch (Exception ignored) {
        }
        // Each response is appended without clearing categories, so a second call adds the
        // categories again.
        client.request((short) 1203, params, new ZoneCategoriesCallback(this));
    }

    public final void setListener(DataObserver listener) {
        this.listener = listener;
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final int getCount() {
        return 0;
    }

    protected final void notifyDataChanged() {
        if (this.listener != null) {
            this.listener.onDataChanged();
        }
    }

    public final ArrayList getCategories() {
        // Returns the live list; ArticlePagerAdapter copies it.
        return this.categories;
    }
}
