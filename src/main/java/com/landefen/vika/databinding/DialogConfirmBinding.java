/*
 * Binds the dialog_confirm layout, whose ConstraintLayout root holds thirteen required children.
 * They are an avatar image and its background view, cancel and confirm texts, a confirm View, a
 * Chronometer, id and nickname texts, a ProgressBar with its text, and rule, tips and title texts.
 * All thirteen are exposed as final public fields. inflate builds the tree and passes it to bind,
 * which checks each child in a fixed order and throws on the first one missing, so a returned
 * binding always has all thirteen.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

/**
 * View binding for dialog_confirm.
 */
public final class DialogConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * avatarBg and confirmView are typed only as View, so callers get just the base View API on
   * them, and their concrete class in the layout is never checked.
   */
  @NonNull
  public final View avatarBg;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final View confirmView;

  @NonNull
  public final Chronometer countDownTime;

  /**
   * This field is named id, which collides with the int id local in bind. bind therefore keeps the
   * found view in id_ and passes that to the constructor.
   */
  @NonNull
  public final TextView id;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView rule;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  private DialogConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar, @NonNull View avatarBg, @NonNull TextView cancel, @NonNull TextView confirm, @NonNull View confirmView, @NonNull Chronometer countDownTime, @NonNull TextView id, @NonNull TextView nickname, @NonNull ProgressBar progress, @NonNull TextView progressText, @NonNull TextView rule, @NonNull TextView tips, @NonNull TextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarBg = avatarBg;
    this.cancel = cancel;
    this.confirm = confirm;
    this.confirmView = confirmView;
    this.countDownTime = countDownTime;
    this.id = id;
    this.nickname = nickname;
    this.progress = progress;
    this.progressText = progressText;
    this.rule = rule;
    this.tips = tips;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    // addView appends the root after the parent's existing children, and the root keeps the layout
    // params that inflate already gave it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_bg;
      View avatarBg = ViewBindings.findChildViewById(rootView, id);
      if (avatarBg == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.confirm_view;
      View confirmView = ViewBindings.findChildViewById(rootView, id);
      if (confirmView == null) {
        break missingId;
      }

      id = R.id.count_down_time;
      // The Chronometer is looked up like any other view; bind does not start or configure it.
      Chronometer countDownTime = ViewBindings.findChildViewById(rootView, id);
      if (countDownTime == null) {
        break missingId;
      }

      // Here id is both the lookup key and, on failure, the name reported. The TextView goes into
      // id_ so the int is not shadowed.
      id = R.id.id;
      TextView id_ = ViewBindings.findChildViewById(rootView, id);
      if (id_ == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.rule;
      TextView rule = ViewBindings.findChildViewById(rootView, id);
      if (rule == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly. Most of the arguments
      // are TextViews, so a swapped pair would compile and silently bind the wrong views.
      return new DialogConfirmBinding((ConstraintLayout) rootView, avatar, avatarBg, cancel, confirm, confirmView, countDownTime, id_, nickname, progress, progressText, rule, tips, title);
    }
    // With thirteen lookups, only the first missing one appears in the message. After that view is
    // restored, bind may fail again on a later ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
