/*
 * Shows a Speak trial and its cues. The user reports whether their spoken answer was right, and
 * SpeakPlayPresenter records that answer and each cue used. On each MessageNewTrial the fragment
 * rebuilds the cue views and the target text. Sound cues are spoken through the base fragment's
 * text to speech or played from asset clips. The fragment answers MessageShowOverlay with the
 * on-screen position of the target text.
 */
package com.zennedex.numbertherapy.ui.play.play_field;

import android.content.res.AssetFileDescriptor;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennedex.numbertherapy.R;
import com.zennedex.numbertherapy.databinding.SpeakPlayFragmentBinding;
import com.zennedex.numbertherapy.model.database.CategoryDBHelper;
import com.zennedex.numbertherapy.model.database.dao.SecondaryCategory;
import com.zennedex.numbertherapy.model.database.dao.SpeakTrialInfo;
import com.zennedex.numbertherapy.ui.play.SpeakPlayListener;
import com.zennedex.numbertherapy.ui.play._message.MessageEnableTouches;
import com.zennedex.numbertherapy.ui.play._message.MessageNewTrial;
import com.zennedex.numbertherapy.ui.play._message.MessageShowOverlay;
import com.zennedex.numbertherapy.ui.play._message.MessageTargetPosition;
import com.zennedex.numbertherapy.ui.play.play_field.speak_visual_cues.VisualCueFactory;
import com.zennedex.numbertherapy.utils.Log;
import com.zennedex.numbertherapy.utils.PrefUtils;
import com.zennedex.numbertherapy.utils.first_sounds.FirstSoundInfo;
import com.zennedex.numbertherapy.utils.first_sounds.FirstSounds;

