/*
 * Holds typed references for the preferences_hint layout: two help image buttons, a hint title
 * text and the RelativeLayout root, also exposed as helpLinearLayout. Besides its own inflate
 * path, bind is called by PreferenceListitemListBinding and PreferenceSpeedBinding with the view
 * they find under id we. That view must therefore be a RelativeLayout containing help_image_view,
 * help_image_view_small and tv_hint_title.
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
import com.zennedex.numbertherapy.ui.view.ImageButton;

public final class PreferencesHintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton helpImageView;

  @NonNull
  public final ImageButton helpImageViewSmall;

  /**
   * Same object as the private root that getRoot returns.
   */
  @NonNull
  public final RelativeLayout helpLinearLayout;

  @NonNull
  public final TextView tvHintTitle;

  private PreferencesHintBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton helpImageView, @NonNull ImageButton helpImageViewSmall,
      @NonNull RelativeLayout helpLinearLayout, @NonNull TextView tvHintTitle) {
    this.rootView = rootView;
    this.helpImageView = helpImageView;
    this.helpImageViewSmall = helpImageViewSmall;
    this.helpLinearLayout = helpLinearLayout;
    this.tvHintTitle = tvHintTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferencesHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferencesHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.preferences_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferencesHintBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.help_image_view;
      ImageButton helpImageView = ViewBindings.findChildViewById(rootView, id);
      if (helpImageView == null) {
        break missingId;
      }

      id = R.id.help_image_view_small;
      ImageButton helpImageViewSmall = ViewBindings.findChildViewById(rootView, id);
      if (helpImageViewSmall == null) {
        break missingId;
      }

      // The cast falls between lookups: a missing help_image_view or help_image_view_small is
      // reported first, while a wrong root type fails here before tv_hint_title is searched.
      RelativeLayout helpLinearLayout = (RelativeLayout) rootView;

      id = R.id.tv_hint_title;
      TextView tvHintTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHintTitle == null) {
        break missingId;
      }

      return new PreferencesHintBinding((RelativeLayout) rootView, helpImageView,
          helpImageViewSmall, helpLinearLayout, tvHintTitle);
    }
    // When this binding is nested, the message names this layout's id, for example
    // com.zennedex.numbertherapy:id/tv_hint_title, and the caller's bind does not catch it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
