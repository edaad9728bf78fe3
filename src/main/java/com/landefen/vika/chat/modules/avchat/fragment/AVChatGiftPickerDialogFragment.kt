/*
 * Shows a full-screen bottom gift panel for a video-chat peer, built around an
 * AVChatGiftPickerView and a combo GiftEffectButton. onCreate clears the cached gift menu and
 * requests a new one. onCreateView inflates the panel and sends combo-button actions to the
 * current tab. show() adds the fragment on the first call; on later calls it re-shows the hidden
 * dialog and refreshes the bean balance, the menu or the current tab's items. The back key only
 * hides the dialog, while onPause dismisses it. The MMKV gift menu and
 * RoomGiftsManager.aVChatGiftPickerView are shared with other code, and every network callback
 * touches views only while binding is initialized.
 */
package com.landefen.vika.chat.modules.avchat.fragment

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.landefen.utils.ImageRes
import com.landefen.utils.MMKVUtils
import com.landefen.utils.model.DressUpStoreData
import com.landefen.utils.model.UserStartData
import com.landefen.vika.R
import com.landefen.vika.chat.customview.GiftEffectButton
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.GiftListBean
import com.landefen.vika.chat.modules.avchat.widgets.AVChatGiftPickerView
import com.landefen.vika.chat.modules.chatroom.helper.RoomGiftsManager
import com.landefen.vika.chat.modules.chatroom.helper.giftEffect.RoomSoundPool
import com.landefen.vika.chat.modules.session.gift.GiftFragment
import com.landefen.vika.chat.modules.session.gift.avatar.AvatarFragment
import com.landefen.vika.chat.modules.session.gift.bag.BagFragment
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.DialogAvchatGiftPopwindowBinding
import com.alibaba.fastjson.JSON
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.Gson
import com.plattysoft.leonids.ParticleSystem

/**
 * 礼物面板
 */
class AVChatGiftPickerDialogFragment : DialogFragment() {

