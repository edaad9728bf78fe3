/*
 * Holds typed references to every required child of the room rate layout, so callers reach each
 * view through a field instead of an ID lookup. inflate builds the tree and passes its root to
 * bind. bind checks each ID in a fixed order and throws a NullPointerException naming the first
 * one not found before the private constructor ever runs. Every field is a view found directly,
 * with no nested binding for an included layout.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class FragmentRoomRateBinding implements ViewBinding {
  /**
   * Root of the tree, reached through getRoot; bind casts the view it receives to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View buttonLine;

  @NonNull
  public final TextView itemBtn;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line7;

  @NonNull
  public final View lineTop;

  @NonNull
  public final RadioGroup radiogroupLayout;

  @NonNull
  public final TextView rateFlower;

  @NonNull
  public final TextView rateIntroduce;

  @NonNull
  public final TextView rateIntroduceText;

  @NonNull
  public final TextView rateNow;

  @NonNull
  public final TextView rateNowText;

  @NonNull
  public final TextView rateReceiveTitle;

  @NonNull
  public final TextView rateTask;

  @NonNull
  public final TextView rateTaskText;

  @NonNull
  public final RadioButton rateTaskToday;

  @NonNull
  public final RadioButton rateTaskTomorrow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Called only from bind once all lookups have passed, so no argument is null; each field refers
   * to the live view in the tree.
   */
  private FragmentRoomRateBinding(@NonNull ConstraintLayout rootView, @NonNull View buttonLine,
      @NonNull TextView itemBtn, @NonNull View line, @NonNull View line2, @NonNull View line3,
      @NonNull View line4, @NonNull View line5, @NonNull View line7, @NonNull View lineTop,
      @NonNull RadioGroup radiogroupLayout, @NonNull TextView rateFlower,
      @NonNull TextView rateIntroduce, @NonNull TextView rateIntroduceText,
      @NonNull TextView rateNow, @NonNull TextView rateNowText, @NonNull TextView rateReceiveTitle,
      @NonNull TextView rateTask, @NonNull TextView rateTaskText,
      @NonNull RadioButton rateTaskToday, @NonNull RadioButton rateTaskTomorrow,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.buttonLine = buttonLine;
    this.itemBtn = itemBtn;
    this.line = line;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line7 = line7;
    this.lineTop = lineTop;
    this.radiogroupLayout = radiogroupLayout;
    this.rateFlower = rateFlower;
    this.rateIntroduce = rateIntroduce;
    this.rateIntroduceText = rateIntroduceText;
    this.rateNow = rateNow;
    this.rateNowText = rateNowText;
    this.rateReceiveTitle = rateReceiveTitle;
    this.rateTask = rateTask;
    this.rateTaskText = rateTaskText;
    this.rateTaskToday = rateTaskToday;
    this.rateTaskTomorrow = rateTaskTomorrow;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, so whatever the caller attaches is the tree these fields
    // point into.
    return rootView;
  }

  @NonNull
  public static FragmentRoomRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout width and height attributes are not turned into layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is left to the code below,
    // because inflating with attachToRoot true would return the parent instead of the root bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_room_rate, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomRateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The current ID is stored before each search, so breaking out leaves id set to the missing
    // view's ID; the code after the block runs only after such a break, since success returns from
    // inside.
    missingId: {
      id = R.id.button_line;
      View buttonLine = ViewBindings.findChildViewById(rootView, id);
      if (buttonLine == null) {
        break missingId;
      }

      id = R.id.item_btn;
      TextView itemBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemBtn == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line7;
      View line7 = ViewBindings.findChildViewById(rootView, id);
      if (line7 == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.radiogroup_layout;
      // The lookup's generic result is cast on assignment, so a view of another class under this
      // ID gives a ClassCastException rather than the missing-view error.
      RadioGroup radiogroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (radiogroupLayout == null) {
        break missingId;
      }

      id = R.id.rate_flower;
      TextView rateFlower = ViewBindings.findChildViewById(rootView, id);
      if (rateFlower == null) {
        break missingId;
      }

      id = R.id.rate_introduce;
      TextView rateIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (rateIntroduce == null) {
        break missingId;
      }

      id = R.id.rate_introduce_text;
      TextView rateIntroduceText = ViewBindings.findChildViewById(rootView, id);
      if (rateIntroduceText == null) {
        break missingId;
      }

      id = R.id.rate_now;
      TextView rateNow = ViewBindings.findChildViewById(rootView, id);
      if (rateNow == null) {
        break missingId;
      }

      id = R.id.rate_now_text;
      TextView rateNowText = ViewBindings.findChildViewById(rootView, id);
      if (rateNowText == null) {
        break missingId;
      }

      id = R.id.rate_receive_title;
      TextView rateReceiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (rateReceiveTitle == null) {
        break missingId;
      }

      id = R.id.rate_task;
      TextView rateTask = ViewBindings.findChildViewById(rootView, id);
      if (rateTask == null) {
        break missingId;
      }

      id = R.id.rate_task_text;
      TextView rateTaskText = ViewBindings.findChildViewById(rootView, id);
      if (rateTaskText == null) {
        break missingId;
      }

      id = R.id.rate_task_today;
      // Each radio button is looked up on its own; finding the group does not show that either
      // button is present.
      RadioButton rateTaskToday = ViewBindings.findChildViewById(rootView, id);
      if (rateTaskToday == null) {
        break missingId;
      }

      id = R.id.rate_task_tomorrow;
      RadioButton rateTaskTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (rateTaskTomorrow == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root cast fails unless the layout's top element is a ConstraintLayout; the arguments
      // must follow the constructor's order, as most share the types View or TextView and a swap
      // would still compile.
      return new FragmentRoomRateBinding((ConstraintLayout) rootView, buttonLine, itemBtn, line,
          line2, line3, line4, line5, line7, lineTop, radiogroupLayout, rateFlower, rateIntroduce,
          rateIntroduceText, rateNow, rateNowText, rateReceiveTitle, rateTask, rateTaskText,
          rateTaskToday, rateTaskTomorrow, recyclerView, scrollView);
    }
    // getResourceName gives the ID's full package:type/entry name, so the message ends in, for
    // example, id/scroll_view when only that last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported; if both button_line and line are
    // absent, the message names button_line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
