/*
 * Builds request URL strings for the app's server API. Each builder joins four pieces: a host from
 * DomainHelper, an endpoint path, a common query part from EncryptionHelper or DomainHelper, and
 * the caller's query params. Most builders pass the exact query string they append to
 * EncryptionHelper.getApiCommon, so the common part is derived from the same text that follows it.
 * Room-aware builders first extend that query with getRoomParams, which reads RoomManager's room
 * state and the two PK helpers. Some do this only while MyApplication's mCurrentActivity is a
 * BaseRoomActivity; others always do, relying on getRoomParams returning an empty string when no
 * room state exists. checkOnlineApiHostAvailable separately decides, from the stored domain and
 * HttpDns state, whether an API host is known.
 */
package com.landefen.vika.chat.utils

import android.text.TextUtils
import com.landefen.utils.MMKVUtils
import com.landefen.utils.encryption.EncryptionHelper
import com.landefen.utils.http.DomainHelper
import com.landefen.utils.http.HttpDns
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.init.MyApplication
import com.landefen.vika.chat.modules.room.Helper.RoomPkHelper
import com.landefen.vika.chat.modules.room.Helper.RoomRankPkHelper
import com.landefen.vika.chat.modules.room.activities.BaseRoomActivity
import com.landefen.vika.chat.modules.room.manager.RoomManager

/**
 * A singleton whose only constant is TAG. Every member recomputes its result from DomainHelper,
 * EncryptionHelper, AppHelper and RoomManager at call time, so two calls can return different URLs
 * if the host, channel or room state changes between them.
 */
object ApiUtils {
    /**
     * Log tag used only by the warning that checkOnlineApiHostAvailable writes.
     */
    private const val TAG = "ApiUtils"


    /*
    检查线上接口域名是否可用
     */
    fun checkOnlineApiHostAvailable(): Boolean {
        // onlineHost starts from the domain persisted in MMKVUtils and is replaced only in the two
        // HttpDns branches below. The method's result is simply whether onlineHost ends up
        // non-empty.
        var onlineHost: String?
        onlineHost = MMKVUtils.domain

        // First branch: when HttpDns.checkIsSystemDns accepts the current channel, the
        // resolved-address map is not consulted, and availability rests on the stored domain
        // alone.
        if (HttpDns.checkIsSystemDns(AppHelper.getChannel())) {
            if (TextUtils.isEmpty(onlineHost)) {
                HttpDns.getDefaultDomain()
            }
        } else if (!TextUtils.isEmpty(HttpDns.mApiAddrMap[HttpDns.API_DOMAINS[0]])) {
            onlineHost = "https://" + HttpDns.API_DOMAINS_CHANGE[0] + "/"
        } else {
            // Index 1 is tried only when index 0 had no resolved address. If neither index has an
            // entry, onlineHost keeps the stored domain value.
            if (!TextUtils.isEmpty(HttpDns.mApiAddrMap[HttpDns.API_DOMAINS[1]])) {
                onlineHost = "https://" + HttpDns.API_DOMAINS_CHANGE[1] + "/"
            }
            // 超过一分钟重新获取接口ip
            if (HttpDns.apiTime <= System.currentTimeMillis() - 60 * 1000) {
                // The refresh runs whenever apiTime is at least 60,000 ms old, whether or not
                // index 1 resolved. For example, apiTime = now − 61,000 triggers getApiIp(0),
                // while now − 30,000 does not. onlineHost is not reread afterwards, so this call's
                // answer is already fixed by the lookups above.
                HttpDns.getApiIp(0)
            }
        }

        // TextUtils.isEmpty treats both null and "" as empty, so a missing stored domain and an
        // unresolved map both give false.
        val available = !TextUtils.isEmpty(onlineHost)

        Log.w(
            TAG,
            "checkOnlineApiHostAvailable: available: $available onlineHost: $onlineHost"
        )

        return available
    }

    /**
     * 用户服务协议
     *
     * @return
     */
    val apiUserServiceAgreement: String
        @JvmName("apiUserServiceAgreementValue") get() = "http://z.voicechat.example/user/agreement" + DomainHelper.getApiCommonBeforeLogin() + "&type=service" + "&c=" + AppHelper.getChannel()

    /**
     * 用户隐私协议
     *
     * @return
     */
    val apiUserPrivacyAgreement: String
        @JvmName("apiUserPrivacyAgreementValue") get() = "http://z.voicechat.example/user/agreement" + DomainHelper.getApiCommonBeforeLogin() + "&type=privacy" + "&c=" + AppHelper.getChannel()

    /**
     * 主播服务协议
     *
     * @return
     */
    val apiUserHostAgreement: String
        /**
         * getApiCommonBeforeLogin takes no arguments, so the common part here does not depend on
         * the type or channel values appended after it.
         */
        @JvmName("apiUserHostAgreementValue") get() = "https://z.voicechat.example/user/agreement" + DomainHelper.getApiCommonBeforeLogin() + "&type=host" + "&c=" + AppHelper.getChannel()

    /**
     * 活动规则
     *
     * @return
     */
    val apiUserPlusAgreement: String
        /**
         * type=plus. As with the other three agreements, the getter Java sees is
         * apiUserPlusAgreementValue, and getApiUserPlusAgreement() near the end simply returns
         * this property.
         */
        @JvmName("apiUserPlusAgreementValue") get() = "https://z.voicechat.example/user/agreement" + DomainHelper.getApiCommonBeforeLogin() + "&type=plus" + "&c=" + AppHelper.getChannel()

    /**
     * @param params:
     * @return String
     */
    fun getApiInternationalData(params: String): String {
        // Built with getApiCommonBeforeLogin(), which takes no input, so params is appended
        // verbatim after it. Params is expected in the "&key=value" form used by the fixed
        // suffixes elsewhere here; for example, "&lang=en" gives host + "i18n/data" + common +
        // "&lang=en".
        val api = DomainHelper.getHost() + "i18n/data" + DomainHelper.getApiCommonBeforeLogin() + params
        return api
    }

    /**
     * Google登陆
     *
     * @param params:
     * @return String
     */
    fun getApiUserGoogleLogin(params: String): String {
        // Uses the argument-free before-login common part rather than
        // EncryptionHelper.getApiCommon, so params has no influence on the common part.
        val api =
            DomainHelper.getHost() + "user/login-google" + DomainHelper.getApiCommonBeforeLogin() + params
        return api
    }

    /**
     * Facebook登陆
     *
     * @param params
     * @return String
     */
    fun getApiUserFacebookLogin(params: String): String {
        // Same construction as the other login builder; only the path differs.
        val api =
            DomainHelper.getHost() + "user/login-facebook" + DomainHelper.getApiCommonBeforeLogin() + params
        return api
    }

    /**
     * 手机登陆
     *
     * @param params
     * @return String
     */
    fun getApiUserPhoneLogin(params: String): String {
        // Again the before-login common part, with params appended unchanged and no room fields.
        val api =
            DomainHelper.getHost() + "user/login-phone" + DomainHelper.getApiCommonBeforeLogin() + params
        return api
    }

    /**
     * 获取短信
     *
     * @param params:
     * @return String
     */
    fun getApiUserSms(params: String): String {
        // Compare getApiUserSmsBind: both hit "user/sms", but this one uses the before-login
        // common part. The bind variant passes params into EncryptionHelper.getApiCommon, so the
        // two produce different common parts for the same params.
        val api = DomainHelper.getHost() + "user/sms" + DomainHelper.getApiCommonBeforeLogin() + params
        return api
    }

    /**
     * 验证码登陆验证号码是否已绑定
     *
     * @param params:
     * @return String
     */
    fun getApiUserSmsBind(params: String): String {
        // Same path as getApiUserSms, but the common part is derived from params, following the
        // pattern of the builders below.
        val api =
            DomainHelper.getHost() + "user/sms" + EncryptionHelper.getApiCommon(params) + params
        return api
    }

    /**
     * 获取帐号(登陆前)
     *
     * @param params:
     * @return String
     */
    fun getApiUserInfoBeforeLogin(params: String): String {
        //无房间信息
        val api =
            DomainHelper.getHost() + "user/info" + DomainHelper.getApiCommonBeforeLogin() + "&keys=" + params
        // Unlike getApiUserInfo, params follows a literal "&keys=" and never receives room fields.
        // For example, params "a,b" ends the URL with "&keys=a,b".
        return api
    }

    /**
     * 绑定手机
     *
     * @param params:
     * @return String
     */
    fun getApiUserBandPhone(params: String): String {
        // The pattern most builders share: host + path + getApiCommon(params) + params. The same
        // string both feeds getApiCommon and follows it, so any change to params has to happen
        // before this expression.
        val api =
            DomainHelper.getHost() + "user/bind-phone" + EncryptionHelper.getApiCommon(params) + params
        return api
    }

