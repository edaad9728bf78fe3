/*
 * Binds the views of the R.layout.room_pk_view layout to typed final fields, grouped by name into
 * award views, blood views, mirrored left and right player views, a countdown Chronometer and a
 * top image. Callers get an instance from inflate, which inflates the layout and passes the root
 * to bind, or from bind on a root inflated elsewhere. bind performs twenty-six child lookups in a
 * fixed order and constructs the binding only after all of them succeed, otherwise throwing a
 * NullPointerException that names the first missing ID. The root is not looked up; it is cast to
 * ConstraintLayout and returned by getRoot.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class RoomPkViewBinding implements ViewBinding {
  /**
   * Root of the layout, reachable only through getRoot; no public field points at it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView awardLeft;

  @NonNull
  public final TextView awardLeftText;

  /**
   * Typed as the Fresco SimpleDraweeView, unlike the two ImageView side awards, so the
   * award_middle element in the layout must be that class or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView awardMiddle;

  @NonNull
  public final TextView awardMiddleText;

  @NonNull
  public final ImageView awardRight;

  @NonNull
  public final TextView awardRightText;

  @NonNull
  public final ConstraintLayout bloodLayout;

  /**
   * Also a SimpleDraweeView, so it follows the same rule as awardMiddle for the blood_webp
   * element.
   */
  @NonNull
  public final SimpleDraweeView bloodWebp;

  /**
   * A Chronometer, so the count_down_time element must be a Chronometer or subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final Chronometer countDownTime;

  @NonNull
  public final ImageView leftAvatar;

  @NonNull
  public final View leftAvatarBg;

  /**
   * Declared only as View, so callers can use View methods on it without a cast, whatever widget
   * the layout uses for left_blood.
   */
  @NonNull
  public final View leftBlood;

  @NonNull
  public final TextView leftNickname;

  @NonNull
  public final TextView leftPkLevelNumber;

  @NonNull
  public final TextView leftPkResultNumber;

  @NonNull
  public final ImageView leftResult;

  @NonNull
  public final TextView leftScore;

  @NonNull
  public final ImageView rightAvatar;

  @NonNull
  public final View rightAvatarBg;

  @NonNull
  public final View rightBlood;

  @NonNull
  public final TextView rightNickname;

  @NonNull
  public final TextView rightPkLevelNumber;

  @NonNull
  public final TextView rightPkResultNumber;

  @NonNull
  public final ImageView rightResult;

  @NonNull
  public final TextView rightScore;

  @NonNull
  public final SimpleDraweeView topImage;

  /**
   * Private, so the only way to get an instance is through bind after every view has been found.
   */
  private RoomPkViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView awardLeft,
      @NonNull TextView awardLeftText, @NonNull SimpleDraweeView awardMiddle,
      @NonNull TextView awardMiddleText, @NonNull ImageView awardRight,
      @NonNull TextView awardRightText, @NonNull ConstraintLayout bloodLayout,
      @NonNull SimpleDraweeView bloodWebp, @NonNull Chronometer countDownTime,
      @NonNull ImageView leftAvatar, @NonNull View leftAvatarBg, @NonNull View leftBlood,
      @NonNull TextView leftNickname, @NonNull TextView leftPkLevelNumber,
      @NonNull TextView leftPkResultNumber, @NonNull ImageView leftResult,
      @NonNull TextView leftScore, @NonNull ImageView rightAvatar,
      @NonNull View rightAvatarBg, @NonNull View rightBlood,
      @NonNull TextView rightNickname, @NonNull TextView rightPkLevelNumber,
      @NonNull TextView rightPkResultNumber, @NonNull ImageView rightResult,
      @NonNull TextView rightScore, @NonNull SimpleDraweeView topImage) {
    this.rootView = rootView;
    this.awardLeft = awardLeft;
    this.awardLeftText = awardLeftText;
    this.awardMiddle = awardMiddle;
    this.awardMiddleText = awardMiddleText;
    this.awardRight = awardRight;
    this.awardRightText = awardRightText;
    this.bloodLayout = bloodLayout;
    this.bloodWebp = bloodWebp;
    this.countDownTime = countDownTime;
    this.leftAvatar = leftAvatar;
    this.leftAvatarBg = leftAvatarBg;
    this.leftBlood = leftBlood;
    this.leftNickname = leftNickname;
    this.leftPkLevelNumber = leftPkLevelNumber;
    this.leftPkResultNumber = leftPkResultNumber;
    this.leftResult = leftResult;
    this.leftScore = leftScore;
    this.rightAvatar = rightAvatar;
    this.rightAvatarBg = rightAvatarBg;
    this.rightBlood = rightBlood;
    this.rightNickname = rightNickname;
    this.rightPkLevelNumber = rightPkLevelNumber;
    this.rightPkResultNumber = rightPkResultNumber;
    this.rightResult = rightResult;
    this.rightScore = rightScore;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomPkViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomPkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so the inflater uses parent only to build fitting layout
    // params; the actual attach happens in the addView below.
    View root = inflater.inflate(R.layout.room_pk_view, parent, false);
    // When attachToParent is true, parent must be non-null, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomPkViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID that was just tried,
    // so the lines after the block report exactly that one; a full success returns inside the
    // block.
    missingId: {
      // Lookup order decides which ID the error names: the six award views come first, then
      // blood_layout, blood_webp and count_down_time, then the left views, the right views and
      // top_image last.
      id = R.id.award_left;
      ImageView awardLeft = ViewBindings.findChildViewById(rootView, id);
      if (awardLeft == null) {
        break missingId;
      }

      id = R.id.award_left_text;
      TextView awardLeftText = ViewBindings.findChildViewById(rootView, id);
      if (awardLeftText == null) {
        break missingId;
      }

      id = R.id.award_middle;
      SimpleDraweeView awardMiddle = ViewBindings.findChildViewById(rootView, id);
      if (awardMiddle == null) {
        break missingId;
      }

      id = R.id.award_middle_text;
      TextView awardMiddleText = ViewBindings.findChildViewById(rootView, id);
      if (awardMiddleText == null) {
        break missingId;
      }

      id = R.id.award_right;
      ImageView awardRight = ViewBindings.findChildViewById(rootView, id);
      if (awardRight == null) {
        break missingId;
      }

      id = R.id.award_right_text;
      TextView awardRightText = ViewBindings.findChildViewById(rootView, id);
      if (awardRightText == null) {
        break missingId;
      }

      id = R.id.blood_layout;
      ConstraintLayout bloodLayout = ViewBindings.findChildViewById(rootView, id);
      if (bloodLayout == null) {
        break missingId;
      }

      id = R.id.blood_webp;
      SimpleDraweeView bloodWebp = ViewBindings.findChildViewById(rootView, id);
      if (bloodWebp == null) {
        break missingId;
      }

      id = R.id.count_down_time;
      Chronometer countDownTime = ViewBindings.findChildViewById(rootView, id);
      if (countDownTime == null) {
        break missingId;
      }

      // The eight left-side lookups run before the mirrored right-side ones, so if left_score and
      // right_score are both missing the message names left_score and right_score is never tried.
      id = R.id.left_avatar;
      ImageView leftAvatar = ViewBindings.findChildViewById(rootView, id);
      if (leftAvatar == null) {
        break missingId;
      }

      id = R.id.left_avatar_bg;
      View leftAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (leftAvatarBg == null) {
        break missingId;
      }

      id = R.id.left_blood;
      View leftBlood = ViewBindings.findChildViewById(rootView, id);
      if (leftBlood == null) {
        break missingId;
      }

      id = R.id.left_nickname;
      TextView leftNickname = ViewBindings.findChildViewById(rootView, id);
      if (leftNickname == null) {
        break missingId;
      }

      id = R.id.left_pk_level_number;
      TextView leftPkLevelNumber = ViewBindings.findChildViewById(rootView, id);
      if (leftPkLevelNumber == null) {
        break missingId;
      }

      id = R.id.left_pk_result_number;
      TextView leftPkResultNumber = ViewBindings.findChildViewById(rootView, id);
      if (leftPkResultNumber == null) {
        break missingId;
      }

      id = R.id.left_result;
      ImageView leftResult = ViewBindings.findChildViewById(rootView, id);
      if (leftResult == null) {
        break missingId;
      }

      id = R.id.left_score;
      TextView leftScore = ViewBindings.findChildViewById(rootView, id);
      if (leftScore == null) {
        break missingId;
      }

      id = R.id.right_avatar;
      ImageView rightAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rightAvatar == null) {
        break missingId;
      }

      id = R.id.right_avatar_bg;
      View rightAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (rightAvatarBg == null) {
        break missingId;
      }

      id = R.id.right_blood;
      View rightBlood = ViewBindings.findChildViewById(rootView, id);
      if (rightBlood == null) {
        break missingId;
      }

      id = R.id.right_nickname;
      TextView rightNickname = ViewBindings.findChildViewById(rootView, id);
      if (rightNickname == null) {
        break missingId;
      }

      id = R.id.right_pk_level_number;
      TextView rightPkLevelNumber = ViewBindings.findChildViewById(rootView, id);
      if (rightPkLevelNumber == null) {
        break missingId;
      }

      id = R.id.right_pk_result_number;
      TextView rightPkResultNumber = ViewBindings.findChildViewById(rootView, id);
      if (rightPkResultNumber == null) {
        break missingId;
      }

      id = R.id.right_result;
      ImageView rightResult = ViewBindings.findChildViewById(rootView, id);
      if (rightResult == null) {
        break missingId;
      }

      id = R.id.right_score;
      TextView rightScore = ViewBindings.findChildViewById(rootView, id);
      if (rightScore == null) {
        break missingId;
      }

      // Last of the twenty-six lookups, so a missing top_image is only reported once every other
      // ID has been found.
      id = R.id.top_image;
      SimpleDraweeView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      // Reached only when every lookup is non-null; the root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new RoomPkViewBinding((ConstraintLayout) rootView, awardLeft, awardLeftText,
          awardMiddle, awardMiddleText, awardRight, awardRightText, bloodLayout, bloodWebp,
          countDownTime, leftAvatar, leftAvatarBg, leftBlood, leftNickname, leftPkLevelNumber,
          leftPkResultNumber, leftResult, leftScore, rightAvatar, rightAvatarBg, rightBlood,
          rightNickname, rightPkLevelNumber, rightPkResultNumber, rightResult, rightScore, topImage);
    }
    // getResourceName turns the numeric id left by the failed lookup into its resource name, so
    // the message tells which layout element is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
