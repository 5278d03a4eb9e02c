/*
 * Gives typed access to both_bottom_bar's task text and its previous and next trial buttons, which
 * are the app's own ImageButton class. inflate creates the views, and bind looks up the three
 * children by id. The binding is returned only if all three exist; otherwise bind throws with the
 * resource name of the first missing id.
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
import com.zennedex.numbertherapy.ui.view.ImageButton;

/**
 * Binds the bottom bar of the Both mode: previous and next trial buttons plus the trial task text.
 */
public final class BothBottomBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's ImageButton, so the view with this id must be that class or the lookup's
   * assignment throws ClassCastException.
   */
  @NonNull
  public final ImageButton nextTrialButton;

  @NonNull
  public final ImageButton prevTrialButton;

  @NonNull
  public final TextView tvTrialTask;

  private BothBottomBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton nextTrialButton, @NonNull ImageButton prevTrialButton,
      @NonNull TextView tvTrialTask) {
    this.rootView = rootView;
    this.nextTrialButton = nextTrialButton;
    this.prevTrialButton = prevTrialButton;
    this.tvTrialTask = tvTrialTask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BothBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BothBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, so bind always receives the bar's own root.
    View root = inflater.inflate(R.layout.both_bottom_bar, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BothBottomBarBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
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

      id = R.id.tv_trial_task;
      TextView tvTrialTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTrialTask == null) {
        break missingId;
      }

      // Casting to RelativeLayout requires that to be the layout's root element.
      return new BothBottomBarBinding((RelativeLayout) rootView, nextTrialButton, prevTrialButton,
          tvTrialTask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
