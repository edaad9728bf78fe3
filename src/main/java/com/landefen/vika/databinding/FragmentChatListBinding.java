/*
 * Holds direct, typed references to the views of the fragment_chat_list layout, so fragment code
 * can reach them without its own lookups. An instance comes from either inflate overload, which
 * inflates R.layout.fragment_chat_list and hands the new root to bind, or from calling bind
 * directly on a view that already holds that layout. bind resolves twenty-one ids in a fixed
 * order. It then either passes every view to the private constructor or throws, naming the first
 * id it could not find. The root must be a ConstraintLayout, because bind casts it and getRoot
 * returns it with that type.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.customview.BannerView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

/** A view binding for "fragment_chat_list.xml" layout */
public final class FragmentChatListBinding implements ViewBinding {
  /**
   * The view that bind received, kept with its ConstraintLayout type; every public field below
   * refers to a view found beneath it.
   */
  private final ConstraintLayout rootView;

  public final TextView avchatText;
  public final TextView avchatTitle;
  public final ImageView avchatVideoBtn;
  public final BannerView bannerLayout;
  /**
   * Held as a plain View, so only the View API, such as setOnClickListener, is available without a
   * cast; line2 and line3 are held the same way.
   */
  public final View datingClick;
  public final TextView datingText;
  public final TextView datingTitle;
  public final ImageView deleteMsg;
  public final TextView errorContent;
  public final ImageView errorImage;
  public final View line2;
  public final View line3;
  public final ImageView loadingImage;
  public final RelativeLayout loadingLayout;
  public final TextView loadingText;
  public final LRecyclerView lrecyclerview;
  public final ConstraintLayout noDataLayout;
  public final TextView title;
  public final ImageView topAnnClose;
  public final RelativeLayout topAnnLayout;
  public final TextView topAnnTitle;

  /**
   * Private, so bind is the only way to build an instance, and bind reaches this call only after
   * every lookup returned a view, so no argument is null.
   */
  private FragmentChatListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView avchatText,
      @NonNull TextView avchatTitle, @NonNull ImageView avchatVideoBtn,
      @NonNull BannerView bannerLayout, @NonNull View datingClick, @NonNull TextView datingText,
      @NonNull TextView datingTitle, @NonNull ImageView deleteMsg, @NonNull TextView errorContent,
      @NonNull ImageView errorImage, @NonNull View line2, @NonNull View line3,
      @NonNull ImageView loadingImage, @NonNull RelativeLayout loadingLayout,
      @NonNull TextView loadingText, @NonNull LRecyclerView lrecyclerview,
      @NonNull ConstraintLayout noDataLayout, @NonNull TextView title,
      @NonNull ImageView topAnnClose, @NonNull RelativeLayout topAnnLayout,
      @NonNull TextView topAnnTitle) {
    this.rootView = rootView;
    this.avchatText = avchatText;
    this.avchatTitle = avchatTitle;
    this.avchatVideoBtn = avchatVideoBtn;
    this.bannerLayout = bannerLayout;
    this.datingClick = datingClick;
    this.datingText = datingText;
    this.datingTitle = datingTitle;
    this.deleteMsg = deleteMsg;
    this.errorContent = errorContent;
    this.errorImage = errorImage;
    this.line2 = line2;
    this.line3 = line3;
    this.loadingImage = loadingImage;
    this.loadingLayout = loadingLayout;
    this.loadingText = loadingText;
    this.lrecyclerview = lrecyclerview;
    this.noDataLayout = noDataLayout;
    this.title = title;
    this.topAnnClose = topAnnClose;
    this.topAnnLayout = topAnnLayout;
    this.topAnnTitle = topAnnTitle;
  }

  /**
   * Returns the same root instance on every call, the very view that bind was given.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add getRoot() to a hierarchy
   * itself, and the root gets no layout parameters from a parent.
   */
  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root instead of the parent, which
    // bind needs for its ConstraintLayout cast; a non-null parent still supplies that root's
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_chat_list, parent, false);
    // Attaching is done by hand after inflation, so a true attachToParent with a null parent
    // throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failed lookup throws with the root already placed in
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view whose hierarchy holds these ids; a root that is not a ConstraintLayout fails
   * with a ClassCastException at the constructor call, even when every id is found.
   */
  @NonNull
  public static FragmentChatListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // Each id is stored before its lookup so the error path can name it, and the lookups stop at
      // the first null, so only the earliest missing view is reported: if title and top_ann_close
      // were both absent, the message would name title.
      id = R.id.avchat_text;
      TextView avchatText = ViewBindings.findChildViewById(rootView, id);
      if (avchatText == null) {
        break missingId;
      }

      id = R.id.avchat_title;
      TextView avchatTitle = ViewBindings.findChildViewById(rootView, id);
      if (avchatTitle == null) {
        break missingId;
      }

      id = R.id.avchat_video_btn;
      ImageView avchatVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (avchatVideoBtn == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      BannerView bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.dating_click;
      View datingClick = ViewBindings.findChildViewById(rootView, id);
      if (datingClick == null) {
        break missingId;
      }

      id = R.id.dating_text;
      TextView datingText = ViewBindings.findChildViewById(rootView, id);
      if (datingText == null) {
        break missingId;
      }

      id = R.id.dating_title;
      TextView datingTitle = ViewBindings.findChildViewById(rootView, id);
      if (datingTitle == null) {
        break missingId;
      }

      id = R.id.delete_msg;
      ImageView deleteMsg = ViewBindings.findChildViewById(rootView, id);
      if (deleteMsg == null) {
        break missingId;
      }

      id = R.id.error_content;
      TextView errorContent = ViewBindings.findChildViewById(rootView, id);
      if (errorContent == null) {
        break missingId;
      }

      id = R.id.error_image;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.loading_image;
      ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      RelativeLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.lrecyclerview;
      LRecyclerView lrecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (lrecyclerview == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      ConstraintLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_ann_close;
      ImageView topAnnClose = ViewBindings.findChildViewById(rootView, id);
      if (topAnnClose == null) {
        break missingId;
      }

      id = R.id.top_ann_layout;
      RelativeLayout topAnnLayout = ViewBindings.findChildViewById(rootView, id);
      if (topAnnLayout == null) {
        break missingId;
      }

      id = R.id.top_ann_title;
      TextView topAnnTitle = ViewBindings.findChildViewById(rootView, id);
      if (topAnnTitle == null) {
        break missingId;
      }

      return new FragmentChatListBinding((ConstraintLayout) rootView, avchatText, avchatTitle,
          avchatVideoBtn, bannerLayout, datingClick, datingText, datingTitle, deleteMsg,
          errorContent, errorImage, line2, line3, loadingImage, loadingLayout, loadingText,
          lrecyclerview, noDataLayout, title, topAnnClose, topAnnLayout, topAnnTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind's result never needs a null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
