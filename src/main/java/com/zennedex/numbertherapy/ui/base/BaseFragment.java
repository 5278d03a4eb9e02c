package com.zennedex.numbertherapy.ui.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Fragment with an optional presenter that follows its lifecycle; the fragment's pause reaches the
 * presenter as onFragmentPause.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment {

    /**
     * Null until onCreateFragment runs; resume, pause and destroy before then do not reach a
     * presenter.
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
        // A second call would replace the presenter, so subclasses call this only once.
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
