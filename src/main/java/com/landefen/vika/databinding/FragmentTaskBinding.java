/*
 * Holds typed references to the fragment_task layout: a tab LinearLayout, a Space, two plain
 * Views, a ViewPager and its ConstraintLayout root. The inflate overloads build the tree and pass
 * the root to bind, which resolves five children by id in order and throws naming the first one
 * missing. The rankRoot field is the layout root itself, so rankRoot and getRoot return the same
 * object.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.landefen.vika.R;

public final class FragmentTaskBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout fragementTab;

    @NonNull
    public final Space guideline;

    /**
     * The same object as rootView, set by cast in bind rather than by an id lookup.
     */
    @NonNull
    public final ConstraintLayout rankRoot;

    /**
     * Both this and selectViewBg are typed as plain View, so any widget class under these ids is
     * accepted.
     */
    @NonNull
    public final View selectView;

    @NonNull
    public final View selectViewBg;

    @NonNull
    public final ViewPager viewpager;

    private FragmentTaskBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout fragementTab, @NonNull Space guideline,
            @NonNull ConstraintLayout rankRoot, @NonNull View selectView,
            @NonNull View selectViewBg, @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.fragementTab = fragementTab;
        this.guideline = guideline;
        this.rankRoot = rankRoot;
        this.selectView = selectView;
        this.selectViewBg = selectViewBg;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the root is added to it
     * directly.
     */
    @NonNull
    public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout root for bind; parent still
        // supplies layout params, and the root is attached by hand below when requested.
        View root = inflater.inflate(R.layout.fragment_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTaskBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then reported.
        int id;
        missingId: {
            // Lookups stop at the first miss, and the id in id names the missing view. If
            // guideline is absent, the message names guideline and the later views are not
            // searched.
            id = R.id.fragement_tab;
            LinearLayout fragementTab = ViewBindings.findChildViewById(rootView, id);
            if (fragementTab == null) {
                break missingId;
            }

            id = R.id.guideline;
            Space guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            // The root is taken by cast instead of by lookup and does not change id. If selectView
            // is missing later, id is still R.id.selectView. If the root is not a
            // ConstraintLayout, this line throws a ClassCastException before selectView is
            // searched.
            ConstraintLayout rankRoot = (ConstraintLayout) rootView;

            id = R.id.selectView;
            View selectView = ViewBindings.findChildViewById(rootView, id);
            if (selectView == null) {
                break missingId;
            }

            id = R.id.selectView_bg;
            View selectViewBg = ViewBindings.findChildViewById(rootView, id);
            if (selectViewBg == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            return new FragmentTaskBinding((ConstraintLayout) rootView, fragementTab, guideline,
                    rankRoot, selectView, selectViewBg, viewpager);
        }
        // Resolves the failed id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
