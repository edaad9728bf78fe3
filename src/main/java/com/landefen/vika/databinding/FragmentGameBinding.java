/*
 * Binds the views of the fragment_game layout to typed fields so callers reach them without their
 * own lookups. Both inflate overloads inflate that layout and pass its root to bind. bind finds
 * four required children by id, wraps the one with id loading in a LayoutLoadingBinding, and
 * builds a holder whose fields never change afterwards. A missing child stops binding with a
 * NullPointerException naming that id, so a half-filled instance is never returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public final class FragmentGameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView addNewGame;

    @NonNull
    public final ViewStub errorEmpty;

    /**
     * A nested binding over the view with id loading, not a View itself; LayoutLoadingBinding.bind
     * fills it while this class binds.
     */
    @NonNull
    public final LayoutLoadingBinding loading;

    @NonNull
    public final LRecyclerView lrecyclerview;

    private FragmentGameBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addNewGame,
            @NonNull ViewStub errorEmpty, @NonNull LayoutLoadingBinding loading,
            @NonNull LRecyclerView lrecyclerview) {
        this.rootView = rootView;
        this.addNewGame = addNewGame;
        this.errorEmpty = errorEmpty;
        this.loading = loading;
        this.lrecyclerview = lrecyclerview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets parent shape the root's layout params without attaching it; the flag
        // below decides attachment instead.
        View root = inflater.inflate(R.layout.fragment_game, parent, false);
        // attachToParent true with a null parent throws a NullPointerException at addView, since
        // the call is made on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGameBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.add_new_game;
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
            // The nested bind runs before lrecyclerview is looked up, so a failure inside it
            // surfaces first.
            LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);

            id = R.id.lrecyclerview;
            LRecyclerView lrecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (lrecyclerview == null) {
                break missingId;
            }

            // The cast needs the layout root to be a ConstraintLayout; any other root type throws
            // ClassCastException here, after every lookup has passed.
            return new FragmentGameBinding((ConstraintLayout) rootView, addNewGame, errorEmpty,
                    binding_loading, lrecyclerview);
        }
        // With error_empty absent, id still holds R.id.error_empty, and getResourceName yields a
        // name such as com.landefen.vika:id/error_empty for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
