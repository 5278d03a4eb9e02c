package com.zennedex.numbertherapy.ui.select_categories.adapter;

import android.content.Context;
import android.view.View;

import com.zennedex.numbertherapy.model.database.dao.SecondaryCategory;

/**
 * The Lite build's adapter: only the categories marked for the trial can be chosen. The others
 * show disabled, and a tap on one opens the full-version dialog (SelectCategoryPresenter).
 */
public class LiteSelectCategoryAdapter extends SelectCategoryAdapter {

    public LiteSelectCategoryAdapter(Context context, View.OnClickListener onEditCategoryClick) {
        super(context, onEditCategoryClick);
    }

    @Override
    protected boolean isCategoryEnabled(SecondaryCategory category) {
        // Also rules the whole-category row, select-all and restoring: one non-trial category
        // disables its group's whole row.
        return category.getTrial();
    }
}
