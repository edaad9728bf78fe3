/*
 * Binds dialog_fragment_connect, a ConstraintLayout root with a LinearLayout, a RecyclerView and a
 * TextView that are all required. Both inflate overloads end in bind, and the one-argument form
 * uses no parent and does not attach. bind resolves the three ids one after another and returns an
 * immutable holder only when every view exists; otherwise it throws a NullPointerException that
 * names the first id it could not find.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

/**
 * View binding for dialog_fragment_connect.
 */
public final class DialogFragmentConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutNoData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView switchMic;

  private DialogFragmentConnectBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout linearLayoutNoData, @NonNull RecyclerView recyclerView, @NonNull TextView switchMic) {
    this.rootView = rootView;
    this.linearLayoutNoData = linearLayoutNoData;
    this.recyclerView = recyclerView;
    this.switchMic = switchMic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, with the parent used only for layout parameters; addView
    // then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentConnectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in the order linear_layout_no_data, recycler_view, switch_mic. If switch_mic
    // alone is missing, the first two succeed, id ends as switch_mic and the thrown message names
    // it.
    missingId: {
      id = R.id.linear_layout_no_data;
      LinearLayout linearLayoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNoData == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.switch_mic;
      TextView switchMic = ViewBindings.findChildViewById(rootView, id);
      if (switchMic == null) {
        break missingId;
      }

      // The ConstraintLayout cast is unchecked, so a root of any other type throws
      // ClassCastException here instead of the missing-view error.
      return new DialogFragmentConnectBinding((ConstraintLayout) rootView, linearLayoutNoData, recyclerView, switchMic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
