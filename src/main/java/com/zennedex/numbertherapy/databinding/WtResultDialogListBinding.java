/*
 * Wraps the views of the wt_result_dialog_list layout, a RelativeLayout root holding a center
 * view, an image and two text views, so callers reach them as typed fields. inflate builds the
 * view tree and hands it to bind, which looks up each child by id and either returns a filled
 * binding or throws naming the first id it could not find.
 */
package com.zennedex.numbertherapy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedex.numbertherapy.R;

public final class WtResultDialogListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View centerView;

  @NonNull
  public final ImageView ivDialog;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView textSecondary;

  private WtResultDialogListBinding(@NonNull RelativeLayout rootView, @NonNull View centerView,
      @NonNull ImageView ivDialog, @NonNull RelativeLayout root, @NonNull TextView text1,
      @NonNull TextView textSecondary) {
    this.rootView = rootView;
    this.centerView = centerView;
    this.ivDialog = ivDialog;
    this.root = root;
    this.text1 = text1;
    this.textSecondary = textSecondary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WtResultDialogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WtResultDialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view by hand keeps bind working on the
    // layout root itself rather than on the parent; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.wt_result_dialog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WtResultDialogListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the view id that
    // was not found, so the code after the block can report it.
    missingId: {
      id = R.id.centerView;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.iv_dialog;
      ImageView ivDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivDialog == null) {
        break missingId;
      }

      // The root RelativeLayout is exposed twice, as getRoot() and as the root field, both
      // pointing to the same view.
      RelativeLayout root = (RelativeLayout) rootView;

      id = android.R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.textSecondary;
      TextView textSecondary = ViewBindings.findChildViewById(rootView, id);
      if (textSecondary == null) {
        break missingId;
      }

      return new WtResultDialogListBinding((RelativeLayout) rootView, centerView, ivDialog, root,
          text1, textSecondary);
    }
    // getResourceName turns the numeric id into its resource name so the exception message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
