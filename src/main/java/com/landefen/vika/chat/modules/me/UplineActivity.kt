/*
 * Hosts UplineFragment under a shared title-bar layout and offers a rule link. onCreate inflates
 * the layout, moves the title below the status bar, sets the title and the right-hand label, adds
 * the fragment once, then routes both title-bar taps to onClick. A tap on the right label calls
 * requestRule, which queues a request and, when the reply decodes, opens a dialog with the
 * "downline_make_intro" text.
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
import com.landefen.vika.chat.modules.me.fragment.UplineFragment
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.ActivityCommonBinding
import com.android.volley.toolbox.JsonObjectRequest

@Route(path = "/app/uplineActivity")
@SuppressLint("NonConstantResourceId")
class UplineActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityCommonBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommonBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // 状态栏高度
        val params = binding.itemTitle.layoutParams as ConstraintLayout.LayoutParams
        // The top margin is set to the status bar height so the title is not drawn under the bar;
        // assigning layoutParams back on the next line makes the view apply the new margin.
        params.topMargin = OtherUtils.getStatusBarHeight(this)
        binding.itemTitle.layoutParams = params
        binding.itemTitle.text = resources.getString(R.string.invite_apprenting)
        binding.itemRight.visibility = View.VISIBLE
        binding.itemRight.text = resources.getString(R.string.rule)
        initFragment()
        binding.itemBack.setOnClickListener(this)
        binding.itemRight.setOnClickListener(this)
    }

    private fun initFragment() {
        // When the activity is recreated, the fragment manager restores the fragment it already
        // holds, so this guard stops a second copy from being added to the same container.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) != null) return
        val uplineFragment = UplineFragment()
        val ft: FragmentTransaction = this.supportFragmentManager.beginTransaction()
        ft.add(R.id.fragment_container, uplineFragment)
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
        // A null request body makes Volley send a GET. The trailing empty lambda is the error
        // listener, so a failed request changes nothing on screen.
        val jsonObjectRequest = JsonObjectRequest(url, null,
            { response ->
                try {
                    val jsonObject = MySingleton.decodeJson(activity, response)
                    // If decodeJson returns null, no dialog opens. A missing key makes getString
                    // throw, and the catch below only prints the stack trace.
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
        // If the queue has not been created yet, the request is never sent.
        if (null != MySingleton.requestQueue) MySingleton.requestQueue!!.add(
            jsonObjectRequest
        )
    }

}
