/*
 * Binds the room_user_in_container layout, a ConstraintLayout whose only looked-up children are
 * four ViewStubs that callers inflate later. inflate and bind follow the same pattern as the other
 * bindings. bind finds each stub by id in a fixed order and throws on the first one missing.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class RoomUserInContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The stub fields keep the stub even after it inflates. Because an inflated stub leaves the
   * tree, code that needs the inflated view must keep the view returned by inflate rather than
   * reread these fields.
   */
  @NonNull
  public final ViewStub roomNobleIn1;

  @NonNull
  public final ViewStub roomUserIn1;

  @NonNull
  public final ViewStub roomUserIn2;

  @NonNull
  public final ViewStub roomUserPetIn1;

  private RoomUserInContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub roomNobleIn1, @NonNull ViewStub roomUserIn1, @NonNull ViewStub roomUserIn2,
      @NonNull ViewStub roomUserPetIn1) {
    this.rootView = rootView;
    this.roomNobleIn1 = roomNobleIn1;
    this.roomUserIn1 = roomUserIn1;
    this.roomUserIn2 = roomUserIn2;
    this.roomUserPetIn1 = roomUserPetIn1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomUserInContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomUserInContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params; attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.room_user_in_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomUserInContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // bind needs all four stubs still present; a stub inflated before bind runs is gone from the
      // tree, so its lookup breaks out with its id.
      id = R.id.room_noble_in_1;
      ViewStub roomNobleIn1 = ViewBindings.findChildViewById(rootView, id);
      if (roomNobleIn1 == null) {
        break missingId;
      }

      id = R.id.room_user_in_1;
      ViewStub roomUserIn1 = ViewBindings.findChildViewById(rootView, id);
      if (roomUserIn1 == null) {
        break missingId;
      }

      id = R.id.room_user_in_2;
      ViewStub roomUserIn2 = ViewBindings.findChildViewById(rootView, id);
      if (roomUserIn2 == null) {
        break missingId;
      }

      id = R.id.room_user_pet_in_1;
      ViewStub roomUserPetIn1 = ViewBindings.findChildViewById(rootView, id);
      if (roomUserPetIn1 == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only here, after all four stubs have been found.
      return new RoomUserInContainerBinding((ConstraintLayout) rootView, roomNobleIn1, roomUserIn1,
          roomUserIn2, roomUserPetIn1);
    }
    // With room_user_in_2 and room_user_pet_in_1 both missing, the message names room_user_in_2,
    // since it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
