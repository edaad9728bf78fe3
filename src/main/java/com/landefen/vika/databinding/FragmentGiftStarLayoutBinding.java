/*
 * Binds the views of the fragment_gift_star_layout layout to typed fields for its callers. Both
 * inflate overloads inflate that layout and hand its root to bind. bind finds seven required
 * children one after another and stores them with the root in final fields. Binding ends with a
 * NullPointerException at the first child that cannot be found, naming its id, so callers either
 * get every field filled or no instance at all.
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

public final class FragmentGiftStarLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView buttonSendGift;

    /**
     * A ConstraintLayout nested somewhere below the root, distinct from the root itself.
     */
    @NonNull
    public final ConstraintLayout giftLayoutBottom;

    @NonNull
    public final TextView giftLayoutNumberText;

    @NonNull
    public final RecyclerView giftLayoutRecycler;

    @NonNull
    public final ViewPager giftViewpager;

    /**
     * Typed as LinearLayout; a view with id layout_scr_bottom of another class fails its lookup
     * with ClassCastException.
     */
    @NonNull
    public final LinearLayout layoutScrBottom;

    @NonNull
    public final ImageView tishiyu;

    private FragmentGiftStarLayoutBinding(@NonNull ConstraintLayout rootView,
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
    public static FragmentGiftStarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGiftStarLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false attaches nothing yet, though parent still supplies layout params;
        // the flag below controls attachment.
        View root = inflater.inflate(R.layout.fragment_gift_star_layout, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; a null parent here throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGiftStarLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        // The search order decides which id an error names: with both button_send_gift and tishiyu
        // missing, id is still R.id.button_send_gift when binding stops.
        missingId: {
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

            // All seven children were found by now; the cast still throws ClassCastException if
            // the layout root is not a ConstraintLayout.
            return new FragmentGiftStarLayoutBinding((ConstraintLayout) rootView, buttonSendGift,
                    giftLayoutBottom, giftLayoutNumberText, giftLayoutRecycler, giftViewpager,
                    layoutScrBottom, tishiyu);
        }
        // The failing id becomes a full resource name, for example com.landefen.vika:id/tishiyu.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
