/*
 * Gives typed access to every view in the voice_room_seat_view layout so callers can reach them
 * without their own findViewById calls. Callers enter through one of the two inflate overloads or
 * through bind on an already inflated tree, and both inflate paths end in bind. bind looks up each
 * required child by its R.id, stops at the first one that is absent, and otherwise passes all
 * results to the private constructor. The eight seat children are not kept as bare views but
 * wrapped by calling RoomVoiceGridItemBinding.bind on each. Once built the object never changes,
 * because every field is final and is set once in the constructor.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.customview.FadingRecyclerView;
import com.landefen.vika.chat.customview.MarqueeTextView;
import com.landefen.vika.chat.modules.chatroom.widget.RoomPlayGameView;
import com.landefen.vika.chat.modules.chatroom.widget.RoomWishView;
import com.landefen.vika.chat.modules.chatroom.widget.VoiceRoomMotionView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Implementing ViewBinding lets code that only knows the interface still reach the layout root
 * through getRoot.
 */
public final class VoiceRoomSeatViewBinding implements ViewBinding {
  /**
   * Kept private so the root is reachable only through getRoot; its type is ConstraintLayout
   * because bind casts the view it is given to that class before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView anchorAnimBg;

  @NonNull
  public final ImageView anchorAvatar;

  @NonNull
  public final ImageView anchorAvatarBg;

  @NonNull
  public final SimpleDraweeView anchorAvatarFrame;

  @NonNull
  public final ImageView anchorCloseVolume;

  @NonNull
  public final ImageView anchorClub;

  @NonNull
  public final TextView anchorLabel;

  /**
   * Space here is the androidx.legacy.widget class imported above, not android.widget.Space, so
   * any code that assigns or casts this field, or the two other Space fields, must use that same
   * class.
   */
  @NonNull
  public final Space anchorLayoutBottom;

  /**
   * Declared as plain View, so only View methods are reachable without a cast; bind accepts
   * whatever view class sits at anchor_leave_bg.
   */
  @NonNull
  public final View anchorLeaveBg;

  /**
   * Declared as ImageView despite its name, so it is set through image calls such as
   * setImageResource, not setText; transferText follows the same rule.
   */
  @NonNull
  public final ImageView anchorLeaveText;

  @NonNull
  public final TextView anchorMic;

  @NonNull
  public final VoiceRoomMotionView anchorMotion;

  @NonNull
  public final TextView anchorNickname;

  @NonNull
  public final ImageView anchorNoble;

  @NonNull
  public final Space anchorNobleRight;

  @NonNull
  public final Space anchorNobleTop;

  @NonNull
  public final ImageView anchorRedAnimBg;

  @NonNull
  public final TextView anchorScore;

  @NonNull
  public final SimpleDraweeView anchorScoreWebp;

  @NonNull
  public final RelativeLayout anchorSeatLayout;

  @NonNull
  public final TextView anchorTask;

  @NonNull
  public final LinearLayout anchorTaskLayout;

  @NonNull
  public final ImageView anchorVideoIcon;

  @NonNull
  public final SimpleDraweeView beanWebp;

  @NonNull
  public final RoomPlayGameView game;

  @NonNull
  public final ImageView gameCenter;

  @NonNull
  public final TextView musicName;

  @NonNull
  public final MarqueeTextView notice;

  @NonNull
  public final FadingRecyclerView roomAudienceRecyclerview;

  /**
   * Holds the ViewStub itself; inflating the stub replaces it in its parent, but this final field
   * keeps pointing at the stub, so the inflated view must be taken from ViewStub.inflate's return
   * value. roomMusicStub works the same way.
   */
  @NonNull
  public final ViewStub roomEnergyBallStub;

  @NonNull
  public final TextView roomId;

  @NonNull
  public final TextView roomLevelFrom;

  @NonNull
  public final ConstraintLayout roomLevelLayout;

  @NonNull
  public final TextView roomLevelPercent;

  @NonNull
  public final ProgressBar roomLevelProgress;

