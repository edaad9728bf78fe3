/*
 * Builds request URLs for the app's server API as plain strings, and checks whether an online API
 * host is available. Most builders join DomainHelper.getHost(), an endpoint path and a query
 * string. Before login, that query starts with DomainHelper.apiCommonBeforeLogin. After login, it
 * starts with EncryptionHelper.getApiCommon computed over the same parameter string, which is then
 * appended. Room-related builders first extend their parameters through getRoomParams, either
 * always or only while the current activity is a room activity, so room and PK state are read at
 * the moment of the call. The object holds no mutable state of its own: host, channel, login and
 * room data come from helper facades on each call.
 */
package com.landefen.middleware.utils

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import com.landefen.middleware.RoomManagerFacade
import com.landefen.middleware.RoomPkHelperFacade
import com.landefen.middleware.RoomRankPkHelperFacade
import com.landefen.utils.MMKVUtils
import com.landefen.utils.encryption.EncryptionHelper
import com.landefen.utils.http.DomainHelper
import com.landefen.utils.http.HttpDns
import com.landefen.utils.middleware.AppHelperFacade
import com.landefen.utils.middleware.RoomHelperFacade

/**
 * A stateless singleton. Every member rebuilds its URL from the current helper state, so the same
 * call can return a different string before and after login, after a host change, or after
 * entering or leaving a room. Nothing is cached between calls.
 */
object ApiUtils {

    /**
     * A fixed host used only by the five agreement builders. Those URLs never go through
     * DomainHelper.getHost(), so they keep pointing here whatever host the other builders resolve
     * to.
     */
    private const val hostBeforeLogin = "https://z.app-host.example/"
    private const val TAG = "ApiUtils"

    /**
     * Returns true when some API host string is known, and may start an address refresh as a side
     * effect. On channels that use system DNS, the result depends only on the stored domain. On
     * other channels, a resolved address in HttpDns.mApiAddrMap can replace the stored domain with
     * one of the alternate domain names. Each call writes a warning-level log line with the
     * outcome.
     */
    fun checkOnlineApiHostAvailable(): Boolean {
        MMKVUtils.getOnline()

        // The stored domain is the starting value. It stays the answer unless a resolved alternate
        // domain overrides it in the non-system-DNS branches below.
        var onlineHost = MMKVUtils.getDomain()

        // The channel decides which path is taken. On system-DNS channels, nothing in this branch
        // assigns onlineHost, so an empty stored domain leads to a false result.
        if (HttpDns.checkIsSystemDns(AppHelperFacade.getChannel())) {
            if (TextUtils.isEmpty(onlineHost)) {
                HttpDns.getDefaultDomain()
            }
        } else if (!TextUtils.isEmpty(HttpDns.mApiAddrMap[HttpDns.API_DOMAINS[0]])) {
            // Reached only on non-system-DNS channels when the first API domain has a non-empty
            // resolved entry. The host name comes from API_DOMAINS_CHANGE at the same index as the
            // API_DOMAINS key that was checked, so the two arrays must stay paired by index.
            onlineHost = "https://${HttpDns.API_DOMAINS_CHANGE[0]}/"
        } else {
            // The second domain is tried only when the first has no resolved entry. If neither has
            // one, onlineHost keeps the stored domain from MMKV, so availability then rests on
            // that value alone.
            if (!TextUtils.isEmpty(HttpDns.mApiAddrMap[HttpDns.API_DOMAINS[1]])) {
                onlineHost = "https://${HttpDns.API_DOMAINS_CHANGE[1]}/"
            }
            // refresh the api ip at most once a minute
            if (HttpDns.apiTime <= System.currentTimeMillis() - 60 * 1000L) {
                // A worked case: with apiTime 100000 and a current time of 170000, the threshold
                // is 110000, so the refresh runs. With apiTime 120000 it is skipped. This check
                // runs whether or not the second domain was just chosen, and it never runs when
                // the first domain resolved.
                HttpDns.getApiIp(0)
            }
        }
        // Both null and empty strings count as unavailable, because TextUtils.isEmpty accepts
        // null. The value is computed from onlineHost as already set; nothing reads the address
        // map again after getApiIp is called.
        return (!TextUtils.isEmpty(onlineHost)).also {
            Log.w(
                TAG,
                "checkOnlineApiHostAvailable: available: $it onlineHost: $onlineHost"
            )
        }
    }

    /**
     * The agreement pages differ only in the type value. This builder and getApiUserAgreement both
     * request type=service. The channel goes last as c=. No getApiCommon call is made, so these
     * URLs need no logged-in session data.
     */
    fun getApiUserServiceAgreement(): String {
        return hostBeforeLogin + "user/agreement" + DomainHelper.apiCommonBeforeLogin + "&type=service&c=" + AppHelperFacade.getChannel()
    }

    fun getApiUserAgreement(): String {
        return hostBeforeLogin + "user/agreement" + DomainHelper.apiCommonBeforeLogin + "&type=service&c=" + AppHelperFacade.getChannel()
    }

    fun getApiUserPrivacyAgreement(): String {
        return hostBeforeLogin + "user/agreement" + DomainHelper.apiCommonBeforeLogin + "&type=privacy&c=" + AppHelperFacade.getChannel()
    }

    fun getApiUserHostAgreement(): String {
        return hostBeforeLogin + "user/agreement" + DomainHelper.apiCommonBeforeLogin + "&type=host&c=" + AppHelperFacade.getChannel()
    }

    fun getApiUserPlusAgreement(): String {
        return hostBeforeLogin + "user/agreement" + DomainHelper.apiCommonBeforeLogin + "&type=plus&c=" + AppHelperFacade.getChannel()
    }

    /**
     * This is the pre-login pattern shared by the login, SMS and captcha builders below. The host,
     * the path, the static pre-login common part and the caller's params are joined unchanged. No
     * "&" is inserted before params, so the caller supplies its own separators.
     */
    fun getApiInternationalData(params: String): String {
        val apiPath = "i18n/data"
        return DomainHelper.getHost() + apiPath + DomainHelper.apiCommonBeforeLogin + params
    }

    fun getApiUserGoogleLogin(params: String): String {
        val apiPath = "user/login-google"
        return DomainHelper.getHost() + apiPath + DomainHelper.apiCommonBeforeLogin + params
    }

    fun getApiUserLoginGuest(params: String): String {
        val apiPath = "user/login-guest"
        return DomainHelper.getHost() + apiPath + DomainHelper.apiCommonBeforeLogin + params
    }

    fun getApiUserLoginEmail(params: String): String {
        val apiPath = "user/login-email"
        return DomainHelper.getHost() + apiPath + DomainHelper.apiCommonBeforeLogin + params
    }

    fun getApiUserLoginByIDPwd(params: String): String {
        val apiPath = "user/login-password"
        return DomainHelper.getHost() + apiPath + DomainHelper.apiCommonBeforeLogin + params
    }


    //smid登录
    fun getApiUserLoginBySMID(params: String): String {
        // The path is spelled "smei", the same segment used by user/set-smei and user/update-smei
        // further down.
        val apiPath = "user/login-smei"
        return DomainHelper.getHost() + apiPath + DomainHelper.apiCommonBeforeLogin + params
    }

