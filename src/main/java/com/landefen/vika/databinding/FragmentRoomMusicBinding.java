/*
 * Binds the room music screen: an empty-state ViewStub, an included loading layout, a list view,
 * an add icon, a "start all" text and its background view. inflate creates the tree and passes it
 * to bind. bind looks up each child in a fixed order, wraps the loading child in a nested
 * LayoutLoadingBinding, and calls the private constructor, which stores all seven references once.
 * When a child is missing, the search stops and a NullPointerException names the id that failed.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public final class FragmentRoomMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewStub errorEmpty;

  /**
   * A nested binding over the included loading layout, so its inner views are reached through this
   * object.
   */
  @NonNull
  public final LayoutLoadingBinding loading;

  @NonNull
  public final LRecyclerView lrecyclerview;

  @NonNull
  public final ImageView musicAdd;

  @NonNull
  public final TextView startAll;

  /**
   * Typed as a plain View because bind needs no more specific type for it.
   */
  @NonNull
  public final View startBg;

  private FragmentRoomMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub errorEmpty, @NonNull LayoutLoadingBinding loading,
      @NonNull LRecyclerView lrecyclerview, @NonNull ImageView musicAdd,
      @NonNull TextView startAll, @NonNull View startBg) {
    this.rootView = rootView;
    this.errorEmpty = errorEmpty;
    this.loading = loading;
    this.lrecyclerview = lrecyclerview;
    this.musicAdd = musicAdd;
    this.startAll = startAll;
    this.startBg = startBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree that the caller must add to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params are created. It must be non-null if
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_room_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomMusicBinding bind(@NonNull View rootView) {
    int id;
    // The order is error_empty, loading, lrecyclerview, music_add, start_all, start_bg. For
    // example, if every child but start_all is present, the four earlier steps pass and the
    // message names start_all.
    missingId: {
      id = R.id.error_empty;
      ViewStub errorEmpty = ViewBindings.findChildViewById(rootView, id);
      if (errorEmpty == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The nested binding is built before the later lookups, so any failure inside it is raised
      // ahead of the lrecyclerview check.
      LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);

      id = R.id.lrecyclerview;
      LRecyclerView lrecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (lrecyclerview == null) {
        break missingId;
      }

      id = R.id.music_add;
      ImageView musicAdd = ViewBindings.findChildViewById(rootView, id);
      if (musicAdd == null) {
        break missingId;
      }

      id = R.id.start_all;
      TextView startAll = ViewBindings.findChildViewById(rootView, id);
      if (startAll == null) {
        break missingId;
      }

      id = R.id.start_bg;
      View startBg = ViewBindings.findChildViewById(rootView, id);
      if (startBg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentRoomMusicBinding((ConstraintLayout) rootView, errorEmpty, binding_loading,
          lrecyclerview, musicAdd, startAll, startBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
