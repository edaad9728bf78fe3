/*
 * Binds the item_dynamic_edit_image layout, whose root is a SquareLayout, to three typed fields: a
 * SimpleDraweeView image, a MyVideo jzVideo and a LinearLayout videoLayout. The inflate overloads
 * build the tree and pass it to bind. bind can also be used on a row view that already exists.
 * Each field is resolved once in bind, and a NullPointerException names the first view that cannot
 * be found.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.customview.SquareLayout;
import com.landefen.vika.chat.modules.dynamic.MyVideo;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemDynamicEditImageBinding implements ViewBinding {
  @NonNull
  private final SquareLayout rootView;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final MyVideo jzVideo;

  @NonNull
  public final LinearLayout videoLayout;

  private ItemDynamicEditImageBinding(@NonNull SquareLayout rootView,
      @NonNull SimpleDraweeView image, @NonNull MyVideo jzVideo,
      @NonNull LinearLayout videoLayout) {
    this.rootView = rootView;
    this.image = image;
    this.jzVideo = jzVideo;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicEditImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicEditImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed over only to resolve the root's layout parameters. Attaching happens
    // next, so this returns the inflated root.
    View root = inflater.inflate(R.layout.item_dynamic_edit_image, parent, false);
    // When attachToParent is true, a null parent fails here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicEditImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in the order image, jz_video, video_layout, among the views under rootView. For
    // example, if both jz_video and video_layout are absent, jz_video is reported.
    missingId: {
      id = R.id.image;
      SimpleDraweeView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.jz_video;
      // The found view must be a MyVideo. findChildViewById returns it under that type, so a
      // different class at this id fails with a ClassCastException.
      MyVideo jzVideo = ViewBindings.findChildViewById(rootView, id);
      if (jzVideo == null) {
        break missingId;
      }

      id = R.id.video_layout;
      LinearLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // Unlike the other item layouts, the root must be a SquareLayout, or this cast throws a
      // ClassCastException.
      return new ItemDynamicEditImageBinding((SquareLayout) rootView, image, jzVideo, videoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