  @NonNull
  public final ImageView roomLock;

  @NonNull
  public final ViewStub roomMusicStub;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final RelativeLayout roomNoticeLayout;

  @NonNull
  public final TextView roomOnline;

  @NonNull
  public final TextView roomOnlineContent;

  @NonNull
  public final TextView roomRank;

  @NonNull
  public final RoomWishView roomWish;

  /**
   * Holds the nested binding built from the view with id seat1, not the view itself; seat2 to
   * seat8 follow the same pattern, each filled from its matching R.id.seatN lookup.
   */
  @NonNull
  public final RoomVoiceGridItemBinding seat1;

  @NonNull
  public final RoomVoiceGridItemBinding seat2;

  @NonNull
  public final RoomVoiceGridItemBinding seat3;

  @NonNull
  public final RoomVoiceGridItemBinding seat4;

  @NonNull
  public final RoomVoiceGridItemBinding seat5;

  @NonNull
  public final RoomVoiceGridItemBinding seat6;

  @NonNull
  public final RoomVoiceGridItemBinding seat7;

  @NonNull
  public final RoomVoiceGridItemBinding seat8;

  @NonNull
  public final ConstraintLayout seatLayout;

  @NonNull
  public final ImageView topAnchorAvatar;

  @NonNull
  public final View topAnchorAvatarBg;

  @NonNull
  public final SimpleDraweeView topAnchorAvatarFrame;

  @NonNull
  public final ImageView topAnchorNoble;

  @NonNull
  public final ImageView topHostGame;

  @NonNull
  public final ImageView topRightMenu;

  @NonNull
  public final ImageView transfer;

  @NonNull
  public final ImageView transferText;

