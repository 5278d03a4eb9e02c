/*
 * Binds the numpad_phone layout, a twelve-button keypad of digits zero to nine plus decimal and
 * stroke keys. The views are inflated directly into a required parent, and that parent becomes the
 * binding root. bind looks up the same twelve ids, in the same order, as NumpadCalculatorBinding.
 * Only the inflated layout differs between the two. The first id that cannot be found causes an
 * exception naming it, so a binding is only returned when every key is present.
 */
package com.zennedex.numbertherapy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedex.numbertherapy.R;
import com.zennedex.numbertherapy.ui.view.ImageButton;

public final class NumpadPhoneBinding implements ViewBinding {
  /**
   * This is the parent passed to inflate or bind, because the layout's views are placed directly
   * inside it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton numpad0;

  @NonNull
  public final ImageButton numpad1;

  @NonNull
  public final ImageButton numpad2;

  @NonNull
  public final ImageButton numpad3;

  @NonNull
  public final ImageButton numpad4;

  @NonNull
  public final ImageButton numpad5;

  @NonNull
  public final ImageButton numpad6;

  @NonNull
  public final ImageButton numpad7;

  @NonNull
  public final ImageButton numpad8;

  @NonNull
  public final ImageButton numpad9;

  @NonNull
  public final ImageButton numpadDecimal;

  @NonNull
  public final ImageButton numpadStroke;

  /**
   * Parameters follow the lookup order in bind: ten digits, then decimal, then stroke. The three
   * places must stay in step when keys change.
   */
  private NumpadPhoneBinding(@NonNull View rootView, @NonNull ImageButton numpad0,
      @NonNull ImageButton numpad1, @NonNull ImageButton numpad2, @NonNull ImageButton numpad3,
      @NonNull ImageButton numpad4, @NonNull ImageButton numpad5, @NonNull ImageButton numpad6,
      @NonNull ImageButton numpad7, @NonNull ImageButton numpad8, @NonNull ImageButton numpad9,
      @NonNull ImageButton numpadDecimal, @NonNull ImageButton numpadStroke) {
    this.rootView = rootView;
    this.numpad0 = numpad0;
    this.numpad1 = numpad1;
    this.numpad2 = numpad2;
    this.numpad3 = numpad3;
    this.numpad4 = numpad4;
    this.numpad5 = numpad5;
    this.numpad6 = numpad6;
    this.numpad7 = numpad7;
    this.numpad8 = numpad8;
    this.numpad9 = numpad9;
    this.numpadDecimal = numpadDecimal;
    this.numpadStroke = numpadStroke;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NumpadPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The runtime check is needed because NonNull does not prevent a null argument. It throws with
    // the message parent before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root this inflate call attaches the keypad views to parent, leaving no
    // separate add step.
    inflater.inflate(R.layout.numpad_phone, parent);
    // Lookups start at the parent, so the keys are found among all of its descendants, and the
    // parent is what getRoot returns.
    return bind(parent);
  }

  @NonNull
  public static NumpadPhoneBinding bind(@NonNull View rootView) {
    // Leaving the labeled block reports the id of the first missing view.
    int id;
    missingId: {
      // id is overwritten before each search. After a break it holds the id of the key that
      // failed, which the code after the block reports.
      id = R.id.numpad_0;
      ImageButton numpad0 = ViewBindings.findChildViewById(rootView, id);
      if (numpad0 == null) {
        break missingId;
      }

      id = R.id.numpad_1;
      ImageButton numpad1 = ViewBindings.findChildViewById(rootView, id);
      if (numpad1 == null) {
        break missingId;
      }

      id = R.id.numpad_2;
      ImageButton numpad2 = ViewBindings.findChildViewById(rootView, id);
      if (numpad2 == null) {
        break missingId;
      }

      id = R.id.numpad_3;
      ImageButton numpad3 = ViewBindings.findChildViewById(rootView, id);
      if (numpad3 == null) {
        break missingId;
      }

      id = R.id.numpad_4;
      ImageButton numpad4 = ViewBindings.findChildViewById(rootView, id);
      if (numpad4 == null) {
        break missingId;
      }

      id = R.id.numpad_5;
      ImageButton numpad5 = ViewBindings.findChildViewById(rootView, id);
      if (numpad5 == null) {
        break missingId;
      }

      id = R.id.numpad_6;
      ImageButton numpad6 = ViewBindings.findChildViewById(rootView, id);
      if (numpad6 == null) {
        break missingId;
      }

      id = R.id.numpad_7;
      ImageButton numpad7 = ViewBindings.findChildViewById(rootView, id);
      if (numpad7 == null) {
        break missingId;
      }

      id = R.id.numpad_8;
      ImageButton numpad8 = ViewBindings.findChildViewById(rootView, id);
      if (numpad8 == null) {
        break missingId;
      }

      id = R.id.numpad_9;
      ImageButton numpad9 = ViewBindings.findChildViewById(rootView, id);
      if (numpad9 == null) {
        break missingId;
      }

      id = R.id.numpad_decimal;
      ImageButton numpadDecimal = ViewBindings.findChildViewById(rootView, id);
      if (numpadDecimal == null) {
        break missingId;
      }

      // The stroke key is the final lookup. A failure here means the ten digits and the decimal
      // key were all present.
      id = R.id.numpad_stroke;
      ImageButton numpadStroke = ViewBindings.findChildViewById(rootView, id);
      if (numpadStroke == null) {
        break missingId;
      }

      // All twelve buttons were found non-null, so every NonNull field is satisfied when
      // construction happens.
      return new NumpadPhoneBinding(rootView, numpad0, numpad1, numpad2, numpad3, numpad4, numpad5,
          numpad6, numpad7, numpad8, numpad9, numpadDecimal, numpadStroke);
    }
    // The resource name, rather than the raw integer id, is what goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
