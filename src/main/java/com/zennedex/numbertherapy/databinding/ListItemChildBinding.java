/*
 * Binds list_item_child, the row layout with an edit button, a check box, a radio button and two
 * text views. Only the inflate overload that takes a parent and an attach flag is offered. bind
 * resolves the five children by id and throws, naming the first one it cannot find.
 */
package com.zennedex.numbertherapy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedex.numbertherapy.R;

/**
 * Holds the views of list_item_child, the category row of the selection list.
 */
public final class ListItemChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChildEdit;

  @NonNull
  public final CheckBox cbChild;

  @NonNull
  public final RadioButton rbChild;

  @NonNull
  public final TextView tvChildExample;

  @NonNull
  public final TextView tvChildTitle;

  private ListItemChildBinding(@NonNull LinearLayout rootView, @NonNull Button btnChildEdit,
      @NonNull CheckBox cbChild, @NonNull RadioButton rbChild, @NonNull TextView tvChildExample,
      @NonNull TextView tvChildTitle) {
    this.rootView = rootView;
    this.btnChildEdit = btnChildEdit;
    this.cbChild = cbChild;
    this.rbChild = rbChild;
    this.tvChildExample = tvChildExample;
    this.tvChildTitle = tvChildTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the row is attached below just when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.list_item_child, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChildBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves this block via break with id still holding the missing view's id; the
    // code after the block builds the message from it.
    missingId: {
      id = R.id.btn_child_edit;
      Button btnChildEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnChildEdit == null) {
        break missingId;
      }

      id = R.id.cb_child;
      CheckBox cbChild = ViewBindings.findChildViewById(rootView, id);
      if (cbChild == null) {
        break missingId;
      }

      id = R.id.rb_child;
      // Both the check box and the radio button must exist in the layout for bind to succeed.
      RadioButton rbChild = ViewBindings.findChildViewById(rootView, id);
      if (rbChild == null) {
        break missingId;
      }

      id = R.id.tv_child_example;
      TextView tvChildExample = ViewBindings.findChildViewById(rootView, id);
      if (tvChildExample == null) {
        break missingId;
      }

      id = R.id.tv_child_title;
      TextView tvChildTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChildTitle == null) {
        break missingId;
      }

      // Reached only when all five were found; the cast needs a LinearLayout root.
      return new ListItemChildBinding((LinearLayout) rootView, btnChildEdit, cbChild, rbChild,
          tvChildExample, tvChildTitle);
    }
    // The message carries the full resource name, such as package:id/cb_child when the check box
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
