/*
 * Drives the expandable level list: it builds the full or lite adapter, attaches it to the list
 * view, and turns child clicks either into selection toggles or into a full-version prompt. In
 * multiple mode each toggle pushes a fresh SelectionState back to the view through
 * SelectCategoryPresenterListener. The adapter saves the selection on pause and after Next passes
 * validation.
 */
package com.zennedex.numbertherapy.ui.select_categories;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ExpandableListView;

import com.zennedex.numbertherapy.ui.base.BasePresenter;
import com.zennedex.numbertherapy.ui.select_categories.adapter.LiteSelectCategoryAdapter;
import com.zennedex.numbertherapy.ui.select_categories.adapter.SelectCategoryAdapter;
import com.zennedex.numbertherapy.utils.Log;
import com.zennedex.numbertherapy.utils.PrefUtils;

public class SelectCategoryPresenter extends BasePresenter implements SelectCategoryActivityListener {
    private static final String TAG = "SelectCategoryPresenter";
    private SelectCategoryPresenterListener mListener;
    private SelectCategoryAdapter mAdapter;
    private Context mContext;
    private ExpandableListView mListView;
    /**
     * The literal lowercases to a string containing "lite", so this is true and getAdapter builds
     * the lite adapter.
     */
    private static boolean isLite = "numberLite".toLowerCase().contains("lite");

    public SelectCategoryPresenter(SelectCategoryPresenterListener listener, ExpandableListView listView) {
        mListener = listener;
        mContext = listener.getContext();
        mListView = listView;
        mAdapter = getAdapter();
        mListView.setAdapter(mAdapter);
        mListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // A disabled item opens the full-version dialog and is not toggled; every branch
                // returns false, so the list view treats the click as unhandled.
                if (mAdapter.isItemDisabled(v)) {
                    mListener.showFullVersionOnlyDialog();
                    return false;
                }
                mAdapter.toggleSelection(groupPosition, childPosition);
                String selectionType = PrefUtils.getSelectionType(mContext);
                // Single mode skips this because the select-all controls are hidden there.
                if (selectionType.equals("multiple")) {
                    mListener.onSelectAllState(mAdapter.checkSelectAllState());
                }
                return false;
            }
        });
        // new Handler() binds to the constructing thread's looper, so the expansion runs on that
        // thread 50 ms after construction.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                expandSelectedGroups();
            }
        }, 50);
    }

    // Expands the selected groups and scrolls to the first selected child.
    private void expandSelectedGroups() {
        // Every group is collapsed first, so only groups with a selection end up open.
        for (int position = 0; position < mAdapter.getGroupCount(); position++) {
            mListView.collapseGroup(position);
        }
        // Only the first selected child found triggers a scroll; later selected groups are still
        // expanded but skip the search.
        boolean isSelectedChildVisible = false;
        for (int position : mAdapter.getSelectedGroups()) {
            mListView.expandGroup(position);
            if (isSelectedChildVisible) continue;
            for (int i = 0; i < mAdapter.getChildrenCount(position); i++) {
                // Child 0 is the group's header row, whose selection is tracked apart from the
                // item ids.
                boolean selected = (i == 0) ? mAdapter.isHeaderSelected(position) : mAdapter.isItemSelected(mAdapter.getChildId(position, i));
                if (selected) {
                    isSelectedChildVisible = true;
                    // Gives the scroll target as group position plus child index plus one. For
                    // example, group 2 child 3 gives 6, and group 2 child 0 gives 3.
                    int pos = (i == 0) ? position + 1 : position + i + 1;
                    Log.d(TAG, "expandSelectedGroups: " + pos);
                    mListView.smoothScrollToPosition(pos);
                    break;
                }
            }
        }
    }

    private SelectCategoryAdapter getAdapter() {
        // Only the full adapter gets the edit-category listener; the lite adapter receives null.
        return (isLite) ? new LiteSelectCategoryAdapter(mContext, null) : new SelectCategoryAdapter(mContext, onEditCategoryClick);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the selection whenever the screen pauses, including without pressing Next.
        mAdapter.saveSelection();
    }

    @Override
    public void onDestroy() {
        // Only the context reference is released; the listener and list view stay held.
        mContext = null;
    }

    public void onSelectionTypeChanged() {
        mAdapter.onSelectionTypeChanged();
    }

    /**
     * Validation runs before saving, so an invalid selection is not saved. The exception is logged
     * and rethrown for the activity to show its alert, so this either returns true or throws.
     */
    public boolean onNextClicked() throws SelectionException {
        try {
            mAdapter.checkSelectionCorrect();
            mAdapter.saveSelection();
            return true;
        } catch (SelectionException ex) {
            Log.d(TAG, "onNextClicked: selection error");
            throw ex;
        }
    }

    public void onSelectAllClicked(boolean isChecked) {
        mAdapter.selectAll(isChecked);
    }

    @Override
    public SelectionState checkSelectAllState() {
        return mAdapter.checkSelectAllState();
    }

    public void onDismiss() {
        // Redraws the list after the custom-phones dialog closes.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Passed to the full adapter as its edit-category click handler; it opens the custom-phones
     * dialog through the activity.
     */
    protected View.OnClickListener onEditCategoryClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            mListener.showCustomPhonesDialog();
        }

    };
}
