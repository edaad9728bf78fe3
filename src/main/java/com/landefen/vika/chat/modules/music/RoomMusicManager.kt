package com.landefen.vika.chat.modules.music

import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.landefen.utils.EventBusUtils
import com.landefen.utils.FileUtils
import com.landefen.utils.MMKVUtils
import com.landefen.utils.model.KTVMusicInfoSet
import com.landefen.utils.model.MusicListData
import com.landefen.utils.model.MusicPlayData
import com.landefen.vika.chat.db.model.MusicLocalData
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.init.MyApplication
import com.landefen.vika.chat.model.MusicOrderGiftData
import com.landefen.vika.chat.modules.main.MainActivity
import com.landefen.vika.chat.modules.music.dialog.RoomMusicDialog
import com.landefen.vika.chat.modules.music.lrc.model.LyricsMsg
import com.landefen.vika.chat.modules.room.activities.BaseRoomActivity
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.modules.room.manager.TrtcV2Manager
import com.landefen.vika.chat.utils.ApiUtils
import com.android.volley.toolbox.JsonObjectRequest
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.tencent.liteav.audio.TXAudioEffectManager
import com.tencent.txcopyrightedmedia.TXCopyrightedMedia
import com.tencent.txcopyrightedmedia.TXCopyrightedPreloadMusicCallback
import java.util.Random
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object RoomMusicManager {

    /**
     * Player track ids. Every pause, resume, stop and style call passes both ids, so both tracks
     * are handled together; a local song is started on ORIGIN_MUSIC_ID alone.
     */
    private const val ORIGIN_MUSIC_ID = 0
    private const val ACCOMP_MUSIC_ID = 1

    enum class MusicStyle {
        Original, Accompaniment
    }

    /**
     * Selects which of the two tracks is audible. Local songs ignore it, because every
     * setMusicStyle call passes true when music.isLocal is set.
     */
    internal var nowStyle = MusicStyle.Original

    fun getNowStyle() = nowStyle
    fun getNowStatus() = nowStatus

    enum class MusicStatus {
        Empty, Start, Resume, Pause
    }

    /**
     * Resume is only held inside resumeMusic while its sync message is built, and is then reset to
     * Start. On listeners it is driven by onRecvSEIMsg.
     */
    internal var nowStatus = MusicStatus.Empty

    enum class OrderedMusicOrder {
        Order, Random, Single
    }

    /**
     * Cycles Order → Random → Single → Order through changeOrderedMusicOrder; addPayMusic forces
     * it back to Order.
     */
    internal var orderedMusicOrder = OrderedMusicOrder.Order

    fun getOrderedMusicOrder() = orderedMusicOrder

    /**
     * Gates lyric view setup and the lyric time updates received in onRecvSEIMsg.
     */
    internal var showMusicWords = true

    fun getShowMusicWords() = showMusicWords

    /**
     * Songs ready to play, either local or already preloaded. getOrderMusic only returns entries
     * found here, and lookups use contains with a newly built MusicOrderGiftData, so they depend
     * on that class's equality.
     */
    internal val orderedMusic = mutableListOf<MusicOrderGiftData>()
    fun getOrderedMusic() = orderedMusic

    /**
     * Songs whose preload is still running. addPayMusic may raise isPay and isNeedAdd on these
     * entries; preLoad reads both values when loading finishes.
     */
    internal val orderingMusic = mutableListOf<MusicOrderGiftData>()
    fun getOrderingMusic() = orderingMusic

    /**
     * Play sequence indexed by nowOrderPosition. preLoad appends here before preloading ends, so
     * the list can hold songs not yet in orderedMusic. A song gifted again appears more than once,
     * and its copies differ by addTime.
     */
    internal val orderSortMusic = mutableListOf<MusicOrderGiftData>()

    fun getOrderSortMusic() = orderSortMusic

    /**
     * Auto-play list filled by addAllMusic and initOrderAllData. In Order mode nextMusic removes
     * the song just played, so index 0 is always the next one.
     */
    private val orderAllMusic = mutableListOf<MusicOrderGiftData>()

    fun getOrderAllMusic() = orderAllMusic

    /**
     * Page requested by initOrderAllData. It rises when orderAllMusic runs dry and steps back when
     * a page is empty or the request fails.
     */
    private var hotPage = 1

    /**
     * The song playing or being requested. null means nothing is chosen, and Single mode replays
     * this value.
     */
    internal var nowMusic: MusicOrderGiftData? = null

    fun getNowMusic() = nowMusic

    /**
     * True while the auto-play list mode is active. addAllMusic toggles it and stopAllMusic clears
     * it.
     */
    internal var nowButtonAllClicked = false

    fun getNowButtonAllClicked() = nowButtonAllClicked

    /**
     * Index into orderSortMusic; -1 means no position yet. getOrderMusic increments it before
     * reading, so the first pick after a reset is index 0.
     */
    internal var nowOrderPosition = -1

    fun getNowOrderPosition()=nowOrderPosition

    internal var urlWords: String? = null

    fun getUrlWords() = urlWords

    fun setUrlWords(urlWords: String?) {
        RoomMusicManager.urlWords = urlWords
    }

    /**
     * Set when startMusic found no song and asked the server for one by typeTable. musicPlay then
     * adopts whatever song comes back instead of requiring it to match nowMusic.
     */
    private var nowRandomOrder = false

    /**
     * Type filter sent to both the list API and the play API.
     */
    internal var typeTable: String? = null

    fun getTypeTable() = typeTable

    fun setTypeTable(typeTable: String?) {
        RoomMusicManager.typeTable = typeTable
    }

    /**
     * The most recently launched database coroutine. Each launch overwrites it, so destory can
     * cancel only the latest job.
     */
    private var jobDb: Job? = null

    fun getJobDb() = jobDb

    fun setJobDb(jobDb: Job?) {
        RoomMusicManager.jobDb = jobDb
    }

    /**
     * Applies the toggle to the player at once when a song is loaded. The volumes are re-read from
     * MMKV on each call.
     */
    fun changeMusicStyle() {
        nowStyle = if (nowStyle == MusicStyle.Original) {
            MusicStyle.Accompaniment
        } else {
            MusicStyle.Original
        }
        if (nowMusic != null) {
            TrtcV2Manager.setMusicStyle(
                nowMusic!!.music.isLocal || (nowStyle == MusicStyle.Original),
                ORIGIN_MUSIC_ID,
                ACCOMP_MUSIC_ID,
                MMKVUtils.getRoomMusicOriginVolume(),
                MMKVUtils.getRoomMusicAccompanyVolume()
            )
        }
    }


    fun changeOrderedMusicOrder() {
        orderedMusicOrder = when (orderedMusicOrder) {
            OrderedMusicOrder.Order -> {
                OrderedMusicOrder.Random
            }
            OrderedMusicOrder.Random -> {
                OrderedMusicOrder.Single

            }
            OrderedMusicOrder.Single -> {
                OrderedMusicOrder.Order
            }
        }
    }

    /**
     * With both lists empty it only resets the status and makes no player call. Start pauses;
     * Pause, Resume or Empty with songs present resumes.
     */
    fun changeMusicStatus() {
        if (orderedMusic.isEmpty() && orderAllMusic.isEmpty()) {
            nowStatus = MusicStatus.Empty
        } else if (nowStatus == MusicStatus.Start) {
            pauseMusic()
            EventBusUtils.updateMusicStatus()
        } else {
            resumeMusic()
            EventBusUtils.updateMusicStatus()
        }
    }

    fun getOrderNumber(): Int = orderedMusic.size
    /**
     * Size of the play sequence, which can exceed getOrderNumber while preloads or duplicate gifts
     * are pending.
     */
    val orderSortMusic_2: Int get() = orderSortMusic.size


    /**
     * Pushes the current lyric URI when lyrics are turned on and null when they are turned off.
     * runCatching keeps any exception from the view side out of this call.
     */
    fun changeMusicWord() {
        showMusicWords = !showMusicWords
        runCatching {
            if (showMusicWords) {
                EventBusUtils.changeMusicWords(urlWords)
            } else {
                EventBusUtils.changeMusicWords(null)
            }
        }
    }

    /**
     * Example: orderSortMusic [A, B, C], position 0, orderedMusic holding A and C, none paid. The
     * position becomes 1, B is not in orderedMusic, so the method recurses, reaches 2 and returns
     * C. A paid entry in orderedMusic overrides this and is picked first.
     */
    private fun getOrderMusic(): MusicOrderGiftData? {
        if (orderedMusic.isEmpty()) return null
        // Wraps to the start both at the end of the list and from a negative position, such as the
        // -1 reset value or the value left when removeMusic decrements 0.
        if (++nowOrderPosition >= orderSortMusic.size || nowOrderPosition < 0) {
            nowOrderPosition = 0
        }
        // 已付费且已在点歌列表中的歌优先播放
        for ((index, order) in orderSortMusic.withIndex()) {
            if (order.music.isPay && orderedMusic.contains(order)) {
                nowOrderPosition = index
                break
            }
        }
        // If the entry at this position is still preloading or was removed, the recursion advances
        // one slot and tries again.
        val next = orderSortMusic[nowOrderPosition]
        return if (orderedMusic.contains(next)) {
            next
        } else {
            getOrderMusic()
        }
    }

    /**
     * Precondition: orderedMusic must be non-empty, because Random.nextInt throws on a bound of 0;
     * startMusic checks this first. The method finds the first sequence entry with the drawn
     * musicId. Example: size 3, drawn index 2, current position 2; the position moves to 3 and
     * wraps to 0, so the same slot is not replayed. It returns null when no sequence entry shares
     * the id.
     */
    private fun getRandomMusic(): MusicOrderGiftData? {
        val random = orderedMusic[Random().nextInt(orderedMusic.size)].music
        for (i in orderSortMusic.indices) {
            if (TextUtils.equals(orderSortMusic[i].music.musicId, random.musicId)) {
                nowOrderPosition = if (i == nowOrderPosition) {
                    ++nowOrderPosition
                } else {
                    i
                }
                nowOrderPosition = if (nowOrderPosition < orderSortMusic.size) {
                    nowOrderPosition
                } else {
                    0
                }
                return orderSortMusic[nowOrderPosition]
            }
        }
        return null
    }


    /**
     * Runs only when the foreground activity is a BaseRoomActivity. TXCopyrightedMedia is
     * initialised before the dialog opens.
     */
    fun showMusic() {
        val act = MyApplication.instance.mCurrentActivity
        if (act is BaseRoomActivity) {
            TXCopyrightedMedia.instance().init()
            RoomMusicDialog().show(act.supportFragmentManager, "RoomMusicDialog")
        }
    }

    /**
     * Drives the early exit in startMusic and the restore check in addDbMusic.
     */
    fun hasMusic() = orderedMusic.isNotEmpty() || nowButtonAllClicked || nowMusic != null

    /**
     * Same player call as changeMusicStyle, but without toggling; it re-reads both volumes from
     * MMKV.
     */
    fun updateVolume() {
        val now = nowMusic
        if (now != null) {
            val originVolume = MMKVUtils.getRoomMusicOriginVolume()
            val accompanyVolume = MMKVUtils.getRoomMusicAccompanyVolume()
            TrtcV2Manager.setMusicStyle(
                now.music.isLocal || (nowStyle == MusicStyle.Original),
                ORIGIN_MUSIC_ID,
                ACCOMP_MUSIC_ID,
                originVolume,
                accompanyVolume
            )
        }
    }

    /**
     * stopMusic runs while nowMusic is still set, because it only stops the player when a song
     * exists. sendSeiMsg runs after nowStatus is Empty, so listeners receive "empty". Every field
     * returns to the default it is declared with.
     */
    fun destory() {
        EventBusUtils.destroyMusicView()
        stopMusic()
        nowOrderPosition = -1
        hotPage = 1
        nowButtonAllClicked = false
        TXCopyrightedMedia.instance().destroy()
        nowMusic = null
        urlWords = null
        nowRandomOrder = false
        orderSortMusic.clear()
        orderedMusic.clear()
        orderAllMusic.clear()
        orderingMusic.clear()
        nowStyle = MusicStyle.Original
        nowStatus = MusicStatus.Empty
        showMusicWords = true
        typeTable = null
        jobDb?.cancel()
        sendSeiMsg()
        // With no room state the reset above still happens, and only the mic video check is
        // skipped.
        val room = RoomManager.roomStateInfo ?: return
        // A non-anchor in a voice room that is not pushing video has its on-mic push stopped.
        if (!RoomManager.isAnchor() && RoomManager.isVoiceRoom() && !room.isPushVideo) {
            RoomManager.stopPushVideoOnMic()
        }
    }

    /**
     * True while this song's preload is still in progress.
     */
    fun isMusicLoading(music: KTVMusicInfoSet): Boolean {
        if (orderingMusic.isNotEmpty()) {
            return orderingMusic.contains(MusicOrderGiftData(music = music))
        }
        return false
    }

    fun isMusicStarting(music: KTVMusicInfoSet): Boolean {
        if (nowMusic != null && TextUtils.equals(nowMusic!!.music.musicId, music.musicId)) {
            return true
        }
        return false
    }

    /**
     * Local songs keep their url in musicId; that same value is passed as the player path in
     * startMusic.
     */
    fun isMusicStarting(music: MusicLocalData): Boolean {
        if (nowMusic != null && TextUtils.equals(nowMusic!!.music.musicId, music.url)) {
            return true
        }
        return false
    }

    fun isInMusicOrdered(music: KTVMusicInfoSet): Boolean {
        if (orderedMusic.isNotEmpty()) {
            return orderedMusic.contains(MusicOrderGiftData(music = music))
        }
        return false
    }

    /**
     * Matches on url against musicId rather than on equality, for the same reason as the local
     * isMusicStarting.
     */
    fun isInMusicOrdered(music: MusicLocalData): Boolean {
        orderedMusic.forEach {
            if (TextUtils.equals(it.music.musicId, music.url)) {
                return true
            }
        }
        return false
    }

    fun addMusic(music: KTVMusicInfoSet) {
        stopAllMusic()
        val data = MusicOrderGiftData(music = music)
        if (music.isLocal) {
            if (nowMusic == null) {
                // 当前无在播歌曲并且添加的是本地歌 直接播该首本地歌
                orderSortMusic.add(data)
                orderedMusic.add(data)
                addMusicToDb(data)
                startMusic()
            } else {
                orderSortMusic.add(data)
                orderedMusic.add(data)
                addMusicToDb(data)
                EventBusUtils.updateMusicStatus()
            }
        } else {
            orderingMusic.add(data)
            preLoad(music.musicId, giftMusic = data)
        }

    }

    /**
     * Handles a paid or gifted order. addDbMusic only restores saved songs when nothing is queued,
     * and the play order is forced to Order so that paid songs take priority.
     */
    fun addPayMusic(data: MusicOrderGiftData?) {
        if (data == null) return
        addDbMusic()
        TXCopyrightedMedia.instance().init()
        val item = data.music
        stopAllMusic()
        orderedMusicOrder = OrderedMusicOrder.Order
        EventBusUtils.updateMusicStatus()
        // Set before the membership checks, so every branch below sees the song as paid.
        item.isPay = true
        // The song is still preloading. isNeedAdd counts the extra copies preLoad adds once
        // loading finishes; two gifts during the load give isNeedAdd 2 and three queue entries in
        // the end.
        if (orderingMusic.contains(data)) {
            orderingMusic.forEach {
                if (TextUtils.equals(it.music.musicId, item.musicId)) {
                    it.music.isPay = true
                    it.music.isNeedAdd += 1
                    return
                }
            }
        }
        // The song is already playable. A new addTime tells this copy apart from earlier ones,
        // because clickOrderedMuisc and nextMusic match entries on both musicId and addTime.
        if (orderedMusic.contains(data)) {
            orderedMusic.forEach {
                if (TextUtils.equals(it.music.musicId, item.musicId)) {
                    item.addTime = System.currentTimeMillis()
                    // 重复打赏 放置添加时间最后
                    orderSortMusic.add(data)
                    orderedMusic.add(data)
                    addMusicToDb(data)
                    pareMusic(data)
                    return
                }
            }
        } else {
            // The song is not known yet, so it is preloaded with isPay true, which the server
            // receives as a play.
            orderingMusic.add(data)
            preLoad(item.musicId, true, data)
        }
    }

    /**
     * Plays data now when nothing plays and auto-play is off, or when data is paid and the current
     * song is not. For example, a gift arriving during an unpaid song interrupts it; during a paid
     * song it only refreshes the UI.
     */
    internal fun pareMusic(data: MusicOrderGiftData) {
        if (nowMusic == null && !nowButtonAllClicked) {
            clickOrderedMuisc(data)
        } else if (nowMusic != null && data.music.isPay && !nowMusic!!.music.isPay) {
            clickOrderedMuisc(data)
        } else {
            EventBusUtils.updateMusicStatus()
        }
    }

    /**
     * Skipped when MainActivity is not alive. The write runs in that activity's lifecycleScope
     * through the overload that takes the scope and activity.
     */
    internal fun addMusicToDb(data: MusicOrderGiftData?) {
        val mainActivity =
            AppHelper.getActivity(MainActivity::class.java.simpleName) as? MainActivity
        if (mainActivity != null && data != null) {
            jobDb = mainActivity.lifecycleScope.launch {
                addMusicToDb(this, mainActivity, data)
            }
        }
    }

    private fun deleteAllMusicToDb() {
        val mainActivity =
            AppHelper.getActivity(MainActivity::class.java.simpleName) as? MainActivity
        if (mainActivity != null) {
            jobDb = mainActivity.lifecycleScope.launch {
                deleteAllMusicToDb(this, mainActivity)
            }
        }
    }

    private fun delLocalOrderedMusic(music: KTVMusicInfoSet) {
        val mainActivity =
            AppHelper.getActivity(MainActivity::class.java.simpleName) as? MainActivity
        if (mainActivity != null) {
            jobDb = mainActivity.lifecycleScope.launch {
                delLocalOrderedMusic(this, mainActivity, music)
            }
        }
    }

    /**
     * Loads saved songs only into an empty state (no queue, no auto-play, no current song), so a
     * restore never duplicates entries already held.
     */
    fun addDbMusic() {
        if (!hasMusic()) {
            val mainActivity =
                AppHelper.getActivity(MainActivity::class.java.simpleName) as? MainActivity
            if (mainActivity != null) {
                jobDb = mainActivity.lifecycleScope.launch {
                    addDbMusic(this, mainActivity)
                }
            }
        }
    }

    /**
     * Appends in list order to both lists without preloading, and does not start playback.
     */
    internal fun addAllOrderedMusic(list: List<MusicOrderGiftData>) {
        orderSortMusic.addAll(list)
        orderedMusic.addAll(list)
        EventBusUtils.updateMusicStatus()
        EventBusUtils.updateAllMusic()
    }

    /**
     * Acts as a toggle. When auto-play is on, this call ends it. Otherwise it resets paging,
     * stores the type, stops the ordered queue, wraps every song in a MusicOrderGiftData and
     * starts at index 0.
     */
    fun addAllMusic(list: List<KTVMusicInfoSet>, type: String?) {
        if (nowButtonAllClicked) {
            stopAllMusic()
            nowButtonAllClicked = false
            orderAllMusic.clear()
            nowRandomOrder = false
        } else {
            hotPage = 1
            typeTable = type
            stopOrderedMusic()
            nowButtonAllClicked = true
            orderAllMusic.clear()
            val temp = mutableListOf<MusicOrderGiftData>()
            list.forEach {
                temp.add(MusicOrderGiftData(music = it))
            }
            orderAllMusic.addAll(temp)
            startMusic()
        }
    }

    /**
     * No effect unless auto-play is active. It then clears the list and type, stops the player and
     * sends the new status.
     */
    private fun stopAllMusic() {
        if (nowButtonAllClicked) {
            nowButtonAllClicked = false
            orderAllMusic.clear()
            typeTable = null
            stopMusic()
            EventBusUtils.updateRandomMusicName()
            sendSeiMsg()
        }
    }

    /**
     * Stops the player only when the current song came from the queue. The position, song and
     * status are always reset and the status is sent.
     */
    private fun stopOrderedMusic() {
        if (orderedMusic.contains(nowMusic)) {
            stopMusic()
        }
        nowOrderPosition = -1
        nowMusic = null
        nowStatus = MusicStatus.Empty
        EventBusUtils.updateMusicStatus()
        sendSeiMsg()
    }

    /**
     * Chooses the next song. In auto-play, Order takes orderAllMusic[0], or fetches the next page
     * and returns; Single replays nowMusic; Random yields null. In queue mode the play order
     * selects getOrderMusic, getRandomMusic or nowMusic. A null result outside Order sets
     * nowRandomOrder and asks the server for a song by type.
     */
    fun startMusic() {
        if (!hasMusic()) {
            nowStatus = MusicStatus.Empty
            EventBusUtils.updateMusicStatus()
            sendSeiMsg()
            return
        }
        nowStatus = MusicStatus.Start
        EventBusUtils.updateMusicStatus()
        val order: MusicOrderGiftData? = if (nowButtonAllClicked) {
            if (orderedMusicOrder == OrderedMusicOrder.Order) {
                if (orderAllMusic.isNotEmpty()) {
                    EventBusUtils.updateRandomMusicName(orderAllMusic[0].music)
                    orderAllMusic[0]
                } else {
                    // The next page's response calls startMusic again once it has appended songs.
                    ++hotPage
                    initOrderAllData()
                    null
                }
            } else if (orderedMusicOrder == OrderedMusicOrder.Single) {
                EventBusUtils.updateRandomMusicName(nowMusic?.music)
                nowMusic
            } else {
                null
            }
        } else {
            if (orderedMusic.isNotEmpty()) {
                when (orderedMusicOrder) {
                    OrderedMusicOrder.Order -> {
                        getOrderMusic()
                    }
                    OrderedMusicOrder.Random -> {
                        getRandomMusic()
                    }
                    OrderedMusicOrder.Single -> {
                        nowMusic
                    }
                }
            } else {
                null
            }
        }
        EventBusUtils.updateMusicStatus()
        // In Order mode, a null pick means the queue is exhausted or a page request is pending, so
        // playback simply stops here.
        if (order == null) {
            if (orderedMusicOrder == OrderedMusicOrder.Order) {
                return
            }
            // 未取到歌曲时按类型请求随机歌
            nowRandomOrder = true
            musicPlay()
            return
        }
        nowRandomOrder = false
        nowMusic = order
        if (nowButtonAllClicked) {
            EventBusUtils.updateMusic(order.music)
        }
        // Local songs skip the server. A "next" message with no url goes out first, then the
        // player starts with only the original volume.
        if (order.music.isLocal) {
            EventBusUtils.startMusicView()
            sendSeiMsg(0, null, true)
            val param = TXAudioEffectManager.AudioMusicParam(
                ORIGIN_MUSIC_ID, order.music.musicId
            )
            TrtcV2Manager.startPlayLocalMusic(
                param,
                ORIGIN_MUSIC_ID,
                ACCOMP_MUSIC_ID,
                MMKVUtils.getRoomMusicOriginVolume(), object :
                    TrtcV2Manager.PublishingMusicObserver() {
                    override fun onStart() {
                        EventBusUtils.startMusicView()
                        runCatching {
                            if (showMusicWords) {
                                EventBusUtils.initRoomMusicView()
                            }
                        }
                        nowStatus = MusicStatus.Start
                        nowMusic?.let { EventBusUtils.updateMusic(it.music) }
                        EventBusUtils.updateMusicStatus()
                        // Sends "start" with the song's musicId as the url.
                        sendSeiMsg(0, nowMusic?.music?.musicId)
                    }

                    override fun onError(errorCode: Int) {
                        super.onError(errorCode)
                        ToastUtils.showShort("播放音乐失败")
                        nextMusic()
                    }

                    override fun onComplete(errorCode: Int) {
                        super.onComplete(errorCode)
                        nextMusic()
                    }

                }
            )
        } else {
            musicPlay(order.music.musicId)
        }
    }

    /**
     * Plays a chosen queue entry. Both modes are stopped first, and the position is found by
     * musicId plus addTime so that the right duplicate is picked. With no match the position stays
     * -1, so the next getOrderMusic starts at 0.
     */
    fun clickOrderedMuisc(music: MusicOrderGiftData?) {
        if (music == null) return
        stopAllMusic()
        stopOrderedMusic()
        nowStatus = MusicStatus.Start
        for (i in orderSortMusic.indices) {
            if (TextUtils.equals(
                    orderSortMusic[i].music.musicId, music.music.musicId
                ) && orderSortMusic[i].music.addTime == music.music.addTime
            ) {
                nowOrderPosition = i
                break
            }
        }
        EventBusUtils.updateMusicStatus()
        nowRandomOrder = false
        nowMusic = music
        if (music.music.isLocal) {
            urlWords = null
            EventBusUtils.startMusicView()
            sendSeiMsg(0, null, true)
            val param = TXAudioEffectManager.AudioMusicParam(
                ORIGIN_MUSIC_ID,
                music.music.musicId
            )
            TrtcV2Manager.startPlayLocalMusic(
                param,
                ORIGIN_MUSIC_ID,
                ACCOMP_MUSIC_ID,
                MMKVUtils.getRoomMusicOriginVolume(), object :
                    TrtcV2Manager.PublishingMusicObserver() {
                    override fun onStart() {
                        EventBusUtils.startMusicView()
                        nowStatus = MusicStatus.Start
                        EventBusUtils.updateMusicStatus()
                        nowMusic?.let { order ->
                            EventBusUtils.updateMusic(order.music)
                            sendSeiMsg()
                        }
                    }

                    override fun onError(errorCode: Int) {
                        super.onError(errorCode)
                        ToastUtils.showShort("播放音乐失败")
                        nextMusic()
                    }

                    override fun onComplete(errorCode: Int) {
                        super.onComplete(errorCode)
                        nextMusic()
                    }
                }
            )
        } else {
            musicPlay(music.music.musicId)
        }
    }


    /**
     * Plays at once when the song is already cached. Otherwise it preloads with the server's
     * playToken, and a load failure moves on to the next song.
     */
    private fun preLoaded(music: MusicPlayData) {
        val tx = TXCopyrightedMedia.instance()
        if (tx.isMusicPreloaded(music.KTVMusicBaseInfo.musicId)) {
            startMusicPlay(music)
        } else {
            val callback = object : TXCopyrightedPreloadMusicCallback() {
                override fun onLoadProgress(musicId: String?, progress: Float) {

                }

                override fun onLoadCompleted(musicId: String?, error: String?) {
                    startMusicPlay(music)
                }

                override fun onLoadError(musicId: String?, error: String?) {
                    ToastUtils.showShort("播放音乐失败")
                    nextMusic()
                }
            }
            tx.preloadMusic(
                music.KTVMusicBaseInfo.musicId, music.playToken, callback
            )
        }
    }

    /**
     * Builds the original, accompaniment and lyric URIs with indexes 0, 1 and 2. urlWords is set
     * before the lyric view is fed. The "next" message carries lyricsUrl so listeners can download
     * lyrics. Both tracks start together and nowStyle picks the audible one.
     */
    internal fun startMusicPlay(music: MusicPlayData) {
        val originMusicUri = TXCopyrightedMedia.genMusicURI(
            music.KTVMusicBaseInfo.musicId, 0
        )
        val accompanyMusicUri = TXCopyrightedMedia.genMusicURI(
            music.KTVMusicBaseInfo.musicId, 1
        )
        urlWords = TXCopyrightedMedia.genMusicURI(
            music.KTVMusicBaseInfo.musicId, 2
        )
        val originParam =
            TXAudioEffectManager.AudioMusicParam(ORIGIN_MUSIC_ID, originMusicUri)
        val accompanyParam =
            TXAudioEffectManager.AudioMusicParam(ACCOMP_MUSIC_ID, accompanyMusicUri)
        EventBusUtils.startMusicView()
        sendSeiMsg(0, music.lyricsUrl, true)
        runCatching {
            if (showMusicWords) {
                EventBusUtils.initRoomMusicView()
                EventBusUtils.changeMusicWords(urlWords)
            }
        }
        TrtcV2Manager.startPlayMusic(
            originParam,
            accompanyParam,
            nowStyle == MusicStyle.Original,
            ORIGIN_MUSIC_ID,
            ACCOMP_MUSIC_ID,
            MMKVUtils.getRoomMusicOriginVolume(),
            MMKVUtils.getRoomMusicAccompanyVolume(),
            object : TrtcV2Manager.PublishingMusicObserver() {
                override fun onStart() {
                    // Reports the start of play to TXCopyrightedMedia only once the player
                    // confirms it.
                    TXCopyrightedMedia.instance().startPlayMusic(music.KTVMusicBaseInfo.musicId)
                    nowStatus = MusicStatus.Start
                    nowMusic?.let { EventBusUtils.updateMusic(it.music) }
                    EventBusUtils.updateMusicStatus()
                    sendSeiMsg()
                }

                override fun onError(errorCode: Int) {
                    super.onError(errorCode)
                    ToastUtils.showShort("播放音乐失败")
                    nextMusic()
                }

                override fun onComplete(errorCode: Int) {
                    super.onComplete(errorCode)
                    nextMusic()
                }
            }
        )
    }

    /**
     * Serialises a LyricsMsg holding time, url and a status string taken from nowStatus; isNext
     * overrides that status with "next". For example, pauseMusic sends status "pause", time 0 and
     * no url.
     */
    internal fun sendSeiMsg(time: Long = 0, url: String? = null, isNext: Boolean = false) {
        val msg = LyricsMsg()
        msg.currentTime = time
        msg.musicUrl = url
        msg.status = when (nowStatus) {
            MusicStatus.Empty -> {
                "empty"
            }
            MusicStatus.Start -> {
                "start"
            }
            MusicStatus.Resume -> {
                "resume"
            }
            MusicStatus.Pause -> {
                "pause"
            }
        }
        if (isNext) {
            msg.status = "next"
        }
        TrtcV2Manager.sendSeiMessage(Gson().toJson(msg).toByteArray(), 1)
    }

    /**
     * Ignored on the anchor, when data is null, when there is no room, or when the sender is not
     * room.id. The parsed status drives the local views only; nothing is played here.
     */
    fun onRecvSEIMsg(userId: String?, data: ByteArray?) {
        if (RoomManager.isAnchor()) return
        data ?: return
        val room = RoomManager.roomStateInfo ?: return
        if (!TextUtils.equals(room.id, userId)) return
        val msg = Gson().fromJson(String(data), LyricsMsg::class.java)
        when (msg.status) {
            "empty" -> {
                if (nowStatus != MusicStatus.Empty) {
                    nowStatus = MusicStatus.Empty
                    urlWords = null
                    EventBusUtils.destroyMusicView()
                }
            }
            "start" -> {
                // Every start message with a url refreshes the lyric time. Opening the view and
                // downloading the lyric file happen only on a change into Start.
                if (!TextUtils.isEmpty(msg.musicUrl) && showMusicWords) {
                    runCatching {
                        EventBusUtils.updateRoomMusicTime(msg.currentTime)
                    }
                }
                if (nowStatus != MusicStatus.Start) {
                    EventBusUtils.openMusicView()
                    nowStatus = MusicStatus.Start
                    EventBusUtils.startMusicView()
                    val mainActivity =
                        AppHelper.getActivity(MainActivity::class.java.simpleName) as? MainActivity
                    mainActivity?.let { activity ->
                        if (!activity.isFinishing) {
                            activity.downLoadFileViewModel.downLoadFile(
                                msg.musicUrl,
                                msg.musicUrl,
                                FileUtils.getMusicCacheDir(),
                                false,
                                RoomMusicManagerWordsDownloadCallback
                            )
                        }
                    }
                }
            }
            "resume" -> {
                // Does not change nowStatus. After a pause, the next "start" message takes the
                // Start branch again and re-downloads the lyrics.
                EventBusUtils.resumeMusicView()
            }
            "pause" -> {
                if (nowStatus != MusicStatus.Pause) {
                    nowStatus = MusicStatus.Pause
                    EventBusUtils.pauseMusicView()
                }
            }
            "next" -> {
                // Always reopens the view and downloads the lyric file at msg.musicUrl, without
                // changing nowStatus.
                EventBusUtils.openMusicView()
                EventBusUtils.startMusicView()
                val mainActivity =
                    AppHelper.getActivity(MainActivity::class.java.simpleName) as? MainActivity
                mainActivity?.let { activity ->
                    if (!activity.isFinishing) {
                        activity.downLoadFileViewModel.downLoadFile(
                            msg.musicUrl,
                            msg.musicUrl,
                            FileUtils.getMusicCacheDir(),
                            false,
                            RoomMusicManagerWordsDownloadCallback
                        )
                    }
                }

            }
        }
    }

    /**
     * Updates the first entry with this musicId in each list, then saves the change through the
     * activity's lifecycleScope.
     */
    fun updateCollect(music: MusicOrderGiftData) {
        for (i in 0 until orderedMusic.size) {
            if (TextUtils.equals(orderedMusic[i].music.musicId, music.music.musicId)) {
                orderedMusic[i].music.is_collect = music.music.is_collect
                break
            }
        }
        for (i in 0 until orderSortMusic.size) {
            if (TextUtils.equals(orderSortMusic[i].music.musicId, music.music.musicId)) {
                orderSortMusic[i].music.is_collect = music.music.is_collect
                break
            }
        }
        val mainActivity =
            AppHelper.getActivity(MainActivity::class.java.simpleName) as? MainActivity
        if (mainActivity != null) {
            jobDb = mainActivity.lifecycleScope.launch {
                updateCollectJob(mainActivity, music)
            }
        }
    }

    fun pauseMusic() {
        EventBusUtils.pauseMusicView()
        nowStatus = MusicStatus.Pause
        // The player call is skipped with no song, but the pause status is still set and sent.
        nowMusic?.let { TrtcV2Manager.pausePlayMusic(ORIGIN_MUSIC_ID, ACCOMP_MUSIC_ID) }
        sendSeiMsg()
    }

    /**
     * Resume is set only so that sendSeiMsg sends "resume"; the status returns to Start
     * afterwards.
     */
    private fun resumeMusic() {
        nowStatus = MusicStatus.Resume
        sendSeiMsg()
        EventBusUtils.resumeMusicView()
        nowStatus = MusicStatus.Start
        nowMusic?.let { TrtcV2Manager.resumePlayMusic(ORIGIN_MUSIC_ID, ACCOMP_MUSIC_ID) }
    }

    /**
     * The song is captured before nowMusic is cleared, so the UI can refresh its row once the
     * status is Empty. No sync message is sent here.
     */
    private fun stopMusic() {
        EventBusUtils.stopMusicView()
        var music: KTVMusicInfoSet? = null
        nowMusic?.let {
            music = it.music
            TrtcV2Manager.stopPlayMusic(ORIGIN_MUSIC_ID, ACCOMP_MUSIC_ID)
        }
        nowMusic = null
        nowStatus = MusicStatus.Empty
        EventBusUtils.updateMusicStatus()
        music?.let { EventBusUtils.updateMusic(it) }
    }

    /**
     * Acts only on songs in orderedMusic. In auto-play, or when the current song is not from the
     * queue, the entry is simply removed. Otherwise the position is corrected so the next pick
     * stays right.
     */
    fun removeMusic(data: MusicOrderGiftData) {
        if (orderedMusic.contains(data)) {
            orderSortMusic.remove(data)
            if (nowButtonAllClicked || !orderedMusic.contains(nowMusic)) {
                orderedMusic.remove(data)
            } else {
                if (TextUtils.equals(
                        data.music.musicId, nowMusic?.music?.musicId
                    )
                ) {
                    orderedMusic.remove(data)
                    // nextMusic 取下一首时会先将 position+1 所以这里先手动减一
                    --nowOrderPosition
                    stopMusic()
                    nextMusic()
                } else {
                    orderedMusic.remove(data)
                    if (!nowButtonAllClicked && orderedMusic.contains(nowMusic)) {
                        // 若是点歌顺序下的移除 在当前播放歌曲后置歌曲时需要重新设定position
                        for (i in orderSortMusic.indices) {
                            if (TextUtils.equals(
                                    orderSortMusic[i].music.musicId,
                                    nowMusic?.music?.musicId
                                )
                            ) {
                                nowOrderPosition = i
                                break
                            }
                        }
                    }
                }
            }
            delLocalOrderedMusic(data.music)
            EventBusUtils.updateMusic(data.music)
            EventBusUtils.updateMusicStatus()
            EventBusUtils.removeMusic(data.music)
        }
    }

    /**
     * Clears the queue and its saved copy but leaves the auto-play list untouched.
     */
    fun removeAllMusic() {
        stopOrderedMusic()
        orderSortMusic.clear()
        orderedMusic.clear()
        nowOrderPosition = -1
        deleteAllMusicToDb()
        EventBusUtils.clearAllMusic()
        EventBusUtils.updateMusicStatus()
        sendSeiMsg()
    }

    /**
     * Clears the paid flag on the finished song and its matching copy, found by id plus addTime,
     * so getOrderMusic no longer picks it first. In auto-play Order mode the finished song is
     * removed so index 0 is the next one.
     */
    fun nextMusic() {
        EventBusUtils.stopMusicView()
        val now = nowMusic
        if (now != null) {
            if (now.music.isPay) {
                now.music.isPay = false
                for (item in orderSortMusic) {
                    if (now.music.musicId == item.music.musicId
                        && now.music.addTime == item.music.addTime
                    ) {
                        item.music.isPay = false
                        break
                    }
                }
            }
            if (nowButtonAllClicked && orderedMusicOrder == OrderedMusicOrder.Order) {
                if (orderAllMusic.contains(now)) {
                    orderAllMusic.remove(now)
                }
            }
            stopMusic()
        }
        urlWords = null
        // stopMusic cleared nowMusic; Single mode restores it so startMusic replays the same song.
        nowMusic = if (orderedMusicOrder == OrderedMusicOrder.Single) {
            now
        } else {
            null
        }
        startMusic()
    }


    /**
     * A null id asks for a song by typeTable; otherwise the given id is requested. A playing song
     * is only preloaded when the returned id matches, and in random mode the returned song is
     * adopted. Parse failures, mismatches, exceptions and request errors all end in nextMusic. An
     * err_code of "music_stop" calls destory when a chosen song is playing, and otherwise just
     * returns.
     */
    private fun musicPlay(id: String? = null) {
        val param = (if (id == null) "&type=$typeTable" else "&music_qid=$id") + "&created_in_type=play"
        val request = JsonObjectRequest(ApiUtils.getApiMusicPlay(param), null, { response ->
            try {
                val jsonObject = MySingleton.decodeJson(AppHelper.mContext, response)
                if (jsonObject != null) {
                    val musicBean = Gson().fromJson<MusicPlayData>(
                        jsonObject.toString(), MusicPlayData::class.java
                    )
                    if (nowMusic != null && !nowRandomOrder) {
                        if (musicBean != null && TextUtils.equals(
                                nowMusic!!.music.musicId, musicBean.KTVMusicBaseInfo.musicId
                            )
                        ) {
                            preLoaded(musicBean)
                            return@JsonObjectRequest
                        }
                    } else {
                        if (nowRandomOrder && musicBean != null) {
                            nowMusic = MusicOrderGiftData(music = musicBean.KTVMusicBaseInfo)
                            preLoaded(musicBean)
                            EventBusUtils.updateMusic(musicBean.KTVMusicBaseInfo)
                            EventBusUtils.updateRandomMusicName(musicBean.KTVMusicBaseInfo)
                            return@JsonObjectRequest
                        }
                    }
                } else {
                    val errObj = MySingleton.decodeRealJson(AppHelper.mContext, response)
                    if (errObj != null && errObj.has("err_code") && errObj.getString("err_code") == "music_stop") {
                        if (nowMusic != null && !nowRandomOrder) {
                            destory()
                        }
                        return@JsonObjectRequest
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            nextMusic()
        }, {
            nextMusic()
        })
        request.retryPolicy =
            DefaultRetryPolicy(5 * 1000, 3, 1.0F)
        MySingleton.requestQueue?.add(request)
    }

    /**
     * A non-empty page is appended and playback resumes. An empty page above 1 steps back and
     * refetches: page 2 empty leads to page 1 again, so the list repeats. An empty page 1 stops
     * here. A failed request steps back without refetching.
     */
    private fun initOrderAllData() {
        val request = JsonObjectRequest(ApiUtils.getApiMusicList(
            "&type=" + typeTable + "&page=" + hotPage
        ), null, { response ->
            try {
                val jsonObject = MySingleton.decodeJson(AppHelper.mContext, response)
                if (jsonObject != null) {
                    val musicBeans = Gson().fromJson<MusicListData>(
                        jsonObject.toString(), MusicListData::class.java
                    )
                    if (musicBeans != null && musicBeans.list != null && musicBeans.list!!.isNotEmpty()) {
                        orderAllMusic.addAll(musicBeans.list!!.map {  MusicOrderGiftData(music = it) })
                        startMusic()
                    } else if (hotPage != 1) {
                        --hotPage
                        initOrderAllData()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, {
            if (hotPage != 1) {
                --hotPage
            }
        })
        request.retryPolicy =
            DefaultRetryPolicy(5 * 1000, 3, 1.0F)
        MySingleton.requestQueue?.add(request)
    }

    /**
     * The server sees "play" for paid requests and "download" otherwise. On success the entry gets
     * a fresh addTime and goes into orderSortMusic at once. It moves into orderedMusic after
     * preloading, or at once if the song is already cached. Every failure path calls preLoadError.
     */
    private fun preLoad(
        musicId: String, isPay: Boolean = false, giftMusic: MusicOrderGiftData? = null
    ) {
        val request = JsonObjectRequest(
            ApiUtils.getApiMusicPlay("&music_qid=$musicId&created_in_type=" + if (isPay) "play" else "download"),
            null,
            { response ->

                try {
                    val jsonObject = MySingleton.decodeJson(AppHelper.mContext, response)
                    if (jsonObject != null) {
                        val musicBean = Gson().fromJson<MusicPlayData>(
                            jsonObject.toString(), MusicPlayData::class.java
                        )
                        if (musicBean != null) {
                            val temp = musicBean.KTVMusicBaseInfo
                            temp.addTime = System.currentTimeMillis()
                            temp.isPay = isPay
                            // Keeps the gift's content, time and user when the order came from a
                            // gift.
                            val order: MusicOrderGiftData = if (giftMusic != null && giftMusic.user != null) {
                                MusicOrderGiftData(giftMusic.content, giftMusic.created_at_text, temp, giftMusic.user)
                            } else {
                                MusicOrderGiftData(music = temp)
                            }
                            orderSortMusic.add(order)
                            val tx = TXCopyrightedMedia.instance()
                            if (tx.isMusicPreloaded(musicBean.KTVMusicBaseInfo.musicId)) {
                                for ((index, order1) in orderingMusic.withIndex()) {
                                    if (TextUtils.equals(order1.music.musicId, temp.musicId)) {
                                        // A plain order inherits any payment recorded while it
                                        // loaded, so a gift during the load still counts as paid.
                                        if (!isPay) {
                                            temp.isPay = order1.music.isPay
                                        }
                                        if (order1.music.isNeedAdd != 0) {
                                            // All copies share the same order object. With
                                            // isNeedAdd 2 this loop adds two entries and the line
                                            // after the loop adds a third.
                                            for (i in 1..order1.music.isNeedAdd) {
                                                orderSortMusic.add(order)
                                                orderedMusic.add(order)
                                                addMusicToDb(order)
                                            }
                                        }
                                        orderingMusic.removeAt(index)
                                        break
                                    }
                                }
                                orderedMusic.add(order)
                                addMusicToDb(order)
                                EventBusUtils.updateMusicProgress(musicId, 1.0F, 0)
                                EventBusUtils.updateOrderedMusic(temp)
                                pareMusic(order)
                                return@JsonObjectRequest
                            }

                            val callback = object : TXCopyrightedPreloadMusicCallback() {
                                override fun onLoadProgress(musicId: String?, progress: Float) {
                                    EventBusUtils.updateMusicProgress(temp.musicId, progress, 0)
                                }

                                override fun onLoadCompleted(musicId: String?, error: String?) {
                                    for ((index, order1) in orderingMusic.withIndex()) {
                                        if (TextUtils.equals(order1.music.musicId, temp.musicId)) {
                                            if (!isPay) {
                                                temp.isPay = order1.music.isPay
                                            }
                                            if (order1.music.isNeedAdd != 0) {
                                                for (i in 1..order1.music.isNeedAdd) {
                                                    orderSortMusic.add(order)
                                                    orderedMusic.add(order)
                                                    addMusicToDb(order)
                                                }
                                            }
                                            orderingMusic.removeAt(index)
                                            break
                                        }
                                    }
                                    orderedMusic.add(order)
                                    addMusicToDb(order)
                                    EventBusUtils.updateMusicProgress(temp.musicId, 1.0F, 0)
                                    EventBusUtils.updateOrderedMusic(temp)
                                    pareMusic(order)
                                }

                                override fun onLoadError(musicId: String?, error: String?) {
                                    preLoadError(temp.musicId)
                                }
                            }
                            EventBusUtils.updateMusicStatus()
                            tx.preloadMusic(
                                musicBean.KTVMusicBaseInfo.musicId,
                                musicBean.playToken,
                                callback
                            )
                            return@JsonObjectRequest
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                preLoadError(musicId)
            },
            {
                preLoadError(musicId)
            })
        request.retryPolicy =
            DefaultRetryPolicy(5 * 1000, 3, 1.0F)
        MySingleton.requestQueue?.add(request)
    }

    /**
     * Removes the first matching entry from orderingMusic and from orderSortMusic. The progress
     * update reports 0 with state -1, while the success paths report state 0.
     */
    internal fun preLoadError(musicId: String) {
        for (i in orderingMusic.indices) {
            if (TextUtils.equals(orderingMusic[i].music.musicId, musicId)) {
                orderingMusic.removeAt(i)
                break
            }
        }
        for (i in orderSortMusic.indices) {
            if (TextUtils.equals(orderSortMusic[i].music.musicId, musicId)) {
                orderSortMusic.removeAt(i)
                break
            }
        }
        EventBusUtils.updateMusicProgress(musicId, 0.0F, -1)
    }
}
