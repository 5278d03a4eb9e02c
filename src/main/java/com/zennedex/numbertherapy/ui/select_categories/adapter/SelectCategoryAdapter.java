/*
 * Backs an expandable list of categories that are loaded once from CategoryDBHelper, holds the
 * user's choice in memory and writes it back with saveSelection. The multiple or single mode is
 * read from PrefUtils at each use, not cached, so a mode switch only needs onSelectionTypeChanged
 * to recount and redraw. Every change ends in notifyDataSetChanged, which first recounts each
 * group's catsSelected, the number getGroupView shows and getSelectedGroups reads. Subclasses
 * narrow what may be chosen by overriding isCategoryEnabled, which restore, select-all, the
 * whole-category row and the row views consult.
 */
package com.zennedex.numbertherapy.ui.select_categories.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.zennedex.numbertherapy.R;
import com.zennedex.numbertherapy.databinding.ListItemChildBinding;
import com.zennedex.numbertherapy.databinding.ListItemGroupBinding;
import com.zennedex.numbertherapy.model.database.CategoryDBHelper;
import com.zennedex.numbertherapy.model.database.TargetDBHelper;
import com.zennedex.numbertherapy.model.database.dao.CategorySelection;
import com.zennedex.numbertherapy.model.database.dao.PrimaryCategory;
import com.zennedex.numbertherapy.model.database.dao.SecondaryCategory;
import com.zennedex.numbertherapy.model.enums.SelectionMode;
import com.zennedex.numbertherapy.ui.select_categories.SelectionException;
import com.zennedex.numbertherapy.ui.select_categories.SelectionState;
import com.zennedex.numbertherapy.utils.PrefUtils;

import org.greenrobot.greendao.DaoException;

import java.util.ArrayList;
import java.util.TreeSet;

/**
 * Groups are the primary categories; in each group child 0 stands for the whole primary category
 * and the other children are its secondary categories. Both selections are kept: the secondary
 * ids of the multiple mode and the one row of the single mode, so switching modes loses neither.
 */
public class SelectCategoryAdapter extends BaseExpandableListAdapter {
    private final Context mContext;
    private final View.OnClickListener mOnEditCategoryClick;
    private final ArrayList<PrimaryCategory> mPrimaryCategories;
    private final ArrayList<ArrayList<SecondaryCategory>> mSecondaryCategories = new ArrayList<>();
    /**
     * The TreeSet keeps the ids unique and in ascending order, which is the order saveSelection
     * hands them over in.
     */
    private final TreeSet<Long> mSelectedIds = new TreeSet<>();
    /**
     * The single-mode row: a primary id when mSingleIsPrimary, else a secondary id; null for none.
     */
    private Long mSingleId;
    /**
     * This is read only together with mSingleId, and it stays false when nothing is restored.
     */
    private boolean mSingleIsPrimary;

    /**
     * @param onEditCategoryClick opens the custom phone numbers editor; null hides the edit button
     */
    public SelectCategoryAdapter(Context context, View.OnClickListener onEditCategoryClick) {
        mContext = context;
        mOnEditCategoryClick = onEditCategoryClick;
        // The secondary lists are added in the same order as the primaries, so one group index
        // addresses both lists.
        mPrimaryCategories = CategoryDBHelper.getPrimaryCategories();
        for (PrimaryCategory primary : mPrimaryCategories) {
            mSecondaryCategories.add(CategoryDBHelper.getSecondaryCategoriesForPrimary(primary.getId()));
        }
        // restoreSelection needs the category lists filled, and countSelected needs the restored
        // choice, so the order of these calls matters.
        restoreSelection();
        countSelected();
    }

