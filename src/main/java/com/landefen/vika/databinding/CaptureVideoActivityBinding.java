/*
 * Gives typed access to the views of the capture_video_activity layout so callers need no id
 * lookups of their own. Either inflate overload builds the layout and passes its root to bind.
 * bind finds each required child by id and stops with a NullPointerException naming the first one
 * it cannot find. Otherwise it hands all of them to the private constructor, so every field of a
 * returned binding refers to a view that was actually found.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class CaptureVideoActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final ImageView ivBeauty;

  @NonNull
  public final LinearLayout linearControl;

  @NonNull
  public final LinearLayout linearType;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView recordBtn;

  @NonNull
  public final TextView recordTimes;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final ImageView switchCameras;

  @NonNull
  public final TextView tvTypeCamera;

  @NonNull
  public final TextView tvTypeLocal;

  @NonNull
  public final TextView tvv;

  @NonNull
  public final View vTypeCameraLine;

  @NonNull
  public final View vTypeLocalLine;

  @NonNull
  public final SurfaceView videoView;

  @NonNull
  public final ImageView yesBtn;

  /**
   * Private, so bind is the only way to create an instance; it stores the references as given and
   * relies on bind having already rejected any null.
   */
  private CaptureVideoActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
      @NonNull ImageView deleteBtn, @NonNull ImageView ivBeauty,
      @NonNull LinearLayout linearControl, @NonNull LinearLayout linearType,
      @NonNull ProgressBar progress, @NonNull ImageView recordBtn, @NonNull TextView recordTimes,
      @NonNull RelativeLayout rl, @NonNull ImageView switchCameras, @NonNull TextView tvTypeCamera,
      @NonNull TextView tvTypeLocal, @NonNull TextView tvv, @NonNull View vTypeCameraLine,
      @NonNull View vTypeLocalLine, @NonNull SurfaceView videoView, @NonNull ImageView yesBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.deleteBtn = deleteBtn;
    this.ivBeauty = ivBeauty;
    this.linearControl = linearControl;
    this.linearType = linearType;
    this.progress = progress;
    this.recordBtn = recordBtn;
    this.recordTimes = recordTimes;
    this.rl = rl;
    this.switchCameras = switchCameras;
    this.tvTypeCamera = tvTypeCamera;
    this.tvTypeLocal = tvTypeLocal;
    this.tvv = tvv;
    this.vTypeCameraLine = vTypeCameraLine;
    this.vTypeLocalLine = vTypeLocalLine;
    this.videoView = videoView;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false: the new tree has no parent, and the caller must
   * attach it, for example as an activity's content view.
   */
  @NonNull
  public static CaptureVideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptureVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false here because with true LayoutInflater would return the parent
    // instead of the layout root, and bind needs the root; a given parent only supplies layout
    // params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.capture_video_activity, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree already built from this layout, however it was inflated; it neither inflates
   * nor attaches anything.
   */
  @NonNull
  public static CaptureVideoActivityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // id always holds the last id tried, so after a break it names the view that was not found;
    // only the first gap in this order is reported, so with both delete_btn and yes_btn absent the
    // message names delete_btn.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.iv_beauty;
      ImageView ivBeauty = ViewBindings.findChildViewById(rootView, id);
      if (ivBeauty == null) {
        break missingId;
      }

      id = R.id.linear_control;
      LinearLayout linearControl = ViewBindings.findChildViewById(rootView, id);
      if (linearControl == null) {
        break missingId;
      }

      id = R.id.linear_type;
      LinearLayout linearType = ViewBindings.findChildViewById(rootView, id);
      if (linearType == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.record_btn;
      ImageView recordBtn = ViewBindings.findChildViewById(rootView, id);
      if (recordBtn == null) {
        break missingId;
      }

      id = R.id.record_times;
      TextView recordTimes = ViewBindings.findChildViewById(rootView, id);
      if (recordTimes == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.switch_cameras;
      ImageView switchCameras = ViewBindings.findChildViewById(rootView, id);
      if (switchCameras == null) {
        break missingId;
      }

      id = R.id.tv_type_camera;
      TextView tvTypeCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeCamera == null) {
        break missingId;
      }

      id = R.id.tv_type_local;
      TextView tvTypeLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeLocal == null) {
        break missingId;
      }

      id = R.id.tvv;
      TextView tvv = ViewBindings.findChildViewById(rootView, id);
      if (tvv == null) {
        break missingId;
      }

      id = R.id.v_type_camera_line;
      View vTypeCameraLine = ViewBindings.findChildViewById(rootView, id);
      if (vTypeCameraLine == null) {
        break missingId;
      }

      id = R.id.v_type_local_line;
      View vTypeLocalLine = ViewBindings.findChildViewById(rootView, id);
      if (vTypeLocalLine == null) {
        break missingId;
      }

      id = R.id.videoView;
      // The element with this id must be a SurfaceView or subclass; a different type throws
      // ClassCastException on this assignment instead of taking the missing-view path.
      SurfaceView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.yes_btn;
      ImageView yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout; another root type throws ClassCastException here
      // even when every child was found.
      return new CaptureVideoActivityBinding((RelativeLayout) rootView, backBtn, deleteBtn,
          ivBeauty, linearControl, linearType, progress, recordBtn, recordTimes, rl, switchCameras,
          tvTypeCamera, tvTypeLocal, tvv, vTypeCameraLine, vTypeLocalLine, videoView, yesBtn);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:id/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
