package com.zennedex.numbertherapy.ui.select_categories;

/**
 * Select-all inputs: a state flag and whether no item is selected.
 */
public class SelectionState {
    private boolean mState;
    private boolean mIsZeroSelected;

    public SelectionState(boolean state, boolean zeroSelected) {
        mState = state;
        mIsZeroSelected = zeroSelected;
    }

    public boolean isState() {
        return mState;
    }

    public boolean isZeroSelected() {
        return mIsZeroSelected;
    }
}
