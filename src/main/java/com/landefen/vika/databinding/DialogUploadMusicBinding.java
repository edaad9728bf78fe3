/*
 * Wraps the dialog_upload_music layout, exposing its two text views and its RecyclerView as final
 * fields. Callers inflate through either inflate overload or pass an existing root to bind. bind
 * resolves all three views and fails fast with the missing view's resource name.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

/**
 * View binding for dialog_upload_music.
 */
public final class DialogUploadMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commit;

  /**
   * This class sets no adapter on the list; the caller supplies one.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView uploadMusic;

  private DialogUploadMusicBinding(@NonNull ConstraintLayout rootView, @NonNull TextView commit, @NonNull RecyclerView recyclerView, @NonNull TextView uploadMusic) {
    this.rootView = rootView;
    this.commit = commit;
    this.recyclerView = recyclerView;
    this.uploadMusic = uploadMusic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by addView below, not by the inflater, so attachToParent true with a
    // null parent throws there.
    View root = inflater.inflate(R.layout.dialog_upload_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadMusicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the lookup in progress. If recycler_view is absent, the block is left with id
    // equal to R.id.recycler_view, and upload_music is never searched.
    missingId: {
      id = R.id.commit;
      TextView commit = ViewBindings.findChildViewById(rootView, id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.upload_music;
      TextView uploadMusic = ViewBindings.findChildViewById(rootView, id);
      if (uploadMusic == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new DialogUploadMusicBinding((ConstraintLayout) rootView, commit, recyclerView, uploadMusic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
