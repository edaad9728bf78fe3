/*
 * Keeps the app's settings, session data, keys and server-sent config in MMKV's default instance,
 * through one pair of save and get methods per key. Each setter writes one value (or a fixed group
 * of values), and each getter reads it back with a built-in default, so a read before any write
 * never fails. Several keys get the current uid appended, which gives each account its own value
 * and makes those calls depend on saveUid having run first. Menu configs are stored as
 * Parcelables, the chat menus as Gson JSON, and the string sets as MMKV string sets. Every call
 * goes through MMKV.defaultMMKV(), so MMKV must be initialized before the first call.
 */
package com.landefen.utils

import com.landefen.utils.model.UserStartData
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

/**
 * Holds no state of its own: every read goes to storage again, so a value saved by one caller is
 * seen at once by every getter, and no cache can go stale.
 */
object MMKVUtils {

    /**
     * These strings are the storage key names. Renaming one moves that setting to a new key, so
     * values already saved on a device would no longer be read and the getter would return its
     * default.
     */
    private const val IS_CN = "is_cn"
    private const val ONLINE = "online"
    private const val GENDER = "gender"
    private const val LANGUAGE = "language"
    private const val GOOGLE = "is_google"
    private const val TLS_SIGN = "tls_sign"
    private const val TLS_APP_ID = "tls_app_id"
    private const val TLS_BIZ_ID = "tls_biz_id"
    private const val UID = "uid"
    private const val USER_NICKNAME = "user_nickname"
    private const val USER_AVATAR = "user_avatar"
    private const val ROOM_ANN = "room_ann"
    private const val FIRST_ACTION = "first_action"
    private const val USER_BEAN = "user_bean"
    private const val MATCH3_CODE = "match3_code"

    private const val TLS_SDK_APP_ID = "tls_sdk_app_id"
    private const val LIVE_BITRATE = "live_bitrate"
    private const val LIVE_RESOLUTION = "live_resolution"
    private const val MIN_LIVE_BITRATE = "min_live_bitrate"
    private const val LIVE_FPS = "live_fps"

    private const val DOMAIN = "domain"
    private const val FILE_DOMAIN = "file_domain"
    private const val NOBLE_DOMAIN = "noble_domain"
    private const val WHITE_DOMAIN = "white_domain"
    private const val LIVE_MENU = "live_menu"
    private const val PARTY_MENU = "party_menu"
    private const val DYNAMIC_MENU = "dynamic_menu"
    private const val RANK_MENU = "rank_menu"
    private const val INDEX_MENU = "index_menu"
    private const val ROOM_MENU = "room_menu"
    private const val GIFT_MENU = "gift_menu"
    private const val IN_ROOM_RANK_MENU = "in_room_rank_menu"
    private const val STAR_RANK_MENU = "star_rank_menu"
    private const val ROOM_GIFT_LOG_MENU = "room_gift_log_menu"
    private const val ROOM_CHAT_MENU = "room_chat_menu"
    private const val GAME_CHAT_MENU = "game_chat_menu"

    private const val APP_NOTICE = "app_notice"
    private const val CHAT_LIST_NOTICE = "chat_list_notice"
    private const val BAG_RED = "bag_red"
    private const val PAY_PHOTO = "pay_photo"
    private const val PAY_VIDEO = "pay_video"
    private const val MUTABLE_USER = "mutable_user"

    private const val PUBLIC_KEY = "encryption_public_key"
    private const val PRIVATE_KEY = "encryption_private_key"

    private const val SERVER_PUBLIC_KEY = "server_public_key"
    private const val CHANGE_USER_PUBLIC_KEY = "encryption_change_user_public_key"
    private const val CHANGE_USER_PRIVATE_KEY = "encryption_change_user_private_key"
    private const val MUTABLE_GOOGLE_PAY = "mutable_google_pay"

    private const val CHANGE_LAUNCHER_ICON_BY_COUNT = "change_launcher_icon_by_count"
    private const val CHANGE_LAUNCHER_ICON_BY_TIME = "change_launcher_icon_by_time"

    private const val CHAT_LIST_LOAD_ERROR = "chat_list_load_error"
    private const val SEND_GIFT_TIPS = "send_gift_tips"
    private const val LOAD_FMMR_SO_32 = "load_fmmr_so_32"
    private const val LOAD_FMMR_SO_64 = "load_fmmr_so_64"
    private const val TEENAGER_MODEL = "teenager_model"
    private const val TEENAGER_MODEL_PASSWORD = "teenager_model_password"
    private const val RECENT_USED_MOTION = "recent_used_motion"
    private const val ROOM_CLEAN_MODE = "room_clean_mode"//净屏模式
    private const val MONSTER_POSITION = "monster_position"
    private const val SHOW_EVENT = "show_event"
    private const val SEND_GIFT_SOUND = "send_gift_sound"//播放礼物声音
    private const val GIFT_LUXURY_SOUND = "gift_luxury_sound"
    private const val GIFT_COMBO_SOUND = "gift_combo_sound"
    private const val ROOM_MUSIC_ACCOMPANY_VOLUME = "room_music_accompany_volume"
    private const val ROOM_MUSIC_ORIGIN_VOLUME = "room_music_origin_volume"
    private const val ROOM_MUSIC_SEARCH = "room_music_search"
    private const val ROOM_ANCHOR_FONT_SIZE_BIG = "room_anchor_font_size_big"
    private const val ROOM_FONT_SIZE_BIG = "room_font_size_big"
    private const val SHOW_MIX_GIFT_PROTECT_DIALOG = "show_mix_gift_protect_dialog"
    private const val CHECK_ROOM_START_LIVE = "check_room_start_live"
    private const val MUTABLE_USER_SERVER_PUBLIC_KEY = "mutable_user_server_public_key"
    private const val ROOM_ID_LAST_ENTER = "room_id_last_enter"
    private const val SHOW_ROOM_FLOAT_CONFIRM_DIALOG = "show_room_float_confirm_dialog"
    private const val CIPHER_IV = "cipher_iv"
    private const val CIPHER_RANDOM = "cipher_random"
    private const val MICROPHONE_VOLUME = "microphone_volume"

