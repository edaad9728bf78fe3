/*
 * Shows a web page, taken from the "url" intent extra and titled by the "name" extra, in a WebView
 * with a back button and a loading animation. The WebViewClient keeps a link inside the WebView
 * only when its host matches the host of the starting URL, and hands any other link to an outside
 * app. When a page finishes loading it hides the loading animation. On a load error it blanks the
 * page, and on an SSL error it cancels the load after showing a dialog. The client, settings and
 * JavaScript interface are all set before the first URL is loaded, and on destroy the page is
 * blanked and its history cleared.
 */
package com.landefen.vika.chat.modules.me

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.customview.webview.GameJS
import com.landefen.vika.databinding.ActivityWebViewBinding

/**
 * webview加载界面
 */
class WebViewActivity : BaseActivity() {
    private lateinit var binding: ActivityWebViewBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //修改标题的间距
        (binding.itemTitle.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Pushes the title down by the status bar height, and the params are assigned back so
            // the new margin takes effect.
            topMargin = OtherUtils.getStatusBarHeight(this@WebViewActivity)
            binding.itemTitle.layoutParams = this
        }

        //加载loading
        OtherUtils.setLoactionAssetWeb(
            binding.loading,
            "loading_animation.webp"
        )

        //设置透明背景
        binding.webView.setBackgroundColor(Color.TRANSPARENT)
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                //js接口只留给打开的页面所在的站点，其他站点交给浏览器打开
                if (!Uri.parse(url).host.equals(Uri.parse(intent.getStringExtra("url")).host, true)) {
                    // Hosts are compared ignoring case, so "A.com" matches "a.com". runCatching
                    // swallows failures such as ActivityNotFoundException when no app can open the
                    // link.
                    runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
                    return true
                }
                // Returning true after loadUrl means this client drives navigation itself rather
                // than letting the WebView do it.
                view.loadUrl(url)
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                //加载完成
                binding.loading.visibility = View.GONE
            }

            override fun onReceivedError(
                view: WebView,
                errorCode: Int,
                description: String,
                failingUrl: String,
            ) {
                // Replaces the failed page with an empty HTML document so that no error page stays
                // visible.
                super.onReceivedError(view, errorCode, description, failingUrl)
                //加载异常，清空页面
                binding.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            }

            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError,
            ) {
                //证书异常时提示用户，并取消加载
                AlertDialog.Builder(view.context).apply {
                    //设置提示信息
                    setMessage(view.context.resources.getString(R.string.connect_ssl_title))
                    //确认按钮同样取消加载，不忽略证书错误
                    setPositiveButton(view.context.resources.getString(R.string.dialog_confirm)) { _, _ ->
                        handler.cancel()
                    }
                    // Both buttons call handler.cancel, so the page never loads over a bad
                    // certificate.
                    setNegativeButton(view.context.resources.getString(R.string.cancel)) { _, _ ->
                        handler.cancel()
                    }
                }.create().also {
                    it.show()
                }
            }
        }

        //是否允许网络位置服务
        binding.webView.settings.setGeolocationEnabled(false)
        //是否允许JS与页面间的交互
        binding.webView.settings.javaScriptEnabled = true
        //设置滚动条的样式
        binding.webView.scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY
        //允许js弹框
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true

        //增加js调用接口
        binding.webView.addJavascriptInterface(GameJS(), "android")

        // Each extra is applied only when it is present. Without "url", nothing is loaded and the
        // loading view stays visible.
        intent?.apply {
            //标题
            this.getStringExtra("name").also {
                if (it != null) {
                    binding.itemTitle.text = it
                }
            }
            this.getStringExtra("url").also {
                if (it != null) {
                    binding.webView.loadUrl(it)
                }
            }
        }

        binding.itemBack.setOnClickListener {
            finish()
        }
    }

    private fun clear() {
        // The guard keeps onDestroy from throwing UninitializedPropertyAccessException if onCreate
        // ended before binding was assigned.
        if (this::binding.isInitialized) {
            binding.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            binding.webView.clearHistory()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, blanking the content and dropping back history.
        clear()
    }
}
