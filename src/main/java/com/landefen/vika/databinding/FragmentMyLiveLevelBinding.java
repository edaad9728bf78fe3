/*
 * Exposes the views of the fragment_my_live_level layout as final, typed fields. The two inflate
 * overloads create the tree from this layout and route it through bind. bind resolves each child
 * ID one at a time, constructs the binding only after every lookup succeeded, and otherwise throws
 * with the resource name of the first ID it could not find. State is fixed at construction: the
 * fields point into the single tree whose top ConstraintLayout getRoot returns.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.customview.StrokeTextView;

public final class FragmentMyLiveLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final View itemAvatarBg;

  @NonNull
  public final ImageView itemBack;

  @NonNull
  public final ImageView itemBg;

  @NonNull
  public final TextView itemExpIntroTitle;

  @NonNull
  public final TextView itemIntro;

  @NonNull
  public final CardView itemIntroBg;

  @NonNull
  public final Space itemIntroBottomSpace;

  @NonNull
  public final TextView itemIntroTitle;

  /**
   * Holds a StrokeTextView from the chat.customview package; the view with ID item_level must be
   * that class or a subclass, otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final StrokeTextView itemLevel;

  @NonNull
  public final TextView itemLevelIntroTitle;

  @NonNull
  public final TextView itemLevelNextText;

  @NonNull
  public final TextView itemLevelNextTips;

  @NonNull
  public final TextView itemLevelText;

  @NonNull
  public final TextView itemLevelTips;

  @NonNull
  public final ProgressBar itemProgressbar;

  @NonNull
  public final TextView itemProgressbarText;

  @NonNull
  public final NestedScrollView itemScrollView;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final View itemTopBg;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerviewExp;

  @NonNull
  public final RecyclerView recyclerviewPower;

  /**
   * Only bind calls this private constructor, so a caller cannot build a binding with missing or
   * null views.
   */
  private FragmentMyLiveLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemAvatar, @NonNull View itemAvatarBg, @NonNull ImageView itemBack,
      @NonNull ImageView itemBg, @NonNull TextView itemExpIntroTitle, @NonNull TextView itemIntro,
      @NonNull CardView itemIntroBg, @NonNull Space itemIntroBottomSpace,
      @NonNull TextView itemIntroTitle, @NonNull StrokeTextView itemLevel,
      @NonNull TextView itemLevelIntroTitle, @NonNull TextView itemLevelNextText,
      @NonNull TextView itemLevelNextTips, @NonNull TextView itemLevelText,
      @NonNull TextView itemLevelTips, @NonNull ProgressBar itemProgressbar,
      @NonNull TextView itemProgressbarText, @NonNull NestedScrollView itemScrollView,
      @NonNull TextView itemTitle, @NonNull View itemTopBg, @NonNull View line,
      @NonNull RecyclerView recyclerviewExp, @NonNull RecyclerView recyclerviewPower) {
    this.rootView = rootView;
    this.itemAvatar = itemAvatar;
    this.itemAvatarBg = itemAvatarBg;
    this.itemBack = itemBack;
    this.itemBg = itemBg;
    this.itemExpIntroTitle = itemExpIntroTitle;
    this.itemIntro = itemIntro;
    this.itemIntroBg = itemIntroBg;
    this.itemIntroBottomSpace = itemIntroBottomSpace;
    this.itemIntroTitle = itemIntroTitle;
    this.itemLevel = itemLevel;
    this.itemLevelIntroTitle = itemLevelIntroTitle;
    this.itemLevelNextText = itemLevelNextText;
    this.itemLevelNextTips = itemLevelNextTips;
    this.itemLevelText = itemLevelText;
    this.itemLevelTips = itemLevelTips;
    this.itemProgressbar = itemProgressbar;
    this.itemProgressbarText = itemProgressbarText;
    this.itemScrollView = itemScrollView;
    this.itemTitle = itemTitle;
    this.itemTopBg = itemTopBg;
    this.line = line;
    this.recyclerviewExp = recyclerviewExp;
    this.recyclerviewPower = recyclerviewPower;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Always the same object that was passed to bind, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentMyLiveLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, for callers that place the root view
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyLiveLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root pointing at the layout's own top view; with
    // true, inflate would return parent and bind would receive parent instead.
    View root = inflater.inflate(R.layout.fragment_my_live_level, parent, false);
    // addView runs after inflation, so attachToParent true with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works for any view tree containing these IDs, including one inflated elsewhere; lookups follow
   * the field order, so the reported ID is always the earliest missing one in that order.
   */
  @NonNull
  public static FragmentMyLiveLevelBinding bind(@NonNull View rootView) {
    // Updated before each lookup; when a break fires it still holds the failing ID for the
    // message.
    int id;
    // The labeled block gives all failures a single exit: a break skips construction and lands on
    // the message lookup after the block.
    missingId: {
      id = R.id.item_avatar;
      // The lookup returns null when nothing under rootView has this ID; the inferred generic type
      // casts the result, so a view of another class throws ClassCastException instead.
      ImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.item_avatar_bg;
      View itemAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatarBg == null) {
        break missingId;
      }

      id = R.id.item_back;
      ImageView itemBack = ViewBindings.findChildViewById(rootView, id);
      if (itemBack == null) {
        break missingId;
      }

      id = R.id.item_bg;
      ImageView itemBg = ViewBindings.findChildViewById(rootView, id);
      if (itemBg == null) {
        break missingId;
      }

      id = R.id.item_exp_intro_title;
      TextView itemExpIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemExpIntroTitle == null) {
        break missingId;
      }

      id = R.id.item_intro;
      TextView itemIntro = ViewBindings.findChildViewById(rootView, id);
      if (itemIntro == null) {
        break missingId;
      }

      id = R.id.item_intro_bg;
      CardView itemIntroBg = ViewBindings.findChildViewById(rootView, id);
      if (itemIntroBg == null) {
        break missingId;
      }

      id = R.id.item_intro_bottom_space;
      Space itemIntroBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (itemIntroBottomSpace == null) {
        break missingId;
      }

      id = R.id.item_intro_title;
      TextView itemIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemIntroTitle == null) {
        break missingId;
      }

      // item_level is checked tenth, after item_intro_title; if both it and item_title were
      // missing, only item_level would be reported, because scanning stops at the first gap.
      id = R.id.item_level;
      StrokeTextView itemLevel = ViewBindings.findChildViewById(rootView, id);
      if (itemLevel == null) {
        break missingId;
      }

      id = R.id.item_level_intro_title;
      TextView itemLevelIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemLevelIntroTitle == null) {
        break missingId;
      }

      id = R.id.item_level_next_text;
      TextView itemLevelNextText = ViewBindings.findChildViewById(rootView, id);
      if (itemLevelNextText == null) {
        break missingId;
      }

      id = R.id.item_level_next_tips;
      TextView itemLevelNextTips = ViewBindings.findChildViewById(rootView, id);
      if (itemLevelNextTips == null) {
        break missingId;
      }

      id = R.id.item_level_text;
      TextView itemLevelText = ViewBindings.findChildViewById(rootView, id);
      if (itemLevelText == null) {
        break missingId;
      }

      id = R.id.item_level_tips;
      TextView itemLevelTips = ViewBindings.findChildViewById(rootView, id);
      if (itemLevelTips == null) {
        break missingId;
      }

      id = R.id.item_progressbar;
      ProgressBar itemProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressbar == null) {
        break missingId;
      }

      id = R.id.item_progressbar_text;
      TextView itemProgressbarText = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressbarText == null) {
        break missingId;
      }

      id = R.id.item_scroll_view;
      NestedScrollView itemScrollView = ViewBindings.findChildViewById(rootView, id);
      if (itemScrollView == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.item_top_bg;
      View itemTopBg = ViewBindings.findChildViewById(rootView, id);
      if (itemTopBg == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recyclerview_exp;
      RecyclerView recyclerviewExp = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewExp == null) {
        break missingId;
      }

      id = R.id.recyclerview_power;
      RecyclerView recyclerviewPower = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewPower == null) {
        break missingId;
      }

      // All 23 child lookups succeeded by this point; the argument order must match the
      // constructor's parameter list, as many neighbours share the TextView type and a swap would
      // still compile.
      return new FragmentMyLiveLevelBinding((ConstraintLayout) rootView, itemAvatar, itemAvatarBg,
          itemBack, itemBg, itemExpIntroTitle, itemIntro, itemIntroBg, itemIntroBottomSpace,
          itemIntroTitle, itemLevel, itemLevelIntroTitle, itemLevelNextText, itemLevelNextTips,
          itemLevelText, itemLevelTips, itemProgressbar, itemProgressbarText, itemScrollView,
          itemTitle, itemTopBg, line, recyclerviewExp, recyclerviewPower);
    }
    // For example, with item_progressbar absent, id still equals R.id.item_progressbar here, and
    // getResourceName yields a name of the form package:id/item_progressbar that is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never see a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
