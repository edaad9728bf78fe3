/*
 * Turns app-wide notifications into loosely typed events on the shared greenrobot EventBus. Every
 * method builds a fresh HashMap whose "type" entry is a fixed string naming the event, adds its
 * arguments under fixed keys, and posts it with EventBus.getDefault().post. Subscribers therefore
 * receive one map type for all events and must branch on "type", then cast each payload entry
 * themselves. The same key can hold different value types from different methods, so a handler has
 * to know which type it is reading. Most methods post unconditionally. The exceptions are a
 * status-gated chat end, a null-filtered chat list update and a swallowed JSON parse failure.
 */
package com.landefen.utils

import com.landefen.utils.http.DomainHelper
import com.landefen.utils.middleware.AvChatViewControllerFacade
import com.landefen.utils.middleware.AvStatus
import com.landefen.utils.model.ChatListData
import com.landefen.utils.model.ChatMessageData
import com.landefen.utils.model.KTVMusicInfoSet
import com.landefen.utils.model.PkInfoData
import com.landefen.utils.model.PkScoreData
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Stateless singleton: nothing is stored between calls and each call creates its own map, so
 * concurrent posts never share a payload object. Because post is used and never postSticky, an
 * event reaches only subscribers registered at the moment of posting; a screen that registers
 * later does not see earlier events.
 */
object EventBusUtils {

    /**
     * The raw JSONObject is passed through unparsed under "jsonObject". The refuse, start and end
     * variants and mqttMsg use the same key, so a handler can read the payload the same way
     * whichever of them produced it.
     */
    fun onNewMessageByChatCancel(jsonObject: JSONObject) {
        val event = hashMapOf<String, Any?>("type" to "chat_cancel")
        event["jsonObject"] = jsonObject
        EventBus.getDefault().post(event)
    }

    /**
     * Same shape as onNewMessageByChatCancel; only the "type" string differs, so a subscriber
     * tells the refusal apart solely by that string.
     */
    fun onNewMessageByChatRefuse(jsonObject: JSONObject) {
        val event = hashMapOf<String, Any?>("type" to "chat_refuse")
        event["jsonObject"] = jsonObject
        EventBus.getDefault().post(event)
    }

    /**
     * Posts "chat_start" with the incoming JSONObject; unlike onNewMessageByChatEnd it is not
     * gated on the current call status.
     */
    fun onNewMessageByChatStart(jsonObject: JSONObject) {
        val event = hashMapOf<String, Any?>("type" to "chat_start")
        event["jsonObject"] = jsonObject
        EventBus.getDefault().post(event)
    }

    /**
     * Unlike the other chat signals, the end notice is posted only while
     * AvChatViewControllerFacade reports a status other than AvStatus.EMPTY. If it is EMPTY, the
     * call returns without posting, so no "chat_end" handler runs at all.
     */
    fun onNewMessageByChatEnd(jsonObject: JSONObject) {
        // Reference comparison against the EMPTY constant. Any other status value, whatever it is,
        // lets the event through.
        if (AvChatViewControllerFacade.getCurrentAvStatus() !== AvStatus.EMPTY) {
            val event = hashMapOf<String, Any?>("type" to "chat_end")
            event["jsonObject"] = jsonObject
            EventBus.getDefault().post(event)
        }
    }

    /**
     * Posts an incoming message string under whatever "type" its own JSON carries, so a remote
     * payload can produce any event name, including ones also posted by the fixed methods here.
     */
    fun mqttMsg(json: String) {
        try {
            // JSONObject(json) throws on malformed text. The catch below then drops the message,
            // so nothing is posted and the caller never sees an error.
            val jsonObject = JSONObject(json)
            // optString returns an empty string when the payload has no "type" field, so such a
            // message is still posted, with that empty value as its type.
            val event = hashMapOf<String, Any?>("type" to jsonObject.optString("type"))
            event["jsonObject"] = jsonObject
            EventBus.getDefault().post(event)
        } catch (ex: Throwable) {
        }
    }

    /**
     * Here "uid" is a String, while the chat list methods below put a Long under the same key; a
     * handler for "video_available" must read it as a String.
     */
    fun onUserVideoAvailable(uid: String) {
        val event = hashMapOf<String, Any?>("type" to "video_available")
        event["uid"] = uid
        EventBus.getDefault().post(event)
    }

    /**
     * A signal with no payload. Only the "type" entry is present, so handlers must not expect any
     * other key.
     */
    fun finishActivity() {
        val event = hashMapOf<String, Any?>("type" to "finish_avchat_activity")
        EventBus.getDefault().post(event)
    }

    /**
     * A payload-free "load_chat_list_finish" signal. Subscribers receive a map with only the
     * "type" entry.
     */
    fun loadChatListFinish() {
        val event = hashMapOf<String, Any?>("type" to "load_chat_list_finish")
        EventBus.getDefault().post(event)
    }

    /**
     * A null ChatListData returns before any map is built, so "update_chat_list" handlers can rely
     * on "data" being non-null. The music methods below, by contrast, post null data.
     */
    fun updateChatList(data: ChatListData?) {
        if (data == null) return
        val event = hashMapOf<String, Any?>("type" to "update_chat_list")
        event["data"] = data
        EventBus.getDefault().post(event)
    }

    /**
     * The Long uid is boxed into the map. A handler comparing it with an Int must convert first,
     * or the equality check fails on the boxed type.
     */
    fun updateChatListAvatar(uid: Long, avatar: String) {
        val event = hashMapOf<String, Any?>("type" to "update_chat_avatar")
        event["uid"] = uid
        event["avatar"] = avatar
        EventBus.getDefault().post(event)
    }

