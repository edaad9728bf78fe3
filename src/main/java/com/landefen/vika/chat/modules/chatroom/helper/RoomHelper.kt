/*
 * Turns taps and server pushes inside a voice or live room into dialogs, menus, activity launches
 * and server requests, and holds a few room-wide flags in one Kotlin object. Most handlers first
 * read the shared RoomManager.roomStateInfo and return early when it is null or the Context is not
 * an AppCompatActivity. They then branch on whether the user is the anchor, the room owner (room
 * id equal to MMKVUtils.uid) or an admin. Changes are written back onto roomStateInfo and
 * announced through EventBusUtils so views can refresh. enterRoom filters busy states before
 * startBaseRoomActivity or a room-in request, and quiteRoom's flag chooses between full teardown
 * and the floating mode that floatRoom sets.
 */
package com.landefen.vika.chat.modules.chatroom.helper

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.landefen.utils.AppUtils
import com.landefen.utils.EventBusUtils
import com.landefen.utils.GlobalContext
import com.landefen.utils.ImageUtils
import com.landefen.utils.MMKVUtils
import com.landefen.utils.config.AssetUrl
import com.landefen.utils.ext.toast
import com.landefen.utils.http.DomainHelper
import com.landefen.utils.middleware.AppHelperFacade
import com.landefen.vika.R
import com.landefen.vika.chat.customview.PopConfirmView
import com.landefen.vika.chat.customview.PopInfoView
import com.landefen.vika.chat.customview.PopMenuView
import com.landefen.vika.chat.customview.dialog.RoomCustomDialog
import com.landefen.vika.chat.im.ui.ChatBackgroundActivity
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.init.MyApplication
import com.landefen.vika.chat.model.RoomStateInfo
import com.landefen.vika.chat.model.TalkUserList
import com.landefen.vika.chat.modules.avchat.manager.AvChatViewController
import com.landefen.vika.chat.modules.chatroom.fragment.ConnectDialogFragment
import com.landefen.vika.chat.modules.chatroom.fragment.GiftPickerDialogFragment
import com.landefen.vika.chat.modules.chatroom.fragment.RoomCommunicateFragment
import com.landefen.vika.chat.modules.chatroom.fragment.RoomNoticeSettingDialog
import com.landefen.vika.chat.modules.chatroom.fragment.RoomRankDialog
import com.landefen.vika.chat.modules.chatroom.helper.giftEffect.GiftEffectMusicManager
import com.landefen.vika.chat.modules.chatroom.helper.giftEffect.RoomSoundPool
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.GiftChatEntity
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.PackGiftEntity
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.RoomInEntity
import com.landefen.vika.chat.modules.chatroom.widget.RoomNoticePopWindow
import com.landefen.vika.chat.modules.chatroom.widget.RoomStickerGiftView
import com.landefen.vika.chat.modules.chatroom.widget.dialog.AnchorPerformanceDialog
import com.landefen.vika.chat.modules.chatroom.widget.dialog.ConfirmDialog
import com.landefen.vika.chat.modules.chatroom.widget.dialog.InputTextMsgDialog
import com.landefen.vika.chat.modules.chatroom.widget.dialog.MyPerformanceDialog
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomBlindBoxDialog
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomCloseDialog
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomClubCreateDialog
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomClubDialog
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomGameUrlDialog
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomMatch3Dialog
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomMixGiftDialog
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomMonsterDialog
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomPkSelectDialog
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomProtectDialog
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomShareDialog
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomSignRankDialog
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomUserCardDialog
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomVoiceEditDialog
import com.landefen.vika.chat.modules.chatroom.widget.dialog.SettingPerformanceDialog
import com.landefen.vika.chat.modules.homepage.AddIntimateDialog
import com.landefen.vika.chat.modules.homepage.HomepageActivity
import com.landefen.vika.chat.modules.me.TransferActivity
import com.landefen.vika.chat.modules.music.RoomMusicManager
import com.landefen.vika.chat.modules.music.dialog.RoomSelectMusicDialog
import com.landefen.vika.chat.modules.room.Helper.BaseRoomHelper
import com.landefen.vika.chat.modules.room.Helper.RoomMsgHelper
import com.landefen.vika.chat.modules.room.Helper.RoomPkHelper
import com.landefen.vika.chat.modules.room.Helper.RoomRankPkHelper
import com.landefen.vika.chat.modules.room.activities.BaseRoomActivity
import com.landefen.vika.chat.modules.room.floating.FloatGameManager
import com.landefen.vika.chat.modules.room.floating.FloatManager
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.modules.room.manager.TrtcV2Manager
import com.landefen.vika.chat.modules.social.weight.EnterRoomDialog
import com.landefen.vika.chat.roominvite.RoomInviteDialog
import com.landefen.vika.chat.thridparty.LMQ.MqttHelper
import com.landefen.vika.chat.utils.ImageUtil
import com.alibaba.fastjson.JSON
import com.facebook.drawee.view.SimpleDraweeView
import com.faceunity.nama.FaceUnityDialog

import java.io.Serializable

import org.json.JSONObject

object RoomHelper {




    var mPkCreateAtTime = 0L

    var mMonsterCreateAtTime = 0L

    var mIsEnteringRoom = false // 是否请求进房接口中

    /**
     * PK countdown. Only startPkTimeCount assigns it, and it cancels any earlier timer first, so
     * at most one timer started here runs at a time. stopPkTimeCount cancels it and sets it back
     * to null.
     */
    private var mTimer: CountDownTimer? = null

    /**
     * True while the room is minimised to a floating window. floatRoom sets it before finishing
     * the room activity, and startBaseRoomActivity clears it and closes the float. enterRoom reads
     * it to reopen the same room instead of showing the already-in-room toast.
     */
    var showRoomFloat = false

    /**
     * Read only by quiteLiveRoom: while it is true, a non-anchor gets RoomCloseDialog instead of
     * leaving at once.
     */
    var mShowQuiteRoomDialog = true // 是否显示退出房间dialog.

    /**
     * 点击房间改名
     */
    fun clickRoomName(context: Context?){
        // Rename and password share RoomVoiceEditDialog and its tag. The "type" argument picks
        // which field the dialog edits, so these key strings must match what that dialog reads.
        if(context !is AppCompatActivity) return
        val editDialog = RoomVoiceEditDialog()
        editDialog.arguments = Bundle().apply {
            putString("type", "room_name")
        }
        editDialog.show(context.supportFragmentManager, "RoomVoiceEditDialog")
    }

    /**
     * 点击房间设置密码
     */
    fun clickRoomLock(context: Context?){
        // Same dialog and tag as clickRoomName; only the "type" argument differs.
        if(context !is AppCompatActivity) return
        val editDialog = RoomVoiceEditDialog()
        editDialog.arguments = Bundle().apply {
            putString("type", "room_password")
        }
        editDialog.show(context.supportFragmentManager, "RoomVoiceEditDialog")
    }

    /**
     * 点击房间主播头像
     */
    fun clickVoiceAnchorAvatar(context: Context?){
        if(context !is AppCompatActivity) return
        val roomStateInfo = RoomManager.roomStateInfo ?: return
        // Opens the card for the room's own id, which is the anchor. The one-argument overload
        // looks up the anchor's seat in the seat list and uses -1 when there is none.
        showRoomUserCardDialog(roomStateInfo.id.toLong())
    }

