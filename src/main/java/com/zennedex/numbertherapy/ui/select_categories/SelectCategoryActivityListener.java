/*
 * Actions the screen sends to its presenter; onNextClicked reports an invalid selection by
 * throwing SelectionException.
 */
package com.zennedex.numbertherapy.ui.select_categories;

interface SelectCategoryActivityListener {
    void onSelectionTypeChanged();

    boolean onNextClicked() throws SelectionException;

    void onSelectAllClicked(boolean isChecked);

    SelectionState checkSelectAllState();

    void onDismiss();
}
