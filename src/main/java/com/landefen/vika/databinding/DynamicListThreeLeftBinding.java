/*
 * Gives typed access to the views of the dynamic_list_three_left layout, so callers use final
 * fields instead of repeated id lookups. Both inflate overloads build the view tree from that
 * layout and pass its root to bind. Callers that already have an inflated root can call bind
 * directly. bind looks up thirty required child views by id in a fixed order and hands them, with
 * the root, to the private constructor. The instance is immutable once built, and the first absent
 * id stops construction with a NullPointerException naming that id, so no half-filled binding is
 * ever returned.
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
 * Implementing ViewBinding lets generic code reach the root through getRoot. Every other view is
 * read through the public final fields below.
 */
public final class DynamicListThreeLeftBinding implements ViewBinding {
  /**
   * The root of the layout, exposed only through getRoot. bind casts the view it receives to
   * ConstraintLayout, so a root of any other class fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields form ten groups of three, named with no suffix, with 2 and with 3. Each one is
   * found by its own id in bind, and none can be null after construction.
   */
  @NonNull
  public final ConstraintLayout headFirst;

  @NonNull
  public final ConstraintLayout headSecond;

  @NonNull
  public final ConstraintLayout headThird;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final ImageView itemAvatar2;

  @NonNull
  public final ImageView itemAvatar3;

  @NonNull
  public final ConstraintLayout itemAvatarBg;

  @NonNull
  public final ConstraintLayout itemAvatarBg2;

  @NonNull
  public final ConstraintLayout itemAvatarBg3;

  @NonNull
  public final TextView itemAvatarText;

  @NonNull
  public final TextView itemAvatarText2;

  @NonNull
  public final TextView itemAvatarText3;

  /**
   * Typed as plain View, so any View subclass can carry these three ids without the lookup's cast
   * failing.
   */
  @NonNull
  public final View itemAvatarView;

  @NonNull
  public final View itemAvatarView2;

  @NonNull
  public final View itemAvatarView3;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemContent2;

  @NonNull
  public final TextView itemContent3;

  @NonNull
  public final ImageView itemCover;

  @NonNull
  public final ImageView itemCover2;

  @NonNull
  public final ImageView itemCover3;

  @NonNull
  public final ImageView itemPhotoImage;

  @NonNull
  public final ImageView itemPhotoImage2;

  @NonNull
  public final ImageView itemPhotoImage3;

  @NonNull
  public final ImageView itemVideoImage;

  @NonNull
  public final ImageView itemVideoImage2;

  @NonNull
  public final ImageView itemVideoImage3;

  @NonNull
  public final TextView itemVideoTime;

  @NonNull
  public final TextView itemVideoTime2;

