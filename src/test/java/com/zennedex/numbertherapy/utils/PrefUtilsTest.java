/*
 * Robolectric tests of PrefUtils. Play modes stored from radio-button ids come back both as a
 * PlayMode and as the matching radio id, and getPlayMode picks the mode for the current activity
 * type. Values written as strings, or as an int, under setting keys are read back through the
 * typed getters.
 */
package com.zennedex.numbertherapy.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.zennedex.numbertherapy.R;
import com.zennedex.numbertherapy.model.enums.ActivityType;
import com.zennedex.numbertherapy.model.enums.PlayMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void playModeChosenByRadioIdComesBackAsNameAndId() {
        // The title id of the read option is stored; it is read back as READ with the plain
        // mode_read id.
        PrefUtils.setUnderstandPlayMode(context, R.id.mode_read_title);
        PrefUtils.setTypePlayMode(context, R.id.mode_both);

        assertEquals(PlayMode.READ, PrefUtils.getUnderstandPlayMode(context));
        assertEquals(R.id.mode_read, PrefUtils.getUnderstandPlayModeId(context));
        assertEquals(PlayMode.BOTH, PrefUtils.getTypePlayMode(context));
        assertEquals(R.id.mode_both, PrefUtils.getTypePlayModeId(context));

        PrefUtils.setActivityType(context, ActivityType.TYPE);
        // getPlayMode follows the current activity type: Type gives its own BOTH, and Understand
        // gives READ.
        assertEquals(PlayMode.BOTH, PrefUtils.getPlayMode(context));
        PrefUtils.setActivityType(context, ActivityType.UNDERSTAND);
        assertEquals(PlayMode.READ, PrefUtils.getPlayMode(context));
    }

    @Test
    public void recommendedChangesWrittenAsStringsAreReadBack() {
        // As NumberRecommendation.makeRecommendedChanges writes them.
        PrefUtils.setStringVal("understand_difficulty", "2");
        PrefUtils.setStringVal("understand_field_size", "6");
        // The play mode is written as the int 1 and read back as READ.
        PrefUtils.setIntValue("understand_play_mode", 1);

        // The string values "2" and "6" come back as the ints 2 and 6.
        assertEquals(2, PrefUtils.getUnderstandDifficulty(context));
        assertEquals(6, PrefUtils.getUnderstandFieldSize(context));
        assertEquals(PlayMode.READ, PrefUtils.getUnderstandPlayMode(context));
    }
}