    /**
     * Target user id, where 0 means no target; show() keeps the previous target when it is passed
     * 0, and onDestroyView resets it to 0.
     */
    private var uid: Long = 0
    private var nickName: String? = null
    private var avatar: String? = null
    private lateinit var binding:DialogAvchatGiftPopwindowBinding
    /**
     * Tab page passed to showLastPage each time the panel view is built, so a rebuilt panel
     * reopens on the page last recorded by recordLastPage.
     */
    private var mLastPage = 0 //选中的礼物展示页
    /** 送出过连击礼物时,隐藏面板后关闭送礼提示  */
    private var isSendCombGift = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.gift_dialog_fragment)
        // Clearing the cache is needed because initGiftData returns early whenever a menu is
        // already stored, so without this line a stale menu would be reused.
        MMKVUtils.saveGiftMenu(null)
        initGiftData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The panel is inflated with the activity's inflater and no parent; the inflater and
        // container passed in are not used.
        val inflater1 = LayoutInflater.from(activity)
        binding = DialogAvchatGiftPopwindowBinding.inflate(inflater1, null, false)
        binding.giftPickView.setRoomPresenter(this)
        binding.giftPickView.measure(0, 0)
        // Combo-button actions reach only a GiftFragment or BagFragment on the current tab; any
        // other tab type drops them.
        binding.giftEffectButton.setActionListener {
            val currentFragment = binding.giftPickView.currentFragment
            if (currentFragment is GiftFragment) {
                currentFragment.setGiftAction(it)
            } else if (currentFragment is BagFragment) {
                currentFragment.setGiftAction(it)
            }
        }
        giftShow() //显示礼物面板
        return binding.root
    }

    /**
     * The window attributes are set before super.onStart(), which shows the dialog, so it opens
     * full size with bottom gravity.
     */
    override fun onStart() {
        val dialog = dialog

        if (dialog != null && context != null) {

            val window = dialog.window
            if (window != null) {
                val attributes = window.attributes
                attributes.gravity = Gravity.BOTTOM
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT
                attributes.height = WindowManager.LayoutParams.MATCH_PARENT
                window.attributes = attributes
            }

        }

        super.onStart()
        // Back hides the dialog instead of dismissing it, so the fragment and its views survive
        // for the next show(); other keys and repeats of a held back key return false for default
        // handling.
        this.dialog!!.setOnKeyListener { _: DialogInterface?, keyCode: Int, event: KeyEvent ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
                hideGiftDialog()
                return@setOnKeyListener true
            }
            false
        }

    }

    /**
     * Publishes the picker view to RoomGiftsManager before showing it; this does nothing until
     * onCreateView has created binding.
     */
    private fun giftShow() {
        if (::binding.isInitialized){
            RoomGiftsManager.aVChatGiftPickerView = binding.giftPickView
            binding.giftPickView.show(uid, nickName, avatar)
            binding.giftPickView.showLastPage(mLastPage)
        }
    }


    fun setSendCombGift(sendCombGift: Boolean) {
        isSendCombGift = sendCombGift
    }

    /**
     * Fires one burst from the emitter view into particleParentView: a pool of up to 50 particles,
     * 5 emitted, each living 800 ms, moving at angles from 180 to 285 degrees and fading out over
     * the last 100 ms.
     */
    fun launchAnimator() {
        if (::binding.isInitialized){
            val system = ParticleSystem(binding.particleParentView  as ViewGroup?, resources, 50, ImageRes.giftContinueImage, 800)
            system.setScaleRange(0.7f, 1.3f)
            system.setSpeedModuleAndAngleRange(0.1f, 0.5f, 180, 285)
            system.setAcceleration(0.0001f, 90)
            system.setRotationSpeedRange(90f, 180f)
            system.setFadeOut(100, AccelerateInterpolator())
            system.oneShot(binding.emitter, 5, DecelerateInterpolator())
        }
    }


    /**
     * Clears the target to uid 0 with empty nick name and avatar.
     */
    fun init() {
        setData(0, "", "")
    }

    fun show(context: Context?, manager: FragmentManager?, tag: String?, uid: Long, nick_name: String?, avatar: String?) {

        if (uid != 0L) {
            this.uid = uid
            nickName = nick_name
            this.avatar = avatar
        }
        val avChatGiftPickerView = RoomGiftsManager.aVChatGiftPickerView
        // Restores the shared picker reference if other code cleared it while this fragment still
        // holds its views.
        if (avChatGiftPickerView == null && ::binding.isInitialized) {
            RoomGiftsManager.aVChatGiftPickerView = binding.giftPickView
        }
        if (MMKVUtils.getSendGiftSound()) {
            RoomSoundPool.startSound(context, "bag_gift_music", 0, R.raw.bag_gift_music, 0.6f, null)
        }
        // On the first call the fragment is added, and onCreate and onCreateView handle loading;
        // on later calls the existing dialog is reused.
        if (!isAdded) {
            show(manager!!, tag)
        } else if (dialog != null && ::binding.isInitialized) {
            initBean()
            binding.giftPickView.updateBagFragmentShowTime()
            dialog!!.show()
            // A null menu means the earlier request failed or was never stored, so levels are
            // reset and the menu is fetched again. Otherwise only a current gift or avatar tab
            // whose list is non-null but empty reloads its items.
            if (MMKVUtils.getGiftMenu() == null) {
                binding.giftPickView.initBeanAndLevel()
                initGiftData()
            } else {
                val currentItem = binding.giftPickView.currentItem
                val currentFragment = binding.giftPickView.currentFragment
                if (currentFragment is GiftFragment) {
                    if (currentItem != -1) {
                        val viewList = currentFragment.viewList
                        if (viewList != null && viewList.size == 0) {
                            getItemList()
                        }
                    }
                } else if (currentFragment is AvatarFragment) {
                    if (currentItem != -1) {
                        val viewList = currentFragment.viewList
                        if (viewList != null && viewList.size == 0) {
                            getItemList()
                        }
                    }
                }
            }
            binding.giftPickView.showBagRedPoint()
            binding.giftPickView.updateUserInfo(uid, nick_name, avatar)
            binding.giftPickView.hideSendUserPopwin()
            binding.giftPickView.hideSendAllMic()
        }
    }

    /**
     * Unlike show(), this overwrites the target even when uid is 0.
     */
    fun setData(uid: Long, nick_name: String?, avator: String?) {
        this.uid = uid
        nickName = nick_name
        avatar = avator
    }

    /** 保存选中的礼物展示页  */
    fun recordLastPage(showpage: Int) {
        mLastPage = showpage
        restEffectButton() //记录时重置连击礼物按钮
    }

    private fun updateMyBean(bean: String?) {
        if (::binding.isInitialized)
            binding.giftPickView.updateMyBeanByShow(bean)
    }

    fun getAVChatGiftPickerView(): AVChatGiftPickerView? {
        return if (::binding.isInitialized) binding.giftPickView else null
    }

    fun getGiftEffectButton(): GiftEffectButton? {
        return if (::binding.isInitialized) binding.giftEffectButton else null
    }

    private fun restEffectButton() {
        if (::binding.isInitialized) {
            binding.giftEffectButton.rest()
            binding.giftEffectButton.visibility = View.GONE
        }
    }

    /**
     * True only after Dialog.hide(), which sets the decor view to GONE; it is false while the
     * dialog is shown or after it is dismissed.
     */
    val isDialoghide: Boolean
        get() = (dialog != null && dialog!!.window != null
                && dialog!!.window!!.decorView.visibility == View.GONE)

    /**
     * Hiding keeps the fragment added. If a combo gift was sent, the send-gift tip flag is turned
     * off.
     */
    fun hideGiftDialog() {
        if (dialog != null) {
            dialog!!.hide()
            if (isSendCombGift) {
                MMKVUtils.saveSendGiftTips(false)
            }
        }
    }

    /**
     * Leaving the foreground fully dismisses the panel, so the next show() adds it again through
     * the first branch.
     */
    override fun onPause() {
        super.onPause()
        dismiss()
    }

    /**
     * The request carries the current uid. show() sets uid before adding the fragment, so the
     * onCreate request already targets that user.
     */
    private fun initGiftData() {
        if (MMKVUtils.getGiftMenu() != null) {
            return
        }
        try {
            val api_url = ApiUtils.getApiUserInfo("gift_menu" + "&created_in=" + "video_chat" + "&created_in_id=" + uid)
            val requestGift = JsonObjectRequest(api_url, null, { response ->
                try {
                    val responseMsg = MySingleton.decodeJson(activity, response)
                    if (responseMsg != null) {
                        val data = Gson().fromJson(responseMsg.getString("gift_menu"), UserStartData.MenuConfig.GiftMenu::class.java)
                        MMKVUtils.saveGiftMenu(data)
                        if (data != null) {
                            if (::binding.isInitialized)
                                // The view pager is built only when the menu parses to non-null. A
                                // failed parse is only printed, and the HTTP error listener does
                                // nothing.
                                binding.giftPickView.initViewPager()
                        }
                    }
                } catch (ignored: Exception) {
                    ignored.printStackTrace()
                }
            }, { })
            // initBean uses the same arguments except 0 in the second position.
            requestGift.retryPolicy = DefaultRetryPolicy(5000, 3, 1f)
            MySingleton.requestQueue?.add(requestGift)
        } catch (ignored: Throwable) {
        }
    }

    /**
     * Loads items for the current tab. The menu entry's type string serves both as the API action
     * and as the key read from the response.
     */
    fun getItemList() {
        if (::binding.isInitialized){
            val currentItem = binding.giftPickView.currentItem
            // This fragment is captured when the request is made, and the normal-gift branch uses
            // it later; the avatar branch reads avatarFragment again when the response arrives.
            val currentFragment = binding.giftPickView.currentFragment
            if (currentItem != -1) {
                val giftMenuBeans = MMKVUtils.getGiftMenu()
                if (giftMenuBeans != null && giftMenuBeans.menu != null) {
                    // currentItem indexes the cached menu directly, so the tab order must match
                    // the menu order.
                    val type = giftMenuBeans.menu!![currentItem].type
                    val api_url = ApiUtils.getApiUserInfo(type + "&created_in=" + "video_chat" + "&created_from=" + "gift_panel" + "&created_in_id=" + uid)
                    val requestGift = JsonObjectRequest(api_url, null, { response ->
                        try {
                            val responseMsg =
                                MySingleton.decodeJson(activity, response)

                            if (responseMsg != null) {
                                // The "avatar_frame_list" type is parsed as DressUpStoreData for
                                // the avatar tab, and any other type is parsed as GiftListBean for
                                // a gift tab.
                                if (TextUtils.equals(giftMenuBeans.menu!![currentItem].type, "avatar_frame_list")) {
                                    // 处理佩戴类型的gift
                                    val data = JSON.parseArray(responseMsg.getString(giftMenuBeans.menu!![currentItem].type), DressUpStoreData::class.java)
                                    if (data != null && data.isNotEmpty()) {
                                        if (::binding.isInitialized) {
                                            val avatarFragment = binding.giftPickView.avatarFragment
                                            // The avatar grid is filled only if the fragment is
                                            // still added and visible when the response arrives.
                                            // An empty or null list leaves the grid unchanged.
                                            if (avatarFragment != null && avatarFragment.isAdded && avatarFragment.isFragmentVisible()) {
                                                avatarFragment.showGiftGridView(data)
                                            }
                                        }
                                    }
                                } else {
                                    // 处理普通赠送类型的gift
                                    val listArrayBean = JSON.parseArray(responseMsg.getString(giftMenuBeans.menu!![currentItem].type), GiftListBean::class.java)
                                    if (listArrayBean != null && listArrayBean.isNotEmpty() && ::binding.isInitialized) {
                                        if (currentFragment is GiftFragment) {
                                            // The same visibility check applies here, so a gift
                                            // list that arrives after the user switched tabs is
                                            // dropped.
                                            if (currentItem != -1 && currentFragment.isAdded
                                                && currentFragment.isFragmentVisible) {
                                                currentFragment.showGiftGridView(listArrayBean)
                                            }
                                        }
                                    }
                                }


                            }
                        } catch (ignored: Exception) {
                            ignored.printStackTrace()
                        }
                    }, {

                    })
                    requestGift.retryPolicy = DefaultRetryPolicy(5000, 3, 1f)
                    MySingleton.requestQueue?.add(requestGift)
                }
            }
        }

    }

    /**
     * Fetches the bean balance, stores it in MMKV, and then shows it in the panel; responses
     * without a "bean" field are ignored.
     */
    private fun initBean(){
        val api_url = ApiUtils.getApiUserInfo("bean&from_track=gift_card")
        val requestGift = JsonObjectRequest(api_url, null, { response ->
            try {
                val responseMsg = MySingleton.decodeJson(activity, response)
                if (responseMsg != null &&  responseMsg.has("bean")){
                    val bean = responseMsg.getString("bean")
                    MMKVUtils.saveUserBean(bean!!)
                    updateMyBean(bean)
                }
            } catch (ignored: java.lang.Exception) {
                ignored.printStackTrace()
            }
        }, { })
        requestGift.retryPolicy = DefaultRetryPolicy(5000, 0, 1f)
        MySingleton.requestQueue?.add(requestGift)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resets the target so a rebuilt view starts without one unless show() or setData provides
        // a new uid.
        uid = 0
    }
}
