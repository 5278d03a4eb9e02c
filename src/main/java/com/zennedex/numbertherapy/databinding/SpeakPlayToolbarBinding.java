/*
 * Binds the speak play toolbar's action buttons, its progress display, its score and records
 * layouts and a spacer to typed fields. inflate produces the tree from R.layout.speak_play_toolbar
 * and hands its root to bind. bind resolves all thirteen children by id in a fixed order before
 * calling the private constructor. Every field is final and set once, so the binding keeps the
 * views found at bind time even if the tree changes later. A missing child stops binding with a
 * NullPointerException naming that id.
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

public final class SpeakPlayToolbarBinding implements ViewBinding {
  /**
   * Returned by getRoot; it comes from casting the view passed to bind, so it is the toolbar's
   * top-level RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton actionHome;

  @NonNull
  public final ImageButton btnCorrect;

  @NonNull
  public final ImageButton btnIncorrect;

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

  /**
   * bind treats this Space as required just like the visible views, so removing it from the layout
   * makes binding fail.
   */
  @NonNull
  public final Space recordMarginLeft;

  @NonNull
  public final LinearLayout recordsLayout;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final ProgressBar toolbarProgress;

  /**
   * Found by id among the descendants, so this is a RelativeLayout separate from rootView even
   * though both have the same type.
   */
  @NonNull
  public final RelativeLayout toolbarProgressbarLayout;

  /**
   * Takes thirteen child references plus the root; bind passes them in declaration order, and only
   * after every one has been found.
   */
  private SpeakPlayToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton actionHome, @NonNull ImageButton btnCorrect,
      @NonNull ImageButton btnIncorrect, @NonNull ImageButton compareRecordButton,
      @NonNull ImageButton deleteRecord, @NonNull ImageButton hintButton,
      @NonNull TextView progressText, @NonNull ImageButton recordButton,
      @NonNull Space recordMarginLeft, @NonNull LinearLayout recordsLayout,
      @NonNull LinearLayout scoreLayout, @NonNull ProgressBar toolbarProgress,
      @NonNull RelativeLayout toolbarProgressbarLayout) {
    this.rootView = rootView;
    this.actionHome = actionHome;
    this.btnCorrect = btnCorrect;
    this.btnIncorrect = btnIncorrect;
    this.compareRecordButton = compareRecordButton;
    this.deleteRecord = deleteRecord;
    this.hintButton = hintButton;
    this.progressText = progressText;
    this.recordButton = recordButton;
    this.recordMarginLeft = recordMarginLeft;
    this.recordsLayout = recordsLayout;
    this.scoreLayout = scoreLayout;
    this.toolbarProgress = toolbarProgress;
    this.toolbarProgressbarLayout = toolbarProgressbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeakPlayToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root of the returned binding is detached and the
    // caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeakPlayToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach set to false keeps the inflater returning the toolbar's own root rather than the
    // parent, which the cast in bind relies on; attaching then happens through addView.
    View root = inflater.inflate(R.layout.speak_play_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeakPlayToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_home;
      // findChildViewById skips rootView itself and searches its descendants; the match is cast to
      // the declared type, so an id reused on a different widget class throws ClassCastException.
      ImageButton actionHome = ViewBindings.findChildViewById(rootView, id);
      if (actionHome == null) {
        break missingId;
      }

      id = R.id.btn_correct;
      ImageButton btnCorrect = ViewBindings.findChildViewById(rootView, id);
      if (btnCorrect == null) {
        break missingId;
      }

      id = R.id.btn_incorrect;
      ImageButton btnIncorrect = ViewBindings.findChildViewById(rootView, id);
      if (btnIncorrect == null) {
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

      id = R.id.records_layout;
      LinearLayout recordsLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordsLayout == null) {
        break missingId;
      }

      id = R.id.score_layout;
      LinearLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_progress;
      // The label progressText is looked up four steps before this bar, so if both are missing
      // only progressText is reported.
      ProgressBar toolbarProgress = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProgress == null) {
        break missingId;
      }

      id = R.id.toolbar_progressbar_layout;
      RelativeLayout toolbarProgressbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProgressbarLayout == null) {
        break missingId;
      }

      return new SpeakPlayToolbarBinding((RelativeLayout) rootView, actionHome, btnCorrect,
          btnIncorrect, compareRecordButton, deleteRecord, hintButton, progressText, recordButton,
          recordMarginLeft, recordsLayout, scoreLayout, toolbarProgress, toolbarProgressbarLayout);
    }
    // For example, a layout with every view except score_layout passes ten lookups, breaks on the
    // eleventh, and the message ends with the resource name of R.id.score_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
