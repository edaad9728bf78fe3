/*
 * Wraps the chat_msg_flow_image layout, whose root is itself the only view: there are no child
 * lookups, so bind just checks for null and casts the root to ImageView.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landefen.vika.R;

public final class ChatMsgFlowImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ChatMsgFlowImageBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMsgFlowImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMsgFlowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the ImageView itself, not the parent that attaching
    // would return.
    View root = inflater.inflate(R.layout.chat_msg_flow_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMsgFlowImageBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null fails here with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new ChatMsgFlowImageBinding((ImageView) rootView);
  }
}