    //刷新用户个人信息
    fun getApiUserInfoBeforeLogin(params: String): String {
        // Unlike the other pre-login builders, the caller passes only the key list here. The
        // parameter name is inserted below, so a string that already begins with "&keys=" would
        // repeat it.
        val apiPath = "user/info"
        // This uses DomainHelper.getHost(), with the static pre-login
        // common part followed by "&keys=".
        return DomainHelper.getHost() + apiPath + DomainHelper.apiCommonBeforeLogin + "&keys=" + params
    }

    /**
     * user/email exists in two forms. This one uses the static pre-login part;
     * getApiUserEmailAfterLogin signs the same params with getApiCommon instead.
     */
    fun getApiUserEmailBeforeLogin(params: String): String {
        val apiPath = "user/email"
        return DomainHelper.getHost() + apiPath + DomainHelper.apiCommonBeforeLogin + params
    }

    /**
     * This is the after-login pattern used by most builders below. The params string is handed to
     * EncryptionHelper.getApiCommon and then appended verbatim, so getApiCommon always receives
     * exactly the text that follows its own output in the URL. A parameter added to the URL after
     * this call would be outside what getApiCommon saw.
     */
    fun getApiUserEmailAfterLogin(params: String): String {
        val apiPath = "user/email"
        return DomainHelper.getHost() + apiPath + EncryptionHelper.getApiCommon(params) + params
    }

    //facebook登录
    fun getApiUserFacebookLogin(params: String): String {
        val apiPath = "user/login-facebook"
        return DomainHelper.getHost() + apiPath + DomainHelper.apiCommonBeforeLogin + params
    }

    //手机登录
    fun getApiUserPhoneLogin(params: String): String {
        val apiPath = "user/login-phone"
        return DomainHelper.getHost() + apiPath + DomainHelper.apiCommonBeforeLogin + params
    }

    fun getApiUserSms(params: String): String {
        val apiPath = "user/sms"
        return DomainHelper.getHost() + apiPath + DomainHelper.apiCommonBeforeLogin + params
    }

    fun getApiUserCaptchaEmail(params: String): String {
        val apiPath = "user/captcha-email"
        return DomainHelper.getHost() + apiPath + DomainHelper.apiCommonBeforeLogin + params
    }

    /**
     * This is the signed twin of getApiUserCaptchaEmail: the same path, but with the getApiCommon
     * part instead of the static pre-login part.
     */
    fun getApiUserCaptchaEmailBind(params: String): String {
        val apiPath = "user/captcha-email"
        return DomainHelper.getHost() + apiPath + EncryptionHelper.getApiCommon(params) + params
    }

    /**
     * 聊天到主控
     */
    fun getApiChatToWorld(params: String): String {
        // chat/to-world and chat/from-world share the after-login pattern and differ only in their
        // path.
        val apiPath = "chat/to-world"
        return DomainHelper.getHost() + apiPath + EncryptionHelper.getApiCommon(params) + params
    }

    /**
     * 聊天到App主控
     */
    fun getApiChatFromWorld(params: String): String {
        val apiPath = "chat/from-world"
        return DomainHelper.getHost() + apiPath + EncryptionHelper.getApiCommon(params) + params
    }

    fun getApiUserBindEmail(params: String): String {
        val apiPath = "user/bind-email"
        return DomainHelper.getHost() + apiPath + EncryptionHelper.getApiCommon(params) + params
    }

    fun getApiUserCheckEmailCode(params: String): String {
        val apiPath = "user/check-email-code"
        return DomainHelper.getHost() + apiPath + EncryptionHelper.getApiCommon(params) + params
    }

    /**
     * This is the signed twin of getApiUserSms, for sending a code once a session exists.
     */
    fun getApiUserSmsBind(params: String): String {
        val apiPath = "user/sms"
        return DomainHelper.getHost() + apiPath + EncryptionHelper.getApiCommon(params) + params
    }

    //钻石扣费
    fun getApiRechargeConfirm(params: String): String {
        val apiPath = "plus/diamond-confirm"
        return DomainHelper.getHost() + apiPath + EncryptionHelper.getApiCommon(params) + params
    }

    fun getApiUserBandPhone(params: String): String {
        val apiPath = "user/bind-phone"
        return DomainHelper.getHost() + apiPath + EncryptionHelper.getApiCommon(params) + params
    }

    fun getApiUserCheckCode(params: String): String {
        val apiPath = "user/check-code"
        return DomainHelper.getHost() + apiPath + EncryptionHelper.getApiCommon(params) + params
    }

    /**
     * The common part comes from getApiChangeUserCommon, using the given uid and publicKey rather
     * than getApiCommon. params is passed into that call and also appended after its result, as in
     * the other signed builders.
     */
    fun getApiUserLoginPage(uid: String, publicKey: String, params: String): String {
        val apiPath = "user/page"
        return DomainHelper.getHost() + apiPath + EncryptionHelper.getApiChangeUserCommon(
            uid,
            publicKey,
            params
        ) + params
    }

    fun getApiUserDelPhone(params: String): String {
        val apiPath = "user/del-phone"
        return DomainHelper.getHost() + apiPath + EncryptionHelper.getApiCommon(params) + params
    }

    fun getApiUserDelEmail(params: String): String {
        val apiPath = "user/del-email"
        return DomainHelper.getHost() + apiPath + EncryptionHelper.getApiCommon(params) + params
    }

    fun getApiUserSetupPwd(params: String): String {
        val apiPath = "user/set-password"
        return DomainHelper.getHost() + apiPath + EncryptionHelper.getApiCommon(params) + params
    }

    /**
     * This is a property rather than a function. Its getter runs on every read, so the host and
     * common part reflect the state at that moment. getApiCommon receives null and nothing is
     * appended, so the URL carries no caller parameters.
     */
    val apiBindDevice: String get() {
        val apiPath = "user/set-smei"
        return DomainHelper.getHost() + apiPath + EncryptionHelper.getApiCommon(null)
    }

    fun getApiModifyBindDevice(params: String): String {
        val apiPath = "user/update-smei"
        return DomainHelper.getHost() + apiPath + EncryptionHelper.getApiCommon(params) + params
    }

    fun getApiUserModifyPwd(params: String): String {
        val apiPath = "user/update-password"
        return DomainHelper.getHost() + apiPath + EncryptionHelper.getApiCommon(params) + params
    }

    fun getApiUserDelDownline(params: String): String {
        val apiPath = "user/del-downline"
        return DomainHelper.getHost() + apiPath + EncryptionHelper.getApiCommon(params) + params
    }

    fun getApiUserHomepageGift(params: String): String {
        val apiPath = "user/homepage-gift"
        return DomainHelper.getHost() + apiPath + EncryptionHelper.getApiCommon(params) + params
    }

    fun getApiFileGetToken(params: String): String {
        val apiPath = "file/get-token"
        return DomainHelper.getHost() + apiPath + EncryptionHelper.getApiCommon(params) + params
    }

    fun getApiGiftLogCreate(params: String): String {
        val apiPath = "gift-log/create"
        return DomainHelper.getHost() + apiPath + EncryptionHelper.getApiCommon(params) + params
    }

    fun getApiGiftLogPack(params: String): String {
        val apiPath = "gift-log/pack"
        return DomainHelper.getHost() + apiPath + EncryptionHelper.getApiCommon(params) + params
    }

