/*
 * Inflates or wraps the room_game_view layout and exposes its text view and text switcher under a
 * LinearLayout root. Both inflate overloads end in bind, which looks up content and then
 * game_switcher. If either is absent, bind throws a NullPointerException naming the first one
 * missing; if both are found, it casts the root to LinearLayout and builds the binding.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class RoomGameViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextSwitcher gameSwitcher;

  private RoomGameViewBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextSwitcher gameSwitcher) {
    this.rootView = rootView;
    this.content = content;
    this.gameSwitcher = gameSwitcher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomGameViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomGameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_game_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomGameViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.game_switcher;
      TextSwitcher gameSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (gameSwitcher == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root given to bind is not a LinearLayout, even
      // if both children were found.
      return new RoomGameViewBinding((LinearLayout) rootView, content, gameSwitcher);
    }
    // This line is reached only by a break, so id still holds the id whose lookup returned null.
    // For example, it holds R.id.game_switcher when content was found but the switcher was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
