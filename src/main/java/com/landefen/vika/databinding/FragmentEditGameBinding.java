/*
 * Holds typed references to the views of the fragment_edit_game layout so callers avoid repeated
 * id lookups. Either inflate overload builds the layout and hands its root to bind, which resolves
 * every required child in a fixed order and passes them to the private constructor. bind can also
 * be called on a view tree that already exists. All references are final and set once, so a
 * binding mirrors the tree it was made from. A missing child stops construction with an exception
 * naming the absent id.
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

public final class FragmentEditGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The stub itself is kept here. Once the stub is inflated, Android replaces it in the hierarchy,
   * so this reference then no longer points at a view on screen.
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

  /**
   * The only EditText among these fields, so text typed into this layout is read through this
   * reference.
   */
  @NonNull
  public final EditText gameNicknameEidt;

  @NonNull
  public final TextView gameTittle;

  @NonNull
  public final TextView gameTittleText;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before this runs.
   */
  private FragmentEditGameBinding(@NonNull ConstraintLayout rootView, @NonNull ViewStub errorEmpty,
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
    // Returns the same root passed to bind, typed as ConstraintLayout because bind cast it to that
    // type.
    return rootView;
  }

  @NonNull
  public static FragmentEditGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the XML root's layout_ attributes get no LayoutParams from a parent, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent still lets it build
    // LayoutParams for the root, and the root is added below only when the caller asks.
    View root = inflater.inflate(R.layout.fragment_edit_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditGameBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the exception names the first
      // one in this sequence, with error_empty before finish and so on.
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

      // The cast requires the root passed to bind to be a ConstraintLayout. Any other root type
      // throws ClassCastException even after all children were found.
      return new FragmentEditGameBinding((ConstraintLayout) rootView, errorEmpty, finish, gameAera,
          gameAeraRecyclerview, gameLevel, gameLevelRecyclerview, gameNickname, gameNicknameEidt,
          gameTittle, gameTittleText, scrollView);
    }
    // Reached only by a break, with id holding the lookup that failed. For example, if only finish
    // is absent, id is R.id.finish and the message ends in <package>:id/finish.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
