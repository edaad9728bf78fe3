/*
 * Shows an AgentRechargeFragment with an announcement strip loaded from the server, plus a region
 * selector that narrows what the fragment searches. Region data comes in from outside through
 * updateReginList and updateCurrentReginData, and goes out through getCurrentReginShort. The held
 * fragment reference lets a region picked in the dialog trigger the fragment's search. The
 * announcement request runs once, in onCreate, before the fragment is attached.
 */
package com.landefen.vika.chat.modules.me

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentTransaction
import com.landefen.utils.OtherUtils
import com.landefen.utils.model.NationData
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.model.LiveBannerData
import com.landefen.vika.chat.modules.me.fragment.AgentRechargeFragment
import com.landefen.vika.chat.modules.me.widget.SelectPayAreaCountryDialog
import com.landefen.vika.chat.modules.search.SearchAgentActivity
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.viewmodel.RepositoryViewModel
import com.landefen.vika.databinding.ActivityAgentRechargeBinding
import com.alibaba.fastjson.JSON
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.Serializable

class AgentRechargeActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityAgentRechargeBinding
    /**
     * Filled only through updateReginList and handed to the region dialog, it stays empty until
     * that is called.
     */
    private val regionList : MutableList<NationData.CountryRegionData> = mutableListOf()
    /**
     * Null means no region filter. It is set by updateCurrentReginData or by confirming in the
     * dialog.
     */
    private var currentRegionShort : String ? = null
    private val viewModel by viewModel<RepositoryViewModel>()
    /**
     * Kept so the dialog's confirm handler can reach the fragment; it is null only until
     * showFragment runs.
     */
    private var fragment: AgentRechargeFragment ? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAgentRechargeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        (binding.itemTitle.layoutParams as ConstraintLayout.LayoutParams).topMargin = OtherUtils.getStatusBarHeight(this)
        binding.itemBack.setOnClickListener(this)
        binding.rightIcon.setOnClickListener(this)
        binding.payAreaCountry.setOnClickListener(this)
        initData()
        showFragment()
    }

    private fun initData () {
        // No region gives the plain key. A short of "ab" gives "agent_ann_list&region=ab". This is
        // called only from onCreate, so the region filter applies only if a region was set before
        // then.
        val url = ApiUtils.getApiUserInfo(if (currentRegionShort.isNullOrEmpty()) "agent_ann_list" else "agent_ann_list&region=${currentRegionShort}")
        // A null response, or an empty or missing list, leaves the announcement view
        // uninitialised.
        viewModel.requestJsonRepository(url) {
            if (it != null) {
                JSON.parseArray(it.getString("agent_ann_list"), LiveBannerData.AnnListBean::class.java)?.let {list->
                    if (!list.isNullOrEmpty()) {
                        binding.ann.annview.init(list)
                    }
                }
            }
        }
    }

    private fun showFragment () {
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        fragment = AgentRechargeFragment().apply {
            // arguments is an empty Bundle, so nothing about the region is passed to the fragment
            // here.
            arguments = Bundle().apply {

            }
        }
        transaction.replace(R.id.fragment_container, fragment!!)
        transaction.commitAllowingStateLoss()
    }

    fun getCurrentReginShort () : String ? {
        return currentRegionShort
    }

    fun updateReginList (reginList : List<NationData.CountryRegionData>) {
        // Clearing first means each call replaces the whole list rather than appending to it.
        regionList.clear()
        regionList.addAll(reginList)
    }

    fun updateCurrentReginData (countryRegionData : NationData.CountryRegionData) {
        currentRegionShort = countryRegionData.short
        binding.payAreaCountry.text = countryRegionData.name
        // This is the only place in this class that makes the selector visible.
        binding.payAreaCountry.visibility = View.VISIBLE
    }

    override fun onClick(view: View) {
        when(view.id) {
            R.id.item_back->{
                finish()
            }

            R.id.right_icon->{
                startActivity(Intent(this, SearchAgentActivity::class.java))
            }

            R.id.pay_area_country->{
                SelectPayAreaCountryDialog().apply {
                    arguments = Bundle().apply {
                        putString("short", currentRegionShort)
                        // The cast holds because mutableListOf builds an ArrayList, which is
                        // Serializable.
                        putSerializable("list", regionList as Serializable)
                    }
                }.let {dialog->
                    dialog.show(supportFragmentManager, "SelectPayAreaCountryDialog")
                    dialog.setOnConfirmClickListener(object: SelectPayAreaCountryDialog.OnConfirmClickListener {
                        override fun onConfirm(short: String?) {
                            // Confirming stores the new short, which may be null, and asks the
                            // fragment to search again. The label text set by
                            // updateCurrentReginData is not changed here.
                            currentRegionShort = short
                            fragment?.search()
                        }

                    })
                }
            }
        }
    }
}