    /**
     * Same uid-plus-string shape as the avatar update, with the new text under "nickname".
     */
    fun updateChatListNickname(uid: Long, nickname: String) {
        val event = hashMapOf<String, Any?>("type" to "update_chat_nickname")
        event["uid"] = uid
        event["nickname"] = nickname
        EventBus.getDefault().post(event)
    }

    /**
     * Same shape as the avatar and nickname updates, with the text under "draft". The String
     * parameter is non-null, so an empty draft arrives as an empty string rather than null.
     */
    fun updateChatListDraft(uid: Long, draft: String) {
        val event = hashMapOf<String, Any?>("type" to "update_chat_draft")
        event["uid"] = uid
        event["draft"] = draft
        EventBus.getDefault().post(event)
    }

    /**
     * Carries only the uid of the chat list entry to drop; the event holds no other data.
     */
    fun updateChatListRemove(uid: Long) {
        val event = hashMapOf<String, Any?>("type" to "update_chat_remove")
        event["uid"] = uid
        EventBus.getDefault().post(event)
    }

    /**
     * Only the uid is sent. The event carries no count, so handlers work out the unread state
     * themselves.
     */
    fun updateChatListUnread(uid: Long) {
        val event = hashMapOf<String, Any?>("type" to "update_chat_unread")
        event["uid"] = uid
        EventBus.getDefault().post(event)
    }

    /**
     * The defaults let callers signal just the red dot. For example, updateChatRed(true) posts
     * unread=true, isSingleMsg=false and uid=-1, so handlers can treat -1 as "no specific
     * conversation".
     */
    fun updateChatRed(hasUnread: Boolean, isSingleMsg: Boolean = false, uid: Long = -1) {
        val event = hashMapOf<String, Any?>("type" to "update_chat_red")
        event["unread"] = hasUnread
        event["isSingleMsg"] = isSingleMsg
        event["uid"] = uid
        EventBus.getDefault().post(event)
    }

    /**
     * The toUid parameter is stored under "uid", not "toUid", to match the key the chat list
     * events use.
     */
    fun repeatDatingFind(toUid: Long) {
        val event = hashMapOf<String, Any?>("type" to "repeat_dating_find")
        event["uid"] = toUid
        EventBus.getDefault().post(event)
    }

    fun finishDatingActivity() {
        val event = hashMapOf<String, Any?>("type" to "finish_dating_activity")
        EventBus.getDefault().post(event)
    }

    /**
     * Payload-free signal; handlers receive only the "type" entry.
     */
    fun updateChatGiftUnread() {
        val event = hashMapOf<String, Any?>("type" to "update_chat_gift_unread")
        EventBus.getDefault().post(event)
    }

    /**
     * Despite the method name, the posted type is "update_chat" and the message goes under "chat".
     * A null message is posted as is, with no early return.
     */
    fun updateChatStart(message: ChatMessageData?) {
        val event = hashMapOf<String, Any?>("type" to "update_chat")
        event["chat"] = message
        EventBus.getDefault().post(event)
    }

    /**
     * The three record methods post bare "start_record", "cancel_record" and "end_record" signals.
     * The code does not enforce any order among them, so handlers must cope with them arriving in
     * any sequence.
     */
    fun startRecord() {
        val event = hashMapOf<String, Any?>("type" to "start_record")
        EventBus.getDefault().post(event)
    }

    fun cancelRecord() {
        val event = hashMapOf<String, Any?>("type" to "cancel_record")
        EventBus.getDefault().post(event)
    }

    fun endRecord() {
        val event = hashMapOf<String, Any?>("type" to "end_record")
        EventBus.getDefault().post(event)
    }

    /**
     * "chat_must_scroll_to_bottom" and "chat_scroll_to_bottom" are separate types with no payload.
     * A handler that should react to both must match both strings.
     */
    fun chatMustScrollToBottom() {
        val event = hashMapOf<String, Any?>("type" to "chat_must_scroll_to_bottom")
        EventBus.getDefault().post(event)
    }

    fun chatScrollToBottom() {
        val event = hashMapOf<String, Any?>("type" to "chat_scroll_to_bottom")
        EventBus.getDefault().post(event)
    }

    /**
     * The asset host is read from DomainHelper at the moment of posting, not cached here, so a
     * host change between calls shows up in the next event. Called with no argument, "json" holds
     * an empty string rather than null.
     */
    fun beautyStickerDownload(jsonString: String = "") {
        val event = hashMapOf<String, Any?>("type" to "beauty_sticker_download")
        event["json"] = jsonString
        event["host"] = DomainHelper.getAssetHost()
        EventBus.getDefault().post(event)
    }

    /**
     * Same json/host pair as the sticker download, under type "beauty_filter_download".
     */
    fun beautyFilterDownload(jsonString: String = "") {
        val event = hashMapOf<String, Any?>("type" to "beauty_filter_download")
        event["json"] = jsonString
        event["host"] = DomainHelper.getAssetHost()
        EventBus.getDefault().post(event)
    }

    /**
     * Third variant of the beauty download event. The JSON defaults to an empty string and the
     * host is again read fresh on each call.
     */
    fun beautySystemMakeUpDownload(jsonString: String = "") {
        val event = hashMapOf<String, Any?>("type" to "beauty_system_makeup_download")
        event["json"] = jsonString
        event["host"] = DomainHelper.getAssetHost()
        EventBus.getDefault().post(event)
    }

    /**
     * Payload-free refresh signal for music status; handlers get only the type.
     */
    fun updateMusicStatus() {
        val event = hashMapOf<String, Any?>("type" to "update_music_status")
        EventBus.getDefault().post(event)
    }

