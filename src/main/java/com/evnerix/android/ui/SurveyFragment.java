/*
 * Fragment showing a title bar above an article grid. onCreateView builds an ArticleList source, a
 * SpecialItemAdapter over it and an ArticleClickListener controller, links all three, and adds the
 * controller's container to the root. onResume asks the controller to check for more data.
 * getInstance hands out one static instance.
 */
package com.evnerix.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evnerix.android.R;
import com.evnerix.android.ui.article.ArticleList;

public final class SurveyFragment extends TitleBarFragment {

    private static SurveyFragment instance = null;
    private ArticleClickListener articleHandler;

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static SurveyFragment getInstance(){
    	if(instance == null){
    		instance = new SurveyFragment();
    	}
    	return instance;
    }
    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.activity_survey, null);
        setupTitleBar(root);

        // A fresh controller and list are made on each view creation, so each new view gets its
        // own.
        this.articleHandler = new ArticleClickListener();
        this.articleHandler.init(container.getContext());
        ArticleList articleList = new ArticleList(7);
        SpecialItemAdapter adapter = new SpecialItemAdapter(getActivity(), articleList);
        this.articleHandler.setAdapter(adapter);
        this.articleHandler.setDataSource(articleList);
        // The list reports to the controller, which was given both the adapter and this list just
        // before.
        articleList.setListener(this.articleHandler);
        root.addView(this.articleHandler.getContainer(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Relies on onCreateView having run, which the fragment lifecycle ensures before onResume.
        this.articleHandler.checkLoadMore();
    }

}
