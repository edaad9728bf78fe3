/*
 * Binds the fragment_near layout, whose LinearLayout root holds a ViewStub, an included loading
 * layout and an LRecyclerView list. inflate builds the tree and calls bind. bind finds the three
 * ids in order and wraps the loading view in its own LayoutLoadingBinding. If an id cannot be
 * found, bind throws with the resource name of the first missing one.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public final class FragmentNearBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The stub is bound before it is inflated. Once inflated, a ViewStub is replaced in its
     * parent, so this field keeps pointing at the stub, not at the view it produces.
     */
    @NonNull
    public final ViewStub errorEmpty;

    /**
     * A nested binding for the included loading layout rather than the raw view, so that layout's
     * children are reached through this object.
     */
    @NonNull
    public final LayoutLoadingBinding loading;

    @NonNull
    public final LRecyclerView lrecyclerview;

    private FragmentNearBinding(@NonNull LinearLayout rootView, @NonNull ViewStub errorEmpty,
            @NonNull LayoutLoadingBinding loading, @NonNull LRecyclerView lrecyclerview) {
        this.rootView = rootView;
        this.errorEmpty = errorEmpty;
        this.loading = loading;
        this.lrecyclerview = lrecyclerview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNearBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_near, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNearBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error below.
        int id;
        missingId: {
            id = R.id.error_empty;
            ViewStub errorEmpty = ViewBindings.findChildViewById(rootView, id);
            if (errorEmpty == null) {
                break missingId;
            }

            id = R.id.loading;
            // Looked up as a plain View because only its presence is checked here. Typed access
            // comes from the nested binding built next.
            View loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            // Built only after the null check, so LayoutLoadingBinding.bind never receives null
            // from this method.
            LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);

            id = R.id.lrecyclerview;
            LRecyclerView lrecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (lrecyclerview == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a LinearLayout, otherwise
            // ClassCastException is thrown here.
            return new FragmentNearBinding((LinearLayout) rootView, errorEmpty, binding_loading, lrecyclerview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
