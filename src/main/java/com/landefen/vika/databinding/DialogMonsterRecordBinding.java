/*
 * Wraps the dialog_monster_record layout so callers reach its two radio buttons, radio group, two
 * plain views and view pager through typed final fields instead of repeated id lookups. Either
 * inflate overload builds the view tree and passes its root to bind. bind finds each required
 * child by id and calls the private constructor only once all six are found, so every public field
 * of an instance is non-null. A layout missing any of the six ids makes bind throw rather than
 * return a partly filled binding.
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

public final class DialogMonsterRecordBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as ConstraintLayout because bind casts the view it is given;
   * getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton allMonster;

  @NonNull
  public final RadioButton meMonster;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final View selectView;

  @NonNull
  public final View selectViewBg;

  @NonNull
  public final ViewPager viewpager;

  private DialogMonsterRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton allMonster, @NonNull RadioButton meMonster,
      @NonNull RadioGroup radiogroup, @NonNull View selectView, @NonNull View selectViewBg,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.allMonster = allMonster;
    this.meMonster = meMonster;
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
  public static DialogMonsterRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMonsterRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so parent is used only to build layout params;
    // attaching is done by hand below, which gives both cases one path into bind.
    View root = inflater.inflate(R.layout.dialog_monster_record, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMonsterRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // Lookups run in field order, so if both me_monster and viewpager are absent, the message
      // names me_monster.
      id = R.id.all_monster;
      RadioButton allMonster = ViewBindings.findChildViewById(rootView, id);
      if (allMonster == null) {
        break missingId;
      }

      id = R.id.me_monster;
      RadioButton meMonster = ViewBindings.findChildViewById(rootView, id);
      if (meMonster == null) {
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

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // when all six children were found.
      return new DialogMonsterRecordBinding((ConstraintLayout) rootView, allMonster, meMonster,
          radiogroup, selectView, selectViewBg, viewpager);
    }
    // getResourceName yields the package:type/entry form, so the message ends in something like
    // "id/radiogroup" prefixed by the package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