    /**
     * This overload does no signing. It joins the host, the path, action and params2 exactly as
     * given. Nothing here calls getApiCommon, so any common query part can only arrive inside
     * action or params2. The customer create and reply builders and the two-argument
     * getApiUserSettingCreate have the same shape.
     */
    fun getApiGiftLogCreate(action: String, params2: String): String {
        val apiPath = "gift-log/create"
        return DomainHelper.getHost() + apiPath + action + params2
    }

    fun getApiMsgText(params: String): String {
        val apiPath = "msg/text"
        return DomainHelper.getHost() + apiPath + EncryptionHelper.getApiCommon(params) + params
    }

    /**
     * Endpoints without caller parameters pass null to getApiCommon and append nothing after it.
     * help/bug, chat/read-all, chat/del-all and several later builders follow this form.
     */
    fun getApiHelpBug(): String {
        val apiPath = "help/bug"
        return DomainHelper.getHost() + apiPath + EncryptionHelper.getApiCommon(null)
    }

    fun getApiUserSet(params: String): String {
        val apiPath = "user/set"
        return DomainHelper.getHost() + apiPath + EncryptionHelper.getApiCommon(params) + params
    }

    fun getApiUserLocate(params: String): String {
        val apiPath = "user/locate"
        return DomainHelper.getHost() + apiPath + EncryptionHelper.getApiCommon(params) + params
    }

    fun getApiUserSend(params: String): String {
        val apiPath = "user/send"
        return DomainHelper.getHost() + apiPath + EncryptionHelper.getApiCommon(params) + params
    }

    fun getApiChatSort(params: String): String {
        val apiPath = "chat/sort"
        return DomainHelper.getHost() + apiPath + EncryptionHelper.getApiCommon(params) + params
    }

    fun getApiChatDel(params: String): String {
        val apiPath = "chat/del"
        return DomainHelper.getHost() + apiPath + EncryptionHelper.getApiCommon(params) + params
    }

    fun getApiChatRead(params: String): String {
        val apiPath = "chat/read"
        return DomainHelper.getHost() + apiPath + EncryptionHelper.getApiCommon(params) + params
    }

    fun getApiChatReadAll(): String {
        val apiPath = "chat/read-all"
        return DomainHelper.getHost() + apiPath + EncryptionHelper.getApiCommon(null)
    }

    fun getApiChatDelAll(): String {
        val apiPath = "chat/del-all"
        return DomainHelper.getHost() + apiPath + EncryptionHelper.getApiCommon(null)
    }

    fun getApiChatDelAllText(params: String): String {
        val apiPath = "chat/del-all-text"
        return DomainHelper.getHost() + apiPath + EncryptionHelper.getApiCommon(params) + params
    }

    /**
     * params may be null here. It is handed only to getApiCommon and is not appended to the URL,
     * unlike the neighbouring dynamic builders.
     */
    fun getApiDynamicCreate(params: String?): String {
        val apiPath = "dynamic/create"
        return DomainHelper.getHost() + apiPath + EncryptionHelper.getApiCommon(params)
    }

    fun getApiDynamicDelete(params: String): String {
        val apiPath = "dynamic/delete"
        return DomainHelper.getHost() + apiPath + EncryptionHelper.getApiCommon(params) + params
    }

    fun getApiDynamicLike(params: String): String {
        val apiPath = "dynamic/like"
        return DomainHelper.getHost() + apiPath + EncryptionHelper.getApiCommon(params) + params
    }

    fun getApiCommentCreate(params: String): String {
        val apiPath = "comment/create"
        return DomainHelper.getHost() + apiPath + EncryptionHelper.getApiCommon(params) + params
    }

    fun getApiDynamicDeleteComment(params: String): String {
        val apiPath = "dynamic/delete-comment"
        return DomainHelper.getHost() + apiPath + EncryptionHelper.getApiCommon(params) + params
    }

    fun getApiMsgChatTo(params: String): String {
        val apiPath = "msg/chat-to"
        return DomainHelper.getHost() + apiPath + EncryptionHelper.getApiCommon(params) + params
    }

    fun getApiMsgChatCancel(params: String): String {
        val apiPath = "msg/chat-cancel"
        return DomainHelper.getHost() + apiPath + EncryptionHelper.getApiCommon(params) + params
    }

    fun getApiMsgChatRefuse(params: String): String {
        val apiPath = "msg/chat-refuse"
        return DomainHelper.getHost() + apiPath + EncryptionHelper.getApiCommon(params) + params
    }

    fun getApiMsgChatStart(params: String): String {
        val apiPath = "msg/chat-start"
        return DomainHelper.getHost() + apiPath + EncryptionHelper.getApiCommon(params) + params
    }

    fun getApiMsgChatIn(params: String): String {
        val apiPath = "msg/chat-in"
        return DomainHelper.getHost() + apiPath + EncryptionHelper.getApiCommon(params) + params
    }

    fun getApiMsgChatEnd(params: String): String {
        val apiPath = "msg/chat-end"
        return DomainHelper.getHost() + apiPath + EncryptionHelper.getApiCommon(params) + params
    }

    fun getApiUserFavCreate(params: String): String {
        val apiPath = "user-fav/create"
        return DomainHelper.getHost() + apiPath + EncryptionHelper.getApiCommon(params) + params
    }

    fun getApiUserFavDelete(params: String): String {
        val apiPath = "user-fav/delete"
        return DomainHelper.getHost() + apiPath + EncryptionHelper.getApiCommon(params) + params
    }

    fun getApiUserBlacklistCreate(params: String): String {
        val apiPath = "user-blacklist/create"
        return DomainHelper.getHost() + apiPath + EncryptionHelper.getApiCommon(params) + params
    }

    fun getApiUserBlacklistDelete(params: String): String {
        val apiPath = "user-blacklist/delete"
        return DomainHelper.getHost() + apiPath + EncryptionHelper.getApiCommon(params) + params
    }

    fun getApiTxCreate(params: String): String {
        val apiPath = "tx/create"

        return DomainHelper.getHost() + apiPath + EncryptionHelper.getApiCommon(params) + params
    }

    fun getApiPlusChange(params: String): String {
        val apiPath = "plus/change"
        return DomainHelper.getHost() + apiPath + EncryptionHelper.getApiCommon(params) + params
    }

    fun getApiPlusDiamond(params: String): String {
        val apiPath = "plus/diamond"
        return DomainHelper.getHost() + apiPath + EncryptionHelper.getApiCommon(params) + params
    }

    /**
     * Although these are room endpoints, room/voice-check-pwd, room/in and room/out never call
     * getRoomParams. Any room identifier they send has to be inside the caller's params.
     */
    fun getApiRoomVoiceCheckPwd(params: String): String {
        val apiPath = "room/voice-check-pwd"
        return DomainHelper.getHost() + apiPath + EncryptionHelper.getApiCommon(params) + params
    }

    fun getApiRoomIn(params: String): String {
        val apiPath = "room/in"
        return DomainHelper.getHost() + apiPath + EncryptionHelper.getApiCommon(params) + params
    }

    fun getApiRoomOut(params: String): String {
        val apiPath = "room/out"
        return DomainHelper.getHost() + apiPath + EncryptionHelper.getApiCommon(params) + params
    }