    /**
     * The KTVMusicInfoSet may be null and is posted as null under "data". Unlike updateChatList,
     * every music data method from here on leaves the null check to the handler.
     */
    fun updateMusic(data: KTVMusicInfoSet?) {
        val event = hashMapOf<String, Any?>("type" to "update_music")
        event["data"] = data
        EventBus.getDefault().post(event)
    }

    /**
     * Same nullable "data" contract as updateMusic, under its own "update_music_collect" type.
     */
    fun updateMusicCollect(data: KTVMusicInfoSet?) {
        val event = hashMapOf<String, Any?>("type" to "update_music_collect")
        event["data"] = data
        EventBus.getDefault().post(event)
    }

    /**
     * "progress" here is a Float, while updateCloudMusicProgress puts an Int under the same key. A
     * handler must cast according to which type string it received.
     */
    fun updateMusicProgress(musicId: String?, progress: Float, errorCode: Int) {
        val event = hashMapOf<String, Any?>("type" to "update_music_progress")
        event["musicId"] = musicId
        event["progress"] = progress
        event["errorCode"] = errorCode
        EventBus.getDefault().post(event)
    }

    fun changeAnchorFont() {
        val event = hashMapOf<String, Any?>("type" to "change_room_anchor_font")
        EventBus.getDefault().post(event)
    }

    fun showMusicLrc() {
        val event = hashMapOf<String, Any?>("type" to "show_music_lrc")
        EventBus.getDefault().post(event)
    }

    /**
     * Payload-free "clear_all_music" signal; handlers receive only the type.
     */
    fun clearAllMusic() {
        val event = hashMapOf<String, Any?>("type" to "clear_all_music")
        EventBus.getDefault().post(event)
    }

    /**
     * With the default argument, "data" is present but null. A handler cannot tell "no music" from
     * "not supplied" by key presence.
     */
    fun updateRandomMusicName(data: KTVMusicInfoSet? = null) {
        val event = hashMapOf<String, Any?>("type" to "update_random_music_name")
        event["data"] = data
        EventBus.getDefault().post(event)
    }

    /**
     * Nullable KTVMusicInfoSet under "data"; the map is posted even when it is null.
     */
    fun removeMusic(data: KTVMusicInfoSet?) {
        val event = hashMapOf<String, Any?>("type" to "remove_music")
        event["data"] = data
        EventBus.getDefault().post(event)
    }

    /**
     * Like removeMusic, posts a possibly null KTVMusicInfoSet under "data".
     */
    fun updateOrderedMusic(data: KTVMusicInfoSet?) {
        val event = hashMapOf<String, Any?>("type" to "update_ordered_music")
        event["data"] = data
        EventBus.getDefault().post(event)
    }

    /**
     * Payload-free bulk-refresh signal for the whole music list.
     */
    fun updateAllMusic() {
        val event = hashMapOf<String, Any?>("type" to "update_all_music")
        EventBus.getDefault().post(event)
    }

    /**
     * The open, destroy, close, start, stop, pause and resume view signals are separate
     * payload-free types. The order and legality of transitions between them are left entirely to
     * subscribers.
     */
    fun openMusicView() {
        val event = hashMapOf<String, Any?>("type" to "open_music_view")
        EventBus.getDefault().post(event)
    }

    fun destroyMusicView() {
        val event = hashMapOf<String, Any?>("type" to "destroy_music_view")
        EventBus.getDefault().post(event)
    }

    fun closeMusicView() {
        val event = hashMapOf<String, Any?>("type" to "close_music_view")
        EventBus.getDefault().post(event)
    }

    fun startMusicView() {
        val event = hashMapOf<String, Any?>("type" to "start_music_view")
        EventBus.getDefault().post(event)
    }

    fun stopMusicView() {
        val event = hashMapOf<String, Any?>("type" to "stop_music_view")
        EventBus.getDefault().post(event)
    }

    fun pauseMusicView() {
        val event = hashMapOf<String, Any?>("type" to "pause_music_view")
        EventBus.getDefault().post(event)
    }

    fun resumeMusicView() {
        val event = hashMapOf<String, Any?>("type" to "resume_music_view")
        EventBus.getDefault().post(event)
    }

    /**
     * A null path is replaced by an empty string before posting, so "path" is never null for this
     * event.
     */
    fun changeMusicWords(path: String?) {
        val event = hashMapOf<String, Any?>("type" to "change_music_words")
        event["path"] = path ?: ""
        EventBus.getDefault().post(event)
    }

    /**
     * Keys keep the parameter names, including the snake_case "gift_id". The number is a non-null
     * Int, while gift_id and url may be null.
     */
    fun updateSelectGift(number: Int, gift_id: String?, url: String?) {
        val event = hashMapOf<String, Any?>("type" to "update_chat_select_gift")
        event["number"] = number
        event["gift_id"] = gift_id
        event["url"] = url
        EventBus.getDefault().post(event)
    }

    fun authNameSuccess() {
        val event = hashMapOf<String, Any?>("type" to "auth_name_success")
        EventBus.getDefault().post(event)
    }

    /**
     * "result" is a Long and "wish_id" a nullable String. They are inserted in the reverse of the
     * parameter order, which has no effect on a hash map.
     */
    fun updateRefreshWish(result: Long, wish_id: String?) {
        val event = hashMapOf<String, Any?>("type" to "update_refresh_wish")
        event["wish_id"] = wish_id
        event["result"] = result
        EventBus.getDefault().post(event)
    }

