/*
 * Holds typed references to activity_select_category's views: a FrameLayout root with a plain View
 * overlay, the expandable category list, the next button, the select-all check box and its label,
 * the selection-mode radio group and an included titled toolbar. inflate builds the tree, and bind
 * resolves the seven children by id in order. bind stops at the first absent child and throws an
 * exception with that id's name, so a binding it returns has every field non-null.
 */
package com.zennedex.numbertherapy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedex.numbertherapy.R;

/**
 * Binds the category selection screen: toolbar, selection mode, select-all controls, the category
 * list, the next button and the touch overlay shown under the custom phones dialog.
 */
public final class ActivitySelectCategoryBinding implements ViewBinding {
  /**
   * Typed FrameLayout since bind casts the root; a different top element makes bind throw
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Kept as a plain View, so any view type may carry the click_overlay id.
   */
  @NonNull
  public final View clickOverlay;

  @NonNull
  public final ExpandableListView listview;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final CheckBox selectAllCheckBox;

  @NonNull
  public final TextView selectAllCheckBoxText;

  @NonNull
  public final RadioGroup selectionMode;

  @NonNull
  public final ToolbarHomeTitleBinding toolbar;

  private ActivitySelectCategoryBinding(@NonNull FrameLayout rootView, @NonNull View clickOverlay,
      @NonNull ExpandableListView listview, @NonNull Button nextBtn,
      @NonNull CheckBox selectAllCheckBox, @NonNull TextView selectAllCheckBoxText,
      @NonNull RadioGroup selectionMode, @NonNull ToolbarHomeTitleBinding toolbar) {
    this.rootView = rootView;
    this.clickOverlay = clickOverlay;
    this.listview = listview;
    this.nextBtn = nextBtn;
    this.selectAllCheckBox = selectAllCheckBox;
    this.selectAllCheckBoxText = selectAllCheckBoxText;
    this.selectionMode = selectionMode;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root the parent's layout params while keeping
    // the returned view the layout root.
    View root = inflater.inflate(R.layout.activity_select_category, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCategoryBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.click_overlay;
      View clickOverlay = ViewBindings.findChildViewById(rootView, id);
      if (clickOverlay == null) {
        break missingId;
      }

      id = R.id.listview;
      ExpandableListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.next_btn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.select_all_check_box;
      CheckBox selectAllCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheckBox == null) {
        break missingId;
      }

      id = R.id.select_all_check_box_text;
      TextView selectAllCheckBoxText = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheckBoxText == null) {
        break missingId;
      }

      id = R.id.selection_mode;
      RadioGroup selectionMode = ViewBindings.findChildViewById(rootView, id);
      if (selectionMode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The include's root view is turned into its own binding; its children are then read through
      // toolbar's fields.
      ToolbarHomeTitleBinding binding_toolbar = ToolbarHomeTitleBinding.bind(toolbar);

      return new ActivitySelectCategoryBinding((FrameLayout) rootView, clickOverlay, listview,
          nextBtn, selectAllCheckBox, selectAllCheckBoxText, selectionMode, binding_toolbar);
    }
    // Turns the id stored before the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
