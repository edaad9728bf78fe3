/*
 * Holds fifteen views of dialog_room_lock as non-null fields: an ImageView, several TextViews, an
 * EditText, a RadioGroup and five RadioButtons. inflate builds the tree unattached and passes it
 * to bind. bind checks every id in declaration order and either returns a complete instance or
 * throws on the first missing id, so callers never need null checks on these fields.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

/**
 * View binding for dialog_room_lock.
 */
public final class DialogRoomLockBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout before storing it here, so a differently typed
   * root fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final View confirmView;

  @NonNull
  public final EditText editText;

  /**
   * Matches the R.id.id resource. Inside bind this name is taken by the int lookup variable, so
   * there the view is held in id_.
   */
  @NonNull
  public final TextView id;

  @NonNull
  public final RadioButton itemForver;

  @NonNull
  public final RadioButton itemOneDay;

  @NonNull
  public final RadioButton itemOneHour;

  @NonNull
  public final RadioButton itemSevenDay;

  @NonNull
  public final RadioButton itemTwelveHour;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final TextView rule;

  @NonNull
  public final TextView timeTitle;

  @NonNull
  public final TextView title;

  /**
   * Private, and called only from the end of bind. Many parameters share the TextView or
   * RadioButton type, so a reordered argument would compile and silently land in the wrong field.
   */
  private DialogRoomLockBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar, @NonNull TextView cancel, @NonNull View confirmView, @NonNull EditText editText, @NonNull TextView id, @NonNull RadioButton itemForver, @NonNull RadioButton itemOneDay, @NonNull RadioButton itemOneHour, @NonNull RadioButton itemSevenDay, @NonNull RadioButton itemTwelveHour, @NonNull TextView nickname, @NonNull RadioGroup radiogroup, @NonNull TextView rule, @NonNull TextView timeTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.cancel = cancel;
    this.confirmView = confirmView;
    this.editText = editText;
    this.id = id;
    this.itemForver = itemForver;
    this.itemOneDay = itemOneDay;
    this.itemOneHour = itemOneHour;
    this.itemSevenDay = itemSevenDay;
    this.itemTwelveHour = itemTwelveHour;
    this.nickname = nickname;
    this.radiogroup = radiogroup;
    this.rule = rule;
    this.timeTitle = timeTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself; attachToParent true then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_room_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomLockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id currently being looked up, so breaking out of the block at any step
    // leaves the failing id for the message.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm_view;
      View confirmView = ViewBindings.findChildViewById(rootView, id);
      if (confirmView == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // After this assignment id holds R.id.id, and the view found for it goes into id_ so the int
      // lookup variable keeps its name.
      id = R.id.id;
      TextView id_ = ViewBindings.findChildViewById(rootView, id);
      if (id_ == null) {
        break missingId;
      }

      id = R.id.item_forver;
      RadioButton itemForver = ViewBindings.findChildViewById(rootView, id);
      if (itemForver == null) {
        break missingId;
      }

      id = R.id.item_one_day;
      RadioButton itemOneDay = ViewBindings.findChildViewById(rootView, id);
      if (itemOneDay == null) {
        break missingId;
      }

      id = R.id.item_one_hour;
      RadioButton itemOneHour = ViewBindings.findChildViewById(rootView, id);
      if (itemOneHour == null) {
        break missingId;
      }

      id = R.id.item_seven_day;
      RadioButton itemSevenDay = ViewBindings.findChildViewById(rootView, id);
      if (itemSevenDay == null) {
        break missingId;
      }

      id = R.id.item_twelve_hour;
      RadioButton itemTwelveHour = ViewBindings.findChildViewById(rootView, id);
      if (itemTwelveHour == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.radiogroup;
      RadioGroup radiogroup = ViewBindings.findChildViewById(rootView, id);
      if (radiogroup == null) {
        break missingId;
      }

      id = R.id.rule;
      TextView rule = ViewBindings.findChildViewById(rootView, id);
      if (rule == null) {
        break missingId;
      }

      id = R.id.time_title;
      TextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      // title is the last lookup; getting past it means all fifteen views were found.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // id_ fills the id field, and the argument order here mirrors the constructor's parameter
      // order.
      return new DialogRoomLockBinding((ConstraintLayout) rootView, avatar, cancel, confirmView, editText, id_, itemForver, itemOneDay, itemOneHour, itemSevenDay, itemTwelveHour, nickname, radiogroup, rule, timeTitle, title);
    }
    // If several ids are missing, only the first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
