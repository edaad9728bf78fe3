// Stand-in for Android-PullToRefresh's com.handmark.pulltorefresh.library.PullToRefreshWebView (not served by any registry): a WebView that reloads its page when pulled down at the top.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class PullToRefreshWebView extends SwipeRefreshLayout {
    private final WebView webView;

    private final Runnable endWhenLoaded = new Runnable() {
        @Override
        public void run() {
            if (webView.getProgress() >= 100) setRefreshing(false);
            else postDelayed(this, 200);
        }
    };

    public PullToRefreshWebView(Context context) {
        this(context, null);
    }

    public PullToRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnRefreshListener(() -> {
            webView.reload();
            removeCallbacks(endWhenLoaded);
            // Polls progress every 200 ms to end refreshing, where the library does so from its
            // WebChromeClient at 100.
            postDelayed(endWhenLoaded, 200);
        });
    }

    public WebView getRefreshableView() {
        return webView;
    }
}