    /**
     * The parameter is stored under "giftId". With the default, handlers receive 0.
     */
    fun clickWishGift(selectGiftId: Int = 0) {
        val event = hashMapOf<String, Any?>("type" to "click_wish_gift")
        event["giftId"] = selectGiftId
        EventBus.getDefault().post(event)
    }

    fun clickBagGift() {
        val event = hashMapOf<String, Any?>("type" to "click_bag_gift")
        EventBus.getDefault().post(event)
    }

    fun shareRoom() {
        val event = hashMapOf<String, Any?>("type" to "share_room")
        EventBus.getDefault().post(event)
    }

    /**
     * Payload-free "update_wish_record" signal.
     */
    fun updateWishRecord() {
        val event = hashMapOf<String, Any?>("type" to "update_wish_record")
        EventBus.getDefault().post(event)
    }

    /**
     * Both values are nullable and are passed through as strings. The JSON text is not parsed or
     * validated here.
     */
    fun updateWish(room_id: String?, jsonString: String?) {
        val event = hashMapOf<String, Any?>("type" to "update_wish")
        event["room_id"] = room_id
        event["jsonString"] = jsonString
        EventBus.getDefault().post(event)
    }

    /**
     * The long-click, click and voice/video icon events all carry only a seat Int under "seat", so
     * handlers distinguish them by type alone.
     */
    fun longClickRoomSeat(seat: Int) {
        val event = hashMapOf<String, Any?>("type" to "long_click_room_seat")
        event["seat"] = seat
        EventBus.getDefault().post(event)
    }

    fun clickRoomSeat(seat: Int) {
        val event = hashMapOf<String, Any?>("type" to "click_room_seat")
        event["seat"] = seat
        EventBus.getDefault().post(event)
    }

    fun clickVoiceVideoIcon(seat: Int) {
        val event = hashMapOf<String, Any?>("type" to "click_voice_video_icon")
        event["seat"] = seat
        EventBus.getDefault().post(event)
    }

    /**
     * Boolean under "isOpen", with no uid attached. The event concerns only the local user's own
     * state.
     */
    fun changeMyVoiceVideoStatus(isOpen: Boolean) {
        val event = hashMapOf<String, Any?>("type" to "change_my_voice_video_status")
        event["isOpen"] = isOpen
        EventBus.getDefault().post(event)
    }

    /**
     * "show_video_view" and "hide_video_view" are separate payload-free types rather than one type
     * with a flag.
     */
    fun showVideoView() {
        val event = hashMapOf<String, Any?>("type" to "show_video_view")
        EventBus.getDefault().post(event)
    }

    fun hideVideoView() {
        val event = hashMapOf<String, Any?>("type" to "hide_video_view")
        EventBus.getDefault().post(event)
    }

    /**
     * Payload-free room sign-in signal.
     */
    fun roomSignInSuccess() {
        val event = hashMapOf<String, Any?>("type" to "room_sign_in_success")
        EventBus.getDefault().post(event)
    }

    /**
     * The room notice, password, name, lock and energy ball methods post bare refresh signals.
     * Handlers must fetch the new values from elsewhere.
     */
    fun updateRoomNotice() {
        val event = hashMapOf<String, Any?>("type" to "update_room_notice")
        EventBus.getDefault().post(event)
    }

    fun updateRoomPassword() {
        val event = hashMapOf<String, Any?>("type" to "update_room_password")
        EventBus.getDefault().post(event)
    }

    fun removeRoomPassword() {
        val event = hashMapOf<String, Any?>("type" to "remove_room_password")
        EventBus.getDefault().post(event)
    }

    fun updateRoomName() {
        val event = hashMapOf<String, Any?>("type" to "update_room_name")
        EventBus.getDefault().post(event)
    }

    fun updateRoomLock() {
        val event = hashMapOf<String, Any?>("type" to "update_room_lock")
        EventBus.getDefault().post(event)
    }

    fun updateRoomEnergyBall() {
        val event = hashMapOf<String, Any?>("type" to "update_room_energy_ball")
        EventBus.getDefault().post(event)
    }

    /**
     * Nullable String under "data", posted even when null.
     */
    fun updateRoomMusic(data: String?) {
        val event = hashMapOf<String, Any?>("type" to "update_room_music")
        event["data"] = data
        EventBus.getDefault().post(event)
    }

    /**
     * The list itself is put into the map without a copy, so changes the caller makes after
     * posting are visible to handlers that read the list later.
     */
    fun updateRoomGame(list: List<String>) {
        val event = hashMapOf<String, Any?>("type" to "update_room_game")
        event["list"] = list
        EventBus.getDefault().post(event)
    }

    /**
     * "count" and "countHide" are separate Ints, with an optional string under "data". Null data
     * is still posted.
     */
    fun updateRoomOnline(count: Int, countHide: Int, data: String?) {
        val event = hashMapOf<String, Any?>("type" to "update_room_online")
        event["count"] = count
        event["countHide"] = countHide
        event["data"] = data
        EventBus.getDefault().post(event)
    }

    /**
     * "open_voice_video" and "close_voice_video" are payload-free opposites.
     */
    fun openVoiceVideo() {
        val event = hashMapOf<String, Any?>("type" to "open_voice_video")
        EventBus.getDefault().post(event)
    }

    fun closeVoiceVideo() {
        val event = hashMapOf<String, Any?>("type" to "close_voice_video")
        EventBus.getDefault().post(event)
    }

