/*
 * Binds the item_task_list layout: a ConstraintLayout root holding an inner background layout, a
 * title, intro, percent and progress texts, a progress bar and a MaxSizeRecyclerview. inflate
 * builds the tree from R.layout.item_task_list and delegates to bind. bind looks up the seven
 * children by ID in a fixed order and returns the binding only if every lookup succeeds. The title
 * is typed as StrokeTextView and the list as MaxSizeRecyclerview, so a view of any other class
 * under those IDs fails with ClassCastException when the lookup result is assigned.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.customview.MaxSizeRecyclerview;
import com.landefen.vika.chat.customview.StrokeTextView;

public final class ItemTaskListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemBg;

  @NonNull
  public final TextView itemIntro;

  @NonNull
  public final TextView itemPercentText;

  @NonNull
  public final ProgressBar itemProgressbar;

  @NonNull
  public final TextView itemProgressbarText;

  @NonNull
  public final MaxSizeRecyclerview itemRecyclerview;

  @NonNull
  public final StrokeTextView itemTitle;

  private ItemTaskListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout itemBg,
      @NonNull TextView itemIntro, @NonNull TextView itemPercentText,
      @NonNull ProgressBar itemProgressbar, @NonNull TextView itemProgressbarText,
      @NonNull MaxSizeRecyclerview itemRecyclerview, @NonNull StrokeTextView itemTitle) {
    this.rootView = rootView;
    this.itemBg = itemBg;
    this.itemIntro = itemIntro;
    this.itemPercentText = itemPercentText;
    this.itemProgressbar = itemProgressbar;
    this.itemProgressbarText = itemProgressbarText;
    this.itemRecyclerview = itemRecyclerview;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's XML layout_ attributes are dropped, so whoever adds the view
    // must give it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflated root, not the parent, is what bind
    // receives. A non-null parent still supplies layout params; the explicit addView means
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskListBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // Example: if item_progressbar is absent, the lookups for item_bg, item_intro and
    // item_percent_text succeed. id then holds R.id.item_progressbar at the break, and the thrown
    // message ends with that ID's resource name.
    missingId: {
      id = R.id.item_bg;
      ConstraintLayout itemBg = ViewBindings.findChildViewById(rootView, id);
      if (itemBg == null) {
        break missingId;
      }

      id = R.id.item_intro;
      TextView itemIntro = ViewBindings.findChildViewById(rootView, id);
      if (itemIntro == null) {
        break missingId;
      }

      id = R.id.item_percent_text;
      TextView itemPercentText = ViewBindings.findChildViewById(rootView, id);
      if (itemPercentText == null) {
        break missingId;
      }

      id = R.id.item_progressbar;
      ProgressBar itemProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressbar == null) {
        break missingId;
      }

      id = R.id.item_progressbar_text;
      TextView itemProgressbarText = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressbarText == null) {
        break missingId;
      }

      id = R.id.item_recyclerview;
      MaxSizeRecyclerview itemRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (itemRecyclerview == null) {
        break missingId;
      }

      id = R.id.item_title;
      StrokeTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // All seven lookups succeeded at this point; the root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ItemTaskListBinding((ConstraintLayout) rootView, itemBg, itemIntro,
          itemPercentText, itemProgressbar, itemProgressbarText, itemRecyclerview, itemTitle);
    }
    // getResourceName turns the numeric ID left in id into its package:type/name form, so the
    // error names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
