/*
 * Checks typed answers for the type play mode and persists each trial's progress. check turns the
 * target numeral into its category's written form, pads answers in whole-money categories with
 * ".00", compares the two strings and updates the counters before writing the trial answer, trial
 * state and session scores through SessionDBHelper. Trials are loaded either fresh by bindNewTrial
 * or with their stored flags by bindOldTrial, and mTrialIds maps each trial number to its database
 * id for later writes. In this class the right and wrong scores change only on a trial's first
 * response, whether an answer or a hint.
 */
package com.zennedex.numbertherapy.ui.play.play_field;

import android.content.Context;

import com.zennedex.numbertherapy.model.database.CategoryDBHelper;
import com.zennedex.numbertherapy.model.database.SessionDBHelper;
import com.zennedex.numbertherapy.model.database.dao.PrimaryCategory;
import com.zennedex.numbertherapy.model.database.dao.TypeTrialInfo;
import com.zennedex.numbertherapy.model.trials.PlayTrial;
import com.zennedex.numbertherapy.utils.Log;

import java.util.Locale;

public class TypePlayPresenter extends BasePlayPresenter {

    private static final String TAG = "TypePlayPresenter";

    private TypeTrialInfo mCurrentTrial;
    private static boolean isLite = "numberLite".toLowerCase().contains("lite");

    public TypePlayPresenter(Context context) {
        super(context);
    }

    @Override
    public PlayTrial getCurrentTrial() {
        return mCurrentTrial;
    }

    @Override
    public boolean check(String numberString) {
        Log.d(TAG, "check: answer = " + numberString + ", target = " + getFormattedTarget());

        String formattedAnswer = formatAnswer(numberString);
        String formattedTarget = getFormattedTarget();

        // The comparison is exact: for a numbers target "1234" the expected string is "1,234", so
        // a typed "1,234" matches and "1234" does not.
        boolean result = formattedAnswer.equals(formattedTarget);

        Log.d(TAG, "check: result = " + result);

        if (result) {
            // Counts correct answers given after a hint was requested, whether or not it was the
            // first response.
            if (mIsHintRequested) {
                mAfterHint++;
            }

            // A correct answer raises the right score only if nothing earlier (a wrong answer or a
            // hint) already scored this trial.
            if (!mAnswered) {
                mRightScore++;
            }

            mCompleted = true;
        } else {
            // The first wrong answer is scored and logged as a non-hint error with the typed text;
            // later wrong attempts only raise mWrongAnswers.
            if (!mAnswered) {
                mWrongScore++;

                SessionDBHelper.saveError(getCurrentTrialNumber(),
                        false,
                        mCurrentTrial.getTarget().getNumeral(),
                        numberString);
            }
            mWrongAnswers++;
        }
        mAnswered = true;
        sendScoredMessage(result);

        SessionDBHelper.saveTypeTrialAnswer(mTrialIds.get(getCurrentTrialNumber()), result, mIsHintRequested, mHintShowed, mWrongAnswers);
        // Saving wrong as the opposite of the result lets a restored wrong answer reappear
        // highlighted.
        SessionDBHelper.saveTypeTrialState(mTrialIds.get(getCurrentTrialNumber()), numberString, !result);
        SessionDBHelper.saveSessionAnswer(mCurrentSessionId, getRightScore(), getWrongScore(), mAfterHint);

        return result;
    }

    /**
     * Numbers targets get English digit grouping, "Custom Phone Numbers" targets have spaces
     * replaced by hyphens ("12 34" becomes "12-34"), and others are used as stored. A missing
     * primary category yields an empty target.
     */
    private String getFormattedTarget() {
        PrimaryCategory primaryCategory =
                CategoryDBHelper.getPrimaryCategoryBySecondaryId(mCurrentTrial
                        .getTarget()
                        .getCategoryId());
        if (primaryCategory == null) {
            return "";
        }
        if (primaryCategory.getId() == CategoryDBHelper.getNumbersPrimaryCategoryId()) {
            return String.format(Locale.ENGLISH, "%,d", Long.parseLong(mCurrentTrial.getTarget().getNumeral()));
        } else if (CategoryDBHelper.getSecondaryCategoryById(mCurrentTrial.getTarget().getCategoryId()).getName().equals("Custom Phone Numbers")) {
            return mCurrentTrial.getTarget().getNumeral().replace(" ", "-");
        }
        return mCurrentTrial.getTarget().getNumeral();
    }

