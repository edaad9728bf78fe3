/*
 * A holder of static constants used across the app: router path strings, role and scene codes,
 * beauty style names, activity request codes, app ids, a test host and an avatar size limit. It
 * has no logic of its own. Every value is final except _APP_ID_WECHAT_PAY_, which code anywhere
 * can reassign at runtime.
 */
package com.landefen.utils;

public class Constants {
    /**
     * Route paths begin with a group segment such as /app, /login, /middleware, /im or /worldhall.
     * A lookup only matches when its string has exactly the same characters as the declared one.
     */
    public final static String WORLD_HALL_PROVIDER = "/worldhall/wordHallProvider";
    public final static String LOGIN_HANDLER_ROUTE = "/login/loginHandler";
    public final static String FLOAT_MANAGER_ROUTE = "/app/floatManager";

    public final static String MAIN_ACTIVITY_ROUTE = "/app/mainActivity";
    public final static String HOME_PAGE_ACTIVITY_ROUTE = "/app/homePageActivity";
    public final static String HOME_PAGE_DYNAMIC_DETAIL_ACTIVITY_ROUTE = "/app/homePageDynamicDetailActivity";


    public final static String SEARCH_ACTIVITY_ROUTE = "/app/searchActivity";
    public final static String CONTACT_US_ACTIVITY_ROUTE = "/app/contactUsActivity";


    public final static String API_UTILS_ROUTE = "/middleware/apiUtils";
    public final static String BUG_REPORT_HANDLE_ROUTE = "/middleware/bugReportHandle";
    public final static String WEBVIEW_FACADE_ROUTER = "/app/webViewFacade";
    public final static String APP_HELPER_ROUTER = "/app/appHelper";
    public final static String ROOM_HELPER_ROUTER = "/app/roomHelper";
    public final static String CONFIRM_DIALOG_ROUTER = "/app/confirmDialog";
    public final static String CHECK_UPDATE_HELPER = "/app/checkUpdateHelper";
    public final static String NETWORK_ERROR_HANDLE_ROUTER = "/app/networkErrorHandle";
    public final static String ROOM_CUSTOM_DIALOG = "/app/roomCustomDialog";
    public final static String CLICK_SPAN_HANDLE_ROUTE = "/app/clickSpanHandle";
    public final static String PHOTO_VIEWER_ACTIVITY_ROUTE = "/app/photoViewerActivity";
    public final static String NIM_MANGER_ROUTE = "/app/nimManger";
    public final static String ROOM_MANAGER_ROUTE = "/app/roomManager";
    public final static String MY_SINGLETON_ROUTE = "/app/mySingleton";
    public final static String USER_HELPER_ROUTE = "/app/userHelper";
    public final static String AD_HELPER_ROUTE = "/app/adHelper";
    public final static String HALL_ACTIVITY_ROUTE = "/app/hallActivity";
    public final static String CHAT_VIEW_ACTIVITY_ROUTE = "/im/chatViewActivity";
    public final static String APP_PROVIDER_ROUTE = "/app/appProvider";
    public final static String AV_CHAT_VIEW_CONTROLLER_ROUTER = "/app/avChatViewController";
    public final static String AV_CHAT_DATING_MANAGER_ROUTE = "/app/avChatDatingManager";
    public final static String UPLINE_ACTIVITY_ROUTE = "/app/uplineActivity";
    public final static String UPLINE_INVITE_ACTIVITY_ROUTE = "/app/uplineInviteActivity";
    public final static String ROOM_RANK_PK_HELPER_ROUTE = "/app/roomRankPkHelper";
    public final static String ROOM_PK_HELPER_ROUTE = "/app/roomPkHelper";
    public final static String CHAT_WITHDRAWAL_DIALOG_ROUTER = "/app/chatWithdrawalDialog";
    public final static String CHAT_RECHARGE_DIALOG_ROUTER = "/app/chatRechargeDialog";


    /**
     * Lower-case tags compared as strings; Voice and Live name room kinds, while Anchor and
     * Audience name user roles.
     */
    public final static String Voice = "voice";
    public final static String Live = "live";
    public final static String Anchor = "anchor";
    public final static String Audience = "audience";
    /**
     * Request code 111. Within this class it is distinct from 356 and 102, so results for these
     * three requests can be told apart.
     */
    public final static int HOME_PAGE_REQUEST_CODE = 111;

    /**
     * The anchor and audience roles as the ints 20 and 21, next to the Anchor and Audience string
     * tags above.
     */
    public static final int TRTCRoleAnchor = 20;
    public static final int TRTCRoleAudience = 21;


    /**
     * Style names kept as upper-case strings; UNKNOW keeps its spelling, so any comparison must
     * use the same characters.
     */
    public static final String BeautyStyle_WUTA = "WUTA";
    public static final String BeautyStyle_XIANGXIN = "XIANGXIN";
    public static final String BeautyStyle_TRTC = "TRTC";
    public static final String BeautyStyle_UNKNOW = "UNKNOW";

    public static final String CHAT_GIFT_DIALOG_ROUTER = "/app/chatGiftDialog";

    public static final String MY_CONTRIBUTION_LEVEL_ACTIVITY = "/app/myContributionLevelActivity";


    /**
     * Not final, unlike its neighbours, so its value can be replaced at runtime.
     */
    public static String _APP_ID_WECHAT_PAY_ = "YOUR_WECHAT_PAY_APP_ID";
    public static final int REQUESTCODE_RC_SIGN_IN = 356;
    /**
     * A name=value pair in query-string form.
     */
    public static final String _NO_FOLLOW_LK_TOKEN_ = "no-follow-token=1";
    /**
     * Literal marker text; any string searched for it must contain exactly these characters, both
     * bracket pairs included.
     */
    public static final String _URL_REPLACE_UID_ = "[[uid]]";

    /**
     * Ends with a slash, so appending a path that has no leading slash, such as user/info, gives a
     * single separator.
     */
    public static final String _HOST_TEST_ = "http://api-test.example/";



    /**
     * A limit of 1024; its unit is not given here.
     */
    public static final int _AVATAR_MAX_SIZE_ = 1024;
    public static final String _WE_CHAT_APP_ID_ = "YOUR_WECHAT_APP_ID";
    /**
     * Scene codes 0 and 1, separate from the role codes 20 and 21.
     */
    public final static int TRTC_APP_SCENE_VIDEOCALL = 0;
    public final static int TRTC_APP_SCENE_LIVE = 1;

    public static final String FAV_ACTIVITY = "/app/favActivity";

    public static final String FANS_ACTIVITY = "/app/fansActvity";
    public static final String EDIT_INFORMATION_ACTIVITY = "/app/editInformation";


    public static final String SETTING_ACTIVITY = "/app/settingActivity";
    public final static String IMAGES_GRID_ACTIVITY = "/app/imageGridActivity";
    public final static String VIDEO_GRID_ACTIVITY = "/app/videoGridActivity";


    /**
     * Request code 102 for taking a picture, distinct from 111 and 356.
     */
    public static final int REQUEST_CODE_TAKE_PIC = 102;
}
