/*
 * Wraps the list_item_custom_number_add layout so callers get its delete button and number field
 * as typed final fields. Both inflate overloads end in bind, and bind looks up each view by id
 * before the private constructor stores it. A layout missing either view therefore fails at
 * creation, with an exception naming the missing id, instead of leaving a null field.
 */
package com.zennedex.numbertherapy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedex.numbertherapy.R;
import com.zennedex.numbertherapy.ui.view.ImageButton;

public final class ListItemCustomNumberAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton deleteItem;

  @NonNull
  public final EditText tvNumber;

  private ListItemCustomNumberAddBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton deleteItem, @NonNull EditText tvNumber) {
    this.rootView = rootView;
    this.deleteItem = deleteItem;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCustomNumberAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCustomNumberAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout parameters for the root, while attach is
    // forced to false. The view is added by hand below, so calling with attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_custom_number_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCustomNumberAddBinding bind(@NonNull View rootView) {
    // Leaving the labeled block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.delete_item;
      ImageButton deleteItem = ViewBindings.findChildViewById(rootView, id);
      if (deleteItem == null) {
        break missingId;
      }

      id = R.id.tv_number;
      EditText tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ListItemCustomNumberAddBinding((RelativeLayout) rootView, deleteItem, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
