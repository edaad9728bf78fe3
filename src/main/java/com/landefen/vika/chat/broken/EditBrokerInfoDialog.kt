package com.landefen.vika.chat.broken

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.landefen.middleware.onSuccess
import com.landefen.utils.ext.toast
import com.landefen.vika.R
import com.landefen.vika.databinding.DialogBrokerInfoEditBinding

/**
 * 编辑公会名称 / 简介 / 公告：构造即显示，保存成功后把新文本交给 saveHandle 并关闭
 */
class EditBrokerInfoDialog(
    context: Context,
    text: String?,
    private val isIntro: Boolean,
    private val isUserName: Boolean,
    private val brokerId: String,
    private val viewModel: MyBrokerViewModel,
    private val saveHandle: (String) -> Unit
) : Dialog(context) {

    private val binding = DialogBrokerInfoEditBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        binding.titleTv.text = context.getString(
            when {
                isUserName -> R.string.broker_name
                isIntro -> R.string.broker_intro
                else -> R.string.broker_annotation
            }
        )
        binding.dialogEdittext.setText(text)
        binding.dialogEdittext.setSelection(binding.dialogEdittext.text.length)
        binding.finishTv.setOnClickListener {
            val value = binding.dialogEdittext.text.toString().trim()
            val handle: (com.landefen.middleware.StatusData?) -> Unit = { data ->
                data.onSuccess {
                    context.toast(context.getString(R.string.toast_save_success))
                    saveHandle(value)
                    dismiss()
                }
            }
            when {
                isUserName -> viewModel.setName(brokerId, value, handle)
                isIntro -> viewModel.setIntro(brokerId, value, handle)
                else -> viewModel.setNotice(brokerId, value, handle)
            }
        }
        show()
    }
}
