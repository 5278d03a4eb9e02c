/*
 * Holds typed references into the understand_play_fragment layout. It has a RelativeLayout root
 * with an AdjustedGridLayout, its FrameLayout container, and a hint area made of a FrameLayout, an
 * ImageButton and a TextView. Either inflate overload inflates the layout and passes it to bind.
 * bind resolves five ids in order and either returns a populated instance or throws naming the
 * first missing one.
 */
package com.zennedex.numbertherapy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedex.numbertherapy.R;
import com.zennedex.numbertherapy.ui.view.AdjustedGridLayout;
import com.zennedex.numbertherapy.ui.view.ImageButton;

public final class UnderstandPlayFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's AdjustedGridLayout, so callers reach that class's own members without
   * casting.
   */
  @NonNull
  public final AdjustedGridLayout grid;

  @NonNull
  public final FrameLayout gridContainer;

  /**
   * The ids hint_layout, play_hint_button and text_hint are also resolved by the type play
   * binding; resource ids are shared across layouts, so each binding finds its own copy under its
   * own root.
   */
  @NonNull
  public final FrameLayout hintLayout;

  @NonNull
  public final ImageButton playHintButton;

  @NonNull
  public final TextView textHint;

  private UnderstandPlayFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AdjustedGridLayout grid, @NonNull FrameLayout gridContainer,
      @NonNull FrameLayout hintLayout, @NonNull ImageButton playHintButton,
      @NonNull TextView textHint) {
    this.rootView = rootView;
    this.grid = grid;
    this.gridContainer = gridContainer;
    this.hintLayout = hintLayout;
    this.playHintButton = playHintButton;
    this.textHint = textHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnderstandPlayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnderstandPlayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.understand_play_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnderstandPlayFragmentBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.grid;
      // If grid and gridContainer are both missing, the exception names grid, since the block
      // exits before id is reassigned.
      AdjustedGridLayout grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.gridContainer;
      FrameLayout gridContainer = ViewBindings.findChildViewById(rootView, id);
      if (gridContainer == null) {
        break missingId;
      }

      id = R.id.hint_layout;
      FrameLayout hintLayout = ViewBindings.findChildViewById(rootView, id);
      if (hintLayout == null) {
        break missingId;
      }

      id = R.id.play_hint_button;
      ImageButton playHintButton = ViewBindings.findChildViewById(rootView, id);
      if (playHintButton == null) {
        break missingId;
      }

      id = R.id.text_hint;
      TextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      // The root cast happens last, after every child is found, so a missing child is reported
      // before a wrong root type would be.
      return new UnderstandPlayFragmentBinding((RelativeLayout) rootView, grid, gridContainer,
          hintLayout, playHintButton, textHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
