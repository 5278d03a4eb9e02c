/*
 * Static persistence helpers for practice sessions, each working through the application's shared
 * DAO session. The save methods for generated trials insert any generated target that has no id
 * yet, so each trial record can refer to a stored target row, and then bulk-insert the trial
 * records. Other methods load a row, change some fields and write it back. The trial getters take
 * a zero-based index and add 1 to reach the row id, while the state-changing methods take the row
 * id directly.
 */
package com.zennedex.numbertherapy.model.database;

import android.content.Context;

import com.zennedex.numbertherapy.NumberApplication;
import com.zennedex.numbertherapy.model.database.dao.DaoSession;
import com.zennedex.numbertherapy.model.database.dao.ErrorInfo;
import com.zennedex.numbertherapy.model.database.dao.NumberTargetDao;
import com.zennedex.numbertherapy.model.database.dao.SessionInfo;
import com.zennedex.numbertherapy.model.database.dao.SpeakTrialInfo;
import com.zennedex.numbertherapy.model.database.dao.TypeTrialInfo;
import com.zennedex.numbertherapy.model.database.dao.UnderstandTrialInfo;
import com.zennedex.numbertherapy.model.trials.UnderstandTrial;
import com.zennedex.numbertherapy.utils.Log;
import com.zennedex.numbertherapy.utils.PrefUtils;

import java.util.ArrayList;

public class SessionDBHelper {
    private static final String TAG = "SessionDBHelper";

    /**
     * Each generated target without an id is inserted first and its new id is written back onto
     * the target object before the UnderstandTrialInfo is built from the trial. All infos are then
     * inserted in one transaction.
     */
    public static void saveGeneratedUnderstandTrials(ArrayList<UnderstandTrial> trials) {
        DaoSession daoSession = NumberApplication.getInstance().getDaoSession();
        ArrayList<UnderstandTrialInfo> trialInfos = new ArrayList<>();
        for(UnderstandTrial trial: trials) {
            if (trial.getTarget().getGenerated() && trial.getTarget().getId() == null) {
                Log.d(TAG, "saveGeneratedUnderstandTrials: target = " + trial.getTarget());
                long targetID = daoSession.insert(trial.getTarget());
                trial.getTarget().setId(targetID);
            }
            trialInfos.add(new UnderstandTrialInfo(trial));
        }
        daoSession.getUnderstandTrialInfoDao().insertInTx(trialInfos);
    }

    /**
     * Resets a stored trial row for a fresh attempt. It records the field size and the foils taken
     * from the trial, zeroes the wrong answers and clears the completed, hint and repeat flags. An
     * unknown id makes load return null, and the first setter then throws.
     */
    public static void initialiseUnderstandTrial(long id, UnderstandTrial trial, int fieldSize) {
        DaoSession daoSession = NumberApplication.getInstance().getDaoSession();
        UnderstandTrialInfo info = daoSession.getUnderstandTrialInfoDao().load(id);
        info.setFieldSize(fieldSize);
        info.setFoils(trial);
        info.setWrongAnswers(0);
        info.setCompleted(false);
        info.setHintShowed(false);
        info.setRepeatRequested(false);
        daoSession.getUnderstandTrialInfoDao().update(info);
    }

    /**
     * Unlike the understand variant, this sets each info's targetId column explicitly. It comes
     * from the newly inserted row for a generated target that lacks an id, and otherwise from the
     * target's existing id.
     */
    public static void saveGeneratedSpeakTrials(ArrayList<SpeakTrialInfo> trials) {
        DaoSession daoSession = NumberApplication.getInstance().getDaoSession();
        for (SpeakTrialInfo trialInfo: trials) {
            if (trialInfo.getTarget().getGenerated() && trialInfo.getTarget().getId() == null) {
                long id = daoSession.insert(trialInfo.getTarget());
                trialInfo.setTargetId(id);
            } else {
                trialInfo.setTargetId(trialInfo.getTarget().getId());
            }
            // Copies targetId back onto the target, so in both branches the in-memory object
            // carries the id that is stored with the info.
            trialInfo.getTarget().setId(trialInfo.getTargetId());
            Log.d(TAG, "saveGeneratedSpeakTrials: target = " + trialInfo.getTarget() + ", target id = " + trialInfo.getTargetId());
        }
        daoSession.getSpeakTrialInfoDao().insertInTx(trials);
    }

