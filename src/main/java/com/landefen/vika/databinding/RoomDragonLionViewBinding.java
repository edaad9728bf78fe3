/*
 * Wraps the views of the room_dragon_lion_view layout in one object, so callers reach each child
 * through a typed final field instead of looking it up by ID. Callers either inflate the layout
 * through one of the two inflate methods, which hand the new root to bind, or pass an already
 * inflated view straight to bind. bind resolves every child in a fixed order. It either returns a
 * binding whose fields are all set or throws naming the first ID it could not find, so a partly
 * filled binding is never produced. An instance holds view references only and keeps no other
 * state.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.customview.Rotate3dView;

public final class RoomDragonLionViewBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. The public viewRoot field points to the same
   * object, because bind passes the one root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once by the constructor. bind calls the constructor only
   * after each lookup returned non-null, and that check is what backs the NonNull annotations.
   */
  @NonNull
  public final ImageView audio;

  @NonNull
  public final TextView bean;

  @NonNull
  public final ImageView beanBg;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView continueStake;

  /**
   * Declared as Chronometer, so the view under count_down_time must be a Chronometer or a
   * subclass. Any other class makes the implicit cast of the generic lookup in bind throw
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final Chronometer countDownTime;

  @NonNull
  public final TextView currentRound;

  @NonNull
  public final ImageView currentRoundBg;

  @NonNull
  public final ImageView dragonStateBg;

  @NonNull
  public final TextView dragonStateMaxNumber;

  @NonNull
  public final TextView dragonStateNumber;

  /**
   * leftPoker and rightPoker share the Rotate3dView type and differ only by the IDs left_poker and
   * right_poker looked up in bind.
   */
  @NonNull
  public final Rotate3dView leftPoker;

  @NonNull
  public final ImageView lionStateBg;

  @NonNull
  public final TextView lionStateMaxNumber;

  @NonNull
  public final TextView lionStateNumber;

  @NonNull
  public final ImageView peaceStateBg;

  @NonNull
  public final TextView peaceStateMaxNumber;

  @NonNull
  public final TextView peaceStateNumber;

  @NonNull
  public final RecyclerView recordRecyclerview;

  @NonNull
  public final Rotate3dView rightPoker;

  @NonNull
  public final ImageView rootBg;

  @NonNull
  public final ImageView rule;

  @NonNull
  public final ImageView stake10;

  @NonNull
  public final ImageView stake100;

  /**
   * Each Selected image is a separate ImageView under its own ID, apart from the plain stake image
   * of the same amount. stake100Selected comes before stake10Selected here, in the constructor and
   * in bind, because the names are ordered as strings.
   */
  @NonNull
  public final ImageView stake100Selected;

  @NonNull
  public final ImageView stake10Selected;

  @NonNull
  public final ImageView stake200;

  @NonNull
  public final ImageView stake200Selected;

  @NonNull
  public final ImageView stake50;

  @NonNull
  public final ImageView stake500;

  @NonNull
  public final ImageView stake500Selected;

  @NonNull
  public final ImageView stake50Selected;

  /**
   * The only FrameLayout field, so the view under stake_area must be a FrameLayout or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final FrameLayout stakeArea;

  @NonNull
  public final ImageView stakeBlue;

  @NonNull
  public final ImageView stakeGreen;

  @NonNull
  public final ImageView stakeRed;

  @NonNull
  public final ImageView tableBg;

  @NonNull
  public final ImageView timeCountDownBg;

  @NonNull
  public final ImageView timeCountDownPer;

  @NonNull
  public final ImageView timeCountDownState;

  @NonNull
  public final ImageView timeCountDownTen;

  /**
   * Same object as rootView, cast from the view given to bind. It is exposed publicly while
   * rootView stays private behind getRoot.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Most parameters are ImageViews and are matched by position, so the call in bind must list them
   * in exactly this order. Swapping two of them still compiles and silently binds each field to
   * the other view.
   */
  private RoomDragonLionViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView audio,
      @NonNull TextView bean, @NonNull ImageView beanBg, @NonNull ImageView close,
      @NonNull ImageView continueStake, @NonNull Chronometer countDownTime,
      @NonNull TextView currentRound, @NonNull ImageView currentRoundBg,
      @NonNull ImageView dragonStateBg, @NonNull TextView dragonStateMaxNumber,
      @NonNull TextView dragonStateNumber, @NonNull Rotate3dView leftPoker,
      @NonNull ImageView lionStateBg, @NonNull TextView lionStateMaxNumber,
      @NonNull TextView lionStateNumber, @NonNull ImageView peaceStateBg,
      @NonNull TextView peaceStateMaxNumber, @NonNull TextView peaceStateNumber,
      @NonNull RecyclerView recordRecyclerview, @NonNull Rotate3dView rightPoker,
      @NonNull ImageView rootBg, @NonNull ImageView rule, @NonNull ImageView stake10,
      @NonNull ImageView stake100, @NonNull ImageView stake100Selected,
      @NonNull ImageView stake10Selected, @NonNull ImageView stake200,
      @NonNull ImageView stake200Selected, @NonNull ImageView stake50,
      @NonNull ImageView stake500, @NonNull ImageView stake500Selected,
      @NonNull ImageView stake50Selected, @NonNull FrameLayout stakeArea,
      @NonNull ImageView stakeBlue, @NonNull ImageView stakeGreen, @NonNull ImageView stakeRed,
      @NonNull ImageView tableBg, @NonNull ImageView timeCountDownBg,
      @NonNull ImageView timeCountDownPer, @NonNull ImageView timeCountDownState,
      @NonNull ImageView timeCountDownTen, @NonNull ConstraintLayout viewRoot) {
    // Plain assignments with no checks; whether the arguments are valid rests entirely on bind.
    this.rootView = rootView;
    this.audio = audio;
    this.bean = bean;
    this.beanBg = beanBg;
    this.close = close;
    this.continueStake = continueStake;
    this.countDownTime = countDownTime;
    this.currentRound = currentRound;
    this.currentRoundBg = currentRoundBg;
    this.dragonStateBg = dragonStateBg;
    this.dragonStateMaxNumber = dragonStateMaxNumber;
    this.dragonStateNumber = dragonStateNumber;
    this.leftPoker = leftPoker;
    this.lionStateBg = lionStateBg;
    this.lionStateMaxNumber = lionStateMaxNumber;
    this.lionStateNumber = lionStateNumber;
    this.peaceStateBg = peaceStateBg;
    this.peaceStateMaxNumber = peaceStateMaxNumber;
    this.peaceStateNumber = peaceStateNumber;
    this.recordRecyclerview = recordRecyclerview;
    this.rightPoker = rightPoker;
    this.rootBg = rootBg;
    this.rule = rule;
    this.stake10 = stake10;
    this.stake100 = stake100;
    this.stake100Selected = stake100Selected;
    this.stake10Selected = stake10Selected;
    this.stake200 = stake200;
    this.stake200Selected = stake200Selected;
    this.stake50 = stake50;
    this.stake500 = stake500;
    this.stake500Selected = stake500Selected;
    this.stake50Selected = stake50Selected;
    this.stakeArea = stakeArea;
    this.stakeBlue = stakeBlue;
    this.stakeGreen = stakeGreen;
    this.stakeRed = stakeRed;
    this.tableBg = tableBg;
    this.timeCountDownBg = timeCountDownBg;
    this.timeCountDownPer = timeCountDownPer;
    this.timeCountDownState = timeCountDownState;
    this.timeCountDownTen = timeCountDownTen;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was passed to bind, which is the top of this layout even when inflate
    // attached it to a parent.
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a parent and is not
   * attached. The caller must add getRoot() to a parent or window itself.
   */
  @NonNull
  public static RoomDragonLionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, otherwise addView throws
   * NullPointerException. parent may be null when attachToParent is false.
   */
  @NonNull
  public static RoomDragonLionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns this layout's own root. With true it would
    // return parent, and bind would receive parent instead of the layout. A non-null parent is
    // still used here to build layout params that suit it.
    View root = inflater.inflate(R.layout.room_dragon_lion_view, parent, false);
    if (attachToParent) {
      // Attachment is done by hand after inflation, so the view is added to parent before bind has
      // checked any child.
      parent.addView(root);
    }
    // If a child is missing, bind throws after the root has already been added to parent when
    // attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static RoomDragonLionViewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that after a break the exception can name the
    // exact view that was not found.
    int id;
    // Labeled block used as a structured jump: each failed lookup breaks out to the throw below,
    // and only a full pass of all checks reaches the return inside the block.
    missingId: {
      // id is set before each lookup, not after, so it already holds the failing ID when the break
      // happens. With both bean and rule missing, bean is checked first and is the one named in
      // the exception.
      id = R.id.audio;
      // findChildViewById searches the children of rootView and their descendants, returning the
      // first match. It returns null when rootView is not a ViewGroup or no descendant has the ID,
      // which sends control to the throw.
      ImageView audio = ViewBindings.findChildViewById(rootView, R.id.audio);
      if (audio == null) {
        break missingId;
      }

      id = R.id.bean;
      TextView bean = ViewBindings.findChildViewById(rootView, R.id.bean);
      if (bean == null) {
        break missingId;
      }

      id = R.id.bean_bg;
      ImageView beanBg = ViewBindings.findChildViewById(rootView, R.id.bean_bg);
      if (beanBg == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, R.id.close);
      if (close == null) {
        break missingId;
      }

      id = R.id.continue_stake;
      ImageView continueStake = ViewBindings.findChildViewById(rootView, R.id.continue_stake);
      if (continueStake == null) {
        break missingId;
      }

      id = R.id.count_down_time;
      Chronometer countDownTime = ViewBindings.findChildViewById(rootView, R.id.count_down_time);
      if (countDownTime == null) {
        break missingId;
      }

      id = R.id.current_round;
      TextView currentRound = ViewBindings.findChildViewById(rootView, R.id.current_round);
      if (currentRound == null) {
        break missingId;
      }

      id = R.id.current_round_bg;
      ImageView currentRoundBg = ViewBindings.findChildViewById(rootView, R.id.current_round_bg);
      if (currentRoundBg == null) {
        break missingId;
      }

      id = R.id.dragon_state_bg;
      ImageView dragonStateBg = ViewBindings.findChildViewById(rootView, R.id.dragon_state_bg);
      if (dragonStateBg == null) {
        break missingId;
      }

      id = R.id.dragon_state_max_number;
      TextView dragonStateMaxNumber = ViewBindings.findChildViewById(rootView, R.id.dragon_state_max_number);
      if (dragonStateMaxNumber == null) {
        break missingId;
      }

      id = R.id.dragon_state_number;
      TextView dragonStateNumber = ViewBindings.findChildViewById(rootView, R.id.dragon_state_number);
      if (dragonStateNumber == null) {
        break missingId;
      }

      // Checks follow the field order, so a layout that lost left_poker reports it before any lion
      // or peace view, even if those are missing too.
      id = R.id.left_poker;
      Rotate3dView leftPoker = ViewBindings.findChildViewById(rootView, R.id.left_poker);
      if (leftPoker == null) {
        break missingId;
      }

      id = R.id.lion_state_bg;
      ImageView lionStateBg = ViewBindings.findChildViewById(rootView, R.id.lion_state_bg);
      if (lionStateBg == null) {
        break missingId;
      }

      id = R.id.lion_state_max_number;
      TextView lionStateMaxNumber = ViewBindings.findChildViewById(rootView, R.id.lion_state_max_number);
      if (lionStateMaxNumber == null) {
        break missingId;
      }

      id = R.id.lion_state_number;
      TextView lionStateNumber = ViewBindings.findChildViewById(rootView, R.id.lion_state_number);
      if (lionStateNumber == null) {
        break missingId;
      }

      id = R.id.peace_state_bg;
      ImageView peaceStateBg = ViewBindings.findChildViewById(rootView, R.id.peace_state_bg);
      if (peaceStateBg == null) {
        break missingId;
      }

      id = R.id.peace_state_max_number;
      TextView peaceStateMaxNumber = ViewBindings.findChildViewById(rootView, R.id.peace_state_max_number);
      if (peaceStateMaxNumber == null) {
        break missingId;
      }

      id = R.id.peace_state_number;
      TextView peaceStateNumber = ViewBindings.findChildViewById(rootView, R.id.peace_state_number);
      if (peaceStateNumber == null) {
        break missingId;
      }

      id = R.id.record_recyclerview;
      RecyclerView recordRecyclerview = ViewBindings.findChildViewById(rootView, R.id.record_recyclerview);
      if (recordRecyclerview == null) {
        break missingId;
      }

      id = R.id.right_poker;
      Rotate3dView rightPoker = ViewBindings.findChildViewById(rootView, R.id.right_poker);
      if (rightPoker == null) {
        break missingId;
      }

      id = R.id.root_bg;
      ImageView rootBg = ViewBindings.findChildViewById(rootView, R.id.root_bg);
      if (rootBg == null) {
        break missingId;
      }

      id = R.id.rule;
      ImageView rule = ViewBindings.findChildViewById(rootView, R.id.rule);
      if (rule == null) {
        break missingId;
      }

      // The stake images are looked up one by one like every other child. A missing Selected
      // variant fails bind just as a missing plain image does.
      id = R.id.stake_10;
      ImageView stake10 = ViewBindings.findChildViewById(rootView, R.id.stake_10);
      if (stake10 == null) {
        break missingId;
      }

      id = R.id.stake_100;
      ImageView stake100 = ViewBindings.findChildViewById(rootView, R.id.stake_100);
      if (stake100 == null) {
        break missingId;
      }

      id = R.id.stake_100_selected;
      ImageView stake100Selected = ViewBindings.findChildViewById(rootView, R.id.stake_100_selected);
      if (stake100Selected == null) {
        break missingId;
      }

      id = R.id.stake_10_selected;
      ImageView stake10Selected = ViewBindings.findChildViewById(rootView, R.id.stake_10_selected);
      if (stake10Selected == null) {
        break missingId;
      }

      id = R.id.stake_200;
      ImageView stake200 = ViewBindings.findChildViewById(rootView, R.id.stake_200);
      if (stake200 == null) {
        break missingId;
      }

      id = R.id.stake_200_selected;
      ImageView stake200Selected = ViewBindings.findChildViewById(rootView, R.id.stake_200_selected);
      if (stake200Selected == null) {
        break missingId;
      }

      id = R.id.stake_50;
      ImageView stake50 = ViewBindings.findChildViewById(rootView, R.id.stake_50);
      if (stake50 == null) {
        break missingId;
      }

      id = R.id.stake_500;
      ImageView stake500 = ViewBindings.findChildViewById(rootView, R.id.stake_500);
      if (stake500 == null) {
        break missingId;
      }

      id = R.id.stake_500_selected;
      ImageView stake500Selected = ViewBindings.findChildViewById(rootView, R.id.stake_500_selected);
      if (stake500Selected == null) {
        break missingId;
      }

      id = R.id.stake_50_selected;
      ImageView stake50Selected = ViewBindings.findChildViewById(rootView, R.id.stake_50_selected);
      if (stake50Selected == null) {
        break missingId;
      }

      id = R.id.stake_area;
      FrameLayout stakeArea = ViewBindings.findChildViewById(rootView, R.id.stake_area);
      if (stakeArea == null) {
        break missingId;
      }

      id = R.id.stake_blue;
      ImageView stakeBlue = ViewBindings.findChildViewById(rootView, R.id.stake_blue);
      if (stakeBlue == null) {
        break missingId;
      }

      id = R.id.stake_green;
      ImageView stakeGreen = ViewBindings.findChildViewById(rootView, R.id.stake_green);
      if (stakeGreen == null) {
        break missingId;
      }

      id = R.id.stake_red;
      ImageView stakeRed = ViewBindings.findChildViewById(rootView, R.id.stake_red);
      if (stakeRed == null) {
        break missingId;
      }

      id = R.id.table_bg;
      ImageView tableBg = ViewBindings.findChildViewById(rootView, R.id.table_bg);
      if (tableBg == null) {
        break missingId;
      }

      id = R.id.time_count_down_bg;
      ImageView timeCountDownBg = ViewBindings.findChildViewById(rootView, R.id.time_count_down_bg);
      if (timeCountDownBg == null) {
        break missingId;
      }

      id = R.id.time_count_down_per;
      ImageView timeCountDownPer = ViewBindings.findChildViewById(rootView, R.id.time_count_down_per);
      if (timeCountDownPer == null) {
        break missingId;
      }

      id = R.id.time_count_down_state;
      ImageView timeCountDownState = ViewBindings.findChildViewById(rootView, R.id.time_count_down_state);
      if (timeCountDownState == null) {
        break missingId;
      }

      // Last lookup. Passing it means every listed ID resolved under rootView.
      id = R.id.time_count_down_ten;
      ImageView timeCountDownTen = ViewBindings.findChildViewById(rootView, R.id.time_count_down_ten);
      if (timeCountDownTen == null) {
        break missingId;
      }

      // The root is stored as viewRoot by a cast rather than by a lookup, because
      // findChildViewById searches only below rootView and never matches the root itself.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      // The same root is passed twice, once as rootView and once as viewRoot, so both fields refer
      // to one object.
      return new RoomDragonLionViewBinding((ConstraintLayout) rootView, audio, bean, beanBg, close,
          continueStake, countDownTime, currentRound, currentRoundBg, dragonStateBg,
          dragonStateMaxNumber, dragonStateNumber, leftPoker, lionStateBg, lionStateMaxNumber,
          lionStateNumber, peaceStateBg, peaceStateMaxNumber, peaceStateNumber, recordRecyclerview,
          rightPoker, rootBg, rule, stake10, stake100, stake100Selected, stake10Selected, stake200,
          stake200Selected, stake50, stake500, stake500Selected, stake50Selected, stakeArea,
          stakeBlue, stakeGreen, stakeRed, tableBg, timeCountDownBg, timeCountDownPer,
          timeCountDownState, timeCountDownTen, viewRoot);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though nothing was dereferenced, so callers that want to
    // handle a wrong layout must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
