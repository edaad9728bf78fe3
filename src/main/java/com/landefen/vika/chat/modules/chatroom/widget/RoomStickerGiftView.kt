/*
 * Queues sticker gifts sent to the current user and plays them one at a time through
 * FURenderManager, but only while that user is the anchor with the "XIANGXIN" beauty style.
 * addSticker filters gifts and adds them to the queue. next takes a gift from the queue when
 * nothing is showing, downLoadSticker fetches its file through a live activity, and showSticker
 * applies it and calls next again after a delay. The isShow flag is the shared gate: paths that
 * finish or fail clear it before calling next. clear empties the queue, and release also cancels
 * the pending timer.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import android.text.TextUtils
import com.landefen.utils.FileUtils
import com.landefen.utils.MMKVUtils
import com.landefen.utils.download.DownloadStatus
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.init.MyApplication
import com.landefen.vika.chat.model.GiftLogData
import com.landefen.vika.chat.modules.main.MainActivity
import com.landefen.vika.chat.modules.room.activities.BaseRoomActivity
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.faceunity.nama.FURenderManager
import java.util.LinkedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object RoomStickerGiftView {

    /**
     * FIFO of pending sticker gift logs. It is created lazily on the first add and set to null by
     * release.
     */
    private var giftModelList: LinkedList<GiftLogData.Data.GiftLog>? = null
    private var lastGiftModel: GiftLogData.Data.GiftLog? = null
    private var stickerJob: Job? = null

    /**
     * True while a sticker is downloading or on screen. next does nothing while it is set, so
     * stickers play one at a time.
     */
    private var isShow = false

    fun addSticker(giftModel: GiftLogData?) {
        if (giftModel == null) {
            return
        }
        // isSend becomes true only when the gift's recipient uid equals the uid stored in
        // MMKVUtils.
        var isSend = false
        if (giftModel.data != null) {
            if (giftModel.data?.to_user != null && giftModel.data?.to_user?.uid != null) {
                if (giftModel.data?.to_user?.uid == MMKVUtils.getUid()) {
                    isSend = true
                }
            }
        }

        if (isSend) {
            if (RoomManager.isAnchor()) {
                if (TextUtils.equals(MyApplication.getInstance().mBeautyStyle, "XIANGXIN")) {
                    // A gift with its own sticker file is queued as one entry. Otherwise each
                    // result_gift entry that has a sticker file is queued separately, so three
                    // such results queue three stickers played in turn.
                    if (!TextUtils.isEmpty(giftModel.data?.gift_log?.sticker_file)) {
                        if (giftModelList == null) {
                            giftModelList = LinkedList()
                        }
                        giftModelList?.add(giftModel.data!!.gift_log!!)
                        next()
                    } else if (giftModel.data!!.result_gift != null) {
                        for (resultBean in giftModel.data!!.result_gift!!.filterNotNull()) {
                            if (!TextUtils.isEmpty(resultBean.sticker_file)) {
                                if (giftModelList == null) {
                                    giftModelList = LinkedList()
                                }
                                giftModelList?.add(resultBean)
                                // Calling next for every entry does no harm, because once the
                                // first entry starts, isShow stops further polls.
                                next()
                            }
                        }
                    }
                }
            }
        }
    }

    internal fun next() {
        if (!isShow) {
            val giftModel = giftModelList?.poll()
            // With an empty queue, the chain ends with isShow false after calling
            // FURenderManager.loadSticker with the app context.
            if (giftModel == null) {
                isShow = false
                FURenderManager.loadSticker(AppHelper.mContext)
                lastGiftModel = giftModel
                return
            }
            isShow = true

            downLoadSticker(giftModel)
            lastGiftModel = giftModel
        }
    }

    private fun downLoadSticker(giftLog: GiftLogData.Data.GiftLog) {
        val sticker_file = giftLog.sticker_file ?: return
        if (TextUtils.isEmpty(sticker_file)) {
            isShow = false
            next()
            return
        }

        // The download runs through an activity's downLoadFileViewModel. MainActivity is
        // preferred, then BaseRoomActivity, and finishing activities are skipped.
        var activity: BaseActivity? = null
        val mainActivity = AppHelper.getActivity("MainActivity")
        if (mainActivity is MainActivity) {
            if (!mainActivity.isFinishing) {
                activity = mainActivity
            }
        }
        if (activity == null) {
            val baseRoomActivity = AppHelper.getActivity("BaseRoomActivity")
            if (baseRoomActivity is BaseRoomActivity) {
                if (!baseRoomActivity.isFinishing) {
                    activity = baseRoomActivity
                }
            }
        }


        // With no usable activity, this gift is skipped and the queue moves on.
        if (activity == null) {
            isShow = false
            next()
            return
        }

        activity.downLoadFileViewModel
            .downLoadFile(sticker_file, sticker_file, FileUtils.getWebCacheDir(), false) {
                when (it) {
                    is DownloadStatus.Done -> {
                        // This check drops a finished download if clear or release reset isShow in
                        // the meantime.
                        if (isShow) {
                            // A null number counts as 0, which gives a zero display delay.
                            showSticker(it.file.absolutePath, giftLog.number ?: 0)
                        }
                    }

                    is DownloadStatus.Error -> {
                        isShow = false
                        next()
                    }
                    else -> {
                    }
                }
            }


    }


    internal fun showSticker(path: String, number: Int) {
        FURenderManager.updateGiftSticker(path)
        stickerJob = GlobalScope.launch(Dispatchers.Main) {

            val deferred = async(Dispatchers.IO) {
                // For example, number 3 keeps the sticker up for 15000 ms before the next gift.
                delay(number * 5000L)//显示时长：数量每增加一个 就多5秒
            }
            deferred.await()
            isShow = false
            next()
        }
    }

    fun clear() {
        lastGiftModel = null
        giftModelList?.clear()
        isShow = false
        // Only the anchor restarts the chain. With the queue just emptied, this only calls
        // loadSticker.
        if (RoomManager.isAnchor()) {
            next()
        }
    }

    fun release() {
        isShow = false
        lastGiftModel = null
        stickerJob?.cancel()
        // Dropping the list means the next addSticker builds a new one.
        giftModelList = null
    }
}
