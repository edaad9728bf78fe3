/*
 * Binds the room_setting_performance_view layout, whose root is a RecyclerView with no looked-up
 * children, so the binding holds only that root.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.landefen.vika.R;

public final class RoomSettingPerformanceViewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private RoomSettingPerformanceViewBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomSettingPerformanceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomSettingPerformanceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.room_setting_performance_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomSettingPerformanceViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView fails here with ClassCastException; adapter and layout
    // manager setup is left to the caller.
    return new RoomSettingPerformanceViewBinding((RecyclerView) rootView);
  }
}
