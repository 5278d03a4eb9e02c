/*
 * Shows a message in a one-button AlertDialog built from the fragment's arguments, and forwards
 * the button press and a cancel to the host activity. newInstance puts the title and message in
 * the argument bundle, so they come back when the framework recreates the fragment. onCreateDialog
 * reads them with requireArguments, so the fragment must be made through newInstance or be given
 * those arguments. The listener is looked up at each event rather than kept, so a recreated
 * activity is the one that hears it.
 */
package com.zennedex.numbertherapy.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.zennedex.numbertherapy.R;

/**
 * A message with an OK button. The host activity, when it is an AlertDialogListener, hears of the
 * button and of a cancel.
 */
public class AlertDialogFragment extends DialogFragment {

    private static final String ARG_TITLE = "title";
    private static final String ARG_MESSAGE = "message";

    public interface AlertDialogListener {
        void onDialogButtonClick(AlertDialogFragment dialog);

        void onDialogCancel(AlertDialogFragment dialog);
    }

    /**
     * A null title shows no title.
     */
    public static AlertDialogFragment newInstance(String title, String message) {
        AlertDialogFragment fragment = new AlertDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(requireArguments().getString(ARG_TITLE))
                .setMessage(requireArguments().getString(ARG_MESSAGE))
                .setPositiveButton(R.string.lbl_ok, (dialog, which) -> {
                    // If the activity is not a listener, or the fragment is detached, the press
                    // only closes the dialog.
                    if (getListener() != null) {
                        getListener().onDialogButtonClick(this);
                    }
                })
                .create();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // A cancel comes from back or a touch outside, not from the OK button, so the listener
        // hears either a click or a cancel.
        super.onCancel(dialog);
        if (getListener() != null) {
            getListener().onDialogCancel(this);
        }
    }

    private AlertDialogListener getListener() {
        // getActivity is null once the fragment is detached, and instanceof is false for null, so
        // null is returned then.
        return getActivity() instanceof AlertDialogListener ? (AlertDialogListener) getActivity() : null;
    }
}