    /**
     * Four nullable strings are posted as is. Each key equals its parameter name, so "motion_type"
     * and "room_id" are snake_case while "createdBy" is camelCase.
     */
    fun updateMotion(motion_type: String?, room_id: String?, data: String?, createdBy: String?) {
        val event = hashMapOf<String, Any?>("type" to "update_motion")
        event["motion_type"] = motion_type
        event["room_id"] = room_id
        event["data"] = data
        event["createdBy"] = createdBy
        EventBus.getDefault().post(event)
    }

    /**
     * Uses "is_show", the same key as updateGiftDialogStatus and updateSudGameStatus, so handlers
     * can share the Boolean read.
     */
    fun updateWebGameView(isShow: Boolean) {
        val event = hashMapOf<String, Any?>("type" to "update_web_game_view")
        event["is_show"] = isShow
        EventBus.getDefault().post(event)
    }

    /**
     * "data_type" defaults to null and is still inserted, so the key is always present.
     */
    fun updateWebGame(data_type: String? = null) {
        val event = hashMapOf<String, Any?>("type" to "update_web_game")
        event["data_type"] = data_type
        EventBus.getDefault().post(event)
    }

    /**
     * The show, click and audio-click floating web game signals carry no payload.
     */
    fun showWebGameFloating() {
        val event = hashMapOf<String, Any?>("type" to "show_web_game_floating")
        EventBus.getDefault().post(event)
    }

    fun clickWebGameFloating() {
        val event = hashMapOf<String, Any?>("type" to "click_web_game_floating")
        EventBus.getDefault().post(event)
    }

    fun clickWebGameAudioFloating() {
        val event = hashMapOf<String, Any?>("type" to "click_web_game_audio_floating")
        EventBus.getDefault().post(event)
    }

    /**
     * Payload-free "update_la_ba" signal.
     */
    fun updateLaBa() {
        val event = hashMapOf<String, Any?>("type" to "update_la_ba")
        EventBus.getDefault().post(event)
    }

    /**
     * An Int under "status". updateVoiceBlackCover puts a Boolean under the same key, so the cast
     * depends on the type string.
     */
    fun updateRankPkImage(status: Int) {
        val event = hashMapOf<String, Any?>("type" to "update_rank_pk_image")
        event["status"] = status
        EventBus.getDefault().post(event)
    }

    /**
     * PkScoreData under "data" with type "update_rank_pk_view_score". updatePkScoreInfo posts the
     * same class under a different type, so the two reach separate handler branches.
     */
    fun updateRankPkScoreData(data: PkScoreData?) {
        val event = hashMapOf<String, Any?>("type" to "update_rank_pk_view_score")
        event["data"] = data
        EventBus.getDefault().post(event)
    }

    /**
     * Nullable PkInfoData under "data", posted even when null.
     */
    fun updateRankPkInfo(data: PkInfoData?) {
        val event = hashMapOf<String, Any?>("type" to "update_rank_pk_info")
        event["data"] = data
        EventBus.getDefault().post(event)
    }

    /**
     * The Boolean goes under the snake_case key "is_destroy".
     */
    fun updateRankPkEnd(isDestroy: Boolean) {
        val event = hashMapOf<String, Any?>("type" to "update_rank_pk_end")
        event["is_destroy"] = isDestroy
        EventBus.getDefault().post(event)
    }

    /**
     * The default posts is_show=false, so calling it with no argument signals "hidden".
     */
    fun updateGiftDialogStatus(isShow: Boolean = false) {
        val event = hashMapOf<String, Any?>("type" to "update_gift_dialog_status")
        event["is_show"] = isShow
        EventBus.getDefault().post(event)
    }

    fun updateIntimate() {
        val event = hashMapOf<String, Any?>("type" to "update_intimate")
        EventBus.getDefault().post(event)
    }

    /**
     * A Long under "time", the same key and type as updateRoomMusicTime.
     */
    fun updateInvitePkTime(time: Long) {
        val event = hashMapOf<String, Any?>("type" to "update_invite_pk_time")
        event["time"] = time
        EventBus.getDefault().post(event)
    }

    /**
     * A non-null String under "data". Unlike most string payloads here, null is excluded by the
     * parameter type.
     */
    fun updateInvitePkInfo(data: String) {
        val event = hashMapOf<String, Any?>("type" to "update_invite_pk_info")
        event["data"] = data
        EventBus.getDefault().post(event)
    }

    /**
     * Payload-free room skill refresh.
     */
    fun updateRoomSkill() {
        val event = hashMapOf<String, Any?>("type" to "update_room_skill")
        EventBus.getDefault().post(event)
    }

    /**
     * Payload-free signal to initialise the web game PK view.
     */
    fun initWebGamePkView() {
        val event = hashMapOf<String, Any?>("type" to "init_web_game_pk_view")
        EventBus.getDefault().post(event)
    }

    /**
     * The token string is posted under "token" to every subscriber of this map type. The key is
     * readable by any handler, not only those for "update_google_login_status".
     */
    fun updateGoogleLoginStatus(token: String) {
        val event = hashMapOf<String, Any?>("type" to "update_google_login_status")
        event["token"] = token
        EventBus.getDefault().post(event)
    }

    /**
     * Long uid under "uid", following the same boxing rule as the chat list events.
     */
    fun loginChange(uid: Long) {
        val event = hashMapOf<String, Any?>("type" to "login_change")
        event["uid"] = uid
        EventBus.getDefault().post(event)
    }

    /**
     * The Boolean goes under the snake_case key "change_language".
     */
    fun loginSuccess(changeLanguage: Boolean) {
        val event = hashMapOf<String, Any?>("type" to "login_success")
        event["change_language"] = changeLanguage
        EventBus.getDefault().post(event)
    }

