/*
 * Holds direct references to the views of the dynamic_list_two layout so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes it to bind,
 * which finds each required child by id and calls the private constructor. bind can also be used
 * on a tree inflated elsewhere. The layout carries two parallel sets of item views, the
 * plain-named ones and those ending in 2, plus the headFirst and headSecond containers.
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

/**
 * Every public field is final and non-null once bind returns, so callers need no null checks; the
 * root stays private and is reached through getRoot.
 */
public final class DynamicListTwoBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a layout whose top element is another type fails
   * there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headFirst;

  @NonNull
  public final ConstraintLayout headSecond;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final ImageView itemAvatar2;

  @NonNull
  public final ConstraintLayout itemAvatarBg;

  @NonNull
  public final ConstraintLayout itemAvatarBg2;

  @NonNull
  public final TextView itemAvatarText;

  @NonNull
  public final TextView itemAvatarText2;

  /**
   * Typed only as View, so callers get just the base View API for this element; itemAvatarView2 is
   * the same.
   */
  @NonNull
  public final View itemAvatarView;

  @NonNull
  public final View itemAvatarView2;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemContent2;

  @NonNull
  public final ImageView itemCover;

  @NonNull
  public final ImageView itemCover2;

  @NonNull
  public final ImageView itemPhotoImage;

  @NonNull
  public final ImageView itemPhotoImage2;

  @NonNull
  public final ImageView itemVideoImage;

  @NonNull
  public final ImageView itemVideoImage2;

  @NonNull
  public final TextView itemVideoTime;

  @NonNull
  public final TextView itemVideoTime2;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has found.
   * Argument order must match the call in bind exactly, since many neighbours share a type and a
   * swap would still compile.
   */
  private DynamicListTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headFirst, @NonNull ConstraintLayout headSecond,
      @NonNull ImageView itemAvatar, @NonNull ImageView itemAvatar2,
      @NonNull ConstraintLayout itemAvatarBg, @NonNull ConstraintLayout itemAvatarBg2,
      @NonNull TextView itemAvatarText, @NonNull TextView itemAvatarText2,
      @NonNull View itemAvatarView, @NonNull View itemAvatarView2, @NonNull TextView itemContent,
      @NonNull TextView itemContent2, @NonNull ImageView itemCover, @NonNull ImageView itemCover2,
      @NonNull ImageView itemPhotoImage, @NonNull ImageView itemPhotoImage2,
      @NonNull ImageView itemVideoImage, @NonNull ImageView itemVideoImage2,
      @NonNull TextView itemVideoTime, @NonNull TextView itemVideoTime2) {
    this.rootView = rootView;
    this.headFirst = headFirst;
    this.headSecond = headSecond;
    this.itemAvatar = itemAvatar;
    this.itemAvatar2 = itemAvatar2;
    this.itemAvatarBg = itemAvatarBg;
    this.itemAvatarBg2 = itemAvatarBg2;
    this.itemAvatarText = itemAvatarText;
    this.itemAvatarText2 = itemAvatarText2;
    this.itemAvatarView = itemAvatarView;
    this.itemAvatarView2 = itemAvatarView2;
    this.itemContent = itemContent;
    this.itemContent2 = itemContent2;
    this.itemCover = itemCover;
    this.itemCover2 = itemCover2;
    this.itemPhotoImage = itemPhotoImage;
    this.itemPhotoImage2 = itemPhotoImage2;
    this.itemVideoImage = itemVideoImage;
    this.itemVideoImage2 = itemVideoImage2;
    this.itemVideoTime = itemVideoTime;
    this.itemVideoTime2 = itemVideoTime2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_width and layout_height attributes are not turned into
   * layout params.
   */
  @NonNull
  public static DynamicListTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicListTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachment
    // is done below with addView. With attachToParent true and a null parent, that call throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dynamic_list_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order, and the first that cannot be found ends the
   * search with an exception naming its id. A layout that drops or renames any one of these ids
   * therefore fails at bind time rather than at first use.
   */
  @NonNull
  public static DynamicListTwoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break it still names the missing
    // view.
    int id;
    // A break from any failed lookup jumps past the return to the error code after the block,
    // which is the only way to reach it.
    missingId: {
      id = R.id.head_first;
      // findChildViewById searches the views under rootView and yields null when none has this id.
      // A view of another class under this id fails with a ClassCastException on assignment.
      ConstraintLayout headFirst = ViewBindings.findChildViewById(rootView, id);
      if (headFirst == null) {
        break missingId;
      }

      id = R.id.head_second;
      ConstraintLayout headSecond = ViewBindings.findChildViewById(rootView, id);
      if (headSecond == null) {
        break missingId;
      }

      id = R.id.item_avatar;
      ImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.item_avatar2;
      ImageView itemAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar2 == null) {
        break missingId;
      }

      id = R.id.item_avatar_bg;
      ConstraintLayout itemAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatarBg == null) {
        break missingId;
      }

      id = R.id.item_avatar_bg2;
      ConstraintLayout itemAvatarBg2 = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatarBg2 == null) {
        break missingId;
      }

      id = R.id.item_avatar_text;
      TextView itemAvatarText = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatarText == null) {
        break missingId;
      }

      id = R.id.item_avatar_text2;
      TextView itemAvatarText2 = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatarText2 == null) {
        break missingId;
      }

      id = R.id.item_avatar_view;
      View itemAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatarView == null) {
        break missingId;
      }

      id = R.id.item_avatar_view2;
      View itemAvatarView2 = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatarView2 == null) {
        break missingId;
      }

      id = R.id.item_content;
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.item_content2;
      TextView itemContent2 = ViewBindings.findChildViewById(rootView, id);
      if (itemContent2 == null) {
        break missingId;
      }

      id = R.id.item_cover;
      ImageView itemCover = ViewBindings.findChildViewById(rootView, id);
      if (itemCover == null) {
        break missingId;
      }

      id = R.id.item_cover2;
      ImageView itemCover2 = ViewBindings.findChildViewById(rootView, id);
      if (itemCover2 == null) {
        break missingId;
      }

      id = R.id.item_photo_image;
      ImageView itemPhotoImage = ViewBindings.findChildViewById(rootView, id);
      if (itemPhotoImage == null) {
        break missingId;
      }

      id = R.id.item_photo_image2;
      ImageView itemPhotoImage2 = ViewBindings.findChildViewById(rootView, id);
      if (itemPhotoImage2 == null) {
        break missingId;
      }

      id = R.id.item_video_image;
      ImageView itemVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoImage == null) {
        break missingId;
      }

      id = R.id.item_video_image2;
      ImageView itemVideoImage2 = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoImage2 == null) {
        break missingId;
      }

      id = R.id.item_video_time;
      TextView itemVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoTime == null) {
        break missingId;
      }

      id = R.id.item_video_time2;
      TextView itemVideoTime2 = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoTime2 == null) {
        break missingId;
      }

      return new DynamicListTwoBinding((ConstraintLayout) rootView, headFirst, headSecond,
          itemAvatar, itemAvatar2, itemAvatarBg, itemAvatarBg2, itemAvatarText, itemAvatarText2,
          itemAvatarView, itemAvatarView2, itemContent, itemContent2, itemCover, itemCover2,
          itemPhotoImage, itemPhotoImage2, itemVideoImage, itemVideoImage2, itemVideoTime,
          itemVideoTime2);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a failure at the
    // first lookup gives a name ending in id/head_first.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is always an exception, never a null result, and callers that catch it must catch
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
