/*
 * Closes the detail activity it was built with when the title bar's back button is tapped.
 */
package com.evnerix.android.ui.article;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
		private ArticleDetailAtivity activity;
		BackClickListener(ArticleDetailAtivity activity){
			this.activity =  activity;
		}
		
        @Override
        public final void onClick(View v) {
            activity.finish();
        }
}