    /**
     * Whole-money categories accept an answer without cents: "20" becomes "20.00", while "20.5" is
     * left unchanged. Past that step, and only when isLite is set, a target ending in ".00" gets
     * the same padding.
     */
    private String formatAnswer(String numberString) {
        long categoryId = mCurrentTrial.getTarget().getCategoryId();
        String formattedAnswer = numberString;

        if (isFullOnesMoneyCategory(categoryId)) {
            if (numberString.contains(".")) {
                return numberString;
            } else {
                formattedAnswer += ".00";
            }
            return formattedAnswer;
        }

        if (!isLite) {
            return formattedAnswer;
        }

        if (mCurrentTrial.getTarget().getNumeral().endsWith(".00")) {
            formattedAnswer = numberString.contains(".") ? numberString : numberString + ".00";
        }

        return formattedAnswer;
    }

    private boolean isFullOnesMoneyCategory(long categoryId) {
        boolean result;
        // Four secondary category names count as whole-money categories; every other name returns
        // false.
        switch (CategoryDBHelper.getSecondaryCategoryById(categoryId).getName()) {
            case "Whole Dollars: Other":
            case "Whole Dollars: Fives":
            case "Whole Pounds: Other":
            case "Whole Pounds: Fives":
                result = true;
                break;
            default:
                result = false;
                break;

        }
        return result;
    }

    public String getAnswerState() {
        // A trial with no saved answer reports an empty string, so the input controller starts
        // blank.
        if (mCurrentTrial.getStateAnswer() == null) {
            return "";
        }
        return mCurrentTrial.getStateAnswer();
    }

    public boolean getAnswerWrong() {
        return mCurrentTrial.getStateWrong();
    }

    public void saveTrialAnswerState(String numberString, boolean wrong) {
        SessionDBHelper.saveTypeTrialState(mTrialIds.get(getCurrentTrialNumber()), numberString, wrong);
    }

    /**
     * Requesting a hint counts as a wrong first response, logged as a hint error with an empty
     * answer. It does not complete the trial.
     */
    @Override
    public void onHintClicked(boolean showed) {
        mIsHintRequested = true;
        mHintShowed = showed;
        if (!mAnswered) {
            mWrongScore++;

            SessionDBHelper.saveError(getCurrentTrialNumber(),
                    true,
                    mCurrentTrial.getTarget().getNumeral(),
                    "");
        }
        mAnswered = true;
        sendScoredMessage(false);
        SessionDBHelper.saveTypeTrialAnswer(mTrialIds.get(getCurrentTrialNumber()), false, mIsHintRequested, mHintShowed, mWrongAnswers);
    }

    @Override
    public void onRepeat() {
        super.onRepeat();
        // Persists the repeat flag set by the base class so that a reloaded trial keeps it.
        SessionDBHelper.setTypeTrialRepeatState(mTrialIds.get(getCurrentTrialNumber()), mRepeatRequested);
    }

    @Override
    protected void bindNewTrial() {
        // A fresh trial records its database id but takes none of the stored answered, completed
        // or hint flags.
        mCurrentTrial = SessionDBHelper.getTypeTrialInfo(getCurrentTrialNumber());
        mTrialIds.put(getCurrentTrialNumber(), mCurrentTrial.getId());
        mCurrentTrial.initTarget();
        initLiteTarget();
    }

    @Override
    protected void bindOldTrial() {
        mCurrentTrial = SessionDBHelper.getTypeTrialInfo(getCurrentTrialNumber());
        mAnswered = mCurrentTrial.getAnswered();
        mCompleted = mCurrentTrial.getCompleted();
        mHintShowed = mCurrentTrial.getHintState();
        mIsHintRequested = mCurrentTrial.getHintUsed();
        // The wrong-attempt count is restored only for trials that were answered; the others
        // restart from zero.
        mWrongAnswers = mCurrentTrial.getAnswered() ? mCurrentTrial.getWrongAnswers() : 0;
        mCurrentTrial.initTarget();
        // When switching to an uncompleted trial, its saved text and wrong flag are cleared in
        // memory, so the fragment shows an empty input.
        if (mIsTrialSwitch && !mCompleted) {
            mCurrentTrial.setStateAnswer("");
            mCurrentTrial.setStateWrong(false);
        }
        initLiteTarget();
    }
}
