/*
 * Extends the base toolbar for speak mode: after recording, the user marks the attempt correct or
 * incorrect, and the answer goes to the speak play listener that PlayActivity provides. A hint
 * button posts overlay messages that highlight the recording area; the hint overlay also appears
 * automatically after the first layout, once per install, as recorded in preferences. On each new
 * trial the answer buttons are hidden if that trial is already completed.
 */
package com.zennedex.numbertherapy.ui.play.toolbar;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.zennedex.numbertherapy.R;
import com.zennedex.numbertherapy.databinding.SpeakPlayToolbarBinding;
import com.zennedex.numbertherapy.ui.play.PlayActivity;
import com.zennedex.numbertherapy.ui.play.SpeakPlayListener;
import com.zennedex.numbertherapy.ui.play._message.MessageNewTrial;
import com.zennedex.numbertherapy.ui.play._message.MessageRecordPosition;
import com.zennedex.numbertherapy.ui.play._message.MessageShowOverlay;
import com.zennedex.numbertherapy.utils.PrefUtils;

import org.greenrobot.eventbus.EventBus;

public class SpeakToolbarFragment extends BaseToolbarFragment {
    private SpeakPlayToolbarBinding binding;
    private SpeakPlayListener mPlayListener;

    public static SpeakToolbarFragment newInstance() {
        SpeakToolbarFragment fragment = new SpeakToolbarFragment();
        Bundle args = new Bundle();
        // The layout id goes into the fragment arguments, while inflateView builds the view
        // through view binding.
        args.putInt(ARG_LAYOUT_ID, R.layout.speak_play_toolbar);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View inflateView(LayoutInflater inflater, @Nullable ViewGroup container) {
        binding = SpeakPlayToolbarBinding.inflate(inflater, container, false);

        // API 35 lays apps out edge to edge, so the root asks to be padded for the system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            binding.getRoot().setFitsSystemWindows(true);
        }

        bindView();
        return binding.getRoot();
    }

    private void bindView() {
        binding.btnCorrect.setOnClickListener(view -> onCorrectClick());
        binding.btnIncorrect.setOnClickListener(view -> onIncorrectClick());
        binding.hintButton.setOnClickListener(view -> onOverlayShowClick());
    }

    @Override
    protected void additionalInit() {
        super.additionalInit();
        // The listener is fetched here because the base onCreateView calls additionalInit last,
        // after the presenter has been set.
        mPlayListener = getPlayListener();
    }

    private SpeakPlayListener getPlayListener() {
        return ((PlayActivity) getActivity()).getSpeakPlayFragment();
    }

    @Override
    protected void showOverlay() {
        super.showOverlay();
        // The preference flag limits the automatic hint to the first time any speak toolbar is
        // laid out.
        if (!PrefUtils.getSpeakOverlayShowed(getContext())) {
            onOverlayShowClick();
            PrefUtils.setSpeakOverlayShowed(getContext(), true);
        }
    }

    //Bottom panel(correct/incorrect) handlers
    public void onCorrectClick() {
        stopPlayRecording();
        // Both buttons are hidden once the attempt is marked correct; marking it incorrect leaves
        // them visible.
        binding.btnCorrect.setVisibility(View.INVISIBLE);
        binding.btnIncorrect.setVisibility(View.INVISIBLE);
        mPlayListener.checkAnswer(true);
    }


    public void onIncorrectClick() {
        stopPlayRecording();
        mPlayListener.checkAnswer(false);
    }


    public void onOverlayShowClick() {
        // The overlay is shown first, and then the record area and correct button are posted as
        // positions; the base class reacts to that position message by making the compare button
        // visible.
        sendMessageShowOverlay();
        sendMessageRecordPosition();
    }

    private void sendMessageShowOverlay() {
        EventBus.getDefault().post(new MessageShowOverlay());
    }

    private void sendMessageRecordPosition() {
        EventBus.getDefault().post(new MessageRecordPosition(binding.recordsLayout, binding.btnCorrect));
    }


    @Override
    public void onHomeClick() {
        // Recording and playback stop before the activity handles the home action.
        stopRecording();
        stopPlayRecording();
        getPlayActivity().onHomeClick();
    }

    @Override
    public void onNewTrialEvent(MessageNewTrial messageNewTrial) {
        super.onNewTrialEvent(messageNewTrial);
        // super resets recording state first, then the answer buttons follow the current trial's
        // completed flag.
        if (mPlayListener.getCurrentTrial().getCompleted()) {
            binding.btnIncorrect.setVisibility(View.INVISIBLE);
            binding.btnCorrect.setVisibility(View.INVISIBLE);
        } else {
            binding.btnIncorrect.setVisibility(View.VISIBLE);
            binding.btnCorrect.setVisibility(View.VISIBLE);
        }
    }
}
