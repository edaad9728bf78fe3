/*
 * Binds the view_gift_dress_up layout: a ConstraintLayout root with text views for gift actions
 * and for level and award info, a level progress bar, a tab strip, a bottom ConstraintLayout, and
 * a WrapContentViewPager from com.landefen.vika.chat.customview. inflate builds the tree, and bind
 * resolves seventeen children by id and then builds the holder. The root is exposed twice, as
 * getRoot() and as giftLayoutRoot. Any missing child ends bind with a NullPointerException naming
 * it, so a returned instance has every field set.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.customview.WrapContentViewPager;

public final class ViewGiftDressUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelGift;

  @NonNull
  public final TextView flower;

  @NonNull
  public final TextView giftEnd;

  @NonNull
  public final TextView giftIntro;

  @NonNull
  public final RelativeLayout giftIntroLayout;

  /**
   * Not a child but the root view itself, so it is never looked up and is the same object as
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout giftLayoutRoot;

  @NonNull
  public final LinearLayout giftTypeTab;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final TextView levelFrom;

  @NonNull
  public final TextView levelPercent;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout myAwardLayout;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ProgressBar progressBarLevel;

  @NonNull
  public final TextView recharge;

  @NonNull
  public final TextView textViewSendto;

  @NonNull
  public final TextView tvAwardName;

  /**
   * A project class rather than a framework widget; bind finds it by id like the others, and the
   * assignment casts to this type.
   */
  @NonNull
  public final WrapContentViewPager viewPager;

  private ViewGiftDressUpBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelGift,
      @NonNull TextView flower, @NonNull TextView giftEnd, @NonNull TextView giftIntro,
      @NonNull RelativeLayout giftIntroLayout, @NonNull ConstraintLayout giftLayoutRoot,
      @NonNull LinearLayout giftTypeTab, @NonNull ConstraintLayout layoutBottom,
      @NonNull TextView levelFrom, @NonNull TextView levelPercent, @NonNull View line,
      @NonNull LinearLayout myAwardLayout, @NonNull TextView nickname,
      @NonNull ProgressBar progressBarLevel, @NonNull TextView recharge,
      @NonNull TextView textViewSendto, @NonNull TextView tvAwardName,
      @NonNull WrapContentViewPager viewPager) {
    this.rootView = rootView;
    this.cancelGift = cancelGift;
    this.flower = flower;
    this.giftEnd = giftEnd;
    this.giftIntro = giftIntro;
    this.giftIntroLayout = giftIntroLayout;
    this.giftLayoutRoot = giftLayoutRoot;
    this.giftTypeTab = giftTypeTab;
    this.layoutBottom = layoutBottom;
    this.levelFrom = levelFrom;
    this.levelPercent = levelPercent;
    this.line = line;
    this.myAwardLayout = myAwardLayout;
    this.nickname = nickname;
    this.progressBarLevel = progressBarLevel;
    this.recharge = recharge;
    this.textViewSendto = textViewSendto;
    this.tvAwardName = tvAwardName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftDressUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGiftDressUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params. Attaching is a separate step, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_gift_dress_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiftDressUpBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id for the error below.
    int id;
    // Lookups run in field order from cancel_gift to view_pager, and id always names the lookup
    // that failed. With both recharge and view_pager absent, the message reports recharge.
    missingId: {
      id = R.id.cancel_gift;
      TextView cancelGift = ViewBindings.findChildViewById(rootView, id);
      if (cancelGift == null) {
        break missingId;
      }

      id = R.id.flower;
      TextView flower = ViewBindings.findChildViewById(rootView, id);
      if (flower == null) {
        break missingId;
      }

      id = R.id.gift_end;
      TextView giftEnd = ViewBindings.findChildViewById(rootView, id);
      if (giftEnd == null) {
        break missingId;
      }

      id = R.id.gift_intro;
      TextView giftIntro = ViewBindings.findChildViewById(rootView, id);
      if (giftIntro == null) {
        break missingId;
      }

      id = R.id.gift_intro_layout;
      RelativeLayout giftIntroLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftIntroLayout == null) {
        break missingId;
      }

      // The root itself is used here instead of a child lookup. The cast throws ClassCastException
      // for a root that is not a ConstraintLayout, before gift_type_tab is searched.
      ConstraintLayout giftLayoutRoot = (ConstraintLayout) rootView;

      id = R.id.gift_type_tab;
      LinearLayout giftTypeTab = ViewBindings.findChildViewById(rootView, id);
      if (giftTypeTab == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      // layoutBottom is a nested ConstraintLayout, distinct from the root; a view with this id of
      // another class fails the assignment cast.
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.level_from;
      TextView levelFrom = ViewBindings.findChildViewById(rootView, id);
      if (levelFrom == null) {
        break missingId;
      }

      id = R.id.level_percent;
      TextView levelPercent = ViewBindings.findChildViewById(rootView, id);
      if (levelPercent == null) {
        break missingId;
      }

      id = R.id.line;
      // line is kept as a plain View, so any widget with this id satisfies the lookup.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.my_award_layout;
      LinearLayout myAwardLayout = ViewBindings.findChildViewById(rootView, id);
      if (myAwardLayout == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.progressBar_level;
      ProgressBar progressBarLevel = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLevel == null) {
        break missingId;
      }

      id = R.id.recharge;
      TextView recharge = ViewBindings.findChildViewById(rootView, id);
      if (recharge == null) {
        break missingId;
      }

      id = R.id.textView_sendto;
      TextView textViewSendto = ViewBindings.findChildViewById(rootView, id);
      if (textViewSendto == null) {
        break missingId;
      }

      id = R.id.tv_award_name;
      TextView tvAwardName = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardName == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // This is the last required child. The assignment to WrapContentViewPager casts, so a view
      // with this id of any other class raises ClassCastException.
      WrapContentViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast again here and passed alongside giftLayoutRoot, so both constructor
      // arguments refer to one view.
      return new ViewGiftDressUpBinding((ConstraintLayout) rootView, cancelGift, flower, giftEnd,
          giftIntro, giftIntroLayout, giftLayoutRoot, giftTypeTab, layoutBottom, levelFrom,
          levelPercent, line, myAwardLayout, nickname, progressBarLevel, recharge, textViewSendto,
          tvAwardName, viewPager);
    }
    // Reached only through a break; getResourceName converts the stored id so that the message
    // shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