    /**
     * Payload-free login user info refresh.
     */
    fun updateLoginUserInfo() {
        val event = hashMapOf<String, Any?>("type" to "update_login_user_info")
        EventBus.getDefault().post(event)
    }

    /**
     * "end_room_pk" and "start_room_pk" are payload-free. PK details arrive separately through the
     * update_room_pk_* events.
     */
    fun endRoomPk() {
        val event = hashMapOf<String, Any?>("type" to "end_room_pk")
        EventBus.getDefault().post(event)
    }

    fun startRoomPk() {
        val event = hashMapOf<String, Any?>("type" to "start_room_pk")
        EventBus.getDefault().post(event)
    }

    /**
     * The PK data, punish and result events all put a nullable PkInfoData under "data". Only the
     * result event adds a second key, "needAni".
     */
    fun updateRoomPkData(pkInfoData: PkInfoData?) {
        val event = hashMapOf<String, Any?>("type" to "update_room_pk_data")
        event["data"] = pkInfoData
        EventBus.getDefault().post(event)
    }

    fun updateRoomPkPunishData(pkInfoData: PkInfoData?) {
        val event = hashMapOf<String, Any?>("type" to "update_room_pk_punish_data")
        event["data"] = pkInfoData
        EventBus.getDefault().post(event)
    }

    fun updateRoomPkResult(pkInfoData: PkInfoData?, needAni: Boolean) {
        val event = hashMapOf<String, Any?>("type" to "update_room_pk_result")
        event["data"] = pkInfoData
        event["needAni"] = needAni
        EventBus.getDefault().post(event)
    }

    /**
     * The show/hide fragment methods are payload-free, with each visibility change as its own type
     * string.
     */
    fun showLiveFragment() {
        val event = hashMapOf<String, Any?>("type" to "show_live_fragment")
        EventBus.getDefault().post(event)
    }

    fun hidePkRoomFragment() {
        val event = hashMapOf<String, Any?>("type" to "hide_pk_room_fragment")
        EventBus.getDefault().post(event)
    }

    fun showPkRoomFragment() {
        val event = hashMapOf<String, Any?>("type" to "show_pk_room_fragment")
        EventBus.getDefault().post(event)
    }

    fun showVoiceFragment() {
        val event = hashMapOf<String, Any?>("type" to "show_voice_fragment")
        EventBus.getDefault().post(event)
    }

    /**
     * "changeRoom" defaults to false, so a plain call closes the room dialog without signalling a
     * room switch.
     */
    fun hideRoomDialog(changeRoom: Boolean = false) {
        val event = hashMapOf<String, Any?>("type" to "hide_room_dialog")
        event["changeRoom"] = changeRoom
        EventBus.getDefault().post(event)
    }

    /**
     * Nullable cover string under "cover", the same key showRoomSudGameBackground uses.
     */
    fun showRoomCover(cover: String?) {
        val event = hashMapOf<String, Any?>("type" to "show_room_cover")
        event["cover"] = cover
        EventBus.getDefault().post(event)
    }

    /**
     * The type is "show_room_background", not the method name, so handlers must match that string.
     */
    fun showRoomBackgroundCover() {
        val event = hashMapOf<String, Any?>("type" to "show_room_background")
        EventBus.getDefault().post(event)
    }

    /**
     * The show and hide web game cover methods post "..._web_game_background" types with no
     * payload.
     */
    fun showRoomWebGameCover() {
        val event = hashMapOf<String, Any?>("type" to "show_room_web_game_background")
        EventBus.getDefault().post(event)
    }

    fun hideRoomWebGameCover() {
        val event = hashMapOf<String, Any?>("type" to "hide_room_web_game_background")
        EventBus.getDefault().post(event)
    }

    /**
     * "isResume" defaults to false, so an ordinary call is treated as a fresh room initialisation.
     */
    fun initRoom(isResume: Boolean = false) {
        val event = hashMapOf<String, Any?>("type" to "init_room")
        event["isResume"] = isResume
        EventBus.getDefault().post(event)
    }

    /**
     * Payload-free signal to clear room caches; what is cleared is up to subscribers.
     */
    fun clearRoomCache() {
        val event = hashMapOf<String, Any?>("type" to "clear_room_cache")
        EventBus.getDefault().post(event)
    }

    /**
     * Payload-free "room_in_finish" signal.
     */
    fun roomInFinish() {
        val event = hashMapOf<String, Any?>("type" to "room_in_finish")
        EventBus.getDefault().post(event)
    }

    /**
     * Same PkScoreData payload as updateRankPkScoreData, but under type
     * "update_pk_view_score_info".
     */
    fun updatePkScoreInfo(pkScoreData: PkScoreData?) {
        val event = hashMapOf<String, Any?>("type" to "update_pk_view_score_info")
        event["data"] = pkScoreData
        EventBus.getDefault().post(event)
    }

    /**
     * Boolean under "isClose", posted for both values.
     */
    fun closeRoomPkVideo(isClose: Boolean) {
        val event = hashMapOf<String, Any?>("type" to "close_room_pk_video")
        event["isClose"] = isClose
        EventBus.getDefault().post(event)
    }

    /**
     * The percent arrives as a nullable String, not a number, so handlers must parse it. "isLeft"
     * selects the side.
     */
    fun updateRoomPkEnergyBall(ballPercent: String?, ballPic: String?, isLeft: Boolean) {
        val event = hashMapOf<String, Any?>("type" to "update_room_pk_energy_ball")
        event["ballPercent"] = ballPercent
        event["ballPic"] = ballPic
        event["isLeft"] = isLeft
        EventBus.getDefault().post(event)
    }

