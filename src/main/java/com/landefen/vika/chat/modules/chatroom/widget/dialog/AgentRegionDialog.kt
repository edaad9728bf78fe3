/*
 * Lets the user pick a set of regions, shows each as a removable chip followed by an add chip, and
 * saves the set to the server. The selection starts from the "region" argument; the nation list is
 * then fetched, and its response triggers the first chip render. The add chip opens
 * CountrySelectActivity with the fetched nations, and a returned country is appended to selectList
 * and shown as a new chip. Confirm sends the selected regions and, on a non-null response,
 * notifies the listener and dismisses. selectList is the state shared by the chips, the result
 * launcher and the save.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.landefen.middleware.StatusData
import com.landefen.utils.BaseFragmentDialog
import com.landefen.utils.model.NationData
import com.landefen.utils.model.NationData.CountryRegionData
import com.landefen.vika.R
import com.landefen.vika.chat.model.AgentPlusListData.AgentItemData.AgentRegionData
import com.landefen.vika.chat.modules.login.CountrySelectActivity
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.viewmodel.RepositoryViewModel
import com.landefen.vika.databinding.DialogAgentRegionBinding
import com.landefen.vika.databinding.ItemRegionLabel2Binding
import org.koin.androidx.viewmodel.ext.android.viewModel

class AgentRegionDialog : BaseFragmentDialog(), View.OnClickListener {

    private lateinit var binding: DialogAgentRegionBinding
    private val viewModel: RepositoryViewModel by viewModel()
    /**
     * Filled once from the nation list response and handed to the country picker; the add chip
     * only exists after that response arrives with non-null data, so the picker never opens before
     * this list is loaded.
     */
    private val nationList = arrayListOf<CountryRegionData>()
    /**
     * Chip order follows this list's order; the launcher appends to the end, and close buttons
     * remove by name.
     */
    private val selectList = arrayListOf<AgentRegionData>()
    private var mListener: OnYesClickListener? = null

    fun setOnYesClickListener(listener: OnYesClickListener) {
        mListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogAgentRegionBinding.inflate(inflater, container, false)
        // A missing argument or one of another type yields null, so the dialog simply starts with
        // no selected regions.
        val region = arguments?.getSerializable("region") as? ArrayList<AgentRegionData>
        region?.let {
            if (it.isNotEmpty()) {
                selectList.addAll(it)
            }
        }
        binding.confirm.setOnClickListener(this)
        initData()
        return binding.root
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.confirm -> {
                requestSave()
            }
        }
    }

    private fun initData() {
        val apiNationList = ApiUtils.getApiUserInfo("nation_list")
        viewModel.requestRepository(
            apiNationList,
            NationData::class.java
        ) {
            it?.let { data ->
                data.nation_list?.let { nations ->
                    nationList.addAll(nations)
                }
                refreshList()
            }
        }
    }

    private fun requestSave() {
        if(selectList.size > 0) {
            // Regions are joined by commas, e.g. regions "A" and "B" give "&key=region&value=A,B";
            // with an empty selection nothing is sent and the dialog stays open.
            val api = ApiUtils.getApiAgentSet("&key=region&value=${TextUtils.join(",", selectList.map {
                it.region
            })}")
            viewModel.requestRepository(api, StatusData::class.java) {
                // A null response leaves the dialog open and the listener uncalled.
                it?.let {
                    mListener?.onYesClick()
                    dismiss()
                }
            }
        }
    }

    /**
     * With isAdd the container is not rebuilt; only the newest region's chip is inserted at index
     * size - 1, just before the add chip. Example: chips A, B and the add chip at index 2; adding
     * C makes size 3, C goes to index 2 and the add chip moves to 3.
     */
    private fun refreshList(isAdd: Boolean = false) {
        if(isAdd) {
            if(selectList.size > 0) {
                val itemRegionLabelBinding2: ItemRegionLabel2Binding = ItemRegionLabel2Binding.inflate(LayoutInflater.from(context), binding.settingWay, false)
                val name = selectList[selectList.size - 1].name
                itemRegionLabelBinding2.chip.text = name
                itemRegionLabelBinding2.close.setOnClickListener {
                    // Only the first entry with this name is removed, then the whole row is
                    // rebuilt; the break stops iteration right after removal, since continuing
                    // over the modified list would throw ConcurrentModificationException.
                    for (countryRegionData in selectList) {
                        if (countryRegionData.name == name) {
                            selectList.remove(countryRegionData)
                            refreshList()
                            break
                        }
                    }
                }
                binding.settingWay.addView(itemRegionLabelBinding2.root, selectList.size - 1)
            }
        }else {
            // A full rebuild clears every chip, including the add chip, and re-adds it last below.
            binding.settingWay.removeAllViews()
            for (countryRegionData in selectList) {
                val itemRegionLabelBinding: ItemRegionLabel2Binding = ItemRegionLabel2Binding.inflate(LayoutInflater.from(context), binding.settingWay, false)
                itemRegionLabelBinding.chip.text = countryRegionData.name
                itemRegionLabelBinding.close.setOnClickListener {
                    for (country in selectList) {
                        if (country.name == countryRegionData.name) {
                            selectList.remove(country)
                            refreshList()
                            break
                        }
                    }
                }
                binding.settingWay.addView(itemRegionLabelBinding.root)
            }
            val itemRegionLabelBinding: ItemRegionLabel2Binding = ItemRegionLabel2Binding.inflate(LayoutInflater.from(context), binding.settingWay, false)
            // The add chip is styled differently and has no close button, so it cannot be removed.
            itemRegionLabelBinding.chip.setTextColor(ContextCompat.getColor(requireContext(), R.color.white50))
            itemRegionLabelBinding.chip.text = resources.getString(R.string.add_countries_and_regions)
            itemRegionLabelBinding.chip.setCheckable(true)
            itemRegionLabelBinding.close.visibility = View.GONE
            itemRegionLabelBinding.chip.setOnClickListener {
                val intent = Intent(context, CountrySelectActivity::class.java)
                // A copy of the loaded nations is passed, so the picker receives the list as it
                // stands at click time.
                intent.putExtra("nationList", ArrayList(nationList))
                someActivityResultLauncher.launch(intent)
            }
            binding.settingWay.addView(itemRegionLabelBinding.root)
        }
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is created,
     * before it starts, as the Activity Result API requires.
     */
    private val someActivityResultLauncher =
        registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val countryRegionData =
                    result.data?.getSerializableExtra("country") as? CountryRegionData
                if(countryRegionData != null) {
                    val region = AgentRegionData(countryRegionData.name, countryRegionData.short)
                    // Duplicates are skipped only as far as AgentRegionData's equals treats the
                    // new entry as equal to an existing one.
                    if (!selectList.contains(region)) {
                        selectList.add(region)
                        refreshList( true)
                    }
                }
            }
        }

    /**
     * 点击事件接口
     */
    interface OnYesClickListener {
        /**
         * 确定click
         */
        fun onYesClick()
    }
}
