/*
 * Hosts an InviteFragment under a title bar and passes a scanned code's uid into it. onCreate
 * inflates the layout and puts a new fragment into the container. The lateinit fragment field is
 * only set there, so onActivityResult depends on onCreate having run first. For REQUEST_CODE_SCAN
 * results, the text after the last "uid=" goes to updateInviteCodByScanner.
 */
package com.landefen.vika.chat.modules.invite

import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.databinding.ActivityInviteBinding

class InviteActivity : BaseActivity() {

    companion object {
        /**
         * Only results arriving with this request code are parsed in onActivityResult.
         */
        const val REQUEST_CODE_SCAN = 0x01
    }

    private lateinit var binding: ActivityInviteBinding
    /**
     * Assigned in showInviteFragment; reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fragment: InviteFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInviteBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //设置 top 距离
        val params = binding.itemTitle.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = OtherUtils.getStatusBarHeight(this)
        binding.itemTitle.layoutParams = params

        showInviteFragment()

        binding.itemBack.setOnClickListener {
            finish()
        }
    }

    private fun showInviteFragment(){
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        fragment = InviteFragment()
        // replace always installs a fresh InviteFragment, so after recreation it replaces
        // whichever fragment the FragmentManager restored into the container.
        ft.replace(R.id.fragment_container, fragment)
        // This commits even after the state has been saved instead of throwing, at the cost that
        // the transaction may not survive a restore.
        ft.commitAllowingStateLoss()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 扫描二维码/条码回传
        if (requestCode == REQUEST_CODE_SCAN && data != null) {
            val bundle = data.extras
            if (bundle != null){
                val code = bundle.getString("qr_scan_result")
                if (code != null){
                    if (code.contains("uid=")){
                        // "uid=" has no regex metacharacters, so this is a plain split; taking the
                        // last piece turns "abc?uid=123" into "123", and a code ending in "uid="
                        // yields an empty string.
                        val arr = code.split("uid=".toRegex())
                        fragment.updateInviteCodByScanner(arr.get(arr.size - 1))
                    }
                }
            }
        }
    }

}
