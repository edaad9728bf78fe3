/*
 * Gives typed access to the six ToggleButtons of the dialog_close_msg layout, under a
 * ConstraintLayout root. The inflate overloads build the tree and pass its root to bind. bind
 * finds each toggle by id in a fixed order and throws on the first one absent. The private
 * constructor stores the six toggles in final fields that callers read directly. A binding never
 * exists with only some of its toggles.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class DialogCloseMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All six fields share the ToggleButton type, so only their ids tell them apart.
   */
  @NonNull
  public final ToggleButton closeAllPaodao;

  @NonNull
  public final ToggleButton closeOtherRoomLaba;

  @NonNull
  public final ToggleButton closeOtherRoomMsg;

  @NonNull
  public final ToggleButton closeOtherRoomPerformanceMsg;

  @NonNull
  public final ToggleButton closePaodao;

  @NonNull
  public final ToggleButton closeRoomMsg;

  /**
   * Six ToggleButton parameters in a row leave the order as the only guard. If two arguments were
   * swapped in bind, the code would still compile but each field would point at the other's
   * toggle.
   */
  private DialogCloseMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToggleButton closeAllPaodao, @NonNull ToggleButton closeOtherRoomLaba,
      @NonNull ToggleButton closeOtherRoomMsg,
      @NonNull ToggleButton closeOtherRoomPerformanceMsg, @NonNull ToggleButton closePaodao,
      @NonNull ToggleButton closeRoomMsg) {
    this.rootView = rootView;
    this.closeAllPaodao = closeAllPaodao;
    this.closeOtherRoomLaba = closeOtherRoomLaba;
    this.closeOtherRoomMsg = closeOtherRoomMsg;
    this.closeOtherRoomPerformanceMsg = closeOtherRoomPerformanceMsg;
    this.closePaodao = closePaodao;
    this.closeRoomMsg = closeRoomMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCloseMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Calling this with no parent and no attach returns a detached tree, and the root's layout
    // params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCloseMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root is the layout root that bind expects. The
    // manual addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_close_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCloseMsgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before every lookup, id takes the id being sought. After a break, the message therefore
    // names the first toggle that was missing. For example, it names R.id.close_paodao if the four
    // toggles before it were all found.
    missingId: {
      id = R.id.close_all_paodao;
      ToggleButton closeAllPaodao = ViewBindings.findChildViewById(rootView, id);
      if (closeAllPaodao == null) {
        break missingId;
      }

      id = R.id.close_other_room_laba;
      ToggleButton closeOtherRoomLaba = ViewBindings.findChildViewById(rootView, id);
      if (closeOtherRoomLaba == null) {
        break missingId;
      }

      id = R.id.close_other_room_msg;
      ToggleButton closeOtherRoomMsg = ViewBindings.findChildViewById(rootView, id);
      if (closeOtherRoomMsg == null) {
        break missingId;
      }

      // A view with this id that is not a ToggleButton fails the inferred cast with
      // ClassCastException instead of being reported as missing.
      id = R.id.close_other_room_performance_msg;
      ToggleButton closeOtherRoomPerformanceMsg = ViewBindings.findChildViewById(rootView, id);
      if (closeOtherRoomPerformanceMsg == null) {
        break missingId;
      }

      id = R.id.close_paodao;
      ToggleButton closePaodao = ViewBindings.findChildViewById(rootView, id);
      if (closePaodao == null) {
        break missingId;
      }

      id = R.id.close_room_msg;
      ToggleButton closeRoomMsg = ViewBindings.findChildViewById(rootView, id);
      if (closeRoomMsg == null) {
        break missingId;
      }

      // This is reached only after all six toggles are found. The root cast can still fail if the
      // layout's root is not a ConstraintLayout.
      return new DialogCloseMsgBinding((ConstraintLayout) rootView, closeAllPaodao,
          closeOtherRoomLaba, closeOtherRoomMsg, closeOtherRoomPerformanceMsg, closePaodao,
          closeRoomMsg);
    }
    // This turns the int id left by the break into its full resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