    /**
     * 点击房间菜单
     */
    fun clickVoiceTopRightMenu(context: Context?) {
        val roomStateInfo = RoomManager.roomStateInfo ?: return
        if(context !is AppCompatActivity) return
        val menu = PopMenuView.getInstance()
        // Three layouts that exclude each other. An anchor in a voice room with a running game
        // (room_sud_game_id not 0) gets only a close-game item. Otherwise a room with a game_url
        // gets exit or back-to-live items. Otherwise the normal settings menu is built. A cancel
        // item is appended after the branches in every case.
        if (roomStateInfo.room_sud_game_id != 0L && RoomManager.isVoiceRoom() && RoomManager.isAnchor()) {
            menu.addMenu(R.color.black60, context.resources.getString(R.string.game_close)){
                BaseRoomHelper.requestCloseSudGame(context)
            }
        } else if (!roomStateInfo.game_url.isNullOrEmpty()) {
            if (RoomManager.isVoiceRoom()) {
                menu.addMenu(
                    context.resources.getString(R.string.room_speek_dialog_setting_out), R.color.black60, R.color.colorF7F7F7
                ) {
                    quiteRoom()
                }
            } else {
                menu.addMenu(
                    context.resources.getString(R.string.back_to_live_room), R.color.black60, R.color.colorF7F7F7
                ) {
                    // The floating flag is set before the event is posted, so listeners that read
                    // roomStateInfo see the new value.
                    roomStateInfo.isShowWebGameFloating = true
                    EventBusUtils.showWebGameFloating()
                }
                // In a live room that has a web game, only non-anchors get the exit item.
                if (!RoomManager.isAnchor()) {
                    menu.addMenu(
                        context.resources.getString(R.string.exit_live_room), R.color.black60, R.color.colorF7F7F7
                    ) {
                        quiteLiveRoom(context)
                    }
                }
            }
        } else {
            // The owner check compares the room id string with the local uid. For example, id
            // "1024" and uid 1024 match, and the owner-only items below are added.
            if (TextUtils.equals(roomStateInfo.id, MMKVUtils.uid.toString())) {
                if (MMKVUtils.showStartLive) {
                    menu.addMenu(R.color.black60, context.resources.getString(R.string.start_live)) {
                        RoomManager.startVoicePreview()
                    }
                }

                // The label follows the lock state. room_lock "0" means no password is set yet, so
                // the item offers to set one. Any other value offers to change it.
                menu.addMenu(R.color.black60, context.resources.getString(
                    if (TextUtils.equals(
                            roomStateInfo.room_lock, "0"
                        )
                    ) R.string.room_speek_dialog_set_room_key else R.string.room_speek_dialog_set_room_key_changed
                )) {
                    clickRoomLock(context)
                }

                menu.addMenu(R.color.black60, context.resources.getString(R.string.room_speek_dialog_setting_rename)){
                    clickRoomName(context)
                }
                menu.addMenu(R.color.black60, context.resources.getString(R.string.modifier_room_bg)) {
                    val intent = Intent(context, ChatBackgroundActivity::class.java).apply {
                        putExtra("type", "speek")
                    }
                    context.startActivity(intent)
                }
                menu.addMenu(R.color.black60, context.resources.getString(R.string.room_fans_rank_title)) {
                    val dialog = RoomRankDialog()
                    dialog.arguments = Bundle().apply {
                        putLong("uid", roomStateInfo.id.toLong())
                        putString("selectType", "in_room_exp")
                    }
                    dialog.show(context.supportFragmentManager, "RoomRankDialog")
                }
            }

            // Share, minimise and exit are added for every user in this branch, whether owner or
            // not.
            menu.addMenu(R.color.black60, context.resources.getString(R.string.room_speek_dialog_setting_share)) {
                val dialog = RoomShareDialog()
                dialog.arguments = Bundle().apply {
                    putLong("roomid", roomStateInfo.id.toLong())
                }
                dialog.show(context.supportFragmentManager, "RoomShareDialog")
            }

            menu.addMenu(R.color.black60, context.resources.getString(R.string.room_speek_dialog_setting_minimize)) {
                // Minimise goes through floatRoom, which keeps the room connection alive. The exit
                // item below calls quiteRoom(), which fully tears the room down.
                floatRoom()
            }

            menu.addMenu(R.color.black60, context.resources.getString(R.string.room_speek_dialog_setting_out)) {
                quiteRoom()
            }
        }

        // Appended after every branch, so the menu always ends with a cancel item that closes it.
        menu.addMenu(context.resources.getString(R.string.cancel), R.color.black60, R.color.colorF7F7F7) {
            menu.close(context)
        }
        menu.setBgColor(R.color.white).show(context)

    }

    /**
     * 点击俱乐部
     */
    fun clickClub(context: Context?, uid: Long = 0L) {
        if(context !is AppCompatActivity) return
        // A nonzero uid opens that user's club directly. The default 0 falls back to the current
        // room's anchor.
        if (uid != 0L) {
            val dialog = RoomClubDialog()
            dialog.arguments = Bundle().apply {
                putLong("uid", uid)
            }
            dialog.show(context.supportFragmentManager, "RoomClubDialog")
        } else {
            val roomStateInfo = RoomManager.roomStateInfo ?: return
            // When the room has no club yet, only the anchor is offered club creation; other users
            // get nothing from this tap.
            if (TextUtils.isEmpty(roomStateInfo.club_name)) {
                if (RoomManager.isAnchor()) {
                    val dialog = RoomClubCreateDialog()
                    dialog.show(context.supportFragmentManager, "RoomClubCreateDialog")
                }
            } else {
                val dialog = RoomClubDialog()
                dialog.arguments = Bundle().apply {
                    putLong("uid", roomStateInfo.id.toLong())
                }
                dialog.show(context.supportFragmentManager, "RoomClubDialog")
            }
        }
    }

    /**
     * 点击俱乐部警卫
     */
    fun clickProtect(context: Context?, uid: Long, ward: Int) {
        if (context !is AppCompatActivity) return
        val dialog = RoomProtectDialog()
        dialog.arguments = Bundle().apply {
            putLong("uid", uid)
            putInt("in_club_ward", ward)
        }
        dialog.show(context.supportFragmentManager, "RoomProtectDialog")
    }

    /**
     * 点击公会申请加入
     */
    fun clickBrokerApplyJoin(intro: String?, apply_time: Long?, timeout: Long?, uid: String?) {
        // runCatching is inline, so the early returns inside it leave the whole function. Any
        // exception thrown while building or showing the dialog is swallowed.
        kotlin.runCatching {
            // Ignores a null uid and the user's own uid, so no apply prompt is raised for oneself.
            if (uid == null || uid == MMKVUtils.uid.toString()) return
            if (uid.isNullOrEmpty()) return
            val activity = MyApplication.instance.mCurrentActivity ?: return
            val dialog = ConfirmDialog()
            dialog.arguments = Bundle().apply {
                putString("uid", uid)
                putString("title", activity.resources.getString(R.string.apply_join_broker))
                putString("tips", intro)
                putString("cancel", activity.resources.getString(R.string.room_mic_be_invited_cancel))
                putString("confirm", activity.resources.getString(R.string.confirm))
                putBoolean("time", true)
                // A null timeout is passed as 0.
                putLong("time_mills", timeout ?: 0)
            }
            dialog.show(activity.supportFragmentManager, "ConfirmDialog")
            // The listeners are set after show(), on the dialog instance still held here. Each
            // receives the uid and apply_time of this application.
            dialog.setOnClickConfirmListener(
                BrokerApplyJoinAcceptListener(uid, apply_time)
            )
            dialog.setOnClickRefuseListener(
                BrokerApplyJoinRefuseListener(uid, apply_time)
            )
        }
    }

    /**
     * 点击公会续约
     */
    fun clickBrokerSignApply(intro: String?, day: String?, apply_time: Long?, timeout: Long?, uid: String?) {
        // Same flow as clickBrokerApplyJoin but with the renewal title. The accept listener also
        // receives the day value.
        kotlin.runCatching {
            if (uid == null || uid == MMKVUtils.uid.toString()) return
            if (uid.isNullOrEmpty()) return
            val activity = MyApplication.instance.mCurrentActivity ?: return
            val dialog = ConfirmDialog()
            dialog.arguments = Bundle().apply {
                putString("uid", uid.toString())
                putString("title", activity.resources.getString(R.string.apply_renew_broker))
                putString("tips", intro)
                putString("cancel", activity.resources.getString(R.string.room_mic_be_invited_cancel))
                putString("confirm", activity.resources.getString(R.string.confirm))
                putBoolean("time", true)
                putLong("time_mills", timeout ?: 0)
            }
            dialog.show(activity.supportFragmentManager, "ConfirmDialog")
            dialog.setOnClickConfirmListener(
                BrokerSignApplyAcceptListener(uid, day, apply_time)
            )
            dialog.setOnClickRefuseListener(
                BrokerSignApplyRefuseListener(uid, apply_time)
            )
        }
    }

    /**
     * 点击动作
     */
    fun roomActionClick(
        context: Context?,
        custom: RoomStateInfo.RoomGameList.RoomGameCustom?,
        listener : ((String?) -> Unit)? = null
    ) {
        if (context !is AppCompatActivity) return
        // Dispatches on the server-provided action string. A null or unknown action does nothing
        // here but still reaches the listener call at the end.
        when(custom?.action){
            "sud_game_create" -> {
                val roomStateInfo = RoomManager.roomStateInfo
                // Stores the game id as a Long. A missing id stores 0, which
                // clickVoiceTopRightMenu treats as no game running.
                roomStateInfo?.room_sud_game_id = custom.params?.game_id?.toLong() ?: 0
                EventBusUtils.updateRoomSudGameId()
            }
            "pk/season" -> {
                clickRankPk(context)
            }
            "game/wheel" -> {
                val dialog = RoomBlindBoxDialog()
                dialog.show(context.supportFragmentManager, "RoomBlindBoxDialog")
            }
            "tips" -> {
                toast(context,custom.title)
            }
            "game/gift_up" -> {
                val dialog = RoomMixGiftDialog()
                dialog.show(context.supportFragmentManager, "RoomMixGiftDialog")
            }
            "game/gift" -> {
                // A null type is sent as an empty string.
                EventBusUtils.clickTypeGift(custom.type.orEmpty())
            }
            "url" -> {
                openWebView(context, custom.params)
            }
            "room/in" -> {
                // Routes through enterRoom, so all of its busy-state checks apply. isRoomLock
                // keeps its default of false here.
                enterRoom(context, custom.params?.id, gameId = custom.params?.game_id, inAction = custom.params?.in_action)
            }
            "game/monster" -> {
                val dialog = RoomMonsterDialog()
                dialog.arguments = Bundle()
                dialog.show(context.supportFragmentManager, "RoomMonsterDialog")
            }
        }
        // Runs for every action once the context has passed the AppCompatActivity check, including
        // unmatched ones, and receives the raw action or null.
        listener?.invoke(custom?.action)
    }

