/*
 * Bottom bar for the Speak activity: previous and next buttons plus five cue buttons whose taps go
 * to the speak play fragment obtained from PlayActivity. Each cue button's alpha shows whether the
 * current trial has used that cue. The alphas are reloaded from the trial's flags on every new
 * trial and set to full on a tap. The bar also answers a show-overlay event by posting the cue
 * row's view.
 */
package com.zennedex.numbertherapy.ui.play.bottom_bar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.zennedex.numbertherapy.databinding.SpeakBottomBarBinding;
import com.zennedex.numbertherapy.model.database.dao.SpeakTrialInfo;
import com.zennedex.numbertherapy.ui.play.PlayActivity;
import com.zennedex.numbertherapy.ui.play.SpeakPlayListener;
import com.zennedex.numbertherapy.ui.play._message.MessageBottomBarPosition;
import com.zennedex.numbertherapy.ui.play._message.MessageNewTrial;
import com.zennedex.numbertherapy.ui.play._message.MessageShowOverlay;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SpeakBottomBarFragment extends BaseBottomBarFragment {

    /**
     * Full opacity marks a cue the trial has used, and 0.4 fades the unused ones.
     */
    private static final float ALPHA_NONE = 1f;

    private static final float ALPHA_FADED = 0.4f;

    private SpeakPlayListener mPlayListener;

    private SpeakBottomBarBinding binding;

    public static SpeakBottomBarFragment newInstance() {
        SpeakBottomBarFragment fragment = new SpeakBottomBarFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected View inflateLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = SpeakBottomBarBinding.inflate(inflater, container, false);
        bindLayout();
        return binding.getRoot();
    }

    protected void bindLayout() {
        // Captured once when the layout is inflated, so PlayActivity must already return its speak
        // fragment at that point; later taps and new trials use this reference.
        mPlayListener = getPlayListener();

        binding.prevTrialButton.setOnClickListener(view -> onPrevTrialClick());
        binding.nextTrialButton.setOnClickListener(view -> onNextTrialClick());

        // Cue buttons
        binding.cueTrace.setOnClickListener(view -> onCueTrace());
        binding.cueVisual.setOnClickListener(view -> onCueVisual());
        binding.cueSpellout.setOnClickListener(view -> onCueSpellout());
        binding.cueInitialSound.setOnClickListener(view -> onCueFirstSound());
        binding.cueFullSpoke.setOnClickListener(view -> onCueFullSpoke());
    }

    private void bindCuesState() {
        // Each flag maps to one button, with true giving alpha 1 and false giving 0.4. For
        // example, a trial that has used only the trace cue shows trace opaque and the other four
        // faded.
        SpeakTrialInfo trialCues = mPlayListener.getCurrentTrial();
        binding.cueFullSpoke.setAlpha(trialCues.getCueFullSpoke() ? ALPHA_NONE : ALPHA_FADED);
        binding.cueInitialSound.setAlpha(trialCues.getCueFirstSound() ? ALPHA_NONE : ALPHA_FADED);
        binding.cueSpellout.setAlpha(trialCues.getCueSpellout() ? ALPHA_NONE : ALPHA_FADED);
        binding.cueTrace.setAlpha(trialCues.getCueTrace() ? ALPHA_NONE : ALPHA_FADED);
        binding.cueVisual.setAlpha(trialCues.getCueVisual() ? ALPHA_NONE : ALPHA_FADED);
    }

    private SpeakPlayListener getPlayListener() {
        return ((PlayActivity) getActivity()).getSpeakPlayFragment();
    }

    // Bottom Bar Listeners
    public void onPrevTrialClick() {
        onPrev();
    }

    public void onNextTrialClick() {
        onNext();
    }

    public void onCueTrace() {
        // The listener handles the cue first. The button is then made opaque without rereading the
        // trial, and it stays opaque until the next trial reloads the states.
        mPlayListener.onCueTrace();
        binding.cueTrace.setAlpha(ALPHA_NONE);
    }

    public void onCueVisual() {
        mPlayListener.onCueVisual();
        binding.cueVisual.setAlpha(ALPHA_NONE);
    }

    public void onCueSpellout() {
        mPlayListener.onCueSpellout();
        binding.cueSpellout.setAlpha(ALPHA_NONE);
    }

    public void onCueFirstSound() {
        mPlayListener.onCueFirstSound();
        binding.cueInitialSound.setAlpha(ALPHA_NONE);
    }

    public void onCueFullSpoke() {
        mPlayListener.onCueFullSpoke();
        binding.cueFullSpoke.setAlpha(ALPHA_NONE);
    }

    @Override
    protected void hidePrevButton() {
        binding.prevTrialButton.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void showPrevButton() {
        binding.prevTrialButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNewTrialMessage(MessageNewTrial trialMessage) {
        // The base handling first updates the task text, the flags and the previous button; the
        // cue alphas are then reloaded for the new trial.
        super.onNewTrialMessage(trialMessage);

        bindCuesState();
    }

    @Subscribe
    public void onShowOverlayMessage(MessageShowOverlay message) {
        // Posts cueLayout so that a subscriber can position its views against the cue row.
        EventBus.getDefault().post(new MessageBottomBarPosition(binding.cueLayout));
    }

}
