/*
 * Gives callers direct references to the views of the dynamic_list_item layout, so they need no
 * repeated id lookups. Either inflate method builds the layout from R.layout.dynamic_list_item and
 * hands its root to bind. bind finds each required child view by id and passes them all to the
 * private constructor, and it can also be called on a view inflated elsewhere. Every view field is
 * final and filled once, and an instance exists only when every lookup succeeded, so no field is
 * ever null. If any required id is absent, bind throws rather than returning a partial binding.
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
 * Meets the ViewBinding contract by returning from getRoot the LinearLayout that bind received,
 * narrowed from View to LinearLayout.
 */
public final class DynamicListItemBinding implements ViewBinding {
  /**
   * The whole inflated item, kept private and reachable only through getRoot; it is the view bind
   * searched, not one of the looked-up children.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Even though this field is the first one bound, bind still requires it to be present, and since
   * it is tried first its absence is reported before any other missing view.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * The three comment lines are three separate TextViews with numbered ids rather than a list;
   * each is looked up on its own and each must exist for binding to succeed.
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

  /**
   * SimpleDraweeView is the Fresco image view, so these three avatars take their images through
   * the Fresco API rather than as ImageView drawables.
   */
  @NonNull
  public final SimpleDraweeView homepageDynamicFavAvatar1;

  @NonNull
  public final SimpleDraweeView homepageDynamicFavAvatar2;

  @NonNull
  public final SimpleDraweeView homepageDynamicFavAvatar3;

  @NonNull
  public final TextView homepageDynamicLike;

  @NonNull
  public final ImageView homepageDynamicMsg;

  /**
   * A nested RecyclerView inside the item; this binding only finds it, so its adapter and layout
   * manager must be set by the caller.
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
   * Typed as plain View, so only View methods are available on it without a cast; bind accepts any
   * view class under this id.
   */
  @NonNull
  public final View itemAvatarBg;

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
  public final ConstraintLayout itemTopLayout;

  /**
   * Declared with the project's StrokeTextView type, so bind works only if the layout uses that
   * class for item_user_level; a different class there makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final StrokeTextView itemUserLevel;

  @NonNull
  public final StrokeTextView itemUserLiveLevel;

  /**
   * As with the StrokeTextView fields, the layout must use MyVideo for jz_video or the typed
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MyVideo jzVideo;

  @NonNull
  public final CardView jzVideoLayout;

  /**
   * Private, so bind is the only way to build an instance; it stores references and does no
   * lookups. Many parameters share a type (TextView, ImageView, SimpleDraweeView), so two swapped
   * arguments in bind's call would still compile but bind the wrong views; the argument order
   * there must match this list.
   */
  private DynamicListItemBinding(@NonNull LinearLayout rootView, @NonNull Guideline guideline,
      @NonNull TextView homepageDynamicCommentContent1,
      @NonNull TextView homepageDynamicCommentContent2,
      @NonNull TextView homepageDynamicCommentContent3,
      @NonNull LinearLayout homepageDynamicCommentLayout,
      @NonNull TextView homepageDynamicContent, @NonNull ImageView homepageDynamicFav,
      @NonNull SimpleDraweeView homepageDynamicFavAvatar1,
      @NonNull SimpleDraweeView homepageDynamicFavAvatar2,
      @NonNull SimpleDraweeView homepageDynamicFavAvatar3, @NonNull TextView homepageDynamicLike,
      @NonNull ImageView homepageDynamicMsg,
      @NonNull RecyclerView homepageDynamicPhotoPointDisplay,
      @NonNull TextView homepageDynamicRecommentCount,
      @NonNull TextView homepageDynamicRecommentMore,
      @NonNull TextView homepageDynamicTextNoFav, @NonNull ImageView itemAvatar,
      @NonNull View itemAvatarBg, @NonNull SimpleDraweeView itemAvatarFrame,
      @NonNull ImageView itemClubBg, @NonNull TextView itemClubLevel, @NonNull TextView itemClubName,
      @NonNull SimpleDraweeView itemLike, @NonNull SimpleDraweeView itemLivingAni,
      @NonNull View itemLivingBg, @NonNull ImageView itemLivingImage,
      @NonNull LinearLayout itemLivingLayout, @NonNull TextView itemLivingText,
      @NonNull TextView itemLocatePot, @NonNull TextView itemLocateText,
      @NonNull ImageView itemMore, @NonNull TextView itemNickname, @NonNull ImageView itemNoble,
      @NonNull ImageView itemProtect, @NonNull TextView itemProtectText, @NonNull ImageView itemSex,
      @NonNull TextView itemTime, @NonNull ConstraintLayout itemTopLayout,
      @NonNull StrokeTextView itemUserLevel, @NonNull StrokeTextView itemUserLiveLevel,
      @NonNull MyVideo jzVideo, @NonNull CardView jzVideoLayout) {
    this.rootView = rootView;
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
  }

