/*
 * Shows a centered popup with agent rule details. Five named fields are requested in one call to
 * the repository view model, and the callback fills the matching text views. The close button
 * dismisses the dialog.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.landefen.utils.BaseFragmentDialog
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.viewmodel.RepositoryViewModel
import com.landefen.vika.databinding.DialogAgentRuleBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class AgentRuleDialog: BaseFragmentDialog() {
    /**
     * Koin supplies this view model, and its callback delivers the JSON result used in initData.
     */
    private val viewModel: RepositoryViewModel by viewModel()
    private lateinit var binding: DialogAgentRuleBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogAgentRuleBinding.inflate(inflater,container,false)
        binding.close.setOnClickListener { this.dismiss() }
        // The binding is assigned on the line above, and the callback that writes to it is
        // registered only after that.
        initData()
        return binding.root
    }

    override fun onStart() {
        // The window dim of 0.3 and centered placement are assigned before the superclass onStart
        // runs.
        dimAmount = 0.3f
        gravity = Gravity.CENTER
        super.onStart()
    }
    /**
     * 初始化数据
     */
    private fun initData() {
        // The five field names are joined with '|' so that one request covers them all, and each
        // is read back below under the same name.
        val key = "agent_view_plus_diamond|agent_level|agent_rate_text|agent_intro|view_diamond"
        viewModel.requestJsonRepository(ApiUtils.getApiUserInfo(key)) { jsonObject ->
            runCatching {
                // A null response ends the callback, so every view keeps its layout text.
                if (jsonObject == null) return@requestJsonRepository
               jsonObject.getString("agent_view_plus_diamond")?.let { number ->
                    if(number.isNotEmpty())  {
                        // A "U" suffix is appended, so "500" is shown as "500U".
                        binding.totalRechargeText.text = "${number}U"
                    }
                }
                jsonObject.getString("view_diamond")?.let { number ->
                    if(number.isNotEmpty()) {
                        binding.diamondText.text = number
                    }
                }
                jsonObject.getString("agent_level")?.let { number ->
                    if(number.isNotEmpty()) {
                        binding.agentLevelText.text = number
                    }
                }
                jsonObject.getString("agent_rate_text")?.let { number ->
                    if(number.isNotEmpty()) {
                        binding.rechargeDiscountText.text = number
                    }
                }
                jsonObject.getString("agent_intro")?.let { number ->
                    if(number.isNotEmpty()) {
                        binding.introText.text = number
                    }
                }

            }
        }
    }
}