    public static void updateSpeakTrialInfo(SpeakTrialInfo info) {
        DaoSession daoSession = NumberApplication.getInstance().getDaoSession();
        daoSession.getSpeakTrialInfoDao().update(info);
    }

    /**
     * Follows the same flow as saveGeneratedSpeakTrials, but for typing trials; its log line
     * reuses that method's text.
     */
    public static void saveGeneratedTypeTrials(ArrayList<TypeTrialInfo> trials) {
        DaoSession daoSession = NumberApplication.getInstance().getDaoSession();
        for (TypeTrialInfo trialInfo: trials) {
            if (trialInfo.getTarget().getGenerated() && trialInfo.getTarget().getId() == null) {
                long id = daoSession.insert(trialInfo.getTarget());
                trialInfo.setTargetId(id);
            } else {
                trialInfo.setTargetId(trialInfo.getTarget().getId());
            }
            trialInfo.getTarget().setId(trialInfo.getTargetId());
            Log.d(TAG, "saveGeneratedSpeakTrials: target = " + trialInfo.getTarget() + ", target id = " + trialInfo.getTargetId());
        }
        daoSession.getTypeTrialInfoDao().insertInTx(trials);
    }


    /**
     * Builds a SessionInfo with zeroed scores and active time, the current wall-clock start time
     * and settings read from preferences. It returns the new row id. Only the "Understand"
     * activity stores its own field size, difficulty and play mode. Other activities store 0 for
     * size and difficulty. Among those, only "Type" records a play mode, so any other type leaves
     * the play type unset.
     */
    public static long startNewSession() {
        DaoSession daoSession = NumberApplication.getInstance().getDaoSession();
        Context context = NumberApplication.getInstance();
        SessionInfo info = new SessionInfo();
        info.setActiveTime(0L);
        info.setRightScore(0);
        info.setWrongScore(0);
        info.setHintRightScore(0);
        info.setStart(System.currentTimeMillis());
        info.setActivityType(PrefUtils.getActivityType(context));
        info.setRepeatScore(0);
        if (PrefUtils.getActivityType(context).equals("Understand")) {
            info.setFieldSize(PrefUtils.getUnderstandFieldSize(context));
            info.setDifficulty(PrefUtils.getUnderstandDifficulty(context));
            info.setPlayType(PrefUtils.getUnderstandPlayMode(context));
        } else {
            info.setFieldSize(0);
            info.setDifficulty(0);
            if(info.getActivityType().equals("Type")) {
                info.setPlayType(PrefUtils.getTypePlayMode(context));
            }
        }
        return daoSession.getSessionInfoDao().insert(info);
    }

    /**
     * Adds to the stored active time rather than replacing it. For example, 30000 stored plus
     * 12000 elapsed stores 42000.
     */
    public static void saveActiveTime(long sessionId, long timeElapsed) {
        Log.d(TAG, "saveActiveTime() called with:" +
                "sessionId = [" + sessionId + "], timeElapsed = [" + timeElapsed + "]");
        DaoSession daoSession = NumberApplication.getInstance().getDaoSession();
        SessionInfo info = daoSession.getSessionInfoDao().load(sessionId);
        info.setActiveTime(info.getActiveTime() + timeElapsed);
        daoSession.getSessionInfoDao().update(info);
    }

    /**
     * Accumulates active time the same way as saveActiveTime and also stamps the stop time from
     * the current wall clock.
     */
    public static void saveSessionEnd(long sessionId, long timeElapsed) {
        DaoSession daoSession = NumberApplication.getInstance().getDaoSession();
        SessionInfo info = daoSession.getSessionInfoDao().load(sessionId);
        info.setActiveTime(info.getActiveTime() + timeElapsed);
        info.setStop(System.currentTimeMillis());
        daoSession.getSessionInfoDao().update(info);
    }

    /**
     * Applies SessionInfo.incRepetitionScore to the loaded row and saves the result.
     */
    public static void saveSessionRepeatCount(long sessionId) {
        DaoSession daoSession = NumberApplication.getInstance().getDaoSession();
        SessionInfo info = daoSession.getSessionInfoDao().load(sessionId);
        info.incRepetitionScore();
        daoSession.getSessionInfoDao().update(info);
    }

