/*
 * Holds the five required views of dialog_egg_record: two text views, two plain views and a
 * ViewPager under a ConstraintLayout root. inflate creates the layout, optionally adds it to a
 * parent and then calls bind. bind also works on a view that has already been inflated. It
 * resolves every id in a fixed order and either returns a binding with all five views or throws; a
 * binding with only some views filled is never produced. The fields are final, so one instance
 * stays tied to one view tree.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.landefen.vika.R;

/**
 * View binding for dialog_egg_record.
 */
public final class DialogEggRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allEgg;

  @NonNull
  public final TextView meEgg;

  @NonNull
  public final View selectView;

  @NonNull
  public final View selectViewBg;

  @NonNull
  public final ViewPager viewpager;

  private DialogEggRecordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView allEgg, @NonNull TextView meEgg, @NonNull View selectView, @NonNull View selectViewBg, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.allEgg = allEgg;
    this.meEgg = meEgg;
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
  public static DialogEggRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEggRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so calling the two-argument form with a
    // null parent and true fails at addView.
    View root = inflater.inflate(R.layout.dialog_egg_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEggRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before the lookup, so a null result exits the block with id naming
    // the first missing view. The order is all_egg, me_egg, select_view, select_view_bg,
    // viewpager; if both me_egg and viewpager are absent, the message names me_egg.
    missingId: {
      id = R.id.all_egg;
      TextView allEgg = ViewBindings.findChildViewById(rootView, id);
      if (allEgg == null) {
        break missingId;
      }

      id = R.id.me_egg;
      TextView meEgg = ViewBindings.findChildViewById(rootView, id);
      if (meEgg == null) {
        break missingId;
      }

      id = R.id.select_view;
      View selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.select_view_bg;
      View selectViewBg = ViewBindings.findChildViewById(rootView, id);
      if (selectViewBg == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Only reached after all five lookups succeed; the root itself must be a ConstraintLayout,
      // or the cast throws.
      return new DialogEggRecordBinding((ConstraintLayout) rootView, allEgg, meEgg, selectView, selectViewBg, viewpager);
    }
    // Only reached through a break. The resource name of the failed id goes into the message of
    // the NullPointerException thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
