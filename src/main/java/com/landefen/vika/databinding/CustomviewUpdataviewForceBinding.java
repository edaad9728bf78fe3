/*
 * Wraps the customview_updataview_force layout and holds typed references to its seven required
 * views, which use the same ids and types as the holder for customview_updataview. Either inflate
 * overload builds the tree and hands its root to bind. bind resolves each id in turn and creates
 * the immutable holder only once all seven children exist; otherwise it throws. A caller can also
 * pass an already inflated root straight to bind.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class CustomviewUpdataviewForceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View dialogBg;

    @NonNull
    public final ProgressBar progressBarDownload;

    @NonNull
    public final View topImage;

    @NonNull
    public final TextView updateBtn;

    @NonNull
    public final TextView updateContent;

    @NonNull
    public final TextView updateLater;

    @NonNull
    public final TextView updateTitle;

    private CustomviewUpdataviewForceBinding(@NonNull ConstraintLayout rootView,
            @NonNull View dialogBg, @NonNull ProgressBar progressBarDownload,
            @NonNull View topImage, @NonNull TextView updateBtn, @NonNull TextView updateContent,
            @NonNull TextView updateLater, @NonNull TextView updateTitle) {
        this.rootView = rootView;
        this.dialogBg = dialogBg;
        this.progressBarDownload = progressBarDownload;
        this.topImage = topImage;
        this.updateBtn = updateBtn;
        this.updateContent = updateContent;
        this.updateLater = updateLater;
        this.updateTitle = updateTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomviewUpdataviewForceBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root is not attached and, with no parent,
        // gets no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomviewUpdataviewForceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so the returned view is the layout root. Attachment, when
        // asked for, is done by addView afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.customview_updataview_force, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomviewUpdataviewForceBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.dialog_bg;
            View dialogBg = ViewBindings.findChildViewById(rootView, id);
            if (dialogBg == null) {
                break missingId;
            }

            id = R.id.progressBar_download;
            // Lookups cover only views below rootView, not rootView itself. A match of the wrong
            // type fails at this typed assignment with ClassCastException.
            ProgressBar progressBarDownload = ViewBindings.findChildViewById(rootView, id);
            if (progressBarDownload == null) {
                break missingId;
            }

            id = R.id.top_image;
            View topImage = ViewBindings.findChildViewById(rootView, id);
            if (topImage == null) {
                break missingId;
            }

            id = R.id.update_btn;
            TextView updateBtn = ViewBindings.findChildViewById(rootView, id);
            if (updateBtn == null) {
                break missingId;
            }

            id = R.id.update_content;
            TextView updateContent = ViewBindings.findChildViewById(rootView, id);
            if (updateContent == null) {
                break missingId;
            }

            id = R.id.update_later;
            TextView updateLater = ViewBindings.findChildViewById(rootView, id);
            if (updateLater == null) {
                break missingId;
            }

            id = R.id.update_title;
            TextView updateTitle = ViewBindings.findChildViewById(rootView, id);
            if (updateTitle == null) {
                break missingId;
            }

            // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
            return new CustomviewUpdataviewForceBinding((ConstraintLayout) rootView, dialogBg,
                    progressBarDownload, topImage, updateBtn, updateContent, updateLater,
                    updateTitle);
        }
        // Only reached through a break, so id holds the first missing view. For example, it is
        // R.id.top_image when dialog_bg and progressBar_download were found but top_image was not,
        // and getResourceName expands it to package:id/top_image.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