    fun getApiRankList(params: String): String {
        val apiPath = "rank/list"
        return DomainHelper.getHost() + apiPath + EncryptionHelper.getApiCommon(params) + params
    }

    fun getApiDynamicComment(params: String): String {
        val apiPath = "dynamic/comment"
        return DomainHelper.getHost() + apiPath + EncryptionHelper.getApiCommon(params) + params
    }

    fun getApiDynamicLikes(params: String): String {
        val apiPath = "dynamic/likes"
        return DomainHelper.getHost() + apiPath + EncryptionHelper.getApiCommon(params) + params
    }

    fun getApiCustomerList(params: String): String {
        val apiPath = "customer/list"
        return DomainHelper.getHost() + apiPath + EncryptionHelper.getApiCommon(params) + params
    }

    fun getApiCustomerView(params: String): String {
        val apiPath = "customer/view"
        return DomainHelper.getHost() + apiPath + EncryptionHelper.getApiCommon(params) + params
    }

    /**
     * customer/create and customer/reply take a ready-made action string and extra parameters.
     * Both are concatenated raw after the path, with no getApiCommon call.
     */
    fun getApiCustomerCreate(action: String, params2: String): String {
        val apiPath = "customer/create"
        return DomainHelper.getHost() + apiPath + action + params2
    }

    fun getApiCustomerReply(action: String, params2: String): String {
        val apiPath = "customer/reply"
        return DomainHelper.getHost() + apiPath + action + params2
    }

    fun getApiUserSendAudio(params: String): String {
        val apiPath = "user/send-audio"
        return DomainHelper.getHost() + apiPath + EncryptionHelper.getApiCommon(params) + params
    }

    fun getApiUserSendPic(params: String): String {
        val apiPath = "user/send-pic"
        return DomainHelper.getHost() + apiPath + EncryptionHelper.getApiCommon(params) + params
    }

    fun getApiUserClose(params: String): String {
        val apiPath = "/user/close"
        return DomainHelper.getHost() + apiPath + EncryptionHelper.getApiCommon(params) + params
    }

    //online check
    fun getApiUserGetOnlineState(params: String): String {
        val apiPath = "user/get-online-state"
        return DomainHelper.getHost() + apiPath + EncryptionHelper.getApiCommon(params) + params
    }




    /**
     * This shared builder sits behind most of the room, game and club endpoints. action is a path
     * joined straight after the host. getApiCommon is computed over params, and params is appended
     * after it, just as in the explicit after-login builders above. The wrappers below differ only
     * in the path and in whether and how they add the room suffix.
     */
    fun getApiCommonAction(action: String?, params: String): String {
        return DomainHelper.getHost() + action + EncryptionHelper.getApiCommon(params) + params
    }

    /**
     * The host is not added here, so action is used as the start of the URL as given. getApiCommon
     * receives actionParams followed by params, but only params is appended. The computed part
     * therefore reflects actionParams, while the URL tail holds only params.
     */
    fun getApiAllCommonAction(action: String?, actionParams: String, params: String): String {
        return action + EncryptionHelper.getApiCommon(actionParams + params) + params
    }

