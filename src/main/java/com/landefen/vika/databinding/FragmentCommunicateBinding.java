/*
 * Holds typed references to the views of the fragment_communicate layout: two RadioButtons, a
 * RadioGroup, a ViewPager, a TextView, a plain View, and the root. inflate builds
 * R.layout.fragment_communicate and passes its root to bind. bind looks up six ids in a fixed
 * order and throws naming the first one missing. Only after all six are found does it cast the
 * root to RelativeLayout, which is then exposed through both getRoot and the root field.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.landefen.vika.R;

/** A view binding for "fragment_communicate.xml" layout */
public final class FragmentCommunicateBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Found by its own id; the binding does not check whether this button sits inside radiogroupTop.
   */
  public final RadioButton fragmentChat;
  public final RadioButton fragmentFav;
  public final ViewPager fragmentViewpager;
  public final TextView ignoreUnread;
  /**
   * A plain View, so only the View API is available on it without a cast.
   */
  public final View line;
  public final RadioGroup radiogroupTop;
  /**
   * The same instance as rootView and getRoot(), taken from the view passed to bind rather than
   * found by id.
   */
  public final RelativeLayout root;

  /**
   * Private, so instances come only from bind, which supplies a non-null view for every parameter.
   */
  private FragmentCommunicateBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton fragmentChat, @NonNull RadioButton fragmentFav,
      @NonNull ViewPager fragmentViewpager, @NonNull TextView ignoreUnread, @NonNull View line,
      @NonNull RadioGroup radiogroupTop, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.fragmentChat = fragmentChat;
    this.fragmentFav = fragmentFav;
    this.fragmentViewpager = fragmentViewpager;
    this.ignoreUnread = ignoreUnread;
    this.line = line;
    this.radiogroupTop = radiogroupTop;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunicateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunicateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root instead of parent, which bind requires for its
    // RelativeLayout cast.
    View root = inflater.inflate(R.layout.fragment_communicate, parent, false);
    // Attaching is done by hand, so a true attachToParent with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunicateBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups stop at the first null, so if both fragment_fav and line were missing, only
      // fragment_fav would be reported.
      id = R.id.fragment_chat;
      RadioButton fragmentChat = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChat == null) {
        break missingId;
      }

      id = R.id.fragment_fav;
      RadioButton fragmentFav = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFav == null) {
        break missingId;
      }

      id = R.id.fragment_viewpager;
      ViewPager fragmentViewpager = ViewBindings.findChildViewById(rootView, id);
      if (fragmentViewpager == null) {
        break missingId;
      }

      id = R.id.ignore_unread;
      TextView ignoreUnread = ViewBindings.findChildViewById(rootView, id);
      if (ignoreUnread == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.radiogroup_top;
      RadioGroup radiogroupTop = ViewBindings.findChildViewById(rootView, id);
      if (radiogroupTop == null) {
        break missingId;
      }

      // This cast comes after all six lookups, so a missing id is always reported before a wrong
      // root type surfaces as a ClassCastException.
      RelativeLayout root = (RelativeLayout) rootView;

      return new FragmentCommunicateBinding((RelativeLayout) rootView, fragmentChat, fragmentFav,
          fragmentViewpager, ignoreUnread, line, radiogroupTop, root);
    }
    // getResourceName gives the full resource name of the id that failed, which the message then
    // includes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
