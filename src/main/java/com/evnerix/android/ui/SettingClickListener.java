/*
 * Click listener for the user center's settings button: it opens SettingActivity through the
 * fragment.
 */
package com.evnerix.android.ui;

import android.content.Intent;
import android.view.View;

final class SettingClickListener implements View.OnClickListener {

    private UserCenterFragment fragment;

    SettingClickListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.startActivity(new Intent(v.getContext(), SettingActivity.class));
    }

}