    private const val SETTING_SHAKE = "setting_shake"

    private const val SETTING_SOUND = "setting_sound"

    private const val SETTING_MUSIC = "setting_music"

    private const val SHOW_START_LIVE = "show_start_live"

    private const val HA_LI_SOUND = "ha_li_sound"

    private const val HA_LI_EFFECT = "ha_li_effect"

    private const val GIFT_EFFECT = "gift_effect"

    private const val FIRST_MENU = "first_menu"

    private const val SETTING_SOUND_SWITCH = "setting_sound_switch"
    private const val SETTING_VIBRATION_SWITCH = "setting_vibration_switch"
    private const val SETTING_TIPS_SWITCH = "setting_tips_switch"
    private const val SETTING_VIDEO_SWITCH = "setting_video_switch"

    fun saveOnline(data: Boolean) {
        MMKV.defaultMMKV().encode(ONLINE, data)
    }

    /**
     * Defaults to true, so a device that has never saved this flag counts as online.
     */
    fun getOnline(): Boolean {
        return MMKV.defaultMMKV().decodeBool(ONLINE, true)
    }

    /**
     * The key is "gender" plus the current uid. For example, uid 12345 writes "gender12345", and
     * before login uid 0 writes "gender0". Changing the uid therefore switches to another stored
     * gender.
     */
    fun saveGender(gender: Int) {
        MMKV.defaultMMKV().encode("$GENDER${getUid()}", gender)
    }

    fun getGender(): Int {
        // Falls back to 0 when no gender has been saved for the current uid.
        return MMKV.defaultMMKV().decodeInt("$GENDER${getUid()}", 0)
    }

    fun saveGoogle(data: Boolean) {
        MMKV.defaultMMKV().encode(GOOGLE, data)
    }

    fun getGoogle(): Boolean {
        return MMKV.defaultMMKV().decodeBool(GOOGLE, true)
    }

    /**
     * Writes both domains in one call. A caller that wants to change only one of them still has to
     * pass the other, or that one is overwritten too.
     */
    fun saveDomain(domain: String?,file_domain:String?) {
        MMKV.defaultMMKV().encode(DOMAIN, domain)
        MMKV.defaultMMKV().encode(FILE_DOMAIN, file_domain)
    }

    /**
     * The noble domain takes precedence whenever it is non-empty. For example, with domain "a" and
     * noble domain "b" this returns "b". If the noble domain is null or "", it returns "a", or
     * null when neither has been saved.
     */
    fun getDomain(): String? {
        val data = if (MMKV.defaultMMKV().decodeString(NOBLE_DOMAIN).isNullOrEmpty())
            MMKV.defaultMMKV().decodeString(DOMAIN)
        else MMKV.defaultMMKV().decodeString(NOBLE_DOMAIN)
        return data
    }

    fun saveWhiteDomain(data: List<String>?) {
        // Converting to a HashSet drops duplicates and the list's order, so getWhiteDomain returns
        // a set in no fixed order.
        MMKV.defaultMMKV().encode(WHITE_DOMAIN, data?.toHashSet())
    }

    fun getWhiteDomain(): Set<String>? {
        return MMKV.defaultMMKV().decodeStringSet(WHITE_DOMAIN)
    }

    fun saveRoomChatMenu(data: UserStartData.ChatTypeMenu?) {
        // Stored as Gson JSON text rather than as a Parcelable like the other menus, so
        // getRoomChatMenu has to parse it back with Gson.
        MMKV.defaultMMKV().encode(ROOM_CHAT_MENU, Gson().toJson(data))
    }

    fun getRoomChatMenu(): UserStartData.ChatTypeMenu? {
        // Any failure while parsing the stored text is caught and returned as null, so corrupt or
        // outdated JSON behaves the same as a missing menu.
        return try {
            Gson().fromJson(
                MMKV.defaultMMKV().decodeString(ROOM_CHAT_MENU),
                UserStartData.ChatTypeMenu::class.java
            )
        } catch (_: Throwable) {
            null
        }
    }

    fun saveGameChatMenu(data: UserStartData.ChatTypeMenu?) {
        // Same JSON encoding as the room chat menu, but under its own key.
        MMKV.defaultMMKV().encode(GAME_CHAT_MENU, Gson().toJson(data))
    }

    fun getGameChatMenu(): UserStartData.ChatTypeMenu? {
        // Like getRoomChatMenu, this turns any parse error into null instead of throwing.
        return try {
            Gson().fromJson(
                MMKV.defaultMMKV().decodeString(GAME_CHAT_MENU),
                UserStartData.ChatTypeMenu::class.java
            )
        } catch (_: Throwable) {
            null
        }
    }

    fun getFileDomain(): String {
        // Returns "" when no file domain has been saved, so callers never see null here, unlike
        // with getDomain.
        return MMKV.defaultMMKV().decodeString(FILE_DOMAIN) ?: ""
    }

