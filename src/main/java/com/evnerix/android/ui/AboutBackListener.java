/*
 * Click listener for the About screen's back button: it closes the AboutActivity it was built with
 * by calling its finish method.
 */
package com.evnerix.android.ui;

import android.view.View;

final class AboutBackListener implements View.OnClickListener {

    private AboutActivity activity;

    AboutBackListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }

}
