/*
 * Gives typed access to the child views of the dialog_room_select_music layout: two RadioButtons,
 * a RadioGroup, a TextView, a plain View and a ViewPager. The inflate methods build the tree and
 * hand it to bind, which also accepts a tree inflated elsewhere. bind resolves every child by id
 * before running the private constructor, so a returned instance never has a null field, and all
 * fields point into the tree that getRoot returns. The binding only holds references; it sets no
 * checked state, text or listeners.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.landefen.vika.R;

public final class DialogRoomSelectMusicBinding implements ViewBinding {
  /**
   * Same view that bind received, cast to ConstraintLayout; a root of another class fails that
   * cast after all lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton itemRoomRecord;

  @NonNull
  public final RadioButton itemSelect;

  @NonNull
  public final View line;

  @NonNull
  public final TextView selectRecord;

  @NonNull
  public final RadioGroup titleLayout;

  /**
   * Lookups are confined to this root, so other layouts using the same viewpager id name do not
   * affect which view is bound here.
   */
  @NonNull
  public final ViewPager viewpager;

  private DialogRoomSelectMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton itemRoomRecord, @NonNull RadioButton itemSelect, @NonNull View line,
      @NonNull TextView selectRecord, @NonNull RadioGroup titleLayout,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.itemRoomRecord = itemRoomRecord;
    this.itemSelect = itemSelect;
    this.line = line;
    this.selectRecord = selectRecord;
    this.titleLayout = titleLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container, and it is
   * left unattached.
   */
  @NonNull
  public static DialogRoomSelectMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static DialogRoomSelectMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only lends layout parameters, and adding to it is
    // the separate step below.
    View root = inflater.inflate(R.layout.dialog_room_select_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches in the order item_room_record, item_select, line, select_record, title_layout,
   * viewpager. If select_record is absent, the first three are found, the fourth lookup returns
   * null, id stays R.id.select_record, and the last two are not searched.
   */
  @NonNull
  public static DialogRoomSelectMusicBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Any null check breaks out of this labelled block, skipping the return and reaching the
    // exception code.
    missingId: {
      id = R.id.item_room_record;
      RadioButton itemRoomRecord = ViewBindings.findChildViewById(rootView, id);
      if (itemRoomRecord == null) {
        break missingId;
      }

      id = R.id.item_select;
      RadioButton itemSelect = ViewBindings.findChildViewById(rootView, id);
      if (itemSelect == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.select_record;
      TextView selectRecord = ViewBindings.findChildViewById(rootView, id);
      if (selectRecord == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RadioGroup titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views, which is why the constructor's non-null
      // parameters hold.
      return new DialogRoomSelectMusicBinding((ConstraintLayout) rootView, itemRoomRecord,
          itemSelect, line, selectRecord, titleLayout, viewpager);
    }
    // getResourceName gives the full name of the first missing id, in a package:id/select_record
    // form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
