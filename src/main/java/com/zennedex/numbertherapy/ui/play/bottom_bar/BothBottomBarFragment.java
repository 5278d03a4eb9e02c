/*
 * Bottom bar for the mode that both shows and speaks the task: previous and next buttons plus a
 * task text view that replays the speech when tapped. Each new trial sets the text with its '|'
 * separators removed and fades it in.
 */
package com.zennedex.numbertherapy.ui.play.bottom_bar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;

import com.zennedex.numbertherapy.databinding.BothBottomBarBinding;
import com.zennedex.numbertherapy.model.database.dao.NumberTarget;
import com.zennedex.numbertherapy.ui.play.Gameplay;

public class BothBottomBarFragment extends BaseBottomBarFragment {

    private BothBottomBarBinding binding;

    public static BothBottomBarFragment newInstance() {
        BothBottomBarFragment fragment = new BothBottomBarFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected View inflateLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = BothBottomBarBinding.inflate(inflater, container, false);
        bindLayout();
        return binding.getRoot();
    }

    protected void bindLayout() {
        // Tapping the task text goes through the shared onRepeat, so it speaks only when no speech
        // is marked as playing.
        binding.prevTrialButton.setOnClickListener(view -> onPrevTrialClick());
        binding.nextTrialButton.setOnClickListener(view -> onNextTrialClick());
        binding.tvTrialTask.setOnClickListener(view -> onTrialTaskClick());
    }

    // Bottom Bar Listeners
    public void onPrevTrialClick() {
        onPrev();
    }

    public void onNextTrialClick() {
        onNext();
    }

    public void onTrialTaskClick() {
        onRepeat();
    }

    public void setTaskText(NumberTarget target) {
        // The base call stores the comma form for speech before the display form is shown.
        super.setTaskText(target);
        binding.tvTrialTask.setText(formTaskText(target));
        animateTextTask();
    }

    private void animateTextTask() {
        // Drops any fade still running from the previous trial, then attaches a new one that goes
        // from transparent to opaque over FADE_ANIMATION_DURATION and slows toward the end.
        binding.tvTrialTask.clearAnimation();
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setDuration(Gameplay.FADE_ANIMATION_DURATION);

        binding.tvTrialTask.setAnimation(anim);
    }

    @Override
    protected void hidePrevButton() {
        // INVISIBLE rather than GONE keeps the button's space, so the other bar items do not
        // shift.
        binding.prevTrialButton.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void showPrevButton() {
        binding.prevTrialButton.setVisibility(View.VISIBLE);
    }

}
