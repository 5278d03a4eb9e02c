/*
 * Runs the screen where a spoken or written number is answered by typing it on a numpad. Numpad
 * keys go to an input controller that builds the answer string, and the check button hands that
 * string to TypePlayPresenter.check. Each new-trial message rebinds the keys that depend on the
 * category, fades the numpads in, restores the hint's visibility and creates a fresh input
 * controller seeded with the trial's saved text. Until that first message arrives mInputController
 * is null, and every input handler returns early. Button touchability and alpha follow the
 * presenter's completed flag and the TTS-speaking flag, and pausing writes the typed text back
 * through the presenter.
 */
package com.zennedex.numbertherapy.ui.play.play_field;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

import com.zennedex.numbertherapy.R;
import com.zennedex.numbertherapy._messages.tts.MessageTTSEnded;
import com.zennedex.numbertherapy.databinding.TypePlayFragmentBinding;
import com.zennedex.numbertherapy.model.database.CategoryDBHelper;
import com.zennedex.numbertherapy.model.database.dao.NumberTarget;
import com.zennedex.numbertherapy.model.database.dao.PrimaryCategory;
import com.zennedex.numbertherapy.ui.play._message.MessageEnableTouches;
import com.zennedex.numbertherapy.ui.play._message.MessageNewTrial;
import com.zennedex.numbertherapy.ui.play.play_field.type_input_controller.BaseInputController;
import com.zennedex.numbertherapy.ui.play.play_field.type_input_controller.InputControllerFactory;
import com.zennedex.numbertherapy.ui.view.ImageButton;
import com.zennedex.numbertherapy.utils.Log;
import com.zennedex.numbertherapy.utils.PrefUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Typed-answer variant of BasePlayFragment, paired with TypePlayPresenter for checking and
 * persistence.
 */
public class TypePlayFragment extends BasePlayFragment<TypePlayPresenter> {

    private static final String TAG = "TypePlayFragment";

    /**
     * Full alpha marks a key that accepts touches, and ALPHA_DISABLED dims every key once the
     * presenter reports the trial completed.
     */
    private static final float ALPHA_ENABLED = 1.f;
    private static final float ALPHA_DISABLED = 0.3f;

