/*
 * Wraps the customview_webview layout, a LinearLayout root holding one required
 * PullToRefreshWebView with id webview. The inflate overloads create the tree and delegate to
 * bind, which looks the child up and either returns the holder or throws naming the missing id.
 */
package com.landefen.vika.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landefen.vika.R;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;

public final class CustomviewWebviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PullToRefreshWebView webview;

    private CustomviewWebviewBinding(@NonNull LinearLayout rootView,
            @NonNull PullToRefreshWebView webview) {
        this.rootView = rootView;
        this.webview = webview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomviewWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attachment, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomviewWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the root, not the parent, comes back. A non-null parent
        // is needed when attachToParent is true.
        View root = inflater.inflate(R.layout.customview_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomviewWebviewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.webview;
            PullToRefreshWebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new CustomviewWebviewBinding((LinearLayout) rootView, webview);
        }
        // The only id that can be reported here is webview.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
