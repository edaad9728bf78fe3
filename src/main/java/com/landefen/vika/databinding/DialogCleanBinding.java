/*
 * Gives typed access to the views of the dialog_clean layout: two radio buttons, the RadioGroup
 * that holds them and a background image, under a ConstraintLayout root. The inflate overloads
 * build the tree, and bind resolves each view by id in a fixed order. The private constructor
 * keeps the views in final fields, and any missing view makes bind throw.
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

import com.landefen.vika.R;

public final class DialogCleanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clean_classic and clean_simple are found by id below the root, independently of radiogroup.
   * Nothing here checks which group they belong to.
   */
  @NonNull
  public final RadioButton cleanClassic;

  @NonNull
  public final RadioButton cleanSimple;

  @NonNull
  public final ImageView itemBg;

  /**
   * This holds the RadioGroup view itself, which is found last in bind.
   */
  @NonNull
  public final RadioGroup radiogroup;

  private DialogCleanBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton cleanClassic, @NonNull RadioButton cleanSimple,
      @NonNull ImageView itemBg, @NonNull RadioGroup radiogroup) {
    this.rootView = rootView;
    this.cleanClassic = cleanClassic;
    this.cleanSimple = cleanSimple;
    this.itemBg = itemBg;
    this.radiogroup = radiogroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCleanBinding inflate(@NonNull LayoutInflater inflater) {
    // This omits the parent, so the root stays detached and its layout params are not fitted to
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the root returned is the one bind needs. A true attachToParent
    // then adds it by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_clean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCleanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id follows the current lookup, so a break reports the first missing view. If item_bg were
    // absent, for example, the message would name R.id.item_bg, and radiogroup would never be
    // looked up.
    missingId: {
      id = R.id.clean_classic;
      RadioButton cleanClassic = ViewBindings.findChildViewById(rootView, id);
      if (cleanClassic == null) {
        break missingId;
      }

      id = R.id.clean_simple;
      RadioButton cleanSimple = ViewBindings.findChildViewById(rootView, id);
      if (cleanSimple == null) {
        break missingId;
      }

      id = R.id.item_bg;
      ImageView itemBg = ViewBindings.findChildViewById(rootView, id);
      if (itemBg == null) {
        break missingId;
      }

      id = R.id.radiogroup;
      RadioGroup radiogroup = ViewBindings.findChildViewById(rootView, id);
      if (radiogroup == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a root of another type fails
      // here with ClassCastException.
      return new DialogCleanBinding((ConstraintLayout) rootView, cleanClassic, cleanSimple, itemBg,
          radiogroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
