/*
 * Inflates the input panel dialog layout and exposes its message editor, send and chat buttons, a
 * RadioGroup with three RadioButtons, an emotion picker, a history list, an input-type toggle and
 * user avatar views. Each inflate overload builds the views and calls bind. bind performs sixteen
 * id lookups in a fixed order and stops at the first one that returns null. It then throws with
 * that id's resource name. The ConstraintLayout root is returned by getRoot and also stored as
 * rlOutsideView.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.common.emoji.EmotionVerticalView;
import com.landefen.vika.chat.im.ui.BackEditText;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public final class DialogInputPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonSendMessage;

  @NonNull
  public final TextView chatBtn;

  /**
   * The three RadioButton fields below are found by id under the root like every other child; the
   * binding does not reach them through this group.
   */
  @NonNull
  public final RadioGroup chatTopLl;

  @NonNull
  public final ConstraintLayout dialogView;

  @NonNull
  public final BackEditText editTextMessage;

  @NonNull
  public final EmotionVerticalView emoticonPickerView;

  @NonNull
  public final LRecyclerView history;

  @NonNull
  public final View inputBg;

  @NonNull
  public final RadioButton inputTopChat;

  @NonNull
  public final RadioButton inputTopFly;

  @NonNull
  public final RadioButton inputTopHorn;

  @NonNull
  public final ToggleButton inputTypeButton;

  @NonNull
  public final ConstraintLayout rlInputdlgView;

  /**
   * This is the same object as rootView: bind fills it by casting the root, not by searching.
   */
  @NonNull
  public final ConstraintLayout rlOutsideView;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final View userChange;

  @NonNull
  public final TextView userChangeText;

  private DialogInputPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonSendMessage, @NonNull TextView chatBtn,
      @NonNull RadioGroup chatTopLl, @NonNull ConstraintLayout dialogView,
      @NonNull BackEditText editTextMessage, @NonNull EmotionVerticalView emoticonPickerView,
      @NonNull LRecyclerView history, @NonNull View inputBg, @NonNull RadioButton inputTopChat,
      @NonNull RadioButton inputTopFly, @NonNull RadioButton inputTopHorn,
      @NonNull ToggleButton inputTypeButton, @NonNull ConstraintLayout rlInputdlgView,
      @NonNull ConstraintLayout rlOutsideView, @NonNull ImageView userAvatar,
      @NonNull View userChange, @NonNull TextView userChangeText) {
    this.rootView = rootView;
    this.buttonSendMessage = buttonSendMessage;
    this.chatBtn = chatBtn;
    this.chatTopLl = chatTopLl;
    this.dialogView = dialogView;
    this.editTextMessage = editTextMessage;
    this.emoticonPickerView = emoticonPickerView;
    this.history = history;
    this.inputBg = inputBg;
    this.inputTopChat = inputTopChat;
    this.inputTopFly = inputTopFly;
    this.inputTopHorn = inputTopHorn;
    this.inputTypeButton = inputTypeButton;
    this.rlInputdlgView = rlInputdlgView;
    this.rlOutsideView = rlOutsideView;
    this.userAvatar = userAvatar;
    this.userChange = userChange;
    this.userChangeText = userChangeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must add the root to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only supplies layout params and the method returns the
    // inflated root. attachToParent of true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.dialog_input_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputPanelBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.buttonSendMessage;
      // findChildViewById is generic, so a view with the right id but another class fails with
      // ClassCastException at the assignment, not with the missing-view error. The same holds for
      // every lookup in this method.
      TextView buttonSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendMessage == null) {
        break missingId;
      }

      id = R.id.chat_btn;
      TextView chatBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatBtn == null) {
        break missingId;
      }

      id = R.id.chat_top_ll;
      RadioGroup chatTopLl = ViewBindings.findChildViewById(rootView, id);
      if (chatTopLl == null) {
        break missingId;
      }

      id = R.id.dialog_view;
      ConstraintLayout dialogView = ViewBindings.findChildViewById(rootView, id);
      if (dialogView == null) {
        break missingId;
      }

      id = R.id.editTextMessage;
      // This must be a BackEditText; a plain EditText with this id would fail the assignment cast.
      BackEditText editTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (editTextMessage == null) {
        break missingId;
      }

      id = R.id.emoticon_picker_view;
      EmotionVerticalView emoticonPickerView = ViewBindings.findChildViewById(rootView, id);
      if (emoticonPickerView == null) {
        break missingId;
      }

      id = R.id.history;
      // The view must be an LRecyclerView from the jdsjlzx recyclerview library, not a plain
      // RecyclerView.
      LRecyclerView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.input_bg;
      View inputBg = ViewBindings.findChildViewById(rootView, id);
      if (inputBg == null) {
        break missingId;
      }

      id = R.id.input_top_chat;
      RadioButton inputTopChat = ViewBindings.findChildViewById(rootView, id);
      if (inputTopChat == null) {
        break missingId;
      }

      id = R.id.input_top_fly;
      RadioButton inputTopFly = ViewBindings.findChildViewById(rootView, id);
      if (inputTopFly == null) {
        break missingId;
      }

      id = R.id.input_top_horn;
      RadioButton inputTopHorn = ViewBindings.findChildViewById(rootView, id);
      if (inputTopHorn == null) {
        break missingId;
      }

      id = R.id.input_type_button;
      // The input-type control is a ToggleButton, so its checked state is kept by the widget
      // itself.
      ToggleButton inputTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (inputTypeButton == null) {
        break missingId;
      }

      id = R.id.rl_inputdlg_view;
      ConstraintLayout rlInputdlgView = ViewBindings.findChildViewById(rootView, id);
      if (rlInputdlgView == null) {
        break missingId;
      }

      // The cast sits between lookups. A missing rl_inputdlg_view or any earlier child is reported
      // before the root type is checked. A root that is not a ConstraintLayout throws before
      // user_avatar, user_change and user_change_text are checked.
      ConstraintLayout rlOutsideView = (ConstraintLayout) rootView;

      id = R.id.user_avatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_change;
      // userChange is typed as a plain View, so any widget class with this id is accepted.
      View userChange = ViewBindings.findChildViewById(rootView, id);
      if (userChange == null) {
        break missingId;
      }

      id = R.id.user_change_text;
      TextView userChangeText = ViewBindings.findChildViewById(rootView, id);
      if (userChangeText == null) {
        break missingId;
      }

      // Many arguments share a type, including three TextViews, three RadioButtons, three
      // ConstraintLayouts and two Views. Swapping two of the same type still compiles, so the
      // order must follow the constructor parameters exactly.
      return new DialogInputPanelBinding((ConstraintLayout) rootView, buttonSendMessage,
          chatBtn, chatTopLl, dialogView, editTextMessage, emoticonPickerView, history, inputBg,
          inputTopChat, inputTopFly, inputTopHorn, inputTypeButton, rlInputdlgView, rlOutsideView,
          userAvatar, userChange, userChangeText);
    }
    // This is reached only through a break, with id holding the lookup that failed. For example,
    // if every child up to input_top_chat exists but input_top_fly is absent, the message names
    // input_top_fly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