    /**
     * Overwrites the three score totals rather than adding to them, so callers must pass running
     * totals.
     */
    public static void saveSessionAnswer(long sessionId, int rightScore, int wrongScore, int hintRightScore) {
        Log.d(TAG, "saveSessionAnswer() called with: " +
                "sessionId = [" + sessionId + "], right = [" + rightScore + "], " +
                "wrong = [" + wrongScore + "], afterHint = [" + hintRightScore + "]");
        DaoSession daoSession = NumberApplication.getInstance().getDaoSession();
        SessionInfo info = daoSession.getSessionInfoDao().load(sessionId);
        info.setRightScore(rightScore);
        info.setWrongScore(wrongScore);
        info.setHintRightScore(hintRightScore);
        daoSession.getSessionInfoDao().update(info);
    }

    /**
     * Error rows carry no session id. When a hint was used, the stored error text becomes "used
     * hint" and the passed error string is dropped.
     */
    public static void saveError(int trialNumber, boolean hint, String target, String error) {
        Log.d(TAG, "saveError() called with: " +
                "trialNumber = [" + trialNumber + "], hint = [" + hint + "], " +
                "target = [" + target + "], error = [" + error + "]");
        DaoSession daoSession = NumberApplication.getInstance().getDaoSession();
        ErrorInfo info = new ErrorInfo();
        info.setTrialNumber(trialNumber);
        info.setTarget(target);
        info.setHint(hint);
        info.setError(hint ? "used hint": error);
        daoSession.getErrorInfoDao().insert(info);
    }

    public static ArrayList<ErrorInfo> getErrors() {
        DaoSession daoSession = NumberApplication.getInstance().getDaoSession();
        return (ArrayList<ErrorInfo>) daoSession.getErrorInfoDao().loadAll();
    }

    public static SessionInfo getCurrentSessionInfo() {
        DaoSession daoSession = NumberApplication.getInstance().getDaoSession();
        // Always reads row id 1, so it finds a session only if that session was stored under id 1.
        return daoSession.getSessionInfoDao().load((long)1);
    }

    /**
     * Deletes every understand, speak and type trial row, every session and error row, and only
     * the number targets flagged as generated, so fixed and custom targets survive. The target
     * delete does not detach entities, so NumberTarget objects already cached by the DAO stay in
     * its identity scope.
     */
    public static void clearPreviousSessionTrials() {
        DaoSession daoSession = NumberApplication.getInstance().getDaoSession();
        daoSession.getUnderstandTrialInfoDao().deleteAll();
        daoSession.getNumberTargetDao().queryBuilder().where(NumberTargetDao.Properties.Generated.eq(true)).buildDelete()
                .executeDeleteWithoutDetachingEntities();
        daoSession.getSessionInfoDao().deleteAll();
        daoSession.getErrorInfoDao().deleteAll();
        daoSession.getSpeakTrialInfoDao().deleteAll();
        daoSession.getTypeTrialInfoDao().deleteAll();
    }

    /**
     * Turns a zero-based index into a row id, so index 0 reads row 1. The setters below take the
     * row id itself.
     */
    public static UnderstandTrialInfo getUnderstandTrialInfo(long id) {
        DaoSession daoSession = NumberApplication.getInstance().getDaoSession();
        return daoSession.getUnderstandTrialInfoDao().load(id+1);
    }

    public static ArrayList<UnderstandTrialInfo> getUnderstandTrialInfos() {
        DaoSession daoSession = NumberApplication.getInstance().getDaoSession();
        return (ArrayList<UnderstandTrialInfo>)daoSession.getUnderstandTrialInfoDao().loadAll();
    }

