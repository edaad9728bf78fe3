/*
 * Wraps one inflated activity_image_picker view tree and exposes nineteen of its descendant views
 * as typed final fields, so callers need no findViewById calls or casts. Callers enter through one
 * of the two inflate overloads, which build the tree and pass it to bind, or call bind directly on
 * a tree that already exists. bind looks up every child by id and only then calls the private
 * constructor, so an instance never exists with a missing view. Each instance stays tied to the
 * tree it was bound from; a new tree needs a new binding.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.yalantis.ucrop.view.UCropView;

public final class ActivityImagePickerBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. Its FrameLayout type is fixed by the cast in
   * bind, so if the layout's root element becomes another class, bind throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView actionBarCancel;

  @NonNull
  public final TextView btnCamera;

  @NonNull
  public final TextView btnImage;

  @NonNull
  public final ImageView btnSwitchCamera;

  @NonNull
  public final ImageView btnTakePicture;

  @NonNull
  public final ImageView btnZoom;

  @NonNull
  public final TextView completeCount;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final FrameLayout mediaPickerContainer;

  @NonNull
  public final RecyclerView mediaPickerGridView;

  @NonNull
  public final LinearLayout mediaTabBar;

  @NonNull
  public final TextView nextButtonTextView;

  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final LinearLayout rlTitle;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView title;

  @NonNull
  public final UCropView ucrop;

  @NonNull
  public final ImageView videoImage;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the references are stored as given.
   */
  private ActivityImagePickerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView actionBarCancel, @NonNull TextView btnCamera, @NonNull TextView btnImage,
      @NonNull ImageView btnSwitchCamera, @NonNull ImageView btnTakePicture,
      @NonNull ImageView btnZoom, @NonNull TextView completeCount,
      @NonNull LinearLayout llCamera, @NonNull LinearLayout llImage,
      @NonNull FrameLayout mediaPickerContainer, @NonNull RecyclerView mediaPickerGridView,
      @NonNull LinearLayout mediaTabBar, @NonNull TextView nextButtonTextView,
      @NonNull FrameLayout previewContainer, @NonNull LinearLayout rlTitle,
      @NonNull SurfaceView surfaceView, @NonNull TextView title, @NonNull UCropView ucrop,
      @NonNull ImageView videoImage) {
    this.rootView = rootView;
    this.actionBarCancel = actionBarCancel;
    this.btnCamera = btnCamera;
    this.btnImage = btnImage;
    this.btnSwitchCamera = btnSwitchCamera;
    this.btnTakePicture = btnTakePicture;
    this.btnZoom = btnZoom;
    this.completeCount = completeCount;
    this.llCamera = llCamera;
    this.llImage = llImage;
    this.mediaPickerContainer = mediaPickerContainer;
    this.mediaPickerGridView = mediaPickerGridView;
    this.mediaTabBar = mediaTabBar;
    this.nextButtonTextView = nextButtonTextView;
    this.previewContainer = previewContainer;
    this.rlTitle = rlTitle;
    this.surfaceView = surfaceView;
    this.title = title;
    this.ucrop = ucrop;
    this.videoImage = videoImage;
  }

  /**
   * Returns the same view bind received; this is the view to pass to setContentView or to add to a
   * container when inflate was not asked to attach it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is attached nowhere, so
   * the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than parent.
    // A non-null parent still supplies layout params for the root, and attaching happens by hand
    // below.
    View root = inflater.inflate(R.layout.activity_image_picker, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the nineteen required children of an existing tree in a fixed order and builds the
   * binding. Example: if btn_zoom is absent, the five lookups before it succeed, the sixth returns
   * null, and the exception names btn_zoom even if later ids are also missing.
   */
  @NonNull
  public static ActivityImagePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump past the constructor with id still holding the
    // id that failed, so one error path serves every view.
    missingId: {
      id = R.id.action_bar_cancel;
      // ViewBindings.findChildViewById searches only below rootView, not rootView itself, and
      // returns null if rootView is not a ViewGroup or no descendant has the id. If two
      // descendants share an id, the one under the earliest child wins.
      TextView actionBarCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionBarCancel == null) {
        break missingId;
      }

      id = R.id.btn_camera;
      TextView btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_image;
      TextView btnImage = ViewBindings.findChildViewById(rootView, id);
      if (btnImage == null) {
        break missingId;
      }

      id = R.id.btn_switch_camera;
      ImageView btnSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchCamera == null) {
        break missingId;
      }

      id = R.id.btn_take_picture;
      ImageView btnTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePicture == null) {
        break missingId;
      }

      id = R.id.btn_zoom;
      ImageView btnZoom = ViewBindings.findChildViewById(rootView, id);
      if (btnZoom == null) {
        break missingId;
      }

      id = R.id.complete_count;
      TextView completeCount = ViewBindings.findChildViewById(rootView, id);
      if (completeCount == null) {
        break missingId;
      }

      id = R.id.ll_camera;
      LinearLayout llCamera = ViewBindings.findChildViewById(rootView, id);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.ll_image;
      LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.media_picker_container;
      FrameLayout mediaPickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaPickerContainer == null) {
        break missingId;
      }

      id = R.id.media_picker_grid_view;
      RecyclerView mediaPickerGridView = ViewBindings.findChildViewById(rootView, id);
      if (mediaPickerGridView == null) {
        break missingId;
      }

      id = R.id.media_tab_bar;
      LinearLayout mediaTabBar = ViewBindings.findChildViewById(rootView, id);
      if (mediaTabBar == null) {
        break missingId;
      }

      id = R.id.next_button_text_view;
      TextView nextButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonTextView == null) {
        break missingId;
      }

      id = R.id.preview_container;
      FrameLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.rl_title;
      LinearLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.surface_view;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.ucrop;
      UCropView ucrop = ViewBindings.findChildViewById(rootView, id);
      if (ucrop == null) {
        break missingId;
      }

      id = R.id.video_image;
      ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order; the cast assumes the layout root
      // is a FrameLayout.
      return new ActivityImagePickerBinding((FrameLayout) rootView, actionBarCancel, btnCamera,
          btnImage, btnSwitchCamera, btnTakePicture, btnZoom, completeCount, llCamera, llImage,
          mediaPickerContainer, mediaPickerGridView, mediaTabBar, nextButtonTextView,
          previewContainer, rlTitle, surfaceView, title, ucrop, videoImage);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
