/*
 * Holds the suggested search keys for the grid in SearchActivity. onLoadMore asks the API for the
 * word list without parameters, WordListCallback fills words with plain strings, and
 * notifyListener tells the observer, which refreshes the grid.
 */
package com.evnerix.android.ui.search;

import java.util.ArrayList;

import com.evnerix.android.api.ApiClient;
import com.evnerix.android.ui.list.DataObserver;
import com.evnerix.android.ui.list.PagedDataSource;

final  class WordList implements PagedDataSource {
     private DataObserver listener;
     /**
      * The entries are Strings, which KeyAdapter casts to CharSequence for display.
      */
     protected ArrayList words = new ArrayList();

     WordList(SearchActivity activity) {
     }

        @Override
		public final void onRefresh() {
		}

		@Override
		public final int getCount() {
			return words.size();
		}

		@Override
		public final Object getItem(int pos) {
			return words.get(pos);
		}

		@Override
		public final void onLoadMore() {
			ApiClient client = new ApiClient();
			client.request((short) 1502, null,
					new WordListCallback(this));
		}

		public final void notifyListener() {
			if (listener != null) {
				listener.onDataChanged();
			}
		}

		public final void setListener(DataObserver listener) {
			this.listener = listener;
		}
}
