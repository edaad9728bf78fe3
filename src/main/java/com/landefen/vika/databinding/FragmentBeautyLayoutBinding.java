/*
 * Binds the fragment_beauty_layout layout: a ConstraintLayout root with TextView labels, two plain
 * View fields, a RecyclerView and a SeekBar. inflate creates the tree from the resource, and bind
 * fetches the nine children in declaration order. It returns a binding only when every child
 * exists; otherwise it throws a NullPointerException whose message carries the resource name of
 * the first missing id. The fields are final references into the view tree and hold no values of
 * their own.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class FragmentBeautyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBeauty;

  @NonNull
  public final TextView btnFilter;

  @NonNull
  public final TextView changeBeauty;

  @NonNull
  public final TextView itemNumber;

  /**
   * line and line2 are typed as View, so their ids accept any widget class.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SeekBar sbSeekBar;

  @NonNull
  public final TextView title;

  private FragmentBeautyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnBeauty, @NonNull TextView btnFilter, @NonNull TextView changeBeauty,
      @NonNull TextView itemNumber, @NonNull View line, @NonNull View line2,
      @NonNull RecyclerView recyclerView, @NonNull SeekBar sbSeekBar, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnBeauty = btnBeauty;
    this.btnFilter = btnFilter;
    this.changeBeauty = changeBeauty;
    this.itemNumber = itemNumber;
    this.line = line;
    this.line2 = line2;
    this.recyclerView = recyclerView;
    this.sbSeekBar = sbSeekBar;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBeautyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against a container, and the
    // result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBeautyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent reaches parent.addView and throws. Passing false to
    // the inflater keeps its return value the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_beauty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBeautyLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_beauty;
      TextView btnBeauty = ViewBindings.findChildViewById(rootView, id);
      if (btnBeauty == null) {
        break missingId;
      }

      id = R.id.btn_filter;
      TextView btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.change_beauty;
      TextView changeBeauty = ViewBindings.findChildViewById(rootView, id);
      if (changeBeauty == null) {
        break missingId;
      }

      id = R.id.item_number;
      TextView itemNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemNumber == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // This lookup needs the exact id recyclerView in the layout; if the layout used any other
      // spelling, binding would fail at this step.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sb_seek_bar;
      SeekBar sbSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (sbSeekBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every local is non-null at this point, because each lookup breaks out on null. The cast
      // requires a ConstraintLayout root.
      return new FragmentBeautyLayoutBinding((ConstraintLayout) rootView, btnBeauty, btnFilter,
          changeBeauty, itemNumber, line, line2, recyclerView, sbSeekBar, title);
    }
    // For example, if title alone is absent, the first eight lookups succeed, id is left as
    // R.id.title, and the exception message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
