/*
 * Holds typed references to the views of the item_task_award layout: a ConstraintLayout root with
 * an icon, title, intro and prize texts, a progress bar, a button text and a plain View named
 * taskClick. Either inflate overload builds the view tree and passes it to bind. bind finds each
 * child by ID and throws a NullPointerException naming the first one that is absent. All fields
 * are final and set once in the private constructor, so a binding always refers to one fixed view
 * tree.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class ItemTaskAwardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemButtonText;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemIntro;

  @NonNull
  public final TextView itemPrizeText;

  @NonNull
  public final ProgressBar itemProgressbar;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final View taskClick;

  private ItemTaskAwardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemButtonText, @NonNull ImageView itemIcon, @NonNull TextView itemIntro,
      @NonNull TextView itemPrizeText, @NonNull ProgressBar itemProgressbar,
      @NonNull TextView itemTitle, @NonNull View taskClick) {
    this.rootView = rootView;
    this.itemButtonText = itemButtonText;
    this.itemIcon = itemIcon;
    this.itemIntro = itemIntro;
    this.itemPrizeText = itemPrizeText;
    this.itemProgressbar = itemProgressbar;
    this.itemTitle = itemTitle;
    this.taskClick = taskClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskAwardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root's layout_ attributes from the XML, so the
    // caller must supply layout params when it adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout params be resolved against it, while attachToRoot
    // stays false so the returned view is the inflated root and not the parent. Attaching is done
    // explicitly below, which means a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_task_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskAwardBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id holding the
    // view that was not found. The lookups run in a fixed order and stop at the first miss.
    missingId: {
      id = R.id.item_button_text;
      TextView itemButtonText = ViewBindings.findChildViewById(rootView, id);
      if (itemButtonText == null) {
        break missingId;
      }

      id = R.id.item_icon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_intro;
      TextView itemIntro = ViewBindings.findChildViewById(rootView, id);
      if (itemIntro == null) {
        break missingId;
      }

      id = R.id.item_prize_text;
      TextView itemPrizeText = ViewBindings.findChildViewById(rootView, id);
      if (itemPrizeText == null) {
        break missingId;
      }

      id = R.id.item_progressbar;
      ProgressBar itemProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressbar == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.task_click;
      View taskClick = ViewBindings.findChildViewById(rootView, id);
      if (taskClick == null) {
        break missingId;
      }

      // Reached only when all seven children were found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemTaskAwardBinding((ConstraintLayout) rootView, itemButtonText, itemIcon,
          itemIntro, itemPrizeText, itemProgressbar, itemTitle, taskClick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
