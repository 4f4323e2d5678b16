/*
 * Parses a zone-list response into Note objects appended to ZoneDataSource.zones and then
 * notifies; a failed request reports empty data instead.
 */
package com.evnerix.android.ui.zones;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.evnerix.android.api.ApiCallback;
import com.evnerix.android.model.Note;

final class ZoneListCallback
extends ApiCallback {
    private ZoneDataSource dataSource;

    ZoneListCallback(ZoneDataSource dataSource) {
        super();
        this.dataSource = dataSource;
    }

    @Override
    public final void onError(Throwable error) {
        super.onError(error);
        this.dataSource.notifyDataEmpty();
    }

    @Override
    public final void onSuccess(JSONObject response) throws JSONException {
        // getJSONArray throws JSONException if "zones" is missing, so no notify is sent.
        JSONArray zoneArray = response.getJSONArray("zones");
        int length = zoneArray.length();
        int index = 0;
        while (index < length) {
            Note zone = new Note();
            JSONObject zoneJson = zoneArray.getJSONObject(index);
            // A missing id becomes 0, and a missing name or icon becomes an empty string.
            zone.noteId = zoneJson.optInt("id", 0);
            zone.noteTitle = zoneJson.optString("name", "");
            // The icon string goes into noteBody, which ZoneAdapter passes to displayImage.
            zone.noteBody = zoneJson.optString("icon", "");
            this.dataSource.zones.add(zone);
            ++index;
        }

        this.dataSource.notifyDataChanged();
    }
}
