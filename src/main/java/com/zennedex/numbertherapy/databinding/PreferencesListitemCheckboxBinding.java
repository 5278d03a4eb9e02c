/*
 * Wraps the preference checkbox row so callers reach its checkbox, its root layout and a nested
 * hint binding through typed fields. Both inflate overloads end in bind, which finds each required
 * child by id; the private constructor only stores what bind found. bind stops at the first child
 * it cannot find and throws a NullPointerException naming that id.
 */
package com.zennedex.numbertherapy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedex.numbertherapy.R;

public final class PreferencesListitemCheckboxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbValue;

  @NonNull
  public final RelativeLayout helpFrameLayout;

  @NonNull
  public final PreferencesHintBinding we;

  private PreferencesListitemCheckboxBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbValue, @NonNull RelativeLayout helpFrameLayout,
      @NonNull PreferencesHintBinding we) {
    this.rootView = rootView;
    this.cbValue = cbValue;
    this.helpFrameLayout = helpFrameLayout;
    this.we = we;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferencesListitemCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferencesListitemCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false lets the parent supply layout params,
    // while attaching is left to addView below; a true flag with a null parent fails at that
    // addView call.
    View root = inflater.inflate(R.layout.preferences_listitem_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferencesListitemCheckboxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_value;
      CheckBox cbValue = ViewBindings.findChildViewById(rootView, id);
      if (cbValue == null) {
        break missingId;
      }

      // There is no lookup here: helpFrameLayout is the root itself cast to RelativeLayout, so
      // this field and getRoot() return the same object.
      RelativeLayout helpFrameLayout = (RelativeLayout) rootView;

      id = R.id.we;
      View we = ViewBindings.findChildViewById(rootView, id);
      if (we == null) {
        break missingId;
      }
      // The child found under R.id.we is passed to PreferencesHintBinding.bind and kept as a
      // nested binding rather than as a raw view.
      PreferencesHintBinding binding_we = PreferencesHintBinding.bind(we);

      return new PreferencesListitemCheckboxBinding((RelativeLayout) rootView, cbValue,
          helpFrameLayout, binding_we);
    }
    // Reached only through a break, so id still holds the lookup that failed; a missing checkbox
    // gives a message ending in com.zennedex.numbertherapy:id/cb_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
