/*
 * Click listener that broadcasts the receiver_action_show_globle_menu action from the fragment's
 * activity, for any receiver registered for that action.
 */
package com.evnerix.android.ui;

import android.content.Intent;
import android.view.View;

final class ForumMenuListener implements View.OnClickListener {
	
	private ForumFragment forumFragment;
	
	ForumMenuListener(ForumFragment forumFragment) {
		this.forumFragment = forumFragment;
	}

	@Override
	public void onClick(View view) {
		forumFragment.getActivity().sendBroadcast(new Intent("receiver_action_show_globle_menu"));
	}
	
}
