/*
 * Runs a chat dialog for sending gifts and dress-up items to one user, whose nickname, avatar and
 * uid come from the fragment arguments. Building the view loads the gift menu once into menuJson,
 * builds the pick view's pager from it, then requests the user's bean balance and the red-dot
 * flags for the menu types. Later calls to show() re-show the same dialog, refresh the balance,
 * and either reload the menu if it never arrived or refetch the current tab's items if its grid is
 * empty. getItemList fetches the list named by the current tab's menu type and fills the matching
 * GiftFragment or AvatarFragment. Every request goes through the shared request queue, and failed
 * requests are ignored.
 */
package com.landefen.vika.chat.common.im.gift

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.landefen.utils.BaseFragmentDialog
import com.landefen.utils.MMKVUtils
import com.landefen.utils.middleware.AppHelperFacade
import com.landefen.utils.model.DressUpStoreData
import com.landefen.utils.model.UserStartData
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.im.ui.ChatViewActivity
import com.landefen.vika.chat.model.GiftListBean
import com.landefen.vika.chat.modules.session.gift.GiftFragment
import com.landefen.vika.chat.modules.session.gift.avatar.AvatarFragment
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.DialogGiftChatViewBinding
import com.alibaba.fastjson.JSON
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.Gson

/**
 * 聊天送礼物弹窗，包含礼物和装扮
 */

class ChatGiftDialog : BaseFragmentDialog() {
    private var nickName : String ?= null;
    private var avatar : String ?= null;
    /**
     * Read-only from outside; it is filled only from the "uid" argument, and 0 means no recipient
     * was passed.
     */
    var uid : Long = 0
        private set

    fun getNickName(): String? {
        return nickName
    }

    fun getAvatar(): String? {
        return avatar
    }

