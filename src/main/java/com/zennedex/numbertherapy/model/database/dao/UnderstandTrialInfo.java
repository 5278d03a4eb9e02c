/*
 * Holds one trial with up to six item slots and some progress data. Each slot is a numbered triple
 * of fields: a numeral string, an integer state and a category id. The progress data are a field
 * size, a wrong-answer count and four flags, all boxed and therefore nullable. An object can be
 * built from an UnderstandTrial, which copies the target id, the answered flag and the first six
 * items. setFoils later recopies the items, bounded by FieldSize instead of by the list length.
 * setState changes one slot's state by a zero-based position, and isCorrect derives a result from
 * Completed and WrongAnswers.
 */
package com.zennedex.numbertherapy.model.database.dao;

import com.zennedex.numbertherapy.model.trials.UnderstandTrial;

public class UnderstandTrialInfo {

	private Long id;
	private Long TargetId;
	/**
	 * Slot n (1 to 6) stores item n - 1 of the trial: FoilN holds getNumeral, FoilStateN holds
	 * getState and FoilsCatIdN holds getCategoryId.
	 */
	private String Foil1;
	private String Foil2;
	private String Foil3;
	private String Foil4;
	private String Foil5;
	private String Foil6;
	private Integer FoilState1;
	private Integer FoilState2;
	private Integer FoilState3;
	private Integer FoilState4;
	private Integer FoilState5;
	private Integer FoilState6;
	private Long FoilsCatId1;
	private Long FoilsCatId2;
	private Long FoilsCatId3;
	private Long FoilsCatId4;
	private Long FoilsCatId5;
	private Long FoilsCatId6;
	/**
	 * Read by setFoils as the number of slots to refill, and unboxed there, so it must be set
	 * before that call.
	 */
	private Integer FieldSize;
	private Integer WrongAnswers;
	/**
	 * Boxed Booleans can stay null; for example, the UnderstandTrial constructor sets only
	 * Answered among the four flags.
	 */
	private Boolean Answered;
	private Boolean Completed;
	private Boolean HintShowed;
	private Boolean RepeatRequested;

    public UnderstandTrialInfo() {
    }

    public UnderstandTrialInfo(Long id) {
        this.id = id;
    }

