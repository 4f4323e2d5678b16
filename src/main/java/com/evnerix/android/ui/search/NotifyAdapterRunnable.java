/*
 * Runs on the UI thread through KeyResultCallback and tells the key grid's adapter that the
 * contents of WordList have changed.
 */
package com.evnerix.android.ui.search;

final class NotifyAdapterRunnable implements Runnable {
      private KeyResultCallback callback;
      
      NotifyAdapterRunnable(KeyResultCallback cb){
    	  this.callback = cb;
      }

				@Override
				public final void run() {
					callback.activity.keyAdapter.notifyDataSetChanged();
				}
}