    /**
     * 检查短信验证码 检测验证码是否正确
     *
     * @param params:
     * @return String
     */
    fun getApiUserCheckCode(params: String): String {
        // No room fields are added here, whatever screen is active; only builders that call
        // getRoomParams attach them.
        val api =
            DomainHelper.getHost() + "user/check-code" + EncryptionHelper.getApiCommon(params) + params
        return api
    }

    /**
     * 帐号数据 带pagekey的该id用户信息
     *
     * @param params:
     * @return String
     */
    fun getApiUserLoginPage(uid: String, publicKey: String, params: String): String {
        // The common part comes from getApiChangeUserCommon, built from the caller's uid and
        // publicKey together with params, instead of from getApiCommon(params). Params is still
        // appended after it.
        val api =
            DomainHelper.getHost() + "user/page" + EncryptionHelper.getApiChangeUserCommon(
                uid,
                publicKey,
                params
            ) + params
        return api
    }

    /**
     * 接口名称：用户移除绑定手机
     *
     * @param params:
     * @return String
     */
    fun getApiUserDelPhone(params: String): String {
        // Plain pattern; the phone removal request carries only what params holds.
        val api =
            DomainHelper.getHost() + "user/del-phone" + EncryptionHelper.getApiCommon(params) + params
        return api
    }

    /**
     * 接口名称：用户下线
     *
     * @param params:
     * @return String
     */
    fun getApiUserDelDownline(params: String): String {
        // Plain pattern with no room check, even though a room screen may be open when it is
        // called.
        val api =
            DomainHelper.getHost() + "user/del-downline" + EncryptionHelper.getApiCommon(params) + params
        return api
    }

    /**
     * 接口名称：主页礼物统计
     *
     * @param params:
     * @return String
     */
    fun getApiUserHomepageGift(params: String): String {
        // Plain pattern; params is both the input to getApiCommon and the query suffix.
        val api =
            DomainHelper.getHost() + "user/homepage-gift" + EncryptionHelper.getApiCommon(params) + params
        return api
    }

    /**
     * 获取文件TOKEN
     *
     * @param params:
     * @return String
     */
    fun getApiFileGetToken(params: String): String {
        // Returns only the URL. Whatever the response holds is handled by the caller, not by this
        // builder.
        val api =
            DomainHelper.getHost() + "file/get-token" + EncryptionHelper.getApiCommon(params) + params
        return api
    }

    /**
     * 接口名称：添加礼物记录
     *
     * @param params:
     * @return String
     */
    fun getApiGiftLogCreate(params: String): String {

        // The single-argument overload computes the common part from params here. The two-argument
        // overload below expects it already computed and passed as action.
        val api =
            DomainHelper.getHost() + "gift-log/create" + EncryptionHelper.getApiCommon(params) + params
        return api
    }

    /**
     *
     * @param params String
     * @return String
     */
    fun getApiGiftLogPack(params: String): String {

        // Same pattern as gift-log/create, with a different path and no room fields.
        val api =
            DomainHelper.getHost() + "gift-log/pack" + EncryptionHelper.getApiCommon(params) + params
        return api
    }

    /**
     * Unlike the single-argument overload, nothing is signed here. action must already hold the
     * signed common part, and params the query it covers.
     */
    fun getApiGiftLogCreate(action: String?, params: String): String {

        val api =
            DomainHelper.getHost() + "gift-log/create" + action + params
        return api
    }

    /**
     * 接口名称：获取聊天文字模块id
     *
     * @param params:
     * @return String
     */
    fun getApiMsgText(params: String): String {
        // Plain pattern; also reachable as the extension property String.apiMsgText at the end of
        // this object.
        val api =
            DomainHelper.getHost() + "msg/text" + EncryptionHelper.getApiCommon(params) + params
        return api
    }


    /*
    客服投诉
     */
    fun getApiHelpBug(): String {
        // With no params, getApiCommon receives null and nothing is appended, so the URL ends with
        // the common part itself.
        val data: String? = null
        val api =
            DomainHelper.getHost() + "help/bug" + EncryptionHelper.getApiCommon(data)
        return api
    }


    /**
     * 接口名称：设置用户信息
     *
     * @param param:
     * @return String
     */
    fun getApiUserSet(param: String): String {
        // Conditional room pattern: params are extended with getRoomParams() only while
        // MyApplication's mCurrentActivity is a BaseRoomActivity. The same setting changed from
        // another screen therefore carries no room fields.
        var data = param;
        // Example: param "&nick=a" in room 7 with no PK gives data
        // "&nick=a&room_id=7&created_in=room&created_in_id=7". That whole string is both fed to
        // getApiCommon and appended.
        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }
        // The room fields are appended before getApiCommon is called, so the common part is
        // derived from the final query, room fields included.
        val api =
            DomainHelper.getHost() + "user/set" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /**
     * 接口名称：设置房间标题
     *
     * @param param:
     * @return String
     */
    fun getApiRoomSetTitle(param: String): String {
        var data = param;
        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }
        // If the activity test fails, getRoomParams is never called, even when RoomManager still
        // holds a room state.
        val api =
            DomainHelper.getHost() + "room/set-title" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /**
     * 接口名称：设置房间公告
     *
     * @param param:
     * @return String
     */
    fun getApiRoomSetNotice(param: String): String {
        // Same conditional room pattern as the title builder above.
        var data = param;
        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }

        // data, with any room fields, is the exact text both passed to getApiCommon and appended.
        val api =
            DomainHelper.getHost() + "room/set-notice" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /**
     * 接口名称：设置房间公告内容
     *
     * @param param:
     * @return String
     */
    fun getApiRoomSetNoticeContent(param: String): String {
        var data = param;
        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }

        // Identical to set-notice except for the path.
        val api =
            DomainHelper.getHost() + "room/set-notice-content" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /**
     * 是否开启定位
     *
     * @param params
     * @return
     */
    fun getApiUserLocate(params: String): String {
        // Plain pattern, with no room fields.
        val api =
            DomainHelper.getHost() + "user/locate" + EncryptionHelper.getApiCommon(params) + params
        return api
    }

    /**
     * 发送文字
     *
     * @param params
     * @return
     */
    fun getApiUserSend(params: String): String {
        // Plain pattern; String.apiUserSend at the end of this object passes its receiver here as
        // params.
        val api =
            DomainHelper.getHost() + "user/send" + EncryptionHelper.getApiCommon(params) + params
        return api
    }

    /**
     * 聊天室 聊天置顶
     *
     * @param params
     * @return
     */
    fun getApiChatSort(params: String): String {
        // Plain pattern; params is used twice, as getApiCommon input and as the query suffix.
        val api =
            DomainHelper.getHost() + "chat/sort" + EncryptionHelper.getApiCommon(params) + params
        return api
    }

    /**
     * 聊天删除单条
     *
     * @param params
     * @return
     */
    fun getApiChatDel(params: String): String {
        val api =
            DomainHelper.getHost() + "chat/del" + EncryptionHelper.getApiCommon(params) + params
        return api
    }

    /**
     * 聊天标记为已读
     *
     * @param params
     * @return
     */
    fun getApiChatRead(params: String): String {
        // Also reachable as the extension property String.apiChatRead, which passes its receiver
        // as params.
        val api =
            DomainHelper.getHost() + "chat/read" + EncryptionHelper.getApiCommon(params) + params
        return api
    }

    /**
     * 聊天全部标记为已读
     *
     * @return
     */
    fun getApiChatReadAll(): String {
        // Like getApiHelpBug, this has no params: getApiCommon(null) is called and nothing follows
        // the common part.
        val data: String? = null
        val api =
            DomainHelper.getHost() + "chat/read-all" + EncryptionHelper.getApiCommon(data)
        return api
    }

    /**
     * 聊天删除全部
     *
     * @return
     */
    fun getApiChatDelAll(): String {
        // Same parameterless shape as read-all.
        val data: String? = null
        val api =
            DomainHelper.getHost() + "chat/del-all" + EncryptionHelper.getApiCommon(data)
        return api
    }

    /**
     * 删除全部文字聊天
     *
     * @param params
     * @return
     */
    fun getApiChatDelAllText(params: String): String {

        // Unlike the parameterless del-all, this variant takes params and appends them after the
        // common part.
        val api =
            DomainHelper.getHost() + "chat/del-all-text" + EncryptionHelper.getApiCommon(params) + params
        return api
    }


    /**
     * 接口名称：发布动态
     *
     * @param params:
     * @return String
     */
    fun getApiDynamicCreate(params: String?): String {
        // params feeds getApiCommon but does not appear in the returned string; the URL ends with
        // the common part.
        val api = DomainHelper.getHost() + "dynamic/create" + EncryptionHelper.getApiCommon(params)
        return api
    }

