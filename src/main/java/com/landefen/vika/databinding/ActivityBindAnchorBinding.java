/*
 * Holds typed references to the root ConstraintLayout and 26 child views of the
 * activity_bind_anchor layout. The children are three TextViews each with a No and a Yes
 * RadioButton, further TextViews and ImageViews, two RecyclerViews, an EditText, a
 * NestedScrollView and six plain View fields named line. Both inflate overloads route through
 * bind, which resolves the children one id at a time. bind either returns a fully populated
 * instance or throws naming the first missing id. Every field is final, so each one references the
 * same view for the binding's whole life.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class ActivityBindAnchorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * haveDevice, havePerformance and haveRichBrother are TextViews, each followed in the field list
   * by a No and a Yes RadioButton; no RadioGroup is bound, so any mutual exclusion within a pair
   * is left to the layout or to callers.
   */
  @NonNull
  public final TextView haveDevice;

  @NonNull
  public final RadioButton haveDeviceNo;

  @NonNull
  public final RadioButton haveDeviceYes;

  @NonNull
  public final TextView havePerformance;

  @NonNull
  public final RadioButton havePerformanceNo;

  @NonNull
  public final RadioButton havePerformanceYes;

  @NonNull
  public final TextView haveRichBrother;

  @NonNull
  public final RadioButton haveRichBrotherNo;

  @NonNull
  public final RadioButton haveRichBrotherYes;

  @NonNull
  public final ImageView itemAvatar;

  /**
   * itemBack and itemTitle use id names that other bindings here also use, but each binding
   * resolves ids only inside its own root, so they never cross layouts.
   */
  @NonNull
  public final ImageView itemBack;

  /**
   * One of two RecyclerViews in this layout; neither gets an adapter or layout manager here, so
   * callers must supply both before it shows items.
   */
  @NonNull
  public final RecyclerView itemChatWithAnchorRecyclerview;

  @NonNull
  public final TextView itemFirstStartLiveTime;

  @NonNull
  public final TextView itemId;

  @NonNull
  public final TextView itemNickname;

  /**
   * The only EditText among the bound views, and so the only field here typed for text input.
   */
  @NonNull
  public final EditText itemOtherPlatformEditText;

  @NonNull
  public final TextView itemRight;

  /**
   * findChildViewById searches descendants at any depth, so views placed inside this scroll view
   * are still found from rootView.
   */
  @NonNull
  public final NestedScrollView itemScrollView;

  @NonNull
  public final RecyclerView itemStartLiveRecyclerview;

  @NonNull
  public final TextView itemTitle;

  /**
   * line, line1, line13, line2, line3 and line4 are bound as plain View, so only View methods are
   * available without a cast; the fields follow lexicographic name order, which puts line13 before
   * line2.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line13;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  /**
   * Only bind calls this private constructor, and only after all 26 lookups return non-null views.
   * Many parameters share a type, so swapping two TextView or View arguments at the call in bind
   * would still compile yet wire fields to the wrong views.
   */
  private ActivityBindAnchorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView haveDevice, @NonNull RadioButton haveDeviceNo,
      @NonNull RadioButton haveDeviceYes, @NonNull TextView havePerformance,
      @NonNull RadioButton havePerformanceNo, @NonNull RadioButton havePerformanceYes,
      @NonNull TextView haveRichBrother, @NonNull RadioButton haveRichBrotherNo,
      @NonNull RadioButton haveRichBrotherYes, @NonNull ImageView itemAvatar,
      @NonNull ImageView itemBack, @NonNull RecyclerView itemChatWithAnchorRecyclerview,
      @NonNull TextView itemFirstStartLiveTime, @NonNull TextView itemId,
      @NonNull TextView itemNickname, @NonNull EditText itemOtherPlatformEditText,
      @NonNull TextView itemRight, @NonNull NestedScrollView itemScrollView,
      @NonNull RecyclerView itemStartLiveRecyclerview, @NonNull TextView itemTitle,
      @NonNull View line, @NonNull View line1, @NonNull View line13, @NonNull View line2,
      @NonNull View line3, @NonNull View line4) {
    this.rootView = rootView;
    this.haveDevice = haveDevice;
    this.haveDeviceNo = haveDeviceNo;
    this.haveDeviceYes = haveDeviceYes;
    this.havePerformance = havePerformance;
    this.havePerformanceNo = havePerformanceNo;
    this.havePerformanceYes = havePerformanceYes;
    this.haveRichBrother = haveRichBrother;
    this.haveRichBrotherNo = haveRichBrotherNo;
    this.haveRichBrotherYes = haveRichBrotherYes;
    this.itemAvatar = itemAvatar;
    this.itemBack = itemBack;
    this.itemChatWithAnchorRecyclerview = itemChatWithAnchorRecyclerview;
    this.itemFirstStartLiveTime = itemFirstStartLiveTime;
    this.itemId = itemId;
    this.itemNickname = itemNickname;
    this.itemOtherPlatformEditText = itemOtherPlatformEditText;
    this.itemRight = itemRight;
    this.itemScrollView = itemScrollView;
    this.itemStartLiveRecyclerview = itemStartLiveRecyclerview;
    this.itemTitle = itemTitle;
    this.line = line;
    this.line1 = line1;
    this.line13 = line13;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout parameters from, so the root's
    // layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true, so the inflater still
    // derives layout parameters from parent and the attach happens only at the addView below.
    View root = inflater.inflate(R.layout.activity_bind_anchor, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindAnchorBinding bind(@NonNull View rootView) {
    // Set before each lookup; when a break leaves the block it still names the view that failed,
    // and the later ids are never tried.
    int id;
    missingId: {
      id = R.id.have_device;
      // A null here means no descendant of rootView has this id; the lookup does not consider
      // rootView itself.
      TextView haveDevice = ViewBindings.findChildViewById(rootView, id);
      if (haveDevice == null) {
        break missingId;
      }

      id = R.id.have_device_no;
      RadioButton haveDeviceNo = ViewBindings.findChildViewById(rootView, id);
      if (haveDeviceNo == null) {
        break missingId;
      }

      id = R.id.have_device_yes;
      RadioButton haveDeviceYes = ViewBindings.findChildViewById(rootView, id);
      if (haveDeviceYes == null) {
        break missingId;
      }

      id = R.id.have_performance;
      TextView havePerformance = ViewBindings.findChildViewById(rootView, id);
      if (havePerformance == null) {
        break missingId;
      }

      id = R.id.have_performance_no;
      RadioButton havePerformanceNo = ViewBindings.findChildViewById(rootView, id);
      if (havePerformanceNo == null) {
        break missingId;
      }

      id = R.id.have_performance_yes;
      RadioButton havePerformanceYes = ViewBindings.findChildViewById(rootView, id);
      if (havePerformanceYes == null) {
        break missingId;
      }

      id = R.id.have_rich_brother;
      TextView haveRichBrother = ViewBindings.findChildViewById(rootView, id);
      if (haveRichBrother == null) {
        break missingId;
      }

      id = R.id.have_rich_brother_no;
      RadioButton haveRichBrotherNo = ViewBindings.findChildViewById(rootView, id);
      if (haveRichBrotherNo == null) {
        break missingId;
      }

      id = R.id.have_rich_brother_yes;
      RadioButton haveRichBrotherYes = ViewBindings.findChildViewById(rootView, id);
      if (haveRichBrotherYes == null) {
        break missingId;
      }

      id = R.id.item_avatar;
      ImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.item_back;
      ImageView itemBack = ViewBindings.findChildViewById(rootView, id);
      if (itemBack == null) {
        break missingId;
      }

      id = R.id.item_chat_with_anchor_recyclerview;
      // Each lookup is typed by the variable it is assigned to, so a view whose id matches but
      // whose class differs fails with ClassCastException rather than being reported as missing.
      RecyclerView itemChatWithAnchorRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (itemChatWithAnchorRecyclerview == null) {
        break missingId;
      }

      id = R.id.item_first_start_live_time;
      TextView itemFirstStartLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (itemFirstStartLiveTime == null) {
        break missingId;
      }

      id = R.id.item_id;
      TextView itemId = ViewBindings.findChildViewById(rootView, id);
      if (itemId == null) {
        break missingId;
      }

      id = R.id.item_nickname;
      TextView itemNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemNickname == null) {
        break missingId;
      }

      id = R.id.item_other_platform_edit_text;
      EditText itemOtherPlatformEditText = ViewBindings.findChildViewById(rootView, id);
      if (itemOtherPlatformEditText == null) {
        break missingId;
      }

      id = R.id.item_right;
      TextView itemRight = ViewBindings.findChildViewById(rootView, id);
      if (itemRight == null) {
        break missingId;
      }

      id = R.id.item_scroll_view;
      NestedScrollView itemScrollView = ViewBindings.findChildViewById(rootView, id);
      if (itemScrollView == null) {
        break missingId;
      }

      id = R.id.item_start_live_recyclerview;
      RecyclerView itemStartLiveRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (itemStartLiveRecyclerview == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line13;
      View line13 = ViewBindings.findChildViewById(rootView, id);
      if (line13 == null) {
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

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeed; the root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityBindAnchorBinding((ConstraintLayout) rootView, haveDevice, haveDeviceNo,
          haveDeviceYes, havePerformance, havePerformanceNo, havePerformanceYes, haveRichBrother,
          haveRichBrotherNo, haveRichBrotherYes, itemAvatar, itemBack, itemChatWithAnchorRecyclerview,
          itemFirstStartLiveTime, itemId, itemNickname, itemOtherPlatformEditText, itemRight,
          itemScrollView, itemStartLiveRecyclerview, itemTitle, line, line1, line13, line2, line3,
          line4);
    }
    // For example, if item_avatar is the first id not found, getResourceName yields its full name
    // with package and id type, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
