/*
 * Holds typed references to the sixteen named views of the fragment_report layout plus its
 * ConstraintLayout root, so callers reach each widget without repeated lookups. Both inflate
 * methods inflate that layout and hand the result to bind, and bind can also be called on a root
 * that was inflated elsewhere. bind looks up every required view in field order. It either builds
 * an instance whose fields never change or throws a NullPointerException naming the first id it
 * could not find. getRoot returns the root for the caller to show or attach.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.modules.dynamic.MyVideo;

/**
 * Instances come only from bind, since the constructor is private, so every instance has passed
 * all sixteen lookups.
 */
public final class FragmentReportBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addItem;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final EditText content;

  @NonNull
  public final EditText editId;

  /**
   * Named after its id resource; inside bind the name id is already taken by the int being looked
   * up, so the matching local is called id_.
   */
  @NonNull
  public final TextView id;

  @NonNull
  public final MyVideo itemVideo;

  @NonNull
  public final View line;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final RecyclerView photoRecyclerview;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView search;

  @NonNull
  public final TextView send;

  @NonNull
  public final TextView text;

  @NonNull
  public final RecyclerView typeRecyclerview;

  @NonNull
  public final LinearLayout videoLayout;

  /**
   * Stores its arguments without checking them; bind is the only caller and passes only views it
   * has already tested for null.
   */
  private FragmentReportBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addItem,
      @NonNull ImageView avatar, @NonNull EditText content, @NonNull EditText editId,
      @NonNull TextView id, @NonNull MyVideo itemVideo, @NonNull View line,
      @NonNull TextView nickname, @NonNull EditText phoneNumber,
      @NonNull RecyclerView photoRecyclerview, @NonNull NestedScrollView scrollView,
      @NonNull ImageView search, @NonNull TextView send, @NonNull TextView text,
      @NonNull RecyclerView typeRecyclerview, @NonNull LinearLayout videoLayout) {
    this.rootView = rootView;
    this.addItem = addItem;
    this.avatar = avatar;
    this.content = content;
    this.editId = editId;
    this.id = id;
    this.itemVideo = itemVideo;
    this.line = line;
    this.nickname = nickname;
    this.phoneNumber = phoneNumber;
    this.photoRecyclerview = photoRecyclerview;
    this.scrollView = scrollView;
    this.search = search;
    this.send = send;
    this.text = text;
    this.typeRecyclerview = typeRecyclerview;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is inflated with no parent to build its LayoutParams from,
   * and it is not attached anywhere.
   */
  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root; a non-null
    // parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_report, parent, false);
    // A true attachToParent needs a non-null parent, or addView here throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below, naming its id.
    int id;
    // id is set just before each lookup, so when a break leaves this block it still holds the id
    // that was missing. For example, if both avatar and send are absent, the checks stop at avatar
    // and the message names avatar.
    missingId: {
      id = R.id.add_item;
      ImageView addItem = ViewBindings.findChildViewById(rootView, id);
      if (addItem == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.edit_id;
      EditText editId = ViewBindings.findChildViewById(rootView, id);
      if (editId == null) {
        break missingId;
      }

      id = R.id.id;
      TextView id_ = ViewBindings.findChildViewById(rootView, id);
      if (id_ == null) {
        break missingId;
      }

      id = R.id.item_video;
      MyVideo itemVideo = ViewBindings.findChildViewById(rootView, id);
      if (itemVideo == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.phone_number;
      EditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.photo_recyclerview;
      RecyclerView photoRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (photoRecyclerview == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.type_recyclerview;
      RecyclerView typeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (typeRecyclerview == null) {
        break missingId;
      }

      id = R.id.video_layout;
      LinearLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // The cast expects the root to be a ConstraintLayout; any other root passes every lookup and
      // then throws ClassCastException here.
      return new FragmentReportBinding((ConstraintLayout) rootView, addItem, avatar, content,
          editId, id_, itemVideo, line, nickname, phoneNumber, photoRecyclerview, scrollView,
          search, send, text, typeRecyclerview, videoLayout);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
