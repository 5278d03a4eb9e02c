package com.zennedex.numbertherapy.ui.play.session_generator.understand_trial_generator;

import com.zennedex.numbertherapy.model.trials.UnderstandTrial;

/**
 * Hard difficulty: foils come from the target's own secondary category.
 * The target is already in the field, so foils are added until it holds foilsCount items.
 */
class HardTrialGeneration extends BaseUnderstandTrialGenerator {

    public HardTrialGeneration(UnderstandTrial trial) {
        super(trial);
    }

    @Override
    protected void generateFoils(int foilsCount) {
        // Ends only when mFoils reaches foilsCount; each pass must add a foil or the loop repeats,
        // and a full field adds none.
        while (mFoils.size() < foilsCount) {
            addSameSecondaryFoil();
        }
    }
}
