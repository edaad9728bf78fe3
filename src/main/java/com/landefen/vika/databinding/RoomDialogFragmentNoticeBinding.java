/*
 * Binds the room_dialog_fragment_notice layout, whose three required children are all TextViews:
 * notice_content, notice_no_data and notice_title. inflate builds the tree and passes the root to
 * bind, which either returns a binding with every field set or throws at the first absent ID.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class RoomDialogFragmentNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noticeContent;

  /**
   * Looked up by the notice_no_data ID; like the other fields, it is non-null once construction
   * succeeds.
   */
  @NonNull
  public final TextView noticeNoData;

  @NonNull
  public final TextView noticeTitle;

  private RoomDialogFragmentNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noticeContent, @NonNull TextView noticeNoData,
      @NonNull TextView noticeTitle) {
    this.rootView = rootView;
    this.noticeContent = noticeContent;
    this.noticeNoData = noticeNoData;
    this.noticeTitle = noticeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomDialogFragmentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomDialogFragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies LayoutParams here; the root is added to it below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.room_dialog_fragment_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomDialogFragmentNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for the error only: if notice_content and notice_title are both absent,
      // notice_content is the one reported.
      id = R.id.notice_content;
      TextView noticeContent = ViewBindings.findChildViewById(rootView, id);
      if (noticeContent == null) {
        break missingId;
      }

      id = R.id.notice_no_data;
      TextView noticeNoData = ViewBindings.findChildViewById(rootView, id);
      if (noticeNoData == null) {
        break missingId;
      }

      id = R.id.notice_title;
      TextView noticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticeTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout at the top of the layout; any other root type throws
      // ClassCastException here.
      return new RoomDialogFragmentNoticeBinding((ConstraintLayout) rootView, noticeContent,
          noticeNoData, noticeTitle);
    }
    // Reached only through a break, so id is the last ID tried, the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