    private void restoreSelection() {
        ArrayList<Long> savedIds = CategoryDBHelper.getMultipleSelectedCategoriesIds();
        for (ArrayList<SecondaryCategory> categories : mSecondaryCategories) {
            for (SecondaryCategory category : categories) {
                // Saved ids of categories that are no longer loaded, or that isCategoryEnabled
                // rejects, are dropped, so a subclass's locked categories never come back
                // selected.
                if (savedIds.contains(category.getId()) && isCategoryEnabled(category)) mSelectedIds.add(category.getId());
            }
        }
        try {
            CategorySelection single = CategoryDBHelper.getSingleSelectedCategory();
            // -1 is what saveSelection stores when no single row is chosen.
            if (single.getCategoryId() != -1) {
                mSingleId = single.getCategoryId();
                mSingleIsPrimary = single.getIsPrimary();
            }
        } catch (DaoException e) {
            // Nothing saved yet for any activity.
        }
    }

    /**
     * Whether a secondary category may be chosen; every one may in this build.
     */
    protected boolean isCategoryEnabled(SecondaryCategory category) {
        return true;
    }

    /**
     * The whole-category row is enabled only when every secondary of the group is, and a group
     * with no secondaries counts as enabled.
     */
    private boolean isHeaderEnabled(int group) {
        for (SecondaryCategory category : mSecondaryCategories.get(group)) {
            if (!isCategoryEnabled(category)) return false;
        }
        return true;
    }

    private boolean isMultiple() {
        // Read at each call, so once the preference changes the next redraw already uses the new
        // mode.
        return SelectionMode.MULTIPLE.equals(PrefUtils.getSelectionType(mContext));
    }

    private static boolean isCustomPhones(SecondaryCategory category) {
        return CategoryDBHelper.CUSTOM_PHONES_CATEGORY_NAME.equals(category.getName());
    }

    /**
     * @param v a child row of this adapter
     */
    public boolean isItemDisabled(View v) {
        // This reads the enabled flag that getChildView sets on the row root from
        // isCategoryEnabled or isHeaderEnabled.
        return !v.isEnabled();
    }

    public void toggleSelection(int group, int child) {
        // In single mode the tapped row replaces the choice. Child 0 stores the group's primary id
        // with mSingleIsPrimary true, and any other child stores its secondary id; for example,
        // child 2 of group 0 stores the id of that group's second secondary category.
        if (!isMultiple()) {
            mSingleId = getChildId(group, child);
            mSingleIsPrimary = child == 0;
        } else if (child == 0) {
            // The whole-category row in multiple mode clears every secondary when all of them are
            // already selected, and otherwise adds every enabled one.
            boolean select = !isHeaderSelected(group);
            for (SecondaryCategory category : mSecondaryCategories.get(group)) setSelected(category, select);
        } else if (!mSelectedIds.remove(getChildId(group, child))) {
            mSelectedIds.add(getChildId(group, child));
        }
        notifyDataSetChanged();
    }

    /**
     * Selecting skips categories that may not be chosen, while deselecting removes any id.
     */
    private void setSelected(SecondaryCategory category, boolean select) {
        if (select && isCategoryEnabled(category)) mSelectedIds.add(category.getId());
        else mSelectedIds.remove(category.getId());
    }

    /**
     * Only the multiple-mode set changes, and the single-mode choice is left as it is.
     */
    public void selectAll(boolean select) {
        for (ArrayList<SecondaryCategory> categories : mSecondaryCategories) {
            for (SecondaryCategory category : categories) setSelected(category, select);
        }
        notifyDataSetChanged();
    }

    /**
     * Multiple mode: the state is true when every category that may be chosen is selected.
     */
    public SelectionState checkSelectAllState() {
        boolean all = true;
        for (ArrayList<SecondaryCategory> categories : mSecondaryCategories) {
            for (SecondaryCategory category : categories) {
                if (isCategoryEnabled(category) && !mSelectedIds.contains(category.getId())) all = false;
            }
        }
        // For example, with nothing selected, all stays true, but the first value is false because
        // the set is empty and the second is true. If no category may be chosen, the first value
        // can never be true.
        return new SelectionState(all && !mSelectedIds.isEmpty(), mSelectedIds.isEmpty());
    }

