/*
 * Holds typed references for the preference_speed layout: a test button, a speed SeekBar and its
 * text, the root again as helpFrameLayout, and a nested PreferencesHintBinding for the child with
 * id we. bind resolves the children in field order. The nested bind runs last, after every other
 * child has been found.
 */
package com.zennedex.numbertherapy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedex.numbertherapy.R;
import com.zennedex.numbertherapy.ui.view.ImageButton;

public final class PreferenceSpeedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnTest;

  @NonNull
  public final RelativeLayout helpFrameLayout;

  @NonNull
  public final SeekBar seekSpeed;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final PreferencesHintBinding we;

  private PreferenceSpeedBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnTest,
      @NonNull RelativeLayout helpFrameLayout, @NonNull SeekBar seekSpeed,
      @NonNull TextView tvSpeed, @NonNull PreferencesHintBinding we) {
    this.rootView = rootView;
    this.btnTest = btnTest;
    this.helpFrameLayout = helpFrameLayout;
    this.seekSpeed = seekSpeed;
    this.tvSpeed = tvSpeed;
    this.we = we;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is this layout's own; attaching, when
    // requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.preference_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceSpeedBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_test;
      ImageButton btnTest = ViewBindings.findChildViewById(rootView, id);
      if (btnTest == null) {
        break missingId;
      }

      // The root cast sits after the btn_test lookup, so a missing btn_test is reported even when
      // the root is not a RelativeLayout; for later children, the cast fails first.
      RelativeLayout helpFrameLayout = (RelativeLayout) rootView;

      id = R.id.seek_speed;
      SeekBar seekSpeed = ViewBindings.findChildViewById(rootView, id);
      if (seekSpeed == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.we;
      View we = ViewBindings.findChildViewById(rootView, id);
      if (we == null) {
        break missingId;
      }
      // Any NullPointerException from PreferencesHintBinding.bind names a hint-layout id such as
      // tv_hint_title, not one from preference_speed.
      PreferencesHintBinding binding_we = PreferencesHintBinding.bind(we);

      return new PreferenceSpeedBinding((RelativeLayout) rootView, btnTest, helpFrameLayout,
          seekSpeed, tvSpeed, binding_we);
    }
    // Only reached through a break, so id holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
