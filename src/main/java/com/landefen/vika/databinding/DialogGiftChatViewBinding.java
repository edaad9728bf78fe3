/*
 * Inflates the gift chat dialog layout, whose ConstraintLayout root must contain one ChatGiftView.
 * inflate turns the layout into views and passes the root to bind. bind finds the gift view by id
 * and returns the binding, or throws with that id's resource name when the view is absent.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.common.im.gift.ChatGiftView;

public final class DialogGiftChatViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChatGiftView giftPickView;

  private DialogGiftChatViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatGiftView giftPickView) {
    this.rootView = rootView;
    this.giftPickView = giftPickView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftChatViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftChatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. Attaching happens below, and attachToParent
    // of true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_gift_chat_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftChatViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.giftPickView;
      // This is only one lookup, so any failure message always names giftPickView. A view with
      // that id that is not a ChatGiftView throws ClassCastException at this assignment instead.
      ChatGiftView giftPickView = ViewBindings.findChildViewById(rootView, id);
      if (giftPickView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Because the child check runs
      // first, a missing gift view is reported before a wrong root type.
      return new DialogGiftChatViewBinding((ConstraintLayout) rootView, giftPickView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
