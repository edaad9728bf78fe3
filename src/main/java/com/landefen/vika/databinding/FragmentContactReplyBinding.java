/*
 * Binds the fragment_contact_reply layout to final fields: an add image, a text input, a MyVideo
 * view, a photo list, a send text and a FrameLayout. The inflate overloads create the tree and
 * pass it to bind, which looks up all six views once. bind throws if any view is absent, so a
 * constructed instance has every field set.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.chat.modules.dynamic.MyVideo;

import com.landefen.vika.R;

/**
 * View binding for fragment_contact_reply.
 */
public final class FragmentContactReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addItem;

  @NonNull
  public final EditText content;

  /**
   * Declared with the app's own MyVideo type, so the item_video element in the layout must be that
   * class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MyVideo itemVideo;

  /**
   * This class attaches no adapter to the list; the caller does.
   */
  @NonNull
  public final RecyclerView photoRecyclerview;

  @NonNull
  public final TextView send;

  @NonNull
  public final FrameLayout videoLayout;

  private FragmentContactReplyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addItem, @NonNull EditText content, @NonNull MyVideo itemVideo, @NonNull RecyclerView photoRecyclerview, @NonNull TextView send, @NonNull FrameLayout videoLayout) {
    this.rootView = rootView;
    this.addItem = addItem;
    this.content = content;
    this.itemVideo = itemVideo;
    this.photoRecyclerview = photoRecyclerview;
    this.send = send;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params. Passing false defers attachment to
    // the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_contact_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactReplyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before every lookup so a break reports the right view. Example: if add_item
    // and content exist but item_video is missing, the block exits with id equal to
    // R.id.item_video.
    missingId: {
      id = R.id.add_item;
      ImageView addItem = ViewBindings.findChildViewById(rootView, id);
      if (addItem == null) {
        break missingId;
      }

      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.item_video;
      MyVideo itemVideo = ViewBindings.findChildViewById(rootView, id);
      if (itemVideo == null) {
        break missingId;
      }

      id = R.id.photo_recyclerview;
      RecyclerView photoRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (photoRecyclerview == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.video_layout;
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // Every child was found; the root is cast to ConstraintLayout, and a root of another type
      // throws here.
      return new FragmentContactReplyBinding((ConstraintLayout) rootView, addItem, content, itemVideo, photoRecyclerview, send, videoLayout);
    }
    // Resolves the numeric ID to its name so the failure is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
