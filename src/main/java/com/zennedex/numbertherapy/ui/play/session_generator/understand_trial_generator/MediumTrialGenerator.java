package com.zennedex.numbertherapy.ui.play.session_generator.understand_trial_generator;

import com.zennedex.numbertherapy.model.trials.UnderstandTrial;

/**
 * Medium difficulty: foils come from another secondary category of the same primary.
 * The target is already in the field, so foils are added until it holds foilsCount items.
 */
class MediumTrialGenerator extends BaseUnderstandTrialGenerator {

    public MediumTrialGenerator(UnderstandTrial trial) {
        super(trial);
    }

    @Override
    protected void generateFoils(int foilsCount) {
        // Stops only when mFoils holds foilsCount items; a pass that adds nothing loops again, and
        // a field already full gets no foil.
        while (mFoils.size() < foilsCount) {
            addSamePrimaryFoil();
        }
    }
}
