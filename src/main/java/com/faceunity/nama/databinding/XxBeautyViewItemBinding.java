/*
 * Gives typed references to the xx_beauty_view_item layout: a LinearLayout root with an icon
 * ImageView, a CircleProgressbar and a title TextView. inflate builds the tree and hands it to
 * bind, which finds each child by id before the private constructor runs, so no field is ever
 * null.
 */
package com.faceunity.nama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.faceunity.nama.R;
import com.faceunity.nama.view.CircleProgressbar;

/**
 * Binding for xx_beauty_view_item, one item of a beauty list.
 */
public final class XxBeautyViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CircleProgressbar progressbar;

  @NonNull
  public final TextView title;

  private XxBeautyViewItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull CircleProgressbar progressbar, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.progressbar = progressbar;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XxBeautyViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XxBeautyViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item root itself, which bind casts.
    // Attaching, when asked, is done by addView afterwards.
    View root = inflater.inflate(R.layout.xx_beauty_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XxBeautyViewItemBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup jumps past the return to the throw, and id still names the view that
    // failed. icon is checked first, then progressbar, then title.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.progressbar;
      // The result is assigned to a CircleProgressbar, so a view of another class under this id
      // fails with ClassCastException rather than the missing-view error.
      CircleProgressbar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new XxBeautyViewItemBinding((LinearLayout) rootView, icon, progressbar, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
