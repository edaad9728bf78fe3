/*
 * Binds the fragment_avatar_layout layout, whose root is a ConstraintLayout, to eight typed child
 * views. Both inflate overloads end in bind. bind resolves the children in a fixed order and
 * either returns a binding whose public final fields are all non-null or throws, naming the first
 * id it could not find. The binding only holds references to the views; it adds no listeners and
 * keeps no other state.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.landefen.vika.R;

public final class FragmentAvatarLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the narrower ConstraintLayout type
   * that the ViewBinding interface allows.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonBuyGift;

  @NonNull
  public final AppCompatButton buttonSendGift;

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

  private FragmentAvatarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonBuyGift, @NonNull AppCompatButton buttonSendGift,
      @NonNull ConstraintLayout giftLayoutBottom, @NonNull TextView giftLayoutNumberText,
      @NonNull RecyclerView giftLayoutRecycler, @NonNull ViewPager giftViewpager,
      @NonNull LinearLayout layoutScrBottom, @NonNull ImageView tishiyu) {
    this.rootView = rootView;
    this.buttonBuyGift = buttonBuyGift;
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
  public static FragmentAvatarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvatarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the layout root; with true, it would return
    // the parent, and bind would search the wrong view. A true attachToParent needs a non-null
    // parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_avatar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvatarLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the failing id. For
      // example, if both buttons are present but gift_layout_bottom is absent, the block exits
      // with id equal to R.id.gift_layout_bottom, and the later lookups never run.
      id = R.id.button_buy_gift;
      AppCompatButton buttonBuyGift = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuyGift == null) {
        break missingId;
      }

      id = R.id.button_send_gift;
      AppCompatButton buttonSendGift = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only after all eight lookups succeed. The cast expects the inflated root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentAvatarLayoutBinding((ConstraintLayout) rootView, buttonBuyGift,
          buttonSendGift, giftLayoutBottom, giftLayoutNumberText, giftLayoutRecycler, giftViewpager,
          layoutScrBottom, tishiyu);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
