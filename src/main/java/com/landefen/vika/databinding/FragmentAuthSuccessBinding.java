/*
 * Holds typed references to the five child views of the fragment_auth_success layout: two
 * ImageViews and three TextViews under a ConstraintLayout root. inflate builds the view tree and
 * passes its root to bind. bind looks up each child by resource id and either returns a binding
 * holding all of them or throws, naming the first id it could not find.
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

public final class FragmentAuthSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView avatarLast;

  @NonNull
  public final TextView congratulationAuthIntro;

  @NonNull
  public final TextView congratulationAuthTitle;

  @NonNull
  public final TextView finish;

  /**
   * Private, so bind is the only way to create an instance, and it does so only after every lookup
   * has returned non-null.
   */
  private FragmentAuthSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView avatarLast, @NonNull TextView congratulationAuthIntro,
      @NonNull TextView congratulationAuthTitle, @NonNull TextView finish) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarLast = avatarLast;
    this.congratulationAuthIntro = congratulationAuthIntro;
    this.congratulationAuthTitle = congratulationAuthTitle;
    this.finish = finish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no LayoutParams from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so the layout's own root comes back
    // rather than the parent, and bind searches the right tree. The parent, when given, only
    // supplies layout parameters, and attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_auth_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthSuccessBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing; id then names it.
    int id;
    missingId: {
      id = R.id.avatar;
      // ViewBindings.findChildViewById searches only the children of rootView and returns null for
      // a root that is not a ViewGroup, so such a root ends at the first lookup.
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_last;
      ImageView avatarLast = ViewBindings.findChildViewById(rootView, id);
      if (avatarLast == null) {
        break missingId;
      }

      id = R.id.congratulation_auth_intro;
      TextView congratulationAuthIntro = ViewBindings.findChildViewById(rootView, id);
      if (congratulationAuthIntro == null) {
        break missingId;
      }

      id = R.id.congratulation_auth_title;
      TextView congratulationAuthTitle = ViewBindings.findChildViewById(rootView, id);
      if (congratulationAuthTitle == null) {
        break missingId;
      }

      id = R.id.finish;
      TextView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout, and it runs only after all five lookups
      // succeed.
      return new FragmentAuthSuccessBinding((ConstraintLayout) rootView, avatar, avatarLast,
          congratulationAuthIntro, congratulationAuthTitle, finish);
    }
    // If avatar is found but avatar_last is not, id still holds R.id.avatar_last here, so the
    // message ends in id/avatar_last and the later lookups are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
