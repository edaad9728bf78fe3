/*
 * A bottom sheet that pays for a song request by sending a fixed gift to the room, with an
 * optional short message. On creation it reads the title and song from its arguments and starts a
 * request for the song-paying gift, then shows that gift's name and price once the reply arrives.
 * The confirm button does nothing until that reply has filled data. Confirming builds a gift-log
 * query from the room state, the PK mode, the typed message and the song, then sends it. A
 * successful reply updates PK scores, plays the gift effect and closes the dialog.
 */
package com.landefen.vika.chat.modules.music.dialog

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.text.InputFilter
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.alibaba.fastjson.JSON
import com.android.volley.toolbox.JsonObjectRequest
import com.landefen.utils.CommonUtil
import com.landefen.utils.EditBaseFragmentDialog
import com.landefen.utils.EventBusUtils
import com.landefen.utils.ext.showSoftIInput
import com.landefen.utils.ext.toast
import com.landefen.vika.R
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.GiftData
import com.landefen.vika.chat.model.MusicPayGiftData
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.GiftChatEntity
import com.landefen.vika.chat.modules.room.Helper.RoomPkHelper
import com.landefen.vika.chat.modules.room.Helper.RoomRankPkHelper
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.DialogRoomMusicGiftBinding
import com.google.gson.Gson
import org.json.JSONObject

class RoomMusicGiftDialog : EditBaseFragmentDialog() {

