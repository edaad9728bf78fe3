/*
 * Gives typed access to the views of the fragment_add_game layout: labels, an EditText, two
 * RecyclerViews, a NestedScrollView, a TextView named finish and a ViewStub named errorEmpty.
 * inflate builds the tree detached, attaches it only on request and hands it to bind, which
 * resolves all eleven children by id in a fixed order. A missing id stops bind at that view and
 * raises a NullPointerException naming it, so every field of a returned binding is non-null.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class FragmentAddGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the ViewStub object itself. Calling inflate on it replaces the stub in the hierarchy
   * with the stub's layout, after which this field still refers to the detached stub rather than
   * the shown views, so use the view that inflate returns. A second inflate call fails because the
   * stub no longer has a parent.
   */
  @NonNull
  public final ViewStub errorEmpty;

  @NonNull
  public final TextView finish;

  @NonNull
  public final TextView gameAera;

  @NonNull
  public final RecyclerView gameAeraRecyclerview;

  @NonNull
  public final TextView gameLevel;

  @NonNull
  public final RecyclerView gameLevelRecyclerview;

  @NonNull
  public final TextView gameNickname;

  @NonNull
  public final EditText gameNicknameEidt;

  @NonNull
  public final TextView gameTittle;

  @NonNull
  public final TextView gameTittleText;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Private, so bind is the sole caller. Six parameters are typed TextView, so argument order must
   * match the field list exactly.
   */
  private FragmentAddGameBinding(@NonNull ConstraintLayout rootView, @NonNull ViewStub errorEmpty,
      @NonNull TextView finish, @NonNull TextView gameAera,
      @NonNull RecyclerView gameAeraRecyclerview, @NonNull TextView gameLevel,
      @NonNull RecyclerView gameLevelRecyclerview, @NonNull TextView gameNickname,
      @NonNull EditText gameNicknameEidt, @NonNull TextView gameTittle,
      @NonNull TextView gameTittleText, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.errorEmpty = errorEmpty;
    this.finish = finish;
    this.gameAera = gameAera;
    this.gameAeraRecyclerview = gameAeraRecyclerview;
    this.gameLevel = gameLevel;
    this.gameLevelRecyclerview = gameLevelRecyclerview;
    this.gameNickname = gameNickname;
    this.gameNicknameEidt = gameNicknameEidt;
    this.gameTittle = gameTittle;
    this.gameTittleText = gameTittleText;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater apply the parent's layout params without the
    // view being added twice when addView runs below.
    View root = inflater.inflate(R.layout.fragment_add_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddGameBinding bind(@NonNull View rootView) {
    // Stays set to the last id tried, so the error after the block names the view whose lookup
    // failed, for instance scroll_view if only that one is absent.
    int id;
    missingId: {
      id = R.id.error_empty;
      ViewStub errorEmpty = ViewBindings.findChildViewById(rootView, id);
      if (errorEmpty == null) {
        break missingId;
      }

      id = R.id.finish;
      TextView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.game_aera;
      TextView gameAera = ViewBindings.findChildViewById(rootView, id);
      if (gameAera == null) {
        break missingId;
      }

      id = R.id.game_aera_recyclerview;
      RecyclerView gameAeraRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (gameAeraRecyclerview == null) {
        break missingId;
      }

      id = R.id.game_level;
      TextView gameLevel = ViewBindings.findChildViewById(rootView, id);
      if (gameLevel == null) {
        break missingId;
      }

      id = R.id.game_level_recyclerview;
      RecyclerView gameLevelRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (gameLevelRecyclerview == null) {
        break missingId;
      }

      id = R.id.game_nickname;
      TextView gameNickname = ViewBindings.findChildViewById(rootView, id);
      if (gameNickname == null) {
        break missingId;
      }

      id = R.id.game_nickname_eidt;
      EditText gameNicknameEidt = ViewBindings.findChildViewById(rootView, id);
      if (gameNicknameEidt == null) {
        break missingId;
      }

      id = R.id.game_tittle;
      TextView gameTittle = ViewBindings.findChildViewById(rootView, id);
      if (gameTittle == null) {
        break missingId;
      }

      id = R.id.game_tittle_text;
      TextView gameTittleText = ViewBindings.findChildViewById(rootView, id);
      if (gameTittleText == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose top element is not a
      // ConstraintLayout throws a ClassCastException here after all lookups have passed.
      return new FragmentAddGameBinding((ConstraintLayout) rootView, errorEmpty, finish, gameAera,
          gameAeraRecyclerview, gameLevel, gameLevelRecyclerview, gameNickname, gameNicknameEidt,
          gameTittle, gameTittleText, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
