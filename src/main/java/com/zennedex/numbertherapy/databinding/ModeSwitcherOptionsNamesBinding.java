/*
 * Binds the mode_switcher_options_names layout, which inflates its views directly into a required
 * parent. The binding uses that parent as its root. It resolves three title text views, for both,
 * listen and read, in that order. Any missing title makes bind throw with the id's resource name.
 * Views created here become children of the parent, and no extra root is added.
 */
package com.zennedex.numbertherapy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedex.numbertherapy.R;

public final class ModeSwitcherOptionsNamesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView modeBothTitle;

  @NonNull
  public final TextView modeListenTitle;

  @NonNull
  public final TextView modeReadTitle;

  private ModeSwitcherOptionsNamesBinding(@NonNull View rootView,
      @NonNull TextView modeBothTitle, @NonNull TextView modeListenTitle,
      @NonNull TextView modeReadTitle) {
    this.rootView = rootView;
    this.modeBothTitle = modeBothTitle;
    this.modeListenTitle = modeListenTitle;
    this.modeReadTitle = modeReadTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModeSwitcherOptionsNamesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit null test gives a NullPointerException labelled parent even where the NonNull
    // annotation is not enforced.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as root attaches the inflated titles to it at once, so nothing is left for
    // the caller to add.
    inflater.inflate(R.layout.mode_switcher_options_names, parent);
    // The parent is bound as the root. Lookups therefore cover all of its children, including any
    // it held before this inflation.
    return bind(parent);
  }

  @NonNull
  public static ModeSwitcherOptionsNamesBinding bind(@NonNull View rootView) {
    // Leaving the labeled block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mode_both_title;
      TextView modeBothTitle = ViewBindings.findChildViewById(rootView, id);
      if (modeBothTitle == null) {
        break missingId;
      }

      id = R.id.mode_listen_title;
      TextView modeListenTitle = ViewBindings.findChildViewById(rootView, id);
      if (modeListenTitle == null) {
        break missingId;
      }

      id = R.id.mode_read_title;
      // The read title is checked last, so it is reported only when both other titles were found.
      TextView modeReadTitle = ViewBindings.findChildViewById(rootView, id);
      if (modeReadTitle == null) {
        break missingId;
      }

      return new ModeSwitcherOptionsNamesBinding(rootView, modeBothTitle, modeListenTitle,
          modeReadTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
