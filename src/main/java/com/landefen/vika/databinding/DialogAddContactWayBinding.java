/*
 * Wraps the dialog_add_contact_way layout, a ConstraintLayout root holding a RecyclerView and a
 * TextView. The inflate overloads create the tree and pass its root to bind. bind finds both
 * children by id and builds the holder only when both exist; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class DialogAddContactWayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final TextView title;

    private DialogAddContactWayBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerview, @NonNull TextView title) {
        this.rootView = rootView;
        this.recyclerview = recyclerview;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAddContactWayBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false), returning a root that is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddContactWayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attachment keeps the return value as the layout root. addView then
        // attaches it when asked, and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_add_contact_way, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAddContactWayBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Casting throws ClassCastException if the root view is not a ConstraintLayout.
            return new DialogAddContactWayBinding((ConstraintLayout) rootView, recyclerview, title);
        }
        // If recyclerview is missing, title is never looked up and the message names recyclerview.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