    /**
     * Takes all 26 fields in declaration order.
     */
    public UnderstandTrialInfo(Long id, Long TargetId, String Foil1, String Foil2, String Foil3, String Foil4, String Foil5, String Foil6, Integer FoilState1, Integer FoilState2, Integer FoilState3, Integer FoilState4, Integer FoilState5, Integer FoilState6, Long FoilsCatId1, Long FoilsCatId2, Long FoilsCatId3, Long FoilsCatId4, Long FoilsCatId5, Long FoilsCatId6, Integer FieldSize, Integer WrongAnswers, Boolean Answered, Boolean Completed, Boolean HintShowed, Boolean RepeatRequested) {
        this.id = id;
        this.TargetId = TargetId;
        this.Foil1 = Foil1;
        this.Foil2 = Foil2;
        this.Foil3 = Foil3;
        this.Foil4 = Foil4;
        this.Foil5 = Foil5;
        this.Foil6 = Foil6;
        this.FoilState1 = FoilState1;
        this.FoilState2 = FoilState2;
        this.FoilState3 = FoilState3;
        this.FoilState4 = FoilState4;
        this.FoilState5 = FoilState5;
        this.FoilState6 = FoilState6;
        this.FoilsCatId1 = FoilsCatId1;
        this.FoilsCatId2 = FoilsCatId2;
        this.FoilsCatId3 = FoilsCatId3;
        this.FoilsCatId4 = FoilsCatId4;
        this.FoilsCatId5 = FoilsCatId5;
        this.FoilsCatId6 = FoilsCatId6;
        this.FieldSize = FieldSize;
        this.WrongAnswers = WrongAnswers;
        this.Answered = Answered;
        this.Completed = Completed;
        this.HintShowed = HintShowed;
        this.RepeatRequested = RepeatRequested;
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

	public String getFoil1() {
		return Foil1;
	}

	public void setFoil1(String foil1) {
		Foil1 = foil1;
	}

	public String getFoil2() {
		return Foil2;
	}

	public void setFoil2(String foil2) {
		Foil2 = foil2;
	}

	public String getFoil3() {
		return Foil3;
	}

	public void setFoil3(String foil3) {
		Foil3 = foil3;
	}

	public String getFoil4() {
		return Foil4;
	}

	public void setFoil4(String foil4) {
		Foil4 = foil4;
	}

	public String getFoil5() {
		return Foil5;
	}

	public void setFoil5(String foil5) {
		Foil5 = foil5;
	}

	public String getFoil6() {
		return Foil6;
	}

	public void setFoil6(String foil6) {
		Foil6 = foil6;
	}

	public Integer getFoilState1() {
		return FoilState1;
	}

	public void setFoilState1(Integer foilState1) {
		FoilState1 = foilState1;
	}

	public Integer getFoilState2() {
		return FoilState2;
	}

	public void setFoilState2(Integer foilState2) {
		FoilState2 = foilState2;
	}

	public Integer getFoilState3() {
		return FoilState3;
	}

	public void setFoilState3(Integer foilState3) {
		FoilState3 = foilState3;
	}

	public Integer getFoilState4() {
		return FoilState4;
	}

	public void setFoilState4(Integer foilState4) {
		FoilState4 = foilState4;
	}

	public Integer getFoilState5() {
		return FoilState5;
	}

	public void setFoilState5(Integer foilState5) {
		FoilState5 = foilState5;
	}

	public Integer getFoilState6() {
		return FoilState6;
	}

	public void setFoilState6(Integer foilState6) {
		FoilState6 = foilState6;
	}

	public Long getFoilsCatId1() {
		return FoilsCatId1;
	}

	public void setFoilsCatId1(Long foilsCatId1) {
		FoilsCatId1 = foilsCatId1;
	}

	public Long getFoilsCatId2() {
		return FoilsCatId2;
	}

	public void setFoilsCatId2(Long foilsCatId2) {
		FoilsCatId2 = foilsCatId2;
	}

	public Long getFoilsCatId3() {
		return FoilsCatId3;
	}

	public void setFoilsCatId3(Long foilsCatId3) {
		FoilsCatId3 = foilsCatId3;
	}

	public Long getFoilsCatId4() {
		return FoilsCatId4;
	}

	public void setFoilsCatId4(Long foilsCatId4) {
		FoilsCatId4 = foilsCatId4;
	}

	public Long getFoilsCatId5() {
		return FoilsCatId5;
	}

	public void setFoilsCatId5(Long foilsCatId5) {
		FoilsCatId5 = foilsCatId5;
	}

	public Long getFoilsCatId6() {
		return FoilsCatId6;
	}

	public void setFoilsCatId6(Long foilsCatId6) {
		FoilsCatId6 = foilsCatId6;
	}

	public Integer getFieldSize() {
		return FieldSize;
	}

	public void setFieldSize(Integer fieldSize) {
		FieldSize = fieldSize;
	}

	public Integer getWrongAnswers() {
		return WrongAnswers;
	}

	public void setWrongAnswers(Integer wrongAnswers) {
		WrongAnswers = wrongAnswers;
	}

	public Boolean getAnswered() {
		return Answered;
	}

	public void setAnswered(Boolean answered) {
		Answered = answered;
	}

	public Boolean getCompleted() {
		return Completed;
	}

	public void setCompleted(Boolean completed) {
		Completed = completed;
	}

	public Boolean getHintShowed() {
		return HintShowed;
	}

	public void setHintShowed(Boolean hintShowed) {
		HintShowed = hintShowed;
	}

	public Boolean getRepeatRequested() {
		return RepeatRequested;
	}

	public void setRepeatRequested(Boolean repeatRequested) {
		RepeatRequested = repeatRequested;
	}

	/**
	 * Copies the target id, the answered flag and up to six items; FieldSize, WrongAnswers and
	 * the other flags are left null.
	 */
	public UnderstandTrialInfo(UnderstandTrial trial) {
		// The trial's target must be non-null here. The id is not set, so it starts as null.
		TargetId = trial.getTarget().getId();
		Answered = trial.isAnswered();

		// Slots past the end of the item list stay null.
		if (trial.getItems().isEmpty())
			return;

		// Only a null check is needed for index 0, because the empty case has already returned.
		if (trial.getItems().get(0) != null) {
			Foil1 = trial.getItems().get(0).getNumeral();
			FoilState1 = trial.getItems().get(0).getState();
			FoilsCatId1 = trial.getItems().get(0).getCategoryId();
		}
		// The size check comes before get so that a short list stops the copying instead of
		// throwing. A null item skips its slot; for example, items [a, null, c] fill slots 1 and 3
		// and leave slot 2 null.
		if (trial.getItems().size() > 1 && trial.getItems().get(1) != null) {
			Foil2 = trial.getItems().get(1).getNumeral();
			FoilState2 = trial.getItems().get(1).getState();
			FoilsCatId2 = trial.getItems().get(1).getCategoryId();
		}
		if (trial.getItems().size() > 2 && trial.getItems().get(2) != null) {
			Foil3 = trial.getItems().get(2).getNumeral();
			FoilState3 = trial.getItems().get(2).getState();
			FoilsCatId3 = trial.getItems().get(2).getCategoryId();
		}
		if (trial.getItems().size() > 3 && trial.getItems().get(3) != null) {
			Foil4 = trial.getItems().get(3).getNumeral();
			FoilState4 = trial.getItems().get(3).getState();
			FoilsCatId4 = trial.getItems().get(3).getCategoryId();
		}
		if (trial.getItems().size() > 4 && trial.getItems().get(4) != null) {
			Foil5 = trial.getItems().get(4).getNumeral();
			FoilState5 = trial.getItems().get(4).getState();
			FoilsCatId5 = trial.getItems().get(4).getCategoryId();
		}
		// Items after the sixth have no slot and are dropped.
		if (trial.getItems().size() > 5 && trial.getItems().get(5) != null) {
			Foil6 = trial.getItems().get(5).getNumeral();
			FoilState6 = trial.getItems().get(5).getState();
			FoilsCatId6 = trial.getItems().get(5).getCategoryId();
		}
	}

	/**
	 * Position is zero-based; for example, position 2 writes FoilState3. Positions outside 0 to 5
	 * fall to the default branch and change nothing.
	 */
	public void setState(int state, int position) {
		switch (position) {
		case 0:
			FoilState1 = state;
			break;
		case 1:
			FoilState2 = state;
			break;
		case 2:
			FoilState3 = state;
			break;
		case 3:
			FoilState4 = state;
			break;
		case 4:
			FoilState5 = state;
			break;
		case 5:
			FoilState6 = state;
			break;
		default:
			break;

		}
	}

	/**
	 * Unlike the constructor, this does not check list size or null items. The list must hold at
	 * least min(FieldSize, 6) non-null items, or get and getNumeral fail. Slots past FieldSize
	 * keep their old values; for example, FieldSize 4 refreshes slots 1 to 4 and leaves slots 5
	 * and 6 as they were.
	 */
	public void setFoils(UnderstandTrial trial) {

		if (FieldSize > 0) {
			Foil1 = trial.getItems().get(0).getNumeral();
			FoilState1 = trial.getItems().get(0).getState();
			FoilsCatId1 = trial.getItems().get(0).getCategoryId();
		}

		if (FieldSize > 1) {
			Foil2 = trial.getItems().get(1).getNumeral();
			FoilState2 = trial.getItems().get(1).getState();
			FoilsCatId2 = trial.getItems().get(1).getCategoryId();
		}

		if (FieldSize > 2) {
			Foil3 = trial.getItems().get(2).getNumeral();
			FoilState3 = trial.getItems().get(2).getState();
			FoilsCatId3 = trial.getItems().get(2).getCategoryId();
		}

		if (FieldSize > 3) {
			Foil4 = trial.getItems().get(3).getNumeral();
			FoilState4 = trial.getItems().get(3).getState();
			FoilsCatId4 = trial.getItems().get(3).getCategoryId();
		}

		if (FieldSize > 4) {
			Foil5 = trial.getItems().get(4).getNumeral();
			FoilState5 = trial.getItems().get(4).getState();
			FoilsCatId5 = trial.getItems().get(4).getCategoryId();
		}

		// A FieldSize above 6 still fills only six slots.
		if (FieldSize > 5) {
			Foil6 = trial.getItems().get(5).getNumeral();
			FoilState6 = trial.getItems().get(5).getState();
			FoilsCatId6 = trial.getItems().get(5).getCategoryId();
		}
	}

	/**
	 * Because && stops early, WrongAnswers is unboxed only when Completed is true, so a null count
	 * is tolerated for an unfinished trial. Completed itself must be non-null. For example,
	 * Completed true with WrongAnswers 1 gives false.
	 */
	public boolean isCorrect() {
		return Completed && WrongAnswers == 0;
	}
}
