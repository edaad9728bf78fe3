/*
 * Holds typed references to the views of the start_live_layout resource, so callers reach them as
 * fields instead of searching by id. Either inflate overload builds the view tree and hands it to
 * bind, and bind can also be called on a tree inflated elsewhere. bind looks up twenty-six child
 * views by id in a fixed order, stops at the first one that is absent and throws, so a binding it
 * returns has every field set. The root view fills two fields, the private rootView behind getRoot
 * and the public rootLayout, so those two are the same object.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Immutable once built: every field is final and assigned once in the private constructor, and
 * only bind calls that constructor, so instances come from bind or the inflate overloads.
 */
public final class StartLiveLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox agreementCheckbox;

  @NonNull
  public final TextView agreementContent;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView anchorStyleBeauty;

  /**
   * A ConstraintLayout found by its own id below the root, so it is a different object from
   * rootLayout.
   */
  @NonNull
  public final ConstraintLayout anchorStyleBottom;

  @NonNull
  public final ImageView anchorStyleBottomRound;

  @NonNull
  public final TextView anchorStyleCover;

  @NonNull
  public final TextView anchorStyleInfo;

  @NonNull
  public final TextView anchorStyleShare;

  @NonNull
  public final ImageView anchorStyleTopRound;

  @NonNull
  public final TextView itemAnchorSplit;

  @NonNull
  public final TextView itemAnchorTask;

  @NonNull
  public final TextView itemBeauty;

  @NonNull
  public final TextView itemClean;

  @NonNull
  public final TextView itemClose;

  /**
   * Declared as SimpleDraweeView, so if the layout element with this id is of another class, bind
   * fails with ClassCastException when assigning the lookup result, not with the missing-view
   * exception.
   */
  @NonNull
  public final SimpleDraweeView itemCover;

  @NonNull
  public final TextView itemCoverAdd;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View itemCoverBg;

  @NonNull
  public final TextView itemCoverChange;

  @NonNull
  public final ConstraintLayout itemCoverLayout;

  @NonNull
  public final TextView itemEdit;

  @NonNull
  public final TextView itemStartLive;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it and getRoot() return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView startLiveAnn;

  @NonNull
  public final TextView startTime;

  /**
   * Plain View type, so any View subclass carrying the status_view id satisfies the lookup.
   */
  @NonNull
  public final View statusView;

  /**
   * Found by the top id below the root; unlike rootLayout it is a descendant, not the root.
   */
  @NonNull
  public final ConstraintLayout top;

  /**
   * Does no checks of its own and relies on bind having rejected every null before calling it.
   */
  private StartLiveLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox agreementCheckbox, @NonNull TextView agreementContent,
      @NonNull TextView agreementText, @NonNull TextView anchorStyleBeauty,
      @NonNull ConstraintLayout anchorStyleBottom, @NonNull ImageView anchorStyleBottomRound,
      @NonNull TextView anchorStyleCover, @NonNull TextView anchorStyleInfo,
      @NonNull TextView anchorStyleShare, @NonNull ImageView anchorStyleTopRound,
      @NonNull TextView itemAnchorSplit, @NonNull TextView itemAnchorTask,
      @NonNull TextView itemBeauty, @NonNull TextView itemClean, @NonNull TextView itemClose,
      @NonNull SimpleDraweeView itemCover, @NonNull TextView itemCoverAdd,
      @NonNull View itemCoverBg, @NonNull TextView itemCoverChange,
      @NonNull ConstraintLayout itemCoverLayout, @NonNull TextView itemEdit,
      @NonNull TextView itemStartLive, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView startLiveAnn, @NonNull TextView startTime, @NonNull View statusView,
      @NonNull ConstraintLayout top) {
    this.rootView = rootView;
    this.agreementCheckbox = agreementCheckbox;
    this.agreementContent = agreementContent;
    this.agreementText = agreementText;
    this.anchorStyleBeauty = anchorStyleBeauty;
    this.anchorStyleBottom = anchorStyleBottom;
    this.anchorStyleBottomRound = anchorStyleBottomRound;
    this.anchorStyleCover = anchorStyleCover;
    this.anchorStyleInfo = anchorStyleInfo;
    this.anchorStyleShare = anchorStyleShare;
    this.anchorStyleTopRound = anchorStyleTopRound;
    this.itemAnchorSplit = itemAnchorSplit;
    this.itemAnchorTask = itemAnchorTask;
    this.itemBeauty = itemBeauty;
    this.itemClean = itemClean;
    this.itemClose = itemClose;
    this.itemCover = itemCover;
    this.itemCoverAdd = itemCoverAdd;
    this.itemCoverBg = itemCoverBg;
    this.itemCoverChange = itemCoverChange;
    this.itemCoverLayout = itemCoverLayout;
    this.itemEdit = itemEdit;
    this.itemStartLive = itemStartLive;
    this.rootLayout = rootLayout;
    this.startLiveAnn = startLiveAnn;
    this.startTime = startTime;
    this.statusView = statusView;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartLiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartLiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the parent only supplies layout params here and the
    // addView below does the attaching; a true attachToParent with a null parent fails at addView
    // with NullPointerException.
    View root = inflater.inflate(R.layout.start_live_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static StartLiveLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block is the only way to reach the throw; the success path
    // returns from inside it.
    missingId: {
      id = R.id.agreement_checkbox;
      CheckBox agreementCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckbox == null) {
        break missingId;
      }

      id = R.id.agreement_content;
      TextView agreementContent = ViewBindings.findChildViewById(rootView, id);
      if (agreementContent == null) {
        break missingId;
      }

      id = R.id.agreement_text;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.anchor_style_beauty;
      TextView anchorStyleBeauty = ViewBindings.findChildViewById(rootView, id);
      if (anchorStyleBeauty == null) {
        break missingId;
      }

      id = R.id.anchor_style_bottom;
      ConstraintLayout anchorStyleBottom = ViewBindings.findChildViewById(rootView, id);
      if (anchorStyleBottom == null) {
        break missingId;
      }

      id = R.id.anchor_style_bottom_round;
      ImageView anchorStyleBottomRound = ViewBindings.findChildViewById(rootView, id);
      if (anchorStyleBottomRound == null) {
        break missingId;
      }

      id = R.id.anchor_style_cover;
      TextView anchorStyleCover = ViewBindings.findChildViewById(rootView, id);
      if (anchorStyleCover == null) {
        break missingId;
      }

      id = R.id.anchor_style_info;
      TextView anchorStyleInfo = ViewBindings.findChildViewById(rootView, id);
      if (anchorStyleInfo == null) {
        break missingId;
      }

      id = R.id.anchor_style_share;
      TextView anchorStyleShare = ViewBindings.findChildViewById(rootView, id);
      if (anchorStyleShare == null) {
        break missingId;
      }

      id = R.id.anchor_style_top_round;
      ImageView anchorStyleTopRound = ViewBindings.findChildViewById(rootView, id);
      if (anchorStyleTopRound == null) {
        break missingId;
      }

      id = R.id.item_anchor_split;
      TextView itemAnchorSplit = ViewBindings.findChildViewById(rootView, id);
      if (itemAnchorSplit == null) {
        break missingId;
      }

      id = R.id.item_anchor_task;
      TextView itemAnchorTask = ViewBindings.findChildViewById(rootView, id);
      if (itemAnchorTask == null) {
        break missingId;
      }

      id = R.id.item_beauty;
      TextView itemBeauty = ViewBindings.findChildViewById(rootView, id);
      if (itemBeauty == null) {
        break missingId;
      }

      id = R.id.item_clean;
      TextView itemClean = ViewBindings.findChildViewById(rootView, id);
      if (itemClean == null) {
        break missingId;
      }

      id = R.id.item_close;
      TextView itemClose = ViewBindings.findChildViewById(rootView, id);
      if (itemClose == null) {
        break missingId;
      }

      id = R.id.item_cover;
      SimpleDraweeView itemCover = ViewBindings.findChildViewById(rootView, id);
      if (itemCover == null) {
        break missingId;
      }

      id = R.id.item_cover_add;
      TextView itemCoverAdd = ViewBindings.findChildViewById(rootView, id);
      if (itemCoverAdd == null) {
        break missingId;
      }

      id = R.id.item_cover_bg;
      View itemCoverBg = ViewBindings.findChildViewById(rootView, id);
      if (itemCoverBg == null) {
        break missingId;
      }

      id = R.id.item_cover_change;
      TextView itemCoverChange = ViewBindings.findChildViewById(rootView, id);
      if (itemCoverChange == null) {
        break missingId;
      }

      id = R.id.item_cover_layout;
      ConstraintLayout itemCoverLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCoverLayout == null) {
        break missingId;
      }

      id = R.id.item_edit;
      TextView itemEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemEdit == null) {
        break missingId;
      }

      id = R.id.item_start_live;
      TextView itemStartLive = ViewBindings.findChildViewById(rootView, id);
      if (itemStartLive == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here rather than the
      // missing-view exception; id is not reassigned by this step and still holds
      // R.id.item_start_live.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.start_live_ann;
      TextView startLiveAnn = ViewBindings.findChildViewById(rootView, id);
      if (startLiveAnn == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.top;
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly, since most neighbours
      // share a type and a swap would still compile; the root goes in twice, directly and as
      // rootLayout.
      return new StartLiveLayoutBinding((ConstraintLayout) rootView, agreementCheckbox,
          agreementContent, agreementText, anchorStyleBeauty, anchorStyleBottom,
          anchorStyleBottomRound, anchorStyleCover, anchorStyleInfo, anchorStyleShare,
          anchorStyleTopRound, itemAnchorSplit, itemAnchorTask, itemBeauty, itemClean, itemClose,
          itemCover, itemCoverAdd, itemCoverBg, itemCoverChange, itemCoverLayout, itemEdit,
          itemStartLive, rootLayout, startLiveAnn, startTime, statusView, top);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
