/*
 * Holds typed references to the fragment_voice_item layout's required children. These include an
 * IndexAnnView, a ShadowCardView with avatar and texts, and an empty-state stub. Two of the
 * children are include tags, bound through their own binding classes: include becomes a
 * BaseSmartRvBinding, and vs_one_to_one_loading becomes a LayoutLoadingBinding. The inflate
 * overloads create the tree and pass its root to bind. bind finds each child in a fixed order and
 * throws at the first absent one.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.modules.index.widget.IndexAnnView;
import com.zhk.shadowcardview.ShadowCardView;

public final class FragmentVoiceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Custom view type; the lookup's generic result is cast on assignment, so another class at this
   * id fails with ClassCastException.
   */
  @NonNull
  public final IndexAnnView announcementLayout;

  @NonNull
  public final ViewStub errorEmpty;

  /**
   * Binding for the included layout with id include, not the raw included view.
   */
  @NonNull
  public final BaseSmartRvBinding include;

  @NonNull
  public final ImageView myAvatar;

  @NonNull
  public final TextView myRoomIntro;

  @NonNull
  public final ShadowCardView myRoomLayout;

  @NonNull
  public final TextView myRoomTitle;

  /**
   * A second LayoutLoadingBinding-backed include, found under the id vs_one_to_one_loading rather
   * than loading as in the other layouts.
   */
  @NonNull
  public final LayoutLoadingBinding vsOneToOneLoading;

  private FragmentVoiceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull IndexAnnView announcementLayout, @NonNull ViewStub errorEmpty,
      @NonNull BaseSmartRvBinding include, @NonNull ImageView myAvatar,
      @NonNull TextView myRoomIntro, @NonNull ShadowCardView myRoomLayout,
      @NonNull TextView myRoomTitle, @NonNull LayoutLoadingBinding vsOneToOneLoading) {
    this.rootView = rootView;
    this.announcementLayout = announcementLayout;
    this.errorEmpty = errorEmpty;
    this.include = include;
    this.myAvatar = myAvatar;
    this.myRoomIntro = myRoomIntro;
    this.myRoomLayout = myRoomLayout;
    this.myRoomTitle = myRoomTitle;
    this.vsOneToOneLoading = vsOneToOneLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only gives layout params; addView below requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_voice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checked in this order, and the first miss ends bind: with both announcement_layout and
      // my_avatar absent, only announcement_layout is reported.
      id = R.id.announcement_layout;
      IndexAnnView announcementLayout = ViewBindings.findChildViewById(rootView, id);
      if (announcementLayout == null) {
        break missingId;
      }

      id = R.id.error_empty;
      ViewStub errorEmpty = ViewBindings.findChildViewById(rootView, id);
      if (errorEmpty == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Bound right after it is found, before the remaining lookups; a later failure drops this
      // binding along with the half-built result.
      BaseSmartRvBinding binding_include = BaseSmartRvBinding.bind(include);

      id = R.id.my_avatar;
      ImageView myAvatar = ViewBindings.findChildViewById(rootView, id);
      if (myAvatar == null) {
        break missingId;
      }

      id = R.id.my_room_intro;
      TextView myRoomIntro = ViewBindings.findChildViewById(rootView, id);
      if (myRoomIntro == null) {
        break missingId;
      }

      id = R.id.my_room_layout;
      // Typed as ShadowCardView, so the layout must use that class for my_room_layout or the
      // assignment throws ClassCastException.
      ShadowCardView myRoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (myRoomLayout == null) {
        break missingId;
      }

      id = R.id.my_room_title;
      TextView myRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (myRoomTitle == null) {
        break missingId;
      }

      id = R.id.vs_one_to_one_loading;
      View vsOneToOneLoading = ViewBindings.findChildViewById(rootView, id);
      if (vsOneToOneLoading == null) {
        break missingId;
      }
      // The second include is wrapped the same way, so both nested bindings exist before the
      // instance is built.
      LayoutLoadingBinding binding_vsOneToOneLoading = LayoutLoadingBinding.bind(vsOneToOneLoading);

      // The cast requires the layout root to be a ConstraintLayout; another root type throws here.
      return new FragmentVoiceItemBinding((ConstraintLayout) rootView, announcementLayout,
          errorEmpty, binding_include, myAvatar, myRoomIntro, myRoomLayout, myRoomTitle,
          binding_vsOneToOneLoading);
    }
    // Reached only through a break; id names the missing view and getResourceName gives its
    // package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
