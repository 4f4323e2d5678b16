/*
 * Click listener for the title bar menu button: it sends the broadcast that MainActivity's
 * receiver listens for while the activity is resumed.
 */
package com.evnerix.android.ui;

import android.content.Intent;
import android.view.View;

final class MenuClickListener implements View.OnClickListener {

    private TitleBarFragment fragment;

    MenuClickListener(TitleBarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.getActivity().sendBroadcast(new Intent("receiver_action_show_globle_menu"));
    }

}
