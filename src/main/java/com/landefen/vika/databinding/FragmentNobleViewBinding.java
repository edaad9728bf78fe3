/*
 * Binds the fragment_noble_view layout, a ConstraintLayout root with one ImageView and one
 * RecyclerView. inflate creates the tree and, if asked, adds it to a parent before calling bind.
 * bind looks up noble_image and then noble_recycleview. It returns a binding only if both exist,
 * and otherwise throws with the name of the missing id.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class FragmentNobleViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView nobleImage;

    @NonNull
    public final RecyclerView nobleRecycleview;

    private FragmentNobleViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView nobleImage,
            @NonNull RecyclerView nobleRecycleview) {
        this.rootView = rootView;
        this.nobleImage = nobleImage;
        this.nobleRecycleview = nobleRecycleview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNobleViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNobleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so layout params can be built from it. Attaching is done by
        // the addView below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_noble_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNobleViewBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error below.
        int id;
        missingId: {
            // If noble_image is absent, the block exits here with id unchanged. noble_recycleview
            // is then never looked up, and the message names noble_image.
            id = R.id.noble_image;
            ImageView nobleImage = ViewBindings.findChildViewById(rootView, id);
            if (nobleImage == null) {
                break missingId;
            }

            id = R.id.noble_recycleview;
            RecyclerView nobleRecycleview = ViewBindings.findChildViewById(rootView, id);
            if (nobleRecycleview == null) {
                break missingId;
            }

            // Both views are known to be non-null at this point. The cast assumes the layout's top
            // element is a ConstraintLayout.
            return new FragmentNobleViewBinding((ConstraintLayout) rootView, nobleImage, nobleRecycleview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
