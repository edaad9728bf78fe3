/*
 * Binds the activity_base_room layout, whose root is a RelativeLayout, to 24 typed child
 * references: live views, gift and message controls, cover images, containers and a ViewStub.
 * Inflating creates the tree and passes it to bind. bind finds each child by id in declaration
 * order and throws, naming the id, at the first one that is absent. The root is held in rootView_
 * and returned by getRoot, while the public field rootView holds a descendant RelativeLayout whose
 * id is rootView; the two are different views.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.customview.ViewLive;
import com.landefen.vika.chat.modules.room.widgets.ViewLiveGroup;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ActivityBaseRoomBinding implements ViewBinding {
  /**
   * The outermost RelativeLayout, named with a trailing underscore because rootView is the name of
   * a different, public child view.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final View anchorStyleBottom;

  @NonNull
  public final View anchorStyleBottom1;

  @NonNull
  public final FrameLayout container;

  /**
   * Typed as ConstraintLayout, so this is a view group holding other views rather than a Button
   * widget.
   */
  @NonNull
  public final ConstraintLayout giftBtn;

  @NonNull
  public final TextView giftText;

  /**
   * A Fresco SimpleDraweeView; its image is set through Fresco, for example setImageURI or a
   * controller, rather than through ImageView's bitmap setters.
   */
  @NonNull
  public final SimpleDraweeView giftWebp;

  @NonNull
  public final ImageView ivRoomEnterCover;

  @NonNull
  public final ImageView ivRoomSlideBottomCover;

  @NonNull
  public final FrameLayout ivRoomSlideLayout;

  @NonNull
  public final ImageView ivRoomSlideTopCover;

  @NonNull
  public final LinearLayout llBigViewGroup;

  @NonNull
  public final TextView messageBtn;

  @NonNull
  public final View pkBg;

  @NonNull
  public final ImageView pkImageBg;

  @NonNull
  public final ViewLiveGroup playAndPushGroup;

  @NonNull
  public final ViewLive playAndPushLiveView1;

  @NonNull
  public final ViewLive playAndPushLiveView2;

  @NonNull
  public final TextView roomAnchorId;

  /**
   * A descendant found by the id rootView; it is not the object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds the stub only while it is uninflated; after ViewStub.inflate the stub leaves the
   * hierarchy and the content it produces must be reached through the return value of inflate.
   */
  @NonNull
  public final ViewStub startLiveLayout;

  @NonNull
  public final View statusBar;

  @NonNull
  public final ViewLive vlBigView;

  @NonNull
  public final ViewLive vlPkView;

  @NonNull
  public final FrameLayout voiceContainer;

  /**
   * The outermost root comes first and the descendant rootView much later; both are
   * RelativeLayout, so swapping them would compile but exchange the two views.
   */
  private ActivityBaseRoomBinding(@NonNull RelativeLayout rootView_,
      @NonNull View anchorStyleBottom, @NonNull View anchorStyleBottom1,
      @NonNull FrameLayout container, @NonNull ConstraintLayout giftBtn,
      @NonNull TextView giftText, @NonNull SimpleDraweeView giftWebp,
      @NonNull ImageView ivRoomEnterCover, @NonNull ImageView ivRoomSlideBottomCover,
      @NonNull FrameLayout ivRoomSlideLayout, @NonNull ImageView ivRoomSlideTopCover,
      @NonNull LinearLayout llBigViewGroup, @NonNull TextView messageBtn, @NonNull View pkBg,
      @NonNull ImageView pkImageBg, @NonNull ViewLiveGroup playAndPushGroup,
      @NonNull ViewLive playAndPushLiveView1, @NonNull ViewLive playAndPushLiveView2,
      @NonNull TextView roomAnchorId, @NonNull RelativeLayout rootView,
      @NonNull ViewStub startLiveLayout, @NonNull View statusBar, @NonNull ViewLive vlBigView,
      @NonNull ViewLive vlPkView, @NonNull FrameLayout voiceContainer) {
    this.rootView_ = rootView_;
    this.anchorStyleBottom = anchorStyleBottom;
    this.anchorStyleBottom1 = anchorStyleBottom1;
    this.container = container;
    this.giftBtn = giftBtn;
    this.giftText = giftText;
    this.giftWebp = giftWebp;
    this.ivRoomEnterCover = ivRoomEnterCover;
    this.ivRoomSlideBottomCover = ivRoomSlideBottomCover;
    this.ivRoomSlideLayout = ivRoomSlideLayout;
    this.ivRoomSlideTopCover = ivRoomSlideTopCover;
    this.llBigViewGroup = llBigViewGroup;
    this.messageBtn = messageBtn;
    this.pkBg = pkBg;
    this.pkImageBg = pkImageBg;
    this.playAndPushGroup = playAndPushGroup;
    this.playAndPushLiveView1 = playAndPushLiveView1;
    this.playAndPushLiveView2 = playAndPushLiveView2;
    this.roomAnchorId = roomAnchorId;
    this.rootView = rootView;
    this.startLiveLayout = startLiveLayout;
    this.statusBar = statusBar;
    this.vlBigView = vlBigView;
    this.vlPkView = vlPkView;
    this.voiceContainer = voiceContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns rootView_, the outermost view, not the rootView field.
    return rootView_;
  }

  @NonNull
  public static ActivityBaseRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_ attributes on the root element are not applied and the root is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the layout root; with true it would return
    // parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_base_room, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseRoomBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the error.
    int id;
    // Any break leaves this block early and jumps to the error path below with id naming the view
    // that was not found.
    missingId: {
      id = R.id.anchor_style_bottom;
      View anchorStyleBottom = ViewBindings.findChildViewById(rootView, id);
      if (anchorStyleBottom == null) {
        break missingId;
      }

      id = R.id.anchor_style_bottom_1;
      View anchorStyleBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (anchorStyleBottom1 == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.gift_btn;
      ConstraintLayout giftBtn = ViewBindings.findChildViewById(rootView, id);
      if (giftBtn == null) {
        break missingId;
      }

      id = R.id.gift_text;
      TextView giftText = ViewBindings.findChildViewById(rootView, id);
      if (giftText == null) {
        break missingId;
      }

      id = R.id.gift_webp;
      // Succeeds only if the layout uses SimpleDraweeView or a subclass for this id; another type
      // throws ClassCastException at this assignment.
      SimpleDraweeView giftWebp = ViewBindings.findChildViewById(rootView, id);
      if (giftWebp == null) {
        break missingId;
      }

      id = R.id.iv_room_enter_cover;
      ImageView ivRoomEnterCover = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomEnterCover == null) {
        break missingId;
      }

      id = R.id.iv_room_slide_bottom_cover;
      ImageView ivRoomSlideBottomCover = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomSlideBottomCover == null) {
        break missingId;
      }

      id = R.id.iv_room_slide_layout;
      FrameLayout ivRoomSlideLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomSlideLayout == null) {
        break missingId;
      }

      id = R.id.iv_room_slide_top_cover;
      ImageView ivRoomSlideTopCover = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomSlideTopCover == null) {
        break missingId;
      }

      id = R.id.ll_big_view_group;
      LinearLayout llBigViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (llBigViewGroup == null) {
        break missingId;
      }

      id = R.id.message_btn;
      TextView messageBtn = ViewBindings.findChildViewById(rootView, id);
      if (messageBtn == null) {
        break missingId;
      }

      id = R.id.pk_bg;
      View pkBg = ViewBindings.findChildViewById(rootView, id);
      if (pkBg == null) {
        break missingId;
      }

      id = R.id.pk_image_bg;
      ImageView pkImageBg = ViewBindings.findChildViewById(rootView, id);
      if (pkImageBg == null) {
        break missingId;
      }

      id = R.id.play_and_push_group;
      // The view with this id must be a ViewLiveGroup; a plain ViewGroup would fail the inferred
      // cast.
      ViewLiveGroup playAndPushGroup = ViewBindings.findChildViewById(rootView, id);
      if (playAndPushGroup == null) {
        break missingId;
      }

      id = R.id.play_and_push_live_view_1;
      ViewLive playAndPushLiveView1 = ViewBindings.findChildViewById(rootView, id);
      if (playAndPushLiveView1 == null) {
        break missingId;
      }

      id = R.id.play_and_push_live_view_2;
      ViewLive playAndPushLiveView2 = ViewBindings.findChildViewById(rootView, id);
      if (playAndPushLiveView2 == null) {
        break missingId;
      }

      id = R.id.room_anchor_id;
      TextView roomAnchorId = ViewBindings.findChildViewById(rootView, id);
      if (roomAnchorId == null) {
        break missingId;
      }

      id = R.id.rootView;
      // findChildViewById searches the root's children, not the root itself, so this succeeds only
      // when a descendant carries the rootView id; the local is renamed because the parameter
      // already uses that name.
      RelativeLayout rootViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootViewLayout == null) {
        break missingId;
      }

      id = R.id.start_live_layout;
      // Found only while uninflated; binding a tree in which this stub was already inflated stops
      // here with the missing-view error.
      ViewStub startLiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLiveLayout == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.vl_big_view;
      ViewLive vlBigView = ViewBindings.findChildViewById(rootView, id);
      if (vlBigView == null) {
        break missingId;
      }

      id = R.id.vl_pk_view;
      ViewLive vlPkView = ViewBindings.findChildViewById(rootView, id);
      if (vlPkView == null) {
        break missingId;
      }

      // Last of the 24 lookups; reaching the return below means every child reference is non-null.
      id = R.id.voice_container;
      FrameLayout voiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (voiceContainer == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after every child is found; a root of another type
      // throws ClassCastException here.
      return new ActivityBaseRoomBinding((RelativeLayout) rootView, anchorStyleBottom,
          anchorStyleBottom1, container, giftBtn, giftText, giftWebp, ivRoomEnterCover,
          ivRoomSlideBottomCover, ivRoomSlideLayout, ivRoomSlideTopCover, llBigViewGroup,
          messageBtn, pkBg, pkImageBg, playAndPushGroup, playAndPushLiveView1, playAndPushLiveView2,
          roomAnchorId, rootViewLayout, startLiveLayout, statusBar, vlBigView, vlPkView,
          voiceContainer);
    }
    // Resolves the failed id to its full resource name, so a missing status bar, for example,
    // yields a message ending in id/status_bar.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null so no caller ever holds a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
