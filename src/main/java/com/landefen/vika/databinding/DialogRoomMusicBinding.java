/*
 * Connects the dialog_room_music layout to typed fields, so callers reach its twenty-one required
 * child views without repeated lookups. Either inflate overload builds the view tree from the
 * layout and hands the root to bind. bind finds each child by ID and stops at the first one that
 * is absent, throwing an exception that names it. Otherwise it stores every child in a final
 * public field. The root itself must be a ConstraintLayout, since bind casts it, and each call
 * produces a new holder over the tree it was given.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.customview.NoScrollViewPager;

/**
 * Holds one reference per required child plus the root. All fields are final and set once in the
 * private constructor, so a binding always reflects the tree it was built from.
 */
public final class DialogRoomMusicBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout rather
   * than the plain View that the ViewBinding interface declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout fragmentOrder;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView musicClean;

  @NonNull
  public final TextView musicClose;

  @NonNull
  public final ImageView musicNext;

  @NonNull
  public final ImageView musicOrder;

  @NonNull
  public final TextView musicOrdered;

  @NonNull
  public final TextView musicOrderedNumber;

  @NonNull
  public final EditText musicSearch;

  @NonNull
  public final TextView musicSearchCancel;

  @NonNull
  public final TextView musicSearchStart;

  @NonNull
  public final ImageView musicStatus;

  @NonNull
  public final TextView musicStyle;

  @NonNull
  public final ImageView musicVolume;

  @NonNull
  public final ImageView musicWord;

  @NonNull
  public final HorizontalScrollView scrollLayout;

  @NonNull
  public final LinearLayout searchRightLayout;

  @NonNull
  public final LinearLayout tabIndex;

  /**
   * Declared as the project's NoScrollViewPager. findChildViewById returns a generic type, so if
   * the view_pager element in the layout is some other class, the assignment in bind fails with a
   * ClassCastException rather than yielding null.
   */
  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Private, so instances come only from bind, which has checked every argument for null first.
   * Arguments must follow this exact order because many share a type, such as the TextView and
   * ImageView slots; a swap would compile but bind the wrong widgets.
   */
  private DialogRoomMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottom, @NonNull FrameLayout fragmentContainer,
      @NonNull FrameLayout fragmentOrder, @NonNull View line, @NonNull ImageView musicClean,
      @NonNull TextView musicClose, @NonNull ImageView musicNext, @NonNull ImageView musicOrder,
      @NonNull TextView musicOrdered, @NonNull TextView musicOrderedNumber,
      @NonNull EditText musicSearch, @NonNull TextView musicSearchCancel,
      @NonNull TextView musicSearchStart, @NonNull ImageView musicStatus,
      @NonNull TextView musicStyle, @NonNull ImageView musicVolume, @NonNull ImageView musicWord,
      @NonNull HorizontalScrollView scrollLayout, @NonNull LinearLayout searchRightLayout,
      @NonNull LinearLayout tabIndex, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.fragmentContainer = fragmentContainer;
    this.fragmentOrder = fragmentOrder;
    this.line = line;
    this.musicClean = musicClean;
    this.musicClose = musicClose;
    this.musicNext = musicNext;
    this.musicOrder = musicOrder;
    this.musicOrdered = musicOrdered;
    this.musicOrderedNumber = musicOrderedNumber;
    this.musicSearch = musicSearch;
    this.musicSearchCancel = musicSearchCancel;
    this.musicSearchStart = musicSearchStart;
    this.musicStatus = musicStatus;
    this.musicStyle = musicStyle;
    this.musicVolume = musicVolume;
    this.musicWord = musicWord;
    this.scrollLayout = scrollLayout;
    this.searchRightLayout = searchRightLayout;
    this.tabIndex = tabIndex;
    this.viewPager = viewPager;
  }

  /**
   * Returns the exact view object bind received, so changes made through it show in the live
   * dialog tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Standalone form with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static DialogRoomMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build the root's layout params from it. Attaching
    // is left to the next step, so that whether the root is added depends on attachToParent alone.
    View root = inflater.inflate(R.layout.dialog_room_music, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing ID can throw while the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static DialogRoomMusicBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that the throw after it can still read whichever ID
    // was being checked when the block was left.
    int id;
    // A lookup that returns null breaks out of this block, skipping the constructor and falling
    // through to the throw. Lookups run top to bottom, so only the first absent view is reported.
    // For example, if bottom is found but fragment_container is absent, id holds
    // R.id.fragment_container at the break and the message names that resource.
    missingId: {
      id = R.id.bottom;
      ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.fragment_order;
      FrameLayout fragmentOrder = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOrder == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.music_clean;
      ImageView musicClean = ViewBindings.findChildViewById(rootView, id);
      if (musicClean == null) {
        break missingId;
      }

      id = R.id.music_close;
      TextView musicClose = ViewBindings.findChildViewById(rootView, id);
      if (musicClose == null) {
        break missingId;
      }

      id = R.id.music_next;
      ImageView musicNext = ViewBindings.findChildViewById(rootView, id);
      if (musicNext == null) {
        break missingId;
      }

      id = R.id.music_order;
      ImageView musicOrder = ViewBindings.findChildViewById(rootView, id);
      if (musicOrder == null) {
        break missingId;
      }

      id = R.id.music_ordered;
      TextView musicOrdered = ViewBindings.findChildViewById(rootView, id);
      if (musicOrdered == null) {
        break missingId;
      }

      id = R.id.music_ordered_number;
      TextView musicOrderedNumber = ViewBindings.findChildViewById(rootView, id);
      if (musicOrderedNumber == null) {
        break missingId;
      }

      id = R.id.music_search;
      EditText musicSearch = ViewBindings.findChildViewById(rootView, id);
      if (musicSearch == null) {
        break missingId;
      }

      id = R.id.music_search_cancel;
      TextView musicSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (musicSearchCancel == null) {
        break missingId;
      }

      id = R.id.music_search_start;
      TextView musicSearchStart = ViewBindings.findChildViewById(rootView, id);
      if (musicSearchStart == null) {
        break missingId;
      }

      id = R.id.music_status;
      ImageView musicStatus = ViewBindings.findChildViewById(rootView, id);
      if (musicStatus == null) {
        break missingId;
      }

      id = R.id.music_style;
      TextView musicStyle = ViewBindings.findChildViewById(rootView, id);
      if (musicStyle == null) {
        break missingId;
      }

      id = R.id.music_volume;
      ImageView musicVolume = ViewBindings.findChildViewById(rootView, id);
      if (musicVolume == null) {
        break missingId;
      }

      id = R.id.music_word;
      ImageView musicWord = ViewBindings.findChildViewById(rootView, id);
      if (musicWord == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      HorizontalScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.search_right_layout;
      LinearLayout searchRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchRightLayout == null) {
        break missingId;
      }

      id = R.id.tab_index;
      LinearLayout tabIndex = ViewBindings.findChildViewById(rootView, id);
      if (tabIndex == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The cast throws a ClassCastException
      // if the layout's root element is not a ConstraintLayout.
      return new DialogRoomMusicBinding((ConstraintLayout) rootView, bottom, fragmentContainer,
          fragmentOrder, line, musicClean, musicClose, musicNext, musicOrder, musicOrdered,
          musicOrderedNumber, musicSearch, musicSearchCancel, musicSearchStart, musicStatus,
          musicStyle, musicVolume, musicWord, scrollLayout, searchRightLayout, tabIndex, viewPager);
    }
    // Turns the numeric ID into Android's package:type/entry resource name, so the error text says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
