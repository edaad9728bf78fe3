/*
 * Hosts a bottom-anchored gift picker for a room: it tracks who receives the gift (uid, nickname,
 * avatar), loads the gift menu and each tab's item list over Volley, shows the user's bean balance
 * with red-dot markers, and plays the send-to-host and particle animations. onCreateView inflates
 * the binding, registers for EventBus, reads the arguments and fetches the menu if none is cached
 * in MMKVUtils. Later openings go through updateDialogInfo, which re-shows the same hidden dialog
 * and reloads only what is missing. The cached gift menu in MMKVUtils and the static
 * RoomGiftsManager.giftPickerView, set on create and cleared in onDestroyView, are shared with
 * other code. hideGiftDialog only hides the window so the fragment can be reused, while onPause
 * fully dismisses it.
 */
package com.landefen.vika.chat.modules.chatroom.fragment

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.Path
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.appcompat.widget.AppCompatImageView

import com.landefen.utils.EditBaseFragmentDialog
import com.landefen.utils.EventBusUtils
import com.landefen.utils.ImageRes
import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.ScreenUtil
import com.landefen.utils.model.DressUpStoreData
import com.landefen.utils.model.UserStartData
import com.landefen.vika.R
import com.landefen.vika.chat.customview.GiftEffectButton
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.GiftListBean
import com.landefen.vika.chat.model.SeriesGiftListData
import com.landefen.vika.chat.modules.chatroom.helper.RoomGiftsManager
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.modules.session.gift.GiftFragment
import com.landefen.vika.chat.modules.session.gift.GiftPickerView
import com.landefen.vika.chat.modules.session.gift.avatar.AvatarFragment
import com.landefen.vika.chat.modules.session.gift.bag.BagFragment
import com.landefen.vika.chat.modules.session.gift.star.GiftStarFragment
import com.landefen.vika.chat.modules.session.gift.wish.GiftWishFragment
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.RoomGiftPopwindowBinding
import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.Gson
import com.plattysoft.leonids.ParticleSystem

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Most public methods guard with ::binding.isInitialized because other components may call them
 * before onCreateView has run.
 */
class GiftPickerDialogFragment : EditBaseFragmentDialog() {

    /**
     * Assigned only in onCreateView and never reset, so it stays initialized after onDestroyView.
     */
    private lateinit var binding: RoomGiftPopwindowBinding

    /**
     * Gift recipient; 0 means none was given, in which case onCreateView and updateDialogInfo fall
     * back to the room's own id from RoomManager. onDestroyView resets it to 0.
     */
    var uid = 0L
        private set

    var nickName: String? = null
        private set

    var avatar: String? = null
        private set
    private var gameType: String? = null


    /**
     * Natural height of the picker view, measured with an unspecified spec in onCreateView; stays
     * -1 until then.
     */
    var dialogHeight = -1
        private set

    /**
     * Tab index saved by recordLastPage and restored through showLastPage when the view is created
     * again.
     */
    private var mLastPage: Int = 0
    private var mStatusHeight = 0
    /**
     * When true, hideGiftDialog also stores false for the send-gift tips flag.
     */
    private var isSendCombGift = false
    /**
     * One-shot flag: initGiftData turns it into a wish_gift_list type parameter, and
     * updateDialogInfo turns it into showWishFragment; both clear it after use.
     */
    private var needShowWish = false

    /**
     * Wish to preselect, passed to initViewPager or showWishFragment and reset to 0 right after.
     */
    private var defaultWishId = 0

    /**
     * One-shot flag to open the bag tab, cleared after initViewPager or showBagFragment uses it.
     */
    private var needShowBag = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.gift_dialog_fragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent because the dialog window supplies the container.
        binding = RoomGiftPopwindowBinding.inflate(LayoutInflater.from(activity), null, false)

        // The check is needed because greenrobot EventBus throws if the same subscriber registers
        // twice, and onCreateView can run again for a reused fragment.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Gives the picker view a back-reference to this fragment.
        binding.giftPickView.setRoomPresenter(this)
        mStatusHeight = ScreenUtil.getStatusBarHeight(context)
        // A measure spec of 0 means UNSPECIFIED with size 0, so measuredHeight is the view's
        // natural wrap height.
        binding.giftPickView.measure(0, 0)
        dialogHeight = binding.giftPickView.measuredHeight


