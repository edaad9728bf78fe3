/*
 * Holds typed references to the views of the fragment_pk_room layout, so callers reach them
 * through fields instead of repeated lookups. Both inflate methods end in bind; callers that
 * already have the view tree can call bind directly. bind resolves each ID in turn beneath the
 * root. The first ID that finds no view aborts the whole binding with a NullPointerException
 * naming that ID, so a returned binding has every field non-null. The root itself must be a
 * ConstraintLayout and is exposed through both getRoot and the fragmentRoot field.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.modules.chatroom.widget.PKRoomAwardContainerView;
import com.landefen.vika.chat.modules.chatroom.widget.PKRoomGiftContainerView;
import com.landefen.vika.chat.modules.chatroom.widget.RoomWishView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class FragmentPkRoomBinding implements ViewBinding {
  /**
   * Root of the tree handed to bind; the same object is also published as fragmentRoot, so both
   * refer to one ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView awardLeft;

  @NonNull
  public final TextView awardLeftText;

  @NonNull
  public final ImageView awardRight;

  @NonNull
  public final TextView awardRightText;

  @NonNull
  public final SimpleDraweeView awardTop;

  @NonNull
  public final TextView awardTopText;

  /**
   * A nested ConstraintLayout found by ID like the other children, distinct from the root.
   */
  @NonNull
  public final ConstraintLayout bloodLayout;

  @NonNull
  public final SimpleDraweeView bloodWebp;

  @NonNull
  public final TextView closeRightText;

  @NonNull
  public final ImageView closeRightView;

  @NonNull
  public final Chronometer countDownTime;

  @NonNull
  public final PKRoomAwardContainerView fragmentAwardContainer;

  @NonNull
  public final PKRoomGiftContainerView fragmentGiftContainer;

  @NonNull
  public final ImageView fragmentLiveBg;

  @NonNull
  public final ImageView fragmentPkBgAni;

  @NonNull
  public final ImageView fragmentPkLiveBg;

  /**
   * Not found by ID lookup: bind casts the root itself into this field, because findChildViewById
   * only searches below the root.
   */
  @NonNull
  public final ConstraintLayout fragmentRoot;

  @NonNull
  public final ImageView gameCenter;

  /**
   * Only the RecyclerView is bound here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView leftAudienceRecyclerview;

  @NonNull
  public final View leftBlood;

  /**
   * Holds the stub found at bind time; once the stub is inflated it leaves the hierarchy, so this
   * field then points to a detached ViewStub rather than to the inflated content.
   */
  @NonNull
  public final ViewStub leftEnergyBallStub;

  @NonNull
  public final TextView leftId;

  @NonNull
  public final TextView leftPerfermance;

  @NonNull
  public final ImageView leftPerfermanceBg;

  @NonNull
  public final ImageView leftResult;

  @NonNull
  public final TextView leftScore;

  @NonNull
  public final ImageView leftScoreImage;

  /**
   * Guideline helpers only position constraints and are never drawn, yet they are bound like any
   * other view, so removing one from the layout makes bind fail.
   */
  @NonNull
  public final Guideline leftScoreLine;

  @NonNull
  public final ImageView pkType;

  @NonNull
  public final ImageView punishTimeIcon;

  @NonNull
  public final RecyclerView rightAudienceRecyclerview;

  @NonNull
  public final View rightBlood;

  /**
   * Same rule as leftEnergyBallStub: the reference stays on the stub after inflation.
   */
  @NonNull
  public final ViewStub rightEnergyBallStub;

  @NonNull
  public final TextView rightId;

  @NonNull
  public final TextView rightPerfermance;

  @NonNull
  public final ImageView rightPerfermanceBg;

  @NonNull
  public final ImageView rightResult;

  @NonNull
  public final TextView rightScore;

  @NonNull
  public final ImageView rightScoreImage;

  @NonNull
  public final Guideline rightScoreLine;

  @NonNull
  public final RoomWishView roomWish;

  @NonNull
  public final View statusView;

  @NonNull
  public final SimpleDraweeView topImage;

  @NonNull
  public final Guideline verticalLine;

  /**
   * Private, so bind is the only way to build a binding; it stores the views it is given without
   * checks, relying on bind to have rejected any null.
   */
  private FragmentPkRoomBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView awardLeft,
      @NonNull TextView awardLeftText, @NonNull ImageView awardRight,
      @NonNull TextView awardRightText, @NonNull SimpleDraweeView awardTop,
      @NonNull TextView awardTopText, @NonNull ConstraintLayout bloodLayout,
      @NonNull SimpleDraweeView bloodWebp, @NonNull TextView closeRightText,
      @NonNull ImageView closeRightView, @NonNull Chronometer countDownTime,
      @NonNull PKRoomAwardContainerView fragmentAwardContainer,
      @NonNull PKRoomGiftContainerView fragmentGiftContainer, @NonNull ImageView fragmentLiveBg,
      @NonNull ImageView fragmentPkBgAni, @NonNull ImageView fragmentPkLiveBg,
      @NonNull ConstraintLayout fragmentRoot, @NonNull ImageView gameCenter,
      @NonNull RecyclerView leftAudienceRecyclerview, @NonNull View leftBlood,
      @NonNull ViewStub leftEnergyBallStub, @NonNull TextView leftId,
      @NonNull TextView leftPerfermance, @NonNull ImageView leftPerfermanceBg,
      @NonNull ImageView leftResult, @NonNull TextView leftScore,
      @NonNull ImageView leftScoreImage, @NonNull Guideline leftScoreLine,
      @NonNull ImageView pkType, @NonNull ImageView punishTimeIcon,
      @NonNull RecyclerView rightAudienceRecyclerview, @NonNull View rightBlood,
      @NonNull ViewStub rightEnergyBallStub, @NonNull TextView rightId,
      @NonNull TextView rightPerfermance, @NonNull ImageView rightPerfermanceBg,
      @NonNull ImageView rightResult, @NonNull TextView rightScore,
      @NonNull ImageView rightScoreImage, @NonNull Guideline rightScoreLine,
      @NonNull RoomWishView roomWish, @NonNull View statusView,
      @NonNull SimpleDraweeView topImage, @NonNull Guideline verticalLine) {
    // Plain reference assignment in parameter order; the views are neither copied nor checked
    // again.
    this.rootView = rootView;
    this.awardLeft = awardLeft;
    this.awardLeftText = awardLeftText;
    this.awardRight = awardRight;
    this.awardRightText = awardRightText;
    this.awardTop = awardTop;
    this.awardTopText = awardTopText;
    this.bloodLayout = bloodLayout;
    this.bloodWebp = bloodWebp;
    this.closeRightText = closeRightText;
    this.closeRightView = closeRightView;
    this.countDownTime = countDownTime;
    this.fragmentAwardContainer = fragmentAwardContainer;
    this.fragmentGiftContainer = fragmentGiftContainer;
    this.fragmentLiveBg = fragmentLiveBg;
    this.fragmentPkBgAni = fragmentPkBgAni;
    this.fragmentPkLiveBg = fragmentPkLiveBg;
    this.fragmentRoot = fragmentRoot;
    this.gameCenter = gameCenter;
    this.leftAudienceRecyclerview = leftAudienceRecyclerview;
    this.leftBlood = leftBlood;
    this.leftEnergyBallStub = leftEnergyBallStub;
    this.leftId = leftId;
    this.leftPerfermance = leftPerfermance;
    this.leftPerfermanceBg = leftPerfermanceBg;
    this.leftResult = leftResult;
    this.leftScore = leftScore;
    this.leftScoreImage = leftScoreImage;
    this.leftScoreLine = leftScoreLine;
    this.pkType = pkType;
    this.punishTimeIcon = punishTimeIcon;
    this.rightAudienceRecyclerview = rightAudienceRecyclerview;
    this.rightBlood = rightBlood;
    this.rightEnergyBallStub = rightEnergyBallStub;
    this.rightId = rightId;
    this.rightPerfermance = rightPerfermance;
    this.rightPerfermanceBg = rightPerfermanceBg;
    this.rightResult = rightResult;
    this.rightScore = rightScore;
    this.rightScoreImage = rightScoreImage;
    this.rightScoreLine = rightScoreLine;
    this.roomWish = roomWish;
    this.statusView = statusView;
    this.topImage = topImage;
    this.verticalLine = verticalLine;
  }

  /**
   * Returns the view passed to bind, which is the same object as fragmentRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent the inflater has no ViewGroup to
   * build layout params from, so layout params declared on the layout's root element are dropped.
   */
  @NonNull
  public static FragmentPkRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; passing true with a null parent throws
   * at addView.
   */
  @NonNull
  public static FragmentPkRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the inflater returns the layout root itself
    // rather than the parent; the parent still supplies layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_pk_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception is thrown with the
    // root already attached to the parent.
    return bind(root);
  }

  /**
   * Finds each required child by ID in a fixed order and returns a binding only when all are
   * present; the first missing ID stops the search and is reported by name in a
   * NullPointerException. A view with the right ID but a different class fails with
   * ClassCastException instead, because each typed local is assigned from the generic lookup.
   */
  @NonNull
  public static FragmentPkRoomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block used as a forward jump: every failed lookup breaks out of it to the error
    // path, skipping the constructor call at its end.
    missingId: {
      // id is set before each lookup so that, on failure, it still holds the ID that was not
      // found.
      id = R.id.award_left;
      // Searches only descendants of rootView, not rootView itself; for example, if award_left is
      // absent, id stays R.id.award_left and control jumps past the block.
      ImageView awardLeft = ViewBindings.findChildViewById(rootView, id);
      if (awardLeft == null) {
        break missingId;
      }

      id = R.id.award_left_text;
      TextView awardLeftText = ViewBindings.findChildViewById(rootView, id);
      if (awardLeftText == null) {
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

      id = R.id.award_top;
      SimpleDraweeView awardTop = ViewBindings.findChildViewById(rootView, id);
      if (awardTop == null) {
        break missingId;
      }

      id = R.id.award_top_text;
      TextView awardTopText = ViewBindings.findChildViewById(rootView, id);
      if (awardTopText == null) {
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

      id = R.id.close_right_text;
      TextView closeRightText = ViewBindings.findChildViewById(rootView, id);
      if (closeRightText == null) {
        break missingId;
      }

      id = R.id.close_right_view;
      ImageView closeRightView = ViewBindings.findChildViewById(rootView, id);
      if (closeRightView == null) {
        break missingId;
      }

      id = R.id.count_down_time;
      Chronometer countDownTime = ViewBindings.findChildViewById(rootView, id);
      if (countDownTime == null) {
        break missingId;
      }

      id = R.id.fragment_award_container;
      PKRoomAwardContainerView fragmentAwardContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAwardContainer == null) {
        break missingId;
      }

      id = R.id.fragment_gift_container;
      PKRoomGiftContainerView fragmentGiftContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGiftContainer == null) {
        break missingId;
      }

      id = R.id.fragment_live_bg;
      ImageView fragmentLiveBg = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLiveBg == null) {
        break missingId;
      }

      id = R.id.fragment_pk_bg_ani;
      ImageView fragmentPkBgAni = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPkBgAni == null) {
        break missingId;
      }

      id = R.id.fragment_pk_live_bg;
      ImageView fragmentPkLiveBg = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPkLiveBg == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for; this cast throws ClassCastException
      // if the layout root is not a ConstraintLayout, and it is reached only after the lookups
      // above have succeeded.
      ConstraintLayout fragmentRoot = (ConstraintLayout) rootView;

      id = R.id.game_center;
      ImageView gameCenter = ViewBindings.findChildViewById(rootView, id);
      if (gameCenter == null) {
        break missingId;
      }

      id = R.id.left_audience_recyclerview;
      RecyclerView leftAudienceRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (leftAudienceRecyclerview == null) {
        break missingId;
      }

      id = R.id.left_blood;
      View leftBlood = ViewBindings.findChildViewById(rootView, id);
      if (leftBlood == null) {
        break missingId;
      }

      // A ViewStub removes itself from its parent when inflated, so binding a tree whose stub was
      // already inflated finds nothing here and throws with this ID.
      id = R.id.left_energy_ball_stub;
      ViewStub leftEnergyBallStub = ViewBindings.findChildViewById(rootView, id);
      if (leftEnergyBallStub == null) {
        break missingId;
      }

      id = R.id.left_id;
      TextView leftId = ViewBindings.findChildViewById(rootView, id);
      if (leftId == null) {
        break missingId;
      }

      id = R.id.left_perfermance;
      TextView leftPerfermance = ViewBindings.findChildViewById(rootView, id);
      if (leftPerfermance == null) {
        break missingId;
      }

      id = R.id.left_perfermance_bg;
      ImageView leftPerfermanceBg = ViewBindings.findChildViewById(rootView, id);
      if (leftPerfermanceBg == null) {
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

      id = R.id.left_score_image;
      ImageView leftScoreImage = ViewBindings.findChildViewById(rootView, id);
      if (leftScoreImage == null) {
        break missingId;
      }

      id = R.id.left_score_line;
      Guideline leftScoreLine = ViewBindings.findChildViewById(rootView, id);
      if (leftScoreLine == null) {
        break missingId;
      }

      id = R.id.pk_type;
      ImageView pkType = ViewBindings.findChildViewById(rootView, id);
      if (pkType == null) {
        break missingId;
      }

      id = R.id.punish_time_icon;
      ImageView punishTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (punishTimeIcon == null) {
        break missingId;
      }

      id = R.id.right_audience_recyclerview;
      RecyclerView rightAudienceRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (rightAudienceRecyclerview == null) {
        break missingId;
      }

      id = R.id.right_blood;
      View rightBlood = ViewBindings.findChildViewById(rootView, id);
      if (rightBlood == null) {
        break missingId;
      }

      // Same condition as the left stub: this lookup fails once the right stub has been inflated.
      id = R.id.right_energy_ball_stub;
      ViewStub rightEnergyBallStub = ViewBindings.findChildViewById(rootView, id);
      if (rightEnergyBallStub == null) {
        break missingId;
      }

      id = R.id.right_id;
      TextView rightId = ViewBindings.findChildViewById(rootView, id);
      if (rightId == null) {
        break missingId;
      }

      id = R.id.right_perfermance;
      TextView rightPerfermance = ViewBindings.findChildViewById(rootView, id);
      if (rightPerfermance == null) {
        break missingId;
      }

      id = R.id.right_perfermance_bg;
      ImageView rightPerfermanceBg = ViewBindings.findChildViewById(rootView, id);
      if (rightPerfermanceBg == null) {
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

      id = R.id.right_score_image;
      ImageView rightScoreImage = ViewBindings.findChildViewById(rootView, id);
      if (rightScoreImage == null) {
        break missingId;
      }

      id = R.id.right_score_line;
      Guideline rightScoreLine = ViewBindings.findChildViewById(rootView, id);
      if (rightScoreLine == null) {
        break missingId;
      }

      // Lookup order decides which ID is reported: when several views are absent, only the first
      // in this sequence appears in the message.
      id = R.id.room_wish;
      RoomWishView roomWish = ViewBindings.findChildViewById(rootView, id);
      if (roomWish == null) {
        break missingId;
      }

      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.top_image;
      SimpleDraweeView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.vertical_line;
      Guideline verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the root field, which
      // therefore matches fragmentRoot.
      return new FragmentPkRoomBinding((ConstraintLayout) rootView, awardLeft, awardLeftText,
          awardRight, awardRightText, awardTop, awardTopText, bloodLayout, bloodWebp,
          closeRightText, closeRightView, countDownTime, fragmentAwardContainer,
          fragmentGiftContainer, fragmentLiveBg, fragmentPkBgAni, fragmentPkLiveBg, fragmentRoot,
          gameCenter, leftAudienceRecyclerview, leftBlood, leftEnergyBallStub, leftId,
          leftPerfermance, leftPerfermanceBg, leftResult, leftScore, leftScoreImage, leftScoreLine,
          pkType, punishTimeIcon, rightAudienceRecyclerview, rightBlood, rightEnergyBallStub,
          rightId, rightPerfermance, rightPerfermanceBg, rightResult, rightScore, rightScoreImage,
          rightScoreLine, roomWish, statusView, topImage, verticalLine);
    }
    // id holds the ID of the failed lookup; getResourceName turns it into a package:type/entry
    // string such as com.landefen.vika:id/award_left.
    String missingId = rootView.getResources().getResourceName(id);
    // No partially filled binding escapes: the method either returns with all fields set or throws
    // here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
