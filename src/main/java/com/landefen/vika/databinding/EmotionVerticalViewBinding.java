/*
 * Gives typed access to the emotion_vertical_view layout, whose ConstraintLayout root holds a
 * single required RecyclerView. The inflate overloads build the tree and hand it to bind. bind
 * looks up the list by id and throws a NullPointerException naming the id if it is absent.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class EmotionVerticalViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView emotionRecyclerview;

  private EmotionVerticalViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView emotionRecyclerview) {
    this.rootView = rootView;
    this.emotionRecyclerview = emotionRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmotionVerticalViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmotionVerticalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that addView below controls attachment; the parent only
    // supplies layout params, and attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.emotion_vertical_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmotionVerticalViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emotion_recyclerview;
      RecyclerView emotionRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (emotionRecyclerview == null) {
        break missingId;
      }

      // The root cast fails with a ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new EmotionVerticalViewBinding((ConstraintLayout) rootView, emotionRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
