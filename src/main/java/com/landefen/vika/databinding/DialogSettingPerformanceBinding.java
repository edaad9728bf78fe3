/*
 * Binds the dialog_setting_performance layout: an edit field, title and finish text views, a gift
 * title and a WrapContentViewPager, a recommendation RecyclerView with its enclosing
 * LinearLayouts, and an image and text pair. bind resolves twelve children by id in a fixed order.
 * It then stores the root view a second time under the field root, and the constructor assigns all
 * fourteen references. As in the other holders, inflate feeds bind, and a returned object never
 * has a null field, because the first missing child ends construction with an exception.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.customview.WrapContentViewPager;

public final class DialogSettingPerformanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clickLayout;

  @NonNull
  public final EditText dialogEditext;

  @NonNull
  public final TextView dialogFinish;

  @NonNull
  public final TextView dialogGiftTitle;

  @NonNull
  public final TextView dialogTitle;

  /**
   * The element with id gift_viewpager must be of the app's WrapContentViewPager class, since the
   * generic lookup result is cast to that type on assignment.
   */
  @NonNull
  public final WrapContentViewPager giftViewpager;

  @NonNull
  public final LinearLayout layoutScrBottom;

  @NonNull
  public final ImageView performIv;

  @NonNull
  public final TextView performTv;

  @NonNull
  public final LinearLayout preformRecommendLayout;

  @NonNull
  public final RecyclerView recommendRecycleview;

  @NonNull
  public final LinearLayout recycleLayout;

  /**
   * Same object as rootView and getRoot(). It is assigned in bind from the cast root rather than
   * from an id lookup, so it can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout root;

  private DialogSettingPerformanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clickLayout, @NonNull EditText dialogEditext,
      @NonNull TextView dialogFinish, @NonNull TextView dialogGiftTitle,
      @NonNull TextView dialogTitle, @NonNull WrapContentViewPager giftViewpager,
      @NonNull LinearLayout layoutScrBottom, @NonNull ImageView performIv,
      @NonNull TextView performTv, @NonNull LinearLayout preformRecommendLayout,
      @NonNull RecyclerView recommendRecycleview, @NonNull LinearLayout recycleLayout,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.clickLayout = clickLayout;
    this.dialogEditext = dialogEditext;
    this.dialogFinish = dialogFinish;
    this.dialogGiftTitle = dialogGiftTitle;
    this.dialogTitle = dialogTitle;
    this.giftViewpager = giftViewpager;
    this.layoutScrBottom = layoutScrBottom;
    this.performIv = performIv;
    this.performTv = performTv;
    this.preformRecommendLayout = preformRecommendLayout;
    this.recommendRecycleview = recommendRecycleview;
    this.recycleLayout = recycleLayout;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from returning the parent, so the layout root goes to bind
    // either way. addView attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_setting_performance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingPerformanceBinding bind(@NonNull View rootView) {
    int id;
    // The twelve lookups run in field order. For instance, if click_layout through dialog_title
    // are present but gift_viewpager is not, the break happens with id equal to
    // R.id.gift_viewpager, and the remaining six lookups never run.
    missingId: {
      id = R.id.click_layout;
      ConstraintLayout clickLayout = ViewBindings.findChildViewById(rootView, id);
      if (clickLayout == null) {
        break missingId;
      }

      id = R.id.dialog_editext;
      EditText dialogEditext = ViewBindings.findChildViewById(rootView, id);
      if (dialogEditext == null) {
        break missingId;
      }

      id = R.id.dialog_finish;
      TextView dialogFinish = ViewBindings.findChildViewById(rootView, id);
      if (dialogFinish == null) {
        break missingId;
      }

      id = R.id.dialog_gift_title;
      TextView dialogGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogGiftTitle == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.gift_viewpager;
      WrapContentViewPager giftViewpager = ViewBindings.findChildViewById(rootView, id);
      if (giftViewpager == null) {
        break missingId;
      }

      id = R.id.layout_scr_bottom;
      LinearLayout layoutScrBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutScrBottom == null) {
        break missingId;
      }

      id = R.id.perform_iv;
      ImageView performIv = ViewBindings.findChildViewById(rootView, id);
      if (performIv == null) {
        break missingId;
      }

      id = R.id.perform_tv;
      TextView performTv = ViewBindings.findChildViewById(rootView, id);
      if (performTv == null) {
        break missingId;
      }

      id = R.id.preform_recommend_layout;
      LinearLayout preformRecommendLayout = ViewBindings.findChildViewById(rootView, id);
      if (preformRecommendLayout == null) {
        break missingId;
      }

      id = R.id.recommend_recycleview;
      RecyclerView recommendRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (recommendRecycleview == null) {
        break missingId;
      }

      id = R.id.recycle_layout;
      LinearLayout recycleLayout = ViewBindings.findChildViewById(rootView, id);
      if (recycleLayout == null) {
        break missingId;
      }

      // The root is not found by id; it is the bound view itself cast to ConstraintLayout. This
      // step cannot break out, and a root of another type throws ClassCastException instead.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // rootView and root both receive the same object here, one through each parameter.
      return new DialogSettingPerformanceBinding((ConstraintLayout) rootView, clickLayout,
          dialogEditext, dialogFinish, dialogGiftTitle, dialogTitle, giftViewpager,
          layoutScrBottom, performIv, performTv, preformRecommendLayout, recommendRecycleview,
          recycleLayout, root);
    }
    // getResourceName gives the package:type/entry form, so a missing perform_iv ends the message
    // with :id/perform_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
