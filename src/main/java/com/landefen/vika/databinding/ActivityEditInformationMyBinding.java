/*
 * Binds the layout R.layout.activity_edit_information_my to typed references, so each child view
 * is found once and then read from a final field. Control runs from inflate to bind. inflate
 * builds the hierarchy without attaching it, adds the root to the parent when asked, and hands the
 * root to bind. bind looks up every child id in a fixed order; either every lookup succeeds and
 * the private constructor stores the views, or bind throws on the first missing id, so a binding
 * never holds a partial set of views. An instance holds nothing beyond these references, which are
 * fixed at construction.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.customview.MyScrollView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Final view-binding holder: getRoot exposes the ConstraintLayout root, and each public field is a
 * child found under that root by id.
 */
public final class ActivityEditInformationMyBinding implements ViewBinding {
  /**
   * Root of the hierarchy; bind casts the view it is given to ConstraintLayout, so binding a root
   * of another type fails with ClassCastException rather than with a missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View audioBg;

  @NonNull
  public final ImageView audioButton;

  /**
   * Typed as a Fresco SimpleDraweeView, so callers can use its controller-based image loading
   * without a cast.
   */
  @NonNull
  public final SimpleDraweeView audioButtonWebp;

  @NonNull
  public final TextView audioText;

  @NonNull
  public final TextView audioTime;

  @NonNull
  public final LinearLayout backBtn;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Space from androidx.legacy, a view that takes up room in the layout but draws nothing.
   */
  @NonNull
  public final Space contentLayoutTop;

  /**
   * Typed as the app's own MyScrollView, so callers reach that class's members directly; bind
   * fails with ClassCastException if the view under R.id.dampView is of some other class.
   */
  @NonNull
  public final MyScrollView dampView;

  @NonNull
  public final TextView editBg;

  @NonNull
  public final TextView editInformationLabelTitle;

  @NonNull
  public final ImageView itemAvatar;

  /**
   * The item fields form one set per row: a value TextView, a Title TextView and a plain View with
   * the Click suffix. The birthday, height, job, name and weight rows also have a Modify TextView,
   * while the city and sign rows have none. The label row has only a click View plus a
   * RecyclerView.
   */
  @NonNull
  public final TextView itemBirthday;

  @NonNull
  public final View itemBirthdayClick;

  @NonNull
  public final TextView itemBirthdayModify;

  @NonNull
  public final TextView itemBirthdayTitle;

  @NonNull
  public final TextView itemCity;

  @NonNull
  public final View itemCityClick;

  @NonNull
  public final TextView itemCityTitle;

  @NonNull
  public final TextView itemHeight;

  @NonNull
  public final View itemHeightClick;

  @NonNull
  public final TextView itemHeightModify;

  @NonNull
  public final TextView itemHeightTitle;

  @NonNull
  public final TextView itemJob;

  @NonNull
  public final View itemJobClick;

  @NonNull
  public final TextView itemJobModify;

  @NonNull
  public final TextView itemJobTitle;

  @NonNull
  public final View itemLabelClick;

  /**
   * Bound only as a view; bind sets no adapter or layout manager, so callers must supply both
   * before it shows any items.
   */
  @NonNull
  public final RecyclerView itemLabelRecyclerview;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final View itemNameClick;

  @NonNull
  public final TextView itemNameModify;

  @NonNull
  public final TextView itemNameTitle;

  @NonNull
  public final TextView itemSign;

  @NonNull
  public final View itemSignClick;

  @NonNull
  public final TextView itemSignTitle;

  @NonNull
  public final TextView itemWeight;

  @NonNull
  public final View itemWeightClick;

  @NonNull
  public final TextView itemWeightModify;

  @NonNull
  public final TextView itemWeightTitle;

