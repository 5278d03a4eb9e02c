/*
 * Wraps the speak play screen's RelativeLayout root with typed handles to its target text, its
 * hint text and the project's VisualCuesLayout. inflate and bind form one path: the layout is
 * inflated detached, optionally added to a parent, and then bind looks up the three children. bind
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.zennedex.numbertherapy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedex.numbertherapy.R;
import com.zennedex.numbertherapy.ui.view.VisualCuesLayout;

public final class SpeakPlayFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView targetText;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final VisualCuesLayout visualCueLayout;

  private SpeakPlayFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView targetText, @NonNull TextView textHint,
      @NonNull VisualCuesLayout visualCueLayout) {
    this.rootView = rootView;
    this.targetText = targetText;
    this.textHint = textHint;
    this.visualCueLayout = visualCueLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeakPlayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeakPlayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns this layout's own root, which bind needs for
    // its cast; with attach set to true it would return the parent instead.
    View root = inflater.inflate(R.layout.speak_play_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeakPlayFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.target_text;
      TextView targetText = ViewBindings.findChildViewById(rootView, id);
      if (targetText == null) {
        break missingId;
      }

      id = R.id.text_hint;
      TextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      id = R.id.visual_cue_layout;
      // The match is cast to VisualCuesLayout, so a plain view carrying visual_cue_layout would
      // throw ClassCastException here.
      VisualCuesLayout visualCueLayout = ViewBindings.findChildViewById(rootView, id);
      if (visualCueLayout == null) {
        break missingId;
      }

      return new SpeakPlayFragmentBinding((RelativeLayout) rootView, targetText, textHint,
          visualCueLayout);
    }
    // id holds the lookup that failed: with text_hint missing, the message names R.id.text_hint
    // and visual_cue_layout is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