    /**
     * 点击排位PK
     */
    fun clickRankPk(context: Context?){
        val roomStateInfo = RoomManager.roomStateInfo ?: return
        // A tap while a match is in progress cancels the match instead of opening the select
        // dialog.
        if(roomStateInfo.isMatchingPk){ // 取消匹配
            BaseRoomHelper.requestCancelMatching(context)
        }else{
            val dialog = RoomPkSelectDialog()
            // The select dialog is built in any case but shown only from the room activity; from
            // any other context the tap has no visible effect.
            if(context is BaseRoomActivity){
                dialog.show(context.supportFragmentManager, "RoomPkSelectDialog")
            }
        }
    }

    /**
     * 点击消消乐
     */
    fun clickMach3Game(context: Context?){
        if (context == null) return
        if(context !is AppCompatActivity) return
        // An existing match-3 dialog found by tag is reused through its own show(). requestMatch3
        // is called only when no such fragment exists.
        val antyDialog = context.supportFragmentManager.findFragmentByTag("RoomMatch3Dialog")
        if(antyDialog is RoomMatch3Dialog){
            antyDialog.show()
        }else{
            BaseRoomHelper.requestMatch3(context)
        }
    }

    /**
     * 点击聊天协助
     */
    fun clickInviteCommunicate(context: Context?){
        if (context == null) return
        if(context !is AppCompatActivity) return
        val dialog = RoomCommunicateFragment()
        dialog.arguments = Bundle().apply {
            putInt("first",1)
        }
        dialog.show(context.supportFragmentManager, "RoomCommunicateFragment")
    }

    /**
     * 点击查看表现情况
     */
    fun clickPerformance(context: Context?){
        val roomStateInfo = RoomManager.roomStateInfo ?: return
        if(context !is BaseRoomActivity) return
        // An anchor with no skills configured goes to the setup dialog. An anchor with skills sees
        // their own list. Every other user sees the anchor's list together with the anchor's uid
        // and name.
        if (roomStateInfo.skill_list.isEmpty() && RoomManager.isAnchor()) {
            val dialog = SettingPerformanceDialog()
            dialog.show((context as AppCompatActivity).supportFragmentManager, "SettingPerformanceDialog")
        } else {
            if(RoomManager.isAnchor()){
                val dialog = MyPerformanceDialog()
                dialog.arguments = Bundle().apply {
                    if(roomStateInfo.skill_list.isNotEmpty()){
                        // The list is put only when it is non-empty, so the receiving dialog may
                        // get no "list" argument.
                        putParcelableArrayList("list", roomStateInfo.skill_list as ArrayList)
                    }
                }
                dialog.show((context as AppCompatActivity).supportFragmentManager, "MyPerformanceDialog")
            } else{
                val anchorDialog = AnchorPerformanceDialog()
                anchorDialog.arguments = Bundle().apply {
                    if(roomStateInfo.skill_list.isNotEmpty()){
                        putParcelableArrayList("list", roomStateInfo.skill_list as ArrayList)
                    }
                    putLong("uid", roomStateInfo.id.toLong())
                    putString("name", roomStateInfo.nickname)
                }
                anchorDialog.show((context as AppCompatActivity).supportFragmentManager, "AnchorPerformanceDialog")
            }
        }
    }

    /**
     * 点击房内打赏榜
     */
    fun clickRoomRankDialog(context: Context?, selectType: String? = null, uid: Long? = null, isClickRank: Boolean = false){
        if (context !is AppCompatActivity) return
        val dialog = RoomRankDialog()
        dialog.arguments = Bundle().apply {
            // An explicit uid wins; otherwise the room id is used. If there is no room state, the
            // return inside the inline apply lambda leaves the whole function before show().
            if (uid != null) {
                putLong("uid", uid)
            } else {
                val value = RoomManager.roomStateInfo ?: return
                putLong("uid", value.id.toLong())
            }
            // Rank taps choose a title by role: "host" for the anchor, "exp" for others. Other
            // callers choose the tab instead, which defaults to in_room_user.
            if (isClickRank) {
                this.putString("title_type", if(RoomManager.isAnchor()) "host" else "exp")
            } else {
                this.putString("selectType", selectType ?: "in_room_user")
            }
        }
        dialog.show(context.supportFragmentManager, "RoomRankDialog")
    }

    /**
     * 点击音乐名称
     */
    fun clickMusicName(context: Context?){
        val roomStateInfo = RoomManager.roomStateInfo ?: return
        if (context !is AppCompatActivity) return
        // The anchor and users on mic (roomCreateInAction "talk") get the music player. Other
        // listeners get the paid song-request dialog, and only when isShow_music_pay is set.
        if (RoomManager.isAnchor() || roomStateInfo.roomCreateInAction == "talk") {
            RoomMusicManager.showMusic()
        } else {
            if (roomStateInfo.isShow_music_pay) {
                val dialog = RoomSelectMusicDialog()
                dialog.arguments = Bundle().apply {
                    putLong("uid", roomStateInfo.id.toLong())
                }
                dialog.show(context.supportFragmentManager, "RoomClubDialog")
            }
        }
    }

    /**
     * 点击签到
     */
    fun clickSign(context: Context?, isSelf: Boolean, tips: String?, uid: String?, listener: (() -> Unit)? = null) {
        if(context !is AppCompatActivity) return
        val activity = context
        // Signing oneself opens the sign ranking. Signing someone else asks for confirmation first
        // and calls requestSign, with the caller's listener, only on yes.
        if (isSelf) {
            val dialog = RoomSignRankDialog()
            dialog.show(context.supportFragmentManager, "RoomSignRankDialog")
        } else {
            PopConfirmView.getInstance()
                    .setTitle(activity.resources.getString(R.string.room_sign))
                    .setTips(if (TextUtils.isEmpty(tips)) null else tips)
                    .setText(activity.resources.getString(R.string.is_sign_to_their))
                    .setYesClickListener {
                        BaseRoomHelper.requestSign(uid, context, listener)
                    }
                    .show(context)
        }
    }

    fun clickRoomNotice(context: Context?, view: View) {
        if (context !is AppCompatActivity) return

        val roomInfo = RoomManager.roomStateInfo ?: return

        // Admin means is_admin > 0. A null user counts as 0, so that user is not an admin.
        val isSuperAdmin = (roomInfo.user?.is_admin ?: 0) > 0

        // The anchor and admins get the notice editor. Everyone else sees the notice in a popup
        // anchored to the tapped view.
        if(RoomManager.isAnchor() || isSuperAdmin){
            val dialog = RoomNoticeSettingDialog()
            dialog.show(context.supportFragmentManager, "RoomNoticeSettingDialog")
        } else {
            RoomNoticePopWindow().showPopUp(context, view)
        }
    }


    /**
     * 点击亲密度座位
     */
    fun clickIntimateSeat(context: Context?, seat: Int, isSelf: Boolean, uid: Long = 0L) {
        if (context !is AppCompatActivity) return
        // On one's own intimate seat, uid 0 marks an empty seat and opens the add dialog for that
        // seat number. An occupied own seat offers the occupant's homepage or removal. A tap on
        // someone else's seat always opens the homepage of the given uid.
        if (isSelf) {
            if (uid == 0L) {
                val dialog = AddIntimateDialog()
                dialog.arguments = Bundle().apply {
                    putInt("seat", seat)
                }
                dialog.show(context.supportFragmentManager, "AddIntimateDialog")
            } else {
                val menu = PopMenuView.getInstance()
                menu.addMenu(
                    R.color.black60, context.resources.getString(R.string.homepage)
                ) {
                    val intent = Intent(context, HomepageActivity::class.java).apply {
                        putExtra("uid", uid)
                    }
                    context.startActivity(intent)
                }
                menu.addMenu(
                        R.color.black60, context.resources.getString(R.string.carry_their_down)
                    ) {
                        BaseRoomHelper.requestRemoveIntimate(context, uid)
                    }
                menu.setBgColor(R.color.white)
                    .show(context)
            }
        } else {
            val intent = Intent(context, HomepageActivity::class.java).apply {
                putExtra("uid", uid)
            }
            context.startActivity(intent)
        }
    }

