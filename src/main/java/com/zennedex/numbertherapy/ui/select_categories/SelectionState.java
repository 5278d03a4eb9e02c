package com.zennedex.numbertherapy.ui.select_categories;

/**
 * Select-all inputs: whether all items are selected and whether no item is selected.
 */
public class SelectionState {
    private boolean mAllSelected;
    private boolean mIsZeroSelected;

    public SelectionState(boolean allSelected, boolean zeroSelected) {
        mAllSelected = allSelected;
        mIsZeroSelected = zeroSelected;
    }

    public boolean isAllSelected() {
        return mAllSelected;
    }

    public boolean isZeroSelected() {
        return mIsZeroSelected;
    }
}
