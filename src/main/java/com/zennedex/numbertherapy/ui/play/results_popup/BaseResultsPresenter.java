/*
 * Base presenter for results dialogs. It gets a results builder for the given context from
 * ResultBuilderFactory and reports the total score from it.
 */
package com.zennedex.numbertherapy.ui.play.results_popup;

import android.content.Context;

import com.zennedex.numbertherapy.model.results_builder.BaseResultsBuilder;
import com.zennedex.numbertherapy.model.results_builder.ResultBuilderFactory;
import com.zennedex.numbertherapy.ui.base.BasePresenter;

public abstract class BaseResultsPresenter extends BasePresenter {
    protected Context mContext;
    protected BaseResultsBuilder mResultsBuilder;

    public BaseResultsPresenter(Context context) {
        mContext = context;
        // The builder is picked by the factory from the context, and score queries go to it.
        mResultsBuilder = ResultBuilderFactory.getResultBuilder(mContext);
    }

    public int getPercentScore() {
        // The total percent as computed by the results builder.
        return mResultsBuilder.getTotalPercent();
    }

    @Override
    public void onDestroy() {
    }
}
