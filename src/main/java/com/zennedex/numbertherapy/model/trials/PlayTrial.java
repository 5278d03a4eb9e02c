package com.zennedex.numbertherapy.model.trials;

import com.zennedex.numbertherapy.model.database.dao.NumberTarget;

/**
 * A trial as the play screens see it: the target and whether it has been answered.
 */
public interface PlayTrial {
    /**
     * The number this trial is about; whether it is answered comes from isAnswered.
     */
    NumberTarget getTarget();

    boolean isAnswered();
}
