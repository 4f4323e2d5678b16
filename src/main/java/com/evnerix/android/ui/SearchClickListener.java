/*
 * Click listener for the title bar search button: it starts SearchActivity through the owning
 * fragment, using the clicked view's context.
 */
package com.evnerix.android.ui;

import android.content.Intent;
import android.view.View;

import com.evnerix.android.ui.search.SearchActivity;

final class SearchClickListener implements View.OnClickListener {

    private TitleBarFragment fragment;

    SearchClickListener(TitleBarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.startActivity(new Intent(v.getContext(), SearchActivity.class));
    }

}
