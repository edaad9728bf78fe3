/*
 * Holds this room's PK state in one shared singleton: a mode flag, the latest info and score data,
 * and the MQTT topics subscribed for the other PK users. updatePkInfo stores incoming info on the
 * room state and makes sure a PK view exists. For stages 1 and 2 it enters PK mode and subscribes
 * to the topics. Every other stage goes through pkEnd, which posts the end event, starts an async
 * unsubscribe and drops the stored data. The topic list is emptied only by the unsubscribe
 * callbacks.
 */
package com.landefen.vika.chat.modules.room.Helper

import android.text.TextUtils

import com.landefen.utils.EventBusUtils
import com.landefen.utils.model.PkInfoData
import com.landefen.utils.model.PkScoreData
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.room.fragments.BaseRoomFragment
import com.landefen.vika.chat.modules.room.fragments.LiveRoomFragment
import com.landefen.vika.chat.modules.room.fragments.VoiceRoomFragment
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.thridparty.LMQ.MqttHelper
import com.landefen.vika.chat.utils.Log

import kotlinx.coroutines.runBlocking

import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken

object RoomRankPkHelper {

    private const val TAG = "RoomRankPkHelper"
    /**
     * Topics of the non-local PK users; filled by subcrible and emptied only through clearTopic.
     */
    private val mTopic: ArrayList<String> = ArrayList()
    internal var isPkMode : Boolean = false
    fun isPkMode() = isPkMode
    internal var pkInfoData : PkInfoData? = null
    fun getPkInfoData() = pkInfoData
    internal var pkScoreData : PkScoreData? = null
    fun getPkScoreData() = pkScoreData

    fun clearTopic() {
        mTopic.clear()
    }

    fun updatePkInfo(info: PkInfoData) {
        // Any exception, including from fragment or view lookups, is swallowed here. With no room
        // state, the whole update, including the event posted at the end, is skipped.
        kotlin.runCatching {
            val roomStateInfo = RoomManager.roomStateInfo ?: return@runCatching
            roomStateInfo.pk_data = info
            // Any is_live other than 1 takes the voice-room path, which creates the voice PK view
            // only if the current fragment has not built one yet.
            if(roomStateInfo.is_live != 1) {
                RoomManager.getNowFragment {
                    if(it is VoiceRoomFragment) {
                        if(!it.isRoomVoicePkViewInit()) {
                            it.getRoomVoicePkView()
                        }
                    }
                }
            } else {
                if(RoomHelper.isInWebGameView()) {
                    EventBusUtils.initWebGamePkView()
                }
            }
            // Stages 1 and 2 are handled the same way. pkInfoData is assigned after subcrible, so
            // subcrible reads the parameter and not the stored field. For example, stage 0 calls
            // pkEnd, which does nothing when PK mode is already off.
            when (info.pk_stage) {
                2 -> {
                    isPkMode = true
                    roomStateInfo.matchingPk = false
                    subcrible(info)
                    pkInfoData = info
                }
                1 -> {
                    isPkMode = true
                    roomStateInfo.matchingPk = false
                    subcrible(info)
                    pkInfoData = info
                }
                else -> {
                    pkEnd()
                }
            }
            // Posted for every stage, including ended ones, after any pkEnd has run.
            EventBusUtils.updateRankPkInfo(info)
        }
    }

    fun updatePkScoreData(info: PkScoreData) {
        runBlocking {
            // Replaces the previous score outright; pkEnd resets it to null.
            pkScoreData = info
            EventBusUtils.updateRankPkScoreData(pkScoreData)
        }
    }

    // Subscribes to the topics of the other PK users; ends the PK when no other user is listed.
    private fun subcrible(pkInfoData: PkInfoData?) {

        // Topics are only collected while the list is empty, so repeated stage updates during one
        // PK never subscribe twice; the list is emptied once the unsubscribe completes.
        if(mTopic.size == 0) {
            val roomStateInfo = RoomManager.roomStateInfo ?: return

            if (pkInfoData != null && !pkInfoData.pk_user_list.isNullOrEmpty()) {
                // For example, a list holding this room and one user A gives true, and only A's
                // pk_topic entries are added. A list holding only this room gives false.
                val needSub = pkInfoData.pk_user_list.any { item ->
                    !TextUtils.equals(item.uid, roomStateInfo.id)
                }
                if (needSub) {
                    for (bean in pkInfoData.pk_user_list) {
                        if (!TextUtils.equals(bean.uid, roomStateInfo.id)) {
                            mTopic.addAll(bean.pk_topic)
                        }
                    }
                    // Subscriptions to other rooms are dropped before the collected topics are
                    // subscribed.
                    MqttHelper.unSubscribeOtherRoom()
                    MqttHelper.subscribe(mTopic)
                } else {
                    pkEnd()
                }
            }
        }
    }

    private fun startPkStartAni(data: PkInfoData) {
        // The start animation runs only while no PK info is stored, which is before updatePkInfo
        // records the first stage 1 or 2 info, and only in a LiveRoomFragment.
        if(pkInfoData == null) {
            kotlin.runCatching {
                RoomManager.getNowFragment { it ->
                    when (it) {
                        is LiveRoomFragment -> {
                            val roomPkAniView = it.getRoomPkAniView()
                            roomPkAniView?.startAni(true, data)
                        }
                        else -> {
                            if (it is LiveRoomFragment) {
                                val roomPkAniView = it.getRoomPkAniView()
                                roomPkAniView?.startAni(true, data)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun clearSubscribe() {
        // This is the same list object, not a copy; it is cleared when the unsubscribe completes,
        // whether it succeeds or fails.
        val topics = mTopic
        if(topics.isNotEmpty()) {
            MqttHelper.unSubscribe(topics, object : IMqttActionListener{
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    Log.e(TAG, "clearSbucrible onSuccess")
                    clearTopic()
                }

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    Log.e(TAG, "clearSbucrible onFailure:")
                    clearTopic()
                }
            })
        }
        // Runs even when there are no PK topics to remove.
        MqttHelper.unSubscribeOtherRoom()
    }

    fun pkEnd() {
        // Because of this guard, repeated calls post only one end event until PK mode is entered
        // again.
        if(isPkMode) {
            isPkMode = false
            EventBusUtils.updateRankPkEnd(false)
            kotlin.runCatching {
                RoomManager.roomStateInfo?.matchingPk = false
            }
            // The unsubscribe is asynchronous, so mTopic stays filled until a callback fires. A
            // subcrible call during that window collects nothing.
            clearSubscribe()
            pkScoreData = null
            pkInfoData = null
        }
    }
}
