/*
 * Binds an activity_image_preview view tree, rooted at a LinearLayout, to eight typed descendant
 * views. Both inflate overloads inflate the layout without attaching it, add it to parent only on
 * request, and delegate to bind. bind resolves each id beneath the root in a fixed order and
 * either returns a fully populated instance or throws naming the first id it could not find.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class ActivityImagePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backBtn;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final LinearLayout buttonPanel;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CheckBox isOri;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final RelativeLayout topFloat;

  @NonNull
  public final ImageView topLeftBackImg;

  /**
   * Reachable only from bind, so every field is known to be non-null. Field types must match the
   * layout's view classes, because the generic lookups in bind infer their cast from these
   * declared types.
   */
  private ActivityImagePreviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout backBtn,
      @NonNull TextView btnSend, @NonNull LinearLayout buttonPanel, @NonNull ImageView image,
      @NonNull CheckBox isOri, @NonNull TextView nickname, @NonNull RelativeLayout topFloat,
      @NonNull ImageView topLeftBackImg) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnSend = btnSend;
    this.buttonPanel = buttonPanel;
    this.image = image;
    this.isOri = isOri;
    this.nickname = nickname;
    this.topFloat = topFloat;
    this.topLeftBackImg = topLeftBackImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it; passing false keeps the returned
    // view as the layout root itself.
    View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eight lookups guard the constructor call; the first null breaks out with id set to that
    // view's resource id. For example, a layout without isOri fails on the fifth lookup, and the
    // message names isOri.
    missingId: {
      id = R.id.backBtn;
      LinearLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btn_send;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.buttonPanel;
      LinearLayout buttonPanel = ViewBindings.findChildViewById(rootView, id);
      if (buttonPanel == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.isOri;
      CheckBox isOri = ViewBindings.findChildViewById(rootView, id);
      if (isOri == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.topFloat;
      RelativeLayout topFloat = ViewBindings.findChildViewById(rootView, id);
      if (topFloat == null) {
        break missingId;
      }

      id = R.id.top_left_back_img;
      ImageView topLeftBackImg = ViewBindings.findChildViewById(rootView, id);
      if (topLeftBackImg == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which must match the layout's top-level element or a
      // ClassCastException results.
      return new ActivityImagePreviewBinding((LinearLayout) rootView, backBtn, btnSend, buttonPanel,
          image, isOri, nickname, topFloat, topLeftBackImg);
    }
    // The missing id is turned into its resource name so the exception text names the view, not a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
