/*
 * Opens a banner's page in ArticleDetailAtivity when its pager image is tapped, passing the
 * banner's URL and title. The "title" extra is not set, so the detail screen shows its default
 * heading.
 */
package com.evnerix.android.ui.article;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.evnerix.android.model.Banner;

final class ImageClickListener implements View.OnClickListener {
		private Banner item;
		public ImageClickListener(ImagePagerAdapter imagePagerAdapter, Banner item) {
			this.item = item;
		}

		@Override
		public final void onClick(View view) {
			Context context = view.getContext();
			Intent intent = new Intent(context, ArticleDetailAtivity.class);
			intent.putExtra("URL", item.url);
			intent.putExtra("TITLE", item.title);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}
