/*
 * Wraps the dialog_agent_region layout under a ConstraintLayout root, exposing a confirm TextView,
 * an item_title TextView, a nested ConstraintLayout main_layout and a ChipGroup setting_way. Both
 * inflate overloads pass the root to bind. bind resolves the four ids in that order and creates
 * the immutable holder only when all are found; otherwise it throws naming the first missing id.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.google.android.material.chip.ChipGroup;

public final class DialogAgentRegionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView confirm;

    @NonNull
    public final TextView itemTitle;

    /**
     * A second ConstraintLayout inside the tree, distinct from rootView; getRoot returns rootView,
     * not this one.
     */
    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final ChipGroup settingWay;

    private DialogAgentRegionBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView confirm, @NonNull TextView itemTitle,
            @NonNull ConstraintLayout mainLayout, @NonNull ChipGroup settingWay) {
        this.rootView = rootView;
        this.confirm = confirm;
        this.itemTitle = itemTitle;
        this.mainLayout = mainLayout;
        this.settingWay = settingWay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAgentRegionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAgentRegionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout root itself. The optional addView afterwards
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_agent_region, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAgentRegionBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.confirm;
            TextView confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.item_title;
            TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemTitle == null) {
                break missingId;
            }

            id = R.id.main_layout;
            // Found by id below the root, so main_layout can never be the root view itself.
            ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.setting_way;
            ChipGroup settingWay = ViewBindings.findChildViewById(rootView, id);
            if (settingWay == null) {
                break missingId;
            }

            // Both this cast and the typed assignments above throw ClassCastException when a view
            // has an unexpected type.
            return new DialogAgentRegionBinding((ConstraintLayout) rootView, confirm, itemTitle,
                    mainLayout, settingWay);
        }
        // If confirm exists but item_title does not, the message names item_title, and main_layout
        // and setting_way are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
