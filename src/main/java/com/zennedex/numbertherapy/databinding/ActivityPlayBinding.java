/*
 * Binds activity_play, whose RelativeLayout root holds three FrameLayout slots for the toolbar,
 * play field and bottom bar, plus a loading screen and an OverlayLayout. inflate creates the
 * views, and bind resolves the five children by id. A binding is returned only when all five are
 * present; otherwise bind throws with the missing id's resource name.
 */
package com.zennedex.numbertherapy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennedex.numbertherapy.R;
import com.zennedex.numbertherapy.ui.view.overlay.OverlayLayout;

/**
 * Binds the play screen: the containers of the toolbar, play field and bottom bar fragments, the
 * help overlay and the loading screen.
 */
public final class ActivityPlayBinding implements ViewBinding {
  /**
   * Exposed through getRoot and typed as RelativeLayout because bind casts the root to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bottomBarContainer;

  @NonNull
  public final FrameLayout loadingScreen;

  @NonNull
  public final OverlayLayout overlay;

  @NonNull
  public final FrameLayout playFragmentContainer;

  @NonNull
  public final FrameLayout toolbarContainer;

  private ActivityPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bottomBarContainer, @NonNull FrameLayout loadingScreen,
      @NonNull OverlayLayout overlay, @NonNull FrameLayout playFragmentContainer,
      @NonNull FrameLayout toolbarContainer) {
    this.rootView = rootView;
    this.bottomBarContainer = bottomBarContainer;
    this.loadingScreen = loadingScreen;
    this.overlay = overlay;
    this.playFragmentContainer = playFragmentContainer;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is created without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so the inflater returns the layout root itself, which
    // is what bind expects.
    View root = inflater.inflate(R.layout.activity_play, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bottom_bar_container;
      FrameLayout bottomBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarContainer == null) {
        break missingId;
      }

      id = R.id.loading_screen;
      FrameLayout loadingScreen = ViewBindings.findChildViewById(rootView, id);
      if (loadingScreen == null) {
        break missingId;
      }

      id = R.id.overlay;
      // The found view is cast to OverlayLayout by this assignment, so if the view with this id is
      // of another type it throws ClassCastException.
      OverlayLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.play_fragment_container;
      FrameLayout playFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (playFragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // The constructor is private, so this is the only way a fully populated binding is made.
      return new ActivityPlayBinding((RelativeLayout) rootView, bottomBarContainer, loadingScreen,
          overlay, playFragmentContainer, toolbarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