    /**
     * Boolean under "isMyAnchor"; no anchor id is included.
     */
    fun clickRoomPkLive(isMyAnchor: Boolean) {
        val event = hashMapOf<String, Any?>("type" to "click_room_pk_live")
        event["isMyAnchor"] = isMyAnchor
        EventBus.getDefault().post(event)
    }

    /**
     * Payload-free "close_free_mic" signal.
     */
    fun closeFreeMic() {
        val event = hashMapOf<String, Any?>("type" to "close_free_mic")
        EventBus.getDefault().post(event)
    }

    /**
     * Payload-free opposite of showStartLiveView.
     */
    fun hideStartLiveView() {
        val event = hashMapOf<String, Any?>("type" to "hide_start_live_view")
        EventBus.getDefault().post(event)
    }

    /**
     * Unlike most Boolean defaults here, "isFromLive" defaults to true.
     */
    fun showStartLiveView(isFromLive: Boolean = true) {
        val event = hashMapOf<String, Any?>("type" to "show_start_live_view")
        event["isFromLive"] = isFromLive
        EventBus.getDefault().post(event)
    }

    /**
     * The room message unread refresh carries no count.
     */
    fun refreshRoomMsgUnreadCount() {
        val event = hashMapOf<String, Any?>("type" to "refresh_room_msg_unread_count")
        EventBus.getDefault().post(event)
    }

    /**
     * Payload-free room mic list refresh.
     */
    fun updateRoomMicList() {
        val event = hashMapOf<String, Any?>("type" to "update_room_mic_list")
        EventBus.getDefault().post(event)
    }

    /**
     * Payload-free club name refresh.
     */
    fun updateRoomClubName() {
        val event = hashMapOf<String, Any?>("type" to "update_room_club_name")
        EventBus.getDefault().post(event)
    }

    /**
     * The project and noble methods put a nullable JSON string under "data" with room-prefixed
     * types. The text is not parsed here.
     */
    fun updateProject(jsonString: String?) {
        val event = hashMapOf<String, Any?>("type" to "update_room_project")
        event["data"] = jsonString
        EventBus.getDefault().post(event)
    }

    fun updateNoble(jsonString: String?) {
        val event = hashMapOf<String, Any?>("type" to "update_room_noble")
        event["data"] = jsonString
        EventBus.getDefault().post(event)
    }

    /**
     * Payload-free room level refresh.
     */
    fun updateRoomLevel() {
        val event = hashMapOf<String, Any?>("type" to "update_room_level")
        EventBus.getDefault().post(event)
    }

    /**
     * Payload-free signal for the room's auto start talk setting.
     */
    fun updateRoomAutoStartTalk() {
        val event = hashMapOf<String, Any?>("type" to "update_room_auto_start_talk")
        EventBus.getDefault().post(event)
    }

    /**
     * Nullable JSON string under "data", passed through unparsed.
     */
    fun joinJoyRoom(jsonString: String?) {
        val event = hashMapOf<String, Any?>("type" to "join_joy_room")
        event["data"] = jsonString
        EventBus.getDefault().post(event)
    }

    /**
     * The type string is "reset_luxury_gift", which is longer than the method name suggests.
     */
    fun resetLuxury() {
        val event = hashMapOf<String, Any?>("type" to "reset_luxury_gift")
        EventBus.getDefault().post(event)
    }

    /**
     * Payload-free "reset_room_stub_view" signal.
     */
    fun resetRoomStubView() {
        val event = hashMapOf<String, Any?>("type" to "reset_room_stub_view")
        EventBus.getDefault().post(event)
    }

    /**
     * The "show_next_room_user_in" and "show_next_room_full_fly" signals carry no payload.
     */
    fun showNextRoomUserIn() {
        val event = hashMapOf<String, Any?>("type" to "show_next_room_user_in")
        EventBus.getDefault().post(event)
    }

    /**
     * Payload-free room music view initialisation.
     */
    fun initRoomMusicView() {
        val event = hashMapOf<String, Any?>("type" to "init_room_music_view")
        EventBus.getDefault().post(event)
    }

    /**
     * A Long under "time", matching updateInvitePkTime.
     */
    fun updateRoomMusicTime(time: Long) {
        val event = hashMapOf<String, Any?>("type" to "update_room_music_time")
        event["time"] = time
        EventBus.getDefault().post(event)
    }

    fun showNextRoomFullFly() {
        val event = hashMapOf<String, Any?>("type" to "show_next_room_full_fly")
        EventBus.getDefault().post(event)
    }

    /**
     * "time" holds null when updatedAt is omitted, while other events always put a Long there.
     * Handlers must null-check this key for this type.
     */
    fun updateGiftPickerBean(bean: String, updatedAt: Long? = null) {
        val event = hashMapOf<String, Any?>("type" to "update_gift_picker_bean")
        event["data"] = bean
        event["time"] = updatedAt
        EventBus.getDefault().post(event)
    }

    /**
     * Payload-free anchor video click signal.
     */
    fun clickAnchorVideo() {
        val event = hashMapOf<String, Any?>("type" to "click_anchor_video")
        EventBus.getDefault().post(event)
    }

    /**
     * Payload-free mic status refresh.
     */
    fun updateMicStatus() {
        val event = hashMapOf<String, Any?>("type" to "update_mic_status")
        EventBus.getDefault().post(event)
    }

    /**
     * Payload-free "update_fav_from_next" signal.
     */
    fun updateFavFromNext() {
        val event = hashMapOf<String, Any?>("type" to "update_fav_from_next")
        EventBus.getDefault().post(event)
    }

