/*
 * Holds the ConstraintLayout root of activity_pwd_info and three child views, itemBack, itemTitle
 * and modifyPhone. inflate and bind both end in the same check: each id is looked up in order, and
 * the first one missing causes a NullPointerException with its resource name, so callers never see
 * a binding with null fields.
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

/**
 * View binding for activity_pwd_info.
 */
public final class ActivityPwdInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemBack;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView modifyPhone;

  /**
   * Private; bind calls it only after confirming that all three children exist.
   */
  private ActivityPwdInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemBack, @NonNull TextView itemTitle, @NonNull TextView modifyPhone) {
    this.rootView = rootView;
    this.itemBack = itemBack;
    this.itemTitle = itemTitle;
    this.modifyPhone = modifyPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPwdInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPwdInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag controls only the later addView call. The inflater itself never attaches, and a
    // null parent with a true flag throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_pwd_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPwdInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup exits this block with id still set, so the code after it can name exactly
    // which view was missing.
    missingId: {
      id = R.id.item_back;
      ImageView itemBack = ViewBindings.findChildViewById(rootView, id);
      if (itemBack == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.modify_phone;
      TextView modifyPhone = ViewBindings.findChildViewById(rootView, id);
      if (modifyPhone == null) {
        break missingId;
      }

      // Success path. The root must be a ConstraintLayout for the cast to hold.
      return new ActivityPwdInfoBinding((ConstraintLayout) rootView, itemBack, itemTitle, modifyPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
