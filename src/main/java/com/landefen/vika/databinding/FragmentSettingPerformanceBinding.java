/*
 * Holds typed references to the views of the fragment_setting_performance layout: an EditText,
 * text and image views, two LinearLayouts and a WrapContentViewPager. Both inflate overloads build
 * the tree and pass its root to bind. bind looks up the nine required children by id in a fixed
 * order and throws a NullPointerException naming the first one absent. Only bind calls the private
 * constructor, so a returned instance has every field set.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.landefen.vika.chat.customview.WrapContentViewPager;

public final class FragmentSettingPerformanceBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot; bind casts it to ConstraintLayout, so the layout's root
     * must be that type or the cast throws.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText dialogEditext;

    @NonNull
    public final TextView dialogFinish;

    @NonNull
    public final ImageView dialogFinishBg;

    @NonNull
    public final TextView dialogGiftTitle;

    /**
     * A project view class; findChildViewById returns it typed by assignment, so a view of another
     * class under this id fails with a ClassCastException rather than being reported as missing.
     */
    @NonNull
    public final WrapContentViewPager giftViewpager;

    @NonNull
    public final LinearLayout layoutScrBottom;

    @NonNull
    public final ImageView performIv;

    @NonNull
    public final TextView performTv;

    @NonNull
    public final LinearLayout preformRecommendLayout;

    /**
     * Called only by bind, once every lookup has returned a non-null view.
     */
    private FragmentSettingPerformanceBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText dialogEditext, @NonNull TextView dialogFinish,
            @NonNull ImageView dialogFinishBg, @NonNull TextView dialogGiftTitle,
            @NonNull WrapContentViewPager giftViewpager, @NonNull LinearLayout layoutScrBottom,
            @NonNull ImageView performIv, @NonNull TextView performTv,
            @NonNull LinearLayout preformRecommendLayout) {
        this.rootView = rootView;
        this.dialogEditext = dialogEditext;
        this.dialogFinish = dialogFinish;
        this.dialogFinishBg = dialogFinishBg;
        this.dialogGiftTitle = dialogGiftTitle;
        this.giftViewpager = giftViewpager;
        this.layoutScrBottom = layoutScrBottom;
        this.performIv = performIv;
        this.performTv = performTv;
        this.preformRecommendLayout = preformRecommendLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is not attached and gets no parent-specific layout
     * params.
     */
    @NonNull
    public static FragmentSettingPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent is allowed only when attachToParent is false, because the attach branch adds
     * the root to parent directly.
     */
    @NonNull
    public static FragmentSettingPerformanceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false in the inflate call so that it returns the layout root, which bind
        // needs. parent still supplies the layout params, and the root is added to parent by hand
        // when requested.
        View root = inflater.inflate(R.layout.fragment_setting_performance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingPerformanceBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then reported.
        int id;
        missingId: {
            // Each lookup first stores its id, so a break leaves id on the view that was missing.
            // If gift_viewpager is absent, the message names gift_viewpager, and
            // layout_scr_bottom, perform_iv, perform_tv and preform_recommend_layout are never
            // searched.
            id = R.id.dialog_editext;
            EditText dialogEditext = ViewBindings.findChildViewById(rootView, id);
            if (dialogEditext == null) {
                break missingId;
            }

            id = R.id.dialog_finish;
            TextView dialogFinish = ViewBindings.findChildViewById(rootView, id);
            if (dialogFinish == null) {
                break missingId;
            }

            id = R.id.dialog_finish_bg;
            ImageView dialogFinishBg = ViewBindings.findChildViewById(rootView, id);
            if (dialogFinishBg == null) {
                break missingId;
            }

            id = R.id.dialog_gift_title;
            TextView dialogGiftTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogGiftTitle == null) {
                break missingId;
            }

            id = R.id.gift_viewpager;
            WrapContentViewPager giftViewpager = ViewBindings.findChildViewById(rootView, id);
            if (giftViewpager == null) {
                break missingId;
            }

            id = R.id.layout_scr_bottom;
            LinearLayout layoutScrBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutScrBottom == null) {
                break missingId;
            }

            id = R.id.perform_iv;
            ImageView performIv = ViewBindings.findChildViewById(rootView, id);
            if (performIv == null) {
                break missingId;
            }

            id = R.id.perform_tv;
            TextView performTv = ViewBindings.findChildViewById(rootView, id);
            if (performTv == null) {
                break missingId;
            }

            id = R.id.preform_recommend_layout;
            LinearLayout preformRecommendLayout = ViewBindings.findChildViewById(rootView, id);
            if (preformRecommendLayout == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed; the root cast here is the last point
            // where bind can fail.
            return new FragmentSettingPerformanceBinding((ConstraintLayout) rootView, dialogEditext,
                    dialogFinish, dialogFinishBg, dialogGiftTitle, giftViewpager, layoutScrBottom,
                    performIv, performTv, preformRecommendLayout);
        }
        // Turns the failed id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
