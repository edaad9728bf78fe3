/*
 * Wraps the room_other_award_view layout so callers reach its root ConstraintLayout and six child
 * views through typed final fields instead of looking each one up. Callers either inflate the
 * layout, which passes the new root to bind, or hand an already inflated view straight to bind.
 * bind resolves every child by id and gives them to the private constructor, which only stores
 * them. Each field then keeps the same view reference for the life of the binding object.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class RoomOtherAwardViewBinding implements ViewBinding {
  /**
   * Holds the same object that was passed to bind, cast to ConstraintLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView awardBg;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final SimpleDraweeView pic2;

  @NonNull
  public final TextView prefixText;

  @NonNull
  public final TextView prizeText;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so none of the public
   * fields can hold null.
   */
  private RoomOtherAwardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionText, @NonNull ImageView awardBg, @NonNull TextView nickname,
      @NonNull SimpleDraweeView pic2, @NonNull TextView prefixText, @NonNull TextView prizeText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.awardBg = awardBg;
    this.nickname = nickname;
    this.pic2 = pic2;
    this.prefixText = prefixText;
    this.prizeText = prizeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomOtherAwardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's own layout attributes are not turned into layout params,
    // and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomOtherAwardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater uses parent only to build layout params and returns the
    // layout root itself rather than the parent. Attaching is then done by hand. A null parent
    // with attachToParent set to true fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.room_other_award_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomOtherAwardViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in field order and break out at the first view that is missing, leaving id
    // set to that view's id. For example, if action_text is found but award_bg is not, the error
    // names award_bg and the later ids are never checked.
    missingId: {
      id = R.id.action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.award_bg;
      ImageView awardBg = ViewBindings.findChildViewById(rootView, id);
      if (awardBg == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.pic_2;
      SimpleDraweeView pic2 = ViewBindings.findChildViewById(rootView, id);
      if (pic2 == null) {
        break missingId;
      }

      id = R.id.prefix_text;
      TextView prefixText = ViewBindings.findChildViewById(rootView, id);
      if (prefixText == null) {
        break missingId;
      }

      id = R.id.prize_text;
      TextView prizeText = ViewBindings.findChildViewById(rootView, id);
      if (prizeText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // every child was found.
      return new RoomOtherAwardViewBinding((ConstraintLayout) rootView, actionText, awardBg,
          nickname, pic2, prefixText, prizeText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
