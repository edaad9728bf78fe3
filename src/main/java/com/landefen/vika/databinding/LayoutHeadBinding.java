/*
 * Binds layout_head, a header bar whose RelativeLayout root holds a title, left and right buttons
 * with image and text parts, and a line view, to typed fields. inflate builds the tree and calls
 * bind. bind looks up eight children by ID and uses the root itself as floatTop. It builds the
 * binding only when every lookup succeeds, and otherwise throws a NullPointerException naming the
 * first missing ID.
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

public final class LayoutHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * backBtn and rightBtn are LinearLayouts bound from backBtn and rightBtn; their image and text
   * parts are bound separately through the top_left and top_right fields.
   */
  @NonNull
  public final LinearLayout backBtn;

  /**
   * Same object as rootView: bind assigns it from the root, not from an ID.
   */
  @NonNull
  public final RelativeLayout floatTop;

  /**
   * Typed only as View, bound from head_line, so it exposes no methods beyond View without a cast.
   */
  @NonNull
  public final View headLine;

  @NonNull
  public final LinearLayout rightBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView topLeftBackImg;

  @NonNull
  public final TextView topLeftBackText;

  @NonNull
  public final ImageView topRightImg;

  @NonNull
  public final TextView topRightText;

  private LayoutHeadBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout backBtn,
      @NonNull RelativeLayout floatTop, @NonNull View headLine, @NonNull LinearLayout rightBtn,
      @NonNull TextView title, @NonNull ImageView topLeftBackImg, @NonNull TextView topLeftBackText,
      @NonNull ImageView topRightImg, @NonNull TextView topRightText) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.floatTop = floatTop;
    this.headLine = headLine;
    this.rightBtn = rightBtn;
    this.title = title;
    this.topLeftBackImg = topLeftBackImg;
    this.topLeftBackText = topLeftBackText;
    this.topRightImg = topRightImg;
    this.topRightText = topRightText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the inflated root rather than parent; when
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Search order is backBtn, head_line, rightBtn, title, top_left_back_img,
      // top_left_back_text, top_right_img, top_right_text; the first miss stops the search.
      id = R.id.backBtn;
      LinearLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // Assigned from the root by an unchecked cast, so a root that is not a RelativeLayout throws
      // ClassCastException before head_line is searched.
      RelativeLayout floatTop = (RelativeLayout) rootView;

      id = R.id.head_line;
      View headLine = ViewBindings.findChildViewById(rootView, id);
      if (headLine == null) {
        break missingId;
      }

      id = R.id.rightBtn;
      LinearLayout rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.title;
      // Bound from the plain title ID; a view of another class there fails the generic cast with
      // ClassCastException rather than returning null.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_left_back_img;
      ImageView topLeftBackImg = ViewBindings.findChildViewById(rootView, id);
      if (topLeftBackImg == null) {
        break missingId;
      }

      id = R.id.top_left_back_text;
      TextView topLeftBackText = ViewBindings.findChildViewById(rootView, id);
      if (topLeftBackText == null) {
        break missingId;
      }

      id = R.id.top_right_img;
      ImageView topRightImg = ViewBindings.findChildViewById(rootView, id);
      if (topRightImg == null) {
        break missingId;
      }

      id = R.id.top_right_text;
      TextView topRightText = ViewBindings.findChildViewById(rootView, id);
      if (topRightText == null) {
        break missingId;
      }

      // floatTop and the root argument are the same view, so the constructor receives the root
      // twice under two names.
      return new LayoutHeadBinding((RelativeLayout) rootView, backBtn, floatTop, headLine, rightBtn,
          title, topLeftBackImg, topLeftBackText, topRightImg, topRightText);
    }
    // Since floatTop needs no ID, the reported name is always one of the eight looked-up IDs, the
    // first one missing in search order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
