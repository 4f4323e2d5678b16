/*
 * Turns a zone-category response into Badge objects appended to the ZoneCategoryModel's
 * categories, then notifies the model's observer; a failed request notifies without adding
 * anything.
 */
package com.evnerix.android.ui.categories;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.evnerix.android.api.ApiCallback;
import com.evnerix.android.model.Badge;

final class ZoneCategoriesCallback
extends ApiCallback {
    private ZoneCategoryModel model;

    ZoneCategoriesCallback(ZoneCategoryModel model) {
        super();
        this.model = model;
    }

    @Override
    public final void onError(Throwable error) {
        super.onError(error);
        this.model.notifyDataChanged();
    }

    @Override
    public final void onSuccess(JSONObject response) throws JSONException {
        // getJSONArray throws JSONException if "zone_categories" is missing or not an array, so
        // the notify at the end is skipped.
        JSONArray categoryArray = response.getJSONArray("zone_categories");
        int length = categoryArray.length();
        int index = 0;
        while (index < length) {
            Badge badge = new Badge();
            // Each element must be a JSON object or getJSONObject throws, again skipping the
            // notify.
            JSONObject categoryJson = categoryArray.getJSONObject(index);
            // A missing id becomes 0 and a missing name an empty string.
            badge.badgeId = categoryJson.optInt("id", 0);
            badge.badgeName = categoryJson.optString("name", "");
            this.model.categories.add(badge);
            ++index;
        }
        this.model.notifyDataChanged();
    }
}
