/*
 * Binds dialog_app_notice into a holder with title and content text views, a LinearLayout footer
 * and two further text views. inflate creates the view tree and forwards it to bind. bind fetches
 * the five children by id in alphabetical field order. It either returns the holder or throws,
 * naming the first missing id.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class DialogAppNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appNoticeCancel;

  @NonNull
  public final TextView appNoticeContent;

  /**
   * Declared as LinearLayout, so a view of another type under this id makes bind fail with
   * ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final LinearLayout appNoticeFoot;

  @NonNull
  public final TextView appNoticeOk;

  @NonNull
  public final TextView appNoticeTitle;

  private DialogAppNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appNoticeCancel, @NonNull TextView appNoticeContent,
      @NonNull LinearLayout appNoticeFoot, @NonNull TextView appNoticeOk,
      @NonNull TextView appNoticeTitle) {
    this.rootView = rootView;
    this.appNoticeCancel = appNoticeCancel;
    this.appNoticeContent = appNoticeContent;
    this.appNoticeFoot = appNoticeFoot;
    this.appNoticeOk = appNoticeOk;
    this.appNoticeTitle = appNoticeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout params from a parent, so the caller decides
    // where to place getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_app_notice, parent, false);
    // Adding after inflation, rather than letting the inflater attach, keeps the returned root
    // equal to the layout's top view instead of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_notice_cancel;
      TextView appNoticeCancel = ViewBindings.findChildViewById(rootView, id);
      if (appNoticeCancel == null) {
        break missingId;
      }

      id = R.id.app_notice_content;
      TextView appNoticeContent = ViewBindings.findChildViewById(rootView, id);
      if (appNoticeContent == null) {
        break missingId;
      }

      id = R.id.app_notice_foot;
      // findChildViewById searches only below rootView, so an id that matches only the root itself
      // is reported as missing.
      LinearLayout appNoticeFoot = ViewBindings.findChildViewById(rootView, id);
      if (appNoticeFoot == null) {
        break missingId;
      }

      id = R.id.app_notice_ok;
      TextView appNoticeOk = ViewBindings.findChildViewById(rootView, id);
      if (appNoticeOk == null) {
        break missingId;
      }

      id = R.id.app_notice_title;
      TextView appNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (appNoticeTitle == null) {
        break missingId;
      }

      return new DialogAppNoticeBinding((ConstraintLayout) rootView, appNoticeCancel,
          appNoticeContent, appNoticeFoot, appNoticeOk, appNoticeTitle);
    }
    // Turns the recorded id back into its resource name, so if only app_notice_ok was absent the
    // message names app_notice_ok instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
