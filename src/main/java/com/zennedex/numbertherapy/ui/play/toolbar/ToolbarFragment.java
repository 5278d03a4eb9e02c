/*
 * Play-screen toolbar that shows the running counts of right and wrong answers, read from the
 * gameplay presenter inherited from the base fragment. The counts are redrawn at two points: when
 * a new trial's data is preset, and when a MessageScored event arrives through the EventBus
 * subscriber.
 */
package com.zennedex.numbertherapy.ui.play.toolbar;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennedex.numbertherapy.R;
import com.zennedex.numbertherapy.databinding.PlayToolbarBinding;
import com.zennedex.numbertherapy.ui.play._message.MessageNewTrial;
import com.zennedex.numbertherapy.ui.play._message.MessageScored;

import org.greenrobot.eventbus.Subscribe;

public class ToolbarFragment extends BaseToolbarFragment {

    protected static final String ARG_LAYOUT_ID = "bottom_layout_id";
    private static final String TAG = "ToolbarFragment";

    private PlayToolbarBinding binding;


    public ToolbarFragment() {
    }

    public static ToolbarFragment newInstance() {
        ToolbarFragment fragment = new ToolbarFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_LAYOUT_ID, R.layout.play_toolbar);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container) {
        binding = PlayToolbarBinding.inflate(inflater, container, false);
        // From API level 35 the root is set to fit system windows, so the toolbar is padded clear
        // of the system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM)
            binding.getRoot().setFitsSystemWindows(true);
        return binding.getRoot();
    }

    /**
     * Reads both counts from mGameplayPresenter at call time, so binding must already be inflated
     * when this runs.
     */
    private void setScores(){
        binding.tvCorrectScore.setText(String.valueOf(mGameplayPresenter.getRightScore()));
        binding.tvIncorrectScore.setText(String.valueOf(mGameplayPresenter.getWrongScore()));
    }

    @Override
    protected void presetTrialsData(MessageNewTrial message) {
        super.presetTrialsData(message);
        setScores();
    }

    /**
     * EventBus calls this for each posted MessageScored, refreshing both counts.
     */
    @Subscribe
    public void onScoreMessage(MessageScored message){
        setScores();
    }


}
