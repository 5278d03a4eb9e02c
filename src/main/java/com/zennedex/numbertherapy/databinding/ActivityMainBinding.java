/*
 * Gives typed access to the views of activity_main: three buttons, two radio groups and two
 * included toolbars, each toolbar wrapped in its own binding. inflate turns the layout into views,
 * and bind resolves every required child by id in a fixed order. A layout change that drops or
 * renames any of these ids therefore fails at bind time, with an exception naming the id, instead
 * of later with a null view.
 */
package com.zennedex.numbertherapy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedex.numbertherapy.R;

/**
 * Binds the home screen: the two toolbars, the three activity buttons and the play-mode
 * switchers of Understand and Type.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the layout; the cast in bind means activity_main's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSpeak;

  @NonNull
  public final Button buttonType;

  @NonNull
  public final Button buttonUnderstand;

  @NonNull
  public final ToolbarMainLinksBinding toolbarBottom;

  @NonNull
  public final ToolbarMainBinding toolbarMain;

  @NonNull
  public final RadioGroup typeModeSwitcher;

  @NonNull
  public final RadioGroup understandModeSwitcher;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull Button buttonSpeak,
      @NonNull Button buttonType, @NonNull Button buttonUnderstand,
      @NonNull ToolbarMainLinksBinding toolbarBottom, @NonNull ToolbarMainBinding toolbarMain,
      @NonNull RadioGroup typeModeSwitcher, @NonNull RadioGroup understandModeSwitcher) {
    this.rootView = rootView;
    this.buttonSpeak = buttonSpeak;
    this.buttonType = buttonType;
    this.buttonUnderstand = buttonUnderstand;
    this.toolbarBottom = toolbarBottom;
    this.toolbarMain = toolbarMain;
    this.typeModeSwitcher = typeModeSwitcher;
    this.understandModeSwitcher = understandModeSwitcher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers that own the view tree themselves: no parent, no layout params, nothing
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root gets the parent's layout params but
    // is added only below, so the returned binding always points at the layout root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.button_speak;
      Button buttonSpeak = ViewBindings.findChildViewById(rootView, id);
      if (buttonSpeak == null) {
        break missingId;
      }

      id = R.id.button_type;
      Button buttonType = ViewBindings.findChildViewById(rootView, id);
      if (buttonType == null) {
        break missingId;
      }

      id = R.id.button_understand;
      Button buttonUnderstand = ViewBindings.findChildViewById(rootView, id);
      if (buttonUnderstand == null) {
        break missingId;
      }

      id = R.id.toolbar_bottom;
      View toolbarBottom = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBottom == null) {
        break missingId;
      }
      // The view found here is the included layout's root, which is wrapped in its own binding so
      // its children are reached as toolbarBottom's fields.
      ToolbarMainLinksBinding binding_toolbarBottom = ToolbarMainLinksBinding.bind(toolbarBottom);

      id = R.id.toolbar_main;
      View toolbarMain = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMain == null) {
        break missingId;
      }
      ToolbarMainBinding binding_toolbarMain = ToolbarMainBinding.bind(toolbarMain);

      id = R.id.type_mode_switcher;
      RadioGroup typeModeSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (typeModeSwitcher == null) {
        break missingId;
      }

      id = R.id.understand_mode_switcher;
      RadioGroup understandModeSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (understandModeSwitcher == null) {
        break missingId;
      }

      // Reached only when all seven children were found; the unchecked cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, buttonSpeak, buttonType,
          buttonUnderstand, binding_toolbarBottom, binding_toolbarMain, typeModeSwitcher,
          understandModeSwitcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full name in package:type/entry form, such as
    // com.zennedex.numbertherapy:id/button_speak, for the exception text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
