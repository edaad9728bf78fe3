/*
 * Binds the item_dynamic_publish layout to six typed fields under a ConstraintLayout root: two
 * ImageViews (image, videoIcon), a plain View (selectedBg), a CheckBox (selectedBtn) and two
 * TextViews (selectedNumber, videoDuration). The inflate overloads create the tree and call bind.
 * bind can also be applied to a row view inflated elsewhere. Every view is looked up once in bind,
 * and the binding exists only if all six are found, so every field is non-null.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class ItemDynamicPublishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View selectedBg;

  /**
   * Typed as CheckBox, so the checked state can be read and set through this field without a cast.
   */
  @NonNull
  public final CheckBox selectedBtn;

  @NonNull
  public final TextView selectedNumber;

  @NonNull
  public final TextView videoDuration;

  @NonNull
  public final ImageView videoIcon;

  private ItemDynamicPublishBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull View selectedBg, @NonNull CheckBox selectedBtn, @NonNull TextView selectedNumber,
      @NonNull TextView videoDuration, @NonNull ImageView videoIcon) {
    this.rootView = rootView;
    this.image = image;
    this.selectedBg = selectedBg;
    this.selectedBtn = selectedBtn;
    this.selectedNumber = selectedNumber;
    this.videoDuration = videoDuration;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root. Attachment is handled below, so the
    // inflated root is returned rather than the parent.
    View root = inflater.inflate(R.layout.item_dynamic_publish, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicPublishBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in the order image, selected_bg, selected_btn, selected_number, video_duration,
    // video_icon. For example, a layout lacking selected_btn and video_icon reports selected_btn.
    // Searches cover the views under rootView, not rootView itself.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.selected_bg;
      View selectedBg = ViewBindings.findChildViewById(rootView, id);
      if (selectedBg == null) {
        break missingId;
      }

      id = R.id.selected_btn;
      // The view at selected_btn must be a CheckBox, or a subclass of one. Another widget class at
      // this id fails with a ClassCastException instead of the missing-view error.
      CheckBox selectedBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectedBtn == null) {
        break missingId;
      }

      id = R.id.selected_number;
      TextView selectedNumber = ViewBindings.findChildViewById(rootView, id);
      if (selectedNumber == null) {
        break missingId;
      }

      id = R.id.video_duration;
      TextView videoDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      id = R.id.video_icon;
      ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root must be a ConstraintLayout, or this
      // cast throws a ClassCastException.
      return new ItemDynamicPublishBinding((ConstraintLayout) rootView, image, selectedBg,
          selectedBtn, selectedNumber, videoDuration, videoIcon);
    }
    // The full package:type/entry resource name is placed in the message, so the absent id can be
    // found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
