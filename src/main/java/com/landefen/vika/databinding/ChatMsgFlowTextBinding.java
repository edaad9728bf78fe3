/*
 * Wraps the chat_msg_flow_text layout, whose root is a single TextView used directly: inflate
 * passes the root to bind, which only rejects null and casts.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landefen.vika.R;

public final class ChatMsgFlowTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ChatMsgFlowTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMsgFlowTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMsgFlowTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the TextView root; attaching, if asked for,
    // happens through addView below.
    View root = inflater.inflate(R.layout.chat_msg_flow_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMsgFlowTextBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null at run time, so this check fails early with a
    // clear message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    return new ChatMsgFlowTextBinding((TextView) rootView);
  }
}
