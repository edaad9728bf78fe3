/*
 * Holds six views of dialog_upload_agent_fail as non-null fields: two ImageViews, a TextView under
 * confirm, an EditText under edit_reason, a ConstraintLayout under main_layout and a TextView
 * under order_id. inflate builds the tree unattached and passes its root to bind. bind checks each
 * id in order and throws on the first one it cannot find.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

/**
 * View binding for dialog_upload_agent_fail.
 */
public final class DialogUploadAgentFailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final EditText editReason;

  /**
   * Found by R.id.main_layout under the root, and separate from rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView orderId;

  /**
   * add and addImage are both ImageViews, so passing them in swapped order would compile and fill
   * the wrong fields.
   */
  private DialogUploadAgentFailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView add, @NonNull ImageView addImage, @NonNull TextView confirm, @NonNull EditText editReason, @NonNull ConstraintLayout mainLayout, @NonNull TextView orderId) {
    this.rootView = rootView;
    this.add = add;
    this.addImage = addImage;
    this.confirm = confirm;
    this.editReason = editReason;
    this.mainLayout = mainLayout;
    this.orderId = orderId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadAgentFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root's layout_* attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadAgentFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the layout root is returned; addView needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_upload_agent_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadAgentFailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, and the first null exits the block with id naming the missing
    // view.
    missingId: {
      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.add_image;
      ImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.edit_reason;
      EditText editReason = ViewBindings.findChildViewById(rootView, id);
      if (editReason == null) {
        break missingId;
      }

      id = R.id.main_layout;
      // Assigned to ConstraintLayout, so a view of another class under main_layout fails the
      // implicit cast.
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.order_id;
      TextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null.
      return new DialogUploadAgentFailBinding((ConstraintLayout) rootView, add, addImage, confirm, editReason, mainLayout, orderId);
    }
    // Only the first missing id in lookup order is named, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
