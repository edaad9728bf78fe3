package com.landefen.vika.chat.base

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import com.landefen.utils.EventBusUtils
import com.landefen.utils.download.DownLoadFileViewModel
import com.landefen.vika.chat.customview.PopLoading
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.modules.login.LoginActivity
import com.landefen.vika.chat.thridparty.pay.GooglePayHelper
import com.blankj.utilcode.util.BarUtils
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Base of the app's screens: registers itself with AppHelper's activity list, lays the window out
 * under a transparent status bar, and hands the Google sign-in result on to LoginActivity.
 */
open class BaseActivity : AppCompatActivity() {

    /**
     * Downloads of effects, sounds and files started from this screen.
     */
    @get:JvmName("downLoadFileViewModelValue")
    val downLoadFileViewModel: DownLoadFileViewModel by viewModel()

    fun getDownLoadFileViewModel(): DownLoadFileViewModel = downLoadFileViewModel

    //状态栏设置，需在super.onCreate之前调用
    private var isBaseRoomStatus = false
    private var isDefaultStatus = false
    private var isRemoveStatusInfo = false

    //左侧边缘右滑返回
    private var swipeBackEnable = true
    private var swipeStartX = -1f
    private var swipeStartY = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppHelper.addActivity(this)
        initStatusBar()
    }

    /**
     * Room screens: transparent status bar with light text.
     */
    fun setBaseRoomStatus(isBaseRoomStatus: Boolean) {
        this.isBaseRoomStatus = isBaseRoomStatus
    }

    /**
     * Keeps the system's own status bar; the layout starts below it.
     */
    fun setDefaultStatus(isDefaultStatus: Boolean) {
        this.isDefaultStatus = isDefaultStatus
    }

    /**
     * Hides the status bar, so the screen uses the whole height.
     */
    fun setRemoveStatusInfo(isRemoveStatusInfo: Boolean) {
        this.isRemoveStatusInfo = isRemoveStatusInfo
    }

    private fun initStatusBar() {
        if (isRemoveStatusInfo) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            return
        }
        if (isDefaultStatus) return
        BarUtils.transparentStatusBar(this)
        // Room screens are dark, the others light.
        setStatusTextBlack(!isBaseRoomStatus)
    }

    /**
     * Dark status-bar icons and text when true, light ones when false.
     */
    fun setStatusTextBlack(isBlack: Boolean) {
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = isBlack
    }

    /**
     * Moves the view down by the status bar's height, for views laid out under the transparent
     * status bar.
     */
    fun marginTopStatusBarHeight(view: View?) {
        val params = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.topMargin += BarUtils.getStatusBarHeight()
        view.layoutParams = params
    }

    @JvmName("marginTopStatusBarHeightOfView")
    fun View.marginTopStatusBarHeight() = marginTopStatusBarHeight(this)

    fun setSwipeBackEnable(enable: Boolean) {
        swipeBackEnable = enable
        swipeStartX = -1f
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (swipeBackEnable) {
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // Only a swipe that starts at the left edge closes the screen.
                    swipeStartX = if (ev.x <= SWIPE_EDGE_DP * resources.displayMetrics.density) ev.x else -1f
                    swipeStartY = ev.y
                }

                MotionEvent.ACTION_UP -> {
                    if (swipeStartX >= 0) {
                        val dx = ev.x - swipeStartX
                        val dy = Math.abs(ev.y - swipeStartY)
                        swipeStartX = -1f
                        if (dx > window.decorView.width / 3f && dx > dy) {
                            finish()
                            return true
                        }
                    }
                }

                MotionEvent.ACTION_CANCEL -> swipeStartX = -1f
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun keepScreenOn() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    fun clearScreenOn() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    //禁止截屏
    fun forbiddenScreenCapture() {
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    /**
     * Sends the Google purchases that were paid but not yet confirmed to the server again.
     */
    fun requestGooglePay() {
        GooglePayHelper.requestConsumeGooglePay()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == LoginActivity.REQUESTCODE_RC_SIGN_IN) {
            // LoginActivity logs in with the token when it receives update_google_login_status.
            try {
                val account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
                val token = account?.idToken
                if (!token.isNullOrEmpty()) {
                    EventBusUtils.updateGoogleLoginStatus(token)
                    return
                }
            } catch (e: ApiException) {
                e.printStackTrace()
            }
            // Cancelled or failed: the loading shown by LoginActivity is closed here.
            PopLoading.getInstance().hide(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AppHelper.removeActivity(this)
    }

    companion object {
        private const val SWIPE_EDGE_DP = 24
    }
}
