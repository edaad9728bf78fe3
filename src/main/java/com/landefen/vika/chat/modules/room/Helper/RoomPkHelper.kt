/*
 * Runs a room's PK (match) lifecycle as a small state machine. Each pushed PkInfoData stage is
 * compared with the stage stored in pkStageEnum to choose a transition: start, score update, move
 * to punishment, or end. Transitions post EventBusUtils events, toggle isPKMode, show or hide the
 * PK fragment and dialogs, and subscribe to the opponents' MQTT topics, which are held in mTopic.
 * The stored stage and the room state's pk_data are updated only after the transition runs, so the
 * transition helpers always see the old stage. The code also switches the live views between the
 * full-screen and PK layouts, and loads a punishment sticker for an anchor who did not win.
 */
package com.landefen.vika.chat.modules.room.Helper

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity

import com.landefen.utils.EventBusUtils
import com.landefen.utils.FileUtils
import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.ScreenUtil
import com.landefen.utils.ext.toast
import com.landefen.utils.download.DownloadStatus
import com.landefen.utils.model.PkInfoData
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.customview.ViewLive
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.init.MyApplication
import com.landefen.vika.chat.model.PkApplyData
import com.landefen.vika.chat.modules.chatroom.widget.dialog.PkAnswerDialog
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomPkSelectDialog
import com.landefen.vika.chat.modules.main.MainActivity
import com.landefen.vika.chat.modules.room.activities.BaseRoomActivity
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.thridparty.LMQ.MqttHelper
import com.landefen.vika.chat.utils.Log
import com.faceunity.FUHelper
import com.faceunity.nama.FURenderManager

import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken

object RoomPkHelper {

    const val TAG = "RoomPkHelper"

    /**
     * Keeps the last answer dialog shown, so pkStart can dismiss it when a PK begins.
     */
    private var mPkAnswerDialog: PkAnswerDialog? = null

    /**
     * Set to true only in switchPkMode and to false only in switchLiveMode; pkComplete reads it so
     * the teardown is skipped when no PK is active.
     */
    internal var isPKMode = false
        private set
    fun isPKMode() = isPKMode

    /**
     * MQTT topics of the opposing anchors; subcrible fills the list only while it is empty, so
     * repeated stage updates do not subscribe again.
     */
    private val mTopic = ArrayList<String>()

    // 0: 空闲, 1: PK中, 2: 惩罚阶段
    private var pkStageEnum: Int = 0

    /**
     * Drops the stored topics without unsubscribing, so the next subcrible call subscribes afresh.
     */
    fun clearTopic() {
        mTopic.clear()
    }

    /**
     * Entry point for a pushed PK state, and any stage other than 1 or 2 is treated as idle. For
     * example, a stored stage of 1 and a new stage of 2 lead to pkToPunish.
     */
    fun updatePkInfo(pkInfoData: PkInfoData) {
        when (pkInfoData.pk_stage) {
            1 -> {
                updatePKInfo(pkInfoData)
                subcrible(pkInfoData)
            }
            2 -> {
                pkInfoSetPunish(pkInfoData)
                subcrible(pkInfoData)
            }
            else -> {
                updateIdle()
            }
        }
        // Must come after the when block; setting it earlier would make every transition look like
        // an update within the same stage.
        pkStageEnum = pkInfoData.pk_stage
        val roomStateInfo = RoomManager.getRoomStateInfo()
        roomStateInfo?.let {
            it.pk_data = pkInfoData
        }
    }

    private fun updatePKInfo(pkInfoData: PkInfoData) {
        // An old stage of 1 only refreshes the scores, an old stage of 2 ends the previous PK
        // before starting the new one, and any other old stage starts fresh.
        when (pkStageEnum) {
            1 -> updatePK(pkInfoData)
            2 -> punishToPK(pkInfoData)
            else -> idleToPK(pkInfoData)
        }
    }

    private fun idleToPK(pkInfoData: PkInfoData) {
        pkStart(pkInfoData)
    }

    private fun punishToPK(pkInfoData: PkInfoData) {
        // Resets the mode, flags and subscriptions first, so pkStart rebuilds PK mode from a clean
        // state.
        pkComplete()
        pkStart(pkInfoData)
    }

