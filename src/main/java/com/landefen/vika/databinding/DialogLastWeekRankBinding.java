/*
 * Declares the data-binding form of the dialog_last_week_rank layout: an abstract ViewDataBinding
 * that holds four views. Every factory here delegates to ViewDataBinding, using inflateInternal
 * for the inflate forms and bind for the bind forms, and passes this layout's id. The forms
 * without a component argument supply DataBindingUtil.getDefaultComponent(). The forms that take a
 * component are marked deprecated.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landefen.vika.R;

public abstract class DialogLastWeekRankBinding extends ViewDataBinding {

    public final ImageView backIv;

    public final FrameLayout container;

    public final ConstraintLayout rankRoot;

    public final TextView titleTv;

    /**
     * Protected and the class is abstract, so instances come only from subclasses. localFieldCount
     * is passed to ViewDataBinding unchanged.
     */
    protected DialogLastWeekRankBinding(
        Object bindingComponent,
        View rootView,
        int localFieldCount,
        ImageView backIv,
        FrameLayout container,
        ConstraintLayout rankRoot,
        TextView titleTv
    ){
        super(bindingComponent, rootView, localFieldCount);
        this.backIv = backIv;
        this.container = container;
        this.rankRoot = rankRoot;
        this.titleTv = titleTv;
    }

    /**
     * Same result as calling the four-argument form with a null parent and attachToParent false,
     * using the default component.
     */
    @NonNull
    public static DialogLastWeekRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLastWeekRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToParent is passed straight to inflateInternal, which does any attaching, instead of
     * calling addView here.
     */
    @NonNull
    @Deprecated
    public static DialogLastWeekRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_last_week_rank, parent, attachToParent, component);
    }

    @NonNull
    @Deprecated
    public static DialogLastWeekRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_last_week_rank, null, false, component);
    }

    @NonNull
    public static DialogLastWeekRankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id tells ViewDataBinding which binding to create for the view; the cast narrows
     * the returned ViewDataBinding to this type.
     */
    @NonNull
    @Deprecated
    public static DialogLastWeekRankBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogLastWeekRankBinding) bind(component, view, R.layout.dialog_last_week_rank);
    }
}
