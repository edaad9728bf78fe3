/*
 * Builds a room "more" panel: a five-column grid of ICON_ tags chosen from the user's role
 * (anchor, voice-room admin, viewer), the room type and flags in RoomManager.roomStateInfo, with
 * taps coming back through iconClick. A tap opens another dialog or activity, hands off to
 * RoomHelper, or asks for a yes in a RoomCustomDialog and then flips a local MMKV flag or sends a
 * settings request. The panel also loads show_rich_level and show_stage into the adapter when it
 * is created. While either value still reads -1, tapping its icon only shows a loading toast. The
 * room state must be present when the view is created and again on each tap, or nothing is built
 * or done.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.landefen.utils.BaseFragmentDialog
import com.landefen.utils.EventBusUtils
import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.UploadManager
import com.landefen.utils.ext.toast
import com.landefen.utils.imagepicker.AndroidImagePicker
import com.landefen.utils.middleware.OnYesClickListener
import com.landefen.vika.R
import com.landefen.vika.chat.customview.PopLoading
import com.landefen.vika.chat.customview.dialog.RoomCustomDialog
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.http.NormalPostRequest
import com.landefen.vika.chat.im.ui.ChatBackgroundActivity
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.init.MyApplication
import com.landefen.vika.chat.model.RoomStateInfo
import com.landefen.vika.chat.modules.chatroom.helper.RoomGiftsManager
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.widget.adapter.RoomMoreAdapter
import com.landefen.vika.chat.modules.me.EditInformationActivity
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.DialogRoomMoreBinding
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject

class RoomMoreFragmentDialog : BaseFragmentDialog() {
    /**
     * Each constant is a tag that initViews puts into iconBeauty and that iconClick matches again,
     * so a tag must keep the same value in both places.
     */
    companion object {
        const val ICON_USER_SELECT = "icon_user_select"
        const val ICON_BIG_TIPS = "icon_big_tips"
        const val ICON_TRANSFER = "icon_transfer"
        const val ICON_EDIT = "icon_edit"
        const val ICON_BEAN_TIPS = "icon_bean_tips"
        const val ICON_BIG_BEAN_TIPS = "icon_big_bean_tips"
        const val ICON_MONSTER = "icon_monster"
        const val ICON_FONT = "icon_font"
        const val ICON_GIFT_AUDIO = "icon_gift_audio"
        const val ICON_RICH_LEVEL = "icon_rich_level"
        const val ICON_BLIND_BOX = "icon_blind_box"
        const val ICON_MUSIC = "icon_music"
        const val ICON_ROOM_SOUND = "icon_room_sound"
        const val ICON_SHARE = "icon_share"
        const val ICON_ADMIN = "icon_admin"
        const val ICON_MSG_GONE = "icon_msg_gone"
        const val ICON_EFFECT_GONE = "icon_effect_gone"
        const val ICON_CLEAN = "icon_clean"
        const val ICON_PERFORMANCE = "icon_performance"
        const val ICON_COVER = "icon_cover"
        const val ICON_BACKGROUND = "icon_background"
        const val ICON_BEAUTY = "icon_beauty"
        const val ICON_GIFT_SHORT_AUDIO = "icon_gift_short_audio"
        const val ICON_GIFT_EFFECT = "icon_gift_effect"
        const val ICON_HEART_SIGNAL = "icon_heart_signal"
        const val ICON_SHOW_SEAT_LEVEL = "icon_show_seat_level"
    }

    /**
     * initViews fills the icon list and starts the initInfo request before the view is returned,
     * so the server reply can arrive at any time after this point.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // With no room state there is no view at all: no icons are built and no request is sent.
        val state = RoomManager.roomStateInfo ?: return null
        val binding = DialogRoomMoreBinding.inflate(LayoutInflater.from(context), null, false)
        initViews(binding,state)
        return binding.root
    }

    override fun onStart() {
        // Assigned on every start, before the base class's onStart runs.
        dimAmount=0f
        super.onStart()
    }

    /**
     * Icons are added in three passes, and list order is grid order: first the role-specific ones,
     * then the room-type ones, then the common ones, with a few behind flags. Example: an anchor
     * in a non-voice room, with user.show_music 0 and clean mode off, gets ADMIN, COVER, BEAUTY,
     * CLEAN, FONT, SHARE, EFFECT_GONE, MSG_GONE, USER_SELECT, GIFT_AUDIO, RICH_LEVEL, then
     * TRANSFER if a stage is above 0, then EDIT and the rest.
     */
    private fun initViews(binding: DialogRoomMoreBinding, state: RoomStateInfo) {
        val isAnchor = RoomManager.isAnchor()
        val isVoiceRoom = RoomManager.isVoiceRoom()
        val user = state.user
        // A null user or a null is_admin counts as 0, so not admin. Any positive value counts as
        // admin.
        val isAdmin = (user?.is_admin ?: 0) > 0
        val isTalking = state.roomCreateInAction == "talk"
        // Only the anchor gets ICON_ADMIN. Music is shown only when user.show_music is exactly 1.
        if (isAnchor) {
            iconBeauty.add(ICON_ADMIN)
            if (user?.show_music == 1)
                iconBeauty.add(ICON_MUSIC)
            iconBeauty.add(ICON_COVER)
            if (isVoiceRoom) {
                iconBeauty.add(ICON_HEART_SIGNAL)
                iconBeauty.add(ICON_BACKGROUND)
                iconBeauty.add(ICON_SHOW_SEAT_LEVEL)
            } else {
                iconBeauty.add(ICON_BEAUTY)
                // In a non-voice room, PERFORMANCE is listed only while the saved room clean mode
                // is on.
                if (MMKVUtils.getRoomCleanMode()) iconBeauty.add(ICON_PERFORMANCE)
            }
        } else {
            // A viewer sees music if music is paid-visible or the room was created in "talk"
            // action.
            if (state.isShow_music_pay || isTalking) {
                iconBeauty.add(ICON_MUSIC)
            }
            // A voice-room admin who is not the anchor gets the same room-setup icons as the
            // anchor, except ADMIN and MUSIC.
            if (isVoiceRoom && isAdmin){
                iconBeauty.add(ICON_COVER)
                iconBeauty.add(ICON_HEART_SIGNAL)
                iconBeauty.add(ICON_SHOW_SEAT_LEVEL)
                iconBeauty.add(ICON_BACKGROUND)
            }
        }
        if (isVoiceRoom) {
            iconBeauty.add(ICON_ROOM_SOUND)
            // In a voice room, BEAUTY is added only for the "XIANGXIN" beauty style while video is
            // being pushed. In non-voice rooms the anchor branch has already added it, so it is
            // never listed twice.
            if (TextUtils.equals(MyApplication.getInstance().mBeautyStyle, "XIANGXIN") && state.isPushVideo()) {
                iconBeauty.add(ICON_BEAUTY)
            }
        } else {
            // Every non-voice room lists CLEAN, whatever the role.
            iconBeauty.add(ICON_CLEAN)
        }
        iconBeauty.add(ICON_FONT)
        iconBeauty.add(ICON_SHARE)
        iconBeauty.add(ICON_EFFECT_GONE)
        iconBeauty.add(ICON_MSG_GONE)
        iconBeauty.add(ICON_USER_SELECT)
        iconBeauty.add(ICON_GIFT_AUDIO)
        iconBeauty.add(ICON_RICH_LEVEL)
        // TRANSFER is listed when either the experience stage or the income stage is above 0.
        // Whether a tap on it works still depends on the value initInfo loads.
        if (state.getUser().getExp_stage() > 0 || state.getUser().getIncome_stage() > 0) {
            iconBeauty.add(ICON_TRANSFER)
        }
        iconBeauty.add(ICON_EDIT)
        iconBeauty.add(ICON_GIFT_SHORT_AUDIO)
        iconBeauty.add(ICON_BEAN_TIPS)
        iconBeauty.add(ICON_BIG_BEAN_TIPS)
        iconBeauty.add(ICON_BIG_TIPS)
        iconBeauty.add(ICON_GIFT_EFFECT)
        // Both flags must equal exactly 1. Any other value hides the icon.
        if (state.getShow_wheel() == 1) {
            iconBeauty.add(ICON_BLIND_BOX)
        }
        if (state.getShow_monster() == 1) {
            iconBeauty.add(ICON_MONSTER)
        }


        // Five columns, so the first five tags in iconBeauty form the first row.
        val gridLayoutManager = GridLayoutManager(context, 5)
        binding.recyclerView.setLayoutManager(gridLayoutManager)
        // Change animations are turned off so that an item-changed notification redraws in place
        // without the default cross-fade.
        val animator = binding.recyclerView.getItemAnimator() as SimpleItemAnimator?
        if (animator != null) {
            animator.supportsChangeAnimations = false
            animator.changeDuration = 0
        }
        // The adapter gets this fragment so it can call iconClick. Without a context, adapter
        // stays null: the grid is empty and initInfo's writes do nothing.
        adapter = context?.let {
            RoomMoreAdapter(it,
                    this)
        };
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setHasFixedSize(true)
        // The tags are handed over after the adapter is attached, in the order they were added
        // above.
        adapter?.addAll(iconBeauty)

        // Must run after adapter is assigned, because its callback writes richLevel and transfer
        // into it.
        initInfo()


    }

   /**
    * Invoked by RoomMoreAdapter with one of the ICON_ tags. Nothing happens once the room state or
    * the host activity is gone.
    */
   fun iconClick(tag: String) {
        RoomManager.roomStateInfo ?: return
        val activity = activity ?: return
        // Simple actions call dismiss() at once. Confirm-style actions call it only from the yes
        // callback, so cancelling their RoomCustomDialog leaves this panel open. Seat-level and
        // heart-signal dismiss from their network callback instead.
        when (tag) {
            ICON_USER_SELECT -> {
                showUserSelect()
                dismiss()
            }
            ICON_BIG_TIPS -> {
                val dialog = RoomCustomDialog()
                val bundle = Bundle()
                bundle.putString("title", resources.getString(R.string.big_prompt))
                // The text describes the opposite of the current flag: while the effect is on, the
                // dialog offers to close it.
                bundle.putString("content", resources.getString(if (MMKVUtils.getHaLiEffect()) R.string.is_closing_big_prompt_tips else R.string.is_opening_big_prompt_tips))
                dialog.arguments = bundle
                dialog.show(requireActivity().supportFragmentManager, "RoomCustomDialog")
                dialog.setOnYesClickListener(object : OnYesClickListener {
                    override fun onYesClick() {
                        // The flag is read again when yes is tapped, not captured when the dialog
                        // opens, so it is saved as the negation of its value at tap time.
                        MMKVUtils.saveHaLiEffect(!MMKVUtils.getHaLiEffect())
                        dismiss()
                    }
                })
            }
            ICON_BIG_BEAN_TIPS -> {
                val dialog = RoomCustomDialog()
                val bundle = Bundle()
                bundle.putString("title", resources.getString(R.string.big_prompt_tone))
                bundle.putString("content", resources.getString(if (MMKVUtils.getHaLiSound()) R.string.is_closing_big_prompt_tone_tips else R.string.is_opening_big_prompt_tone_tips))
                dialog.arguments = bundle
                dialog.show(requireActivity().supportFragmentManager, "RoomCustomDialog")
                dialog.setOnYesClickListener(object : OnYesClickListener {
                    override fun onYesClick() {
                        MMKVUtils.saveHaLiSound(!MMKVUtils.getHaLiSound())
                        dismiss()
                    }
                })
            }
            ICON_TRANSFER -> {
                adapter?.let{
                    // -1 means the show_stage value has not been loaded yet, so only a loading
                    // toast is shown.
                    if (it!!.transfer != -1) {
                        val dialog = RoomCustomDialog()
                        val bundle = Bundle()
                        bundle.putString("title", resources.getString(R.string.transform_badge))
                        // Example: transfer 1 (currently shown) picks the "hide" text. A yes then
                        // calls setTransfer(true), which sends value 0.
                        bundle.putString("content", resources.getString(if (it!!.transfer == 1) R.string.is_hide_transform_badge else R.string.is_show_transform_badge))
                        dialog.arguments = bundle
                        dialog.show(requireActivity().supportFragmentManager, "RoomCustomDialog")
                        dialog.setOnYesClickListener(object : OnYesClickListener {
                            override fun onYesClick() {
                                // The adapter's transfer value is not changed here. It still holds
                                // the value loaded when the panel opened.
                                setTransfer(it.transfer == 1)
                                dismiss()
                            }
                        })
                    } else {
                        toast(activity, resources.getString(R.string.list_loading))
                    }
                }
            }
            ICON_EDIT -> {
                // This is the only navigation branch that leaves the panel open.
                val intent = Intent(context, EditInformationActivity::class.java)
                startActivity(intent)
            }
            ICON_FONT -> {
                // Both flags are read, but only the one matching the current role picks the text,
                // mirroring changeFont.
                val userbig: Boolean = MMKVUtils.getRoomAnchorFontSizeBig()
                val roomUserSize: Boolean = MMKVUtils.getRoomFontSizeBig()
                val dialog = RoomCustomDialog()
                val bundle = Bundle()
                bundle.putString("title", resources.getString(R.string.text_size))
                var content: String? = null
                if (RoomManager.isAnchor()) {
                    content = if (userbig) {
                        resources.getString(R.string.is_change_small_text_size)
                    } else {
                        resources.getString(R.string.is_change_big_text_size)
                    }
                } else {
                    content = if (roomUserSize) {
                        resources.getString(R.string.is_change_small_text_size)
                    } else {
                        resources.getString(R.string.is_change_big_text_size)
                    }
                }
                bundle.putString("content", content)
                dialog.arguments = bundle
                dialog.show(requireActivity().supportFragmentManager, "RoomCustomDialog")
                dialog.setOnYesClickListener(object : OnYesClickListener {
                    override fun onYesClick() {
                        // The preference is flipped before the event is posted, so any subscriber
                        // that reads it on that event sees the new size.
                        changeFont()
                        EventBusUtils.changeAnchorFont()
                        dismiss()
                    }
                })
            }
            ICON_SHOW_SEAT_LEVEL -> {
                // No dismiss here: requireSeatLevel dismisses the panel from its response
                // callback.
                requireSeatLevel()
            }
            ICON_BEAUTY -> {
                RoomHelper.showBeautyPanel(false, context)
                dismiss()
            }
            ICON_HEART_SIGNAL -> {
                 requireSeatScore()
            }
            ICON_BACKGROUND -> {
                val chatBackgroundIntent = Intent(activity, ChatBackgroundActivity::class.java)
                // The "type" extra is passed as the literal string "speek".
                chatBackgroundIntent.putExtra("type", "speek")
                startActivity(chatBackgroundIntent)
                dismiss()
            }
            ICON_BLIND_BOX -> {
                showBlindBoxDialog()
                dismiss()
            }
            ICON_EFFECT_GONE -> {
                hideLuxuryGift()
                dismiss()
            }
            ICON_ADMIN -> {
                showAdiminDialog()
                dismiss()
            }
            ICON_CLEAN -> {
                // The panel stays open here. showRoomCleanDialog dismisses it only on yes.
                showRoomCleanDialog()
            }
            ICON_COVER -> {
                // The panel stays open while the image is picked and uploaded, because the crop
                // listener uses this fragment's activity and resources.
                showChangeLiveCover()
            }
            ICON_MUSIC -> {
                RoomHelper.clickMusicName(context)
            }
            ICON_SHARE -> {
                showSharePopWindow()
                dismiss()
            }
            ICON_MSG_GONE -> {
                showClosMsgPopWindow()
                dismiss()
            }
            ICON_RICH_LEVEL -> {
                adapter?.let {
                    if (it!!.richLevel != -1) {
                        val dialog = RoomCustomDialog()
                        val bundle = Bundle()
                        bundle.putString("title", resources.getString(R.string.rich_powerful_level))
                        // Same pattern as TRANSFER: richLevel 1 picks the "hide" text, and a yes
                        // calls setRichLevel(true), which sends value 0.
                        bundle.putString("content", resources.getString(if (it!!.richLevel == 1) R.string.is_hide_rich_powerful_level else R.string.is_show_rich_powerful_level))
                        dialog.arguments = bundle
                        dialog.show(requireActivity().supportFragmentManager, "RoomCustomDialog")
                        dialog.setOnYesClickListener(object : OnYesClickListener {
                            override fun onYesClick() {
                                setRichLevel(it.richLevel == 1)
                                dismiss()
                            }
                        })
                    } else {
                        toast(activity, resources.getString(R.string.list_loading))
                    }
                }
            }
            ICON_GIFT_EFFECT -> {
                val dialog = RoomCustomDialog()
                val bundle = Bundle()
                bundle.putString("title", resources.getString(R.string.gift_effect))
                bundle.putString("content", resources.getString(if (MMKVUtils.getGiftEffect()) R.string.is_closing_gift_effect_tips else R.string.is_opening_gift_effect_tips))
                dialog.arguments = bundle
                dialog.show(requireActivity().supportFragmentManager, "RoomCustomDialog")
                dialog.setOnYesClickListener(object : OnYesClickListener {
                    override fun onYesClick() {
                        MMKVUtils.saveGiftEffect(!MMKVUtils.getGiftEffect())
                        dismiss()
                    }
                })
            }
            ICON_GIFT_SHORT_AUDIO -> {
                val dia = RoomCustomDialog()
                val bun = Bundle()
                bun.putString("title", resources.getString(R.string.continue_gift_sound))
                bun.putString("content", resources.getString(if (MMKVUtils.getGiftComboSound()) R.string.is_closing_continue_gift_sound else R.string.is_opening_continue_gift_sound))
                dia.arguments = bun
                dia.show(requireActivity().supportFragmentManager, "RoomCustomDialog")
                dia.setOnYesClickListener(object : OnYesClickListener {
                    override fun onYesClick() {
                        MMKVUtils.saveGiftComboSound(!MMKVUtils.getGiftComboSound())
                        dismiss()
                    }
                })
            }
            ICON_PERFORMANCE -> {
                RoomHelper.clickPerformance(context)
            }
            ICON_MONSTER -> {
                // The monster dialog gets an empty Bundle. The panel is dismissed even when no
                // activity is available to show it.
                val RoomMonsterDialog = RoomMonsterDialog()
                val bundleMonster = Bundle()
                RoomMonsterDialog.setArguments(bundleMonster)
                if (getActivity() != null) {
                    val fragmentManager = getActivity()!!.getSupportFragmentManager()
                    if (fragmentManager != null) {
                        RoomMonsterDialog.show(fragmentManager, "RoomMonsterDialog")
                    }
                }
                dismiss()
            }
            ICON_BEAN_TIPS -> {
                val dialogtips = RoomCustomDialog()
                val bundletips = Bundle()
                bundletips.putString("title", resources.getString(R.string.prompt_tone))
                bundletips.putString("content", resources.getString(if (MMKVUtils.getSettingTipsSwitch()) R.string.is_closing_bean_change_tips else R.string.is_opening_bean_change_tips))
                dialogtips.arguments = bundletips
                dialogtips.show(requireActivity().supportFragmentManager, "RoomCustomDialog")
                dialogtips.setOnYesClickListener(object : OnYesClickListener {
                    override fun onYesClick() {
                        MMKVUtils.saveSettingTipsSwitch(!MMKVUtils.getSettingTipsSwitch())
                        dismiss()
                    }
                })
            }
            ICON_GIFT_AUDIO -> {
                val dialoguxury = RoomCustomDialog()
                val bundleluxury = Bundle()
                bundleluxury.putString("title", resources.getString(R.string.gift_sound))
                bundleluxury.putString("content", resources.getString(if (MMKVUtils.getGiftLuxurySound()) R.string.is_closing_gift_sound else R.string.is_opening_gift_sound))
                dialoguxury.arguments = bundleluxury
                dialoguxury.show(requireActivity().supportFragmentManager, "RoomCustomDialog")
                dialoguxury.setOnYesClickListener(object : OnYesClickListener {
                    override fun onYesClick() {
                        MMKVUtils.saveGiftLuxurySound(!MMKVUtils.getGiftLuxurySound())
                        dismiss()
                    }
                })
            }
            ICON_ROOM_SOUND -> {
                // dismiss is passed as a callback, so when the panel closes is left to
                // RoomHelper.clickRoomSound.
                RoomHelper.clickRoomSound(context){
                    dismiss()
                }

            }
        }
    }

    /**
     * Null until initViews creates it, or for good if there was no context. It also stores the two
     * server flags, richLevel and transfer.
     */
    private var adapter: RoomMoreAdapter? = null
    /**
     * Filled by initViews in display order and handed to the adapter through addAll.
     */
    private val iconBeauty: MutableList<String> = ArrayList()

    /**
     * The anchor and viewers keep separate font-size flags. Only the flag for the current role is
     * flipped.
     */
    private fun changeFont() {
        if (RoomManager.isAnchor()) {
            MMKVUtils.saveRoomAnchorFontSizeBig(!MMKVUtils.getRoomAnchorFontSizeBig())
        } else {
            MMKVUtils.saveRoomFontSizeBig(!MMKVUtils.getRoomFontSizeBig())
        }
    }

    private fun initInfo() {
        // Both field names go in one request, joined by "|". Each field present in the decoded
        // reply is handled on its own.
        val url: String = ApiUtils.getApiUserInfo("show_rich_level|show_stage")
        val request = JsonObjectRequest(url, null, Response.Listener<JSONObject> { response ->
            try {
                //进行编码转换，获取正确数据
                val encodeJson = MySingleton.decodeJson(AppHelper.mContext, response)

                if (encodeJson != null) {
                    if (encodeJson.has("show_rich_level")) {
                        // getInt throws if the value is not an int. The catch below then skips the
                        // rest, so a bad show_rich_level also stops show_stage from being read.
                        val show_rich_level = encodeJson.getInt("show_rich_level")
                        // Each value is stored first and then the matching adapter update is
                        // called, so the refreshed item reads the new value.
                        adapter?.richLevel = show_rich_level
                        adapter?.updateRichLevel()
                    }
                    if (encodeJson.has("show_stage")) {
                        val transfer = encodeJson.getInt("show_stage")
                        adapter?.transfer = transfer
                        adapter?.updateTransfer()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        },

                Response.ErrorListener { volleyError -> MySingleton.showVolleyError(activity, volleyError) }
        )

        request.retryPolicy = DefaultRetryPolicy(5000, 0, 1.0f)
        MySingleton.requestQueue?.add(request)
    }

    /**
     * isOn means the level is currently shown, so the value sent is its inverse: isOn true sends
     * value=0 and false sends value=1. The adapter's cached richLevel is left as it was.
     */
    private fun setRichLevel(isOn: Boolean) {
        val url: String = ApiUtils.getApiUserSettingCreate("&key=show_rich_level&value=" + if (isOn) 0 else 1)
        val request = JsonObjectRequest(url, null, Response.Listener<JSONObject> { response ->
            try {
                //进行编码转换，获取正确数据
                val encodeJson = MySingleton.decodeJson(AppHelper.mContext, response)

                if (encodeJson != null) {
                    // Success is signalled only by a non-null decode. A null decode shows nothing
                    // here. The panel is dismissed by now, so the toast goes through the app.
                    toast(AppHelper.mContext, AppHelper.mContext.getString(R.string.toast_set_success))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        },

                Response.ErrorListener { volleyError -> MySingleton.showVolleyError(activity, volleyError) }
        )

        request.retryPolicy = DefaultRetryPolicy(5000, 0, 1.0f)
        MySingleton.requestQueue?.add(request)
    }

    private fun setTransfer(isOn: Boolean) {
        // Same inversion as setRichLevel, for the show_stage key: isOn true sends value=0.
        val url = ApiUtils.getApiUserSettingCreate("&key=show_stage&value=" + if (isOn) 0 else 1)
        val request = JsonObjectRequest(url, null, Response.Listener<JSONObject> { response ->
            try {
                //进行编码转换，获取正确数据
                val encodeJson = MySingleton.decodeJson(AppHelper.mContext, response)

                if (encodeJson != null) {
                    // The panel is usually dismissed by now, so the app context is used for both
                    // the string and the toast.
                    toast(AppHelper.mContext, AppHelper.mContext.getString(R.string.toast_set_success))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        },

                Response.ErrorListener { volleyError -> MySingleton.showVolleyError(activity, volleyError) }
        )

        request.retryPolicy = DefaultRetryPolicy(5000, 0, 1.0f)
        MySingleton.requestQueue?.add(request)
    }

    private fun showRoomCleanDialog(){
        // With no activity nothing is shown. The text offers classic mode while clean mode is on,
        // and clean mode otherwise.
        activity?:return
        val dialog = RoomCustomDialog()
        val bundle = Bundle()
        bundle.putString("title",resources.getString(R.string.change_appearance_room))
        bundle.putString("content", resources.getString(if (MMKVUtils.getRoomCleanMode()) R.string.click_classic_mode else R.string.click_clean_mode))
        dialog.arguments = bundle
        dialog.show(requireActivity().supportFragmentManager, "RoomCustomDialog")
        dialog.setOnYesClickListener(object : OnYesClickListener {
            override fun onYesClick() {
                // The status is updated before the panel is dismissed. Cancelling leaves both the
                // mode and the panel as they were.
                RoomHelper.updateRoomCleanStatus()
                dismiss()
            }
        })
    }

    /**
     * Asks for no confirmation: it posts the luxury reset event and then clears the luxury list
     * held by RoomGiftsManager.
     */
    private fun hideLuxuryGift() {
        EventBusUtils.resetLuxury()
        RoomGiftsManager.clearLuxuryList()
    }

    //分享
    private fun showSharePopWindow(){
        val state = RoomManager.roomStateInfo?:return
        val dialog = RoomShareDialog()
        val bundle = Bundle()
        // getId() is parsed with toLong, so the room id must be numeric text or this throws.
        bundle.putLong("roomid", state.getId().toLong())
        dialog.arguments = bundle
        dialog.show(requireActivity().supportFragmentManager, "RoomShareDialog")
    }
    //禁言
    private fun showClosMsgPopWindow() {
        // requireActivity is reached only from iconClick, which has already returned if activity
        // was null.
        RoomCloseMsgDialog().show(requireActivity().supportFragmentManager, "RoomCloseMsgDialog")
    }

    private fun showBlindBoxDialog(){
        RoomBlindBoxDialog().show(requireActivity().supportFragmentManager, "RoomBlindBoxDialog")
    }

    private fun showUserSelect(){
        RoomUserSelectDialog().show(requireActivity().supportFragmentManager, "RoomUserSelectDialog")
    }

    private fun showChangeLiveCover(){
        activity?:return
        // The crop result comes back through onImageCropCompleteListener, not through a return
        // value.
        AndroidImagePicker.getInstance().pickAndCrop(activity, false, 1024, onImageCropCompleteListener)
    }

    /**
     * The size check uses integer division, so KB are rounded down. Example: if getBitmapSize
     * returns 31,000, byte is 30 and the crop is rejected. If it returns 31,744, byte is 31 and
     * the crop is accepted.
     */
    private val onImageCropCompleteListener = AndroidImagePicker.OnImageCropCompleteListener{ bitmap: Bitmap, ratio: Float ->
        val byte = OtherUtils.getBitmapSize(bitmap) / 1024
        //裁剪后的图片不能小于30kb
        if (byte <= 30) {
            toast(resources.getString(R.string.room_change_cover_tost))
            return@OnImageCropCompleteListener
        }
        // The loading popup is shown before the upload and hidden on every exit below: upload
        // failure, POST success and POST error.
        PopLoading.getInstance().setText(resources.getString(R.string.saving)).show(activity)
        UploadManager.startUploadBitmap("room_cover", bitmap) { uploadedlist ->
            if (!uploadedlist.isNullOrEmpty() && uploadedlist[0] != null && !TextUtils.isEmpty(uploadedlist[0]?.name)) {
                val picture = uploadedlist[0]!!


                    val params = HashMap<String, String>()
                    // The room id and the uploaded name are sent twice, in the URL query and in
                    // the POST params.
                    val stringRequestapirequest: String = ApiUtils.getApiRoomSetRoomCover("&id=" + RoomManager.roomStateInfo?.getId() + "&value=" + picture.name)
                    // If the room state has gone by the time the upload finishes, id falls back to
                    // "".
                    params["id"] = RoomManager.roomStateInfo?.getId() ?: ""
                    params["value"] = picture.name
                    val stringRequest = NormalPostRequest(stringRequestapirequest, Response
                            .Listener<JSONObject> { response ->
                                try {
                                    // The popup is hidden before decoding, so a decode exception
                                    // still leaves it hidden.
                                    PopLoading.getInstance().hide(activity)
                                    val object1 = MySingleton.decodeJson(activity, response)
                                    if (object1 != null) {
                                    toast(activity, resources.getString(R.string.toast_set_success))
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }, Response.ErrorListener { error -> PopLoading.getInstance().hide(activity)
                        MySingleton.showVolleyError(activity, error) }, params)
                    stringRequest.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0f)
                    MySingleton.requestQueue?.add(stringRequest)


            } else {
                // An empty list, a null first entry or an empty name all end here, with a failure
                // toast.
                PopLoading.getInstance().hide(activity)
                toast(activity, activity?.getString(R.string.toast_upload_fail))
            }
        }
    }

    private fun showAdiminDialog() {
        // No activity means no admin dialog. The caller still dismisses the panel.
        activity?:return
        RoomAdminDialog().show(requireActivity().supportFragmentManager, "RoomAdminDialog")
    }

    /**
     * Fetches the intro text first, then opens a ConfirmButtonDialog with on/off URLs and the
     * current switch state. The error listener is empty, so a failed request shows nothing and
     * leaves the panel open.
     */
    private fun requireSeatLevel(){
        val state = RoomManager.roomStateInfo?:return
        val url= ApiUtils.getApiUserInfo("seat_level_intro")
        val request = JsonObjectRequest(url, null, Response.Listener<JSONObject> {response ->
            try {
                val encodeJson = MySingleton.decodeJson(context, response)
                if(encodeJson!=null&&activity!=null) {
                    val dialog = ConfirmButtonDialog()
                    val bundle = Bundle()
                    bundle.putString("uid", state.id)
                    bundle.putString("title", resources!!.getString(R.string.paid_seats))
                    bundle.putString("onUrl", ApiUtils.getApiRoomOpenSeatLevel())
                    bundle.putString("offUrl", ApiUtils.getApiRoomCloseSeatLevel())
                    // getString throws if seat_level_intro is missing. The catch then skips both
                    // the dialog and the dismiss below.
                    bundle.putString("content", encodeJson.getString("seat_level_intro"))
                    // The button starts "on" only when room_show_seat_level is exactly 1.
                    bundle.putBoolean("isButtonOn", state.room_show_seat_level == 1)
                    dialog.arguments = bundle
                    dialog.show(requireActivity().supportFragmentManager, "ConfirmButtonDialog")

                    // it is the action string the dialog hands back, passed unchanged to
                    // openSeatScore as postAction.
                    dialog.setOnYesClickListener{
                        openSeatScore(state.getId()!!,it!!){
                            // Runs only after the server accepts the action. It flips the cached
                            // value, so 1 becomes 0 and any other value becomes 1, then redraws
                            // the dialog's button.
                            if (state.room_show_seat_level == 1) state.room_show_seat_level = 0 else state.room_show_seat_level = 1
                            dialog.updateButtonStatus()
                        }
                    }
                }
                // The panel is dismissed once the reply is handled, even if the decode was null
                // and no dialog opened. The ConfirmButtonDialog is separate and stays up.
                dismiss()
            }catch (e:Exception){
                e.printStackTrace()
            }
        },
                Response.ErrorListener {
                })
        request.retryPolicy=DefaultRetryPolicy(5000,3,1.0f)
        MySingleton.requestQueue?.add(request)
    }

    private fun requireSeatScore(){
        val state = RoomManager.roomStateInfo?:return
        // Same flow as requireSeatLevel, for the seat_score_intro text and the seat-score URLs.
        val url= ApiUtils.getApiUserInfo("seat_score_intro")
        val request=JsonObjectRequest(url, null, Response.Listener<JSONObject> {response ->
            try {
                val encodeJson = MySingleton.decodeJson(context, response)
                if(encodeJson!=null&&activity!=null) {
                    val dialog = ConfirmButtonDialog()
                    val bundle = Bundle()
                    bundle.putString("uid", state.id)
                    bundle.putString("title", resources!!.getString(R.string.seat_score_info))
                    bundle.putString("onUrl", ApiUtils.getApiRoomOpenSeatScore())
                    bundle.putString("offUrl", ApiUtils.getApiRoomCloseSeatScore())
                    bundle.putString("content", encodeJson.getString("seat_score_intro"))
                    bundle.putBoolean("isButtonOn", state.room_show_seat_score == 1)
                    dialog.arguments = bundle
                    dialog.show(requireActivity().supportFragmentManager, "ConfirmButtonDialog")

                    dialog.setOnYesClickListener{
                        // Once the server accepts the action, the cached room_show_seat_score is set
                        // to the state it asked for (so a room push that came first is not undone),
                        // and the dialog's button is refreshed.
                        openSeatScore(state.getId()!!,it!!){
                            state.room_show_seat_score = if (it == ApiUtils.getApiRoomOpenSeatScore()) 1 else 0
                            dialog.updateButtonStatus()
                        }
                    }
                }
                // As in requireSeatLevel, the panel closes after any reply that raised no
                // exception.
                dismiss()
            }catch (e:Exception){
                e.printStackTrace()
            }
        },Response.ErrorListener {  })
        request.retryPolicy=DefaultRetryPolicy(5000,3,1.0f)
        MySingleton.requestQueue?.add(request)
    }
    /**
     * Shared by both seat flows. It builds the URL from postAction plus "&id=" and uid, and calls
     * listener only when the decode is non-null. Failed decodes and network errors are silent.
     */
    fun openSeatScore(uid:String,postAction:String,listener:()->Unit){
        val url = ApiUtils.getApiCommonAction(postAction,"&id="+uid)
        val request = JsonObjectRequest(url, null, Response.Listener<JSONObject> { its ->
            try {
                // The decode uses this fragment's context, which may be null if the panel has
                // already been dismissed.
                val encodeJson = MySingleton.decodeJson(context, its)
                if (encodeJson != null) {
                    listener()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        },
                Response.ErrorListener {}
        )
        request.retryPolicy=DefaultRetryPolicy(5000,3,1.0f)
        MySingleton.requestQueue?.add(request)
    }
}
