/*
 * Inflates the loading layout into a given parent and exposes its container, image, text and the
 * image's frame animation as public fields. Visibility calls and view lookups go through the
 * stored root view.
 */
package com.landefen.vika.chat.modules.room.widgets;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landefen.vika.R;

public class LoadingLayout {
    public LinearLayout linearLayout_loading;
    public ImageView imageView_loading;
    public TextView textView_loading;
    public AnimationDrawable animationDrawable_loading;


    private View mRootView;

    public LoadingLayout(Context context, View parent) {
        // With a non-null root, inflate attaches the layout to parent and returns parent itself,
        // so visibility changes and lookups act on the whole parent; parent must be a ViewGroup or
        // the cast throws.
        mRootView = LayoutInflater.from(context).inflate(R.layout.loading_layout, (ViewGroup) parent);
        initViews();
    }

    public void setVisibility(int visibility) {
        mRootView.setVisibility(visibility);
    }

    public int getVisibility() {
        return mRootView.getVisibility();
    }

    private View findViewById(int id) {
        return mRootView.findViewById(id);
    }

    private void initViews() {
        linearLayout_loading = (LinearLayout) findViewById(R.id.linearlayout_loading);
        imageView_loading = (ImageView) findViewById(R.id.imageView_loading);
        textView_loading = (TextView) findViewById(R.id.textView_loading);
        // The image's drawable must be an AnimationDrawable, or this cast throws.
        animationDrawable_loading = (AnimationDrawable) imageView_loading.getDrawable();
    }
}
