/*
 * Wraps the dialog_noble layout in typed references to 29 views: 28 children looked up beneath a
 * RelativeLayout root, plus the root itself under its noble_root id. Among them are seven
 * RadioButtons and their RadioGroup, a ViewPager, several CustomGradientTextView instances and two
 * ConstraintLayout sections. inflate builds the tree and passes its root to bind. bind checks
 * every child in a fixed order and either returns a fully populated binding or throws naming the
 * first absent id. Callers show getRoot and work through the public fields, which never change
 * after construction.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.landefen.vika.R;
import com.landefen.vika.chat.customview.CustomGradientTextView;

public final class DialogNobleBinding implements ViewBinding {
  /**
   * The RelativeLayout that bind received. getRoot returns it, and nobleRoot holds the same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemBack;

  @NonNull
  public final TextView itemTitle;

  /**
   * Typed as plain View, so whatever view class the layout uses under this id is accepted by bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView nobleAward;

  @NonNull
  public final CustomGradientTextView nobleAwardText;

  /**
   * Each of the seven RadioButtons is bound as its own field alongside nobleRadiogroup, so callers
   * can reference a single button without going through the group.
   */
  @NonNull
  public final RadioButton nobleBaron;

  @NonNull
  public final ImageView nobleBg;

  @NonNull
  public final LinearLayout nobleBootomLayout;

  @NonNull
  public final RadioButton nobleCount;

  @NonNull
  public final TextView nobleCreate;

  @NonNull
  public final View nobleCreateBg;

  @NonNull
  public final ConstraintLayout nobleCreateLayout;

  @NonNull
  public final TextView nobleCreateText;

  @NonNull
  public final RadioButton nobleDuke;

  @NonNull
  public final TextView nobleEndText;

  @NonNull
  public final ImageView nobleHide;

  @NonNull
  public final TextView nobleHideText;

  @NonNull
  public final RadioButton nobleKing;

  @NonNull
  public final RadioButton nobleKnight;

  @NonNull
  public final View nobleLine;

  @NonNull
  public final RadioButton nobleMarquis;

  @NonNull
  public final RadioGroup nobleRadiogroup;

  @NonNull
  public final CustomGradientTextView nobleRenew;

  @NonNull
  public final CustomGradientTextView nobleRenewBg;

  @NonNull
  public final ConstraintLayout nobleRenewLayout;

  @NonNull
  public final CustomGradientTextView nobleRenewText;

  /**
   * Same object as rootView, exposed under the noble_root id that the layout puts on its root.
   */
  @NonNull
  public final RelativeLayout nobleRoot;

  @NonNull
  public final ViewPager nobleViewpager;

  @NonNull
  public final RadioButton nobleViscount;

  /**
   * Private: instances come only from bind, which passes each looked-up view here only after
   * confirming it is non-null.
   */
  private DialogNobleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemBack,
      @NonNull TextView itemTitle, @NonNull View line, @NonNull TextView nobleAward,
      @NonNull CustomGradientTextView nobleAwardText, @NonNull RadioButton nobleBaron,
      @NonNull ImageView nobleBg, @NonNull LinearLayout nobleBootomLayout,
      @NonNull RadioButton nobleCount, @NonNull TextView nobleCreate, @NonNull View nobleCreateBg,
      @NonNull ConstraintLayout nobleCreateLayout, @NonNull TextView nobleCreateText,
      @NonNull RadioButton nobleDuke, @NonNull TextView nobleEndText, @NonNull ImageView nobleHide,
      @NonNull TextView nobleHideText, @NonNull RadioButton nobleKing,
      @NonNull RadioButton nobleKnight, @NonNull View nobleLine, @NonNull RadioButton nobleMarquis,
      @NonNull RadioGroup nobleRadiogroup, @NonNull CustomGradientTextView nobleRenew,
      @NonNull CustomGradientTextView nobleRenewBg, @NonNull ConstraintLayout nobleRenewLayout,
      @NonNull CustomGradientTextView nobleRenewText, @NonNull RelativeLayout nobleRoot,
      @NonNull ViewPager nobleViewpager, @NonNull RadioButton nobleViscount) {
    this.rootView = rootView;
    this.itemBack = itemBack;
    this.itemTitle = itemTitle;
    this.line = line;
    this.nobleAward = nobleAward;
    this.nobleAwardText = nobleAwardText;
    this.nobleBaron = nobleBaron;
    this.nobleBg = nobleBg;
    this.nobleBootomLayout = nobleBootomLayout;
    this.nobleCount = nobleCount;
    this.nobleCreate = nobleCreate;
    this.nobleCreateBg = nobleCreateBg;
    this.nobleCreateLayout = nobleCreateLayout;
    this.nobleCreateText = nobleCreateText;
    this.nobleDuke = nobleDuke;
    this.nobleEndText = nobleEndText;
    this.nobleHide = nobleHide;
    this.nobleHideText = nobleHideText;
    this.nobleKing = nobleKing;
    this.nobleKnight = nobleKnight;
    this.nobleLine = nobleLine;
    this.nobleMarquis = nobleMarquis;
    this.nobleRadiogroup = nobleRadiogroup;
    this.nobleRenew = nobleRenew;
    this.nobleRenewBg = nobleRenewBg;
    this.nobleRenewLayout = nobleRenewLayout;
    this.nobleRenewText = nobleRenewText;
    this.nobleRoot = nobleRoot;
    this.nobleViewpager = nobleViewpager;
    this.nobleViscount = nobleViscount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNobleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not resolved against any container
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNobleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root, which bind expects.
    // Passing parent lets the root get layout params matching that container type.
    View root = inflater.inflate(R.layout.dialog_noble, parent, false);
    if (attachToParent) {
      // Only taken when attachToParent is true, and then parent must not be null or addView
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNobleBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching and leaves the block on the first null. For example, if
    // noble_bg and noble_king are both absent, the loop stops at noble_bg and the exception names
    // only noble_bg.
    missingId: {
      id = R.id.item_back;
      ImageView itemBack = ViewBindings.findChildViewById(rootView, id);
      if (itemBack == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.line;
      // Because the variable is a plain View, this lookup cannot fail on type, only on absence.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.noble_award;
      TextView nobleAward = ViewBindings.findChildViewById(rootView, id);
      if (nobleAward == null) {
        break missingId;
      }

      id = R.id.noble_award_text;
      // The lookup's generic result takes its type from this assignment, so a view of some other
      // class under noble_award_text fails with ClassCastException here rather than with the
      // missing-id message.
      CustomGradientTextView nobleAwardText = ViewBindings.findChildViewById(rootView, id);
      if (nobleAwardText == null) {
        break missingId;
      }

      id = R.id.noble_baron;
      RadioButton nobleBaron = ViewBindings.findChildViewById(rootView, id);
      if (nobleBaron == null) {
        break missingId;
      }

      id = R.id.noble_bg;
      ImageView nobleBg = ViewBindings.findChildViewById(rootView, id);
      if (nobleBg == null) {
        break missingId;
      }

      id = R.id.noble_bootom_layout;
      LinearLayout nobleBootomLayout = ViewBindings.findChildViewById(rootView, id);
      if (nobleBootomLayout == null) {
        break missingId;
      }

      id = R.id.noble_count;
      RadioButton nobleCount = ViewBindings.findChildViewById(rootView, id);
      if (nobleCount == null) {
        break missingId;
      }

      id = R.id.noble_create;
      TextView nobleCreate = ViewBindings.findChildViewById(rootView, id);
      if (nobleCreate == null) {
        break missingId;
      }

      id = R.id.noble_create_bg;
      View nobleCreateBg = ViewBindings.findChildViewById(rootView, id);
      if (nobleCreateBg == null) {
        break missingId;
      }

      id = R.id.noble_create_layout;
      ConstraintLayout nobleCreateLayout = ViewBindings.findChildViewById(rootView, id);
      if (nobleCreateLayout == null) {
        break missingId;
      }

      id = R.id.noble_create_text;
      TextView nobleCreateText = ViewBindings.findChildViewById(rootView, id);
      if (nobleCreateText == null) {
        break missingId;
      }

      id = R.id.noble_duke;
      RadioButton nobleDuke = ViewBindings.findChildViewById(rootView, id);
      if (nobleDuke == null) {
        break missingId;
      }

      id = R.id.noble_end_text;
      TextView nobleEndText = ViewBindings.findChildViewById(rootView, id);
      if (nobleEndText == null) {
        break missingId;
      }

      id = R.id.noble_hide;
      ImageView nobleHide = ViewBindings.findChildViewById(rootView, id);
      if (nobleHide == null) {
        break missingId;
      }

      id = R.id.noble_hide_text;
      TextView nobleHideText = ViewBindings.findChildViewById(rootView, id);
      if (nobleHideText == null) {
        break missingId;
      }

      id = R.id.noble_king;
      RadioButton nobleKing = ViewBindings.findChildViewById(rootView, id);
      if (nobleKing == null) {
        break missingId;
      }

      id = R.id.noble_knight;
      RadioButton nobleKnight = ViewBindings.findChildViewById(rootView, id);
      if (nobleKnight == null) {
        break missingId;
      }

      id = R.id.noble_line;
      View nobleLine = ViewBindings.findChildViewById(rootView, id);
      if (nobleLine == null) {
        break missingId;
      }

      id = R.id.noble_marquis;
      RadioButton nobleMarquis = ViewBindings.findChildViewById(rootView, id);
      if (nobleMarquis == null) {
        break missingId;
      }

      id = R.id.noble_radiogroup;
      // The search covers the whole subtree, so the seven buttons are found whether or not they
      // sit inside this group.
      RadioGroup nobleRadiogroup = ViewBindings.findChildViewById(rootView, id);
      if (nobleRadiogroup == null) {
        break missingId;
      }

      id = R.id.noble_renew;
      CustomGradientTextView nobleRenew = ViewBindings.findChildViewById(rootView, id);
      if (nobleRenew == null) {
        break missingId;
      }

      id = R.id.noble_renew_bg;
      CustomGradientTextView nobleRenewBg = ViewBindings.findChildViewById(rootView, id);
      if (nobleRenewBg == null) {
        break missingId;
      }

      id = R.id.noble_renew_layout;
      ConstraintLayout nobleRenewLayout = ViewBindings.findChildViewById(rootView, id);
      if (nobleRenewLayout == null) {
        break missingId;
      }

      id = R.id.noble_renew_text;
      CustomGradientTextView nobleRenewText = ViewBindings.findChildViewById(rootView, id);
      if (nobleRenewText == null) {
        break missingId;
      }

      // The cast runs before the last two lookups. If the root is not a RelativeLayout, the result
      // is a ClassCastException even when noble_viewpager or noble_viscount is also missing.
      RelativeLayout nobleRoot = (RelativeLayout) rootView;

      id = R.id.noble_viewpager;
      ViewPager nobleViewpager = ViewBindings.findChildViewById(rootView, id);
      if (nobleViewpager == null) {
        break missingId;
      }

      id = R.id.noble_viscount;
      RadioButton nobleViscount = ViewBindings.findChildViewById(rootView, id);
      if (nobleViscount == null) {
        break missingId;
      }

      // rootView and nobleRoot pass the same object, so the rootView field and the nobleRoot field
      // are identical.
      return new DialogNobleBinding((RelativeLayout) rootView, itemBack, itemTitle, line,
          nobleAward, nobleAwardText, nobleBaron, nobleBg, nobleBootomLayout, nobleCount,
          nobleCreate, nobleCreateBg, nobleCreateLayout, nobleCreateText, nobleDuke, nobleEndText,
          nobleHide, nobleHideText, nobleKing, nobleKnight, nobleLine, nobleMarquis, nobleRadiogroup,
          nobleRenew, nobleRenewBg, nobleRenewLayout, nobleRenewText, nobleRoot, nobleViewpager,
          nobleViscount);
    }
    // getResourceName gives a package:id/name string, such as one ending in id/noble_viewpager
    // when the ViewPager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so any code that wants to catch it must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
