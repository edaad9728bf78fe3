/*
 * Shows a splash screen for 1.5 seconds, then opens the login screen when the stored uid is 0 or
 * the main screen otherwise. For a logged-in user it first re-checks the online API host every 100
 * ms until the check passes. Both steps run as coroutines on lifecycleScope, and the stored noble
 * domain is set to an empty string before the host check starts.
 */
package com.landefen.vika.chat.modules.login

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.landefen.utils.LanguageUtils
import com.landefen.utils.MMKVUtils
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.init.MyApplication
import com.landefen.vika.chat.modules.main.MainActivity
import com.landefen.vika.chat.utils.ApiUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 启动页
 */
class SplashActivity : BaseActivity() {

    /**
     * Lets a second onCreate on the same instance finish at once, before super.onCreate runs.
     */
    private var firstCreate = true

    override fun onCreate(savedInstanceState: Bundle?) {
        if (firstCreate) {
            firstCreate = false
        } else {
            finish()
            return
        }
        MyApplication.instance.flag = 0
        super.onCreate(savedInstanceState)
        // When launched on top of an existing task, this closes at once so that task's current
        // screen stays in front.
        if (!isTaskRoot) {
            finish()
            return
        }
        LanguageUtils.setLocalLanguage(this)
        // A restored instance gets a fresh empty Intent, so extras from the earlier launch intent
        // are not reused.
        if (savedInstanceState != null) {
            intent = Intent()
        }
        lifecycleScope.launchWhenCreated {
            delay(1500L)
            MMKVUtils.saveNobleDomain("")
            checkHost()
        }
    }

    private fun checkHost() {
        lifecycleScope.launch {
            // Logged-in users wait until the online API host is reachable
            if (MMKVUtils.getUid() != 0L && !ApiUtils.checkOnlineApiHostAvailable()) {
                delay(100L)
                // Each retry starts a new coroutine, with no retry limit, until the host check
                // returns true.
                checkHost()
                return@launch
            }
            if (MMKVUtils.getUid() == 0L) {
                startActivity(Intent(this@SplashActivity, LoginActivity::class.java))
            } else {
                val intent = Intent(this@SplashActivity, MainActivity::class.java)
                // CLEAR_TOP with SINGLE_TOP reuses a MainActivity already in the task and removes
                // the activities above it.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            }
            finish()
        }
    }

    override fun finish() {
        super.finish()
        // Passing 0 for both animations closes this screen with no transition.
        overridePendingTransition(0, 0)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stores the new intent so later reads of intent see the newest one, not the first launch
        // intent.
        setIntent(intent)
    }
}
