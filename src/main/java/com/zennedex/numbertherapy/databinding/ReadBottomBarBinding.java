/*
 * Gives typed access to the read screen's bottom bar: the next and previous trial buttons and the
 * trial task text. inflate builds the view tree and always hands it to bind. bind looks each child
 * up by id in a fixed order and stores the results through the private constructor. A missing
 * child stops binding with a NullPointerException naming its id.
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

public final class ReadBottomBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton nextTrialButton;

  @NonNull
  public final ImageButton prevTrialButton;

  @NonNull
  public final TextView tvTrialTask;

  private ReadBottomBarBinding(@NonNull RelativeLayout rootView,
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
  public static ReadBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params can be resolved; attaching is done by addView below,
    // so both flag values share one path, and a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.read_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadBottomBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.next_trial_button;
      // findChildViewById searches below rootView and casts the match to the project's
      // ImageButton, so a view of another class with this id throws ClassCastException rather than
      // reaching the missing-id message.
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

      // The root is cast rather than looked up, so the layout's top element must be a
      // RelativeLayout or bind throws ClassCastException.
      return new ReadBottomBarBinding((RelativeLayout) rootView, nextTrialButton, prevTrialButton,
          tvTrialTask);
    }
    // Lookups run in the order next, previous, task text; if both buttons are missing, only
    // next_trial_button is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
