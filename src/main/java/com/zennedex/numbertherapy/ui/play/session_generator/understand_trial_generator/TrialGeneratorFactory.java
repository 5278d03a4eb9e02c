/*
 * Picks the foil strategy for an understand trial from the saved difficulty preference and returns
 * the trial filled with its shuffled choices.
 */
package com.zennedex.numbertherapy.ui.play.session_generator.understand_trial_generator;

import android.content.Context;

import com.zennedex.numbertherapy.model.trials.UnderstandTrial;
import com.zennedex.numbertherapy.utils.PrefUtils;

public class TrialGeneratorFactory {

    public static UnderstandTrial getUnderstandTrial(Context context, UnderstandTrial preTrial, int count) {
        // Difficulty 0 maps to easy, 1 to medium and 2 to hard; any other stored value ends in an
        // exception that repeats the value.
        switch (PrefUtils.getUnderstandDifficulty(context)) {
            case 0:
                return new EasyTrialGenerator(preTrial).getTrial(count);
            case 1:
                return new MediumTrialGenerator(preTrial).getTrial(count);
            case 2:
                return new HardTrialGeneration(preTrial).getTrial(count);
            default:
                throw new IllegalArgumentException("Not found difficulty with value "
                        + PrefUtils.getUnderstandDifficulty(context));
        }
    }
}
