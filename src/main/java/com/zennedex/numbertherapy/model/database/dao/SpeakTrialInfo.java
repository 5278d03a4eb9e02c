/*
 * Holds one speaking trial as a plain entity: a row id, the id of its number target, answered,
 * completed and error flags, one flag per cue type plus a cue-used flag, and the last cue used as
 * text. SpeakTrialInfoDao reads and writes every field except mTarget. A trial loaded from the
 * database therefore returns null from getTarget until setTarget or initTarget has been called.
 * The class serves as a PlayTrial.
 */
package com.zennedex.numbertherapy.model.database.dao;

import com.zennedex.numbertherapy.model.database.TargetDBHelper;
import com.zennedex.numbertherapy.model.trials.PlayTrial;

public class SpeakTrialInfo  implements PlayTrial {
    public static final String CUE_TRACE = "trace";
    public static final String CUE_VISUAL = "visual";
    public static final String CUE_SPELLOUT = "spelluot";
    public static final String CUE_FIRSTSOUND = "first_sound";
    public static final String CUE_FULLSPEAK = "full_speak";



    /**
     * Stays null until the DAO inserts the row and copies back the assigned row id.
     */
    private Long id;
    private Long TargetId;
    /**
     * Primitive flags default to false and map to NOT NULL 0/1 columns, so they can never be
     * stored as NULL.
     */
    private boolean Answered;
    private boolean Completed;
    private boolean HasError;
    private boolean CueTrace;
    private boolean CueVisual;
    private boolean CueSpellout;
    private boolean CueFirstSound;
    private boolean CueFullSpoke;
    private boolean CueUsed;
    private String LastCueUsed;

    /**
     * Not a table column; the DAO neither saves nor restores it.
     */
    private NumberTarget mTarget;

    public SpeakTrialInfo() {
    }

    public SpeakTrialInfo(Long id) {
        this.id = id;
    }

    /**
     * The parameter order matches the column order the DAO uses when it builds a trial from a
     * cursor, so it has to change together with SpeakTrialInfoDao.readEntity.
     */
    public SpeakTrialInfo(Long id, Long TargetId, boolean Answered, boolean Completed, boolean HasError, boolean CueTrace, boolean CueVisual, boolean CueSpellout, boolean CueFirstSound, boolean CueFullSpoke, boolean CueUsed, String LastCueUsed) {
        this.id = id;
        this.TargetId = TargetId;
        this.Answered = Answered;
        this.Completed = Completed;
        this.HasError = HasError;
        this.CueTrace = CueTrace;
        this.CueVisual = CueVisual;
        this.CueSpellout = CueSpellout;
        this.CueFirstSound = CueFirstSound;
        this.CueFullSpoke = CueFullSpoke;
        this.CueUsed = CueUsed;
        this.LastCueUsed = LastCueUsed;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTargetId() {
        return this.TargetId;
    }

    public void setTargetId(Long TargetId) {
        this.TargetId = TargetId;
    }

    public boolean getAnswered() {
        return this.Answered;
    }

    public void setAnswered(boolean Answered) {
        this.Answered = Answered;
    }

    public boolean getCompleted() {
        return this.Completed;
    }

    public void setCompleted(boolean Completed) {
        this.Completed = Completed;
    }

    public boolean getHasError() {
        return this.HasError;
    }

    public void setHasError(boolean HasError) {
        this.HasError = HasError;
    }

    public boolean getCueTrace() {
        return this.CueTrace;
    }

    public void setCueTrace(boolean CueTrace) {
        this.CueTrace = CueTrace;
    }

    public boolean getCueVisual() {
        return this.CueVisual;
    }

    public void setCueVisual(boolean CueVisual) {
        this.CueVisual = CueVisual;
    }

    public boolean getCueSpellout() {
        return this.CueSpellout;
    }

    public void setCueSpellout(boolean CueSpellout) {
        this.CueSpellout = CueSpellout;
    }

    public boolean getCueFirstSound() {
        return this.CueFirstSound;
    }

    public void setCueFirstSound(boolean CueFirstSound) {
        this.CueFirstSound = CueFirstSound;
    }

    public boolean getCueFullSpoke() {
        return this.CueFullSpoke;
    }

    public void setCueFullSpoke(boolean CueFullSpoke) {
        this.CueFullSpoke = CueFullSpoke;
    }

    public boolean getCueUsed() {
        return this.CueUsed;
    }

    public void setCueUsed(boolean CueUsed) {
        this.CueUsed = CueUsed;
    }

    public String getLastCueUsed() {
        return this.LastCueUsed;
    }

    public void setLastCueUsed(String LastCueUsed) {
        this.LastCueUsed = LastCueUsed;
    }

    @Override
    public NumberTarget getTarget() {
        return mTarget;
    }

    public void setTarget(NumberTarget target) {
        this.mTarget = target;
    }

    @Override
    public boolean isAnswered() {
        // assume answered if completed
        return Completed;
    }

    /**
     * Looks up the target by the current TargetId, so TargetId must be set first. It replaces any
     * target given earlier through setTarget.
     */
    public void initTarget() {
        mTarget = TargetDBHelper.getNumberTarget(getTargetId());
    }

    @Override
    public String toString() {
        // Includes only the target and the five cue flags; the id, TargetId and the state flags
        // are left out.
        return "SpeakTrialInfo{" +
                "mTarget=" + mTarget +
                ", CueTrace=" + CueTrace +
                ", CueVisual=" + CueVisual +
                ", CueSpellout=" + CueSpellout +
                ", CueFirstSound=" + CueFirstSound +
                ", CueFullSpoke=" + CueFullSpoke +
                '}';
    }
}
