/*
 * Wraps the fragment_auth_name layout root and six of its children in typed fields, filled once
 * and never changed. Callers get an instance from inflate, which inflates the layout and forwards
 * it, or from bind on an existing root. bind searches the ids in order and throws
 * NullPointerException for the first one it cannot find, so no instance ever holds a null field.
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

public final class FragmentAuthNameBinding implements ViewBinding {
    public final ImageView defaultImage;
    public final TextView defaultText;
    public final TextView myIntro;
    public final ImageView myPhoto;
    private final ConstraintLayout rootView;
    public final TextView startAuth;
    public final TextView upload;

    /**
     * Expects the root, then defaultImage, defaultText, myIntro, myPhoto, startAuth and upload in
     * that order; bind passes its locals the same way, and swapped arguments of the same type
     * would still compile.
     */
    private FragmentAuthNameBinding(ConstraintLayout rootView, ImageView defaultImage, TextView defaultText, TextView myIntro, ImageView myPhoto, TextView startAuth, TextView upload) {
        this.rootView = rootView;
        this.defaultImage = defaultImage;
        this.defaultText = defaultText;
        this.myIntro = myIntro;
        this.myPhoto = myPhoto;
        this.startAuth = startAuth;
        this.upload = upload;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentAuthNameBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentAuthNameBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The inflater runs with attachToRoot false so that bind receives the layout root;
        // attaching, when asked, happens afterwards through addView, which requires a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(R.layout.fragment_auth_name, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Looks up the six ids in alphabetical order, each only after the previous one succeeded. For
     * example, if my_photo is missing, the first three lookups succeed, id ends at R.id.my_photo,
     * and start_auth and upload are never searched.
     */
    public static FragmentAuthNameBinding bind(View view) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.default_image;
        ImageView defaultImage = (ImageView) ViewBindings.findChildViewById(view, R.id.default_image);
        if (defaultImage != null) {
            id = R.id.default_text;
            TextView defaultText = (TextView) ViewBindings.findChildViewById(view, R.id.default_text);
            if (defaultText != null) {
                id = R.id.my_intro;
                TextView myIntro = (TextView) ViewBindings.findChildViewById(view, R.id.my_intro);
                if (myIntro != null) {
                    id = R.id.my_photo;
                    // defaultImage and myPhoto are cast to ImageView, so the layout elements with
                    // these ids must be ImageView or a subclass, or bind throws ClassCastException
                    // instead of the missing-view error.
                    ImageView myPhoto = (ImageView) ViewBindings.findChildViewById(view, R.id.my_photo);
                    if (myPhoto != null) {
                        id = R.id.start_auth;
                        TextView startAuth = (TextView) ViewBindings.findChildViewById(view, R.id.start_auth);
                        if (startAuth != null) {
                            id = R.id.upload;
                            TextView upload = (TextView) ViewBindings.findChildViewById(view, R.id.upload);
                            if (upload != null) {
                                // Runs only when all six lookups succeeded; the root itself is
                                // cast to ConstraintLayout here, after its children.
                                return new FragmentAuthNameBinding((ConstraintLayout) view, defaultImage, defaultText, myIntro, myPhoto, startAuth, upload);
                            }
                        }
                    }
                }
            }
        }
        // The resource name has the form package:id/entry, so the message names the entry, such as
        // upload, that the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
