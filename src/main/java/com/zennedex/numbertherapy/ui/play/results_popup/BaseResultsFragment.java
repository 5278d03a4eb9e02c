/*
 * Base for the end-of-play results dialog, generic over its presenter. Subclasses supply the
 * layout through inflateView. The dialog cannot be cancelled, has no title and has a transparent
 * background. It is sized on each resume from dimension resources. Button handlers pass the
 * player's choice to the host activity, which must implement PlayResultsDialogListener.
 */
package com.zennedex.numbertherapy.ui.play.results_popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.zennedex.numbertherapy.R;
import com.zennedex.numbertherapy.ui.base.BaseDialogFragment;
import com.zennedex.numbertherapy.utils.AppStoreUtil;
import com.zennedex.numbertherapy.utils.Log;

public abstract class BaseResultsFragment<T extends BaseResultsPresenter> extends BaseDialogFragment<T> {
    private static final String TAG = BaseResultsFragment.class.getSimpleName();
    protected PlayResultsDialog.PlayResultsDialogListener mListener;
    protected int mLayoutResId;
    /**
     * Height resource used in onResume; subclasses may assign another before the dialog resumes.
     */
    protected int mLayoutHeightResId = R.dimen.results_dialog_height_recommendation;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Log.d(TAG, "onCreateView: ");
        View view = inflateView(inflater, container);
        // Runs after the view is inflated, so the hook can use the inflated layout.
        onCreateFragment(savedInstanceState);
        Dialog dialog = getDialog();
        // Back press and outside taps do nothing, so the player must use one of the dialog's
        // buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // requestFeature must come before window content is added, which is why it runs here,
        // before the view is returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return view;
    }

    protected abstract View inflateView(LayoutInflater inflater, ViewGroup container);

    @Override
    public void onResume() {
        super.onResume();
        int width = getResources().getDimensionPixelSize(R.dimen.results_dialog_width);
        // Width is the same for all results dialogs; height comes from mLayoutHeightResId.
        int height = getResources().getDimensionPixelSize(mLayoutHeightResId);
        Dialog dialog = getDialog();
        dialog.getWindow().setLayout(width, height);
        dialog.setCancelable(false);
    }


    protected void onContinue() {
        mListener.onPlayResultsContinue();
        // Only continue and try again dismiss the dialog here; the other handlers leave closing to
        // the listener.
        dismiss();
    }

    protected void onTryAgain() {
        sendScoreEvent();
        mListener.onPlayResultsTryAgain();
        dismiss();
    }

    protected void onWantMore() {
        AppStoreUtil.openStoreForFull(getContext(), "RESULT POPUP WANT MORE");
        mListener.onPlayResultsDone();
    }

    protected void onEmail() {
        mListener.onPlayResultsSendEmail();
    }

    protected void onDone() {
        sendScoreEvent();
        mListener.onPlayResultsDone();
    }

    private void sendScoreEvent() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Captured before any button can be pressed. A host that does not implement the
            // listener fails at attach, with a clearer message.
            mListener = (PlayResultsDialog.PlayResultsDialogListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement PlayResultsDialogListener.");
        }
    }


}
