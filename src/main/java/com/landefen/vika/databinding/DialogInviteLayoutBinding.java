/*
 * Inflates the invite dialog layout and exposes a download row, a code image, several invite
 * texts, a divider-like view and a share-link text. Each inflate overload builds the views and
 * calls bind. bind resolves ten children by id in a fixed order. It returns the binding only when
 * all ten are present. Otherwise it throws with the resource name of the first missing id.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class DialogInviteLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout downloadLayout;

  @NonNull
  public final ImageView inviteCode;

  @NonNull
  public final TextView inviteCommand;

  @NonNull
  public final TextView inviteIntro;

  @NonNull
  public final TextView inviteSave;

  @NonNull
  public final TextView inviteShare;

  @NonNull
  public final TextView inviteTitle;

  @NonNull
  public final TextView inviteWechat;

  /**
   * This is typed as a plain View, so any widget class with the line id is accepted.
   */
  @NonNull
  public final View line;

  /**
   * Despite its name, this field holds a TextView; bind's assignment cast requires that type.
   */
  @NonNull
  public final TextView llShareLink;

  private DialogInviteLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout downloadLayout, @NonNull ImageView inviteCode,
      @NonNull TextView inviteCommand, @NonNull TextView inviteIntro, @NonNull TextView inviteSave,
      @NonNull TextView inviteShare, @NonNull TextView inviteTitle, @NonNull TextView inviteWechat,
      @NonNull View line, @NonNull TextView llShareLink) {
    this.rootView = rootView;
    this.downloadLayout = downloadLayout;
    this.inviteCode = inviteCode;
    this.inviteCommand = inviteCommand;
    this.inviteIntro = inviteIntro;
    this.inviteSave = inviteSave;
    this.inviteShare = inviteShare;
    this.inviteTitle = inviteTitle;
    this.inviteWechat = inviteWechat;
    this.line = line;
    this.llShareLink = llShareLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller must add the returned root wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the inflated root rather than the parent.
    // When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_invite_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.download_layout;
      // findChildViewById is generic, so a view with this id but a different class throws
      // ClassCastException at the assignment instead of reaching the missing-view error. The same
      // applies to each lookup in this method.
      LinearLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.invite_code;
      // The view with the invite_code id must be an ImageView, not a text view like the other
      // invite_ children.
      ImageView inviteCode = ViewBindings.findChildViewById(rootView, id);
      if (inviteCode == null) {
        break missingId;
      }

      id = R.id.invite_command;
      TextView inviteCommand = ViewBindings.findChildViewById(rootView, id);
      if (inviteCommand == null) {
        break missingId;
      }

      id = R.id.invite_intro;
      TextView inviteIntro = ViewBindings.findChildViewById(rootView, id);
      if (inviteIntro == null) {
        break missingId;
      }

      id = R.id.invite_save;
      TextView inviteSave = ViewBindings.findChildViewById(rootView, id);
      if (inviteSave == null) {
        break missingId;
      }

      id = R.id.invite_share;
      TextView inviteShare = ViewBindings.findChildViewById(rootView, id);
      if (inviteShare == null) {
        break missingId;
      }

      id = R.id.invite_title;
      TextView inviteTitle = ViewBindings.findChildViewById(rootView, id);
      if (inviteTitle == null) {
        break missingId;
      }

      id = R.id.invite_wechat;
      TextView inviteWechat = ViewBindings.findChildViewById(rootView, id);
      if (inviteWechat == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // This is the last lookup, so the root is cast to ConstraintLayout only after all ten
      // children are found. A wrong root type therefore shows up only when the layout is otherwise
      // complete.
      id = R.id.ll_share_link;
      TextView llShareLink = ViewBindings.findChildViewById(rootView, id);
      if (llShareLink == null) {
        break missingId;
      }

      // Seven of the ten child arguments are TextViews. Swapping two of them compiles without
      // error, so the order must match the constructor parameters exactly.
      return new DialogInviteLayoutBinding((ConstraintLayout) rootView, downloadLayout, inviteCode,
          inviteCommand, inviteIntro, inviteSave, inviteShare, inviteTitle, inviteWechat, line,
          llShareLink);
    }
    // This is reached only through a break, with id holding the failed resource. For example, if
    // the first nine children exist but ll_share_link does not, the message names ll_share_link.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