    public boolean isHeaderSelected(int group) {
        // In single mode this is true only when the choice is this group's primary row. The
        // mSingleIsPrimary test stops a secondary id that equals a primary id from matching, and
        // equals gives false for a null mSingleId.
        if (!isMultiple()) return mSingleIsPrimary && Long.valueOf(getGroupId(group)).equals(mSingleId);
        for (SecondaryCategory category : mSecondaryCategories.get(group)) {
            if (!mSelectedIds.contains(category.getId())) return false;
        }
        // In multiple mode this is reached only when every secondary is in the set, and an empty
        // group is not shown as selected.
        return !mSecondaryCategories.get(group).isEmpty();
    }

    /**
     * @param id a secondary category id
     */
    public boolean isItemSelected(long id) {
        // In single mode, !mSingleIsPrimary stops a chosen primary whose id equals this secondary
        // id from matching.
        if (!isMultiple()) return !mSingleIsPrimary && Long.valueOf(id).equals(mSingleId);
        return mSelectedIds.contains(id);
    }

    private boolean isChildSelected(int group, int child) {
        // Child 0 carries the primary id from getChildId, so it goes to isHeaderSelected instead
        // of the secondary lookup.
        return (child == 0) ? isHeaderSelected(group) : isItemSelected(getChildId(group, child));
    }

    /**
     * The groups holding a chosen row, in list order.
     */
    public ArrayList<Integer> getSelectedGroups() {
        ArrayList<Integer> groups = new ArrayList<>();
        for (int group = 0; group < getGroupCount(); group++) {
            // This relies on catsSelected being current, which the constructor and every
            // notifyDataSetChanged ensure through countSelected.
            if (getGroup(group).getCatsSelected() > 0) groups.add(group);
        }
        return groups;
    }

    // Counts the chosen rows of each group; in multiple mode the whole-category row is not counted.
    private void countSelected() {
        for (int group = 0; group < getGroupCount(); group++) {
            getGroup(group).setCatsSelected(0);
            // Multiple mode starts at child 1, so a full group counts its secondaries once and not
            // once more for the header; for example, a group with all 3 secondaries selected
            // counts 3. Single mode starts at 0, so a chosen whole-category row counts 1.
            for (int child = isMultiple() ? 1 : 0; child < getChildrenCount(group); child++) {
                if (isChildSelected(group, child)) getGroup(group).incCatsSelected();
            }
        }
    }

    public void onSelectionTypeChanged() {
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        // The counts are redone before the super call, so the views that the list redraws read
        // fresh numbers.
        countSelected();
        super.notifyDataSetChanged();
    }

    /**
     * Saves both modes' selections for the current activity type.
     */
    public void saveSelection() {
        // Both modes are saved, whatever the current mode is. A null single choice is stored as
        // -1, which restoreSelection reads back as no choice.
        CategoryDBHelper.saveSelection(new ArrayList<>(mSelectedIds), mSingleId != null ? mSingleId : -1L, mSingleIsPrimary);
        // The all-selected flag comes from the multiple-mode set, even when single mode is active.
        PrefUtils.setSelectedAllCategories(mContext, checkSelectAllState().isAllSelected());
    }

    /**
     * Checks the selection of the current mode.
     */
    public void checkSelectionCorrect() throws SelectionException {
        ArrayList<SecondaryCategory> chosen = new ArrayList<>();
        for (ArrayList<SecondaryCategory> categories : mSecondaryCategories) {
            for (SecondaryCategory category : categories) {
                if (isItemSelected(category.getId())) chosen.add(category);
            }
        }
        // In single mode an empty list is fine when a whole-category row is chosen, because
        // isItemSelected is then false for every secondary while mSingleId is set.
        if (chosen.isEmpty() && (isMultiple() || mSingleId == null)) {
            throw new SelectionException(SelectionException.NO_CATEGORY_SELECTED);
        }
        for (SecondaryCategory category : chosen) {
            // The custom phones category passes only when it has saved numbers. In single mode
            // this is checked only when that category itself is the choice, not when its whole
            // primary row is.
            if (isCustomPhones(category) && TargetDBHelper.getCustomPhonesTargets().isEmpty()) {
                throw new SelectionException(SelectionException.CUSTOM_NUMBERS_INVALID);
            }
        }
    }

