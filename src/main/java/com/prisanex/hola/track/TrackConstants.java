/*
 * Holds the string constants used for analytics. The first group are event IDs, and the second
 * group, each ending in _var, are attribute-key names suited to the string map taken by
 * TrackerUtil.trackEvent.
 */
package com.prisanex.hola.track;

public class TrackConstants {


    /**
     * Each value is the exact event ID sent, so changing a value changes the event name reported.
     * The constant name can be changed freely.
     */
    public static final String LOGIN = "login";
    public static final String WALLPAPER_DETAIL_VIEW = "wallpaperDetailView";
    public static final String WALLPAPER_PREVIEW = "wallpaperPreview";
    public static final String WALLPAPER_DOWNLOAD = "wallpaperDownload";
    public static final String WALLPAPER_SHARE = "wallpaperShare";
    public static final String WALLPAPER_LIKE = "wallpaperLike";
    public static final String WALLPAPER_COLLECT = "wallpaperCollect";
    public static final String WALLPAPER_CATEGORY_VIEW = "wallpaperCategoryView";
    public static final String WALLPAPER_SEARCH = "wallpaperSearch";
    public static final String WALLPAPER_MY_VIEW = "wallpaperMyView";
    public static final String WALLPAPER_DAILY_VIEW = "wallpaperDailyView";
    public static final String WALLPAPER_DAILY_SHARE = "wallpaperDailyShare";
    public static final String WALLPAPER_DAILY_DOWNLOAD = "wallpaperDailyDownload";
    public static final String WALLPAPER_BANNER_CLICK = "wallpaperBannerClick";


    /**
     * These keys name the attributes of an event, and their values go in the HashMap argument of
     * the three-argument trackEvent.
     */
    public static final String BANNER_NAME_VAR="bannerName_var";
    public static final String WALLPAPER_ID_VAR="wallpaperID_var";
    public static final String DATE_VAR="date_var";
     public static final String SHARE_TYPE_VAR="shareType_var";
    public static final String SEARCH_TYPE_VAR="searchType_var";
    public static final String SEARCH_WORD_VAR="searchWord_var";
    public static final String MODULE_VAR="module_var";
    /**
     * The key is sent exactly as spelled in this value, so editing the string would report data
     * under a different key from the data already sent.
     */
    public static final String CATEGORY_VAR="categroy_var";
    public static final String LOGIN_TYPE_VAR="loginType_var";
    public static final String SHORTCUT_NAME_VAR="shortcutName_var";

}
