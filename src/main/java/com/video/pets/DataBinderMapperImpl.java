/*
 * Maps this app's 93 layout resource ids to their data binding classes, and answers reverse
 * lookups from tag strings and binding-variable ids. A binding request first turns the R.layout id
 * into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. A switch on that constant then
 * checks the root view's tag string and constructs the matching BindingImpl. getLayoutId goes the
 * other way, from a tag string to an R.layout id, through a separate HashMap, and
 * convertBrIdToString names the three binding variable ids. All tables are filled once in static
 * initializers and only read afterwards; unknown ids and tags yield null or 0 rather than an
 * exception.
 */
package com.video.pets;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.video.pets.databinding.ActivityActionDetailBindingImpl;
import com.video.pets.databinding.ActivityAllVideoBindingImpl;
import com.video.pets.databinding.ActivityBalanceBindingImpl;
import com.video.pets.databinding.ActivityBindingPhoneBindingImpl;
import com.video.pets.databinding.ActivityChangeBindingPhoneBindingImpl;
import com.video.pets.databinding.ActivityCoinWithdrawBindingImpl;
import com.video.pets.databinding.ActivityCommRvBindingImpl;
import com.video.pets.databinding.ActivityCommTitleListBindingImpl;
import com.video.pets.databinding.ActivityCommentListBindingImpl;
import com.video.pets.databinding.ActivityEditPetsInfoBindingImpl;
import com.video.pets.databinding.ActivityExchangePhoneBindingImpl;
import com.video.pets.databinding.ActivityExploreTypeListBindingImpl;
import com.video.pets.databinding.ActivityExploreTypeVideoBindingImpl;
import com.video.pets.databinding.ActivityFindPasswordBindingImpl;
import com.video.pets.databinding.ActivityHotTopicListBindingImpl;
import com.video.pets.databinding.ActivityInvitationPeopleBindingImpl;
import com.video.pets.databinding.ActivityInviteVerificationBindingImpl;
import com.video.pets.databinding.ActivityLocationBindingImpl;
import com.video.pets.databinding.ActivityLoginBindingImpl;
import com.video.pets.databinding.ActivityLoginPasswordBindingImpl;
import com.video.pets.databinding.ActivityMainBindingImpl;
import com.video.pets.databinding.ActivityMainNewBindingImpl;
import com.video.pets.databinding.ActivityMissionCenterBindingImpl;
import com.video.pets.databinding.ActivityMyAttentionFansBindingImpl;
import com.video.pets.databinding.ActivityNewVideoDetailBindingImpl;
import com.video.pets.databinding.ActivityPetsAddTagBindingImpl;
import com.video.pets.databinding.ActivityPetsInfoBindingImpl;
import com.video.pets.databinding.ActivityPictureBindingImpl;
import com.video.pets.databinding.ActivityQuestionBindingImpl;
import com.video.pets.databinding.ActivityRegisterBindingImpl;
import com.video.pets.databinding.ActivityReportBindingImpl;
import com.video.pets.databinding.ActivityReportSubmitBindingImpl;
import com.video.pets.databinding.ActivitySearchBindingImpl;
import com.video.pets.databinding.ActivitySearchContentBindingImpl;
import com.video.pets.databinding.ActivitySearchNewBindingImpl;
import com.video.pets.databinding.ActivitySelectClassifyBindingImpl;
import com.video.pets.databinding.ActivitySelectPestsTypeBindingImpl;
import com.video.pets.databinding.ActivitySelectPestsTypeListBindingImpl;
import com.video.pets.databinding.ActivitySetPasswordBindingImpl;
import com.video.pets.databinding.ActivitySettingBindingImpl;
import com.video.pets.databinding.ActivitySettingManagerBindingImpl;
import com.video.pets.databinding.ActivitySettingNameBindingImpl;
import com.video.pets.databinding.ActivitySettingPhotoBindingImpl;
import com.video.pets.databinding.ActivitySettingSignBindingImpl;
import com.video.pets.databinding.ActivityShareAppBindingImpl;
import com.video.pets.databinding.ActivitySharePictureBindingImpl;
import com.video.pets.databinding.ActivitySplashBindingImpl;
import com.video.pets.databinding.ActivityTogetherRoomBindingImpl;
import com.video.pets.databinding.ActivityTogetherSeeMainBindingImpl;
import com.video.pets.databinding.ActivityTogetherSeeStartBindingImpl;
import com.video.pets.databinding.ActivityTopicChooseBindingImpl;
import com.video.pets.databinding.ActivityTopicDetailBindingImpl;
import com.video.pets.databinding.ActivityUnbindingQqBindingImpl;
import com.video.pets.databinding.ActivityUnbindingWechatBindingImpl;
import com.video.pets.databinding.ActivityUserInfoBindingImpl;
import com.video.pets.databinding.ActivityVerificationBindingImpl;
import com.video.pets.databinding.ActivityVideoBindingImpl;
import com.video.pets.databinding.ActivityVideoDetailBindingImpl;
import com.video.pets.databinding.ActivityVideoFolderBindingImpl;
import com.video.pets.databinding.ActivityVideoPublishBindingImpl;
import com.video.pets.databinding.ActivityVideoTrimBindingImpl;
import com.video.pets.databinding.ActivityWechatLoginBindingPhoneBindingImpl;
import com.video.pets.databinding.ActivityWithdrawBindingImpl;
import com.video.pets.databinding.ActivityWithdrawCompleteBindingImpl;
import com.video.pets.databinding.ActivityWithdrawHistoryBindingImpl;
import com.video.pets.databinding.ActivityWithdrawShareBindingImpl;
import com.video.pets.databinding.ActivityWriteWechatInfoBindingImpl;
import com.video.pets.databinding.AdapterSearchAutoCompleteItemBindingImpl;
import com.video.pets.databinding.FragmentAddPlayBindingImpl;
import com.video.pets.databinding.FragmentAttentionBindingImpl;
import com.video.pets.databinding.FragmentCommRvBindingImpl;
import com.video.pets.databinding.FragmentDiscountRecordBindingImpl;
import com.video.pets.databinding.FragmentExploreBindingImpl;
import com.video.pets.databinding.FragmentFinderBindingImpl;
import com.video.pets.databinding.FragmentHomeBindingImpl;
import com.video.pets.databinding.FragmentIncentiveDetailsBindingImpl;
import com.video.pets.databinding.FragmentLikeProductionBindingImpl;
import com.video.pets.databinding.FragmentListLocationBindingImpl;
import com.video.pets.databinding.FragmentMessageBindingImpl;
import com.video.pets.databinding.FragmentMyBindingImpl;
import com.video.pets.databinding.FragmentMyProductionBindingImpl;
import com.video.pets.databinding.FragmentNewMyBindingImpl;
import com.video.pets.databinding.FragmentPetsSelectTypeBindingImpl;
import com.video.pets.databinding.FragmentPlayListBindingImpl;
import com.video.pets.databinding.FragmentRecommendBindingImpl;
import com.video.pets.databinding.FragmentRecommentBindingImpl;
import com.video.pets.databinding.FragmentSubListLocationBindingImpl;
import com.video.pets.databinding.FragmentTopicBindingImpl;
import com.video.pets.databinding.FragmentVideoBindingImpl;
import com.video.pets.databinding.FragmentVideoDetailBindingImpl;
import com.video.pets.databinding.ItemAddPlayListBindingImpl;
import com.video.pets.databinding.ItemMissionsBindingImpl;
import com.video.pets.databinding.ItemPlayListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, only static tables, so every instance behaves the same and can be
 * created freely. Each method is a pure lookup over those tables plus, in getDataBinder, the tag
 * of the view passed in. The constants, the static put block, the switch cases and
 * InnerLayoutIdLookup must stay in step: a layout added to one but not the others either returns
 * null, returns 0, or fails a tag check.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 93 in the sorted order of the layout names, and 0 is deliberately
   * unused. SparseIntArray.get returns 0 for a key that was never put, and getDataBinder relies on
   * that to tell a foreign layout from a known one. A new layout needs a fresh positive value
   * here, a put in the static block and a case in the switch.
   */
  private static final int LAYOUT_ACTIVITYACTIONDETAIL = 1;

  private static final int LAYOUT_ACTIVITYALLVIDEO = 2;

  private static final int LAYOUT_ACTIVITYBALANCE = 3;

  private static final int LAYOUT_ACTIVITYBINDINGPHONE = 4;

  private static final int LAYOUT_ACTIVITYCHANGEBINDINGPHONE = 5;

  private static final int LAYOUT_ACTIVITYCOINWITHDRAW = 6;

  /**
   * activity_comm_rv gets 7 and fragment_comm_rv gets 71; the shared stem does not matter, since
   * dispatch compares only these integers and then the full tag string.
   */
  private static final int LAYOUT_ACTIVITYCOMMRV = 7;

  private static final int LAYOUT_ACTIVITYCOMMTITLELIST = 8;

  private static final int LAYOUT_ACTIVITYCOMMENTLIST = 9;

  private static final int LAYOUT_ACTIVITYEDITPETSINFO = 10;

  private static final int LAYOUT_ACTIVITYEXCHANGEPHONE = 11;

  private static final int LAYOUT_ACTIVITYEXPLORETYPELIST = 12;

  private static final int LAYOUT_ACTIVITYEXPLORETYPEVIDEO = 13;

  private static final int LAYOUT_ACTIVITYFINDPASSWORD = 14;

  private static final int LAYOUT_ACTIVITYHOTTOPICLIST = 15;

  private static final int LAYOUT_ACTIVITYINVITATIONPEOPLE = 16;

  private static final int LAYOUT_ACTIVITYINVITEVERIFICATION = 17;

  private static final int LAYOUT_ACTIVITYLOCATION = 18;

  private static final int LAYOUT_ACTIVITYLOGIN = 19;

  private static final int LAYOUT_ACTIVITYLOGINPASSWORD = 20;

  /**
   * activity_main (21) and activity_main_new (22) are separate layouts with separate constants,
   * cases and tag strings; neither can be bound through the other's case.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 21;

  private static final int LAYOUT_ACTIVITYMAINNEW = 22;

  private static final int LAYOUT_ACTIVITYMISSIONCENTER = 23;

  private static final int LAYOUT_ACTIVITYMYATTENTIONFANS = 24;

  private static final int LAYOUT_ACTIVITYNEWVIDEODETAIL = 25;

  private static final int LAYOUT_ACTIVITYPETSADDTAG = 26;

  private static final int LAYOUT_ACTIVITYPETSINFO = 27;

  private static final int LAYOUT_ACTIVITYPICTURE = 28;

  private static final int LAYOUT_ACTIVITYQUESTION = 29;

  private static final int LAYOUT_ACTIVITYREGISTER = 30;

  private static final int LAYOUT_ACTIVITYREPORT = 31;

  private static final int LAYOUT_ACTIVITYREPORTSUBMIT = 32;

  /**
   * The three search layouts take 33, 34 and 35 and are told apart only by their full tag strings,
   * e.g. "layout/activity_search_0" is not accepted by the activity_search_new case.
   */
  private static final int LAYOUT_ACTIVITYSEARCH = 33;

  private static final int LAYOUT_ACTIVITYSEARCHCONTENT = 34;

  private static final int LAYOUT_ACTIVITYSEARCHNEW = 35;

  private static final int LAYOUT_ACTIVITYSELECTCLASSIFY = 36;

  /**
   * activity_select_pests_type (37) and activity_select_pests_type_list (38) share a prefix, but
   * the tag comparison is exact, so one tag never satisfies the other's case.
   */
  private static final int LAYOUT_ACTIVITYSELECTPESTSTYPE = 37;

  private static final int LAYOUT_ACTIVITYSELECTPESTSTYPELIST = 38;

  private static final int LAYOUT_ACTIVITYSETPASSWORD = 39;

  private static final int LAYOUT_ACTIVITYSETTING = 40;

  private static final int LAYOUT_ACTIVITYSETTINGMANAGER = 41;

  private static final int LAYOUT_ACTIVITYSETTINGNAME = 42;

  private static final int LAYOUT_ACTIVITYSETTINGPHOTO = 43;

  private static final int LAYOUT_ACTIVITYSETTINGSIGN = 44;

  private static final int LAYOUT_ACTIVITYSHAREAPP = 45;

  private static final int LAYOUT_ACTIVITYSHAREPICTURE = 46;

  private static final int LAYOUT_ACTIVITYSPLASH = 47;

  private static final int LAYOUT_ACTIVITYTOGETHERROOM = 48;

  private static final int LAYOUT_ACTIVITYTOGETHERSEEMAIN = 49;

  private static final int LAYOUT_ACTIVITYTOGETHERSEESTART = 50;

  private static final int LAYOUT_ACTIVITYTOPICCHOOSE = 51;

  private static final int LAYOUT_ACTIVITYTOPICDETAIL = 52;

  private static final int LAYOUT_ACTIVITYUNBINDINGQQ = 53;

  private static final int LAYOUT_ACTIVITYUNBINDINGWECHAT = 54;

  private static final int LAYOUT_ACTIVITYUSERINFO = 55;

  private static final int LAYOUT_ACTIVITYVERIFICATION = 56;

  private static final int LAYOUT_ACTIVITYVIDEO = 57;

  private static final int LAYOUT_ACTIVITYVIDEODETAIL = 58;

  private static final int LAYOUT_ACTIVITYVIDEOFOLDER = 59;

  private static final int LAYOUT_ACTIVITYVIDEOPUBLISH = 60;

  private static final int LAYOUT_ACTIVITYVIDEOTRIM = 61;

  private static final int LAYOUT_ACTIVITYWECHATLOGINBINDINGPHONE = 62;

  private static final int LAYOUT_ACTIVITYWITHDRAW = 63;

  private static final int LAYOUT_ACTIVITYWITHDRAWCOMPLETE = 64;

  private static final int LAYOUT_ACTIVITYWITHDRAWHISTORY = 65;

  private static final int LAYOUT_ACTIVITYWITHDRAWSHARE = 66;

  private static final int LAYOUT_ACTIVITYWRITEWECHATINFO = 67;

  /**
   * The single adapter layout takes 68, between the activity block (1 to 67) and the fragment
   * block (69 to 90). The values only need to be distinct and positive; the grouping just follows
   * the sorted layout names.
   */
  private static final int LAYOUT_ADAPTERSEARCHAUTOCOMPLETEITEM = 68;

  /**
   * Fragment layouts begin here and run to 90; they are dispatched exactly like the activity
   * layouts, because nothing in the mapper looks at the name prefix.
   */
  private static final int LAYOUT_FRAGMENTADDPLAY = 69;

  private static final int LAYOUT_FRAGMENTATTENTION = 70;

  private static final int LAYOUT_FRAGMENTCOMMRV = 71;

  private static final int LAYOUT_FRAGMENTDISCOUNTRECORD = 72;

  private static final int LAYOUT_FRAGMENTEXPLORE = 73;

  private static final int LAYOUT_FRAGMENTFINDER = 74;

  private static final int LAYOUT_FRAGMENTHOME = 75;

  private static final int LAYOUT_FRAGMENTINCENTIVEDETAILS = 76;

  private static final int LAYOUT_FRAGMENTLIKEPRODUCTION = 77;

  private static final int LAYOUT_FRAGMENTLISTLOCATION = 78;

  private static final int LAYOUT_FRAGMENTMESSAGE = 79;

  private static final int LAYOUT_FRAGMENTMY = 80;

  private static final int LAYOUT_FRAGMENTMYPRODUCTION = 81;

  private static final int LAYOUT_FRAGMENTNEWMY = 82;

  private static final int LAYOUT_FRAGMENTPETSSELECTTYPE = 83;

  private static final int LAYOUT_FRAGMENTPLAYLIST = 84;

  /**
   * fragment_recommend (85) and fragment_recomment (86) are two distinct layouts whose names
   * differ by one letter; each has its own constant, put, case and tag key, and merging them would
   * make one of the two unbindable.
   */
  private static final int LAYOUT_FRAGMENTRECOMMEND = 85;

  private static final int LAYOUT_FRAGMENTRECOMMENT = 86;

  private static final int LAYOUT_FRAGMENTSUBLISTLOCATION = 87;

  private static final int LAYOUT_FRAGMENTTOPIC = 88;

  private static final int LAYOUT_FRAGMENTVIDEO = 89;

  private static final int LAYOUT_FRAGMENTVIDEODETAIL = 90;

  /**
   * Item layouts take the last three values, 91 to 93.
   */
  private static final int LAYOUT_ITEMADDPLAYLIST = 91;

  private static final int LAYOUT_ITEMMISSIONS = 92;

  /**
   * 93 is both the highest local id and the number of layouts, which is the figure the capacities
   * of INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys are set to.
   */
  private static final int LAYOUT_ITEMPLAYLIST = 93;

  /**
   * Keyed by R.layout resource id and valued by the local constants above. The initial capacity of
   * 93 equals the number of puts in the static block, so filling it does not force the backing
   * arrays to regrow. Lookups are binary searches over the sorted keys, and an absent key reads
   * back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(93);

  static {
    // Runs once during class initialization, so the table is complete before any instance method
    // can read it. Each put pairs a layout with the constant of the same name. Pairing
    // activity_login with 21 instead of 19 would send it to the activity_main case, where the tag
    // "layout/activity_login_0" fails the comparison and an IllegalArgumentException is thrown
    // instead of a binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_action_detail, LAYOUT_ACTIVITYACTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_video, LAYOUT_ACTIVITYALLVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance, LAYOUT_ACTIVITYBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_binding_phone, LAYOUT_ACTIVITYBINDINGPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_binding_phone, LAYOUT_ACTIVITYCHANGEBINDINGPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coin_withdraw, LAYOUT_ACTIVITYCOINWITHDRAW);
    // activity_comm_rv and, further down, fragment_comm_rv are different resource ids, so they
    // occupy different keys and never overwrite each other.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comm_rv, LAYOUT_ACTIVITYCOMMRV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comm_title_list, LAYOUT_ACTIVITYCOMMTITLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comment_list, LAYOUT_ACTIVITYCOMMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_pets_info, LAYOUT_ACTIVITYEDITPETSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exchange_phone, LAYOUT_ACTIVITYEXCHANGEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_explore_type_list, LAYOUT_ACTIVITYEXPLORETYPELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_explore_type_video, LAYOUT_ACTIVITYEXPLORETYPEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_password, LAYOUT_ACTIVITYFINDPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hot_topic_list, LAYOUT_ACTIVITYHOTTOPICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invitation_people, LAYOUT_ACTIVITYINVITATIONPEOPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_verification, LAYOUT_ACTIVITYINVITEVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location, LAYOUT_ACTIVITYLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_password, LAYOUT_ACTIVITYLOGINPASSWORD);
    // activity_main and activity_main_new are separate keys. A put that reused a key would
    // silently replace the earlier value in the SparseIntArray rather than add an entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_new, LAYOUT_ACTIVITYMAINNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mission_center, LAYOUT_ACTIVITYMISSIONCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_attention_fans, LAYOUT_ACTIVITYMYATTENTIONFANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_video_detail, LAYOUT_ACTIVITYNEWVIDEODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pets_add_tag, LAYOUT_ACTIVITYPETSADDTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pets_info, LAYOUT_ACTIVITYPETSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_picture, LAYOUT_ACTIVITYPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question, LAYOUT_ACTIVITYQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_submit, LAYOUT_ACTIVITYREPORTSUBMIT);
    // These three search puts must keep 33, 34 and 35 in the same order as their constants;
    // swapping two values would route each layout to the other's case and make its tag check fail.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_content, LAYOUT_ACTIVITYSEARCHCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_new, LAYOUT_ACTIVITYSEARCHNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_classify, LAYOUT_ACTIVITYSELECTCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_pests_type, LAYOUT_ACTIVITYSELECTPESTSTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_pests_type_list, LAYOUT_ACTIVITYSELECTPESTSTYPELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_password, LAYOUT_ACTIVITYSETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_manager, LAYOUT_ACTIVITYSETTINGMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_name, LAYOUT_ACTIVITYSETTINGNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_photo, LAYOUT_ACTIVITYSETTINGPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_sign, LAYOUT_ACTIVITYSETTINGSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_app, LAYOUT_ACTIVITYSHAREAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_picture, LAYOUT_ACTIVITYSHAREPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_together_room, LAYOUT_ACTIVITYTOGETHERROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_together_see_main, LAYOUT_ACTIVITYTOGETHERSEEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_together_see_start, LAYOUT_ACTIVITYTOGETHERSEESTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topic_choose, LAYOUT_ACTIVITYTOPICCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topic_detail, LAYOUT_ACTIVITYTOPICDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unbinding_qq, LAYOUT_ACTIVITYUNBINDINGQQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unbinding_wechat, LAYOUT_ACTIVITYUNBINDINGWECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verification, LAYOUT_ACTIVITYVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video, LAYOUT_ACTIVITYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_detail, LAYOUT_ACTIVITYVIDEODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_folder, LAYOUT_ACTIVITYVIDEOFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_publish, LAYOUT_ACTIVITYVIDEOPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_trim, LAYOUT_ACTIVITYVIDEOTRIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wechat_login_binding_phone, LAYOUT_ACTIVITYWECHATLOGINBINDINGPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw, LAYOUT_ACTIVITYWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw_complete, LAYOUT_ACTIVITYWITHDRAWCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw_history, LAYOUT_ACTIVITYWITHDRAWHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw_share, LAYOUT_ACTIVITYWITHDRAWSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_write_wechat_info, LAYOUT_ACTIVITYWRITEWECHATINFO);
    // The adapter layout key sits between the activity and fragment keys in this list, but
    // SparseIntArray keeps its keys sorted by resource id itself, so the order of these puts does
    // not affect lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_search_auto_complete_item, LAYOUT_ADAPTERSEARCHAUTOCOMPLETEITEM);
    // Fragment layouts from here to fragment_video_detail map to 69 through 90.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_play, LAYOUT_FRAGMENTADDPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_attention, LAYOUT_FRAGMENTATTENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comm_rv, LAYOUT_FRAGMENTCOMMRV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discount_record, LAYOUT_FRAGMENTDISCOUNTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_explore, LAYOUT_FRAGMENTEXPLORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_finder, LAYOUT_FRAGMENTFINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_incentive_details, LAYOUT_FRAGMENTINCENTIVEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_like_production, LAYOUT_FRAGMENTLIKEPRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list_location, LAYOUT_FRAGMENTLISTLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_production, LAYOUT_FRAGMENTMYPRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_my, LAYOUT_FRAGMENTNEWMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pets_select_type, LAYOUT_FRAGMENTPETSSELECTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_play_list, LAYOUT_FRAGMENTPLAYLIST);
    // fragment_recommend and fragment_recomment are two different resource ids and two entries;
    // each must keep its own constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommend, LAYOUT_FRAGMENTRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recomment, LAYOUT_FRAGMENTRECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sub_list_location, LAYOUT_FRAGMENTSUBLISTLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_topic, LAYOUT_FRAGMENTTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_detail, LAYOUT_FRAGMENTVIDEODETAIL);
    // The three item layouts close the table. After the last put the table holds 93 entries, one
    // per constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_play_list, LAYOUT_ITEMADDPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_missions, LAYOUT_ITEMMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_play_list, LAYOUT_ITEMPLAYLIST);
  }

  /**
   * The single-view lookup returns null when layoutId is not one of this module's layouts. For a
   * known layout it demands a tag on the root view and the exact tag string for that layout, and
   * throws otherwise instead of returning null. Example: R.layout.activity_login reads 19 from the
   * lookup, case 19 accepts only "layout/activity_login_0", and an ActivityLoginBindingImpl is
   * built over component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout from another module, or any id that is not a layout of this one, is absent from the
    // table and reads 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A value of 0 skips both the tag check and the switch and reaches the final return null, so
    // an unknown id never throws, even when the view has no tag at all.
    if(localizedLayoutId > 0) {
      // The tag is read only once the id is known to be local, which is why untagged views are
      // tolerated for foreign layouts but not for these.
      final Object tag = view.getTag();
      // A missing tag is a hard error for every local layout, reported as a plain
      // RuntimeException. This keeps it distinct from the IllegalArgumentException thrown below
      // for a tag that is present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value INTERNAL_LAYOUT_ID_LOOKUP can yield has a case here, so with a positive id
      // this switch either returns a binding or throws. There is no default branch; a constant
      // added to the table without a case would leave the switch and return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACTIONDETAIL: {
          // The literal is on the left so equals can take the tag as a plain Object of any type. A
          // tag that is not this exact String, such as an Integer or another layout's tag, fails
          // the test and reaches the throw.
          if ("layout/activity_action_detail_0".equals(tag)) {
            // The component and view are handed to the binding constructor unchanged, and the new
            // binding is returned directly; this mapper keeps no reference to it.
            return new ActivityActionDetailBindingImpl(component, view);
          }
          // Reached only when a tag exists but names something else. The message carries the
          // received tag so the mismatch can be traced: a view tagged
          // "layout/activity_all_video_0" arriving here reports exactly that string.
          throw new IllegalArgumentException("The tag for activity_action_detail is invalid. Received: " + tag);
        }
        // Every case from here to the end follows the same pattern: compare the tag with one
        // literal, construct one BindingImpl, or throw with the layout name and the received tag.
        case  LAYOUT_ACTIVITYALLVIDEO: {
          if ("layout/activity_all_video_0".equals(tag)) {
            return new ActivityAllVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_all_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBALANCE: {
          if ("layout/activity_balance_0".equals(tag)) {
            return new ActivityBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDINGPHONE: {
          if ("layout/activity_binding_phone_0".equals(tag)) {
            return new ActivityBindingPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_binding_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEBINDINGPHONE: {
          if ("layout/activity_change_binding_phone_0".equals(tag)) {
            return new ActivityChangeBindingPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_binding_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOINWITHDRAW: {
          if ("layout/activity_coin_withdraw_0".equals(tag)) {
            return new ActivityCoinWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coin_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMRV: {
          if ("layout/activity_comm_rv_0".equals(tag)) {
            return new ActivityCommRvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comm_rv is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMTITLELIST: {
          if ("layout/activity_comm_title_list_0".equals(tag)) {
            return new ActivityCommTitleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comm_title_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMENTLIST: {
          if ("layout/activity_comment_list_0".equals(tag)) {
            return new ActivityCommentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPETSINFO: {
          if ("layout/activity_edit_pets_info_0".equals(tag)) {
            return new ActivityEditPetsInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_pets_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXCHANGEPHONE: {
          if ("layout/activity_exchange_phone_0".equals(tag)) {
            return new ActivityExchangePhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exchange_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPLORETYPELIST: {
          if ("layout/activity_explore_type_list_0".equals(tag)) {
            return new ActivityExploreTypeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_explore_type_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPLORETYPEVIDEO: {
          if ("layout/activity_explore_type_video_0".equals(tag)) {
            return new ActivityExploreTypeVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_explore_type_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINDPASSWORD: {
          if ("layout/activity_find_password_0".equals(tag)) {
            return new ActivityFindPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_find_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOTTOPICLIST: {
          if ("layout/activity_hot_topic_list_0".equals(tag)) {
            return new ActivityHotTopicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hot_topic_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITATIONPEOPLE: {
          if ("layout/activity_invitation_people_0".equals(tag)) {
            return new ActivityInvitationPeopleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invitation_people is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITEVERIFICATION: {
          if ("layout/activity_invite_verification_0".equals(tag)) {
            return new ActivityInviteVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCATION: {
          if ("layout/activity_location_0".equals(tag)) {
            return new ActivityLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_location is invalid. Received: " + tag);
        }
        // The comparison is exact, not prefix-based. A view tagged
        // "layout/activity_login_password_0" passed with R.layout.activity_login reaches this case
        // as 19 and is rejected, because the tag for that layout belongs to case 20.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINPASSWORD: {
          if ("layout/activity_login_password_0".equals(tag)) {
            return new ActivityLoginPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_password is invalid. Received: " + tag);
        }
        // activity_main and activity_main_new have separate cases. Each one's literal is the
        // other's tag minus or plus "_new", so neither accepts the other's view.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINNEW: {
          if ("layout/activity_main_new_0".equals(tag)) {
            return new ActivityMainNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMISSIONCENTER: {
          if ("layout/activity_mission_center_0".equals(tag)) {
            return new ActivityMissionCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mission_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYATTENTIONFANS: {
          if ("layout/activity_my_attention_fans_0".equals(tag)) {
            return new ActivityMyAttentionFansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_attention_fans is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWVIDEODETAIL: {
          if ("layout/activity_new_video_detail_0".equals(tag)) {
            return new ActivityNewVideoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_video_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPETSADDTAG: {
          if ("layout/activity_pets_add_tag_0".equals(tag)) {
            return new ActivityPetsAddTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pets_add_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPETSINFO: {
          if ("layout/activity_pets_info_0".equals(tag)) {
            return new ActivityPetsInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pets_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICTURE: {
          if ("layout/activity_picture_0".equals(tag)) {
            return new ActivityPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUESTION: {
          if ("layout/activity_question_0".equals(tag)) {
            return new ActivityQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORT: {
          if ("layout/activity_report_0".equals(tag)) {
            return new ActivityReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTSUBMIT: {
          if ("layout/activity_report_submit_0".equals(tag)) {
            return new ActivityReportSubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_submit is invalid. Received: " + tag);
        }
        // The search layouts take three consecutive cases (33 to 35), each guarded by its own full
        // tag string.
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHCONTENT: {
          if ("layout/activity_search_content_0".equals(tag)) {
            return new ActivitySearchContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHNEW: {
          if ("layout/activity_search_new_0".equals(tag)) {
            return new ActivitySearchNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTCLASSIFY: {
          if ("layout/activity_select_classify_0".equals(tag)) {
            return new ActivitySelectClassifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_classify is invalid. Received: " + tag);
        }
        // Case 37 accepts only "layout/activity_select_pests_type_0"; a view carrying the "_list"
        // variant's tag belongs to case 38 and is rejected here.
        case  LAYOUT_ACTIVITYSELECTPESTSTYPE: {
          if ("layout/activity_select_pests_type_0".equals(tag)) {
            return new ActivitySelectPestsTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_pests_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTPESTSTYPELIST: {
          if ("layout/activity_select_pests_type_list_0".equals(tag)) {
            return new ActivitySelectPestsTypeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_pests_type_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETPASSWORD: {
          if ("layout/activity_set_password_0".equals(tag)) {
            return new ActivitySetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_password is invalid. Received: " + tag);
        }
        // activity_setting is followed by four layouts that extend its name (manager, name, photo,
        // sign). Each has its own case, and "layout/activity_setting_0" matches only this one.
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGMANAGER: {
          if ("layout/activity_setting_manager_0".equals(tag)) {
            return new ActivitySettingManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGNAME: {
          if ("layout/activity_setting_name_0".equals(tag)) {
            return new ActivitySettingNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGPHOTO: {
          if ("layout/activity_setting_photo_0".equals(tag)) {
            return new ActivitySettingPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGSIGN: {
          if ("layout/activity_setting_sign_0".equals(tag)) {
            return new ActivitySettingSignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREAPP: {
          if ("layout/activity_share_app_0".equals(tag)) {
            return new ActivityShareAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREPICTURE: {
          if ("layout/activity_share_picture_0".equals(tag)) {
            return new ActivitySharePictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOGETHERROOM: {
          if ("layout/activity_together_room_0".equals(tag)) {
            return new ActivityTogetherRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_together_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOGETHERSEEMAIN: {
          if ("layout/activity_together_see_main_0".equals(tag)) {
            return new ActivityTogetherSeeMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_together_see_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOGETHERSEESTART: {
          if ("layout/activity_together_see_start_0".equals(tag)) {
            return new ActivityTogetherSeeStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_together_see_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPICCHOOSE: {
          if ("layout/activity_topic_choose_0".equals(tag)) {
            return new ActivityTopicChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_topic_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPICDETAIL: {
          if ("layout/activity_topic_detail_0".equals(tag)) {
            return new ActivityTopicDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_topic_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNBINDINGQQ: {
          if ("layout/activity_unbinding_qq_0".equals(tag)) {
            return new ActivityUnbindingQqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unbinding_qq is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNBINDINGWECHAT: {
          if ("layout/activity_unbinding_wechat_0".equals(tag)) {
            return new ActivityUnbindingWechatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unbinding_wechat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFICATION: {
          if ("layout/activity_verification_0".equals(tag)) {
            return new ActivityVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verification is invalid. Received: " + tag);
        }
        // activity_video and the video_detail, video_folder, video_publish and video_trim cases
        // that follow are dispatched by their own constants 57 to 61, never by a shared prefix.
        case  LAYOUT_ACTIVITYVIDEO: {
          if ("layout/activity_video_0".equals(tag)) {
            return new ActivityVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEODETAIL: {
          if ("layout/activity_video_detail_0".equals(tag)) {
            return new ActivityVideoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOFOLDER: {
          if ("layout/activity_video_folder_0".equals(tag)) {
            return new ActivityVideoFolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_folder is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPUBLISH: {
          if ("layout/activity_video_publish_0".equals(tag)) {
            return new ActivityVideoPublishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_publish is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOTRIM: {
          if ("layout/activity_video_trim_0".equals(tag)) {
            return new ActivityVideoTrimBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_trim is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWECHATLOGINBINDINGPHONE: {
          if ("layout/activity_wechat_login_binding_phone_0".equals(tag)) {
            return new ActivityWechatLoginBindingPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wechat_login_binding_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAW: {
          if ("layout/activity_withdraw_0".equals(tag)) {
            return new ActivityWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWCOMPLETE: {
          if ("layout/activity_withdraw_complete_0".equals(tag)) {
            return new ActivityWithdrawCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWHISTORY: {
          if ("layout/activity_withdraw_history_0".equals(tag)) {
            return new ActivityWithdrawHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWSHARE: {
          if ("layout/activity_withdraw_share_0".equals(tag)) {
            return new ActivityWithdrawShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWRITEWECHATINFO: {
          if ("layout/activity_write_wechat_info_0".equals(tag)) {
            return new ActivityWriteWechatInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_write_wechat_info is invalid. Received: " + tag);
        }
        // The only layout with the adapter_ prefix. It is handled exactly like the activity and
        // fragment layouts, since dispatch uses only the numeric constant and the tag literal.
        case  LAYOUT_ADAPTERSEARCHAUTOCOMPLETEITEM: {
          if ("layout/adapter_search_auto_complete_item_0".equals(tag)) {
            return new AdapterSearchAutoCompleteItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_search_auto_complete_item is invalid. Received: " + tag);
        }
        // First fragment case. Fragment bindings go through the same tag check and constructor
        // call as activity bindings, and receive the same component argument.
        case  LAYOUT_FRAGMENTADDPLAY: {
          if ("layout/fragment_add_play_0".equals(tag)) {
            return new FragmentAddPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_play is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTATTENTION: {
          if ("layout/fragment_attention_0".equals(tag)) {
            return new FragmentAttentionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_attention is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMRV: {
          if ("layout/fragment_comm_rv_0".equals(tag)) {
            return new FragmentCommRvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comm_rv is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISCOUNTRECORD: {
          if ("layout/fragment_discount_record_0".equals(tag)) {
            return new FragmentDiscountRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discount_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPLORE: {
          if ("layout/fragment_explore_0".equals(tag)) {
            return new FragmentExploreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_explore is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINDER: {
          if ("layout/fragment_finder_0".equals(tag)) {
            return new FragmentFinderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_finder is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINCENTIVEDETAILS: {
          if ("layout/fragment_incentive_details_0".equals(tag)) {
            return new FragmentIncentiveDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_incentive_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIKEPRODUCTION: {
          if ("layout/fragment_like_production_0".equals(tag)) {
            return new FragmentLikeProductionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_like_production is invalid. Received: " + tag);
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
        case  LAYOUT_FRAGMENTMYPRODUCTION: {
          if ("layout/fragment_my_production_0".equals(tag)) {
            return new FragmentMyProductionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_production is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWMY: {
          if ("layout/fragment_new_my_0".equals(tag)) {
            return new FragmentNewMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPETSSELECTTYPE: {
          if ("layout/fragment_pets_select_type_0".equals(tag)) {
            return new FragmentPetsSelectTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pets_select_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYLIST: {
          if ("layout/fragment_play_list_0".equals(tag)) {
            return new FragmentPlayListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_play_list is invalid. Received: " + tag);
        }
        // This case and the next differ by one letter in their tag strings. Each accepts only its
        // own literal, so a view inflated from fragment_recommend cannot be bound as
        // fragment_recomment or the other way round.
        case  LAYOUT_FRAGMENTRECOMMEND: {
          if ("layout/fragment_recommend_0".equals(tag)) {
            return new FragmentRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMENT: {
          if ("layout/fragment_recomment_0".equals(tag)) {
            return new FragmentRecommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recomment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBLISTLOCATION: {
          if ("layout/fragment_sub_list_location_0".equals(tag)) {
            return new FragmentSubListLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sub_list_location is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOPIC: {
          if ("layout/fragment_topic_0".equals(tag)) {
            return new FragmentTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEO: {
          if ("layout/fragment_video_0".equals(tag)) {
            return new FragmentVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEODETAIL: {
          if ("layout/fragment_video_detail_0".equals(tag)) {
            return new FragmentVideoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_detail is invalid. Received: " + tag);
        }
        // Item layouts occupy the last three cases. Like the others, each expects the root view
        // passed in to carry the item layout's tag.
        case  LAYOUT_ITEMADDPLAYLIST: {
          if ("layout/item_add_play_list_0".equals(tag)) {
            return new ItemAddPlayListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_play_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMISSIONS: {
          if ("layout/item_missions_0".equals(tag)) {
            return new ItemMissionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_missions is invalid. Received: " + tag);
        }
        // Last case, for local id 93. After it the switch ends without a default, which is
        // unreachable for ids from the table, since all 93 have cases.
        case  LAYOUT_ITEMPLAYLIST: {
          if ("layout/item_play_list_0".equals(tag)) {
            return new ItemPlayListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_play_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0. For every known id, the switch above has already
    // returned a binding or thrown.
    return null;
  }

  /**
   * Entry point for a layout whose binding spans several root views. A null or empty array returns
   * null before any lookup. Otherwise only views[0] supplies the tag, and a known layout whose
   * first view is untagged throws just as in the single-view method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same id translation as the single-view method, so a foreign layout reads 0 and the method
    // returns null without touching the views' tags.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the tags of any remaining views are not read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so for any known layout the method returns null once the tag
      // check passes. None of the 93 layouts here is bound through the array path.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: turns a tag string into its R.layout id, and returns 0 for a null or
   * unrecognized tag. Example: "layout/fragment_home_0" yields R.layout.fragment_home, while
   * "layout/fragment_home" without the suffix, or any other string, yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is answered before the map is touched, so a null tag does not cause InnerLayoutIdLookup
    // to be initialized.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that nested class's static initializer. The
    // string map is therefore built on the first non-null tag, not when this mapper class is
    // loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null, which is mapped to 0; a found Integer is unboxed. Android resource
    // ids are nonzero, so 0 unambiguously means the tag was not recognized.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding variable id using the three-entry table: 0 is "_all", 1 is "viewModel" and 2
   * is "bean". Any other id, whether negative or 3 and up, is absent from the SparseArray and
   * comes back as null, which this method passes on unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with getLayoutId, the first call here triggers InnerBrLookup's static initializer. Later
    // calls only read the finished table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns three further mappers from other packages, in a fixed order. Each call builds a new
   * list holding new mapper instances, so callers may keep or modify the list without affecting
   * later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the number of add calls below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.netease.nim.uikit.DataBinderMapperImpl());
    result.add(new com.zallevik.tigerobo.tigerobobaselib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the variable-name table in its own nested class so that Java class initialization defers
   * building it until convertBrIdToString first reads sKeys. Initialization runs once under the
   * JVM's class-init lock, and nothing in this file writes to the table afterwards.
   */
  private static class InnerBrLookup {
    /**
     * Keyed by binding variable id; the keys 0 to 2 are dense, and the initial capacity of 4
     * covers the three entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Keys must stay unique, because SparseArray.put with an existing key replaces the earlier
      // name instead of adding one, and the replaced name would then never be returned.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
      sKeys.put(2, "bean");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder. Every key here is one of the tag literals accepted
   * there, and every value is the R.layout id whose case accepts that literal. Calling getLayoutId
   * on a view's tag and passing the result back to getDataBinder with that view therefore returns
   * the binding for that layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap(93) rounds its table up to 128 buckets, whose resize threshold at the default load
     * factor of 0.75 is 96. The 93 entries below therefore fit without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(93);

    static {
      // Keys must match the switch's tag literals character for character. A key edited here
      // without the matching case would make getLayoutId return an id whose binding request then
      // fails the tag check and throws IllegalArgumentException.
      sKeys.put("layout/activity_action_detail_0", com.video.pets.R.layout.activity_action_detail);
      sKeys.put("layout/activity_all_video_0", com.video.pets.R.layout.activity_all_video);
      sKeys.put("layout/activity_balance_0", com.video.pets.R.layout.activity_balance);
      sKeys.put("layout/activity_binding_phone_0", com.video.pets.R.layout.activity_binding_phone);
      sKeys.put("layout/activity_change_binding_phone_0", com.video.pets.R.layout.activity_change_binding_phone);
      sKeys.put("layout/activity_coin_withdraw_0", com.video.pets.R.layout.activity_coin_withdraw);
      // Values use the fully qualified R class, which is the same class the single-view method
      // reaches through the plain R.layout name, so both directions agree on each id.
      sKeys.put("layout/activity_comm_rv_0", com.video.pets.R.layout.activity_comm_rv);
      sKeys.put("layout/activity_comm_title_list_0", com.video.pets.R.layout.activity_comm_title_list);
      sKeys.put("layout/activity_comment_list_0", com.video.pets.R.layout.activity_comment_list);
      sKeys.put("layout/activity_edit_pets_info_0", com.video.pets.R.layout.activity_edit_pets_info);
      sKeys.put("layout/activity_exchange_phone_0", com.video.pets.R.layout.activity_exchange_phone);
      sKeys.put("layout/activity_explore_type_list_0", com.video.pets.R.layout.activity_explore_type_list);
      sKeys.put("layout/activity_explore_type_video_0", com.video.pets.R.layout.activity_explore_type_video);
      sKeys.put("layout/activity_find_password_0", com.video.pets.R.layout.activity_find_password);
      sKeys.put("layout/activity_hot_topic_list_0", com.video.pets.R.layout.activity_hot_topic_list);
      sKeys.put("layout/activity_invitation_people_0", com.video.pets.R.layout.activity_invitation_people);
      sKeys.put("layout/activity_invite_verification_0", com.video.pets.R.layout.activity_invite_verification);
      sKeys.put("layout/activity_location_0", com.video.pets.R.layout.activity_location);
      sKeys.put("layout/activity_login_0", com.video.pets.R.layout.activity_login);
      sKeys.put("layout/activity_login_password_0", com.video.pets.R.layout.activity_login_password);
      // The main and main_new tags are separate keys with separate values; a duplicated key would
      // make HashMap keep only the later put.
      sKeys.put("layout/activity_main_0", com.video.pets.R.layout.activity_main);
      sKeys.put("layout/activity_main_new_0", com.video.pets.R.layout.activity_main_new);
      sKeys.put("layout/activity_mission_center_0", com.video.pets.R.layout.activity_mission_center);
      sKeys.put("layout/activity_my_attention_fans_0", com.video.pets.R.layout.activity_my_attention_fans);
      sKeys.put("layout/activity_new_video_detail_0", com.video.pets.R.layout.activity_new_video_detail);
      sKeys.put("layout/activity_pets_add_tag_0", com.video.pets.R.layout.activity_pets_add_tag);
      sKeys.put("layout/activity_pets_info_0", com.video.pets.R.layout.activity_pets_info);
      sKeys.put("layout/activity_picture_0", com.video.pets.R.layout.activity_picture);
      sKeys.put("layout/activity_question_0", com.video.pets.R.layout.activity_question);
      sKeys.put("layout/activity_register_0", com.video.pets.R.layout.activity_register);
      sKeys.put("layout/activity_report_0", com.video.pets.R.layout.activity_report);
      sKeys.put("layout/activity_report_submit_0", com.video.pets.R.layout.activity_report_submit);
      // Three search tags map to three distinct layout ids. Looking up "layout/activity_search_0"
      // yields only R.layout.activity_search, never the content or new variants.
      sKeys.put("layout/activity_search_0", com.video.pets.R.layout.activity_search);
      sKeys.put("layout/activity_search_content_0", com.video.pets.R.layout.activity_search_content);
      sKeys.put("layout/activity_search_new_0", com.video.pets.R.layout.activity_search_new);
      sKeys.put("layout/activity_select_classify_0", com.video.pets.R.layout.activity_select_classify);
      sKeys.put("layout/activity_select_pests_type_0", com.video.pets.R.layout.activity_select_pests_type);
      sKeys.put("layout/activity_select_pests_type_list_0", com.video.pets.R.layout.activity_select_pests_type_list);
      sKeys.put("layout/activity_set_password_0", com.video.pets.R.layout.activity_set_password);
      sKeys.put("layout/activity_setting_0", com.video.pets.R.layout.activity_setting);
      sKeys.put("layout/activity_setting_manager_0", com.video.pets.R.layout.activity_setting_manager);
      sKeys.put("layout/activity_setting_name_0", com.video.pets.R.layout.activity_setting_name);
      sKeys.put("layout/activity_setting_photo_0", com.video.pets.R.layout.activity_setting_photo);
      sKeys.put("layout/activity_setting_sign_0", com.video.pets.R.layout.activity_setting_sign);
      sKeys.put("layout/activity_share_app_0", com.video.pets.R.layout.activity_share_app);
      sKeys.put("layout/activity_share_picture_0", com.video.pets.R.layout.activity_share_picture);
      sKeys.put("layout/activity_splash_0", com.video.pets.R.layout.activity_splash);
      sKeys.put("layout/activity_together_room_0", com.video.pets.R.layout.activity_together_room);
      sKeys.put("layout/activity_together_see_main_0", com.video.pets.R.layout.activity_together_see_main);
      sKeys.put("layout/activity_together_see_start_0", com.video.pets.R.layout.activity_together_see_start);
      sKeys.put("layout/activity_topic_choose_0", com.video.pets.R.layout.activity_topic_choose);
      sKeys.put("layout/activity_topic_detail_0", com.video.pets.R.layout.activity_topic_detail);
      sKeys.put("layout/activity_unbinding_qq_0", com.video.pets.R.layout.activity_unbinding_qq);
      sKeys.put("layout/activity_unbinding_wechat_0", com.video.pets.R.layout.activity_unbinding_wechat);
      sKeys.put("layout/activity_user_info_0", com.video.pets.R.layout.activity_user_info);
      sKeys.put("layout/activity_verification_0", com.video.pets.R.layout.activity_verification);
      sKeys.put("layout/activity_video_0", com.video.pets.R.layout.activity_video);
      sKeys.put("layout/activity_video_detail_0", com.video.pets.R.layout.activity_video_detail);
      sKeys.put("layout/activity_video_folder_0", com.video.pets.R.layout.activity_video_folder);
      sKeys.put("layout/activity_video_publish_0", com.video.pets.R.layout.activity_video_publish);
      sKeys.put("layout/activity_video_trim_0", com.video.pets.R.layout.activity_video_trim);
      sKeys.put("layout/activity_wechat_login_binding_phone_0", com.video.pets.R.layout.activity_wechat_login_binding_phone);
      sKeys.put("layout/activity_withdraw_0", com.video.pets.R.layout.activity_withdraw);
      sKeys.put("layout/activity_withdraw_complete_0", com.video.pets.R.layout.activity_withdraw_complete);
      sKeys.put("layout/activity_withdraw_history_0", com.video.pets.R.layout.activity_withdraw_history);
      sKeys.put("layout/activity_withdraw_share_0", com.video.pets.R.layout.activity_withdraw_share);
      sKeys.put("layout/activity_write_wechat_info_0", com.video.pets.R.layout.activity_write_wechat_info);
      // The adapter item's tag is the only key with the adapter_ prefix. The map treats it like
      // any other string key.
      sKeys.put("layout/adapter_search_auto_complete_item_0", com.video.pets.R.layout.adapter_search_auto_complete_item);
      // Fragment tags begin here. Their values are the same ids the static block maps to 69
      // through 90.
      sKeys.put("layout/fragment_add_play_0", com.video.pets.R.layout.fragment_add_play);
      sKeys.put("layout/fragment_attention_0", com.video.pets.R.layout.fragment_attention);
      sKeys.put("layout/fragment_comm_rv_0", com.video.pets.R.layout.fragment_comm_rv);
      sKeys.put("layout/fragment_discount_record_0", com.video.pets.R.layout.fragment_discount_record);
      sKeys.put("layout/fragment_explore_0", com.video.pets.R.layout.fragment_explore);
      sKeys.put("layout/fragment_finder_0", com.video.pets.R.layout.fragment_finder);
      sKeys.put("layout/fragment_home_0", com.video.pets.R.layout.fragment_home);
      sKeys.put("layout/fragment_incentive_details_0", com.video.pets.R.layout.fragment_incentive_details);
      sKeys.put("layout/fragment_like_production_0", com.video.pets.R.layout.fragment_like_production);
      sKeys.put("layout/fragment_list_location_0", com.video.pets.R.layout.fragment_list_location);
      sKeys.put("layout/fragment_message_0", com.video.pets.R.layout.fragment_message);
      sKeys.put("layout/fragment_my_0", com.video.pets.R.layout.fragment_my);
      sKeys.put("layout/fragment_my_production_0", com.video.pets.R.layout.fragment_my_production);
      sKeys.put("layout/fragment_new_my_0", com.video.pets.R.layout.fragment_new_my);
      sKeys.put("layout/fragment_pets_select_type_0", com.video.pets.R.layout.fragment_pets_select_type);
      sKeys.put("layout/fragment_play_list_0", com.video.pets.R.layout.fragment_play_list);
      // fragment_recommend and fragment_recomment differ in one letter and are two separate keys
      // with two separate resource ids.
      sKeys.put("layout/fragment_recommend_0", com.video.pets.R.layout.fragment_recommend);
      sKeys.put("layout/fragment_recomment_0", com.video.pets.R.layout.fragment_recomment);
      sKeys.put("layout/fragment_sub_list_location_0", com.video.pets.R.layout.fragment_sub_list_location);
      sKeys.put("layout/fragment_topic_0", com.video.pets.R.layout.fragment_topic);
      sKeys.put("layout/fragment_video_0", com.video.pets.R.layout.fragment_video);
      sKeys.put("layout/fragment_video_detail_0", com.video.pets.R.layout.fragment_video_detail);
      // The three item tags close the map, bringing it to 93 entries, one for each case in
      // getDataBinder.
      sKeys.put("layout/item_add_play_list_0", com.video.pets.R.layout.item_add_play_list);
      sKeys.put("layout/item_missions_0", com.video.pets.R.layout.item_missions);
      // Last entry. Any tag not listed above, including a correct layout name with a different
      // numeric suffix, makes getLayoutId return 0.
      sKeys.put("layout/item_play_list_0", com.video.pets.R.layout.item_play_list);
    }
  }
}
