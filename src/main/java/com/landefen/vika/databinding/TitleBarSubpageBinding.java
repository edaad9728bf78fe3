/*
 * Binds the title_bar_subpage layout to nine typed final fields: two LinearLayouts, two
 * ImageViews, three TextViews, a plain View, and floatTop, which is the RelativeLayout root
 * itself. inflate builds the tree and passes it to bind, which resolves eight ids in sequence and
 * throws naming the first one missing. The back container is looked up as R.id.backBtn, a
 * different resource id from the back_btn used by TitleBarSimpleBinding, so the two title bars
 * cannot share one id for it.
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

public final class TitleBarSubpageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout backBtn;

  /**
   * Declared as plain View, so any View subclass carrying the bottom_line id satisfies the lookup.
   */
  @NonNull
  public final View bottomLine;

  /**
   * Not looked up: bind fills it with the root, so it is the same object getRoot() returns.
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
   * Private and unchecked; bind rejects every null before it gets here.
   */
  private TitleBarSubpageBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout backBtn,
      @NonNull View bottomLine, @NonNull RelativeLayout floatTop, @NonNull TextView title,
      @NonNull LinearLayout topBarRightBtn, @NonNull ImageView topBarRightBtnImg,
      @NonNull TextView topBarRightBtnTxt, @NonNull ImageView topLeftBackImg,
      @NonNull TextView topLeftBackTxt) {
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
  public static TitleBarSubpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarSubpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the attach happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.title_bar_subpage, parent, false);
    if (attachToParent) {
      // A missing id in bind throws after this addView, leaving the root already added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarSubpageBinding bind(@NonNull View rootView) {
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

      // The root cast stands in for a lookup, so id still holds R.id.bottom_line here; a root of
      // another type throws ClassCastException instead of the missing-view exception.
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

      // Argument order must match the constructor, where several neighbours share a type and a
      // swap would still compile; the root appears twice, as rootView and floatTop.
      return new TitleBarSubpageBinding((RelativeLayout) rootView, backBtn, bottomLine, floatTop,
          title, topBarRightBtn, topBarRightBtnImg, topBarRightBtnTxt, topLeftBackImg,
          topLeftBackTxt);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
