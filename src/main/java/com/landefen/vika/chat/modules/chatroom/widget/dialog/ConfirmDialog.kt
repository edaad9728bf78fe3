/*
 * Shows a centred confirmation dialog about the user named by the uid argument. After the views
 * are set up, it fetches that user's avatar and nickname over the network. Bundle arguments choose
 * the title, optional tips, button labels, a rule link, a percentage bar and a countdown that
 * closes the dialog when it ends. A confirm or cancel click calls whichever listener was stored
 * through the two setters, then dismisses. The rule link fetches rule text and opens it in a
 * RankRuleDialog.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.landefen.middleware.IConfirmDialog
import com.landefen.middleware.OnClickConfirmListener
import com.landefen.utils.BaseFragmentDialog
import com.landefen.vika.R
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.modules.live.widget.RankRuleDialog
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.DialogConfirmBinding
import com.android.volley.toolbox.JsonObjectRequest

class ConfirmDialog : BaseFragmentDialog(), IConfirmDialog {
    /**
     * Read from arguments, then used in the profile request and shown in brackets beside the
     * nickname.
     */
    private var uid: String? = null
    /**
     * Serves both as the query passed to the request URL in requestRule and as the key that holds
     * the rule text in the response.
     */
    private var rule: String? = null
    private var listener: OnClickConfirmListener? = null
    /**
     * Run on cancel, while listener runs on the confirm view; either may stay null, and the dialog
     * still dismisses.
     */
    private var listenerRefuse: OnClickConfirmListener? = null
    private lateinit var binding: DialogConfirmBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogConfirmBinding.inflate(inflater, container, false)
        arguments?.let {
            uid = it.getString("uid")
            binding.title.text = it.getString("title")
            val tips = it.getString("tips", "")
            val redColorTips = it.getString("red_color_tips", "")
            // Plain tips take priority: red_color_tips is shown, in mainColor, only when tips is
            // empty, and with neither the tips view is hidden.
            if (tips.isNullOrEmpty().not()) {
                binding.tips.text = tips
                binding.tips.visibility = View.VISIBLE
            } else {
                if (redColorTips.isNullOrEmpty().not()) {
                    binding.tips.text = redColorTips
                    binding.tips.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.mainColor
                        )
                    )
                    binding.tips.visibility = View.VISIBLE
                } else binding.tips.visibility = View.GONE
            }
            val confirm = it.getString("confirm", "")
            val cancel = it.getString("cancel", "")
            rule = it.getString("rule", "")
            val progress = it.getString("progress", "")

            // 设置确认按钮文字，如果设置为空就不处理
            if (!TextUtils.isEmpty(confirm)) binding.confirm.text = confirm
            if (!TextUtils.isEmpty(cancel)) binding.cancel.text = cancel
            // 是否显示规则
            if (!TextUtils.isEmpty(rule)) {
                binding.rule.visibility = View.VISIBLE
                binding.rule.text = resources.getString(R.string.rule)
            }
            // 是否显示百分比进度条
            if (!TextUtils.isEmpty(progress)) {
                // Only the integer part drives the bar, so "42.7" sets progress 42 and shows
                // "42.7%"; a value whose integer part is 0 leaves the bar and text hidden and the
                // avatar background showing.
                if (progress?.split(".")?.get(0)?.toInt() != 0) {
                    binding.progress.visibility = View.VISIBLE
                    binding.progressText.visibility = View.VISIBLE
                    binding.progress.progress =
                        progress?.split(".")?.get(0)?.toInt()!!
                    binding.progressText.text = "${progress}%"
                    binding.avatarBg.visibility = View.GONE
                }
            }
            // Used as a count of seconds by the countdown below, with 0 meaning the 10-second
            // default.
            val timeMills = it.getLong("time_mills", 0)
            // 是否显示倒计时
            if (it.getBoolean("time", false)) {
                binding.countDownTime.visibility = View.VISIBLE
                // Start instant of the countdown; each tick measures elapsed whole seconds from
                // it.
                val startTime = SystemClock.elapsedRealtime()
                binding.countDownTime.setOnChronometerTickListener {
                    // 倒计时秒数，未设置时默认 10 秒
                    val startSecond =
                        if (timeMills == 0L) 10L else timeMills
                    // Whole seconds left, found by subtracting whole seconds elapsed since
                    // startTime; with time_mills 5, it reads 5 at the first tick and 0 five
                    // seconds later.
                    val duration: Long = startSecond - (SystemClock.elapsedRealtime() / 1000 -
                            startTime / 1000)
                    // Splits the remainder, so 125 gives hour 0, minute 2, second 5, but only the
                    // seconds part is displayed, as "(5s)".
                    val hour = (duration / 3600).toInt()
                    val minute =
                        (duration - 3600 * hour).toInt() / 60
                    val second = (duration - 3600 * hour - 60 * minute).toInt()
                    val time =
                        "(${second}s)"
                    binding.countDownTime.text = time
                    // Stops and dismisses once the count reaches zero, or once any part has gone
                    // negative if a tick was skipped.
                    if (hour == 0 && minute == 0 && second == 0 || hour < 0 || minute < 0 || second < 0) {
                        binding.countDownTime.stop()
                        dismiss()
                    }
                }
                binding.countDownTime.start()
            }
        }
        // A dialog without a uid dismisses itself, though the listeners and the profile request
        // below are still set up.
        if (TextUtils.isEmpty(uid)) dismiss()

        binding.rule.setOnClickListener(this)
        binding.cancel.setOnClickListener(this)
        binding.confirmView.setOnClickListener(this)
        init()
        return binding.root
    }

    override fun onStart() {
        // Set before super.onStart() runs, so the base class has them when it starts the dialog.
        dimAmount = 0.3F
        gravity = Gravity.CENTER
        super.onStart()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.rule -> requestRule()
            R.id.confirm_view -> {
                // The callback runs before dismiss, while the dialog is still attached.
                listener?.onclick()
                dismiss()
            }
            R.id.cancel -> {
                listenerRefuse?.onclick()
                dismiss()
            }
        }
    }

    private fun init() {
        // Asks for the avatar and nickname of uid; a decoding or parsing error is printed, and the
        // empty error callback ignores network failures.
        val url = ApiUtils.getApiUserInfo("avatar|nickname&uid=$uid")
        val request = JsonObjectRequest(url, null, {
            try {
                val data = MySingleton.decodeJson(activity, it)
                data?.let {
                    ImageUtil.loadImage(binding.avatar, data.getString("avatar"), false, true)
                    binding.nickname.text = data.getString("nickname")
                    binding.id.text = "(${uid})"
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, {})
        // Same retry policy as requestRule.
        request.retryPolicy = DefaultRetryPolicy(
            5000,
            3, 1F
        )
        MySingleton.getRequestQueue()?.add(request)
    }

    private fun requestRule() {
        val url = ApiUtils.getApiUserInfo(rule)
        val request = JsonObjectRequest(url, null, {
            try {
                val data = MySingleton.decodeJson(activity, it)
                // The decoded response is read under the rule key itself to get the text for the
                // rule dialog.
                data?.let { RankRuleDialog(activity, data.getString(rule)).show() }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, {})
        request.retryPolicy = DefaultRetryPolicy(
            5000,
            3, 1F
        )
        MySingleton.getRequestQueue()?.add(request)
    }

    override fun setOnClickConfirmListener(l: OnClickConfirmListener) {
        listener = l
    }

    override fun setOnClickRefuseListener(l: OnClickConfirmListener) {
        listenerRefuse = l
    }

    override fun onDestroy() {
        super.onDestroy()
        // Guards the case where onCreateView never ran, so the countdown is stopped only if the
        // binding exists.
        if (this::binding.isInitialized) this.binding.countDownTime.stop()
    }
}
