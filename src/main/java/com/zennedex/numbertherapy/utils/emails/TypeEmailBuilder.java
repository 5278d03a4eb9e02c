/*
 * Builds the email report text for a typing session by joining a timing sentence, a result
 * sentence and a hint sentence with spaces, then adding a repetition sentence unless the play type
 * is "Read". The play type string picks both the hint wording and the stimulus wording. Any value
 * other than "Listen", "Both" or "Read" makes those lookups throw IllegalArgumentException, which
 * aborts the whole summary.
 */
package com.zennedex.numbertherapy.utils.emails;

import android.content.Context;

import com.zennedex.numbertherapy.R;

class TypeEmailBuilder extends BaseEmailReportBuilder {
    private static final String TAG = "TypeEmailBuilder";
    public TypeEmailBuilder(Context context){
        super(context);
    }

    @Override
    protected String getSessionSummary(){
        StringBuilder builder = new StringBuilder();
        builder.append(getSessionSummaryString());
        builder.append(" ");
        builder.append(getSessionResultString());
        builder.append(" ");
        builder.append(getHintSentence());

        // For "Read" the method returns before the repetition sentence, so no trailing space is
        // added either.
        if(mCurrentSession.getPlayType().equals("Read")) {
            return builder.toString();
        }
        builder.append(" ");
        builder.append(getRepetitionSentence());
        return builder.toString();

    }

    private String getSessionSummaryString(){
        return getString(R.string.email_type_summary, getAppName(),
                getTimeString(mCurrentSession.getStart()),
                getTimeString(mCurrentSession.getStop()),
                getActiveTimeString(mCurrentSession.getActiveTime()), getDateString(mCurrentSession.getStart()));

    }

    /**
     * The total results fill the first slot and the stimulus kind the second, so a "Listen"
     * session reports its total against "spoken words".
     */
    private String getSessionResultString(){
        return getString(R.string.email_type_result_summary, mResultsBuilder.getTotalResults(), getStimulusType());
    }

    @Override
    protected String getHintType(){
        switch (mCurrentSession.getPlayType()){
            case "Listen":
                return "written words";
            case "Both":
                return "digits";
            case "Read":
                return "spoken numbers";
            default:
                throw new IllegalArgumentException("Not found play mode " + mCurrentSession.getPlayType());
        }
    }

    private String getStimulusType(){
        switch(mCurrentSession.getPlayType()) {
            case "Listen":
                return "spoken words";
            case "Both":
                return "words";
            case "Read":
                return "written words";
            default:
                throw new IllegalArgumentException("Not found play mode " + mCurrentSession.getPlayType());
        }
    }


}
