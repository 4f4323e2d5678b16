/*
 * Base activity that puts a subclass's title view in the title frame and, at first, a waiting
 * layout in the content frame. onCreate calls createTitleView, then createContentView, then
 * setupContent, so the content view exists during setup but is not yet on screen. A subclass calls
 * showContent to replace the waiting view with it.
 */
package com.evnerix.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evnerix.android.R;

public abstract class WaitingActivity extends BaseActivity {

    protected View titleView;

    private View loadingView;
    private View contentView;
    private ViewGroup contentLayout;
    private FrameLayout.LayoutParams contentParams;

    /**
     * 加载标题内容
     */
    protected abstract View createTitleView();

    /**
     * 加载业务内容
     */
    protected abstract View createContentView();

    /**
     * 自定义内容加载布局业务
     */
    protected abstract void setupContent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_container_layout);

        // 标题
        titleView = createTitleView();
        FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        FrameLayout titleLayout = (FrameLayout) findViewById(R.id.title_layout);
        titleLayout.addView(titleView, titleParams);

        // 内容
        contentView = createContentView();

        contentLayout = (FrameLayout) findViewById(R.id.content_layout);
        contentParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT);

        // 等待
        loadingView = View.inflate(this, R.layout.listview_waiting_layout, null);

        // Clears anything the base layout put in the content frame before the waiting view is
        // added.
        contentLayout.removeAllViews();
        contentLayout.addView(loadingView, contentParams);

        setupContent();

    }

    /**
     * Replaces the waiting view with the view from createContentView; calling it again is
     * harmless, because the frame is cleared first.
     */
    public final void showContent() {
        contentLayout.removeAllViews();
        contentLayout.addView(contentView, contentParams);
    }

}
