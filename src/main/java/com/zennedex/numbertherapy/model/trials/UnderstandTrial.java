package com.zennedex.numbertherapy.model.trials;

import com.zennedex.numbertherapy.model.database.TargetDBHelper;
import com.zennedex.numbertherapy.model.database.dao.NumberTarget;
import com.zennedex.numbertherapy.model.database.dao.UnderstandTrialInfo;

import java.util.ArrayList;

/**
 * An understand trial in play: the target and the items shown in the field (target and foils).
 * UnderstandTrialInfo is its stored row.
 */
public class UnderstandTrial implements PlayTrial {

    private NumberTarget mTarget;
    private boolean mAnswered;
    /**
     * Never null unless setItems is given null; the default constructor leaves it empty.
     */
    private ArrayList<NumberTarget> mItems = new ArrayList<>();

    public UnderstandTrial() {
    }

    /**
     * Rebuilds the trial from its stored row; a row whose foils were never set gives no items.
     */
    public UnderstandTrial(UnderstandTrialInfo info) {
        mTarget = TargetDBHelper.getNumberTarget(info.getTargetId());
        mAnswered = info.getAnswered();
        String[] foils = {info.getFoil1(), info.getFoil2(), info.getFoil3(), info.getFoil4(), info.getFoil5(), info.getFoil6()};
        Integer[] states = {info.getFoilState1(), info.getFoilState2(), info.getFoilState3(), info.getFoilState4(), info.getFoilState5(), info.getFoilState6()};
        Long[] categoryIds = {info.getFoilsCatId1(), info.getFoilsCatId2(), info.getFoilsCatId3(), info.getFoilsCatId4(), info.getFoilsCatId5(), info.getFoilsCatId6()};
        for (int i = 0; i < foils.length; i++) {
            // Null slots are skipped, so item positions need not match foil numbers: with only
            // foils 1 and 3 set there are two items. Each state and category id comes from the
            // same slot as its foil.
            if (foils[i] != null) {
                mItems.add(new NumberTarget(foils[i], states[i], categoryIds[i]));
            }
        }
    }

    @Override
    public NumberTarget getTarget() {
        return mTarget;
    }

    public void setTarget(NumberTarget target) {
        mTarget = target;
    }

    @Override
    public boolean isAnswered() {
        return mAnswered;
    }

    public void setAnswered(boolean answered) {
        mAnswered = answered;
    }

    /**
     * Returns the live list, so changes to it change the trial.
     */
    public ArrayList<NumberTarget> getItems() {
        return mItems;
    }

    public void setItems(ArrayList<NumberTarget> items) {
        mItems = items;
    }
}
