/*
 * Binds the dialog_room_mix_gift_record tree: two radio buttons, a radio group, two plain views
 * and a ViewPager, each kept in a final field. inflate builds the tree and hands it to bind. bind
 * checks each id and builds the object only when all six views are found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.landefen.vika.R;

public final class DialogRoomMixGiftRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton all;

  @NonNull
  public final RadioButton me;

  @NonNull
  public final RadioGroup radiogroup;

  /**
   * selectView and selectViewBg are typed as plain View, so any view class under ids selectView
   * and selectView_bg passes the lookup.
   */
  @NonNull
  public final View selectView;

  @NonNull
  public final View selectViewBg;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private and reached only from bind once every lookup has succeeded, so no field is ever null.
   */
  private DialogRoomMixGiftRecordBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton all,
      @NonNull RadioButton me, @NonNull RadioGroup radiogroup, @NonNull View selectView,
      @NonNull View selectViewBg, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.all = all;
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
  public static DialogRoomMixGiftRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies LayoutParams during inflation. The root is added to it by hand only when
   * attachToParent is true, and in that case parent must not be null.
   */
  @NonNull
  public static DialogRoomMixGiftRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_room_mix_gift_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomMixGiftRecordBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in the order all, me, radiogroup, selectView, selectView_bg, viewpager. If both
    // me and viewpager are absent, only me is reported.
    missingId: {
      id = R.id.all;
      RadioButton all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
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

      // rootView is cast to ConstraintLayout here. A root of any other class throws
      // ClassCastException, but only after all six lookups have succeeded.
      return new DialogRoomMixGiftRecordBinding((ConstraintLayout) rootView, all, me, radiogroup,
          selectView, selectViewBg, viewpager);
    }
    // getResourceName gives the package:id/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