    /**
     * 接口名称：删除动态
     *
     * @param params:
     * @return String
     */
    fun getApiDynamicDelete(params: String): String {
        // Plain pattern, with no room fields.
        val api =
            DomainHelper.getHost() + "dynamic/delete" + EncryptionHelper.getApiCommon(params) + params
        return api
    }

    /**
     * 点赞动态
     *
     * @param params
     * @return
     */
    fun getApiDynamicLike(params: String): String {
        // Plain pattern; the same params string is used for getApiCommon and the suffix.
        val api =
            DomainHelper.getHost() + "dynamic/like" + EncryptionHelper.getApiCommon(params) + params
        return api
    }

    /**
     * 评论动态
     *
     * @param params
     * @return
     */
    fun getApiCommentCreate(params: String): String {

        // Plain pattern; the comment text or ids travel only in params.
        val api =
            DomainHelper.getHost() + "comment/create" + EncryptionHelper.getApiCommon(params) + params
        return api
    }

    /**
     * 删除动态评论
     *
     * @param params
     * @return
     */
    fun getApiDynamicDeleteComment(params: String): String {
        // Plain pattern under the dynamic/ path, although the comment is removed by id.
        val api =
            DomainHelper.getHost() + "dynamic/delete-comment" + EncryptionHelper.getApiCommon(params) + params
        return api
    }

    /**
     * 接口名称：和"对方"聊天 发起者
     *
     * @param params:
     * @return String
     */
    fun getApiMsgChatTo(params: String): String {
        // None of the msg/chat-* builders from here to chat-end add room fields; each uses the
        // plain pattern with its own path.
        val api =
            DomainHelper.getHost() + "msg/chat-to" + EncryptionHelper.getApiCommon(params) + params
        return api
    }

    /**
     * 接口名称：取消和对方聊天
     *
     * @param params:
     * @return String
     */
    fun getApiMsgChatCancel(params: String): String {
        val api =
            DomainHelper.getHost() + "msg/chat-cancel" + EncryptionHelper.getApiCommon(params) + params
        return api
    }

    /**
     * 接口名称：拒绝私聊邀请
     *
     * @param params:
     * @return String
     */
    fun getApiMsgChatRefuse(params: String): String {
        val api =
            DomainHelper.getHost() + "msg/chat-refuse" + EncryptionHelper.getApiCommon(params) + params
        return api
    }

    /**
     * 接口名称：接受私聊邀请
     *
     * @param params:
     * @return String
     */
    fun getApiMsgChatStart(params: String): String {
        val api =
            DomainHelper.getHost() + "msg/chat-start" + EncryptionHelper.getApiCommon(params) + params
        return api
    }

    /**
     * 接口名称：进入唯一私聊房间
     *
     * @param params:
     * @return String
     */
    fun getApiMsgChatIn(params: String): String {
        val api =
            DomainHelper.getHost() + "msg/chat-in" + EncryptionHelper.getApiCommon(params) + params
        return api
    }

    /**
     * 接口名称：退出唯一私聊房间
     *
     * @param params:
     * @return String
     */
    fun getApiMsgChatEnd(params: String): String {
        val api =
            DomainHelper.getHost() + "msg/chat-end" + EncryptionHelper.getApiCommon(params) + params
        return api
    }

    /**
     * 接口名称：收藏用户
     *
     * @param params:
     * @return String
     */
    fun getApiUserFavCreate(params: String): String {
        // Plain pattern under user-fav/; delete and delete-follow below differ only in path.
        val api =
            DomainHelper.getHost() + "user-fav/create" + EncryptionHelper.getApiCommon(params) + params
        return api
    }

    /**
     * 接口名称：取消收藏
     *
     * @param params:
     * @return String
     */
    fun getApiUserFavDelete(params: String): String {
        val api =
            DomainHelper.getHost() + "user-fav/delete" + EncryptionHelper.getApiCommon(params) + params
        return api
    }

    /**
     * 接口名称：屏蔽用户
     *
     * @param params:
     * @return String
     */
    fun getApiUserBlacklistCreate(params: String): String {
        // Plain pattern; blacklist create and delete differ only in path.
        val api =
            DomainHelper.getHost() + "user-blacklist/create" + EncryptionHelper.getApiCommon(params) + params
        return api
    }

    /**
     * 接口名称：取消屏蔽
     *
     * @param params:
     * @return String
     */
    fun getApiUserBlacklistDelete(params: String): String {
        val api =
            DomainHelper.getHost() + "user-blacklist/delete" + EncryptionHelper.getApiCommon(params) + params
        return api
    }

    /**
     * 接口名称：tx创建
     *
     * @param params:
     * @return String
     */
    fun getApiTxCreate(params: String): String {
        // Plain pattern, with no room fields.
        val api =
            DomainHelper.getHost() + "tx/create" + EncryptionHelper.getApiCommon(params) + params
        return api
    }

    /**
     * 接口名称：Zb改变
     *
     * @param params:
     * @return String
     */
    fun getApiPlusChange(params: String): String {
        // Plain pattern, with no room fields.
        val api =
            DomainHelper.getHost() + "plus/change" + EncryptionHelper.getApiCommon(params) + params
        return api
    }

    /**
     * 接口名称：钻石数量
     *
     * @param params:
     * @return String
     */
    fun getApiPlusDiamond(params: String): String {
        // Plain pattern; the result is just the URL, with no value read here.
        val api =
            DomainHelper.getHost() + "plus/diamond" + EncryptionHelper.getApiCommon(params) + params
        return api
    }

    /**
     * 接口名称：声音密码房验证密码
     *
     * @param params:
     * @return String
     */
    fun getApiRoomVoiceCheckPwd(params: String): String {
        // No room fields are added; only what params carries is sent.
        val api =
            DomainHelper.getHost() + "room/voice-check-pwd" + EncryptionHelper.getApiCommon(params) + params
        return api
    }


    /**
     * 进入房间
     *
     * @param params:
     * @return String
     */
    fun getApiRoomIn(params: String): String {
        // getRoomParams is not called here, so only params identifies the room being entered.
        val api =
            DomainHelper.getHost() + "room/in" + EncryptionHelper.getApiCommon(params) + params
        return api
    }

    /**
     * 离开房间
     *
     * @param params
     * @return
     */
    fun getApiRoomOut(params: String): String {
        // Leaving a room likewise relies only on params; no room state is read.
        val api =
            DomainHelper.getHost() + "room/out" + EncryptionHelper.getApiCommon(params) + params
        return api
    }

    /**
     * 接口名称：排行榜
     *
     * @param params:
     * @return String
     */
    fun getApiRankList(params: String): String {
        // Plain pattern, with no room fields.
        val api =
            DomainHelper.getHost() + "rank/list" + EncryptionHelper.getApiCommon(params) + params
        return api
    }

    /**
     * 接口名称：动态评论列表
     *
     * @param params:
     * @return String
     */
    fun getApiDynamicComment(params: String): String {
        // Plain pattern; the comment list and the like list below differ only in path.
        val api =
            DomainHelper.getHost() + "dynamic/comment" + EncryptionHelper.getApiCommon(params) + params
        return api
    }

    /**
     * 接口名称：动态点赞列表
     *
     * @param params:
     * @return String
     */
    fun getApiDynamicLikes(params: String): String {
        val api =
            DomainHelper.getHost() + "dynamic/likes" + EncryptionHelper.getApiCommon(params) + params
        return api
    }

    /**
     * 接口名称：帮助,反馈列表
     *
     * @param params:
     * @return String
     */
    fun getApiCustomerList(params: String): String {
        // Plain pattern; the view builder below is identical apart from the path.
        val api =
            DomainHelper.getHost() + "customer/list" + EncryptionHelper.getApiCommon(params) + params
        return api
    }

    /**
     * 帮助,反馈信息
     *
     * @param params
     * @return
     */
    fun getApiCustomerView(params: String): String {
        val api =
            DomainHelper.getHost() + "customer/view" + EncryptionHelper.getApiCommon(params) + params
        return api
    }

    /**
     * 创建帮助,反馈
     *
     * @param action
     * @param params
     * @return
     */
    fun getApiCustomerCreate(action: String?, params: String): String {

        // action is inserted between the path and params without processing, so it has to hold a
        // common part computed elsewhere for this params.
        val api =
            DomainHelper.getHost() + "customer/create" + action + params
        return api
    }

    /**
     * 创建帮助,反馈 继续反馈
     *
     * @param action:
     * @param params:
     * @return String
     */
    fun getApiCustomerReply(action: String?, params: String): String {

        // Same pre-built action form as customer/create.
        val api =
            DomainHelper.getHost() + "customer/reply" + action + params
        return api
    }

    /**
     * 接口名称：发送语音
     *
     * @param params:
     * @return String
     */
    fun getApiUserSendAudio(params: String): String {
        // Plain pattern; String.apiUserSendAudio forwards its receiver here.
        val api =
            DomainHelper.getHost() + "user/send-audio" + EncryptionHelper.getApiCommon(params) + params
        return api
    }

