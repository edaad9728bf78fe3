/*
 * Shows an incoming message over the lock screen, waking the display, and lets the user open that
 * conversation or dismiss it. The avatar, nickname and content come from the launching intent's
 * extras in onCreate. Each later intent refreshes them in onNewIntent, which also replaces the
 * stored intent that onClick reads.
 */
package com.landefen.vika.chat.modules

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import com.landefen.vika.R
import com.landefen.vika.chat.im.ui.ChatViewActivity
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.ActivityPushBinding

class LockPushActivity : Activity(), View.OnClickListener {
  /**
   * Inflated lazily on first use, which is setContentView in onCreate, so onNewIntent and onClick
   * work on the same views.
   */
  private val binding by lazy { ActivityPushBinding.inflate(layoutInflater) }
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    window?.apply {
      addFlags(
        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
          or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
          or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
          or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
      )
    }

    setContentView(binding.root)

    if (intent != null) {
      ImageUtil.loadImage(binding.avatar, intent.getStringExtra("avatar"), false, false, 6F)
      binding.nickname.text = intent.getStringExtra("nickname")
      binding.content.text = intent.getStringExtra("content")
    }

    binding.root.setOnClickListener(this)
    binding.close.setOnClickListener(this)
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // Keep the latest push so a click opens the chat that is shown
    setIntent(intent)
    ImageUtil.loadImage(binding.avatar, intent.getStringExtra("avatar"), false, false, 6F)
    binding.nickname.text = intent.getStringExtra("nickname")
    binding.content.text = intent.getStringExtra("content")
  }

  override fun onDestroy() {
    super.onDestroy()
    // Only the keep-screen-on flag is cleared here; the other three lock-screen flags added in
    // onCreate stay set.
    window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
  }

  override fun onClick(v: View) {
    when (v.id) {
      R.id.close -> {
        finish()
      }
      // This branch matches only if the layout gives the root view the id root. A missing uid
      // extra is sent on as 0.
      R.id.root -> { // 跳转私信
        if (intent != null) {
          val chatIntent = Intent(this, ChatViewActivity::class.java)
          chatIntent.putExtra("uid", intent.getLongExtra("uid", 0))
          chatIntent.putExtra("nickname", intent.getStringExtra("nickname"))
          chatIntent.putExtra("avatar", intent.getStringExtra("avatar"))
          // With both flags an existing chat screen in the task is reused and the activities above
          // it are cleared, so a second one is not stacked; finish then removes this popup.
          chatIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
          startActivity(chatIntent)
          finish()
        }
      }
    }
  }
}