    @Override
    public int getGroupCount() {
        return mPrimaryCategories.size();
    }

    @Override
    public int getChildrenCount(int group) {
        // The extra child is the whole-category row at index 0, so secondary k of the group is
        // child k + 1.
        return mSecondaryCategories.get(group).size() + 1;
    }

    @Override
    public PrimaryCategory getGroup(int group) {
        return mPrimaryCategories.get(group);
    }

    /**
     * @return null for child 0, the whole primary category
     */
    @Override
    public SecondaryCategory getChild(int group, int child) {
        return (child == 0) ? null : mSecondaryCategories.get(group).get(child - 1);
    }

    @Override
    public long getGroupId(int group) {
        return getGroup(group).getId();
    }

    @Override
    public long getChildId(int group, int child) {
        // Child 0 shares its group's primary id, and the code does not keep primary and secondary
        // ids apart, which is why the single choice also records mSingleIsPrimary.
        return (child == 0) ? getGroupId(group) : getChild(group, child).getId();
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int group, int child) {
        // Every child reports itself selectable, disabled ones included, so taps on disabled rows
        // still reach the list's child click listener.
        return true;
    }

    @Override
    public View getGroupView(int group, boolean isExpanded, View convertView, ViewGroup parent) {
        // When the list passes a recycled row, it is rebound rather than inflated again.
        ListItemGroupBinding binding = (convertView == null)
                ? ListItemGroupBinding.inflate(LayoutInflater.from(mContext), parent, false)
                : ListItemGroupBinding.bind(convertView);
        int count = getGroup(group).getCatsSelected();
        binding.tvGroupTitle.setText(getGroup(group).getName());
        // The text is empty when nothing in the group is chosen, so a count shows only for groups
        // with a choice.
        binding.tvGroupSwitch.setText(count > 0 ? String.valueOf(count) : "");
        return binding.getRoot();
    }

    @Override
    public View getChildView(int group, int child, boolean isLastChild, View convertView, ViewGroup parent) {
        ListItemChildBinding binding = (convertView == null)
                ? ListItemChildBinding.inflate(LayoutInflater.from(mContext), parent, false)
                : ListItemChildBinding.bind(convertView);
        SecondaryCategory category = getChild(group, child);
        // It starts empty so that the whole-category row shows no example line.
        String example = "";
        boolean enabled;
        if (category == null) {
            binding.tvChildTitle.setText(mContext.getString(R.string.lbl_whole_category, getGroup(group).getName()));
            enabled = isHeaderEnabled(group);
        } else {
            binding.tvChildTitle.setText(category.getName());
            // The custom phones row takes its example from the saved numbers instead of the
            // category.
            example = isCustomPhones(category) ? TargetDBHelper.getCustomPhoneExample() : category.getExample();
            enabled = isCategoryEnabled(category);
        }
        binding.tvChildExample.setText(example);
        binding.tvChildExample.setVisibility(example.isEmpty() ? View.GONE : View.VISIBLE);
        boolean selected = isChildSelected(group, child);
        // Both buttons get the state and only the one for the current mode is shown, so a mode
        // switch needs just a redraw.
        binding.cbChild.setChecked(selected);
        binding.rbChild.setChecked(selected);
        binding.cbChild.setVisibility(isMultiple() ? View.VISIBLE : View.GONE);
        binding.rbChild.setVisibility(isMultiple() ? View.GONE : View.VISIBLE);
        boolean editable = category != null && isCustomPhones(category) && mOnEditCategoryClick != null;
        binding.btnChildEdit.setVisibility(editable ? View.VISIBLE : View.GONE);
        binding.btnChildEdit.setOnClickListener(mOnEditCategoryClick);
        for (View view : new View[]{binding.getRoot(), binding.cbChild, binding.rbChild, binding.tvChildTitle, binding.tvChildExample}) {
            // Every view, the root included, is set each time, because a recycled row may still
            // carry another row's enabled state.
            view.setEnabled(enabled);
        }
        return binding.getRoot();
    }
}
