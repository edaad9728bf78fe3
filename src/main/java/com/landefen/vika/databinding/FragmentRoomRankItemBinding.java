/*
 * Wraps the views of the room rank item layout in one object, so callers read each child as a
 * typed, non-null field instead of looking it up by ID. inflate builds the view tree from the
 * layout and hands its root to bind. bind looks up every required child in a fixed order and fails
 * with a NullPointerException naming the first ID it cannot find. Only when every lookup succeeds
 * does it call the private constructor. The included loading layout is held as its own
 * LayoutLoadingBinding rather than as a raw view, and once built the object only holds final
 * references and does no further lookups.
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

public final class FragmentRoomRankItemBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and reached through getRoot; bind casts the passed view to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ViewStub errorEmpty;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final View itemAvatarBg;

  @NonNull
  public final SimpleDraweeView itemAvatarFrame;

  @NonNull
  public final TextView itemBtn;

  @NonNull
  public final ImageView itemClubBg;

  @NonNull
  public final TextView itemClubLevel;

  @NonNull
  public final TextView itemClubName;

  @NonNull
  public final SimpleDraweeView itemLivingAni;

  @NonNull
  public final View itemLivingBg;

  @NonNull
  public final ImageView itemLivingImage;

  @NonNull
  public final LinearLayout itemLivingLayout;

  @NonNull
  public final TextView itemLivingText;

  @NonNull
  public final TextView itemNickname;

  @NonNull
  public final ImageView itemNoble;

  @NonNull
  public final ImageView itemProtect;

  @NonNull
  public final TextView itemProtectText;

  @NonNull
  public final ThinTextView itemRank;

  @NonNull
  public final ImageView itemRankImage;

  @NonNull
  public final TextView itemRule;

  @NonNull
  public final ImageView itemSex;

  @NonNull
  public final TextView itemSign;

  @NonNull
  public final TextView leftTv;

  /**
   * Holds the binding of the included loading layout rather than the included view itself, so that
   * layout's children are reached through this object's fields.
   */
  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final LRecyclerView lrecyclerview;

  @NonNull
  public final ConstraintLayout rankMeLayout;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final View space;

  @NonNull
  public final TextView tips;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null; the
   * fields point at the very view objects in the tree, so changes made through them show on
   * screen.
   */
  private FragmentRoomRankItemBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull ViewStub errorEmpty, @NonNull LinearLayout headerLayout,
      @NonNull ImageView itemAvatar, @NonNull View itemAvatarBg,
      @NonNull SimpleDraweeView itemAvatarFrame, @NonNull TextView itemBtn,
      @NonNull ImageView itemClubBg, @NonNull TextView itemClubLevel, @NonNull TextView itemClubName,
      @NonNull SimpleDraweeView itemLivingAni, @NonNull View itemLivingBg,
      @NonNull ImageView itemLivingImage, @NonNull LinearLayout itemLivingLayout,
      @NonNull TextView itemLivingText, @NonNull TextView itemNickname, @NonNull ImageView itemNoble,
      @NonNull ImageView itemProtect, @NonNull TextView itemProtectText,
      @NonNull ThinTextView itemRank, @NonNull ImageView itemRankImage, @NonNull TextView itemRule,
      @NonNull ImageView itemSex, @NonNull TextView itemSign, @NonNull TextView leftTv,
      @NonNull LayoutLoadingBinding loading, @NonNull LRecyclerView lrecyclerview,
      @NonNull ConstraintLayout rankMeLayout, @NonNull TextView rightTv, @NonNull View space,
      @NonNull TextView tips) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.errorEmpty = errorEmpty;
    this.headerLayout = headerLayout;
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
    this.itemProtect = itemProtect;
    this.itemProtectText = itemProtectText;
    this.itemRank = itemRank;
    this.itemRankImage = itemRankImage;
    this.itemRule = itemRule;
    this.itemSex = itemSex;
    this.itemSign = itemSign;
    this.leftTv = leftTv;
    this.loading = loading;
    this.lrecyclerview = lrecyclerview;
    this.rankMeLayout = rankMeLayout;
    this.rightTv = rightTv;
    this.space = space;
    this.tips = tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, so attaching it anywhere shows exactly the
    // views these fields refer to.
    return rootView;
  }

  @NonNull
  public static FragmentRoomRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the root's
    // layout width and height attributes are not turned into params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attaching is done by
    // hand below because inflating with attachToRoot true would return the parent, not the
    // inflated root that bind needs.
    View root = inflater.inflate(R.layout.fragment_room_rank_item, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomRankItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID into id before searching, so a break from any step leaves id naming
    // the view that was missing; the code after this block is reached only through such a break,
    // because the success path returns from inside it.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.error_empty;
      // findChildViewById returns null when no view under rootView has the ID; the generic result
      // is cast on assignment, so a view of another class under this ID fails with
      // ClassCastException rather than the missing-view error.
      ViewStub errorEmpty = ViewBindings.findChildViewById(rootView, id);
      if (errorEmpty == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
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

      id = R.id.item_protect;
      ImageView itemProtect = ViewBindings.findChildViewById(rootView, id);
      if (itemProtect == null) {
        break missingId;
      }

      id = R.id.item_protect_text;
      TextView itemProtectText = ViewBindings.findChildViewById(rootView, id);
      if (itemProtectText == null) {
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

      id = R.id.left_tv;
      TextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.loading;
      // The include is found as a plain View under the include's own ID, which has to survive on
      // the included root for this lookup to succeed.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // LayoutLoadingBinding.bind runs its own lookups inside the included view and can throw for
      // a child missing there, after every earlier lookup here has passed.
      LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);

      id = R.id.lrecyclerview;
      LRecyclerView lrecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (lrecyclerview == null) {
        break missingId;
      }

      id = R.id.rank_me_layout;
      ConstraintLayout rankMeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankMeLayout == null) {
        break missingId;
      }

      id = R.id.right_tv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root is a ConstraintLayout; the argument order
      // must match the constructor's parameters exactly, since many neighbours share a type and a
      // swap would still compile.
      return new FragmentRoomRankItemBinding((ConstraintLayout) rootView, bottomLine, errorEmpty,
          headerLayout, itemAvatar, itemAvatarBg, itemAvatarFrame, itemBtn, itemClubBg,
          itemClubLevel, itemClubName, itemLivingAni, itemLivingBg, itemLivingImage,
          itemLivingLayout, itemLivingText, itemNickname, itemNoble, itemProtect, itemProtectText,
          itemRank, itemRankImage, itemRule, itemSex, itemSign, leftTv, binding_loading,
          lrecyclerview, rankMeLayout, rightTv, space, tips);
    }
    // getResourceName turns the numeric ID into its full package:type/entry form, so the message
    // names the view, for example ending in id/tips when only that last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first missing view in the order above, so when several are missing only
    // the earliest, such as bottom_line, is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
