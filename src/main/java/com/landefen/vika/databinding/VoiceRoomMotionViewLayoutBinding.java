/*
 * Exposes the single SimpleDraweeView, sdv_motion_webp, of a layout whose root is a
 * RelativeLayout. The inflate overloads create the hierarchy and pass it to bind. bind looks the
 * child up and returns the binding, or throws a NullPointerException naming that id if it is
 * absent.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class VoiceRoomMotionViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id under the root, so it is a separate object from rootView. The layout must declare
   * it as a SimpleDraweeView or the assignment in bind fails.
   */
  @NonNull
  public final SimpleDraweeView sdvMotionWebp;

  private VoiceRoomMotionViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView sdvMotionWebp) {
    this.rootView = rootView;
    this.sdvMotionWebp = sdvMotionWebp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceRoomMotionViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceRoomMotionViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params, then adds the view when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.voice_room_motion_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceRoomMotionViewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.sdv_motion_webp;
      SimpleDraweeView sdvMotionWebp = ViewBindings.findChildViewById(rootView, id);
      if (sdvMotionWebp == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the root is not a RelativeLayout.
      return new VoiceRoomMotionViewLayoutBinding((RelativeLayout) rootView, sdvMotionWebp);
    }
    // Runs only when sdv_motion_webp was not found. The message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
