/*
 * Runs the understand exercise screen: a grid of numeral cells is rebuilt for each new trial, a
 * tapped cell's text is checked by the presenter, and the result is shown to the player.
 * checkAnswer drives a timed sequence of highlights, sounds, touch locking, and either
 * auto-advance or a spoken or pulsing hint, all scheduled on mHandler. The hint button's icon and
 * click behaviour follow the stored understand play mode (Listen, Read or Both), and isListenMode
 * treats every mode except Read as listening. The mHintPulseActual flag links a wrong answer to a
 * hint pulse that onTTSEnded starts once speech stops.
 */
package com.zennedex.numbertherapy.ui.play.play_field;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.zennedex.numbertherapy.R;
import com.zennedex.numbertherapy._messages.tts.MessageTTSEnded;
import com.zennedex.numbertherapy.databinding.UnderstandPlayFragmentBinding;
import com.zennedex.numbertherapy.model.database.CategoryDBHelper;
import com.zennedex.numbertherapy.model.database.dao.NumberTarget;
import com.zennedex.numbertherapy.model.database.dao.SecondaryCategory;
import com.zennedex.numbertherapy.model.trials.UnderstandTrial;
import com.zennedex.numbertherapy.ui.play._message.MessageEnableTouches;
import com.zennedex.numbertherapy.ui.play._message.MessageNewTrial;
import com.zennedex.numbertherapy.utils.Log;
import com.zennedex.numbertherapy.utils.PrefUtils;
import com.zennedex.numbertherapy.utils.tts.TextToSpeechPresenter;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UnderstandPlayFragment extends BasePlayFragment<UnderstandPlayPresenter> {

    private static final String TAG = "UnderstandPlayFragment";
    /**
     * Cell count bound to the grid, taken from the saved preference, or from the presenter when
     * that preference is 0.
     */
    private int mFieldSize;

    //Listeners
    private View.OnClickListener onItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each clicked cell must carry its UnderstandNumberHolder as its tag; any other tag
            // makes this cast throw.
            UnderstandNumberHolder holder = (UnderstandNumberHolder) v.getTag();
            Log.d(TAG, "onClick: " + holder.mNumber.getText());
            checkAnswer(holder);
        }
    };

    private UnderstandPlayFragmentBinding binding;

    public static UnderstandPlayFragment newInstance(){
		UnderstandPlayFragment fragment = new UnderstandPlayFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * From API 35 the root and hint layout fit system windows. bindLayout then sets up the hint
	 * button, so binding must be assigned before it runs.
	 */
	@Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container){
        binding = UnderstandPlayFragmentBinding.inflate(inflater,container,false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            binding.getRoot().setFitsSystemWindows(true);
            binding.hintLayout.setFitsSystemWindows(true);
        }
        bindView();
        bindLayout();
        return binding.getRoot();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding is used right after this call, so the view must already have been inflated
        // through inflateView by then.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // From API 35 the grid is sized and side-padded from the system bar and cutout insets
            // whenever they are applied; older versions get zero insets once.
            ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (v, insets) -> {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
                binding.grid.setGridDimensions(systemBars);
                binding.gridContainer.setPadding(systemBars.left, 0, systemBars.right, 0);
                return insets;
            });
        } else {
            binding.grid.setGridDimensions(Insets.NONE);
        }
        setGridSize();
        binding.grid.setOnItemClickListener(onItemClickListener);
        return view;
    }

    @Override
    protected UnderstandPlayPresenter createPresenter(){
		return new UnderstandPlayPresenter(getContext());
	}

    // Binding Views
    private void bindView(){
    }

    @Override
    protected void bindLayout(){
        bindHintLayout();
    }

    //Sounds


    @Override
    protected void playCorrectSound(){
        // Waits 1000 ms, the same span the cell waits before turning green. It then stops any
        // speech and plays the correct sound once at full volume and normal rate.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                TextToSpeechPresenter.getInstance(getContext().getApplicationContext()).onStopTTS();
                mSoundPool.play(mSoundCorrect, 1, 1, 1, 0, 1);
            }
        }, 1000);
    }

    @Override
    protected void playIncorrectSound() {
        // In Read mode the grid is unlocked when the incorrect sound starts; other modes leave the
        // grid locked at this point.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSoundPool.play(mSoundIncorrect, 1, 1, 1, 0, 1);
                if (PrefUtils.getUnderstandPlayMode(getContext()).equals("Read")){
                    binding.grid.setTouchesDisabled(false);
                }
            }
        }, 1000);
    }

    //Check answer logic
    private void checkAnswer(final UnderstandNumberHolder item){
        // Locks the grid and passes the cell's displayed text to the presenter. That text includes
        // any grouping commas or line break added by UnderstandNumberHolder.setText, so check
        // receives that form.
        item.setSelectedHighlight();
        binding.grid.setTouchesDisabled(true);
        boolean correct =  mPresenter.check(item.mNumber.getText().toString());
		EventBus.getDefault().post(new MessageEnableTouches(false));

        // Correct path: the cell turns green and the sound plays at 1000 ms. At 2500 ms touches
        // are re-enabled and, with auto-advance on, the next trial is requested. An
        // ArrayIndexOutOfBoundsException from that request is treated as the end of the trials,
        // and the results dialog is shown instead.
        if (correct){
            item.setRightHighlight();
            playCorrectSound();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        postEnableTouches();
                        if (PrefUtils.getAutoAdvance(getContext())){
                            mPresenter.goToNextTrial();
                        }
                    }catch (ArrayIndexOutOfBoundsException ex){
                        getPlayActivity().showResultsDialog(true);
                    }
                }
            }, 2500);
        }else {
            // Wrong path: the cell turns red at 1000 ms and fades at 2000 ms, when touches are
            // also re-enabled.
            item.setWrongHighlightAndFade();
			playIncorrectSound();
            // Asks for a hint pulse when the next speech ends; onTTSEnded reads this flag and
            // clears it.
            mHintPulseActual = true;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    postEnableTouches();
                    // Modes other than Read speak the target word with each | turned into a comma.
                    // Read mode pulses the hint button right away if the presenter wants it, and
                    // clears the flag itself.
                    if (!PrefUtils.getUnderstandPlayMode(getContext()).equals("Read")){
                        speakText(mPresenter.getCurrentTrial().getTarget().getWord().replace("|", ","));
                    }else {
                        if (mPresenter.needPulseHint()){
                            mAnimationHelper.startPulseAnimation(binding.playHintButton);
                            mHintPulseActual = false;
                        }
                    }
                }
            }, 2000);
		}
    }

    /**
     * Listen mode: tapping the hint swaps the button for the visible text hint.
     */
    protected View.OnClickListener mListenHintClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
			mPresenter.onHintClicked(true);
			binding.playHintButton.setVisibility(View.INVISIBLE);
			binding.textHint.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Read mode: the button stays visible and each tap speaks the target word instead of showing
     * text.
     */
    protected View.OnClickListener mReadHintClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
			mPresenter.onHintClicked(false);
            speakText(mPresenter.getCurrentTrial().getTarget().getWord().replace("|", ","));
        }
    };

    protected View.OnClickListener mBothHintCLickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
			mPresenter.onHintClicked(true);
			binding.playHintButton.setVisibility(View.INVISIBLE);
			binding.textHint.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Tapping the shown text hint hides it and brings the button back, so Listen and Both can
     * toggle between the two.
     */
    protected View.OnClickListener mTextHintClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
			mPresenter.onHintClicked(false);
			binding.textHint.setVisibility(View.INVISIBLE);
			binding.playHintButton.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Each mode sets its own icon and listener. Only Listen and Both attach the text hint
     * listener, and a mode outside the three gets no button listener here. The mode string is also
     * stored as the button's tag.
     */
    protected void bindHintLayout() {
        binding.textHint.setVisibility(View.INVISIBLE);
        binding.playHintButton.setVisibility(View.VISIBLE);
        switch (PrefUtils.getUnderstandPlayMode(getContext())) {
            case "Listen":
                binding.playHintButton.setImageResource(R.drawable.ic_hint_button_text);
                binding.playHintButton.setOnClickListener(mListenHintClickListener);
				binding.textHint.setOnClickListener(mTextHintClickListener);
                break;
            case "Read":
                binding.playHintButton.setImageResource(R.drawable.ic_hint_button_audio);
                binding.playHintButton.setOnClickListener(mReadHintClickListener);
                break;
            case "Both":
                binding.playHintButton.setImageResource(R.drawable.ic_hint_button_fade);
                binding.playHintButton.setOnClickListener(mBothHintCLickListener);
				binding.textHint.setOnClickListener(mTextHintClickListener);
                break;
        }
        binding.playHintButton.setTag(PrefUtils.getUnderstandPlayMode(getContext()));
    }

    private void updateHintText(){
        // The play mode of the current activity, which here is the understand play mode. Any mode
        // other than Both or Listen leaves the hint text unchanged.
        switch (PrefUtils.getPlayMode(getContext())){
            case "Both":
            {
                binding.textHint.setText(formNumberHint(mPresenter.getCurrentTrial().getTarget()));
            } break;
            case "Listen":
                binding.textHint.setText(formTaskText(mPresenter.getCurrentTrial().getTarget()));
                break;
            default:
                //ignore
        }
    }

    /**
     * Numbers-category targets show grouped digits, for example 1234567 as 1,234,567; other
     * categories show the numeral unchanged.
     */
    private String formNumberHint(NumberTarget target){
        SecondaryCategory category = CategoryDBHelper.getSecondaryCategoryById(target.getCategoryId().longValue());
        if (category.getPrimaryCategoryId().longValue() == CategoryDBHelper.getNumbersPrimaryCategoryId()){
            return String.format(Locale.ENGLISH, "%,d", Long.parseLong(target.getNumeral()));
        }else {
            return target.getNumeral();
        }
    }

    //Show answers grid
    protected void setGridSize() {
        // Existing cells are removed first, so each new size starts from an empty grid.
        binding.grid.removeAllViews();
        int pref = PrefUtils.getUnderstandFieldSize(getContext());
        // 0 means the field size is chosen automatically
        if (pref == 0) {
            mFieldSize = getAutoFieldSize();
        }else {
            mFieldSize = pref;
        }
        binding.grid.bindGridSize(mFieldSize);
    }

    private int getAutoFieldSize(){
        return mPresenter.getFieldSize();
    }

    /**
     * The shown text drops each |, while spoken text turns it into a comma: a|b is shown as ab but
     * spoken as a,b.
     */
    protected String formTaskText(NumberTarget target){
        return target.getWord().replace("|", "");
    }

    //Completed UI

    @Override
    protected void toggleUI() {
        Log.d(TAG, "toggleUI: ImageGridLayout");
        if (mPresenter.getCompleted()){
            // Handled by the toggleUIForCompleted
            return;
        }
        // Before completion, the grid is locked exactly while speech is playing.
        binding.grid.setTouchesDisabled(mIsTTSSpeaks);
    }

    protected void toggleUIForCompleted() {
        Log.d(TAG, "toggleUIForCompleted: ImageGridLayout");
        // Disabling all touches when test is completed and showing results dialog
        if (mPresenter.getCompleted()){
            binding.grid.setTouchesDisabled(true);
        }
        // Read mode unlocks the grid for an unfinished session at once; other modes keep the touch
        // state they had.
        if (!isListenMode() && !mPresenter.getCompleted()){
            binding.grid.setTouchesDisabled(false);
        }
    }

	@Override
	public String getMode() {
		return PrefUtils.getUnderstandPlayMode(getContext());
	}

	@Override
	public boolean isListenMode() {
		// True for Listen, Both and any other stored value; only Read counts as non-listening.
		return !PrefUtils.getUnderstandPlayMode(getContext()).equals("Read");
	}

	// Messages
    @Override
    @Subscribe
    public void onNewTrialMessage(MessageNewTrial trial) {
        Log.d(TAG, "onNewTrialMessage ImageGridLayout: target = " + trial.getTrial().getTarget().getNumeral()+ "/" + trial.getTrial().getTarget().getWord());
        super.onNewTrialMessage(trial);
		// Stops any pulse left over from the previous trial.
		if (mAnimationHelper != null){
			mAnimationHelper.stopPulseAnimation(binding.playHintButton);
		}
        // The grid is cleared and resized before the new targets are set and filled, and
        // fadeUpItems receives the listen flag. The touch state and hint text then follow the new
        // trial.
        setGridSize();
        binding.grid.setTargets(((UnderstandTrial)trial.getTrial()).getItems());
        binding.grid.fillGrid();
        binding.grid.fadeUpItems(isListenMode());
        toggleUIForCompleted();
        updateHintText();
        // Hint visibility follows whether the presenter records the hint as already shown.
        if (!mPresenter.getHintShowed()){
			binding.textHint.setVisibility(View.INVISIBLE);
			binding.playHintButton.setVisibility(View.VISIBLE);
        } else {
			binding.textHint.setVisibility(View.VISIBLE);
			binding.playHintButton.setVisibility(View.INVISIBLE);
        }
    }

	@Override
	public void onTTSEnded(MessageTTSEnded message){
		if (!mPresenter.getCompleted()){
			// A pulse starts only when the session is unfinished, the presenter wants one, and a
			// wrong answer has set mHintPulseActual. It is posted to the button's message queue.
			if (mPresenter.needPulseHint()){
				if (mHintPulseActual){
					binding.playHintButton.post(new Runnable() {
						@Override
						public void run() {
							mAnimationHelper.startPulseAnimation(binding.playHintButton);
						}
					});
				}
			}
		}
		// Cleared on every speech end, so a wrong answer's pulse request lasts only until the next
		// speech finishes.
		mHintPulseActual = false;
		super.onTTSEnded(message);
	}

	@Override
	public void sendOverlayInfo() {

	}
}
