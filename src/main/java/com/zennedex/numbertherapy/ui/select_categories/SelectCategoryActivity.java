/*
 * Screen where the user picks levels before a play session, in a single or multiple selection mode
 * kept in preferences. The activity owns the view binding and forwards clicks to
 * SelectCategoryPresenter, which drives the expandable list. The presenter calls back through
 * SelectCategoryPresenterListener to update the select-all checkbox and to open dialogs. Pressing
 * Next empties the records folder, asks the presenter to validate and save the selection, then
 * starts PlayActivity; a SelectionException shows an alert instead.
 */
package com.zennedex.numbertherapy.ui.select_categories;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.zennedex.numbertherapy.NumberApplication;
import com.zennedex.numbertherapy.R;
import com.zennedex.numbertherapy.databinding.ActivitySelectCategoryBinding;
import com.zennedex.numbertherapy.ui.base.BaseActivity;
import com.zennedex.numbertherapy.ui.dialog.AlertDialogFragment;
import com.zennedex.numbertherapy.ui.dialog.FullVersionOnlyDialog;
import com.zennedex.numbertherapy.ui.play.PlayActivity;
import com.zennedex.numbertherapy.ui.select_categories.custom_phones.CustomPhonesDialog;
import com.zennedex.numbertherapy.utils.DeprecatedWrapper;
import com.zennedex.numbertherapy.utils.Log;
import com.zennedex.numbertherapy.utils.PrefUtils;

import java.io.File;

public class SelectCategoryActivity extends BaseActivity<SelectCategoryPresenter> implements SelectCategoryPresenterListener, CustomPhonesDialogListener, AlertDialogFragment.AlertDialogListener {
    private static final String TAG = "SelectCategoryActivity";
    private static boolean isLite = "numberLite".toLowerCase().contains("lite");
    private static final String NO_SELECTION_DIALOG_TAG = "no_selection_dialog";
    private static final String CUSTOM_PHONES_DIALOG_TAG = "custom_phones_dialog";

