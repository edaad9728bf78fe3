/*
 * Binds the fragment_bag_layout layout to eight child views under a ConstraintLayout root, using
 * the same inflate-then-bind path as the other bindings here. Its fields match the avatar layout
 * binding, except that both action controls are typed as TextView instead of AppCompatButton, so
 * code that swaps one binding for the other must adjust those fields. bind either returns a
 * binding with every field non-null or throws, naming the first id it could not find.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.landefen.vika.R;

public final class FragmentBagLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * buttonExchange and buttonSendGift are TextView fields, so the layout's elements for these ids
   * must be a TextView or a subclass. A type mismatch throws ClassCastException at the assignment
   * in bind, not the missing-view error.
   */
  @NonNull
  public final TextView buttonExchange;

  @NonNull
  public final TextView buttonSendGift;

  @NonNull
  public final ConstraintLayout giftLayoutBottom;

  @NonNull
  public final TextView giftLayoutNumberText;

  @NonNull
  public final RecyclerView giftLayoutRecycler;

  @NonNull
  public final ViewPager giftViewpager;

  @NonNull
  public final LinearLayout layoutScrBottom;

  @NonNull
  public final ImageView tishiyu;

  private FragmentBagLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonExchange, @NonNull TextView buttonSendGift,
      @NonNull ConstraintLayout giftLayoutBottom, @NonNull TextView giftLayoutNumberText,
      @NonNull RecyclerView giftLayoutRecycler, @NonNull ViewPager giftViewpager,
      @NonNull LinearLayout layoutScrBottom, @NonNull ImageView tishiyu) {
    this.rootView = rootView;
    this.buttonExchange = buttonExchange;
    this.buttonSendGift = buttonSendGift;
    this.giftLayoutBottom = giftLayoutBottom;
    this.giftLayoutNumberText = giftLayoutNumberText;
    this.giftLayoutRecycler = giftLayoutRecycler;
    this.giftViewpager = giftViewpager;
    this.layoutScrBottom = layoutScrBottom;
    this.tishiyu = tishiyu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root comes back detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    // bind receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_bag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBagLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup sets id first, so the labeled break carries the id of the view that was
      // absent. Only the first absent view in this order is reported.
      id = R.id.button_exchange;
      TextView buttonExchange = ViewBindings.findChildViewById(rootView, id);
      if (buttonExchange == null) {
        break missingId;
      }

      id = R.id.button_send_gift;
      TextView buttonSendGift = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendGift == null) {
        break missingId;
      }

      id = R.id.gift_layout_bottom;
      ConstraintLayout giftLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (giftLayoutBottom == null) {
        break missingId;
      }

      id = R.id.gift_layout_number_text;
      TextView giftLayoutNumberText = ViewBindings.findChildViewById(rootView, id);
      if (giftLayoutNumberText == null) {
        break missingId;
      }

      id = R.id.gift_layout_recycler;
      RecyclerView giftLayoutRecycler = ViewBindings.findChildViewById(rootView, id);
      if (giftLayoutRecycler == null) {
        break missingId;
      }

      id = R.id.gift_viewpager;
      ViewPager giftViewpager = ViewBindings.findChildViewById(rootView, id);
      if (giftViewpager == null) {
        break missingId;
      }

      id = R.id.layout_scr_bottom;
      LinearLayout layoutScrBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutScrBottom == null) {
        break missingId;
      }

      id = R.id.tishiyu;
      ImageView tishiyu = ViewBindings.findChildViewById(rootView, id);
      if (tishiyu == null) {
        break missingId;
      }

      // The references are passed by position. Several arguments share the TextView type, so
      // swapping two of them would still compile but would bind views to the wrong fields; the
      // order must match the constructor.
      return new FragmentBagLayoutBinding((ConstraintLayout) rootView, buttonExchange,
          buttonSendGift, giftLayoutBottom, giftLayoutNumberText, giftLayoutRecycler, giftViewpager,
          layoutScrBottom, tishiyu);
    }
    // Builds the message from the resource name of the failing id. For example, a missing
    // button_exchange view gives a message that ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
