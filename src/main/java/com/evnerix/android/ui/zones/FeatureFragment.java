/*
 * Fragment showing the grid of zones. onCreateView builds a ZoneGridController, a ZoneDataSource
 * and a ZoneAdapter over that source, registers the controller as the source's observer and adds
 * its container to the inflated layout. onResume asks the controller whether more zones should be
 * loaded.
 */
package com.evnerix.android.ui.zones;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evnerix.android.R;
import com.evnerix.android.ui.TitleBarFragment;

public final class FeatureFragment
    extends TitleBarFragment {
    /**
     * One shared instance, created on the first getInstance call and returned on every later call.
     */
    private static FeatureFragment instance;
    private ZoneGridController controller;

    public static FeatureFragment getInstance() {
        if (instance == null) {
            instance = new FeatureFragment();
        }
        return instance;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.activity_survey, null);
        setupTitleBar(root);
        this.controller = new ZoneGridController();
        // Uses the container's context, so the container passed in must not be null.
        this.controller.init(container.getContext());
        ZoneDataSource dataSource = new ZoneDataSource();
        ZoneAdapter adapter = new ZoneAdapter(this.getActivity(), dataSource);
        this.controller.setAdapter(adapter);
        this.controller.setDataSource(dataSource);
        dataSource.setListener(this.controller);
        // The grid container fills the whole root layout.
        root.addView(this.controller.getContainer(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The fragment lifecycle runs onResume after onCreateView, so the controller is set by
        // now.
        this.controller.checkLoadMore();
    }
}