  @NonNull
  public final TextView itemVideoTime3;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so every argument is
   * non-null. The parameter order must match the argument order in bind's call: swapping two
   * arguments of the same type would still compile but would put views in the wrong fields.
   */
  private DynamicListThreeLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headFirst, @NonNull ConstraintLayout headSecond,
      @NonNull ConstraintLayout headThird, @NonNull ImageView itemAvatar,
      @NonNull ImageView itemAvatar2, @NonNull ImageView itemAvatar3,
      @NonNull ConstraintLayout itemAvatarBg, @NonNull ConstraintLayout itemAvatarBg2,
      @NonNull ConstraintLayout itemAvatarBg3, @NonNull TextView itemAvatarText,
      @NonNull TextView itemAvatarText2, @NonNull TextView itemAvatarText3,
      @NonNull View itemAvatarView, @NonNull View itemAvatarView2, @NonNull View itemAvatarView3,
      @NonNull TextView itemContent, @NonNull TextView itemContent2, @NonNull TextView itemContent3,
      @NonNull ImageView itemCover, @NonNull ImageView itemCover2, @NonNull ImageView itemCover3,
      @NonNull ImageView itemPhotoImage, @NonNull ImageView itemPhotoImage2,
      @NonNull ImageView itemPhotoImage3, @NonNull ImageView itemVideoImage,
      @NonNull ImageView itemVideoImage2, @NonNull ImageView itemVideoImage3,
      @NonNull TextView itemVideoTime, @NonNull TextView itemVideoTime2,
      @NonNull TextView itemVideoTime3) {
    this.rootView = rootView;
    this.headFirst = headFirst;
    this.headSecond = headSecond;
    this.headThird = headThird;
    this.itemAvatar = itemAvatar;
    this.itemAvatar2 = itemAvatar2;
    this.itemAvatar3 = itemAvatar3;
    this.itemAvatarBg = itemAvatarBg;
    this.itemAvatarBg2 = itemAvatarBg2;
    this.itemAvatarBg3 = itemAvatarBg3;
    this.itemAvatarText = itemAvatarText;
    this.itemAvatarText2 = itemAvatarText2;
    this.itemAvatarText3 = itemAvatarText3;
    this.itemAvatarView = itemAvatarView;
    this.itemAvatarView2 = itemAvatarView2;
    this.itemAvatarView3 = itemAvatarView3;
    this.itemContent = itemContent;
    this.itemContent2 = itemContent2;
    this.itemContent3 = itemContent3;
    this.itemCover = itemCover;
    this.itemCover2 = itemCover2;
    this.itemCover3 = itemCover3;
    this.itemPhotoImage = itemPhotoImage;
    this.itemPhotoImage2 = itemPhotoImage2;
    this.itemPhotoImage3 = itemPhotoImage3;
    this.itemVideoImage = itemVideoImage;
    this.itemVideoImage2 = itemVideoImage2;
    this.itemVideoImage3 = itemVideoImage3;
    this.itemVideoTime = itemVideoTime;
    this.itemVideoTime2 = itemVideoTime2;
    this.itemVideoTime3 = itemVideoTime3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view that was passed to bind, not its parent.
    return rootView;
  }

  /**
   * Equivalent to the three-argument overload with no parent and attachToParent false, so the
   * returned root is not attached to any ViewGroup.
   */
  @NonNull
  public static DynamicListThreeLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it
   * directly.
   */
  @NonNull
  public static DynamicListThreeLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root rather than the parent,
    // which is the view bind needs. A non-null parent still lets the inflater build layout params
    // for the root.
    View root = inflater.inflate(R.layout.dynamic_list_three_left, parent, false);
    // Adding the root here gives the same attached tree as inflating with attach set to true,
    // while root keeps pointing at the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child id is absent, bind throws here, after the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Accepts any already inflated tree. The view must be a ConstraintLayout and must contain a
   * descendant for each of the thirty ids, or this method throws.
   */
  @NonNull
  public static DynamicListThreeLeftBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a failed lookup it still identifies the
    // view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path below, so the
    // throw is written once rather than thirty times.
    missingId: {
      id = R.id.head_first;
      // findChildViewById searches the views under rootView. The result is cast to the declared
      // type, so a view with this id but another class throws ClassCastException instead of
      // yielding null.
      ConstraintLayout headFirst = ViewBindings.findChildViewById(rootView, id);
      if (headFirst == null) {
        break missingId;
      }

      id = R.id.head_second;
      ConstraintLayout headSecond = ViewBindings.findChildViewById(rootView, id);
      if (headSecond == null) {
        break missingId;
      }

      // Lookups follow the field order, and only the first missing id is reported. Example: if
      // head_first and head_second exist but head_third does not, the break here leaves id equal
      // to R.id.head_third.
      id = R.id.head_third;
      ConstraintLayout headThird = ViewBindings.findChildViewById(rootView, id);
      if (headThird == null) {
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

      id = R.id.item_avatar3;
      ImageView itemAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar3 == null) {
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

      id = R.id.item_avatar_bg3;
      ConstraintLayout itemAvatarBg3 = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatarBg3 == null) {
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

      id = R.id.item_avatar_text3;
      TextView itemAvatarText3 = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatarText3 == null) {
        break missingId;
      }

      // Declared as View, so for this id only absence, never a wrong type, can end the block.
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

      id = R.id.item_avatar_view3;
      View itemAvatarView3 = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatarView3 == null) {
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

      id = R.id.item_content3;
      TextView itemContent3 = ViewBindings.findChildViewById(rootView, id);
      if (itemContent3 == null) {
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

      id = R.id.item_cover3;
      ImageView itemCover3 = ViewBindings.findChildViewById(rootView, id);
      if (itemCover3 == null) {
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

      id = R.id.item_photo_image3;
      ImageView itemPhotoImage3 = ViewBindings.findChildViewById(rootView, id);
      if (itemPhotoImage3 == null) {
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

      id = R.id.item_video_image3;
      ImageView itemVideoImage3 = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoImage3 == null) {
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

      id = R.id.item_video_time3;
      TextView itemVideoTime3 = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoTime3 == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned views. The cast of rootView to
      // ConstraintLayout happens here, after the searches.
      return new DynamicListThreeLeftBinding((ConstraintLayout) rootView, headFirst, headSecond,
          headThird, itemAvatar, itemAvatar2, itemAvatar3, itemAvatarBg, itemAvatarBg2,
          itemAvatarBg3, itemAvatarText, itemAvatarText2, itemAvatarText3, itemAvatarView,
          itemAvatarView2, itemAvatarView3, itemContent, itemContent2, itemContent3, itemCover,
          itemCover2, itemCover3, itemPhotoImage, itemPhotoImage2, itemPhotoImage3, itemVideoImage,
          itemVideoImage2, itemVideoImage3, itemVideoTime, itemVideoTime2, itemVideoTime3);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry. In the
    // example above, the text ends in id/head_third.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a missing view as a NullPointerException whose message is the fixed prefix
    // followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
