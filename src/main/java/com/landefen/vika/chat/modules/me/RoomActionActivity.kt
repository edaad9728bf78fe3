/*
 * Hosts a single fragment for a room, chosen by the intent's "id" extra, under a title bar whose
 * text can be set from outside. Back closes the screen. Share requests "partner_share_info" from
 * the server and shows an InviteDialog built from that data. Both buttons ignore rapid repeat
 * taps.
 */
package com.landefen.vika.chat.modules.me

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.InviterData
import com.landefen.vika.chat.modules.invite.widget.InviteDialog
import com.landefen.vika.chat.modules.me.fragment.RoomActionFragment
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.ActivityRoomActionBinding
import com.alibaba.fastjson.JSON
import com.android.volley.toolbox.JsonObjectRequest

class RoomActionActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityRoomActionBinding

    private var fragment: RoomActionFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRoomActionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        var layoutParams = binding.itemTitle.layoutParams as ConstraintLayout.LayoutParams
        // Offsets the title by the status bar height.
        layoutParams.topMargin = OtherUtils.getStatusBarHeight(this)

        showFragment()
        binding.itemBack.setOnClickListener(this)
        binding.itemShare.setOnClickListener(this)
    }

    private fun showFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        // An existing fragment instance is reused, and only its arguments are replaced.
        if (fragment == null) {
            fragment = RoomActionFragment()
        }

        val bundle = Bundle()
        var id: String? = null
        if (intent != null) {
            id = intent.getStringExtra("id")
        }
        // A null or empty "id" closes the activity before the transaction is committed, so no
        // fragment is attached.
        if (TextUtils.isEmpty(id)) {
            finishAfterTransition()
            return
        }
        bundle.putString("id", id)
        fragment!!.arguments = bundle

        transaction.replace(R.id.fragment_container, fragment!!)
        // Commits even if the activity state has already been saved, so the replace is not
        // rejected late in the lifecycle.
        transaction.commitAllowingStateLoss()
    }

    /**
     * Ignores calls made before onCreate has inflated the binding, so an early call does not
     * throw.
     */
    fun setRoomTitle(title: String?) {
        if (::binding.isInitialized) {
            binding.itemTitle.text = title
        }
    }

    override fun onClick(v: View) {
        // Drops the click when OtherUtils.isFastDoubleClick() reports a repeat tap.
        if (OtherUtils.isFastDoubleClick()) {
            return
        }
        when (v.id) {
            R.id.item_back -> {
                finish()
            }
            R.id.item_share -> {
                initData()
            }
        }
    }

    private fun initData() {
        // Each share tap sends a new request.
        val request = JsonObjectRequest(
            ApiUtils.getApiUserInfo("partner_share_info"), null, { response ->
                try {
                    val decodeData = MySingleton.decodeJson(this@RoomActionActivity, response)
                    if (decodeData != null) {
                        // The "partner_share_info" object is parsed with fastjson into the share
                        // bean. Its link, image, title and intro fill the dialog arguments.
                        val inviterData = JSON.parseObject(
                            decodeData.getJSONObject("partner_share_info").toString(),
                            InviterData.PartnerShareInfoBean::class.java
                        )
                        if (inviterData != null) {
                            val invite_dialog = InviteDialog()
                            val bundle = Bundle()
                            bundle.putString("share_link", inviterData.link)
                            bundle.putString("image", inviterData.image)
                            bundle.putString("title", inviterData.title)
                            bundle.putString("intro", inviterData.intro)
                            invite_dialog.arguments = bundle
                            invite_dialog.show(supportFragmentManager, "InviteDialog")
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        ) { }
        request.retryPolicy = DefaultRetryPolicy(5000, 3, 1f)
        MySingleton.requestQueue?.add(request)
    }

}
