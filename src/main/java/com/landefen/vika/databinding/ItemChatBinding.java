/*
 * Holds typed references to a chat row with a ConstraintLayout root and sixteen required child
 * views: a left and a right set of avatar, image, image text, layout and message container, plus
 * two guidelines, a send-error icon, a progress bar, a system-message text and a time text.
 * inflate creates the tree and hands it to bind, which resolves each id in turn and constructs the
 * binding only when all sixteen are found. The fields are final and set once, so one binding stays
 * tied to one view tree; filling the views with content is left to the caller.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class ItemChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView leftAvatar;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final TextView leftImageText;

  @NonNull
  public final ConstraintLayout leftLayout;

  @NonNull
  public final RelativeLayout leftMessage;

  @NonNull
  public final ImageView rightAvatar;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView rightImageText;

  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final RelativeLayout rightMessage;

  @NonNull
  public final ImageView sendError;

  @NonNull
  public final ProgressBar sending;

  @NonNull
  public final TextView systemMessage;

  @NonNull
  public final TextView time;

  /**
   * Private, so instances come only from bind, which checks every argument for null first.
   */
  private ItemChatBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull Guideline guideline1, @NonNull ImageView leftAvatar, @NonNull ImageView leftImage,
      @NonNull TextView leftImageText, @NonNull ConstraintLayout leftLayout,
      @NonNull RelativeLayout leftMessage, @NonNull ImageView rightAvatar,
      @NonNull ImageView rightImage, @NonNull TextView rightImageText,
      @NonNull ConstraintLayout rightLayout, @NonNull RelativeLayout rightMessage,
      @NonNull ImageView sendError, @NonNull ProgressBar sending, @NonNull TextView systemMessage,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.leftAvatar = leftAvatar;
    this.leftImage = leftImage;
    this.leftImageText = leftImageText;
    this.leftLayout = leftLayout;
    this.leftMessage = leftMessage;
    this.rightAvatar = rightAvatar;
    this.rightImage = rightImage;
    this.rightImageText = rightImageText;
    this.rightLayout = rightLayout;
    this.rightMessage = rightMessage;
    this.sendError = sendError;
    this.sending = sending;
    this.systemMessage = systemMessage;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done
    // separately below, so the binding's root is always the inflated row, never the parent.
    View root = inflater.inflate(R.layout.item_chat, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    // Because id lives outside the block, it still holds the failing id after a break. For
    // example, if left_image is absent, the first three lookups succeed, id equals R.id.left_image
    // at the break, and the message names that resource.
    missingId: {
      id = R.id.guideline;
      // Searches only the children of rootView and their descendants, not rootView itself, so the
      // root's own id never satisfies a lookup.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.left_avatar;
      ImageView leftAvatar = ViewBindings.findChildViewById(rootView, id);
      if (leftAvatar == null) {
        break missingId;
      }

      id = R.id.left_image;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.left_image_text;
      TextView leftImageText = ViewBindings.findChildViewById(rootView, id);
      if (leftImageText == null) {
        break missingId;
      }

      id = R.id.left_layout;
      ConstraintLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.left_message;
      RelativeLayout leftMessage = ViewBindings.findChildViewById(rootView, id);
      if (leftMessage == null) {
        break missingId;
      }

      id = R.id.right_avatar;
      ImageView rightAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rightAvatar == null) {
        break missingId;
      }

      id = R.id.right_image;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.right_image_text;
      TextView rightImageText = ViewBindings.findChildViewById(rootView, id);
      if (rightImageText == null) {
        break missingId;
      }

      id = R.id.right_layout;
      ConstraintLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.right_message;
      RelativeLayout rightMessage = ViewBindings.findChildViewById(rootView, id);
      if (rightMessage == null) {
        break missingId;
      }

      id = R.id.send_error;
      ImageView sendError = ViewBindings.findChildViewById(rootView, id);
      if (sendError == null) {
        break missingId;
      }

      id = R.id.sending;
      ProgressBar sending = ViewBindings.findChildViewById(rootView, id);
      if (sending == null) {
        break missingId;
      }

      id = R.id.system_message;
      TextView systemMessage = ViewBindings.findChildViewById(rootView, id);
      if (systemMessage == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the root cast requires a ConstraintLayout
      // root.
      return new ItemChatBinding((ConstraintLayout) rootView, guideline, guideline1, leftAvatar,
          leftImage, leftImageText, leftLayout, leftMessage, rightAvatar, rightImage,
          rightImageText, rightLayout, rightMessage, sendError, sending, systemMessage, time);
    }
    // getResourceName turns the numeric id into its full resource name for the message; it throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
