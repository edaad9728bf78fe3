/*
 * Shows a room game page inside a dialog fragment, sized from its arguments, with an optional game
 * chat panel. onCreateView registers the fragment with EventBus, tells MainActivity that a game is
 * open, applies the sizes from the arguments and sets up the WebView. onViewCreated then loads the
 * "url" argument. The page calls back through NativeBridge to close the dialog or open recharge,
 * and a "plus_bean" event pushes a wallet update into the page. onDestroy unregisters, reports the
 * status change, blanks the WebView and tells MainActivity the game is closed.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.graphics.Bitmap
import android.graphics.Color
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment

import com.landefen.utils.BaseFragmentDialog
import com.landefen.utils.EventBusUtils
import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.ext.getDp
import com.landefen.vika.R
import com.landefen.vika.chat.modules.main.MainActivity
import com.landefen.vika.chat.viewmodel.RepositoryViewModel
import com.landefen.vika.databinding.DialogGameUrlBinding

import kotlin.math.roundToInt

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class RoomGameUrlDialog : BaseFragmentDialog(),View.OnClickListener{
    private lateinit var binding: DialogGameUrlBinding
    private var gameUrl:String?=null
    /**
     * Set once any load begins. onPageFinished hides the loading overlay only after this is true,
     * so a finish callback with no prior start leaves the overlay showing.
     */
    private var isPageStarted = false
    private val viewModel : RepositoryViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogGameUrlBinding.inflate(inflater, container, false)

        // The check avoids registering twice if the view is recreated while this instance lives
        // on. onDestroy unregisters under the same check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        (activity as? MainActivity)?.updateIndexGameFragmentStatus(true)

        if(arguments!=null){
            // With no chat topics, the chat view is hidden and EventBusUtils is told the dialog
            // status changed. Otherwise the chat view gets the id, button, background, height,
            // topics, this dialog and the view model.
            val game_topic = arguments?.getStringArrayList("chat_topics")
            if (game_topic.isNullOrEmpty()){
                binding.gameChatView.visibility = View.GONE
                EventBusUtils.updateRoomGameDialogStatus()
            }else{
                binding.gameChatView.visibility = View.VISIBLE
                binding.gameChatView.init(
                    arguments?.getString("id"),
                    arguments?.getInt("close_button")?:0,
                    arguments?.getString("chat_background"),
                    arguments?.getInt("chat_height")?:0,
                    game_topic,this as DialogFragment,viewModel)
            }
            // getInt returns 0 for a missing key, so 0 means "not given" and leaves the layout's
            // own height.
            val loadingHeight = arguments?.getInt("loading_height")?:0
            if(loadingHeight!=0){
                val loadingLayoutParams = binding.loadingLayout.layoutParams as ConstraintLayout.LayoutParams
                loadingLayoutParams.height = loadingHeight
                binding.loadingLayout.layoutParams = loadingLayoutParams
            }

            val layoutParams = binding.layout.layoutParams as ConstraintLayout.LayoutParams
            var height = arguments?.getInt("height")?:0
            var width = arguments?.getInt("width")?:0
            val full = arguments?.getInt("full")?:0
            // Integer division by three happens before the dp conversion. For example, 600 and 601
            // both become getDp(200f).
            if(height!=0){
                height = getDp((height/3).toFloat()).roundToInt()
            }
            if(width!=0){
                width = getDp((width/3).toFloat()).roundToInt()
            }
            // full==1 uses the whole screen height. No height leaves 61dp off the screen height.
            // Height with width keeps that ratio against the screen width: converted height 300
            // and width 200 on a 1080 px wide screen give 300*1080/200 = 1620. Height alone is
            // used as is.
            if(full==1){
                layoutParams.height = OtherUtils.getScreenHeight(activity)
            }else if(height==0){
                layoutParams.height = OtherUtils.getScreenHeight(activity)-OtherUtils.dpToPx(61)
            }else{
                if(width!=0){
                    // Multiplying before dividing keeps integer precision. Dividing first would
                    // truncate height/width to 1 in the example above.
                    layoutParams.height = height*OtherUtils.getScreenWidth(activity)/width
                }else{
                    layoutParams.height = height
                }
            }
            val marginBottom = arguments?.getInt("margin_bottom")?:0
            // Only the bottom margin is taken from the arguments. Setting it also puts the other
            // three margins to 0.
            if(marginBottom!=0){
                layoutParams.setMargins(0,0,0,marginBottom)
            }
            binding.layout.layoutParams = layoutParams
        }

        val webview = binding.webView
        webview.setBackgroundColor(Color.TRANSPARENT)
        webview.webViewClient = object : WebViewClient(){
            // Every navigation is loaded into this same WebView. Returning true keeps the system
            // from handling the URL elsewhere.
            override fun shouldOverrideUrlLoading(v: WebView, url: String): Boolean {
                v.loadUrl(url)
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                isPageStarted = true
            }

            override fun onPageFinished(v: WebView, url: String) {
                super.onPageFinished(v, url)
                if (isPageStarted) {
                    binding.loadingLayout.visibility = View.GONE
                }
            }

            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                /*加载出错*/
                super.onReceivedError(view, errorCode, description, failingUrl)
                // After a load error, the WebView is given an empty HTML document in place of the
                // failed page.
                binding.webView.loadDataWithBaseURL(null,"","text/html","utf-8",null)
            }

            // The prompt is built from the WebView's context. Whichever button is pressed, the
            // handler is cancelled.
            override fun onReceivedSslError(v: WebView, handler: SslErrorHandler, error: SslError) {
                val builder = AlertDialog.Builder(v.context)
                builder.setMessage(v.context.resources.getString(R.string.connect_ssl_title))
                builder.setPositiveButton(v.context.resources.getString(R.string.dialog_confirm)) { _, _ -> handler.cancel() }
                builder.setNegativeButton(v.context.resources.getString(R.string.cancel)) { _, _ -> handler.cancel() }
                val alertDialog = builder.create()
                alertDialog.show()
            }
        }
        // DOM storage and JavaScript are on for the game page, and geolocation is off.
        webview.settings.domStorageEnabled = true
        webview.settings.setGeolocationEnabled(false)
        webview.settings.javaScriptEnabled = true
        webview.scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY
        webview.settings.javaScriptCanOpenWindowsAutomatically = true
        // Page scripts reach GameWebJs as NativeBridge.destroy(...) and
        // NativeBridge.gameRecharge(...). WebView calls these methods on its own background
        // thread, not the main thread.
        webview.addJavascriptInterface(GameWebJs(), "NativeBridge")

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading waits until the view exists, because loadWebView uses binding. A missing "url"
        // leaves the WebView empty.
        if(arguments!=null){
            arguments?.getString("url")?.let{
                this.gameUrl = it
                loadWebView()
            }
        }
    }


    override fun onClick(v: View) {
        when (v.id) {

        }
    }

    //直播间游戏发送和接收
    fun addGameMsg(json:String){
        // These accessors forward to the chat view. They need onCreateView to have run first:
        // binding is lateinit and throws if read earlier.
        binding.gameChatView.addGameMsg(json)
    }

    fun getGameTopic():ArrayList<String>{
        return binding.gameChatView.getMTopic()
    }

    fun getGameId():String{
        return binding.gameChatView.getGameId()
    }

    fun getCurrentSendType():String{
        return binding.gameChatView.getSendType()
    }

    private fun loadWebView(){
        val url = this.gameUrl
        if(url!=null){
            binding.webView.loadUrl(url)
        }
    }
    /**
     * 游戏JS交互
     */
    inner class GameWebJs{

        @JavascriptInterface
        fun destroy(json: String?){
            // The argument is ignored. Dismissing closes this dialog, which leads to the cleanup
            // in onDestroy.
            dismiss()
        }

        @JavascriptInterface
        fun gameRecharge(txt:String){
            // Uses this dialog's child fragment manager, so the recharge dialog belongs to this
            // fragment.
            RoomRechargeDialog().show(childFragmentManager,"RoomRechargeDialog")
        }
    }

    override fun onStart() {
        // These fields are set before super.onStart() is called. full==1 requests a match-parent
        // height and no window animations.
        secondLevelView = true
        dimAmount = 0.3f
        if(arguments!=null) {
            if (arguments?.getInt("full") == 1) {
                isHeightMatchParent = true
                windowAnimations = false
            }
        }
        super.onStart()
        // Touches outside the dialog do not close it.
        dialog?.setCanceledOnTouchOutside(false)
    }

    fun getHeight(): Int {
        // measure(0, 0) passes UNSPECIFIED specs, so the result is the root's unconstrained
        // preferred height, not its laid-out height.
        binding.root.measure(0, 0)
        return binding.root.measuredHeight
    }

    override fun onDestroy() {
        // Unregistering first stops further events from reaching the WebView. The status update
        // and the blanking follow. The final call pairs with the true sent in onCreateView.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
        EventBusUtils.updateRoomGameDialogStatus()
        clear()
        (activity as? MainActivity)?.updateIndexGameFragmentStatus(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Any?) {
        // Taking Any means every posted event arrives here. Only a HashMap whose "type" is
        // "plus_bean" acts, calling the page's walletUpdate with the current user id. Any
        // exception is swallowed.
        if (event == null) return
        try {
            if (event is HashMap<*, *> && event["type"] == "plus_bean"){
                val evaluateJs="javascript:walletUpdate({ 'userId': '${MMKVUtils.getUid()}' });"
                binding.webView.evaluateJavascript(evaluateJs,null)
            }
        }catch (_: Throwable){
        }
    }

    private fun clear(){
        // The check is needed because onDestroy can run without onCreateView ever setting binding.
        if (::binding.isInitialized) {
            binding.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            binding.webView.clearHistory()
        }
    }
}
