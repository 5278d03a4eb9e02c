/*
 * Holds typed references into the type_play_fragment layout: a RelativeLayout root holding fifteen
 * required views. These are buttons, a numpad grid with four separate numpad buttons, several
 * layouts, and TextViews for output and hint text. Both inflate overloads inflate the layout
 * detached from the parent and pass it to bind. bind resolves the fifteen ids one by one in a
 * fixed order, keeping the current id in a local. It then either builds the instance from all of
 * them or throws, naming the first one that was not found. The root itself is reachable only
 * through getRoot.
 */
package com.zennedex.numbertherapy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedex.numbertherapy.R;
import com.zennedex.numbertherapy.ui.view.ImageButton;

public final class TypePlayFragmentBinding implements ViewBinding {
  /**
   * Cast from the inflated view in bind; it is the only way to reach the root, since no public
   * field aliases it in this binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's own ImageButton view class, not the platform widget, so callers get that
   * subclass directly.
   */
  @NonNull
  public final ImageButton backspaceButton;

  @NonNull
  public final ImageButton checkButton;

  @NonNull
  public final RelativeLayout checkLayout;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final FrameLayout hintLayout;

  /**
   * The four numpad buttons below are separate fields, found by id anywhere under the root rather
   * than as children of this grid.
   */
  @NonNull
  public final GridLayout numpadLayout;

  @NonNull
  public final ImageButton numpadNd;

  @NonNull
  public final ImageButton numpadRd;

  @NonNull
  public final ImageButton numpadSt;

  @NonNull
  public final ImageButton numpadTh;

  @NonNull
  public final LinearLayout ordinarsButtonsLayout;

  @NonNull
  public final TextView outputText;

  @NonNull
  public final ImageButton playHintButton;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final RelativeLayout typeOutputLayout;

  private TypePlayFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backspaceButton, @NonNull ImageButton checkButton,
      @NonNull RelativeLayout checkLayout, @NonNull ImageButton clearButton,
      @NonNull FrameLayout hintLayout, @NonNull GridLayout numpadLayout,
      @NonNull ImageButton numpadNd, @NonNull ImageButton numpadRd,
      @NonNull ImageButton numpadSt, @NonNull ImageButton numpadTh,
      @NonNull LinearLayout ordinarsButtonsLayout, @NonNull TextView outputText,
      @NonNull ImageButton playHintButton, @NonNull TextView textHint,
      @NonNull RelativeLayout typeOutputLayout) {
    this.rootView = rootView;
    this.backspaceButton = backspaceButton;
    this.checkButton = checkButton;
    this.checkLayout = checkLayout;
    this.clearButton = clearButton;
    this.hintLayout = hintLayout;
    this.numpadLayout = numpadLayout;
    this.numpadNd = numpadNd;
    this.numpadRd = numpadRd;
    this.numpadSt = numpadSt;
    this.numpadTh = numpadTh;
    this.ordinarsButtonsLayout = ordinarsButtonsLayout;
    this.outputText = outputText;
    this.playHintButton = playHintButton;
    this.textHint = textHint;
    this.typeOutputLayout = typeOutputLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TypePlayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TypePlayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is done afterwards by addView when
    // asked, which requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.type_play_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TypePlayFragmentBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // Order matters only for error reporting. With backspace_button present but check_button and
      // clear_button both missing, the lookups stop at check_button and the message names it.
      id = R.id.backspace_button;
      ImageButton backspaceButton = ViewBindings.findChildViewById(rootView, id);
      if (backspaceButton == null) {
        break missingId;
      }

      id = R.id.check_button;
      ImageButton checkButton = ViewBindings.findChildViewById(rootView, id);
      if (checkButton == null) {
        break missingId;
      }

      id = R.id.check_layout;
      RelativeLayout checkLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.clear_button;
      ImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.hint_layout;
      FrameLayout hintLayout = ViewBindings.findChildViewById(rootView, id);
      if (hintLayout == null) {
        break missingId;
      }

      id = R.id.numpad_layout;
      GridLayout numpadLayout = ViewBindings.findChildViewById(rootView, id);
      if (numpadLayout == null) {
        break missingId;
      }

      // Each lookup only checks that some view has the id; a found view of another class throws
      // ClassCastException at this assignment instead of reaching the missing-id message.
      id = R.id.numpad_nd;
      ImageButton numpadNd = ViewBindings.findChildViewById(rootView, id);
      if (numpadNd == null) {
        break missingId;
      }

      id = R.id.numpad_rd;
      ImageButton numpadRd = ViewBindings.findChildViewById(rootView, id);
      if (numpadRd == null) {
        break missingId;
      }

      id = R.id.numpad_st;
      ImageButton numpadSt = ViewBindings.findChildViewById(rootView, id);
      if (numpadSt == null) {
        break missingId;
      }

      id = R.id.numpad_th;
      ImageButton numpadTh = ViewBindings.findChildViewById(rootView, id);
      if (numpadTh == null) {
        break missingId;
      }

      id = R.id.ordinars_buttons_layout;
      LinearLayout ordinarsButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (ordinarsButtonsLayout == null) {
        break missingId;
      }

      id = R.id.output_text;
      TextView outputText = ViewBindings.findChildViewById(rootView, id);
      if (outputText == null) {
        break missingId;
      }

      id = R.id.play_hint_button;
      ImageButton playHintButton = ViewBindings.findChildViewById(rootView, id);
      if (playHintButton == null) {
        break missingId;
      }

      id = R.id.text_hint;
      TextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      id = R.id.type_output_layout;
      RelativeLayout typeOutputLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeOutputLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which is alphabetical by field name.
      // Swapping two of the same type, such as the four numpad buttons, would still compile and
      // silently bind the wrong views.
      return new TypePlayFragmentBinding((RelativeLayout) rootView, backspaceButton, checkButton,
          checkLayout, clearButton, hintLayout, numpadLayout, numpadNd, numpadRd, numpadSt, numpadTh,
          ordinarsButtonsLayout, outputText, playHintButton, textHint, typeOutputLayout);
    }
    // Reached only via a break, so id holds the resource that failed; getResourceName yields
    // package:id/entry, ending in id/check_button for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
