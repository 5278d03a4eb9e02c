/*
 * Holds typed references for the preference_listitem_list layout: its RelativeLayout root, exposed
 * both privately and as helpFrameLayout, a tv_value text view, and a nested PreferencesHintBinding
 * built from the child with id we. Binding therefore runs two levels deep. A failure inside
 * PreferencesHintBinding.bind names one of that layout's ids rather than one of this one's.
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

public final class PreferenceListitemListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout helpFrameLayout;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final PreferencesHintBinding we;

  private PreferenceListitemListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout helpFrameLayout, @NonNull TextView tvValue,
      @NonNull PreferencesHintBinding we) {
    this.rootView = rootView;
    this.helpFrameLayout = helpFrameLayout;
    this.tvValue = tvValue;
    this.we = we;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceListitemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceListitemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.preference_listitem_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceListitemListBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of the wrong type fails with
      // ClassCastException before a missing child can be reported.
      RelativeLayout helpFrameLayout = (RelativeLayout) rootView;

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.we;
      View we = ViewBindings.findChildViewById(rootView, id);
      if (we == null) {
        break missingId;
      }
      // The view found under id we becomes the root of PreferencesHintBinding, which casts it to
      // RelativeLayout and looks up its help buttons and tv_hint_title inside it. A missing one
      // there throws NullPointerException naming, for example, help_image_view.
      PreferencesHintBinding binding_we = PreferencesHintBinding.bind(we);

      return new PreferenceListitemListBinding((RelativeLayout) rootView, helpFrameLayout, tvValue,
          binding_we);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
