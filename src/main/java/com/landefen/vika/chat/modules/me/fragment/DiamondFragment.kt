/*
 * Shows the user's diamond balance, a list of diamond packages and a list of payment channels,
 * reloaded from the server on every resume. onResume calls initData, which caches the response in
 * diamondData and fills both adapters. The click handlers then read each adapter's selected index
 * against that cached data, either to exchange a package or to start a payment. Both paths call
 * initData again when they succeed. Until the first response arrives, diamondData is null and
 * exchange and doPay return without doing anything.
 */
package com.landefen.vika.chat.modules.me.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.SimpleItemAnimator
import com.landefen.utils.ext.toast
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseFragment
import com.landefen.vika.chat.modules.chatroom.model.DiamondData
import com.landefen.vika.chat.modules.me.DiamondDetailActivity
import com.landefen.vika.chat.modules.me.adapter.DiamondPayAdapter
import com.landefen.vika.chat.modules.me.adapter.TypeAdapter
import com.landefen.vika.chat.thridparty.pay.PayHelper
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.chat.viewmodel.RepositoryViewModel
import com.landefen.vika.databinding.FragmentDiamondBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class DiamondFragment : BaseFragment(), View.OnClickListener {

    private lateinit var binding: FragmentDiamondBinding
    /**
     * The adapters are lazy because requireContext and requireActivity only work once the fragment
     * is attached; they are first accessed in onViewCreated.
     */
    private val diamondPayAdapter: DiamondPayAdapter by lazy { DiamondPayAdapter(requireContext()) }
    private val typeAdapter: TypeAdapter by lazy { TypeAdapter(requireActivity(), this) }
    private var isFromStop = false
    private val viewModel by viewModel<RepositoryViewModel>()
    private var diamondData: DiamondData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDiamondBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.exchargeRecyclerview.adapter = diamondPayAdapter
        (binding.exchargeRecyclerview.itemAnimator as? SimpleItemAnimator)?.apply {
            supportsChangeAnimations = false
            changeDuration = 0
        }
        binding.exchargeRecyclerview.setHasFixedSize(true)

        binding.exchangeBg.background = ImageUtil.createBackground(colorStroke = "FF3758", widthStroke = 1f, radius = 23f)
        binding.prestore.background = ImageUtil.createBackground("FF3758", radius = 23f)

        binding.typeRecyclerview.adapter = typeAdapter
        (binding.typeRecyclerview.itemAnimator as? SimpleItemAnimator)?.apply {
            supportsChangeAnimations = false
            changeDuration = 0
        }
        binding.typeRecyclerview.setHasFixedSize(true)

        binding.diamond.setOnClickListener(this)
        binding.exchangeBg.setOnClickListener(this)
        binding.prestore.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume makes the balance current again after returning from another
        // screen.
        initData()
    }

    private fun initData() {
        // Only the fields named in this list are requested, so DiamondData is filled from just
        // these keys.
        val url = ApiUtils.getApiUserInfo("diamond_plus_config|avatar|nickname|view_diamond|diamond_to_flower_rule|day_plus_diamond_text")
        viewModel.requestRepository(url, DiamondData::class.java) {
            // A null result leaves the views and the cached diamondData as they were.
            if (it == null)
                return@requestRepository
            this.diamondData = it

            ImageUtil.loadImage(binding.avatar, it.avatar, isCircle = true)
            binding.nickname.text = it.nickname
            binding.diamond.text = it.view_diamond
            binding.ann.text = " (" + it.day_plus_diamond_text + ") "

            // A null or empty rule hides the tip instead of showing a blank line.
            if (it.diamond_to_flower_rule.isNullOrEmpty()) {
                binding.exchangeTips.visibility = View.GONE
            } else {
                binding.exchangeTips.visibility = View.VISIBLE
                binding.exchangeTips.text = it.diamond_to_flower_rule
            }
            // Without a config, both adapters keep whatever they showed before.
            it.diamond_plus_config?.let { config ->
                diamondPayAdapter.addAll(config.bean.list, config.bean.first, config.audio)
                typeAdapter.addAll(config.channel.list, config.channel.first)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.diamond -> {
                startActivity(Intent(context, DiamondDetailActivity::class.java))
            }

            R.id.exchange_bg -> {
                exchange()
            }
            R.id.prestore -> {
                doPay()
            }
        }
    }

    private fun exchange() {
        // The elvis binds tighter than the comparison, so any null link returns at once. Otherwise
        // the exchange only proceeds when the selected index is inside the list: with 4 packages,
        // selected 3 proceeds and selected 4 stops.
        if (diamondData?.diamond_plus_config?.bean?.list?.size ?: return > diamondPayAdapter.selected) {
            // The non-null checks here repeat the chain that the condition above has just tested.
            val u = diamondData!!.diamond_plus_config!!.bean.list[diamondPayAdapter.selected].u
            val params = "&u=${u}"
            val url = ApiUtils.getApiPlusFlower(params)
            // The response is used only as a success signal: any non-null result shows the toast
            // and refreshes.
            viewModel.requestRepository(url, DiamondData::class.java) { data ->
                data?.let {
                    activity.toast(resources.getString(R.string.toast_successful_exchange))
                    initData()
                }
            }
        }
    }

    private fun doPay() {
        // Any exception thrown inside the block, including one from a `!!`, is caught and dropped.
        // The inline lambda's return leaves doPay itself.
        runCatching {
            val config = diamondData?.diamond_plus_config ?: return
            if (config.bean.list.size > diamondPayAdapter.selected) {
                val bean = config.bean.list[diamondPayAdapter.selected]
                val u = bean.u!!
                val goodsId = bean.goods_id
                // With no payment channels, nothing happens.
                if (config.channel.list.isEmpty()) return
                val payChannelData = config.channel.list[typeAdapter.selected]!!
                // When the payment flow calls back, initData runs again to show the new balance.
                PayHelper.startPay(activity, u, payChannelData, goodsId, -1L, null) {
                    initData()
                }
            }
        }
    }
}
