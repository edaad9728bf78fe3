/*
 * Wraps the room_pk_award_view_right layout, exposing its root ConstraintLayout and seven required
 * children, among them guideline_center. It has the same fields, constructor shape and lookup
 * order as RoomPkAwardViewLeftBinding; only the inflated layout differs. inflate builds the layout
 * and hands its root to bind. bind finds every child by id before the private constructor stores
 * them.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class RoomPkAwardViewRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView awardBg;

  /**
   * Only positions other views and draws nothing, but it is required all the same. A layout
   * without guideline_center makes bind throw.
   */
  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final SimpleDraweeView pic2;

  @NonNull
  public final TextView prefixText;

  @NonNull
  public final TextView prizeText;

  /**
   * Called only from bind once every lookup has returned a view, so all seven fields are non-null.
   */
  private RoomPkAwardViewRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionText, @NonNull ImageView awardBg,
      @NonNull Guideline guidelineCenter, @NonNull TextView nickname,
      @NonNull SimpleDraweeView pic2, @NonNull TextView prefixText, @NonNull TextView prizeText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.awardBg = awardBg;
    this.guidelineCenter = guidelineCenter;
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
  public static RoomPkAwardViewRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so no parent layout params are built and the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomPkAwardViewRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root for bind. The root is then added
    // to parent only when attachToParent is true, and a null parent in that case throws at
    // addView.
    View root = inflater.inflate(R.layout.room_pk_award_view_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomPkAwardViewRightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The seven lookups run in field order, and the first missing one breaks out with id still set
    // to it. For example, if pic_2 is absent, the error names pic_2, and prefix_text and
    // prize_text are never checked.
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

      id = R.id.guideline_center;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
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

      // A root that is not a ConstraintLayout fails here with ClassCastException, after every
      // child has already been found.
      return new RoomPkAwardViewRightBinding((ConstraintLayout) rootView, actionText, awardBg,
          guidelineCenter, nickname, pic2, prefixText, prizeText);
    }
    // Reached only through a break. The failing id is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
