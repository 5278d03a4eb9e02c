/*
 * Binds the mode_switcher_options layout, whose views are inflated directly into a caller-supplied
 * parent rather than under a root of their own. The parent itself becomes the binding's root. The
 * three radio buttons, both, listen and read, are then found beneath it. Inflation requires a
 * parent, and bind throws on the first missing button.
 */
package com.zennedex.numbertherapy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedex.numbertherapy.R;

public final class ModeSwitcherOptionsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RadioButton modeBoth;

  @NonNull
  public final RadioButton modeListen;

  @NonNull
  public final RadioButton modeRead;

  private ModeSwitcherOptionsBinding(@NonNull View rootView, @NonNull RadioButton modeBoth,
      @NonNull RadioButton modeListen, @NonNull RadioButton modeRead) {
    this.rootView = rootView;
    this.modeBoth = modeBoth;
    this.modeListen = modeListen;
    this.modeRead = modeRead;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ModeSwitcherOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // NonNull is only an annotation and does not stop a null at run time. This check fails with
    // the message parent before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views straight into
    // parent.
    inflater.inflate(R.layout.mode_switcher_options, parent);
    // Binding the parent means lookups search everything under it, and getRoot returns the parent
    // rather than a layout-owned view.
    return bind(parent);
  }

  @NonNull
  public static ModeSwitcherOptionsBinding bind(@NonNull View rootView) {
    // Leaving the labeled block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mode_both;
      RadioButton modeBoth = ViewBindings.findChildViewById(rootView, id);
      if (modeBoth == null) {
        break missingId;
      }

      id = R.id.mode_listen;
      RadioButton modeListen = ViewBindings.findChildViewById(rootView, id);
      if (modeListen == null) {
        break missingId;
      }

      id = R.id.mode_read;
      RadioButton modeRead = ViewBindings.findChildViewById(rootView, id);
      if (modeRead == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View.
      return new ModeSwitcherOptionsBinding(rootView, modeBoth, modeListen, modeRead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
