/*
 * Holds typed references to the views of the play_whats_next_dialog layout: a dialog list and its
 * container, a settings area with its text, and a nested title section. bind looks up each child
 * by id and wraps the title_container view in a DialogTitleResultBinding, so the title's own
 * children are reached through that nested binding rather than directly. Both inflate overloads
 * end in bind.
 */
package com.zennedex.numbertherapy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedex.numbertherapy.R;

public final class PlayWhatsNextDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dialogListContainer;

  @NonNull
  public final ListView ntDialogList;

  @NonNull
  public final RelativeLayout settingContainer;

  /**
   * Nested binding built from the view with id title_container, not a plain view reference.
   */
  @NonNull
  public final DialogTitleResultBinding titleContainer;

  @NonNull
  public final TextView tvSettings;

  private PlayWhatsNextDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogListContainer, @NonNull ListView ntDialogList,
      @NonNull RelativeLayout settingContainer, @NonNull DialogTitleResultBinding titleContainer,
      @NonNull TextView tvSettings) {
    this.rootView = rootView;
    this.dialogListContainer = dialogListContainer;
    this.ntDialogList = ntDialogList;
    this.settingContainer = settingContainer;
    this.titleContainer = titleContainer;
    this.tvSettings = tvSettings;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayWhatsNextDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayWhatsNextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the dialog root itself, which bind needs;
    // attaching, when asked, is done by addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.play_whats_next_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayWhatsNextDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // The order of lookups fixes which id the error names when several children are missing:
    // dialog_list_container is checked first and tv_settings last.
    missingId: {
      id = R.id.dialog_list_container;
      RelativeLayout dialogListContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogListContainer == null) {
        break missingId;
      }

      id = R.id.nt_dialog_list;
      ListView ntDialogList = ViewBindings.findChildViewById(rootView, id);
      if (ntDialogList == null) {
        break missingId;
      }

      id = R.id.setting_container;
      RelativeLayout settingContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingContainer == null) {
        break missingId;
      }

      id = R.id.title_container;
      View titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }
      // Runs as soon as title_container is found, before tv_settings is checked; anything
      // DialogTitleResultBinding.bind throws is not caught here, so it surfaces in place of this
      // method's own missing-view error.
      DialogTitleResultBinding binding_titleContainer = DialogTitleResultBinding.bind(titleContainer);

      id = R.id.tv_settings;
      TextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      return new PlayWhatsNextDialogBinding((RelativeLayout) rootView, dialogListContainer,
          ntDialogList, settingContainer, binding_titleContainer, tvSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
