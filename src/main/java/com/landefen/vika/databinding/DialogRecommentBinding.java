/*
 * Binds dialog_recomment, a RelativeLayout root with a close image, an edit LinearLayout, an
 * LRecyclerView list and a title text. bind looks up the four children by ID and reuses the root
 * itself as dialogRecommentRoot. It throws a NullPointerException naming the first absent child
 * ID. The inflate overloads inflate the layout and end in bind.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public final class DialogRecommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogRecommentClose;

  @NonNull
  public final LinearLayout dialogRecommentEditLayout;

  @NonNull
  public final LRecyclerView dialogRecommentList;

  /**
   * The same object as rootView, because the layout's root carries this ID; it is public here
   * while rootView is reached only through getRoot.
   */
  @NonNull
  public final RelativeLayout dialogRecommentRoot;

  @NonNull
  public final TextView dialogRecommentTitle;

  private DialogRecommentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogRecommentClose,
      @NonNull LinearLayout dialogRecommentEditLayout,
      @NonNull LRecyclerView dialogRecommentList,
      @NonNull RelativeLayout dialogRecommentRoot,
      @NonNull TextView dialogRecommentTitle) {
    this.rootView = rootView;
    this.dialogRecommentClose = dialogRecommentClose;
    this.dialogRecommentEditLayout = dialogRecommentEditLayout;
    this.dialogRecommentList = dialogRecommentList;
    this.dialogRecommentRoot = dialogRecommentRoot;
    this.dialogRecommentTitle = dialogRecommentTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the RelativeLayout root rather than parent; when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_recomment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecommentBinding bind(@NonNull View rootView) {
    int id;
    // A break skips construction and leaves id at the ID that failed.
    missingId: {
      id = R.id.dialog_recomment_close;
      ImageView dialogRecommentClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogRecommentClose == null) {
        break missingId;
      }

      id = R.id.dialog_recomment_edit_layout;
      LinearLayout dialogRecommentEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogRecommentEditLayout == null) {
        break missingId;
      }

      id = R.id.dialog_recomment_list;
      LRecyclerView dialogRecommentList = ViewBindings.findChildViewById(rootView, id);
      if (dialogRecommentList == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, because findChildViewById searches only below
      // the root and would return null for the root's own ID; this step therefore needs no null
      // check and leaves id unchanged.
      RelativeLayout dialogRecommentRoot = (RelativeLayout) rootView;

      // The title is checked last, so if both the list and the title are absent the error names
      // dialog_recomment_list.
      id = R.id.dialog_recomment_title;
      TextView dialogRecommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogRecommentTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as the binding root and once as dialogRecommentRoot; a
      // non-RelativeLayout root would already have failed at the cast above.
      return new DialogRecommentBinding((RelativeLayout) rootView, dialogRecommentClose,
          dialogRecommentEditLayout, dialogRecommentList, dialogRecommentRoot, dialogRecommentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
