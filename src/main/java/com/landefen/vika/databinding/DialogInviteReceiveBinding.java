/*
 * Holds typed references to the views of the dialog_invite_receive layout, so callers reach its
 * ten named children through final fields instead of repeated lookups. Both inflate overloads
 * inflate the layout and pass the root to bind. Callers can also call bind directly on a root
 * inflated elsewhere. bind finds every child by id in a fixed order and builds the object only
 * when all of them are found, so a built binding never holds a null field. After construction the
 * object only keeps references and does no further work.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class DialogInviteReceiveBinding implements ViewBinding {

    /**
     * Private, and exposed only through getRoot, which returns it typed as ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    /**
     * Every public field from here down is non-null after bind, because bind throws before
     * construction if any child is absent.
     */
    public final TextView bean;
    public final View beanBg;
    public final ImageView beanSelect;
    public final TextView beanText;
    public final TextView confim;
    public final TextView flower;
    public final View flowerBg;
    public final ImageView flowerSelect;

    public final TextView flowerText;

    public final TextView title;

    /**
     * Private, so bind is the only way to create an instance; it stores the references it is given
     * without checking them.
     */
    private DialogInviteReceiveBinding(
            ConstraintLayout rootView,
            TextView bean,
            View beanBg,
            ImageView beanSelect,
            TextView beanText,
            TextView confim,
            TextView flower,
            View flowerBg,
            ImageView flowerSelect,
            TextView flowerText,
            TextView title
    ) {
        this.rootView = rootView;
        this.bean = bean;
        this.beanBg = beanBg;
        this.beanSelect = beanSelect;
        this.beanText = beanText;
        this.confim = confim;
        this.flower = flower;
        this.flowerBg = flowerBg;
        this.flowerSelect = flowerSelect;
        this.flowerText = flowerText;
        this.title = title;
    }

    /**
     * Returns the root that was passed to bind, meeting the ViewBinding contract with the narrower
     * ConstraintLayout type.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static DialogInviteReceiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with attachToRoot false even when attaching. The parent still
     * supplies layout params, and inflate returns the layout's own root rather than the parent.
     * The root is then added by hand. When attachToParent is true, parent must be non-null because
     * addView is called on it.
     */
    @NonNull
    public static DialogInviteReceiveBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.dialog_invite_receive, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind throws if a required child is missing, so a mismatched layout fails here rather
        // than later on a null field.
        return bind(root);
    }

    /**
     * Precondition: rootView must be a ConstraintLayout whose descendants carry all ten ids,
     * because the root's own id is not searched. Otherwise the final cast fails or a
     * NullPointerException is thrown.
     */
    @NonNull
    public static DialogInviteReceiveBinding bind(@NonNull View rootView) {
        // Look up each required child; leave the block at the first one that is missing.
        int id;
        // Leaving the block by break means id holds the first id, in the order below, that was not
        // found; a full pass returns from inside the block instead.
        missingId:
        {
            id = R.id.bean;
            TextView bean = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bean == null) {
                break missingId;
            }

            id = R.id.bean_bg;
            View beanBg = ViewBindings.findChildViewById(rootView, id);
            if (beanBg == null) {
                break missingId;
            }

            id = R.id.bean_select;
            ImageView beanSelect = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (beanSelect == null) {
                break missingId;
            }

            id = R.id.bean_text;
            TextView beanText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (beanText == null) {
                break missingId;
            }

            id = R.id.confim;
            TextView confim = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (confim == null) {
                break missingId;
            }

            id = R.id.flower;
            TextView flower = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (flower == null) {
                break missingId;
            }

            id = R.id.flower_bg;
            View flowerBg = ViewBindings.findChildViewById(rootView, id);
            if (flowerBg == null) {
                break missingId;
            }

            id = R.id.flower_select;
            ImageView flowerSelect = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (flowerSelect == null) {
                break missingId;
            }

            id = R.id.flower_text;
            TextView flowerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (flowerText == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned non-null views.
            return new DialogInviteReceiveBinding(
                    (ConstraintLayout) rootView,
                    bean,
                    beanBg,
                    beanSelect,
                    beanText,
                    confim,
                    flower,
                    flowerBg,
                    flowerSelect,
                    flowerText,
                    title
            );
        }
        // Example: if both bean and title are missing, bean is checked first, so id is R.id.bean
        // and the message carries its full resource name in package:type/entry form, ending in
        // id/bean.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull promise of bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