        // The effect button forwards its count to whichever of the four supported fragment types
        // is the current tab; any other tab, such as the avatar tab, ignores it.
        binding.giftEffectButton.setActionListener { effectCount ->
            val fragment = binding.giftPickView.currentFragment
            if (fragment is GiftFragment) {
                fragment.setGiftAction(effectCount)
            } else if (fragment is BagFragment) {
                fragment.setGiftAction(effectCount)
            } else if (fragment is GiftStarFragment) {
                fragment.setGiftAction(effectCount)
            } else if (fragment is GiftWishFragment) {
                fragment.setGiftAction(effectCount)
            }
        }
        // Published for other code to reach the picker; onDestroyView clears it and
        // updateDialogInfo restores it if it is null.
        RoomGiftsManager.giftPickerView = binding.giftPickView

        // Only keys that are present override the defaults, so a missing key leaves the field as
        // it was.
        arguments?.let {
            if (it.containsKey("uid")) {
                uid = it.getLong("uid")
            }
            if (it.containsKey("nickName")) {
                nickName = it.getString("nickName")
            }
            if (it.containsKey("avatar")) {
                avatar = it.getString("avatar")
            }

            if (it.containsKey("isWish")) {
                needShowWish = it.getBoolean("isWish")
            }
            if (it.containsKey("wishId")) {
                defaultWishId = it.getInt("wishId")
            }

            if (it.containsKey("isBag")) {
                needShowBag = it.getBoolean("isBag")
            }

            if (it.containsKey("game_type")) {
                gameType = it.getString("game_type")
                // Clearing the cached menu makes initGiftData below fetch a new menu that includes
                // this game type, instead of returning early.
                MMKVUtils.saveGiftMenu(null)
            }
        }

