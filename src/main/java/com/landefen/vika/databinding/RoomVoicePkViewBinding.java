/*
 * Holds typed references to the twenty-six child views of the room_voice_pk_view layout. These are
 * six award views, a nested blood container and blood image, a Chronometer, a top image, and two
 * mirrored sets of left and right avatar, nickname, number, result and score views. inflate
 * creates the layout and passes its root to bind. bind looks up every child by id in a fixed
 * sequence and returns a binding only when all of them are present. When a lookup fails, bind
 * stops there and throws a NullPointerException carrying the resource name of that id.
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

public final class RoomVoicePkViewBinding implements ViewBinding {
  /**
   * The root given to bind, cast to ConstraintLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView awardLeft;

  @NonNull
  public final TextView awardLeftText;

  /**
   * awardMiddle, bloodWebp and topImage are SimpleDraweeView instances, while the two side awards
   * are plain ImageViews. The layout must match these classes, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView awardMiddle;

  @NonNull
  public final TextView awardMiddleText;

  @NonNull
  public final ImageView awardRight;

  @NonNull
  public final TextView awardRightText;

  /**
   * A ConstraintLayout nested below the root and distinct from rootView. Any children it has are
   * still found from the root, because the lookup searches all descendants.
   */
  @NonNull
  public final ConstraintLayout bloodLayout;

  @NonNull
  public final SimpleDraweeView bloodWebp;

  /**
   * bind only finds this Chronometer. Setting its base, starting it and stopping it are left to
   * whatever code holds the binding.
   */
  @NonNull
  public final Chronometer countDownTime;

  @NonNull
  public final ImageView leftAvatar;

  /**
   * leftAvatarBg, leftBlood and their right-hand twins are typed as plain View, so any view class
   * under those ids passes bind.
   */
  @NonNull
  public final View leftAvatarBg;

  @NonNull
  public final View leftBlood;

  @NonNull
  public final TextView leftNickname;

  /**
   * The left fields and right fields mirror each other one for one, eight on each side, and code
   * that fills one side usually has a matching field on the other.
   */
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
   * Private and reached only from bind once all twenty-six lookups have succeeded, so every public
   * field is non-null for the life of the object.
   */
  private RoomVoicePkViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView awardLeft,
      @NonNull TextView awardLeftText, @NonNull SimpleDraweeView awardMiddle,
      @NonNull TextView awardMiddleText, @NonNull ImageView awardRight,
      @NonNull TextView awardRightText, @NonNull ConstraintLayout bloodLayout,
      @NonNull SimpleDraweeView bloodWebp, @NonNull Chronometer countDownTime,
      @NonNull ImageView leftAvatar, @NonNull View leftAvatarBg, @NonNull View leftBlood,
      @NonNull TextView leftNickname, @NonNull TextView leftPkLevelNumber,
      @NonNull TextView leftPkResultNumber, @NonNull ImageView leftResult,
      @NonNull TextView leftScore, @NonNull ImageView rightAvatar, @NonNull View rightAvatarBg,
      @NonNull View rightBlood, @NonNull TextView rightNickname,
      @NonNull TextView rightPkLevelNumber, @NonNull TextView rightPkResultNumber,
      @NonNull ImageView rightResult, @NonNull TextView rightScore,
      @NonNull SimpleDraweeView topImage) {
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
  public static RoomVoicePkViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the root and supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomVoicePkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded, because inflate would then return the parent instead of
    // the new root that bind needs. The parent is still passed so that the root receives layout
    // params for it.
    View root = inflater.inflate(R.layout.room_voice_pk_view, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomVoicePkViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if award_middle_text is the only absent view, the first three lookups succeed, id
    // is set to R.id.award_middle_text, that lookup returns null, and the break leaves that id for
    // the message below.
    missingId: {
      id = R.id.award_left;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id; the result is cast to the local's declared type.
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
      // A layout element under count_down_time that is not a Chronometer makes this assignment
      // throw ClassCastException before any later lookup runs.
      Chronometer countDownTime = ViewBindings.findChildViewById(rootView, id);
      if (countDownTime == null) {
        break missingId;
      }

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

      // The right-hand lookups start only after all eight left-hand ones passed, so a layout
      // missing both left_score and right_score reports left_score.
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

      id = R.id.top_image;
      SimpleDraweeView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      // Every reference is non-null at this point. The root cast throws ClassCastException if the
      // layout's top element is not a ConstraintLayout, and that check comes only after all
      // lookups.
      return new RoomVoicePkViewBinding((ConstraintLayout) rootView, awardLeft, awardLeftText,
          awardMiddle, awardMiddleText, awardRight, awardRightText, bloodLayout, bloodWebp,
          countDownTime, leftAvatar, leftAvatarBg, leftBlood, leftNickname, leftPkLevelNumber,
          leftPkResultNumber, leftResult, leftScore, rightAvatar, rightAvatarBg, rightBlood,
          rightNickname, rightPkLevelNumber, rightPkResultNumber, rightResult, rightScore, topImage);
    }
    // Converts the id left by the break into its package:id/entry name, e.g. ending in
    // id/top_image when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception stops construction entirely, so a partly bound object never reaches the
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
