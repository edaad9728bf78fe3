/*
 * Binds the head_report_detail layout, giving typed access to its ConstraintLayout root, an avatar
 * ImageView and four TextViews. inflate creates the tree and passes it to bind. bind resolves the
 * five children by id in field order and either constructs the binding or throws a
 * NullPointerException naming the first absent id.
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

public final class HeadReportDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * A view field named id; inside bind the same name is taken by the int that holds the resource
   * being looked up.
   */
  @NonNull
  public final TextView id;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  private HeadReportDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView id, @NonNull TextView nickname, @NonNull TextView title,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.id = id;
    this.nickname = nickname;
    this.title = title;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.head_report_detail, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadReportDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.id;
      // Named id_ because id is the int resource variable in this method; the value goes to the
      // constructor's id parameter and becomes the id field.
      TextView id_ = ViewBindings.findChildViewById(rootView, id);
      if (id_ == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the root cast is the last step that
      // can fail.
      return new HeadReportDetailBinding((ConstraintLayout) rootView, avatar, id_, nickname, title,
          type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
