/*
 * Binds the activity_chat_backgroud layout, whose root is a LinearLayout rather than a
 * ConstraintLayout, to a RelativeLayout container, a HeadLayout title view and a second
 * RelativeLayout. Inflation goes through bind, which resolves the three ids in order and
 * constructs the binding only when all of them are present. A missing one yields a
 * NullPointerException naming it.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.customview.HeadLayout;

public final class ActivityChatBackgroudBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout fragmentContainer;

  @NonNull
  public final HeadLayout hlTitle;

  @NonNull
  public final RelativeLayout rlChooseFromPhoneAlbum;

  private ActivityChatBackgroudBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout fragmentContainer, @NonNull HeadLayout hlTitle,
      @NonNull RelativeLayout rlChooseFromPhoneAlbum) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.hlTitle = hlTitle;
    this.rlChooseFromPhoneAlbum = rlChooseFromPhoneAlbum;
  }

  /**
   * Narrowed to LinearLayout, matching the cast in bind, so callers can use LinearLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBackgroudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBackgroudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chat_backgroud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBackgroudBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.fragment_container;
      RelativeLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.hl_title;
      // The lookup's result type is inferred from the variable, so the view with this id must be a
      // HeadLayout or a subclass. Any other type fails at this assignment with ClassCastException
      // rather than giving null.
      HeadLayout hlTitle = ViewBindings.findChildViewById(rootView, id);
      if (hlTitle == null) {
        break missingId;
      }

      id = R.id.rl_choose_from_phone_album;
      RelativeLayout rlChooseFromPhoneAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rlChooseFromPhoneAlbum == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new ActivityChatBackgroudBinding((LinearLayout) rootView, fragmentContainer, hlTitle,
          rlChooseFromPhoneAlbum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