  /**
   * Returns the same stored root on every call; no view is inflated or looked up here.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes have no parent to build LayoutParams from,
   * and the caller must attach the view itself.
   */
  @NonNull
  public static DynamicListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when attachToParent is true: passing parent still
    // lets the inflater create LayoutParams suited to that parent, and with attach true the
    // inflater would return parent instead of the item root, which bind cannot use.
    View root = inflater.inflate(R.layout.dynamic_list_item, parent, false);
    // parent must be non-null when attachToParent is true; a null parent here throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached, so if a required view is missing the exception is
    // thrown with the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout, for example an item view handed back by a list; it
   * does no inflation itself.
   */
  @NonNull
  public static DynamicListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block used as a single error exit: every failed lookup breaks out with id still
    // holding the id it was looking for, which skips the return, so the code after the block runs
    // only on failure.
    missingId: {
      // The order of the checks decides which id is reported: if both guideline and item_time were
      // missing, only guideline would be named, since it is tried first and the first miss ends
      // the search.
      id = R.id.guideline;
      // Searches the views under rootView for this id and returns null when none matches; the
      // result is cast to the variable's type, so a view of another class under this id throws
      // ClassCastException instead of breaking out.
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
      SimpleDraweeView homepageDynamicFavAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (homepageDynamicFavAvatar1 == null) {
        break missingId;
      }

      id = R.id.homepage_dynamic_fav_avatar_2;
      SimpleDraweeView homepageDynamicFavAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (homepageDynamicFavAvatar2 == null) {
        break missingId;
      }

      id = R.id.homepage_dynamic_fav_avatar_3;
      SimpleDraweeView homepageDynamicFavAvatar3 = ViewBindings.findChildViewById(rootView, id);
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
      View itemAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatarBg == null) {
        break missingId;
      }

      id = R.id.item_avatar_frame;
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

      id = R.id.item_top_layout;
      ConstraintLayout itemTopLayout = ViewBindings.findChildViewById(rootView, id);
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
      MyVideo jzVideo = ViewBindings.findChildViewById(rootView, id);
      if (jzVideo == null) {
        break missingId;
      }

      id = R.id.jz_video_layout;
      CardView jzVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (jzVideoLayout == null) {
        break missingId;
      }

      // Reached only when all 42 child lookups returned views. The LinearLayout cast throws
      // ClassCastException if the root has another type; because it comes last, a wrong root that
      // also lacks a child reports the missing id instead.
      return new DynamicListItemBinding((LinearLayout) rootView, guideline,
          homepageDynamicCommentContent1, homepageDynamicCommentContent2,
          homepageDynamicCommentContent3, homepageDynamicCommentLayout, homepageDynamicContent,
          homepageDynamicFav, homepageDynamicFavAvatar1, homepageDynamicFavAvatar2,
          homepageDynamicFavAvatar3, homepageDynamicLike, homepageDynamicMsg,
          homepageDynamicPhotoPointDisplay, homepageDynamicRecommentCount,
          homepageDynamicRecommentMore, homepageDynamicTextNoFav, itemAvatar, itemAvatarBg,
          itemAvatarFrame, itemClubBg, itemClubLevel, itemClubName, itemLike, itemLivingAni,
          itemLivingBg, itemLivingImage, itemLivingLayout, itemLivingText, itemLocatePot,
          itemLocateText, itemMore, itemNickname, itemNoble, itemProtect, itemProtectText, itemSex,
          itemTime, itemTopLayout, itemUserLevel, itemUserLiveLevel, jzVideo, jzVideoLayout);
    }
    // id still holds the failed lookup's integer id; getResourceName turns it into the
    // package:type/name form, so a missing item_time gives a name ending in id/item_time.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull promise of bind and of both
    // inflate methods that return its result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
