/*
 * Gives typed access to the views of the chat_room_laba layout, whose root is a LinearLayout. The
 * children include a StrokeTextView from the app's custom views and a nested ConstraintLayout. The
 * inflate overloads build the layout and call bind, which looks up each child by id and throws on
 * the first one missing. When every lookup succeeds, bind passes the views to the private
 * constructor. A binding therefore exists only when every child is present.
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
import com.landefen.vika.chat.customview.StrokeTextView;

public final class ChatRoomLabaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView chatRoomDetails;

  @NonNull
  public final ImageView chatRoomZbjLaba;

  @NonNull
  public final TextView content;

  /**
   * Must be a StrokeTextView in the layout; bind's assignment casts the lookup result and throws
   * ClassCastException on any other type.
   */
  @NonNull
  public final StrokeTextView level;

  @NonNull
  public final TextView nickname;

  /**
   * A nested ConstraintLayout found by id, separate from the LinearLayout root.
   */
  @NonNull
  public final ConstraintLayout userLayout;

  @NonNull
  public final View viewBg;

  /**
   * Private: only bind calls it, after confirming every argument is non-null.
   */
  private ChatRoomLabaBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView chatRoomDetails, @NonNull ImageView chatRoomZbjLaba,
      @NonNull TextView content, @NonNull StrokeTextView level, @NonNull TextView nickname,
      @NonNull ConstraintLayout userLayout, @NonNull View viewBg) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.chatRoomDetails = chatRoomDetails;
    this.chatRoomZbjLaba = chatRoomZbjLaba;
    this.content = content;
    this.level = level;
    this.nickname = nickname;
    this.userLayout = userLayout;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and without attaching.
   */
  @NonNull
  public static ChatRoomLabaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRoomLabaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind needs; the
    // parent, when present, only contributes layout params.
    View root = inflater.inflate(R.layout.chat_room_laba, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRoomLabaBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // id is updated before each lookup, so a break leaves it holding the failed id; if avatar and
    // view_bg are both absent, only avatar is reported because it is checked first.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.chat_room_details;
      ImageView chatRoomDetails = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomDetails == null) {
        break missingId;
      }

      id = R.id.chat_room_zbj_laba;
      ImageView chatRoomZbjLaba = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomZbjLaba == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.level;
      StrokeTextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.user_layout;
      ConstraintLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even though every child was
      // found.
      return new ChatRoomLabaBinding((LinearLayout) rootView, avatar, chatRoomDetails,
          chatRoomZbjLaba, content, level, nickname, userLayout, viewBg);
    }
    // getResourceName converts the numeric id into its full name so the exception message says
    // which element is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
