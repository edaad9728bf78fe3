/*
 * A dialog fragment that shows one user's avatar, nickname and id, then lets the user pick one
 * entry from a list of sign durations passed in the arguments. onCreateView reads the arguments,
 * wires the two buttons and calls init, which requests the user info through the view model; the
 * list is built only when that response arrives non-null. Tapping an entry stores its position and
 * day and redraws the list. Confirm hands the stored day to the listener set through
 * setOnRenewBrokerListener, while cancel notifies that listener if one is set and closes the
 * dialog.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.SimpleItemAnimator
import com.landefen.utils.BaseFragmentDialog
import com.landefen.vika.R
import com.landefen.vika.chat.model.SignBrokerData
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.chat.viewmodel.RepositoryViewModel
import com.landefen.vika.databinding.DialogRenewBrokerBinding
import com.landefen.vika.databinding.ItemRenewBrokerLabelBinding
import com.zl.recyclerviewext.BaseRvMultipleDataBindingAdapter
import com.zl.recyclerviewext.refreshData
import com.zl.recyclerviewext.vertical
import org.json.JSONObject

class RenewBrokerDialog : BaseFragmentDialog(), View.OnClickListener {

    private val viewModel: RepositoryViewModel by viewModels<RepositoryViewModel>()
    private var listener: IRenewBrokerDialog? = null
    /**
     * Position of the highlighted entry; -1 matches no position, so every entry is first drawn
     * unselected.
     */
    private var select = -1
    private var uid: String? = null
    /**
     * Day of the tapped entry; it stays null until a tap, which keeps confirm inert.
     */
    private var day: String? = null

    private lateinit var binding: DialogRenewBrokerBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogRenewBrokerBinding.inflate(inflater, container, false)

        arguments?.let {
            this.uid = it.getString("uid")
            // Tips are shown only when non-empty; otherwise the tips view keeps its layout
            // visibility.
            val tips = it.getString("tips", "")
            if (!TextUtils.isEmpty(tips)) {
                binding.tips.text = tips
                binding.tips.visibility = View.VISIBLE
            }
        }
        binding.cancel.setOnClickListener(this)
        binding.confirmView.setOnClickListener(this)
        init()
        return binding.root
    }

    fun setOnRenewBrokerListener(listener: IRenewBrokerDialog) {
        this.listener = listener
    }

    override fun onStart() {
        dimAmount = 0.3f
        gravity = Gravity.CENTER
        super.onStart()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.cancel -> {
                listener?.onCancelClick()
                this.dismiss()
            }

            R.id.confirm_view -> {
                // With no day chosen, confirm does nothing and the dialog stays open.
                this.day?.takeIf { it.isNotEmpty() }?.let {
                    listener?.onYesClick(it)
                    this.dismiss()
                }
            }
        }
    }


    private fun initDayRecyclerView() {
        // A missing or differently typed "list" argument yields null from the safe cast and hides
        // the list just as an empty one does.
        val day = (arguments ?: return).getSerializable("list") as? List<SignBrokerData.BrokerSignTimeData>
        if (day.isNullOrEmpty()) {
            binding.recyclerView.visibility = View.GONE
            return
        }
        with(binding.recyclerView) {
            vertical(3, false, true, false)
            (itemAnimator as? SimpleItemAnimator)?.run {
                // Change animations are off so that rebinding every entry after a tap swaps
                // colours without a cross-fade.
                supportsChangeAnimations = false
                changeDuration = 0
            }
            // An existing adapter is reused; if it is some other type, the cast below fails and
            // the RuntimeException is thrown.
            if (adapter == null) {
                adapter = BaseRvMultipleDataBindingAdapter()
            }
            (adapter as? BaseRvMultipleDataBindingAdapter)?.let {
                it.registerItemLayout<ItemRenewBrokerLabelBinding, SignBrokerData.BrokerSignTimeData>(
                    context,
                    R.layout.item_renew_broker_label,
                    SignBrokerData.BrokerSignTimeData::class.java
                ) { binding, data, position ->
                    binding.content.text = data.txt
                    // Example: after a tap on position 2, select is 2, so entry 2 gets the main
                    // colour and the red-bordered background while every other entry gets grey.
                    if (position == select) {
                        binding.content.setTextColor(resources.getColor(R.color.mainColor))
                        binding.content.background = ImageUtil.createBackground(
                            "19FF3758",
                            "FF3758",
                            1f,
                            15f
                        )
                    } else {
                        binding.content.setTextColor(resources.getColor(R.color.black50))
                        binding.content.background = ImageUtil.createBackground(
                            "0D000000",
                            "19000000",
                            1f,
                            15f
                        )
                    }

                    binding.content.setOnClickListener {
                        // The listener captures this entry's position; refreshing the whole list
                        // afterwards makes the previously selected entry revert to grey.
                        select = position
                        this@RenewBrokerDialog.day = data.day
                        refreshData(day)
                    }
                }
            } ?: throw RuntimeException("使用的适配器不支持多样式布局")
            refreshData(day)
        }
    }


    private fun init() {
        // Asks for the avatar and nickname fields of this uid.
        val params = "avatar|nickname&uid=$uid"
        val api = ApiUtils.getApiUserInfo(params)
        viewModel.requestJsonRepository(api) { jsonObject: JSONObject? ->
            jsonObject?.let {
                ImageUtil.loadImage(
                    binding.avatar,
                    jsonObject.getString("avatar"),
                    isCircle = true
                )
                binding.nickname.text = jsonObject.getString("nickname")
                binding.id.text = "($uid)"
                // The list is built only after the user info arrives, so the entries appear
                // together with the header.
                initDayRecyclerView()
            }
        }
    }


    /**
     * onYesClick receives the day of the selected entry.
     */
    interface IRenewBrokerDialog {
        fun onCancelClick()
        fun onYesClick(day: String)
    }

}
