/*
 * Binds the fragment_my_broker_level layout, rooted at a ConstraintLayout, to twenty-one typed,
 * final child fields: text, image, progress, scroll, card and spacer views, plus two
 * RecyclerViews. Either inflate overload builds the view tree from the resource and hands its root
 * to bind. bind looks up each child by id in a fixed order. It then either builds the binding
 * through the private constructor or throws, naming the first id it could not find. Besides these
 * references the binding keeps no state.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class FragmentMyBrokerLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemAvatar;

  /**
   * Typed as plain View, as are itemTopBg and line, so bind accepts any view class under these
   * ids.
   */
  @NonNull
  public final View itemAvatarBg;

  @NonNull
  public final ImageView itemBack;

  @NonNull
  public final TextView itemExpIntroTitle;

  @NonNull
  public final TextView itemIntro;

  @NonNull
  public final CardView itemIntroBg;

  /**
   * A Space draws nothing, yet it is a required field like the others, so its id must exist or
   * bind fails.
   */
  @NonNull
  public final Space itemIntroBottomSpace;

  @NonNull
  public final TextView itemIntroTitle;

  @NonNull
  public final TextView itemLevelIntroTitle;

  @NonNull
  public final TextView itemLevelNextText;

  @NonNull
  public final TextView itemLevelNextTips;

  @NonNull
  public final TextView itemLevelText;

  @NonNull
  public final TextView itemLevelTips;

  @NonNull
  public final ProgressBar itemProgressbar;

  @NonNull
  public final TextView itemProgressbarText;

  @NonNull
  public final NestedScrollView itemScrollView;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final View itemTopBg;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerviewExp;

  @NonNull
  public final RecyclerView recyclerviewPower;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each field stays non-null
   * for the life of the instance.
   */
  private FragmentMyBrokerLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemAvatar, @NonNull View itemAvatarBg, @NonNull ImageView itemBack,
      @NonNull TextView itemExpIntroTitle, @NonNull TextView itemIntro,
      @NonNull CardView itemIntroBg, @NonNull Space itemIntroBottomSpace,
      @NonNull TextView itemIntroTitle, @NonNull TextView itemLevelIntroTitle,
      @NonNull TextView itemLevelNextText, @NonNull TextView itemLevelNextTips,
      @NonNull TextView itemLevelText, @NonNull TextView itemLevelTips,
      @NonNull ProgressBar itemProgressbar, @NonNull TextView itemProgressbarText,
      @NonNull NestedScrollView itemScrollView, @NonNull TextView itemTitle,
      @NonNull View itemTopBg, @NonNull View line, @NonNull RecyclerView recyclerviewExp,
      @NonNull RecyclerView recyclerviewPower) {
    this.rootView = rootView;
    this.itemAvatar = itemAvatar;
    this.itemAvatarBg = itemAvatarBg;
    this.itemBack = itemBack;
    this.itemExpIntroTitle = itemExpIntroTitle;
    this.itemIntro = itemIntro;
    this.itemIntroBg = itemIntroBg;
    this.itemIntroBottomSpace = itemIntroBottomSpace;
    this.itemIntroTitle = itemIntroTitle;
    this.itemLevelIntroTitle = itemLevelIntroTitle;
    this.itemLevelNextText = itemLevelNextText;
    this.itemLevelNextTips = itemLevelNextTips;
    this.itemLevelText = itemLevelText;
    this.itemLevelTips = itemLevelTips;
    this.itemProgressbar = itemProgressbar;
    this.itemProgressbarText = itemProgressbarText;
    this.itemScrollView = itemScrollView;
    this.itemTitle = itemTitle;
    this.itemTopBg = itemTopBg;
    this.line = line;
    this.recyclerviewExp = recyclerviewExp;
    this.recyclerviewPower = recyclerviewPower;
  }

  /**
   * Returns the same root that was passed to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent: nothing is attached, and the root gets no
   * layout params from a container.
   */
  @NonNull
  public static FragmentMyBrokerLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToParent false so that LayoutInflater returns the layout's
   * root rather than the parent, and bind receives that root. A true attachToParent then calls
   * addView directly, so parent must be non-null in that case.
   */
  @NonNull
  public static FragmentMyBrokerLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_broker_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, and each of the twenty-one ids must resolve to a view of
   * its declared class. Otherwise this throws ClassCastException for a wrong type or
   * NullPointerException for a missing id.
   */
  @NonNull
  public static FragmentMyBrokerLevelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run top to bottom and stop at the first failure, so if both item_title and line were
    // missing, the message would name item_title only.
    missingId: {
      id = R.id.item_avatar;
      // findChildViewById searches the descendants of rootView, and its result is cast to the
      // declared type, so a view with this id but another class throws ClassCastException rather
      // than breaking out.
      ImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.item_avatar_bg;
      View itemAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatarBg == null) {
        break missingId;
      }

      id = R.id.item_back;
      ImageView itemBack = ViewBindings.findChildViewById(rootView, id);
      if (itemBack == null) {
        break missingId;
      }

      id = R.id.item_exp_intro_title;
      TextView itemExpIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemExpIntroTitle == null) {
        break missingId;
      }

      id = R.id.item_intro;
      TextView itemIntro = ViewBindings.findChildViewById(rootView, id);
      if (itemIntro == null) {
        break missingId;
      }

      id = R.id.item_intro_bg;
      CardView itemIntroBg = ViewBindings.findChildViewById(rootView, id);
      if (itemIntroBg == null) {
        break missingId;
      }

      id = R.id.item_intro_bottom_space;
      Space itemIntroBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (itemIntroBottomSpace == null) {
        break missingId;
      }

      id = R.id.item_intro_title;
      TextView itemIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemIntroTitle == null) {
        break missingId;
      }

      id = R.id.item_level_intro_title;
      TextView itemLevelIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemLevelIntroTitle == null) {
        break missingId;
      }

      id = R.id.item_level_next_text;
      TextView itemLevelNextText = ViewBindings.findChildViewById(rootView, id);
      if (itemLevelNextText == null) {
        break missingId;
      }

      id = R.id.item_level_next_tips;
      TextView itemLevelNextTips = ViewBindings.findChildViewById(rootView, id);
      if (itemLevelNextTips == null) {
        break missingId;
      }

      id = R.id.item_level_text;
      TextView itemLevelText = ViewBindings.findChildViewById(rootView, id);
      if (itemLevelText == null) {
        break missingId;
      }

      id = R.id.item_level_tips;
      TextView itemLevelTips = ViewBindings.findChildViewById(rootView, id);
      if (itemLevelTips == null) {
        break missingId;
      }

      // The ProgressBar is only found here; its progress and max are left as the layout set them.
      id = R.id.item_progressbar;
      ProgressBar itemProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressbar == null) {
        break missingId;
      }

      id = R.id.item_progressbar_text;
      TextView itemProgressbarText = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressbarText == null) {
        break missingId;
      }

      id = R.id.item_scroll_view;
      NestedScrollView itemScrollView = ViewBindings.findChildViewById(rootView, id);
      if (itemScrollView == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.item_top_bg;
      View itemTopBg = ViewBindings.findChildViewById(rootView, id);
      if (itemTopBg == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recyclerview_exp;
      // Both RecyclerViews are only located here; nothing in this class sets an adapter or layout
      // manager on them.
      RecyclerView recyclerviewExp = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewExp == null) {
        break missingId;
      }

      id = R.id.recyclerview_power;
      RecyclerView recyclerviewPower = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewPower == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all lookups pass, so a root of another type
      // fails here with ClassCastException.
      return new FragmentMyBrokerLevelBinding((ConstraintLayout) rootView, itemAvatar, itemAvatarBg,
          itemBack, itemExpIntroTitle, itemIntro, itemIntroBg, itemIntroBottomSpace, itemIntroTitle,
          itemLevelIntroTitle, itemLevelNextText, itemLevelNextTips, itemLevelText, itemLevelTips,
          itemProgressbar, itemProgressbarText, itemScrollView, itemTitle, itemTopBg, line,
          recyclerviewExp, recyclerviewPower);
    }
    // Reached only through a break. getResourceName turns the numeric id into package:type/entry
    // form, for example package:id/recyclerview_power, and throws Resources.NotFoundException if
    // the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
