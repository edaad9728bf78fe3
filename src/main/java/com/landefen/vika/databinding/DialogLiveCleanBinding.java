/*
 * Binds the dialog_live_clean layout: a RelativeLayout root and ten descendants. They are two
 * AppCompatButtons, a CheckBox, an ImageView, two TextViews, two LinearLayouts and two plain
 * Views. inflate builds the view tree and forwards it to bind. bind finds the ten ids in a fixed
 * order and constructs the object only when all exist, so every public field is non-null. No
 * listener, checked state or text is set here; callers act on the returned fields.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class DialogLiveCleanBinding implements ViewBinding {

    /**
     * Reachable only through getRoot; no public field refers to the root.
     */
    private final RelativeLayout rootView;
    public final LinearLayout btnLayout;
    public final AppCompatButton cancel;
    public final CheckBox checkBg;
    public final ImageView clean;
    public final TextView content;
    public final View line;
    public final LinearLayout tishi;
    public final TextView title;
    public final View view;
    public final AppCompatButton yes;

    /**
     * Private, so bind is the only constructor path; the eleven references are stored as given.
     */
    private DialogLiveCleanBinding(
            RelativeLayout rootView,
            LinearLayout btnLayout,
            AppCompatButton cancel,
            CheckBox checkBg,
            ImageView clean,
            TextView content,
            View line,
            LinearLayout tishi,
            TextView title,
            View view,
            AppCompatButton yes
    ) {
        this.rootView = rootView;
        this.btnLayout = btnLayout;
        this.cancel = cancel;
        this.checkBg = checkBg;
        this.clean = clean;
        this.content = content;
        this.line = line;
        this.tishi = tishi;
        this.title = title;
        this.view = view;
        this.yes = yes;
    }

    /**
     * Returns the root passed to bind, typed as RelativeLayout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLiveCleanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false in the inflate call. A true attachToParent adds the root by
     * hand and requires a non-null parent.
     */
    @NonNull
    public static DialogLiveCleanBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.dialog_live_clean, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Precondition: rootView is a RelativeLayout whose descendants carry all ten ids. The root's
     * own id is not checked.
     */
    @NonNull
    public static DialogLiveCleanBinding bind(@NonNull View rootView) {
        // Look up each required child; leave the block at the first one that is missing.
        int id;
        // A break leaves id at the first id not found in the order below; a full pass returns from
        // inside the block.
        missingId:
        {
            id = R.id.btn_layout;
            LinearLayout btnLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnLayout == null) {
                break missingId;
            }

            id = R.id.cancel;
            AppCompatButton cancel = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.check_bg;
            CheckBox checkBg = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkBg == null) {
                break missingId;
            }

            id = R.id.clean;
            ImageView clean = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (clean == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tishi;
            LinearLayout tishi = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (tishi == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The id named view is looked up like any other child and is not the root, despite the
            // name.
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.yes;
            AppCompatButton yes = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (yes == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed. A root of another class fails this cast
            // with ClassCastException.
            return new DialogLiveCleanBinding(
                    (RelativeLayout) rootView,
                    btnLayout,
                    cancel,
                    checkBg,
                    clean,
                    content,
                    line,
                    tishi,
                    title,
                    view,
                    yes
            );
        }
        // Example: a layout lacking check_bg passes btn_layout and cancel, then sets id to
        // R.id.check_bg and breaks. The message names check_bg even if later ids are also missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
