/*
 * A withdrawal dialog that loads a panel of amounts and payout channels for a region, lets the
 * user pick one of each, and submits a withdrawal after a confirmation step. onCreateView sets up
 * both lists, reads uid, nickname and avatar from the arguments, wires the buttons, then calls
 * init to fetch the panel. Choosing a region stores its short code and calls init again. A
 * confirmed withdrawal goes to requestSendMsg, which opens a chat with the response and dismisses
 * the dialog.
 */
package com.landefen.vika.chat.modules.me.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.SimpleItemAnimator
import com.landefen.middleware.OnClickConfirmListener
import com.landefen.utils.BaseFragmentDialog
import com.landefen.utils.ext.toast
import com.landefen.utils.model.NationData
import com.landefen.vika.R
import com.landefen.vika.chat.im.NIMManger
import com.landefen.vika.chat.model.PayConfigData
import com.landefen.vika.chat.model.WithdrawMethodListData
import com.landefen.vika.chat.model.WithdrawPanelData
import com.landefen.vika.chat.modules.chatroom.widget.dialog.ConfirmDialog
import com.landefen.vika.chat.modules.me.adapter.WithdrawalPayAdapter
import com.landefen.vika.chat.modules.me.adapter.WithdrawalTypeAdapter
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.chat.viewmodel.RepositoryViewModel
import com.landefen.vika.databinding.DialogChatWithdrawalBinding
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.Serializable

class ChatWithdrawalDialog : BaseFragmentDialog() {

    private lateinit var binding: DialogChatWithdrawalBinding
    /**
     * Region code sent with panel and withdrawal requests; null or empty leaves it out. Each panel
     * response that carries a region overwrites it.
     */
    var currentRegionShort: String? = null
    /**
     * Latest panel response. It stays null until the first one arrives, so the withdraw button
     * does nothing before then.
     */
    private var withdrawPanelData: WithdrawPanelData? = null
    private val viewModel: RepositoryViewModel by viewModel()
    /**
     * Lazy because requireContext only works once the fragment is attached; the first access
     * happens in onCreateView.
     */
    private val withdrawPayAdapter: WithdrawalPayAdapter by lazy { WithdrawalPayAdapter(requireContext(), fragment = this) }
    private val typeAdapter: WithdrawalTypeAdapter by lazy { WithdrawalTypeAdapter(requireContext()) }

    private val payList : MutableList<PayConfigData.PlusConfigBean.BeanData.ListBean> = mutableListOf()
    /**
     * Regions offered by the region picker. Replaced only when a response brings a non-empty
     * default list, otherwise the previous entries stay.
     */
    private val regionList : MutableList<NationData.CountryRegionData?> = mutableListOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogChatWithdrawalBinding.inflate(inflater, container, false)
        binding.rootBg.background = ImageUtil.createBackground("FFFFFF", radius = 8f)
        binding.payRecyclerview.adapter = withdrawPayAdapter
        (binding.payRecyclerview.itemAnimator as? SimpleItemAnimator)?.apply {
            supportsChangeAnimations = false
            changeDuration = 0
        }
        binding.payRecyclerview.setHasFixedSize(true)

        binding.typeRecyclerview.adapter = typeAdapter
        (binding.typeRecyclerview.itemAnimator as? SimpleItemAnimator)?.apply {
            supportsChangeAnimations = false
            changeDuration = 0
        }
        binding.typeRecyclerview.setHasFixedSize(true)
        // These fall back to 0 and empty strings when no arguments were supplied.
        var uid: Long = 0
        var nickname: String = ""
        var avatar: String = ""

        arguments?.let {
            uid = it.getLong("uid", 0)
            nickname = it.getString("nickname", "")
            avatar = it.getString("avatar", "")
        }

        binding.withdrawCash.setOnClickListener { // 立即提现
            withdrawPanelData?.let {
                // Continues only when the amount list exists and the selected index is inside it.
                // For example, with 3 amounts and selected = 3 the click is ignored.
                if (it.tx_config?.u != null && it.tx_config?.channel != null && it.tx_config?.u?.list != null && it.tx_config?.u?.list?.size!! > withdrawPayAdapter.selected) {
                    val u = it.tx_config!!.u!!.list!![withdrawPayAdapter.selected].u
                    val channelList = it.tx_config!!.channel!!.list ?: return@setOnClickListener
                    if (channelList.isEmpty()) {
                        return@setOnClickListener
                    }
                    // Channel type comes from whichever row the type adapter marks as selected.
                    val type = channelList[typeAdapter.selected].type
                    val dialog = ConfirmDialog()
                    val bundle = Bundle()
                    bundle.putString("uid","$uid")
                    bundle.putString("title",resources.getString(R.string.me_withdrawale))
                    dialog.arguments = bundle
                    dialog.show(childFragmentManager, "ConfirmDialog")
                    dialog.setOnClickConfirmListener(object :OnClickConfirmListener{
                        override fun onclick() {
                            // currentRegionShort is read when the user confirms, so a region
                            // changed in between is the one that gets sent.
                            requestSendMsg(nickname,avatar,uid,type,u,currentRegionShort)

                        }

                    })
                }
            }
        }

