/*
 * Wraps the inflated fragment_dynamic_publish_edit layout so callers reach its back image, text
 * input, list and send text view through typed fields instead of repeated lookups. Callers either
 * inflate, which builds the view tree and passes it to bind, or call bind on a tree they already
 * have. bind is the only place an instance is created, and it throws rather than returning a
 * binding with some views missing.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

/**
 * View binding for fragment_dynamic_publish_edit.
 */
public final class FragmentDynamicPublishEditBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout, so a layout with any other
   * root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText editText;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView sendDynamic;

  private FragmentDynamicPublishEditBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back, @NonNull EditText editText, @NonNull RecyclerView recyclerview, @NonNull TextView sendDynamic) {
    this.rootView = rootView;
    this.back = back;
    this.editText = editText;
    this.recyclerview = recyclerview;
    this.sendDynamic = sendDynamic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicPublishEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicPublishEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout parameters from the
    // parent and leaves attachment to the next step. With attachToParent true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_dynamic_publish_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicPublishEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Views are checked in the order back, edit_text, recyclerview, send_dynamic. The first one
    // not found stops the search, and id still holds its resource id for the error below.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.send_dynamic;
      TextView sendDynamic = ViewBindings.findChildViewById(rootView, id);
      if (sendDynamic == null) {
        break missingId;
      }

      return new FragmentDynamicPublishEditBinding((ConstraintLayout) rootView, back, editText, recyclerview, sendDynamic);
    }
    // Turns the numeric id into its resource name, so a missing send_dynamic view is reported by
    // name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