    fun saveNobleDomain(data: String?) {
        MMKV.defaultMMKV().encode(NOBLE_DOMAIN, data)
    }

    fun isNobleDomain(): Boolean {
        // Uses the same null-or-empty test as getDomain, so this is true exactly when getDomain
        // returns the noble domain.
        return !MMKV.defaultMMKV().decodeString(NOBLE_DOMAIN).isNullOrEmpty()
    }

    fun saveEncryption(
        encryptionPublicKey: ByteArray?,
        encryptionPrivateKey: ByteArray?
    ) {
        // The public and private key are written as a pair, one after the other, under fixed keys
        // that do not depend on the uid.
        MMKV.defaultMMKV().encode(PUBLIC_KEY, encryptionPublicKey)
        MMKV.defaultMMKV().encode(PRIVATE_KEY, encryptionPrivateKey)
    }

    fun getPublicKey(): ByteArray? {
        return MMKV.defaultMMKV().decodeBytes(PUBLIC_KEY)
    }

    fun getPrivateKey(): ByteArray? {
        return MMKV.defaultMMKV().decodeBytes(PRIVATE_KEY)
    }

    fun getUid(): Long {
        // Returns 0 until saveUid runs. Every per-user key in this object then ends in "0", so
        // values saved before login land under a separate key from those saved after.
        return MMKV.defaultMMKV().decodeLong(UID, 0L)
    }

    fun saveUid(uid: Long) {
        MMKV.defaultMMKV().encode(UID, uid)
    }

    fun saveServerPublicKey(data: String?) {
        MMKV.defaultMMKV().encode(SERVER_PUBLIC_KEY, data)
    }

    /**
     * Both the default argument and the elvis operator give "", so a missing key can never come
     * back as null.
     */
    fun getServerPublicKey(): String {
        return MMKV.defaultMMKV().decodeString(SERVER_PUBLIC_KEY, "") ?: ""
    }

    fun saveChangeUserEncryption(
        encryptionPublicKey: ByteArray?,
        encryptionPrivateKey: ByteArray?
    ) {
        // Uses its own key pair, so saving here leaves the primary pair written by saveEncryption
        // untouched.
        MMKV.defaultMMKV().encode(CHANGE_USER_PUBLIC_KEY, encryptionPublicKey)
        MMKV.defaultMMKV().encode(CHANGE_USER_PRIVATE_KEY, encryptionPrivateKey)
    }

    fun getChangeUserPublicKey(): ByteArray? {
        return MMKV.defaultMMKV().decodeBytes(CHANGE_USER_PUBLIC_KEY)
    }

    fun getChangeUserPrivateKey(): ByteArray? {
        return MMKV.defaultMMKV().decodeBytes(CHANGE_USER_PRIVATE_KEY)
    }

    fun saveAppNotice(data: Boolean) {
        MMKV.defaultMMKV().encode(APP_NOTICE, data)
    }

    fun getAppNotice(): Boolean {
        return MMKV.defaultMMKV().decodeBool(APP_NOTICE, true)
    }

    /**
     * Rewrites all eight keys on every call. Any argument left out is stored as its default ("" or
     * 0), which replaces whatever value was saved before.
     */
    fun saveTsl(
        tls_sign: String = "",
        tls_app_id: Int = 0,
        tls_biz_id: Int = 0,
        tls_sdk_app_id: Int = 0,
        live_bitrate: Int = 0,
        live_resolution: Int = 0,
        min_live_bitrate: Int = 0,
        live_fps: Int = 0
    ) {
        MMKV.defaultMMKV().encode(TLS_SIGN, tls_sign)
        MMKV.defaultMMKV().encode(TLS_APP_ID, tls_app_id)
        MMKV.defaultMMKV().encode(TLS_BIZ_ID, tls_biz_id)
        MMKV.defaultMMKV().encode(TLS_SDK_APP_ID, tls_sdk_app_id)
        MMKV.defaultMMKV().encode(LIVE_BITRATE, live_bitrate)
        MMKV.defaultMMKV().encode(LIVE_RESOLUTION, live_resolution)
        MMKV.defaultMMKV().encode(MIN_LIVE_BITRATE, min_live_bitrate)
        MMKV.defaultMMKV().encode(LIVE_FPS, live_fps)
    }

    fun saveLiveBitrate(data: Int) {
        // Overwrites only the bitrate, one of the values that saveTsl writes as a group. The next
        // saveTsl call replaces it again.
        MMKV.defaultMMKV().encode(LIVE_BITRATE, data)
    }

    fun getLiveBitrate(): Int {
        // Like the other live settings, this returns 0 when nothing has been saved.
        return MMKV.defaultMMKV().decodeInt(LIVE_BITRATE, 0)
    }

    fun saveMinLiveBitrate(data: Int) {
        MMKV.defaultMMKV().encode(MIN_LIVE_BITRATE, data)
    }

    fun getMinLiveBitrate(): Int {
        return MMKV.defaultMMKV().decodeInt(MIN_LIVE_BITRATE, 0)
    }


    fun saveLiveResolution(data: Int) {
        MMKV.defaultMMKV().encode(LIVE_RESOLUTION, data)
    }

    fun getLiveResolution(): Int {
        return MMKV.defaultMMKV().decodeInt(LIVE_RESOLUTION, 0)
    }

    fun saveLiveFps(data: Int) {
        MMKV.defaultMMKV().encode(LIVE_FPS, data)
    }

    fun getLiveFps(): Int {
        return MMKV.defaultMMKV().decodeInt(LIVE_FPS, 0)
    }

