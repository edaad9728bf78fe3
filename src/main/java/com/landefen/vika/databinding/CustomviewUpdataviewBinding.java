/*
 * Wraps the customview_updataview layout, whose root is a ConstraintLayout, and keeps typed
 * references to its seven required child views. Both inflate overloads build the view tree and
 * pass its root to bind. bind finds every child by id and constructs the holder only when all
 * seven are present. bind can also be used on a root that was inflated elsewhere. All fields are
 * final, so a holder always refers to one fixed tree, and callers read the public fields instead
 * of calling findViewById again.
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

public final class CustomviewUpdataviewBinding implements ViewBinding {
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

    private CustomviewUpdataviewBinding(@NonNull ConstraintLayout rootView, @NonNull View dialogBg,
            @NonNull ProgressBar progressBarDownload, @NonNull View topImage,
            @NonNull TextView updateBtn, @NonNull TextView updateContent,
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
    public static CustomviewUpdataviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attachment, so the root is not attached and has no container
        // to derive layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomviewUpdataviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so inflate returns the layout root rather than the parent, then adds the
        // root by hand if asked. A non-null parent is required whenever attachToParent is true,
        // because addView is called on it.
        View root = inflater.inflate(R.layout.customview_updataview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomviewUpdataviewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.dialog_bg;
            // Each lookup searches the views below rootView, so an id carried only by the root
            // itself would not be found.
            View dialogBg = ViewBindings.findChildViewById(rootView, id);
            if (dialogBg == null) {
                break missingId;
            }

            id = R.id.progressBar_download;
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

            // The cast throws ClassCastException if rootView is not a ConstraintLayout, even after
            // every child was found.
            return new CustomviewUpdataviewBinding((ConstraintLayout) rootView, dialogBg,
                    progressBarDownload, topImage, updateBtn, updateContent, updateLater,
                    updateTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // With update_btn and update_title both absent, the message names only update_btn, the
        // earlier lookup, in the form package:id/update_btn.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
