/*
 * Shows a screen with a back control and a button that opens ModifyPwdActivity for the stored uid.
 * Clicks on both views go through the single onClick, and the screen closes itself when a matching
 * successful result comes back.
 */
package com.landefen.vika.chat.pwdlogin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.databinding.ActivityPwdInfoBinding

class PwdInfoActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityPwdInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPwdInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pushes the title bar down by the status bar height so it is not drawn under the status
        // bar.
        val lp = binding.itemTitle.layoutParams as ConstraintLayout.LayoutParams
        lp.topMargin = OtherUtils.getStatusBarHeight(this)
        binding.itemTitle.layoutParams = lp
        with(binding.itemBack) {
            setOnClickListener(this@PwdInfoActivity)
        }
        binding.modifyPhone.setOnClickListener(this)

    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.item_back -> {
                finish()
            }

            R.id.modify_phone -> {
                // Passes the uid read from MMKVUtils; this screen keeps no user state of its own.
                ModifyPwdActivity.launch(this, MMKVUtils.getUid())
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 101 together with RESULT_OK closes this screen; any other result
        // leaves it open.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    companion object {
        fun launch(activity: Activity) {
            val intent = Intent(activity, PwdInfoActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
