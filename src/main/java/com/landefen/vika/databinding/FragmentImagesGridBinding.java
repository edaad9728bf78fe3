/*
 * Binds the views of the fragment_images_grid layout to typed fields. The inflate overloads
 * inflate that layout and pass its root to bind. bind finds three required children, then returns
 * a holder whose root is a RelativeLayout. A missing child ends binding with a
 * NullPointerException naming its id.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class FragmentImagesGridBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton btnDir;

    /**
     * Another RelativeLayout, found among the root's descendants and separate from the root.
     */
    @NonNull
    public final RelativeLayout footerPanel;

    /**
     * Typed as a RecyclerView despite its name, so callers must give it a RecyclerView adapter and
     * layout manager.
     */
    @NonNull
    public final RecyclerView gridview;

    private FragmentImagesGridBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatButton btnDir, @NonNull RelativeLayout footerPanel,
            @NonNull RecyclerView gridview) {
        this.rootView = rootView;
        this.btnDir = btnDir;
        this.footerPanel = footerPanel;
        this.gridview = gridview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentImagesGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentImagesGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching while still taking layout params from parent;
        // attaching follows only on request.
        View root = inflater.inflate(R.layout.fragment_images_grid, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentImagesGridBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.btn_dir;
            AppCompatButton btnDir = ViewBindings.findChildViewById(rootView, id);
            if (btnDir == null) {
                break missingId;
            }

            id = R.id.footer_panel;
            RelativeLayout footerPanel = ViewBindings.findChildViewById(rootView, id);
            if (footerPanel == null) {
                break missingId;
            }

            id = R.id.gridview;
            RecyclerView gridview = ViewBindings.findChildViewById(rootView, id);
            if (gridview == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException after
            // every lookup has passed.
            return new FragmentImagesGridBinding((RelativeLayout) rootView, btnDir, footerPanel,
                    gridview);
        }
        // For example, with gridview absent the message names com.landefen.vika:id/gridview, since
        // id keeps the last value tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
