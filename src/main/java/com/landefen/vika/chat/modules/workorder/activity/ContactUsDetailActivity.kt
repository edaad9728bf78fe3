/*
 * Screen for one ticket: it reads detail_id, type_text and end_at from the Intent built by
 * startIntent and shows the thread in a ContactUsDetailFragment. It opens a ContactReplyDialog for
 * replies. The dialog's refresh listener reloads the fragment after a reply, and activity results
 * reach the dialog through its fragment tag.
 */
package com.landefen.vika.chat.modules.workorder.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.modules.workorder.fragment.ContactUsDetailFragment
import com.landefen.vika.chat.modules.workorder.widget.ContactReplyDialog
import com.landefen.vika.databinding.ActivityReportDetailBinding

/**
 * Thread of one problem ticket (ContactUsDetailFragment); "send" opens ContactReplyDialog while the
 * ticket is open. The report twin is ReportDetailActivity.
 */
class ContactUsDetailActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityReportDetailBinding
    private var detailId: Long = 0
    private var fragment: ContactUsDetailFragment? = null

    companion object {
        /**
         * end_at must be 0 for an open ticket; any other value disables the send button.
         */
        fun startIntent(context: Context, detail_id: Long, type_text: String?, end_at: Long) {
            val intent = Intent(context, ContactUsDetailActivity::class.java)
            intent.putExtra("detail_id", detail_id)
            intent.putExtra("type_text", type_text)
            intent.putExtra("end_at", end_at)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReportDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        detailId = intent.getLongExtra("detail_id", 0)
        // 0 is the default of getLongExtra, so a missing id closes the screen at once.
        if (detailId == 0L) {
            finishAfterTransition()
            return
        }
        binding.itemTitle.text = "${resources.getString(R.string.work_order_detail)}$detailId"
        val isClose = intent.getLongExtra("end_at", 0) != 0L
        binding.send.isEnabled = !isClose
        // After recreation, the FragmentManager already holds the fragment; reusing it avoids
        // stacking a second copy over the first.
        fragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as? ContactUsDetailFragment
        if (fragment == null) {
            fragment = ContactUsDetailFragment().apply {
                arguments = Bundle().apply {
                    putLong("detail_id", detailId)
                    putString("type_text", intent.getStringExtra("type_text"))
                }
            }
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, fragment!!)
                .commitAllowingStateLoss()
        }
        binding.itemBack.setOnClickListener(this)
        binding.send.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.item_back -> finish()
            R.id.send -> {
                val dialog = ContactReplyDialog()
                dialog.arguments = Bundle().apply { putLong("detail_id", detailId) }
                dialog.show(supportFragmentManager, "ContactReplyDialog")
                // Set after show; a reply sent from the dialog then reloads the thread through the
                // fragment's onRefresh.
                dialog.setOnRefreshListener { fragment?.onRefresh() }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results started from the reply dialog come back to this activity. The lookup tag must
        // stay equal to the one passed to show.
        val dialog = supportFragmentManager.findFragmentByTag("ContactReplyDialog")
        if (dialog is ContactReplyDialog) {
            dialog.onActivityResult(requestCode, resultCode, data)
        }
    }
}
