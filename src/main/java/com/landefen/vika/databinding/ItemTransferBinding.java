/*
 * Gives typed access to the item_transfer layout: a ConstraintLayout root containing two nested
 * ConstraintLayouts (itemBg and layout), the info, nickName and tips texts, a level image and a
 * Space. Both inflate overloads end in bind. bind resolves the seven children by ID and either
 * returns a complete binding or throws, naming the first missing view.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class ItemTransferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView info;

  @NonNull
  public final ConstraintLayout itemBg;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView level;

  @NonNull
  public final TextView nickName;

  /**
   * The type is androidx.legacy.widget.Space, so the view under R.id.space must be of that class
   * and not android.widget.Space, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView tips;

  private ItemTransferBinding(@NonNull ConstraintLayout rootView, @NonNull TextView info,
      @NonNull ConstraintLayout itemBg, @NonNull ConstraintLayout layout, @NonNull ImageView level,
      @NonNull TextView nickName, @NonNull Space space, @NonNull TextView tips) {
    this.rootView = rootView;
    this.info = info;
    this.itemBg = itemBg;
    this.layout = layout;
    this.level = level;
    this.nickName = nickName;
    this.space = space;
    this.tips = tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent applies its layout params, but attachToRoot stays false so the
    // root itself comes back. Attaching happens only through the explicit addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransferBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // id is reassigned before every lookup, so after a break it names the child that was not
    // found. Lookups stop at the first miss, in the order info, item_bg, layout, level, nick_name,
    // space, tips.
    missingId: {
      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.item_bg;
      ConstraintLayout itemBg = ViewBindings.findChildViewById(rootView, id);
      if (itemBg == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.level;
      ImageView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // Only reached when every child was found; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new ItemTransferBinding((ConstraintLayout) rootView, info, itemBg, layout, level,
          nickName, space, tips);
    }
    // Reached only through a break; getResourceName converts the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
