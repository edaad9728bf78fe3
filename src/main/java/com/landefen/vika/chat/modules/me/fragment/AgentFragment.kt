/*
 * Shows an agent's panel: it loads panel data through the repository view model and fills labels,
 * section visibility, region chips and the contact list from it. Each later refresh goes back
 * through initData. That happens on resuming after a stop, after a contact is deleted, after the
 * region dialog is confirmed, and when an EventBus map arrives with type
 * add_agent_contact_success. The order-taking switch keeps its state in isOpenAgentOrder. The icon
 * changes only after the server answers a toggle request. The fragment registers with EventBus in
 * onViewCreated and unregisters in onDestroy.
 */
package com.landefen.vika.chat.modules.me.fragment

import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.SimpleItemAnimator
import com.landefen.middleware.StatusData
import com.landefen.utils.middleware.OnYesClickListener
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseFragment
import com.landefen.vika.chat.customview.dialog.RoomCustomDialog
import com.landefen.vika.chat.model.AgentPanelData
import com.landefen.vika.chat.model.AgentPlusListData
import com.landefen.vika.chat.modules.chatroom.widget.dialog.AgentRegionDialog
import com.landefen.vika.chat.modules.chatroom.widget.dialog.AgentRuleDialog
import com.landefen.vika.chat.modules.me.AgentOrderActivity
import com.landefen.vika.chat.modules.me.ChildAgentActivity
import com.landefen.vika.chat.modules.me.DiamondActivity
import com.landefen.vika.chat.modules.me.adapter.ContactAdapter
import com.landefen.vika.chat.modules.me.widget.AddContactWayDialog
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.viewmodel.RepositoryViewModel
import com.landefen.vika.databinding.FragmentAgentBinding
import com.google.android.material.chip.Chip
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class AgentFragment : BaseFragment(), View.OnClickListener {

    private val viewModel : RepositoryViewModel by viewModel()

    private lateinit var binding : FragmentAgentBinding

    /**
     * Last order-taking state from the server. It picks the switch icon, the confirm dialog's
     * wording and the value sent in the toggle request.
     */
    private var isOpenAgentOrder : Boolean = false

    /**
     * Set in onStop and cleared in onResume, so only a resume that follows a stop reloads. The
     * first resume after onViewCreated is skipped because that load has already run.
     */
    private var fromStop : Boolean = false

    /**
     * Regions from the latest successful load, handed to the region dialog as a copy.
     */
    private val listRegion : ArrayList<AgentPlusListData.AgentItemData.AgentRegionData> = ArrayList()

    private val adapter by lazy { ContactAdapter(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAgentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated can run again for the same fragment instance when its view is recreated.
        // EventBus throws if a subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        binding.agentLevelText.setOnClickListener(this)
        binding.diamondText.setOnClickListener(this)
        binding.orderTitle.setOnClickListener(this)
        binding.childAgentText.setOnClickListener(this)
        binding.childAgentTitle.setOnClickListener(this)
        binding.receiveOrder.setOnClickListener(this)
        binding.settingWayLayout.setOnClickListener(this)
        binding.addContactWay.setOnClickListener(this)

        binding.introText.movementMethod = ScrollingMovementMethod.getInstance()

        (binding.contactRecyclerview.itemAnimator as SimpleItemAnimator?)?.run {
            supportsChangeAnimations = false
            changeDuration = 0
        }

        binding.contactRecyclerview.adapter = adapter
        binding.contactRecyclerview.setHasFixedSize(true)

        initData()
    }

    override fun onResume() {
        super.onResume()
        // For example, coming back from DiamondActivity passes through onStop, so the panel
        // reloads here.
        if (fromStop) {
            initData()
        }
        fromStop = false
    }

    override fun onStop() {
        super.onStop()
        fromStop = true
    }

    /**
     * Requests the panel with name=agent_panel. A null result leaves every view as it was.
     */
    private fun initData() {
        val apiUserPage = ApiUtils.getApiUserPage("&name=agent_panel")
        viewModel.requestRepository<AgentPanelData>(apiUserPage, AgentPanelData::class.java) {
            if (it != null) {
                binding.agentLevelText.text = String.format(resources.getString(R.string.level), it.agent_level)
                // Both amounts are shown with a "U" suffix.
                binding.lastMonthText.text = "${it.agent_view_plus_diamond}U"
                binding.diamondText.text = "${it.view_diamond}U"
                // Null or empty tips become a run of spaces, so the view still gets non-empty
                // text.
                binding.orderText.text = it.agent_tx_tips.run {
                    if (isNullOrEmpty()) {
                        "         "
                    } else {
                        this
                    }
                }
                binding.introText.text = it.agent_intro

                // agent_show_order is compared as the string "1" and show_agent_downline as the
                // number 1. The downline views are only ever made visible here, never hidden again
                // on a later load.
                if (it.agent_show_order == "1") {
                    binding.orderTextLine.visibility = View.VISIBLE
                    binding.receiveOrderTitle.visibility = View.VISIBLE
                    binding.receiveOrder.visibility = View.VISIBLE
                } else {
                    binding.orderTextLine.visibility = View.GONE
                    binding.receiveOrderTitle.visibility = View.GONE
                    binding.receiveOrder.visibility = View.GONE
                }

                if (it.show_agent_downline == 1) {
                    binding.childAgentText.visibility = View.VISIBLE
                    binding.childAgentTitle.visibility = View.VISIBLE
                    binding.childAgentLine.visibility = View.VISIBLE
                }

                // Clearing first stops reloads from stacking chips. Any failure in inflating or
                // casting a chip is swallowed. If that happens before addAll, listRegion stays
                // empty for this load.
                runCatching {
                    listRegion.clear()
                    binding.settingWay.removeAllViews()

                    it.agent_region?.forEach { region ->

                        val inflater = LayoutInflater.from(context)
                        val chip = inflater.inflate(R.layout.item_region_label, binding.settingWay, false) as Chip

                        chip.text = region.name
                        binding.settingWay.addView(chip)
                    }
                    it.agent_region?.run {
                        listRegion.addAll(this)
                    }
                }

                // The contact list is replaced on every load, so removed contacts disappear after
                // a refresh.
                adapter.clear()
                if (!it.agent_contact.isNullOrEmpty()) {
                    adapter.addAll(it.agent_contact)
                }
                // The server sends "1" for on, and anything else counts as off.
                isOpenAgentOrder = it.agent_order == "1"
                updateAgentOrder()
            }
        }
    }


    /**
     * Called with a contact's name and type. It returns silently if the host is not an
     * AppCompatActivity. The name only appears in the dialog text; the removal request sends only
     * the type. A non-null reply triggers a full reload.
     */
    fun deleteContact(name: String?, type: String?) {
        if (activity !is AppCompatActivity) {
            return
        }

        val dialog = RoomCustomDialog()
        val bundle = Bundle()
        bundle.putString("title", resources.getString(R.string.delete))
        bundle.putString("content", String.format(resources.getString(R.string.delete_contact_way), name))

        dialog.arguments = bundle
        dialog.show((activity as AppCompatActivity).supportFragmentManager, "RoomCustomDialog")
        dialog.setOnYesClickListener(object : OnYesClickListener {
            override fun onYesClick() {
            val apiAgentRemoveContact = ApiUtils.getApiAgentRemoveContact("&type=$type")
            viewModel.requestRepository<StatusData>(apiAgentRemoveContact, StatusData::class.java) {
                if (it != null) {
                    initData()
                }
            }
            }
        })
    }

    private fun updateAgentOrder() {
        binding.receiveOrder.setImageResource(if(isOpenAgentOrder) R.drawable.jiedan_on else R.drawable.jiedan_off)
    }

    private fun requestOrderStatus() {
        // Asks for the opposite of the current state: open sends value=0 and closed sends value=1.
        val param = "&key=order&value=${if (isOpenAgentOrder) 0 else 1}"
        val apiAgentSet = ApiUtils.getApiAgentSet(param)
        // The reply body is not read. Any non-null reply flips the local flag and icon, and null
        // leaves both unchanged.
        viewModel.requestRepository<AgentPanelData>(apiAgentSet, AgentPanelData::class.java) {
            if (it != null) {
                isOpenAgentOrder = !isOpenAgentOrder
                updateAgentOrder()
            }
        }
    }

    override fun onClick(v : View) {
        when(v.id) {
            R.id.add_contact_way -> {  // 添加联系方式

                val dialog = AddContactWayDialog()
                dialog.show(childFragmentManager, "AddContactWayDialog")
            }
            R.id.agent_level_text -> {  // 代理等级说明
                val dialog = AgentRuleDialog()
                dialog.show(childFragmentManager, "AgentRuleDialog")
            }
            // The launcher ignores the result. Returning from this screen refreshes through the
            // onStop/onResume pair instead.
            R.id.diamond_text -> {
                // DiamondActivity
                someActivityResultLauncher.launch(Intent(requireContext(), DiamondActivity::class.java))

            }
            R.id.order_title -> {
                // AgentOrderActivity
                someActivityResultLauncher.launch(Intent(requireContext(), AgentOrderActivity::class.java))
            }
            R.id.child_agent_text, R.id.child_agent_title -> { // 直属代理
                // ChildAgentActivity
                startActivity(Intent(requireActivity(), ChildAgentActivity::class.java))
            }
            R.id.setting_way_layout -> { // 代理区域
                val dialog = AgentRegionDialog()
                val bundle = Bundle()
                // A fresh ArrayList is put into the bundle, so later changes to listRegion do not
                // reach the dialog.
                bundle.putSerializable("region", ArrayList(listRegion))
                dialog.arguments = bundle
                dialog.show(childFragmentManager, "AgentRegionDialog")
                dialog.setOnYesClickListener(object : AgentRegionDialog.OnYesClickListener {
                    // Confirming in the dialog reloads the panel so the chips show the new
                    // regions.
                    override fun onYesClick() = initData()
                })
            }
            R.id.receive_order -> {  // 接单开关
                receiveOrder()
            }
            else -> {}
        }
    }

    /**
     * Title and text follow the current state, so an open switch asks to stop and a closed one
     * asks to open. The dialog uses the activity's fragment manager, unlike the other dialogs
     * here, which use childFragmentManager.
     */
    private fun receiveOrder() {
        val dialog = RoomCustomDialog()
        val bundle = Bundle()
        if (isOpenAgentOrder) {
            bundle.putString("title", resources.getString(R.string.receive_order_stop))
            bundle.putString("content", resources.getString(R.string.receive_order_stop_tips))
        } else {
            bundle.putString("title", resources.getString(R.string.receive_order_open))
            bundle.putString("content", resources.getString(R.string.receive_order_open_tips))
        }
        dialog.arguments = bundle
        dialog.show(requireActivity().supportFragmentManager, "RoomCustomDialog")
        dialog.setOnYesClickListener(object : OnYesClickListener {
            // The toggle request only runs after confirmation.
            override fun onYesClick() = requestOrderStatus()
        })
    }

    /**
     * Declared as a property so it registers while the fragment is being created, before it
     * starts. Registering later than that fails.
     */
    private val someActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        result.resultCode
    }

    /**
     * Subscribes to every event type on the main thread. Only a HashMap whose "type" is
     * add_agent_contact_success triggers a reload. A non-String type throws inside runCatching and
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Any?) {
        if (event == null) {
            return
        }

        runCatching {
            if (event is HashMap<*, *>) {
                val type = event["type"] as String?
                if (type == "add_agent_contact_success" ) {
                    initData()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in onViewCreated. The check avoids an error if the fragment was
        // never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
