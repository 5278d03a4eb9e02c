/*
 * Builds a settings screen in code. onCreate appends category headers and rows to
 * settingsContainer in display order; each row gets its starting value from a PrefUtils getter and
 * a listener that writes a new value at once. There are three row kinds: a checkbox, a
 * single-choice list shown in an AlertDialog, and the speech speed slider with a test button. All
 * of them share a title with help icons that open an AlertDialogFragment, and no presenter is
 * used.
 */
package com.zennedex.numbertherapy.ui.settings;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import com.zennedex.numbertherapy.R;
import com.zennedex.numbertherapy._messages.tts.MessageSpeechTextEvent;
import com.zennedex.numbertherapy.databinding.ActivitySettingsBinding;
import com.zennedex.numbertherapy.databinding.PreferenceCategoryBinding;
import com.zennedex.numbertherapy.databinding.PreferenceListitemListBinding;
import com.zennedex.numbertherapy.databinding.PreferenceSpeedBinding;
import com.zennedex.numbertherapy.databinding.PreferencesHintBinding;
import com.zennedex.numbertherapy.databinding.PreferencesListitemCheckboxBinding;
import com.zennedex.numbertherapy.model.enums.NumpadFormfactor;
import com.zennedex.numbertherapy.model.results_builder.Suggestion;
import com.zennedex.numbertherapy.ui.base.BaseActivity;
import com.zennedex.numbertherapy.ui.base.BasePresenter;
import com.zennedex.numbertherapy.ui.dialog.AlertDialogFragment;
import com.zennedex.numbertherapy.utils.PrefUtils;
import com.zennedex.numbertherapy.utils.tts.TextToSpeechPresenter;

import java.util.Arrays;

/**
 * The settings the play screens read: one row each, saved through PrefUtils as soon as it changes.
 */
public class SettingsActivity extends BaseActivity {
    /**
     * All hint dialogs share one tag, and each tap shows a new instance.
     */
    private static final String HINT_DIALOG_TAG = "settings_hint_dialog";

    /**
     * These two keys are written directly with setStringVal, so the difficulty and field size
     * choices are stored as strings.
     */
    private static final String KEY_UNDERSTAND_DIFFICULTY = "understand_difficulty";
    private static final String KEY_UNDERSTAND_FIELD_SIZE = "understand_field_size";
    /**
     * Each values array is matched by position with its labels array, so the two must have the
     * same length and order.
     */
    private static final String[] DIFFICULTY_VALUES = {"0", "1", "2"};
    private static final String[] FIELD_SIZE_VALUES = {"0", "2", "3", "4", "6"};
    private static final String[] NUMPAD_VALUES = {NumpadFormfactor.PHONE, NumpadFormfactor.CALCULATOR};
    private static final String[] NUMBER_OF_TRIALS_VALUES = {"10", "15", "20"};

