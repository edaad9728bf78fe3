/*
 * Binds the dialog_room_pk_select layout, whose ConstraintLayout root holds TextViews, an
 * ImageView, a RecyclerView, a plain View and two Guidelines. inflate builds the tree and defers
 * to bind. bind finds eleven children by ID, stops at the first one missing with an exception
 * naming it, and otherwise stores them all in final public fields. The binding itself sets no
 * adapters, text or listeners; it only exposes the views.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class DialogRoomPkSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView introText;

  /**
   * Guidelines are views like any other here, so a guideline with this ID removed from the layout
   * makes bind throw just as a missing widget would.
   */
  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final View match3GameBg;

  @NonNull
  public final TextView match3GameText;

  @NonNull
  public final TextView rankPk;

  /**
   * Nothing in this binding sets an adapter or a layout manager, so the list shows nothing until
   * the code using this binding supplies them.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final Guideline rightGuide;

  @NonNull
  public final TextView roomPk;

  @NonNull
  public final ImageView skillApply;

  @NonNull
  public final TextView skillApplyTitle;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is the only caller, and it passes the views in the same order as the fields are
   * declared.
   */
  private DialogRoomPkSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView introText, @NonNull Guideline leftGuide, @NonNull View match3GameBg,
      @NonNull TextView match3GameText, @NonNull TextView rankPk,
      @NonNull RecyclerView recyclerview, @NonNull Guideline rightGuide, @NonNull TextView roomPk,
      @NonNull ImageView skillApply, @NonNull TextView skillApplyTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.introText = introText;
    this.leftGuide = leftGuide;
    this.match3GameBg = match3GameBg;
    this.match3GameText = match3GameText;
    this.rankPk = rankPk;
    this.recyclerview = recyclerview;
    this.rightGuide = rightGuide;
    this.roomPk = roomPk;
    this.skillApply = skillApply;
    this.skillApplyTitle = skillApplyTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomPkSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomPkSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation, with parent used only for layout params. Attaching, if asked for, is
    // done by the next line and requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_room_pk_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomPkSelectBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a null result jumps past the constructor to the throw. Lookups run in
    // alphabetical order from intro_text through title, so a layout missing both rank_pk and title
    // reports only rank_pk.
    missingId: {
      id = R.id.intro_text;
      TextView introText = ViewBindings.findChildViewById(rootView, id);
      if (introText == null) {
        break missingId;
      }

      id = R.id.left_guide;
      Guideline leftGuide = ViewBindings.findChildViewById(rootView, id);
      if (leftGuide == null) {
        break missingId;
      }

      id = R.id.match3_game_bg;
      View match3GameBg = ViewBindings.findChildViewById(rootView, id);
      if (match3GameBg == null) {
        break missingId;
      }

      id = R.id.match3_game_text;
      TextView match3GameText = ViewBindings.findChildViewById(rootView, id);
      if (match3GameText == null) {
        break missingId;
      }

      id = R.id.rank_pk;
      TextView rankPk = ViewBindings.findChildViewById(rootView, id);
      if (rankPk == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.right_guide;
      Guideline rightGuide = ViewBindings.findChildViewById(rootView, id);
      if (rightGuide == null) {
        break missingId;
      }

      id = R.id.room_pk;
      TextView roomPk = ViewBindings.findChildViewById(rootView, id);
      if (roomPk == null) {
        break missingId;
      }

      id = R.id.skill_apply;
      ImageView skillApply = ViewBindings.findChildViewById(rootView, id);
      if (skillApply == null) {
        break missingId;
      }

      id = R.id.skill_apply_title;
      TextView skillApplyTitle = ViewBindings.findChildViewById(rootView, id);
      if (skillApplyTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogRoomPkSelectBinding((ConstraintLayout) rootView, introText, leftGuide,
          match3GameBg, match3GameText, rankPk, recyclerview, rightGuide, roomPk, skillApply,
          skillApplyTitle, title);
    }
    // id holds the lookup that failed, because each successful lookup is followed by an assignment
    // of the next ID before its check. Resolving that ID to its resource name makes the message
    // identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
