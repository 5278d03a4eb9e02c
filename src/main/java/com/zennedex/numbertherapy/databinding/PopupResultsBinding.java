/*
 * Holds typed references to the views of the popup_results layout: title and results text, the
 * content and bottom-control containers, five image buttons and a recommendations section. bind
 * finds each child by id in a fixed order. For recommendation_layout it builds a nested
 * RecomenadationLauoutBinding from the found view, so that section's inner views are reached
 * through the nested object. The private constructor runs only when every lookup has succeeded, so
 * no field of a finished binding is null.
 */
package com.zennedex.numbertherapy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedex.numbertherapy.R;
import com.zennedex.numbertherapy.ui.view.ImageButton;

public final class PopupResultsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomControls;

  @NonNull
  public final ImageButton btnContinue;

  @NonNull
  public final ImageButton btnDone;

  @NonNull
  public final ImageButton btnEmailResults;

  @NonNull
  public final ImageButton btnTryAgain;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Nested binding, not a view; its fields come from RecomenadationLauoutBinding.bind applied to
   * the view with id recommendation_layout.
   */
  @NonNull
  public final RecomenadationLauoutBinding recommendationLayout;

  @NonNull
  public final LinearLayout recommendations;

  @NonNull
  public final TextView results;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageButton wantMoreButton;

  /**
   * Private, so callers obtain instances only through bind or inflate; arguments arrive in the
   * same order as the lookups in bind.
   */
  private PopupResultsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomControls, @NonNull ImageButton btnContinue,
      @NonNull ImageButton btnDone, @NonNull ImageButton btnEmailResults,
      @NonNull ImageButton btnTryAgain, @NonNull LinearLayout contentLayout,
      @NonNull RecomenadationLauoutBinding recommendationLayout,
      @NonNull LinearLayout recommendations, @NonNull TextView results, @NonNull TextView title,
      @NonNull ImageButton wantMoreButton) {
    this.rootView = rootView;
    this.bottomControls = bottomControls;
    this.btnContinue = btnContinue;
    this.btnDone = btnDone;
    this.btnEmailResults = btnEmailResults;
    this.btnTryAgain = btnTryAgain;
    this.contentLayout = contentLayout;
    this.recommendationLayout = recommendationLayout;
    this.recommendations = recommendations;
    this.results = results;
    this.title = title;
    this.wantMoreButton = wantMoreButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's own root; a given parent is still
    // used for the root's layout params, and attaching happens only through addView below.
    View root = inflater.inflate(R.layout.popup_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupResultsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // If several children are absent, only the first in lookup order is reported; for example, a
    // missing btn_done and title yield an error naming btn_done.
    missingId: {
      id = R.id.bottom_controls;
      LinearLayout bottomControls = ViewBindings.findChildViewById(rootView, id);
      if (bottomControls == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      ImageButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_done;
      ImageButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_email_results;
      ImageButton btnEmailResults = ViewBindings.findChildViewById(rootView, id);
      if (btnEmailResults == null) {
        break missingId;
      }

      id = R.id.btn_try_again;
      ImageButton btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.recommendation_layout;
      View recommendationLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendationLayout == null) {
        break missingId;
      }
      // Called before recommendations, results, title and want_more_button are checked, so an
      // exception from the nested bind takes precedence over any later missing-view error in this
      // method.
      RecomenadationLauoutBinding binding_recommendationLayout = RecomenadationLauoutBinding.bind(recommendationLayout);

      id = R.id.recommendations;
      LinearLayout recommendations = ViewBindings.findChildViewById(rootView, id);
      if (recommendations == null) {
        break missingId;
      }

      id = R.id.results;
      TextView results = ViewBindings.findChildViewById(rootView, id);
      if (results == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.want_more_button;
      ImageButton wantMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (wantMoreButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if popup_results is not rooted in a
      // RelativeLayout.
      return new PopupResultsBinding((RelativeLayout) rootView, bottomControls, btnContinue,
          btnDone, btnEmailResults, btnTryAgain, contentLayout, binding_recommendationLayout,
          recommendations, results, title, wantMoreButton);
    }
    // getResourceName turns the id back into a name like com.zennedex.numbertherapy:id/title for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
