/*
 * Gives typed access to four child views of the fragment_auth_fail layout and to its
 * ConstraintLayout root. Both inflate overloads create the layout and pass it to bind. bind looks
 * the four ids up in order and either returns a binding or throws NullPointerException naming the
 * first id it cannot find.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;

public final class FragmentAuthFailBinding implements ViewBinding {
    public final TextView authFailIntro;
    public final TextView authFailTitle;
    public final ImageView avatar;
    public final TextView reauth;
    private final ConstraintLayout rootView;

    /**
     * Argument order follows the field order; three parameters are TextView, so swapping two of
     * them would still compile but would bind the wrong views.
     */
    private FragmentAuthFailBinding(ConstraintLayout rootView, TextView authFailIntro, TextView authFailTitle, ImageView avatar, TextView reauth) {
        this.rootView = rootView;
        this.authFailIntro = authFailIntro;
        this.authFailTitle = authFailTitle;
        this.avatar = avatar;
        this.reauth = reauth;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentAuthFailBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentAuthFailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout root; when attachToParent is
        // true, viewGroup must be non-null for addView.
        View inflate = layoutInflater.inflate(R.layout.fragment_auth_fail, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Each lookup runs only if the one before succeeded. For example, if avatar is missing, the
     * two TextView lookups succeed, id is left at R.id.avatar, reauth is never searched, and the
     * message names avatar.
     */
    public static FragmentAuthFailBinding bind(View view) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.auth_fail_intro;
        TextView authFailIntro = (TextView) ViewBindings.findChildViewById(view, R.id.auth_fail_intro);
        if (authFailIntro != null) {
            id = R.id.auth_fail_title;
            TextView authFailTitle = (TextView) ViewBindings.findChildViewById(view, R.id.auth_fail_title);
            if (authFailTitle != null) {
                id = R.id.avatar;
                ImageView avatar = (ImageView) ViewBindings.findChildViewById(view, R.id.avatar);
                if (avatar != null) {
                    id = R.id.reauth;
                    TextView reauth = (TextView) ViewBindings.findChildViewById(view, R.id.reauth);
                    if (reauth != null) {
                        // The root is cast only after all four children are found, so a
                        // non-ConstraintLayout root throws ClassCastException here.
                        return new FragmentAuthFailBinding((ConstraintLayout) view, authFailIntro, authFailTitle, avatar, reauth);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
