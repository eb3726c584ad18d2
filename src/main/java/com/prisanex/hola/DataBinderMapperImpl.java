/*
 * Maps this module's layout resource ids and view tag strings to the ViewDataBinding classes that
 * wrap those layouts, and lists two further mappers for the data binding runtime. getDataBinder
 * first turns a layout id into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * checks the root view's tag against the one exact string that layout expects, and only then
 * constructs the binding. getLayoutId runs the other way, from a tag string back to a layout id,
 * through the lazily built InnerLayoutIdLookup. convertBrIdToString names binding variables by
 * their numeric id. The lookup table, the switch and InnerLayoutIdLookup are read separately and
 * must list the same 81 layouts with identical strings, because a gap in any one of them makes
 * that layout fail in its own way.
 */
package com.prisanex.hola;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisanex.hola.databinding.ActivityApplyEnterBindingImpl;
import com.prisanex.hola.databinding.ActivityCommBindingImpl;
import com.prisanex.hola.databinding.ActivityContainerBindingImpl;
import com.prisanex.hola.databinding.ActivityDailyHistoryBindingImpl;
import com.prisanex.hola.databinding.ActivityDailyShareBindingImpl;
import com.prisanex.hola.databinding.ActivityDynamicBindingImpl;
import com.prisanex.hola.databinding.ActivityDynamicShareBindingImpl;
import com.prisanex.hola.databinding.ActivityEditUserInfoBindingImpl;
import com.prisanex.hola.databinding.ActivityFeedbackBindingImpl;
import com.prisanex.hola.databinding.ActivityFeedbackRecordBindingImpl;
import com.prisanex.hola.databinding.ActivityFollowListBindingImpl;
import com.prisanex.hola.databinding.ActivityHotImgBindingImpl;
import com.prisanex.hola.databinding.ActivityInviteShareBindingImpl;
import com.prisanex.hola.databinding.ActivityLevelDescBindingImpl;
import com.prisanex.hola.databinding.ActivityLocationBindingImpl;
import com.prisanex.hola.databinding.ActivityLogBindingImpl;
import com.prisanex.hola.databinding.ActivityLoginBindingImpl;
import com.prisanex.hola.databinding.ActivityLoginCodeBindingImpl;
import com.prisanex.hola.databinding.ActivityMainBindingImpl;
import com.prisanex.hola.databinding.ActivityMainNewBindingImpl;
import com.prisanex.hola.databinding.ActivityOtherNewBindingImpl;
import com.prisanex.hola.databinding.ActivityPublishBindingImpl;
import com.prisanex.hola.databinding.ActivityRecommendShareBindingImpl;
import com.prisanex.hola.databinding.ActivitySearchBindingImpl;
import com.prisanex.hola.databinding.ActivitySearchDetailBindingImpl;
import com.prisanex.hola.databinding.ActivitySortDetailBindingImpl;
import com.prisanex.hola.databinding.ActivitySplashBindingImpl;
import com.prisanex.hola.databinding.ActivitySystemSettingBindingImpl;
import com.prisanex.hola.databinding.ActivityTopicBindingImpl;
import com.prisanex.hola.databinding.ActivityTopicDescBindingImpl;
import com.prisanex.hola.databinding.ActivityTopicShareBindingImpl;
import com.prisanex.hola.databinding.ActivityWallpaperBigImgBindingImpl;
import com.prisanex.hola.databinding.ActivityWallpaperBindingImpl;
import com.prisanex.hola.databinding.ActivityWallpaperNewBindingImpl;
import com.prisanex.hola.databinding.ActivityWallpaperShareBindingImpl;
import com.prisanex.hola.databinding.DialogCommentBindingImpl;
import com.prisanex.hola.databinding.DialogCommentNewBindingImpl;
import com.prisanex.hola.databinding.DialogFragmentCalendarBindingImpl;
import com.prisanex.hola.databinding.DialogFragmentDailyBindingImpl;
import com.prisanex.hola.databinding.DialogFragmentRandomBindingImpl;
import com.prisanex.hola.databinding.DialogfragmentLoadingBindingImpl;
import com.prisanex.hola.databinding.FragmentAttentionDynamicBindingImpl;
import com.prisanex.hola.databinding.FragmentCollectBindingImpl;
import com.prisanex.hola.databinding.FragmentCommRvBindingImpl;
import com.prisanex.hola.databinding.FragmentDiscoverBindingImpl;
import com.prisanex.hola.databinding.FragmentFindBindingImpl;
import com.prisanex.hola.databinding.FragmentHandpickBindingImpl;
import com.prisanex.hola.databinding.FragmentHomeBindingImpl;
import com.prisanex.hola.databinding.FragmentImgDescBindingImpl;
import com.prisanex.hola.databinding.FragmentListLocationBindingImpl;
import com.prisanex.hola.databinding.FragmentMessageBindingImpl;
import com.prisanex.hola.databinding.FragmentMyBindingImpl;
import com.prisanex.hola.databinding.FragmentNewMyBindingImpl;
import com.prisanex.hola.databinding.FragmentSearchDetailBindingImpl;
import com.prisanex.hola.databinding.FragmentSettingBindingImpl;
import com.prisanex.hola.databinding.FragmentSortBindingImpl;
import com.prisanex.hola.databinding.FragmentSubListLocationBindingImpl;
import com.prisanex.hola.databinding.FragmentUserinfoEditorBindingImpl;
import com.prisanex.hola.databinding.ItemApplyCategoryBindingImpl;
import com.prisanex.hola.databinding.ItemCommentBindingImpl;
import com.prisanex.hola.databinding.ItemCommentMessageBindingImpl;
import com.prisanex.hola.databinding.ItemDailyHistoryBindingImpl;
import com.prisanex.hola.databinding.ItemDynamicBindingImpl;
import com.prisanex.hola.databinding.ItemDynamicRecommendBindingImpl;
import com.prisanex.hola.databinding.ItemEmojiBindingImpl;
import com.prisanex.hola.databinding.ItemFeedbackRecordBindingImpl;
import com.prisanex.hola.databinding.ItemImageLikeBindingImpl;
import com.prisanex.hola.databinding.ItemImgTagBindingImpl;
import com.prisanex.hola.databinding.ItemLevelBindingImpl;
import com.prisanex.hola.databinding.ItemLogBindingImpl;
import com.prisanex.hola.databinding.ItemRecommendUserBindingImpl;
import com.prisanex.hola.databinding.ItemSortBindingImpl;
import com.prisanex.hola.databinding.ItemSortDetailBindingImpl;
import com.prisanex.hola.databinding.ItemSortDetailHorBindingImpl;
import com.prisanex.hola.databinding.ItemSortImageBindingImpl;
import com.prisanex.hola.databinding.ItemSystemMessageBindingImpl;
import com.prisanex.hola.databinding.ItemWallpaperContentBindingImpl;
import com.prisanex.hola.databinding.ItemWallpaperFeedBindingImpl;
import com.prisanex.hola.databinding.ItemWallpaperHandpickBindingImpl;
import com.prisanex.hola.databinding.ItemWallpaperHomeBindingImpl;
import com.prisanex.hola.databinding.LayoutBannerViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state. Every table is static and filled once when its class is initialized, so
 * any number of instances behave identically and share the same data.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder treats 0 as "not one of this module's layouts", so a layout given the constant 0
   * could not be told apart from an unknown id and would always get null.
   */
  private static final int LAYOUT_ACTIVITYAPPLYENTER = 1;

  /**
   * Each constant is one more than the one before. The values only need to be distinct and
   * positive, since they serve solely as switch labels and as values in INTERNAL_LAYOUT_ID_LOOKUP.
   * They are listed in the same order as the static block, the switch and InnerLayoutIdLookup, so
   * the four lists can be compared line by line when adding or removing a layout.
   */
  private static final int LAYOUT_ACTIVITYCOMM = 2;

  private static final int LAYOUT_ACTIVITYCONTAINER = 3;

  private static final int LAYOUT_ACTIVITYDAILYHISTORY = 4;

  private static final int LAYOUT_ACTIVITYDAILYSHARE = 5;

  private static final int LAYOUT_ACTIVITYDYNAMIC = 6;

  private static final int LAYOUT_ACTIVITYDYNAMICSHARE = 7;

  private static final int LAYOUT_ACTIVITYEDITUSERINFO = 8;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 9;

  private static final int LAYOUT_ACTIVITYFEEDBACKRECORD = 10;

  private static final int LAYOUT_ACTIVITYFOLLOWLIST = 11;

  private static final int LAYOUT_ACTIVITYHOTIMG = 12;

  private static final int LAYOUT_ACTIVITYINVITESHARE = 13;

  private static final int LAYOUT_ACTIVITYLEVELDESC = 14;

  private static final int LAYOUT_ACTIVITYLOCATION = 15;

  private static final int LAYOUT_ACTIVITYLOG = 16;

  private static final int LAYOUT_ACTIVITYLOGIN = 17;

  private static final int LAYOUT_ACTIVITYLOGINCODE = 18;

  private static final int LAYOUT_ACTIVITYMAIN = 19;

  private static final int LAYOUT_ACTIVITYMAINNEW = 20;

  private static final int LAYOUT_ACTIVITYOTHERNEW = 21;

  private static final int LAYOUT_ACTIVITYPUBLISH = 22;

  private static final int LAYOUT_ACTIVITYRECOMMENDSHARE = 23;

  private static final int LAYOUT_ACTIVITYSEARCH = 24;

  private static final int LAYOUT_ACTIVITYSEARCHDETAIL = 25;

  private static final int LAYOUT_ACTIVITYSORTDETAIL = 26;

  private static final int LAYOUT_ACTIVITYSPLASH = 27;

  private static final int LAYOUT_ACTIVITYSYSTEMSETTING = 28;

  private static final int LAYOUT_ACTIVITYTOPIC = 29;

  private static final int LAYOUT_ACTIVITYTOPICDESC = 30;

  private static final int LAYOUT_ACTIVITYTOPICSHARE = 31;

  private static final int LAYOUT_ACTIVITYWALLPAPER = 32;

  private static final int LAYOUT_ACTIVITYWALLPAPERBIGIMG = 33;

  private static final int LAYOUT_ACTIVITYWALLPAPERNEW = 34;

  private static final int LAYOUT_ACTIVITYWALLPAPERSHARE = 35;

  /**
   * Constants 36 to 41 cover the dialog layouts. The last of them, LAYOUT_DIALOGFRAGMENTLOADING,
   * belongs to dialogfragment_loading, which has no underscore after "dialog". Its tag string and
   * binding class name are therefore shaped differently from the other dialog entries, and they
   * must be copied exactly rather than derived from this constant's name.
   */
  private static final int LAYOUT_DIALOGCOMMENT = 36;

  private static final int LAYOUT_DIALOGCOMMENTNEW = 37;

  private static final int LAYOUT_DIALOGFRAGMENTCALENDAR = 38;

  private static final int LAYOUT_DIALOGFRAGMENTDAILY = 39;

  private static final int LAYOUT_DIALOGFRAGMENTRANDOM = 40;

  private static final int LAYOUT_DIALOGFRAGMENTLOADING = 41;

  /**
   * Constants 42 to 58 cover the fragment layouts. Like every other constant, each is used exactly
   * once in the static block and once as a case label.
   */
  private static final int LAYOUT_FRAGMENTATTENTIONDYNAMIC = 42;

  private static final int LAYOUT_FRAGMENTCOLLECT = 43;

  private static final int LAYOUT_FRAGMENTCOMMRV = 44;

  private static final int LAYOUT_FRAGMENTDISCOVER = 45;

  private static final int LAYOUT_FRAGMENTFIND = 46;

  private static final int LAYOUT_FRAGMENTHANDPICK = 47;

  private static final int LAYOUT_FRAGMENTHOME = 48;

  private static final int LAYOUT_FRAGMENTIMGDESC = 49;

  private static final int LAYOUT_FRAGMENTLISTLOCATION = 50;

  private static final int LAYOUT_FRAGMENTMESSAGE = 51;

  private static final int LAYOUT_FRAGMENTMY = 52;

  private static final int LAYOUT_FRAGMENTNEWMY = 53;

  private static final int LAYOUT_FRAGMENTSEARCHDETAIL = 54;

  private static final int LAYOUT_FRAGMENTSETTING = 55;

  private static final int LAYOUT_FRAGMENTSORT = 56;

  private static final int LAYOUT_FRAGMENTSUBLISTLOCATION = 57;

  private static final int LAYOUT_FRAGMENTUSERINFOEDITOR = 58;

  /**
   * Constants 59 to 80 cover the list item layouts.
   */
  private static final int LAYOUT_ITEMAPPLYCATEGORY = 59;

  private static final int LAYOUT_ITEMCOMMENT = 60;

  private static final int LAYOUT_ITEMCOMMENTMESSAGE = 61;

  private static final int LAYOUT_ITEMDAILYHISTORY = 62;

  private static final int LAYOUT_ITEMDYNAMIC = 63;

  private static final int LAYOUT_ITEMDYNAMICRECOMMEND = 64;

  private static final int LAYOUT_ITEMEMOJI = 65;

  private static final int LAYOUT_ITEMFEEDBACKRECORD = 66;

  private static final int LAYOUT_ITEMIMAGELIKE = 67;

  private static final int LAYOUT_ITEMIMGTAG = 68;

  private static final int LAYOUT_ITEMLEVEL = 69;

  private static final int LAYOUT_ITEMLOG = 70;

  private static final int LAYOUT_ITEMRECOMMENDUSER = 71;

  private static final int LAYOUT_ITEMSORT = 72;

  private static final int LAYOUT_ITEMSORTDETAIL = 73;

  private static final int LAYOUT_ITEMSORTDETAILHOR = 74;

  private static final int LAYOUT_ITEMSORTIMAGE = 75;

  private static final int LAYOUT_ITEMSYSTEMMESSAGE = 76;

  private static final int LAYOUT_ITEMWALLPAPERCONTENT = 77;

  private static final int LAYOUT_ITEMWALLPAPERFEED = 78;

  private static final int LAYOUT_ITEMWALLPAPERHANDPICK = 79;

  private static final int LAYOUT_ITEMWALLPAPERHOME = 80;

  /**
   * The highest constant, 81, equals the number of layouts and the initial capacity passed to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. A new layout would take 82. Both
   * containers grow on demand, so the capacities are sizing hints rather than limits.
   */
  private static final int LAYOUT_LAYOUTBANNERVIEW = 81;

  /**
   * Keys are R.layout resource ids, which are large arbitrary integers, and values are the local
   * numbers 1 to 81. SparseIntArray stores these as primitive int pairs with no boxing. The table
   * is filled once in the static block below, read by both getDataBinder overloads, and not
   * written anywhere else afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(81);

  static {
    // The static block runs when the class is initialized, before any getDataBinder call can read
    // the table. For example, R.layout.activity_apply_enter is stored with the value 1, so a later
    // get with that resource id returns 1 and selects the first case in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_enter, LAYOUT_ACTIVITYAPPLYENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comm, LAYOUT_ACTIVITYCOMM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_container, LAYOUT_ACTIVITYCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_daily_history, LAYOUT_ACTIVITYDAILYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_daily_share, LAYOUT_ACTIVITYDAILYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dynamic, LAYOUT_ACTIVITYDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dynamic_share, LAYOUT_ACTIVITYDYNAMICSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_user_info, LAYOUT_ACTIVITYEDITUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback_record, LAYOUT_ACTIVITYFEEDBACKRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_follow_list, LAYOUT_ACTIVITYFOLLOWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hot_img, LAYOUT_ACTIVITYHOTIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_share, LAYOUT_ACTIVITYINVITESHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_level_desc, LAYOUT_ACTIVITYLEVELDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location, LAYOUT_ACTIVITYLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_log, LAYOUT_ACTIVITYLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_code, LAYOUT_ACTIVITYLOGINCODE);
    // The two main layouts get neighbouring numbers, 19 and 20. Each resource id must be paired
    // with its own constant: pairing it with another layout's number would send it to a case that
    // expects a different tag string, and that case would then throw IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_new, LAYOUT_ACTIVITYMAINNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_other_new, LAYOUT_ACTIVITYOTHERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish, LAYOUT_ACTIVITYPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recommend_share, LAYOUT_ACTIVITYRECOMMENDSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_detail, LAYOUT_ACTIVITYSEARCHDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sort_detail, LAYOUT_ACTIVITYSORTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_setting, LAYOUT_ACTIVITYSYSTEMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topic, LAYOUT_ACTIVITYTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topic_desc, LAYOUT_ACTIVITYTOPICDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topic_share, LAYOUT_ACTIVITYTOPICSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallpaper, LAYOUT_ACTIVITYWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallpaper_big_img, LAYOUT_ACTIVITYWALLPAPERBIGIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallpaper_new, LAYOUT_ACTIVITYWALLPAPERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallpaper_share, LAYOUT_ACTIVITYWALLPAPERSHARE);
    // The dialog layouts start here and receive 36 to 41. The resource id on each line must be the
    // id of the layout whose tag the matching switch case tests.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_comment, LAYOUT_DIALOGCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_comment_new, LAYOUT_DIALOGCOMMENTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_calendar, LAYOUT_DIALOGFRAGMENTCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_daily, LAYOUT_DIALOGFRAGMENTDAILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_random, LAYOUT_DIALOGFRAGMENTRANDOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialogfragment_loading, LAYOUT_DIALOGFRAGMENTLOADING);
    // The fragment layouts start here and map to 42 through 58.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_attention_dynamic, LAYOUT_FRAGMENTATTENTIONDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collect, LAYOUT_FRAGMENTCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comm_rv, LAYOUT_FRAGMENTCOMMRV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discover, LAYOUT_FRAGMENTDISCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find, LAYOUT_FRAGMENTFIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_handpick, LAYOUT_FRAGMENTHANDPICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_img_desc, LAYOUT_FRAGMENTIMGDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list_location, LAYOUT_FRAGMENTLISTLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_my, LAYOUT_FRAGMENTNEWMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_detail, LAYOUT_FRAGMENTSEARCHDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sort, LAYOUT_FRAGMENTSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sub_list_location, LAYOUT_FRAGMENTSUBLISTLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_userinfo_editor, LAYOUT_FRAGMENTUSERINFOEDITOR);
    // The item layouts start here and map to 59 through 80.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_apply_category, LAYOUT_ITEMAPPLYCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment, LAYOUT_ITEMCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_message, LAYOUT_ITEMCOMMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_daily_history, LAYOUT_ITEMDAILYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic, LAYOUT_ITEMDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic_recommend, LAYOUT_ITEMDYNAMICRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_emoji, LAYOUT_ITEMEMOJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback_record, LAYOUT_ITEMFEEDBACKRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_like, LAYOUT_ITEMIMAGELIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_img_tag, LAYOUT_ITEMIMGTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_level, LAYOUT_ITEMLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_log, LAYOUT_ITEMLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_user, LAYOUT_ITEMRECOMMENDUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sort, LAYOUT_ITEMSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sort_detail, LAYOUT_ITEMSORTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sort_detail_hor, LAYOUT_ITEMSORTDETAILHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sort_image, LAYOUT_ITEMSORTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_system_message, LAYOUT_ITEMSYSTEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallpaper_content, LAYOUT_ITEMWALLPAPERCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallpaper_feed, LAYOUT_ITEMWALLPAPERFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallpaper_handpick, LAYOUT_ITEMWALLPAPERHANDPICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallpaper_home, LAYOUT_ITEMWALLPAPERHOME);
    // This is the last entry. A layout left out of this block makes get return 0, so getDataBinder
    // returns null for it even if a switch case and a tag entry for it exist.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_banner_view, LAYOUT_LAYOUTBANNERVIEW);
  }

  /**
   * Builds the binding for a single root view. A layout id this mapper does not know yields null
   * without the tag being read. For a known layout the view's tag must be present and must equal
   * that layout's tag string exactly, otherwise an exception is thrown, so a view inflated from
   * another layout cannot be wrapped by the wrong binding class. The component argument is passed
   * unchanged into the binding constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For R.layout.activity_comm the lookup yields 2, which is LAYOUT_ACTIVITYCOMM. For any id
    // that was not put in the static block, including layouts of other modules, it yields the
    // SparseIntArray default of 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The > 0 test is what turns that default 0 into the null result at the end of the method.
    // Because the tag is read only inside this branch, an untagged view with an unknown layout id
    // still returns null instead of throwing.
    if (localizedLayoutId > 0) {
      // The tag is read once and reused by every comparison in the switch. It is expected to be a
      // String such as "layout/activity_comm_0". Because the type is Object, a tag of any other
      // type fails every equals test and ends in that case's IllegalArgumentException.
      final Object tag = view.getTag();
      if (tag == null) {
        // A missing tag is reported as a plain RuntimeException. This keeps it distinct by type
        // from the IllegalArgumentException each case throws when a tag is present but wrong.
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 81 cases either returns a new binding or throws, so no case falls through into
      // the next. A positive local number without a case would leave the switch and reach the
      // final return null.
      switch (localizedLayoutId) {
        // Trace: layout id R.layout.activity_apply_enter gives 1. A tag of
        // "layout/activity_apply_enter_0" passes the test and ActivityApplyEnterBindingImpl is
        // built. The same id with the tag "layout/activity_comm_0" reaches the throw below, and
        // that tag appears in the message.
        case  LAYOUT_ACTIVITYAPPLYENTER: {
          // equals is called on the literal rather than on tag, so a tag of any type is compared
          // without a cast. Only an exact String match succeeds. A tag that differs in case,
          // prefix or trailing number is rejected.
          if ("layout/activity_apply_enter_0".equals(tag)) {
            return new ActivityApplyEnterBindingImpl(component, view);
          }
          // The message names the expected layout and appends the received tag, which string
          // concatenation renders through the tag's toString.
          throw new IllegalArgumentException("The tag for activity_apply_enter is invalid. Received: " + tag);
        }
        // This case follows the same shape as the first one: one exact tag string, one binding
        // class, one exception text naming activity_comm.
        case  LAYOUT_ACTIVITYCOMM: {
          if ("layout/activity_comm_0".equals(tag)) {
            return new ActivityCommBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTAINER: {
          if ("layout/activity_container_0".equals(tag)) {
            return new ActivityContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_container is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDAILYHISTORY: {
          if ("layout/activity_daily_history_0".equals(tag)) {
            return new ActivityDailyHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_daily_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDAILYSHARE: {
          if ("layout/activity_daily_share_0".equals(tag)) {
            return new ActivityDailyShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_daily_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDYNAMIC: {
          if ("layout/activity_dynamic_0".equals(tag)) {
            return new ActivityDynamicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dynamic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDYNAMICSHARE: {
          if ("layout/activity_dynamic_share_0".equals(tag)) {
            return new ActivityDynamicShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dynamic_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITUSERINFO: {
          if ("layout/activity_edit_user_info_0".equals(tag)) {
            return new ActivityEditUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACKRECORD: {
          if ("layout/activity_feedback_record_0".equals(tag)) {
            return new ActivityFeedbackRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOLLOWLIST: {
          if ("layout/activity_follow_list_0".equals(tag)) {
            return new ActivityFollowListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_follow_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOTIMG: {
          if ("layout/activity_hot_img_0".equals(tag)) {
            return new ActivityHotImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hot_img is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITESHARE: {
          if ("layout/activity_invite_share_0".equals(tag)) {
            return new ActivityInviteShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEVELDESC: {
          if ("layout/activity_level_desc_0".equals(tag)) {
            return new ActivityLevelDescBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_level_desc is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCATION: {
          if ("layout/activity_location_0".equals(tag)) {
            return new ActivityLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOG: {
          if ("layout/activity_log_0".equals(tag)) {
            return new ActivityLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_log is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINCODE: {
          if ("layout/activity_login_code_0".equals(tag)) {
            return new ActivityLoginCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // activity_main and activity_main_new have separate local numbers, 19 and 20, and separate
        // cases. Because tags are matched whole, "layout/activity_main_0" never satisfies this
        // case, even though one layout name is a prefix of the other.
        case  LAYOUT_ACTIVITYMAINNEW: {
          if ("layout/activity_main_new_0".equals(tag)) {
            return new ActivityMainNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOTHERNEW: {
          if ("layout/activity_other_new_0".equals(tag)) {
            return new ActivityOtherNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_other_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUBLISH: {
          if ("layout/activity_publish_0".equals(tag)) {
            return new ActivityPublishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_publish is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECOMMENDSHARE: {
          if ("layout/activity_recommend_share_0".equals(tag)) {
            return new ActivityRecommendShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recommend_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHDETAIL: {
          if ("layout/activity_search_detail_0".equals(tag)) {
            return new ActivitySearchDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSORTDETAIL: {
          if ("layout/activity_sort_detail_0".equals(tag)) {
            return new ActivitySortDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sort_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSYSTEMSETTING: {
          if ("layout/activity_system_setting_0".equals(tag)) {
            return new ActivitySystemSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_system_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPIC: {
          if ("layout/activity_topic_0".equals(tag)) {
            return new ActivityTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPICDESC: {
          if ("layout/activity_topic_desc_0".equals(tag)) {
            return new ActivityTopicDescBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_topic_desc is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPICSHARE: {
          if ("layout/activity_topic_share_0".equals(tag)) {
            return new ActivityTopicShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_topic_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLPAPER: {
          if ("layout/activity_wallpaper_0".equals(tag)) {
            return new ActivityWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLPAPERBIGIMG: {
          if ("layout/activity_wallpaper_big_img_0".equals(tag)) {
            return new ActivityWallpaperBigImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallpaper_big_img is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLPAPERNEW: {
          if ("layout/activity_wallpaper_new_0".equals(tag)) {
            return new ActivityWallpaperNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallpaper_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLPAPERSHARE: {
          if ("layout/activity_wallpaper_share_0".equals(tag)) {
            return new ActivityWallpaperShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallpaper_share is invalid. Received: " + tag);
        }
        // Dialog cases begin here. dialog_comment and dialog_comment_new are kept apart by exact
        // tag matching in the same way as the main layouts above.
        case  LAYOUT_DIALOGCOMMENT: {
          if ("layout/dialog_comment_0".equals(tag)) {
            return new DialogCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMENTNEW: {
          if ("layout/dialog_comment_new_0".equals(tag)) {
            return new DialogCommentNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_comment_new is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTCALENDAR: {
          if ("layout/dialog_fragment_calendar_0".equals(tag)) {
            return new DialogFragmentCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTDAILY: {
          if ("layout/dialog_fragment_daily_0".equals(tag)) {
            return new DialogFragmentDailyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_daily is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTRANDOM: {
          if ("layout/dialog_fragment_random_0".equals(tag)) {
            return new DialogFragmentRandomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_random is invalid. Received: " + tag);
        }
        // The tag tested here is "layout/dialogfragment_loading_0", without the underscore used in
        // the neighbouring dialog tags, and the class built is DialogfragmentLoadingBindingImpl.
        // All three strings must stay in step with the entry for this layout in
        // InnerLayoutIdLookup.
        case  LAYOUT_DIALOGFRAGMENTLOADING: {
          if ("layout/dialogfragment_loading_0".equals(tag)) {
            return new DialogfragmentLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialogfragment_loading is invalid. Received: " + tag);
        }
        // Fragment cases begin here, in the same order as constants 42 to 58.
        case  LAYOUT_FRAGMENTATTENTIONDYNAMIC: {
          if ("layout/fragment_attention_dynamic_0".equals(tag)) {
            return new FragmentAttentionDynamicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_attention_dynamic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLECT: {
          if ("layout/fragment_collect_0".equals(tag)) {
            return new FragmentCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMRV: {
          if ("layout/fragment_comm_rv_0".equals(tag)) {
            return new FragmentCommRvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comm_rv is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISCOVER: {
          if ("layout/fragment_discover_0".equals(tag)) {
            return new FragmentDiscoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discover is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIND: {
          if ("layout/fragment_find_0".equals(tag)) {
            return new FragmentFindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHANDPICK: {
          if ("layout/fragment_handpick_0".equals(tag)) {
            return new FragmentHandpickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_handpick is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMGDESC: {
          if ("layout/fragment_img_desc_0".equals(tag)) {
            return new FragmentImgDescBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_img_desc is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLISTLOCATION: {
          if ("layout/fragment_list_location_0".equals(tag)) {
            return new FragmentListLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list_location is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGE: {
          if ("layout/fragment_message_0".equals(tag)) {
            return new FragmentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMY: {
          if ("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        // fragment_my and fragment_new_my are distinct layouts with local numbers 52 and 53. A
        // view tagged for one of them cannot be bound through the other's case.
        case  LAYOUT_FRAGMENTNEWMY: {
          if ("layout/fragment_new_my_0".equals(tag)) {
            return new FragmentNewMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHDETAIL: {
          if ("layout/fragment_search_detail_0".equals(tag)) {
            return new FragmentSearchDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSORT: {
          if ("layout/fragment_sort_0".equals(tag)) {
            return new FragmentSortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sort is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBLISTLOCATION: {
          if ("layout/fragment_sub_list_location_0".equals(tag)) {
            return new FragmentSubListLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sub_list_location is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERINFOEDITOR: {
          if ("layout/fragment_userinfo_editor_0".equals(tag)) {
            return new FragmentUserinfoEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_userinfo_editor is invalid. Received: " + tag);
        }
        // Item cases begin here, covering local numbers 59 to 80.
        case  LAYOUT_ITEMAPPLYCATEGORY: {
          if ("layout/item_apply_category_0".equals(tag)) {
            return new ItemApplyCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_apply_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENT: {
          if ("layout/item_comment_0".equals(tag)) {
            return new ItemCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTMESSAGE: {
          if ("layout/item_comment_message_0".equals(tag)) {
            return new ItemCommentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDAILYHISTORY: {
          if ("layout/item_daily_history_0".equals(tag)) {
            return new ItemDailyHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_daily_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDYNAMIC: {
          if ("layout/item_dynamic_0".equals(tag)) {
            return new ItemDynamicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dynamic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDYNAMICRECOMMEND: {
          if ("layout/item_dynamic_recommend_0".equals(tag)) {
            return new ItemDynamicRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dynamic_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMOJI: {
          if ("layout/item_emoji_0".equals(tag)) {
            return new ItemEmojiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_emoji is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDBACKRECORD: {
          if ("layout/item_feedback_record_0".equals(tag)) {
            return new ItemFeedbackRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feedback_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGELIKE: {
          if ("layout/item_image_like_0".equals(tag)) {
            return new ItemImageLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image_like is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMGTAG: {
          if ("layout/item_img_tag_0".equals(tag)) {
            return new ItemImgTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_img_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEVEL: {
          if ("layout/item_level_0".equals(tag)) {
            return new ItemLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_level is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOG: {
          if ("layout/item_log_0".equals(tag)) {
            return new ItemLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_log is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDUSER: {
          if ("layout/item_recommend_user_0".equals(tag)) {
            return new ItemRecommendUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSORT: {
          if ("layout/item_sort_0".equals(tag)) {
            return new ItemSortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sort is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSORTDETAIL: {
          if ("layout/item_sort_detail_0".equals(tag)) {
            return new ItemSortDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sort_detail is invalid. Received: " + tag);
        }
        // item_sort_detail_hor has its own tag and binding class, separate from item_sort_detail
        // in the case above. The "_hor" suffix is part of the exact string being compared.
        case  LAYOUT_ITEMSORTDETAILHOR: {
          if ("layout/item_sort_detail_hor_0".equals(tag)) {
            return new ItemSortDetailHorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sort_detail_hor is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSORTIMAGE: {
          if ("layout/item_sort_image_0".equals(tag)) {
            return new ItemSortImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sort_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSYSTEMMESSAGE: {
          if ("layout/item_system_message_0".equals(tag)) {
            return new ItemSystemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_system_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWALLPAPERCONTENT: {
          if ("layout/item_wallpaper_content_0".equals(tag)) {
            return new ItemWallpaperContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wallpaper_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWALLPAPERFEED: {
          if ("layout/item_wallpaper_feed_0".equals(tag)) {
            return new ItemWallpaperFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wallpaper_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWALLPAPERHANDPICK: {
          if ("layout/item_wallpaper_handpick_0".equals(tag)) {
            return new ItemWallpaperHandpickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wallpaper_handpick is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWALLPAPERHOME: {
          if ("layout/item_wallpaper_home_0".equals(tag)) {
            return new ItemWallpaperHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wallpaper_home is invalid. Received: " + tag);
        }
        // This is the last case. A layout added to the lookup table also needs a case here;
        // without one, its local number matches nothing, the switch ends, and the method returns
        // null even though the tag is valid.
        case  LAYOUT_LAYOUTBANNERVIEW: {
          if ("layout/layout_banner_view_0".equals(tag)) {
            return new LayoutBannerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_banner_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id is unknown, that is with local number 0, or when a positive
    // number has no case. Null signals that this mapper does not provide a binding for the layout.
    return null;
  }

  /**
   * Multi-root overload. It returns null straight away for a null or empty array. For a known
   * layout id it requires the first view to carry a tag and throws a RuntimeException if it does
   * not. Once that check passes there is no switch, so the method returns null for every input.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // This uses the same translation as the single-view overload. An id from another module gives
    // 0 and skips the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only views[0] is inspected. The other elements of the array are never read, so they may be
      // untagged without effect.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string such as "layout/item_log_0" to R.layout.item_log. A null tag
   * returns 0 without touching InnerLayoutIdLookup. An unknown tag also returns 0, including one
   * that differs from a known tag only in its trailing number.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access here triggers class initialization of InnerLayoutIdLookup. Its 81 entries
    // are therefore built on the first call rather than when this mapper loads, and the JVM runs
    // that static block only once, even with concurrent first callers.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map returns a boxed Integer. The null test must come before unboxing, because unboxing
    // the null returned for a missing key would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a binding variable for its numeric id. For example, 3 gives "viewModel"
   * and 0 gives "_all". An id with no entry, such as 5 or -1, gives null, because SparseArray.get
   * returns null for a missing key, and no default is substituted.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers this module relies on, as a new list holding fresh instances on each call.
   * The list always contains exactly two entries, which matches the capacity of 2 given to the
   * ArrayList.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The androidx base adapters mapper is added first, and the mapper of the library module below
    // is added second.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Fully qualified names are used because both dependency classes share this class's simple
    // name, DataBinderMapperImpl, so importing them would clash.
    result.add(new com.zallevik.meldanex.tigerobobaselib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for binding-variable names keyed by id. As a nested static class it is initialized only
   * when convertBrIdToString first reads sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 6 is only a sizing hint. The static block fills ids 0 to 4, and the
     * SparseArray can grow if more entries are added.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Id 0 is named "_all" and ids 1 to 4 follow in order. Each id must be unique, because a
      // second put with the same key replaces the earlier name instead of adding a new one.
      sKeys.put(0, "_all");
      sKeys.put(1, "isPreview");
      sKeys.put(2, "isShare");
      sKeys.put(3, "viewModel");
      sKeys.put(4, "bean");
    }
  }

  /**
   * Holder for the tag-to-layout table used by getLayoutId. Like InnerBrLookup, it defers building
   * its map until first use.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are full tag strings and values are boxed R.layout ids. This is the inverse of the tag
     * tests in getDataBinder, so each key must match the string literal in its switch case
     * character for character.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(81);

    static {
      // Example: "layout/activity_apply_enter_0" maps to R.layout.activity_apply_enter. Passing
      // that id back to getDataBinder gives local number 1, and the case for 1 accepts this same
      // string.
      sKeys.put("layout/activity_apply_enter_0", R.layout.activity_apply_enter);
      sKeys.put("layout/activity_comm_0", R.layout.activity_comm);
      sKeys.put("layout/activity_container_0", R.layout.activity_container);
      sKeys.put("layout/activity_daily_history_0", R.layout.activity_daily_history);
      sKeys.put("layout/activity_daily_share_0", R.layout.activity_daily_share);
      sKeys.put("layout/activity_dynamic_0", R.layout.activity_dynamic);
      sKeys.put("layout/activity_dynamic_share_0", R.layout.activity_dynamic_share);
      sKeys.put("layout/activity_edit_user_info_0", R.layout.activity_edit_user_info);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_feedback_record_0", R.layout.activity_feedback_record);
      sKeys.put("layout/activity_follow_list_0", R.layout.activity_follow_list);
      sKeys.put("layout/activity_hot_img_0", R.layout.activity_hot_img);
      sKeys.put("layout/activity_invite_share_0", R.layout.activity_invite_share);
      sKeys.put("layout/activity_level_desc_0", R.layout.activity_level_desc);
      sKeys.put("layout/activity_location_0", R.layout.activity_location);
      sKeys.put("layout/activity_log_0", R.layout.activity_log);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_code_0", R.layout.activity_login_code);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_main_new_0", R.layout.activity_main_new);
      sKeys.put("layout/activity_other_new_0", R.layout.activity_other_new);
      sKeys.put("layout/activity_publish_0", R.layout.activity_publish);
      sKeys.put("layout/activity_recommend_share_0", R.layout.activity_recommend_share);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_search_detail_0", R.layout.activity_search_detail);
      sKeys.put("layout/activity_sort_detail_0", R.layout.activity_sort_detail);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_system_setting_0", R.layout.activity_system_setting);
      sKeys.put("layout/activity_topic_0", R.layout.activity_topic);
      sKeys.put("layout/activity_topic_desc_0", R.layout.activity_topic_desc);
      sKeys.put("layout/activity_topic_share_0", R.layout.activity_topic_share);
      sKeys.put("layout/activity_wallpaper_0", R.layout.activity_wallpaper);
      sKeys.put("layout/activity_wallpaper_big_img_0", R.layout.activity_wallpaper_big_img);
      sKeys.put("layout/activity_wallpaper_new_0", R.layout.activity_wallpaper_new);
      sKeys.put("layout/activity_wallpaper_share_0", R.layout.activity_wallpaper_share);
      // The dialog tags start here. The dialogfragment_loading key further down keeps its unusual
      // spelling so that it matches the literal in the switch case that builds its binding.
      sKeys.put("layout/dialog_comment_0", R.layout.dialog_comment);
      sKeys.put("layout/dialog_comment_new_0", R.layout.dialog_comment_new);
      sKeys.put("layout/dialog_fragment_calendar_0", R.layout.dialog_fragment_calendar);
      sKeys.put("layout/dialog_fragment_daily_0", R.layout.dialog_fragment_daily);
      sKeys.put("layout/dialog_fragment_random_0", R.layout.dialog_fragment_random);
      sKeys.put("layout/dialogfragment_loading_0", R.layout.dialogfragment_loading);
      sKeys.put("layout/fragment_attention_dynamic_0", R.layout.fragment_attention_dynamic);
      sKeys.put("layout/fragment_collect_0", R.layout.fragment_collect);
      sKeys.put("layout/fragment_comm_rv_0", R.layout.fragment_comm_rv);
      sKeys.put("layout/fragment_discover_0", R.layout.fragment_discover);
      sKeys.put("layout/fragment_find_0", R.layout.fragment_find);
      sKeys.put("layout/fragment_handpick_0", R.layout.fragment_handpick);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_img_desc_0", R.layout.fragment_img_desc);
      sKeys.put("layout/fragment_list_location_0", R.layout.fragment_list_location);
      sKeys.put("layout/fragment_message_0", R.layout.fragment_message);
      sKeys.put("layout/fragment_my_0", R.layout.fragment_my);
      sKeys.put("layout/fragment_new_my_0", R.layout.fragment_new_my);
      sKeys.put("layout/fragment_search_detail_0", R.layout.fragment_search_detail);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_sort_0", R.layout.fragment_sort);
      sKeys.put("layout/fragment_sub_list_location_0", R.layout.fragment_sub_list_location);
      sKeys.put("layout/fragment_userinfo_editor_0", R.layout.fragment_userinfo_editor);
      // The item tags start here. They run to the end of the block, apart from the final banner
      // entry.
      sKeys.put("layout/item_apply_category_0", R.layout.item_apply_category);
      sKeys.put("layout/item_comment_0", R.layout.item_comment);
      sKeys.put("layout/item_comment_message_0", R.layout.item_comment_message);
      sKeys.put("layout/item_daily_history_0", R.layout.item_daily_history);
      sKeys.put("layout/item_dynamic_0", R.layout.item_dynamic);
      sKeys.put("layout/item_dynamic_recommend_0", R.layout.item_dynamic_recommend);
      sKeys.put("layout/item_emoji_0", R.layout.item_emoji);
      sKeys.put("layout/item_feedback_record_0", R.layout.item_feedback_record);
      sKeys.put("layout/item_image_like_0", R.layout.item_image_like);
      sKeys.put("layout/item_img_tag_0", R.layout.item_img_tag);
      sKeys.put("layout/item_level_0", R.layout.item_level);
      sKeys.put("layout/item_log_0", R.layout.item_log);
      sKeys.put("layout/item_recommend_user_0", R.layout.item_recommend_user);
      sKeys.put("layout/item_sort_0", R.layout.item_sort);
      sKeys.put("layout/item_sort_detail_0", R.layout.item_sort_detail);
      sKeys.put("layout/item_sort_detail_hor_0", R.layout.item_sort_detail_hor);
      sKeys.put("layout/item_sort_image_0", R.layout.item_sort_image);
      sKeys.put("layout/item_system_message_0", R.layout.item_system_message);
      sKeys.put("layout/item_wallpaper_content_0", R.layout.item_wallpaper_content);
      sKeys.put("layout/item_wallpaper_feed_0", R.layout.item_wallpaper_feed);
      sKeys.put("layout/item_wallpaper_handpick_0", R.layout.item_wallpaper_handpick);
      sKeys.put("layout/item_wallpaper_home_0", R.layout.item_wallpaper_home);
      // This is the last entry. A layout left out of this table still binds through getDataBinder,
      // but getLayoutId returns 0 for its tag. A duplicated key would keep only the id that was
      // put last.
      sKeys.put("layout/layout_banner_view_0", R.layout.layout_banner_view);
    }
  }
}
