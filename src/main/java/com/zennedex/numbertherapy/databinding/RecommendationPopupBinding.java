/*
 * Holds typed references to every view of the recommendation popup: two LinearLayout containers,
 * five text views and three ImageView buttons under a FrameLayout root. Callers either inflate the
 * popup, optionally attaching it to a parent, or bind an existing tree, and both paths end in
 * bind. bind resolves the ten children one after another. It builds the binding only when all ten
 * are present; otherwise it throws a NullPointerException naming the id that failed.
 */
package com.zennedex.numbertherapy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedex.numbertherapy.R;

public final class RecommendationPopupBinding implements ViewBinding {
  /**
   * The popup's top-level FrameLayout, returned by getRoot; bind gets it by casting the view it is
   * given.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView explanation;

  @NonNull
  public final TextView motivationPhrase;

  @NonNull
  public final ImageView notNowButton;

  @NonNull
  public final ImageView okayButton;

  @NonNull
  public final TextView results;

  @NonNull
  public final TextView suggestion;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView tryAppButton;

  private RecommendationPopupBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull LinearLayout contentLayout,
      @NonNull TextView explanation, @NonNull TextView motivationPhrase,
      @NonNull ImageView notNowButton, @NonNull ImageView okayButton, @NonNull TextView results,
      @NonNull TextView suggestion, @NonNull TextView title, @NonNull ImageView tryAppButton) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.contentLayout = contentLayout;
    this.explanation = explanation;
    this.motivationPhrase = motivationPhrase;
    this.notNowButton = notNowButton;
    this.okayButton = okayButton;
    this.results = results;
    this.suggestion = suggestion;
    this.title = title;
    this.tryAppButton = tryAppButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendationPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendationPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the explicit addView below, not by the inflater, so bind always
    // receives the popup's own root; a true flag with a null parent fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.recommendation_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendationPopupBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that was not found.
    int id;
    missingId: {
      id = R.id.buttonContainer;
      // Each result is an unchecked cast to the declared type, so an id used by a view of a
      // different class throws ClassCastException instead of reaching the missing-id message.
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.explanation;
      TextView explanation = ViewBindings.findChildViewById(rootView, id);
      if (explanation == null) {
        break missingId;
      }

      id = R.id.motivation_phrase;
      TextView motivationPhrase = ViewBindings.findChildViewById(rootView, id);
      if (motivationPhrase == null) {
        break missingId;
      }

      id = R.id.notNowButton;
      ImageView notNowButton = ViewBindings.findChildViewById(rootView, id);
      if (notNowButton == null) {
        break missingId;
      }

      id = R.id.okayButton;
      ImageView okayButton = ViewBindings.findChildViewById(rootView, id);
      if (okayButton == null) {
        break missingId;
      }

      id = R.id.results;
      TextView results = ViewBindings.findChildViewById(rootView, id);
      if (results == null) {
        break missingId;
      }

      id = R.id.suggestion;
      TextView suggestion = ViewBindings.findChildViewById(rootView, id);
      if (suggestion == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tryAppButton;
      ImageView tryAppButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAppButton == null) {
        break missingId;
      }

      // Casting the root to FrameLayout requires the layout's top element to be a FrameLayout or a
      // subclass of it.
      return new RecommendationPopupBinding((FrameLayout) rootView, buttonContainer, contentLayout,
          explanation, motivationPhrase, notNowButton, okayButton, results, suggestion, title,
          tryAppButton);
    }
    // Reached only via break: if okayButton is absent, the first five lookups pass, the message
    // ends with the resource name of R.id.okayButton, and the last four lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
