/*
 * Binds the dialog_label layout: a RelativeLayout root plus thirteen descendants of mixed types,
 * exposed as final fields. The descendants are TextViews, an EditText, two RecyclerViews, several
 * containers and plain Views. Both inflate overloads inflate the layout and pass it to bind, and
 * bind can also be called on a root inflated elsewhere. bind finds the thirteen children in a
 * fixed order and reuses the root as dialogRoot. It builds the object only when nothing is
 * missing, so no public field is null. The RecyclerViews and EditText are handed out as they are;
 * no adapter, listener or text is set here.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class DialogLabelBinding implements ViewBinding {

    /**
     * Returned by getRoot; dialogRoot refers to the same object.
     */
    private final RelativeLayout rootView;
    /**
     * Each field is typed with its concrete widget class, so callers need no casts; bind does the
     * casts once.
     */
    public final TextView dialogAdd;
    public final LinearLayout dialogBottom;
    public final View dialogBottomLine;
    public final TextView dialogCancel;
    public final TextView dialogConfirm;
    public final RelativeLayout dialogCustom;
    public final EditText dialogEditext;
    public final FrameLayout dialogLabelFramelayout;
    public final View dialogLineSecond;
    public final RecyclerView dialogRecycleview;
    /**
     * Not found by id: it is the root passed to bind, so it is the same object getRoot returns.
     */
    public final RelativeLayout dialogRoot;
    public final RecyclerView dialogSelectedRecycleview;
    public final TextView dialogTitle;
    public final TextView selectedTitle;

    /**
     * Only bind calls this. It stores the fifteen references without checks.
     */
    private DialogLabelBinding(
            RelativeLayout rootView,
            TextView dialogAdd,
            LinearLayout dialogBottom,
            View dialogBottomLine,
            TextView dialogCancel,
            TextView dialogConfirm,
            RelativeLayout dialogCustom,
            EditText dialogEditext,
            FrameLayout dialogLabelFramelayout,
            View dialogLineSecond,
            RecyclerView dialogRecycleview,
            RelativeLayout dialogRoot,
            RecyclerView dialogSelectedRecycleview,
            TextView dialogTitle,
            TextView selectedTitle
    ) {
        this.rootView = rootView;
        this.dialogAdd = dialogAdd;
        this.dialogBottom = dialogBottom;
        this.dialogBottomLine = dialogBottomLine;
        this.dialogCancel = dialogCancel;
        this.dialogConfirm = dialogConfirm;
        this.dialogCustom = dialogCustom;
        this.dialogEditext = dialogEditext;
        this.dialogLabelFramelayout = dialogLabelFramelayout;
        this.dialogLineSecond = dialogLineSecond;
        this.dialogRecycleview = dialogRecycleview;
        this.dialogRoot = dialogRoot;
        this.dialogSelectedRecycleview = dialogSelectedRecycleview;
        this.dialogTitle = dialogTitle;
        this.selectedTitle = selectedTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root gets no container layout params and stays detached.
     */
    @NonNull
    public static DialogLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so parent only supplies layout params, then adds the root
     * by hand if asked. attachToParent true requires a non-null parent.
     */
    @NonNull
    public static DialogLabelBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.dialog_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Precondition: rootView is a RelativeLayout whose descendants carry the thirteen ids. The
     * root's own id is not searched.
     */
    @NonNull
    public static DialogLabelBinding bind(@NonNull View rootView) {
        // Look up each required child; leave the block at the first one that is missing.
        int id;
        // A break leaves id holding the first missing id in the order below; success returns from
        // inside the block.
        missingId:
        {
            id = R.id.dialog_add;
            TextView dialogAdd = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dialogAdd == null) {
                break missingId;
            }

            id = R.id.dialog_bottom;
            // The cast assumes the view with this id is a LinearLayout. A view of another type
            // raises ClassCastException instead of the missing-view error.
            LinearLayout dialogBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (dialogBottom == null) {
                break missingId;
            }

            id = R.id.dialog_bottom_line;
            View dialogBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (dialogBottomLine == null) {
                break missingId;
            }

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

            id = R.id.dialog_custom;
            RelativeLayout dialogCustom = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (dialogCustom == null) {
                break missingId;
            }

            id = R.id.dialog_editext;
            EditText dialogEditext = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (dialogEditext == null) {
                break missingId;
            }

            id = R.id.dialog_label_framelayout;
            FrameLayout dialogLabelFramelayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (dialogLabelFramelayout == null) {
                break missingId;
            }

            id = R.id.dialog_line_second;
            View dialogLineSecond = ViewBindings.findChildViewById(rootView, id);
            if (dialogLineSecond == null) {
                break missingId;
            }

            id = R.id.dialog_recycleview;
            RecyclerView dialogRecycleview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (dialogRecycleview == null) {
                break missingId;
            }

            // Sits between lookups but does no lookup, so it can never cause a break; it only
            // narrows the root's type.
            RelativeLayout dialogRoot = (RelativeLayout) rootView;

            id = R.id.dialog_selected_recycleview;
            RecyclerView dialogSelectedRecycleview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (dialogSelectedRecycleview == null) {
                break missingId;
            }

            id = R.id.dialog_title;
            TextView dialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle == null) {
                break missingId;
            }

            id = R.id.selected_title;
            TextView selectedTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (selectedTitle == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order. Several share a type, such
            // as the two RecyclerViews and the TextViews, so a swap would still compile but wire
            // the wrong view to a field.
            return new DialogLabelBinding(
                    (RelativeLayout) rootView,
                    dialogAdd,
                    dialogBottom,
                    dialogBottomLine,
                    dialogCancel,
                    dialogConfirm,
                    dialogCustom,
                    dialogEditext,
                    dialogLabelFramelayout,
                    dialogLineSecond,
                    dialogRecycleview,
                    dialogRoot,
                    dialogSelectedRecycleview,
                    dialogTitle,
                    selectedTitle
            );
        }
        // Example: with dialog_editext absent, the checks from dialog_add through dialog_custom
        // pass, id becomes R.id.dialog_editext, and the message carries that id's full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
