/*
 * Holds typed references to the activity_broker_avatar layout: its root ConstraintLayout, stored a
 * second time as container, plus an ImageView, two TextViews and a PhotoView from the PhotoView
 * library. Both inflate overloads finish in bind, which looks up the four child ids in order and
 * throws naming the first one that is absent.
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
import com.github.chrisbanes.photoview.PhotoView;

public final class ActivityBrokerAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, so layout changes made through either field affect the one view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView itemBack;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView modify;

  @NonNull
  public final PhotoView photoView;

  private ActivityBrokerAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView itemBack,
      @NonNull TextView itemTitle, @NonNull TextView modify, @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.container = container;
    this.itemBack = itemBack;
    this.itemTitle = itemTitle;
    this.modify = modify;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrokerAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrokerAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_broker_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrokerAvatarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself serves as the container view.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // findChildViewById skips rootView itself and searches only below it, which is why container
      // comes from the cast above instead of an id lookup.
      id = R.id.item_back;
      ImageView itemBack = ViewBindings.findChildViewById(rootView, id);
      if (itemBack == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.modify;
      TextView modify = ViewBindings.findChildViewById(rootView, id);
      if (modify == null) {
        break missingId;
      }

      id = R.id.photo_view;
      // PhotoView is a subclass of ImageView; the assignment casts the found view, so a plain
      // ImageView with this id throws ClassCastException.
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // rootView is cast twice, here and for container, so both arguments are the same object.
      return new ActivityBrokerAvatarBinding((ConstraintLayout) rootView, container, itemBack,
          itemTitle, modify, photoView);
    }
    // getResourceName gives the full resource name of the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
