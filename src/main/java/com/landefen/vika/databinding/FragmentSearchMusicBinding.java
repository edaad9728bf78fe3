/*
 * Holds typed references to the fragment_search_music layout: a ViewStub, a history container
 * holding a RecyclerView, an LRecyclerView list, a title and an included loading layout. The
 * inflate overloads build the tree and pass its root to bind. bind resolves each child by id in
 * order and throws naming the first missing one. The loading include becomes a nested
 * LayoutLoadingBinding.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public final class FragmentSearchMusicBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the stub as found at bind time; once the stub is inflated it is replaced in its
     * parent, and this reference no longer sits in the hierarchy.
     */
    @NonNull
    public final ViewStub errorEmpty;

    @NonNull
    public final ConstraintLayout historyLayout;

    /**
     * Nested binding for the included loading layout, created in bind from the include's root
     * view.
     */
    @NonNull
    public final LayoutLoadingBinding loading;

    @NonNull
    public final LRecyclerView lrecyclerview;

    @NonNull
    public final RecyclerView recyclerviewHistory;

    @NonNull
    public final TextView searchTitle;

    /**
     * Private; only bind builds instances, so every field is non-null.
     */
    private FragmentSearchMusicBinding(@NonNull ConstraintLayout rootView,
            @NonNull ViewStub errorEmpty, @NonNull ConstraintLayout historyLayout,
            @NonNull LayoutLoadingBinding loading, @NonNull LRecyclerView lrecyclerview,
            @NonNull RecyclerView recyclerviewHistory, @NonNull TextView searchTitle) {
        this.rootView = rootView;
        this.errorEmpty = errorEmpty;
        this.historyLayout = historyLayout;
        this.loading = loading;
        this.lrecyclerview = lrecyclerview;
        this.recyclerviewHistory = recyclerviewHistory;
        this.searchTitle = searchTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be supplied, because the root is added to it
     * directly.
     */
    @NonNull
    public static FragmentSearchMusicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false here so that the root itself comes back for bind; parent is still
        // passed so the root gets matching layout params.
        View root = inflater.inflate(R.layout.fragment_search_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchMusicBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then reported.
        int id;
        missingId: {
            // Checks stop at the first absent view. If history_layout is missing, id holds
            // R.id.history_layout at the break, and loading, lrecyclerview and the others are not
            // searched.
            id = R.id.error_empty;
            ViewStub errorEmpty = ViewBindings.findChildViewById(rootView, id);
            if (errorEmpty == null) {
                break missingId;
            }

            id = R.id.history_layout;
            ConstraintLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
            if (historyLayout == null) {
                break missingId;
            }

            id = R.id.loading;
            View loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            // The include is only wrapped after its root is found, so a missing include is
            // reported by this method under R.id.loading.
            LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);

            id = R.id.lrecyclerview;
            LRecyclerView lrecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (lrecyclerview == null) {
                break missingId;
            }

            id = R.id.recyclerview_history;
            RecyclerView recyclerviewHistory = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewHistory == null) {
                break missingId;
            }

            id = R.id.search_title;
            TextView searchTitle = ViewBindings.findChildViewById(rootView, id);
            if (searchTitle == null) {
                break missingId;
            }

            return new FragmentSearchMusicBinding((ConstraintLayout) rootView, errorEmpty,
                    historyLayout, binding_loading, lrecyclerview, recyclerviewHistory,
                    searchTitle);
        }
        // Resolves the id of the failed lookup to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
