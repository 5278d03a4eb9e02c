/*
 * Holds one stored trial row: a target id, five flags, a wrong-answer count, a second wrong flag
 * and an answer string, and presents it to callers as a PlayTrial. TypeTrialInfoDao fills these
 * fields from a cursor through the full constructor or the setters, and reads them back through
 * the getters when binding. The NumberTarget object is not one of the stored columns. After a row
 * is read it must be attached with setTarget, or loaded with initTarget from the stored TargetId,
 * before getTarget returns anything but null.
 */
package com.zennedex.numbertherapy.model.database.dao;

import com.zennedex.numbertherapy.model.database.TargetDBHelper;
import com.zennedex.numbertherapy.model.trials.PlayTrial;

public class TypeTrialInfo implements PlayTrial {

	private Long id;

	private Long TargetId;
	private boolean Answered;
	private boolean Completed;
	private boolean HintUsed;
	private boolean HintState;
	private boolean RepeatRequested;
	/**
	 * Boxed so it can hold the NULL that the nullable WRONG_ANSWERS column allows; unboxing a null
	 * read from getWrongAnswers throws.
	 */
	private Integer WrongAnswers;

	private boolean StateWrong;
	private String StateAnswer;

	/**
	 * Lives only in memory; reading a row through the DAO leaves it untouched.
	 */
	private NumberTarget mTarget;

	public TypeTrialInfo() {
	}

	public TypeTrialInfo(Long id) {
		this.id = id;
	}

	/**
	 * Parameter order matches the argument order in TypeTrialInfoDao.readEntity, so reordering
	 * parameters here means changing that call too.
	 */
	public TypeTrialInfo(Long id, Long TargetId, boolean Answered,
			boolean Completed, boolean HintUsed, boolean HintState,
			boolean RepeatRequested, Integer WrongAnswers, boolean StateWrong,
			String StateAnswer) {
		this.id = id;
		this.TargetId = TargetId;
		this.Answered = Answered;
		this.Completed = Completed;
		this.HintUsed = HintUsed;
		this.HintState = HintState;
		this.RepeatRequested = RepeatRequested;
		this.WrongAnswers = WrongAnswers;
		this.StateWrong = StateWrong;
		this.StateAnswer = StateAnswer;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getTargetId() {
		return TargetId;
	}

	public void setTargetId(Long targetId) {
		TargetId = targetId;
	}

	public boolean getAnswered() {
		return Answered;
	}

	public void setAnswered(boolean answered) {
		Answered = answered;
	}

	public boolean getCompleted() {
		return Completed;
	}

	public void setCompleted(boolean completed) {
		Completed = completed;
	}

	public boolean getHintUsed() {
		return HintUsed;
	}

	public void setHintUsed(boolean hintUsed) {
		HintUsed = hintUsed;
	}

	public boolean getHintState() {
		return HintState;
	}

	public void setHintState(boolean hintState) {
		HintState = hintState;
	}

	public boolean getRepeatRequested() {
		return RepeatRequested;
	}

	public void setRepeatRequested(boolean repeatRequested) {
		RepeatRequested = repeatRequested;
	}

	public Integer getWrongAnswers() {
		return WrongAnswers;
	}

	public void setWrongAnswers(Integer wrongAnswers) {
		WrongAnswers = wrongAnswers;
	}

	public boolean getStateWrong() {
		return StateWrong;
	}

	public void setStateWrong(boolean stateWrong) {
		StateWrong = stateWrong;
	}

	public String getStateAnswer() {
		return StateAnswer;
	}

	public void setStateAnswer(String stateAnswer) {
		StateAnswer = stateAnswer;
	}

	@Override
	public NumberTarget getTarget() {
		return mTarget;
	}

	public void setTarget(NumberTarget target) {
		this.mTarget = target;
	}

	/**
	 * Uses the current TargetId, so that id must be set, or the row read, before calling.
	 */
	public void initTarget() {
		mTarget = TargetDBHelper.getNumberTarget(getTargetId());
	}

	/**
	 * Meets the PlayTrial contract by returning the stored Answered flag.
	 */
	@Override
	public boolean isAnswered() {
		return getAnswered();
	}
}
