/*
 * Paged list of zones. onLoadMore requests the next 16 zones starting at the number already held,
 * and ZoneListCallback appends them and calls notifyDataChanged, or notifyDataEmpty on failure.
 * Both notifications go to the observer set with setListener.
 */
package com.evnerix.android.ui.zones;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import com.evnerix.android.api.ApiClient;
import com.evnerix.android.ui.list.DataObserver;
import com.evnerix.android.ui.list.PagedDataSource;

public final class ZoneDataSource
    implements PagedDataSource {
    protected ArrayList zones;
    private DataObserver listener;

    public ZoneDataSource() {
        super();
        this.zones = new ArrayList();
    }

    @Override
    public final Object getItem(int position) {
        return this.zones.get(position);
    }

    @Override
    public final void onLoadMore() {
        ApiClient client = new ApiClient();
        JSONObject params = null;
        try {
            params = new JSONObject();
            // Example: with 32 zones held, this sends offset 32 and count 16, asking for the batch
            // after those 32.
            params.put("offset", this.zones.size());
            params.put("count", 16);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }

        // Request type 1202 is the zone list; the callback appends to zones.
        client.request((short) 1202, params, new ZoneListCallback(this));
    }

    public final void setListener(DataObserver listener) {
        this.listener = listener;
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final int getCount() {
        return this.zones.size();
    }

    protected final void notifyDataChanged() {
        // With no listener set, changes are not reported.
        if(this.listener != null) {
            this.listener.onDataChanged();
        }
    }

    public final void notifyDataEmpty() {
        if(this.listener != null) {
            this.listener.onDataEmpty();
        }
    }
}