    private ActivitySettingsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // From Android 15 on, apps that target it are drawn edge to edge, so the root takes the
        // system bar insets as padding to keep content clear of the bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            binding.getRoot().setFitsSystemWindows(true);
        }
        binding.toolbar.tvTitle.setText(R.string.settings_title);
        // Home just closes the screen, because every change has already been saved.
        binding.toolbar.actionHome.setOnClickListener(v -> finish());

        addCategory(R.string.settings_category_general);
        addSpeedRow();
        addCheckboxRow(R.string.settings_auto_advance, R.string.settings_auto_advance_hint,
                PrefUtils.getAutoAdvance(this), (v, checked) -> PrefUtils.setAutoAdvance(this, checked));
        // Labels and values are the same array here, so the row shows the count itself, and the
        // current count is turned into a string to find its position.
        addListRow(R.string.settings_number_of_trials, R.string.settings_number_of_trials_hint,
                NUMBER_OF_TRIALS_VALUES, NUMBER_OF_TRIALS_VALUES,
                String.valueOf(PrefUtils.getNumberOfTrials(this)),
                (d, which) -> PrefUtils.setNumberOfTrials(this, Integer.parseInt(NUMBER_OF_TRIALS_VALUES[which])));
        addCheckboxRow(R.string.settings_attach_record, R.string.settings_attach_record_hint,
                PrefUtils.isAttachRecord(), (v, checked) -> PrefUtils.setAttachRecord(checked));
        addCheckboxRow(R.string.settings_disable_links, R.string.settings_disable_links_hint,
                PrefUtils.isLinksDisabled(this), (v, checked) -> PrefUtils.setLinksDisabled(this, checked));

        addCategory(R.string.settings_category_understand);
        // The stored difficulty is compared in string form with DIFFICULTY_VALUES, and a value not
        // in the list shows the first label.
        addListRow(R.string.settings_understand_difficulty, R.string.settings_understand_difficulty_hint,
                Suggestion.DIFFICULTY_NAMES, DIFFICULTY_VALUES,
                String.valueOf(PrefUtils.getUnderstandDifficulty(this)),
                (d, which) -> PrefUtils.setStringVal(KEY_UNDERSTAND_DIFFICULTY, DIFFICULTY_VALUES[which]));
        // For example, if the stored field size is 4, its string "4" sits at index 3 of
        // FIELD_SIZE_VALUES, so the row shows the fourth label of settings_field_size_labels.
        addListRow(R.string.settings_understand_field_size, R.string.settings_understand_field_size_hint,
                getResources().getStringArray(R.array.settings_field_size_labels), FIELD_SIZE_VALUES,
                String.valueOf(PrefUtils.getUnderstandFieldSize(this)),
                (d, which) -> PrefUtils.setStringVal(KEY_UNDERSTAND_FIELD_SIZE, FIELD_SIZE_VALUES[which]));

        addCategory(R.string.settings_category_type);
        // Here the values are NumpadFormfactor strings, compared directly with the stored form
        // factor.
        addListRow(R.string.settings_type_numpad, R.string.settings_type_numpad_hint,
                getResources().getStringArray(R.array.settings_numpad_labels), NUMPAD_VALUES,
                PrefUtils.getTypeNumpadFormfactor(this),
                (d, which) -> PrefUtils.setTypeNumpadFormfactor(this, NUMPAD_VALUES[which]));
    }

    private void addCategory(int titleRes) {
        PreferenceCategoryBinding.inflate(getLayoutInflater(), binding.settingsContainer, true)
                .title.setText(titleRes);
    }

    private void addSpeedRow() {
        PreferenceSpeedBinding row = PreferenceSpeedBinding.inflate(getLayoutInflater(), binding.settingsContainer, true);
        bindHint(row.we, R.string.settings_speech_speed, R.string.settings_speech_speed_hint);
        // The bar runs from 0 to MAX_SPEECH_SPEED. Its position is what gets stored, and the shown
        // rate is computed from that stored value.
        row.seekSpeed.setMax(PrefUtils.MAX_SPEECH_SPEED);
        // The progress is set before the listener is attached, so opening the screen writes
        // nothing back.
        row.seekSpeed.setProgress(PrefUtils.getSpeechSpeed(this));
        row.tvSpeed.setText(getString(R.string.settings_speech_speed_value, PrefUtils.calculateSpeechRate(this)));
        row.seekSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The speed is saved on every change and the label is recomputed from the value
                // just saved.
                PrefUtils.setSpeechSpeed(SettingsActivity.this, progress);
                row.tvSpeed.setText(getString(R.string.settings_speech_speed_value,
                        PrefUtils.calculateSpeechRate(SettingsActivity.this)));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // The sample phrase goes to TextToSpeechPresenter with the application context, not the
        // activity.
        row.btnTest.setOnClickListener(v -> TextToSpeechPresenter.getInstance(getApplicationContext())
                .onSpeech(new MessageSpeechTextEvent(getString(R.string.settings_speech_speed_sample), false, true)
                        .setNeedBindRate(true)));
    }

    private void addCheckboxRow(int titleRes, int hintRes, boolean checked,
                                CompoundButton.OnCheckedChangeListener onChange) {
        PreferencesListitemCheckboxBinding row = PreferencesListitemCheckboxBinding.inflate(getLayoutInflater(),
                binding.settingsContainer, true);
        bindHint(row.we, titleRes, hintRes);
        // The checked state is set before the listener is attached, so the starting value is not
        // written back.
        row.cbValue.setChecked(checked);
        row.cbValue.setOnCheckedChangeListener(onChange);
    }

    /**
     * A row showing the current choice; a tap opens a single-choice list that saves the choice.
     */
    private void addListRow(int titleRes, int hintRes, String[] labels, String[] values, String current,
                            DialogInterface.OnClickListener onChoice) {
        PreferenceListitemListBinding row = PreferenceListitemListBinding.inflate(getLayoutInflater(),
                binding.settingsContainer, true);
        bindHint(row.we, titleRes, hintRes);
        // indexOf gives -1 for a current value not among the values, and max turns that into 0, so
        // the first label is shown. For example, a stored trial count of 12 shows "10".
        int checked = Math.max(0, Arrays.asList(values).indexOf(current));
        row.tvValue.setText(labels[checked]);
        row.helpFrameLayout.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setTitle(titleRes)
                .setSingleChoiceItems(labels, Arrays.asList(labels).indexOf(row.tvValue.getText().toString()),
                        (dialog, which) -> {
                            // The choice is saved first, then the label is updated and the list
                            // closed, so one tap saves and closes without an OK button.
                            onChoice.onClick(dialog, which);
                            row.tvValue.setText(labels[which]);
                            dialog.dismiss();
                        })
                .show());
    }

    private void bindHint(PreferencesHintBinding hint, int titleRes, int hintRes) {
        hint.tvHintTitle.setText(titleRes);
        // The large and the small help icon open the same hint.
        hint.helpImageView.setOnClickListener(v -> showHint(titleRes, hintRes));
        hint.helpImageViewSmall.setOnClickListener(v -> showHint(titleRes, hintRes));
    }

    private void showHint(int titleRes, int hintRes) {
        // The title and message are resolved here and passed in as strings, which
        // AlertDialogFragment keeps in its arguments.
        AlertDialogFragment.newInstance(getString(titleRes), getString(hintRes))
                .show(getSupportFragmentManager(), HINT_DIALOG_TAG);
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter; all of its work happens in the activity.
        return null;
    }
}
