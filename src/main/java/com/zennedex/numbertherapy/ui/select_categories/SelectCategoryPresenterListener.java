/*
 * Callbacks the presenter uses to update the select-all box, open dialogs and obtain a Context.
 */
package com.zennedex.numbertherapy.ui.select_categories;

import android.content.Context;

interface SelectCategoryPresenterListener {
    void onSelectAllState(SelectionState state);

    void showCustomPhonesDialog();

    void showFullVersionOnlyDialog();

    Context getContext();
}
