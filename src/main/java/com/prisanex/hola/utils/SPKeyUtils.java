/*
 * Shared key names for values the app keeps in its stored preferences. Interface fields are
 * implicitly public static final constants. A key's string value must stay the same, or entries
 * saved earlier can no longer be found.
 */
package com.prisanex.hola.utils;

public interface SPKeyUtils {
    String AD_BEAN = "ad_bean";
    String USER_ID="user_id";
    String Token="token";
    String UserName="user_name";
    String SchemePage="scheme_page";
    String UserAvatar="user_avatar";
    String UserPassword="user_password";
    String MOBILE="mobile";
    String QRCODEURL="qr_code_url";
    String QRCODEURL_CALENDAR="qr_code_url_calendar";
    String QRCODEURL_SHARE="qr_code_url_share";
    String QRCODEURL_RECOMMEND="qr_code_url_recommend";

    String IS_SHOW_CALENDAR="is_show_calendar";
    String SHOW_CALENDAR_TIME="is_show_calendar_time";

    String USER_PROTOCOL = "user_protocol";
    String LOG_TIME = "log_time";
    String LOG_VISITE_TIME = "log_visit_time";

    String DANTA_URL = "danta_url";
    String GUIDE_DETAIL="guide_detail";
    String REMAIN_RANDOM = "remain_random";
    String HAS_SUGGEST = "has_suggest";
    String SEARCH_HISTORY_LIST = "search_history_list";
    String SIGNATURE = "Signature";
    String VISITOR_COUNT = "visitor_count";
    /**
     * Holds the server address that QiNiuUtil reads through the Retrofit base URL for its uploads.
     */
    String API_DOMAIN = "api_domain";
}
