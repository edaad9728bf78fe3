/*
 * Wraps the fragment_upload_select_local_music layout in a class with one typed field per required
 * child, so callers need no id lookups. The inflate overloads create the view tree and delegate to
 * bind. bind searches for the children in a fixed order and throws at the first one that is
 * absent. On success it keeps the ConstraintLayout root for getRoot and wraps the loading include
 * in a LayoutLoadingBinding.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class FragmentUploadSelectLocalMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commit;

  @NonNull
  public final ViewStub errorEmpty;

  @NonNull
  public final LayoutLoadingBinding loading;

  /**
   * Field name follows the lowercase id recyclerview, whereas the transfer screen's list uses
   * recycler_view and recyclerView.
   */
  @NonNull
  public final RecyclerView recyclerview;

  private FragmentUploadSelectLocalMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commit, @NonNull ViewStub errorEmpty, @NonNull LayoutLoadingBinding loading,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.commit = commit;
    this.errorEmpty = errorEmpty;
    this.loading = loading;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadSelectLocalMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadSelectLocalMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; when attachToParent is true it must be
    // non-null because addView is called on it next.
    View root = inflater.inflate(R.layout.fragment_upload_select_local_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadSelectLocalMusicBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The block exits at the first failed lookup, so with commit and recyclerview both absent
      // only commit appears in the message.
      id = R.id.commit;
      TextView commit = ViewBindings.findChildViewById(rootView, id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.error_empty;
      ViewStub errorEmpty = ViewBindings.findChildViewById(rootView, id);
      if (errorEmpty == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The loading binding is built as soon as its view is found, before the list lookup; if that
      // lookup then fails, this binding is simply dropped with the exception.
      LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout, otherwise a
      // ClassCastException is thrown.
      return new FragmentUploadSelectLocalMusicBinding((ConstraintLayout) rootView, commit,
          errorEmpty, binding_loading, recyclerview);
    }
    // id still holds the lookup that broke out of the block, which names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
