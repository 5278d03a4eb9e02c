/*
 * Zips the recordings for PlayActivity off the main thread and then hands control back to it.
 * startZipTask schedules a check one second later that shows the loading overlay only if zipping
 * has not finished. It then runs a LoadingTask: the background step calls
 * PlayActivity.zipRecordings, and the completion step hides the overlay, marks the recordings
 * ready and calls PlayActivity.onZipComplete. The isRecordingsReady flag is shared between the
 * delayed check and the task.
 */
package com.zennedex.numbertherapy.ui.play;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.zennedex.numbertherapy.R;
import com.zennedex.numbertherapy.ui.base.BasePresenter;

public class PlayActivityPresenter extends BasePresenter {

    protected PlayActivity mPlayActivity;
    protected View mProgressOverlay;
    protected Handler mHandler = new Handler();

    private boolean isRecordingsReady;

    private class LoadingTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected void onPreExecute() {
            isRecordingsReady = false;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            zipRecordings();
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            mProgressOverlay.setVisibility(View.INVISIBLE);
            isRecordingsReady = true;
            onZipComplete();
        }
    }

    public PlayActivityPresenter(PlayActivity playActivity) {
        mPlayActivity = playActivity;
        mProgressOverlay = mPlayActivity.findViewById(R.id.loading_screen);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void startZipTask() {
        // show the loading screen only if zipping takes longer than a second
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isRecordingsReady)
                    mProgressOverlay.setVisibility(View.VISIBLE);
            }
        }, 1000);
        new LoadingTask().execute();

    }

    protected void zipRecordings() {
        mPlayActivity.zipRecordings();
    }

    protected void onZipComplete() {
        mPlayActivity.onZipComplete();
    }

    @Override
    public void onDestroy() {
        // Drops the pending overlay check, so it cannot run after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

}