    private fun updatePK(pkInfoData: PkInfoData) {
        EventBusUtils.updateRoomPkData(pkInfoData)
    }

//************** 惩罚阶段 ****************

    private fun pkInfoSetPunish(pkInfoData: PkInfoData) {
        when (pkStageEnum) {
            1 -> pkToPunish(pkInfoData)
            2 -> updatePunishTime(pkInfoData)
            else -> idleToPunish(pkInfoData)
        }
    }

    /**
     * Moving from PK to punishment posts the final scores, then the punishment countdown, the
     * animated result and the lose sticker, in that order.
     */
    private fun pkToPunish(pkInfoData: PkInfoData) {
        updatePK(pkInfoData)
        updatePunishTime(pkInfoData)
        pkResult(pkInfoData)
        showLoseSticker(pkInfoData)
    }

    private fun updatePunishTime(pkInfoData: PkInfoData) {
        EventBusUtils.updateRoomPkPunishData(pkInfoData)
    }

    /**
     * Punishment data that arrives while idle, such as on joining mid-punishment, goes through
     * initPKInfo without animation.
     */
    private fun idleToPunish(pkInfoData: PkInfoData?) {
        pkInfoData?.let {
            initPKInfo(it)
        }
    }

    /**
     * Ends the PK and drops the opponent subscriptions; subcrible also calls it when the user list
     * holds only the own room.
     */
    private fun updateIdle() {
        pkComplete()
        clearSubscribe()
    }

    /**
     * Does nothing unless PK mode is on, so repeated idle updates are harmless.
     */
    fun pkComplete() {
        if (isPKMode) {
            switchLiveMode()
        }
    }

    /**
     * pk结果，会有动画
     */
    private fun pkResult(pkInfoData: PkInfoData) {
        EventBusUtils.updateRoomPkResult(pkInfoData, true)
    }

    /**
     * pk结果，仅仅显示结果
     */
    private fun pkResultView(pkInfoData: PkInfoData) {
        EventBusUtils.updateRoomPkResult(pkInfoData, false)
    }

    fun pkRefuse() {
        AppHelper.mContext.toast(
            AppHelper.mContext.resources.getString(R.string.toast_is_busy)
        )
    }


    /**
     * Subscribes only once per PK and is skipped while mTopic has entries. It needs a non-empty
     * room id and a non-empty user list. Each user whose uid differs from the room id adds its
     * pk_topic entries: a list of [own room, A] subscribes only to A's topics. If every entry is
     * the own room, the PK is treated as over.
     */
    private fun subcrible(pkInfoData: PkInfoData) {
        if (mTopic.isEmpty()) {
            val roomStateInfo = RoomManager.getRoomStateInfo()
            roomStateInfo?.let {
                if (TextUtils.isEmpty(it.id)) {
                    return
                }

                if (pkInfoData == null || pkInfoData.pk_user_list == null || pkInfoData.pk_user_list.size == 0) {
                    return
                }

                var hasOther = false
                for (bean in pkInfoData.pk_user_list) {
                    if (!TextUtils.equals(bean.uid, it.id)) {
                        hasOther = true
                        break
                    }
                }

                if (hasOther) {
                    for (bean in pkInfoData.pk_user_list) {
                        if (!TextUtils.equals(bean.uid, it.id)) {
                            mTopic.addAll(bean.pk_topic!!)
                        }
                    }
                    // Leaves any other room's topics before subscribing to the opponents.
                    MqttHelper.unSubscribeOtherRoom()
                    MqttHelper.subscribe(mTopic)
                } else {
                    updateIdle()
                }
            }
        }
    }

