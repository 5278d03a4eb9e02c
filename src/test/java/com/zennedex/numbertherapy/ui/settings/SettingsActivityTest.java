/*
 * Robolectric test that changes two settings through SettingsActivity rows and checks that the app
 * reads them back. The field size is checked through PrefUtils, and the disable-links switch
 * through the enabled state of three MainActivity buttons. The row helper finds a settings row by
 * comparing each child's title text with a string resource.
 */
package com.zennedex.numbertherapy.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zennedex.numbertherapy.R;
import com.zennedex.numbertherapy.ui.home.MainActivity;
import com.zennedex.numbertherapy.utils.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private static View row(Activity settings, int titleRes) {
        ViewGroup rows = settings.findViewById(R.id.settings_container);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView title = rows.getChildAt(i).findViewById(R.id.tv_hint_title);
            if (title != null && title.getText().toString().equals(settings.getString(titleRes))) {
                return rows.getChildAt(i);
            }
        }
        // No row whose title matches fails the test, with the title as the message.
        throw new AssertionError(settings.getString(titleRes));
    }

    @Test
    public void changedSettingsAreReadBackByTheApp() {
        // Async tasks are handed to an executor that drops every command, so background work
        // started by the activities never runs in this test.
        ShadowPausedAsyncTask.overrideExecutor(command -> { });
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        row(settings, R.string.settings_understand_field_size).performClick();
        AlertDialog choices = (AlertDialog) ShadowDialog.getLatestDialog();
        // Choosing list position 4 in the field-size dialog stores a field size of 6.
        choices.getListView().performItemClick(null, 4, 4);
        assertEquals(6, PrefUtils.getUnderstandFieldSize(settings));

        // The checkbox inside the disable-links row is clicked directly; the home screen built
        // afterwards reads the stored value.
        row(settings, R.string.settings_disable_links).findViewById(R.id.cb_value).performClick();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        assertFalse(home.get().findViewById(R.id.connect_button).isEnabled());
        assertFalse(home.get().findViewById(R.id.buy_now).isEnabled());
        assertFalse(home.get().findViewById(R.id.otherAppsButton).isEnabled());
        // The home activity is taken through the rest of its lifecycle.
        home.pause().stop().destroy();
    }
}
