/*
 * Shows one report's details: onCreate reads the id, type text and end time from the launching
 * intent, hosts a ReportDetailFragment in fragment_container, and lets the user open
 * ContactReplyDialog to reply. startIntent writes the three extras under the same keys that
 * onCreate reads back. A zero id closes the screen before any fragment is added. The fragment
 * reference is kept so the dialog's refresh callback can reload it, and onActivityResult passes
 * results on to the dialog found by its tag, so the tag used when showing and when looking up must
 * match.
 */
package com.landefen.vika.chat.modules.workorder.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.modules.workorder.fragment.ReportDetailFragment
import com.landefen.vika.chat.modules.workorder.widget.ContactReplyDialog
import com.landefen.vika.databinding.ActivityReportDetailBinding

class ReportDetailActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityReportDetailBinding
    /**
     * Zero means no id was delivered; onCreate finishes the screen if it stays zero.
     */
    private var detailId: Long = 0
    private var typeText: String? = null
    private var fragment: ReportDetailFragment? = null

    companion object {
        /**
         * 跳转ReportDetailActivity
         */
        fun startIntent(context: Context, detail_id: Long, type_text: String?, end_at: Long) {
            val intent = Intent(context, ReportDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putLong("detail_id", detail_id)
            bundle.putString("type_text", type_text)
            bundle.putLong("end_at", end_at)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReportDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Moves the title below the status bar by setting its top margin to the status bar height;
        // the cast throws if itemTitle's parent is not a ConstraintLayout.
        val layoutParams = binding.itemTitle.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = OtherUtils.getStatusBarHeight(this)
        binding.itemTitle.layoutParams = layoutParams

        intent?.let { intentIt ->
            detailId = intentIt.getLongExtra("detail_id", 0)
            binding.itemTitle.text = "${resources.getString(R.string.report)}$detailId"
            typeText = intentIt.getStringExtra("type_text")
            // Any nonzero end_at marks the report as closed, so for example end_at 5 disables send
            // and uses the alternate background, while 0 keeps it enabled.
            val isClose = intentIt.getLongExtra("end_at", 0) != 0L
            binding.send.setBackgroundResource(if (isClose) R.drawable.btn_gradient_ff3758_ff5a75_30 else R.drawable.btn_gradient_ff3758_ff5a75)
            binding.send.isEnabled = !isClose
        }

        // Runs after the intent block, so a null intent also ends here with detailId still 0.
        if (detailId == 0L) {
            finishAfterTransition()
            return
        }

        initFragment()

        binding.itemBack.setOnClickListener(this)
        binding.send.setOnClickListener(this)
    }

    private fun initFragment() {
        // After recreation the fragment manager restores the fragment itself, so the existing one
        // is reused instead of adding a second copy.
        fragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as? ReportDetailFragment
        if (fragment != null) return
        val transaction = supportFragmentManager.beginTransaction()
        fragment = ReportDetailFragment()
        val bundle = Bundle()
        bundle.putLong("detail_id", detailId)
        bundle.putString("type_text", typeText)
        fragment?.arguments = bundle
        transaction.add(R.id.fragment_container, fragment!!)
        // Unlike commit, this does not throw if state has already been saved, but the add may then
        // be lost.
        transaction.commitAllowingStateLoss()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.item_back -> finish()
            R.id.send -> {
                val dialogFragment = ContactReplyDialog()
                val bundle = Bundle()
                bundle.putLong("detail_id", detailId)
                dialogFragment.arguments = bundle
                dialogFragment.show(supportFragmentManager, "ContactReplyDialog")
                // The listener is attached after show; it refreshes the hosted fragment and does
                // nothing if that reference is null.
                dialogFragment.setOnRefreshListener { fragment?.onRefresh() }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Looks up the dialog by the same tag passed to show, since only that dialog handles these
        // results.
        val dialog = supportFragmentManager.findFragmentByTag("ContactReplyDialog")
        if (dialog is ContactReplyDialog) {
            dialog.onActivityResult(requestCode, resultCode, data)
        }
    }
}