  /**
   * line through line7 are plain Views with no behaviour in this class; they are bound only so
   * callers can reach them.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final View line7;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView topLeftBackImg;

  /**
   * Private, so bind is the only way to build an instance. It stores each argument unchanged, and
   * the non-null promise on every parameter rests on bind's checks, since the constructor itself
   * checks nothing. Argument order must match bind's call exactly, because many parameters share a
   * type and a swap would still compile.
   */
  private ActivityEditInformationMyBinding(@NonNull ConstraintLayout rootView,
      @NonNull View audioBg, @NonNull ImageView audioButton,
      @NonNull SimpleDraweeView audioButtonWebp, @NonNull TextView audioText,
      @NonNull TextView audioTime, @NonNull LinearLayout backBtn, @NonNull ImageView bg,
      @NonNull ConstraintLayout contentLayout, @NonNull Space contentLayoutTop,
      @NonNull MyScrollView dampView, @NonNull TextView editBg,
      @NonNull TextView editInformationLabelTitle, @NonNull ImageView itemAvatar,
      @NonNull TextView itemBirthday, @NonNull View itemBirthdayClick,
      @NonNull TextView itemBirthdayModify, @NonNull TextView itemBirthdayTitle,
      @NonNull TextView itemCity, @NonNull View itemCityClick, @NonNull TextView itemCityTitle,
      @NonNull TextView itemHeight, @NonNull View itemHeightClick, @NonNull TextView itemHeightModify,
      @NonNull TextView itemHeightTitle, @NonNull TextView itemJob, @NonNull View itemJobClick,
      @NonNull TextView itemJobModify, @NonNull TextView itemJobTitle, @NonNull View itemLabelClick,
      @NonNull RecyclerView itemLabelRecyclerview, @NonNull TextView itemName,
      @NonNull View itemNameClick, @NonNull TextView itemNameModify,
      @NonNull TextView itemNameTitle, @NonNull TextView itemSign, @NonNull View itemSignClick,
      @NonNull TextView itemSignTitle, @NonNull TextView itemWeight, @NonNull View itemWeightClick,
      @NonNull TextView itemWeightModify, @NonNull TextView itemWeightTitle, @NonNull View line,
      @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull View line4,
      @NonNull View line5, @NonNull View line6, @NonNull View line7, @NonNull TextView title,
      @NonNull ImageView topLeftBackImg) {
    this.rootView = rootView;
    this.audioBg = audioBg;
    this.audioButton = audioButton;
    this.audioButtonWebp = audioButtonWebp;
    this.audioText = audioText;
    this.audioTime = audioTime;
    this.backBtn = backBtn;
    this.bg = bg;
    this.contentLayout = contentLayout;
    this.contentLayoutTop = contentLayoutTop;
    this.dampView = dampView;
    this.editBg = editBg;
    this.editInformationLabelTitle = editInformationLabelTitle;
    this.itemAvatar = itemAvatar;
    this.itemBirthday = itemBirthday;
    this.itemBirthdayClick = itemBirthdayClick;
    this.itemBirthdayModify = itemBirthdayModify;
    this.itemBirthdayTitle = itemBirthdayTitle;
    this.itemCity = itemCity;
    this.itemCityClick = itemCityClick;
    this.itemCityTitle = itemCityTitle;
    this.itemHeight = itemHeight;
    this.itemHeightClick = itemHeightClick;
    this.itemHeightModify = itemHeightModify;
    this.itemHeightTitle = itemHeightTitle;
    this.itemJob = itemJob;
    this.itemJobClick = itemJobClick;
    this.itemJobModify = itemJobModify;
    this.itemJobTitle = itemJobTitle;
    this.itemLabelClick = itemLabelClick;
    this.itemLabelRecyclerview = itemLabelRecyclerview;
    this.itemName = itemName;
    this.itemNameClick = itemNameClick;
    this.itemNameModify = itemNameModify;
    this.itemNameTitle = itemNameTitle;
    this.itemSign = itemSign;
    this.itemSignClick = itemSignClick;
    this.itemSignTitle = itemSignTitle;
    this.itemWeight = itemWeight;
    this.itemWeightClick = itemWeightClick;
    this.itemWeightModify = itemWeightModify;
    this.itemWeightTitle = itemWeightTitle;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.title = title;
    this.topLeftBackImg = topLeftBackImg;
  }

