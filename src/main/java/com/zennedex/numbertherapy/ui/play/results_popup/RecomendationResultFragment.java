/*
 * Shows the end-of-play results popup through data binding, filling its text from a presenter and
 * wiring each button to a handler. The presenter decides whether the recommendation section and
 * its make-changes button appear. Most button handlers pass straight to the base class's continue,
 * done, try-again, email and want-more methods.
 */
package com.zennedex.numbertherapy.ui.play.results_popup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennedex.numbertherapy.R;
import com.zennedex.numbertherapy.databinding.PopupResultsBinding;
import com.zennedex.numbertherapy.utils.PrefUtils;

public class RecomendationResultFragment extends BaseResultsFragment<RecomendationResultsPresenter> {
  private PopupResultsBinding binding;
  private static boolean isLite = "numberLite".toLowerCase().contains("lite");

  public static RecomendationResultFragment newInstance() {
    RecomendationResultFragment fragment = new RecomendationResultFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected RecomendationResultsPresenter createPresenter() {
    return new RecomendationResultsPresenter(getContext());
  }

  @Override
  protected View inflateView(LayoutInflater inflater, ViewGroup container) {
    // The binding is created and filled here; the view it holds is kept in the field, not
    // returned.
    binding = PopupResultsBinding.inflate(inflater, container, false);
    bindView();
    return null;
  }

  private void bindView() {
    // The data must be filled before the listeners are attached, because fillData may hide the
    // recommendation views.
    fillData();
    binding.wantMoreButton.setVisibility(isLite ? View.VISIBLE : View.GONE);
    binding.recommendationLayout.btnMakeChanges.setOnClickListener(v -> onMakeChangesClick());
    binding.btnContinue.setOnClickListener(v -> onContinueClick());
    binding.btnDone.setOnClickListener(v -> onDoneClick());
    binding.btnTryAgain.setOnClickListener(v -> onTryAgainClick());
    binding.btnEmailResults.setOnClickListener(v -> onEmailClick());
    binding.wantMoreButton.setOnClickListener(v -> onWantMoreClick());
  }

  private void fillData() {
    binding.results.setText(mPresenter.getResults());

    if (mPresenter.needShowRecomendation()) {
      binding.recommendationLayout.motivationPhrase.setText(mPresenter.getMotivationPhrase());
      binding.recommendationLayout.explanation.setText(mPresenter.getExplanation());
      binding.recommendationLayout.suggestion.setText(mPresenter.getSuggestion());
      if (mPresenter.needShowMakeChangeButton()) {
        binding.recommendationLayout.btnMakeChanges.setVisibility(View.VISIBLE);
      } else {
        // INVISIBLE rather than GONE keeps the space of the recommendation layout unchanged.
        binding.recommendationLayout.btnMakeChanges.setVisibility(View.INVISIBLE);
      }
    } else {
      binding.recommendations.setVisibility(View.GONE);
      // Without recommendations, the dialog switches to the shorter height resource stored in the
      // base class field.
      mLayoutHeightResId = R.dimen.results_dialog_height;
    }
  }

  public void onMakeChangesClick() {
    // Saves the first suggested setting and its value to preferences. Both buttons are then hidden
    // so the change cannot be applied twice and play cannot continue with the old settings.
    PrefUtils.setPreferenceValue(getContext(), mPresenter.getSuggestionKey(),
        mPresenter.getSuggestionValue());

    binding.btnContinue.setVisibility(View.INVISIBLE);
    binding.recommendationLayout.btnMakeChanges.setVisibility(View.INVISIBLE);
  }

  public void onContinueClick() {
    onContinue();
  }

  public void onDoneClick() {
    onDone();
  }

  public void onTryAgainClick() {
    onTryAgain();
  }

  public void onEmailClick() {
    onEmail();
  }

  public void onWantMoreClick() {
    onWantMore();
  }
}