    private var binding: DialogGiftChatViewBinding ?= null;

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Inflates with the host activity's inflater rather than the one passed in, and without
        // attaching to a parent.
        var layoutInflater = LayoutInflater.from(activity)
        binding = DialogGiftChatViewBinding.inflate(layoutInflater,null,false)
        if (arguments != null) {
            nickName = requireArguments().getString("nickname")
            avatar = requireArguments().getString("avatar")
            uid = requireArguments().getLong("uid")
        }
        // A zero uid dismisses the dialog, but the code below still builds the view and starts the
        // menu request.
        if (uid==0L){
            dismiss()
        }
        // Hands this dialog to the pick view before the menu request starts.
        binding!!.giftPickView.updateInfo(this)
        initGiftData()
        return binding!!.root
    }

    fun show() {
        MMKVUtils.getSendGiftSound()
        if (!isAdded) {
            // The first call attaches the dialog through the current screen's fragment manager,
            // which requires that screen to be a ChatViewActivity. Later calls only re-show the
            // existing dialog and refresh its data.
            show((AppHelperFacade.getCurrentActivity() as ChatViewActivity).supportFragmentManager,tag)
        }else{
            if (dialog == null || binding == null){
                return
            }
            initBean()
            dialog!!.show()
            // An empty menuJson means the first menu request never succeeded, so the pager is
            // reset and the menu is requested again.
            if (TextUtils.isEmpty(menuJson)){
                binding!!.giftPickView.initBeanAndLevel()
                initGiftData() //初始化菜单数据
            }else{
                var currentItem = binding!!.giftPickView.getCurrentItem()
                var currentFragment = binding!!.giftPickView.getCurrentFragment()
                // Items are refetched only when the current tab's fragment holds zero views; a
                // null viewList or a tab index of -1 skips the refetch.
                if (currentFragment is GiftFragment && currentItem != -1){
                    if (currentFragment.viewList!=null && currentFragment.viewList.size ==0){
                        getItemList()
                    }
                }else if (currentFragment is AvatarFragment && currentItem != -1){
                    if (currentFragment.viewList!=null && currentFragment.viewList.size ==0){
                        getItemList()
                    }
                }

            }
        }
    }

    override fun onStart() {
        // The zero dim amount is assigned before the base onStart runs, so it is already set when
        // the base class starts the dialog.
        dimAmount = 0f
        super.onStart()
    }

    /**
     * Null until onCreateView has built the binding.
     */
    val chatGiftView :ChatGiftView?
        get() = if (binding!=null){
            binding!!.giftPickView
        }else{
            null
        }

    private fun initBean(){
        // The request key is built as one string; with menu types "hot" and "avatar_frame_list" it
        // becomes "bean|gift_menu_red&value=hot,avatar_frame_list,&from_track=gift_card", trailing
        // comma included, and with no menu it is just "bean&from_track=gift_card".
        var stringBuilder = StringBuilder("bean")
        var newListMenu : ArrayList<String> = arrayListOf()
        if (!TextUtils.isEmpty(menuJson)) {
            try {
                val menuDataNew: UserStartData.MenuConfig.GiftMenu? =
                    Gson().fromJson(menuJson, UserStartData.MenuConfig.GiftMenu::class.java)
                if (menuDataNew?.menu != null && menuDataNew.menu != null) {
                    stringBuilder.append("|gift_menu_red&value=")
                    val giftList: List<UserStartData.MenuConfig.GiftMenu.GiftMenuData>? =
                        menuDataNew.menu
                    giftList?.let {
                        for (item in it) {
                            newListMenu.add(item.type)
                            stringBuilder.append(item.type + ",")
                        }
                    }
                }
            } catch (e:Throwable){
            }
        }
        stringBuilder.append("&from_track=gift_card")
        val request = JsonObjectRequest(
                ApiUtils.getApiUserInfo(stringBuilder.toString()), null,
                {
                    try {
                        val jsonObject =
                                MySingleton.decodeJson(activity, it)
                        if (jsonObject != null) {
                            if (jsonObject.has("bean")){
                                val bean = jsonObject.getString("bean")
                                // The balance is stored before the view is updated, so it is saved
                                // even when the binding is gone.
                                MMKVUtils.saveUserBean(bean)
                                updateMyBean(bean)

                                if (jsonObject.has("gift_menu_red")) {
                                    val json = jsonObject.getJSONObject("gift_menu_red")
                                    val ignorGiftList: MutableList<String> = mutableListOf()
                                    // Only types from the local menu whose flag in the response is
                                    // exactly "1" are collected; types the server omits or flags
                                    // otherwise are left out.
                                    for (item in newListMenu) {
                                        if (json.has(item) && TextUtils.equals(json.getString(item), "1"))
                                            ignorGiftList.add(item)
                                    }
                                    // The pick view is told about flagged types only when at least
                                    // one was found.
                                    if ( binding!=null && ignorGiftList.isNotEmpty()) {
                                        binding!! .giftPickView.updateNewGift(ignorGiftList, menuJson)
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                },
                {
                })
        request.retryPolicy = DefaultRetryPolicy(5000, 0, 1.0f)
        val queue = MySingleton.getRequestQueue()
        // With no request queue the request is silently dropped.
        if (queue != null) {
            queue!!.add(request)
        }
    }

    private fun updateMyBean(bean:String) {
        binding?.giftPickView?.updateMyBeanByShow(bean)
    }

    /**
     * Cached menu response; a non-empty value marks the menu as loaded, stops initGiftData from
     * refetching, and decides which branch show() takes.
     */
    private var menuJson : String ?= null
    private fun initGiftData(){
        if (!TextUtils.isEmpty(menuJson)){
            return
        }
        try {
            val request = JsonObjectRequest(
                ApiUtils.getApiUserInfo("msg_gift_menu"),
                null,
                { jsonObject ->
                    try {
                        val responseJson = MySingleton.decodeJson(activity, jsonObject)
                        if(responseJson != null) {
                            // A response without "msg_gift_menu" throws here and is caught below,
                            // leaving menuJson unchanged.
                            menuJson = responseJson.getString("msg_gift_menu")
                            if (menuJson != null && !TextUtils.isEmpty(menuJson)) {
                                if (binding != null) {
                                    // The pager is built before initBean runs, and initBean reads
                                    // menuJson, which is now set, so its request includes the
                                    // red-dot key for every menu type.
                                    binding!!.giftPickView.initViewPager(menuJson!!)
                                    initBean()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                },
                {
                })
            request.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0f);
            val queue = MySingleton.getRequestQueue()
            if (queue != null) {
                queue!!.add(request)
            }
        } catch (e : Throwable){

        }
    }

    fun  getItemList(){
        getItemList(null)
    }

    /**
     * The listener runs only when the response actually fills the visible fragment. It never
     * runs on a failed request, on an empty gift list, or when the fragment is no longer shown.
     */
    fun  getItemList(listener : (()->Unit) ?){
        if (binding == null)
            return
        // The tab index and fragment are captured when the request is sent, so the response is
        // applied to that tab even if the user has switched since.
        val currentItem = binding?.giftPickView?.getCurrentItem()
        val currentFragment = binding?.giftPickView?.getCurrentFragment()
        if (currentItem != null && currentItem != -1 && !TextUtils.isEmpty(menuJson)){
            val menuData: UserStartData.MenuConfig.GiftMenu? =
                    Gson().fromJson(menuJson, UserStartData.MenuConfig.GiftMenu::class.java)
            if (menuData?.menu != null && menuData.menu != null){
                // The tab index selects the menu entry whose type is both the request key and the
                // response field, e.g. index 1 uses menu[1].type for both.
                val type = menuData.menu!![currentItem].type
                val request = JsonObjectRequest(
                        ApiUtils.getApiUserInfo("" + type),
                        null,
                        { jsonObject ->
                            try {
                                val responseJson = MySingleton.decodeJson(activity, jsonObject);
                                if (responseJson != null){
                                    // The "avatar_frame_list" type is parsed as dress-up data for
                                    // an AvatarFragment; every other type is parsed as gift data
                                    // for a GiftFragment.
                                    if (TextUtils.equals(menuData.menu!![currentItem].type,"avatar_frame_list")){
                                        val themeList = JSON.parseArray(responseJson.getString(menuData.menu!![currentItem].type), DressUpStoreData::class.java)
                                        // Unlike gift lists, an empty frame list is still passed
                                        // to the fragment.
                                        if (themeList != null && binding != null && currentFragment is AvatarFragment && currentItem != -1){
                                            if (currentFragment.isAdded && currentFragment.isVisible) {
                                                // The listener runs before the grid is filled.
                                                listener?.invoke()
                                                currentFragment.showGiftGridView(themeList)
                                            }
                                        }
                                    } else {
                                        val giftList = JSON.parseArray(responseJson.getString(menuData.menu!![currentItem].type), GiftListBean::class.java)
                                        if (giftList != null && giftList.isNotEmpty() && binding != null && currentFragment is GiftFragment && currentItem != -1){
                                            if (currentFragment.isAdded && currentFragment.isVisible) {
                                                listener?.invoke()
                                                currentFragment.showGiftGridView(giftList)
                                            }
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        },
                        {
                        })
                request.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0f);
                val queue = MySingleton.getRequestQueue()
                if (queue != null) {
                    queue!!.add(request)
                }
            }
        }

    }
}
