/*
 * Wraps one inflated fragment_rank_all layout and exposes its child views as final fields, so
 * callers reach them without repeated lookups. Callers get a binding through inflate or bind, and
 * both inflate overloads end in bind. bind looks up each required child by id in a fixed order,
 * wraps the included loading layout in its own binding, and passes everything to the private
 * constructor. If any child is absent, bind stops at that one and throws, so a returned binding
 * holds no null field. The layout root must be a ConstraintLayout, since bind casts it.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.customview.ThinTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public final class FragmentRankAllBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and returned by getRoot, so callers get the
   * ConstraintLayout type without a cast.
   */
  private final ConstraintLayout rootView;

  public final View bottomLine;

  /**
   * Refers to the stub itself. Once the stub is inflated it leaves the hierarchy, so views it
   * produces must be reached through the inflate result, not this field.
   */
  public final ViewStub errorEmpty;

  public final LRecyclerView fragmentRankingRecyclerview;

  public final ImageView itemAvatar;

  public final View itemAvatarBg;

  public final SimpleDraweeView itemAvatarFrame;

  public final TextView itemBtn;

  public final ImageView itemClubBg;

  public final TextView itemClubLevel;

  public final TextView itemClubName;

  public final SimpleDraweeView itemLivingAni;

  public final View itemLivingBg;

  public final ImageView itemLivingImage;

  public final LinearLayout itemLivingLayout;

  public final TextView itemLivingText;

  public final TextView itemNickname;

  public final ImageView itemNoble;

  public final ThinTextView itemRank;

  public final ImageView itemRankImage;

  public final TextView itemRule;

  public final ImageView itemSex;

  public final TextView itemSign;

  public final ConstraintLayout rankAllMeLayout;

  public final TextView tips;

  /**
   * Holds a nested binding rather than a View, so the included loading layout's children are
   * reached as fields of that binding.
   */
  public final LayoutLoadingBinding vsOneToOneLoading;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these
   * references is null; the constructor only stores them.
   */
  private FragmentRankAllBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull ViewStub errorEmpty, @NonNull LRecyclerView fragmentRankingRecyclerview,
      @NonNull ImageView itemAvatar, @NonNull View itemAvatarBg,
      @NonNull SimpleDraweeView itemAvatarFrame, @NonNull TextView itemBtn,
      @NonNull ImageView itemClubBg, @NonNull TextView itemClubLevel, @NonNull TextView itemClubName,
      @NonNull SimpleDraweeView itemLivingAni, @NonNull View itemLivingBg,
      @NonNull ImageView itemLivingImage, @NonNull LinearLayout itemLivingLayout,
      @NonNull TextView itemLivingText, @NonNull TextView itemNickname,
      @NonNull ImageView itemNoble, @NonNull ThinTextView itemRank,
      @NonNull ImageView itemRankImage, @NonNull TextView itemRule, @NonNull ImageView itemSex,
      @NonNull TextView itemSign, @NonNull ConstraintLayout rankAllMeLayout, @NonNull TextView tips,
      @NonNull LayoutLoadingBinding vsOneToOneLoading) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.errorEmpty = errorEmpty;
    this.fragmentRankingRecyclerview = fragmentRankingRecyclerview;
    this.itemAvatar = itemAvatar;
    this.itemAvatarBg = itemAvatarBg;
    this.itemAvatarFrame = itemAvatarFrame;
    this.itemBtn = itemBtn;
    this.itemClubBg = itemClubBg;
    this.itemClubLevel = itemClubLevel;
    this.itemClubName = itemClubName;
    this.itemLivingAni = itemLivingAni;
    this.itemLivingBg = itemLivingBg;
    this.itemLivingImage = itemLivingImage;
    this.itemLivingLayout = itemLivingLayout;
    this.itemLivingText = itemLivingText;
    this.itemNickname = itemNickname;
    this.itemNoble = itemNoble;
    this.itemRank = itemRank;
    this.itemRankImage = itemRankImage;
    this.itemRule = itemRule;
    this.itemSex = itemSex;
    this.itemSign = itemSign;
    this.rankAllMeLayout = rankAllMeLayout;
    this.tips = tips;
    this.vsOneToOneLoading = vsOneToOneLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, so the fields of this binding all point into the
    // hierarchy under this root.
    return rootView;
  }

  @NonNull
  public static FragmentRankAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout attributes on the XML root are not applied until the
    // view is added somewhere; use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the parent only supplies layout parameters. Attaching is done
    // separately below, which keeps the root, not the parent, as the view that gets bound.
    View root = inflater.inflate(R.layout.fragment_rank_all, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankAllBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that when the labeled block is left early it still holds the id
    // of the view that was not found.
    int id;
    // Every failed lookup breaks out of this block to the error path after it; only a complete set
    // of views reaches the return inside it.
    missingId: {
      id = R.id.bottom_line;
      // Lookups run in this order and stop at the first null, so if both bottom_line and tips are
      // missing, only bottom_line is reported.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.error_empty;
      ViewStub errorEmpty = ViewBindings.findChildViewById(rootView, id);
      if (errorEmpty == null) {
        break missingId;
      }

      id = R.id.fragment_ranking_recyclerview;
      // Each lookup result is cast to the declared type at assignment. If a view of another class
      // has this id, a ClassCastException is thrown here instead of the lookup returning null.
      LRecyclerView fragmentRankingRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRankingRecyclerview == null) {
        break missingId;
      }

      id = R.id.item_avatar;
      ImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.item_avatar_bg;
      View itemAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatarBg == null) {
        break missingId;
      }

      id = R.id.item_avatar_frame;
      SimpleDraweeView itemAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatarFrame == null) {
        break missingId;
      }

      id = R.id.item_btn;
      TextView itemBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemBtn == null) {
        break missingId;
      }

      id = R.id.item_club_bg;
      ImageView itemClubBg = ViewBindings.findChildViewById(rootView, id);
      if (itemClubBg == null) {
        break missingId;
      }

      id = R.id.item_club_level;
      TextView itemClubLevel = ViewBindings.findChildViewById(rootView, id);
      if (itemClubLevel == null) {
        break missingId;
      }

      id = R.id.item_club_name;
      TextView itemClubName = ViewBindings.findChildViewById(rootView, id);
      if (itemClubName == null) {
        break missingId;
      }

      id = R.id.item_living_ani;
      SimpleDraweeView itemLivingAni = ViewBindings.findChildViewById(rootView, id);
      if (itemLivingAni == null) {
        break missingId;
      }

      id = R.id.item_living_bg;
      View itemLivingBg = ViewBindings.findChildViewById(rootView, id);
      if (itemLivingBg == null) {
        break missingId;
      }

      id = R.id.item_living_image;
      ImageView itemLivingImage = ViewBindings.findChildViewById(rootView, id);
      if (itemLivingImage == null) {
        break missingId;
      }

      id = R.id.item_living_layout;
      LinearLayout itemLivingLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLivingLayout == null) {
        break missingId;
      }

      id = R.id.item_living_text;
      TextView itemLivingText = ViewBindings.findChildViewById(rootView, id);
      if (itemLivingText == null) {
        break missingId;
      }

      id = R.id.item_nickname;
      TextView itemNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemNickname == null) {
        break missingId;
      }

      id = R.id.item_noble;
      ImageView itemNoble = ViewBindings.findChildViewById(rootView, id);
      if (itemNoble == null) {
        break missingId;
      }

      id = R.id.item_rank;
      ThinTextView itemRank = ViewBindings.findChildViewById(rootView, id);
      if (itemRank == null) {
        break missingId;
      }

      id = R.id.item_rank_image;
      ImageView itemRankImage = ViewBindings.findChildViewById(rootView, id);
      if (itemRankImage == null) {
        break missingId;
      }

      id = R.id.item_rule;
      TextView itemRule = ViewBindings.findChildViewById(rootView, id);
      if (itemRule == null) {
        break missingId;
      }

      id = R.id.item_sex;
      ImageView itemSex = ViewBindings.findChildViewById(rootView, id);
      if (itemSex == null) {
        break missingId;
      }

      id = R.id.item_sign;
      TextView itemSign = ViewBindings.findChildViewById(rootView, id);
      if (itemSign == null) {
        break missingId;
      }

      id = R.id.rank_all_me_layout;
      ConstraintLayout rankAllMeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankAllMeLayout == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.vs_one_to_one_loading;
      // Looked up as a plain View because only the root of the included layout is needed here; the
      // next step binds its children.
      View vsOneToOneLoading = ViewBindings.findChildViewById(rootView, id);
      if (vsOneToOneLoading == null) {
        break missingId;
      }
      // The nested binding is built before this binding. If LayoutLoadingBinding.bind throws, no
      // FragmentRankAllBinding is created.
      LayoutLoadingBinding binding_vsOneToOneLoading = LayoutLoadingBinding.bind(vsOneToOneLoading);

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new FragmentRankAllBinding((ConstraintLayout) rootView, bottomLine, errorEmpty,
          fragmentRankingRecyclerview, itemAvatar, itemAvatarBg, itemAvatarFrame, itemBtn,
          itemClubBg, itemClubLevel, itemClubName, itemLivingAni, itemLivingBg, itemLivingImage,
          itemLivingLayout, itemLivingText, itemNickname, itemNoble, itemRank, itemRankImage,
          itemRule, itemSex, itemSign, rankAllMeLayout, tips, binding_vsOneToOneLoading);
    }
    // Reached only through a break, so id still holds the missing view's id. For example, with
    // item_avatar absent, getResourceName yields a name of the form package:id/item_avatar, and
    // that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
