/*
 * Wraps the inflated reward dialog layout and keeps typed references to its confirm text, title
 * image and two recycler lists. Each inflate overload inflates the layout and hands the root to
 * bind. bind looks up each required child by id in a fixed order and builds the binding only when
 * all are found. If one is absent, it throws an exception naming the first id that failed. The
 * root LinearLayout is returned by getRoot and is also stored as dialogRewardRoot.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class DialogGetActionRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogRewardConfirm;

  /**
   * This is the same object as rootView: bind fills it by casting the root, not by searching for
   * it.
   */
  @NonNull
  public final LinearLayout dialogRewardRoot;

  @NonNull
  public final ImageView imageTitle;

  @NonNull
  public final RecyclerView recyclerviewFirst;

  @NonNull
  public final RecyclerView recyclerviewSecond;

  private DialogGetActionRewardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogRewardConfirm, @NonNull LinearLayout dialogRewardRoot,
      @NonNull ImageView imageTitle, @NonNull RecyclerView recyclerviewFirst,
      @NonNull RecyclerView recyclerviewSecond) {
    this.rootView = rootView;
    this.dialogRewardConfirm = dialogRewardConfirm;
    this.dialogRewardRoot = dialogRewardRoot;
    this.imageTitle = imageTitle;
    this.recyclerviewFirst = recyclerviewFirst;
    this.recyclerviewSecond = recyclerviewSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetActionRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetActionRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so parent only supplies layout params and the method
    // returns the inflated view itself. Attaching is done below instead, and an attachToParent of
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_get_action_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetActionRewardBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.dialog_reward_confirm;
      // findChildViewById is generic, so a view that has this id but a different class fails with
      // ClassCastException here, not with the missing-view error.
      TextView dialogRewardConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogRewardConfirm == null) {
        break missingId;
      }

      // The lookup searches only below rootView, so the root itself is taken by cast. A root that
      // is not a LinearLayout throws ClassCastException here, after the confirm text has been
      // checked.
      LinearLayout dialogRewardRoot = (LinearLayout) rootView;

      id = R.id.image_title;
      ImageView imageTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageTitle == null) {
        break missingId;
      }

      id = R.id.recyclerview_first;
      RecyclerView recyclerviewFirst = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewFirst == null) {
        break missingId;
      }

      id = R.id.recyclerview_second;
      RecyclerView recyclerviewSecond = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewSecond == null) {
        break missingId;
      }

      return new DialogGetActionRewardBinding((LinearLayout) rootView, dialogRewardConfirm,
          dialogRewardRoot, imageTitle, recyclerviewFirst, recyclerviewSecond);
    }
    // This is reached only through a break, with id still holding the lookup that failed. For
    // example, if the confirm text exists but image_title does not, the message names image_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
