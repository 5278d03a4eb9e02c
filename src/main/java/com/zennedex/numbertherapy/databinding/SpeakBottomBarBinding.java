/*
 * Exposes the speak screen's bottom bar as typed fields: a LinearLayout for the cues, five cue
 * buttons and the next and previous trial buttons. inflate creates the tree from
 * R.layout.speak_bottom_bar and hands it to bind. bind resolves all eight children by id, one
 * after another, and passes them to the private constructor. If any lookup returns null, bind
 * stops there and throws a NullPointerException carrying that id's resource name.
 */
package com.zennedex.numbertherapy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedex.numbertherapy.R;
import com.zennedex.numbertherapy.ui.view.ImageButton;

public final class SpeakBottomBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * These button fields use the project's ImageButton class from ui.view, not
   * android.widget.ImageButton, so the views in the layout must be of that class.
   */
  @NonNull
  public final ImageButton cueFullSpoke;

  @NonNull
  public final ImageButton cueInitialSound;

  @NonNull
  public final LinearLayout cueLayout;

  @NonNull
  public final ImageButton cueSpellout;

  @NonNull
  public final ImageButton cueTrace;

  @NonNull
  public final ImageButton cueVisual;

  @NonNull
  public final ImageButton nextTrialButton;

  @NonNull
  public final ImageButton prevTrialButton;

  private SpeakBottomBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton cueFullSpoke, @NonNull ImageButton cueInitialSound,
      @NonNull LinearLayout cueLayout, @NonNull ImageButton cueSpellout,
      @NonNull ImageButton cueTrace, @NonNull ImageButton cueVisual,
      @NonNull ImageButton nextTrialButton, @NonNull ImageButton prevTrialButton) {
    this.rootView = rootView;
    this.cueFullSpoke = cueFullSpoke;
    this.cueInitialSound = cueInitialSound;
    this.cueLayout = cueLayout;
    this.cueSpellout = cueSpellout;
    this.cueTrace = cueTrace;
    this.cueVisual = cueVisual;
    this.nextTrialButton = nextTrialButton;
    this.prevTrialButton = prevTrialButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent; the caller must add the returned root to a container.
   */
  @NonNull
  public static SpeakBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeakBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView below keeps the inflater returning the bar's own root
    // rather than the parent, which the RelativeLayout cast in bind depends on.
    View root = inflater.inflate(R.layout.speak_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeakBottomBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cue_full_spoke;
      // Each lookup searches the descendants of rootView and casts the match to the local
      // variable's type, so a view of the wrong type with this id throws ClassCastException rather
      // than returning null.
      ImageButton cueFullSpoke = ViewBindings.findChildViewById(rootView, id);
      if (cueFullSpoke == null) {
        break missingId;
      }

      id = R.id.cue_initial_sound;
      ImageButton cueInitialSound = ViewBindings.findChildViewById(rootView, id);
      if (cueInitialSound == null) {
        break missingId;
      }

      id = R.id.cue_layout;
      LinearLayout cueLayout = ViewBindings.findChildViewById(rootView, id);
      if (cueLayout == null) {
        break missingId;
      }

      id = R.id.cue_spellout;
      ImageButton cueSpellout = ViewBindings.findChildViewById(rootView, id);
      if (cueSpellout == null) {
        break missingId;
      }

      id = R.id.cue_trace;
      ImageButton cueTrace = ViewBindings.findChildViewById(rootView, id);
      if (cueTrace == null) {
        break missingId;
      }

      id = R.id.cue_visual;
      ImageButton cueVisual = ViewBindings.findChildViewById(rootView, id);
      if (cueVisual == null) {
        break missingId;
      }

      id = R.id.next_trial_button;
      ImageButton nextTrialButton = ViewBindings.findChildViewById(rootView, id);
      if (nextTrialButton == null) {
        break missingId;
      }

      id = R.id.prev_trial_button;
      ImageButton prevTrialButton = ViewBindings.findChildViewById(rootView, id);
      if (prevTrialButton == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, because it is cast here rather than looked up.
      return new SpeakBottomBarBinding((RelativeLayout) rootView, cueFullSpoke, cueInitialSound,
          cueLayout, cueSpellout, cueTrace, cueVisual, nextTrialButton, prevTrialButton);
    }
    // For example, a layout without cue_trace passes the first four lookups, breaks at the fifth
    // and reports the name of R.id.cue_trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
