package com.evnerix.android.ui.article;

import android.content.Context;
import android.content.Intent;
import android.view.View;

final class ImageClickListener implements View.OnClickListener {
		private com.handmark.pulltorefresh.library.a.f item;
		public ImageClickListener(ImagePagerAdapter imagePagerAdapter, com.handmark.pulltorefresh.library.a.f item) {
			this.item = item;
		}

		@Override
		public final void onClick(View view) {
			Context context = view.getContext();
			Intent intent = new Intent(context, ArticleDetailAtivity.class);
			intent.putExtra("URL", item.b);
			intent.putExtra("TITLE", item.a);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}
