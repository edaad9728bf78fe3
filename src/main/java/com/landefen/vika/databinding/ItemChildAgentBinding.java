/*
 * Wraps the item_child_agent layout in a holder with typed references to its fourteen named child
 * views, so callers do not repeat id lookups. Both inflate overloads build the view tree and pass
 * it to bind. bind can also wrap a tree that was inflated elsewhere. bind finds each required id
 * under the root and hands the views to the private constructor. The fields are final and set
 * once, so a holder stays tied to the one tree it was built from. A missing id, or a root that is
 * not a ConstraintLayout, makes bind throw rather than return a partial holder.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemChildAgentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the inflated root to ConstraintLayout, so a layout
   * whose top element is another class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final View itemAvatarBg;

  @NonNull
  public final TextView itemBtn;

  /**
   * Declared as SimpleDraweeView rather than a plain view type. The generic lookup in bind is
   * assigned to this type, so a view with this id of any other class throws ClassCastException at
   * that assignment.
   */
  @NonNull
  public final SimpleDraweeView itemLivingAni;

  @NonNull
  public final View itemLivingBg;

  @NonNull
  public final ImageView itemLivingImage;

  @NonNull
  public final LinearLayout itemLivingLayout;

  @NonNull
  public final TextView itemLivingText;

  @NonNull
  public final TextView itemNickname;

  @NonNull
  public final ImageView itemNoble;

  @NonNull
  public final ImageView itemSex;

  @NonNull
  public final TextView itemSign;

  @NonNull
  public final TextView lastTimeTv;

  @NonNull
  public final View line;

  private ItemChildAgentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemAvatar,
      @NonNull View itemAvatarBg, @NonNull TextView itemBtn, @NonNull SimpleDraweeView itemLivingAni,
      @NonNull View itemLivingBg, @NonNull ImageView itemLivingImage,
      @NonNull LinearLayout itemLivingLayout, @NonNull TextView itemLivingText,
      @NonNull TextView itemNickname, @NonNull ImageView itemNoble, @NonNull ImageView itemSex,
      @NonNull TextView itemSign, @NonNull TextView lastTimeTv, @NonNull View line) {
    this.rootView = rootView;
    this.itemAvatar = itemAvatar;
    this.itemAvatarBg = itemAvatarBg;
    this.itemBtn = itemBtn;
    this.itemLivingAni = itemLivingAni;
    this.itemLivingBg = itemLivingBg;
    this.itemLivingImage = itemLivingImage;
    this.itemLivingLayout = itemLivingLayout;
    this.itemLivingText = itemLivingText;
    this.itemNickname = itemNickname;
    this.itemNoble = itemNoble;
    this.itemSex = itemSex;
    this.itemSign = itemSign;
    this.lastTimeTv = lastTimeTv;
    this.line = line;
  }

  /**
   * Returns the top view of the bound tree; every public field refers to a view inside it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout_ attributes are therefore not turned into layout
   * params, and the caller must attach the returned root itself.
   */
  @NonNull
  public static ItemChildAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with false lets the inflater size layout params for parent while leaving
   * attachment to the explicit addView below. parent must be non-null whenever attachToParent is
   * true, because addView is then called on it.
   */
  @NonNull
  public static ItemChildAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_child_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id before its lookup, so when a lookup returns null the labelled break leaves
   * id naming exactly that view. The code after the block reads that id. Only the first missing id
   * in this fixed order is reported, even if several are absent.
   */
  @NonNull
  public static ItemChildAgentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.item_avatar;
      ImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.item_avatar_bg;
      View itemAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatarBg == null) {
        break missingId;
      }

      id = R.id.item_btn;
      TextView itemBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemBtn == null) {
        break missingId;
      }

      id = R.id.item_living_ani;
      SimpleDraweeView itemLivingAni = ViewBindings.findChildViewById(rootView, id);
      if (itemLivingAni == null) {
        break missingId;
      }

      id = R.id.item_living_bg;
      View itemLivingBg = ViewBindings.findChildViewById(rootView, id);
      if (itemLivingBg == null) {
        break missingId;
      }

      id = R.id.item_living_image;
      ImageView itemLivingImage = ViewBindings.findChildViewById(rootView, id);
      if (itemLivingImage == null) {
        break missingId;
      }

      id = R.id.item_living_layout;
      LinearLayout itemLivingLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLivingLayout == null) {
        break missingId;
      }

      id = R.id.item_living_text;
      TextView itemLivingText = ViewBindings.findChildViewById(rootView, id);
      if (itemLivingText == null) {
        break missingId;
      }

      id = R.id.item_nickname;
      TextView itemNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemNickname == null) {
        break missingId;
      }

      id = R.id.item_noble;
      ImageView itemNoble = ViewBindings.findChildViewById(rootView, id);
      if (itemNoble == null) {
        break missingId;
      }

      id = R.id.item_sex;
      ImageView itemSex = ViewBindings.findChildViewById(rootView, id);
      if (itemSex == null) {
        break missingId;
      }

      id = R.id.item_sign;
      TextView itemSign = ViewBindings.findChildViewById(rootView, id);
      if (itemSign == null) {
        break missingId;
      }

      id = R.id.last_time_tv;
      TextView lastTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (lastTimeTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view. The cast assumes the layout's top
      // element is a ConstraintLayout.
      return new ItemChildAgentBinding((ConstraintLayout) rootView, itemAvatar, itemAvatarBg,
          itemBtn, itemLivingAni, itemLivingBg, itemLivingImage, itemLivingLayout, itemLivingText,
          itemNickname, itemNoble, itemSex, itemSign, lastTimeTv, line);
    }
    // getResourceName returns the package:type/entry form. For example, if item_avatar and
    // item_avatar_bg are found but item_btn is not, id still holds R.id.item_btn and the text ends
    // in ":id/item_btn".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with a named id means a layout that no longer matches these fields breaks at
    // bind time instead of at the first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
