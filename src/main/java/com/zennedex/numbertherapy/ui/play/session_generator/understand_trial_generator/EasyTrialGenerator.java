package com.zennedex.numbertherapy.ui.play.session_generator.understand_trial_generator;

import com.zennedex.numbertherapy.model.trials.UnderstandTrial;

/**
 * Easy difficulty: foils come from a different primary category.
 * The target is already in the field, so foils are added until it holds foilsCount items.
 */
class EasyTrialGenerator extends BaseUnderstandTrialGenerator {

    public EasyTrialGenerator(UnderstandTrial trial) {
        super(trial);
    }

    @Override
    protected void generateFoils(int foilsCount) {
        // Ends only once mFoils holds foilsCount items, so a pass that adds nothing just loops
        // again; a full field adds none.
        while (mFoils.size() < foilsCount) {
            addDifferentPrimaryFoil();
        }
    }
}
