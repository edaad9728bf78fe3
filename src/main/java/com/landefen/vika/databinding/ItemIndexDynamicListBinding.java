/*
 * Gives typed access to the item_index_dynamic_list layout: its ConstraintLayout root and every
 * child view with an ID used here. Callers get an instance from inflate, which inflates the
 * layout, optionally attaches it and hands the root to bind, or they call bind directly on a view
 * tree that is already inflated. bind resolves each child by resource ID and calls the private
 * constructor only once all of them are found. If any child is missing, it throws instead, so no
 * binding ever holds a null view. All fields are final and set once, so a binding is tied to a
 * single view tree for its whole life.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.customview.StrokeTextView;
import com.landefen.vika.chat.modules.dynamic.MyVideo;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Implements ViewBinding so generic code can reach the top view through getRoot. The public final
 * fields let callers use children directly instead of calling findViewById on each bind or update.
 */
public final class ItemIndexDynamicListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its ConstraintLayout type comes from the cast
   * at the end of bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are ConstraintLayout helpers that draw nothing, yet they are required like every
   * other child. Removing one from the XML makes bind throw.
   */
  @NonNull
  public final Guideline favGuide;

  @NonNull
  public final Guideline guideline;

  /**
   * The three comment TextViews are separate required children. bind checks each ID on its own,
   * and a layout with fewer than three makes bind fail.
   */
  @NonNull
  public final TextView homepageDynamicCommentContent1;

  @NonNull
  public final TextView homepageDynamicCommentContent2;

  @NonNull
  public final TextView homepageDynamicCommentContent3;

  @NonNull
  public final LinearLayout homepageDynamicCommentLayout;

  @NonNull
  public final TextView homepageDynamicContent;

  @NonNull
  public final ImageView homepageDynamicFav;

  @NonNull
  public final ImageView homepageDynamicFavAvatar1;

  @NonNull
  public final ImageView homepageDynamicFavAvatar2;

  @NonNull
  public final ImageView homepageDynamicFavAvatar3;

  @NonNull
  public final TextView homepageDynamicLike;

  @NonNull
  public final ImageView homepageDynamicMsg;

  /**
   * Only the reference is held here. bind sets no adapter or layout manager on this RecyclerView.
   */
  @NonNull
  public final RecyclerView homepageDynamicPhotoPointDisplay;

  @NonNull
  public final TextView homepageDynamicRecommentCount;

  @NonNull
  public final TextView homepageDynamicRecommentMore;

  @NonNull
  public final TextView homepageDynamicTextNoFav;

  @NonNull
  public final ImageView itemAvatar;

  /**
   * Declared as plain View, so any view class in the XML with this ID passes the lookup. No
   * narrower cast is applied.
   */
  @NonNull
  public final View itemAvatarBg;

  /**
   * Typed as Fresco's SimpleDraweeView. The element with this ID must be that class or a subclass,
   * otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView itemAvatarFrame;

  @NonNull
  public final ImageView itemClubBg;

  @NonNull
  public final TextView itemClubLevel;

  @NonNull
  public final TextView itemClubName;

  @NonNull
  public final SimpleDraweeView itemLike;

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
  public final TextView itemLocatePot;

  @NonNull
  public final TextView itemLocateText;

  @NonNull
  public final ImageView itemMore;

  @NonNull
  public final TextView itemNickname;

  @NonNull
  public final ImageView itemNoble;

  @NonNull
  public final ImageView itemProtect;

  @NonNull
  public final TextView itemProtectText;

  @NonNull
  public final ImageView itemSex;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final View itemTopLayout;

  /**
   * Typed as the project's StrokeTextView. The XML element must match, because bind casts the
   * found view to this type.
   */
  @NonNull
  public final StrokeTextView itemUserLevel;

  @NonNull
  public final StrokeTextView itemUserLiveLevel;

  /**
   * Typed as MyVideo. As with the other typed fields, the view found under this ID is cast to
   * MyVideo when bind assigns it.
   */
  @NonNull
  public final MyVideo jzVideo;

  /**
   * The CardView under jz_video_layout is bound separately from jzVideo. Each ID is checked on its
   * own, so both must be present.
   */
  @NonNull
  public final CardView jzVideoLayout;

  @NonNull
  public final LinearLayout recommentMoreLayout;

  private ItemIndexDynamicListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline favGuide, @NonNull Guideline guideline,
      @NonNull TextView homepageDynamicCommentContent1,
      @NonNull TextView homepageDynamicCommentContent2,
      @NonNull TextView homepageDynamicCommentContent3,
      @NonNull LinearLayout homepageDynamicCommentLayout,
      @NonNull TextView homepageDynamicContent, @NonNull ImageView homepageDynamicFav,
      @NonNull ImageView homepageDynamicFavAvatar1, @NonNull ImageView homepageDynamicFavAvatar2,
      @NonNull ImageView homepageDynamicFavAvatar3, @NonNull TextView homepageDynamicLike,
      @NonNull ImageView homepageDynamicMsg,
      @NonNull RecyclerView homepageDynamicPhotoPointDisplay,
      @NonNull TextView homepageDynamicRecommentCount,
      @NonNull TextView homepageDynamicRecommentMore, @NonNull TextView homepageDynamicTextNoFav,
      @NonNull ImageView itemAvatar, @NonNull View itemAvatarBg,
      @NonNull SimpleDraweeView itemAvatarFrame, @NonNull ImageView itemClubBg,
      @NonNull TextView itemClubLevel, @NonNull TextView itemClubName,
      @NonNull SimpleDraweeView itemLike, @NonNull SimpleDraweeView itemLivingAni,
      @NonNull View itemLivingBg, @NonNull ImageView itemLivingImage,
      @NonNull LinearLayout itemLivingLayout, @NonNull TextView itemLivingText,
      @NonNull TextView itemLocatePot, @NonNull TextView itemLocateText,
      @NonNull ImageView itemMore, @NonNull TextView itemNickname, @NonNull ImageView itemNoble,
      @NonNull ImageView itemProtect, @NonNull TextView itemProtectText,
      @NonNull ImageView itemSex, @NonNull TextView itemTime, @NonNull View itemTopLayout,
      @NonNull StrokeTextView itemUserLevel, @NonNull StrokeTextView itemUserLiveLevel,
      @NonNull MyVideo jzVideo, @NonNull CardView jzVideoLayout,
      @NonNull LinearLayout recommentMoreLayout) {
    // Only references are stored. No view is changed, copied or reparented while the binding is
    // built.
    this.rootView = rootView;
    this.favGuide = favGuide;
    this.guideline = guideline;
    this.homepageDynamicCommentContent1 = homepageDynamicCommentContent1;
    this.homepageDynamicCommentContent2 = homepageDynamicCommentContent2;
    this.homepageDynamicCommentContent3 = homepageDynamicCommentContent3;
    this.homepageDynamicCommentLayout = homepageDynamicCommentLayout;
    this.homepageDynamicContent = homepageDynamicContent;
    this.homepageDynamicFav = homepageDynamicFav;
    this.homepageDynamicFavAvatar1 = homepageDynamicFavAvatar1;
    this.homepageDynamicFavAvatar2 = homepageDynamicFavAvatar2;
    this.homepageDynamicFavAvatar3 = homepageDynamicFavAvatar3;
    this.homepageDynamicLike = homepageDynamicLike;
    this.homepageDynamicMsg = homepageDynamicMsg;
    this.homepageDynamicPhotoPointDisplay = homepageDynamicPhotoPointDisplay;
    this.homepageDynamicRecommentCount = homepageDynamicRecommentCount;
    this.homepageDynamicRecommentMore = homepageDynamicRecommentMore;
    this.homepageDynamicTextNoFav = homepageDynamicTextNoFav;
    this.itemAvatar = itemAvatar;
    this.itemAvatarBg = itemAvatarBg;
    this.itemAvatarFrame = itemAvatarFrame;
    this.itemClubBg = itemClubBg;
    this.itemClubLevel = itemClubLevel;
    this.itemClubName = itemClubName;
    this.itemLike = itemLike;
    this.itemLivingAni = itemLivingAni;
    this.itemLivingBg = itemLivingBg;
    this.itemLivingImage = itemLivingImage;
    this.itemLivingLayout = itemLivingLayout;
    this.itemLivingText = itemLivingText;
    this.itemLocatePot = itemLocatePot;
    this.itemLocateText = itemLocateText;
    this.itemMore = itemMore;
    this.itemNickname = itemNickname;
    this.itemNoble = itemNoble;
    this.itemProtect = itemProtect;
    this.itemProtectText = itemProtectText;
    this.itemSex = itemSex;
    this.itemTime = itemTime;
    this.itemTopLayout = itemTopLayout;
    this.itemUserLevel = itemUserLevel;
    this.itemUserLiveLevel = itemUserLiveLevel;
    this.jzVideo = jzVideo;
    this.jzVideoLayout = jzVideoLayout;
    this.recommentMoreLayout = recommentMoreLayout;
  }

  /**
   * Returns the same root instance on every call, typed as ConstraintLayout rather than View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexDynamicListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build layout params from. The root then
    // keeps no layout params from the XML until it is added to a parent.
    return inflate(inflater, null, false);
  }

  /**
   * A parent may be passed only so the root gets suitable layout params. Whether it is actually
   * attached is decided by attachToParent.
   */
  @NonNull
  public static ItemIndexDynamicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach. With true, LayoutInflater would return the parent instead of
    // the inflated root, and bind needs the layout's own root view.
    View root = inflater.inflate(R.layout.item_index_dynamic_list, parent, false);
    // Attaching happens here, after inflation, so root still refers to the item view. If
    // attachToParent is true with a null parent, the addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup share the same path as a direct bind call. A malformed layout fails
    // here with the missing-ID exception.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout. It is cast to ConstraintLayout only after every
   * child is found, so a root of another type gives ClassCastException at that point.
   */
  @NonNull
  public static ItemIndexDynamicListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block sends every failed lookup to one error path. A break skips the return and
    // leaves id holding the ID that failed. For example, if item_avatar is absent, id equals
    // R.id.item_avatar at the break, and the message ends with that ID's resource name.
    missingId: {
      // Setting id before each lookup keeps it current for the error path. If one assignment were
      // dropped, a failure would report the previous ID.
      id = R.id.fav_guide;
      // Looks inside rootView's tree. The generic return is cast to the local's declared type at
      // this assignment.
      Guideline favGuide = ViewBindings.findChildViewById(rootView, id);
      if (favGuide == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of ID names. When several children are missing, only the
      // one whose name sorts first is reported.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.homepage_dynamic_comment_content_1;
      TextView homepageDynamicCommentContent1 = ViewBindings.findChildViewById(rootView, id);
      if (homepageDynamicCommentContent1 == null) {
        break missingId;
      }

      id = R.id.homepage_dynamic_comment_content_2;
      TextView homepageDynamicCommentContent2 = ViewBindings.findChildViewById(rootView, id);
      if (homepageDynamicCommentContent2 == null) {
        break missingId;
      }

      id = R.id.homepage_dynamic_comment_content_3;
      TextView homepageDynamicCommentContent3 = ViewBindings.findChildViewById(rootView, id);
      if (homepageDynamicCommentContent3 == null) {
        break missingId;
      }

      id = R.id.homepage_dynamic_comment_layout;
      LinearLayout homepageDynamicCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (homepageDynamicCommentLayout == null) {
        break missingId;
      }

      id = R.id.homepage_dynamic_content;
      TextView homepageDynamicContent = ViewBindings.findChildViewById(rootView, id);
      if (homepageDynamicContent == null) {
        break missingId;
      }

      id = R.id.homepage_dynamic_fav;
      ImageView homepageDynamicFav = ViewBindings.findChildViewById(rootView, id);
      if (homepageDynamicFav == null) {
        break missingId;
      }

      id = R.id.homepage_dynamic_fav_avatar_1;
      ImageView homepageDynamicFavAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (homepageDynamicFavAvatar1 == null) {
        break missingId;
      }

      id = R.id.homepage_dynamic_fav_avatar_2;
      ImageView homepageDynamicFavAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (homepageDynamicFavAvatar2 == null) {
        break missingId;
      }

      id = R.id.homepage_dynamic_fav_avatar_3;
      ImageView homepageDynamicFavAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (homepageDynamicFavAvatar3 == null) {
        break missingId;
      }

      id = R.id.homepage_dynamic_like;
      TextView homepageDynamicLike = ViewBindings.findChildViewById(rootView, id);
      if (homepageDynamicLike == null) {
        break missingId;
      }

      id = R.id.homepage_dynamic_msg;
      ImageView homepageDynamicMsg = ViewBindings.findChildViewById(rootView, id);
      if (homepageDynamicMsg == null) {
        break missingId;
      }

      // The found view must be a RecyclerView or a subclass, or the assignment throws
      // ClassCastException before the null check is reached.
      id = R.id.homepage_dynamic_photo_point_display;
      RecyclerView homepageDynamicPhotoPointDisplay = ViewBindings.findChildViewById(rootView, id);
      if (homepageDynamicPhotoPointDisplay == null) {
        break missingId;
      }

      id = R.id.homepage_dynamic_recomment_count;
      TextView homepageDynamicRecommentCount = ViewBindings.findChildViewById(rootView, id);
      if (homepageDynamicRecommentCount == null) {
        break missingId;
      }

      id = R.id.homepage_dynamic_recomment_more;
      TextView homepageDynamicRecommentMore = ViewBindings.findChildViewById(rootView, id);
      if (homepageDynamicRecommentMore == null) {
        break missingId;
      }

      id = R.id.homepage_dynamic_text_no_fav;
      TextView homepageDynamicTextNoFav = ViewBindings.findChildViewById(rootView, id);
      if (homepageDynamicTextNoFav == null) {
        break missingId;
      }

      id = R.id.item_avatar;
      ImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.item_avatar_bg;
      // A View-typed lookup only checks that the ID exists. Any widget class with this ID is
      // accepted.
      View itemAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatarBg == null) {
        break missingId;
      }

      id = R.id.item_avatar_frame;
      // A type mismatch here surfaces as ClassCastException, not as the missing-ID exception. Only
      // a null result leads to the break.
      SimpleDraweeView itemAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatarFrame == null) {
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

      id = R.id.item_like;
      SimpleDraweeView itemLike = ViewBindings.findChildViewById(rootView, id);
      if (itemLike == null) {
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

      id = R.id.item_locate_pot;
      TextView itemLocatePot = ViewBindings.findChildViewById(rootView, id);
      if (itemLocatePot == null) {
        break missingId;
      }

      id = R.id.item_locate_text;
      TextView itemLocateText = ViewBindings.findChildViewById(rootView, id);
      if (itemLocateText == null) {
        break missingId;
      }

      id = R.id.item_more;
      ImageView itemMore = ViewBindings.findChildViewById(rootView, id);
      if (itemMore == null) {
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

      id = R.id.item_sex;
      ImageView itemSex = ViewBindings.findChildViewById(rootView, id);
      if (itemSex == null) {
        break missingId;
      }

      id = R.id.item_time;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      // Like itemAvatarBg and itemLivingBg, this is bound as plain View. Only its presence is
      // checked, not its class.
      id = R.id.item_top_layout;
      View itemTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemTopLayout == null) {
        break missingId;
      }

      id = R.id.item_user_level;
      StrokeTextView itemUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (itemUserLevel == null) {
        break missingId;
      }

      id = R.id.item_user_live_level;
      StrokeTextView itemUserLiveLevel = ViewBindings.findChildViewById(rootView, id);
      if (itemUserLiveLevel == null) {
        break missingId;
      }

      id = R.id.jz_video;
      // The view must be MyVideo or a subclass. A null result still goes to the missing-ID path
      // like every other child.
      MyVideo jzVideo = ViewBindings.findChildViewById(rootView, id);
      if (jzVideo == null) {
        break missingId;
      }

      id = R.id.jz_video_layout;
      CardView jzVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (jzVideoLayout == null) {
        break missingId;
      }

      id = R.id.recomment_more_layout;
      // This is the last lookup. Reaching the return below means all required children are present
      // and correctly typed.
      LinearLayout recommentMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommentMoreLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Swapping two of the same type,
      // such as two TextViews, would compile but bind the wrong views to fields.
      return new ItemIndexDynamicListBinding((ConstraintLayout) rootView, favGuide, guideline,
          homepageDynamicCommentContent1, homepageDynamicCommentContent2,
          homepageDynamicCommentContent3, homepageDynamicCommentLayout, homepageDynamicContent,
          homepageDynamicFav, homepageDynamicFavAvatar1, homepageDynamicFavAvatar2,
          homepageDynamicFavAvatar3, homepageDynamicLike, homepageDynamicMsg,
          homepageDynamicPhotoPointDisplay, homepageDynamicRecommentCount,
          homepageDynamicRecommentMore, homepageDynamicTextNoFav, itemAvatar, itemAvatarBg,
          itemAvatarFrame, itemClubBg, itemClubLevel, itemClubName, itemLike, itemLivingAni,
          itemLivingBg, itemLivingImage, itemLivingLayout, itemLivingText, itemLocatePot,
          itemLocateText, itemMore, itemNickname, itemNoble, itemProtect, itemProtectText, itemSex,
          itemTime, itemTopLayout, itemUserLevel, itemUserLiveLevel, jzVideo, jzVideoLayout,
          recommentMoreLayout);
    }
    // getResourceName gives the full name in package:type/entry form. In the item_avatar example
    // the message therefore ends in id/item_avatar rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, which matches the @NonNull return type. Callers of
    // inflate and bind get either a complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
