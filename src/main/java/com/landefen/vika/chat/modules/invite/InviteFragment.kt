/*
 * Shows a user's invite panel: their invite code, level progress, flower and income figures,
 * upline details and invite counts. It also shows an ad banner and opens invite-related dialogs
 * and screens. Each tab-load or refresh sends Volley JSON requests through MySingleton's queue.
 * Successful responses are parsed with fastjson and pushed straight into the view binding. The
 * parsed InviterData is kept in one field that every click handler reads, so most actions do
 * nothing until the first panel response has arrived. Confirm callbacks from the receive and
 * apprentice dialogs call initData again to reload the panel.
 */
package com.landefen.vika.chat.modules.invite

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.landefen.utils.AppUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.middleware.OnYesClickListener
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseFragment
import com.landefen.vika.chat.customview.dialog.RoomCustomDialog
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.InviteBannerData
import com.landefen.vika.chat.model.InviterData
import com.landefen.vika.chat.modules.homepage.HomepageActivity
import com.landefen.vika.chat.modules.me.MyContributionLevelActivity
import com.landefen.vika.chat.modules.invite.widget.ApprenticeDialog
import com.landefen.vika.chat.modules.invite.widget.InviteDialog
import com.landefen.vika.chat.modules.me.widget.InviteReceiveDialog
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.FragmentInviteBinding
import com.alibaba.fastjson.JSON
import com.android.volley.toolbox.JsonObjectRequest

class InviteFragment: BaseFragment(), View.OnClickListener {
    private lateinit var binding: FragmentInviteBinding

