/*
 * GiftChatEntity turns one raw gift-log chat message into something a chat row can show. Each
 * constructor parses the raw JSON with Gson into a GiftLogData, keeps both the raw string and the
 * parsed model, and takes the timestamp from the model. If the sender's uid matches the stored
 * uid, it saves the sender's bean value to MMKV. The single-recipient constructor also fills
 * "[##]" placeholders in the prize texts. The getters read sender fields, recipient names and gift
 * text from the model, and splitGiftVideo re-reads the raw string to send each entry of
 * data.gift_logs to RoomGiftsManager.
 */
package com.landefen.vika.chat.modules.chatroom.model.chatEntity

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.landefen.utils.MMKVUtils
import com.landefen.utils.ext.log
import com.landefen.vika.R
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.model.GiftLogData
import com.landefen.vika.chat.modules.chatroom.helper.RoomGiftsManager
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.google.gson.Gson
import org.json.JSONObject
import java.io.Serializable

class GiftChatEntity : CommonChatEntity {
    /**
     * Raw message text, kept so splitGiftVideo can read data.gift_logs directly from it.
     */
    private var realJson: String? = null
    /**
     * Selects the group recipient list over the single to_user in getToUserName, and makes
     * getToUid return 0.
     */
    private var isAllMic = false
    /**
     * Group-gift constructor; runCatching swallows any failure, including the !! on a null model,
     * which leaves giftModel null and created_at_ms untouched. Unlike the single constructor, it
     * fills no prize-text placeholders.
     */
    constructor(room_id: String?, realJson:String?, allmic:Boolean):super(realJson){
        this.realJson = realJson
        runCatching {
            isAllMic = allmic
            this.room_id = room_id
            type = "group_gift_log"
            val asJsonObjData = Gson().fromJson<GiftLogData>(realJson, GiftLogData::class.java)
            val user = asJsonObjData?.data?.user
            val isMine = user!=null && user.uid==MMKVUtils.getUid()
            if (isMine){
                MMKVUtils.saveUserBean(asJsonObjData.data.user.bean)
            }
            giftModel = asJsonObjData
            created_at_ms = giftModel!!.created_at_ms
        }
    }
    /**
     * Single-recipient constructor; exceptions are printed and the entity keeps whatever fields
     * were set before the failure.
     */
    constructor(room_id:String?,realJson:String?):super(realJson) {
        this.realJson = realJson
        try {
            isAllMic = false
            this.room_id = room_id
            type = "gift_log"
            val asJsonObjData = Gson().fromJson<GiftLogData>(realJson, GiftLogData::class.java)
            val user = asJsonObjData?.data?.user
            val isMine = asJsonObjData!=null && asJsonObjData?.data!=null && user!=null && user.uid==MMKVUtils.getUid()
            if (isMine){
                MMKVUtils.saveUserBean(asJsonObjData.data.user.bean)
            }
            asJsonObjData?.data?.let {
                val prize_effect = it.prize_effect
                if (prize_effect!=null){
                    var prize_text = AppHelper.getLanguageString(prize_effect.prize_text)

                    // Each custom title fills the next "[##]" placeholder in turn
                    prize_effect.prize_text_custom?.forEach {
                        val title = AppHelper.getLanguageString(it.title)
                        // Example: with prize_text "Won [##] in [##]" and titles "A" then "B", the
                        // first pass finds index 4 and gives "Won A in [##]", and the second gives
                        // "Won A in B". Titles beyond the last placeholder are dropped because
                        // indexOf returns -1.
                        val indexOf = prize_text.indexOf("[##]")
                        if (indexOf!=-1){
                            val regexIndex = RegexIndex().apply {
                                start = indexOf
                                end = indexOf+title.length
                            }
                            val substring = prize_text.substring(0, regexIndex.start)
                            // Text after the placeholder resumes past its four characters, so the
                            // placeholder itself is removed.
                            val substring1 = prize_text.substring(regexIndex.start+"[##]".length)
                            prize_text = substring+title+substring1
                        }

                    }
                    prize_effect.prize_text = prize_text

                    // Action text gets the same in-order placeholder filling as the prize text.
                    var action_text = AppHelper.getLanguageString(prize_effect.action_text)
                    prize_effect.action_text_custom?.forEach {
                        val title = AppHelper.getLanguageString(it.title)
                        val indexOf = action_text.indexOf("[##]")
                        if (indexOf!=-1){
                            val regexIndex = RegexIndex().apply {
                                start = indexOf
                                end = indexOf+title.length
                            }
                            val substring = action_text.substring(0, regexIndex.start)
                            val substring1 = action_text.substring(regexIndex.start+"[##]".length)
                            action_text = substring+title+substring1
                        }

                    }
                    prize_effect.action_text = action_text
                }
            }

            // The model is stored whether or not a prize_effect was present.
            giftModel = asJsonObjData
            created_at_ms = giftModel!!.created_at_ms
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * The model is set only by the constructors; the getters below return defaults while it is
     * null.
     */
    var giftModel:GiftLogData? = null
        private set
    /**
     * The setter is private, so this flag changes only through onlyUpdateFlower.
     */
    var isOnlyUpdateFlower = false
        private set
    fun onlyUpdateFlower(isOnlyUpdateFlower:Boolean){
        this.isOnlyUpdateFlower = isOnlyUpdateFlower
    }
    fun getToUserName():CharSequence{
        if (isAllMic){
          val group = giftModel?.data?.group?.filterNotNull()
          val groupNames = StringBuilder()
          group?.forEachIndexed { index, to_user ->
              groupNames.append(to_user.nickname)
              // A comma separates names, with none after the last one.
              if (group.size-1!=index){
                  groupNames.append(",")
              }
          }
          val spannableStringBuilder = SpannableStringBuilder(groupNames)

          // Running offset into the joined text. For names "Ann" and "Bo", the text is "Ann,Bo"
          // and the spans cover 0–3 and 4–6, so start advances by the name length plus one for the
          // comma.
          var start = 0
          group?.forEach {
              val startLength = if(it.nickname!=null) it.nickname!!.length else 0
              val clickSpan = newClickSpan(it.uid)
              spannableStringBuilder.setSpan(clickSpan, start, start+if(it.nickname!=null) it.nickname!!.length else 0, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
              start+= startLength+1
          }
            return spannableStringBuilder
        }else{
            // A missing recipient name gives an empty builder with a zero-length span.
            val toUserName = giftModel?.data?.to_user?.nickname?:""
            val spannableStringBuilder = SpannableStringBuilder(toUserName)
            spannableStringBuilder.setSpan(newClickSpan(getToUid()), 0, toUserName.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            return spannableStringBuilder
        }
    }
    /**
     * Each span draws the name in #FFEB3A without an underline, and a click opens the user card
     * for the uid captured here.
     */
    private fun newClickSpan(uid: Long): ClickableSpan = object :ClickableSpan(){
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = Color.parseColor("#FFEB3A")
            ds.isUnderlineText = false
        }
        override fun onClick(widget: View) {
            RoomHelper.showRoomUserCardDialog(uid)
        }
    }
    /**
     * Returns 0 for all-mic gifts and when no recipient uid is present.
     */
    fun getToUid(): Long = if(!isAllMic) giftModel?.data?.to_user?.uid?:0L else 0L
    fun getGiftContent():String{
        val gift_log = giftModel?.data?.gift_log
        // A combo gift shows combo_number and any other gift shows number. For example, name
        // "Rose", combo 1 and combo_number 5 give "Rosex5". With no gift_log the result is "".
        return if(gift_log!=null){
            if (gift_log?.combo==1){
                gift_log?.name+"x"+gift_log?.combo_number
            }else{
                gift_log?.name+"x"+gift_log?.number
            }
        }else{
            ""
        }
    }
    override fun getSpannableString(context: Context): SpannableStringBuilder? {
        // No prebuilt text is returned here; this entity gives its pieces through the getters
        // instead.
        return null
    }
    override fun getUid(): Long {
        // Falls back to 0 when the model or its sender is missing.
        val uid = giftModel?.data?.user?.uid?:0L
        return uid
    }

    override fun getSenderName(): String {
       val nickname = giftModel?.data?.user?.nickname?:""
        return nickname
    }

    override fun getContent(): String {
       // The content is always the localized "sent" string, resolved through the application
       // context.
       return AppHelper.mContext.resources.getString(R.string.sent)
    }

    override fun getTextColor(): Int {
        // Returns a color resource id, not a resolved color value.
        return R.color.mainColor
    }

    override fun getWealth_level(): Int {
        // This getter and the ones below it default to 0 when the sender or the model is absent.
        return giftModel?.data?.user?.wealth_level ?: 0
    }

    override fun getNoble_level(): Int {
        return giftModel?.data?.user?.noble_level ?: 0
    }

    override fun getWard_level(): Int {
       return giftModel?.data?.user?.ward_level ?: 0
    }

    override fun getRich_level(): Int {
        return giftModel?.data?.user?.rich_level ?: 0
    }

    override fun getGender(): Int {
        return giftModel?.data?.user?.gender ?: 0
    }

    // Splits the combined "gift_logs" array into single gift_log entries for the gift manager
    fun splitGiftVideo() {
        // A failure is logged under "getChatEntity" and stops the loop, but entries already passed
        // to RoomGiftsManager stay added.
        try {
        val realJson = this.realJson
        val jsonObject = if(realJson!=null) JSONObject(realJson) else null
        val data = jsonObject?.optJSONObject("data")
        val giftLogs = data?.optJSONArray("gift_logs")
        val size = if(giftLogs!=null) giftLogs.length() else 0
        // When there are no gift_logs, size is 0, so the range 0..-1 is empty and nothing is sent.
        for (i in 0..size-1){
            val giftLog = giftLogs?.optJSONObject(i)
            // Wraps each entry in an envelope shaped like a single gift message: an empty msg_id,
            // the parent's created_at_ms as a string, this room_id and type "gift_log".
            val giftStr = JSONObject().apply {
                put("msg_id","")
                put("created_at_ms",jsonObject?.optString("created_at_ms"))
                put("room_id",room_id)
                put("type","gift_log")
                put("data",giftLog)
            }.toString()
            val asJsonObjData = Gson().fromJson<GiftLogData>(giftStr, GiftLogData::class.java)
            asJsonObjData?.data?.let {
                val prize_effect = it.prize_effect
                if (prize_effect!=null) {
                    // Placeholders are filled the same way as in the single-recipient constructor,
                    // so the manager receives finished texts.
                    var prize_text = AppHelper.getLanguageString(prize_effect.prize_text)
                    prize_effect.prize_text_custom?.forEach {
                        val title = AppHelper.getLanguageString(it.title)
                        val indexOf = prize_text.indexOf("[##]")
                        if (indexOf!=-1){
                            val regexIndex = RegexIndex().apply {
                                start = indexOf
                                end = indexOf+title.length
                            }
                            val substring = prize_text.substring(0, regexIndex.start)
                            val substring1 = prize_text.substring(regexIndex.start+"[##]".length)
                            prize_text = substring+title+substring1
                        }
                    }
                    prize_effect.prize_text = prize_text

                    var action_text = AppHelper.getLanguageString(prize_effect.action_text)
                    prize_effect.action_text_custom?.forEach {
                        val title = AppHelper.getLanguageString(it.title)
                        val indexOf = action_text.indexOf("[##]")
                        if (indexOf!=-1){
                            val regexIndex = RegexIndex().apply {
                                start = indexOf
                                end = indexOf+title.length
                            }
                            val substring = action_text.substring(0, regexIndex.start)
                            val substring1 = action_text.substring(regexIndex.start+"[##]".length)
                            action_text = substring+title+substring1
                        }

                    }
                    prize_effect.action_text = action_text
                }
            }

            // Each split entry is handed over separately, in array order.
            RoomGiftsManager.addGiftInfo(asJsonObjData)
            }
        }catch (e:Exception){
            log(e.stackTraceToString(),"getChatEntity")
        }
    }

    /**
     * Holds the start and end offsets of a substituted title. As an inner class, each instance is
     * tied to its GiftChatEntity.
     */
    inner class RegexIndex():Serializable {
        var start: Int = 0
        var end: Int = 0
    }
}
