/*
 * Binds the room_island_view layout, whose only tracked child is a PAGImageView under R.id.pag.
 * inflate creates the layout and passes its root to bind. bind returns a binding when that view is
 * found and otherwise throws with the ID's resource name.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

import org.libpag.PAGImageView;

public final class RoomIslandViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PAGImageView pag;

  /**
   * Private, so instances come only from bind, after the pag lookup has succeeded.
   */
  private RoomIslandViewBinding(@NonNull ConstraintLayout rootView, @NonNull PAGImageView pag) {
    this.rootView = rootView;
    this.pag = pag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomIslandViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomIslandViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; any attaching is done by the addView call below.
    View root = inflater.inflate(R.layout.room_island_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomIslandViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so it can be reported by name.
    int id;
    // With a single lookup, a break here always means R.id.pag was not found.
    missingId: {
      id = R.id.pag;
      PAGImageView pag = ViewBindings.findChildViewById(rootView, id);
      if (pag == null) {
        break missingId;
      }

      return new RoomIslandViewBinding((ConstraintLayout) rootView, pag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