    /**
     * Null until a panel response parses; handlers use ?.also or ?.apply on it, so taps before
     * then are ignored.
     */
    private var mInviterData: InviterData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentInviteBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The binding from onCreateView must exist before listeners are attached; the panel and banner
     * requests are then sent together and may complete in either order.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.inviteCodeText.setOnClickListener(this)
        binding.flowerBtn.setOnClickListener(this)
        binding.inviteCountTitle.setOnClickListener(this)
        binding.inviteDiscipleTitle.setOnClickListener(this)
        binding.toTeacher.setOnClickListener(this)
        binding.toInvite.setOnClickListener(this)
        binding.uplineAvatar.setOnClickListener(this)
        binding.uplineLock.setOnClickListener(this)
        binding.contributionLevelTitle.setOnClickListener(this)
        initData()
        initBanner()
    }

    /**
     * Called on creation and again from dialog confirm callbacks, so it must stay safe to run
     * repeatedly; each call overwrites mInviterData and the bound views.
     */
    private fun initData() {
        val request = JsonObjectRequest(
            ApiUtils.getApiUserPage("&name=partner_panel"),
            null,
            { response ->
            try {
                // When MySingleton.decodeJson gives null, nothing on screen changes.
                val obj = MySingleton.decodeJson(activity, response)
                if (null != obj){
                    mInviterData = JSON.parseObject(obj.toString(), InviterData::class.java)
                    mInviterData?.also {
                        binding.inviteCodeText.text = it.partner_code
                        binding.levelProgress.progress = it.next_partner_level_percent.toDouble().toInt()
                        binding.levelProgressText.text = it.next_partner_level_percent + "%"
                        binding.flowerText.text = it.partner_flower
                        binding.cumulativeIncomeText.text = it.partner_income
                        binding.todayIncomeText.text = it.partner_day_flower
                        binding.introText.text = it.partner_intro
                        // With an empty avatar URL the view keeps whatever image it already had.
                        if (!TextUtils.isEmpty(it.upline_avatar)) {
                            ImageUtil.loadImage(binding.uplineAvatar, it.upline_avatar, isCircle = true)
                        }
                        binding.uplineNickname.text = it.upline_nickname
                        // A uid of 0 is treated as no upline, and the id text is left unchanged.
                        if (it.upline_uid != 0L) {
                            binding.uplineId.text = "(" + it.upline_uid.toString() + ")"
                        }
                        // Only the value 1 shows the invite count and its title; any other value
                        // hides both, which also removes the title's click target.
                        if (it.show_downline_count==1){
                            binding.inviteCountTitle.visibility = View.VISIBLE
                            binding.inviteCountText.visibility = View.VISIBLE
                            binding.inviteCountText.text = it.downline_count
                        }else{
                            binding.inviteCountTitle.visibility = View.GONE
                            binding.inviteCountText.visibility = View.GONE
                        }
                        // The same rule as above applies, using the second flag and count.
                        if (it.show_downline_count2==1){
                            binding.inviteDiscipleTitle.visibility = View.VISIBLE
                            binding.inviteDiscipleText.visibility = View.VISIBLE
                            binding.inviteDiscipleText.text = it.downline_count2
                        }else{
                            binding.inviteDiscipleTitle.visibility = View.GONE
                            binding.inviteDiscipleText.visibility = View.GONE
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        },
            { })

        // The arguments are the same three values the banner request uses.
        request.retryPolicy = DefaultRetryPolicy(
            5000,
            3,
            1.0f)
        val requestQueue = MySingleton.getRequestQueue()
        // If getRequestQueue returns null, the request is dropped without notice.
        requestQueue?.add(request)
    }

    private fun initBanner() {
        val request = JsonObjectRequest(
            ApiUtils.getApiUserInfo("partner_ad"),
            null,
            { response ->
            try {
                val obj = MySingleton.decodeJson(activity, response)
                if (null != obj){
                    val mInviteBannerData = JSON.parseObject(obj.toString(), InviteBannerData::class.java)
                    val list = mInviteBannerData?.partner_ad
                    // The banner is hidden when parsing yields null or the ad list is null or
                    // empty. It is not hidden when decodeJson itself returns null.
                    if (mInviteBannerData==null || list.isNullOrEmpty()){
                        binding.bannerLayout.visibility = View.GONE
                    }else{
                        binding.bannerLayout.initView(list)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        },
            { })

        request.retryPolicy = DefaultRetryPolicy(
            5000,
            3,
            1.0f)
        val requestQueue = MySingleton.getRequestQueue()
        requestQueue?.add(request)
    }

    override fun onClick(v: View) {
        // Taps rejected by OtherUtils.isFastDoubleClick return before any branch runs.
        if (OtherUtils.isFastDoubleClick()) return
        when(v.id){
            R.id.invite_code_text->{
                mInviterData?.also { AppUtils.copyTextToClipboard(activity, it.partner_code) }
            }
            R.id.flower_btn->{
                mInviterData?.also {
                    val recieveDialog = InviteReceiveDialog()
                    val bundle = Bundle()
                    // The dialog reads these values from the "bean" and "flower" argument keys.
                    bundle.putString("bean",it.partner_bean)
                    bundle.putString("flower",it.partner_flower)
                    recieveDialog.arguments = bundle

                    // This uses the host activity's fragment manager, not childFragmentManager,
                    // and requires the context to be an AppCompatActivity.
                    recieveDialog.show((context as AppCompatActivity).supportFragmentManager, "InviteReceiveDialog")
                    // The listener is attached after show; confirming reloads the panel through
                    // initData.
                    recieveDialog.setOnClickConfirmListener(object : InviteReceiveDialog.OnOkClickListener{
                        override fun onYesclick() {
                            initData()
                        }
                    })
                }
            }
            R.id.invite_count_title->{
                startActivity(Intent(activity, InviteUserActivity::class.java))
            }
            R.id.invite_disciple_title->{
                startActivity(Intent(activity, InviteDiscipleActivity::class.java))
            }
            R.id.contribution_level_title->{
                startActivity(Intent(activity, MyContributionLevelActivity::class.java))
            }
            R.id.to_teacher->{
                showApprenticeWindow()
            }
            R.id.to_invite->{
                showSharePopWindow()
            }
            R.id.upline_avatar->{
                mInviterData?.apply {
                    val intent = Intent(activity, HomepageActivity::class.java)
                    // The upline uid is sent as a Long extra under "uid".
                    intent.putExtra("uid", mInviterData?.upline_uid)
                    activity?.startActivity(intent)
                }
            }
            R.id.upline_lock->{
                mInviterData?.apply {
                    with(RoomCustomDialog()) {
                        val bundle = Bundle()
                        bundle.putString("title", this@InviteFragment.resources.getString(R.string.tips))
                        // A current lock value of 1 shows the unlock tip text; any other value
                        // shows the lock tip text.
                        bundle.putString("content", this@InviteFragment.resources.getString(if (mInviterData?.upline_lock == 1) R.string.invite_unlock_tips else R.string.invite_lock_tips))
                        arguments = bundle
                        show((this@InviteFragment.context as AppCompatActivity).supportFragmentManager, "RoomCustomDialog")
                        setOnYesClickListener(object : OnYesClickListener {
                            override fun onYesClick() {
                                // Only the dialog's yes action sends the change to the server.
                                setUplineLock()
                            }
                        })
                    }
                }
            }
        }
    }

    private fun setUplineLock(){
        // The value sent is the opposite of the current state. A lock of 1 sends "0"; 0, any other
        // value, or no loaded data sends "1".
        val lock = if (mInviterData?.upline_lock == 1)"0" else "1"
        val request = JsonObjectRequest(
            ApiUtils.getApiUserSettingCreate("&key=upline_lock&value=$lock"),
            null,
            { response->
            try {
                val obj = MySingleton.decodeJson(activity, response)
                if (null != obj){
                    // Toggle the local lock state once the server accepted the change
                    mInviterData?.apply{
                        upline_lock = if (upline_lock == 1) 0 else 1
                    }
                    // The closed-lock icon is shown for 1 and the open icon for any other value.
                    binding.uplineLock.setImageResource(if (mInviterData?.upline_lock==1)R.drawable.icon_shitu_suo_close else R.drawable.icon_shitu_suo_open )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        },
            { })

        request.retryPolicy = DefaultRetryPolicy(
            5000,  // 5 seconds
            0,
            1.0f)
        val requestQueue = MySingleton.getRequestQueue()
        requestQueue?.add(request)
    }

    private fun showSharePopWindow(){
        val inviterData = mInviterData
        if (inviterData==null) return
        // The share dialog needs a link, so an empty link shows nothing.
        if (TextUtils.isEmpty(inviterData.partner_share_info.link))return
        val shareDialog = InviteDialog()
        val bundle = Bundle()
        bundle.putString("share_link",inviterData.partner_share_info.link)
        bundle.putString("image",inviterData.partner_share_info.image)
        bundle.putString("title",inviterData.partner_share_info.title)
        bundle.putString("intro",inviterData.partner_share_info.intro)
        shareDialog.arguments = bundle
        // Unlike the receive dialog, this is attached to childFragmentManager.
        shareDialog.show(childFragmentManager, "InviteDialog")
    }

    private fun showApprenticeWindow(){
        // The dialog's tag "ApprenticeDialog" is the lookup key used by updateInviteCodByScanner,
        // so the two must stay in sync.
        if (activity is AppCompatActivity){
            val dialog = ApprenticeDialog()
            dialog.show(childFragmentManager, "ApprenticeDialog")
            dialog.setOnClickConfirmListener(object : ApprenticeDialog.OnOkClickListener{
                override fun onYesclick() {
                    initData()
                }
            })
        }
    }

    /**
     * Passes a scanned code into the apprentice dialog, but only if that dialog is currently
     * attached under its tag. Null or empty codes are ignored.
     */
    fun updateInviteCodByScanner(inviteCode:String?){
        if (!TextUtils.isEmpty(inviteCode)){
            val fragment = childFragmentManager.findFragmentByTag("ApprenticeDialog")
            if (fragment is ApprenticeDialog){
                fragment.updateEditText(inviteCode)
            }
        }
    }

}