    /**
     * 点击离开房间
     */
    fun quiteLiveRoom(context: Context?) {
        // Non-anchors see RoomCloseDialog while mShowQuiteRoomDialog is true. Otherwise the
        // current activity must be the room activity. An anchor then confirms closing through
        // PopConfirmView, and a non-anchor leaves at once through quiteRoom().
        if (!RoomManager.isAnchor() && mShowQuiteRoomDialog) {
            val dialog = RoomCloseDialog(context)
            dialog.show()
        } else {
            val activity = MyApplication.instance.mCurrentActivity
            if (activity !is BaseRoomActivity) return
            if (RoomManager.isAnchor()) {
                PopConfirmView.getInstance()
                        .setTitle(activity.resources.getString(R.string.room_close_title))
                        .setText(activity.resources.getString(R.string.room_close_confirm))
                        .setYesClickListener(
                            QuitLiveRoomClickListener()
                        )
                        .setOnNoClickListener(
                            QuitLiveRoomNoopClickListener()
                        )
                        .show(activity)
            } else {
                quiteRoom()
            }
        }
    }

    /**
     * 点击禁麦
     */
    fun clickMic(context: Context?) {
        val roomStateInfo = RoomManager.roomStateInfo ?: return
        // 房主
        if (roomStateInfo.id == MMKVUtils.uid.toString()) {
            if (roomStateInfo.isMicOn) { // 麦克风是否打开
                PopConfirmView.getInstance()
                        .setTitle(context?.resources?.getString(R.string.tips))
                        .setSingleBtn(false)
                        .setText(context?.resources?.getString(R.string.Whether_to_turn_off_microphone))
                        .setYesClickListener {
                            // The flag flips only on confirm. The No branch still posts
                            // updateMicStatus but leaves isMicOn unchanged.
                            roomStateInfo.isMicOn = !roomStateInfo.isMicOn
                            EventBusUtils.updateMicStatus()
                            TrtcV2Manager.stopMicrophone()
                        }
                        .setOnNoClickListener {
                            EventBusUtils.updateMicStatus()
                        }
                        .setNoAutoDismiss()
                        .show(context)
            } else {
                // Turning the owner's mic on is handed to MicPermissionRequestAction, which is
                // invoked with the current fragment only when getNowFragment supplies a non-null
                // one.
                RoomManager.getNowFragment { it?.let(MicPermissionRequestAction(context)) }
            }
        } else {
            if (roomStateInfo.isMicOn) {
                TrtcV2Manager.stopMicrophone()
            } else {
                // The stored volume is applied before capture and audio push start.
                TrtcV2Manager.updateMicrophoneVolume(MMKVUtils.microphoneVolume)
                TrtcV2Manager.startMicrophone()
                TrtcV2Manager.startPushAudio()
            }
            // isMicOn flips after the TRTC calls, so in this branch it holds the new state by the
            // time updateMicStatus is posted.
            roomStateInfo.isMicOn = !roomStateInfo.isMicOn
            EventBusUtils.updateMicStatus()
        }
    }

    fun showBeautyPanel(isStartLive: Boolean, context: Context?) {
        if (context !is AppCompatActivity) return
        // Only two style strings are handled: the first shows a download toast and the second
        // opens the beauty dialog. Any other value does nothing.
        if (TextUtils.equals(MyApplication.instance.mBeautyStyle, "UNKNOW")) {
            toast(context,context.resources.getString(R.string.toast_download_beauty_app))
        } else if (TextUtils.equals(MyApplication.instance.mBeautyStyle, "XIANGXIN")) {
            val dialog = FaceUnityDialog(RoomManager.beautyManager)
            dialog.arguments = Bundle().apply {
                putBoolean("is_start_live", isStartLive)
                putString("host", DomainHelper.getAssetHost())
            }
            dialog.show(context.supportFragmentManager, "FaceUnityDialog")
            // The change listener is attached after show() and wraps this activity.
            dialog.setBeautyChangeListener(
                BeautyPanelListener(context)
            )
        }
    }

    /**
     * 点击麦克风按钮
     */
    fun onClickMic(context: Context?) {
        if (context !is AppCompatActivity) return

        val roomStateInfo = RoomManager.roomStateInfo ?: return

        val isSuperAdmin = (roomStateInfo.user?.is_admin ?: 0) > 0
        // For the anchor or an admin, free mic off (auto_start_talk "0") opens the connect-request
        // list; free mic on asks them to close it through requestCloseFreeMic(0, ...). All other
        // users go to MicClickAction with the current fragment.
        if (RoomManager.isAnchor() || isSuperAdmin) {
            if(TextUtils.equals(roomStateInfo.auto_start_talk, "0")){
                ConnectDialogFragment().show(context.supportFragmentManager, "ConnectDialogFragment")
            }else{
                PopConfirmView.getInstance()
                    .setTitle(context.resources.getString(R.string.is_close_free_mic))
                    .setText(context.resources.getString(R.string.is_close_free_mic_content))
                    .setYesClickListener {
                        BaseRoomHelper.requestCloseFreeMic(0, context)
                    }
                    .show(context)
            }
        } else {
            RoomManager.getNowFragment { it?.let(MicClickAction(roomStateInfo, context)) }
        }
    }


    fun showLocalGiftEffect(chatEntity: GiftChatEntity?){
        chatEntity ?: return
        val giftModel = chatEntity.giftModel
        if(TextUtils.equals(chatEntity.type, "gift_log")){
            // A gift_log entry whose msg_show is "hide" is kept out of the chat list. Every other
            // entry type is listed. The gift effect below plays either way.
            if(!TextUtils.equals("hide", giftModel?.data?.gift_log?.msg_show)){ // 显示消息时,才添加到消息列表
                RoomMsgHelper.notifyRefreshListView(chatEntity)
            }
        }else{
            RoomMsgHelper.notifyRefreshListView(chatEntity)
        }
        // Playback starts after the message is listed. showLocalGiftFire runs the same two steps
        // in the opposite order.
        RoomGiftsManager.startMyGiftInfo(giftModel)
    }

    fun showLocalGiftFire(chatEntity: PackGiftEntity?){
        chatEntity ?: return
        val giftModel = chatEntity.giftModel
        RoomGiftsManager.startMyGiftInfo(giftModel)
        // Skips the message only for a gift_log entry whose msg_show is "hide"; all other entries
        // are listed.
        if ((TextUtils.equals(chatEntity.type, "gift_log")) && TextUtils.equals("hide", giftModel?.data?.gift_log?.msg_show)) {
            // 不显示消息历史
        } else {
            RoomMsgHelper.notifyRefreshListView(chatEntity)
        }
    }

    fun showAllMicGiftEffect(chatEntity: GiftChatEntity?){
        chatEntity ?: return
        RoomGiftsManager.startAllMicGift(chatEntity.giftModel)
        // Group gifts hide their message when msg_show is "hide" or "0", which is a wider rule
        // than the one used for single gifts.
        if(TextUtils.equals(chatEntity.type, "group_gift_log")
            && (TextUtils.equals("hide", chatEntity.giftModel?.data?.gift_log?.msg_show)
                    || TextUtils.equals("0", chatEntity.giftModel?.data?.gift_log?.msg_show))
        ){
            // 麦位礼物不显示历史
        }else{
            RoomMsgHelper.notifyRefreshListView(chatEntity)
        }
    }

    /**
     * 点击礼物图标
     */
    fun clickGiftView(
        uid: Long = 0L,
        nickName: String? = null,
        avatar: String? = null,
        isWish: Boolean = false,
        isBag: Boolean = false,
        wishId: Int = 0,
        gameType: String? = null
    ) {
        val activity = MyApplication.instance.mCurrentActivity
        if (activity !is BaseRoomActivity) return
        // Posted before the lookup, so it fires whether a new dialog is created or an existing one
        // is reused.
        EventBusUtils.updateGiftDialogStatus(true)
        val fragment = activity.supportFragmentManager.findFragmentByTag("GiftPickerDialogFragment")
        // One gift picker per activity is found by tag. A new picker gets the user extras only
        // when uid is not 0. An existing picker is updated in place unless a gameType is given.
        if (fragment == null) {
            val dialog = GiftPickerDialogFragment()
            dialog.arguments = Bundle().apply {
                if (uid != 0L) {
                    putLong("uid", uid)
                    putString("nickName", nickName)
                    putString("avatar", avatar)
                }
                // game_type is put even when it is null.
                putString("game_type", gameType)
                putBoolean("isWish", isWish)
                putBoolean("isBag", isBag)
                putInt("wishId", wishId)
            }
            dialog.show(activity.supportFragmentManager, "GiftPickerDialogFragment")
        } else if (fragment is GiftPickerDialogFragment) {
            if(!gameType.isNullOrEmpty()){
                // commitNow removes the fragment synchronously. The recursive call therefore finds
                // no fragment by tag and builds a fresh dialog that carries game_type, so the
                // recursion stops after one step.
                activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
                clickGiftView(uid,nickName, avatar, isWish, isBag, wishId, gameType)
            }else{
                fragment.updateDialogInfo(uid, nickName, avatar, isWish, isBag, wishId)
            }
        }
    }

