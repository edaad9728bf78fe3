/*
 * Binds the item_dynamic_publish_edit layout to three typed fields under a ConstraintLayout root:
 * an ImageView image, a MyVideo jzVideo and a LinearLayout videoLayout. Both inflate overloads
 * build the tree and pass it to bind. bind also accepts a row view inflated elsewhere. bind
 * resolves each view once, and if one is absent it throws a NullPointerException naming that id.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.modules.dynamic.MyVideo;

public final class ItemDynamicPublishEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MyVideo jzVideo;

  @NonNull
  public final LinearLayout videoLayout;

  private ItemDynamicPublishEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull MyVideo jzVideo, @NonNull LinearLayout videoLayout) {
    this.rootView = rootView;
    this.image = image;
    this.jzVideo = jzVideo;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicPublishEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicPublishEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent resolves the root's layout parameters. Attaching is done separately, so the
    // inflated root is the value returned.
    View root = inflater.inflate(R.layout.item_dynamic_publish_edit, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicPublishEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups go image, jz_video, video_layout, among the views under rootView. For example, with
    // image and video_layout both absent, image is the id reported.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.jz_video;
      MyVideo jzVideo = ViewBindings.findChildViewById(rootView, id);
      if (jzVideo == null) {
        break missingId;
      }

      id = R.id.video_layout;
      LinearLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // Reached only when all three views are found. The root must be a ConstraintLayout,
      // otherwise this cast throws a ClassCastException.
      return new ItemDynamicPublishEditBinding((ConstraintLayout) rootView, image, jzVideo,
          videoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
