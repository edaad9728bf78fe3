/*
 * Turns the room_user_list layout into a typed holder of its root ConstraintLayout and 42 child
 * views, so callers read fields instead of calling findViewById. Either inflate overload builds
 * the view tree and hands the resulting root to bind, which finds each child by id in a fixed
 * order. Construction happens only after every lookup succeeds. A missing child stops binding at
 * the first gap with an exception naming that id, so no instance with a null field can exist.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.customview.FadingRecyclerView;
import com.landefen.vika.chat.modules.chatroom.widget.RoomPlayGameView;
import com.landefen.vika.chat.modules.chatroom.widget.VoiceRoomMotionView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Each public field is final and set once by the private constructor, so a holder obtained from
 * bind or inflate keeps the same child views for its whole life and callers need no null checks.
 */
public final class RoomUserListBinding implements ViewBinding {
  /**
   * Kept private so the root is reached only through getRoot, which returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView anchorStyleTopRound;

  @NonNull
  public final Space baseLine;

  @NonNull
  public final SimpleDraweeView beanWebp;

  @NonNull
  public final RoomPlayGameView game;

  @NonNull
  public final RelativeLayout hostAniLayout;

  @NonNull
  public final VoiceRoomMotionView hostMotion;

  @NonNull
  public final ImageView ivVolumeClose;

  @NonNull
  public final View ivVolumeCloseBg;

  @NonNull
  public final ConstraintLayout onlineLayout;

  @NonNull
  public final TextView roomAnchorCleanDistance;

  @NonNull
  public final TextView roomAnchorCleanTask;

  @NonNull
  public final TextView roomAnchorTask;

  @NonNull
  public final LinearLayout roomAnchorTaskLayout;

  @NonNull
  public final FadingRecyclerView roomAudience;

  @NonNull
  public final TextView roomClose;

  @NonNull
  public final ImageView roomHostAvatar;

  @NonNull
  public final ImageView roomHostAvatarAni;

  @NonNull
  public final View roomHostAvatarBg;

  @NonNull
  public final View roomHostAvatarCleanBg;

  @NonNull
  public final ImageView roomHostAvatarCleanFav;

  @NonNull
  public final SimpleDraweeView roomHostAvatarFrame;

  @NonNull
  public final ImageView roomHostCleanClose;

  @NonNull
  public final TextView roomHostCleanId;

  @NonNull
  public final LinearLayout roomHostCleanLayout;

  @NonNull
  public final TextView roomHostCleanNickname;

  @NonNull
  public final TextView roomHostClub;

  @NonNull
  public final ImageView roomHostGame;

  @NonNull
  public final TextView roomHostLabel;

  @NonNull
  public final TextView roomHostNameDistance;

  @NonNull
  public final ImageView roomHostNobleLevel;

  @NonNull
  public final TextView roomOnline;

  @NonNull
  public final ImageView roomOnlineBg;

  @NonNull
  public final TextView roomOnlineClean;

  @NonNull
  public final TextView roomOnlineCleanBg;

  @NonNull
  public final TextView roomOnlineCleanHide;

  @NonNull
  public final View roomOnlineCleanLine;

  @NonNull
  public final TextView roomOnlineContent;

  @NonNull
  public final TextView roomOnlineHide;

  @NonNull
  public final View roomOnlineLine;

  @NonNull
  public final TextView roomRank;

  @NonNull
  public final ImageView transfer;

  @NonNull
  public final ImageView transferText;

  /**
   * Private, so bind is the only way in, and it calls this only after all 42 lookups have returned
   * non-null views. The parameter order must match the argument order in bind's final call,
   * because most neighbouring parameters share a type and a swap would still compile.
   */
  private RoomUserListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView anchorStyleTopRound, @NonNull Space baseLine,
      @NonNull SimpleDraweeView beanWebp, @NonNull RoomPlayGameView game,
      @NonNull RelativeLayout hostAniLayout, @NonNull VoiceRoomMotionView hostMotion,
      @NonNull ImageView ivVolumeClose, @NonNull View ivVolumeCloseBg,
      @NonNull ConstraintLayout onlineLayout, @NonNull TextView roomAnchorCleanDistance,
      @NonNull TextView roomAnchorCleanTask, @NonNull TextView roomAnchorTask,
      @NonNull LinearLayout roomAnchorTaskLayout, @NonNull FadingRecyclerView roomAudience,
      @NonNull TextView roomClose, @NonNull ImageView roomHostAvatar,
      @NonNull ImageView roomHostAvatarAni, @NonNull View roomHostAvatarBg,
      @NonNull View roomHostAvatarCleanBg, @NonNull ImageView roomHostAvatarCleanFav,
      @NonNull SimpleDraweeView roomHostAvatarFrame, @NonNull ImageView roomHostCleanClose,
      @NonNull TextView roomHostCleanId, @NonNull LinearLayout roomHostCleanLayout,
      @NonNull TextView roomHostCleanNickname, @NonNull TextView roomHostClub,
      @NonNull ImageView roomHostGame, @NonNull TextView roomHostLabel,
      @NonNull TextView roomHostNameDistance, @NonNull ImageView roomHostNobleLevel,
      @NonNull TextView roomOnline, @NonNull ImageView roomOnlineBg,
      @NonNull TextView roomOnlineClean, @NonNull TextView roomOnlineCleanBg,
      @NonNull TextView roomOnlineCleanHide, @NonNull View roomOnlineCleanLine,
      @NonNull TextView roomOnlineContent, @NonNull TextView roomOnlineHide,
      @NonNull View roomOnlineLine, @NonNull TextView roomRank, @NonNull ImageView transfer,
      @NonNull ImageView transferText) {
    this.rootView = rootView;
    this.anchorStyleTopRound = anchorStyleTopRound;
    this.baseLine = baseLine;
    this.beanWebp = beanWebp;
    this.game = game;
    this.hostAniLayout = hostAniLayout;
    this.hostMotion = hostMotion;
    this.ivVolumeClose = ivVolumeClose;
    this.ivVolumeCloseBg = ivVolumeCloseBg;
    this.onlineLayout = onlineLayout;
    this.roomAnchorCleanDistance = roomAnchorCleanDistance;
    this.roomAnchorCleanTask = roomAnchorCleanTask;
    this.roomAnchorTask = roomAnchorTask;
    this.roomAnchorTaskLayout = roomAnchorTaskLayout;
    this.roomAudience = roomAudience;
    this.roomClose = roomClose;
    this.roomHostAvatar = roomHostAvatar;
    this.roomHostAvatarAni = roomHostAvatarAni;
    this.roomHostAvatarBg = roomHostAvatarBg;
    this.roomHostAvatarCleanBg = roomHostAvatarCleanBg;
    this.roomHostAvatarCleanFav = roomHostAvatarCleanFav;
    this.roomHostAvatarFrame = roomHostAvatarFrame;
    this.roomHostCleanClose = roomHostCleanClose;
    this.roomHostCleanId = roomHostCleanId;
    this.roomHostCleanLayout = roomHostCleanLayout;
    this.roomHostCleanNickname = roomHostCleanNickname;
    this.roomHostClub = roomHostClub;
    this.roomHostGame = roomHostGame;
    this.roomHostLabel = roomHostLabel;
    this.roomHostNameDistance = roomHostNameDistance;
    this.roomHostNobleLevel = roomHostNobleLevel;
    this.roomOnline = roomOnline;
    this.roomOnlineBg = roomOnlineBg;
    this.roomOnlineClean = roomOnlineClean;
    this.roomOnlineCleanBg = roomOnlineCleanBg;
    this.roomOnlineCleanHide = roomOnlineCleanHide;
    this.roomOnlineCleanLine = roomOnlineCleanLine;
    this.roomOnlineContent = roomOnlineContent;
    this.roomOnlineHide = roomOnlineHide;
    this.roomOnlineLine = roomOnlineLine;
    this.roomRank = roomRank;
    this.transfer = transfer;
    this.transferText = transferText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_user_list, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child throws only once the root is already in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static RoomUserListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // The success path returns from inside this block, so the code after it runs only when a break
    // has fired.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed.
      // Lookups go in alphabetical order of the id names. For example, if anchor_style_top_round
      // is found but base_line is not, the break leaves id equal to R.id.base_line, and that is
      // the name reported below.
      id = R.id.anchor_style_top_round;
      // The lookup searches the root's descendants. Its generic result is cast to the declared
      // local type, so a view with this id but a different class fails with ClassCastException,
      // not with the missing-view error.
      ImageView anchorStyleTopRound = ViewBindings.findChildViewById(rootView, id);
      if (anchorStyleTopRound == null) {
        break missingId;
      }

      id = R.id.base_line;
      Space baseLine = ViewBindings.findChildViewById(rootView, id);
      if (baseLine == null) {
        break missingId;
      }

      id = R.id.bean_webp;
      SimpleDraweeView beanWebp = ViewBindings.findChildViewById(rootView, id);
      if (beanWebp == null) {
        break missingId;
      }

      id = R.id.game;
      // game and hostMotion are declared as the app's own view classes, so the layout must use
      // exactly those classes (or subclasses) at these ids.
      RoomPlayGameView game = ViewBindings.findChildViewById(rootView, id);
      if (game == null) {
        break missingId;
      }

      id = R.id.host_ani_layout;
      RelativeLayout hostAniLayout = ViewBindings.findChildViewById(rootView, id);
      if (hostAniLayout == null) {
        break missingId;
      }

      id = R.id.host_motion;
      VoiceRoomMotionView hostMotion = ViewBindings.findChildViewById(rootView, id);
      if (hostMotion == null) {
        break missingId;
      }

      id = R.id.iv_volume_close;
      ImageView ivVolumeClose = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeClose == null) {
        break missingId;
      }

      id = R.id.iv_volume_close_bg;
      View ivVolumeCloseBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeCloseBg == null) {
        break missingId;
      }

      id = R.id.online_layout;
      ConstraintLayout onlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (onlineLayout == null) {
        break missingId;
      }

      id = R.id.room_anchor_clean_distance;
      TextView roomAnchorCleanDistance = ViewBindings.findChildViewById(rootView, id);
      if (roomAnchorCleanDistance == null) {
        break missingId;
      }

      id = R.id.room_anchor_clean_task;
      TextView roomAnchorCleanTask = ViewBindings.findChildViewById(rootView, id);
      if (roomAnchorCleanTask == null) {
        break missingId;
      }

      id = R.id.room_anchor_task;
      TextView roomAnchorTask = ViewBindings.findChildViewById(rootView, id);
      if (roomAnchorTask == null) {
        break missingId;
      }

      id = R.id.room_anchor_task_layout;
      LinearLayout roomAnchorTaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomAnchorTaskLayout == null) {
        break missingId;
      }

      id = R.id.room_audience;
      // The audience list is bound as a FadingRecyclerView. Giving it a plain RecyclerView in the
      // layout would fail the cast here.
      FadingRecyclerView roomAudience = ViewBindings.findChildViewById(rootView, id);
      if (roomAudience == null) {
        break missingId;
      }

      id = R.id.room_close;
      TextView roomClose = ViewBindings.findChildViewById(rootView, id);
      if (roomClose == null) {
        break missingId;
      }

      id = R.id.room_host_avatar;
      ImageView roomHostAvatar = ViewBindings.findChildViewById(rootView, id);
      if (roomHostAvatar == null) {
        break missingId;
      }

      id = R.id.room_host_avatar_ani;
      ImageView roomHostAvatarAni = ViewBindings.findChildViewById(rootView, id);
      if (roomHostAvatarAni == null) {
        break missingId;
      }

      id = R.id.room_host_avatar_bg;
      View roomHostAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (roomHostAvatarBg == null) {
        break missingId;
      }

      id = R.id.room_host_avatar_clean_bg;
      View roomHostAvatarCleanBg = ViewBindings.findChildViewById(rootView, id);
      if (roomHostAvatarCleanBg == null) {
        break missingId;
      }

      id = R.id.room_host_avatar_clean_fav;
      ImageView roomHostAvatarCleanFav = ViewBindings.findChildViewById(rootView, id);
      if (roomHostAvatarCleanFav == null) {
        break missingId;
      }

      id = R.id.room_host_avatar_frame;
      SimpleDraweeView roomHostAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (roomHostAvatarFrame == null) {
        break missingId;
      }

      id = R.id.room_host_clean_close;
      ImageView roomHostCleanClose = ViewBindings.findChildViewById(rootView, id);
      if (roomHostCleanClose == null) {
        break missingId;
      }

      id = R.id.room_host_clean_id;
      TextView roomHostCleanId = ViewBindings.findChildViewById(rootView, id);
      if (roomHostCleanId == null) {
        break missingId;
      }

      id = R.id.room_host_clean_layout;
      LinearLayout roomHostCleanLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomHostCleanLayout == null) {
        break missingId;
      }

      id = R.id.room_host_clean_nickname;
      TextView roomHostCleanNickname = ViewBindings.findChildViewById(rootView, id);
      if (roomHostCleanNickname == null) {
        break missingId;
      }

      id = R.id.room_host_club;
      TextView roomHostClub = ViewBindings.findChildViewById(rootView, id);
      if (roomHostClub == null) {
        break missingId;
      }

      id = R.id.room_host_game;
      ImageView roomHostGame = ViewBindings.findChildViewById(rootView, id);
      if (roomHostGame == null) {
        break missingId;
      }

      id = R.id.room_host_label;
      TextView roomHostLabel = ViewBindings.findChildViewById(rootView, id);
      if (roomHostLabel == null) {
        break missingId;
      }

      id = R.id.room_host_name_distance;
      TextView roomHostNameDistance = ViewBindings.findChildViewById(rootView, id);
      if (roomHostNameDistance == null) {
        break missingId;
      }

      id = R.id.room_host_noble_level;
      ImageView roomHostNobleLevel = ViewBindings.findChildViewById(rootView, id);
      if (roomHostNobleLevel == null) {
        break missingId;
      }

      id = R.id.room_online;
      TextView roomOnline = ViewBindings.findChildViewById(rootView, id);
      if (roomOnline == null) {
        break missingId;
      }

      id = R.id.room_online_bg;
      ImageView roomOnlineBg = ViewBindings.findChildViewById(rootView, id);
      if (roomOnlineBg == null) {
        break missingId;
      }

      id = R.id.room_online_clean;
      TextView roomOnlineClean = ViewBindings.findChildViewById(rootView, id);
      if (roomOnlineClean == null) {
        break missingId;
      }

      id = R.id.room_online_clean_bg;
      TextView roomOnlineCleanBg = ViewBindings.findChildViewById(rootView, id);
      if (roomOnlineCleanBg == null) {
        break missingId;
      }

      id = R.id.room_online_clean_hide;
      TextView roomOnlineCleanHide = ViewBindings.findChildViewById(rootView, id);
      if (roomOnlineCleanHide == null) {
        break missingId;
      }

      id = R.id.room_online_clean_line;
      View roomOnlineCleanLine = ViewBindings.findChildViewById(rootView, id);
      if (roomOnlineCleanLine == null) {
        break missingId;
      }

      id = R.id.room_online_content;
      TextView roomOnlineContent = ViewBindings.findChildViewById(rootView, id);
      if (roomOnlineContent == null) {
        break missingId;
      }

      id = R.id.room_online_hide;
      TextView roomOnlineHide = ViewBindings.findChildViewById(rootView, id);
      if (roomOnlineHide == null) {
        break missingId;
      }

      id = R.id.room_online_line;
      View roomOnlineLine = ViewBindings.findChildViewById(rootView, id);
      if (roomOnlineLine == null) {
        break missingId;
      }

      id = R.id.room_rank;
      TextView roomRank = ViewBindings.findChildViewById(rootView, id);
      if (roomRank == null) {
        break missingId;
      }

      id = R.id.transfer;
      ImageView transfer = ViewBindings.findChildViewById(rootView, id);
      if (transfer == null) {
        break missingId;
      }

      id = R.id.transfer_text;
      // This is the last of the 42 checks. Only when it passes does control reach the constructor
      // call.
      ImageView transferText = ViewBindings.findChildViewById(rootView, id);
      if (transferText == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout only here, after every child was found. A root
      // of another type therefore passes all lookups and then throws ClassCastException.
      return new RoomUserListBinding((ConstraintLayout) rootView, anchorStyleTopRound, baseLine,
          beanWebp, game, hostAniLayout, hostMotion, ivVolumeClose, ivVolumeCloseBg, onlineLayout,
          roomAnchorCleanDistance, roomAnchorCleanTask, roomAnchorTask, roomAnchorTaskLayout,
          roomAudience, roomClose, roomHostAvatar, roomHostAvatarAni, roomHostAvatarBg,
          roomHostAvatarCleanBg, roomHostAvatarCleanFav, roomHostAvatarFrame, roomHostCleanClose,
          roomHostCleanId, roomHostCleanLayout, roomHostCleanNickname, roomHostClub, roomHostGame,
          roomHostLabel, roomHostNameDistance, roomHostNobleLevel, roomOnline, roomOnlineBg,
          roomOnlineClean, roomOnlineCleanBg, roomOnlineCleanHide, roomOnlineCleanLine,
          roomOnlineContent, roomOnlineHide, roomOnlineLine, roomRank, transfer, transferText);
    }
    // Turns the failing numeric id into its full resource name, in the package:id/entry form, so
    // the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported. Adding that view back can expose the next missing one
    // on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
