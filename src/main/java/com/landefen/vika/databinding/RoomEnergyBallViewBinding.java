/*
 * Binds the room_energy_ball_view layout into typed final fields: inflate creates the views and
 * forwards the root to bind, which resolves each child or throws naming the first missing ID. The
 * private rootView_ field backs getRoot, and the public rootView field names the same object. Both
 * are taken from the view passed to bind, not found by a lookup.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class RoomEnergyBallViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final SimpleDraweeView ballBg;

  @NonNull
  public final SimpleDraweeView ballEnergy;

  @NonNull
  public final ConstraintLayout ballEnergyLayout;

  @NonNull
  public final SimpleDraweeView ballWave;

  @NonNull
  public final ImageView level;

  /**
   * Public alias of the root, not a child lookup. It is the same object as rootView_.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Space topBallEnergy;

  private RoomEnergyBallViewBinding(@NonNull ConstraintLayout rootView_,
      @NonNull SimpleDraweeView ballBg, @NonNull SimpleDraweeView ballEnergy,
      @NonNull ConstraintLayout ballEnergyLayout, @NonNull SimpleDraweeView ballWave,
      @NonNull ImageView level, @NonNull ConstraintLayout rootView, @NonNull Space topBallEnergy) {
    this.rootView_ = rootView_;
    this.ballBg = ballBg;
    this.ballEnergy = ballEnergy;
    this.ballEnergyLayout = ballEnergyLayout;
    this.ballWave = ballWave;
    this.level = level;
    this.rootView = rootView;
    this.topBallEnergy = topBallEnergy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static RoomEnergyBallViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomEnergyBallViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns this layout's root and not parent. Using attachToParent
    // with a null parent throws in addView.
    View root = inflater.inflate(R.layout.room_energy_ball_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomEnergyBallViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ball_bg;
      SimpleDraweeView ballBg = ViewBindings.findChildViewById(rootView, R.id.ball_bg);
      if (ballBg == null) {
        break missingId;
      }

      id = R.id.ball_energy;
      SimpleDraweeView ballEnergy = ViewBindings.findChildViewById(rootView, R.id.ball_energy);
      if (ballEnergy == null) {
        break missingId;
      }

      id = R.id.ball_energy_layout;
      ConstraintLayout ballEnergyLayout = ViewBindings.findChildViewById(rootView, R.id.ball_energy_layout);
      if (ballEnergyLayout == null) {
        break missingId;
      }

      id = R.id.ball_wave;
      SimpleDraweeView ballWave = ViewBindings.findChildViewById(rootView, R.id.ball_wave);
      if (ballWave == null) {
        break missingId;
      }

      id = R.id.level;
      ImageView level = ViewBindings.findChildViewById(rootView, R.id.level);
      if (level == null) {
        break missingId;
      }

      // Inside bind the parameter rootView is the plain view, and this local rootView_ is its
      // cast, later passed as the public rootView field. The cast runs before the top_ball_energy
      // lookup, so a root that is not a ConstraintLayout throws ClassCastException even when that
      // child is missing.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      // Checked last, after the cast, so a missing top_ball_energy is reported only for roots that
      // are ConstraintLayouts.
      id = R.id.top_ball_energy;
      Space topBallEnergy = ViewBindings.findChildViewById(rootView, R.id.top_ball_energy);
      if (topBallEnergy == null) {
        break missingId;
      }

      // The first argument fills the private rootView_ field, and the local rootView_ fills the
      // public rootView field. Both are the same view.
      return new RoomEnergyBallViewBinding((ConstraintLayout) rootView, ballBg, ballEnergy,
          ballEnergyLayout, ballWave, level, rootView_, topBallEnergy);
    }
    // id still holds the ID of the lookup that failed, and it becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
