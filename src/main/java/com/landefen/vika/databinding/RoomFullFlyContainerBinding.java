/*
 * Binds the room_full_fly_container layout by inflating it, finding its guideline and two view
 * stubs by id, and holding them as final fields beside the root scroll view. Both inflate
 * overloads lead to bind, which is also the entry point for a view inflated elsewhere. bind
 * returns an instance only when all three children are found; otherwise it throws, naming the
 * first missing id.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.customview.NoFocuseHorizontalScrollView;

public final class RoomFullFlyContainerBinding implements ViewBinding {
  @NonNull
  private final NoFocuseHorizontalScrollView rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ViewStub roomFullFly1;

  @NonNull
  public final ViewStub roomFullFly2;

  private RoomFullFlyContainerBinding(@NonNull NoFocuseHorizontalScrollView rootView,
      @NonNull Guideline guideline, @NonNull ViewStub roomFullFly1,
      @NonNull ViewStub roomFullFly2) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.roomFullFly1 = roomFullFly1;
    this.roomFullFly2 = roomFullFly2;
  }

  @Override
  @NonNull
  public NoFocuseHorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomFullFlyContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomFullFlyContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from parent
    // without adding the view. A true attachToParent therefore needs a non-null parent, because
    // parent is dereferenced below.
    View root = inflater.inflate(R.layout.room_full_fly_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomFullFlyContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.room_full_fly_1;
      ViewStub roomFullFly1 = ViewBindings.findChildViewById(rootView, id);
      if (roomFullFly1 == null) {
        break missingId;
      }

      id = R.id.room_full_fly_2;
      ViewStub roomFullFly2 = ViewBindings.findChildViewById(rootView, id);
      if (roomFullFly2 == null) {
        break missingId;
      }

      return new RoomFullFlyContainerBinding((NoFocuseHorizontalScrollView) rootView, guideline,
          roomFullFly1, roomFullFly2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
