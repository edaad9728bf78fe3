/*
 * Holds typed references to the views of the activity_me_excharge layout, whose root is a
 * ConstraintLayout. Callers either inflate the layout through an inflate overload or pass an
 * existing root to bind. Both paths end in bind, which looks up each required child by id in a
 * fixed order, stops at the first one that is absent, and hands every view it found to the private
 * constructor. Every field is final and set once, so a binding keeps pointing at the view tree it
 * was bound to.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.customview.BannerView;

/**
 * Implements ViewBinding so generic code can reach the layout through getRoot. All lookups happen
 * once in bind, and nothing is looked up again later.
 */
public final class ActivityMeExchargeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView balanceTv;

  /**
   * Typed as the app's own BannerView, so its lookup in bind returns that class directly without a
   * cast at the call site.
   */
  @NonNull
  public final BannerView bannerLayout;

  @NonNull
  public final TextView detail;

  @NonNull
  public final LinearLayout exchargeTopLayout;

  @NonNull
  public final TextView flowerText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView jifenChange;

  /**
   * Declared as a plain View, like line2, roundBg and topBg, so only View methods are available on
   * it without a cast.
   */
  @NonNull
  public final View jifenChangeBg;

  @NonNull
  public final TextView jifenTips;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView payAreaCountry;

  @NonNull
  public final RecyclerView payRecyclerview;

  @NonNull
  public final CheckBox privacyCheckbox;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final View roundBg;

  @NonNull
  public final TextView ruleText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topBg;

  @NonNull
  public final RecyclerView typeRecyclerview;

  @NonNull
  public final TextView withdrawCash;

  /**
   * The constructor is private, so bind is the only way to build an instance. Many parameters
   * share the TextView or View type, so if this order and the argument order in bind drift apart
   * the code still compiles but wires views to the wrong fields.
   */
  private ActivityMeExchargeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView back, @NonNull TextView balanceTv, @NonNull BannerView bannerLayout,
      @NonNull TextView detail, @NonNull LinearLayout exchargeTopLayout,
      @NonNull TextView flowerText, @NonNull ImageView image, @NonNull TextView jifenChange,
      @NonNull View jifenChangeBg, @NonNull TextView jifenTips, @NonNull View line2,
      @NonNull TextView nickName, @NonNull TextView payAreaCountry,
      @NonNull RecyclerView payRecyclerview, @NonNull CheckBox privacyCheckbox,
      @NonNull TextView privacyText, @NonNull View roundBg, @NonNull TextView ruleText,
      @NonNull NestedScrollView scrollView, @NonNull TextView title, @NonNull View topBg,
      @NonNull RecyclerView typeRecyclerview, @NonNull TextView withdrawCash) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.back = back;
    this.balanceTv = balanceTv;
    this.bannerLayout = bannerLayout;
    this.detail = detail;
    this.exchargeTopLayout = exchargeTopLayout;
    this.flowerText = flowerText;
    this.image = image;
    this.jifenChange = jifenChange;
    this.jifenChangeBg = jifenChangeBg;
    this.jifenTips = jifenTips;
    this.line2 = line2;
    this.nickName = nickName;
    this.payAreaCountry = payAreaCountry;
    this.payRecyclerview = payRecyclerview;
    this.privacyCheckbox = privacyCheckbox;
    this.privacyText = privacyText;
    this.roundBg = roundBg;
    this.ruleText = ruleText;
    this.scrollView = scrollView;
    this.title = title;
    this.topBg = topBg;
    this.typeRecyclerview = typeRecyclerview;
    this.withdrawCash = withdrawCash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, after it was cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static ActivityMeExchargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout params against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeExchargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that fit it, while false keeps it from
    // attaching. With attach set to true the inflater would return the parent instead of the
    // layout root, and bind needs the layout root itself.
    View root = inflater.inflate(R.layout.activity_me_excharge, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeExchargeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // The block ends in a return, so control reaches the error path below only through a break on
    // a failed lookup. A caller therefore never receives a partly bound object.
    missingId: {
      id = R.id.avatar;
      // Example: if avatar is found but back is not, id is R.id.back at the break, and the thrown
      // message names the back view.
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.balance_tv;
      TextView balanceTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceTv == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      BannerView bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.excharge_top_layout;
      LinearLayout exchargeTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (exchargeTopLayout == null) {
        break missingId;
      }

      id = R.id.flower_text;
      TextView flowerText = ViewBindings.findChildViewById(rootView, id);
      if (flowerText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.jifen_change;
      TextView jifenChange = ViewBindings.findChildViewById(rootView, id);
      if (jifenChange == null) {
        break missingId;
      }

      id = R.id.jifen_change_bg;
      View jifenChangeBg = ViewBindings.findChildViewById(rootView, id);
      if (jifenChangeBg == null) {
        break missingId;
      }

      id = R.id.jifen_tips;
      TextView jifenTips = ViewBindings.findChildViewById(rootView, id);
      if (jifenTips == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.pay_area_country;
      TextView payAreaCountry = ViewBindings.findChildViewById(rootView, id);
      if (payAreaCountry == null) {
        break missingId;
      }

      id = R.id.pay_recyclerview;
      RecyclerView payRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (payRecyclerview == null) {
        break missingId;
      }

      id = R.id.privacy_checkbox;
      CheckBox privacyCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (privacyCheckbox == null) {
        break missingId;
      }

      id = R.id.privacy_text;
      TextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.round_bg;
      View roundBg = ViewBindings.findChildViewById(rootView, id);
      if (roundBg == null) {
        break missingId;
      }

      id = R.id.rule_text;
      TextView ruleText = ViewBindings.findChildViewById(rootView, id);
      if (ruleText == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_bg;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.type_recyclerview;
      RecyclerView typeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (typeRecyclerview == null) {
        break missingId;
      }

      id = R.id.withdraw_cash;
      TextView withdrawCash = ViewBindings.findChildViewById(rootView, id);
      if (withdrawCash == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. If it is not, a
      // ClassCastException is thrown even when every child was found.
      return new ActivityMeExchargeBinding((ConstraintLayout) rootView, avatar, back, balanceTv,
          bannerLayout, detail, exchargeTopLayout, flowerText, image, jifenChange, jifenChangeBg,
          jifenTips, line2, nickName, payAreaCountry, payRecyclerview, privacyCheckbox, privacyText,
          roundBg, ruleText, scrollView, title, topBg, typeRecyclerview, withdrawCash);
    }
    // getResourceName returns the name in the package:type/entry form, so the message identifies
    // the view by its resource name rather than by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException instead of returning null, so callers
    // can use every field without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
