/*
 * Holds typed references to the dialog_job layout, whose LinearLayout root contains two TextViews
 * and a RecyclerView. inflate inflates the layout and hands the root to bind. bind looks up the
 * three children and throws if any is absent. The root is kept twice, as the private rootView and
 * as the public dialogRoot.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class DialogJobBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView dialogCancel;

    public final TextView dialogConfirm;

    public final RecyclerView dialogRecycleview;

    /**
     * The same object as rootView; bind does not look it up by id.
     */
    public final LinearLayout dialogRoot;

    private DialogJobBinding(
        LinearLayout rootView,

        TextView dialogCancel,
        TextView dialogConfirm,
        RecyclerView dialogRecycleview,
        LinearLayout dialogRoot
    ){
        this.rootView = rootView;
        this.dialogCancel = dialogCancel;
        this.dialogConfirm = dialogConfirm;
        this.dialogRecycleview = dialogRecycleview;
        this.dialogRoot = dialogRoot;
    }

    @Override
    @NonNull 
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogJobBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the parent only supplies layout params, then adds the
     * root by hand when asked. A true attachToParent requires a non-null parent.
     */
    @NonNull
    public static DialogJobBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_job, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Precondition: rootView must be a LinearLayout. Only its descendants are searched for the
     * three ids.
     */
    @NonNull
    public static DialogJobBinding bind(@NonNull View rootView) {
        // Look up each required child; leave the block at the first one that is missing.
        int id;
        // A break leaves id set to the id that was not found; a successful pass returns from
        // inside the block.
        missingId: {
            id = R.id.dialog_cancel;
            TextView dialogCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dialogCancel == null) {
                break missingId;
            }
            id = R.id.dialog_confirm;
            TextView dialogConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dialogConfirm == null) {
                break missingId;
            }
            id = R.id.dialog_recycleview;
            RecyclerView dialogRecycleview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (dialogRecycleview == null) {
                break missingId;
            }
            // The root itself serves as dialogRoot, so no lookup or missing-view check applies to
            // it. A root that is not a LinearLayout fails this cast with ClassCastException
            // instead.
            LinearLayout dialogRoot = (LinearLayout) rootView;
            return new DialogJobBinding((LinearLayout) rootView,
                    dialogCancel,
                    dialogConfirm,
                    dialogRecycleview,
                    dialogRoot
            );
        }
        // Example: a layout without dialog_recycleview passes the first two checks and fails the
        // third, so the message names dialog_recycleview.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