    fun getTslSign(): String {
        // Returns "" when no signature has been saved.
        return MMKV.defaultMMKV().decodeString(TLS_SIGN, "") ?: ""
    }

    /**
     * Marked unused so that lint does not warn about this getter.
     */
    @Suppress("unused")
    fun getTslAppId(): Int {
        return MMKV.defaultMMKV().decodeInt(TLS_APP_ID, 0)
    }

    @Suppress("unused")
    fun getTslBizId(): Int {
        return MMKV.defaultMMKV().decodeInt(TLS_BIZ_ID, 0)
    }

    fun getTslSdkAppId(): Int {
        return MMKV.defaultMMKV().decodeInt(TLS_SDK_APP_ID, 0)
    }

    fun saveUserNickname(data: String) {
        MMKV.defaultMMKV().encode(USER_NICKNAME, data)
    }

    fun getUserNickname(): String {
        return MMKV.defaultMMKV().decodeString(USER_NICKNAME, "") ?: ""
    }

    fun saveUserAvatar(data: String) {
        MMKV.defaultMMKV().encode(USER_AVATAR, data)
    }

    fun getUserAvatar(): String {
        return MMKV.defaultMMKV().decodeString(USER_AVATAR, "") ?: ""
    }

    fun saveRoomAnn(data: String?) {
        MMKV.defaultMMKV().encode(ROOM_ANN, data)
    }

    fun getRoomAnn(): String {
        return MMKV.defaultMMKV().decodeString(ROOM_ANN, "") ?: ""
    }

    fun saveFirstAction(firstAction: String?) {
        MMKV.defaultMMKV().encode(FIRST_ACTION, firstAction)
    }

    fun getFirstAction(): String {
        return MMKV.defaultMMKV().decodeString(FIRST_ACTION, "") ?: ""
    }

    /**
     * Writes each menu as a Parcelable under its own key. The rank menu for stars shares the
     * in-room rank type, and the gift menu is saved separately through saveGiftMenu.
     */
    fun saveMenu(
        live_menu: UserStartData.MenuConfig.LiveMenu?,
        party_menu: UserStartData.MenuConfig.PartyMenu?,
        dynamic_menu: UserStartData.MenuConfig.DynamicMenu?,
        rank_menu: UserStartData.MenuConfig.RankMenu?,
        index_menu: UserStartData.MenuConfig.IndexMenu?,
        room_menu: UserStartData.MenuConfig.RoomMenu?,
        in_room_rank_menu: UserStartData.MenuConfig.InRoomRankMenu?,
        star_rank_menu: UserStartData.MenuConfig.InRoomRankMenu?,
        room_gift_log_menu: UserStartData.MenuConfig.RoomGiftLogMenu?
    ) {
        MMKV.defaultMMKV().encode(LIVE_MENU, live_menu)
        MMKV.defaultMMKV().encode(PARTY_MENU, party_menu)
        MMKV.defaultMMKV().encode(DYNAMIC_MENU, dynamic_menu)
        MMKV.defaultMMKV().encode(RANK_MENU, rank_menu)
        MMKV.defaultMMKV().encode(INDEX_MENU, index_menu)
        MMKV.defaultMMKV().encode(ROOM_MENU, room_menu)
        MMKV.defaultMMKV().encode(IN_ROOM_RANK_MENU, in_room_rank_menu)
        MMKV.defaultMMKV().encode(STAR_RANK_MENU, star_rank_menu)
        MMKV.defaultMMKV().encode(ROOM_GIFT_LOG_MENU, room_gift_log_menu)
    }

    fun saveGiftMenu(gift_menu: UserStartData.MenuConfig.GiftMenu?) {
        MMKV.defaultMMKV().encode(GIFT_MENU, gift_menu)
    }

    fun getGiftMenu(): UserStartData.MenuConfig.GiftMenu? {
        // decodeParcelable rebuilds the object with the class passed in here, so that class must
        // match the type that was saved under this key.
        return MMKV.defaultMMKV().decodeParcelable(
            GIFT_MENU,
            UserStartData.MenuConfig.GiftMenu::class.java
        )
    }

    fun getLiveMenu(): UserStartData.MenuConfig.LiveMenu? {
        return MMKV.defaultMMKV().decodeParcelable(
            LIVE_MENU,
            UserStartData.MenuConfig.LiveMenu::class.java
        )
    }

    fun getPartyMenu(): UserStartData.MenuConfig.PartyMenu? {
        return MMKV.defaultMMKV().decodeParcelable(
            PARTY_MENU,
            UserStartData.MenuConfig.PartyMenu::class.java
        )
    }

    fun getDynamicMenu(): UserStartData.MenuConfig.DynamicMenu? {
        return MMKV.defaultMMKV().decodeParcelable(
            DYNAMIC_MENU,
            UserStartData.MenuConfig.DynamicMenu::class.java
        )
    }

    fun getRankMenu(): UserStartData.MenuConfig.RankMenu? {
        return MMKV.defaultMMKV().decodeParcelable(
            RANK_MENU,
            UserStartData.MenuConfig.RankMenu::class.java
        )
    }

    fun getIndexMenu(): UserStartData.MenuConfig.IndexMenu? {
        return MMKV.defaultMMKV().decodeParcelable(
            INDEX_MENU,
            UserStartData.MenuConfig.IndexMenu::class.java
        )
    }

    fun getRoomMenu(): UserStartData.MenuConfig.RoomMenu? {
        return MMKV.defaultMMKV().decodeParcelable(
            ROOM_MENU,
            UserStartData.MenuConfig.RoomMenu::class.java
        )
    }

