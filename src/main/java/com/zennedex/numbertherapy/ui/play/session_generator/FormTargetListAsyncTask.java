/*
 * Runs the same clear, form-targets, form-trials and save sequence as generateSessionTrials, but
 * in doInBackground on a worker thread. onPostExecute then hands the trial count to the play
 * presenter on the UI thread and disposes the generator. The protected generator steps are
 * reachable because this task shares the generator's package.
 */
package com.zennedex.numbertherapy.ui.play.session_generator;

import android.os.AsyncTask;

import com.zennedex.numbertherapy.model.database.SessionDBHelper;
import com.zennedex.numbertherapy.ui.play.play_field.BasePlayPresenter;
import com.zennedex.numbertherapy.utils.Log;

public class FormTargetListAsyncTask extends AsyncTask {
    private static final String TAG = "FormTargetListAsyncTask";
    private BasePlayPresenter mPlayPresenter;
    private BaseSessionGenerator mSessionGenerator;
    private long timestamp;

    public FormTargetListAsyncTask(BasePlayPresenter presenter) {
        timestamp = System.currentTimeMillis();
        Log.d(TAG, "FormTargetListAsyncTask: begin timestamp = " + timestamp);
        mPlayPresenter = presenter;
        // The generator type is fixed here from the activity-type preference, so a later change to
        // that preference does not affect this task.
        mSessionGenerator = SessionGeneratorFactory.getSessionGenerator(presenter.getContext());
    }

    @Override
    protected Object doInBackground(Object[] params) {
        Log.d(TAG, "doInBackground: " + (System.currentTimeMillis() - timestamp));
        SessionDBHelper.clearPreviousSessionTrials();
        Log.d(TAG, "doInBackground: clear session: " + (System.currentTimeMillis() - timestamp));
        mSessionGenerator.formTargetsList();
        Log.d(TAG, "doInBackground: formTargetsList: " + (System.currentTimeMillis() - timestamp));
        mSessionGenerator.formTrialsList();
        Log.d(TAG, "doInBackground: formTrialsList: " + (System.currentTimeMillis() - timestamp));
        mSessionGenerator.saveTrials();
        Log.d(TAG, "doInBackground: saveTrials: " + (System.currentTimeMillis() - timestamp));
        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        Log.d(TAG, "onPostExecute: " + (System.currentTimeMillis() - timestamp));
        super.onPostExecute(o);
        // The count is read before dispose, since dispose may clear the generator's result list.
        mPlayPresenter.afterSessionGenerated(mSessionGenerator.getResultsListCount());
        mSessionGenerator.dispose();
    }
}
