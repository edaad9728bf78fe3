/*
 * Binds the popup_delete_dynamic layout, whose RelativeLayout root holds one TextView looked up by
 * id. The root is exposed twice, privately through getRoot() and publicly as root, and both point
 * to the same object. bind() throws with delete's resource name when that child is absent.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class PopupDeleteDynamicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView delete;

  /**
   * Same object as rootView. It is taken from the cast root rather than found by id, because the
   * child search skips the root view itself.
   */
  @NonNull
  public final RelativeLayout root;

  private PopupDeleteDynamicBinding(@NonNull RelativeLayout rootView, @NonNull TextView delete,
      @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.delete = delete;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDeleteDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no layout params come from a parent and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDeleteDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_delete_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDeleteDynamicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Only delete is searched for, so it is the only id the exception message can name.
    missingId: {
      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      RelativeLayout root = (RelativeLayout) rootView;

      return new PopupDeleteDynamicBinding((RelativeLayout) rootView, delete, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