    fun getInRoomRankMenu(): UserStartData.MenuConfig.InRoomRankMenu? {
        return MMKV.defaultMMKV().decodeParcelable(
            IN_ROOM_RANK_MENU,
            UserStartData.MenuConfig.InRoomRankMenu::class.java
        )
    }

    fun getStarRankMenu(): UserStartData.MenuConfig.InRoomRankMenu? {
        // Decoded with the in-room rank menu class, the same type saveMenu accepts for this key.
        return MMKV.defaultMMKV().decodeParcelable(
            STAR_RANK_MENU,
            UserStartData.MenuConfig.InRoomRankMenu::class.java
        )
    }

    fun getRoomGiftLogMenu(): UserStartData.MenuConfig.RoomGiftLogMenu? {
        return MMKV.defaultMMKV().decodeParcelable(
            ROOM_GIFT_LOG_MENU,
            UserStartData.MenuConfig.RoomGiftLogMenu::class.java
        )
    }

    fun saveChatListNotice(data: Boolean) {
        // Per-user key ("chat_list_notice" plus the uid), so each account keeps its own switch. It
        // reads as true until that account saves a value.
        MMKV.defaultMMKV().encode("$CHAT_LIST_NOTICE${getUid()}", data)
    }

    fun getChatListNotice(): Boolean {
        return MMKV.defaultMMKV().decodeBool("$CHAT_LIST_NOTICE${getUid()}", true)
    }

    fun saveSettingSoundSwitch(data: Boolean) {
        MMKV.defaultMMKV().encode(SETTING_SOUND_SWITCH, data)
    }

    fun getSettingSoundSwitch(): Boolean {
        // All four settings switches below default to true and are global rather than per user.
        return MMKV.defaultMMKV().decodeBool(SETTING_SOUND_SWITCH, true)
    }

    fun saveSettingVibrationSwitch(data: Boolean) {
        MMKV.defaultMMKV().encode(SETTING_VIBRATION_SWITCH, data)
    }

    fun getSettingVibrationSwitch(): Boolean {
        return MMKV.defaultMMKV().decodeBool(SETTING_VIBRATION_SWITCH, true)
    }

    fun saveSettingTipsSwitch(data: Boolean) {
        MMKV.defaultMMKV().encode(SETTING_TIPS_SWITCH, data)
    }

    fun getSettingTipsSwitch(): Boolean {
        return MMKV.defaultMMKV().decodeBool(SETTING_TIPS_SWITCH, true)
    }

    fun saveSettingVideoSwitch(data: Boolean) {
        MMKV.defaultMMKV().encode(SETTING_VIDEO_SWITCH, data)
    }

    fun getSettingVideoSwitch(): Boolean {
        return MMKV.defaultMMKV().decodeBool(SETTING_VIDEO_SWITCH, true)
    }

    fun savePayPhoto(data: Boolean) {
        MMKV.defaultMMKV().encode(PAY_PHOTO, data)
    }

    fun getPayPhoto(): Boolean {
        // The pay photo and pay video flags default to false, unlike most flags here.
        return MMKV.defaultMMKV().decodeBool(PAY_PHOTO, false)
    }

    fun savePayVideo(data: Boolean) {
        MMKV.defaultMMKV().encode(PAY_VIDEO, data)
    }

    fun getPayVideo(): Boolean {
        return MMKV.defaultMMKV().decodeBool(PAY_VIDEO, false)
    }

    fun saveMutableUser(user: Set<String>) {
        // Replaces the whole stored set. To add one user, a caller reads the set, adds to it and
        // saves it again.
        MMKV.defaultMMKV().encode(MUTABLE_USER, user)
    }

    fun getMutableUser(): MutableSet<String>? {
        // Gives an empty HashSet when nothing has been saved, so a fresh install reads as no
        // users.
        return MMKV.defaultMMKV().decodeStringSet(MUTABLE_USER, HashSet())
    }

    fun saveBagRed(data: Boolean) {
        // Per-user flag that defaults to false.
        MMKV.defaultMMKV().encode("$BAG_RED${getUid()}", data)
    }

    fun getBagRed(): Boolean {
        return MMKV.defaultMMKV().decodeBool("$BAG_RED${getUid()}", false)
    }

    fun saveChangeLauncherIconByCount(appName: String, count: Int) {
        // The key is the prefix plus appName, for example "change_launcher_icon_by_countFoo", so
        // each app name keeps its own counter, starting at 0.
        MMKV.defaultMMKV().encode("$CHANGE_LAUNCHER_ICON_BY_COUNT$appName", count)
    }

    fun getChangeLauncherIconByCount(appName: String): Int {
        return MMKV.defaultMMKV().decodeInt("$CHANGE_LAUNCHER_ICON_BY_COUNT$appName", 0)
    }

    fun saveChangeLauncherIconByTime(appName: String, time: Long) {
        // Stores the time for each app name. The unit is whatever the caller passes, and the value
        // reads as 0 until it is saved.
        MMKV.defaultMMKV().encode("$CHANGE_LAUNCHER_ICON_BY_TIME$appName", time)
    }

    fun getChangeLauncherIconByTime(appName: String): Long {
        return MMKV.defaultMMKV().decodeLong("$CHANGE_LAUNCHER_ICON_BY_TIME$appName", 0)
    }

