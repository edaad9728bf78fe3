/*
 * Binds the dialog_room_my_dress_up layout, whose ConstraintLayout root contains a back ImageView,
 * two RadioButtons, a RadioGroup, a plain View and a ViewPager. The inflate overloads create the
 * tree and defer to bind. bind resolves the children by ID, throws on the first one missing, and
 * otherwise returns a holder with final fields. Unlike the other fields, rankRoot is not a
 * looked-up child but the root view itself.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.landefen.vika.R;

public final class DialogRoomMyDressUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RadioButton itemFrame;

  @NonNull
  public final RadioButton itemPet;

  @NonNull
  public final View line;

  @NonNull
  public final RadioGroup radiogroup;

  /**
   * Refers to the same object as rootView; it is offered as a public field in addition to getRoot.
   */
  @NonNull
  public final ConstraintLayout rankRoot;

  @NonNull
  public final ViewPager viewpager;

  private DialogRoomMyDressUpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull RadioButton itemFrame, @NonNull RadioButton itemPet, @NonNull View line,
      @NonNull RadioGroup radiogroup, @NonNull ConstraintLayout rankRoot,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.back = back;
    this.itemFrame = itemFrame;
    this.itemPet = itemPet;
    this.line = line;
    this.radiogroup = radiogroup;
    this.rankRoot = rankRoot;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomMyDressUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomMyDressUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_room_my_dress_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomMyDressUpBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order back, item_frame, item_pet, line, radiogroup, viewpager. For
    // example, a layout lacking both item_pet and viewpager fails with the name of item_pet only.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.item_frame;
      RadioButton itemFrame = ViewBindings.findChildViewById(rootView, id);
      if (itemFrame == null) {
        break missingId;
      }

      id = R.id.item_pet;
      RadioButton itemPet = ViewBindings.findChildViewById(rootView, id);
      if (itemPet == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.radiogroup;
      RadioGroup radiogroup = ViewBindings.findChildViewById(rootView, id);
      if (radiogroup == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is taken directly, so this step can fail only
      // with a ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rankRoot = (ConstraintLayout) rootView;

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new DialogRoomMyDressUpBinding((ConstraintLayout) rootView, back, itemFrame, itemPet,
          line, radiogroup, rankRoot, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
