/*
 * Binds the pop_room_add_music layout, a ConstraintLayout root with three TextViews and an
 * ImageView bg. Both inflate overloads inflate the layout and pass the root to bind. bind looks up
 * the four views in a fixed order and returns a binding only if every one is found. Otherwise it
 * throws a NullPointerException naming the first missing id.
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

public final class PopRoomAddMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addCloudMusic;

  @NonNull
  public final TextView addLocalMusic;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final TextView uploadMusic;

  private PopRoomAddMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addCloudMusic, @NonNull TextView addLocalMusic, @NonNull ImageView bg,
      @NonNull TextView uploadMusic) {
    this.rootView = rootView;
    this.addCloudMusic = addCloudMusic;
    this.addLocalMusic = addLocalMusic;
    this.bg = bg;
    this.uploadMusic = uploadMusic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRoomAddMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRoomAddMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned root is this layout's own; parent must be
    // non-null if attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.pop_room_add_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRoomAddMusicBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the view being searched for,
    // which the error after the block reports.
    missingId: {
      id = R.id.add_cloud_music;
      TextView addCloudMusic = ViewBindings.findChildViewById(rootView, id);
      if (addCloudMusic == null) {
        break missingId;
      }

      id = R.id.add_local_music;
      TextView addLocalMusic = ViewBindings.findChildViewById(rootView, id);
      if (addLocalMusic == null) {
        break missingId;
      }

      // Here bg is an ImageView; other layouts in this package bind the same R.id.bg as a
      // different view type.
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.upload_music;
      TextView uploadMusic = ViewBindings.findChildViewById(rootView, id);
      if (uploadMusic == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast assumes the layout's root is a
      // ConstraintLayout.
      return new PopRoomAddMusicBinding((ConstraintLayout) rootView, addCloudMusic, addLocalMusic,
          bg, uploadMusic);
    }
    // For example, if only upload_music is absent, the first three lookups succeed and the message
    // ends with the resource name of R.id.upload_music.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
