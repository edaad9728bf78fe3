/*
 * Holds typed references to the views of the fragment_room_select_music layout, so callers reach
 * them without their own lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each required child by id in a fixed order and throws on the first one that
 * is absent. Only bind calls the private constructor, so every field of a returned instance is
 * set. The loading include is kept as its own LayoutLoadingBinding rather than as a bare view.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public final class FragmentRoomSelectMusicBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot; bind casts the root to
     * ConstraintLayout, so a layout with another root type fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the stub as found at bind time; inflating a ViewStub replaces it in its parent, so
     * after that this field points at a view that is no longer in the hierarchy.
     */
    @NonNull
    public final ViewStub errorEmpty;

    @NonNull
    public final FrameLayout fragmentContainer;

    /**
     * A nested binding over the included loading layout; its children are reached through it.
     */
    @NonNull
    public final LayoutLoadingBinding loading;

    @NonNull
    public final LRecyclerView lrecyclerview;

    @NonNull
    public final ImageView musicClean;

    @NonNull
    public final EditText musicSearch;

    @NonNull
    public final TextView musicSearchCancel;

    @NonNull
    public final TextView musicSearchStart;

    @NonNull
    public final LinearLayout searchRightLayout;

    private FragmentRoomSelectMusicBinding(@NonNull ConstraintLayout rootView, @NonNull ViewStub errorEmpty,
            @NonNull FrameLayout fragmentContainer, @NonNull LayoutLoadingBinding loading,
            @NonNull LRecyclerView lrecyclerview, @NonNull ImageView musicClean, @NonNull EditText musicSearch,
            @NonNull TextView musicSearchCancel, @NonNull TextView musicSearchStart,
            @NonNull LinearLayout searchRightLayout) {
        this.rootView = rootView;
        this.errorEmpty = errorEmpty;
        this.fragmentContainer = fragmentContainer;
        this.loading = loading;
        this.lrecyclerview = lrecyclerview;
        this.musicClean = musicClean;
        this.musicSearch = musicSearch;
        this.musicSearchCancel = musicSearchCancel;
        this.musicSearchStart = musicSearchStart;
        this.searchRightLayout = searchRightLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout params from a container and is not attached.
     */
    @NonNull
    public static FragmentRoomSelectMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the root is added to it
     * directly.
     */
    @NonNull
    public static FragmentRoomSelectMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach set to false but still passes parent, so the root's layout params
        // are built for that parent. The root is then attached by hand, so bind always gets the
        // layout's own root and never the parent that inflate would return when attaching.
        View root = inflater.inflate(R.layout.fragment_room_select_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRoomSelectMusicBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then reported.
        int id;
        missingId: {
            // Lookups run in this order and stop at the first miss. If music_clean is absent, id
            // still holds R.id.music_clean when the block is left, so the message names that view
            // and the views after it are never searched.
            id = R.id.error_empty;
            ViewStub errorEmpty = ViewBindings.findChildViewById(rootView, id);
            if (errorEmpty == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.loading;
            View loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            // Wraps the found include root; any checks on the include's own children happen inside
            // LayoutLoadingBinding.bind, not in this block.
            LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);

            id = R.id.lrecyclerview;
            LRecyclerView lrecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (lrecyclerview == null) {
                break missingId;
            }

            id = R.id.music_clean;
            ImageView musicClean = ViewBindings.findChildViewById(rootView, id);
            if (musicClean == null) {
                break missingId;
            }

            id = R.id.music_search;
            EditText musicSearch = ViewBindings.findChildViewById(rootView, id);
            if (musicSearch == null) {
                break missingId;
            }

            id = R.id.music_search_cancel;
            TextView musicSearchCancel = ViewBindings.findChildViewById(rootView, id);
            if (musicSearchCancel == null) {
                break missingId;
            }

            id = R.id.music_search_start;
            TextView musicSearchStart = ViewBindings.findChildViewById(rootView, id);
            if (musicSearchStart == null) {
                break missingId;
            }

            id = R.id.search_right_layout;
            LinearLayout searchRightLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchRightLayout == null) {
                break missingId;
            }

            return new FragmentRoomSelectMusicBinding((ConstraintLayout) rootView, errorEmpty, fragmentContainer,
                    binding_loading, lrecyclerview, musicClean, musicSearch, musicSearchCancel, musicSearchStart,
                    searchRightLayout);
        }
        // Turns the id left by the last lookup into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
