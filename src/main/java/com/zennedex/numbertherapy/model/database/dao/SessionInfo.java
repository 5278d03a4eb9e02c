/*
 * Plain holder for one play session's values: the Start, ActiveTime and Stop times, four score
 * counters, and the activity type, play type, field size and difficulty it ran with. Values come
 * in through the full constructor or the setters, and nothing is checked or derived. The only
 * behavior is incRepetitionScore, which bumps the repeat counter in place.
 */
package com.zennedex.numbertherapy.model.database.dao;

/**
 * One play session: times, scores and the settings it was played with. Fields are boxed, so a
 * SQL NULL reads back as null.
 */
public class SessionInfo {

    private Long id;
    private Long Start;
    private Long ActiveTime;
    private Long Stop;
    private Integer RightScore;
    private Integer WrongScore;
    private Integer HintRightScore;
    private Integer RepeatScore;
    private String ActivityType;
    private String PlayType;
    private Integer FieldSize;
    private Integer Difficulty;

    /**
     * Leaves every field null, so each score must be set before it can be incremented.
     */
    public SessionInfo() {
    }

    public SessionInfo(Long id) {
        this.id = id;
    }

    /**
     * Arguments go in field order: id, the three times, the right, wrong, hint-right and repeat
     * scores, then activity type, play type, field size and difficulty.
     */
    public SessionInfo(Long id, Long Start, Long ActiveTime, Long Stop, Integer RightScore, Integer WrongScore, Integer HintRightScore, Integer RepeatScore, String ActivityType, String PlayType, Integer FieldSize, Integer Difficulty) {
        this.id = id;
        this.Start = Start;
        this.ActiveTime = ActiveTime;
        this.Stop = Stop;
        this.RightScore = RightScore;
        this.WrongScore = WrongScore;
        this.HintRightScore = HintRightScore;
        this.RepeatScore = RepeatScore;
        this.ActivityType = ActivityType;
        this.PlayType = PlayType;
        this.FieldSize = FieldSize;
        this.Difficulty = Difficulty;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getStart() {
        return Start;
    }

    public void setStart(Long Start) {
        this.Start = Start;
    }

    public Long getActiveTime() {
        return ActiveTime;
    }

    public void setActiveTime(Long ActiveTime) {
        this.ActiveTime = ActiveTime;
    }

    public Long getStop() {
        return Stop;
    }

    public void setStop(Long Stop) {
        this.Stop = Stop;
    }

    public Integer getRightScore() {
        return RightScore;
    }

    public void setRightScore(Integer RightScore) {
        this.RightScore = RightScore;
    }

    public Integer getWrongScore() {
        return WrongScore;
    }

    public void setWrongScore(Integer WrongScore) {
        this.WrongScore = WrongScore;
    }

    public Integer getHintRightScore() {
        return HintRightScore;
    }

    public void setHintRightScore(Integer HintRightScore) {
        this.HintRightScore = HintRightScore;
    }

    public Integer getRepeatScore() {
        return RepeatScore;
    }

    public void setRepeatScore(Integer RepeatScore) {
        this.RepeatScore = RepeatScore;
    }

    public String getActivityType() {
        return ActivityType;
    }

    public void setActivityType(String ActivityType) {
        this.ActivityType = ActivityType;
    }

    public String getPlayType() {
        return PlayType;
    }

    public void setPlayType(String PlayType) {
        this.PlayType = PlayType;
    }

    public Integer getFieldSize() {
        return FieldSize;
    }

    public void setFieldSize(Integer FieldSize) {
        this.FieldSize = FieldSize;
    }

    public Integer getDifficulty() {
        return Difficulty;
    }

    public void setDifficulty(Integer Difficulty) {
        this.Difficulty = Difficulty;
    }

    /**
     * RepeatScore must be non-null before this is called, because the increment unboxes the
     * Integer and unboxing null throws NullPointerException; from 4 it goes to 5.
     */
    public void incRepetitionScore() {
        RepeatScore++;
    }
}
