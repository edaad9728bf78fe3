/*
 * Binds the views of the dynamic_list_one layout, whose root is a ConstraintLayout, in the same
 * way as the item binding. inflate builds the layout and calls bind, bind finds nine child views
 * by id and passes them to the private constructor, and any missing id ends in an exception naming
 * it.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class DynamicListOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemAvatar;

  /**
   * Shares its id name with the item layout's avatar background but is typed ConstraintLayout
   * here, so code must not assume one view type for item_avatar_bg across both layouts.
   */
  @NonNull
  public final ConstraintLayout itemAvatarBg;

  @NonNull
  public final TextView itemAvatarText;

  @NonNull
  public final View itemAvatarView;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final ImageView itemCover;

  @NonNull
  public final ImageView itemPhotoImage;

  @NonNull
  public final ImageView itemVideoImage;

  @NonNull
  public final TextView itemVideoTime;

  /**
   * Several parameters share a type (four ImageViews, three TextViews), so swapped arguments would
   * compile; the order in bind's call must match this list.
   */
  private DynamicListOneBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemAvatar,
      @NonNull ConstraintLayout itemAvatarBg, @NonNull TextView itemAvatarText,
      @NonNull View itemAvatarView, @NonNull TextView itemContent, @NonNull ImageView itemCover,
      @NonNull ImageView itemPhotoImage, @NonNull ImageView itemVideoImage,
      @NonNull TextView itemVideoTime) {
    this.rootView = rootView;
    this.itemAvatar = itemAvatar;
    this.itemAvatarBg = itemAvatarBg;
    this.itemAvatarText = itemAvatarText;
    this.itemAvatarView = itemAvatarView;
    this.itemContent = itemContent;
    this.itemCover = itemCover;
    this.itemPhotoImage = itemPhotoImage;
    this.itemVideoImage = itemVideoImage;
    this.itemVideoTime = itemVideoTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicListOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicListOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView rather than the inflater so that the returned view is this
    // layout's root, which bind expects; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dynamic_list_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicListOneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks here with id set to the missing view's id, so views are checked in
    // this order and only the first missing one is reported.
    missingId: {
      id = R.id.item_avatar;
      ImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.item_avatar_bg;
      ConstraintLayout itemAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatarBg == null) {
        break missingId;
      }

      id = R.id.item_avatar_text;
      TextView itemAvatarText = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatarText == null) {
        break missingId;
      }

      id = R.id.item_avatar_view;
      View itemAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatarView == null) {
        break missingId;
      }

      id = R.id.item_content;
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.item_cover;
      ImageView itemCover = ViewBindings.findChildViewById(rootView, id);
      if (itemCover == null) {
        break missingId;
      }

      id = R.id.item_photo_image;
      ImageView itemPhotoImage = ViewBindings.findChildViewById(rootView, id);
      if (itemPhotoImage == null) {
        break missingId;
      }

      id = R.id.item_video_image;
      ImageView itemVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoImage == null) {
        break missingId;
      }

      id = R.id.item_video_time;
      TextView itemVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoTime == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all nine lookups succeed, and throws
      // ClassCastException if the root is another type.
      return new DynamicListOneBinding((ConstraintLayout) rootView, itemAvatar, itemAvatarBg,
          itemAvatarText, itemAvatarView, itemContent, itemCover, itemPhotoImage, itemVideoImage,
          itemVideoTime);
    }
    // Converts the failed numeric id into its package:type/name resource name so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