    /**
     * 接口名称：发送图片
     *
     * @param params:
     * @return String
     */
    fun getApiUserSendPic(params: String): String {
        // Plain pattern; String.apiUserSendPic forwards its receiver here.
        val api =
            DomainHelper.getHost() + "user/send-pic" + EncryptionHelper.getApiCommon(params) + params
        return api
    }

    /**
     * 注销账号
     *
     * @param params
     * @return
     */
    fun getApiUserClose(params: String): String {
        val api =
            DomainHelper.getHost() + "/user/close" + EncryptionHelper.getApiCommon(params) + params
        return api
    }

    /**
     * 判断用户是否在线
     *
     * @param params:
     * @return String
     */
    fun getApiUserGetOnlineState(params: String): String {
        // Plain pattern, with no room fields.
        val api =
            DomainHelper.getHost() + "user/get-online-state" + EncryptionHelper.getApiCommon(params) + params
        return api
    }

    /**
     * 接口名称：通用接口 在房间内时附带房间参数
     *
     * @param action:
     * @param param:
     * @return String
     */
    fun getApiCommonAction(action: String?, param: String): String {
        // Generic counterpart of the per-endpoint builders. action is the path, for example one of
        // the bare paths returned by getApiRoomOpenSeatLevel, and room fields are added under the
        // same activity check.
        var data = param;

        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }

        // Example: action "room/open-seat-level" with param "&x=1" outside a room gives host +
        // "room/open-seat-level" + getApiCommon("&x=1") + "&x=1".
        val api = DomainHelper.getHost() + action + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /**
     * 接口名称：通用接口
     *
     * @param action:
     * @param params:
     * @param needMark:
     * @return String
     */
    fun getApiCommonAction(action: String?, params: String, needMark: Boolean): String {
        // Never adds room fields, whatever the current activity. needMark is passed to the
        // two-argument getApiCommon, so its effect lies there.
        val api = DomainHelper.getHost() + action + EncryptionHelper.getApiCommon(
            params,
            needMark
        ) + params
        return api
    }


    /**
     * 接口名称：完整地址的通用接口
     *
     * @param action
     * @param actionParams
     * @param params
     * @return
     */
    fun getApiAllCommonAction(action: String?, actionParams: String, params: String): String {
        // action is used as the full base, with no host prepended. actionParams goes into
        // getApiCommon along with params but is not appended. Example: actionParams "&a=1" with
        // params "&b=2" gives action + getApiCommon("&a=1&b=2") + "&b=2".
        val api = action + EncryptionHelper.getApiCommon(actionParams + params) + params;
        return api
    }


    /*
    人脸认证
     */
    fun getApiAuthFaceStart(): String {
        // The three face-start builders differ only in path; each takes no params and passes null
        // to getApiCommon.
        val api =
            DomainHelper.getHost() + "auth/face-start" + EncryptionHelper.getApiCommon(null);
        return api
    }

    /*
    人脸认证2
     */
    fun getApiAuthFaceStart2(): String {
        val api =
            DomainHelper.getHost() + "auth/face-start2" + EncryptionHelper.getApiCommon(null)
        return api
    }

    /**
     * 人脸认证3
     *
     * @return
     */
    fun getApiAuthFaceStart3(): String {
        val api =
            DomainHelper.getHost() + "auth/face-start3" + EncryptionHelper.getApiCommon(null)
        return api
    }

    /**
     * 设置用户昵称性别头像
     *
     * @param action:
     * @param params:
     * @return String
     */
    fun getApiUserSettingCreate(action: String?, params: String): String {

        // Two overloads share the path user-setting/create. This one takes a precomputed action;
        // the one-argument version further down computes the common part itself and adds room
        // fields when in a room.
        val api = DomainHelper.getHost() + "user-setting/create" + action + params
        return api
    }

    /**
     * 接口名称：取消已关注用户
     *
     * @param params:
     * @return String
     */
    fun getApiUserFavDeleteFollow(params: String): String {
        val api =
            DomainHelper.getHost() + "user-fav/delete-follow" + EncryptionHelper.getApiCommon(params) + params
        return api
    }

    /**
     * 重置秘钥
     *
     * @return String
     */
    fun getApiUserResetKey(): String {
        // Parameterless; also exposed as the property apiUserResetKey near the end of this object.
        val api =
            DomainHelper.getHost() + "user/reset-key" + EncryptionHelper.getApiCommon(null);
        return api
    }

    /**
     * 购买头像框
     *
     * @param params
     * @return
     */
    fun getApiMallBuyAvatarFrame(params: String): String {

        // Plain pattern, with no room fields.
        val api =
            DomainHelper.getHost() + "mall/buy-avatar-frame" + EncryptionHelper.getApiCommon(params) + params
        return api
    }


    /*
    经纪人绑定
     */
    fun getApiBrokerBindV2(action: String): String {
        // No common part is computed: action is appended straight after the path, so it has to
        // carry everything that follows the path.
        val api = DomainHelper.getHost() + "broker/bind-v2" + action
        return api
    }


    /**
     * 查询自己获得的经济人鲜花
     *
     * @return
     */
    fun getApiUserGetBrokerFlower(): String {


        // Parameterless; getApiCommon(null) and nothing appended.
        val api =
            DomainHelper.getHost() + "user/get-broker-flower" + EncryptionHelper.getApiCommon(null)
        return api
    }


    /**
     * 房间下线
     *
     * @param params
     * @return
     */
    fun getApiRoomMakeDownline(params: String): String {
        // Plain pattern; despite the room path, getRoomParams is not used.
        val api =
            DomainHelper.getHost() + "room/make-downline" + EncryptionHelper.getApiCommon(params) + params
        return api
    }


    /*
    视频相关
    */
    /*
    视频邀约
     */
    fun getApiMsgInviteVideo(params: String): String {
        // The video invitation and start builders use the plain pattern without room fields.
        val api =
            DomainHelper.getHost() + "msg/invite-video" + EncryptionHelper.getApiCommon(params) + params
        return api
    }

    /*
    开始视频
 */
    fun getApiMsgStartVideo(params: String): String {
        val api =
            DomainHelper.getHost() + "msg/start-video" + EncryptionHelper.getApiCommon(params) + params
        return api
    }


    /*
    经纪点兑换
     */
    fun getApiUserGetBrokerFee(params: String): String {
        // Plain pattern, with no room fields.
        val api =
            DomainHelper.getHost() + "user/get-broker-fee" + EncryptionHelper.getApiCommon(params) + params
        return api
    }

    /**
     * Parameterless; also exposed as the property apiUserDelXY near the end of this object.
     */
    fun getApiUserDelXY(): String {
        val api =
            DomainHelper.getHost() + "user/del-xy" + EncryptionHelper.getApiCommon(null);
        return api
    }


    /*
    查询当前约会
     */
    fun getApiDatingFind(params: String): String {
        // Plain pattern; the start and end builders below take no params.
        val api =
            DomainHelper.getHost() + "dating/find" + EncryptionHelper.getApiCommon(params) + params
        return api
    }

    /*
    约会开始
 */
    fun getApiDatingStart(): String {
        // Also reachable as the property apiDatingStart; apiDatingEnd likewise wraps
        // getApiDatingEnd.
        val api =
            DomainHelper.getHost() + "dating/start" + EncryptionHelper.getApiCommon(null);
        return api
    }


    /*
    约会结束
     */
    fun getApiDatingEnd(): String {
        val api =
            DomainHelper.getHost() + "dating/end" + EncryptionHelper.getApiCommon(null);
        return api
    }


    /*
    帮助与反馈主题
     */
    fun getApiCustomerType(): String {
        // Parameterless; getApiCommon(null) with nothing after it.
        val api =
            DomainHelper.getHost() + "customer/type" + EncryptionHelper.getApiCommon(null)
        return api
    }

    /*
    是否有未阅读的 客服回复
    客服帮助与反馈 客服回复
     */
    fun getApiCustomerRed(): String {
        // Same parameterless shape as customer/type.
        val api =
            DomainHelper.getHost() + "customer/red" + EncryptionHelper.getApiCommon(null)
        return api
    }


    /*
    重置签名语音
     */
    fun getApiUserDelSignAudio(): String {
        // Parameterless; getApiCommon(null) only.
        val api =
            DomainHelper.getHost() + "user/del-sign-audio" + EncryptionHelper.getApiCommon(null);
        return api
    }


    /*
    实名认证
     */
    fun getApiAuthCard(params: String): String {
        // Plain pattern, with no room fields.
        val api =
            DomainHelper.getHost() + "auth/card" + EncryptionHelper.getApiCommon(params) + params
        return api
    }