    /**
     * The isShow flag is stored under "status", not "is_show". Handlers used to the other
     * visibility events must read that key.
     */
    fun updateVoiceBlackCover(isShow: Boolean) {
        val event = hashMapOf<String, Any?>("type" to "update_voice_black_cover")
        event["status"] = isShow
        EventBus.getDefault().post(event)
    }

    /**
     * Payload-free up/down mic status refresh.
     */
    fun updateUpDownMicStatus() {
        val event = hashMapOf<String, Any?>("type" to "update_up_down_mic_status")
        EventBus.getDefault().post(event)
    }

    /**
     * The keys are inserted in reverse parameter order; only the names "uid" (Long) and "volume"
     * (Int) matter to handlers.
     */
    fun updateSeatVolume(volume: Int, uid: Long) {
        val event = hashMapOf<String, Any?>("type" to "update_seat_volume")
        event["uid"] = uid
        event["volume"] = volume
        EventBus.getDefault().post(event)
    }

    /**
     * Payload-free "remove_audio_sign" signal.
     */
    fun removeAudioSign() {
        val event = hashMapOf<String, Any?>("type" to "remove_audio_sign")
        EventBus.getDefault().post(event)
    }

    /**
     * Int coordinates under "x" and "y" with a nullable picture string.
     */
    fun sendEggAwardLocation(x: Int, y: Int, pic: String?) {
        val event = hashMapOf<String, Any?>("type" to "send_egg_award_location")
        event["x"] = x
        event["y"] = y
        event["pic"] = pic
        EventBus.getDefault().post(event)
    }

    /**
     * "wealthLevel" is a nullable Int and "percentLevel" a nullable String, so both must be
     * null-checked.
     */
    fun updateTransfer(uid: Long, wealthLevel: Int?, percentLevel: String?) {
        val event = hashMapOf<String, Any?>("type" to "update_transfer")
        event["uid"] = uid
        event["wealthLevel"] = wealthLevel
        event["percentLevel"] = percentLevel
        EventBus.getDefault().post(event)
    }

    /**
     * The anchor fav, room clean status, bind pay and agent order methods post payload-free
     * refresh signals.
     */
    fun updateAnchorFav() {
        val event = hashMapOf<String, Any?>("type" to "update_anchor_fav")
        EventBus.getDefault().post(event)
    }

    fun updateRoomCleanStatus() {
        val event = hashMapOf<String, Any?>("type" to "update_room_clean_status")
        EventBus.getDefault().post(event)
    }

    fun refreshBindPay() {
        val event = hashMapOf<String, Any?>("type" to "refresh_bind_pay")
        EventBus.getDefault().post(event)
    }

    fun refreshAgentOrder() {
        val event = hashMapOf<String, Any?>("type" to "refresh_agent_order")
        EventBus.getDefault().post(event)
    }

    /**
     * The posted type is "plus_bean", shorter than the method name.
     */
    fun plusBeanSuccess() {
        val event = hashMapOf<String, Any?>("type" to "plus_bean")
        EventBus.getDefault().post(event)
    }

    /**
     * The parameter is stored as "gift_type" because "type" already holds the event discriminator.
     * Writing it under "type" would overwrite the event name.
     */
    fun clickTypeGift(type: String) {
        val event = hashMapOf<String, Any?>("type" to "click_type_gift")
        event["gift_type"] = type
        EventBus.getDefault().post(event)
    }

    /**
     * Payload-free "add_agent_contact_success" signal.
     */
    fun addAgentContactSuccess() {
        val event = hashMapOf<String, Any?>("type" to "add_agent_contact_success")
        EventBus.getDefault().post(event)
    }

    /**
     * Despite the method name, no id is sent. The type "room_sud_game_id" is the only entry.
     */
    fun updateRoomSudGameId() {
        val event = hashMapOf<String, Any?>("type" to "room_sud_game_id")
        EventBus.getDefault().post(event)
    }

    /**
     * The Boolean is stored under "is_show", though the type string is "update_sud_game_view".
     */
    fun updateSudGameStatus(isShow: Boolean) {
        val event = hashMapOf<String, Any?>("type" to "update_sud_game_view")
        event["is_show"] = isShow
        EventBus.getDefault().post(event)
    }

    /**
     * Nullable cover string under "cover", posted even when null.
     */
    fun showRoomSudGameBackground(cover: String?) {
        val event = hashMapOf<String, Any?>("type" to "show_room_sud_game_background")
        event["cover"] = cover
        EventBus.getDefault().post(event)
    }

    /**
     * Payload-free room admin status refresh.
     */
    fun updateRoomAdminStatus() {
        val event = hashMapOf<String, Any?>("type" to "update_room_admin_status")
        EventBus.getDefault().post(event)
    }

    /**
     * Payload-free room game dialog status refresh.
     */
    fun updateRoomGameDialogStatus() {
        val event = hashMapOf<String, Any?>("type" to "update_room_game_dialog_status")
        EventBus.getDefault().post(event)
    }

    /**
     * An Int progress with an "isSuccess" flag. updateMusicProgress uses a Float and an error code
     * instead.
     */
    fun updateCloudMusicProgress(musicId: String?, progress: Int, isSuccess: Boolean) {
        val event = hashMapOf<String, Any?>("type" to "update_cloud_music_progress")
        event["musicId"] = musicId
        event["progress"] = progress
        event["isSuccess"] = isSuccess
        EventBus.getDefault().post(event)
    }

    /**
     * Payload-free room sound status refresh.
     */
    fun updateRoomSoundStatus() {
        val event = hashMapOf<String, Any?>("type" to "update_room_sound_status")
        EventBus.getDefault().post(event)
    }

}
