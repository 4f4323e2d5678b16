/*
 * Base list adapter whose items come from a DataSource and whose views are recycled through a
 * holder stored as each view's tag. Subclasses create the item view and holder and bind data into
 * it, and can load images through displayImage using shared cached options. Data-changed callbacks
 * just redraw the list.
 */
package com.evnerix.android.ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.evnerix.android.util.RoundedBitmapDisplayer;
import com.evnerix.android.api.ApiCallback;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public abstract class ImageListAdapter extends BaseAdapter implements
		DataObserver {
	protected Context context;
	public DataSource source;
	private DisplayImageOptions displayOptions;

	public ImageListAdapter(Context context, DataSource source) {
		this.context = context;
		this.source = source;
		// Built once and shared by every displayImage call: memory and disk caching, EXIF
		// orientation, and the RoundedBitmapDisplayer displayer.
		this.displayOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisc(true).considerExifParams(true)
				.displayer(new RoundedBitmapDisplayer(10)).build();
	}

	protected abstract View createItemView();

	protected abstract Object createViewHolder(View view);

	protected abstract void bindViewHolder(Object holder, int position);

	protected final void displayImage(String uri, ImageView imageView) {
		ApiCallback.displayImage(uri, displayOptions, imageView);
	}

	@Override
	public final void onDataChanged() {
		notifyDataSetChanged();
	}

	@Override
	public final void onDataEmpty() {
	}

	@Override
	public int getCount() {
		return source.getCount();
	}

	@Override
	public Object getItem(int position) {
		return source.getItem(position);
	}

	@Override
	public long getItemId(int arg0) {
		// Every item reports id 0, so ids cannot tell items apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Object holder = null;
		// A new view gets its holder once; a recycled view reuses the holder from its tag, so
		// createViewHolder runs only for newly created views.
		if (convertView == null) {
			convertView = createItemView();
			holder = createViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = convertView.getTag();
		}
		bindViewHolder(holder, position);
		return convertView;
	}
}
