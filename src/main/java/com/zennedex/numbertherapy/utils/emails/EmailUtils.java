/*
 * Opens an email chooser holding a report of the session just played. The report builder is picked
 * by the activity type stored in preferences, and it supplies both the subject's app name and the
 * body text. The attachment variant adds the play activity's recordings file to the same intent as
 * a FileProvider content URI.
 */
package com.zennedex.numbertherapy.utils.emails;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.FileProvider;

import com.zennedex.numbertherapy.ui.play.PlayActivity;
import com.zennedex.numbertherapy.R;
import com.zennedex.numbertherapy.utils.PrefUtils;

/**
 * Opens an email chooser with the report of the session just played, built for its activity
 * type; the recordings zip goes along as a content URI from the app's FileProvider.
 */
public class EmailUtils {

    public static void sendEmailReport(Activity activity) {
        activity.startActivity(Intent.createChooser(getReportIntent(activity), ""));
    }

    public static void sendEmailReportAttachment(PlayActivity activity) {
        Intent intent = getReportIntent(activity);
        // The authority has to match the FileProvider declared for this package, and getUriForFile
        // throws IllegalArgumentException for a file outside the provider's configured paths.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity,
                activity.getPackageName() + ".fileprovider", activity.getRecordingsFile()));
        // Without this flag the app picked in the chooser could not open the attached content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, ""));
    }

    private static Intent getReportIntent(Context context) {
        BaseEmailReportBuilder builder = getBuilder(context);
        Intent intent = new Intent(Intent.ACTION_SEND);
        // This MIME type limits the chooser to apps that handle email.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.email_report_subject, builder.getAppName()));
        intent.putExtra(Intent.EXTRA_TEXT, builder.getReport());
        return intent;
    }

    private static BaseEmailReportBuilder getBuilder(Context context) {
        switch (PrefUtils.getActivityType(context)) {
            case "Speak":
                return new SpeakEmailBuilder(context);
            case "Type":
                return new TypeEmailBuilder(context);
            // Any stored type other than the two above, including Understand, gets the Understand
            // builder.
            default:
                return new UnderstandEmailBuilder(context);
        }
    }
}