    /**
     * needMark is passed through to the two-argument getApiCommon. Within this object, encodeUrl
     * is the only caller, and it sets needMark from whether the link contained a '?'.
     */
    fun getApiCommonAction(action: String?, params: String, needMark: Boolean): String {
        return "${DomainHelper.getHost()}$action${
            EncryptionHelper.getApiCommon(
                params,
                needMark
            )
        }$params"
    }

    fun getApiAuthFaceStart(): String {
        return DomainHelper.getHost() + "auth/face-start" + EncryptionHelper.getApiCommon(null)
    }

    /**
     * This raw overload joins the host, the path, action and params with no signing. The
     * one-argument getApiUserSettingCreate further down signs instead and may add the room suffix.
     */
    fun getApiUserSettingCreate(action: String, params: String): String {
        val apiPath = "user-setting/create"
        return DomainHelper.getHost() + apiPath + action + params
    }

    fun getApiUserFavDeleteFollow(params: String): String {
        // This thin wrapper delegates to getApiCommonAction without any room suffix.
        // mall/buy-avatar-frame, room/make-downline and the msg video builders below do the same.
        return getApiCommonAction("user-fav/delete-follow", params)
    }

    fun getApiUserResetKey(): String {
        return DomainHelper.getHost() + "user/reset-key" + EncryptionHelper.getApiCommon(null)
    }

    fun getApiMallBuyAvatarFrame(params: String): String {
        return getApiCommonAction("mall/buy-avatar-frame", params)
    }

    /**
     * Only the host, the path and action are joined. There is no params argument and no
     * getApiCommon call.
     */
    fun getApiBrokerBindV2(action: String): String {
        val apiPath = "broker/bind-v2"
        return DomainHelper.getHost() + apiPath + action
    }

    fun getApiUserGetBrokerFlower(): String {
        return DomainHelper.getHost() + "user/get-broker-flower" + EncryptionHelper.getApiCommon(null)
    }

    fun getApiRoomMakeDownline(params: String): String {
        return getApiCommonAction("room/make-downline", params)
    }

    fun getApiMsgInviteVideo(params: String): String {
        return getApiCommonAction("msg/invite-video", params)
    }

    fun getApiMsgStartVideo(params: String): String {
        return getApiCommonAction("msg/start-video", params)
    }

    fun getApiUserGetBrokerFee(params: String): String {
        return getApiCommonAction("user/get-broker-fee", params)
    }

    fun getApiUserDelXY(): String {
        return DomainHelper.getHost() + "user/del-xy" + EncryptionHelper.getApiCommon(null)
    }

    fun getApiDatingFind(params: String): String {
        return getApiCommonAction("dating/find", params)
    }

    fun getApiDatingStart(): String {
        return DomainHelper.getHost() + "dating/start" + EncryptionHelper.getApiCommon(null)
    }

    fun getApiDatingEnd(): String {
        return DomainHelper.getHost() + "dating/end" + EncryptionHelper.getApiCommon(null)
    }

    fun getApiCustomerType(): String {
        return DomainHelper.getHost() + "customer/type" + EncryptionHelper.getApiCommon(null)
    }

    fun getApiCustomerRed(): String {
        return DomainHelper.getHost() + "customer/red" + EncryptionHelper.getApiCommon(null)
    }

    fun getApiUserDelSignAudio(): String {
        return DomainHelper.getHost() + "user/del-sign-audio" + EncryptionHelper.getApiCommon(null)
    }

    fun getApiAuthCard(params: String): String {
        return getApiCommonAction("auth/card", params)
    }

    /**
     * Uses DomainHelper.assetHost rather than getHost(), and adds no query or common part.
     */
    fun getApiText(): String {
        return "${DomainHelper.assetHost}test.json"
    }

    fun getApiAuthTrueFaceAuth(params: String): String {
        return getApiCommonAction("auth/true-face-auth", params)
    }

    /**
     * This is the conditional room pattern. Room params are added only when
     * AppHelperFacade.getCurrentActivity() is a room activity, so the same call from a non-room
     * screen sends param alone. Example: param "&id=5" in room 42 outside PK becomes
     * "&id=5&room_id=42&created_in=room&created_in_id=42" before it reaches getApiCommonAction.
     */
    fun getApiNobleRenew(param: String): String {
        var p: String = param
        if (RoomHelperFacade.isRoomActivity(AppHelperFacade.getCurrentActivity())) {
            p += getRoomParams()
        }
        return getApiCommonAction("noble/renew", p)
    }

    /**
     * This one-argument overload of user-setting/create signs through getApiCommonAction and adds
     * room data when called from a room screen. The two-argument overload above does neither.
     */
    fun getApiUserSettingCreate(param: String): String {
        var p = param
        if (RoomHelperFacade.isRoomActivity(AppHelperFacade.getCurrentActivity())) {
            p += getRoomParams()
        }
        return getApiCommonAction("user-setting/create", p)
    }

    fun getApiUserGameCreate(param: String): String {
        var p = param
        if (RoomHelperFacade.isRoomActivity(AppHelperFacade.getCurrentActivity())) {
            p += getRoomParams()
        }
        return getApiCommonAction("user-game/create", p)
    }

    fun getApiUserGameDelete(param: String): String {
        var p = param
        if (RoomHelperFacade.isRoomActivity(AppHelperFacade.getCurrentActivity())) {
            p += getRoomParams()
        }
        return getApiCommonAction("user-game/delete", p)
    }

    fun getApiUserGameEdit(param: String): String {
        var p = param
        if (RoomHelperFacade.isRoomActivity(AppHelperFacade.getCurrentActivity())) {
            p += getRoomParams()
        }
        return getApiCommonAction("user-game/edit", p)
    }


    /**
     * params starts empty. Outside a room, getApiCommonAction therefore receives "", and the URL
     * ends right after the common part.
     */
    fun getApiGameList(): String {
        var params: String = ""
        if (RoomHelperFacade.isRoomActivity(AppHelperFacade.getCurrentActivity())) {
            params += getRoomParams()
        }
        return getApiCommonAction("game/list", params)
    }

    fun getApiGameMainPage(): String {
        var params = ""
        if (RoomHelperFacade.isRoomActivity(AppHelperFacade.getCurrentActivity())) {
            params += getRoomParams()
        }
        return getApiCommonAction("game/main-page", params)
    }


    /**
     * Unlike game/list and game/main-page, this endpoint never receives room params, even when
     * called from a room screen.
     */
    fun getApiGameGameList(): String {
        return DomainHelper.getHost() + "game/game-list" + EncryptionHelper.getApiCommon(null)
    }

    fun getApiGameView(param: String): String {
        var p = param
        if (RoomHelperFacade.isRoomActivity(AppHelperFacade.getCurrentActivity())) {
            p += getRoomParams()
        }
        return getApiCommonAction("game/view", p)
    }

    /**
     * This is the unconditional room pattern. The room suffix is appended whatever screen is
     * current. When RoomManagerFacade has no room id, the suffix still goes out, with empty
     * room_id and created_in_id values.
     */
    fun getApiRoomSetAdmin(param: String): String {
        var mParams = param + getRoomParams()
        return getApiCommonAction("room/set-admin", mParams)
    }

    fun getApiClubJoin(param: String): String {
        var mParams = param
        if (RoomHelperFacade.isRoomActivity(AppHelperFacade.getCurrentActivity())) {
            mParams += getRoomParams()
        }
        return getApiCommonAction("club/join", mParams)
    }

    fun getApiClubSetBadge(param: String): String {
        var mParams = param
        if (RoomHelperFacade.isRoomActivity(AppHelperFacade.getCurrentActivity())) {
            mParams += getRoomParams()
        }
        return getApiCommonAction("club/set-badge", mParams)
    }

    /**
     * Passing false drops room_id but keeps created_in_id, so the room is still named once.
     * Example in room 42 during PK: the suffix is
     * "&created_in_event=pk&created_in=room&created_in_id=42".
     */
    fun getApiGameStart(param: String): String {
        var mParams = param + getRoomParams(false)
        return getApiCommonAction("game/start", mParams)
    }

    fun getApiGameClose(param: String): String {
        var mParams = param + getRoomParams(false)
        return getApiCommonAction("game/close", mParams)
    }

    /**
     * This is the after-login counterpart of getApiUserInfoBeforeLogin. Example: param "a,b" in
     * room 42 outside PK becomes "&keys=a,b&room_id=42&created_in=room&created_in_id=42". The room
     * pairs follow the key list because they are joined before "&keys=" is prefixed. That full
     * string is what getApiCommon receives and what is appended.
     */
    fun getApiUserInfo(param: String?): String {
        var mParams = param

        if (RoomHelperFacade.isRoomActivity(AppHelperFacade.getCurrentActivity())) {
            mParams += getRoomParams()
        }
        val apiParams = "&keys=$mParams"
        return "${DomainHelper.getHost()}user/info" + EncryptionHelper.getApiCommon(apiParams) + apiParams
    }

    /**
     * user/page takes the room suffix only when called from a room screen. getApiUserLoginPage
     * uses the same path but builds its common part from an explicit uid and key.
     */
    fun getApiUserPage(param: String): String {
        var p = param

        if (RoomHelperFacade.isRoomActivity(AppHelperFacade.getCurrentActivity())) {
            p += getRoomParams()
        }
        return getApiCommonAction("user/page", p)
    }

    /**
     * The seat, talk, mic, password, lock and live builders from here on always append the full
     * room suffix, including room_id, regardless of the current screen.
     */
    fun getApiRoomSeatListData(param: String): String {
        var mParams = param + getRoomParams()
        return getApiCommonAction("room/seat-list-data", mParams)
    }

    fun getApiRoomEndTalk(param: String): String {
        var mParams = param + getRoomParams()
        return getApiCommonAction("room/end-talk", mParams)
    }

    fun getApiRoomWantTalk(param: String): String {
        var mParams = param + getRoomParams()
        return getApiCommonAction("room/want-talk", mParams)
    }

    fun getApiRoomEndWantTalk(param: String): String {
        var mParams = param + getRoomParams()
        return getApiCommonAction("room/end-want-talk", mParams)
    }

    fun getApiRoomWantTalkUserList(param: String): String {
        var mParams = param + getRoomParams()
        return getApiCommonAction("room/want-talk-user-list", mParams)
    }

    fun getApiRoomInviteTalk(param: String): String {
        var mParams = param + getRoomParams()
        return getApiCommonAction("room/invite-talk", mParams)
    }

    fun getApiRoomOpenSeat(param: String): String {
        var mParams = param + getRoomParams()
        return getApiCommonAction("room/open-seat", mParams)
    }

    fun getApiRoomCloseSeat(param: String): String {
        var mParams = param + getRoomParams()
        return getApiCommonAction("room/close-seat", mParams)
    }

    fun getApiRoomOpenMic(param: String): String {
        var mParams = param + getRoomParams()
        return getApiCommonAction("room/open-mic", mParams)
    }

    fun getApiRoomCloseMic(param: String): String {
        var mParams = param + getRoomParams()
        return getApiCommonAction("room/close-mic", mParams)
    }

    /**
     * Unlike its neighbours, this returns only the relative path, with no host, query or common
     * part. It can therefore be passed as the action argument of getApiCommonAction or a similar
     * builder.
     */
    fun getApiRoomCloseSeatScore(): String {
        return "room/close-seat-score"
    }

    fun getApiRoomOpenSeatScore(): String {
        return "room/open-seat-score"
    }

    fun getApiRoomSetPassword(param: String): String {
        var mParams = param + getRoomParams()
        return getApiCommonAction("room/set-password", mParams)
    }

    fun getApiRoomRemovePassword(param: String): String {
        var mParams = param + getRoomParams()
        return getApiCommonAction("room/remove-password", mParams)
    }

    fun getApiUserLock(param: String): String {
        var mParams = param + getRoomParams()
        return getApiCommonAction("user/lock", mParams)
    }

    fun getApiUserUnlock(param: String): String {
        var mParams = param + getRoomParams()
        return getApiCommonAction("user/unlock", mParams)
    }

    fun getApiRoomStartLive(param: String): String {
        var mParams = param + getRoomParams()
        return getApiCommonAction("room/start-live", mParams)
    }

    fun getApiRoomEndLive(param: String): String {
        var mParams = param + getRoomParams()
        return getApiCommonAction("room/end-live", mParams)
    }

    fun getApiRoomSendBullet(param: String): String {
        var mParams = param + getRoomParams()
        return getApiCommonAction("room/send-bullet", mParams)
    }

    fun getApiRoomSendSpeaker(param: String): String {
        var mParams = param + getRoomParams()
        return getApiCommonAction("room/send-speaker", mParams)
    }

    /**
     * room/shut-up and room/kick use getRoomParams(false). They send created_in_id but no room_id
     * pair, so any room_id has to be in param.
     */
    fun getApiRoomShutUp(param: String): String {
        var mParams = param + getRoomParams(false)
        return getApiCommonAction("room/shut-up", mParams)
    }

    fun getApiRoomKick(param: String): String {
        var mParams = param + getRoomParams(false)
        return getApiCommonAction("room/kick", mParams)
    }

    fun getApiRoomShared(param: String): String {
        var mParams = param + getRoomParams()
        return getApiCommonAction("room/shared", mParams)
    }

    fun getApiRoomUserListData(param: String): String {
        var mParams = param + getRoomParams()
        return getApiCommonAction("room/user-list-data", mParams)
    }


    fun getApiRoomStartVideo(param: String): String {
        var mParams = param + getRoomParams()
        return getApiCommonAction("room/start-video", mParams)
    }

    fun getApiRoomOpenVideo(param: String): String {
        var mParams = param + getRoomParams()
        return getApiCommonAction("room/open-video", mParams)
    }

    fun getApiRoomEndVideo(param: String): String {
        var mParams = param + getRoomParams()
        return getApiCommonAction("room/end-video", mParams)
    }

    fun getApiGiftLogGroup(param: String): String {
        var mParams = param + getRoomParams()
        return getApiCommonAction("gift-log/group", mParams)
    }

    /**
     * Check-in takes the room suffix only from a room screen. The seat, talk and PK builders
     * around it append it unconditionally.
     */
    fun getApiRoomCheckIn(param: String): String {
        var mParams = param
        if (RoomHelperFacade.isRoomActivity(AppHelperFacade.getCurrentActivity())) {
            mParams += getRoomParams()
        }
        return getApiCommonAction("room/check-in", mParams)
    }

    fun getApiRoomNext(param: String): String {
        var mParams = param + getRoomParams()
        return getApiCommonAction("room/next", mParams)
    }

    fun getApiTaskLogCreate(param: String): String {

        var mParams = param

        if (RoomHelperFacade.isRoomActivity(AppHelperFacade.getCurrentActivity())) {
            mParams += getRoomParams()
        }
        return getApiCommonAction("task-log/create", mParams)
    }

    /**
     * The PK builders always append the full room suffix, so during a PK each one also carries
     * created_in_event=pk.
     */
    fun pkApply(param: String): String {
        var mParams = param + getRoomParams()
        return getApiCommonAction("pk/apply", mParams)
    }

    fun pkJoinSeason(param: String): String {
        var mParams = param + getRoomParams()
        return getApiCommonAction("pk/join-season", mParams)
    }

    fun pkJoinSkill(param: String): String {
        var mParams = param + getRoomParams()
        return getApiCommonAction("pk/join-skill", mParams)
    }

    /**
     * pkCancel takes no caller input; the room suffix alone becomes the params.
     */
    fun pkCancel(): String {
        var mParams = getRoomParams()
        return getApiCommonAction("pk/cancel", mParams)
    }

    fun pkRefuse(param: String): String {
        var mParams = param + getRoomParams()
        return getApiCommonAction("pk/refuse", mParams)
    }

    fun pkAccept(param: String): String {
        var mParams = param + getRoomParams()
        return getApiCommonAction("pk/accept", mParams)
    }

    /**
     * Outside a room screen, params stays empty and the URL carries only the common part.
     */
    fun getApiUserGetRoomFee(): String {

        var params: String = ""
        if (RoomHelperFacade.isRoomActivity(AppHelperFacade.getCurrentActivity())) {
            params += getRoomParams()
        }
        return getApiCommonAction("user/get-room-fee", params)
    }

    /**
     * The only params are the room suffix, so the bonus request depends entirely on the current
     * room id and PK flags.
     */
    fun getApiPkGetBonus(): String {
        var mParams = getRoomParams()
        return getApiCommonAction("pk/get-bonus", mParams)
    }

    fun getApiRoomOpenFreeTalk(param: String): String {
        var mParams = param + getRoomParams()
        return getApiCommonAction("room/open-free-talk", mParams)
    }

    fun getApiRoomCloseFreeTalk(param: String): String {
        var mParams = param + getRoomParams()
        return getApiCommonAction("room/close-free-talk", mParams)
    }

    fun getApiGameWheel(): String {
        var mParams = getRoomParams()
        return getApiCommonAction("game/wheel", mParams)
    }

    fun getApiGameWheelResult(param: String): String {
        var mParams = param + getRoomParams()
        return getApiCommonAction("game/wheel-result", mParams)
    }

    fun getApiGameWheelHistory(param: String): String {
        var mParams = param + getRoomParams()
        return getApiCommonAction("game/wheel-history", mParams)
    }

    fun getApiClubCreate(param: String): String {
        var mParams = param + getRoomParams()
        return getApiCommonAction("club/create", mParams)
    }

    fun getApiClubRename(param: String): String {
        var mParams = param + getRoomParams()
        return getApiCommonAction("club/rename", mParams)
    }

    /**
     * The param is nullable. The combined string is handed to getApiCommon but not appended to the
     * URL, unlike getApiUserDeleteSkill just below.
     */
    fun getApiUserCreateSkill(param: String?): String {
        var mParams = param + getRoomParams()
        return DomainHelper.getHost() + "user/create-skill" + EncryptionHelper.getApiCommon(mParams)
    }

    fun getApiUserDeleteSkill(param: String): String {
        var mParams = param + getRoomParams()
        return getApiCommonAction("user/delete-skill", mParams)
    }

    fun nobleGetPrize(param: String): String {
        var mParams = param

        if (RoomHelperFacade.isRoomActivity(AppHelperFacade.getCurrentActivity())) {
            mParams += getRoomParams()
        }
        return getApiCommonAction("noble/get-prize", mParams)
    }

    fun getApiRoomSetPkVideo(param: String): String {
        var mParams = param + getRoomParams()
        return getApiCommonAction("room/set-pk-video", mParams)
    }

    fun getApiMallPetList(param: String): String {
        var mParams = param

        if (RoomHelperFacade.isRoomActivity(AppHelperFacade.getCurrentActivity())) {
            mParams += getRoomParams()
        }
        return getApiCommonAction("mall/pet-list", mParams)
    }

    fun getApiMallBuyPet(param: String): String {
        var mParams = param

        if (RoomHelperFacade.isRoomActivity(AppHelperFacade.getCurrentActivity())) {
            mParams += getRoomParams()
        }
        return getApiCommonAction("mall/buy-pet", mParams)
    }

    fun getApiUserSetPet(param: String): String {
        var mParams = param

        if (RoomHelperFacade.isRoomActivity(AppHelperFacade.getCurrentActivity())) {
            mParams += getRoomParams()
        }
        return getApiCommonAction("user/set-pet", mParams)
    }

    fun getApiUserSetAvatarFrame(param: String): String {
        var mParams = param

        if (RoomHelperFacade.isRoomActivity(AppHelperFacade.getCurrentActivity())) {
            mParams += getRoomParams()
        }
        return getApiCommonAction("user/set-avatar-frame", mParams)
    }

    fun getApiRoomRemoveSeatScore(param: String): String {
        var mParams = param + getRoomParams()
        return getApiCommonAction("room/remove-seat-score", mParams)
    }

    fun getApiRoomToJoin(param: String): String {
        var mParams = param + getRoomParams()
        return getApiCommonAction("room/to-join", mParams)
    }

    fun getApiRoomQuitJoin(param: String): String {
        var mParams = param + getRoomParams()
        return getApiCommonAction("room/quit-join", mParams)
    }

    fun getApiRoomDeleteJoin(param: String): String {
        var mParams = param + getRoomParams()
        return getApiCommonAction("room/delete-join", mParams)
    }

    fun getApiRoomAgreeJoin(param: String): String {
        var mParams = param + getRoomParams()
        return getApiCommonAction("room/agree-join", mParams)
    }

    fun getApiRoomRefuseJoin(param: String): String {
        var mParams = param + getRoomParams()
        return getApiCommonAction("room/refuse-join", mParams)
    }

    fun getApiClubOpenNotify(param: String): String {
        var mParams = param

        if (RoomHelperFacade.isRoomActivity(AppHelperFacade.getCurrentActivity())) {
            mParams += getRoomParams()
        }
        return getApiCommonAction("club/open-notify", mParams)
    }

    fun getApiClubCloseNotify(param: String): String {
        var mParams = param

        if (RoomHelperFacade.isRoomActivity(AppHelperFacade.getCurrentActivity())) {
            mParams += getRoomParams()
        }
        return getApiCommonAction("club/close-notify", mParams)
    }

    /**
     * Here the suffix is appended with a separate += rather than in one expression. The result is
     * the same as the one-line unconditional form above: room data is always added.
     */
    fun getApiRoomAgreeDownLineTask(param: String): String {
        var mParams = param

        mParams += getRoomParams()

        return getApiCommonAction("room/agree-downline-task", mParams)
    }

    fun getApiMonsterSelect(param: String): String {
        var mParams = param

        mParams += getRoomParams()

        return getApiCommonAction("monster/select", mParams)
    }

    fun getApiMonsterResult(param: String): String {
        var mParams = param

        mParams += getRoomParams()

        return getApiCommonAction("monster/result", mParams)
    }

    fun getApiMonsterOpen(param: String): String {
        var mParams = param

        mParams += getRoomParams()

        return getApiCommonAction("monster/open", mParams)
    }

    /**
     * room/send, like the monster, game message, motion and music builders around it, always
     * appends the full room suffix.
     */
    fun getApiRoomSend(param: String): String {
        var mParams = param

        mParams += getRoomParams()

        return getApiCommonAction("room/send", mParams)
    }

    fun getApiMonsterSendMsg(param: String): String {
        var mParams = param

        mParams += getRoomParams()

        return getApiCommonAction("monster/send-msg", mParams)
    }


    fun getApiGameSendMsg(param: String): String {
        var mParams = param

        mParams += getRoomParams()

        return getApiCommonAction("game/send-msg", mParams)
    }

    fun getApiMsgMotion(param: String): String {
        var mParams = param

        mParams += getRoomParams()

        return getApiCommonAction("msg/motion", mParams)
    }

    fun getApiRoomMotion(param: String): String {
        var mParams = param

        mParams += getRoomParams()

        return getApiCommonAction("room/motion", mParams)
    }

    fun getApiMusicList(param: String): String {
        var mParams = param

        mParams += getRoomParams()

        return getApiCommonAction("music/list", mParams)
    }


    fun getApiMusicAddCollect(param: String): String {
        var mParams = param

        mParams += getRoomParams()

        return getApiCommonAction("music/add-collect", mParams)
    }


    fun getApiMusicDelCollect(param: String): String {
        var mParams = param

        mParams += getRoomParams()

        return getApiCommonAction("music/del-collect", mParams)
    }

    fun getApiMusicPlay(param: String): String {
        var mParams = param

        mParams += getRoomParams()

        return getApiCommonAction("music/play", mParams)
    }

    /**
     * music/history is the only music builder that uses getRoomParams(false), so it sends no
     * room_id pair.
     */
    fun getApiMusicHistory(param: String): String {
        var mParams = param

        mParams += getRoomParams(false)

        return getApiCommonAction("music/history", mParams)
    }


    /**
     * The check-in list follows the conditional pattern: off a room screen, param is sent
     * unchanged.
     */
    fun getApiRoomCheckInList(param: String): String {
        var mParams = param
        if (RoomHelperFacade.isRoomActivity(AppHelperFacade.getCurrentActivity())) {
            mParams += getRoomParams()
        }
        return getApiCommonAction("room/check-in-list", mParams)
    }

    fun getApiRoomMakeCheckIn(): String {
        var params: String = ""
        if (RoomHelperFacade.isRoomActivity(AppHelperFacade.getCurrentActivity())) {
            params += getRoomParams()
        }
        return getApiCommonAction("room/make-check-in", params)
    }

    fun getApiWishOpen(param: String): String {
        var mParams = param + getRoomParams()
        return getApiCommonAction("wish/open", mParams)
    }

    fun getApiBrokerSetBrokerPoint(param: String): String {
        var mParams = param + getRoomParams()
        return getApiCommonAction("broker/set-broker-point", mParams)
    }

    fun getApiWishWishLog(param: String): String {
        var mParams = param + getRoomParams()
        return getApiCommonAction("wish/wish-log", mParams)
    }

    /**
     * gift-up/data has no caller input; the room suffix is the whole params.
     */
    fun getApiGiftUpData(): String {
        var params = getRoomParams()


        return getApiCommonAction("gift-up/data", params)
    }

    fun getApiGiftUpCompute(param: String): String {
        var mParams = param + getRoomParams()
        return getApiCommonAction("gift-up/compute", mParams)
    }

    fun getApiGiftUpHistory(param: String): String {
        var mParams = param + getRoomParams()
        return getApiCommonAction("gift-up/history", mParams)
    }

    fun getApiGiftUpResult(param: String): String {
        var mParams = param + getRoomParams()
        return getApiCommonAction("gift-up/result", mParams)
    }

    /**
     * Both can-plus builders use getRoomParams(false), leaving room_id out while keeping
     * created_in_id.
     */
    fun getApiRoomCanPlusCompute(param: String): String {
        var mParams = param + getRoomParams(false)
        return getApiCommonAction("room/can-plus-compute", mParams)
    }

    fun getApiRoomCanPlusCheckIn(param: String): String {
        var mParams = param + getRoomParams(false)
        return getApiCommonAction("room/can-plus-check-in", mParams)
    }

    fun getApiRoomInviteGame(param: String): String {
        var mParams = param + getRoomParams()
        return getApiCommonAction("room/invite-game", mParams)
    }

    /**
     * Intimacy create and remove use the conditional pattern, so they work from profile screens
     * without room data.
     */
    fun getApiUserInimateCreate(param: String): String {
        var mParams = param
        if (RoomHelperFacade.isRoomActivity(AppHelperFacade.getCurrentActivity())) {
            mParams += getRoomParams()
        }

        return getApiCommonAction("user-intimate/create", mParams)
    }

    fun getApiUserInimateRemove(param: String): String {
        var mParams = param
        if (RoomHelperFacade.isRoomActivity(AppHelperFacade.getCurrentActivity())) {
            mParams += getRoomParams()
        }
        return getApiCommonAction("user-intimate/remove", mParams)
    }

    // Query suffix marking a request as made inside the current room (and during a pk, if any)
    fun getRoomParams(needRoomId: Boolean = true): String {
        // A missing room id becomes an empty string rather than failing, so each pair below is
        // still emitted, with an empty value.
        val roomId = RoomManagerFacade.getRoomStateInfoId() ?: ""
        var params: String = ""
        // The pk event marker is added when either the room PK helper or the rank PK helper
        // reports PK mode, and it always comes first. Example in room 7 during PK with needRoomId
        // true: "&created_in_event=pk&room_id=7&created_in=room&created_in_id=7".
        if (RoomPkHelperFacade.isPKMode() || RoomRankPkHelperFacade.isPKMode()) {
            params += "&created_in_event=pk"
        }
        // With needRoomId false, the room_id pair is omitted. Callers that pass false still
        // identify the room through created_in_id.
        if (needRoomId) {
            params += "&room_id=$roomId"
        }
        // This pair is appended on every call, whatever the flags, so every suffix ends with
        // created_in=room and created_in_id.
        params += "&created_in=room&created_in_id=$roomId"
        return params
    }

    fun getApiUserReborn(param: String): String {
        var mParams = param + getRoomParams()
        return getApiCommonAction("user/reborn", mParams)
    }

    /**
     * The room/open-talk builder follows the conditional pattern with no caller input. Off a room
     * screen, getApiCommonAction receives an empty string.
     */
    fun getApiRoomOpenTalk(): String {
        var params: String = ""
        if (RoomHelperFacade.isRoomActivity(AppHelperFacade.getCurrentActivity())) {
            params += getRoomParams()
        }
        return getApiCommonAction("room/open-talk", params)
    }

    /**
     * The payment and transfer builders from here on add room data only when called from a room
     * screen.
     */
    fun getApiPlusGoogleNotify(param: String): String {
        var mParams = param
        if (RoomHelperFacade.isRoomActivity(AppHelperFacade.getCurrentActivity())) {
            mParams += getRoomParams()
        }
        return getApiCommonAction("plus/google-notify", mParams)
    }

    fun getApiTxInfoSet(param: String): String {
        var mParams = param

        if (RoomHelperFacade.isRoomActivity(AppHelperFacade.getCurrentActivity())) {
            mParams += getRoomParams()
        }
        return getApiCommonAction("tx-info/set", mParams)
    }

    fun getApiTxInfoSetMethod(param: String): String {
        var mParams = param

        if (RoomHelperFacade.isRoomActivity(AppHelperFacade.getCurrentActivity())) {
            mParams += getRoomParams()
        }
        return getApiCommonAction("tx-info/set-method", mParams)
    }

    fun getApiTxFinish(param: String): String {
        var mParams = param

        if (RoomHelperFacade.isRoomActivity(AppHelperFacade.getCurrentActivity())) {
            mParams += getRoomParams()
        }
        return getApiCommonAction("tx/finish", mParams)
    }

    fun getApiTxSent(param: String): String {
        var mParams = param

        if (RoomHelperFacade.isRoomActivity(AppHelperFacade.getCurrentActivity())) {
            mParams += getRoomParams()
        }
        return getApiCommonAction("tx/sent", mParams)
    }

    fun getApiPlusFlower(param: String): String {
        var mParams = param

        if (RoomHelperFacade.isRoomActivity(AppHelperFacade.getCurrentActivity())) {
            mParams += getRoomParams()
        }
        return getApiCommonAction("plus/flower", mParams)
    }

    /**
     * The agent builders write out the host, path, common part and params explicitly instead of
     * calling getApiCommonAction, and they accept a nullable param. Otherwise they follow the same
     * conditional room pattern.
     */
    fun getApiAgentSet(param: String?): String {
        var mParams = param

        if (RoomHelperFacade.isRoomActivity(AppHelperFacade.getCurrentActivity())) {
            mParams += getRoomParams()
        }
        return DomainHelper.getHost() + "agent/set" + EncryptionHelper.getApiCommon(mParams) + mParams
    }

    fun getApiAgentPlusMsg(param: String?): String {
        var mParams = param

        if (RoomHelperFacade.isRoomActivity(AppHelperFacade.getCurrentActivity())) {
            mParams += getRoomParams()
        }
        return DomainHelper.getHost() + "agent/plus-msg" + EncryptionHelper.getApiCommon(mParams) + mParams
    }

    fun getApiAgentRemoveContact(param: String?): String {
        var mParams = param

        if (RoomHelperFacade.isRoomActivity(AppHelperFacade.getCurrentActivity())) {
            mParams += getRoomParams()
        }
        return DomainHelper.getHost() + "agent/remove-contact" + EncryptionHelper.getApiCommon(mParams) + mParams
    }


    // Signs a full link with its own query parameters, each prefixed with "&"
    fun encodeUrl(link: String?): String? {
        // A null link returns null without building anything; every non-null link yields a
        // non-null string.
        if (null == link) {
            return null
        }
        var param: String = ""
        // The link is split on '?'. Only the piece right after the first '?' is treated as the
        // query; any later '?' pieces are ignored.
        var list = link.split("?")
        if (list.size > 1) {
            // Example: "pay/view?x=1&y=2" gives list size 2 and param "&x=1&y=2". An empty query,
            // as in "pay/view?", gives param "&".
            var array = list.get(1).split("&")
            for (item in array) {
                param += "&" + item
            }
        } else {
            // With no '?', the whole link is split on '&', so the path itself becomes the first
            // piece. Example: "pay/view&x=1" gives "&pay/view&x=1".
            var array = link.split("&")
            for (item in array) {
                param += "&" + item
            }
        }
        // The full link, query included, is passed as action, so the result is the host, then the
        // link, then getApiCommon(param, needMark), then param. For "pay/view?x=1" that means host
        // + "pay/view?x=1" + getApiCommon("&x=1", false) + "&x=1". needMark is true only when the
        // link had no '?'.
        return getApiCommonAction(link, param, list.size <= 1)
    }
}
