/*
 * Gives typed access to the views of an inflated seat layout whose root is a ConstraintLayout, so
 * callers avoid repeated lookups. Both inflate overloads lead into bind, which looks up nine child
 * ids in a fixed order and then either builds the binding or throws a NullPointerException naming
 * the first id not found. A caller can also call bind directly on a view it inflated itself, as
 * long as the root is a ConstraintLayout and all nine ids are present under it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ViewMonsterSeatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView boom;

  @NonNull
  public final TextView comboText;

  @NonNull
  public final TextView fireNumber;

  @NonNull
  public final SimpleDraweeView monsterDown;

  @NonNull
  public final ImageView monsterResult;

  /**
   * This is the same object as rootView and as the value getRoot() returns. bind fills it by
   * casting the root view, not by an id lookup, so it cannot be reported missing.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView seatAddImage;

  @NonNull
  public final ImageView seatLable;

  @NonNull
  public final TextView seatTotalNumber;

  @NonNull
  public final SimpleDraweeView seatWebp;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private ViewMonsterSeatBinding(@NonNull ConstraintLayout rootView, @NonNull SimpleDraweeView boom,
      @NonNull TextView comboText, @NonNull TextView fireNumber,
      @NonNull SimpleDraweeView monsterDown, @NonNull ImageView monsterResult,
      @NonNull ConstraintLayout root, @NonNull ImageView seatAddImage,
      @NonNull ImageView seatLable, @NonNull TextView seatTotalNumber,
      @NonNull SimpleDraweeView seatWebp) {
    this.rootView = rootView;
    this.boom = boom;
    this.comboText = comboText;
    this.fireNumber = fireNumber;
    this.monsterDown = monsterDown;
    this.monsterResult = monsterResult;
    this.root = root;
    this.seatAddImage = seatAddImage;
    this.seatLable = seatLable;
    this.seatTotalNumber = seatTotalNumber;
    this.seatWebp = seatWebp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMonsterSeatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMonsterSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. The view is added next, only when asked, and a null parent with
    // attachToParent true makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.view_monster_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMonsterSeatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in declaration order and stop at the first null, so if both combo_text and
    // seat_webp are absent, only combo_text is reported.
    missingId: {
      id = R.id.boom;
      SimpleDraweeView boom = ViewBindings.findChildViewById(rootView, id);
      if (boom == null) {
        break missingId;
      }

      id = R.id.combo_text;
      TextView comboText = ViewBindings.findChildViewById(rootView, id);
      if (comboText == null) {
        break missingId;
      }

      id = R.id.fire_number;
      TextView fireNumber = ViewBindings.findChildViewById(rootView, id);
      if (fireNumber == null) {
        break missingId;
      }

      id = R.id.monster_down;
      SimpleDraweeView monsterDown = ViewBindings.findChildViewById(rootView, id);
      if (monsterDown == null) {
        break missingId;
      }

      id = R.id.monster_result;
      ImageView monsterResult = ViewBindings.findChildViewById(rootView, id);
      if (monsterResult == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a ConstraintLayout. It needs no
      // null check because it is the root itself.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.seat_add_image;
      ImageView seatAddImage = ViewBindings.findChildViewById(rootView, id);
      if (seatAddImage == null) {
        break missingId;
      }

      id = R.id.seat_lable;
      ImageView seatLable = ViewBindings.findChildViewById(rootView, id);
      if (seatLable == null) {
        break missingId;
      }

      id = R.id.seat_total_number;
      TextView seatTotalNumber = ViewBindings.findChildViewById(rootView, id);
      if (seatTotalNumber == null) {
        break missingId;
      }

      id = R.id.seat_webp;
      SimpleDraweeView seatWebp = ViewBindings.findChildViewById(rootView, id);
      if (seatWebp == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null views.
      return new ViewMonsterSeatBinding((ConstraintLayout) rootView, boom, comboText, fireNumber,
          monsterDown, monsterResult, root, seatAddImage, seatLable, seatTotalNumber, seatWebp);
    }
    // id still holds the id of the failed lookup. getResourceName turns it into a readable name,
    // so a missing fire_number gives a message ending in id/fire_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
