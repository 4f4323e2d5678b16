/*
 * Adapter for the user's own gift rows. Each bound row shows game name, icon, end date and code,
 * with copy and delete buttons. Delete goes through a confirm dialog and then deleteGift.
 * DeleteCallback handles the reply and posts it back through this adapter's UiHandler, which
 * either redraws the list or shows an error toast.
 */
package com.evnerix.android.ui.gift;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import com.evnerix.android.R;
import com.evnerix.android.api.ApiCallback;
import com.evnerix.android.api.ApiClient;
import com.evnerix.android.model.GiftSummary;
import com.evnerix.android.ui.list.DataSource;
import com.evnerix.android.ui.list.ImageListAdapter;

public final class MyGiftAdapter extends ImageListAdapter
{
  /**
   * Bound to the looper of the thread that creates the adapter. MyGiftActivity creates it in
   * onCreate, so DeleteCallback's runnables run on the main thread.
   */
  UiHandler handler = new UiHandler();

  public MyGiftAdapter(Context context, DataSource dataSource)
  {
    super(context, dataSource);
  }

  /**
   * Sends delete request 1104 with the gift id. The same id is also handed to DeleteCallback as
   * its position.
   */
  static void deleteGift(MyGiftAdapter myGiftAdapter, int id)
  {
    JSONObject object = null;
    try
    {
      object = new JSONObject();
      object.put("id", id);
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
    ApiClient apiClient = new ApiClient();
    apiClient.request((short)1104, object, new DeleteCallback(myGiftAdapter, id));
  }

  protected final View createItemView()
  {
    return View.inflate(this.context,
            R.layout.my_gift_item, null);
  }

  /**
   * Looks up each view once per inflated row, so bindViewHolder does not have to search again.
   */
  protected final Object createViewHolder(View view)
  {
    GiftViewHolder holder =  new GiftViewHolder();
    holder.titleView = (TextView)view.findViewById(R.id.game_name);
    holder.iconView = (ImageView)view.findViewById(R.id.icon);
    holder.timeView = (TextView)view.findViewById(R.id.time_content);
    holder.codesView = (TextView)view.findViewById(R.id.codes_content);
    holder.deleteButton = (ImageView)view.findViewById(R.id.delete);
    holder.copyButton = (ImageView)view.findViewById(R.id.copy);
    return holder;
  }

  /**
   * New copy and delete listeners are set on every bind, because a reused row can show a different
   * gift. The icon is reset to a fixed drawable before displayImage is given the item's icon.
   */
  protected final void bindViewHolder(Object o, int position)
  {
    GiftViewHolder holder = (GiftViewHolder)o;
    GiftSummary item = (GiftSummary)getItem(position);
    holder.titleView.setText(item.gameName);
    holder.iconView.setImageResource(R.drawable.gift_detail_head_bg);
    displayImage(item.icon, holder.iconView);
    // The end time is shown as a year-month-day date.
    holder.timeView.setText(ApiCallback.formatTime(item.endTime, "yyyy-MM-dd"));
    holder.codesView.setText(item.code);
    holder.copyButton.setOnClickListener(new CopyClickListener(item.code));
    holder.deleteButton.setOnClickListener(new DeleteClickListener(this, item));
  }

  /**
   * Short toast with the request-failed message. DeleteCallback uses it after both error replies
   * and status replies.
   */
  protected final void showError()
  {
    Toast.makeText(this.context,
            R.string.error_request_failed, Toast.LENGTH_SHORT).show();
  }
}
