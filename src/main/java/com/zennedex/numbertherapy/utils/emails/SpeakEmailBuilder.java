/*
 * Builds the email report text for a speaking session by joining a timing sentence and a hint
 * sentence with a space. Times and date come from the inherited current session. The results
 * builder must be a SpeakResultsBuilder, or the cast throws ClassCastException.
 */
package com.zennedex.numbertherapy.utils.emails;

import android.content.Context;

import com.zennedex.numbertherapy.R;
import com.zennedex.numbertherapy.model.results_builder.SpeakResultsBuilder;

class SpeakEmailBuilder extends BaseEmailReportBuilder {

    public SpeakEmailBuilder(Context context){
        super(context);
    }

    @Override
    protected String getSessionSummary(){
        return getSessionSummaryString() + " " + getHintSentence();
    }

    /**
     * Fills the hint template with the trace, visual, spell-out, first-sound and full-spoken cue
     * values, in the order of the template's argument slots.
     */
    @Override
    protected String getHintSentence(){
        SpeakResultsBuilder speakResultsBuilder = (SpeakResultsBuilder) mResultsBuilder;

        return getString(R.string.email_speak_hint_info,
                speakResultsBuilder.getCueTrace(),
                speakResultsBuilder.getCueVisual(),
                speakResultsBuilder.getCueSpellout(),
                speakResultsBuilder.getCueFirstSound(),
                speakResultsBuilder.getCueFullSpoke());
    }

    private String getSessionSummaryString(){
        return getString(R.string.email_speak_summary, getAppName(),
                getTimeString(mCurrentSession.getStart()),
                getTimeString(mCurrentSession.getStop()),
                getActiveTimeString(mCurrentSession.getActiveTime()), getDateString(mCurrentSession.getStart()));
    }

    /**
     * getHintSentence here never calls this, so the null never reaches a template.
     */
    @Override
    protected String getHintType(){
        return null;
    }

    @Override
    protected boolean hasErrors() {        return false;    }

}
