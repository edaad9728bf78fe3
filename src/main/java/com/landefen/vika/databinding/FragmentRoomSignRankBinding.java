/*
 * Holds typed references to the nine child views of the fragment_room_sign_rank layout and to its
 * ConstraintLayout root. The inflate overloads build the tree and hand the root to bind. bind
 * finds each child by id in a fixed order and throws on the first one that is missing. The
 * constructor is private and only bind calls it, so no field of a returned instance is null.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class FragmentRoomSignRankBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; the cast in bind means the layout's root must be a
     * ConstraintLayout, or bind fails with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final ImageView itemBack;

    @NonNull
    public final TextView itemRight;

    @NonNull
    public final TextView itemTitle;

    /**
     * Typed only as View, so any widget class under this id is accepted without a cast failure.
     */
    @NonNull
    public final View line;

    @NonNull
    public final TextView sign;

    @NonNull
    public final TextView signBean;

    @NonNull
    public final ImageView signBg;

    /**
     * Reached only from bind, after every argument has been checked for null.
     */
    private FragmentRoomSignRankBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bottomLayout, @NonNull FrameLayout fragmentContainer,
            @NonNull ImageView itemBack, @NonNull TextView itemRight, @NonNull TextView itemTitle,
            @NonNull View line, @NonNull TextView sign, @NonNull TextView signBean,
            @NonNull ImageView signBg) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.fragmentContainer = fragmentContainer;
        this.itemBack = itemBack;
        this.itemRight = itemRight;
        this.itemTitle = itemTitle;
        this.line = line;
        this.sign = sign;
        this.signBean = signBean;
        this.signBg = signBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRoomSignRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since it is used directly to add the
     * root.
     */
    @NonNull
    public static FragmentRoomSignRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching, while still passing parent, gives the root layout params
        // for that parent. Adding the root by hand afterwards keeps bind working on the layout
        // root and not on the parent.
        View root = inflater.inflate(R.layout.fragment_room_sign_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRoomSignRankBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then reported.
        int id;
        missingId: {
            // The order here decides which id is reported. If both item_title and sign are
            // missing, id is R.id.item_title at the break and sign is never searched.
            id = R.id.bottom_layout;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.item_back;
            ImageView itemBack = ViewBindings.findChildViewById(rootView, id);
            if (itemBack == null) {
                break missingId;
            }

            id = R.id.item_right;
            TextView itemRight = ViewBindings.findChildViewById(rootView, id);
            if (itemRight == null) {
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

            id = R.id.sign;
            TextView sign = ViewBindings.findChildViewById(rootView, id);
            if (sign == null) {
                break missingId;
            }

            id = R.id.sign_bean;
            TextView signBean = ViewBindings.findChildViewById(rootView, id);
            if (signBean == null) {
                break missingId;
            }

            id = R.id.sign_bg;
            ImageView signBg = ViewBindings.findChildViewById(rootView, id);
            if (signBg == null) {
                break missingId;
            }

            // The cast happens only after all nine lookups succeed, so a missing child is reported
            // before a wrong root type is.
            return new FragmentRoomSignRankBinding((ConstraintLayout) rootView, bottomLayout,
                    fragmentContainer, itemBack, itemRight, itemTitle, line, sign, signBean,
                    signBg);
        }
        // id holds the lookup that failed; its resource name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