    /**
     * 更新能量球
     */
    fun updateBall(ballPercent: String?, ballPic: String?, ) {
        // A null percent skips everything, including the event. The picture, by contrast, may be
        // set to null.
        ballPercent ?: return
        val roomStateInfo = RoomManager.roomStateInfo ?: return
        if (ballPercent != roomStateInfo.ball_percent) {
            roomStateInfo.ball_percent = ballPercent
        }
        if (ballPic != roomStateInfo.ball_pic) {
            roomStateInfo.ball_pic = ballPic
        }
        // Posted whenever room state exists, even if neither value changed.
        EventBusUtils.updateRoomEnergyBall()
    }

    /**
     * 小游戏
     */
    fun updateRoomGame(data: String?) {
        // runCatching swallows parse errors and other failures. The return on missing room state
        // leaves the function.
        kotlin.runCatching{
            val roomStateInfo = RoomManager.roomStateInfo ?: return
            val jsonMsg: com.alibaba.fastjson.JSONObject? = JSON.parseObject(data)
            // Messages for other rooms are ignored by comparing room_id with the current room id.
            if(TextUtils.equals(jsonMsg?.getString("room_id"), roomStateInfo.id)){
                jsonMsg?.getJSONObject("data")?.let {
                    val data = JSON.parseArray(it.getString("game_name_list"),String::class.java)
                    // An empty or missing list leaves game_name_list unchanged.
                    if(!data.isNullOrEmpty()) roomStateInfo.game_name_list = ArrayList(data)
                    // Non-live rooms always get the event. Live rooms get it only while clean mode
                    // is off.
                    if(!RoomManager.isLiveRoom()){
                        EventBusUtils.updateRoomGame(data!!)
                    }else if(!MMKVUtils.roomCleanMode){
                        EventBusUtils.updateRoomGame(data!!)
                    }
                }
            }
        }
    }

    /**
     * 切换视频推流
     */
    fun switchVideo(seat: Int) {
        val roomStateInfo = RoomManager.roomStateInfo ?: return
        // Checked in order: stop an active video push; refuse while a web game URL is set;
        // otherwise start through SwitchVideoPermissionAction for this seat.
        if (roomStateInfo.isPushVideo) {
            BaseRoomHelper.requestEndVideo()
        } else if (!roomStateInfo.game_url.isNullOrEmpty()) {
            toast(AppHelper.mContext, AppHelper.mContext.resources.getString(R.string.toast_gaming_no_video))
        } else {
            RoomManager.getNowFragment { it?.let(SwitchVideoPermissionAction(seat)) }
        }
    }

    /**
     * 弹出房间内用户卡片
     */
    fun showRoomUserCardDialog(context: Context?, user_id: Long, seat: Int){
        if(context !is AppCompatActivity) return
        val dialog = RoomUserCardDialog()
        dialog.arguments = Bundle().apply {
            putLong("uid", user_id)
            putInt("seat", seat)
        }
        dialog.show(context.supportFragmentManager, "RoomUserCardDialog")
    }

    /**
     * 弹出用户卡片，麦位从麦序中查找，不在麦上为-1
     */
    fun showRoomUserCardDialog(userid: Long) {
        val roomStateInfo = RoomManager.roomStateInfo ?: return
        val talkUserList = roomStateInfo.talkUserList ?: return
        // The first seat whose uid matches wins, and its return leaves the function, so the -1
        // call below runs only when the user holds no seat. Nothing is shown if talkUserList is
        // null.
        talkUserList.seat_list.forEach {
            if (userid == it.uid) {
                // Resolves to the overload below, with pk_anchor defaulting to false.
                showRoomUserCardDialog(userid, it.seat)
                return
            }
        }
        showRoomUserCardDialog(userid, -1)
    }

    /**
     * 在当前房间页弹出用户卡片
     */
    fun showRoomUserCardDialog(user_id: Long, seat: Int, pk_anchor: Boolean = false) {
        // Unlike the Context overload, this one shows the card only when the current activity is
        // the room activity.
        val activity = MyApplication.instance.mCurrentActivity
        if (activity !is BaseRoomActivity) return
        val dialog = RoomUserCardDialog()
        dialog.arguments = Bundle().apply {
            putLong("uid", user_id)
            putInt("seat", seat)
            putBoolean("pk_anchor", pk_anchor)
        }
        dialog.show(activity.supportFragmentManager, "RoomUserCardDialog")
    }

    /**
     * 展示网页游戏弹窗
     */
    private fun openWebView(context: Context, params: RoomStateInfo.RoomGameList.RoomGameCustom.RoomGameParams?){
        if (context !is AppCompatActivity) return
        // The link is URL-encoded through AppUtils.encodeUrl before it is passed to the dialog.
        val encodeUrl = AppUtils.encodeUrl(params?.link)

        val dialog = RoomGameUrlDialog()
        dialog.arguments = Bundle().apply {
            putString("url", encodeUrl)
            putString("id", params?.id)
            // Topics are copied into an ArrayList, and null stays null. Each missing size or flag
            // becomes 0.
            putStringArrayList("chat_topics", params?.chat_topics?.let { ArrayList(it) })
            putString("chat_background", params?.chat_background)
            putInt("chat_height", params?.chat_height ?: 0)
            putInt("height", params?.height ?: 0)
            putInt("loading_height", params?.loading_height ?: 0)
            putInt("width", params?.width ?: 0)
            putInt("full", params?.full ?: 0)
            putInt("close_button", params?.close_button ?: 0)
            putInt("margin_bottom", params?.margin_bottom ?: 0)
        }
        dialog.show(context.supportFragmentManager, "RoomGameUrlDialog")
    }

    /**
     * 是否在房间网页游戏中
     */
    fun isInRoomWebGame(): Boolean {
        val roomStateInfo = RoomManager.roomStateInfo ?: return false
        val talkUserList = roomStateInfo.talkUserList ?: return false
        // Returns true only when a web game URL is set and the user is either the anchor or on a
        // seat whose game is 1. Without talkUserList it returns false, even for the anchor. For
        // example, a listener on seat 3 with game 0 gets false.
        if (!roomStateInfo.game_url.isNullOrEmpty()) {
            if (RoomManager.isAnchor()) {
                return true
            }
            talkUserList.seat_list.forEach {
                if (MMKVUtils.uid == it.uid) {
                    return it.game == 1
                }
            }
        }
        return false
    }

    /**
     * 网页游戏悬浮时更新显示状态
     */
    fun updateRoomWebGameStatusFloatingActivity() {
        val roomStateInfo = RoomManager.roomStateInfo ?: return
        // Clears isShowWebGame only when the game is also marked as floating, so a floating game
        // no longer counts as shown.
        if (roomStateInfo.isShowWebGame && roomStateInfo.isShowWebGameFloating) {
            roomStateInfo.isShowWebGame = false
        }
    }

    /**
     * 是否在看网页游戏
     */
    fun isInWebGameView(): Boolean {
        val roomStateInfo = RoomManager.roomStateInfo ?: return false
        // Viewing means shown and not floating. When both flags are true, as after the
        // back-to-live menu item, the result is false.
        if (roomStateInfo.isShowWebGame && !roomStateInfo.isShowWebGameFloating) {
            return true
        }
        return false
    }

    /**
     * 更新房间干净模式
     */
    fun updateRoomCleanStatus(){
        // Toggles the persisted flag and then notifies views. updateRoomGame reads the same flag
        // to decide whether live rooms get game updates.
        MMKVUtils.saveRoomCleanMode(!MMKVUtils.roomCleanMode)
        EventBusUtils.updateRoomCleanStatus()
    }

    /**
     * 更新主播关注状态
     */
    fun updateFavAnchorStatus(is_fav: Boolean, uid: Long) {
        val roomStateInfo = RoomManager.roomStateInfo ?: return
        // Updates only when uid is the current room's anchor. For example, room id "88" matches
        // uid 88, and every other uid is ignored.
        if(TextUtils.equals(roomStateInfo.id, uid.toString())){
            roomStateInfo.is_fav = is_fav
            EventBusUtils.updateAnchorFav()
        }
    }

