/*
 * Wraps the pk_room_continue_gift_container layout. inflate builds the view tree and hands it to
 * bind. bind looks up ten required children by ID and builds an instance only when every one is
 * found, keeping them as final fields beside the root ConstraintLayout. Callers read the public
 * fields directly and use getRoot() to place the layout. Nothing here changes the views after
 * construction.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.modules.chatroom.widget.PKRoomGiftViewLeft;
import com.landefen.vika.chat.modules.chatroom.widget.PKRoomGiftViewRight;

/**
 * Instances come only from bind, so every field is non-null once an object is handed out.
 */
public final class PkRoomContinueGiftContainerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, the one method ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three PKRoomGiftViewRight fields map to gift_enemy_view_1 to _3, and the three
   * PKRoomGiftViewLeft fields below map to gift_view_1 to _3.
   */
  @NonNull
  public final PKRoomGiftViewRight giftEnemyView1;

  @NonNull
  public final PKRoomGiftViewRight giftEnemyView2;

  @NonNull
  public final PKRoomGiftViewRight giftEnemyView3;

  @NonNull
  public final PKRoomGiftViewLeft giftView1;

  @NonNull
  public final PKRoomGiftViewLeft giftView2;

  @NonNull
  public final PKRoomGiftViewLeft giftView3;

  @NonNull
  public final ConstraintLayout giftViewEnemyLayout;

  @NonNull
  public final FrameLayout giftViewLayout;

  @NonNull
  public final Space spaceLeft;

  @NonNull
  public final Space spaceRight;

  /**
   * Private so that bind's null checks cannot be skipped; arguments are stored exactly as given.
   */
  private PkRoomContinueGiftContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull PKRoomGiftViewRight giftEnemyView1, @NonNull PKRoomGiftViewRight giftEnemyView2,
      @NonNull PKRoomGiftViewRight giftEnemyView3, @NonNull PKRoomGiftViewLeft giftView1,
      @NonNull PKRoomGiftViewLeft giftView2, @NonNull PKRoomGiftViewLeft giftView3,
      @NonNull ConstraintLayout giftViewEnemyLayout, @NonNull FrameLayout giftViewLayout,
      @NonNull Space spaceLeft, @NonNull Space spaceRight) {
    this.rootView = rootView;
    this.giftEnemyView1 = giftEnemyView1;
    this.giftEnemyView2 = giftEnemyView2;
    this.giftEnemyView3 = giftEnemyView3;
    this.giftView1 = giftView1;
    this.giftView2 = giftView2;
    this.giftView3 = giftView3;
    this.giftViewEnemyLayout = giftViewEnemyLayout;
    this.giftViewLayout = giftViewLayout;
    this.spaceLeft = spaceLeft;
    this.spaceRight = spaceRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PkRoomContinueGiftContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PkRoomContinueGiftContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build the root's layout params from it. Attaching
    // is always left to the next step, so the view is added at most once. attachToParent set to
    // true needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.pk_room_continue_gift_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PkRoomContinueGiftContainerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.gift_enemy_view_1;
      PKRoomGiftViewRight giftEnemyView1 = ViewBindings.findChildViewById(rootView, id);
      if (giftEnemyView1 == null) {
        break missingId;
      }

      id = R.id.gift_enemy_view_2;
      PKRoomGiftViewRight giftEnemyView2 = ViewBindings.findChildViewById(rootView, id);
      if (giftEnemyView2 == null) {
        break missingId;
      }

      id = R.id.gift_enemy_view_3;
      PKRoomGiftViewRight giftEnemyView3 = ViewBindings.findChildViewById(rootView, id);
      if (giftEnemyView3 == null) {
        break missingId;
      }

      id = R.id.gift_view_1;
      PKRoomGiftViewLeft giftView1 = ViewBindings.findChildViewById(rootView, id);
      if (giftView1 == null) {
        break missingId;
      }

      id = R.id.gift_view_2;
      PKRoomGiftViewLeft giftView2 = ViewBindings.findChildViewById(rootView, id);
      if (giftView2 == null) {
        break missingId;
      }

      id = R.id.gift_view_3;
      PKRoomGiftViewLeft giftView3 = ViewBindings.findChildViewById(rootView, id);
      if (giftView3 == null) {
        break missingId;
      }

      id = R.id.gift_view_enemy_layout;
      ConstraintLayout giftViewEnemyLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftViewEnemyLayout == null) {
        break missingId;
      }

      id = R.id.gift_view_layout;
      FrameLayout giftViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftViewLayout == null) {
        break missingId;
      }

      id = R.id.space_left;
      Space spaceLeft = ViewBindings.findChildViewById(rootView, id);
      if (spaceLeft == null) {
        break missingId;
      }

      id = R.id.space_right;
      Space spaceRight = ViewBindings.findChildViewById(rootView, id);
      if (spaceRight == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new PkRoomContinueGiftContainerBinding((ConstraintLayout) rootView, giftEnemyView1,
          giftEnemyView2, giftEnemyView3, giftView1, giftView2, giftView3, giftViewEnemyLayout,
          giftViewLayout, spaceLeft, spaceRight);
    }
    // Reached only after a break. getResourceName gives the full package:type/entry form, so the
    // message reads "Missing required view with ID: <package>:id/gift_view_2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
