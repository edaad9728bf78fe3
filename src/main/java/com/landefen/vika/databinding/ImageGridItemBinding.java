/*
 * Binds the image_grid_item layout, whose root is a SquareLayout, and exposes an ImageView, a
 * SuperCheckBox, a FrameLayout and a TextView from it as fields. inflate and bind both return an
 * instance only after all four children are found by id. The first missing one ends bind with a
 * NullPointerException that names it.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.utils.imagepicker.widget.SuperCheckBox;
import com.landefen.vika.R;
import com.landefen.vika.chat.customview.SquareLayout;

public final class ImageGridItemBinding implements ViewBinding {
  @NonNull
  private final SquareLayout rootView;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final SuperCheckBox ivThumbCheck;

  @NonNull
  public final FrameLayout thumbCheckPanel;

  @NonNull
  public final TextView tvVideoDuration;

  private ImageGridItemBinding(@NonNull SquareLayout rootView, @NonNull ImageView ivThumb,
      @NonNull SuperCheckBox ivThumbCheck, @NonNull FrameLayout thumbCheckPanel,
      @NonNull TextView tvVideoDuration) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.ivThumbCheck = ivThumbCheck;
    this.thumbCheckPanel = thumbCheckPanel;
    this.tvVideoDuration = tvVideoDuration;
  }

  @Override
  @NonNull
  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root, which bind needs because it
    // casts that view to SquareLayout.
    View root = inflater.inflate(R.layout.image_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageGridItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.iv_thumb_check;
      // The lookup takes its type from this assignment, so a view with this id that is not a
      // SuperCheckBox throws ClassCastException instead of breaking out.
      SuperCheckBox ivThumbCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbCheck == null) {
        break missingId;
      }

      id = R.id.thumb_check_panel;
      FrameLayout thumbCheckPanel = ViewBindings.findChildViewById(rootView, id);
      if (thumbCheckPanel == null) {
        break missingId;
      }

      id = R.id.tv_video_duration;
      TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      // Every field is non-null at this point because each lookup above breaks out on null.
      return new ImageGridItemBinding((SquareLayout) rootView, ivThumb, ivThumbCheck,
          thumbCheckPanel, tvVideoDuration);
    }
    // getResourceName expands the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
