/*
 * Holds typed references to the views of the fragment_my_wealth_level layout so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind looks up twenty-two child ids in a fixed order and stops at the first one that is
 * missing, throwing with that id's resource name. When every lookup succeeds, bind passes the root
 * and the found views to the private constructor, which stores them in final fields, and getRoot
 * returns that root to the caller.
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
import com.landefen.vika.chat.customview.StrokeTextView;

/**
 * All fields are final and set once in the constructor, so if the view tree is inflated again a
 * new binding must be made for it.
 */
public final class FragmentMyWealthLevelBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. bind casts the passed root to ConstraintLayout, so
     * the layout's top element must be that type or the cast throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView itemAvatar;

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
     * A Space takes layout room but draws nothing, yet it is still a required lookup, so removing
     * it from the layout makes bind throw.
     */
    @NonNull
    public final Space itemIntroBottomSpace;

    @NonNull
    public final TextView itemIntroTitle;

    /**
     * Typed as the app's StrokeTextView rather than TextView. The generic lookup in bind infers
     * this type from the assignment, so any other view class under item_level fails with
     * ClassCastException.
     */
    @NonNull
    public final StrokeTextView itemLevel;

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

    /**
     * This scroll container and the two RecyclerViews below are plain references. Adapters, layout
     * managers and scroll state are not set anywhere in this class.
     */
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
     * Private, so instances come only from bind, which has checked every argument for null before
     * this runs.
     */
    private FragmentMyWealthLevelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemAvatar,
            @NonNull View itemAvatarBg, @NonNull ImageView itemBack, @NonNull TextView itemExpIntroTitle,
            @NonNull TextView itemIntro, @NonNull CardView itemIntroBg, @NonNull Space itemIntroBottomSpace,
            @NonNull TextView itemIntroTitle, @NonNull StrokeTextView itemLevel,
            @NonNull TextView itemLevelIntroTitle, @NonNull TextView itemLevelNextText,
            @NonNull TextView itemLevelNextTips, @NonNull TextView itemLevelText, @NonNull TextView itemLevelTips,
            @NonNull ProgressBar itemProgressbar, @NonNull TextView itemProgressbarText,
            @NonNull NestedScrollView itemScrollView, @NonNull TextView itemTitle, @NonNull View itemTopBg,
            @NonNull View line, @NonNull RecyclerView recyclerviewExp, @NonNull RecyclerView recyclerviewPower) {
        this.rootView = rootView;
        this.itemAvatar = itemAvatar;
        this.itemAvatarBg = itemAvatarBg;
        this.itemBack = itemBack;
        this.itemExpIntroTitle = itemExpIntroTitle;
        this.itemIntro = itemIntro;
        this.itemIntroBg = itemIntroBg;
        this.itemIntroBottomSpace = itemIntroBottomSpace;
        this.itemIntroTitle = itemIntroTitle;
        this.itemLevel = itemLevel;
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

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not resolved against a
     * container. The caller must add the returned root to a container itself.
     */
    @NonNull
    public static FragmentMyWealthLevelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, since parent.addView is
     * then called on it directly.
     */
    @NonNull
    public static FragmentMyWealthLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while still giving false lets the inflater build layout params from the
        // parent. Attaching is then left to the explicit addView below instead of the inflater.
        View root = inflater.inflate(R.layout.fragment_my_wealth_level, parent, false);
        // For example, inflate(inflater, container, true) appends the root as container's last
        // child and then binds it. With false, the root stays detached and only the binding is
        // returned.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can also be used on a tree inflated elsewhere. No field is stored until every id has been
     * found.
     */
    @NonNull
    public static FragmentMyWealthLevelBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error below.
        int id;
        missingId: {
            // For example, if item_avatar and item_back are both absent, the first check breaks
            // here with id still R.id.item_avatar. The error then names only item_avatar, and the
            // later ids are never looked up.
            id = R.id.item_avatar;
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

            id = R.id.item_level;
            StrokeTextView itemLevel = ViewBindings.findChildViewById(rootView, id);
            if (itemLevel == null) {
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
            RecyclerView recyclerviewExp = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewExp == null) {
                break missingId;
            }

            id = R.id.recyclerview_power;
            RecyclerView recyclerviewPower = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewPower == null) {
                break missingId;
            }

            // Reached only when all twenty-two lookups returned non-null. A root of another type
            // fails here with ClassCastException rather than with the missing-view error.
            return new FragmentMyWealthLevelBinding((ConstraintLayout) rootView, itemAvatar, itemAvatarBg, itemBack,
                    itemExpIntroTitle, itemIntro, itemIntroBg, itemIntroBottomSpace, itemIntroTitle, itemLevel,
                    itemLevelIntroTitle, itemLevelNextText, itemLevelNextTips, itemLevelText, itemLevelTips,
                    itemProgressbar, itemProgressbarText, itemScrollView, itemTitle, itemTopBg, line, recyclerviewExp,
                    recyclerviewPower);
        }
        // getResourceName turns the numeric id into its full name of the form package:type/entry,
        // which makes the message readable where a raw integer would not be.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is an unchecked NullPointerException, so a layout that lacks a view fails at
        // bind time rather than when a field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
