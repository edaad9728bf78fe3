/*
 * Wraps the item_gift_wall layout, whose root is a RelativeLayout, in an object that exposes its
 * gift image, name text, number text and one plain view. Both inflate overloads build the view
 * tree and pass its root to bind. bind finds each required child by id and creates the binding
 * only when all four exist. A missing child ends the search at once and is reported by resource
 * name in a NullPointerException, so this class and the layout must use the same ids.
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

public final class ItemGiftWallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView imageGift;

  @NonNull
  public final TextView textGiftName;

  @NonNull
  public final TextView textNum;

  @NonNull
  public final View view;

  private ItemGiftWallBinding(@NonNull RelativeLayout rootView, @NonNull SimpleDraweeView imageGift,
      @NonNull TextView textGiftName, @NonNull TextView textNum, @NonNull View view) {
    this.rootView = rootView;
    this.imageGift = imageGift;
    this.textGiftName = textGiftName;
    this.textNum = textNum;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent lets it supply layout parameters, and passing false holds off
    // attaching. addView then attaches by hand, which throws NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_gift_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftWallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the error below, with
    // id still holding the id that failed. ViewBindings.findChildViewById searches only the root's
    // descendants, never the root itself.
    missingId: {
      id = R.id.image_gift;
      SimpleDraweeView imageGift = ViewBindings.findChildViewById(rootView, id);
      if (imageGift == null) {
        break missingId;
      }

      id = R.id.text_gift_name;
      TextView textGiftName = ViewBindings.findChildViewById(rootView, id);
      if (textGiftName == null) {
        break missingId;
      }

      id = R.id.text_num;
      TextView textNum = ViewBindings.findChildViewById(rootView, id);
      if (textNum == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemGiftWallBinding((RelativeLayout) rootView, imageGift, textGiftName, textNum,
          view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
