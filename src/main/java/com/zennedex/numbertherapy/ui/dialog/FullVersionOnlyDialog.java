/*
 * Builds an AlertDialog from its arguments: the message, a close button that only dismisses, and,
 * when links are enabled, a second button that opens the full version's store page with the stored
 * source. All values travel in the argument bundle, so a recreated dialog gets the same buttons.
 */
package com.zennedex.numbertherapy.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.zennedex.numbertherapy.R;
import com.zennedex.numbertherapy.utils.AppStoreUtil;

/**
 * Tells that something belongs to the full version; with links enabled it offers the full
 * version's store page.
 */
public class FullVersionOnlyDialog extends DialogFragment {
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_ENABLE_LINKS = "enable_links";
    private static final String ARG_SOURCE = "source";

    /**
     * @param source where the store page was asked for, passed on to the store
     */
    public static FullVersionOnlyDialog newInstance(String message, boolean enableLinks, String source) {
        FullVersionOnlyDialog dialog = new FullVersionOnlyDialog();
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        args.putBoolean(ARG_ENABLE_LINKS, enableLinks);
        args.putString(ARG_SOURCE, source);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setMessage(args.getString(ARG_MESSAGE))
                .setNegativeButton(R.string.lbl_full_version_close, null);
        // With enable_links false, or missing, since getBoolean then gives false, only the close
        // button is shown.
        if (args.getBoolean(ARG_ENABLE_LINKS)) {
            // The source is read from the captured arguments when the button is pressed, and a
            // null source from newInstance is passed on as it is.
            builder.setPositiveButton(R.string.lbl_full_version_get,
                    (dialog, which) -> AppStoreUtil.openStoreForFull(getContext(), args.getString(ARG_SOURCE)));
        }
        return builder.create();
    }
}