    //加载聊天列表数据是否出错
    fun saveChatListLoadError(data: Boolean) {
        // Per-user, so an error flag set under one uid does not carry over to another account.
        MMKV.defaultMMKV().encode("$CHAT_LIST_LOAD_ERROR${getUid()}", data)
    }

    fun getChatListLoadError(): Boolean {
        return MMKV.defaultMMKV().decodeBool("$CHAT_LIST_LOAD_ERROR${getUid()}", false)
    }

    //    发送礼物提示弹窗
    fun saveSendGiftTips(data: Boolean) {
        MMKV.defaultMMKV().encode(SEND_GIFT_TIPS, data)
    }

    fun getSendGiftTips(): Boolean {
        // Defaults to true until the user saves false.
        return MMKV.defaultMMKV().decodeBool(SEND_GIFT_TIPS, true)
    }

    //so库 32位
    fun saveLoadFmmrSo(data: Boolean) {
        // Only the 32-bit flag can be read back, and it defaults to false.
        MMKV.defaultMMKV().encode(LOAD_FMMR_SO_32, data)
    }

    fun getLoadFmmrSo(): Boolean {
        return MMKV.defaultMMKV().decodeBool(LOAD_FMMR_SO_32, false)
    }

    //so库 64位
    fun resetOtherFmmrSoStatus() {
        // Always writes false. There is no parameter, so this method cannot set the flag to true.
        MMKV.defaultMMKV().encode(LOAD_FMMR_SO_64, false)
    }

    //    青少年模式
    fun getTeenagerModel(): Boolean {
        return MMKV.defaultMMKV().decodeBool(TEENAGER_MODEL, false)
    }

    fun saveTeenagerModel(data: Boolean) {
        MMKV.defaultMMKV().encode(TEENAGER_MODEL, data)
    }

    fun saveTeenagerModelPassword(data: String?) {
        // A null password is passed to MMKV as is, and the getter falls back to "" whenever
        // decodeString returns null.
        MMKV.defaultMMKV().encode(TEENAGER_MODEL_PASSWORD, data)
    }

    fun getTeenagerModelPassword(): String {
        return MMKV.defaultMMKV().decodeString(TEENAGER_MODEL_PASSWORD, "") ?: ""
    }

//    最近使用动作

    fun saveRecentUsedMotion(data: String?) {
        // Per-user text that reads as "" until something is saved for the current uid.
        MMKV.defaultMMKV().encode("$RECENT_USED_MOTION${getUid()}", data)
    }

    fun getRecentUsedMotion(): String {
        return MMKV.defaultMMKV().decodeString("$RECENT_USED_MOTION${getUid()}", "") ?: ""
    }

//    净屏模式

    fun saveRoomCleanMode(data: Boolean) {
        MMKV.defaultMMKV().encode(ROOM_CLEAN_MODE, data)
    }

    fun getRoomCleanMode(): Boolean {
        return MMKV.defaultMMKV().decodeBool(ROOM_CLEAN_MODE, false)
    }

    fun saveMonsterPosition(count: Int) {
        MMKV.defaultMMKV().encode(MONSTER_POSITION, count)
    }

    fun getMonsterPosition(): Int {
        // A plain global integer that defaults to 0.
        return MMKV.defaultMMKV().decodeInt(MONSTER_POSITION, 0)
    }

    fun saveSendGiftSound(data: Boolean) {
        MMKV.defaultMMKV().encode(SEND_GIFT_SOUND, data)
    }

    fun getSendGiftSound(): Boolean {
        // The three gift sound flags default to true.
        return MMKV.defaultMMKV().decodeBool(SEND_GIFT_SOUND, true)
    }

    fun saveGiftLuxurySound(data: Boolean) {
        MMKV.defaultMMKV().encode(GIFT_LUXURY_SOUND, data)
    }

    fun getGiftLuxurySound(): Boolean {
        return MMKV.defaultMMKV().decodeBool(GIFT_LUXURY_SOUND, true)
    }

    fun saveGiftComboSound(data: Boolean) {
        MMKV.defaultMMKV().encode(GIFT_COMBO_SOUND, data)
    }

    fun getGiftComboSound(): Boolean {
        return MMKV.defaultMMKV().decodeBool(GIFT_COMBO_SOUND, true)
    }


    fun saveRoomSearchMusic(data: List<String>?) {
        // Stored as a set like the white domain, so repeated entries are merged and the order of
        // the list is lost.
        MMKV.defaultMMKV().encode(ROOM_MUSIC_SEARCH, data?.toHashSet())
    }

    fun getRoomSearchMusic(): Set<String>? {
        return MMKV.defaultMMKV().decodeStringSet(ROOM_MUSIC_SEARCH)
    }

    fun saveRoomMusicOriginVolume(data: Int) {
        MMKV.defaultMMKV().encode(ROOM_MUSIC_ORIGIN_VOLUME, data)
    }

    fun getRoomMusicOriginVolume(): Int {
        // The original and accompaniment volumes both default to 50 until they are saved.
        return MMKV.defaultMMKV().decodeInt(ROOM_MUSIC_ORIGIN_VOLUME, 50)
    }

    fun saveRoomMusicAccompanyVolume(data: Int) {
        MMKV.defaultMMKV().encode(ROOM_MUSIC_ACCOMPANY_VOLUME, data)
    }

    fun getRoomMusicAccompanyVolume(): Int {
        return MMKV.defaultMMKV().decodeInt(ROOM_MUSIC_ACCOMPANY_VOLUME, 50)
    }

    fun saveRoomAnchorFontSizeBig(data: Boolean) {
        MMKV.defaultMMKV().encode(ROOM_ANCHOR_FONT_SIZE_BIG, data)
    }

