/*
 * Holds shared compile-time constants in one object: string identifiers, a few small integer
 * codes, a numeric limit and fixed web page addresses. Every member is a const val, so each use is
 * copied into the calling code at compile time, and a changed value only reaches callers that are
 * recompiled. Nothing here keeps state or needs initialising.
 */
package app.common.base.constants

object AppConstants {
        //H5根地址
        const val H5_BASE_URL ="http://web.example/#/"
        /**
         * The stored text is PAGE_2, not the constant's name, so anything compared against the raw
         * string must use that exact text.
         */
        const val PAGE_TWO = "PAGE_2"
        const val NO_VIP_ADD_FRIEND = "NO_VIP_ADD_FRIEND"
        /**
         * Three consecutive Int codes, 1 to 3; any other Int with the same value compares equal to
         * them.
         */
        const val TYPE_1 = 1
        const val TYPE_2 = 2
        const val TYPE_3 = 3

        const val OAID_KEY = "OAID"
        const val MAIN_FUN_KEY = "mainfun"
        const val LOG_IN_PAGE = "log_in_page"
        const val VIP_PAGE = "vip_page"
        const val GET_CODE = "get_code"
        const val LOGIN_BTO = "login_bto"
        const val CARE_TAB = "care_tab"
        const val LOCATION_TAB = "location_tab"
        const val MY_TAB = "my_tab"

        const val DATA_BTO = "data_bto"
        const val VIP_BTO = "vip_bto"
        const val SHARE_BTO = "share_bto"
        const val GUIDE_BTO = "guide_bto"

        const val GUIDE_CARE = "guide_care"
        const val GUIDE_TRIPS = "guide_trips"
        const val GUIDE_PLACE_WARN = "guide_place_warn"
        const val GUIDE_SOS = "guide_sos"
        const val CUSTOMER_SERVICE = "customer_service"
        const val EMAIL_BTO = "email_bto"
        const val QQ_BTO = "qq_bto"
        const val REFRESH_MAP_KEY = "REFRESH_MAP"

        const val USER_AGREEMENT_BTO = "user_agreement_bto"

        const val USER_MODEL_KEY = "USER_MODEL"

        /**
         * This value begins with a capital L, and string equality is case-sensitive, so it never
         * equals log_out_bto.
         */
        const val LOG_OUT_BTO = "Log_out_bto"
        const val MINE_MODEL_KEY = "MINE_MODEL"
        const val LOG_OFF_BTO = "log_off_bto"
        const val FRIEND_ID_KEY = "FRIEND_ID"

        const val SIGN_OUT_BTO = "sign_out_bto"
        const val USER_ID_KEY = "USER_ID"
        const val BUY_BTO = "buy_bto"
        const val USER_NAME_KEY = "USER_NAME"
        const val BUY_WECHAT = "buy_wechat"
        const val ELECTRIC_KEY  ="ELECTRIC"
        /**
         * The stored text is mixed case: buy_Alipay does not equal buy_alipay.
         */
        const val BUY_ALIPAY = "buy_Alipay"
        const val USER_HEADER_KEY = "USER_HEADER"
        const val PAY_BTO = "pay_bto"
        const val CHARGE_STATE_KEY="CHARGE_STATE"
        const val TRIPS_BTO = "trips_bto"
        /**
         * The stored text has no underscore between USER and INFO, unlike the constant's name.
         */
        const val IS_REFRESH_USER_INFO_KEY="IS_REFRESH_USERINFO"
        const val MASSAGE_BTO = "massage_bto"
        const val DATE_KEY="DATE"
        const val ADD_FRIEND = "add_friend"
        const val FRIEND_REMARK_KEY="FRIEND_REMARK"

        const val CONTACTS_IMPORT = "contacts_import"
        const val LOCATION_REMARK_KEY="LOCATION_REMARK"

        const val QUERY_NUMBER = "query_number"
        const val REPORTING_INTERVAL_KEY = "REPORTING_INTERVAL"

        const val FRIEND_GET_BTO = "friend_get_bto"
        const val IS_LOGIN_KEY = "IS_LOGIN"

        const val FRIEND_SETTING = "friend_setting"
        const val PAY_STATE_KEY = "PAY_STATE"

        const val ADD_PLACE_WARN = "add_place_warn"
        const val DEFAULT_LIMIT = 10000

        const val DELETE_FRIEND = "delete_friend"
        const val WEB_TITLE_KEY = "WEB_TITLE"
        const val INVITE_BTO = "invite_bto"
        const val WEB_URL_KEY = "WEB_URL"
        const val SOS_BTO = "sos_bto"
        const val CONFIG_MODEL_KEY = "CONFIG_MODEL"
        /**
         * The stored text keeps EC in capitals, here and in SAVE_EC_BTO.
         */
        const val ADD_EC_BTO = "add_EC_bto"
        const val CODE_101 = 101

        const val SAVE_EC_BTO = "save_EC_bto"
        /**
         * The stored text is SHOW_GUID, which differs from the constant's name.
         */
        const val SHOW_GUIDE_KEY ="SHOW_GUID"
        const val LOOK_TRACK ="look_track"
        /**
         * These page addresses are full literals on their own host and are not built from
         * H5_BASE_URL, so changing that base leaves them as they are; the part after #/ is a URL
         * fragment, which a browser does not send to the server.
         */
        const val USER_H5_URL = "http://h5.example/#/user"
        const val SOS_GET_BTO = "sos_get_bto"
        const val MEMBER_H5_URL = "http://h5.example/#/member"
        const val HELP_BTO ="help_bto"
        const val PRIVACY_H5_URL = "http://h5.example/#/privacy"
        const val TUTORIAL_H5_URL ="http://h5.example/#/tutorial"
}
