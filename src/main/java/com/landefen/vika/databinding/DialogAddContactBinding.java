/*
 * Wraps the dialog_add_contact layout under a ConstraintLayout root with four required children:
 * an ImageView, an EditText and two TextViews. The inflate overloads build the tree and pass its
 * root to bind. bind resolves the ids in order and constructs the immutable holder only after all
 * four are found; if any is missing, it throws naming that id.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class DialogAddContactBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    /**
     * The only EditText child, so it is the one field here that accepts typed input.
     */
    @NonNull
    public final EditText input;

    @NonNull
    public final TextView save;

    @NonNull
    public final TextView tittle;

    private DialogAddContactBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
            @NonNull EditText input, @NonNull TextView save, @NonNull TextView tittle) {
        this.rootView = rootView;
        this.image = image;
        this.input = input;
        this.save = save;
        this.tittle = tittle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAddContactBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate with a null parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddContactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation, so the layout root is what bind receives. A non-null
        // parent is needed when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_add_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAddContactBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.input;
            // Each typed assignment like this one throws ClassCastException if the view found
            // under that id has an incompatible type.
            EditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = R.id.save;
            TextView save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            id = R.id.tittle;
            TextView tittle = ViewBindings.findChildViewById(rootView, id);
            if (tittle == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or the cast throws even after all four lookups
            // succeed.
            return new DialogAddContactBinding((ConstraintLayout) rootView, image, input, save,
                    tittle);
        }
        // For example, with image present but input missing, id is R.id.input and the message ends
        // in package:id/input.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
