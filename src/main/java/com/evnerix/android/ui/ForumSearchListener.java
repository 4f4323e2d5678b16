/*
 * Click listener that starts SearchActivity through the forum fragment, building the explicit
 * intent from the clicked view's context.
 */
package com.evnerix.android.ui;

import android.content.Intent;
import android.view.View;

import com.evnerix.android.ui.search.SearchActivity;

final class ForumSearchListener implements View.OnClickListener {
	
	private ForumFragment forumFragment;
	
	ForumSearchListener(ForumFragment forumFragment) {
		this.forumFragment = forumFragment;
	}

	@Override
	public void onClick(View view) {
		forumFragment.startActivity(new Intent(view.getContext(), SearchActivity.class));
	}
	
}
