/*
 * Binds the item_dialog_music layout to six typed fields: four TextViews (auth, button, duration,
 * name) and two ImageViews (collect, delete), all under a ConstraintLayout root. The inflate
 * overloads create the tree and pass it to bind. bind can also take a row view that already
 * exists. Every field is resolved once in bind and stays fixed afterwards, so callers read the
 * fields instead of calling findViewById again.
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

public final class ItemDialogMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView auth;

  @NonNull
  public final TextView button;

  @NonNull
  public final ImageView collect;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView name;

  private ItemDialogMusicBinding(@NonNull ConstraintLayout rootView, @NonNull TextView auth,
      @NonNull TextView button, @NonNull ImageView collect, @NonNull ImageView delete,
      @NonNull TextView duration, @NonNull TextView name) {
    this.rootView = rootView;
    this.auth = auth;
    this.button = button;
    this.collect = collect;
    this.delete = delete;
    this.duration = duration;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent here lets the root's layout parameters come from it, and attachToRoot
    // stays false so the inflated root itself is returned.
    View root = inflater.inflate(R.layout.item_dialog_music, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogMusicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in declaration order: auth, button, collect, delete, duration, name. If several
    // views are absent, only the first one in that order is reported. Each search covers the views
    // under rootView, not rootView itself.
    missingId: {
      id = R.id.auth;
      TextView auth = ViewBindings.findChildViewById(rootView, id);
      if (auth == null) {
        break missingId;
      }

      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.collect;
      ImageView collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. Casting requires the root to be a
      // ConstraintLayout, otherwise a ClassCastException is thrown here.
      return new ItemDialogMusicBinding((ConstraintLayout) rootView, auth, button, collect, delete,
          duration, name);
    }
    // getResourceName gives the id's full package:type/entry name, so the message names the absent
    // view from the layout rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
