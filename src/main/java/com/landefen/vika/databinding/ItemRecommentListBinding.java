/*
 * Binds the item_recomment_list layout, whose root is a RelativeLayout, to five required children:
 * a Fresco SimpleDraweeView, three text views and a nested RelativeLayout. inflate produces the
 * tree and passes it to bind. bind finds every child by id and builds the binding only when all
 * exist; otherwise it throws NullPointerException naming the first missing id.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemRecommentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView itemRecommentAvatar;

  @NonNull
  public final TextView itemRecommentContent;

  @NonNull
  public final TextView itemRecommentName;

  @NonNull
  public final TextView itemRecommentTime;

  /**
   * Nested RelativeLayout; like the other children, it is looked up from rootView and not through
   * this container.
   */
  @NonNull
  public final RelativeLayout itemRecommentTimeLayout;

  /**
   * Private, so the only instances are those bind creates with five checked, non-null references.
   */
  private ItemRecommentListBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView itemRecommentAvatar, @NonNull TextView itemRecommentContent,
      @NonNull TextView itemRecommentName, @NonNull TextView itemRecommentTime,
      @NonNull RelativeLayout itemRecommentTimeLayout) {
    this.rootView = rootView;
    this.itemRecommentAvatar = itemRecommentAvatar;
    this.itemRecommentContent = itemRecommentContent;
    this.itemRecommentName = itemRecommentName;
    this.itemRecommentTime = itemRecommentTime;
    this.itemRecommentTimeLayout = itemRecommentTimeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent provides layout params for the root. When attachToParent is true, parent must be
   * non-null for the manual addView.
   */
  @NonNull
  public static ItemRecommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recomment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommentListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Order is avatar, content, name, time, time_layout. Example: if only
    // item_recomment_time_layout is absent, four lookups succeed and the error names that last id.
    missingId: {
      id = R.id.item_recomment_avatar;
      SimpleDraweeView itemRecommentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemRecommentAvatar == null) {
        break missingId;
      }

      id = R.id.item_recomment_content;
      TextView itemRecommentContent = ViewBindings.findChildViewById(rootView, id);
      if (itemRecommentContent == null) {
        break missingId;
      }

      id = R.id.item_recomment_name;
      TextView itemRecommentName = ViewBindings.findChildViewById(rootView, id);
      if (itemRecommentName == null) {
        break missingId;
      }

      id = R.id.item_recomment_time;
      TextView itemRecommentTime = ViewBindings.findChildViewById(rootView, id);
      if (itemRecommentTime == null) {
        break missingId;
      }

      id = R.id.item_recomment_time_layout;
      RelativeLayout itemRecommentTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemRecommentTimeLayout == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all lookups have
      // passed.
      return new ItemRecommentListBinding((RelativeLayout) rootView, itemRecommentAvatar,
          itemRecommentContent, itemRecommentName, itemRecommentTime, itemRecommentTimeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
