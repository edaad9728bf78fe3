/*
 * Hosts a match-3 web game in a full-height, undimmed dialog whose WebView loads the "url"
 * argument and exposes a GameJS object to page scripts as "android". Tapping the backdrop or
 * pressing back hides the dialog instead of dismissing it. This keeps the game page alive and
 * starts a three-minute coroutine that then dismisses the dialog for good. Calling show() before
 * then brings the dialog back and cancels that timer. isHideDialog and isFromBack together let
 * onResume re-hide a hidden dialog after the app returns from the background, and onDestroy blanks
 * the WebView and clears its history.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.net.http.SslError
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.landefen.utils.BaseFragmentDialog
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.customview.webview.GameJS
import com.landefen.vika.databinding.DialogRoomMatch3Binding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 消消乐游戏弹窗
 */
class RoomMatch3Dialog: BaseFragmentDialog() {

    /**
     * Set in onStop and cleared at the end of onResume, so it is true only while the dialog is
     * coming back from the background.
     */
    private var isFromBack = false
    /**
     * True from hideDialog until show; tells fromBack that the dialog should stay hidden.
     */
    private var isHideDialog = false
    private lateinit var binding: DialogRoomMatch3Binding
    private var gameUrl: String? = null
    /**
     * The pending auto-dismiss coroutine started by clearGameByTime; show cancels it.
     */
    private var job :Job?= null;
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DialogRoomMatch3Binding.inflate(inflater,container,false)
        // The backdrop layout is stretched to the full screen height, so any tap outside the game
        // lands on it and hides the dialog.
        val layoutParams = binding.layout.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height = OtherUtils.getScreenHeight(activity)
        binding.layout.layoutParams = layoutParams
        binding.layout.setOnClickListener {
            hideDialog()
        }

        binding.webView.run {
            setBackgroundColor(Color.TRANSPARENT)
            webViewClient = object : WebViewClient(){
                // Every navigation, including links, loads in this same WebView, so the game never
                // opens an outside browser.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    view.loadUrl(url);    //使用当前WebView处理跳转
                    return true;          //true表示此事件在此处被处理，不需要再广播
                }
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                }

                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                }

                override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                    super.onReceivedError(view, errorCode, description, failingUrl)
                    // On a load error the page is replaced with empty HTML instead of the
                    // WebView's own error page.
                    binding.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                }

                //设置webview处理https请求
                override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                    val builder = AlertDialog.Builder(view.context)
                    builder.setMessage(view.context.resources.getString(R.string.connect_ssl_title))
                    builder.setPositiveButton(view.context.resources.getString(R.string.dialog_confirm),
                            DialogInterface.OnClickListener { dialog, which ->
                                handler.cancel()

                            })
                    builder.setNegativeButton(view.context.resources.getString(R.string.cancel),
                            DialogInterface.OnClickListener { dialog, which -> handler.cancel() })
                    val dialog = builder.create()
                    dialog.show()
                }
            }
            settings.run {
                setGeolocationEnabled(false)
                javaScriptEnabled = true
            }
            this.scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY
            settings.javaScriptCanOpenWindowsAutomatically = true
            // Page scripts reach GameJS as window.android; this works only because
            // javaScriptEnabled is set above.
            addJavascriptInterface(GameJS(), "android");
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // fromBack has to read isFromBack before it is reset here. This is what hides the dialog
        // again if it was hidden when the app went to the background.
        fromBack()
        isFromBack = false
    }
    override fun onStop() {
        super.onStop()
        isFromBack = true
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no url argument, nothing is loaded and the WebView stays blank.
        arguments?.getString("url")?.let {
            gameUrl = it;
            loadWebView()
        }
        dialog?.setOnKeyListener { _, keyCode, event ->
            var result = false
            // Checking repeatCount == 0 reacts only to the first event of a held key. Returning
            // true consumes the key, so the dialog's default back handling never runs and the
            // dialog is hidden rather than closed.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
               hideDialog()
                result = true
            }
            result
        }
    }

    /**
     * 延时3分钟后关闭弹窗
     */
    private fun clearGameByTime() {
        (activity as? AppCompatActivity)?.let{
            // The job runs in the activity's lifecycleScope, so it stops with the activity; 180000
            // ms is three minutes.
            job = it.lifecycleScope.launch {
                delay( 180000L)
                // dismissAllowingStateLoss lets the timer close the dialog even after the activity
                // has saved its state.
                dismissAllowingStateLoss()
            }
        }
    }

    private fun fromBack() {
        if(isHideDialog && isFromBack){
            dialog?.hide()
        }
    }

    private fun loadWebView(){
        gameUrl?.let {
            binding.webView.loadUrl(it)
        }

    }
    private fun hideDialog(){
        isHideDialog = true
        clearGameByTime()
        dialog?.hide()
    }

    /**
     * Reopens a hidden game. Clearing isHideDialog stops fromBack from hiding it again, and
     * cancelling job stops the pending three-minute dismiss.
     */
    fun show(){
        isHideDialog = false
        dialog?.show()
        job?.cancel()
    }
    override fun onStart() {
        // No dimming is drawn behind the game.
        dimAmount = 0f
        super.onStart()
    }

    override fun onDestroy() {
        super.onDestroy()
        clear()
    }

    private fun clear(){
        // onDestroy can run before onCreateView has assigned binding, so binding is checked before
        // the WebView is touched.
        if (::binding.isInitialized) {
            binding.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            binding.webView.clearHistory();
        }
    }
}
