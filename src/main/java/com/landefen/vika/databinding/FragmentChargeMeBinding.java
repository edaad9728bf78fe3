/*
 * Holds the views of the fragment_charge_me layout: a ConstraintLayout root and twenty-seven child
 * views, each in a final field. inflate inflates the layout and hands the root to bind. bind finds
 * each child by ID in a fixed order inside the labelled block missingId and, when every child is
 * found, passes them all to the private constructor. If any lookup returns null, the block is left
 * early, the failing ID is turned into its resource name and a NullPointerException is thrown, so
 * a binding is never built with a view missing.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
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

public final class FragmentChargeMeBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout, returned by getRoot. bind casts the view it receives
   * to ConstraintLayout, so binding a root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View agreementBg;

  @NonNull
  public final CheckBox agreementCheckbox;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView agreementTitle;

  @NonNull
  public final TextView ann;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final View avatarBg;

  /**
   * A view class from the app's chat.customview package. The lookup in bind is typed, so a view
   * with this ID but of another class fails when it is assigned.
   */
  @NonNull
  public final BannerView bannerLayout;

  @NonNull
  public final TextView bean;

  @NonNull
  public final ImageView beanLogo;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final TextView customBean;

  @NonNull
  public final View customBeanBg;

  @NonNull
  public final TextView customBeanD;

  @NonNull
  public final EditText customBeanEdit;

  @NonNull
  public final TextView customBeanRate;

  @NonNull
  public final View editLine;

  @NonNull
  public final RecyclerView exchargeRecyclerview;

  @NonNull
  public final NestedScrollView itemScrollView;

  @NonNull
  public final TextView jifenChange;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView payAreaCountry;

  @NonNull
  public final TextView recharge;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView typeRecyclerview;

  /**
   * Private, so that only bind can create an instance, and only after every lookup has succeeded;
   * the constructor just stores each view.
   */
  private FragmentChargeMeBinding(@NonNull ConstraintLayout rootView, @NonNull View agreementBg,
      @NonNull CheckBox agreementCheckbox, @NonNull TextView agreementText,
      @NonNull TextView agreementTitle, @NonNull TextView ann, @NonNull ImageView avatar,
      @NonNull View avatarBg, @NonNull BannerView bannerLayout, @NonNull TextView bean,
      @NonNull ImageView beanLogo, @NonNull TextView btnPay, @NonNull TextView customBean,
      @NonNull View customBeanBg, @NonNull TextView customBeanD, @NonNull EditText customBeanEdit,
      @NonNull TextView customBeanRate, @NonNull View editLine,
      @NonNull RecyclerView exchargeRecyclerview, @NonNull NestedScrollView itemScrollView,
      @NonNull TextView jifenChange, @NonNull View line, @NonNull View line1,
      @NonNull TextView nickname, @NonNull TextView payAreaCountry, @NonNull TextView recharge,
      @NonNull TextView title, @NonNull RecyclerView typeRecyclerview) {
    this.rootView = rootView;
    this.agreementBg = agreementBg;
    this.agreementCheckbox = agreementCheckbox;
    this.agreementText = agreementText;
    this.agreementTitle = agreementTitle;
    this.ann = ann;
    this.avatar = avatar;
    this.avatarBg = avatarBg;
    this.bannerLayout = bannerLayout;
    this.bean = bean;
    this.beanLogo = beanLogo;
    this.btnPay = btnPay;
    this.customBean = customBean;
    this.customBeanBg = customBeanBg;
    this.customBeanD = customBeanD;
    this.customBeanEdit = customBeanEdit;
    this.customBeanRate = customBeanRate;
    this.editLine = editLine;
    this.exchargeRecyclerview = exchargeRecyclerview;
    this.itemScrollView = itemScrollView;
    this.jifenChange = jifenChange;
    this.line = line;
    this.line1 = line1;
    this.nickname = nickname;
    this.payAreaCountry = payAreaCountry;
    this.recharge = recharge;
    this.title = title;
    this.typeRecyclerview = typeRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChargeMeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against a parent, and the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargeMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the inflater returns the layout root rather than the
    // parent; attaching is then done by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_charge_me, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    // bind runs after the root is attached, so a missing view is reported only once the root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentChargeMeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // The labelled block lets each failed lookup jump with break missingId to the code after the
    // block, while id still holds the ID that failed.
    missingId: {
      // id is set before each lookup, so when a break happens it names the view that was being
      // searched for.
      id = R.id.agreement_bg;
      // findChildViewById searches the root's descendants for the ID, and the result is cast to
      // the declared type of the local variable.
      View agreementBg = ViewBindings.findChildViewById(rootView, id);
      if (agreementBg == null) {
        break missingId;
      }

      id = R.id.agreement_checkbox;
      CheckBox agreementCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckbox == null) {
        break missingId;
      }

      id = R.id.agreement_text;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.agreement_title;
      TextView agreementTitle = ViewBindings.findChildViewById(rootView, id);
      if (agreementTitle == null) {
        break missingId;
      }

      id = R.id.ann;
      TextView ann = ViewBindings.findChildViewById(rootView, id);
      if (ann == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_bg;
      View avatarBg = ViewBindings.findChildViewById(rootView, id);
      if (avatarBg == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      BannerView bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.bean;
      TextView bean = ViewBindings.findChildViewById(rootView, id);
      if (bean == null) {
        break missingId;
      }

      id = R.id.bean_logo;
      ImageView beanLogo = ViewBindings.findChildViewById(rootView, id);
      if (beanLogo == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.custom_bean;
      TextView customBean = ViewBindings.findChildViewById(rootView, id);
      if (customBean == null) {
        break missingId;
      }

      id = R.id.custom_bean_bg;
      View customBeanBg = ViewBindings.findChildViewById(rootView, id);
      if (customBeanBg == null) {
        break missingId;
      }

      id = R.id.custom_bean_d;
      TextView customBeanD = ViewBindings.findChildViewById(rootView, id);
      if (customBeanD == null) {
        break missingId;
      }

      id = R.id.custom_bean_edit;
      EditText customBeanEdit = ViewBindings.findChildViewById(rootView, id);
      if (customBeanEdit == null) {
        break missingId;
      }

      id = R.id.custom_bean_rate;
      TextView customBeanRate = ViewBindings.findChildViewById(rootView, id);
      if (customBeanRate == null) {
        break missingId;
      }

      id = R.id.edit_line;
      View editLine = ViewBindings.findChildViewById(rootView, id);
      if (editLine == null) {
        break missingId;
      }

      id = R.id.excharge_recyclerview;
      RecyclerView exchargeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (exchargeRecyclerview == null) {
        break missingId;
      }

      id = R.id.item_scroll_view;
      NestedScrollView itemScrollView = ViewBindings.findChildViewById(rootView, id);
      if (itemScrollView == null) {
        break missingId;
      }

      id = R.id.jifen_change;
      TextView jifenChange = ViewBindings.findChildViewById(rootView, id);
      if (jifenChange == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.pay_area_country;
      TextView payAreaCountry = ViewBindings.findChildViewById(rootView, id);
      if (payAreaCountry == null) {
        break missingId;
      }

      id = R.id.recharge;
      TextView recharge = ViewBindings.findChildViewById(rootView, id);
      if (recharge == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type_recyclerview;
      RecyclerView typeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (typeRecyclerview == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned non-null views; the cast assumes the layout's
      // root is a ConstraintLayout.
      return new FragmentChargeMeBinding((ConstraintLayout) rootView, agreementBg,
          agreementCheckbox, agreementText, agreementTitle, ann, avatar, avatarBg, bannerLayout,
          bean, beanLogo, btnPay, customBean, customBeanBg, customBeanD, customBeanEdit,
          customBeanRate, editLine, exchargeRecyclerview, itemScrollView, jifenChange, line, line1,
          nickname, payAreaCountry, recharge, title, typeRecyclerview);
    }
    // getResourceName gives the full package:type/entry name, so the message names the view rather
    // than a bare number. For example, a null from the btn_pay lookup reports the resource name of
    // R.id.btn_pay.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers get either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
