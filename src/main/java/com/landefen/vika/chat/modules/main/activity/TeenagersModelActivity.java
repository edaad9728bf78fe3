/*
 * Shows the teenager-mode page in a pull-to-refresh web view. It fetches the page link from the
 * user-info API and loads it there. Back presses are swallowed, so the only way out is the btn_out
 * button. That button opens TeenagersModelCloseActivity for a result, and only a RESULT_OK reply
 * finishes this activity.
 */
package com.landefen.vika.chat.modules.main.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.landefen.utils.OtherUtils;
import com.landefen.vika.R;
import com.landefen.vika.chat.base.BaseActivity;
import com.landefen.vika.chat.http.DefaultRetryPolicy;
import com.landefen.vika.chat.http.MySingleton;
import com.landefen.vika.chat.utils.ApiUtils;
import com.android.volley.toolbox.JsonObjectRequest;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;

import org.json.JSONObject;

public class TeenagersModelActivity extends BaseActivity implements View.OnClickListener {

    private PullToRefreshWebView mWebView;
    /**
     * Tags the request to the close screen so onActivityResult can recognise its reply.
     */
    private static final int REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teenager);
        marginTopStatusBarHeight(findViewById(R.id.title));
        initView();
    }

    private void initView() {
        mWebView = findViewById(R.id.webview);
        // Starts with a blank page, so nothing shows until the link request succeeds.
        mWebView.getRefreshableView().loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        mWebView.getRefreshableView().setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is rewritten by replaceUrlStr and loaded in this same view.
                // Returning true stops the view from also loading the unmodified URL.
                view.loadUrl(OtherUtils.replaceUrlStr(url));
                return true;
            }

            /**
             * 在开始加载网页时会回调
             */
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            /**
             * 加载完成会回调
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            /**
             * 加载失败的时候会回调
             */
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // A failed load is replaced with a blank page instead of the web view's error
                // page.
                mWebView.getRefreshableView().loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            }

            @Override
            public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {
                // Keeps the default handling, which cancels the load when the certificate is
                // rejected.
                super.onReceivedSslError(view, handler, error);
            }
        });
        mWebView.getRefreshableView().getSettings().setJavaScriptEnabled(true);
        // Each page load goes to the network instead of the web view's cache.
        mWebView.getRefreshableView().getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getRefreshableView().setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.getRefreshableView().getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        findViewById(R.id.btn_out).setOnClickListener(this);
        initInfo();
    }

    /**
     * 获取青少年模式页面链接并加载
     */
    public void initInfo() {
        String url = ApiUtils.INSTANCE.getApiUserInfo("child_pattern");
        // The error listener is empty. A failed request leaves the blank page with no message or
        // retry.
        JsonObjectRequest info_request = new JsonObjectRequest(url, null,
                response -> {
                    try {
                        // A null result from decodeJson skips loading entirely.
                        JSONObject json = MySingleton.INSTANCE.decodeJson(TeenagersModelActivity.this, response);
                        if (json != null) {
                            // getJSONObject throws if "child_pattern" is missing, and the catch
                            // below absorbs it. A missing "link" key also leaves the page blank.
                            JSONObject resultJson = json.getJSONObject("child_pattern");
                            if (resultJson.has("link")) {
                                String webUr = resultJson.getString("link");
                                mWebView.getRefreshableView().loadUrl(OtherUtils.replaceUrlStr(webUr));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                },
                error -> {
                }
        );
        info_request.setRetryPolicy(new DefaultRetryPolicy(5000, 3, 1.0f));
        MySingleton.INSTANCE.getRequestQueue().add(info_request);
    }

    @Override
    public void onClick(View view) {
        int vId = view.getId();
        if (vId == R.id.btn_out) {
            //验证密码是否正确
            startActivityForResult(new Intent(this, TeenagersModelCloseActivity.class), REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful password check closes this screen. Backing out of the close screen
        // returns RESULT_CANCELED, so teenager mode stays on screen.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Ignores the back key so teenager mode cannot be left by pressing back.
        return;
    }
}