    fun getRoomAnchorFontSizeBig(): Boolean {
        // The anchor font size defaults to big (true), while getRoomFontSizeBig below defaults to
        // false.
        return MMKV.defaultMMKV().decodeBool(ROOM_ANCHOR_FONT_SIZE_BIG, true)
    }

    fun saveRoomFontSizeBig(data: Boolean) {
        MMKV.defaultMMKV().encode(ROOM_FONT_SIZE_BIG, data)
    }

    fun getRoomFontSizeBig(): Boolean {
        return MMKV.defaultMMKV().decodeBool(ROOM_FONT_SIZE_BIG, false)
    }

    fun saveShowMixGiftProtectDialog(data: Boolean) {
        MMKV.defaultMMKV().encode(SHOW_MIX_GIFT_PROTECT_DIALOG, data)
    }

    fun getShowMixGiftProtectDialog(): Boolean {
        return MMKV.defaultMMKV().decodeBool(SHOW_MIX_GIFT_PROTECT_DIALOG, true)
    }

    fun saveCheckRoomStartLive(data: Boolean) {
        MMKV.defaultMMKV().encode(CHECK_ROOM_START_LIVE, data)
    }

    fun getCheckRoomStartLive(): Boolean {
        // Defaults to false, so the check is off until it is saved as true.
        return MMKV.defaultMMKV().decodeBool(CHECK_ROOM_START_LIVE, false)
    }

    fun saveMutableUserServerPublicKey() {
        // Copies the current server public key to a key ending in the current uid. For example,
        // uid 7 stores it as "mutable_user_server_public_key7". Run this after saveUid and
        // saveServerPublicKey, or it stores "" or stores under uid 0.
        MMKV.defaultMMKV().encode("$MUTABLE_USER_SERVER_PUBLIC_KEY${getUid()}", getServerPublicKey())
    }

    /**
     * Takes an explicit uid, so a caller can read the key saved for any account, not only the
     * current one. Returns "" if that uid has none.
     */
    fun getMutableUserServerPublicKey(uid: Long): String {
        return MMKV.defaultMMKV()
            .decodeString("$MUTABLE_USER_SERVER_PUBLIC_KEY$uid", "") ?: ""
    }

    fun removeMutableUserServerPublicKey(uid: Long) {
        // Deletes the entry for that uid. A later read then returns "".
        MMKV.defaultMMKV().remove("$MUTABLE_USER_SERVER_PUBLIC_KEY$uid")
    }

    fun saveUserBean(bean: String) {
        MMKV.defaultMMKV().encode("$USER_BEAN${getUid()}", bean.toDouble())
    }

    fun getUserBean(): Double {
        // Reads 0.0 for any uid that has not saved a value.
        return MMKV.defaultMMKV().decodeDouble("$USER_BEAN${getUid()}", 0.00)
    }

    fun saveRoomIdLastEnter(data: Long) {
        MMKV.defaultMMKV().encode(ROOM_ID_LAST_ENTER, data)
    }

    fun getRoomIdLastEnter(): Long {
        // A global value, not a per-user one, that is 0 when no room has been recorded.
        return MMKV.defaultMMKV().decodeLong(ROOM_ID_LAST_ENTER, 0)
    }

    fun saveShowRoomFloatConfirmDialog(data: Boolean) {
        MMKV.defaultMMKV().encode(SHOW_ROOM_FLOAT_CONFIRM_DIALOG, data)
    }

    fun getShowRoomFloatConfirmDialog(): Boolean {
        return MMKV.defaultMMKV().decodeBool(SHOW_ROOM_FLOAT_CONFIRM_DIALOG, true)
    }

    fun saveCipher(iv: String?, random: String?) {
        // IV and random are written together. A null for either one is passed to MMKV, and its
        // getter then returns "".
        MMKV.defaultMMKV().encode(CIPHER_IV, iv)
        MMKV.defaultMMKV().encode(CIPHER_RANDOM, random)
    }

    fun getCipherIv(): String {
        return MMKV.defaultMMKV().decodeString(CIPHER_IV, "") ?: ""
    }

    fun getCipherRandom(): String {
        return MMKV.defaultMMKV().decodeString(CIPHER_RANDOM, "") ?: ""
    }

    fun saveShowEvent(showEvent: Int?) {
        // A null argument is stored as 0, so getShowEvent cannot tell a saved null apart from a
        // saved 0.
        MMKV.defaultMMKV().encode(SHOW_EVENT, showEvent ?: 0)
    }

    fun getShowEvent(): Int {
        return MMKV.defaultMMKV().decodeInt(SHOW_EVENT, 0)
    }

    fun saveMatch3Code(code: String?) {
        // Stored globally, not per user, and reads as "" when missing.
        MMKV.defaultMMKV().encode(MATCH3_CODE, code)
    }

    fun getMatch3Code(): String {
        return MMKV.defaultMMKV().decodeString(MATCH3_CODE, "") ?: ""
    }

    fun saveLanguage(code: String?) {
        // Reads back as "" when no language code has been saved.
        MMKV.defaultMMKV().encode(LANGUAGE, code)
    }

    fun getLanguage(): String {
        return MMKV.defaultMMKV().decodeString(LANGUAGE, "") ?: ""
    }

    fun saveIsCn(data: Boolean) {
        MMKV.defaultMMKV().encode(IS_CN, data)
    }

    fun getIsCn(): Boolean {
        // Defaults to false.
        return MMKV.defaultMMKV().decodeBool(IS_CN, false)
    }

