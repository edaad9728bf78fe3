/*
 * Shows a dialog, sized to the screen height minus 61dp, that hosts a RoomActionFragment for the
 * room id passed in its arguments, with a back item and a share item. The fragment is attached in
 * onActivityCreated, after the click listeners are set. If no id was supplied, the dialog closes
 * itself. Tapping share sends a partner_share_info request through the shared request queue. When
 * the response decodes to a share record, it opens an InviteDialog filled with that record's link,
 * image, title and intro.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.landefen.utils.BaseFragmentDialog
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.InviterData
import com.landefen.vika.chat.modules.invite.widget.InviteDialog
import com.landefen.vika.chat.modules.me.fragment.RoomActionFragment
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.DialogRoomActionBinding
import com.alibaba.fastjson.JSON
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject

class RoomActionFragmentDialog : BaseFragmentDialog(){
  private lateinit var binding: DialogRoomActionBinding

  private var fragment: RoomActionFragment? = null

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = DialogRoomActionBinding.inflate(inflater, container, false)
    //设置dialog高度
    val layoutParams = binding.layout.layoutParams as ConstraintLayout.LayoutParams
    // The height is the screen height minus 61dp; for example, a 2000px screen at 3x density gives
    // 2000 - 183 = 1817px. The params object is assigned back so the layout picks up the new
    // height.
    layoutParams.height = OtherUtils.getScreenHeight(
      activity
    ) - OtherUtils.dpToPx(61)
    binding.layout.layoutParams = layoutParams
    return binding.root
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // The dialog itself is the click listener, and onClick dispatches on the view id.
    binding.itemBack.setOnClickListener(this)
    binding.itemShare.setOnClickListener(this)
    showFragment()
  }

  override fun onStart() {
    dimAmount = 0.3f
    super.onStart()
  }

  private fun showFragment() {
    val manager: FragmentManager = childFragmentManager
    val ft = manager.beginTransaction()
    // An existing fragment instance is reused when showFragment runs again; only its arguments are
    // replaced.
    if (fragment == null) {
      fragment = RoomActionFragment()
    }
    var bundle = arguments
    val id: String? = if (bundle != null) bundle.getString("id") else null
    // A null arguments bundle, or a missing or empty id, closes the dialog before any transaction
    // is committed.
    if (TextUtils.isEmpty(id)) {
      dismiss()
      return
    }
    // The child gets a new bundle that holds only the id, so no other keys from this dialog's
    // arguments are passed on.
    bundle = Bundle()
    bundle.putString("id", id)
    fragment!!.arguments = bundle
    ft.replace(R.id.fragment_container, fragment!!)
    // Allowing state loss means the commit does not throw after the host state has been saved, but
    // such a transaction is not restored later.
    ft.commitAllowingStateLoss()
  }

  override fun onClick(v: View) {
    // Taps that isFastDoubleClick reports as too quick are ignored, so one burst of taps cannot
    // send several share requests.
    if (OtherUtils.isFastDoubleClick()) {
      return
    }
    when (v.id) {
      R.id.item_back -> {
        dismiss()
      }
      R.id.item_share -> {
        initData()
      }
    }
  }

  fun setRoomTitle(title: String?) {
    // A title set before onCreateView has inflated the binding is dropped instead of throwing, and
    // it is not stored for later.
    if (this::binding.isInitialized) {
      binding.itemTitle.text = title
    }
  }

  private fun initData() {
    // 请求json
    val jsonBodyObjReq: JsonObjectRequest =
      JsonObjectRequest(
        ApiUtils.getApiUserInfo("partner_share_info"),
        null,
        Response.Listener { response ->
          try {
            val jsonResult: JSONObject? = MySingleton.decodeJson(
              activity, response
            )
            // A null decode result ends the handler without showing anything.
            if (jsonResult != null) {
              val shareData: InviterData.PartnerShareInfoBean? =
                JSON.parseObject<InviterData.PartnerShareInfoBean>(
                  jsonResult.getJSONObject("partner_share_info").toString(), InviterData.PartnerShareInfoBean::class.java
                )
              if (shareData != null) {
                val dialog = InviteDialog()
                val bundle = Bundle()
                bundle.putString("share_link", shareData.link)
                bundle.putString("image", shareData.image)
                bundle.putString("title", shareData.title)
                bundle.putString("intro", shareData.intro)
                dialog.arguments = bundle
                dialog.show(childFragmentManager, "InviteDialog")
              }
            }
          } catch (e: Exception) {
            // Parsing errors, such as a missing partner_share_info key, are caught here and only
            // printed.
            e.printStackTrace()
          }
        }, Response.ErrorListener {
        })
    jsonBodyObjReq.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0f)
    MySingleton.getRequestQueue()?.add(jsonBodyObjReq)
  }
}
