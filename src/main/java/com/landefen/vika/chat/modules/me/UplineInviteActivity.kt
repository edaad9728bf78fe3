/*
 * Hosts UplineInviteFragment under a shared title-bar layout and offers a rule link. The flow
 * matches UplineActivity except for the title string and the fragment: onCreate lays out the title
 * bar, adds the fragment only if the container is empty, and sends back and rule taps to onClick.
 * requestRule fetches the "downline_make_intro" text and shows it in a RankRuleDialog.
 */
package com.landefen.vika.chat.modules.me

import com.alibaba.android.arouter.facade.annotation.Route
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentTransaction
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.modules.live.widget.RankRuleDialog
import com.landefen.vika.chat.modules.me.fragment.UplineInviteFragment
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.ActivityCommonBinding
import com.android.volley.toolbox.JsonObjectRequest

@Route(path = "/app/uplineInviteActivity")
@SuppressLint("NonConstantResourceId")
class UplineInviteActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityCommonBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommonBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // 状态栏高度
        val params = binding.itemTitle.layoutParams as ConstraintLayout.LayoutParams
        // The title is pushed down by the status bar height. The params object is written back on
        // the next line so the new margin takes effect.
        params.topMargin = OtherUtils.getStatusBarHeight(this)
        binding.itemTitle.layoutParams = params
        binding.itemTitle.text = resources.getString(R.string.invite_collecting_apprentices)
        binding.itemRight.visibility = View.VISIBLE
        binding.itemRight.text = resources.getString(R.string.rule)
        initFragment()
        binding.itemBack.setOnClickListener(this)
        binding.itemRight.setOnClickListener(this)
    }

    private fun initFragment() {
        // Fragments survive recreation inside the fragment manager, so adding one without this
        // check would stack duplicates.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) != null) return
        val uplineInviteFragment = UplineInviteFragment()
        val ft: FragmentTransaction = this.supportFragmentManager.beginTransaction()
        ft.add(R.id.fragment_container, uplineInviteFragment)
        // commitAllowingStateLoss lets the add go through even after the activity state has been
        // saved, although the add can then be lost on restore.
        ft.commitAllowingStateLoss()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.item_back -> finish()
            R.id.item_right -> requestRule()
        }
    }

    // 徒弟规则
    private fun requestRule() {
        val url = ApiUtils.getApiUserInfo("downline_make_intro")
        val activity = this
        // The null body selects GET. The empty trailing lambda handles errors, so a network
        // failure opens no dialog and shows no message.
        val jsonObjectRequest = JsonObjectRequest(url, null,
            { response ->
                try {
                    val jsonObject = MySingleton.decodeJson(activity, response)
                    // A null decode result skips the dialog. If the key is missing, the exception
                    // is only printed.
                    if (null != jsonObject) {
                        val dialog =
                            RankRuleDialog(activity, jsonObject.getString("downline_make_intro"))
                        dialog.show()
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }) {  }
        jsonObjectRequest.retryPolicy =
            DefaultRetryPolicy(
                5000, 3, 1f
            )
        // The request is dropped without sending if the shared queue is still null.
        if (null != MySingleton.requestQueue) MySingleton.requestQueue!!.add(
            jsonObjectRequest
        )
    }

}
