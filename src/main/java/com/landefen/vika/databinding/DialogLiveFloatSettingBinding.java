/*
 * Binds the dialog_live_float_setting layout: a ConstraintLayout root with four TextViews and two
 * plain Views below it. inflate inflates the layout and passes the root to bind. bind looks up the
 * six ids in a fixed order and either returns a binding with every field set or throws naming the
 * first missing id. The object keeps references only and holds no other state.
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

public final class DialogLiveFloatSettingBinding implements ViewBinding {

    /**
     * Returned by getRoot; no public field duplicates it.
     */
    private final ConstraintLayout rootView;

    public final TextView cancel;

    public final TextView confirm;

    public final TextView content;

    /**
     * line and line2 are typed as plain View, so bind requires nothing of their class beyond being
     * a View.
     */
    public final View line;

    public final View line2;

    public final TextView title;

    /**
     * Private; only bind creates instances, passing views it has already checked for null.
     */
    private DialogLiveFloatSettingBinding(
        ConstraintLayout rootView,

        TextView cancel,
        TextView confirm,
        TextView content,
        View line,
        View line2,
        TextView title
    ){
        this.rootView = rootView;
        this.cancel = cancel;
        this.confirm = confirm;
        this.content = content;
        this.line = line;
        this.line2 = line2;
        this.title = title;
    }

    @Override
    @NonNull 
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLiveFloatSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the parent only supplies layout params, then adds the
     * root by hand. attachToParent true requires a non-null parent.
     */
    @NonNull
    public static DialogLiveFloatSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_live_float_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Precondition: rootView is a ConstraintLayout whose descendants carry the six ids. The root
     * itself is not matched by id.
     */
    @NonNull
    public static DialogLiveFloatSettingBinding bind(@NonNull View rootView) {
        // Look up each required child; leave the block at the first one that is missing.
        int id;
        // A break leaves id at the first missing id; success returns from inside the block.
        missingId: {
            id = R.id.cancel;
            TextView cancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }
            id = R.id.confirm;
            TextView confirm = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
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
            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // Reached only after all six lookups succeed. A root of another class fails this cast
            // with ClassCastException rather than the missing-view error.
            return new DialogLiveFloatSettingBinding((ConstraintLayout) rootView,
                    cancel,
                    confirm,
                    content,
                    line,
                    line2,
                    title
            );
        }
        // Example: if only line2 is absent, the first four checks pass and the fifth breaks, so
        // the message names line2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
