/*
 * Wraps the agent recharge row layout so callers get typed handles to its child views. Callers
 * either inflate the layout through one of the `inflate` overloads or pass an existing root to
 * `bind`. `bind` looks up thirteen children by id in a fixed order and stops at the first one it
 * cannot find. That id is turned into its resource name for the exception. When every lookup
 * succeeds, the views go to the private constructor, and the binding holds them as final fields
 * for its lifetime.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.google.android.material.chip.ChipGroup;
import com.lcodecore.extextview.ExpandTextView;

public final class ItemAgentRechargeBinding implements ViewBinding {
  /**
   * Returned by `getRoot`. It is the same object as the public `rootView` field, because `bind`
   * passes the root view into both constructor slots.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final View itemAvatarBg;

  @NonNull
  public final TextView itemChat;

  @NonNull
  public final TextView itemNickname;

  @NonNull
  public final TextView itemOrderNumber;

  @NonNull
  public final TextView itemRecharge;

  @NonNull
  public final RecyclerView itemRecyclerview;

  @NonNull
  public final ChipGroup itemSettingWay;

  @NonNull
  public final ExpandTextView itemSign;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final TextView itemUserId;

  @NonNull
  public final TextView itemWay;

  @NonNull
  public final TextView itemWithdrawal;

  /**
   * Public handle to the row's root `ConstraintLayout`. It holds the same instance as `rootView_`,
   * so it can be reached as a field as well as through `getRoot`.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Private, so an instance only comes from `bind`, which has already checked that every argument
   * was found.
   */
  private ItemAgentRechargeBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageView itemAvatar, @NonNull View itemAvatarBg, @NonNull TextView itemChat,
      @NonNull TextView itemNickname, @NonNull TextView itemOrderNumber,
      @NonNull TextView itemRecharge, @NonNull RecyclerView itemRecyclerview,
      @NonNull ChipGroup itemSettingWay, @NonNull ExpandTextView itemSign,
      @NonNull TextView itemTime, @NonNull TextView itemUserId, @NonNull TextView itemWay,
      @NonNull TextView itemWithdrawal, @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.itemAvatar = itemAvatar;
    this.itemAvatarBg = itemAvatarBg;
    this.itemChat = itemChat;
    this.itemNickname = itemNickname;
    this.itemOrderNumber = itemOrderNumber;
    this.itemRecharge = itemRecharge;
    this.itemRecyclerview = itemRecyclerview;
    this.itemSettingWay = itemSettingWay;
    this.itemSign = itemSign;
    this.itemTime = itemTime;
    this.itemUserId = itemUserId;
    this.itemWay = itemWay;
    this.itemWithdrawal = itemWithdrawal;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a container
   * until one is assigned.
   */
  @NonNull
  public static ItemAgentRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so that `LayoutInflater` can build layout
    // params from it. Attaching, when asked, is done separately on the next lines, so `bind`
    // always receives the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.item_agent_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a root that is a `ConstraintLayout` containing all thirteen ids; otherwise it throws.
   */
  @NonNull
  public static ItemAgentRechargeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The labeled block acts as a single failure exit. Any null lookup breaks out with `id` still
    // set to the view that was missing. For example, if `item_chat` is absent, the avatar and
    // avatar background lookups succeed, then the block is left with `id` equal to
    // `R.id.item_chat`, and the exception names that entry. The views already found are discarded.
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

      id = R.id.item_chat;
      TextView itemChat = ViewBindings.findChildViewById(rootView, id);
      if (itemChat == null) {
        break missingId;
      }

      id = R.id.item_nickname;
      TextView itemNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemNickname == null) {
        break missingId;
      }

      id = R.id.item_order_number;
      TextView itemOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderNumber == null) {
        break missingId;
      }

      id = R.id.item_recharge;
      TextView itemRecharge = ViewBindings.findChildViewById(rootView, id);
      if (itemRecharge == null) {
        break missingId;
      }

      id = R.id.item_recyclerview;
      RecyclerView itemRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (itemRecyclerview == null) {
        break missingId;
      }

      id = R.id.item_setting_way;
      ChipGroup itemSettingWay = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingWay == null) {
        break missingId;
      }

      id = R.id.item_sign;
      ExpandTextView itemSign = ViewBindings.findChildViewById(rootView, id);
      if (itemSign == null) {
        break missingId;
      }

      id = R.id.item_time;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.item_user_id;
      TextView itemUserId = ViewBindings.findChildViewById(rootView, id);
      if (itemUserId == null) {
        break missingId;
      }

      id = R.id.item_way;
      TextView itemWay = ViewBindings.findChildViewById(rootView, id);
      if (itemWay == null) {
        break missingId;
      }

      id = R.id.item_withdrawal;
      TextView itemWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (itemWithdrawal == null) {
        break missingId;
      }

      // The cast throws `ClassCastException` if the root is not a `ConstraintLayout`. That only
      // happens after all child lookups have passed.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ItemAgentRechargeBinding((ConstraintLayout) rootView, itemAvatar, itemAvatarBg,
          itemChat, itemNickname, itemOrderNumber, itemRecharge, itemRecyclerview, itemSettingWay,
          itemSign, itemTime, itemUserId, itemWay, itemWithdrawal, rootLayout);
    }
    // Reached only by a `break`, so `id` always names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
