/*
 * Wraps the dialog_room_select_music_record layout in a typed holder. inflate turns the layout
 * into views, then bind looks up each required child by id and passes them to the private
 * constructor. A caller either receives an object whose every field is non-null or gets an
 * exception. The holder keeps no state beyond these final references, and getRoot returns the top
 * ConstraintLayout.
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

public final class DialogRoomSelectMusicRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton all;

  @NonNull
  public final ImageView itemBack;

  @NonNull
  public final RadioButton me;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final View selectView;

  @NonNull
  public final View selectViewBg;

  @NonNull
  public final ViewPager viewpager;

  private DialogRoomSelectMusicRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton all, @NonNull ImageView itemBack, @NonNull RadioButton me,
      @NonNull RadioGroup radiogroup, @NonNull View selectView, @NonNull View selectViewBg,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.all = all;
    this.itemBack = itemBack;
    this.me = me;
    this.radiogroup = radiogroup;
    this.selectView = selectView;
    this.selectViewBg = selectViewBg;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomSelectMusicRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomSelectMusicRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means inflate never returns the parent, so bind always receives the layout's
    // own root, while a given parent still supplies layout params. Attaching happens afterwards
    // through addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_room_select_music_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomSelectMusicRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first absent view. For
    // example, if all is found but item_back is not, the throw below reports item_back and the
    // later five lookups are skipped.
    missingId: {
      id = R.id.all;
      RadioButton all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.item_back;
      ImageView itemBack = ViewBindings.findChildViewById(rootView, id);
      if (itemBack == null) {
        break missingId;
      }

      id = R.id.me;
      RadioButton me = ViewBindings.findChildViewById(rootView, id);
      if (me == null) {
        break missingId;
      }

      id = R.id.radiogroup;
      RadioGroup radiogroup = ViewBindings.findChildViewById(rootView, id);
      if (radiogroup == null) {
        break missingId;
      }

      id = R.id.selectView;
      View selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.selectView_bg;
      View selectViewBg = ViewBindings.findChildViewById(rootView, id);
      if (selectViewBg == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new DialogRoomSelectMusicRecordBinding((ConstraintLayout) rootView, all, itemBack, me,
          radiogroup, selectView, selectViewBg, viewpager);
    }
    // getResourceName returns the package:type/entry form, so a missing item_back yields a message
    // ending in :id/item_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
