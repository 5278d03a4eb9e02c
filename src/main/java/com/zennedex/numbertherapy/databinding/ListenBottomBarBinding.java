/*
 * Binds the listen_bottom_bar layout, exposing previous, next and repeat image buttons plus the
 * LinearLayout holding the repeat controls. Both inflate overloads delegate to bind, which
 * resolves four ids in a fixed order. The resolved views are handed to the private constructor as
 * final fields. If any id is absent, bind throws before a binding exists, so callers never see a
 * partly filled object.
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

public final class ListenBottomBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton nextTrialButton;

  @NonNull
  public final ImageButton prevTrialButton;

  @NonNull
  public final ImageButton repeatButton;

  @NonNull
  public final LinearLayout repeatControls;

  private ListenBottomBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton nextTrialButton, @NonNull ImageButton prevTrialButton,
      @NonNull ImageButton repeatButton, @NonNull LinearLayout repeatControls) {
    this.rootView = rootView;
    this.nextTrialButton = nextTrialButton;
    this.prevTrialButton = prevTrialButton;
    this.repeatButton = repeatButton;
    this.repeatControls = repeatControls;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListenBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListenBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent for layout parameters but never attaches here. A true
    // attachToParent then adds the root explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.listen_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListenBottomBarBinding bind(@NonNull View rootView) {
    // Leaving the labeled block reports the id of the first missing view.
    int id;
    missingId: {
      // The lookup order is next, prev, repeat button, then repeat controls. The first absent one
      // is the id reported in the exception.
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

      id = R.id.repeat_button;
      ImageButton repeatButton = ViewBindings.findChildViewById(rootView, id);
      if (repeatButton == null) {
        break missingId;
      }

      // The result is assigned to a LinearLayout, so a view with this id of another type throws
      // ClassCastException rather than returning null.
      id = R.id.repeat_controls;
      LinearLayout repeatControls = ViewBindings.findChildViewById(rootView, id);
      if (repeatControls == null) {
        break missingId;
      }

      // The root itself is cast to RelativeLayout, which fails with ClassCastException if the
      // layout root is of another type.
      return new ListenBottomBarBinding((RelativeLayout) rootView, nextTrialButton, prevTrialButton,
          repeatButton, repeatControls);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
