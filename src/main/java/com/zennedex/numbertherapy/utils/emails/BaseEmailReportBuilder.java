/*
 * Builds the plain-text body of the session report email. A subclass supplies the opening summary
 * and the hint wording, and getReport appends one line for each stored error. The constructor
 * reads the current session and a results builder once, so a builder reports on the session that
 * was current when it was made. Helpers format times, dates, active time and score percentages
 * through string resources, with time and date patterns following the default locale.
 */
package com.zennedex.numbertherapy.utils.emails;

import android.content.Context;

import com.zennedex.numbertherapy.R;
import com.zennedex.numbertherapy.model.database.SessionDBHelper;
import com.zennedex.numbertherapy.model.database.dao.ErrorInfo;
import com.zennedex.numbertherapy.model.database.dao.SessionInfo;
import com.zennedex.numbertherapy.model.results_builder.BaseResultsBuilder;
import com.zennedex.numbertherapy.model.results_builder.ResultBuilderFactory;
import com.zennedex.numbertherapy.model.results_builder.TrialScore;

import java.text.DateFormat;
import java.util.Date;

/**
 * Email report of the current session: the subclass summary, then the list of errors.
 */
abstract class BaseEmailReportBuilder {
    protected Context mContext;
    protected SessionInfo mCurrentSession;
    protected BaseResultsBuilder mResultsBuilder;

    BaseEmailReportBuilder(Context context) {
        mContext = context;
        // Read once here, so a session started after this builder was made does not show up in its
        // report.
        mCurrentSession = SessionDBHelper.getCurrentSessionInfo();
        mResultsBuilder = ResultBuilderFactory.getResultBuilder(context);
    }

    protected abstract String getSessionSummary();

    /**
     * What the hint gave the client, e.g. "written words".
     */
    protected abstract String getHintType();

    String getReport() {
        // The summary comes first; error lines are added below it, each starting on a new line.
        StringBuilder builder = new StringBuilder(getSessionSummary());
        if (hasErrors()) {
            for (ErrorInfo error : SessionDBHelper.getErrors()) {
                // Trial numbers are stored from zero, so the +1 makes the first trial read as
                // trial 1 in the email.
                builder.append("\n").append(getString(R.string.email_error_line,
                        error.getTrialNumber() + 1, error.getTarget(), error.getError()));
            }
        }
        return builder.toString();
    }

    protected String getHintSentence() {
        return getString(R.string.email_hint_sentence, mResultsBuilder.getCorrectWithHint(), getHintType());
    }

    protected String getRepetitionSentence() {
        return getString(R.string.email_repetition_sentence, mCurrentSession.getRepeatScore());
    }

    /**
     * Returns true here, so the error list is included unless a subclass overrides this.
     */
    protected boolean hasErrors() {
        return true;
    }

    protected String getAppName() {
        return mContext.getString(R.string.app_name);
    }

    /**
     * The arguments are passed on as the format arguments of the string resource.
     */
    protected String getString(int resId, Object... args) {
        return mContext.getString(resId, args);
    }

    protected String getTimeString(Long time) {
        return DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date(time));
    }

    protected String getActiveTimeString(Long time) {
        // Integer division drops the milliseconds: 125400 ms gives 125 s, shown as 2 minutes and 5
        // seconds.
        long seconds = time / 1000;
        return getString(R.string.email_active_time, seconds / 60, seconds % 60);
    }

    protected String getDateString(Long time) {
        return DateFormat.getDateInstance(DateFormat.LONG).format(new Date(time));
    }

    protected String getResultsScoreString(TrialScore score) {
        // Integer division truncates the percent: 5 right of 7 gives 500 / 7 = 71. A total of zero
        // throws ArithmeticException.
        int percent = score.getRight() * 100 / score.getTotal();
        return getString(R.string.results_template, score.getRight(), score.getTotal(), percent + "%");
    }
}