    private ActivitySelectCategoryBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelectCategoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) binding.getRoot().setFitsSystemWindows(true);
        bindView();
        // createPresenter reads binding.listview, so the binding is inflated before this base
        // setup; the select-all steps that follow use mPresenter.
        onCreateBase(savedInstanceState);
        Log.d(TAG, "onCreate: ActivityType = "+PrefUtils.getActivityType(this));
        bindSwitcher();
        bindSelectAll();
        binding.toolbar.tvTitle.setText(R.string.title_select_levels);
        DeprecatedWrapper.setTextColorForTextView(binding.toolbar.tvTitle, R.color.colorSecondary, this);

    }

    @Override
    protected void onPause() {
        Log.d(TAG, "onPause: ");
        super.onPause();
    }

    @Override
    protected void onResume() {
        Log.d(TAG, "onResume: ");
        super.onResume();
    }

    /**
     * The checkbox gets two listeners: the checked-change one only relabels the text, while the
     * click one informs the presenter. Tapping the text label toggles the box itself.
     */
    private void bindView() {
        binding.toolbar.actionHome.setOnClickListener(v -> onHomeClick());
        binding.nextBtn.setOnClickListener(v -> onNextCLick());
        binding.selectAllCheckBox.setOnCheckedChangeListener(this::onSelectAllChecked);
        binding.selectAllCheckBox.setOnClickListener(v -> onCheckboxSelectAllClick());
        binding.selectAllCheckBoxText.setOnClickListener(v -> onSelectAllClick());
    }

    private void bindSwitcher() {
        // Restores the saved mode by radio button id; the listener below writes the id back on
        // each change.
        binding.selectionMode.check(PrefUtils.getSelectionTypeId(getBaseContext()));
        binding.selectionMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Saved first because bindSelectAll reads the selection type back from
                // preferences.
                PrefUtils.setSelectionType(getBaseContext(), checkedId);
                mPresenter.onSelectionTypeChanged();
                bindSelectAll();
            }
        });
    }

    /**
     * In single mode the select-all controls are hidden (INVISIBLE keeps their space); otherwise
     * the box's checked state is recomputed from the presenter.
     */
    private void bindSelectAll() {
        String selectionType = PrefUtils.getSelectionType(getBaseContext());
        boolean isChecked;
        if (selectionType.equals("single")) {
            binding.selectAllCheckBox.setVisibility(View.INVISIBLE);
            binding.selectAllCheckBoxText.setVisibility(View.INVISIBLE);
        } else {
            binding.selectAllCheckBox.setVisibility(View.VISIBLE);
            binding.selectAllCheckBoxText.setVisibility(View.VISIBLE);
            SelectionState selectionState = mPresenter.checkSelectAllState();
            // A checked box stays checked until nothing is selected, and an unchecked box becomes
            // checked only when everything is selected. For example, checked with 3 of 5 selected
            // stays checked, unchecked with 3 of 5 stays unchecked, and unchecked with 5 of 5
            // becomes checked.
            isChecked = (binding.selectAllCheckBox.isChecked()) ? !selectionState.isZeroSelected() : selectionState.isAllSelected();
            // setChecked fires the checked-change listener, which relabels the text, but not the
            // click listener, so the presenter is not told to select or deselect everything here.
            binding.selectAllCheckBox.setChecked(isChecked);
        }
    }

    @Override
    protected SelectCategoryPresenter createPresenter() {
        // Depends on binding.listview, so the binding must be inflated before this is called.
        return new SelectCategoryPresenter(this, binding.listview);
    }

    /**
     * Both selection error messages use the same dialog tag.
     */
    private void showAlert(String message) {
        AlertDialogFragment dialog = AlertDialogFragment.newInstance(null, message);
        dialog.show(getSupportFragmentManager(), NO_SELECTION_DIALOG_TAG);
    }

    public void onHomeClick() {
        finish();
    }

    @Override
    public void onDialogButtonClick(AlertDialogFragment dialog) {

    }

    @Override
    public void onDialogCancel(AlertDialogFragment dialog) {

    }

    /**
     * The records folder is cleared before validation, so it is emptied even when the selection is
     * rejected. Sessions are counted only after the presenter accepts the selection and
     * PlayActivity is started.
     */
    public void onNextCLick() {
        try {
            clearFolder(NumberApplication.getInstance().getFilesDir().getAbsolutePath() + "/" + "records");
            mPresenter.onNextClicked();
            startActivity(PlayActivity.class);
            PrefUtils.increaseSessions();
            finish();
        } catch (SelectionException ex) {
            // Any cause other than NO_CATEGORY_SELECTED gets the custom-numbers message.
            if (ex.getErrorCause().equals(SelectionException.NO_CATEGORY_SELECTED))
                showAlert(getString(R.string.msg_no_one_levels_selected));
            else showAlert(getString(R.string.msg_no_custom_numbers));

        }
    }

    /**
     * Deletes only the folder's direct entries; listFiles returns null for a missing path or a
     * non-directory, and that case is skipped. A non-empty subdirectory is left in place because
     * File.delete does not remove it, and delete results are not checked.
     */
    public void clearFolder(String folder) {
        File dir = new File(folder);
        Log.d(TAG, "clearFolder: folder = " + dir.getName());
        File[] content = dir.listFiles();
        if (content != null && content.length != 0)
            for (File f : content) {
                f.delete();
            }
    }

    /**
     * Fires on user taps and on programmatic setChecked alike, so the label always matches the
     * box.
     */
    public void onSelectAllChecked(CompoundButton buttonView, boolean isChecked) {
        binding.selectAllCheckBoxText.setText(isChecked ? R.string.lbl_deselect_all : R.string.lbl_select_all);
    }

    /**
     * The text label acts as the box: it flips the box, which relabels through onSelectAllChecked,
     * then passes the new state to the presenter.
     */
    public void onSelectAllClick() {
        binding.selectAllCheckBox.setChecked(!binding.selectAllCheckBox.isChecked());
        mPresenter.onSelectAllClicked(binding.selectAllCheckBox.isChecked());
    }

    /**
     * CompoundButton toggles itself before running its click listener, so isChecked already holds
     * the new state.
     */
    public void onCheckboxSelectAllClick() {
        mPresenter.onSelectAllClicked(binding.selectAllCheckBox.isChecked());
    }

    @Override
    public void onSelectAllState(SelectionState ss) {
        boolean isChecked = (binding.selectAllCheckBox.isChecked()) ? !ss.isZeroSelected() : ss.isAllSelected();
        binding.selectAllCheckBox.setChecked(isChecked);
    }

    @Override
    public void showCustomPhonesDialog() {
        CustomPhonesDialog dialog = new CustomPhonesDialog();
        binding.clickOverlay.setVisibility(View.VISIBLE);
        binding.clickOverlay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.d(TAG, "onTouch: ");
                dialog.onOutsideClick();
                return false;
            }
        });
        dialog.show(getSupportFragmentManager(), CUSTOM_PHONES_DIALOG_TAG);
    }

    @Override
    public void showFullVersionOnlyDialog() {
        // Links in the dialog are on unless preferences disable them; the last argument is a fixed
        // label passed to the dialog.
        boolean enableLinks = !PrefUtils.isLinksDisabled(this);
        FullVersionOnlyDialog dialog = FullVersionOnlyDialog.newInstance(getString(R.string.full_version_dialog_message), enableLinks, "CATEGORY SCREEN BUY NOW");
        dialog.show(getSupportFragmentManager(), FULL_VERSION_DIALOG_TAG);
    }

    @Override
    public void onDismiss() {
        binding.clickOverlay.setVisibility(View.GONE);
        mPresenter.onDismiss();
    }

    @Override
    public Context getContext() {
        return this;
    }
    /**
     * Declared after its use in showFullVersionOnlyDialog, which Java allows because that use is
     * inside a method body.
     */
    private static final String FULL_VERSION_DIALOG_TAG = "full_version_dialog";

}
