/*
 * Lets the user edit the custom phone numbers in a plain dialog whose content is a scrolling
 * vertical list of rows built in code. onCreateView loads the saved targets and makes a row for
 * each, and deleting a row only removes its view. Nothing is written until onDismiss: save turns
 * each non-empty row into a new NumberTarget and hands the new targets, with the ones loaded
 * before, to TargetDBHelper.saveCustomNumbers. The host activity is then told, if it is a
 * CustomPhonesDialogListener.
 */
package com.zennedex.numbertherapy.ui.select_categories.custom_phones;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.zennedex.numbertherapy.R;
import com.zennedex.numbertherapy.databinding.ListItemCustomNumberAddBinding;
import com.zennedex.numbertherapy.databinding.ListItemCustomNumberBinding;
import com.zennedex.numbertherapy.model.database.CategoryDBHelper;
import com.zennedex.numbertherapy.model.database.TargetDBHelper;
import com.zennedex.numbertherapy.model.database.dao.NumberTarget;
import com.zennedex.numbertherapy.model.target_generator.written_generator.WrittenGenerationFactory;
import com.zennedex.numbertherapy.ui.select_categories.CustomPhonesDialogListener;
import com.zennedex.numbertherapy.utils.PrefUtils;

import java.util.ArrayList;

/**
 * Edits the custom phone numbers: one row per saved number with delete, and a last row to add
 * one. The numbers, as they stand in the rows, are saved when the dialog closes. Touches outside
 * pass to the host, which closes it through onOutsideClick.
 */
public class CustomPhonesDialog extends DialogFragment {
    private LinearLayout mRows;
    private ListItemCustomNumberAddBinding mAddRow;
    private ArrayList<NumberTarget> mCurrentTargets;

    public CustomPhonesDialog() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setTitle(CategoryDBHelper.CUSTOM_PHONES_CATEGORY_NAME);
        // FLAG_NOT_TOUCH_MODAL sends touches outside the dialog's window to the windows behind it,
        // rather than letting the dialog take them.
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The loaded targets are kept so that save can pass the old list along with the new one.
        mCurrentTargets = TargetDBHelper.getCustomPhonesTargets();
        mRows = new LinearLayout(requireContext());
        mRows.setOrientation(LinearLayout.VERTICAL);
        // The add row is attached first, so every number row added later goes in front of it.
        mAddRow = ListItemCustomNumberAddBinding.inflate(inflater, mRows, true);
        // The add row's deleteItem view serves as its add button.
        mAddRow.deleteItem.setOnClickListener(v -> onAddClick());
        for (NumberTarget target : mCurrentTargets) addRow(target.getNumeral());
        ScrollView scrollView = new ScrollView(requireContext());
        scrollView.addView(mRows);
        return scrollView;
    }

    // Numbers go above the add row, which stays last.
    private void addRow(String numeral) {
        ListItemCustomNumberBinding row = ListItemCustomNumberBinding.inflate(getLayoutInflater(), mRows, false);
        row.tvNumber.setText(numeral);
        // Removing a row changes only the views, and the deletion reaches the database when save
        // runs on dismiss.
        row.deleteItem.setOnClickListener(v -> mRows.removeView(row.getRoot()));
        // For example, with only the add row present the count is 1, so the first number goes in
        // at index 0 and the add row moves to index 1.
        mRows.addView(row.getRoot(), mRows.getChildCount() - 1);
    }

    private void onAddClick() {
        String numeral = mAddRow.tvNumber.getText().toString().trim();
        // Blank or whitespace-only input adds nothing and leaves the field as it is.
        if (numeral.isEmpty()) return;
        addRow(numeral);
        mAddRow.tvNumber.setText("");
    }

    // Replaces the saved numbers with those in the rows, the add row's text included.
    private void save() {
        ArrayList<NumberTarget> targets = new ArrayList<>();
        long categoryId = CategoryDBHelper.getCustomPhonesCategoryId();
        for (int i = 0; i < mRows.getChildCount(); i++) {
            // Both row layouts are looked up by the same tv_number id, so one loop reads them all.
            EditText number = mRows.getChildAt(i).findViewById(R.id.tv_number);
            String numeral = number.getText().toString().trim();
            if (numeral.isEmpty()) continue;
            NumberTarget target = new NumberTarget();
            target.setNumeral(numeral);
            // The written form is derived from the numeral at save time, not kept from before.
            target.setWord(WrittenGenerationFactory.getWrittenPresentation(numeral, CategoryDBHelper.CUSTOM_PHONES_CATEGORY_NAME));
            target.setIsUS(PrefUtils.isUS());
            target.setGenerated(false);
            target.setCategoryId(categoryId);
            targets.add(target);
        }
        TargetDBHelper.saveCustomNumbers(targets, mCurrentTargets);
        // The new list becomes the baseline, so a later save replaces these targets rather than
        // the ones first loaded.
        mCurrentTargets = targets;
    }

    public void onOutsideClick() {
        dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // mRows is null when the view was never created, and then nothing is saved.
        if (mRows != null) save();
        if (getActivity() instanceof CustomPhonesDialogListener) {
            ((CustomPhonesDialogListener) getActivity()).onDismiss();
        }
    }
}