    /**
     * The song from the arguments is appended to the gift query as it is, so a missing argument is
     * sent as the text null.
     */
    private var music: String? = null
    private lateinit var binding: DialogRoomMusicGiftBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogRoomMusicGiftBinding.inflate(layoutInflater)
        val dialog = Dialog(requireActivity(), R.style.BottomDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog.setContentView(binding.root)
        dialog.setCanceledOnTouchOutside(true) // 外部点击取消

        val window = dialog.window
        if (window != null) {
            val lp = window.attributes
            lp.gravity = Gravity.BOTTOM
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;  //宽度铺满
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;  //高度自适应

            //背景变暗
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            //背景变暗程度
            lp.dimAmount = 0.3f
            window.attributes = lp
            //弹窗动画
            window.setWindowAnimations(R.style.giftDialogAnim)
        }

        // Without arguments, the title keeps its layout text and music stays null.
        val bundle = this.arguments
        if (bundle != null) {
            val mTitle = bundle.getString("title")
            music = bundle.getString("music")
            binding.title.text = mTitle
        }
        binding.confirm.setOnClickListener(this)
        // Limits the message through CommonUtil.maxInputFilterEmoji with a limit of 10.
        binding.edittext.filters = arrayOf<InputFilter>(CommonUtil.maxInputFilterEmoji(10))

        initInfo()

        // The keyboard request is delayed by 100 ms instead of being made while the dialog is
        // still being built.
        Handler().postDelayed({ binding.edittext.showSoftIInput() }, 100)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        initSoftInputListener()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.confirm -> {
                // data is null until initInfo's reply is parsed, so taps before that, or after a
                // failed fetch, are ignored. Each send is for one gift.
                if (null != data && null != data!!.music_pay_gift) {
                    sendGift(1, data!!.music_pay_gift.id)
                }
            }
        }
    }

    /**
     * Only initInfo's success path fills this; onClick reads it to get the gift id.
     */
    private var data: MusicPayGiftData? = null
    private fun initInfo() {

        val url: String = ApiUtils.getApiUserInfo("music_pay_gift")
        // A GET request with no body. The empty error listener drops network failures, and parse
        // errors are only printed, so the info text keeps its default.
        val jsonObjectRequest = JsonObjectRequest(
            url,
            null,
            { response ->
                try {
                    val datas: JSONObject? = MySingleton.decodeJson(activity, response)
                    if (datas != null) {
                        data = Gson().fromJson(
                            datas.toString(),
                            MusicPayGiftData::class.java
                        )
                        if (null != data && null != data!!.music_pay_gift) {
                            binding.textInfo.text =
                                "点击确认将赠送主播${data!!.music_pay_gift.name}(${data!!.music_pay_gift.bean_need}金豆)"
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            },
            { })
        jsonObjectRequest.retryPolicy =
            DefaultRetryPolicy(5000, 3, 1.0f)
        MySingleton.requestQueue?.add(jsonObjectRequest)
    }

    private fun sendGift(
        number: Int,
        gift_id: String,
    ) {
        // If there is no current room state, the tap quietly does nothing.
        val roomInfo = RoomManager.roomStateInfo ?: return
        val uid = roomInfo.id
        val roomId = roomInfo.id
        // Builds a string of &-prefixed query fragments for getApiGiftLogCreate. The message is
        // trimmed and URI-encoded, but gift_id and music are appended raw.
        val url: StringBuilder = StringBuilder()
            .append("&gift_id=").append(gift_id)
            .append("&to_uid=").append(uid)
            .append("&number=").append(number)
            .append("&created_in=room&created_in_id=").append(roomId)
            .append("&content=").append(android.net.Uri.encode(binding.edittext.text.toString().trim()))
            .append("&music=").append(music)
        // Normal PK is checked before ranked PK, and either one tags the gift with
        // created_in_event=pk. In both PK branches the equality test only picks between two equal
        // values, so room_id is roomInfo.id on every path. For example, id 42 with pkAnchorId 42
        // gives room_id=42, and id 42 with pkAnchorId 7 also gives 42.
        if (RoomPkHelper.isPKMode()) {
            url.append("&created_in_event=").append("pk")
            if (TextUtils.equals(
                    roomInfo.id,
                    RoomManager.pkAnchorId
                )
            )
                url.append("&room_id=").append(RoomManager.pkAnchorId)
            else
                url.append("&room_id=").append(roomInfo.id)
        } else if (RoomRankPkHelper.isPkMode()) {
            url.append("&created_in_event=").append("pk")
            if (TextUtils.equals(
                    roomInfo.id,
                    RoomManager.pkAnchorId
                )
            )
                url.append("&room_id=").append(RoomManager.pkAnchorId)
            else
                url.append("&room_id=").append(roomInfo.id)
        } else {
            url.append("&room_id=").append(roomInfo.id)
        }
        val apiRoomCreate = ApiUtils.getApiGiftLogCreate(url.toString())
        val jsonObjectRequest = JsonObjectRequest(
            apiRoomCreate,
            null,
            { response ->
                try {
                    // Any Throwable in this handler is swallowed, and the error listener is empty,
                    // so a failed send leaves the dialog open with no feedback.
                    val datas: JSONObject? = MySingleton.decodeJson(activity, response)
                    if (datas != null) {
                        val giftData: GiftData? =
                            JSON.parseObject(datas.getString("msg"), GiftData::class.java)
                        // The dialog only closes when msg parses to a GiftData whose data is
                        // non-null. In the score update below, ranked PK is checked first and only
                        // with non-null score data. Otherwise normal PK posts the score data
                        // through EventBusUtils even when it is null.
                        if (giftData != null && giftData.data != null) {
                            //更新pk值
                            if (giftData.data.pk_score_data != null && RoomRankPkHelper.isPkMode()) {
                                //排位pk
                                RoomRankPkHelper.updatePkScoreData(giftData.data.pk_score_data)
                            } else if (RoomPkHelper.isPKMode()) {
                                //普通pk
                                EventBusUtils.updatePkScoreInfo(giftData.data.pk_score_data)
                            }
                            // The entity is built from the raw msg text, separately from the
                            // GiftData parse above.
                            val `object`: GiftChatEntity =
                                GiftChatEntity(giftData.room_id, datas.get("msg").toString())
                            if (`object`.giftModel != null) {
                                val log_type = `object`.giftModel?.data?.gift_log?.type
                                // The effect plays for every gift log type except "9".
                                // TextUtils.equals(null, "9") is false, so a null type also plays
                                // it.
                                if (!TextUtils.equals(
                                        log_type,
                                        "9"
                                    )
                                ) {
                                    RoomHelper.showLocalGiftEffect(`object`)
                                }
                            }
                            toast("点播成功！")
                            dismiss()
                        }
                    }
                } catch (t: Throwable) {
                }
            },
            { })
        jsonObjectRequest.retryPolicy =
            DefaultRetryPolicy(5000, 0, 1.0f)
        MySingleton.requestQueue?.add(jsonObjectRequest)
    }

}
