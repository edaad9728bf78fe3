/*
 * Binds the views of the fragment_gift_layout layout to typed fields. The inflate overloads
 * inflate that layout and pass its root to bind. bind looks up seven required children in a fixed
 * order and keeps them, with the ConstraintLayout root, in final fields. When more than one child
 * is missing, only the first in that order is reported, because binding stops at the first null.
 * Every returned instance therefore has all seven fields filled.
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

public final class FragmentGiftLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView buttonSendGift;

    /**
     * A ConstraintLayout found among the root's descendants, separate from the root that getRoot
     * returns.
     */
    @NonNull
    public final ConstraintLayout giftLayoutBottom;

    @NonNull
    public final TextView giftLayoutNumberText;

    @NonNull
    public final RecyclerView giftLayoutRecycler;

    /**
     * Holds the ViewPager from androidx.viewpager, so pager adapters for it must be of that
     * library's type.
     */
    @NonNull
    public final ViewPager giftViewpager;

    @NonNull
    public final LinearLayout layoutScrBottom;

    @NonNull
    public final ImageView tishiyu;

    private FragmentGiftLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView buttonSendGift, @NonNull ConstraintLayout giftLayoutBottom,
            @NonNull TextView giftLayoutNumberText, @NonNull RecyclerView giftLayoutRecycler,
            @NonNull ViewPager giftViewpager, @NonNull LinearLayout layoutScrBottom,
            @NonNull ImageView tishiyu) {
        this.rootView = rootView;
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
    public static FragmentGiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false means the inflater only borrows parent for layout params; attaching is left to the
        // flag checked next.
        View root = inflater.inflate(R.layout.fragment_gift_layout, parent, false);
        // With attachToParent true and parent null, addView is called on null and throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGiftLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        // Lookups run in field order, from button_send_gift to tishiyu; if gift_viewpager and
        // tishiyu are both missing, only gift_viewpager is named in the error.
        missingId: {
            id = R.id.button_send_gift;
            TextView buttonSendGift = ViewBindings.findChildViewById(rootView, id);
            if (buttonSendGift == null) {
                break missingId;
            }

            id = R.id.gift_layout_bottom;
            // The lookup casts to the declared type, so a view with this id that is not a
            // ConstraintLayout throws ClassCastException instead of reaching the break.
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

            // Casting the root requires the layout's top element to be a ConstraintLayout; any
            // other type throws ClassCastException here.
            return new FragmentGiftLayoutBinding((ConstraintLayout) rootView, buttonSendGift,
                    giftLayoutBottom, giftLayoutNumberText, giftLayoutRecycler, giftViewpager,
                    layoutScrBottom, tishiyu);
        }
        // getResourceName turns the failing id into a full name, for example
        // com.landefen.vika:id/gift_layout_recycler.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
