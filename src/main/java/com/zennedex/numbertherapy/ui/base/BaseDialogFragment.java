package com.zennedex.numbertherapy.ui.base;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * Dialog fragment with an optional presenter that follows its lifecycle; its pause reaches the
 * presenter as onFragmentPause.
 */
public abstract class BaseDialogFragment<P extends BasePresenter> extends DialogFragment {

    /**
     * Stays null until a subclass calls onCreateFragment, and the lifecycle calls skip the
     * presenter until then.
     */
    protected P mPresenter;

    /**
     * May return null for a fragment without a presenter.
     */
    protected abstract P createPresenter();

    /**
     * Called by subclasses once their views exist; the saved state goes on to the presenter.
     */
    protected void onCreateFragment(Bundle savedInstanceState) {
        // Each call makes a new presenter and drops the old one, so subclasses call this once.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.onCreate(savedInstanceState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPresenter != null) {
            mPresenter.onFragmentPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
