/*
 * Binds the item_me_video_set_cover_recyclerview layout, whose RelativeLayout root also serves as
 * the vBg field and holds one required ImageView, small_img. bind finds small_img below the root
 * and throws a NullPointerException naming it if absent. Otherwise it stores the root, the image
 * and the background reference.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

/**
 * 选取封面
 **/

public final class ItemMeVideoSetCoverRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView smallImg;

  /**
   * Same object as the root; it is taken by cast rather than found by id, so it cannot be missing.
   */
  @NonNull
  public final RelativeLayout vBg;

  private ItemMeVideoSetCoverRecyclerviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView smallImg, @NonNull RelativeLayout vBg) {
    this.rootView = rootView;
    this.smallImg = smallImg;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeVideoSetCoverRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeVideoSetCoverRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_me_video_set_cover_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeVideoSetCoverRecyclerviewBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.small_img;
      // The lookup skips the root itself, so an ImageView root carrying the small_img id would not
      // satisfy it and the error path would run.
      ImageView smallImg = ViewBindings.findChildViewById(rootView, id);
      if (smallImg == null) {
        break missingId;
      }

      // Fails with ClassCastException if the bound view is not a RelativeLayout; the constructor
      // call below casts the same view again.
      RelativeLayout vBg = (RelativeLayout) rootView;

      return new ItemMeVideoSetCoverRecyclerviewBinding((RelativeLayout) rootView, smallImg, vBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
