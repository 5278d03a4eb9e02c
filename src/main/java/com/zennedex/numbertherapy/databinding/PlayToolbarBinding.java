/*
 * Holds typed references to the views of the play_toolbar layout, so callers can reach its
 * buttons, score texts and progress bar without looking each one up. Either inflate overload
 * inflates the layout and hands the root to bind. bind finds each of the twelve named children by
 * id and only then calls the private constructor, so a binding object exists only when every child
 * was found. The root is kept privately and getRoot returns it, typed as the layout's top-level
 * RelativeLayout.
 */
package com.zennedex.numbertherapy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedex.numbertherapy.R;
import com.zennedex.numbertherapy.ui.view.ImageButton;

public final class PlayToolbarBinding implements ViewBinding {
  /**
   * Same view that bind received, cast to RelativeLayout; getRoot returns it, and every public
   * view field lies somewhere inside it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton actionHome;

  @NonNull
  public final ImageButton compareRecordButton;

  @NonNull
  public final ImageButton deleteRecord;

  @NonNull
  public final ImageButton hintButton;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final ImageButton recordButton;

  @NonNull
  public final Space recordMarginLeft;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final ProgressBar toolbarProgress;

  @NonNull
  public final RelativeLayout toolbarProgressbarLayout;

  @NonNull
  public final TextView tvCorrectScore;

  @NonNull
  public final TextView tvIncorrectScore;

  /**
   * Private, so instances come only from bind after all twelve lookups have succeeded; it stores
   * the references without checks of its own.
   */
  private PlayToolbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton actionHome,
      @NonNull ImageButton compareRecordButton, @NonNull ImageButton deleteRecord,
      @NonNull ImageButton hintButton, @NonNull TextView progressText,
      @NonNull ImageButton recordButton, @NonNull Space recordMarginLeft,
      @NonNull LinearLayout scoreLayout, @NonNull ProgressBar toolbarProgress,
      @NonNull RelativeLayout toolbarProgressbarLayout, @NonNull TextView tvCorrectScore,
      @NonNull TextView tvIncorrectScore) {
    this.rootView = rootView;
    this.actionHome = actionHome;
    this.compareRecordButton = compareRecordButton;
    this.deleteRecord = deleteRecord;
    this.hintButton = hintButton;
    this.progressText = progressText;
    this.recordButton = recordButton;
    this.recordMarginLeft = recordMarginLeft;
    this.scoreLayout = scoreLayout;
    this.toolbarProgress = toolbarProgress;
    this.toolbarProgressbarLayout = toolbarProgressbarLayout;
    this.tvCorrectScore = tvCorrectScore;
    this.tvIncorrectScore = tvIncorrectScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is not attached and gets no layout params from a parent;
    // the caller must add getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given: the parent then only supplies
    // layout params for the root. Attaching is done below, so this call returns the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.play_toolbar, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still throws after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static PlayToolbarBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Lookups run in field order and stop at the first miss; if both action_home and hint_button
    // were absent, the error names action_home only.
    missingId: {
      id = R.id.action_home;
      ImageButton actionHome = ViewBindings.findChildViewById(rootView, id);
      if (actionHome == null) {
        break missingId;
      }

      id = R.id.compare_record_button;
      ImageButton compareRecordButton = ViewBindings.findChildViewById(rootView, id);
      if (compareRecordButton == null) {
        break missingId;
      }

      id = R.id.delete_record;
      ImageButton deleteRecord = ViewBindings.findChildViewById(rootView, id);
      if (deleteRecord == null) {
        break missingId;
      }

      id = R.id.hint_button;
      ImageButton hintButton = ViewBindings.findChildViewById(rootView, id);
      if (hintButton == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.record_button;
      ImageButton recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.record_margin_left;
      Space recordMarginLeft = ViewBindings.findChildViewById(rootView, id);
      if (recordMarginLeft == null) {
        break missingId;
      }

      id = R.id.score_layout;
      LinearLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_progress;
      ProgressBar toolbarProgress = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProgress == null) {
        break missingId;
      }

      id = R.id.toolbar_progressbar_layout;
      RelativeLayout toolbarProgressbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProgressbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_correct_score;
      TextView tvCorrectScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectScore == null) {
        break missingId;
      }

      id = R.id.tv_incorrect_score;
      TextView tvIncorrectScore = ViewBindings.findChildViewById(rootView, id);
      if (tvIncorrectScore == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the cast assumes the layout's root is a
      // RelativeLayout and throws ClassCastException otherwise.
      return new PlayToolbarBinding((RelativeLayout) rootView, actionHome, compareRecordButton,
          deleteRecord, hintButton, progressText, recordButton, recordMarginLeft, scoreLayout,
          toolbarProgress, toolbarProgressbarLayout, tvCorrectScore, tvIncorrectScore);
    }
    // Turns the int id into its full resource name, such as
    // com.zennedex.numbertherapy:id/delete_record, so the message names the view. The exception
    // type is NullPointerException, so callers that want to catch a missing view must catch that.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