  /**
   * Returns the same view bind received, already cast, so callers get the ConstraintLayout type
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditInformationMyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params for the root, so the root's
    // own layout_ attributes are ignored until it is added somewhere with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditInformationMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because inflating with true would return the parent
    // instead of the layout root, which bind could not use. Passing parent still lets the inflater
    // build matching layout params for the root.
    View root = inflater.inflate(R.layout.activity_edit_information_my, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException. The root is
    // added before bind runs, so if a child is missing the root is still attached to the parent
    // when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view inflated elsewhere, as long as it is a ConstraintLayout whose descendants
   * carry every required id.
   */
  @NonNull
  public static ActivityEditInformationMyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block gives all failures one exit. Each step writes its id into id before
    // searching, so any break leaves the failing id there. The only way out with a result is the
    // return at the end of the block.
    missingId: {
      id = R.id.audio_bg;
      // findChildViewById returns null when no descendant of rootView has the id. Its generic
      // result is cast to the declared type at assignment, so a view of the wrong class under the
      // right id throws ClassCastException here instead of being reported as missing.
      View audioBg = ViewBindings.findChildViewById(rootView, id);
      if (audioBg == null) {
        break missingId;
      }

      id = R.id.audio_button;
      ImageView audioButton = ViewBindings.findChildViewById(rootView, id);
      if (audioButton == null) {
        break missingId;
      }

      id = R.id.audio_button_webp;
      SimpleDraweeView audioButtonWebp = ViewBindings.findChildViewById(rootView, id);
      if (audioButtonWebp == null) {
        break missingId;
      }

      id = R.id.audio_text;
      TextView audioText = ViewBindings.findChildViewById(rootView, id);
      if (audioText == null) {
        break missingId;
      }

      id = R.id.audio_time;
      TextView audioTime = ViewBindings.findChildViewById(rootView, id);
      if (audioTime == null) {
        break missingId;
      }

      id = R.id.back_btn;
      LinearLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_layout_top;
      Space contentLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutTop == null) {
        break missingId;
      }

      id = R.id.dampView;
      MyScrollView dampView = ViewBindings.findChildViewById(rootView, id);
      if (dampView == null) {
        break missingId;
      }

      id = R.id.edit_bg;
      TextView editBg = ViewBindings.findChildViewById(rootView, id);
      if (editBg == null) {
        break missingId;
      }

      id = R.id.edit_information_label_title;
      TextView editInformationLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (editInformationLabelTitle == null) {
        break missingId;
      }

      id = R.id.item_avatar;
      ImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.item_birthday;
      TextView itemBirthday = ViewBindings.findChildViewById(rootView, id);
      if (itemBirthday == null) {
        break missingId;
      }

      id = R.id.item_birthday_click;
      View itemBirthdayClick = ViewBindings.findChildViewById(rootView, id);
      if (itemBirthdayClick == null) {
        break missingId;
      }

      id = R.id.item_birthday_modify;
      TextView itemBirthdayModify = ViewBindings.findChildViewById(rootView, id);
      if (itemBirthdayModify == null) {
        break missingId;
      }