    /*
    测试接口
     */
    fun getApiText(): String {
        // Uses DomainHelper.getAssetHost() rather than getHost(), and appends no common part.
        return DomainHelper.getAssetHost() + "test.json"
    }


    /*
    真人认证
     */
    fun getApiAuthTrueFaceAuth(params: String): String {

        // Plain pattern; true-face-auth2 below differs only in path.
        val api =
            DomainHelper.getHost() + "auth/true-face-auth" + EncryptionHelper.getApiCommon(params) + params
        return api
    }


    /**
     * Same construction as auth/true-face-auth, with a different path.
     */
    fun getApiAuthTrueFaceAuth2(params: String): String {
        val api =
            DomainHelper.getHost() + "auth/true-face-auth2" + EncryptionHelper.getApiCommon(params) + params
        return api
    }


    /*
    贵族 开通 续费
     */
    fun getApiNobleRenew(param: String): String {
        var data = param;
        // Conditional room pattern: room fields are added only when the current activity is a
        // BaseRoomActivity.
        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }
        val api =
            DomainHelper.getHost() + "noble/renew" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
    修改个人信息
     */
    fun getApiUserSettingCreate(param: String): String {
        // One-argument overload of user-setting/create. It builds the common part from data here,
        // after any room fields are appended.
        var data = param;
        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }
        val api =
            DomainHelper.getHost() + "user-setting/create" + EncryptionHelper.getApiCommon(data) + data
        return api
    }


    /*
 添加特长
  */
    fun getApiUserGameCreate(param: String): String {
        // The user-game create, delete and edit builders share this conditional pattern and differ
        // only in path.
        var data = param;
        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }
        val api =
            DomainHelper.getHost() + "user-game/create" + EncryptionHelper.getApiCommon(data) + data
        return api
    }


    /*
   删除特长
    */
    fun getApiUserGameDelete(param: String): String {
        var data = param;
        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }
        val api =
            DomainHelper.getHost() + "user-game/delete" + EncryptionHelper.getApiCommon(data) + data
        return api
    }


    /*
    修改我的特长
     */
    fun getApiUserGameEdit(param: String): String {
        var data = param;
        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }
        val api =
            DomainHelper.getHost() + "user-game/edit" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
    数据列表
     */
    fun getApiGameList(): String {
        // Starts from an empty query. Outside a room, getApiCommon receives "" (not null, as in
        // the parameterless builders above) and nothing follows it; inside one, the room fields
        // become the whole query.
        var data = "";
        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }
        val api =
            DomainHelper.getHost() + "game/list" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
    我的特长
     */
    fun getApiGameView(param: String): String {
        // Conditional room pattern, with param first.
        var data = param;
        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }
        val api =
            DomainHelper.getHost() + "game/view" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
    管理员权限转让
     */
    fun getApiRoomSetAdmin(param: String): String {
        // Unconditional pattern: getRoomParams() is appended without checking the current
        // activity. It contributes "" only when RoomManager.roomStateInfo is null, so if a room
        // state is still held while another screen is shown, the room fields are still sent.
        var addStr = ""
        addStr += getRoomParams()
        // addStr is always just getRoomParams(), and param comes first. For example, "&uid=5"
        // becomes "&uid=5&room_id=7&created_in=room&created_in_id=7" in room 7 with no PK.
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "room/set-admin" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
    加入家族
     */
    fun getApiClubJoin(param: String): String {
        var data = param;
        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }
        val api =
            DomainHelper.getHost() + "club/join" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
    设置家族徽章
     */
    fun getApiClubSetBadge(param: String): String {
        var data = param;
        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }
        val api =
            DomainHelper.getHost() + "club/set-badge" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
    游戏开始
     */
    fun getApiGameStart(param: String): String {
        var addStr = ""
        // needRoomId = false: room_id is omitted, but created_in_id still carries the same id. For
        // example, room 7 with no PK adds "&created_in=room&created_in_id=7".
        addStr += getRoomParams(false)
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "game/start" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
    游戏关闭
     */
    fun getApiGameClose(param: String): String {
        var addStr = ""
        addStr += getRoomParams(false)
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "game/close" + EncryptionHelper.getApiCommon(data) + data
        return api
    }


    /*
    个人用户信息 Pagekey
     */
    fun getApiUserInfo(param: String?): String {
        // The keys value is param plus, in a room, the room fields. It is wrapped as "&keys=" +
        // data both for getApiCommon and in the URL, so the two strings match. Example: "a,b" in
        // room 7 gives "&keys=a,b&room_id=7&created_in=room&created_in_id=7".
        var data: String? = param;

        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }

        val api =
            DomainHelper.getHost() + "user/info" + EncryptionHelper.getApiCommon("&keys=$data") + "&keys=" + data
        return api
    }


    /*
    获取个人转会信息 pagekey
     */
    fun getApiAgentChange(param: String?): String {
        // Same keys wrapping as getApiUserInfo, under the agent/change path.
        var data: String? = param;

        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }

        val api =
            DomainHelper.getHost() + "agent/change" + EncryptionHelper.getApiCommon("&keys=$data") + "&keys=" + data
        return api
    }


    /*
    帐号数据 带pagekey
     */
    fun getApiUserPage(param: String): String {
        // Conditional pattern without the keys wrapper, unlike user/info.
        var data = param;

        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }

        val api =
            DomainHelper.getHost() + "user/page" + EncryptionHelper.getApiCommon(data) + data
        return api
    }


    /*
    Pagekey 房间用户麦序列表
     */
    fun getApiRoomSeatListData(param: String): String {
        // This and every builder from here through room/send-speaker use the unconditional pattern
        // with room_id included.
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "room/seat-list-data" + EncryptionHelper.getApiCommon(data) + data
        return api
    }


    /*
    主播上麦
     */
    fun getApiRoomStartTalk(param: String): String {
        // Room fields follow param, and both go into getApiCommon as one string.
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "room/start-talk" + EncryptionHelper.getApiCommon(data) + data
        return api
    }


    /*
    用户下麦
     */
    fun getApiRoomEndTalk(param: String): String {
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "room/end-talk" + EncryptionHelper.getApiCommon(data) + data
        return api
    }


    /*
    用户申请麦序
     */
    fun getApiRoomWantTalk(param: String): String {
        // Unconditional pattern; outside any room state, the query is param alone.
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "room/want-talk" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
    取消申请麦序
     */
    fun getApiRoomEndWantTalk(param: String): String {
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "room/end-want-talk" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
   申请麦序列表
       */
    fun getApiRoomWantTalkUserList(param: String): String {
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "room/want-talk-user-list" + EncryptionHelper.getApiCommon(data) + data
        return api
    }


    /*
    邀请上麦
     */
    fun getApiRoomInviteTalk(param: String): String {
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "room/invite-talk" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
    麦序打开
     */
    fun getApiRoomOpenSeat(param: String): String {
        // Open-seat and close-seat differ only in path; both attach the default room fields.
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "room/open-seat" + EncryptionHelper.getApiCommon(data) + data
        return api
    }


    /*
    麦序关闭
     */
    fun getApiRoomCloseSeat(param: String): String {
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "room/close-seat" + EncryptionHelper.getApiCommon(data) + data
        return api
    }


    /*
    打开麦序开关
     */
    fun getApiRoomOpenMic(param: String): String {
        // Mic switch builders follow the same unconditional pattern.
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "room/open-mic" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
    关闭麦序开关
     */
    fun getApiRoomCloseMic(param: String): String {
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "room/close-mic" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
     房间设置密码
      */
    fun getApiRoomSetPassword(param: String): String {
        // Set-password and remove-password share the unconditional pattern; whatever the caller
        // puts in param is appended as given.
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "room/set-password" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
       房间移除密码
        */
    fun getApiRoomRemovePassword(param: String): String {
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "room/remove-password" + EncryptionHelper.getApiCommon(data) + data
        return api
    }


    /*
     房间锁麦
      */
    fun getApiUserLock(param: String): String {
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "user/lock" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
     房间取消锁麦
      */
    fun getApiUserUnlock(param: String): String {
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "user/unlock" + EncryptionHelper.getApiCommon(data) + data
        return api
    }


    /*
         房间开启直播
          */
    fun getApiRoomStartLive(param: String): String {
        // Start-live and end-live differ only in path.
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "room/start-live" + EncryptionHelper.getApiCommon(data) + data
        return api
    }


    /*
         房间直播结束
          */
    fun getApiRoomEndLive(param: String): String {
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "room/end-live" + EncryptionHelper.getApiCommon(data) + data
        return api
    }


    /*
         飞屏
          */
    fun getApiRoomSendBullet(param: String): String {
        // Unconditional room pattern; the bullet content is whatever param holds.
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "room/send-bullet" + EncryptionHelper.getApiCommon(data) + data
        return api
    }


    /*
         房间喇叭
          */
    fun getApiRoomSendSpeaker(param: String): String {
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "room/send-speaker" + EncryptionHelper.getApiCommon(data) + data
        return api
    }


    /*
         禁言
          */
    fun getApiRoomShutUp(param: String): String {
        // Mute and kick pass needRoomId = false, so the room appears only as created_in_id, and
        // only param can supply a room_id.
        var addStr = ""
        addStr += getRoomParams(false)
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "room/shut-up" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
     踢人
      */
    fun getApiRoomKick(param: String): String {
        var addStr = ""
        addStr += getRoomParams(false)
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "room/kick" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
     分享房间
      */
    fun getApiRoomShared(param: String): String {
        // Unconditional pattern with room_id included.
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "room/shared" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
     房间用户列表
      */
    fun getApiRoomUserListData(param: String): String {
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "room/user-list-data" + EncryptionHelper.getApiCommon(data) + data
        return api
    }


    /*
        房间开启影音
         */
    fun getApiRoomStartVideo(param: String): String {
        // The start, open and end video builders share the unconditional pattern.
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "room/start-video" + EncryptionHelper.getApiCommon(data) + data
        return api
    }


    /*
        打开影音权限
         */
    fun getApiRoomOpenVideo(param: String): String {
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "room/open-video" + EncryptionHelper.getApiCommon(data) + data
        return api
    }


    /*
         房间视频结束
          */
    fun getApiRoomEndVideo(param: String): String {
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "room/end-video" + EncryptionHelper.getApiCommon(data) + data
        return api
    }


    /*
     礼物记录
      */
    fun getApiGiftLogGroup(param: String): String {
        // gift-log/group attaches room fields unconditionally, unlike the gift-log builders near
        // the top.
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "gift-log/group" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
      签到
       */
    fun getApiRoomCheckIn(param: String): String {
        var data = param;
        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }
        val api =
            DomainHelper.getHost() + "room/check-in" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
        切换主播
         */
    fun getApiRoomNext(param: String): String {
        // Unconditional pattern, with room_id included.
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "room/next" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
        新手
         */
    fun getApiTaskLogCreate(param: String): String {
        // Conditional pattern: outside a room screen, data is param alone.
        var data = param;
        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }
        val api =
            DomainHelper.getHost() + "task-log/create" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
       房主开启PK
        */
    fun pkJoinSeason(param: String): String {
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "pk/join-season" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
       PK
        */
    fun pkJoinSkill(param: String): String {
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "pk/join-skill" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
       PK取消
        */
    fun pkCancel(): String {
        // No caller params: data is just the room fields, or "" when no room state exists, in
        // which case getApiCommon receives an empty string.
        var addStr = ""
        addStr += getRoomParams()
        var data = addStr;
        val api =
            DomainHelper.getHost() + "pk/cancel" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
      PK拒绝
       */
    fun pkRefuse(param: String): String {
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "pk/refuse" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
      PK接受
       */
    fun pkAccept(param: String): String {
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "pk/accept" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
       获取房间费用
        */
    fun getApiUserGetRoomFee(): String {
        // Conditional and parameterless: outside a room screen, getApiCommon gets "".
        var data = "";
        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }
        val api =
            DomainHelper.getHost() + "user/get-room-fee" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
      获得PK积分
       */
    fun getApiPkGetBonus(): String {
        // Parameterless unconditional form, the same as pk/cancel.
        var addStr = ""
        addStr += getRoomParams()
        var data = addStr;
        val api =
            DomainHelper.getHost() + "pk/get-bonus" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
        开放自由麦
         */
    fun getApiRoomOpenFreeTalk(param: String): String {
        // Free-talk open and close differ only in path.
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "room/open-free-talk" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
      关闭自由麦
       */
    fun getApiRoomCloseFreeTalk(param: String): String {
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "room/close-free-talk" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
       幸运转盘接口
        */
    fun getApiGameWheel(): String {
        // Parameterless; the wheel request is only the room fields.
        var addStr = ""
        addStr += getRoomParams()
        var data = addStr;
        val api =
            DomainHelper.getHost() + "game/wheel" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
      幸运转盘结果
       */
    fun getApiGameWheelResult(param: String): String {
        // Result, continuous and history builders share the unconditional pattern.
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "game/wheel-result" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
     幸运转盘连续
      */
    fun getApiGameWheelResultContinuous(param: String): String {
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "game/times-wheel-result" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
        幸运转盘记录
         */
    fun getApiGameWheelHistory(param: String): String {
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "game/wheel-history" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
      创建家族
       */
    fun getApiClubCreate(param: String): String {
        // Club create and rename attach room fields unconditionally, unlike club/join and
        // club/set-badge, which check the activity.
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "club/create" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
      修改家族名称
       */
    fun getApiClubRename(param: String): String {
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "club/rename" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
   添加主播手艺（宠物）接口
    */
    fun getApiUserCreateSkill(param: String?): String {
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "user/create-skill" + EncryptionHelper.getApiCommon(data)
        return api
    }

    /*
    删除主播手艺（宠物）接口
     */
    fun getApiUserDeleteSkill(param: String): String {
        // Unconditional pattern; param precedes the room fields.
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "user/delete-skill" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
    获取贵族奖励
     */
    fun nobleGetPrize(param: String): String {
        // Conditional room pattern.
        var data = param;
        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }
        val api =
            DomainHelper.getHost() + "noble/get-prize" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
    设置PK视频
     */
    fun getApiRoomSetPkVideo(param: String): String {
        // Unconditional pattern, with room_id included.
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "room/set-pk-video" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
   宠物列表
    */
    fun getApiMallPetList(param: String): String {
        // The mall and user pet builders below use the conditional pattern.
        var data = param;
        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }
        val api =
            DomainHelper.getHost() + "mall/pet-list" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
购买宠物
 */
    fun getApiMallBuyPet(param: String): String {
        var data = param;
        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }
        val api =
            DomainHelper.getHost() + "mall/buy-pet" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
    设置个人宠物
     */
    fun getApiUserSetPet(param: String): String {
        var data = param;
        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }
        val api =
            DomainHelper.getHost() + "user/set-pet" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
    设置头像框
     */
    fun getApiUserSetAvatarFrame(param: String): String {
        // Conditional room pattern for the avatar frame setting.
        var data = param;
        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }
        val api =
            DomainHelper.getHost() + "user/set-avatar-frame" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
    降麦扣分
     */
    fun getApiRoomRemoveSeatScore(param: String): String {
        // Unconditional pattern, with room_id included.
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "room/remove-seat-score" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
      意向官会
       */
    fun getApiRoomToJoin(param: String): String {
        // The five join builders through refuse-join share the unconditional pattern and differ
        // only in path.
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "room/to-join" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
    取消意向官会申请
     */
    fun getApiRoomQuitJoin(param: String): String {
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "room/quit-join" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
       删除意向官会申请
        */
    fun getApiRoomDeleteJoin(param: String): String {
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "room/delete-join" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
     批准意向官会申请
      */
    fun getApiRoomAgreeJoin(param: String): String {
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "room/agree-join" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
    拒绝意向官会申请
     */
    fun getApiRoomRefuseJoin(param: String): String {
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "room/refuse-join" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
  开启家族动态通知
   */
    fun getApiClubOpenNotify(param: String): String {
        // Notify open and close use the conditional pattern.
        var data = param;
        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }
        val api =
            DomainHelper.getHost() + "club/open-notify" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
关闭家族动态通知
 */
    fun getApiClubCloseNotify(param: String): String {
        var data = param;
        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }
        val api =
            DomainHelper.getHost() + "club/close-notify" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
        批准下线申请
         */
    fun getApiRoomAgreeDownLineTask(param: String): String {
        // Unconditional pattern, with room_id included.
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "room/agree-downline-task" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
    小怪接口
     */
    fun getApiMonsterSelect(param: String): String {
        // The monster select, result, open and send-msg builders all attach room fields
        // unconditionally.
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "monster/select" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
    小怪结果信息接口
    */
    fun getApiMonsterResult(param: String): String {
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "monster/result" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
 小怪开启接口
 */
    fun getApiMonsterOpen(param: String): String {
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "monster/open" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
房间公屏
*/
    fun getApiRoomSend(param: String): String {
        // Public room message: unconditional room fields, with param first.
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "room/send" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
小怪公屏
*/
    fun getApiMonsterSendMsg(param: String): String {
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "monster/send-msg" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
游戏公屏
*/
    fun getApiGameSendMsg(param: String): String {
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "game/send-msg" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
      表情闪烁消息
       */
    fun getApiMsgMotion(param: String): String {
        // Motion messages for both the msg/ and room/ paths attach room fields unconditionally.
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "msg/motion" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
    表情闪烁房间
    */
    fun getApiRoomMotion(param: String): String {
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "room/motion" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
     音乐列表
      */
    fun getApiMusicList(param: String): String {
        // Music list, collect, delete and play include room_id via the default getRoomParams().
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "music/list" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
    添加音乐到列表
      */
    fun getApiMusicAddCollect(param: String): String {
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "music/add-collect" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
     从列表内删除音乐
       */
    fun getApiMusicDelCollect(param: String): String {
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "music/del-collect" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
     播音乐
       */
    fun getApiMusicPlay(param: String): String {
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "music/play" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
     音乐历史
       */
    fun getApiMusicHistory(param: String): String {
        var addStr = ""
        // Unlike the other music builders, history passes false, so room_id is left out and only
        // created_in_id names the room.
        addStr += getRoomParams(false)
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "music/history" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
     checkInlist 是否签到
       */
    fun getApiRoomCheckInList(param: String): String {
        // Conditional room pattern.
        var data = param;
        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }
        val api =
            DomainHelper.getHost() + "room/check-in-list" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
     直播间签到数
       */
    fun getApiRoomMakeCheckIn(): String {
        // Parameterless conditional form: outside a room screen, getApiCommon receives "".
        var data = "";
        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }
        val api =
            DomainHelper.getHost() + "room/make-check-in" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
     开启直播间许愿功能
       */
    fun getApiWishOpen(param: String): String {
        // Wish open, broker point and wish log share the unconditional pattern.
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "wish/open" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
          设置经济点
            */
    fun getApiBrokerSetBrokerPoint(param: String): String {
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "broker/set-broker-point" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
         往直播间心愿单发送心愿
           */
    fun getApiWishWishLog(param: String): String {
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "wish/wish-log" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
         礼物升级数据
           */
    fun getApiGiftUpData(): String {
        // Parameterless: the query is just the room fields.
        var addStr = ""
        addStr += getRoomParams()
        var data = addStr;
        val api =
            DomainHelper.getHost() + "gift-up/data" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
        礼物升级计算
          */
    fun getApiGiftUpCompute(param: String): String {
        // The compute, history and result builders share the unconditional pattern.
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "gift-up/compute" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
     * 礼物升级记录
     * */
    fun getApiGiftUpHistory(param: String): String {
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "gift-up/history" + EncryptionHelper.getApiCommon(data) + data
        return api
    }


    /*
    * 礼物升级结果
    * */
    fun getApiGiftUpResult(param: String): String {
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "gift-up/result" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
 * 转盘回调
 * */
    fun getApiRoomCanPlusCompute(param: String): String {
        var addStr = ""
        // The two can-plus builders pass false, omitting room_id while keeping created_in_id.
        addStr += getRoomParams(false)
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "room/can-plus-compute" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
 * 签到回调
 * */
    fun getApiRoomCanPlusCheckIn(param: String): String {
        var addStr = ""
        addStr += getRoomParams(false)
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "room/can-plus-check-in" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
  * 邀请玩游戏公屏信息
  * */
    fun getApiRoomInviteGame(param: String): String {
        // Unconditional pattern, with room_id included.
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;
        val api =
            DomainHelper.getHost() + "room/invite-game" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /**
     * Builds the room suffix for room-aware builders, in this order: optional PK marker, optional
     * room_id, then the created_in fields. Example: room id 7 with PK active and needRoomId true
     * gives "&created_in_event=pk&room_id=7&created_in=room&created_in_id=7".
     */
    fun getRoomParams(needRoomId: Boolean = true): String {
        // Returning early means callers that append this unconditionally add nothing when no room
        // state exists.
        val stateInfo = RoomManager.roomStateInfo ?: return ""
        var addData = ""
        // Either PK helper reporting PK mode is enough, and the marker is added only once.
        if (RoomPkHelper.isPKMode() || RoomRankPkHelper.isPkMode()) {
            addData += "&created_in_event=pk"
        }
        if (needRoomId) {
            addData += "&room_id=" + stateInfo.id
        }
        // created_in_id is written even when needRoomId is false, so the room id always appears at
        // least once in a non-empty result.
        addData += ("&created_in=room&created_in_id=" + stateInfo.id) // 用戶房間內修改
        return addData
    }


    /*
   添加好友
    */
    fun getApiUserInimateCreate(param: String): String {
        // The intimate create and remove builders use the conditional pattern.
        var data = param;
        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }
        val api =
            DomainHelper.getHost() + "user-intimate/create" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
   删除好友
    */
    fun getApiUserInimateRemove(param: String): String {
        var data = param;
        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }
        val api =
            DomainHelper.getHost() + "user-intimate/remove" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
   贵族重生
    */
    fun getApiUserReborn(param: String): String {

        // Unconditional pattern, despite the user/ path.
        var addStr = ""
        addStr += getRoomParams()
        var data = param + addStr;

        val api =
            DomainHelper.getHost() + "user/reborn" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
    打开直播间并开启麦序(公屏信息)
     */
    fun getApiRoomOpenTalk(): String {
        // Conditional and parameterless; the query holds only room fields, if any.
        var data = "";
        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }
        val api =
            DomainHelper.getHost() + "room/open-talk" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
     google 订单上报
       */
    fun getApiPlusGoogleNotify(param: String): String {
        // A purchase report also carries room fields when it is sent while a room screen is
        // current.
        var data = param;
        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }
        val api =
            DomainHelper.getHost() + "plus/google-notify" + EncryptionHelper.getApiCommon(data) + data
        return api
    }



    /*
    ************************交易相关  start
     */

    /*
     提交交易信息
      */
    fun getApiTxInfoSet(param: String): String {
        // The tx-info and tx builders down to tx/sent all use the conditional pattern and differ
        // only in path.
        var data = param;
        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }
        val api =
            DomainHelper.getHost() + "tx-info/set" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
     设置交易方式
      */
    fun getApiTxInfoSetMethod(param: String): String {
        var data = param;
        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }
        val api =
            DomainHelper.getHost() + "tx-info/set-method" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
     结束交易
      */
    fun getApiTxFinish(param: String): String {
        var data = param;
        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }
        val api =
            DomainHelper.getHost() + "tx/finish" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
    提交已发送
     */
    fun getApiTxSent(param: String): String {
        var data = param;
        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }
        val api =
            DomainHelper.getHost() + "tx/sent" + EncryptionHelper.getApiCommon(data) + data
        return api
    }


    /*
    ************************交易相关  end
     */

    /*
   给我的经纪人送花
     */
    fun getApiPlusFlower(param: String): String {
        // Conditional room pattern.
        var data = param;
        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }
        val api =
            DomainHelper.getHost() + "plus/flower" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
     送花给人
       */
    fun getApiPlusTo(param: String?): String {
        // From here on, most builders take String? params; data is passed to getApiCommon and
        // appended exactly as it ends up after the room check.
        var data = param;
        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }
        val api =
            DomainHelper.getHost() + "plus/to" + EncryptionHelper.getApiCommon(data) + data
        return api
    }


    /*
        经济人设置管理员
          */
    fun getApiBrokerSetAdmin(param: String?): String {
        // The broker admin builders use the conditional pattern.
        var data = param;
        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }
        val api =
            DomainHelper.getHost() + "broker/set-admin" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
          经济人移除管理员
            */
    fun getApiBrokerRemoveAdmin(param: String?): String {
        var data = param;
        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }
        val api =
            DomainHelper.getHost() + "broker/remove-admin" + EncryptionHelper.getApiCommon(data) + data
        return api
    }


    /**
     * The path is broker/remove-user; the conditional room pattern applies as elsewhere.
     */
    fun getApiBrokerRemoveMember(param: String?): String {
        var data = param;
        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }
        val api =
            DomainHelper.getHost() + "broker/remove-user" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /**
     * Conditional room pattern.
     */
    fun getApiBrokerRemoveSign(param: String?): String {
        var data = param;
        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }
        val api =
            DomainHelper.getHost() + "broker/remove-sign" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /**
     * The broker/set-* builders through set-name differ only in path, and each reads
     * mCurrentActivity on its own.
     */
    fun getApiBrokerSetBackground(param: String?): String {
        var data = param;
        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }
        val api =
            DomainHelper.getHost() + "broker/set-background" + EncryptionHelper.getApiCommon(data) + data
        return api
    }


    fun getApiBrokerSetNotice(param: String?): String {
        var data = param;
        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }
        val api =
            DomainHelper.getHost() + "broker/set-notice" + EncryptionHelper.getApiCommon(data) + data
        return api
    }


    fun getApiBrokerSetIntro(param: String?): String {
        var data = param;
        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }
        val api =
            DomainHelper.getHost() + "broker/set-intro" + EncryptionHelper.getApiCommon(data) + data
        return api
    }


    fun getApiBrokerSetAvatar(param: String?): String {
        var data = param;
        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }
        val api =
            DomainHelper.getHost() + "broker/set-avatar" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    fun getApiBrokerSetName(param: String?): String {
        var data = param;
        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }
        val api =
            DomainHelper.getHost() + "broker/set-name" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*
        经济人设置
         */
    fun getApiAgentSet(param: String?): String {
        // The agent builders use the conditional pattern.
        var data = param;
        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }
        val api =
            DomainHelper.getHost() + "agent/set" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    fun getApiAgentPlusMsg(param: String?): String {
        var data = param;
        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }
        val api =
            DomainHelper.getHost() + "agent/plus-msg" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    fun getApiAgentRemoveContact(param: String?): String {
        var data = param;
        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }
        val api =
            DomainHelper.getHost() + "agent/remove-contact" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /**
     * Parameterless conditional form; also exposed as the property apiUserGetPartnerFlower.
     */
    fun getApiUserGetPartnerFlower(): String {
        var data = "";
        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }
        val api =
            DomainHelper.getHost() + "user/get-partner-flower" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /**
     * Same as the partner flower builder; the property apiUserGetPartnerBean wraps it.
     */
    fun getApiUserGetPartnerBean(): String {
        var data = "";
        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }
        val api =
            DomainHelper.getHost() + "user/get-partner-bean" + EncryptionHelper.getApiCommon(data) + data
        return api
    }


    /*-------------游戏模拟配对接口-----------------------s------*/
    //开始配对
    fun getApiGameSudStart(param: String?): String {
        // The game/sud-start, data and clear builders check the activity before adding room
        // fields.
        var data = param;
        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }
        val api =
            DomainHelper.getHost() + "game/sud-start" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    fun getApiGameSudData(param: String?): String {
        var data = param;
        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }
        val api =
            DomainHelper.getHost() + "game/sud-data" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    fun getApiGameSudClear(): String {
        var data = "";
        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }
        val api =
            DomainHelper.getHost() + "game/sud-clear" + EncryptionHelper.getApiCommon(data) + data
        return api
    }


    //撤销匹配
    fun getApiGameSudQuitMatch(param: String?): String {

        // Quit-match and confirm-match skip the room check entirely: data is param as given, with
        // no room fields even inside a room.
        var data = param;
        val api =
            DomainHelper.getHost() + "game/sud-quit-match" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    //确认匹配结果
    fun getApiGameSudConfirmMatch(param: String?): String {
        var data = param;
        val api =
            DomainHelper.getHost() + "game/sud-confirm-match" + EncryptionHelper.getApiCommon(data) + data
        return api
    }


    /*-------------游戏模拟配对接口-----------------------e------*/


    /*-------------经纪人 加入 踢出 批准 拒绝-----------------------s------*/

    fun getApiBrokerApplyJoin(param: String?): String {
        // The broker apply, join, refuse and sign builders share the conditional pattern.
        var data = param;
        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }
        val api =
            DomainHelper.getHost() + "broker/apply-join" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    fun getApiBrokerApplySign(param: String?): String {
        var data = param;
        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }
        val api =
            DomainHelper.getHost() + "broker/apply-sign" + EncryptionHelper.getApiCommon(data) + data
        return api
    }


    fun getApiBrokerJoin(param: String?): String {
        var data = param;
        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }
        val api =
            DomainHelper.getHost() + "broker/join" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    fun getApiBrokerRefuseJoin(param: String?): String {
        var data = param;
        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }
        val api =
            DomainHelper.getHost() + "broker/refuse-join" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    fun getApiBrokerSign(param: String?): String {
        var data = param;
        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }
        val api =
            DomainHelper.getHost() + "broker/sign" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    fun getApiBrokerRefuseSign(param: String?): String {
        var data = param;
        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }
        val api =
            DomainHelper.getHost() + "broker/refuse-sign" + EncryptionHelper.getApiCommon(data) + data
        return api
    }
    /*-------------经纪人 加入 踢出 批准 拒绝-----------------------e------*/


    /*-------------直播间的房间背景-----------------------s------*/
    fun getApiRoomSetRoomBackground(param: String?): String {
        // Conditional room pattern.
        var data = param;
        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }
        val api =
            DomainHelper.getHost() + "room/set-room-background" + EncryptionHelper.getApiCommon(data) + data
        return api
    }
    /*-------------直播间的房间背景-----------------------e------*/


    /*-------------uid确认-----------------------s------*/
    fun getApiUserConfirmUid(param: String?): String {
        // Conditional room pattern.
        var data = param;
        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }
        val api =
            DomainHelper.getHost() + "user/confirm-uid" + EncryptionHelper.getApiCommon(data) + data
        return api
    }
    /*-------------uid确认-----------------------e------*/

    /*-------------直播间房间封面设置-----------------------s------*/
    fun getApiRoomSetRoomCover(param: String?): String {
        // Conditional room pattern.
        var data = param;
        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }
        val api =
            DomainHelper.getHost() + "room/set-room-cover" + EncryptionHelper.getApiCommon(data) + data
        return api
    }
    /*-------------直播间房间封面设置-----------------------e------*/


    /*------------- 音乐相关-----------------------s------*/

    fun getApiMusicUserMusicList(param: String?): String {
        // Conditional pattern, unlike the unconditional music/list above.
        var data = param;
        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }
        val api =
            DomainHelper.getHost() + "music/user-music-list" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    fun getApiMusicCreate(param: String?): String {
        var data = param;
        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }
        val api =
            DomainHelper.getHost() + "music/create" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /**
     * The path is music/download-music; the conditional room pattern applies.
     */
    fun getApiMusicDownloadList(param: String?): String {

        var data = param;
        if (MyApplication.instance().mCurrentActivity is BaseRoomActivity) {
            data += getRoomParams()
        }
        val api =
            DomainHelper.getHost() + "music/download-music" + EncryptionHelper.getApiCommon(data) + data
        return api
    }

    /*------------- 音乐相关-----------------------e------*/


    /*
     房间音麦开关
      */
    fun getApiRoomOpenSeatLevel(): String {

        // Returns only the relative path, with no host and no common part. It can be passed as
        // action to getApiCommonAction, which supplies both.
        return "room/open-seat-level"
    }

    /*
     房间音麦开关
      */
    fun getApiRoomCloseSeatLevel(): String {

        // Also a bare relative path for use as an action.
        return "room/close-seat-level"
    }


    /*
     房间胜点开关
      */
    fun getApiRoomOpenSeatScore(): String {

        // Bare path with no host or query, like the seat-level pair.
        return "room/open-seat-score"
    }


    /*
    房间胜点开关
     */
    fun getApiRoomCloseSeatScore(): String {
        // Bare path with no host or query.
        return "room/close-seat-score"
    }


    /**
     * Function forms of the agreement properties; each returns the property, so the URL is rebuilt
     * on every call.
     */
    fun getApiUserServiceAgreement(): String = apiUserServiceAgreement

    fun getApiUserPrivacyAgreement(): String = apiUserPrivacyAgreement

    fun getApiUserHostAgreement(): String = apiUserHostAgreement

    fun getApiUserPlusAgreement(): String = apiUserPlusAgreement

    val apiDatingStart: String @JvmName("apiDatingStartValue") get() = getApiDatingStart()

    val apiDatingEnd: String @JvmName("apiDatingEndValue") get() = getApiDatingEnd()

    val apiUserResetKey: String @JvmName("apiUserResetKeyValue") get() = getApiUserResetKey()

    val apiUserDelXY: String @JvmName("apiUserDelXYValue") get() = getApiUserDelXY()

    val apiUserGetPartnerBean: String @JvmName("apiUserGetPartnerBeanValue") get() = getApiUserGetPartnerBean()

    val apiUserGetPartnerFlower: String @JvmName("apiUserGetPartnerFlowerValue") get() = getApiUserGetPartnerFlower()

    /*
     * The request params as the receiver, e.g. "&to_uid=42".apiChatRead.
     */
    val String.apiChatRead: String @JvmName("apiChatReadOf") get() = getApiChatRead(this)

    /**
     * On the JVM, this extension's getter would be getApiMsgText(String), the same signature as
     * the function, so it is renamed apiMsgTextOf.
     */
    val String.apiMsgText: String @JvmName("apiMsgTextOf") get() = getApiMsgText(this)

    /**
     * The nullable receiver matches getApiUserInfo's String? parameter, so it can be called on a
     * null string.
     */
    val String?.apiUserInfo: String @JvmName("apiUserInfoOf") get() = getApiUserInfo(this)

    /**
     * The receiver is passed unchanged as params; apiUserSendAudio and apiUserSendPic below do the
     * same for their builders.
     */
    val String.apiUserSend: String @JvmName("apiUserSendOf") get() = getApiUserSend(this)

    val String.apiUserSendAudio: String @JvmName("apiUserSendAudioOf") get() = getApiUserSendAudio(this)

    val String.apiUserSendPic: String @JvmName("apiUserSendPicOf") get() = getApiUserSendPic(this)
}