        binding.payAreaCountry.setOnClickListener {
            val dialog = SelectPayAreaCountryDialog()
            val bundle = Bundle()
            bundle.putString("short",currentRegionShort)
            // The region list is handed over in the bundle together with the current code, so the
            // picker can mark it.
            bundle.putSerializable("list",regionList as Serializable)
            dialog.arguments = bundle
            dialog.show(childFragmentManager, "SelectPayAreaCountryDialog")
            dialog.setOnConfirmClickListener(object : SelectPayAreaCountryDialog.OnConfirmClickListener{
                override fun onConfirm(s: String?) {
                   // Stores the picked code and reloads the panel so amounts and channels match
                   // the new region.
                   currentRegionShort = s
                   init()
                }

            })
        }
         init()
        return binding.root
    }
    override fun onStart() {
        // A background dim of 0.3 is set before the base onStart runs.
        dimAmount = 0.3f
        super.onStart()
    }

    fun init(){
        // With no region the query is "&name=tx_panel"; with region "AB" it becomes
        // "&name=tx_panel&region=AB".
        val request = if (currentRegionShort.isNullOrEmpty()){
            "&name=tx_panel"
        }else{
            "&name=tx_panel&region=${currentRegionShort}"
        }
        val api = ApiUtils.getApiUserPage(request)
      viewModel.requestRepository(api, WithdrawPanelData::class.java) { bean ->
            runCatching {
                bean?.let {
                    withdrawPanelData = it
                    withdrawPanelData?.let { data ->
                        binding.flowerText.text = data.u
                        data.tx_config?.let { txConfig ->
                            withdrawPayAdapter.addAll(txConfig.u?.list, txConfig.u?.first?:0, txConfig.audio)
                            typeAdapter.addAll(txConfig.channel?.list, txConfig.channel?.first?:0)

                        }
                    }
                    if (!it.default_region_list.isNullOrEmpty()){
                        regionList.clear()
                        regionList.addAll(it.default_region_list!!)
                    }

                    it.tx_config?.region?.let { region ->
                        binding.payAreaCountry.text = String.format(resources.getString(R.string.pay_area_country),region.name)
                        binding.payAreaCountry.visibility = View.VISIBLE
                        // The region from the server replaces the user's choice, and later
                        // requests use that value.
                        currentRegionShort = region.`short`
                    }
                }
            }
        }
    }


    /**
     * Fetches the channel list for amount u and passes it to the type adapter. An empty or missing
     * list leaves the current channels unchanged.
     */
    fun initToTxt(u:String?){
        val request = "tx_channel_list&u=$u"
        val api = ApiUtils.getApiUserInfo(request)
      viewModel.requestRepository(api, WithdrawMethodListData::class.java) { bean ->
            runCatching {
                bean?.let {
                    if (!it.tx_channel_list.isNullOrEmpty()){
                        typeAdapter.updateToTxt(it.tx_channel_list)
                    }
                }
            }
        }
    }

    fun requestSendMsg(nickname:String?, avatar:String?, uid:Long, type:String?, u:String?, regin:String?){
        // Values are interpolated as they are, so a null u, type or region appears in the query as
        // the text "null".
        val api = ApiUtils.getApiTxCreate("&u=$u&tx_channel=$type&agent_id=$uid&regin=$regin")
        viewModel.requestJsonRepository(api) { bean: JSONObject? ->
            runCatching {
                // A null response shows nothing and keeps the dialog open.
                if (bean != null){
                    activity.toast(resources.getString(R.string.toast_has_been_sent))

                    // Opens the chat with uid, passing the whole response as a JSON string.
                    NIMManger.startActivity(
                        context,
                        uid,
                        nickname,
                        avatar,
                        bean.toString()
                    )
                    dismiss()
                }
            }
        }
    }
}
