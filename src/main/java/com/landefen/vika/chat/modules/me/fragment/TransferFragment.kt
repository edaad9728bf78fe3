/*
 * Loads stage-level data for the "type" string in the fragment arguments, shows it, and lets the
 * user send a transfer request for that same type. onCreateView creates the binding, and
 * onActivityCreated then wires the list and button and starts initData. Both the initial load and
 * a successful transfer response go through updateInfo, which rebuilds the views from the returned
 * stage_level_data. Every method reads the lateinit binding, so none may run before onCreateView.
 */
package com.landefen.vika.chat.modules.me.fragment

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.model.TransferData
import com.landefen.vika.chat.modules.me.adapter.TransferAdapter
import com.landefen.vika.chat.modules.me.widget.TransferSuccessDialog
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.chat.viewmodel.RepositoryViewModel
import com.landefen.vika.databinding.FragmentTransferBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

class TransferFragment : BaseKtFragment() {
    private val viewModel: RepositoryViewModel by viewModel()
    private lateinit var binding: FragmentTransferBinding
    /**
     * requireContext throws when the fragment is not attached, so the first access must happen
     * while attached; the first use is in onActivityCreated.
     */
    private val adapter by lazy {
        TransferAdapter(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTransferBinding.inflate(inflater, container, false)
        addView(binding.root)
        return binding.root
    }

    /**
     * Left empty; loading starts from onActivityCreated through initData instead.
     */
    override fun lazyLoad() {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setHasFixedSize(true)
        // A zero change duration makes change animations on updated rows finish at once.
        binding.recyclerView.itemAnimator?.changeDuration = 0
        binding.transfer.background =  ImageUtil.createGradient(
            "FF557D", "F8144B",
            orientation = GradientDrawable.Orientation.TOP_BOTTOM
        )
        binding.transfer.setOnClickListener {
            transfer()
        }
        initData()
    }

    private fun updateInfo(data: TransferData.StageLevelData){
        ImageUtil.loadImage(binding.currentLevel, data.stage_pic)
        binding.currentLevelText.text = "  "+data.stage_name+"  "
        binding.currentLevelBg.background =  ImageUtil.createGradient("865FF7", "00865FF7",0.0f)
        binding.info.text = data.intro
        // addAll replaces the rows, so each call, including the one after a transfer, shows only
        // the new list.
        adapter.addAll(data.list)
        // Only is_stage equal to 1 shows the button; any other value, such as 0, hides it, so
        // transfer() cannot be started from it.
        binding.transfer.visibility = if (data.is_stage == 1) View.VISIBLE else View.GONE
    }

    private fun initData() {
        // Builds "stage_level_data&type=X"; if the arguments or the key are absent, concatenating
        // null gives "&type=null".
        val builder = StringBuilder().apply {
            append("stage_level_data")
            append("&type=" + arguments?.getString("type"))
        }
        val url: String = ApiUtils.getApiUserInfo(builder.toString())
        viewModel.requestRepository(url, TransferData::class.java) {
            if (it == null) {
                // On a null response, the error view's click retries initData, and the early
                // return leaves the views unchanged.
                showDarkErrorView(false, clickEvent = {
                    initData()
                })
                return@requestRepository
            }
            updateInfo(it.stage_level_data)
        }
    }

    private fun transfer() {
        val builder = StringBuilder().apply {
            // Sends the same type value as initData, without the "stage_level_data" prefix.
            append("&type=" + arguments?.getString("type"))
        }
        val url: String = ApiUtils.getApiUserReborn(builder.toString())
        viewModel.requestRepository(url, TransferData::class.java) {
            if (it == null) {
                // A failed transfer is ignored: no dialog and no refresh.
                return@requestRepository
            }

            // The dialog reads the response's pic from its arguments under the key "pic"; the
            // views are then refreshed from the same response.
            TransferSuccessDialog().apply{
                arguments = Bundle().apply {
                    putString("pic",it.pic)
                }
            }.show(childFragmentManager, "TransferSuccessDialog")

            updateInfo(it.stage_level_data)
        }
    }
}
