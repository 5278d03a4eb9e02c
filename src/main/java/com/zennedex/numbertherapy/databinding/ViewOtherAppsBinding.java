/*
 * Binds the view_other_apps layout into a caller-supplied container rather than creating a
 * standalone root. inflate adds the layout's views directly into parent and then binds parent
 * itself. getRoot therefore returns the caller's ViewGroup, and the two children otherAppsAlert
 * and otherAppsText are found beneath it.
 */
package com.zennedex.numbertherapy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedex.numbertherapy.R;

public final class ViewOtherAppsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView otherAppsAlert;

  @NonNull
  public final TextView otherAppsText;

  private ViewOtherAppsBinding(@NonNull View rootView, @NonNull ImageView otherAppsAlert,
      @NonNull TextView otherAppsText) {
    this.rootView = rootView;
    this.otherAppsAlert = otherAppsAlert;
    this.otherAppsText = otherAppsText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOtherAppsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this check turns a null parent into a
    // NullPointerException labelled parent before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why binding parent
    // afterwards finds them.
    inflater.inflate(R.layout.view_other_apps, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewOtherAppsBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.otherAppsAlert;
      ImageView otherAppsAlert = ViewBindings.findChildViewById(rootView, id);
      if (otherAppsAlert == null) {
        break missingId;
      }

      id = R.id.otherAppsText;
      TextView otherAppsText = ViewBindings.findChildViewById(rootView, id);
      if (otherAppsText == null) {
        break missingId;
      }

      return new ViewOtherAppsBinding(rootView, otherAppsAlert, otherAppsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
