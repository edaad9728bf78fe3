/*
 * Binds the item_chatmsg_gift_log layout: a ConstraintLayout root with three ImageViews, four
 * TextViews and one StrokeTextView, each exposed as a final field. Inflation always goes through
 * bind. bind resolves the eight children in alphabetical id order and either builds the binding
 * with all of them or throws a NullPointerException naming the first id not found. Callers fill
 * the exposed views directly; the class holds no other state.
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
import com.landefen.vika.chat.customview.StrokeTextView;

public final class ItemChatmsgGiftLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemNoble;

  @NonNull
  public final ImageView itemShouhu;

  @NonNull
  public final TextView msgContent;

  @NonNull
  public final TextView msgGiftName;

  /**
   * Typed as the app's StrokeTextView, so the layout must declare that class at msg_level. A plain
   * TextView there would make the typed assignment in bind throw ClassCastException.
   */
  @NonNull
  public final StrokeTextView msgLevel;

  @NonNull
  public final TextView msgNickname;

  @NonNull
  public final TextView msgToNickname;

  @NonNull
  public final ImageView richLevel;

  /**
   * Private, so every instance comes from bind with all eight views already found and non-null.
   */
  private ItemChatmsgGiftLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemNoble, @NonNull ImageView itemShouhu, @NonNull TextView msgContent,
      @NonNull TextView msgGiftName, @NonNull StrokeTextView msgLevel,
      @NonNull TextView msgNickname, @NonNull TextView msgToNickname,
      @NonNull ImageView richLevel) {
    this.rootView = rootView;
    this.itemNoble = itemNoble;
    this.itemShouhu = itemShouhu;
    this.msgContent = msgContent;
    this.msgGiftName = msgGiftName;
    this.msgLevel = msgLevel;
    this.msgNickname = msgNickname;
    this.msgToNickname = msgToNickname;
    this.richLevel = richLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatmsgGiftLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout size attributes have no parent to build
    // LayoutParams from until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatmsgGiftLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams here. Attaching is deferred to addView so that the
    // returned root is the ConstraintLayout itself.
    View root = inflater.inflate(R.layout.item_chatmsg_gift_log, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // unconditionally in this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatmsgGiftLogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    missingId: {
      // Lookups run in alphabetical id order, not layout order. If item_noble is present but
      // item_shouhu and msg_content are both absent, only item_shouhu is reported.
      id = R.id.item_noble;
      ImageView itemNoble = ViewBindings.findChildViewById(rootView, id);
      if (itemNoble == null) {
        break missingId;
      }

      id = R.id.item_shouhu;
      ImageView itemShouhu = ViewBindings.findChildViewById(rootView, id);
      if (itemShouhu == null) {
        break missingId;
      }

      id = R.id.msg_content;
      TextView msgContent = ViewBindings.findChildViewById(rootView, id);
      if (msgContent == null) {
        break missingId;
      }

      id = R.id.msg_gift_name;
      TextView msgGiftName = ViewBindings.findChildViewById(rootView, id);
      if (msgGiftName == null) {
        break missingId;
      }

      id = R.id.msg_level;
      StrokeTextView msgLevel = ViewBindings.findChildViewById(rootView, id);
      if (msgLevel == null) {
        break missingId;
      }

      id = R.id.msg_nickname;
      TextView msgNickname = ViewBindings.findChildViewById(rootView, id);
      if (msgNickname == null) {
        break missingId;
      }

      id = R.id.msg_to_nickname;
      TextView msgToNickname = ViewBindings.findChildViewById(rootView, id);
      if (msgToNickname == null) {
        break missingId;
      }

      id = R.id.rich_level;
      ImageView richLevel = ViewBindings.findChildViewById(rootView, id);
      if (richLevel == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. The root cast is the last check and
      // throws ClassCastException for a non-ConstraintLayout root.
      return new ItemChatmsgGiftLogBinding((ConstraintLayout) rootView, itemNoble, itemShouhu,
          msgContent, msgGiftName, msgLevel, msgNickname, msgToNickname, richLevel);
    }
    // Example: if msg_gift_name is the first missing id, the three lookups before it succeed, id
    // stays R.id.msg_gift_name, and the message ends in ":id/msg_gift_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
