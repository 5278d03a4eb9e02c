/*
 * Wraps the visual_cue_simple layout, whose whole content is a single TextView root, so there are
 * no children to look up and the binding only exposes that TextView through getRoot.
 */
package com.zennedex.numbertherapy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennedex.numbertherapy.R;

public final class VisualCueSimpleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private VisualCueSimpleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static VisualCueSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisualCueSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.visual_cue_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisualCueSimpleBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path; this check gives null its own message,
    // and a root that is not a TextView fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new VisualCueSimpleBinding((TextView) rootView);
  }
}
