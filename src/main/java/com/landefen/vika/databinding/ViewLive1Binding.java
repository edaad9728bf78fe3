/*
 * Binds the view_live_1 layout, a RelativeLayout root holding a FrameLayout container and an image
 * view. inflate builds the tree, and bind resolves both children by id and returns them with the
 * root, or throws naming the first one missing.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class ViewLive1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView hideWebGameVideo;

  private ViewLive1Binding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull ImageView hideWebGameVideo) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.hideWebGameVideo = hideWebGameVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLive1Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is created detached and gets no layout params from a container;
    // callers have to add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLive1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_live_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLive1Binding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id for the error below.
    int id;
    // fl_container is checked before hide_web_game_video, so if both are absent the exception
    // names fl_container.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.hide_web_game_video;
      ImageView hideWebGameVideo = ViewBindings.findChildViewById(rootView, id);
      if (hideWebGameVideo == null) {
        break missingId;
      }

      // Built only once both lookups succeed; the cast requires the root to be a RelativeLayout
      // and throws ClassCastException otherwise.
      return new ViewLive1Binding((RelativeLayout) rootView, flContainer, hideWebGameVideo);
    }
    // id still holds the value of the failed lookup, and its resource name is appended to a fixed
    // prefix for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
