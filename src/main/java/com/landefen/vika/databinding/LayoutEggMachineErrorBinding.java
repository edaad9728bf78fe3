/*
 * Binds layout_egg_machine_error, a RelativeLayout root holding an image, an inner RelativeLayout
 * and two TextViews, to typed fields. inflate builds the tree and calls bind. bind finds four
 * children by ID, takes the fifth reference from the root itself, and builds the binding only if
 * every lookup succeeds; otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class LayoutEggMachineErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView newErrorImage;

  @NonNull
  public final RelativeLayout newErrorLl;

  @NonNull
  public final TextView newErrorNodata;

  /**
   * Refers to the same object as rootView, so changes made through newErrorRl affect the whole
   * layout root.
   */
  @NonNull
  public final RelativeLayout newErrorRl;

  @NonNull
  public final TextView newErrorTv;

  private LayoutEggMachineErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView newErrorImage, @NonNull RelativeLayout newErrorLl,
      @NonNull TextView newErrorNodata, @NonNull RelativeLayout newErrorRl,
      @NonNull TextView newErrorTv) {
    this.rootView = rootView;
    this.newErrorImage = newErrorImage;
    this.newErrorLl = newErrorLl;
    this.newErrorNodata = newErrorNodata;
    this.newErrorRl = newErrorRl;
    this.newErrorTv = newErrorTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEggMachineErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEggMachineErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so bind gets the root; when attachToParent is true the
    // caller must pass a non-null parent, which then receives addView.
    View root = inflater.inflate(R.layout.layout_egg_machine_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEggMachineErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is new_error_image, new_error_ll, new_error_nodata, new_error_tv; a miss at
      // any step skips all the later ones.
      id = R.id.new_error_image;
      ImageView newErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (newErrorImage == null) {
        break missingId;
      }

      id = R.id.new_error_ll;
      RelativeLayout newErrorLl = ViewBindings.findChildViewById(rootView, id);
      if (newErrorLl == null) {
        break missingId;
      }

      id = R.id.new_error_nodata;
      TextView newErrorNodata = ViewBindings.findChildViewById(rootView, id);
      if (newErrorNodata == null) {
        break missingId;
      }

      // Taken by casting the root instead of by lookup; the root must be a RelativeLayout or this
      // throws ClassCastException before new_error_tv is searched.
      RelativeLayout newErrorRl = (RelativeLayout) rootView;

      id = R.id.new_error_tv;
      TextView newErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (newErrorTv == null) {
        break missingId;
      }

      return new LayoutEggMachineErrorBinding((RelativeLayout) rootView, newErrorImage, newErrorLl,
          newErrorNodata, newErrorRl, newErrorTv);
    }
    // Because newErrorRl needs no ID, the reported name can only be one of the four looked-up IDs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
