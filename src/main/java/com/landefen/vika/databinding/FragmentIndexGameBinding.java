/*
 * Holds typed references to the views of the fragment_index_game layout, so callers can reach them
 * without doing their own id lookups. The one-argument inflate delegates to the three-argument
 * one, which inflates the layout and passes the tree to bind. Bind finds each required view by id
 * and either builds the holder or throws with the name of the first id it could not find. The
 * constructor is private and only bind calls it, so every instance has a RelativeLayout root and
 * nineteen non-null child references that never change.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.customview.GameBannerView;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class FragmentIndexGameBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a RelativeLayout so callers
   * need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GameBannerView bannerLayout;

  @NonNull
  public final TextView clickMoreGame;

  @NonNull
  public final View clickMoreGameBg;

  @NonNull
  public final Space clickMoreGameSpace;

  @NonNull
  public final TextView coin;

  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView gameFold;

  @NonNull
  public final TextView moreGame;

  @NonNull
  public final View moreGameBg;

  @NonNull
  public final ConstraintLayout moreGameExpandLayout;

  @NonNull
  public final RecyclerView moreRecyclerview;

  @NonNull
  public final View moreRecyclerviewBg;

  @NonNull
  public final ImageView myRoomIv;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CoordinatorLayout top;

  @NonNull
  public final RecyclerView zoneRecyclerview;

  /**
   * Only stores its arguments. Bind calls it after every lookup has succeeded, passing the views
   * in the same order they were looked up.
   */
  private FragmentIndexGameBinding(@NonNull RelativeLayout rootView,
      @NonNull GameBannerView bannerLayout, @NonNull TextView clickMoreGame,
      @NonNull View clickMoreGameBg, @NonNull Space clickMoreGameSpace, @NonNull TextView coin,
      @NonNull ImageView coinIcon, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull FrameLayout fragmentContainer, @NonNull TextView gameFold,
      @NonNull TextView moreGame, @NonNull View moreGameBg,
      @NonNull ConstraintLayout moreGameExpandLayout, @NonNull RecyclerView moreRecyclerview,
      @NonNull View moreRecyclerviewBg, @NonNull ImageView myRoomIv, @NonNull TextView title,
      @NonNull Toolbar toolbar, @NonNull CoordinatorLayout top,
      @NonNull RecyclerView zoneRecyclerview) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.clickMoreGame = clickMoreGame;
    this.clickMoreGameBg = clickMoreGameBg;
    this.clickMoreGameSpace = clickMoreGameSpace;
    this.coin = coin;
    this.coinIcon = coinIcon;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.fragmentContainer = fragmentContainer;
    this.gameFold = gameFold;
    this.moreGame = moreGame;
    this.moreGameBg = moreGameBg;
    this.moreGameExpandLayout = moreGameExpandLayout;
    this.moreRecyclerview = moreRecyclerview;
    this.moreRecyclerviewBg = moreRecyclerviewBg;
    this.myRoomIv = myRoomIv;
    this.title = title;
    this.toolbar = toolbar;
    this.top = top;
    this.zoneRecyclerview = zoneRecyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndexGameBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the new tree detached, and the inflater applies no parent
    // layout parameters to its root; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root rather than the parent, so
    // bind receives the right tree. The parent is still supplied so its layout parameters are
    // used, and attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_index_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the constructor and falls
    // through to the throw below. At that point id still holds the id of the view that was
    // missing.
    missingId: {
      // The lookups run in field order and stop at the first null. For example, if the coin view
      // is absent, the first four lookups succeed, id is left as R.id.coin, the remaining fourteen
      // lookups never run, and the error names coin.
      id = R.id.banner_layout;
      // ViewBindings.findChildViewById searches below rootView for the id and returns null when
      // nothing matches; that null is what triggers the break.
      GameBannerView bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.click_more_game;
      TextView clickMoreGame = ViewBindings.findChildViewById(rootView, id);
      if (clickMoreGame == null) {
        break missingId;
      }

      id = R.id.click_more_game_bg;
      View clickMoreGameBg = ViewBindings.findChildViewById(rootView, id);
      if (clickMoreGameBg == null) {
        break missingId;
      }

      id = R.id.click_more_game_space;
      Space clickMoreGameSpace = ViewBindings.findChildViewById(rootView, id);
      if (clickMoreGameSpace == null) {
        break missingId;
      }

      id = R.id.coin;
      TextView coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.coin_icon;
      ImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinIcon == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.game_fold;
      TextView gameFold = ViewBindings.findChildViewById(rootView, id);
      if (gameFold == null) {
        break missingId;
      }

      id = R.id.more_game;
      TextView moreGame = ViewBindings.findChildViewById(rootView, id);
      if (moreGame == null) {
        break missingId;
      }

      id = R.id.more_game_bg;
      View moreGameBg = ViewBindings.findChildViewById(rootView, id);
      if (moreGameBg == null) {
        break missingId;
      }

      id = R.id.more_game_expand_layout;
      ConstraintLayout moreGameExpandLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreGameExpandLayout == null) {
        break missingId;
      }

      id = R.id.more_recyclerview;
      RecyclerView moreRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (moreRecyclerview == null) {
        break missingId;
      }

      id = R.id.more_recyclerview_bg;
      View moreRecyclerviewBg = ViewBindings.findChildViewById(rootView, id);
      if (moreRecyclerviewBg == null) {
        break missingId;
      }

      id = R.id.my_room_iv;
      ImageView myRoomIv = ViewBindings.findChildViewById(rootView, id);
      if (myRoomIv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top;
      CoordinatorLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.zone_recyclerview;
      RecyclerView zoneRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (zoneRecyclerview == null) {
        break missingId;
      }

      // If the inflated root is not a RelativeLayout, this cast throws a ClassCastException even
      // though every lookup succeeded.
      return new FragmentIndexGameBinding((RelativeLayout) rootView, bannerLayout, clickMoreGame,
          clickMoreGameBg, clickMoreGameSpace, coin, coinIcon, collapsingToolbarLayout,
          fragmentContainer, gameFold, moreGame, moreGameBg, moreGameExpandLayout, moreRecyclerview,
          moreRecyclerviewBg, myRoomIv, title, toolbar, top, zoneRecyclerview);
    }
    // getResourceName turns the numeric id into its full resource name, such as package:id/coin,
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller can ever hold a binding with missing
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