    /**
     * A right answer completes the trial only when no hint was used. A wrong answer, or a right
     * one given after a hint, adds one to wrongAnswers instead.
     */
    public static void setUnderstandTrialAnswered(long id, boolean isRight, int position, boolean usedHint) {
        DaoSession daoSession = NumberApplication.getInstance().getDaoSession();
        UnderstandTrialInfo info = daoSession.getUnderstandTrialInfoDao().load(id);
        info.setAnswered(true);
        if (isRight && !usedHint) {
            info.setCompleted(true);
        } else {
            info.setWrongAnswers(info.getWrongAnswers()+1);
        }
        // Result code 1 means right and 2 means wrong, stored at the caller's position.
        info.setState(isRight ? 1 : 2, position);
        daoSession.getUnderstandTrialInfoDao().update(info);
    }

    /**
     * Recording the hint state also marks the trial as answered.
     */
    public static void setUnderstandTrialHintState(long id, boolean isHintShowed) {
        DaoSession daoSession = NumberApplication.getInstance().getDaoSession();
        UnderstandTrialInfo info = daoSession.getUnderstandTrialInfoDao().load(id);
        info.setAnswered(true);
        info.setHintShowed(isHintShowed);
        daoSession.getUnderstandTrialInfoDao().update(info);
    }

    public static void setUnderstandTrialRepeatState(long id, boolean state) {
        DaoSession daoSession = NumberApplication.getInstance().getDaoSession();
        UnderstandTrialInfo info = daoSession.getUnderstandTrialInfoDao().load(id);
        info.setRepeatRequested(state);
        daoSession.getUnderstandTrialInfoDao().update(info);
    }

    /**
     * Uses the same index-to-row offset as getUnderstandTrialInfo: index n loads row n+1.
     */
    public static SpeakTrialInfo getSpeakTrialInfo(long id) {
        DaoSession daoSession = NumberApplication.getInstance().getDaoSession();
        return daoSession.getSpeakTrialInfoDao().load(id+1);
    }

    public static ArrayList<SpeakTrialInfo> getSpeakTrialInfos() {
        DaoSession daoSession = NumberApplication.getInstance().getDaoSession();
        return (ArrayList<SpeakTrialInfo>)daoSession.getSpeakTrialInfoDao().loadAll();
    }

    /**
     * Uses the same index-to-row offset as getUnderstandTrialInfo.
     */
    public static TypeTrialInfo getTypeTrialInfo(long id) {
        DaoSession daoSession = NumberApplication.getInstance().getDaoSession();
        return daoSession.getTypeTrialInfoDao().load(id+1);
    }

    public static ArrayList<TypeTrialInfo> getTypeTrialInfos() {
        DaoSession daoSession = NumberApplication.getInstance().getDaoSession();
        return (ArrayList<TypeTrialInfo>)daoSession.getTypeTrialInfoDao().loadAll();
    }

    /**
     * Stores the partially typed number and whether it is currently marked wrong, overwriting the
     * previous values.
     */
    public static void saveTypeTrialState(long id, String typedNumber, boolean isWrong) {
        DaoSession daoSession = NumberApplication.getInstance().getDaoSession();
        TypeTrialInfo info = daoSession.getTypeTrialInfoDao().load(id);
        info.setStateAnswer(typedNumber);
        info.setStateWrong(isWrong);
        daoSession.getTypeTrialInfoDao().update(info);
    }

    /**
     * Completion is sticky: once it is stored as true, a later false isCompleted leaves it true.
     * The wrongAttempts value replaces the stored count rather than adding to it, unlike
     * setUnderstandTrialAnswered, which increments.
     */
    public static void saveTypeTrialAnswer(long id, boolean isCompleted, boolean hintUsed, boolean hintState, int wrongAttempts) {
        DaoSession daoSession = NumberApplication.getInstance().getDaoSession();
        TypeTrialInfo info = daoSession.getTypeTrialInfoDao().load(id);
        info.setAnswered(true);
        if(!info.getCompleted()) {
            info.setCompleted(isCompleted);
        }
        info.setHintUsed(hintUsed);
        info.setHintState(hintState);
        info.setWrongAnswers(wrongAttempts);
        daoSession.getTypeTrialInfoDao().update(info);
    }

    public static void setTypeTrialRepeatState(long id, boolean repeatRequested) {
        DaoSession daoSession = NumberApplication.getInstance().getDaoSession();
        TypeTrialInfo info = daoSession.getTypeTrialInfoDao().load(id);
        info.setRepeatRequested(repeatRequested);
        daoSession.getTypeTrialInfoDao().update(info);
    }


}
