/*
 * Binds the room_dialog_fragment_anchor_notice layout: two EditText fields, two TextViews and an
 * inner ConstraintLayout. Either inflate overload builds the tree and calls bind, which resolves
 * the five children by ID in field-name order. bind either returns a binding with every field set
 * or throws naming the first ID it could not find.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class RoomDialogFragmentAnchorNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The inner container with ID layout, held apart from rootView; getRoot returns the outer view,
   * not this one.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final EditText noticeContentEdittext;

  @NonNull
  public final TextView noticeSave;

  @NonNull
  public final TextView noticeTitle;

  @NonNull
  public final EditText noticeTitleEdittext;

  private RoomDialogFragmentAnchorNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull EditText noticeContentEdittext,
      @NonNull TextView noticeSave, @NonNull TextView noticeTitle,
      @NonNull EditText noticeTitleEdittext) {
    this.rootView = rootView;
    this.layout = layout;
    this.noticeContentEdittext = noticeContentEdittext;
    this.noticeSave = noticeSave;
    this.noticeTitle = noticeTitle;
    this.noticeTitleEdittext = noticeTitleEdittext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomDialogFragmentAnchorNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomDialogFragmentAnchorNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned root is the layout itself;
    // a null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.room_dialog_fragment_anchor_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomDialogFragmentAnchorNoticeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out to the shared error path after it, with
    // id naming the failed view.
    missingId: {
      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // If both edit texts are absent, notice_content_edittext is reported because it is looked up
      // before notice_title_edittext.
      id = R.id.notice_content_edittext;
      EditText noticeContentEdittext = ViewBindings.findChildViewById(rootView, id);
      if (noticeContentEdittext == null) {
        break missingId;
      }

      id = R.id.notice_save;
      TextView noticeSave = ViewBindings.findChildViewById(rootView, id);
      if (noticeSave == null) {
        break missingId;
      }

      id = R.id.notice_title;
      TextView noticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticeTitle == null) {
        break missingId;
      }

      id = R.id.notice_title_edittext;
      EditText noticeTitleEdittext = ViewBindings.findChildViewById(rootView, id);
      if (noticeTitleEdittext == null) {
        break missingId;
      }

      // Requires the top element to be a ConstraintLayout; any other type throws
      // ClassCastException after every lookup has succeeded.
      return new RoomDialogFragmentAnchorNoticeBinding((ConstraintLayout) rootView, layout,
          noticeContentEdittext, noticeSave, noticeTitle, noticeTitleEdittext);
    }
    // Turns the numeric id into its resource name, so a missing notice_save yields a message
    // ending in id/notice_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
