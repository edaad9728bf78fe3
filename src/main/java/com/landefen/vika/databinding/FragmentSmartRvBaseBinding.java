/*
 * Holds typed references to a fragment_smart_rv_base layout made of a ViewStub, an included
 * loading layout and a RecyclerView. The inflate overloads build the tree and hand the root to
 * bind, which resolves the three children in order and throws on the first one missing.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class FragmentSmartRvBaseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the stub as found; inflating it swaps the stub out of its parent, so this reference
     * then points at a detached view.
     */
    @NonNull
    public final ViewStub errorEmpty;

    /**
     * Nested binding built from the include's root, not the raw view.
     */
    @NonNull
    public final LayoutLoadingBinding loading;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentSmartRvBaseBinding(@NonNull ConstraintLayout rootView,
            @NonNull ViewStub errorEmpty, @NonNull LayoutLoadingBinding loading,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.errorEmpty = errorEmpty;
        this.loading = loading;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSmartRvBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since the root is added to it directly.
     */
    @NonNull
    public static FragmentSmartRvBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so bind receives the layout root; parent is passed only to give the root
        // layout params.
        View root = inflater.inflate(R.layout.fragment_smart_rv_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSmartRvBaseBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then reported.
        int id;
        missingId: {
            // The first absent view ends the block. If loading is missing, id is R.id.loading at
            // the break and recycler_view is not searched.
            id = R.id.error_empty;
            ViewStub errorEmpty = ViewBindings.findChildViewById(rootView, id);
            if (errorEmpty == null) {
                break missingId;
            }

            id = R.id.loading;
            View loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new FragmentSmartRvBaseBinding((ConstraintLayout) rootView, errorEmpty,
                    binding_loading, recyclerView);
        }
        // Builds the exception text from the resource name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
