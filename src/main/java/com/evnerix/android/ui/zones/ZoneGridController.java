/*
 * GridContentController subclass whose only addition is handling item clicks.
 */
package com.evnerix.android.ui.zones;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evnerix.android.model.Note;
import com.evnerix.android.ui.categories.ZoneCatActivity;
import com.evnerix.android.ui.list.GridContentController;

final class ZoneGridController
extends GridContentController {
    ZoneGridController() {
        super();
    }

    // Opens the categories of the tapped zone.
    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // The adapter's items are the Note objects built by ZoneListCallback.
        Note zone = (Note) parent.getAdapter().getItem(position);
        Context context = view.getContext();
        Intent intent = new Intent(context, ZoneCatActivity.class);
        // "title" and "id" are the extra keys ZoneCatActivity reads in onCreate; renaming either
        // side breaks the screen.
        intent.putExtra("title", zone.noteTitle);
        intent.putExtra("id", zone.noteId);
        context.startActivity(intent);
    }
}
