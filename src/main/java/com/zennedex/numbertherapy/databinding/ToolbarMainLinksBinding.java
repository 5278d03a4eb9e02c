/*
 * Holds typed references into the toolbar_main_links layout. Its root is a LinearLayout holding
 * two TextViews, buy_now and connect_button, and an OtherApps view, otherAppsButton. Both inflate
 * overloads feed the inflated root into bind, which resolves the three children and either returns
 * a populated instance or throws naming the first missing id.
 */
package com.zennedex.numbertherapy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedex.numbertherapy.R;
import com.zennedex.numbertherapy.ui.view.OtherApps;

public final class ToolbarMainLinksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the private root, exposed under this name without any id lookup.
   */
  @NonNull
  public final LinearLayout bottomButtons;

  @NonNull
  public final TextView buyNow;

  @NonNull
  public final TextView connectButton;

  @NonNull
  public final OtherApps otherAppsButton;

  private ToolbarMainLinksBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomButtons, @NonNull TextView buyNow,
      @NonNull TextView connectButton, @NonNull OtherApps otherAppsButton) {
    this.rootView = rootView;
    this.bottomButtons = bottomButtons;
    this.buyNow = buyNow;
    this.connectButton = connectButton;
    this.otherAppsButton = otherAppsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarMainLinksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarMainLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_main_links, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarMainLinksBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any id is assigned, so a root that is not a LinearLayout throws
      // ClassCastException even when every child exists. id is never read uninitialised, because
      // every break comes after an assignment.
      LinearLayout bottomButtons = (LinearLayout) rootView;

      id = R.id.buy_now;
      TextView buyNow = ViewBindings.findChildViewById(rootView, id);
      if (buyNow == null) {
        break missingId;
      }

      id = R.id.connect_button;
      TextView connectButton = ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      id = R.id.otherAppsButton;
      // If a view with this id exists but is not an OtherApps, the assignment throws
      // ClassCastException rather than breaking to the missing-id path.
      OtherApps otherAppsButton = ViewBindings.findChildViewById(rootView, id);
      if (otherAppsButton == null) {
        break missingId;
      }

      return new ToolbarMainLinksBinding((LinearLayout) rootView, bottomButtons, buyNow,
          connectButton, otherAppsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
