/*
 * Click listener for the logout button: it ends the session through UserSession and then rebuilds
 * the fragment's content area as the login view.
 */
package com.evnerix.android.ui;

import android.view.View;

import com.evnerix.android.auth.UserSession;

final class LogoutClickListener implements View.OnClickListener {

    private UserCenterFragment fragment;

    LogoutClickListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        UserSession.logout(v.getContext());
        fragment.showLoginView(fragment.contentLayout);
    }

}