    /**
     * 清除主播订阅
     */
    private fun clearSubscribe() {
        val clearList = mTopic
        if (mTopic.isNotEmpty()) {
            // mTopic is cleared only after the broker confirms the unsubscribe; if that fails, the
            // list stays non-empty and subcrible will not subscribe again.
            MqttHelper.unSubscribe(clearList, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    Log.e(TAG, "clearSubscribe onSuccess")
                    mTopic.clear()
                }

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    Log.e(TAG, "clearSubscribe onFailure:")
                }
            })
        }

        // Runs whether or not any opponent topics were held.
        MqttHelper.unSubscribeOtherRoom()
    }

    // 展示PK同意dialog
    fun showAnswerPKDialog(pkApplyData: PkApplyData?) {
        pkApplyData?.let {
            val activity = MyApplication.instance.mCurrentActivity
            if (!RoomManager.isVoiceRoom() && RoomManager.isAnchor()) {
                mPkAnswerDialog = PkAnswerDialog(activity)
                mPkAnswerDialog?.show()
                mPkAnswerDialog?.setInfo(it)
            }
        }
    }

    private fun dismissAnswerPKDialog() {
        if (mPkAnswerDialog != null) {
            if (mPkAnswerDialog!!.isShowing) {
                mPkAnswerDialog!!.dismiss()
            }
        }
    }

    /**
     * 初始化PK信息
     */
    fun initPKInfo(pkInfoData: PkInfoData) {
        initPKInfo(pkInfoData, false)
    }

    /**
     * Restores state directly from data rather than from a transition, for example on entering a
     * room. Stage 0 ends a PK only if a non-idle stage was stored. A non-zero stage with an empty
     * user list changes nothing except the stored stage. Stage 2 also shows the result, animated
     * when isNeedAni is set, then the lose sticker and the punishment countdown.
     */
    fun initPKInfo(pkInfoData: PkInfoData, isNeedAni: Boolean) {
        if (pkInfoData.pk_stage == 0) {
            if(pkStageEnum != 0) {
                pkComplete()
            }
        } else if (pkInfoData.pk_user_list != null && !pkInfoData.pk_user_list.isEmpty()) {
            switchPkMode(pkInfoData, isNeedAni)

            updatePK(pkInfoData)

            if (pkInfoData.pk_stage == 2) {
                if (isNeedAni) {
                    pkResult(pkInfoData)
                } else {
                    pkResultView(pkInfoData)
                }
                showLoseSticker(pkInfoData)
                updatePunishTime(pkInfoData)
            }
        }
        pkStageEnum = pkInfoData.pk_stage
    }


    /**
     * Needs room state; it closes the invitation and answer dialogs before entering PK mode with
     * animation.
     */
    private fun pkStart(pkInfoData: PkInfoData) {
        val roomStateInfo = RoomManager.getRoomStateInfo()
        roomStateInfo ?: return
        dismissPKDialog()
        dismissAnswerPKDialog()
        switchPkMode(pkInfoData, true)
    }

    /**
     * Undoes PK mode. It resets the stage to 0, drops the subscriptions, resets the sticker and
     * posts the end and hide-fragment events. It then clears the room's matching flag and the PK
     * audio/video flags before refreshing mic playback.
     */
    private fun switchLiveMode() {
        isPKMode = false
        dismissPKDialog()

        pkStageEnum = 0

        clearSubscribe()

        // Called without PkInfoData, so showLoseSticker takes its else branch and loads null data,
        // which clears currentPkSticker.
        showLoseSticker()

        EventBusUtils.endRoomPk()
        EventBusUtils.hidePkRoomFragment()

        val roomStateInfo = RoomManager.getRoomStateInfo()
        roomStateInfo?.let {
            it.matchingPk = false
            it.isClosePkVideo = false
            it.closePkAudioUid = 0
            RoomManager.refreshMicListPlay()
        }

    }

    /**
     * 切换到PK模式
     */
    private fun switchPkMode(pkInfoData: PkInfoData, isNeedAni: Boolean) {
        // mTopic is cleared here so that the subcrible call made right after this by updatePkInfo
        // subscribes fresh for this PK.
        val roomStateInfo = RoomManager.getRoomStateInfo()
        roomStateInfo ?: return
        roomStateInfo.matchingPk = false
        mTopic.clear()
        isPKMode = true

        dismissPKDialog()

        EventBusUtils.showPkRoomFragment()
        RoomManager.refreshMicListPlay()

        val activity = MyApplication.instance.mCurrentActivity

        if (isNeedAni && activity is BaseRoomActivity) {

        } else {

        }
        // PK events need the fragment's activity to exist. If it is not created yet, the same
        // start and stage events are posted from its activity-created callback instead. If
        // pkRoomFragment is null, nothing is posted.
        if (RoomManager.pkRoomFragment != null && RoomManager.pkRoomFragment!!.onActivityCreated) {
            EventBusUtils.startRoomPk()
            if (pkInfoData.pk_stage == 1) {
                EventBusUtils.updateRoomPkData(pkInfoData)
            } else if (pkInfoData.pk_stage == 2) {
                EventBusUtils.updateRoomPkPunishData(pkInfoData)
            }
        } else {
            RoomManager.pkRoomFragment?.setFragmentOnActivityCreated {
                EventBusUtils.startRoomPk()
                if (pkInfoData.pk_stage == 1) {
                    EventBusUtils.updateRoomPkData(pkInfoData)
                } else if (pkInfoData.pk_stage == 2) {
                    EventBusUtils.updateRoomPkPunishData(pkInfoData)
                }
            }
        }
    }

    /**
     * 关闭pk邀请弹窗
     */
    fun dismissPKDialog() {
        // Any error from looking up or dismissing the fragment is swallowed.
        try {
            val activity = MyApplication.instance.mCurrentActivity
            if (activity is BaseRoomActivity) {
                val fragment1 = activity.getSupportFragmentManager().findFragmentByTag("RoomPkSelectDialog")
                if (fragment1 is RoomPkSelectDialog) {
                    fragment1.dismiss()
                }
            }
        } catch (e: Throwable) {

        }
    }


    /**
     * PK中的模式转直播的
     */
    fun changeViewToLive(pkLiveView: ViewLive, liveViewGroup: ViewGroup, context: AppCompatActivity) {
        // Hides the PK view and makes the live container fill its parent. If the room belongs to
        // the current user and a black layout is needed, a bottom margin of
        // ANCHOR_STYLE_BOTTOM_HIGHT is kept; otherwise the margins are zero. The margins go on the
        // same LayoutParams object, which is reassigned at the end so the change is applied.
        val roomStateInfo = RoomManager.getRoomStateInfo()

        pkLiveView.visibility = View.GONE

        val layoutParams = liveViewGroup.layoutParams as RelativeLayout.LayoutParams

        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        if (roomStateInfo != null && TextUtils.equals(roomStateInfo.id, MMKVUtils.getUid().toString())) {
            if (OtherUtils.needBlackLayout(context)) {
                val params = liveViewGroup.layoutParams as RelativeLayout.LayoutParams
                params.setMargins(0, 0, 0, BaseRoomActivity.ANCHOR_STYLE_BOTTOM_HIGHT)
            } else {
                val params = liveViewGroup.layoutParams as RelativeLayout.LayoutParams
                params.setMargins(0, 0, 0, 0)
            }
        } else {
            val params = liveViewGroup.layoutParams as RelativeLayout.LayoutParams
            params.setMargins(0, 0, 0, 0)
        }

        liveViewGroup.layoutParams = layoutParams
    }

    /**
     * 直播模式转换pk模式
     */
    fun changeViewToPk(pkLiveView: ViewLive, liveViewGroup: ViewGroup, context: AppCompatActivity) {
        // Shows the PK view and turns its background black two seconds later.
        pkLiveView.visibility = View.VISIBLE

        pkLiveView.postDelayed(Runnable {
            pkLiveView.setBackgroundColor(Color.BLACK)
        }, 2000)

        val layoutParams = liveViewGroup.layoutParams as RelativeLayout.LayoutParams

        // Half the screen width times 1.79, truncated, minus 8dp; for a width of 1080 px this is
        // 540 * 1.79 = 966.6, giving 966 - dpToPx(8).
        layoutParams.height = (OtherUtils.getScreenWidth(context) / 2 * 1.79).toInt() - OtherUtils.dpToPx(8)
        // A top offset of 95dp; on Samsung or notch devices that do not need the black layout, the
        // status bar height is added to it.
        val hight = OtherUtils.dpToPx(95)

        if (OtherUtils.needBlackLayout(context)) {
            val params = liveViewGroup.layoutParams as RelativeLayout.LayoutParams
            params.setMargins(0, hight, 0, 0)
        } else {
            if (OtherUtils.isSamsung() || OtherUtils.hasNotchScreen(context)) {
                val params = liveViewGroup.layoutParams as RelativeLayout.LayoutParams
                params.setMargins(0, hight + ScreenUtil.getStatusBarHeight(context), 0, 0)
            } else {
                val params = liveViewGroup.layoutParams as RelativeLayout.LayoutParams
                params.setMargins(0, hight, 0, 0)
            }

        }
        liveViewGroup.layoutParams = layoutParams
    }

    /**
     * 显示失败的贴纸
     */
    fun showLoseSticker(pkInfo: PkInfoData? = null) {
        // Acts only for the anchor when the beauty style is "XIANGXIN". In stage 2 it takes the
        // sticker of the entry matching the own room id and loads it on a draw (pk_win_uid "0") or
        // when another anchor won; the winner gets nothing. Without stage-2 data it loads null,
        // which resets the sticker.
        val roomStateInfo = RoomManager.getRoomStateInfo()
        roomStateInfo ?: return
        if (RoomManager.isAnchor() && TextUtils.equals(
                MyApplication.instance.mBeautyStyle,
                "XIANGXIN"
            )
        ) {
            if (pkInfo != null && pkInfo.pk_stage == 2) {
                var data: String? = null
                for (bean in pkInfo.pk_user_list!!) {
                    if (TextUtils.equals(bean.uid, roomStateInfo.id)) {
                        data = bean.pk_punish_sticker
                        break
                    }
                }
                if (TextUtils.equals(pkInfo.pk_win_uid, "0")) {
                    //平局 所有的主播都显示惩罚贴纸
                    downLoadLoseSticker(data, pkInfo)
                } else if (!TextUtils.equals(pkInfo.pk_win_uid, roomStateInfo.id)) {
                    //不是胜利者，就直接显示惩罚贴纸
                    downLoadLoseSticker(data, pkInfo)
                }
            } else {
                downLoadLoseSticker()
            }
        }
    }

    /**
     * Needs an unfinished MainActivity, or else an unfinished BaseRoomActivity, to host the
     * download. An empty sticker is stored and FURenderManager.loadSticker is called. Otherwise
     * the file is downloaded to the sticker cache and applied through FUHelper only if the data is
     * at stage 2.
     */
    private fun downLoadLoseSticker(data: String? = null, pkInfoData: PkInfoData? = null) {
        val roomStateInfo = RoomManager.getRoomStateInfo()
        roomStateInfo ?: return

        val activity = AppHelper.getActivity("MainActivity")
        val dowloadActivity: BaseActivity? = if (activity is MainActivity && activity.isFinishing == false) {
            activity
        } else {
            var activity1 = AppHelper.getActivity("BaseRoomActivity")
            if (activity1 is BaseRoomActivity && activity1.isFinishing == false) {
                activity1 as BaseRoomActivity
            } else {
                null
            }
        }
        if (dowloadActivity != null) {
            // Skipping an unchanged sticker avoids downloading it again on repeated stage-2
            // updates.
            if (!TextUtils.equals(roomStateInfo.currentPkSticker, data)) {
                if (TextUtils.isEmpty(data)) {
                    roomStateInfo.currentPkSticker = data
                    FURenderManager.loadSticker(activity)
                } else {
                    roomStateInfo.currentPkSticker = data
                    dowloadActivity.getDownLoadFileViewModel().downLoadFile(data, data, FileUtils.getStickerCacheDir(), false) {
                        when (it) {
                            is DownloadStatus.Done -> {
                                if (pkInfoData != null) {
                                    if (pkInfoData.pk_stage == 2) {
                                        FUHelper.showLoseSticker(it.file.absolutePath)
                                    }
                                }
                            }
                            is DownloadStatus.Error -> {
                                // Reset on error so that a later call with the same sticker tries
                                // the download again.
                                roomStateInfo.currentPkSticker = null
                            }
                            is DownloadStatus.Progress -> {}
                        }
                    }
                }
            }
        }
    }

    /**
     * True only when the stored pk_data has the type "friend" or "skill" and stage 1 or 2; it
     * reads the room state, not the local isPKMode flag.
     */
    fun isPking(): Boolean {
        val roomStateInfo = RoomManager.getRoomStateInfo()
        return roomStateInfo != null && roomStateInfo.pk_data != null && (TextUtils.equals(
            roomStateInfo.pk_data.pk_type,
            "friend"
        ) || TextUtils.equals(roomStateInfo.pk_data.pk_type, "skill"))
                && (roomStateInfo.pk_data.pk_stage == 1 || roomStateInfo.pk_data.pk_stage == 2)
    }
}