    /**
     * 长按空麦
     */
    fun longClickEmptySeat(context: Context?, seat: Int, seatData: TalkUserList.SeatData?){
        val roomStateInfo = RoomManager.roomStateInfo ?: return
        // The owner gets the same menu as a normal tap. Other users first go through a server
        // request that receives EmptySeatLongClickAction.
        if (TextUtils.equals(roomStateInfo.id, MMKVUtils.uid.toString())) {
            onEmptySeatClicked(context, seat, seatData)
        } else {
            BaseRoomHelper.requestLongClickEmptySeat(
                context,
                EmptySeatLongClickAction(seatData, context, seat)
            )
        }
    }

    /**
     * 点击空麦
     */
    fun onEmptySeatClicked(context: Context?, seat: Int, seatData: TalkUserList.SeatData?) {
        val roomStateInfo = RoomManager.roomStateInfo ?: return
        // 房主
        if (TextUtils.equals(roomStateInfo.id, MMKVUtils.uid.toString())) {
            val menu = PopMenuView.getInstance()
            menu.setBgColor(R.color.white)
            menu.setTextColor(R.color.black60)
            // Without seatData, the owner's menu holds only cancel. close 0 offers blocking and
            // any other value offers unblocking. mute 0 offers muting and any other value offers
            // unmuting.
            if (seatData != null) {
                if (seatData.close == 0) {
                    menu.addMenu(context?.resources?.getString(R.string.block_this_mic)) {
                        BaseRoomHelper.requestCloseSeat(context, seat)
                    }
                } else {
                    menu.addMenu(context?.resources?.getString(R.string.unblock_this_mic)) {
                        BaseRoomHelper.requestOpenSeat(context, seat)
                    }
                }
                if (seatData.mute == 0) {
                    menu.addMenu(context?.resources?.getString(R.string.room_mic_prohibit)) {
                        BaseRoomHelper.requestCloseMic(context, seat)
                    }
                } else {
                    menu.addMenu(context?.resources?.getString(R.string.room_mic_prohibit_open)) {
                        BaseRoomHelper.requestOpenMic(context, seat)
                    }
                }
                menu.addMenu(context?.resources?.getString(R.string.room_mic_invite_on_mic)) {
                    // The invite dialog uses AppHelperFacade's current activity rather than the
                    // passed context, and showNow adds it at once.
                    AppHelperFacade.getCurrentActivity()?.let {
                        it.supportFragmentManager?.let { fragmentManager ->
                            val dialog = RoomInviteDialog()
                            dialog.arguments = Bundle().apply {
                                putInt("inviteSeat", seat)
                            }
                            dialog.showNow(fragmentManager, "RoomInviteDialog")
                        }
                    }
                }
            }
            menu.addMenu(
                context?.resources?.getString(R.string.cancel), R.color.black60, R.color.colorF7F7F7
            ) {
                menu.close(context)
            }
            menu.show(context)
        } else {
            // Non-owners pass the seat to EmptySeatClickAction, which runs with the current
            // fragment when there is one.
            RoomManager.getNowFragment { it?.let(EmptySeatClickAction(roomStateInfo, context, seat)) }
        }
    }

    /**
     * 退出房间
     */
    fun quiteBeforeRoom() {
        // A lighter exit: it notifies the server, quits RoomManager and unsubscribes MQTT. It
        // skips the music, PK, sound, gift and activity cleanup that quiteRoom performs.
        BaseRoomHelper.requestRoomOut()
        RoomManager.quiteRoom()
        MqttHelper.unSubscribe()
    }

    fun quiteRoom(isCloseRoom: Boolean = true) {
        // True leaves fully: server exit, music, PK and rank PK state, room manager, MQTT, sticker
        // view and the PK timer. False, used by floatRoom, keeps all of these running for the
        // floating window.
        if (isCloseRoom) {
            BaseRoomHelper.requestRoomOut()
            RoomMusicManager.destory()
            RoomPkHelper.pkComplete()
            RoomRankPkHelper.pkEnd()
            RoomManager.quiteRoom(isCloseRoom)
            MqttHelper.unSubscribe()
            RoomStickerGiftView.release()
            stopPkTimeCount()
        }
        // Runs in both modes: sound effects and queued gifts stop, and the room activity is
        // finished and removed from AppHelper's list.
        RoomSoundPool.stopAll()
        GiftEffectMusicManager.getInstance().stopAll()
        RoomGiftsManager.clear()
        val baseRoomActivity = AppHelper.getActivity("BaseRoomActivity")
        if (baseRoomActivity is BaseRoomActivity) {
            baseRoomActivity.finish()
            AppHelper.removeActivity(baseRoomActivity)
        }
    }

    /**
     * 退出房间转小窗模式
     */
    fun floatRoom() {
        // Minimising is refused while isInRoomWebGame reports the user as in a web game.
        if (isInRoomWebGame()) {
            toast(AppHelper.mContext,AppHelper.mContext.resources.getString(R.string.toast_float_room))
            return
        }
        // The web game state and showRoomFloat must be set before quiteRoom(false) finishes the
        // activity, so that enterRoom and startBaseRoomActivity later see the floating state.
        updateRoomWebGameStatusFloatingActivity()
        showRoomFloat = true
        quiteRoom(false)
    }

    /**
     * 进入房间
     * @param roomId 房间id
     */
    fun enterRoom(context: Context?, roomId: String?, fromUid: Long = 0, isRoomLock: Boolean = false, gameId: String? = null, isStartLive: Boolean = false, inAction: String? = null, requestRoomInListener: ((Boolean) -> Unit)? = null) {
        context ?: return
        roomId ?: return
        // Room id "0" is rejected: the listener gets false and nothing else happens.
        if(roomId.toLong() != 0L){
            // Av连麦中
            if(AvChatViewController.get().isAvBusy) {
                // An active AV call blocks entry: the user gets a toast and the listener gets
                // false.
                toast(context,context.resources.getString(R.string.toast_now_in_av_chat))
                requestRoomInListener?.invoke(false)
                return
            }
            // 小游戏联机中
            if(FloatGameManager.showGameFloat){
                // During game matching the listener gets false at once. The dialog that follows
                // lets the user leave matching, and EnterRoomQuitYesClickListener receives every
                // argument of this call.
                toast(context,context.resources.getString(R.string.toast_now_in_game_matching))
                requestRoomInListener?.invoke(false)
                val activity = MyApplication.instance.mCurrentActivity ?: return
                val dialog = RoomCustomDialog()
                dialog.arguments = Bundle().apply {
                    putString("title", context.resources.getString(R.string.current_is_matching))
                    putString("content", context.resources.getString(R.string.matching_enter_room))
                }
                dialog.show(activity.supportFragmentManager, "RoomCustomDialog")
                dialog.setOnYesClickListener(
                    EnterRoomQuitYesClickListener(context, roomId, fromUid, isRoomLock, gameId, isStartLive, inAction, requestRoomInListener)
                )
                return
            }
            // When a room is already held, cases are checked in order: same room, anchor of an
            // open room, on mic in the current room, locked target. The switch goes ahead only if
            // none of them applies.
            val value = RoomManager.roomStateInfo
            if(value != null){
               if(value.id == roomId){ // 同一个直播间
                    val activity = MyApplication.instance.mCurrentActivity
                    // For the same room, a floating room is reopened with start_type "1".
                    // Otherwise the activity starts only if it is neither current nor in
                    // AppHelper's list; if it is, a toast is shown. The listener gets false in
                    // every same-room case, because no room-in request is made.
                    if(showRoomFloat){
                        startBaseRoomActivity(context, roomId, "1", fromUid, gameId, isStartLive, inAction)
                    }else{
                        if(activity !is BaseRoomActivity && !AppHelper.hasActivity("BaseRoomActivity")){
                            startBaseRoomActivity(context, roomId, "1", fromUid, gameId, isStartLive, inAction)
                        }else{
                            toast(context,context.resources.getString(R.string.toast_now_in_room))
                        }
                    }
                    requestRoomInListener?.invoke(false)
                 return
               } else if(RoomManager.isAnchor()){ // 自己的房间
                    // An anchor with an open room only gets a toast and cannot switch to another
                    // room here.
                    toast(context,context.resources.getString(R.string.toast_now_start_room))
                    requestRoomInListener?.invoke(false)
                   return
                } else if(value.roomCreateInAction == "talk"){ // 房间上麦中
                    val activity = MyApplication.instance.mCurrentActivity
                    if(activity != null){
                        val dialog = RoomCustomDialog()
                        dialog.arguments = Bundle().apply {
                            putString("title", context.resources.getString(R.string.now_on_mic))
                            putSerializable("content", context.resources.getString(R.string.are_u_sure_to_leave) as Serializable)
                        }
                        dialog.show(activity.supportFragmentManager, "RoomCustomDialog")
                        dialog.setOnYesClickListener(
                            RoomEnterClickListener(isRoomLock,roomId,context,requestRoomInListener,isStartLive,fromUid,gameId,inAction)
                        )
                        dialog.setOnCancelClickListener(
                            RoomEnterCancelListener(requestRoomInListener)
                        )
                    }
                    return
                } else if(isRoomLock){ // 房间是否有密码，有密码输密码
                    // A locked target asks for a password. RoomInPasswordAction receives the typed
                    // value along with the rest of this call's arguments.
                    showRoomInPasswordDialog(
                        roomId,
                        context.resources.getString(R.string.need_password),
                        RoomInPasswordAction(requestRoomInListener,context,roomId,isStartLive,fromUid,gameId,inAction)
                    )
                    return
                }
                // Switching rooms: the server request also leaves the old room, because
                // isChangeRoom is true.
                requestRoomInListener?.invoke(true)
                // The listener gets true before requestRoomIn is sent, so it reports that the
                // local checks passed, not the server's reply.
                BaseRoomHelper.requestRoomIn(context, roomId, isStartLive, fromUid, gameId, isChangeRoom = true, inAction = inAction)
            }else{
                // With no room held, the activity starts directly with no start_type. isRoomLock
                // is not checked and the listener is not called on this path.
                startBaseRoomActivity(context, roomId, null, fromUid,  gameId, isStartLive, inAction)
            }
        }else{
            requestRoomInListener?.invoke(false)
        }
    }

