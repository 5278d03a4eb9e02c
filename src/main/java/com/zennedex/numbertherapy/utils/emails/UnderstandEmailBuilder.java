/*
 * Builds the email report text for a comprehension session. It joins with spaces a timing sentence
 * carrying exercise type and difficulty, a field-size sentence, a hint sentence and, except in
 * "Read" mode, a repetition sentence. Play type and difficulty are turned into words by switches
 * that throw IllegalArgumentException on unknown values. When sizes are mixed, the field-size
 * sentence reads per-size scores from the results builder, which must then be an
 * UnderstandResultsBuilder.
 */
package com.zennedex.numbertherapy.utils.emails;

import android.content.Context;

import com.zennedex.numbertherapy.R;
import com.zennedex.numbertherapy.model.results_builder.TrialScore;
import com.zennedex.numbertherapy.model.results_builder.UnderstandResultsBuilder;

import java.util.HashMap;

class UnderstandEmailBuilder extends BaseEmailReportBuilder {
    public UnderstandEmailBuilder(Context context) {
        super(context);
    }

    @Override
    public String getSessionSummary() {
        StringBuilder builder = new StringBuilder();
        builder.append(getSessionSummaryString());
        builder.append(" ");
        builder.append(getFieldSizeSentence());
        builder.append(" ");
        builder.append(getHintSentence());
        if (mCurrentSession.getPlayType().equals("Read")) {
            return builder.toString();
        }
        builder.append(" ");
        builder.append(getRepetitionSentence());
        return builder.toString();
    }

    private String getSessionSummaryString() {
        return getString(R.string.email_understand_first, getExerciseType(), getAppName(),
                getDifficulty(), getTimeString(mCurrentSession.getStart()),
                getTimeString(mCurrentSession.getStop()),
                getActiveTimeString(mCurrentSession.getActiveTime()), getDateString(mCurrentSession.getStart()));
    }

    /**
     * Builds one clause per played field size: the final played size uses a separate "last"
     * template with no trailing space, while every other clause ends in a space.
     */
    private String getFieldSizeSentence() {
        StringBuilder builder = new StringBuilder();
        // A field size of 0 means mixed sizes: report each size that was played
        if (mCurrentSession.getFieldSize() == 0) {
            HashMap<Integer, TrialScore> fieldsizeScores = ((UnderstandResultsBuilder) mResultsBuilder).getFieldsizeScores();
            int totalHits = 0;
            for (int field : UnderstandResultsBuilder.FIELD_SIZES) {
                // Sizes with no trials are skipped, but every entry of FIELD_SIZES must have a
                // score in the map, or get(field) throws NullPointerException.
                if (fieldsizeScores.get(field).getTotal() > 0) {
                    totalHits += fieldsizeScores.get(field).getTotal();
                    // A running total that reaches the session's trial count marks the last played
                    // size. For example, totals of 4 and 6 out of 10 trials give a "one" clause at
                    // 4 and a "last" clause at 10, while a single size holding all 10 trials still
                    // uses the "one" template.
                    if (totalHits == mResultsBuilder.getTotalTrials() && (fieldsizeScores.get(field).getTotal() != mResultsBuilder.getTotalTrials())){
                        builder.append(getString(R.string.email_understand_field_size_last, field, getResultsScoreString(fieldsizeScores.get(field))));
                    }else{
                        builder.append(getString(R.string.email_understand_field_size_one, getStimulusType(), getResultsScoreString(fieldsizeScores.get(field)), field));
                        builder.append(" ");
                    }

                }
            }
        } else {
            // With one fixed size, the total results fill the score slot and the session's field
            // size fills the size slot.
            builder.append(getString(R.string.email_understand_field_size_one, getStimulusType(), mResultsBuilder.getTotalResults(),
                    mCurrentSession.getFieldSize()));
        }
        return builder.toString();
    }

    @Override
    protected String getHintType() {
        switch (mCurrentSession.getPlayType()) {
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

    /**
     * Returns the article together with the adjective, so the template reads "an auditory", "a
     * reading" or, in "Both" mode, just "a".
     */
    private String getExerciseType() {
        switch (mCurrentSession.getPlayType()) {
            case "Listen":
                return "an auditory";
            case "Both":
                return "a";
            case "Read":
                return "a reading";
            default:
                throw new IllegalArgumentException("Not found play mode " + mCurrentSession.getPlayType());
        }
    }

    private String getStimulusType() {
        switch (mCurrentSession.getPlayType()) {
            case "Listen":
                return "auditory";
            case "Both":
                return "auditory and written";
            case "Read":
                return "written";
            default:
                throw new IllegalArgumentException("Not found play mode " + mCurrentSession.getPlayType());
        }
    }

    /**
     * Difficulty is stored as 0, 1 or 2; any other value throws.
     */
    private String getDifficulty() {
        switch (mCurrentSession.getDifficulty()) {
            case 0:
                return "easy";
            case 1:
                return "medium";
            case 2:
                return "hard";
            default:
                throw new IllegalArgumentException("Not found difficulty with value " + mCurrentSession.getDifficulty());
        }
    }
}
