/*
 * Shows a dialog that reads nickname, avatar and uid from its arguments and closes itself when no
 * uid was passed. It then loads the dress-up menu for the current room over a Volley request and
 * builds the picker view's pager from that menu. Each menu entry's gift list goes into
 * giftItemList. The list for the picker's current tab is pushed into an AvatarFragment once it is
 * attached and visible. getGiftList and getGiftDressUpView let other code reach that data and
 * view, and both return null until the view has been created.
 */
package com.landefen.vika.chat.modules.dressup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.landefen.utils.BaseFragmentDialog
import com.landefen.utils.model.DressUpStoreData
import com.landefen.utils.model.UserStartData
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.modules.session.gift.avatar.AvatarFragment
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.DialogGiftDressUpBinding
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.Gson

class GiftDressUpDialog : BaseFragmentDialog() {

    private lateinit var binding: DialogGiftDressUpBinding
    var nickName: String? = null
        private set

    var avatar: String? = null
        private set

    var uid: Long = 0
        private set

    /**
     * Filled once by initGiftData in menu order; entries whose gift is null are skipped and add
     * nothing.
     */
    val giftItemList = ArrayList<List<DressUpStoreData>>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DialogGiftDressUpBinding.inflate(LayoutInflater.from(activity), null, false)
        arguments?.let {
            nickName = it.getString("nickname")
            avatar = it.getString("avatar")
            uid = it.getLong("uid", 0L)
        }
        // getLong falls back to 0 when the argument is absent, so 0 marks a missing user; dismiss
        // is requested but the view is still built and returned.
        if (uid == 0L) {
            this.dismiss()
        }

        binding.giftPickView.updateInfo(this)
        initGiftData()

        return binding.root
    }

    override fun onStart() {
        dimAmount = 0.0F
        super.onStart()
    }

    /**
     * Null when the view is not created yet, when no tab is selected (-1), when nothing has
     * loaded, or when the index is past the list, e.g. currentItem 2 with two lists loaded.
     */
    fun getGiftList(): List<DressUpStoreData>? {
        if (!::binding.isInitialized) return null
        if (binding.giftPickView.currentItem == -1 || giftItemList.isEmpty()) return null
        return if (binding.giftPickView.currentItem < giftItemList.size) giftItemList[binding.giftPickView.currentItem] else null
    }

    fun getGiftDressUpView() :GiftDressUpView?{
        if (!::binding.isInitialized) return null
        return binding.giftPickView
    }

    private fun initGiftData() {
        // A non-empty list means the menu already loaded, so a recreated view sends no second
        // request; without room state nothing is requested.
        if (giftItemList.isNotEmpty()) return
        val roomStateInfo = RoomManager.roomStateInfo ?: return
        val roomId = roomStateInfo.id
        val url = ApiUtils.getApiUserInfo("decked_menu&created_in=room&created_in_id=$roomId")

        val jsonObjectRequest = JsonObjectRequest(url, null, { response ->
            try {
                // A null decode result ends handling quietly and leaves the list empty.
                val decodeResponse = MySingleton.decodeJson(activity, response) ?: return@JsonObjectRequest
                val data = decodeResponse.getString("decked_menu")
                val giftMenu = Gson().fromJson(data, UserStartData.MenuConfig.GiftMenu::class.java)
                if (::binding.isInitialized) {
                    // The pager is built from the full menu, including entries without gifts.
                    binding.giftPickView.initViewPager(giftMenu!!)
                }
                for (item in giftMenu.menu ?: listOf()) {
                    if (item.gift != null) {
                        giftItemList.add(item.gift!!)
                    }
                }

                if (giftItemList.size > 0 && ::binding.isInitialized) {
                    // Only an AvatarFragment receives the list; any other current fragment gets
                    // nothing here.
                    when (val fragment = binding.giftPickView.currentFragment) {
                        is AvatarFragment -> {
                            if (binding.giftPickView.currentItem == -1) return@JsonObjectRequest
                            // A fragment that is not added or not visible is skipped, so the grid
                            // stays empty until something else fills it.
                            if (!fragment.isAdded || !fragment.isFragmentVisible()) return@JsonObjectRequest
                            fragment.showGiftGridView(giftItemList[binding.giftPickView.currentItem])//从网络请求过来之后再显示
                        }
                    }
                }

            } catch (e: Exception) {
                // The error listener below is empty, so both network and parse failures only leave
                // giftItemList empty, and the next initGiftData call tries again.
                e.printStackTrace()
            }
        }, {
        })
        jsonObjectRequest.retryPolicy =
            DefaultRetryPolicy(5 * 1000, 3, 1.0F)
        // When the queue is null the request is never sent.
        MySingleton.requestQueue?.add(jsonObjectRequest)
    }

}