    /**
     * 展示输入房间密码
     */
    fun showRoomInPasswordDialog(roomId:String?, title:String, listener: ((psw: String) -> (Unit))?){
        // Needs a current activity; without one no dialog appears and the listener is never
        // called.
        val activity = MyApplication.instance.mCurrentActivity ?: return
        val dialog = EnterRoomDialog()
        dialog.arguments = Bundle().apply {
            putString("title", title)
        }
        dialog.show(activity.supportFragmentManager, "EnterRoomDialog")

        // RoomPasswordCheckAction wraps the caller's listener together with the activity and the
        // room id.
        dialog.setPasswordCallBack(
            RoomPasswordCheckAction(activity,roomId,listener)
        )
    }

    /**
     * 展示房间页
     */
    fun startBaseRoomActivity(context: Context, roomId: String? = null, startType: String? = null, fromUid: Long = 0, gameId: String? = null, isStartLive: Boolean = false, inAction: String? = null) {
        // Reopening clears the floating state and closes the float window before the new activity
        // starts.
        if(showRoomFloat){
            showRoomFloat = false
            FloatManager.get().close(context)
        }
        val intent = Intent(context, BaseRoomActivity::class.java)
        if(!TextUtils.isEmpty(startType)) intent.putExtra("start_type", startType)
        if(fromUid != 0L) intent.putExtra("from_uid", fromUid)
        // Optional extras are put only when they carry a value: inAction, start_type and gameId
        // when non-empty, and from_uid when not 0.
        if (inAction != null && inAction.isNotEmpty()) {
            intent.putExtra("inAction", inAction)
        }
        intent.putExtra("isLive", isStartLive)
        roomId?.let{
            intent.putExtra("roomId", it)
            // isAnchor is true when the room id equals the local uid, for example roomId "5001"
            // with uid 5001.
            intent.putExtra("isAnchor", roomId.toLong() == MMKVUtils.uid)
        }
        if(!TextUtils.isEmpty(gameId))intent.putExtra("gameId", gameId)
        // FLAG_ACTIVITY_NEW_TASK lets the activity start from a non-Activity context such as the
        // application context.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    /**
     * 读取剪贴板中的房间号并提示进房
     */
    fun jumpToRoom(isFirst: Boolean, context: Context?) {
        context ?: return
        val cmb: ClipboardManager? = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        kotlin.runCatching {
            // The clipboard reads and the JSON parse run under runCatching, so clipboard text that
            // is not JSON ends in a caught exception and no prompt.
            cmb?.let {
                val primaryClip = it.primaryClip
                if (primaryClip != null) {
                    if (primaryClip.itemCount > 0) {
                        val text = primaryClip.getItemAt(0).text
                        text?.let { textInfo ->
                            var jsonObject = JSONObject(textInfo.toString())
                            // Only JSON that carries the room-id key raises the prompt; an empty
                            // id or "0" is ignored.
                            if (jsonObject.has("vika_room_id")) {
                                val roomId = jsonObject.getString("vika_room_id")
                                if(!TextUtils.isEmpty(roomId) && !TextUtils.equals("0",roomId)){
                                    val dialog = ConfirmDialog()
                                    dialog.arguments = Bundle().apply {
                                        putString("uid", roomId)
                                        putString("title", "是否进入Ta的直播间?")
                                    }
                                    (context as AppCompatActivity).supportFragmentManager.beginTransaction().add(dialog, "ConfirmDialog")
                                        .commitAllowingStateLoss()
                                    // The dialog is added with commitAllowingStateLoss, so it can
                                    // be added even after the activity has saved its state. The
                                    // confirm listener gets the context and the room id.
                                    dialog.setOnClickConfirmListener (
                                        RoomJumpConfirmListener(context, roomId)
                                    )
                                    // The clipboard is emptied after the prompt is set up, so the
                                    // same id is not offered again on the next check.
                                    cmb.setPrimaryClip(ClipData.newPlainText(null, ""))
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 更新头像框/守护等级
     */
    fun updateAvatarBg(wardLevel: Int, avatarFrame: String?, avatarFramePro: String?, wardView: ImageView, frameView: SimpleDraweeView?, avatarBg: View? = null){
        // Frame images take priority over the ward level: any frame string hides the ward icon and
        // applies the frame. With no frames, a ward level above 0 shows the ward image and hides
        // the frame and background. Level 0 hides both and clears the frame.
        if(TextUtils.isEmpty(avatarFrame) && TextUtils.isEmpty(avatarFramePro)){
            if(wardLevel > 0) {
                wardView.visibility = View.VISIBLE
                frameView?.setImageDrawable(null)
                frameView?.setVisibility(View.GONE)
                avatarBg?.visibility = View.GONE
                ImageUtil.loadImage(wardView, AssetUrl.roomWardLevel(wardLevel), false)
            }else {
                wardView.visibility = View.GONE
                frameView?.setImageDrawable(null)
                ImageUtils.setAvatarFrame(avatarFrame, avatarFramePro, frameView, avatarBg)
            }
        }else{
            wardView.visibility = View.GONE
            ImageUtils.setAvatarFrame(avatarFrame, avatarFramePro, frameView, avatarBg)
        }
    }

    /**
     * 获取用户当前麦位
     */
    fun getUserSeatPosition(uid: Long): Int {
        // Returns -1 when there is no room, no seat list, or the uid holds no seat. The first
        // matching seat wins.
        val roomStateInfo = RoomManager.roomStateInfo ?: return -1
        val talkUserList = roomStateInfo.talkUserList ?: return -1
        talkUserList.seat_list.forEach {
            if (uid == it.uid) {
                return it.seat
            }
        }
        return -1
    }

    /**
     * 缩放动画
     */
    fun startScaleAni(view: View) {
        // Skipped while any animation is attached. The animation is set on the view and then
        // started, instead of going through startAnimation.
        if(view.animation != null) return

        val animation = AnimationUtils.loadAnimation(view.context, R.anim.anim_pk_award_show)
        view.animation = animation
        view.animation.start()

    }

    /**
     * 渐隐动画
     */
    fun startAlphaHideAnimation(view: View?){
        view ?: return
        // Skipped while another animation is attached, so repeated calls do not restart the fade.
        if (view.animation != null) return
        val animation = AnimationUtils.loadAnimation(view.context, R.anim.anim_alpha_1_to_0)
        animation?.let {
            view.startAnimation(it)
        }
    }

    /**
     * 渐显动画
     */
    fun startAlphaAnimation(view: View?){
        view ?: return
        // Starts only when no animation is attached, so repeated calls leave the running one
        // alone.
        if(view.animation == null){
            val animation = AnimationUtils.loadAnimation(view.context, R.anim.anim_red_seat_show)
            animation?.let {
                view.startAnimation(it)
            }
        }
    }

    /**
     * 旋转动画
     */
    fun startRotateAnimation(view: View?){
        view ?: return
        // Same guard as the other animation helpers: an attached animation blocks a restart.
        if(view.animation == null){
            val animation = AnimationUtils.loadAnimation(view.context, R.anim.anim_room_talk_rotate)
            animation?.let {
                view.startAnimation(it)
            }
        }
    }

    /**
     * 是否打开摄像头
     */
    fun enableCamera(needToast: Boolean = true): Boolean {
        // Refused for the anchor, with a toast when needToast is set, and during an AV call, which
        // never shows a toast. Also refused while the user already pushes video, with a toast when
        // needToast is set. Otherwise returns true.
        var enableCamera = true
        if (RoomManager.isAnchor()) {
            if (needToast) {
                toast(GlobalContext.mContext.resources.getString(R.string.toast_end_room))
            }
            enableCamera = false
        } else if (AvChatViewController.get().isAvBusy) {
            enableCamera = false
        } else {
            val value = RoomManager.roomStateInfo
            if (value?.isPushVideo == true) {
                if (needToast) {
                    toast(GlobalContext.mContext.resources.getString(R.string.toast_end_video))
                }
                enableCamera = false
            }
        }
        return enableCamera
    }

    /**
     * 点击房间声音
     */
    fun clickRoomSound(context: Context?, listener: (() -> Unit)? = null){
        if (context !is AppCompatActivity) return
        val value = RoomManager.roomStateInfo ?: return
        val activity = context
        val dialog = RoomCustomDialog()
        dialog.arguments = Bundle().apply {
            putString("title", activity.resources.getString(R.string.sound))
            // The text follows the current state: muted audio gets the opening text and unmuted
            // audio gets the closing text. RoomSoundYesClickListener gets the room state and the
            // caller's listener.
            putString("content", activity.resources.getString(if (value.isMuteRoomAudio) R.string.opening_will_open_room_sound else R.string.closing_will_close_room_sound))
        }
        dialog.show(activity.supportFragmentManager, "RoomCustomDialog")
        dialog.setOnYesClickListener(
            RoomSoundYesClickListener(value, listener)
        )
    }

    /**
     * 打开转账页面
     */
    fun clickTransfer(isAnchor: Boolean, context: Context?) {
        if (context !is AppCompatActivity) return
        val intent = Intent(context, TransferActivity::class.java)
        // The anchor opens the "income" view and everyone else opens the "exp" view.
        if (isAnchor) {
            intent.putExtra("type", "income")
        } else {
            intent.putExtra("type", "exp")
        }
        context.startActivity(intent)
    }

    /**
     * pk计时
     */
    fun startPkTimeCount(time: Long){
        // Any running timer is cancelled first. time is in seconds and is converted to
        // milliseconds, so 90 becomes 90000. start() returns the timer itself, which is kept for
        // stopPkTimeCount.
        stopPkTimeCount()
        mTimer = PkTimeCountTimer(time * 1000).start()
    }

    /**
     * pk计时
     */
    fun stopPkTimeCount(){
        // Does nothing when no timer is held. quiteRoom(true) calls it during teardown.
        mTimer?.let {
            it.cancel()
            mTimer = null
        }
    }

    /**
     * 本地展示进场特效动画
     */
    fun showLocalRoomIn() {
        // Builds a JSON payload from local user data and wraps it in a RoomInEntity with the room
        // id. runCatching swallows failures, and return@runCatching exits when there is no room
        // state.
        kotlin.runCatching {
            val value = RoomManager.roomStateInfo ?: return@runCatching
            val userInfo = com.alibaba.fastjson.JSONObject().apply {
                value.user?.let {
                    put("nickname", it.nickname)
                    put("avatar", it.avatar)
                    put("gender", it.gender)
                    put("wealth_level", it.wealth_level)
                    put("role", it.role)
                    put("is_stealth", it.is_stealth)
                    put("room_show_in", it.room_show_in)
                    put("in_club_name", it.in_club_name)
                    put("in_club_level", it.in_club_level)
                    put("noble_level", it.noble_level)
                    put("rich_level", it.rich_level)
                    put("ward_level", it.ward_level)
                    put("in_club_ward", it.in_club_ward)
                    put("pet_anime", it.pet_anime)
                    put("is_new_join", it.is_new_join)
                    // Stage fields are included only when show_stage is 1.
                    if(it.show_stage == 1){
                        put("exp_stage", it.exp_stage)
                        put("income_stage", it.income_stage)
                    }
                    put("is_join_club", it.is_join_club)
                    // uid is taken from local storage, not from the room user object.
                    put("uid", MMKVUtils.uid)
                }
            }
            val info = com.alibaba.fastjson.JSONObject().apply {
                put("user", userInfo)
                put("like_count", value.like_count)
                put("msg_type", "room")
            }
            val roomInEntity =  RoomInEntity(value.id, info.toString())
            // Stealth users ("1") get neither the chat message nor the entrance effect.
            if ("1" != value.user.is_stealth) {
                RoomMsgHelper.notifyRefreshListView(roomInEntity)
            }
            // The entrance effect needs room_show_in 1, a noble level above 0 or a pet animation,
            // all read back from the parsed entity.
            if ((roomInEntity.room_show_in == 1 || roomInEntity.noble_level > 0 || !TextUtils.isEmpty(roomInEntity.pet_anime)) && "1" != value.user.is_stealth) {
                RoomEventBus.addNewRoomUserIn(roomInEntity)
            }
        }
    }

    /**
     * 展示警告弹窗
     */
    fun showLiveWarningDialog(content: String){
        val activity = MyApplication.instance.mCurrentActivity
        // Shown only when the current activity is the room activity; otherwise the warning is
        // dropped.
        if(activity !is BaseRoomActivity) return
        val dialog = RoomCustomDialog()
        dialog.arguments = Bundle().apply {
            putString("title", activity.resources.getString(R.string.warning))
            putString("content", content)
            putString("confirm", activity.resources.getString(R.string.i_know))
            putBoolean("cancel", false)
        }
        dialog.show(activity.supportFragmentManager, "RoomCustomDialog")
    }

    /**
     * 打开房间输入框
     */
    fun showRoomInputDialog(context: Context?, userId: String = "", name: String = "") {
        val value = RoomManager.roomStateInfo ?: return
        if (context !is AppCompatActivity) return
        val args = Bundle()
        args.putString("uid", userId)
        args.putString("name", name)
        // Restores the draft that was saved when the dialog was last closed with back.
        args.putString("last_text", value.lastInputText)
        val inputTextMsgDialog = InputTextMsgDialog()
        inputTextMsgDialog.arguments = args
        inputTextMsgDialog.show(context.supportFragmentManager, "InputTextMsgDialog")
        // On back, the current text is saved to lastInputText before the dialog is dismissed, so
        // it comes back on the next opening for as long as this room state lives. The dialog is
        // looked up again by tag instead of using the captured instance.
        inputTextMsgDialog.onClickBackListener {
            val dialog = context.supportFragmentManager.findFragmentByTag("InputTextMsgDialog")
            if (dialog is InputTextMsgDialog) {
                value.lastInputText = dialog.getEidtText()
                dialog.dismiss()
            }
        }
    }

    /**
     * 处理进房动作
     */
    fun openRoomAction(context: Context?) {
        val value = RoomManager.roomStateInfo ?: return
        if (context !is AppCompatActivity) return
        // Runs only when the user carries an in_action with a non-empty action.
        if (value.user?.in_action == null) return
        if (value.user?.in_action?.action.isNullOrEmpty()) return

        when (value.user?.in_action?.action) {
            "game/wheel" -> { // 幸运轮盘
                val dialog = RoomBlindBoxDialog()
                dialog.show(context.supportFragmentManager, "RoomBlindBoxDialog")
            }
            "game/gift_up" -> { // 套餐礼物
                val dialog = RoomMixGiftDialog()
                dialog.show(context.supportFragmentManager, "RoomMixGiftDialog")
            }
            "game/gift" -> { // 点击盲盒
                EventBusUtils.clickTypeGift("")
            }
            "game/wish" -> { // 许愿
                EventBusUtils.clickWishGift()
            }
            "game/monster" -> { // 打开怪兽游戏
                val dialog = RoomMonsterDialog()
                dialog.show(context.supportFragmentManager, "RoomMonsterDialog")
            }
            "game/start-web" -> { // 地图游戏
                // The map game opens through the same web-view path as the "url" room action,
                // using the nested params.
                openWebView(context, value.user?.in_action?.params?.params)
            }
        }
        // Cleared after dispatch, even for unknown actions, so each entry action runs at most
        // once.
        value.user?.in_action = null
    }

    fun kickUserDownMic(msg: String, title: String) {
        val activity = MyApplication.instance.mCurrentActivity
        // The notice appears only in the room activity, but the state reset below runs whenever
        // room state exists.
        if(activity is BaseRoomActivity){
            PopInfoView.getInstance().setText(msg).setTitle(title).show(activity)
        }
        val value = RoomManager.roomStateInfo ?: return
        // Leaving "talk" ends the on-mic state that enterRoom and clickMusicName check. The mic
        // list is then refreshed and on-mic pushing stops.
        value.roomCreateInAction = "unknown"
        EventBusUtils.updateRoomMicList()
        RoomManager.stopPushOnMic()
    }

}
