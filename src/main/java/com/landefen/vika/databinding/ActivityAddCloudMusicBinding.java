/*
 * Binds the activity_add_cloud_music layout to typed fields: a ConstraintLayout root plus six
 * required children, clean, edittext, fragmentContainer, itemBack, itemTitle and search. Instances
 * come either from inflate, which inflates the layout and hands the result to bind, or from bind
 * called directly on a view inflated elsewhere. bind resolves each child by id and constructs the
 * binding only when every lookup succeeds. The first absent view stops it with a
 * NullPointerException that names the resource. getRoot then supplies the root, for example as an
 * activity's content view.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class ActivityAddCloudMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clean;

  @NonNull
  public final EditText edittext;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView itemBack;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView search;

  /**
   * Private, so every instance passes through bind and all six fields are non-null.
   */
  private ActivityAddCloudMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clean, @NonNull EditText edittext, @NonNull FrameLayout fragmentContainer,
      @NonNull ImageView itemBack, @NonNull TextView itemTitle, @NonNull TextView search) {
    this.rootView = rootView;
    this.clean = clean;
    this.edittext = edittext;
    this.fragmentContainer = fragmentContainer;
    this.itemBack = itemBack;
    this.itemTitle = itemTitle;
    this.search = search;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCloudMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCloudMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so the returned view is the layout
    // root itself rather than the parent. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_add_cloud_music, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCloudMusicBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break the message names exactly the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.clean;
      ImageView clean = ViewBindings.findChildViewById(rootView, id);
      if (clean == null) {
        break missingId;
      }

      id = R.id.edittext;
      EditText edittext = ViewBindings.findChildViewById(rootView, id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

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

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ActivityAddCloudMusicBinding((ConstraintLayout) rootView, clean, edittext,
          fragmentContainer, itemBack, itemTitle, search);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
