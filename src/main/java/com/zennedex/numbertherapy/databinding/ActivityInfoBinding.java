/*
 * Wraps the inflated activity_info layout and looks up its web view, link text and included
 * toolbar once, so callers use typed fields instead of repeated findViewById calls. Either inflate
 * overload inflates the layout and hands the root to bind. bind checks each required child in turn
 * and either builds the binding or throws, naming the first id it could not find.
 */
package com.zennedex.numbertherapy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedex.numbertherapy.R;

/**
 * Binds the info screen: the home toolbar, the page WebView and the web address link.
 */
public final class ActivityInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView contentWebview;

  @NonNull
  public final TextView textUrl;

  @NonNull
  public final ToolbarHomeNoTitleBinding toolbar;

  private ActivityInfoBinding(@NonNull LinearLayout rootView, @NonNull WebView contentWebview,
      @NonNull TextView textUrl, @NonNull ToolbarHomeNoTitleBinding toolbar) {
    this.rootView = rootView;
    this.contentWebview = contentWebview;
    this.textUrl = textUrl;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params. Attaching is done by hand below so that
    // bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_info, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.content_webview;
      WebView contentWebview = ViewBindings.findChildViewById(rootView, id);
      if (contentWebview == null) {
        break missingId;
      }

      id = R.id.text_url;
      TextView textUrl = ViewBindings.findChildViewById(rootView, id);
      if (textUrl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included toolbar is a separate layout, so its root view is wrapped in its own binding
      // class rather than stored as a plain View.
      ToolbarHomeNoTitleBinding binding_toolbar = ToolbarHomeNoTitleBinding.bind(toolbar);

      return new ActivityInfoBinding((LinearLayout) rootView, contentWebview, textUrl,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
