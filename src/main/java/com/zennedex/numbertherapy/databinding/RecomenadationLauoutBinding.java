/*
 * Binds the recommendation layout's change button and its three text views for typed access. Here
 * inflate adds the layout's views straight into a required parent and then binds that parent, so
 * the parent becomes the root. bind looks up the four children in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.zennedex.numbertherapy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedex.numbertherapy.R;
import com.zennedex.numbertherapy.ui.view.ImageButton;

public final class RecomenadationLauoutBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the caller passes in, not a view
   * this layout creates.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton btnMakeChanges;

  @NonNull
  public final TextView explanation;

  @NonNull
  public final TextView motivationPhrase;

  @NonNull
  public final TextView suggestion;

  private RecomenadationLauoutBinding(@NonNull View rootView,
      @NonNull ImageButton btnMakeChanges, @NonNull TextView explanation,
      @NonNull TextView motivationPhrase, @NonNull TextView suggestion) {
    this.rootView = rootView;
    this.btnMakeChanges = btnMakeChanges;
    this.explanation = explanation;
    this.motivationPhrase = motivationPhrase;
    this.suggestion = suggestion;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecomenadationLauoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check makes a null parent fail with the message "parent" before any inflation
    // happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the layout's content to parent; its
    // return value is dropped and parent is bound directly.
    inflater.inflate(R.layout.recomenadation_lauout, parent);
    return bind(parent);
  }

  @NonNull
  public static RecomenadationLauoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_make_changes;
      ImageButton btnMakeChanges = ViewBindings.findChildViewById(rootView, id);
      if (btnMakeChanges == null) {
        break missingId;
      }

      id = R.id.explanation;
      TextView explanation = ViewBindings.findChildViewById(rootView, id);
      if (explanation == null) {
        break missingId;
      }

      id = R.id.motivation_phrase;
      TextView motivationPhrase = ViewBindings.findChildViewById(rootView, id);
      if (motivationPhrase == null) {
        break missingId;
      }

      id = R.id.suggestion;
      TextView suggestion = ViewBindings.findChildViewById(rootView, id);
      if (suggestion == null) {
        break missingId;
      }

      // No cast is needed because the root field is a View, so any container type is accepted
      // here.
      return new RecomenadationLauoutBinding(rootView, btnMakeChanges, explanation,
          motivationPhrase, suggestion);
    }
    // For example, if suggestion is absent, the first three lookups succeed and the message names
    // R.id.suggestion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
