/*
 * Binds the item_dialog_room_music_record layout, whose ConstraintLayout root holds nine views:
 * five TextViews, three ImageViews and one plain View. The inflate overloads produce the tree and
 * hand it to bind. bind may also be called on a row view that is already inflated. bind looks each
 * view up once and fails with a NullPointerException naming the first absent id. The final fields
 * then give callers direct access to the views for the life of the binding.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class ItemDialogRoomMusicRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView intro;

  /**
   * Typed as a plain View, so the layout may use any view class for item_line. Only the generic
   * View API is available through this field.
   */
  @NonNull
  public final View itemLine;

  @NonNull
  public final ImageView love;

  @NonNull
  public final TextView musicName;

  @NonNull
  public final ImageView sendAvatar;

  @NonNull
  public final TextView sendNickname;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView toAvatar;

  @NonNull
  public final TextView toNickname;

  private ItemDialogRoomMusicRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView intro, @NonNull View itemLine, @NonNull ImageView love,
      @NonNull TextView musicName, @NonNull ImageView sendAvatar, @NonNull TextView sendNickname,
      @NonNull TextView time, @NonNull ImageView toAvatar, @NonNull TextView toNickname) {
    this.rootView = rootView;
    this.intro = intro;
    this.itemLine = itemLine;
    this.love = love;
    this.musicName = musicName;
    this.sendAvatar = sendAvatar;
    this.sendNickname = sendNickname;
    this.time = time;
    this.toAvatar = toAvatar;
    this.toNickname = toNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogRoomMusicRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogRoomMusicRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for resolving the root's layout parameters. Attaching happens in
    // the next step, so this call returns the row root rather than the parent.
    View root = inflater.inflate(R.layout.item_dialog_room_music_record, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogRoomMusicRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Nine lookups run in the order intro, item_line, love, music_name, send_avatar,
    // send_nickname, time, to_avatar, to_nickname. For example, if a layout lacks both love and
    // time, the error names love, because the block is left at the first failure. Searches cover
    // views below rootView, not rootView itself.
    missingId: {
      id = R.id.intro;
      TextView intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.item_line;
      // Any view class is accepted for this id, because the target type is View.
      View itemLine = ViewBindings.findChildViewById(rootView, id);
      if (itemLine == null) {
        break missingId;
      }

      id = R.id.love;
      ImageView love = ViewBindings.findChildViewById(rootView, id);
      if (love == null) {
        break missingId;
      }

      id = R.id.music_name;
      TextView musicName = ViewBindings.findChildViewById(rootView, id);
      if (musicName == null) {
        break missingId;
      }

      id = R.id.send_avatar;
      ImageView sendAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sendAvatar == null) {
        break missingId;
      }

      id = R.id.send_nickname;
      TextView sendNickname = ViewBindings.findChildViewById(rootView, id);
      if (sendNickname == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.to_avatar;
      ImageView toAvatar = ViewBindings.findChildViewById(rootView, id);
      if (toAvatar == null) {
        break missingId;
      }

      id = R.id.to_nickname;
      TextView toNickname = ViewBindings.findChildViewById(rootView, id);
      if (toNickname == null) {
        break missingId;
      }

      // Reached only after all nine views are found. The root must be a ConstraintLayout, or this
      // cast throws a ClassCastException.
      return new ItemDialogRoomMusicRecordBinding((ConstraintLayout) rootView, intro, itemLine, love,
          musicName, sendAvatar, sendNickname, time, toAvatar, toNickname);
    }
    // The integer id is turned into its full package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
