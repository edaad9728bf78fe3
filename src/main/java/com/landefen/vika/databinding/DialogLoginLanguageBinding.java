/*
 * Binds the dialog_login_language layout: a ConstraintLayout root and four TextViews, english, vi,
 * zhCn and zhTw. Inflation and binding follow one path: inflate builds the view tree, then bind
 * finds the four ids. bind then either returns a binding with all fields set or throws. No text or
 * listener is set here.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class DialogLoginLanguageBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final TextView english;
    public final TextView vi;
    public final TextView zhCn;
    public final TextView zhTw;

    /**
     * Private; bind is the only caller, and it stores the references without checks.
     */
    private DialogLoginLanguageBinding(
            ConstraintLayout rootView,
            TextView english,
            TextView vi,
            TextView zhCn,
            TextView zhTw
    ) {
        this.rootView = rootView;
        this.english = english;
        this.vi = vi;
        this.zhCn = zhCn;
        this.zhTw = zhTw;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root gets no container layout params and is left detached.
     */
    @NonNull
    public static DialogLoginLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false in the inflate call, and attaching is done by addView. A true
     * attachToParent requires a non-null parent.
     */
    @NonNull
    public static DialogLoginLanguageBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.dialog_login_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Precondition: rootView is a ConstraintLayout whose descendants carry all four ids.
     */
    @NonNull
    public static DialogLoginLanguageBinding bind(@NonNull View rootView) {
        // Look up each required child; leave the block at the first one that is missing.
        int id;
        // A break leaves id at the first missing id in the order below; a full pass returns from
        // inside the block.
        missingId:
        {
            id = R.id.english;
            TextView english = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (english == null) {
                break missingId;
            }

            id = R.id.vi;
            TextView vi = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vi == null) {
                break missingId;
            }

            id = R.id.zh_cn;
            TextView zhCn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (zhCn == null) {
                break missingId;
            }

            id = R.id.zh_tw;
            TextView zhTw = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (zhTw == null) {
                break missingId;
            }

            // Reached only when all four views were found; the cast requires a ConstraintLayout
            // root.
            return new DialogLoginLanguageBinding(
                    (ConstraintLayout) rootView,
                    english,
                    vi,
                    zhCn,
                    zhTw
            );
        }
        // Example: if zh_cn and zh_tw are both missing, zh_cn is checked first, so only zh_cn
        // appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
