/*
 * Binds the fragment_other_game layout, a ConstraintLayout root holding a ViewStub, an
 * LRecyclerView list and an included loading layout. inflate creates the tree, optionally adds it
 * to a parent, and calls bind. bind looks up error_empty, lrv_list and vs_one_to_one_loading in
 * that order. It wraps the last one in a LayoutLoadingBinding, or throws with the resource name of
 * the first id it cannot find.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public final class FragmentOtherGameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound as the stub itself. Once inflated, the stub is replaced in its parent, so this
     * reference no longer lies in the visible tree.
     */
    @NonNull
    public final ViewStub errorEmpty;

    @NonNull
    public final LRecyclerView lrvList;

    /**
     * A nested binding over the included loading layout. Its children are accessed through it, not
     * through fields of this class.
     */
    @NonNull
    public final LayoutLoadingBinding vsOneToOneLoading;

    private FragmentOtherGameBinding(@NonNull ConstraintLayout rootView, @NonNull ViewStub errorEmpty,
            @NonNull LRecyclerView lrvList, @NonNull LayoutLoadingBinding vsOneToOneLoading) {
        this.rootView = rootView;
        this.errorEmpty = errorEmpty;
        this.lrvList = lrvList;
        this.vsOneToOneLoading = vsOneToOneLoading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOtherGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOtherGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Requires a non-null parent whenever attachToParent is true, because the addView below
        // calls it directly.
        View root = inflater.inflate(R.layout.fragment_other_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOtherGameBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error below.
        int id;
        missingId: {
            id = R.id.error_empty;
            ViewStub errorEmpty = ViewBindings.findChildViewById(rootView, id);
            if (errorEmpty == null) {
                break missingId;
            }

            id = R.id.lrv_list;
            LRecyclerView lrvList = ViewBindings.findChildViewById(rootView, id);
            if (lrvList == null) {
                break missingId;
            }

            id = R.id.vs_one_to_one_loading;
            // Located as a plain View, since this method only checks that the id exists. The typed
            // access comes from the nested binding.
            View vsOneToOneLoading = ViewBindings.findChildViewById(rootView, id);
            if (vsOneToOneLoading == null) {
                break missingId;
            }
            // Created only after both earlier lookups and the null check have passed, so it never
            // receives a null view from this method.
            LayoutLoadingBinding binding_vsOneToOneLoading = LayoutLoadingBinding.bind(vsOneToOneLoading);

            // Every field is non-null here. The root cast assumes the layout's top element is a
            // ConstraintLayout.
            return new FragmentOtherGameBinding((ConstraintLayout) rootView, errorEmpty, lrvList,
                    binding_vsOneToOneLoading);
        }
        // Produces a readable package:type/entry name for the id that failed, which is then used
        // in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
