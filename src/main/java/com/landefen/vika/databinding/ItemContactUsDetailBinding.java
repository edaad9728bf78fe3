/*
 * Wraps the item_contact_us_detail layout in a holder for two text views, a photo area and a video
 * area. The inflate overloads create the tree and delegate to bind. bind resolves seven ids under
 * the root in a fixed order and throws on the first missing one. Unlike most holders in this
 * package, the root here is a LinearLayout, and bind casts to that class.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.landefen.vika.R;
import com.landefen.vika.chat.modules.dynamic.MyVideo;

public final class ItemContactUsDetailBinding implements ViewBinding {
  /**
   * Typed as LinearLayout; a layout whose top element is a ConstraintLayout or any other class
   * fails in bind's cast with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final TextView itemTitle;

  /**
   * A nested ConstraintLayout inside the LinearLayout root, distinct from the root itself.
   */
  @NonNull
  public final ConstraintLayout photoLayout;

  @NonNull
  public final RadioGroup photoPoint;

  @NonNull
  public final ViewPager photoViewpager;

  /**
   * Typed as the project's MyVideo class. The view with id video must be a MyVideo, or its
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MyVideo video;

  @NonNull
  public final LinearLayout videoLayout;

  private ItemContactUsDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView itemTime,
      @NonNull TextView itemTitle, @NonNull ConstraintLayout photoLayout,
      @NonNull RadioGroup photoPoint, @NonNull ViewPager photoViewpager, @NonNull MyVideo video,
      @NonNull LinearLayout videoLayout) {
    this.rootView = rootView;
    this.itemTime = itemTime;
    this.itemTitle = itemTitle;
    this.photoLayout = photoLayout;
    this.photoPoint = photoPoint;
    this.photoViewpager = photoViewpager;
    this.video = video;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactUsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params during inflation. addView runs on parent when
   * attachToParent is true, so parent must be non-null in that case.
   */
  @NonNull
  public static ItemContactUsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contact_us_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in declaration order, from item_time to video_layout. Because id is set before each
   * lookup, a break leaves the first missing view's id for the message.
   */
  @NonNull
  public static ItemContactUsDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.item_time;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.photo_layout;
      ConstraintLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.photo_point;
      RadioGroup photoPoint = ViewBindings.findChildViewById(rootView, id);
      if (photoPoint == null) {
        break missingId;
      }

      id = R.id.photo_viewpager;
      ViewPager photoViewpager = ViewBindings.findChildViewById(rootView, id);
      if (photoViewpager == null) {
        break missingId;
      }

      id = R.id.video;
      MyVideo video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.video_layout;
      LinearLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // Reached only after all seven views were found. The root is cast to LinearLayout, matching
      // the field type.
      return new ItemContactUsDetailBinding((LinearLayout) rootView, itemTime, itemTitle,
          photoLayout, photoPoint, photoViewpager, video, videoLayout);
    }
    // For example, if photo_viewpager is absent, the lookups for video and video_layout never run,
    // and the message ends in ":id/photo_viewpager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