import java.io.IOException;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SpeakPlayFragment extends BasePlayFragment<SpeakPlayPresenter> implements SpeakPlayListener {

    private static final String TAG = "SpeakPlayFragment";

    private SpeakPlayFragmentBinding binding;

    public static SpeakPlayFragment newInstance() {
        SpeakPlayFragment fragment = new SpeakPlayFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container) {
        binding = SpeakPlayFragmentBinding.inflate(inflater, container, false);
        // From Android 15 apps draw edge to edge by default. Fitting system windows keeps the
        // layout clear of the system bars there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            binding.getRoot().setFitsSystemWindows(true);
        }
        bindLayout();
        return binding.getRoot();
    }

    @Override
    protected SpeakPlayPresenter createPresenter() {
        return new SpeakPlayPresenter(getContext());
    }

    @Override
    public void checkAnswer(final boolean isCorrect) {
        Log.d(TAG, "checkAnswer() called with: answer = [" + isCorrect + "]");
        // The presenter records the self-reported result before any sound or navigation, so the
        // stored trial is updated even if the screen moves on.
        mPresenter.check(isCorrect ? SpeakPlayPresenter.CORRECT : SpeakPlayPresenter.INCORRECT);
        EventBus.getDefault().post(new MessageEnableTouches(false));
        if (isCorrect) {
            playCorrectSound();
            // After a correct answer, touches come back after one second and the next trial
            // follows if auto advance is on. On the last trial goToNextTrial throws, and the catch
            // turns that into the results dialog.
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
            }, 1000);
        } else {
            // A wrong answer re-enables touches at once, so the user can try again or use a cue.
            postEnableTouches();
            playIncorrectSound();
        }
        mIsTTSSpeaks = false;
    }

    @Override
    public void onCueTrace() {
        Log.d(TAG, "onCueTrace() called");
        mPresenter.onCueTrace();
        speakTraceCue();
    }

    @Override
    public void onCueVisual() {
        Log.d(TAG, "onCueVisual() called");
        mPresenter.onCueVisual();
        // Clears any earlier cue views so repeated taps do not stack copies before the cues are
        // animated in.
        binding.visualCueLayout.removeAllViews();
        VisualCueFactory.formVisualCue(binding.visualCueLayout, getCurrentTrial().getTarget());
        binding.visualCueLayout.animateCues();
    }

    @Override
    public void onCueSpellout() {
        Log.d(TAG, "onCueSpellout() called");
        mPresenter.onCueSpellout();
        binding.textHint.setVisibility(View.VISIBLE);
        mAnimationHelper.startFadeUpAnimation(binding.textHint);
    }

    @Override
    public void onCueFirstSound() {
        Log.d(TAG, "onCueFirstSound() called");
        mPresenter.onCueFirstSound();
        speakFirstSound();
    }

    @Override
    public void onCueFullSpoke() {
        Log.d(TAG, "onCueFullSpoke() called");
        mPresenter.onCueFullSpoke();
        speakFullSpokeCue(); //speak the word that should be spoken by user
    }

    @Override
    public void sendOverlayInfo() {
    }

    @Override
    protected void toggleUI() {
    }

    @Override
    public SpeakTrialInfo getCurrentTrial() {
        return (SpeakTrialInfo) mPresenter.getCurrentTrial();
    }

    @Override
    protected void bindLayout() {

    }

    private void speakTraceCue() {
        speakText(getString(R.string.cue_trace));
    }


    private void speakFullSpokeCue() {
        // "|" in the stored word is spoken as a comma, while bindCues drops it from the shown
        // spelling.
        speakText(mPresenter.getCurrentTrial().getTarget().getWord().replace("|", ","));
    }

    private void speakFirstSound() {
        FirstSoundInfo firstSoundInfo = FirstSounds.getFirstSound(mPresenter.getCurrentTrial().getTarget().getWord());
        Log.d(TAG, "speakFirstSound: " + firstSoundInfo);
        // The clip named for the word's first sound is played. getStopDelay is passed on so
        // playback is cut to that sound.
        playAssetSound(firstSoundInfo.getFileName() + ".wav", firstSoundInfo.getStopDelay());
    }

    private void setTargetText() {
        String numeral = mPresenter.getCurrentTrial().getTarget().getNumeral();
        String text = numeral;
        SecondaryCategory secondaryCategory = CategoryDBHelper.getSecondaryCategoryById(getCurrentTrial().getTarget().getCategoryId());
        // Only numbers-category numerals are grouped, for example "1234567" shows as "1,234,567".
        // Locale.ENGLISH fixes the comma separator whatever the device locale. Such numerals must
        // parse as a long.
        if (secondaryCategory.getPrimaryCategoryId().equals(CategoryDBHelper.getNumbersPrimaryCategoryId())) {
            text = String.format(Locale.ENGLISH, "%,d", Long.parseLong(numeral));
        }
        binding.targetText.setText(text);
        mAnimationHelper.startFadeUpAnimation(binding.targetText);
    }


    private void bindCues() {
        // Removes the previous trial's hint animation and visual cues before binding the new
        // trial.
        binding.textHint.clearAnimation();
        binding.visualCueLayout.removeAllViews();
        binding.textHint.setText(mPresenter.getCurrentTrial().getTarget().getWord().replace("|", ""));
        // A revisited trial shows the cues it already used. The spelling is visible, and the
        // visual cues appear at once through showCues rather than animateCues.
        binding.textHint.setVisibility(getCurrentTrial().getCueSpellout() ? View.VISIBLE : View.INVISIBLE);
        if (getCurrentTrial().getCueVisual()) {
            VisualCueFactory.formVisualCue(binding.visualCueLayout, getCurrentTrial().getTarget());
            binding.visualCueLayout.showCues();
        }
    }


    @Override
    public void onNewTrialMessage(MessageNewTrial messageNewTrial) {
        Log.d(TAG, "onNewTrialMessage: ");
        // The base fragment handles the message first; the cues and target text for the new trial
        // are bound after it.
        super.onNewTrialMessage(messageNewTrial);
        bindCues();
        setTargetText();
    }

    @Subscribe
    public void onShowOverlay(MessageShowOverlay messageShowOverlay) {
        Rect targetRect = new Rect();
        // Sends the on-screen rectangle of the target text so the overlay can place itself over
        // it.
        binding.targetText.getGlobalVisibleRect(targetRect);
        EventBus.getDefault().post(new MessageTargetPosition(targetRect));
    }

    protected void playAssetSound(String fileName, long stopDelay) {
        // A new player is made on each call and released in the completion listener, or after
        // stopDelay ms when only the first sound of the clip is wanted. If preparing fails with an
        // IOException, this player is never released.
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            AssetFileDescriptor assetFileDescriptor = getContext().getAssets().openFd("sounds/" + fileName);
            mediaPlayer.reset();
            mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            assetFileDescriptor.close();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    Log.d(TAG, "onPrepared: duration = " + mp.getDuration());
                    mp.start();
                    // With a positive stopDelay the player is released after that many
                    // milliseconds, cutting the clip short. Otherwise it plays until the
                    // completion listener releases it.
                    if (stopDelay > 0) mHandler.postDelayed(mp::release, stopDelay);
                    Log.d(TAG, "MediaPlayer: start");
                }
            });
            mediaPlayer.prepare();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    Log.d(TAG, "mediaPlayer: complete");
                    mp.reset();
                    mp.release();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            // Rethrows with the asset path and playing state attached to help trace the failure.
            throw new IllegalStateException("MediaPlayer playing = " + mediaPlayer.isPlaying() + "\n path = " + "assets/" + fileName, e);
        }
    }
}
