/*
 * Binds the views of the fragment_index layout to typed fields. The inflate overloads inflate that
 * layout and call bind on its root. bind looks up five required children in a fixed order and
 * keeps them in final fields next to the ConstraintLayout root that getRoot returns. The first
 * child not found stops binding with a NullPointerException naming its id, so no instance is ever
 * returned with an empty field.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.customview.NoScrollViewPager;

public final class FragmentIndexBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as a plain View, so any view class with id line satisfies the lookup, unlike the
     * narrower fields below.
     */
    @NonNull
    public final View line;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final HorizontalScrollView scrollView;

    @NonNull
    public final LinearLayout tabIndex;

    /**
     * A NoScrollViewPager from the app's chat.customview package; its lookup throws
     * ClassCastException if the view with this id is of another class.
     */
    @NonNull
    public final NoScrollViewPager viewPager;

    private FragmentIndexBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
            @NonNull ImageView rightIcon, @NonNull HorizontalScrollView scrollView,
            @NonNull LinearLayout tabIndex, @NonNull NoScrollViewPager viewPager) {
        this.rootView = rootView;
        this.line = line;
        this.rightIcon = rightIcon;
        this.scrollView = scrollView;
        this.tabIndex = tabIndex;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false uses parent only for layout params; attachment is decided by the flag
        // checked next.
        View root = inflater.inflate(R.layout.fragment_index, parent, false);
        if (attachToParent) {
            // A true flag with the null parent that the one-argument overload would supply throws
            // a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIndexBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        // Lookups run from line to view_pager; if scroll_view and tab_index are both missing, the
        // error names only scroll_view.
        missingId: {
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.right_icon;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tab_index;
            LinearLayout tabIndex = ViewBindings.findChildViewById(rootView, id);
            if (tabIndex == null) {
                break missingId;
            }

            id = R.id.view_pager;
            NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException once all
            // five lookups have passed.
            return new FragmentIndexBinding((ConstraintLayout) rootView, line, rightIcon,
                    scrollView, tabIndex, viewPager);
        }
        // getResourceName expands the failing id, for example to com.landefen.vika:id/view_pager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