    fun saveSettingShake(data: Boolean) {
        // The shake, sound and music settings all default to true.
        MMKV.defaultMMKV().encode(SETTING_SHAKE, data)
    }

    fun getSettingShake(): Boolean {
        return MMKV.defaultMMKV().decodeBool(SETTING_SHAKE, true)
    }

    fun saveSettingSound(data: Boolean) {
        MMKV.defaultMMKV().encode(SETTING_SOUND, data)
    }

    fun getSettingSound(): Boolean {
        return MMKV.defaultMMKV().decodeBool(SETTING_SOUND, true)
    }

    fun saveSettingMusic(data: Boolean) {
        MMKV.defaultMMKV().encode(SETTING_MUSIC, data)
    }

    fun getSettingMusic(): Boolean {
        return MMKV.defaultMMKV().decodeBool(SETTING_MUSIC, true)
    }

    fun saveShowStartLive(data: Boolean) {
        MMKV.defaultMMKV().encode(SHOW_START_LIVE, data)
    }

    fun getShowStartLive(): Boolean {
        // Defaults to false.
        return MMKV.defaultMMKV().decodeBool(SHOW_START_LIVE, false)
    }

    fun saveHaLiSound(data: Boolean) {
        MMKV.defaultMMKV().encode(HA_LI_SOUND, data)
    }

    fun getHaLiSound(): Boolean {
        // The HaLi sound and effect flags and the gift effect flag all default to true.
        return MMKV.defaultMMKV().decodeBool(HA_LI_SOUND, true)
    }

    fun saveHaLiEffect(data: Boolean) {
        MMKV.defaultMMKV().encode(HA_LI_EFFECT, data)
    }

    fun getHaLiEffect(): Boolean {
        return MMKV.defaultMMKV().decodeBool(HA_LI_EFFECT, true)
    }

    fun saveGiftEffect(data: Boolean) {
        MMKV.defaultMMKV().encode(GIFT_EFFECT, data)
    }

    fun getGiftEffect(): Boolean {
        return MMKV.defaultMMKV().decodeBool(GIFT_EFFECT, true)
    }

    fun saveFirstMenu(first: Int?) {
        // Like saveShowEvent, this stores a null as 0.
        MMKV.defaultMMKV().encode(FIRST_MENU, first ?: 0)
    }

    fun getFirstMenu(): Int {
        return MMKV.defaultMMKV().decodeInt(FIRST_MENU, 0)
    }

    fun saveMicrophoneVolume(volume: Int) {
        MMKV.defaultMMKV().encode(MICROPHONE_VOLUME, volume)
    }

    fun getMicrophoneVolume(): Int {
        // Defaults to 100, higher than the 50 used for the music volumes.
        return MMKV.defaultMMKV().decodeInt(MICROPHONE_VOLUME, 100)
    }

    // Property forms of getters that callers read as properties (MMKVUtils.uid and so on).
    val uid: Long @JvmName("uidValue") get() = getUid()
    val userAvatar: String @JvmName("userAvatarValue") get() = getUserAvatar()
    val roomCleanMode: Boolean @JvmName("roomCleanModeValue") get() = getRoomCleanMode()
    val settingTipsSwitch: Boolean @JvmName("settingTipsSwitchValue") get() = getSettingTipsSwitch()
    val showStartLive: Boolean @JvmName("showStartLiveValue") get() = getShowStartLive()
    val microphoneVolume: Int @JvmName("microphoneVolumeValue") get() = getMicrophoneVolume()
    val online: Boolean @JvmName("onlineValue") get() = getOnline()
    val giftLuxurySound: Boolean @JvmName("giftLuxurySoundValue") get() = getGiftLuxurySound()
    val gender: Int @JvmName("genderValue") get() = getGender()
    val giftComboSound: Boolean @JvmName("giftComboSoundValue") get() = getGiftComboSound()
    val haLiSound: Boolean @JvmName("haLiSoundValue") get() = getHaLiSound()
    val recentUsedMotion: String @JvmName("recentUsedMotionValue") get() = getRecentUsedMotion()
    val showMixGiftProtectDialog: Boolean @JvmName("showMixGiftProtectDialogValue") get() = getShowMixGiftProtectDialog()
    val userBean: Double @JvmName("userBeanValue") get() = getUserBean()
    val roomMenu: UserStartData.MenuConfig.RoomMenu? @JvmName("roomMenuValue") get() = getRoomMenu()
    val appNotice: Boolean @JvmName("appNoticeValue") get() = getAppNotice()
    val settingSoundSwitch: Boolean @JvmName("settingSoundSwitchValue") get() = getSettingSoundSwitch()
    val settingVibrationSwitch: Boolean @JvmName("settingVibrationSwitchValue") get() = getSettingVibrationSwitch()
    val settingVideoSwitch: Boolean @JvmName("settingVideoSwitchValue") get() = getSettingVideoSwitch()
    val userNickname: String @JvmName("userNicknameValue") get() = getUserNickname()
    val roomMusicOriginVolume: Int @JvmName("roomMusicOriginVolumeValue") get() = getRoomMusicOriginVolume()
    val rankMenu: UserStartData.MenuConfig.RankMenu? @JvmName("rankMenuValue") get() = getRankMenu()
    val showEvent: Int @JvmName("showEventValue") get() = getShowEvent()
    val domain: String? @JvmName("domainValue") get() = getDomain()
    val chatListLoadError: Boolean @JvmName("chatListLoadErrorValue") get() = getChatListLoadError()
}
