/*
 * Binds the fragment_order_music layout. The layout has a ConstraintLayout root with a title, back
 * and delete-all images, a text view, a divider view, a ViewStub, an included loading layout and a
 * RecyclerView. inflate builds the tree and passes the root to bind, which checks eight ids in a
 * fixed order and wraps the included loading view in a LayoutLoadingBinding. The first missing id
 * stops the lookups and is reported by resource name in a NullPointerException.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class FragmentOrderMusicBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView content;

    @NonNull
    public final ImageView deleteAll;

    /**
     * Refers to the ViewStub itself. After the stub is inflated it is removed from the hierarchy,
     * so this reference does not point at the inflated content.
     */
    @NonNull
    public final ViewStub errorEmpty;

    @NonNull
    public final ImageView itemBack;

    @NonNull
    public final TextView itemTitle;

    @NonNull
    public final View line;

    /**
     * Exposed as a nested binding, so the loading layout's own children are reached through it
     * rather than through this class.
     */
    @NonNull
    public final LayoutLoadingBinding loading;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentOrderMusicBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
            @NonNull ImageView deleteAll, @NonNull ViewStub errorEmpty, @NonNull ImageView itemBack,
            @NonNull TextView itemTitle, @NonNull View line, @NonNull LayoutLoadingBinding loading,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.content = content;
        this.deleteAll = deleteAll;
        this.errorEmpty = errorEmpty;
        this.itemBack = itemBack;
        this.itemTitle = itemTitle;
        this.line = line;
        this.loading = loading;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrderMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrderMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching lets layout params come from the parent,
        // while the attach happens in the explicit step below.
        View root = inflater.inflate(R.layout.fragment_order_music, parent, false);
        // If attachToParent is true, parent must be non-null because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOrderMusicBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error below.
        int id;
        missingId: {
            // Lookups run in this order: content, delete_all, error_empty, item_back, item_title,
            // line, loading, recycler_view. For example, if item_title and recycler_view are both
            // absent, the error names item_title.
            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.delete_all;
            ImageView deleteAll = ViewBindings.findChildViewById(rootView, id);
            if (deleteAll == null) {
                break missingId;
            }

            id = R.id.error_empty;
            ViewStub errorEmpty = ViewBindings.findChildViewById(rootView, id);
            if (errorEmpty == null) {
                break missingId;
            }

            id = R.id.item_back;
            ImageView itemBack = ViewBindings.findChildViewById(rootView, id);
            if (itemBack == null) {
                break missingId;
            }

            id = R.id.item_title;
            TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemTitle == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.loading;
            // Fetched as a plain View because the typed access to its children comes from the
            // nested binding created next.
            View loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            // Runs only after the null check above and before recycler_view is looked up. A
            // missing recycler_view therefore still fails after this nested binding has been made.
            LayoutLoadingBinding binding_loading = LayoutLoadingBinding.bind(loading);

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded. The cast requires a ConstraintLayout
            // root.
            return new FragmentOrderMusicBinding((ConstraintLayout) rootView, content, deleteAll, errorEmpty, itemBack,
                    itemTitle, line, binding_loading, recyclerView);
        }
        // Converts the stored id into its package:type/entry name so the message names the exact
        // view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
