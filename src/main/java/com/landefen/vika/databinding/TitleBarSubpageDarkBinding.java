/*
 * Binds the title_bar_subpage_dark layout with the same fields, field types, lookup ids and lookup
 * order as TitleBarSubpageBinding; only the inflated layout resource differs. inflate builds the
 * tree and passes it to bind, which checks eight child ids in turn and throws naming the first
 * missing one. The RelativeLayout root serves both as getRoot() and as floatTop, so those two
 * always refer to one object.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class TitleBarSubpageDarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up as R.id.backBtn, not the back_btn id used by TitleBarSimpleBinding.
   */
  @NonNull
  public final LinearLayout backBtn;

  /**
   * Declared as plain View, so the layout may use any View subclass for bottom_line.
   */
  @NonNull
  public final View bottomLine;

  /**
   * The root view itself, assigned by cast in bind rather than found by id.
   */
  @NonNull
  public final RelativeLayout floatTop;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout topBarRightBtn;

  @NonNull
  public final ImageView topBarRightBtnImg;

  @NonNull
  public final TextView topBarRightBtnTxt;

  @NonNull
  public final ImageView topLeftBackImg;

  @NonNull
  public final TextView topLeftBackTxt;

  /**
   * Private and unchecked; bind checks each argument for null before calling it.
   */
  private TitleBarSubpageDarkBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout backBtn, @NonNull View bottomLine, @NonNull RelativeLayout floatTop,
      @NonNull TextView title, @NonNull LinearLayout topBarRightBtn,
      @NonNull ImageView topBarRightBtnImg, @NonNull TextView topBarRightBtnTxt,
      @NonNull ImageView topLeftBackImg, @NonNull TextView topLeftBackTxt) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomLine = bottomLine;
    this.floatTop = floatTop;
    this.title = title;
    this.topBarRightBtn = topBarRightBtn;
    this.topBarRightBtnImg = topBarRightBtnImg;
    this.topBarRightBtnTxt = topBarRightBtnTxt;
    this.topLeftBackImg = topLeftBackImg;
    this.topLeftBackTxt = topLeftBackTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarSubpageDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarSubpageDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The dark layout resource is the only thing setting this class apart from
    // TitleBarSubpageBinding; the parent supplies layout params only, and attaching happens below.
    View root = inflater.inflate(R.layout.title_bar_subpage_dark, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent then throws
      // NullPointerException here.
      parent.addView(root);
    }
    // bind runs after the attach, so a missing-view exception leaves the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static TitleBarSubpageDarkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.backBtn;
      LinearLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, before title and the
      // later ids are checked.
      RelativeLayout floatTop = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topBarRightBtn;
      LinearLayout topBarRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (topBarRightBtn == null) {
        break missingId;
      }

      id = R.id.topBarRightBtnImg;
      ImageView topBarRightBtnImg = ViewBindings.findChildViewById(rootView, id);
      if (topBarRightBtnImg == null) {
        break missingId;
      }

      id = R.id.topBarRightBtnTxt;
      TextView topBarRightBtnTxt = ViewBindings.findChildViewById(rootView, id);
      if (topBarRightBtnTxt == null) {
        break missingId;
      }

      id = R.id.top_left_back_img;
      ImageView topLeftBackImg = ViewBindings.findChildViewById(rootView, id);
      if (topLeftBackImg == null) {
        break missingId;
      }

      id = R.id.top_left_back_txt;
      TextView topLeftBackTxt = ViewBindings.findChildViewById(rootView, id);
      if (topLeftBackTxt == null) {
        break missingId;
      }

      // The root fills both the rootView and floatTop parameters; the order must match the
      // constructor, where swapping two same-typed views would still compile.
      return new TitleBarSubpageDarkBinding((RelativeLayout) rootView, backBtn, bottomLine,
          floatTop, title, topBarRightBtn, topBarRightBtnImg, topBarRightBtnTxt, topLeftBackImg,
          topLeftBackTxt);
    }
    // getResourceName converts the failing numeric id to its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
