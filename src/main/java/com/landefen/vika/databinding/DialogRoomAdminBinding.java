/*
 * Binds dialog_room_admin: two radio buttons, a TextView, a plain View with id line and a
 * ViewPager inside a ConstraintLayout root. inflate produces the tree and hands it to bind. bind
 * can also wrap a tree that was inflated elsewhere. It checks the five ids in order and returns a
 * binding only when all exist; otherwise it throws, naming the first absent id. The binding keeps
 * the view references and nothing else.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.landefen.vika.R;

/**
 * View binding for dialog_room_admin.
 */
public final class DialogRoomAdminBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton itemAdmin;

  @NonNull
  public final RadioButton itemJoy;

  @NonNull
  public final TextView itemUserAdmin;

  /**
   * Typed only as View, since the layout element with id line is used without any subclass methods
   * here.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ViewPager viewpager;

  private DialogRoomAdminBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton itemAdmin, @NonNull RadioButton itemJoy, @NonNull TextView itemUserAdmin, @NonNull View line, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.itemAdmin = itemAdmin;
    this.itemJoy = itemJoy;
    this.itemUserAdmin = itemUserAdmin;
    this.line = line;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachment is done by the explicit addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_room_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomAdminBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order is item_admin, item_joy, item_user_admin, line, viewpager. For example, if
    // item_joy is missing, id holds item_joy when the block is left, and the later three lookups
    // are skipped.
    missingId: {
      id = R.id.item_admin;
      RadioButton itemAdmin = ViewBindings.findChildViewById(rootView, id);
      if (itemAdmin == null) {
        break missingId;
      }

      id = R.id.item_joy;
      RadioButton itemJoy = ViewBindings.findChildViewById(rootView, id);
      if (itemJoy == null) {
        break missingId;
      }

      id = R.id.item_user_admin;
      TextView itemUserAdmin = ViewBindings.findChildViewById(rootView, id);
      if (itemUserAdmin == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Every child exists at this point; the root must also be a ConstraintLayout, or the cast
      // throws ClassCastException.
      return new DialogRoomAdminBinding((ConstraintLayout) rootView, itemAdmin, itemJoy, itemUserAdmin, line, viewpager);
    }
    // Converts the numeric id left by the failed step into its resource name for the message of
    // the exception thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