    /**
     * Always attaches an empty argument Bundle, so the fragment reads its setup from preferences
     * and the presenter rather than from arguments.
     */
    public static TypePlayFragment newInstance() {
        TypePlayFragment fragment = new TypePlayFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private TypePlayFragmentBinding binding;

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container) {
        // Inflate the layout for this fragment
        binding = TypePlayFragmentBinding.inflate(inflater, container, false);
        // On Android 15 and later the root fits the system windows, which insets its content from
        // the system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            binding.getRoot().setFitsSystemWindows(true);
        }
        // Both need the binding assigned just above; bindLayout inflates the numpad keys into
        // numpadLayout, so the digit, decimal and stroke fields exist only after it returns.
        bindView();
        bindLayout();

        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // mInputController is only set after the first new-trial message.
        if (mPresenter == null || mInputController == null) {
            return;
        }
        // Keeps the typed text and its wrong flag, so the same trial can show them again through
        // initTextState.
        mPresenter.saveTrialAnswerState(mInputController.getNumberString(), mInputController.isContainWrong());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the controller makes any click that arrives after destruction fall into the
        // early return of the input handlers.
        if (mInputController != null) {
            mInputController.dispose();
        }
        mInputController = null;
    }

    @Override
    protected TypePlayPresenter createPresenter() {
        return new TypePlayPresenter(getContext());
    }

    @Override
    public void sendOverlayInfo() {

    }

    private BaseInputController mInputController;

    /**
     * Filled in numeric order by bindNumpad, so a button's list index is its digit: tapping
     * numpad_7 gives index 7 to onDigitClick.
     */
    List<ImageButton> mNumpadDigitButtons;

    /**
     * Ordered st, nd, rd, th, so onOrdinarClick receives 0 to 3 by position in this list.
     */
    List<ImageButton> mOrdinarsButtons;

    /**
     * Taken from the inflated numpad layout, so it is replaced whenever bindNumpad inflates again,
     * as is mNumpadStroke.
     */
    ImageButton mNumpadDecimal;

    ImageButton mNumpadStroke;

    private void bindView() {
        // Unlike the digit keys, the ordinal suffix buttons live in the fragment's own layout and
        // survive a numpad re-inflation.
        mOrdinarsButtons = Arrays.asList(binding.numpadSt, binding.numpadNd, binding.numpadRd, binding.numpadTh);

        for (ImageButton ordinarButton : mOrdinarsButtons) {
            ordinarButton.setOnClickListener(this::onOrdinarsButtonsClick);
        }

        binding.backspaceButton.setOnClickListener(view -> onBackspaceClick());

        binding.clearButton.setOnClickListener(view -> onCleanClick());

        binding.checkButton.setOnClickListener(view -> onCheckButton());
    }

    @Override
    protected void bindLayout() {
        bindNumpad();
        bindHintLayout();
    }

    @Override
    protected void toggleUI() {
        // Only the check button is blocked while speech plays; the numpad keys are governed by
        // completion alone.
        toggleClickableTTS(binding.checkButton);
    }

    @Override
    protected void playIncorrectSound() {
        mSoundPool.play(mSoundIncorrect, 1.0f, 1.0f, 1, 0, 1.0f);
    }

    /**
     * On a completed trial every key is dimmed and untouchable, and clear, check and backspace are
     * also hidden. An open trial reverses all of this, so the method serves both directions.
     */
    private void toggleUICompletion() {
        for (ImageButton digitButton : mNumpadDigitButtons) {
            toggleClickableCompletion(digitButton);
        }

        for (ImageButton ordinarButton : mOrdinarsButtons) {
            toggleClickableCompletion(ordinarButton);
        }

        toggleClickableCompletion(binding.backspaceButton);
        toggleClickableCompletion(mNumpadDecimal);
        toggleClickableCompletion(mNumpadStroke);

        toggleVisibilityCompletion(binding.clearButton);
        toggleVisibilityCompletion(binding.checkButton);
        toggleVisibilityCompletion(binding.backspaceButton);

    }

    /**
     * Blocks touches while TTS speaks but keeps full alpha, so the check button does not look
     * disabled during speech.
     */
    public void toggleClickableTTS(ImageButton button) {
        button.setTouchable(!mIsTTSSpeaks);
        button.setAlpha(ALPHA_ENABLED);
    }

    public void toggleClickableCompletion(ImageButton button) {
        button.setTouchable(!mPresenter.getCompleted());
        if (mPresenter.getCompleted()) {
            button.setAlpha(ALPHA_DISABLED);
        } else {
            button.setAlpha(ALPHA_ENABLED);
        }
    }

    public void toggleVisibilityCompletion(ImageButton button) {
        button.setVisibility(mPresenter.getCompleted() ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Drops the "|" separators stored in the target word, turning "a|b" into "ab" for display; the
     * spoken hint instead replaces them with commas.
     */
    protected String formTaskText(NumberTarget target) {
        return target.getWord().replace("|", "");
    }

    // --- Numpad and keyboard ---
    private void bindNumpad() {
        // Clearing first keeps a repeated bind from stacking a second numpad in the container.
        binding.numpadLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());

        String numpadFormfactor = PrefUtils.getTypeNumpadFormfactor(getContext());
        // A form factor of "0" selects the phone key order, and any other value selects the
        // calculator layout.
        if (numpadFormfactor.equals("0")) {
            inflater.inflate(R.layout.numpad_phone, binding.numpadLayout);
        } else {
            inflater.inflate(R.layout.numpad_calculator, binding.numpadLayout);
        }

        // The lookup order here is what makes the list index equal the digit value used by
        // onDigitButtonClick.
        mNumpadDigitButtons = Arrays.asList(
            binding.numpadLayout.findViewById(R.id.numpad_0),
            binding.numpadLayout.findViewById(R.id.numpad_1),
            binding.numpadLayout.findViewById(R.id.numpad_2),
            binding.numpadLayout.findViewById(R.id.numpad_3),
            binding.numpadLayout.findViewById(R.id.numpad_4),
            binding.numpadLayout.findViewById(R.id.numpad_5),
            binding.numpadLayout.findViewById(R.id.numpad_6),
            binding.numpadLayout.findViewById(R.id.numpad_7),
            binding.numpadLayout.findViewById(R.id.numpad_8),
            binding.numpadLayout.findViewById(R.id.numpad_9)
        );
        mNumpadDecimal = binding.numpadLayout.findViewById(R.id.numpad_decimal);
        mNumpadStroke = binding.numpadLayout.findViewById(R.id.numpad_stroke);

        for (ImageButton button : mNumpadDigitButtons) {
            button.setOnClickListener(this::onDigitButtonClick);
        }

        mNumpadDecimal.setOnClickListener(view -> onDecimalButtonClick());

        mNumpadStroke.setOnClickListener(view -> onStrokeButtonClick());
    }

    /**
     * The shared decimal key shows a colon for the time primary category and a decimal point for
     * every other one. When no primary category is found, the icon from the previous trial stays.
     */
    private void bindDecimalButton() {
        PrimaryCategory primaryCategory =
                CategoryDBHelper.getPrimaryCategoryBySecondaryId(mPresenter
                        .getCurrentTrial()
                        .getTarget()
                        .getCategoryId());
        if (primaryCategory == null) {
            return;
        }
        if (primaryCategory.getId() != CategoryDBHelper.getTimePrimaryCategopryId()) {
            mNumpadDecimal.setImageResource(R.drawable.ic_number_pad_decimal);
        } else {
            mNumpadDecimal.setImageResource(R.drawable.ic_number_pad_colon);
        }
    }

    /**
     * The ordinal suffix row is shown only for the ordinals category; INVISIBLE keeps its space,
     * so the numpad does not shift between trials.
     */
    private void bindOrdinarsNumpad() {
        PrimaryCategory primaryCategory =
                CategoryDBHelper.getPrimaryCategoryBySecondaryId(mPresenter
                        .getCurrentTrial()
                        .getTarget()
                        .getCategoryId());
        if (primaryCategory == null) {
            return;
        }
        if (primaryCategory.getId() != CategoryDBHelper.getOrdinalsCategoryId()) {
            binding.ordinarsButtonsLayout.setVisibility(View.INVISIBLE);
        } else {
            binding.ordinarsButtonsLayout.setVisibility(View.VISIBLE);
        }
    }

    /*
    Numpads animation
     */
    private void animateNumpads() {
        // Clearing any running fade lets a quick succession of trials restart from transparent
        // instead of resuming mid-way.
        binding.numpadLayout.clearAnimation();
        binding.ordinarsButtonsLayout.clearAnimation();
        // Fades from fully transparent to opaque over 1000 ms, slowing toward the end; the same
        // Animation object drives both layouts.
        Animation animation = new AlphaAnimation(0, 1f);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(1000);

        binding.numpadLayout.startAnimation(animation);
        // Depends on bindOrdinarsNumpad having already set this row's visibility for the trial, so
        // a hidden row is not animated.
        if (binding.ordinarsButtonsLayout.getVisibility() == View.VISIBLE) {
            binding.ordinarsButtonsLayout.startAnimation(animation);

        }
    }


    // --- Hint ---
    protected View.OnClickListener mListenHintClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Listen mode: the first tap reveals the written hint and records it as shown, and
            // tapping the text hides it again through mTextHintClickListener.
            mPresenter.onHintClicked(true);
            binding.playHintButton.setVisibility(View.INVISIBLE);
            binding.textHint.setVisibility(View.VISIBLE);
        }
    };

    protected View.OnClickListener mReadHintClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Read mode: the hint is recorded as requested but not shown, and the target word is
            // spoken with "|" turned into commas.
            mPresenter.onHintClicked(false);
            speakText(mPresenter.getCurrentTrial().getTarget().getWord().replace("|", ","));
        }
    };

    protected View.OnClickListener mBothHintCLickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Both mode behaves like Listen; only the button icon set in bindHintLayout differs.
            mPresenter.onHintClicked(true);
            binding.playHintButton.setVisibility(View.INVISIBLE);
            binding.textHint.setVisibility(View.VISIBLE);

        }
    };

    protected View.OnClickListener mTextHintClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Hides the text hint and brings the hint button back, recording the hint as not
            // shown.
            mPresenter.onHintClicked(false);
            binding.textHint.setVisibility(View.INVISIBLE);
            binding.playHintButton.setVisibility(View.VISIBLE);
        }
    };

    protected void bindHintLayout() {
        // setup hint button for text, both and voice modes
        binding.textHint.setVisibility(View.INVISIBLE);
        binding.playHintButton.setVisibility(View.VISIBLE);

        // The mode comes from the type-play preference; an unknown value keeps whatever listeners
        // the buttons already had.
        switch (PrefUtils.getTypePlayMode(getContext())) {
            case "Listen": {
                binding.playHintButton.setImageResource(R.drawable.ic_hint_button_text);
                binding.playHintButton.setOnClickListener(mListenHintClickListener);
                binding.textHint.setOnClickListener(mTextHintClickListener);
                break;
            }

            case "Read": {
                binding.playHintButton.setImageResource(R.drawable.ic_hint_button_audio);
                binding.playHintButton.setOnClickListener(mReadHintClickListener);
                break;
            }

            case "Both": {
                binding.playHintButton.setImageResource(R.drawable.ic_hint_button_fade);
                binding.playHintButton.setOnClickListener(mBothHintCLickListener);
                binding.textHint.setOnClickListener(mTextHintClickListener);
                break;
            }
            default:
                break;
        }
        binding.playHintButton.setTag(PrefUtils.getTypePlayMode(getContext()));
    }



    private void updateHintText() {
        // The play mode of the current activity, which here is the type play mode that
        // bindHintLayout reads; in Read mode the text is left unchanged.
        String playMode = PrefUtils.getPlayMode(getContext());
        // Listen shows the spelled-out word and Both shows the numeral; Read has no case, so the
        // text is left as it was.
        switch (playMode) {
            case "Listen":
                binding.textHint.setText(formTaskText(mPresenter.getCurrentTrial().getTarget()));

                break;
            case "Both":
                binding.textHint.setText(formNumberHint(mPresenter.getCurrentTrial().getTarget()));
                break;
        }
    }

    /**
     * Only numerals in the numbers primary category are parsed as a long and grouped, so "1234567"
     * shows as "1,234,567"; every other category shows the numeral as stored.
     */
    private String formNumberHint(NumberTarget numberTarget) {
        if (CategoryDBHelper.getSecondaryCategoryById(numberTarget.getCategoryId()).getPrimaryCategoryId()
                != CategoryDBHelper.getNumbersPrimaryCategoryId()) {
            return numberTarget.getNumeral();
        }

        return String.format(Locale.ENGLISH, "%,d", Long.parseLong(numberTarget.getNumeral()));
    }

    // --- Input ---

    public void onDigitButtonClick(View view) {
        if (mInputController == null) {
            return;
        }
        mInputController.onDigitClick(mNumpadDigitButtons.indexOf(view));
    }

    public void onDecimalButtonClick() {
        if (mInputController == null) {
            return;
        }
        mInputController.onDecimalClick();
    }

    public void onStrokeButtonClick() {
        if (mInputController == null) {
            return;
        }
        mInputController.onStrokeClick();
    }

    public void onOrdinarsButtonsClick(View view) {
        if (mInputController == null) {
            return;
        }
        mInputController.onOrdinarClick(mOrdinarsButtons.indexOf(view));
    }

    public void onBackspaceClick() {
        if (mInputController == null) {
            return;
        }
        mInputController.onBackspaceClick();
    }

    public void onCleanClick() {
        if (mInputController == null) {
            return;
        }
        mInputController.onCleanClick();
    }

    /**
     * Besides guarding against a missing controller, this keeps checkAnswer free to dereference
     * mInputController.
     */
    public void onCheckButton() {
        if (mInputController == null) {
            return;
        }
        checkAnswer();
    }

    // --- Utils ---

    private void checkAnswer() {
        Log.d(TAG, "checkAnswer: " + mInputController.getNumberString());

        boolean result = mPresenter.check(mInputController.getNumberString());

        // Input is blocked for the feedback period; each delayed runnable below calls
        // postEnableTouches to lift the block.
        EventBus.getDefault().post(new MessageEnableTouches(false));

        if (result) {
            playCorrectSound();
            // After 1500 ms touches return and, with auto-advance on, the next trial starts; an
            // ArrayIndexOutOfBoundsException from that step opens the results dialog instead.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        postEnableTouches();
                        if (PrefUtils.getAutoAdvance(getContext())) {
                            mPresenter.goToNextTrial();
                        }
                    } catch (ArrayIndexOutOfBoundsException e) {
                        getPlayActivity().showResultsDialog(true);
                    }
                }
            }, 1500);
            // check has already marked the trial completed, so this dims and hides the keys at
            // once while the delayed advance is pending.
            toggleUICompletion();
        } else {
            playIncorrectSound();
            mInputController.highlighteWrongAnswer();

            // Arms onTTSEnded so that the hint button pulses once the spoken answer below
            // finishes.
            mHintPulseActual = true;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    postEnableTouches();
                    String playMode = PrefUtils.getPlayMode(getContext());
                    // With no speech to wait for in Read mode, the pulse starts directly and the
                    // flag is cleared so a later TTS end does not pulse again.
                    if (playMode.equals("Read")) {
                        if (mPresenter.needPulseHint()) {
                            mAnimationHelper.startPulseAnimation(binding.playHintButton);
                            mHintPulseActual = false;
                        }
                        return;
                    }

                    speakText(mPresenter.getCurrentTrial().getTarget().getWord().replace("|", ","));
                }

            }, 1000);
        }
    }

    // --- Override ---
    @Override
    public String getMode() {
        return PrefUtils.getTypePlayMode(getContext());
    }

    @Override
    public boolean isListenMode() {
        // True for every type play mode except "Read", so "Both" also counts as listen mode.
        return !PrefUtils.getTypePlayMode(getContext()).equals("Read");
    }

    @Override
    public void onNewTrialMessage(MessageNewTrial message) {
        // Everything below reads the presenter's current trial, so it must describe the trial this
        // message announces.
        super.onNewTrialMessage(message);
        Log.d(TAG, "onNewTrialMessage: target = " + mPresenter.getCurrentTrial().getTarget().getNumeral());
        if (mAnimationHelper != null) {
            // Stops any hint pulse left running from the previous trial.
            mAnimationHelper.stopPulseAnimation(binding.playHintButton);
        }
        // Must precede animateNumpads, which checks the ordinal row's visibility to decide whether
        // to fade it.
        bindOrdinarsNumpad();
        bindDecimalButton();
        animateNumpads();
        // Reapplies completion state both ways: a revisited completed trial stays dimmed and a
        // fresh one gets its keys back.
        toggleUICompletion();
        updateHintText();

        // Hint visibility mirrors the presenter's stored flag, so a revisited trial whose hint was
        // shown opens with the text visible.
        if (!mPresenter.getHintShowed()) {
            binding.textHint.setVisibility(View.INVISIBLE);
            binding.playHintButton.setVisibility(View.VISIBLE);
        } else {
            binding.textHint.setVisibility(View.VISIBLE);
            binding.playHintButton.setVisibility(View.INVISIBLE);
        }

        // A new controller is built for each trial, and initTextState puts back the text and wrong
        // flag saved by onPause or check.
        mInputController = InputControllerFactory.getInputController(binding.outputText, mPresenter);
        mInputController.initTextState(mPresenter.getAnswerState(), mPresenter.getAnswerWrong());
    }

    @Override
    public void onTTSEnded(MessageTTSEnded message) {
        // Pulses only for an open trial, when the presenter asks for it and the speech came from a
        // wrong answer. The flag is cleared after every TTS end, so unrelated speech never pulses.
        if (!mPresenter.getCompleted() && mPresenter.needPulseHint() && mHintPulseActual) {
            // Posting to the button's queue starts the animation on the UI thread.
            binding.playHintButton.post(new Runnable() {
                @Override
                public void run() {
                    mAnimationHelper.startPulseAnimation(binding.playHintButton);
                }
            });
        }
        mHintPulseActual = false;

        super.onTTSEnded(message);
    }
}
