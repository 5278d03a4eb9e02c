/*
 * Bottom bar for the read-only mode: previous and next buttons plus a task text view. Unlike the
 * listen and both bars, nothing here calls onRepeat, so this bar never starts speech itself. It
 * only shows each trial's task with a fade-in.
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

import com.zennedex.numbertherapy.databinding.ReadBottomBarBinding;
import com.zennedex.numbertherapy.model.database.dao.NumberTarget;
import com.zennedex.numbertherapy.ui.play.Gameplay;

public class ReadBottomBarFragment extends BaseBottomBarFragment {

    private ReadBottomBarBinding binding;

    public static ReadBottomBarFragment newInstance() {
        ReadBottomBarFragment fragment = new ReadBottomBarFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected View inflateLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = ReadBottomBarBinding.inflate(inflater, container, false);
        bindLayout();
        return binding.getRoot();
    }

    protected void bindLayout() {
        binding.prevTrialButton.setOnClickListener(view -> onPrevTrialClick());
        // No listener is set on tvTrialTask, so tapping the text does nothing.
        binding.nextTrialButton.setOnClickListener(view -> onNextTrialClick());
    }

    // Bottom Bar Listeners
    public void onPrevTrialClick() {
        onPrev();
    }

    public void onNextTrialClick() {
        onNext();

    }

    public void setTaskText(NumberTarget target) {
        // The super call stores the comma form in mTaskText, and the view gets the form with each
        // '|' removed, so 'a|b' shows as 'ab'.
        super.setTaskText(target);
        binding.tvTrialTask.setText(formTaskText(target));
        animateTextTask();
    }

    private void animateTextTask() {
        // Clearing first replaces a fade still running from the last trial; the new fade goes from
        // alpha 0 to 1 over FADE_ANIMATION_DURATION.
        binding.tvTrialTask.clearAnimation();
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setDuration(Gameplay.FADE_ANIMATION_DURATION);

        binding.tvTrialTask.setAnimation(anim);
    }

    @Override
    protected void hidePrevButton() {
        binding.prevTrialButton.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void showPrevButton() {
        binding.prevTrialButton.setVisibility(View.VISIBLE);
    }

}