      id = R.id.item_birthday_title;
      TextView itemBirthdayTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemBirthdayTitle == null) {
        break missingId;
      }

      // Example: if the layout lacks R.id.item_city, every lookup through item_birthday_title
      // succeeds and id is set to R.id.item_city. The null result then breaks out, the error names
      // item_city, and later ids are never searched.
      id = R.id.item_city;
      TextView itemCity = ViewBindings.findChildViewById(rootView, id);
      if (itemCity == null) {
        break missingId;
      }

      id = R.id.item_city_click;
      View itemCityClick = ViewBindings.findChildViewById(rootView, id);
      if (itemCityClick == null) {
        break missingId;
      }

      id = R.id.item_city_title;
      TextView itemCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCityTitle == null) {
        break missingId;
      }

      id = R.id.item_height;
      TextView itemHeight = ViewBindings.findChildViewById(rootView, id);
      if (itemHeight == null) {
        break missingId;
      }

      id = R.id.item_height_click;
      View itemHeightClick = ViewBindings.findChildViewById(rootView, id);
      if (itemHeightClick == null) {
        break missingId;
      }

      id = R.id.item_height_modify;
      TextView itemHeightModify = ViewBindings.findChildViewById(rootView, id);
      if (itemHeightModify == null) {
        break missingId;
      }

      id = R.id.item_height_title;
      TextView itemHeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemHeightTitle == null) {
        break missingId;
      }

      id = R.id.item_job;
      TextView itemJob = ViewBindings.findChildViewById(rootView, id);
      if (itemJob == null) {
        break missingId;
      }

      id = R.id.item_job_click;
      View itemJobClick = ViewBindings.findChildViewById(rootView, id);
      if (itemJobClick == null) {
        break missingId;
      }

      id = R.id.item_job_modify;
      TextView itemJobModify = ViewBindings.findChildViewById(rootView, id);
      if (itemJobModify == null) {
        break missingId;
      }

      id = R.id.item_job_title;
      TextView itemJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemJobTitle == null) {
        break missingId;
      }

      id = R.id.item_label_click;
      View itemLabelClick = ViewBindings.findChildViewById(rootView, id);
      if (itemLabelClick == null) {
        break missingId;
      }

      id = R.id.item_label_recyclerview;
      RecyclerView itemLabelRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (itemLabelRecyclerview == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_name_click;
      View itemNameClick = ViewBindings.findChildViewById(rootView, id);
      if (itemNameClick == null) {
        break missingId;
      }

      id = R.id.item_name_modify;
      TextView itemNameModify = ViewBindings.findChildViewById(rootView, id);
      if (itemNameModify == null) {
        break missingId;
      }

      id = R.id.item_name_title;
      TextView itemNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTitle == null) {
        break missingId;
      }

      id = R.id.item_sign;
      TextView itemSign = ViewBindings.findChildViewById(rootView, id);
      if (itemSign == null) {
        break missingId;
      }

      id = R.id.item_sign_click;
      View itemSignClick = ViewBindings.findChildViewById(rootView, id);
      if (itemSignClick == null) {
        break missingId;
      }

      id = R.id.item_sign_title;
      TextView itemSignTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSignTitle == null) {
        break missingId;
      }

      id = R.id.item_weight;
      TextView itemWeight = ViewBindings.findChildViewById(rootView, id);
      if (itemWeight == null) {
        break missingId;
      }

      id = R.id.item_weight_click;
      View itemWeightClick = ViewBindings.findChildViewById(rootView, id);
      if (itemWeightClick == null) {
        break missingId;
      }

      id = R.id.item_weight_modify;
      TextView itemWeightModify = ViewBindings.findChildViewById(rootView, id);
      if (itemWeightModify == null) {
        break missingId;
      }

      id = R.id.item_weight_title;
      TextView itemWeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemWeightTitle == null) {
        break missingId;
      }

      // findChildViewById returns the first match while walking rootView's children in order, so
      // if an included layout reuses an id such as line or title, whichever copy comes first is
      // the one bound.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.line7;
      View line7 = ViewBindings.findChildViewById(rootView, id);
      if (line7 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_left_back_img;
      ImageView topLeftBackImg = ViewBindings.findChildViewById(rootView, id);
      if (topLeftBackImg == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The cast to ConstraintLayout is the only
      // check on the root's type, and the arguments follow the constructor's parameter order one
      // for one.
      return new ActivityEditInformationMyBinding((ConstraintLayout) rootView, audioBg, audioButton,
          audioButtonWebp, audioText, audioTime, backBtn, bg, contentLayout, contentLayoutTop,
          dampView, editBg, editInformationLabelTitle, itemAvatar, itemBirthday, itemBirthdayClick,
          itemBirthdayModify, itemBirthdayTitle, itemCity, itemCityClick, itemCityTitle, itemHeight,
          itemHeightClick, itemHeightModify, itemHeightTitle, itemJob, itemJobClick, itemJobModify,
          itemJobTitle, itemLabelClick, itemLabelRecyclerview, itemName, itemNameClick,
          itemNameModify, itemNameTitle, itemSign, itemSignClick, itemSignTitle, itemWeight,
          itemWeightClick, itemWeightModify, itemWeightTitle, line, line1, line2, line3, line4,
          line5, line6, line7, title, topLeftBackImg);
    }
    // Reached only through a break; getResourceName turns the int id into its full
    // package:type/entry name, so the message shows which id is missing rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of inflate or bind get no
    // compile-time prompt to handle a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
