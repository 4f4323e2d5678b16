/*
 * Click listener for the Sina login row: it starts the fragment's Sina login through
 * startShareLogin.
 */
package com.evnerix.android.ui;

import android.view.View;

final class SinaLoginClickListener implements View.OnClickListener {

    private UserCenterFragment fragment;

    SinaLoginClickListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.startShareLogin();
    }

}
