/*
 * Bottom bar for the listen-only mode: previous, next and a repeat button that replays the task
 * through speech. It does not override setTaskText, so the task is stored for speaking but never
 * shown as text.
 */
package com.zennedex.numbertherapy.ui.play.bottom_bar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.zennedex.numbertherapy.databinding.ListenBottomBarBinding;

public class ListenBottomBarFragment extends BaseBottomBarFragment {

    private ListenBottomBarBinding binding;

    public static ListenBottomBarFragment newInstance() {
        ListenBottomBarFragment fragment = new ListenBottomBarFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected View inflateLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = ListenBottomBarBinding.inflate(inflater, container, false);
        bindLayout();
        return binding.getRoot();
    }

    protected void bindLayout() {
        binding.prevTrialButton.setOnClickListener(view -> onPrevTrialClick());
        binding.nextTrialButton.setOnClickListener(view -> onNextTrialClick());
        // The repeat button uses the shared onRepeat, which always notifies the presenter but
        // speaks only when no speech is marked as playing.
        binding.repeatButton.setOnClickListener(view -> onRepeatClick());
    }

    // Bottom Bar Listeners
    public void onPrevTrialClick() {
        onPrev();
    }

    public void onNextTrialClick() {
        onNext();
    }

    public void onRepeatClick() {
        onRepeat();
    }

    @Override
    protected void hidePrevButton() {
        // INVISIBLE keeps the button's layout space, so next and repeat stay in place on the first
        // trial.
        binding.prevTrialButton.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void showPrevButton() {
        binding.prevTrialButton.setVisibility(View.VISIBLE);
    }

}
