/*
 * Handles taps on the user center grid by switching on the item id, which UserCenterAdapter sets
 * to the entry's type: 0 opens the gift page, 2 opens feedback, and any other id does nothing.
 */
package com.evnerix.android.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class UserCenterItemClickListener implements AdapterView.OnItemClickListener {

    private UserCenterFragment fragment;

    UserCenterItemClickListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch ((int) id) {
            case 0:
                fragment.openGiftPage();
                break;

            case 2:
                fragment.startActivity(new Intent(fragment.getActivity(), FeedbacktActivity.class));
                break;
        }
    }

}
