/*
 * Binds the views of the fragment_game_select layout to typed fields. Either inflate overload
 * inflates that layout and calls bind on its root. bind looks up four children by id, turns the
 * one with id loading into a LayoutLoadingBinding, and stores the results in final fields together
 * with the root that getRoot returns. The first child not found ends binding with a
 * NullPointerException naming its id.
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

public final class FragmentGameSelectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView addNewGame;

    /**
     * Holds the stub itself; once inflated, a ViewStub is replaced in the hierarchy, but this
     * field still refers to the stub.
     */
    @NonNull
    public final ViewStub errorEmpty;

    /**
     * A nested binding built from the view with id loading, giving access to that sub-layout's own
     * children.
     */
    @NonNull
    public final LayoutLoadingBinding loading;

    @NonNull
    public final RecyclerView recyclerview;

    private FragmentGameSelectBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView addNewGame, @NonNull ViewStub errorEmpty,
            @NonNull LayoutLoadingBinding loading, @NonNull RecyclerView recyclerview) {
        this.rootView = rootView;
        this.addNewGame = addNewGame;
        this.errorEmpty = errorEmpty;
        this.loading = loading;
        this.recyclerview = recyclerview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGameSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGameSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching while still using parent for layout params;
        // attachment happens only through addView below.
        View root = inflater.inflate(R.layout.fragment_game_select, parent, false);
        if (attachToParent) {
            // The one-argument overload passes a null parent with false, so this branch never runs
            // for it; true with null throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGameSelectBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.add_new_game;
            // The generic lookup casts to the declared type, so a view with this id of another
            // class throws ClassCastException rather than breaking out.
            TextView addNewGame = ViewBindings.findChildViewById(rootView, id);
            if (addNewGame == null) {
                break missingId;
            }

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

            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException after
            // all lookups succeed.
            return new FragmentGameSelectBinding((ConstraintLayout) rootView, addNewGame, errorEmpty,
                    binding_loading, recyclerview);
        }
        // id holds whichever lookup failed; for example, a missing recyclerview reports
        // com.landefen.vika:id/recyclerview.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
