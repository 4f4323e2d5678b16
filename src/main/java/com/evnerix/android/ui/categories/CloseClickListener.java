/*
 * Click listener that finishes the held ZoneCatActivity; it is set as the title bar's back button.
 */
package com.evnerix.android.ui.categories;

import android.view.View;

final class CloseClickListener
implements View.OnClickListener {
    private ZoneCatActivity activity;

    CloseClickListener(ZoneCatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
