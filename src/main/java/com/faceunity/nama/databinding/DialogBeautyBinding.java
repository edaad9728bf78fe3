/*
 * View binding for the dialog_beauty layout. inflate builds the view tree and hands its root to
 * bind. bind finds each required child by id in field order, and the first one missing ends the
 * search and throws with that id's resource name. The root is cast rather than searched for, and
 * it serves as both rootView and beautyRoot. A binding is made only after all twenty-two children
 * are found, so every field is non-null.
 */
package com.faceunity.nama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.faceunity.nama.R;

/**
 * Binding for dialog_beauty. The root, beauty_root, is the see-through background that closes the panel.
 */
public final class DialogBeautyBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as beautyRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView beautyDiff;

  @NonNull
  public final TextView beautyDownloadConfig;

  @NonNull
  public final LinearLayout beautyPanel;

  @NonNull
  public final TextView beautyRest;

  /**
   * Not looked up among the children: bind casts rootView, so this field and rootView hold one
   * object.
   */
  @NonNull
  public final ConstraintLayout beautyRoot;

  @NonNull
  public final TextView beautyUploadConfig;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView itemBeauty;

  /**
   * A ConstraintLayout found among the children, unlike beautyRoot, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout itemColorLayout;

  @NonNull
  public final TextView itemDongxiao;

  @NonNull
  public final TextView itemFliter;

  @NonNull
  public final RadioButton itemJunYun;

  @NonNull
  public final TextView itemMeiZhuangBtn;

  /**
   * The RadioGroups are bound like any other child; bind checks nothing about which buttons they
   * contain.
   */
  @NonNull
  public final RadioGroup itemMopiLayout;

  @NonNull
  public final RadioButton itemNature;

  @NonNull
  public final RadioButton itemNingZhi;

  @NonNull
  public final RadioButton itemPop1;

  @NonNull
  public final RadioButton itemPop2;

  @NonNull
  public final RadioButton itemPop3;

  @NonNull
  public final RadioGroup itemPopLayout;

  @NonNull
  public final RadioButton itemSmooth;

  @NonNull
  public final RadioButton itemWuXia;

  /**
   * Typed as a plain View, so a view of any class with this id binds.
   */
  @NonNull
  public final View line2;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private DialogBeautyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView beautyDiff, @NonNull TextView beautyDownloadConfig, @NonNull LinearLayout beautyPanel, @NonNull TextView beautyRest, @NonNull ConstraintLayout beautyRoot, @NonNull TextView beautyUploadConfig, @NonNull FrameLayout container, @NonNull TextView itemBeauty, @NonNull ConstraintLayout itemColorLayout, @NonNull TextView itemDongxiao, @NonNull TextView itemFliter, @NonNull RadioButton itemJunYun, @NonNull TextView itemMeiZhuangBtn, @NonNull RadioGroup itemMopiLayout, @NonNull RadioButton itemNature, @NonNull RadioButton itemNingZhi, @NonNull RadioButton itemPop1, @NonNull RadioButton itemPop2, @NonNull RadioButton itemPop3, @NonNull RadioGroup itemPopLayout, @NonNull RadioButton itemSmooth, @NonNull RadioButton itemWuXia, @NonNull View line2) {
    this.rootView = rootView;
    this.beautyDiff = beautyDiff;
    this.beautyDownloadConfig = beautyDownloadConfig;
    this.beautyPanel = beautyPanel;
    this.beautyRest = beautyRest;
    this.beautyRoot = beautyRoot;
    this.beautyUploadConfig = beautyUploadConfig;
    this.container = container;
    this.itemBeauty = itemBeauty;
    this.itemColorLayout = itemColorLayout;
    this.itemDongxiao = itemDongxiao;
    this.itemFliter = itemFliter;
    this.itemJunYun = itemJunYun;
    this.itemMeiZhuangBtn = itemMeiZhuangBtn;
    this.itemMopiLayout = itemMopiLayout;
    this.itemNature = itemNature;
    this.itemNingZhi = itemNingZhi;
    this.itemPop1 = itemPop1;
    this.itemPop2 = itemPop2;
    this.itemPop3 = itemPop3;
    this.itemPopLayout = itemPopLayout;
    this.itemSmooth = itemSmooth;
    this.itemWuXia = itemWuXia;
    this.line2 = line2;
  }

  /**
   * The same view as beautyRoot, returned with the narrower ConstraintLayout type that
   * ViewBinding's getRoot allows.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, there is nothing to build layout params from, so the root's layout_
    // attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached even when attaching and then added by hand; parent is still
    // used for layout params. attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_beauty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not parent.
    return bind(root);
  }

  @NonNull
  public static DialogBeautyBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the missing view.
    int id;
    // A labeled block: every failed lookup breaks out to the throw below instead of returning.
    missingId: {
      id = R.id.beauty_diff;
      // findChildViewById searches rootView's descendants but not rootView itself. The generic
      // result is cast on assignment, so a view of another class throws ClassCastException here.
      ImageView beautyDiff = ViewBindings.findChildViewById(rootView, id);
      if (beautyDiff == null) {
        break missingId;
      }

      // The lookups keep field order, so when several views are missing, the first one in this
      // order is reported.
      id = R.id.beauty_download_config;
      TextView beautyDownloadConfig = ViewBindings.findChildViewById(rootView, id);
      if (beautyDownloadConfig == null) {
        break missingId;
      }

      id = R.id.beauty_panel;
      LinearLayout beautyPanel = ViewBindings.findChildViewById(rootView, id);
      if (beautyPanel == null) {
        break missingId;
      }

      id = R.id.beauty_rest;
      TextView beautyRest = ViewBindings.findChildViewById(rootView, id);
      if (beautyRest == null) {
        break missingId;
      }

      // The root is cast rather than searched for because the child search skips it; a root that
      // is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout beautyRoot = (ConstraintLayout) rootView;

      id = R.id.beauty_upload_config;
      TextView beautyUploadConfig = ViewBindings.findChildViewById(rootView, id);
      if (beautyUploadConfig == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.item_beauty;
      TextView itemBeauty = ViewBindings.findChildViewById(rootView, id);
      if (itemBeauty == null) {
        break missingId;
      }

      id = R.id.item_color_layout;
      ConstraintLayout itemColorLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemColorLayout == null) {
        break missingId;
      }

      id = R.id.item_dongxiao;
      TextView itemDongxiao = ViewBindings.findChildViewById(rootView, id);
      if (itemDongxiao == null) {
        break missingId;
      }

      id = R.id.item_fliter;
      TextView itemFliter = ViewBindings.findChildViewById(rootView, id);
      if (itemFliter == null) {
        break missingId;
      }

      id = R.id.item_jun_yun;
      RadioButton itemJunYun = ViewBindings.findChildViewById(rootView, id);
      if (itemJunYun == null) {
        break missingId;
      }

      id = R.id.item_mei_zhuang_btn;
      TextView itemMeiZhuangBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemMeiZhuangBtn == null) {
        break missingId;
      }

      id = R.id.item_mopi_layout;
      RadioGroup itemMopiLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemMopiLayout == null) {
        break missingId;
      }

      id = R.id.item_nature;
      RadioButton itemNature = ViewBindings.findChildViewById(rootView, id);
      if (itemNature == null) {
        break missingId;
      }

      id = R.id.item_ning_zhi;
      RadioButton itemNingZhi = ViewBindings.findChildViewById(rootView, id);
      if (itemNingZhi == null) {
        break missingId;
      }

      id = R.id.item_pop_1;
      RadioButton itemPop1 = ViewBindings.findChildViewById(rootView, id);
      if (itemPop1 == null) {
        break missingId;
      }

      id = R.id.item_pop_2;
      RadioButton itemPop2 = ViewBindings.findChildViewById(rootView, id);
      if (itemPop2 == null) {
        break missingId;
      }

      id = R.id.item_pop_3;
      RadioButton itemPop3 = ViewBindings.findChildViewById(rootView, id);
      if (itemPop3 == null) {
        break missingId;
      }

      id = R.id.item_pop_layout;
      RadioGroup itemPopLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemPopLayout == null) {
        break missingId;
      }

      id = R.id.item_smooth;
      RadioButton itemSmooth = ViewBindings.findChildViewById(rootView, id);
      if (itemSmooth == null) {
        break missingId;
      }

      id = R.id.item_wu_xia;
      RadioButton itemWuXia = ViewBindings.findChildViewById(rootView, id);
      if (itemWuXia == null) {
        break missingId;
      }

      // This is the last lookup; passing it means every required child is present.
      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // rootView is cast again for the root field, giving the same object as beautyRoot.
      return new DialogBeautyBinding((ConstraintLayout) rootView, beautyDiff, beautyDownloadConfig, beautyPanel, beautyRest, beautyRoot, beautyUploadConfig, container, itemBeauty, itemColorLayout, itemDongxiao, itemFliter, itemJunYun, itemMeiZhuangBtn, itemMopiLayout, itemNature, itemNingZhi, itemPop1, itemPop2, itemPop3, itemPopLayout, itemSmooth, itemWuXia, line2);
    }
    // getResourceName turns the id into its full package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