  @NonNull
  public final SimpleDraweeView userSignIn;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. Many
   * neighbouring parameters share a type, such as the eight RoomVoiceGridItemBinding seats, so
   * swapping two arguments in the call in bind would still compile and quietly attach a field to
   * the wrong view.
   */
  private VoiceRoomSeatViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView anchorAnimBg, @NonNull ImageView anchorAvatar,
      @NonNull ImageView anchorAvatarBg, @NonNull SimpleDraweeView anchorAvatarFrame,
      @NonNull ImageView anchorCloseVolume, @NonNull ImageView anchorClub,
      @NonNull TextView anchorLabel, @NonNull Space anchorLayoutBottom,
      @NonNull View anchorLeaveBg, @NonNull ImageView anchorLeaveText,
      @NonNull TextView anchorMic, @NonNull VoiceRoomMotionView anchorMotion,
      @NonNull TextView anchorNickname, @NonNull ImageView anchorNoble,
      @NonNull Space anchorNobleRight, @NonNull Space anchorNobleTop,
      @NonNull ImageView anchorRedAnimBg, @NonNull TextView anchorScore,
      @NonNull SimpleDraweeView anchorScoreWebp, @NonNull RelativeLayout anchorSeatLayout,
      @NonNull TextView anchorTask, @NonNull LinearLayout anchorTaskLayout,
      @NonNull ImageView anchorVideoIcon, @NonNull SimpleDraweeView beanWebp,
      @NonNull RoomPlayGameView game, @NonNull ImageView gameCenter, @NonNull TextView musicName,
      @NonNull MarqueeTextView notice, @NonNull FadingRecyclerView roomAudienceRecyclerview,
      @NonNull ViewStub roomEnergyBallStub, @NonNull TextView roomId,
      @NonNull TextView roomLevelFrom, @NonNull ConstraintLayout roomLevelLayout,
      @NonNull TextView roomLevelPercent, @NonNull ProgressBar roomLevelProgress,
      @NonNull ImageView roomLock, @NonNull ViewStub roomMusicStub, @NonNull TextView roomName,
      @NonNull RelativeLayout roomNoticeLayout, @NonNull TextView roomOnline,
      @NonNull TextView roomOnlineContent, @NonNull TextView roomRank,
      @NonNull RoomWishView roomWish, @NonNull RoomVoiceGridItemBinding seat1,
      @NonNull RoomVoiceGridItemBinding seat2, @NonNull RoomVoiceGridItemBinding seat3,
      @NonNull RoomVoiceGridItemBinding seat4, @NonNull RoomVoiceGridItemBinding seat5,
      @NonNull RoomVoiceGridItemBinding seat6, @NonNull RoomVoiceGridItemBinding seat7,
      @NonNull RoomVoiceGridItemBinding seat8, @NonNull ConstraintLayout seatLayout,
      @NonNull ImageView topAnchorAvatar, @NonNull View topAnchorAvatarBg,
      @NonNull SimpleDraweeView topAnchorAvatarFrame, @NonNull ImageView topAnchorNoble,
      @NonNull ImageView topHostGame, @NonNull ImageView topRightMenu, @NonNull ImageView transfer,
      @NonNull ImageView transferText, @NonNull SimpleDraweeView userSignIn) {
    // Each assignment copies one constructor argument into the field of the same name; the object
    // does no further lookup or validation after this point.
    this.rootView = rootView;
    this.anchorAnimBg = anchorAnimBg;
    this.anchorAvatar = anchorAvatar;
    this.anchorAvatarBg = anchorAvatarBg;
    this.anchorAvatarFrame = anchorAvatarFrame;
    this.anchorCloseVolume = anchorCloseVolume;
    this.anchorClub = anchorClub;
    this.anchorLabel = anchorLabel;
    this.anchorLayoutBottom = anchorLayoutBottom;
    this.anchorLeaveBg = anchorLeaveBg;
    this.anchorLeaveText = anchorLeaveText;
    this.anchorMic = anchorMic;
    this.anchorMotion = anchorMotion;
    this.anchorNickname = anchorNickname;
    this.anchorNoble = anchorNoble;
    this.anchorNobleRight = anchorNobleRight;
    this.anchorNobleTop = anchorNobleTop;
    this.anchorRedAnimBg = anchorRedAnimBg;
    this.anchorScore = anchorScore;
    this.anchorScoreWebp = anchorScoreWebp;
    this.anchorSeatLayout = anchorSeatLayout;
    this.anchorTask = anchorTask;
    this.anchorTaskLayout = anchorTaskLayout;
    this.anchorVideoIcon = anchorVideoIcon;
    this.beanWebp = beanWebp;
    this.game = game;
    this.gameCenter = gameCenter;
    this.musicName = musicName;
    this.notice = notice;
    this.roomAudienceRecyclerview = roomAudienceRecyclerview;
    this.roomEnergyBallStub = roomEnergyBallStub;
    this.roomId = roomId;
    this.roomLevelFrom = roomLevelFrom;
    this.roomLevelLayout = roomLevelLayout;
    this.roomLevelPercent = roomLevelPercent;
    this.roomLevelProgress = roomLevelProgress;
    this.roomLock = roomLock;
    this.roomMusicStub = roomMusicStub;
    this.roomName = roomName;
    this.roomNoticeLayout = roomNoticeLayout;
    this.roomOnline = roomOnline;
    this.roomOnlineContent = roomOnlineContent;
    this.roomRank = roomRank;
    this.roomWish = roomWish;
    // seat1 to seat8 receive the nested bindings in numeric order, matching the order in which
    // bind passes binding_seat1 to binding_seat8.
    this.seat1 = seat1;
    this.seat2 = seat2;
    this.seat3 = seat3;
    this.seat4 = seat4;
    this.seat5 = seat5;
    this.seat6 = seat6;
    this.seat7 = seat7;
    this.seat8 = seat8;
    this.seatLayout = seatLayout;
    this.topAnchorAvatar = topAnchorAvatar;
    this.topAnchorAvatarBg = topAnchorAvatarBg;
    this.topAnchorAvatarFrame = topAnchorAvatarFrame;
    this.topAnchorNoble = topAnchorNoble;
    this.topHostGame = topHostGame;
    this.topRightMenu = topRightMenu;
    this.transfer = transfer;
    this.transferText = transferText;
    this.userSignIn = userSignIn;
  }

  /**
   * The return type narrows the interface's View to ConstraintLayout, so callers can use
   * ConstraintLayout APIs on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // When the object came from inflate, this is the view the inflater produced for the layout,
    // and it is the same view that inflate added to the parent when attachToParent was true.
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build LayoutParams from, so layout_* attributes
   * on the layout's root are ignored and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static VoiceRoomSeatViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, which skips the addView branch in the
    // three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceRoomSeatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false is passed even when attachToParent is true: a non-null parent still lets the
    // inflater build LayoutParams for the root, but the call then returns the layout's own root
    // instead of the parent, which bind needs because it searches below and casts exactly the view
    // it receives.
    View root = inflater.inflate(R.layout.voice_room_seat_view, parent, false);
    // attachToParent true requires a non-null parent, because parent.addView is called on it
    // directly and a null parent throws NullPointerException here.
    if (attachToParent) {
      // addView with a single argument appends the root after the parent's existing children,
      // using the LayoutParams the inflater already set.
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  /**
   * Works on any view whose class is ConstraintLayout and whose descendants carry all the required
   * ids, not only on views from inflate. Lookups go through ViewBindings.findChildViewById, which
   * searches rootView's children and their subtrees, so an id on rootView itself is not matched.
   */
  @NonNull
  public static VoiceRoomSeatViewBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup runs break missingId, which jumps past the return to the code after this
    // labelled block. Because id is assigned just before each lookup, it then holds the id that
    // failed. For example, if anchor_anim_bg and anchor_avatar are found but anchor_avatar_bg is
    // not, the break leaves id equal to R.id.anchor_avatar_bg.
    missingId: {
      // Lookups run in alphabetical order of id name, ending with user_sign_in, so when several
      // views are absent, the one reported is the earliest in that order.
      id = R.id.anchor_anim_bg;
      // findChildViewById is generic, so the declared local type acts as a cast. If a view exists
      // at this id but is not an ImageView, this assignment throws ClassCastException instead of
      // the NullPointerException below.
      ImageView anchorAnimBg = ViewBindings.findChildViewById(rootView, id);
      if (anchorAnimBg == null) {
        break missingId;
      }

      id = R.id.anchor_avatar;
      ImageView anchorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (anchorAvatar == null) {
        break missingId;
      }

      id = R.id.anchor_avatar_bg;
      ImageView anchorAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (anchorAvatarBg == null) {
        break missingId;
      }

      id = R.id.anchor_avatar_frame;
      SimpleDraweeView anchorAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (anchorAvatarFrame == null) {
        break missingId;
      }

      id = R.id.anchor_close_volume;
      ImageView anchorCloseVolume = ViewBindings.findChildViewById(rootView, id);
      if (anchorCloseVolume == null) {
        break missingId;
      }

      id = R.id.anchor_club;
      ImageView anchorClub = ViewBindings.findChildViewById(rootView, id);
      if (anchorClub == null) {
        break missingId;
      }

      id = R.id.anchor_label;
      TextView anchorLabel = ViewBindings.findChildViewById(rootView, id);
      if (anchorLabel == null) {
        break missingId;
      }

      id = R.id.anchor_layout_bottom;
      Space anchorLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (anchorLayoutBottom == null) {
        break missingId;
      }

      id = R.id.anchor_leave_bg;
      // Typed as plain View, so this lookup accepts a view of any class at anchor_leave_bg and
      // cannot fail on type.
      View anchorLeaveBg = ViewBindings.findChildViewById(rootView, id);
      if (anchorLeaveBg == null) {
        break missingId;
      }

      id = R.id.anchor_leave_text;
      ImageView anchorLeaveText = ViewBindings.findChildViewById(rootView, id);
      if (anchorLeaveText == null) {
        break missingId;
      }

      id = R.id.anchor_mic;
      TextView anchorMic = ViewBindings.findChildViewById(rootView, id);
      if (anchorMic == null) {
        break missingId;
      }

      id = R.id.anchor_motion;
      VoiceRoomMotionView anchorMotion = ViewBindings.findChildViewById(rootView, id);
      if (anchorMotion == null) {
        break missingId;
      }

      id = R.id.anchor_nickname;
      TextView anchorNickname = ViewBindings.findChildViewById(rootView, id);
      if (anchorNickname == null) {
        break missingId;
      }

      id = R.id.anchor_noble;
      ImageView anchorNoble = ViewBindings.findChildViewById(rootView, id);
      if (anchorNoble == null) {
        break missingId;
      }

      id = R.id.anchor_noble_right;
      Space anchorNobleRight = ViewBindings.findChildViewById(rootView, id);
      if (anchorNobleRight == null) {
        break missingId;
      }

      id = R.id.anchor_noble_top;
      Space anchorNobleTop = ViewBindings.findChildViewById(rootView, id);
      if (anchorNobleTop == null) {
        break missingId;
      }

      id = R.id.anchor_red_anim_bg;
      ImageView anchorRedAnimBg = ViewBindings.findChildViewById(rootView, id);
      if (anchorRedAnimBg == null) {
        break missingId;
      }

      id = R.id.anchor_score;
      TextView anchorScore = ViewBindings.findChildViewById(rootView, id);
      if (anchorScore == null) {
        break missingId;
      }

      id = R.id.anchor_score_webp;
      SimpleDraweeView anchorScoreWebp = ViewBindings.findChildViewById(rootView, id);
      if (anchorScoreWebp == null) {
        break missingId;
      }

      id = R.id.anchor_seat_layout;
      RelativeLayout anchorSeatLayout = ViewBindings.findChildViewById(rootView, id);
      if (anchorSeatLayout == null) {
        break missingId;
      }

      id = R.id.anchor_task;
      TextView anchorTask = ViewBindings.findChildViewById(rootView, id);
      if (anchorTask == null) {
        break missingId;
      }

      id = R.id.anchor_task_layout;
      LinearLayout anchorTaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (anchorTaskLayout == null) {
        break missingId;
      }

      id = R.id.anchor_video_icon;
      ImageView anchorVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (anchorVideoIcon == null) {
        break missingId;
      }

      id = R.id.bean_webp;
      SimpleDraweeView beanWebp = ViewBindings.findChildViewById(rootView, id);
      if (beanWebp == null) {
        break missingId;
      }

      id = R.id.game;
      RoomPlayGameView game = ViewBindings.findChildViewById(rootView, id);
      if (game == null) {
        break missingId;
      }

      id = R.id.game_center;
      ImageView gameCenter = ViewBindings.findChildViewById(rootView, id);
      if (gameCenter == null) {
        break missingId;
      }

      id = R.id.music_name;
      TextView musicName = ViewBindings.findChildViewById(rootView, id);
      if (musicName == null) {
        break missingId;
      }

      id = R.id.notice;
      MarqueeTextView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.room_audience_recyclerview;
      FadingRecyclerView roomAudienceRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (roomAudienceRecyclerview == null) {
        break missingId;
      }

      id = R.id.room_energy_ball_stub;
      // This succeeds only while the stub has not been inflated, since an inflated ViewStub
      // removes itself from its parent. Calling bind on a tree after either stub has been inflated
      // ends here or at room_music_stub with the missing-view exception.
      ViewStub roomEnergyBallStub = ViewBindings.findChildViewById(rootView, id);
      if (roomEnergyBallStub == null) {
        break missingId;
      }

      id = R.id.room_id;
      TextView roomId = ViewBindings.findChildViewById(rootView, id);
      if (roomId == null) {
        break missingId;
      }

      id = R.id.room_level_from;
      TextView roomLevelFrom = ViewBindings.findChildViewById(rootView, id);
      if (roomLevelFrom == null) {
        break missingId;
      }

      id = R.id.room_level_layout;
      ConstraintLayout roomLevelLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomLevelLayout == null) {
        break missingId;
      }

      id = R.id.room_level_percent;
      TextView roomLevelPercent = ViewBindings.findChildViewById(rootView, id);
      if (roomLevelPercent == null) {
        break missingId;
      }

      id = R.id.room_level_progress;
      ProgressBar roomLevelProgress = ViewBindings.findChildViewById(rootView, id);
      if (roomLevelProgress == null) {
        break missingId;
      }

      id = R.id.room_lock;
      ImageView roomLock = ViewBindings.findChildViewById(rootView, id);
      if (roomLock == null) {
        break missingId;
      }

      id = R.id.room_music_stub;
      ViewStub roomMusicStub = ViewBindings.findChildViewById(rootView, id);
      if (roomMusicStub == null) {
        break missingId;
      }

      id = R.id.room_name;
      TextView roomName = ViewBindings.findChildViewById(rootView, id);
      if (roomName == null) {
        break missingId;
      }

      id = R.id.room_notice_layout;
      RelativeLayout roomNoticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomNoticeLayout == null) {
        break missingId;
      }

      id = R.id.room_online;
      TextView roomOnline = ViewBindings.findChildViewById(rootView, id);
      if (roomOnline == null) {
        break missingId;
      }

      id = R.id.room_online_content;
      TextView roomOnlineContent = ViewBindings.findChildViewById(rootView, id);
      if (roomOnlineContent == null) {
        break missingId;
      }

      id = R.id.room_rank;
      TextView roomRank = ViewBindings.findChildViewById(rootView, id);
      if (roomRank == null) {
        break missingId;
      }

      id = R.id.room_wish;
      RoomWishView roomWish = ViewBindings.findChildViewById(rootView, id);
      if (roomWish == null) {
        break missingId;
      }

      id = R.id.seat1;
      // Seat views are fetched as plain View, so any view class is accepted at this id; whether it
      // has the right inner structure is left to RoomVoiceGridItemBinding.bind.
      View seat1 = ViewBindings.findChildViewById(rootView, id);
      if (seat1 == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out unchanged before later ids are checked,
      // so it does not go through the "Missing required view" message built below.
      RoomVoiceGridItemBinding binding_seat1 = RoomVoiceGridItemBinding.bind(seat1);

      id = R.id.seat2;
      View seat2 = ViewBindings.findChildViewById(rootView, id);
      if (seat2 == null) {
        break missingId;
      }
      RoomVoiceGridItemBinding binding_seat2 = RoomVoiceGridItemBinding.bind(seat2);

      id = R.id.seat3;
      View seat3 = ViewBindings.findChildViewById(rootView, id);
      if (seat3 == null) {
        break missingId;
      }
      RoomVoiceGridItemBinding binding_seat3 = RoomVoiceGridItemBinding.bind(seat3);

      id = R.id.seat4;
      View seat4 = ViewBindings.findChildViewById(rootView, id);
      if (seat4 == null) {
        break missingId;
      }
      RoomVoiceGridItemBinding binding_seat4 = RoomVoiceGridItemBinding.bind(seat4);

      id = R.id.seat5;
      View seat5 = ViewBindings.findChildViewById(rootView, id);
      if (seat5 == null) {
        break missingId;
      }
      RoomVoiceGridItemBinding binding_seat5 = RoomVoiceGridItemBinding.bind(seat5);

      id = R.id.seat6;
      View seat6 = ViewBindings.findChildViewById(rootView, id);
      if (seat6 == null) {
        break missingId;
      }
      RoomVoiceGridItemBinding binding_seat6 = RoomVoiceGridItemBinding.bind(seat6);

      id = R.id.seat7;
      View seat7 = ViewBindings.findChildViewById(rootView, id);
      if (seat7 == null) {
        break missingId;
      }
      RoomVoiceGridItemBinding binding_seat7 = RoomVoiceGridItemBinding.bind(seat7);

      id = R.id.seat8;
      View seat8 = ViewBindings.findChildViewById(rootView, id);
      if (seat8 == null) {
        break missingId;
      }
      // After this line all eight nested bindings exist; each is built before the lookups that
      // follow, so a failure on a later id discards them.
      RoomVoiceGridItemBinding binding_seat8 = RoomVoiceGridItemBinding.bind(seat8);

      id = R.id.seat_layout;
      // Typed ConstraintLayout like the root, so a view of another layout class at seat_layout
      // fails this assignment with ClassCastException.
      ConstraintLayout seatLayout = ViewBindings.findChildViewById(rootView, id);
      if (seatLayout == null) {
        break missingId;
      }

      id = R.id.top_anchor_avatar;
      ImageView topAnchorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (topAnchorAvatar == null) {
        break missingId;
      }

      id = R.id.top_anchor_avatar_bg;
      View topAnchorAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (topAnchorAvatarBg == null) {
        break missingId;
      }

      id = R.id.top_anchor_avatar_frame;
      SimpleDraweeView topAnchorAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (topAnchorAvatarFrame == null) {
        break missingId;
      }

      id = R.id.top_anchor_noble;
      ImageView topAnchorNoble = ViewBindings.findChildViewById(rootView, id);
      if (topAnchorNoble == null) {
        break missingId;
      }

      id = R.id.top_host_game;
      ImageView topHostGame = ViewBindings.findChildViewById(rootView, id);
      if (topHostGame == null) {
        break missingId;
      }

      id = R.id.top_right_menu;
      ImageView topRightMenu = ViewBindings.findChildViewById(rootView, id);
      if (topRightMenu == null) {
        break missingId;
      }

      id = R.id.transfer;
      ImageView transfer = ViewBindings.findChildViewById(rootView, id);
      if (transfer == null) {
        break missingId;
      }

      id = R.id.transfer_text;
      ImageView transferText = ViewBindings.findChildViewById(rootView, id);
      if (transferText == null) {
        break missingId;
      }

      id = R.id.user_sign_in;
      // This is the last lookup; getting past its null check means all of them succeeded and the
      // block finishes with the return, so the code after the block never runs.
      SimpleDraweeView userSignIn = ViewBindings.findChildViewById(rootView, id);
      if (userSignIn == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every lookup has succeeded, so a root of any
      // other class throws ClassCastException here, after all the child searches. The argument
      // list follows the constructor's parameter order, with the nested bindings in place of the
      // raw seat views.
      return new VoiceRoomSeatViewBinding((ConstraintLayout) rootView, anchorAnimBg, anchorAvatar,
          anchorAvatarBg, anchorAvatarFrame, anchorCloseVolume, anchorClub, anchorLabel,
          anchorLayoutBottom, anchorLeaveBg, anchorLeaveText, anchorMic, anchorMotion,
          anchorNickname, anchorNoble, anchorNobleRight, anchorNobleTop, anchorRedAnimBg,
          anchorScore, anchorScoreWebp, anchorSeatLayout, anchorTask, anchorTaskLayout,
          anchorVideoIcon, beanWebp, game, gameCenter, musicName, notice, roomAudienceRecyclerview,
          roomEnergyBallStub, roomId, roomLevelFrom, roomLevelLayout, roomLevelPercent,
          roomLevelProgress, roomLock, roomMusicStub, roomName, roomNoticeLayout, roomOnline,
          roomOnlineContent, roomRank, roomWish, binding_seat1, binding_seat2, binding_seat3,
          binding_seat4, binding_seat5, binding_seat6, binding_seat7, binding_seat8, seatLayout,
          topAnchorAvatar, topAnchorAvatarBg, topAnchorAvatarFrame, topAnchorNoble, topHostGame,
          topRightMenu, transfer, transferText, userSignIn);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName returns the
    // package:type/entry form, so for the earlier example the name ends in id/anchor_avatar_bg. An
    // id with no resource entry would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor inflate declares it. Callers that
    // want to handle a layout lacking one of these ids must catch it explicitly, and must catch
    // ClassCastException too for a view of the wrong class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
