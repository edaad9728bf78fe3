/*
 * Wraps the dialog_add_game_select layout, which has the same two child ids and types as
 * dialog_add_game: a FrameLayout fragment_container and a TextView game_my_title under a
 * ConstraintLayout root. Both inflate overloads hand the root to bind, which builds the holder
 * once both children are found and otherwise throws with the missing id.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class DialogAddGameSelectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final TextView gameMyTitle;

    private DialogAddGameSelectBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout fragmentContainer, @NonNull TextView gameMyTitle) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.gameMyTitle = gameMyTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAddGameSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root inflated without a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddGameSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses false so the layout root is returned. When attachToParent is true, the root is
        // added to parent, which must then be non-null.
        View root = inflater.inflate(R.layout.dialog_add_game_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAddGameSelectBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.game_my_title;
            // Reached only when fragment_container was found, so a missing title here is reported
            // as game_my_title.
            TextView gameMyTitle = ViewBindings.findChildViewById(rootView, id);
            if (gameMyTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new DialogAddGameSelectBinding((ConstraintLayout) rootView, fragmentContainer,
                    gameMyTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
