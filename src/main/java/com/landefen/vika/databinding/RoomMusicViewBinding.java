/*
 * Binds the three child views of room_music_view plus its ConstraintLayout root. inflate builds
 * the layout and bind looks up lyrics, music and musicSpread by ID in that order before calling
 * the private constructor. A missing ID ends in a NullPointerException naming the first absent
 * one; otherwise every field holds a non-null view.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.modules.music.lrc.widget.FloatLyricsView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class RoomMusicViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatLyricsView lyrics;

  @NonNull
  public final ImageView music;

  @NonNull
  public final SimpleDraweeView musicSpread;

  private RoomMusicViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatLyricsView lyrics, @NonNull ImageView music,
      @NonNull SimpleDraweeView musicSpread) {
    this.rootView = rootView;
    this.lyrics = lyrics;
    this.music = music;
    this.musicSpread = musicSpread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomMusicViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomMusicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root comes back. A non-null parent only supplies layout
    // params until addView runs, and attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.room_music_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomMusicViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the missing view; the check covers
    // lyrics, music and musicSpread.
    missingId: {
      id = R.id.lyrics;
      FloatLyricsView lyrics = ViewBindings.findChildViewById(rootView, id);
      if (lyrics == null) {
        break missingId;
      }

      id = R.id.music;
      ImageView music = ViewBindings.findChildViewById(rootView, id);
      if (music == null) {
        break missingId;
      }

      id = R.id.music_spread;
      SimpleDraweeView musicSpread = ViewBindings.findChildViewById(rootView, id);
      if (musicSpread == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new RoomMusicViewBinding((ConstraintLayout) rootView, lyrics, music, musicSpread);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