        // Runs before the uid fallback because the menu request uses the room id, not the
        // recipient uid.
        initGiftData()
        if (uid == 0L) {
            RoomManager.getRoomStateInfo()?.let {
                uid = it.id.toLong()
                nickName = it.nickname
                avatar = it.avatar
            }
        }
        MMKVUtils.getSendGiftSound()
        // showLastPage restores the tab recorded by recordLastPage; it is 0 on first use.
        binding.giftPickView.showPickView()
        binding.giftPickView.showLastPage(mLastPage)
        return binding.root
    }


    /**
     * Window attributes are set before super.onStart so the dialog first appears bottom-anchored,
     * full width, and as tall as getViewHeight.
     */
    override fun onStart() {
        dialog?.let { dialog ->
            context?.let {
                val window = dialog.window
                if (window != null) {
                    val params = window.attributes
                    params.gravity = Gravity.BOTTOM
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    params.height = getViewHeight()
                    window.attributes = params
                }
            }
        }
        super.onStart()
        // Key code 4 is the Back key; it hides the dialog rather than dismissing it, so the
        // fragment and its loaded tabs survive for the next updateDialogInfo. The repeatCount
        // check ignores auto-repeat while the key is held.
        dialog!!.setOnKeyListener { dialog, keyCode, keyEvent ->
            if (keyCode == 4 && keyEvent.repeatCount == 0) {
                hideGiftDialog()
                return@setOnKeyListener true
            }
            false
        }
    }

    /**
     * Uses the live-room fragment when is_live is 1 and the voice-room fragment otherwise, but
     * only after that fragment has reported onActivityCreated. If neither gives a height, it falls
     * back to screen height minus status bar, for example 2340 - 80 = 2260 px.
     */
    private fun getViewHeight(): Int {
        var viewHeight = 0
        RoomManager.getRoomStateInfo()?.let {
            if (it.is_live == 1) {
                RoomManager.getLiveRoomFragment()?.let {
                    if (it.onActivityCreated) {
                        viewHeight = RoomManager.getLiveRoomFragment()!!.getViewHeight()
                    }
                }
            } else {
                RoomManager.getVoiceRoomFragment()?.let {
                    if (it.onActivityCreated) {
                        viewHeight = RoomManager.getVoiceRoomFragment()!!.getViewHeight()
                    }
                }
            }
        }

        if (viewHeight == 0) {
            viewHeight = (OtherUtils.getScreenHeight(context) -
                    OtherUtils.getStatusBarHeight(context))
        }

        return viewHeight
    }

    /**
     * Read only by hideGiftDialog.
     */
    fun setSendCombGift(isSendCombGift: Boolean) {
        this.isSendCombGift = isSendCombGift
    }


    /**
     * Does nothing before the view exists. It fires one burst of 5 particles from the emitter
     * view, with at most 50 particles, each living 800 ms, scaled 0.7–1.3, spinning, and fading
     * out over the last 100 ms.
     */
    fun launchAnimator() {
        if (::binding.isInitialized) {
            val particleParent = binding.particleParentView
            val particleSystem = ParticleSystem(
                particleParent,
                resources,
                50,
                ImageRes.giftContinueImage,
                800L
            )
            particleSystem.setScaleRange(0.7f, 1.3f)
            // Speeds 0.1–0.5 spread over a 180–285 degree fan, with a slight constant acceleration
            // at 90 degrees.
            particleSystem.setSpeedModuleAndAngleRange(0.1f, 0.5f, 180, 285)
            particleSystem.setAcceleration(0.0001f, 90)
            particleSystem.setRotationSpeedRange(90f, 180f)
            particleSystem.setFadeOut(100, AccelerateInterpolator())
            particleSystem.oneShot(binding.emitter, 5, DecelerateInterpolator())
        }

    }

    /**
     * Animates only when the recipient uid equals the room's id. giftImg must be non-null, because
     * it is forced with !!.
     */
    fun sendToHostAnimation(giftImg: String?, count: Int) {
        RoomManager.getRoomStateInfo()?.let {
            if (android.text.TextUtils.equals(
                    it.id,
                    uid.toString()
                )
            ) {
                val arr = binding.giftEffectButton.btnLocation
                var giftIconWidthHeight = 0
                var giftIconWidthHeightEffect = 0
                // Icon size grows with count: 1 gives 40dp, up to 10 gives 50, up to 99 gives 60,
                // up to 252 gives 70, up to 520 gives 80, up to 999 gives 90, and anything above
                // 999 drops back to 40. A count of 0 or below lands in the 50dp branch. For
                // example, count 66 gives 60dp. Width and height always match.
                if (count == 1) {
                    giftIconWidthHeightEffect = OtherUtils.dpToPx(40)
                    giftIconWidthHeight = OtherUtils.dpToPx(40)
                } else if (count <= 10) {
                    giftIconWidthHeightEffect = OtherUtils.dpToPx(50)
                    giftIconWidthHeight = OtherUtils.dpToPx(50)
                } else if (count <= 99) {
                    giftIconWidthHeightEffect = OtherUtils.dpToPx(60)
                    giftIconWidthHeight = OtherUtils.dpToPx(60)
                } else if (count <= 252) {
                    giftIconWidthHeightEffect = OtherUtils.dpToPx(70)
                    giftIconWidthHeight = OtherUtils.dpToPx(70)
                } else if (count <= 520) {
                    giftIconWidthHeightEffect = OtherUtils.dpToPx(80)
                    giftIconWidthHeight = OtherUtils.dpToPx(80)
                } else if (count <= 999) {
                    giftIconWidthHeightEffect = OtherUtils.dpToPx(90)
                    giftIconWidthHeight = OtherUtils.dpToPx(90)
                } else {
                    giftIconWidthHeightEffect = OtherUtils.dpToPx(40)
                    giftIconWidthHeight = OtherUtils.dpToPx(40)
                }
                // Starts from the effect button's location offset by half the icon and ends near
                // the (27dp, 30dp) corner minus half the icon. For example, with a 60dp icon the
                // target x is 27dp - 30dp = -3dp.
                val fromX = arr[0] + giftIconWidthHeightEffect / 2
                val fromY = arr[1] + giftIconWidthHeightEffect / 2
                val targetX = OtherUtils.dpToPx(27) - giftIconWidthHeightEffect / 2
                val targetY = OtherUtils.dpToPx(30) - giftIconWidthHeight / 2
                binding.giftAnimation.addNewGiftAnimate(
                    giftImg!!,
                    giftIconWidthHeightEffect,
                    giftIconWidthHeight,
                    fromX,
                    fromY,
                    targetX,
                    targetY,
                    activity
                )
            }
        }
    }

    /**
     * Extension on the animation container that loads the bitmap asynchronously, then adds a
     * temporary ImageView. The ImageView first moves 500 ms along a curved path, then scales 1→3
     * and fades 1→0 together over 300 ms, about 800 ms in total.
     */
    private fun ViewGroup.addNewGiftAnimate(
        icon: String,
        giftIconWidth: Int,
        giftIconHeight: Int,
        fromX: Int,
        fromY: Int,
        targetX: Int,
        targetY: Int,
        activity: Activity?
    ) {
        if (activity == null) return

        ImageUtil.loadImageBitmap(activity, icon) {
            // The bitmap callback can arrive after the activity starts finishing, so adding a view
            // then is skipped.
            if (activity.isFinishing) return@loadImageBitmap

            val iv = AppCompatImageView(activity)

            iv.setImageBitmap(it)
            addView(iv, ViewGroup.LayoutParams(giftIconWidth, giftIconHeight))
            val valueAnimator = AnimatorSet()
            valueAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                // Removing the ImageView on both end and cancel keeps repeated sends from leaving
                // icons behind in the container.
                override fun onAnimationEnd(animation: Animator) {
                    removeView(iv)
                }

                override fun onAnimationCancel(animation: Animator) {
                    removeView(iv)
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })

            // The two-property form of ofFloat drives the view's x and y along the path, with the
            // control point fixed at (200dp, 150dp).
            val translateAnimator = ObjectAnimator.ofFloat(
                iv,
                "x",
                "y",
                animatePath(
                    fromX.toFloat(),
                    fromY.toFloat(),
                    OtherUtils.dpToPx(200).toFloat(),
                    OtherUtils.dpToPx(150).toFloat(),
                    targetX.toFloat(),
                    targetY.toFloat()
                )
            )
            val scaleAnimator1 = ObjectAnimator.ofFloat(iv, View.SCALE_X, 1f, 3f)

            val scaleAnimator2 = ObjectAnimator.ofFloat(iv, View.SCALE_Y, 1f, 3f)

            val alphaAnimator = ObjectAnimator.ofFloat(iv, "alpha", 1f, 0f)

            translateAnimator?.duration = 500
            scaleAnimator1?.duration = 300
            scaleAnimator2?.duration = 300
            alphaAnimator?.duration = 300

            // The interpolator set on the AnimatorSet applies to every child animator.
            valueAnimator.interpolator = DecelerateInterpolator()
            // after(translateAnimator) means the scale and fade start only once the move has
            // finished.
            valueAnimator.play(scaleAnimator1)?.with(scaleAnimator2)
                ?.with(alphaAnimator)?.after(translateAnimator)
            valueAnimator.start()
        }
    }


    /**
     * One quadratic Bezier segment from the start point toward the target, bent by the control
     * point (artX, artY).
     */
    internal fun animatePath(
        fromX: Float,
        fromY: Float,
        artX: Float,
        artY: Float,
        targetX: Float,
        targetY: Float
    ): Path {
        val path = Path()
        path.moveTo(fromX, fromY)
        path.quadTo(artX, artY, targetX, targetY)
        return path
    }


    /**
     * Called to reopen or retarget the existing dialog. A zero uid falls back to the room's id,
     * and if there is no room info it returns before the wish and bag flags are updated. Showing
     * and refreshing happen only once both the dialog and binding exist.
     */
    fun updateDialogInfo(
        uid: Long = 0,
        nick_name: String? = null,
        avator: String? = null,
        isWish: Boolean = false,
        isBag: Boolean = false,
        wishId: Int = 0
    ) {
        if (uid != 0L) {
            this.uid = uid
            this.nickName = nick_name
            this.avatar = avator
        } else {
            val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
            this.uid = roomStateInfo.id.toLong()
            this.nickName = roomStateInfo.nickname
            this.avatar = roomStateInfo.avatar
        }
        this.needShowWish = isWish
        defaultWishId = wishId
        this.needShowBag = isBag
        if (RoomGiftsManager.giftPickerView == null && ::binding.isInitialized) {
            RoomGiftsManager.giftPickerView = binding.giftPickView
        }
        MMKVUtils.getSendGiftSound()


        if (dialog != null && ::binding.isInitialized) {

            // Refreshes the bean balance and red dots on every reopen, even when the menu is
            // cached.
            initBean()
            binding.giftPickView.updateBagFragmentShowTime()
            dialog!!.show()
            // A missing menu, for example after game_type cleared it, rebuilds the picker and
            // fetches the menu again; the one-shot wish and bag flags are then consumed by
            // initGiftData.
            if (MMKVUtils.getGiftMenu() == null) {

                binding.giftPickView.initBeanAndLevel()
                initGiftData()
            } else {
                val position = binding.giftPickView.currentItem
                val fragment = binding.giftPickView.currentFragment
                if (fragment is GiftFragment && position != -1) {
                    val giftFragment = fragment
                    // A null viewList fetches nothing; only an empty list triggers getItemList.
                    giftFragment.viewList?.let {
                        if (it.size == 0) {
                            getItemList()
                        }
                    }
                } else if (fragment is AvatarFragment && position != -1) {
                    val avatarFragment = fragment
                    avatarFragment.viewList?.let {
                        if (it.size == 0) {
                            getItemList()
                        }
                    }
                } else if (fragment is GiftWishFragment && position != -1) {
                    val giftWishFragment = fragment
                    // A null viewList compares false here, so initWish runs instead of a fetch.
                    if (giftWishFragment.viewList?.size == 0) {
                        getItemList()
                    } else {
                        giftWishFragment.initWish()
                    }
                }

                // Wish takes precedence over bag when both are set; each flag is cleared once
                // shown.
                if (needShowWish) {
                    binding.giftPickView.showWishFragment(defaultWishId)
                    needShowWish = false
                    defaultWishId = 0
                } else if (needShowBag) {
                    binding.giftPickView.showBagFragment()
                    needShowBag = false
                }
            }
            binding.giftPickView.cleanStarGiftSelectList()
            binding.giftPickView.showBagRedPoint()

            binding.giftPickView.updateUserInfo()
            binding.giftPickView.updateSendUserView()
            binding.giftPickView.hideSendAllMic()

        }
    }


    private fun restPKUserList() {
        if (::binding.isInitialized) {

            binding.giftPickView.setRestPKUserList()
        }
    }

    fun setData(uid: Long, nick_name: String?, avator: String?) {
        this.uid = uid
        this.nickName = nick_name
        this.avatar = avator
    }

    /**
     * Switching pages also resets the effect button and hides it.
     */
    fun recordLastPage(showpage: Int) {
        mLastPage = showpage
        restEffectButton()
    }

    private fun restEffectButton() {
        if (::binding.isInitialized) {
            binding.giftEffectButton.rest()
            binding.giftEffectButton.visibility = View.GONE
        }
    }


    /**
     * Passes the server timestamp on to the picker; the overload below is used when an event
     * carries no Long time.
     */
    private fun updateViewBean(bean: String, updated_at: Long) {
        if (::binding.isInitialized) {

            binding.giftPickView.updateViewBean(bean, updated_at)
        }
    }

    private fun updateViewBean(bean: String) {
        if (::binding.isInitialized) {

            binding.giftPickView.updateMyBeanByShow(bean)
        }

    }

    fun getGiftPickerView(): GiftPickerView? {
        return if (::binding.isInitialized) {
            binding.giftPickView
        } else null
    }

    fun getGiftEffectButton(): GiftEffectButton? {
        return if (::binding.isInitialized) {
            binding.giftEffectButton
        } else null
    }

    /**
     * Hides instead of dismissing, so the EventBus registration and the static picker reference
     * stay in place; isDialogHide reports this state.
     */
    fun hideGiftDialog() {
        if (dialog != null) {
            dialog!!.hide()
            EventBusUtils.updateGiftDialogStatus()
            if (isSendCombGift) {
                MMKVUtils.saveSendGiftTips(false)
            }
        }
    }

    /**
     * Leaving the screen destroys the dialog instead of keeping it hidden.
     */
    override fun onPause() {
        super.onPause()
        dismiss()
    }

    /**
     * Dialog.hide sets the decor view to GONE, so this returns true only after hideGiftDialog and
     * not after a dismissal or before the first show.
     */
    fun isDialogHide(): Boolean {
        if (dialog != null) {
            if (dialog!!.window != null) {
                if (dialog!!.window!!.decorView.visibility == View.GONE) {
                    return true;
                }
            }
        }
        return false
    }


    /**
     * Returns early when a menu is already cached or there is no room. For room id 123 with the
     * wish flag set, the query is
     * "gift_menu&created_in=room&created_in_id=123&type=wish_gift_list". A game type adds another
     * type parameter.
     */
    private fun initGiftData() {
        if (MMKVUtils.getGiftMenu() != null) {
            return
        }
        val roomStateInfo = RoomManager.getRoomStateInfo() ?: return

        try {
            val builder = StringBuilder()
            builder.append("gift_menu&created_in=room&created_in_id=${roomStateInfo.id}")
            if (needShowWish) {
                builder.append("&type=wish_gift_list")
                needShowWish = false
            }
            if (!gameType.isNullOrEmpty()) {
                builder.append("&type=${gameType}")
                gameType = null
            }
            val userInfoUrl: String = ApiUtils.getApiUserInfo(builder.toString())
            val jsonObjectRequest = JsonObjectRequest(
                userInfoUrl,
                null,
                { response: JSONObject? ->
                    try {
                        val json = MySingleton.decodeJson(activity, response)
                        if (json != null) {
                            // The parsed menu is cached even when it is null, so a null result
                            // does not stop the next call from fetching again.
                            val giftMenu = Gson().fromJson(
                                json.getString("gift_menu"),
                                UserStartData.MenuConfig.GiftMenu::class.java
                            )
                            MMKVUtils.saveGiftMenu(giftMenu)
                            if (giftMenu != null) {
                                if (::binding.isInitialized) {
                                    // The pager is built only once the view exists; the bag flag
                                    // and wish id are consumed here, and then the balance and red
                                    // dots are loaded for the new menu.
                                    binding.giftPickView.initViewPager(true, needShowBag, defaultWishId)
                                    needShowBag = false
                                    defaultWishId = 0
                                    initBean()
                                }
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                })
            { error: VolleyError? -> }
            // 5000 ms timeout, up to 3 retries, backoff multiplier 1.0. Errors and exceptions are
            // swallowed, so a failed fetch leaves the picker unbuilt.
            jsonObjectRequest.retryPolicy = DefaultRetryPolicy(
                5000,
                3,
                1.0f
            )
            MySingleton.getRequestQueue()?.add(jsonObjectRequest)
        } catch (e: Throwable) {
        }

    }

    /**
     * Fetches items for the current tab, using the menu entry at that index as both the endpoint
     * type and the response key. position must be a valid index into the cached menu. The tab
     * fragment is captured when the request is sent, and results go to it only if it is still
     * added and visible. l runs just before the grid is filled, and only when a result is
     * delivered.
     */
    @JvmOverloads
    fun getItemList(l: (()-> Unit)? = null) {

        if (::binding.isInitialized) {
            val position = binding.giftPickView.currentItem
            val fragment = binding.giftPickView.currentFragment
            val roomStateInfo = RoomManager.getRoomStateInfo() ?: return
            if (position != -1) {
                MMKVUtils.getGiftMenu()?.let { giftMenu ->
                    giftMenu.menu?.let {
                        val itemUrl: String =
                            ApiUtils.getApiUserInfo(
                                it[position].type + "&created_in=video_chat" + "&created_from=gift_panel" + "&created_in_id=" + roomStateInfo.id
                            )
                        val jsonObjectRequest = JsonObjectRequest(
                            itemUrl,
                            null,
                            { response: JSONObject? ->
                                try {
                                    val json = MySingleton.decodeJson(activity, response)
                                    if (json != null) {
                                        // The avatar frame list is delivered even when it is
                                        // empty.
                                        if (android.text.TextUtils.equals(
                                                giftMenu.menu!![position].type,
                                                "avatar_frame_list"
                                            )
                                        ) {
                                            val list: List<DressUpStoreData>? =
                                                JSON.parseArray(
                                                    json.getString(giftMenu.menu!![position].type),
                                                    DressUpStoreData::class.java
                                                )
                                            if (list != null && ::binding.isInitialized) {
                                                if (fragment is AvatarFragment && position != -1) {
                                                    val avatarFragment = fragment
                                                    if (avatarFragment.isAdded
                                                            && avatarFragment.isFragmentVisible
                                                    ) {

                                                        l?.invoke()
                                                        avatarFragment.showGiftGridView(list)
                                                    }
                                                }
                                            }
                                        } else if (android.text.TextUtils.equals(
                                                giftMenu.menu!![position].type,
                                                "series_gift_list"
                                            )
                                        ) {
                                            // Series gifts are parsed from the whole response
                                            // object, not from a single key.
                                            val seriesGiftListData = Gson().fromJson<SeriesGiftListData>(
                                                json.toString(),
                                                SeriesGiftListData::class.java
                                            )

                                            if (fragment is GiftStarFragment && position != -1) {
                                                val giftStarFragment = fragment
                                                if (giftStarFragment.isAdded
                                                    && giftStarFragment.isFragmentVisible
                                                ) {

                                                    l?.invoke()
                                                    giftStarFragment.showGiftGridView(seriesGiftListData.series_gift_list)
                                                }
                                            }
                                        } else {
                                            val list: List<GiftListBean>? =
                                                JSON.parseArray(
                                                    json.getString(giftMenu.menu!![position].type),
                                                    GiftListBean::class.java
                                                )
                                            // Plain gift lists must be non-empty; the wish tab
                                            // also re-runs initWish after its grid is filled.
                                            if (list != null && list.isNotEmpty() && ::binding.isInitialized) {

                                                if (fragment is GiftFragment && position != -1) {
                                                    val giftFragment = fragment
                                                    if (giftFragment.isAdded
                                                            && giftFragment.isFragmentVisible
                                                    ) {

                                                        l?.invoke()
                                                        giftFragment.showGiftGridView(list)
                                                    }
                                                } else if (fragment is GiftWishFragment && position != -1) {
                                                    val giftFragment = fragment
                                                    if (giftFragment.isAdded
                                                            && giftFragment.isFragmentVisible
                                                    ) {

                                                        l?.invoke()
                                                        giftFragment.showGiftGridView(list)
                                                        giftFragment.initWish()
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                            })
                        { error: VolleyError? ->
                        }
                        jsonObjectRequest.retryPolicy = DefaultRetryPolicy(
                            5000, 3,
                            1.0f
                        )
                        MySingleton.getRequestQueue()?.add(jsonObjectRequest)
                    }
                }
            }
        }
    }

    /**
     * Builds the query from the cached menu types; for example, types gift and bag give
     * "bean|gift_menu_red&value=gift,bag,&from_track=gift_card", including the trailing comma.
     * With no menu, the query is just "bean&from_track=gift_card".
     */
    private fun initBean() {
        val builder = StringBuilder()
        builder.append("bean")

        val giftMenu = MMKVUtils.getGiftMenu()
        val listMenu = arrayListOf<String>()
        if (giftMenu != null) {
            runCatching {
                val menu = giftMenu.menu
                if (menu != null) {
                    builder.append("|gift_menu_red&value=")
                    for (data in menu) {
                        listMenu.add(data.type)
                        builder.append("${data.type},")
                    }
                }
            }
        }
        builder.append("&from_track=gift_card")
        val userInfoUrl: String =
            ApiUtils.getApiUserInfo(builder.toString())

        val jsonObjectRequest = JsonObjectRequest(
            userInfoUrl,
            null,
            { response: JSONObject? ->

                try {
                    val json = MySingleton.decodeJson(activity, response)
                    if (json != null) {
                        // Red dots are checked only when the response also contains a bean value.
                        if (json.has("bean")) {
                            val bean = json.getString("bean")
                            MMKVUtils.saveUserBean(bean)
                            updateViewBean(bean)

                            if (json.has("gift_menu_red")) {
                                val gift_menu_red = json.getJSONObject("gift_menu_red")
                                val listRed = arrayListOf<String>()
                                listMenu.forEach {
                                    // A tab is marked only when its red flag is exactly the string
                                    // "1"; types missing from the response are skipped.
                                    if (gift_menu_red.has(it) && TextUtils.equals(
                                            gift_menu_red.getString(it),
                                            "1"
                                        )
                                    ) {
                                        listRed.add(it)
                                    }
                                }

                                if (::binding.isInitialized && listRed.isNotEmpty()) {
                                    binding.giftPickView.updateNewGift(listRed)
                                }
                            }
                        }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            })
        { error: VolleyError? -> }
        // No retries here, unlike the menu and item requests.
        jsonObjectRequest.retryPolicy = DefaultRetryPolicy(
            5000, 0,
            1.0f
        )
        MySingleton.getRequestQueue()?.add(jsonObjectRequest)
    }

    /**
     * With EventBus's default event inheritance, an Any? parameter receives every posted event.
     * Only HashMap events with a known "type" are acted on, and runCatching swallows any cast
     * failures.
     */
    @Suppress("UNCHECKED_CAST")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(myGiftDialog: Any?) {

        // Expects wealthLevel as an Int and percentLevel as a String; a different type throws, and
        // the surrounding try catches it.
        fun updateTransfer(uid: Long) {
            val wealthLevel = (myGiftDialog as HashMap<String, Any?>)["wealthLevel"] as Int
            val percentLevel = (myGiftDialog as HashMap<String, Any?>)["percentLevel"] as String

            getGiftPickerView()?.apply {
                updateTransfer()
                updateLevel(wealthLevel, percentLevel)
            }
        }

        if (myGiftDialog == null) return
        runCatching {
            if (myGiftDialog is HashMap<*, *>) {
                fun cast(p: Any?) =
                    if (p is String) p else null

                when ((myGiftDialog as HashMap<String, Any?>)["type"]) {
                    "update_gift_picker_bean" -> {
                        // A missing or non-String data value returns from onMessageEvent, since
                        // runCatching is inline.
                        val data = cast((myGiftDialog as HashMap<String, Any?>)["data"]) ?: return
                        // Only a boxed Long counts as a timestamp; an Int time falls back to the
                        // overload without a timestamp.
                        val updated_at = (myGiftDialog as HashMap<String, Any?>)["time"] as? Long

                        if (updated_at == null) {
                            updateViewBean(data)
                        } else {
                            updateViewBean(data, updated_at)
                        }
                    }

                    "end_room_pk", "update_rank_pk_end" -> {
                        restPKUserList()
                    }
                    "clear_room_cache" -> {
                        // The AllowingStateLoss variant avoids an exception when the event arrives
                        // after state has been saved.
                        dismissAllowingStateLoss()
                    }

                    "update_transfer" -> {
                        try {

                            val uid = (myGiftDialog as HashMap<String, Any?>)["uid"] as? Long
                            // Applies only when the event's uid is a Long equal to the logged-in
                            // user's uid.
                            if (uid != null && uid == MMKVUtils.getUid()) {
                                updateTransfer(uid)
                            }

                            return
                        } catch (e: Exception) {

                        }

                    }


                }


            }

        }

    }


    /**
     * Unregisters before super.onDestroyView so no event reaches the view after it is gone. It
     * then resets the recipient and clears the static picker reference that onCreateView set.
     */
    override fun onDestroyView() {


        if (EventBus.getDefault()
                .isRegistered(this)
        ) {
            EventBus.getDefault().unregister(this)
        }

        super.onDestroyView()
        uid = 0
        EventBusUtils.updateGiftDialogStatus()

        RoomGiftsManager.giftPickerView = null

    }
}
