/*
 * Wraps the main screen layout so callers get its root RelativeLayout and five child views as
 * typed final fields. Either inflate overload builds the view tree and passes it to bind. bind
 * looks up each child by id and stops at the first one it cannot find, throwing an exception that
 * names that id. When all five are found, it builds the instance through the private constructor.
 * Every field is set once and never reassigned, so a binding stays tied to the tree it was built
 * from.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.customview.MyFragmentTabHost;

public final class MainActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind means the layout's top element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout realtabcontent;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final ImageView startLive;

  @NonNull
  public final FrameLayout tabcontent;

  /**
   * This custom tab host is found under the platform id android.R.id.tabhost, not under an app id.
   */
  @NonNull
  public final MyFragmentTabHost tabhost;

  private MainActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout realtabcontent, @NonNull RelativeLayout rlBottom,
      @NonNull ImageView startLive, @NonNull FrameLayout tabcontent,
      @NonNull MyFragmentTabHost tabhost) {
    this.rootView = rootView;
    this.realtabcontent = realtabcontent;
    this.rlBottom = rlBottom;
    this.startLive = startLive;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the view is added afterwards only when asked. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so after a break id still holds the id of the first
    // view not found. The order of the checks decides which id is reported when several are
    // absent.
    missingId: {
      id = R.id.realtabcontent;
      FrameLayout realtabcontent = ViewBindings.findChildViewById(rootView, id);
      if (realtabcontent == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.start_live;
      ImageView startLive = ViewBindings.findChildViewById(rootView, id);
      if (startLive == null) {
        break missingId;
      }

      // The last two ids come from the platform's android.R, so the layout must declare them in
      // the android namespace rather than as app ids.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = android.R.id.tabhost;
      MyFragmentTabHost tabhost = ViewBindings.findChildViewById(rootView, id);
      if (tabhost == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root element is not a RelativeLayout.
      return new MainActivityBinding((RelativeLayout) rootView, realtabcontent, rlBottom,
          startLive, tabcontent, tabhost);
    }
    // getResourceName turns the integer id into a name such as package:id/rl_bottom, which makes
    // the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
