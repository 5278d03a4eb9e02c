/*
 * Binds activity_settings for the settings screen. inflate builds the layout, and bind finds the
 * settings container and the included toolbar, wraps the toolbar in its own binding and returns
 * both as fields. If either id is absent, bind stops and throws, naming that id.
 */
package com.zennedex.numbertherapy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedex.numbertherapy.R;

/**
 * Binding for R.layout.activity_settings: the toolbar and the container the settings rows are
 * added to.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout settingsContainer;

  @NonNull
  public final ToolbarHomeTitleBinding toolbar;

  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout settingsContainer, @NonNull ToolbarHomeTitleBinding toolbar) {
    this.rootView = rootView;
    this.settingsContainer = settingsContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; the attach step is manual so bind always gets the
    // layout root.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the missing view's
    // id, which the code after the block turns into the exception message.
    missingId: {
      id = R.id.settings_container;
      LinearLayout settingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarHomeTitleBinding binding_toolbar = ToolbarHomeTitleBinding.bind(toolbar);

      return new ActivitySettingsBinding((LinearLayout) rootView, settingsContainer,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
