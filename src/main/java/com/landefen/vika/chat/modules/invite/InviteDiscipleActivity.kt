/*
 * Shows the disciple invite list in an InviteDiscipleFragment and opens a share dialog from the
 * title bar's right item. After a first-page load that brings share info, the fragment hands that
 * info to this activity through setShareLink. Until then, tapping the share item only shows a
 * toast. Activity results are forwarded to the fragment while it is attached.
 */
package com.landefen.vika.chat.modules.invite

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.OtherUtils
import com.landefen.utils.ext.toast
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.model.InviterUser2Data
import com.landefen.vika.chat.modules.invite.widget.InviteDialog
import com.landefen.vika.databinding.ActivityInviteDispleBinding

class InviteDiscipleActivity : BaseActivity() , View.OnClickListener {

    /**
     * Nullable because it is either looked up or created in initFragment; after recreation it
     * refers to the instance the FragmentManager restored.
     */
    private var fragment: InviteDiscipleFragment? = null
    /**
     * Inflated on first access, which happens at setContentView in onCreate.
     */
    private val binding by lazy { ActivityInviteDispleBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        //设置 top 距离
        val params = binding.itemTitle.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = OtherUtils.getStatusBarHeight(this)
        binding.itemTitle.layoutParams = params

        binding.itemBack.setOnClickListener(this)
        binding.itemRight.setOnClickListener(this)

        initFragment()
    }

    private fun initFragment(){
        val fm = supportFragmentManager
        // Reusing a restored fragment keeps recreation from stacking a second instance in the
        // container; `as?` yields null when the container holds anything else, and a new fragment
        // is then added.
        this.fragment = fm.findFragmentById(R.id.fragment_container) as? InviteDiscipleFragment
        if (this.fragment != null) return
        val ft = fm.beginTransaction()
        this.fragment = InviteDiscipleFragment()
        ft.add(R.id.fragment_container, fragment!!)
        ft.commitAllowingStateLoss()
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.item_back -> this.finish()
            R.id.item_right -> showSharePopWindow()
        }
    }

    /**
     * Held only in memory and stays null until setShareLink receives a value; showSharePopWindow
     * branches on it.
     */
    private var mPartnerShareInfo: InviterUser2Data.PartnerShareInfo? = null

    private fun showSharePopWindow(){
        // Share info only arrives with a loaded first page, so its absence is reported with the
        // no-network message.
        if (mPartnerShareInfo != null){
            mPartnerShareInfo?.let {
                val shareDialog = InviteDialog()
                val bundle = Bundle()
                // The dialog gets the four share fields as string arguments under these keys.
                bundle.putString("share_link", it.link)
                bundle.putString("image", it.image)
                bundle.putString("title", it.title)
                bundle.putString("intro", it.intro)
                shareDialog.arguments = bundle
                shareDialog.show(supportFragmentManager, "InviteDialog")
            }
        } else {
            toast(resources.getString(R.string.no_network_tips))
        }
    }

    /**
     * Accepts null, which sends the share button back to the toast branch.
     */
    fun setShareLink(link: InviterUser2Data.PartnerShareInfo?){
        mPartnerShareInfo = link
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        // Every result is forwarded regardless of request code; isAdded skips a fragment that is
        // not attached to this activity.
        if (fragment != null && fragment!!.isAdded) {
            fragment!!.onActivityResult(requestCode, resultCode, data)
        }
    }


}
