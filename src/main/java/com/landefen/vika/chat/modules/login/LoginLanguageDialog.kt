/*
 * Shows a language picker, highlights the current language, and on a tap saves the chosen tag,
 * applies the matching Locale and restarts the app's entry screen. onCreateView reads the user
 * setting, falling back to LanguageUtils.languageTag, to decide which entry to color. onClick
 * stores a tag through MMKVUtils and passes a number to updateLanguage. updateLanguage switches
 * the Locale and relaunches either LoginActivity or MainActivity in a cleared task.
 */
package com.landefen.vika.chat.modules.login

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.landefen.utils.BaseFragmentDialog
import com.landefen.utils.LanguageUtils
import com.landefen.utils.MMKVUtils
import com.landefen.vika.R
import com.landefen.vika.chat.UserHelper
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.modules.main.MainActivity
import com.landefen.vika.databinding.DialogLoginLanguageBinding
import java.util.Locale

class LoginLanguageDialog : BaseFragmentDialog() {
    private lateinit var binding: DialogLoginLanguageBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogLoginLanguageBinding.inflate(inflater, container, false)
        binding.zhCn.setOnClickListener(this)
        binding.zhTw.setOnClickListener(this)
        binding.english.setOnClickListener(this)
        binding.vi.setOnClickListener(this)
        // An empty user setting means no choice was saved, so the tag falls back to
        // LanguageUtils.languageTag.
        var local = LanguageUtils.userSettingLanguage.ifEmpty { LanguageUtils.languageTag }
        when (local) {
            "zh-TW" -> {
                binding.zhTw.setTextColor(ContextCompat.getColor(requireContext(), R.color.mainColor))
            }

            "vi-VN" -> {
                binding.vi.setTextColor(ContextCompat.getColor(requireContext(), R.color.mainColor))
            }

            "en-US" -> {
                binding.english.setTextColor(ContextCompat.getColor(requireContext(), R.color.mainColor))
            }

            else -> {
                binding.zhCn.setTextColor(ContextCompat.getColor(requireContext(), R.color.mainColor))
            }
        }
        return binding.root
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.zh_cn -> {
                MMKVUtils.saveLanguage("zh-CN")
                // updateLanguage uses requireContext, so it runs before dismiss while the dialog
                // is still attached.
                updateLanguage(3)
                dismiss()
            }

            R.id.zh_tw -> {
                MMKVUtils.saveLanguage("zh-TW")
                updateLanguage(2)
                dismiss()
            }

            R.id.english -> {
                MMKVUtils.saveLanguage("en")
                updateLanguage(1)
                dismiss()
            }

            R.id.vi -> {
                MMKVUtils.saveLanguage("vi-VN")
                updateLanguage(4)
                dismiss()
            }
        }
    }

    /**
     * 语言切换, 1为en, 2为zh-TW, 4为vi-VN, 其他为zh
     */
    private fun updateLanguage(local: Int) {
        val locale: Locale = when (local) {
            1 -> Locale("en")
            2 -> Locale("zh", "TW")
            4 -> Locale("vi", "VN")
            else -> Locale("zh")
        }
        // Both the default Locale and the resources configuration are updated, so screens created
        // after the restart load strings for the new language.
        Locale.setDefault(locale)
        val resources: Resources = resources
        val config = resources.configuration
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)

        // The hosting activity decides where to restart. A dialog opened from LoginActivity
        // relaunches LoginActivity, and any other host goes to MainActivity. CLEAR_TASK together
        // with NEW_TASK drops the existing back stack, so no earlier screen keeps the old
        // language.
        if (activity is LoginActivity) {
            val intent = Intent(requireContext(), LoginActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("no_animation", true)
            startActivity(intent)
        } else {
            val intent = Intent(requireContext(), MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("no_animation", true)
            startActivity(intent)
        }
        AppHelper.removeOldLanguage()
        UserHelper.getInternationalLanguage()
    }

    override fun onStart() {
        // 设置背景色透明度
        dimAmount = 0.1f
        super.onStart()
    }
}
