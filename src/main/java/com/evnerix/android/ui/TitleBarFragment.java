/*
 * Base fragment whose static helpers fill a title bar (left button, title, right button) found by
 * id inside a given view. setupTitleBar applies the defaults: the menu button, the search button
 * and the "title" argument that MainActivity.showTab puts in each fragment's arguments.
 */
package com.evnerix.android.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnerix.android.R;

public class TitleBarFragment extends Fragment {

    /**
     * 设置左边按钮
     */
    protected static void setLeftButton(View view, int drawableResId, View.OnClickListener listener) {
        ImageView imageView = (ImageView) view.findViewById(R.id.left_btn);
        imageView.setImageResource(drawableResId);
        imageView.setOnClickListener(listener);
    }

    /**
     * 设置标题内容
     */
    protected static void setTitleText(View view, String content) {
        TextView titleText = (TextView) view.findViewById(R.id.title);
        titleText.setText(content);
    }

    /**
     * 设置右边按钮，图片为0时隐藏
     */
    protected static void setRightButton(View view, int drawableResId, View.OnClickListener listener) {
        ImageView imageView = (ImageView) view.findViewById(R.id.right_btn);
        // A zero resource makes the button INVISIBLE, so it keeps its space in the bar, and the
        // listener passed in is not attached.
        if (drawableResId == 0) {
            imageView.setVisibility(View.INVISIBLE);
        } else {
            imageView.setImageResource(drawableResId);
            imageView.setOnClickListener(listener);
        }
    }

    /**
     * Subclasses can replace a button afterwards, as UserCenterFragment does with the right one.
     * Without arguments the title keeps the layout's text.
     */
    protected final void setupTitleBar(View view) {
        setLeftButton(view, R.drawable.white_menu_selector, new MenuClickListener(this));
        setRightButton(view, R.drawable.search_selector_2, new SearchClickListener(this));
        Bundle args = getArguments();
        if (args != null) {
            setTitleText(view, args.getString("title"));
        }
    }

}
