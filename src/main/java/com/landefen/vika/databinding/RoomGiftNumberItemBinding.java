/*
 * Binds the room_gift_number_item layout: a LinearLayout root holding one RadioButton under the id
 * git_number_text. inflate delegates to bind, which returns a binding when the RadioButton is
 * found. Otherwise bind throws naming git_number_text, the only id it can report.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class RoomGiftNumberItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * If the view under this id is not a RadioButton, the assignment in bind throws
   * ClassCastException instead of producing the missing-view message.
   */
  @NonNull
  public final RadioButton gitNumberText;

  private RoomGiftNumberItemBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton gitNumberText) {
    this.rootView = rootView;
    this.gitNumberText = gitNumberText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomGiftNumberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomGiftNumberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_gift_number_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomGiftNumberItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.git_number_text;
      RadioButton gitNumberText = ViewBindings.findChildViewById(rootView, id);
      if (gitNumberText == null) {
        break missingId;
      }

      // A binding is created only once the RadioButton is found, so gitNumberText is never null on
      // a returned instance.
      return new RoomGiftNumberItemBinding((LinearLayout) rootView, gitNumberText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
