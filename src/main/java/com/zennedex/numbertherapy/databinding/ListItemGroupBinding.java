/*
 * Binds the list_item_group layout, exposing two text views, tvGroupSwitch and tvGroupTitle, under
 * a RelativeLayout root. Callers either inflate through this class or pass an existing root to
 * bind. Either way the two ids are resolved once and kept in final fields. A missing id throws at
 * bind time.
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

public final class ListItemGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvGroupSwitch;

  @NonNull
  public final TextView tvGroupTitle;

  private ListItemGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvGroupSwitch, @NonNull TextView tvGroupTitle) {
    this.rootView = rootView;
    this.tvGroupSwitch = tvGroupSwitch;
    this.tvGroupTitle = tvGroupTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters without attaching; attaching happens separately below and
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGroupBinding bind(@NonNull View rootView) {
    // Leaving the labeled block reports the id of the first missing view.
    int id;
    missingId: {
      // The switch view is checked first, so if both views are absent the error names
      // tv_group_switch.
      id = R.id.tv_group_switch;
      TextView tvGroupSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupSwitch == null) {
        break missingId;
      }

      id = R.id.tv_group_title;
      TextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      // Casting assumes the inflated root is a RelativeLayout and throws ClassCastException
      // otherwise.
      return new ListItemGroupBinding((RelativeLayout) rootView, tvGroupSwitch, tvGroupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
