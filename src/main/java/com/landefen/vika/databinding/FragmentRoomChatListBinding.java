/*
 * Wraps the chat list screen's layout so callers reach its loading image, loading layout, loading
 * text and list through typed fields instead of repeated view lookups. Both inflate overloads
 * build the view tree and pass it to bind. bind can also be called on a view that already exists.
 * It finds each required child in a fixed order, then calls the private constructor, which stores
 * every reference once in final fields. A missing child stops the search and raises a
 * NullPointerException that names that child.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public final class FragmentRoomChatListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final LRecyclerView lrecyclerview;

  /**
   * Holds the same object as rootView, because bind casts the root itself instead of searching for
   * it among the children.
   */
  @NonNull
  public final RelativeLayout root;

  private FragmentRoomChatListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView loadingImage, @NonNull RelativeLayout loadingLayout,
      @NonNull TextView loadingText, @NonNull LRecyclerView lrecyclerview,
      @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.loadingImage = loadingImage;
    this.loadingLayout = loadingLayout;
    this.loadingText = loadingText;
    this.lrecyclerview = lrecyclerview;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomChatListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params that suit the
    // parent, but leaves the actual add to the next step. When attachToParent is true, parent must
    // be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_room_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomChatListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first child that
    // was not found. For example, if loading_image exists but loading_layout does not, the
    // exception names loading_layout.
    missingId: {
      id = R.id.loading_image;
      ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      RelativeLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.lrecyclerview;
      LRecyclerView lrecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (lrecyclerview == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root of the tree is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      return new FragmentRoomChatListBinding((RelativeLayout) rootView, loadingImage, loadingLayout,
          loadingText, lrecyclerview, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
