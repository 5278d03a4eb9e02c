/*
 * Robolectric tests, driven through PlayScreenDriver helpers, in which finishing a session and
 * choosing result option 1 sends a session report through a chooser. sentEmail unwraps the
 * chooser, checks for a SEND intent with the report subject, and requires the activity to be
 * finishing. The first test answers one Understand trial wrongly and checks the whole report text.
 * The second writes a dummy Speak recording and checks that a zip of the recordings is attached
 * through the file provider.
 */
package com.zennedex.numbertherapy.utils.emails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.zennedex.numbertherapy.R;
import com.zennedex.numbertherapy.ui.play.PlayActivity;
import com.zennedex.numbertherapy.ui.play.PlayScreenDriver;
import com.zennedex.numbertherapy.ui.play.play_field.UnderstandNumberHolder;
import com.zennedex.numbertherapy.utils.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipFile;

@RunWith(RobolectricTestRunner.class)
public class EmailUtilsTest extends PlayScreenDriver {

    private static Intent sentEmail(PlayActivity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("Number Therapy Lite session report", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(activity.isFinishing());
        return email;
    }

    @Test
    public void emailReportTellsTheSessionAndItsErrors() {
        // Play mode 0 gives the auditory stimuli that the report text names.
        PrefUtils.setIntValue("understand_play_mode", 0);
        PlayActivity activity = play("Understand", "All Trial Numbers");
        String target = activity.getGameplayPresenter().getCurrentTrial().getTarget().getNumeral();
        // The wrong cell's number is read with commas removed, because the report lists the error
        // numeral without them.
        String wrong = ((UnderstandNumberHolder) cell(activity, false).getTag()).mNumber.getText().toString().replace(",", "");
        tap(activity, false);
        // One repeat press, reported as asking to hear the number again in 1 trials.
        press(activity, R.id.repeat_button);
        goHome(activity, "Total: 0 of 1 correct");
        chooseResult(activity, 1);

        String body = sentEmail(activity).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.startsWith("The client did an auditory number comprehension exercise in Number Therapy Lite at easy difficulty from "));
        assertTrue(body, body.endsWith(" With auditory stimuli and 3 choices, the client scored 0 of 1 correct (0%).  "
                + "0 answers were right after a hint of written words. The client asked to hear the number again in 1 trials.\n"
                + "Trial 1: target " + target + ", error: " + wrong));
    }

    @Test
    public void emailWithRecordingsAttachesTheZip() throws Exception {
        PrefUtils.setAttachRecord(true);
        PlayActivity activity = play("Speak", "All Trial Numbers");
        closeHelp(activity);
        // The file is named to match the first Speak recording; 100 zero bytes are enough to
        // become a zip entry.
        try (FileOutputStream recording = new FileOutputStream(new File(app.getFilesDir(), "records/Number_Speak_1.mp4"))) {
            recording.write(new byte[100]);
        }
        press(activity, R.id.btn_correct);
        goHome(activity, "Said correctly: 1 of 1");
        chooseResult(activity, 1);
        // Polls up to 100 times at 20 ms, idling between tries, until the activity is finishing,
        // since sentEmail requires that.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            idle(100);
        }

        Intent email = sentEmail(activity);
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).endsWith(
                " Cues used: trace 0, visual 0, spell out 0, first sound 0, whole word 0."));
        assertEquals(Uri.parse("content://com.zennedex.numbertherapy.fileprovider/records/recordings.zip"),
                email.getParcelableExtra(Intent.EXTRA_STREAM));
        // The read-permission flag lets the receiving mail app open the content URI.
        assertTrue((email.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The zip written under records holds the dummy recording as an entry.
        try (ZipFile zip = new ZipFile(new File(app.getFilesDir(), "records/recordings.zip"))) {
            assertNotNull(zip.getEntry("Number_Speak_1.mp4"));
        }
    }
}
