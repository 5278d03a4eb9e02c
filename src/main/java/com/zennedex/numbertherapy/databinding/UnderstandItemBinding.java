/*
 * Holds typed references into the understand_item layout: a FrameLayout root containing a TextView
 * with id number. Both inflate overloads end in bind, which resolves that child and returns an
 * instance. In that instance the root field and getRoot both point at the same FrameLayout.
 */
package com.zennedex.numbertherapy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedex.numbertherapy.R;

public final class UnderstandItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView number;

  @NonNull
  public final FrameLayout root;

  private UnderstandItemBinding(@NonNull FrameLayout rootView, @NonNull TextView number,
      @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.number = number;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnderstandItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnderstandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the root pick up layout params from that
    // container without being added twice; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.understand_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnderstandItemBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      // The cast comes after the number lookup, so a layout missing number reports that id before
      // any ClassCastException for a wrong root type.
      FrameLayout root = (FrameLayout) rootView;

      return new UnderstandItemBinding((FrameLayout) rootView, number, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
