/*
 * Shows a room sign-in ranking dialog that hosts RoomSignRankFragment and offers back, rules and
 * buy-a-sign-in actions. onCreateView inflates the binding, then onActivityCreated wires the click
 * listeners and adds the child fragment. updateSignInfo is public and reveals the bottom purchase
 * area with a bean price. A successful purchase in buySignIn hides that area again. The rules and
 * purchase calls are Volley requests whose failures are ignored.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.landefen.utils.BaseFragmentDialog
import com.landefen.utils.OtherUtils
import com.landefen.utils.ext.toast
import com.landefen.utils.middleware.OnYesClickListener
import com.landefen.vika.R
import com.landefen.vika.chat.customview.dialog.RoomCustomDialog
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.modules.chatroom.fragment.RoomSignRankFragment
import com.landefen.vika.chat.modules.live.widget.RankRuleDialog
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.FragmentRoomSignRankBinding
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject

class RoomSignRankDialog : BaseFragmentDialog(), View.OnClickListener {
    /**
     * Assigned in onCreateView, so calling updateSignInfo before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentRoomSignRankBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = FragmentRoomSignRankBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.itemBack.setOnClickListener(this)
        binding.itemRight.setOnClickListener(this)
        binding.signBg.setOnClickListener(this)

        initFragment()
    }

    private fun initFragment() {
        // When a fragment is already in the container, for example one restored after recreation,
        // no second copy is added.
        if (childFragmentManager.findFragmentById(R.id.fragment_container) != null) return
        val beginTransaction = childFragmentManager.beginTransaction()
        beginTransaction.add(R.id.fragment_container, RoomSignRankFragment())
        // Allowing state loss keeps the commit from throwing if the host state has already been
        // saved.
        beginTransaction.commitAllowingStateLoss()
    }

    override fun onStart() {
        dimAmount = 0.3F
        super.onStart()
    }


    override fun onClick(view: View) {
        // Rapid repeat taps are dropped, so a double tap cannot open two confirmation dialogs or
        // send two rule requests.
        if (OtherUtils.isFastDoubleClick()) {
            return
        }
        when (view.id) {
            R.id.item_back -> dismiss()
            R.id.item_right -> requestRule()
            R.id.sign_bg -> {
                val customDialog = RoomCustomDialog()
                val bundle = Bundle()
                bundle.putString("title", resources.getString(R.string.add_sign))
                bundle.putString("content", resources.getString(R.string.add_and_can_sign_again))
                customDialog.arguments = bundle
                customDialog.show(childFragmentManager, "RoomCustomDialog")
                // The purchase happens only through the confirmation dialog's yes callback.
                // Tapping the sign background by itself buys nothing.
                customDialog.setOnYesClickListener(object : OnYesClickListener {
                    override fun onYesClick() {
                        buySignIn()
                    }
                })
            }
        }
    }

    /**
     * The bean count is wrapped in parentheses with the currency string. For example, 50 gives
     * "(50" + me_bean + ")".
     */
    fun updateSignInfo(bean: Long) {
        binding.bottomLayout.visibility = View.VISIBLE
        binding.signBean.text = "(" + bean + resources.getString(R.string.me_bean) + ")"
    }

    private fun requestRule() {
        val url: String = ApiUtils.getApiUserInfo("make_check_in_intro")
        val request = JsonObjectRequest(url, null,
                {
                    try {
                        val reply: JSONObject? = MySingleton.decodeJson(context, it)
                        if (reply != null) {
                            // A reply without a make_check_in_intro field makes getString throw,
                            // which the catch below absorbs, so no rules dialog appears.
                            RankRuleDialog(context, reply.getString("make_check_in_intro")).show()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                },
                Response.ErrorListener {}
        )
        request.setRetryPolicy(DefaultRetryPolicy(5000, 3, 1.0f))
        // When getRequestQueue returns null, the safe call means the request is never sent.
        MySingleton.getRequestQueue()?.add(request)
    }

    private fun buySignIn() {
        val url: String = ApiUtils.getApiRoomMakeCheckIn()
        val request = JsonObjectRequest(url,
                null,
                {
                    try {
                        val reply: JSONObject? = MySingleton.decodeJson(context, it)
                        if (reply != null) {
                            // Only a decoded non-null reply counts as success. The area then stays
                            // hidden until updateSignInfo is called again.
                            context.toast(resources.getString(R.string.toast_buy_sign))
                            binding.bottomLayout.visibility = View.GONE
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                },
                Response.ErrorListener {})
        request.setRetryPolicy(DefaultRetryPolicy(5000, 3, 1.0f))
        MySingleton.getRequestQueue()?.add(request)
    }
}
