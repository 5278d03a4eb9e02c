package com.zennedex.numbertherapy.ui.base;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;

/**
 * Dialog that keeps the host's fullscreen state: its window hides the status bar as the activity
 * does.
 */
public abstract class BaseImmersiveDialogFragment extends DialogFragment {

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            BaseActivity.hideStatusBar(dialog.getWindow());
        }
    }
}
