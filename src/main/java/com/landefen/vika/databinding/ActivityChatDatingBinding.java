/*
 * Binds the activity_chat_dating layout, giving typed access to an avatar image, back image, title
 * text and a RadarView under a ConstraintLayout root. Each inflate overload creates the view tree
 * and passes it to bind, which looks the four children up by id in the order avatar, item_back,
 * item_title, radar. The private constructor runs only when every lookup succeeds; otherwise the
 * first missing id is reported in a NullPointerException.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.modules.avchat.widgets.RadarView;

public final class ActivityChatDatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView itemBack;

  @NonNull
  public final TextView itemTitle;

  /**
   * Declared with the RadarView type, so the view with id radar must be that class or a subclass
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final RadarView radar;

  private ActivityChatDatingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView itemBack, @NonNull TextView itemTitle, @NonNull RadarView radar) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.itemBack = itemBack;
    this.itemTitle = itemTitle;
    this.radar = radar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatDatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatDatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without adding the
    // view. When asked, the explicit addView below does the attaching, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_chat_dating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatDatingBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.item_back;
      ImageView itemBack = ViewBindings.findChildViewById(rootView, id);
      if (itemBack == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.radar;
      RadarView radar = ViewBindings.findChildViewById(rootView, id);
      if (radar == null) {
        break missingId;
      }

      return new ActivityChatDatingBinding((ConstraintLayout) rootView, avatar, itemBack, itemTitle,
          radar);
    }
    // Only reached by a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
