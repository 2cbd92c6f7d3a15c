/*
 * Maps Android layout resource ids and layout tag strings to data-binding classes for the app's
 * 100 binding layouts, and hands out the binding mappers of six libraries so their layouts can be
 * resolved too. A layout id is first turned into a dense internal number from 1 to 100. A block
 * number of (internal - 1) / 50 then picks one of two switch helpers. The chosen helper checks the
 * root view's tag against the expected string and builds the matching binding class. Two nested
 * holder classes keep the reverse tables, tag to layout id and binding-field index to name. Every
 * table is static and filled once in static initializers; after that the code only reads the
 * tables.
 */
package com.hs.shenglang;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hs.shenglang.databinding.ActivityAboutShenglangBindingImpl;
import com.hs.shenglang.databinding.ActivityAccountDetailBindingImpl;
import com.hs.shenglang.databinding.ActivityAccountSecuityBindingImpl;
import com.hs.shenglang.databinding.ActivityChangeInfoBindingImpl;
import com.hs.shenglang.databinding.ActivityChangeNameSignCityBindingImpl;
import com.hs.shenglang.databinding.ActivityChoiceTagBindingImpl;
import com.hs.shenglang.databinding.ActivityChooseRegionBindingImpl;
import com.hs.shenglang.databinding.ActivityDyncDetailBindingImpl;
import com.hs.shenglang.databinding.ActivityFAFBindingImpl;
import com.hs.shenglang.databinding.ActivityJoinPublichBindingImpl;
import com.hs.shenglang.databinding.ActivityKnapsackBindingImpl;
import com.hs.shenglang.databinding.ActivityLoginBindingImpl;
import com.hs.shenglang.databinding.ActivityMainBindingImpl;
import com.hs.shenglang.databinding.ActivityMsgChatBindingImpl;
import com.hs.shenglang.databinding.ActivityMyPublichManageBindingImpl;
import com.hs.shenglang.databinding.ActivityMyWalletBindingImpl;
import com.hs.shenglang.databinding.ActivityPerfectInfoBindingImpl;
import com.hs.shenglang.databinding.ActivityProveResultBindingImpl;
import com.hs.shenglang.databinding.ActivityPublicMamageBindingImpl;
import com.hs.shenglang.databinding.ActivityPublichDyncBindingImpl;
import com.hs.shenglang.databinding.ActivityPublichMemberBindingImpl;
import com.hs.shenglang.databinding.ActivityPublichSettingBindingImpl;
import com.hs.shenglang.databinding.ActivityRankingBindingImpl;
import com.hs.shenglang.databinding.ActivityRealProveBindingImpl;
import com.hs.shenglang.databinding.ActivityRechargeBindingImpl;
import com.hs.shenglang.databinding.ActivityReportBindingImpl;
import com.hs.shenglang.databinding.ActivityResetYoungModePassBindingImpl;
import com.hs.shenglang.databinding.ActivityRoomBindingImpl;
import com.hs.shenglang.databinding.ActivitySeachBindingImpl;
import com.hs.shenglang.databinding.ActivitySettingBindingImpl;
import com.hs.shenglang.databinding.ActivityUserCenter2BindingImpl;
import com.hs.shenglang.databinding.ActivityUserCenter3BindingImpl;
import com.hs.shenglang.databinding.ActivityUserCenterBindingImpl;
import com.hs.shenglang.databinding.ActivityUserHelpBindingImpl;
import com.hs.shenglang.databinding.ActivityWebBindingImpl;
import com.hs.shenglang.databinding.ActivityWithdrawalBindingImpl;
import com.hs.shenglang.databinding.ActivityYoungModeBindingImpl;
import com.hs.shenglang.databinding.DialogChatRoomTipsBindingImpl;
import com.hs.shenglang.databinding.DialogCreateRoomBindingImpl;
import com.hs.shenglang.databinding.DialogEditRoomBindingImpl;
import com.hs.shenglang.databinding.DialogIncomeStatisticsBindingImpl;
import com.hs.shenglang.databinding.DialogInputPassBindingImpl;
import com.hs.shenglang.databinding.DialogJionPublichBindingImpl;
import com.hs.shenglang.databinding.DialogJoinPublichBindingImpl;
import com.hs.shenglang.databinding.DialogMicSelectBindingImpl;
import com.hs.shenglang.databinding.DialogMusicBindingImpl;
import com.hs.shenglang.databinding.DialogNeedOutMyPublichBindingImpl;
import com.hs.shenglang.databinding.DialogNetBusyBindingImpl;
import com.hs.shenglang.databinding.DialogNetDefaultLoadingBindingImpl;
import com.hs.shenglang.databinding.DialogNetLoadingBindingImpl;
import com.hs.shenglang.databinding.DialogNetLoadingFullBindingImpl;
import com.hs.shenglang.databinding.DialogNoMoneyBindingImpl;
import com.hs.shenglang.databinding.DialogOutMyPublich2BindingImpl;
import com.hs.shenglang.databinding.DialogOutMyPublichBindingImpl;
import com.hs.shenglang.databinding.DialogOutPublichBindingImpl;
import com.hs.shenglang.databinding.DialogPasswordBindingImpl;
import com.hs.shenglang.databinding.DialogRedPackBindingImpl;
import com.hs.shenglang.databinding.DialogReportBindingImpl;
import com.hs.shenglang.databinding.DialogRoomActionLogBindingImpl;
import com.hs.shenglang.databinding.DialogRoomBackgroundBindingImpl;
import com.hs.shenglang.databinding.DialogRoomGiveGiftBindingImpl;
import com.hs.shenglang.databinding.DialogRoomManagerMoreMenuBindingImpl;
import com.hs.shenglang.databinding.DialogRoomMessageBindingImpl;
import com.hs.shenglang.databinding.DialogRoomMoreMenuBindingImpl;
import com.hs.shenglang.databinding.DialogRoomNoticeBindingImpl;
import com.hs.shenglang.databinding.DialogRoomShareBindingImpl;
import com.hs.shenglang.databinding.DialogSelectBindingImpl;
import com.hs.shenglang.databinding.DialogTwoOperateBindingImpl;
import com.hs.shenglang.databinding.DialogUnionBindingImpl;
import com.hs.shenglang.databinding.DialogUserAgreeBindingImpl;
import com.hs.shenglang.databinding.DialogUserListBindingImpl;
import com.hs.shenglang.databinding.DialogUserProfileBindingImpl;
import com.hs.shenglang.databinding.DialogUserTwoOperateBindingImpl;
import com.hs.shenglang.databinding.DialogViewNotifyMenuBindingImpl;
import com.hs.shenglang.databinding.DialogVoiceAnchorBindingImpl;
import com.hs.shenglang.databinding.DialogWebviewGameBindingImpl;
import com.hs.shenglang.databinding.DialogYoungModeBindingImpl;
import com.hs.shenglang.databinding.FragmentAccountDetailBindingImpl;
import com.hs.shenglang.databinding.FragmentDyncListBindingImpl;
import com.hs.shenglang.databinding.FragmentDynsBindingImpl;
import com.hs.shenglang.databinding.FragmentFAFBindingImpl;
import com.hs.shenglang.databinding.FragmentFriendBindingImpl;
import com.hs.shenglang.databinding.FragmentGiftBindingImpl;
import com.hs.shenglang.databinding.FragmentGridBindingImpl;
import com.hs.shenglang.databinding.FragmentHomeBindingImpl;
import com.hs.shenglang.databinding.FragmentInfoBindingImpl;
import com.hs.shenglang.databinding.FragmentMessageBindingImpl;
import com.hs.shenglang.databinding.FragmentMsgListBindingImpl;
import com.hs.shenglang.databinding.FragmentMyBindingImpl;
import com.hs.shenglang.databinding.FragmentNullRecycleBindingImpl;
import com.hs.shenglang.databinding.FragmentPartyBindingImpl;
import com.hs.shenglang.databinding.FragmentPublichMamageBindingImpl;
import com.hs.shenglang.databinding.FragmentRecycleBindingImpl;
import com.hs.shenglang.databinding.FragmentUserDynsBindingImpl;
import com.hs.shenglang.databinding.ItemCommonMenuBindingImpl;
import com.hs.shenglang.databinding.ItemDyncDetailInputBindingImpl;
import com.hs.shenglang.databinding.ItemDyncDetailInputTopBindingImpl;
import com.hs.shenglang.databinding.ItemRoomMsgInputBindingImpl;
import com.hs.shenglang.databinding.NimMessageActivityReplyLayoutBindingImpl;
import com.hs.shenglang.databinding.ViewFloatBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the androidx DataBinderMapper that resolves only this app's own layouts. Each lookup
 * method returns null or 0 for input it does not know, rather than throwing, so a caller can pass
 * the same request on to the library mappers from collectDependencies. The one exception is a
 * known layout whose root tag is missing or wrong, which throws, because the inflated view does
 * not match the expected binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers run without gaps from 1 to 100, in alphabetical order of layout name.
   * They start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to mean "not
   * one of ours". The dispatch in getDataBinder splits them into blocks of 50. A new or renumbered
   * constant must therefore have its case placed in the helper that owns its block.
   */
  private static final int LAYOUT_ACTIVITYABOUTSHENGLANG = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTDETAIL = 2;

  private static final int LAYOUT_ACTIVITYACCOUNTSECUITY = 3;

  private static final int LAYOUT_ACTIVITYCHANGEINFO = 4;

  private static final int LAYOUT_ACTIVITYCHANGENAMESIGNCITY = 5;

  private static final int LAYOUT_ACTIVITYCHOICETAG = 6;

  private static final int LAYOUT_ACTIVITYCHOOSEREGION = 7;

  private static final int LAYOUT_ACTIVITYDYNCDETAIL = 8;

  private static final int LAYOUT_ACTIVITYFAF = 9;

  /**
   * The number 10 is in block (10 - 1) / 50 = 0, so this layout is resolved by
   * internalGetViewDataBinding0, like every constant up to 50.
   */
  private static final int LAYOUT_ACTIVITYJOINPUBLICH = 10;

  private static final int LAYOUT_ACTIVITYKNAPSACK = 11;

  private static final int LAYOUT_ACTIVITYLOGIN = 12;

  private static final int LAYOUT_ACTIVITYMAIN = 13;

  private static final int LAYOUT_ACTIVITYMSGCHAT = 14;

  private static final int LAYOUT_ACTIVITYMYPUBLICHMANAGE = 15;

  private static final int LAYOUT_ACTIVITYMYWALLET = 16;

  private static final int LAYOUT_ACTIVITYPERFECTINFO = 17;

  private static final int LAYOUT_ACTIVITYPROVERESULT = 18;

  private static final int LAYOUT_ACTIVITYPUBLICMAMAGE = 19;

  private static final int LAYOUT_ACTIVITYPUBLICHDYNC = 20;

  private static final int LAYOUT_ACTIVITYPUBLICHMEMBER = 21;

  private static final int LAYOUT_ACTIVITYPUBLICHSETTING = 22;

  private static final int LAYOUT_ACTIVITYRANKING = 23;

  private static final int LAYOUT_ACTIVITYREALPROVE = 24;

  private static final int LAYOUT_ACTIVITYRECHARGE = 25;

  private static final int LAYOUT_ACTIVITYREPORT = 26;

  private static final int LAYOUT_ACTIVITYRESETYOUNGMODEPASS = 27;

  private static final int LAYOUT_ACTIVITYROOM = 28;

  private static final int LAYOUT_ACTIVITYSEACH = 29;

  private static final int LAYOUT_ACTIVITYSETTING = 30;

  private static final int LAYOUT_ACTIVITYUSERCENTER = 31;

  private static final int LAYOUT_ACTIVITYUSERCENTER2 = 32;

  private static final int LAYOUT_ACTIVITYUSERCENTER3 = 33;

  private static final int LAYOUT_ACTIVITYUSERHELP = 34;

  private static final int LAYOUT_ACTIVITYWEB = 35;

  private static final int LAYOUT_ACTIVITYWITHDRAWAL = 36;

  private static final int LAYOUT_ACTIVITYYOUNGMODE = 37;

  private static final int LAYOUT_DIALOGCHATROOMTIPS = 38;

  private static final int LAYOUT_DIALOGCREATEROOM = 39;

  private static final int LAYOUT_DIALOGEDITROOM = 40;

  private static final int LAYOUT_DIALOGINCOMESTATISTICS = 41;

  private static final int LAYOUT_DIALOGINPUTPASS = 42;

  /**
   * Two constants, 43 and 44, cover two layouts whose names differ only in letter order. Each has
   * its own resource id, tag string and binding class, so neither stands in for the other.
   */
  private static final int LAYOUT_DIALOGJIONPUBLICH = 43;

  private static final int LAYOUT_DIALOGJOINPUBLICH = 44;

  private static final int LAYOUT_DIALOGMICSELECT = 45;

  private static final int LAYOUT_DIALOGMUSIC = 46;

  private static final int LAYOUT_DIALOGNEEDOUTMYPUBLICH = 47;

  private static final int LAYOUT_DIALOGNETBUSY = 48;

  private static final int LAYOUT_DIALOGNETDEFAULTLOADING = 49;

  /**
   * This is the last number of the first block: (50 - 1) / 50 = 0, so it is handled by
   * internalGetViewDataBinding0. Its case must stay in that helper.
   */
  private static final int LAYOUT_DIALOGNETLOADING = 50;

  /**
   * This is the first number of the second block: (51 - 1) / 50 = 1, so it and every constant
   * after it are resolved by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_DIALOGNETLOADINGFULL = 51;

  private static final int LAYOUT_DIALOGNOMONEY = 52;

  private static final int LAYOUT_DIALOGOUTMYPUBLICH = 53;

  /**
   * The trailing 2 is part of the layout name. Number 54 gets its own resource id, tag string and
   * binding class, separate from number 53.
   */
  private static final int LAYOUT_DIALOGOUTMYPUBLICH2 = 54;

  private static final int LAYOUT_DIALOGOUTPUBLICH = 55;

  private static final int LAYOUT_DIALOGPASSWORD = 56;

  private static final int LAYOUT_DIALOGREDPACK = 57;

  private static final int LAYOUT_DIALOGREPORT = 58;

  private static final int LAYOUT_DIALOGROOMACTIONLOG = 59;

  private static final int LAYOUT_DIALOGROOMBACKGROUND = 60;

  private static final int LAYOUT_DIALOGROOMGIVEGIFT = 61;

  private static final int LAYOUT_DIALOGROOMMANAGERMOREMENU = 62;

  private static final int LAYOUT_DIALOGROOMMESSAGE = 63;

  private static final int LAYOUT_DIALOGROOMMOREMENU = 64;

  private static final int LAYOUT_DIALOGROOMNOTICE = 65;

  private static final int LAYOUT_DIALOGROOMSHARE = 66;

  private static final int LAYOUT_DIALOGSELECT = 67;

  private static final int LAYOUT_DIALOGTWOOPERATE = 68;

  private static final int LAYOUT_DIALOGUNION = 69;

  private static final int LAYOUT_DIALOGUSERAGREE = 70;

  private static final int LAYOUT_DIALOGUSERLIST = 71;

  private static final int LAYOUT_DIALOGUSERPROFILE = 72;

  private static final int LAYOUT_DIALOGUSERTWOOPERATE = 73;

  private static final int LAYOUT_DIALOGVIEWNOTIFYMENU = 74;

  private static final int LAYOUT_DIALOGVOICEANCHOR = 75;

  private static final int LAYOUT_DIALOGWEBVIEWGAME = 76;

  private static final int LAYOUT_DIALOGYOUNGMODE = 77;

  private static final int LAYOUT_FRAGMENTACCOUNTDETAIL = 78;

  private static final int LAYOUT_FRAGMENTDYNCLIST = 79;

  private static final int LAYOUT_FRAGMENTDYNS = 80;

  private static final int LAYOUT_FRAGMENTFAF = 81;

  private static final int LAYOUT_FRAGMENTFRIEND = 82;

  private static final int LAYOUT_FRAGMENTGIFT = 83;

  private static final int LAYOUT_FRAGMENTGRID = 84;

  private static final int LAYOUT_FRAGMENTHOME = 85;

  private static final int LAYOUT_FRAGMENTINFO = 86;

  private static final int LAYOUT_FRAGMENTMESSAGE = 87;

  private static final int LAYOUT_FRAGMENTMSGLIST = 88;

  private static final int LAYOUT_FRAGMENTMY = 89;

  private static final int LAYOUT_FRAGMENTNULLRECYCLE = 90;

  private static final int LAYOUT_FRAGMENTPARTY = 91;

  private static final int LAYOUT_FRAGMENTPUBLICHMAMAGE = 92;

  private static final int LAYOUT_FRAGMENTRECYCLE = 93;

  private static final int LAYOUT_FRAGMENTUSERDYNS = 94;

  private static final int LAYOUT_ITEMCOMMONMENU = 95;

  private static final int LAYOUT_ITEMDYNCDETAILINPUT = 96;

  private static final int LAYOUT_ITEMDYNCDETAILINPUTTOP = 97;

  private static final int LAYOUT_ITEMROOMMSGINPUT = 98;

  private static final int LAYOUT_NIMMESSAGEACTIVITYREPLYLAYOUT = 99;

  /**
   * This is the highest number: (100 - 1) / 50 = 1 keeps it in the second helper. A 101st layout
   * would give (101 - 1) / 50 = 2, and no switch case in getDataBinder handles that block yet.
   */
  private static final int LAYOUT_VIEWFLOAT = 100;

  /**
   * Maps an Android resource id (R.layout value) to the dense internal number declared above. The
   * initial capacity of 100 equals the number of entries put in the static block. Any layout id
   * not stored here reads back as 0 and is treated as foreign.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(100);

  static {
    // The static initializer runs once when the class is loaded, so the table is full before any
    // getDataBinder call. Each resource id has to appear once: putting a key again would overwrite
    // its internal number. That would send the layout to the wrong case and throw on the tag
    // check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.activity_about_shenglang, LAYOUT_ACTIVITYABOUTSHENGLANG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.activity_account_detail, LAYOUT_ACTIVITYACCOUNTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.activity_account_secuity, LAYOUT_ACTIVITYACCOUNTSECUITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.activity_change_info, LAYOUT_ACTIVITYCHANGEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.activity_change_name_sign_city, LAYOUT_ACTIVITYCHANGENAMESIGNCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.activity_choice_tag, LAYOUT_ACTIVITYCHOICETAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.activity_choose_region, LAYOUT_ACTIVITYCHOOSEREGION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.activity_dync_detail, LAYOUT_ACTIVITYDYNCDETAIL);
    // The resource name has underscores between single letters (activity_f_a_f), while the
    // constant and the binding class run those letters together (FAF). Lookups match on the
    // resource id, so only this line links the two spellings.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.activity_f_a_f, LAYOUT_ACTIVITYFAF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.activity_join_publich, LAYOUT_ACTIVITYJOINPUBLICH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.activity_knapsack, LAYOUT_ACTIVITYKNAPSACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.activity_msg_chat, LAYOUT_ACTIVITYMSGCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.activity_my_publich_manage, LAYOUT_ACTIVITYMYPUBLICHMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.activity_my_wallet, LAYOUT_ACTIVITYMYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.activity_perfect_info, LAYOUT_ACTIVITYPERFECTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.activity_prove_result, LAYOUT_ACTIVITYPROVERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.activity_public_mamage, LAYOUT_ACTIVITYPUBLICMAMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.activity_publich_dync, LAYOUT_ACTIVITYPUBLICHDYNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.activity_publich_member, LAYOUT_ACTIVITYPUBLICHMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.activity_publich_setting, LAYOUT_ACTIVITYPUBLICHSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.activity_ranking, LAYOUT_ACTIVITYRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.activity_real_prove, LAYOUT_ACTIVITYREALPROVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.activity_recharge, LAYOUT_ACTIVITYRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.activity_reset_young_mode_pass, LAYOUT_ACTIVITYRESETYOUNGMODEPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.activity_room, LAYOUT_ACTIVITYROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.activity_seach, LAYOUT_ACTIVITYSEACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.activity_user_center, LAYOUT_ACTIVITYUSERCENTER);
    // Layouts user_center, user_center2 and user_center3 are three separate resources. They map to
    // 31, 32 and 33, so all three are dispatched to the first helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.activity_user_center2, LAYOUT_ACTIVITYUSERCENTER2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.activity_user_center3, LAYOUT_ACTIVITYUSERCENTER3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.activity_user_help, LAYOUT_ACTIVITYUSERHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.activity_withdrawal, LAYOUT_ACTIVITYWITHDRAWAL);
    // This is the last activity layout, number 37. The dialog layouts that follow take 38 onward,
    // so this group straddles the 50 boundary between the two helpers.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.activity_young_mode, LAYOUT_ACTIVITYYOUNGMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.dialog_chat_room_tips, LAYOUT_DIALOGCHATROOMTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.dialog_create_room, LAYOUT_DIALOGCREATEROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.dialog_edit_room, LAYOUT_DIALOGEDITROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.dialog_income_statistics, LAYOUT_DIALOGINCOMESTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.dialog_input_pass, LAYOUT_DIALOGINPUTPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.dialog_jion_publich, LAYOUT_DIALOGJIONPUBLICH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.dialog_join_publich, LAYOUT_DIALOGJOINPUBLICH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.dialog_mic_select, LAYOUT_DIALOGMICSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.dialog_music, LAYOUT_DIALOGMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.dialog_need_out_my_publich, LAYOUT_DIALOGNEEDOUTMYPUBLICH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.dialog_net_busy, LAYOUT_DIALOGNETBUSY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.dialog_net_default_loading, LAYOUT_DIALOGNETDEFAULTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.dialog_net_loading, LAYOUT_DIALOGNETLOADING);
    // Number 51 is the first entry resolved by the second helper, although it sits in the middle
    // of the dialog group in this alphabetical list.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.dialog_net_loading_full, LAYOUT_DIALOGNETLOADINGFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.dialog_no_money, LAYOUT_DIALOGNOMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.dialog_out_my_publich, LAYOUT_DIALOGOUTMYPUBLICH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.dialog_out_my_publich2, LAYOUT_DIALOGOUTMYPUBLICH2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.dialog_out_publich, LAYOUT_DIALOGOUTPUBLICH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.dialog_password, LAYOUT_DIALOGPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.dialog_red_pack, LAYOUT_DIALOGREDPACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.dialog_report, LAYOUT_DIALOGREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.dialog_room_action_log, LAYOUT_DIALOGROOMACTIONLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.dialog_room_background, LAYOUT_DIALOGROOMBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.dialog_room_give_gift, LAYOUT_DIALOGROOMGIVEGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.dialog_room_manager_more_menu, LAYOUT_DIALOGROOMMANAGERMOREMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.dialog_room_message, LAYOUT_DIALOGROOMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.dialog_room_more_menu, LAYOUT_DIALOGROOMMOREMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.dialog_room_notice, LAYOUT_DIALOGROOMNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.dialog_room_share, LAYOUT_DIALOGROOMSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.dialog_select, LAYOUT_DIALOGSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.dialog_two_operate, LAYOUT_DIALOGTWOOPERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.dialog_union, LAYOUT_DIALOGUNION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.dialog_user_agree, LAYOUT_DIALOGUSERAGREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.dialog_user_list, LAYOUT_DIALOGUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.dialog_user_profile, LAYOUT_DIALOGUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.dialog_user_two_operate, LAYOUT_DIALOGUSERTWOOPERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.dialog_view_notify_menu, LAYOUT_DIALOGVIEWNOTIFYMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.dialog_voice_anchor, LAYOUT_DIALOGVOICEANCHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.dialog_webview_game, LAYOUT_DIALOGWEBVIEWGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.dialog_young_mode, LAYOUT_DIALOGYOUNGMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.fragment_account_detail, LAYOUT_FRAGMENTACCOUNTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.fragment_dync_list, LAYOUT_FRAGMENTDYNCLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.fragment_dyns, LAYOUT_FRAGMENTDYNS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.fragment_f_a_f, LAYOUT_FRAGMENTFAF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.fragment_friend, LAYOUT_FRAGMENTFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.fragment_gift, LAYOUT_FRAGMENTGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.fragment_grid, LAYOUT_FRAGMENTGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.fragment_info, LAYOUT_FRAGMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.fragment_msg_list, LAYOUT_FRAGMENTMSGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.fragment_null_recycle, LAYOUT_FRAGMENTNULLRECYCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.fragment_party, LAYOUT_FRAGMENTPARTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.fragment_publich_mamage, LAYOUT_FRAGMENTPUBLICHMAMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.fragment_recycle, LAYOUT_FRAGMENTRECYCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.fragment_user_dyns, LAYOUT_FRAGMENTUSERDYNS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.item_common_menu, LAYOUT_ITEMCOMMONMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.item_dync_detail_input, LAYOUT_ITEMDYNCDETAILINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.item_dync_detail_input_top, LAYOUT_ITEMDYNCDETAILINPUTTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.item_room_msg_input, LAYOUT_ITEMROOMMSGINPUT);
    // A layout named with the nim_ prefix is still registered under this app's R class. This
    // mapper resolves it like any other app layout and does not delegate it to a library mapper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.nim_message_activity_reply_layout, LAYOUT_NIMMESSAGEACTIVITYREPLYLAYOUT);
    // This is the last of 100 entries. It must stay consistent with InnerLayoutIdLookup below,
    // which holds the same resource ids keyed by tag string instead.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hs.shenglang.R.layout.view_float, LAYOUT_VIEWFLOAT);
  }

  /**
   * Builds the binding for a single inflated root view. The resource id is turned into an internal
   * number; for an unknown id the method returns null. The root view must carry a tag, or a
   * RuntimeException is thrown. The matching helper then checks the tag's exact text and
   * constructs the binding with the given component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For any resource id not put in the static block, SparseIntArray.get gives its default of 0,
    // which the next test rejects.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only numbers 1 to 100 get past this test. A foreign layout skips the tag read completely, so
    // its view is never touched here.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the helper compares the same object that this
      // null check saw.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be checked against its expected tag
      // string. The method stops with an exception here rather than returning null, so the missing
      // tag is not mistaken for a foreign layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // internal ids are handled by the helpers in blocks of 50
      switch((localizedLayoutId - 1) / 50) {
        // Worked case: activity_room is number 28, and (28 - 1) / 50 = 0 in integer division, so
        // it lands here. Number 50 gives 49 / 50 = 0 as well, so block 0 covers 1 to 50.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Number 51 gives 50 / 50 = 1 and number 100 gives 99 / 50 = 1, so block 1 covers 51 to
        // 100. No other block value can come from a number in 1 to 100.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unknown layout, and also if a block number ever matched neither case. Null
    // tells the caller this mapper made no binding for the layout.
    return null;
  }

  /**
   * Overload for layouts whose root is given as several views. Every path through it returns null.
   * For a known layout it only checks that the first view carries a tag, and throws if it has
   * none.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty or null array returns before views[0] is indexed, so neither case can cause an
    // ArrayIndexOutOfBoundsException or a NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same resource-to-internal table as the single-view overload, so an unknown id again
    // reads as 0 and skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the tags of the other views in the array are never
      // read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Resolves internal numbers 1 to 50. Each case accepts the view only when its tag equals the
   * exact string for that layout, and otherwise throws an IllegalArgumentException that quotes the
   * tag it received. The component and view are passed to the binding's constructor as given. A
   * number outside this helper's cases falls through to the final return null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case LAYOUT_ACTIVITYABOUTSHENGLANG: {
        // The literal string comes first in the equals call, so a tag that is not a String simply
        // fails the comparison instead of throwing a ClassCastException. That tag's text then
        // appears in the exception message below through string concatenation.
        if ("layout/activity_about_shenglang_0".equals(tag)) {
          return new ActivityAboutShenglangBindingImpl(component, view);
        }
        // A wrong tag means the inflated view was not built from this layout's file. Throwing here
        // stops a binding from being built over views it does not describe.
        throw new IllegalArgumentException("The tag for activity_about_shenglang is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYACCOUNTDETAIL: {
        if ("layout/activity_account_detail_0".equals(tag)) {
          return new ActivityAccountDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_detail is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYACCOUNTSECUITY: {
        if ("layout/activity_account_secuity_0".equals(tag)) {
          return new ActivityAccountSecuityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_secuity is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCHANGEINFO: {
        if ("layout/activity_change_info_0".equals(tag)) {
          return new ActivityChangeInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_info is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCHANGENAMESIGNCITY: {
        if ("layout/activity_change_name_sign_city_0".equals(tag)) {
          return new ActivityChangeNameSignCityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_name_sign_city is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCHOICETAG: {
        if ("layout/activity_choice_tag_0".equals(tag)) {
          return new ActivityChoiceTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_choice_tag is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCHOOSEREGION: {
        if ("layout/activity_choose_region_0".equals(tag)) {
          return new ActivityChooseRegionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_region is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYDYNCDETAIL: {
        if ("layout/activity_dync_detail_0".equals(tag)) {
          return new ActivityDyncDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dync_detail is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYFAF: {
        // The tag keeps the underscored resource spelling activity_f_a_f, while the binding class
        // is ActivityFAFBindingImpl. Tag text and class name are not derived from each other, so
        // both must be kept in step by hand.
        if ("layout/activity_f_a_f_0".equals(tag)) {
          return new ActivityFAFBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_f_a_f is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYJOINPUBLICH: {
        if ("layout/activity_join_publich_0".equals(tag)) {
          return new ActivityJoinPublichBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_join_publich is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYKNAPSACK: {
        if ("layout/activity_knapsack_0".equals(tag)) {
          return new ActivityKnapsackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_knapsack is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMSGCHAT: {
        if ("layout/activity_msg_chat_0".equals(tag)) {
          return new ActivityMsgChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_msg_chat is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMYPUBLICHMANAGE: {
        if ("layout/activity_my_publich_manage_0".equals(tag)) {
          return new ActivityMyPublichManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_publich_manage is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMYWALLET: {
        if ("layout/activity_my_wallet_0".equals(tag)) {
          return new ActivityMyWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_wallet is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPERFECTINFO: {
        if ("layout/activity_perfect_info_0".equals(tag)) {
          return new ActivityPerfectInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_perfect_info is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPROVERESULT: {
        if ("layout/activity_prove_result_0".equals(tag)) {
          return new ActivityProveResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_prove_result is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPUBLICMAMAGE: {
        if ("layout/activity_public_mamage_0".equals(tag)) {
          return new ActivityPublicMamageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_public_mamage is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPUBLICHDYNC: {
        if ("layout/activity_publich_dync_0".equals(tag)) {
          return new ActivityPublichDyncBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_publich_dync is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPUBLICHMEMBER: {
        if ("layout/activity_publich_member_0".equals(tag)) {
          return new ActivityPublichMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_publich_member is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPUBLICHSETTING: {
        if ("layout/activity_publich_setting_0".equals(tag)) {
          return new ActivityPublichSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_publich_setting is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYRANKING: {
        if ("layout/activity_ranking_0".equals(tag)) {
          return new ActivityRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ranking is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYREALPROVE: {
        if ("layout/activity_real_prove_0".equals(tag)) {
          return new ActivityRealProveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_real_prove is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYRECHARGE: {
        if ("layout/activity_recharge_0".equals(tag)) {
          return new ActivityRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recharge is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYREPORT: {
        if ("layout/activity_report_0".equals(tag)) {
          return new ActivityReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYRESETYOUNGMODEPASS: {
        if ("layout/activity_reset_young_mode_pass_0".equals(tag)) {
          return new ActivityResetYoungModePassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_young_mode_pass is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYROOM: {
        if ("layout/activity_room_0".equals(tag)) {
          // Trace: activity_room has internal number 28, so getDataBinder calls this helper. The
          // helper then accepts only the tag "layout/activity_room_0" before building
          // ActivityRoomBindingImpl.
          return new ActivityRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_room is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSEACH: {
        if ("layout/activity_seach_0".equals(tag)) {
          return new ActivitySeachBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_seach is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYUSERCENTER: {
        if ("layout/activity_user_center_0".equals(tag)) {
          return new ActivityUserCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_center is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYUSERCENTER2: {
        // The suffix 2 appears in the tag before _0 ("activity_user_center2_0"). A view inflated
        // from activity_user_center therefore fails this case even though the names are close.
        if ("layout/activity_user_center2_0".equals(tag)) {
          return new ActivityUserCenter2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_center2 is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYUSERCENTER3: {
        if ("layout/activity_user_center3_0".equals(tag)) {
          return new ActivityUserCenter3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_center3 is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYUSERHELP: {
        if ("layout/activity_user_help_0".equals(tag)) {
          return new ActivityUserHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_help is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYWEB: {
        if ("layout/activity_web_0".equals(tag)) {
          return new ActivityWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYWITHDRAWAL: {
        if ("layout/activity_withdrawal_0".equals(tag)) {
          return new ActivityWithdrawalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdrawal is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYYOUNGMODE: {
        if ("layout/activity_young_mode_0".equals(tag)) {
          return new ActivityYoungModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_young_mode is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGCHATROOMTIPS: {
        if ("layout/dialog_chat_room_tips_0".equals(tag)) {
          return new DialogChatRoomTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_chat_room_tips is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGCREATEROOM: {
        if ("layout/dialog_create_room_0".equals(tag)) {
          return new DialogCreateRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_create_room is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGEDITROOM: {
        if ("layout/dialog_edit_room_0".equals(tag)) {
          return new DialogEditRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_edit_room is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGINCOMESTATISTICS: {
        if ("layout/dialog_income_statistics_0".equals(tag)) {
          return new DialogIncomeStatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_income_statistics is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGINPUTPASS: {
        if ("layout/dialog_input_pass_0".equals(tag)) {
          return new DialogInputPassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_input_pass is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGJIONPUBLICH: {
        if ("layout/dialog_jion_publich_0".equals(tag)) {
          // This case and the next look alike but compare different tags, jion versus join. A view
          // of one layout sent with the other's resource id throws here.
          return new DialogJionPublichBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_jion_publich is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGJOINPUBLICH: {
        if ("layout/dialog_join_publich_0".equals(tag)) {
          return new DialogJoinPublichBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_join_publich is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGMICSELECT: {
        if ("layout/dialog_mic_select_0".equals(tag)) {
          return new DialogMicSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_mic_select is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGMUSIC: {
        if ("layout/dialog_music_0".equals(tag)) {
          return new DialogMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_music is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGNEEDOUTMYPUBLICH: {
        if ("layout/dialog_need_out_my_publich_0".equals(tag)) {
          return new DialogNeedOutMyPublichBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_need_out_my_publich is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGNETBUSY: {
        if ("layout/dialog_net_busy_0".equals(tag)) {
          return new DialogNetBusyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_net_busy is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGNETDEFAULTLOADING: {
        if ("layout/dialog_net_default_loading_0".equals(tag)) {
          return new DialogNetDefaultLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_net_default_loading is invalid. Received: " + tag);
      }
      // Number 50 is the highest in this helper. Moving any case between helpers without also
      // changing its constant's value would leave that case unreachable.
      case LAYOUT_DIALOGNETLOADING: {
        if ("layout/dialog_net_loading_0".equals(tag)) {
          return new DialogNetLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_net_loading is invalid. Received: " + tag);
      }
    }
    // Reached only when a number has no case in this helper, which the block dispatch should not
    // produce for 1 to 50. Null then goes back to getDataBinder's caller.
    return null;
  }

  /**
   * Resolves internal numbers 51 to 100 with the same pattern as the first helper: exact tag
   * match, then constructor, otherwise IllegalArgumentException. Splitting the 100 cases into two
   * helpers keeps each switch at 50 cases. Any number outside 51 to 100 falls through to null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case LAYOUT_DIALOGNETLOADINGFULL: {
        // First case of this block: dialog_net_loading_full is number 51, and (51 - 1) / 50 = 1.
        // Its tag differs from dialog_net_loading's tag only by the _full part.
        if ("layout/dialog_net_loading_full_0".equals(tag)) {
          return new DialogNetLoadingFullBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_net_loading_full is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGNOMONEY: {
        if ("layout/dialog_no_money_0".equals(tag)) {
          return new DialogNoMoneyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_no_money is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGOUTMYPUBLICH: {
        if ("layout/dialog_out_my_publich_0".equals(tag)) {
          return new DialogOutMyPublichBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_out_my_publich is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGOUTMYPUBLICH2: {
        // The tag "layout/dialog_out_my_publich2_0" must match exactly. A view inflated from
        // dialog_out_my_publich (number 53) would fail this case, and the reverse is also true.
        if ("layout/dialog_out_my_publich2_0".equals(tag)) {
          return new DialogOutMyPublich2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_out_my_publich2 is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGOUTPUBLICH: {
        if ("layout/dialog_out_publich_0".equals(tag)) {
          return new DialogOutPublichBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_out_publich is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGPASSWORD: {
        if ("layout/dialog_password_0".equals(tag)) {
          return new DialogPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_password is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGREDPACK: {
        if ("layout/dialog_red_pack_0".equals(tag)) {
          return new DialogRedPackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_red_pack is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGREPORT: {
        if ("layout/dialog_report_0".equals(tag)) {
          return new DialogReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_report is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGROOMACTIONLOG: {
        if ("layout/dialog_room_action_log_0".equals(tag)) {
          return new DialogRoomActionLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_action_log is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGROOMBACKGROUND: {
        if ("layout/dialog_room_background_0".equals(tag)) {
          return new DialogRoomBackgroundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_background is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGROOMGIVEGIFT: {
        if ("layout/dialog_room_give_gift_0".equals(tag)) {
          return new DialogRoomGiveGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_give_gift is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGROOMMANAGERMOREMENU: {
        if ("layout/dialog_room_manager_more_menu_0".equals(tag)) {
          return new DialogRoomManagerMoreMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_manager_more_menu is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGROOMMESSAGE: {
        if ("layout/dialog_room_message_0".equals(tag)) {
          // dialog_room_message is number 63, so (63 - 1) / 50 = 1 routes it to this helper.
          // Several room dialogs between 59 and 66 all land here as one run.
          return new DialogRoomMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_message is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGROOMMOREMENU: {
        if ("layout/dialog_room_more_menu_0".equals(tag)) {
          return new DialogRoomMoreMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_more_menu is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGROOMNOTICE: {
        if ("layout/dialog_room_notice_0".equals(tag)) {
          return new DialogRoomNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_notice is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGROOMSHARE: {
        if ("layout/dialog_room_share_0".equals(tag)) {
          return new DialogRoomShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_room_share is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGSELECT: {
        if ("layout/dialog_select_0".equals(tag)) {
          return new DialogSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGTWOOPERATE: {
        if ("layout/dialog_two_operate_0".equals(tag)) {
          return new DialogTwoOperateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_two_operate is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGUNION: {
        if ("layout/dialog_union_0".equals(tag)) {
          return new DialogUnionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_union is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGUSERAGREE: {
        if ("layout/dialog_user_agree_0".equals(tag)) {
          return new DialogUserAgreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_user_agree is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGUSERLIST: {
        if ("layout/dialog_user_list_0".equals(tag)) {
          return new DialogUserListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_user_list is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGUSERPROFILE: {
        if ("layout/dialog_user_profile_0".equals(tag)) {
          return new DialogUserProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_user_profile is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGUSERTWOOPERATE: {
        if ("layout/dialog_user_two_operate_0".equals(tag)) {
          return new DialogUserTwoOperateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_user_two_operate is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGVIEWNOTIFYMENU: {
        if ("layout/dialog_view_notify_menu_0".equals(tag)) {
          return new DialogViewNotifyMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_view_notify_menu is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGVOICEANCHOR: {
        if ("layout/dialog_voice_anchor_0".equals(tag)) {
          return new DialogVoiceAnchorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_voice_anchor is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGWEBVIEWGAME: {
        if ("layout/dialog_webview_game_0".equals(tag)) {
          return new DialogWebviewGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_webview_game is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGYOUNGMODE: {
        if ("layout/dialog_young_mode_0".equals(tag)) {
          return new DialogYoungModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_young_mode is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTACCOUNTDETAIL: {
        if ("layout/fragment_account_detail_0".equals(tag)) {
          return new FragmentAccountDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_detail is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTDYNCLIST: {
        if ("layout/fragment_dync_list_0".equals(tag)) {
          return new FragmentDyncListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dync_list is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTDYNS: {
        if ("layout/fragment_dyns_0".equals(tag)) {
          return new FragmentDynsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dyns is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTFAF: {
        // The same underscored spelling rule as activity_f_a_f applies to the tag, here
        // fragment_f_a_f. The binding class is FragmentFAFBindingImpl, and it is built only when
        // that tag string matches.
        if ("layout/fragment_f_a_f_0".equals(tag)) {
          return new FragmentFAFBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_f_a_f is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTFRIEND: {
        if ("layout/fragment_friend_0".equals(tag)) {
          return new FragmentFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_friend is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTGIFT: {
        if ("layout/fragment_gift_0".equals(tag)) {
          return new FragmentGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gift is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTGRID: {
        if ("layout/fragment_grid_0".equals(tag)) {
          return new FragmentGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_grid is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTINFO: {
        if ("layout/fragment_info_0".equals(tag)) {
          return new FragmentInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_info is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTMESSAGE: {
        if ("layout/fragment_message_0".equals(tag)) {
          return new FragmentMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTMSGLIST: {
        if ("layout/fragment_msg_list_0".equals(tag)) {
          return new FragmentMsgListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_msg_list is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTMY: {
        if ("layout/fragment_my_0".equals(tag)) {
          return new FragmentMyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTNULLRECYCLE: {
        if ("layout/fragment_null_recycle_0".equals(tag)) {
          // fragment_null_recycle and fragment_recycle (numbers 90 and 93) are distinct layouts
          // with their own tags. A view from one never satisfies the other's case.
          return new FragmentNullRecycleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_null_recycle is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTPARTY: {
        if ("layout/fragment_party_0".equals(tag)) {
          return new FragmentPartyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_party is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTPUBLICHMAMAGE: {
        if ("layout/fragment_publich_mamage_0".equals(tag)) {
          return new FragmentPublichMamageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_publich_mamage is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTRECYCLE: {
        if ("layout/fragment_recycle_0".equals(tag)) {
          return new FragmentRecycleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recycle is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTUSERDYNS: {
        if ("layout/fragment_user_dyns_0".equals(tag)) {
          return new FragmentUserDynsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_dyns is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMCOMMONMENU: {
        if ("layout/item_common_menu_0".equals(tag)) {
          return new ItemCommonMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_menu is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMDYNCDETAILINPUT: {
        if ("layout/item_dync_detail_input_0".equals(tag)) {
          return new ItemDyncDetailInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dync_detail_input is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMDYNCDETAILINPUTTOP: {
        if ("layout/item_dync_detail_input_top_0".equals(tag)) {
          return new ItemDyncDetailInputTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dync_detail_input_top is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMROOMMSGINPUT: {
        if ("layout/item_room_msg_input_0".equals(tag)) {
          return new ItemRoomMsgInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_room_msg_input is invalid. Received: " + tag);
      }
      case LAYOUT_NIMMESSAGEACTIVITYREPLYLAYOUT: {
        // The tag text must match this layout's file name exactly, nim_ prefix included, before
        // NimMessageActivityReplyLayoutBindingImpl is built.
        if ("layout/nim_message_activity_reply_layout_0".equals(tag)) {
          return new NimMessageActivityReplyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nim_message_activity_reply_layout is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWFLOAT: {
        // This is the last case, number 100: (100 - 1) / 50 = 1. If a layout is added after
        // view_float, the block dispatch needs a third case.
        if ("layout/view_float_0".equals(tag)) {
          return new ViewFloatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_float is invalid. Received: " + tag);
      }
    }
    // Null for any number that has no case here, matching the first helper's behaviour.
    return null;
  }

  /**
   * Reverse lookup from a layout tag string to its R.layout id, backed by InnerLayoutIdLookup.
   * Returns 0 for a null tag or for any string not in that table. Example:
   * "layout/activity_login_0" yields R.layout.activity_login, while "layout/activity_login"
   * without the suffix yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns early for a null tag, so the HashMap is never queried with a null key.
    if (tag == null) {
      return 0;
    }
    // Accessing the nested holder here is the first active use of that class, so its static table
    // is built on this call and then reused by every later call.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing, because assigning a null Integer to the int return
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-field index into its name by using InnerBrLookup. Indexes 0 to 4 have names.
   * Any other index gets null, which SparseArray.get returns for a missing key, and that null is
   * passed back unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the binding mappers of six libraries whose layouts this mapper does not resolve. Each
   * call builds a new list holding new mapper instances, so callers may keep or change the
   * returned list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 6 equals the number of add calls below, so the list does not have to
    // grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.photopicker.DataBinderMapperImpl());
    result.add(new com.braritec.android.basic.DataBinderMapperImpl());
    result.add(new com.braritec.android.ui.DataBinderMapperImpl());
    result.add(new com.netease.nim.uikit.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the index-to-name table for binding fields. Putting it in a nested class means the table
   * is built only when the nested class is first used, which is the first convertBrIdToString
   * call, and not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 6 is only a starting size; five entries are stored, indexes 0 to 4.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Index 0 has the name "_all". The other four indexes each name a single field.
      sKeys.put(0, "_all");
      sKeys.put(1, "uiHandler");
      sKeys.put(2, "viewHolder");
      sKeys.put(3, "statusModel");
      sKeys.put(4, "model");
    }
  }

  /**
   * Holds the tag-string to resource-id table used by getLayoutId. It runs in the opposite
   * direction to the helpers' tag checks. Each key must equal, character for character, the string
   * the matching switch case compares, or getLayoutId and getDataBinder will disagree about the
   * same layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The starting capacity of 100 matches the 100 entries below. A HashMap resizes once its load
     * factor is passed, so this is a size hint and not a limit.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(100);

    static {
      // Worked pair: this key is the same literal tested in the activity_about_shenglang case of
      // the first helper, and its value is the same resource id that the static block maps to
      // internal number 1.
      sKeys.put("layout/activity_about_shenglang_0", com.hs.shenglang.R.layout.activity_about_shenglang);
      sKeys.put("layout/activity_account_detail_0", com.hs.shenglang.R.layout.activity_account_detail);
      sKeys.put("layout/activity_account_secuity_0", com.hs.shenglang.R.layout.activity_account_secuity);
      sKeys.put("layout/activity_change_info_0", com.hs.shenglang.R.layout.activity_change_info);
      sKeys.put("layout/activity_change_name_sign_city_0", com.hs.shenglang.R.layout.activity_change_name_sign_city);
      sKeys.put("layout/activity_choice_tag_0", com.hs.shenglang.R.layout.activity_choice_tag);
      sKeys.put("layout/activity_choose_region_0", com.hs.shenglang.R.layout.activity_choose_region);
      sKeys.put("layout/activity_dync_detail_0", com.hs.shenglang.R.layout.activity_dync_detail);
      sKeys.put("layout/activity_f_a_f_0", com.hs.shenglang.R.layout.activity_f_a_f);
      sKeys.put("layout/activity_join_publich_0", com.hs.shenglang.R.layout.activity_join_publich);
      sKeys.put("layout/activity_knapsack_0", com.hs.shenglang.R.layout.activity_knapsack);
      sKeys.put("layout/activity_login_0", com.hs.shenglang.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.hs.shenglang.R.layout.activity_main);
      sKeys.put("layout/activity_msg_chat_0", com.hs.shenglang.R.layout.activity_msg_chat);
      sKeys.put("layout/activity_my_publich_manage_0", com.hs.shenglang.R.layout.activity_my_publich_manage);
      sKeys.put("layout/activity_my_wallet_0", com.hs.shenglang.R.layout.activity_my_wallet);
      sKeys.put("layout/activity_perfect_info_0", com.hs.shenglang.R.layout.activity_perfect_info);
      sKeys.put("layout/activity_prove_result_0", com.hs.shenglang.R.layout.activity_prove_result);
      sKeys.put("layout/activity_public_mamage_0", com.hs.shenglang.R.layout.activity_public_mamage);
      sKeys.put("layout/activity_publich_dync_0", com.hs.shenglang.R.layout.activity_publich_dync);
      sKeys.put("layout/activity_publich_member_0", com.hs.shenglang.R.layout.activity_publich_member);
      sKeys.put("layout/activity_publich_setting_0", com.hs.shenglang.R.layout.activity_publich_setting);
      sKeys.put("layout/activity_ranking_0", com.hs.shenglang.R.layout.activity_ranking);
      sKeys.put("layout/activity_real_prove_0", com.hs.shenglang.R.layout.activity_real_prove);
      sKeys.put("layout/activity_recharge_0", com.hs.shenglang.R.layout.activity_recharge);
      sKeys.put("layout/activity_report_0", com.hs.shenglang.R.layout.activity_report);
      sKeys.put("layout/activity_reset_young_mode_pass_0", com.hs.shenglang.R.layout.activity_reset_young_mode_pass);
      sKeys.put("layout/activity_room_0", com.hs.shenglang.R.layout.activity_room);
      sKeys.put("layout/activity_seach_0", com.hs.shenglang.R.layout.activity_seach);
      sKeys.put("layout/activity_setting_0", com.hs.shenglang.R.layout.activity_setting);
      sKeys.put("layout/activity_user_center_0", com.hs.shenglang.R.layout.activity_user_center);
      sKeys.put("layout/activity_user_center2_0", com.hs.shenglang.R.layout.activity_user_center2);
      sKeys.put("layout/activity_user_center3_0", com.hs.shenglang.R.layout.activity_user_center3);
      sKeys.put("layout/activity_user_help_0", com.hs.shenglang.R.layout.activity_user_help);
      sKeys.put("layout/activity_web_0", com.hs.shenglang.R.layout.activity_web);
      sKeys.put("layout/activity_withdrawal_0", com.hs.shenglang.R.layout.activity_withdrawal);
      sKeys.put("layout/activity_young_mode_0", com.hs.shenglang.R.layout.activity_young_mode);
      sKeys.put("layout/dialog_chat_room_tips_0", com.hs.shenglang.R.layout.dialog_chat_room_tips);
      sKeys.put("layout/dialog_create_room_0", com.hs.shenglang.R.layout.dialog_create_room);
      sKeys.put("layout/dialog_edit_room_0", com.hs.shenglang.R.layout.dialog_edit_room);
      sKeys.put("layout/dialog_income_statistics_0", com.hs.shenglang.R.layout.dialog_income_statistics);
      sKeys.put("layout/dialog_input_pass_0", com.hs.shenglang.R.layout.dialog_input_pass);
      // Two keys, for jion and join, sit next to each other and map to two different resource ids.
      // A duplicate key would silently replace the earlier value.
      sKeys.put("layout/dialog_jion_publich_0", com.hs.shenglang.R.layout.dialog_jion_publich);
      sKeys.put("layout/dialog_join_publich_0", com.hs.shenglang.R.layout.dialog_join_publich);
      sKeys.put("layout/dialog_mic_select_0", com.hs.shenglang.R.layout.dialog_mic_select);
      sKeys.put("layout/dialog_music_0", com.hs.shenglang.R.layout.dialog_music);
      sKeys.put("layout/dialog_need_out_my_publich_0", com.hs.shenglang.R.layout.dialog_need_out_my_publich);
      sKeys.put("layout/dialog_net_busy_0", com.hs.shenglang.R.layout.dialog_net_busy);
      sKeys.put("layout/dialog_net_default_loading_0", com.hs.shenglang.R.layout.dialog_net_default_loading);
      sKeys.put("layout/dialog_net_loading_0", com.hs.shenglang.R.layout.dialog_net_loading);
      sKeys.put("layout/dialog_net_loading_full_0", com.hs.shenglang.R.layout.dialog_net_loading_full);
      sKeys.put("layout/dialog_no_money_0", com.hs.shenglang.R.layout.dialog_no_money);
      sKeys.put("layout/dialog_out_my_publich_0", com.hs.shenglang.R.layout.dialog_out_my_publich);
      // The key contains publich2 before the _0 suffix, the same literal tested in the second
      // helper's case for number 54.
      sKeys.put("layout/dialog_out_my_publich2_0", com.hs.shenglang.R.layout.dialog_out_my_publich2);
      sKeys.put("layout/dialog_out_publich_0", com.hs.shenglang.R.layout.dialog_out_publich);
      sKeys.put("layout/dialog_password_0", com.hs.shenglang.R.layout.dialog_password);
      sKeys.put("layout/dialog_red_pack_0", com.hs.shenglang.R.layout.dialog_red_pack);
      sKeys.put("layout/dialog_report_0", com.hs.shenglang.R.layout.dialog_report);
      sKeys.put("layout/dialog_room_action_log_0", com.hs.shenglang.R.layout.dialog_room_action_log);
      sKeys.put("layout/dialog_room_background_0", com.hs.shenglang.R.layout.dialog_room_background);
      sKeys.put("layout/dialog_room_give_gift_0", com.hs.shenglang.R.layout.dialog_room_give_gift);
      sKeys.put("layout/dialog_room_manager_more_menu_0", com.hs.shenglang.R.layout.dialog_room_manager_more_menu);
      sKeys.put("layout/dialog_room_message_0", com.hs.shenglang.R.layout.dialog_room_message);
      sKeys.put("layout/dialog_room_more_menu_0", com.hs.shenglang.R.layout.dialog_room_more_menu);
      sKeys.put("layout/dialog_room_notice_0", com.hs.shenglang.R.layout.dialog_room_notice);
      sKeys.put("layout/dialog_room_share_0", com.hs.shenglang.R.layout.dialog_room_share);
      sKeys.put("layout/dialog_select_0", com.hs.shenglang.R.layout.dialog_select);
      sKeys.put("layout/dialog_two_operate_0", com.hs.shenglang.R.layout.dialog_two_operate);
      sKeys.put("layout/dialog_union_0", com.hs.shenglang.R.layout.dialog_union);
      sKeys.put("layout/dialog_user_agree_0", com.hs.shenglang.R.layout.dialog_user_agree);
      sKeys.put("layout/dialog_user_list_0", com.hs.shenglang.R.layout.dialog_user_list);
      sKeys.put("layout/dialog_user_profile_0", com.hs.shenglang.R.layout.dialog_user_profile);
      sKeys.put("layout/dialog_user_two_operate_0", com.hs.shenglang.R.layout.dialog_user_two_operate);
      sKeys.put("layout/dialog_view_notify_menu_0", com.hs.shenglang.R.layout.dialog_view_notify_menu);
      sKeys.put("layout/dialog_voice_anchor_0", com.hs.shenglang.R.layout.dialog_voice_anchor);
      sKeys.put("layout/dialog_webview_game_0", com.hs.shenglang.R.layout.dialog_webview_game);
      sKeys.put("layout/dialog_young_mode_0", com.hs.shenglang.R.layout.dialog_young_mode);
      sKeys.put("layout/fragment_account_detail_0", com.hs.shenglang.R.layout.fragment_account_detail);
      sKeys.put("layout/fragment_dync_list_0", com.hs.shenglang.R.layout.fragment_dync_list);
      sKeys.put("layout/fragment_dyns_0", com.hs.shenglang.R.layout.fragment_dyns);
      sKeys.put("layout/fragment_f_a_f_0", com.hs.shenglang.R.layout.fragment_f_a_f);
      sKeys.put("layout/fragment_friend_0", com.hs.shenglang.R.layout.fragment_friend);
      sKeys.put("layout/fragment_gift_0", com.hs.shenglang.R.layout.fragment_gift);
      sKeys.put("layout/fragment_grid_0", com.hs.shenglang.R.layout.fragment_grid);
      sKeys.put("layout/fragment_home_0", com.hs.shenglang.R.layout.fragment_home);
      sKeys.put("layout/fragment_info_0", com.hs.shenglang.R.layout.fragment_info);
      sKeys.put("layout/fragment_message_0", com.hs.shenglang.R.layout.fragment_message);
      sKeys.put("layout/fragment_msg_list_0", com.hs.shenglang.R.layout.fragment_msg_list);
      sKeys.put("layout/fragment_my_0", com.hs.shenglang.R.layout.fragment_my);
      sKeys.put("layout/fragment_null_recycle_0", com.hs.shenglang.R.layout.fragment_null_recycle);
      sKeys.put("layout/fragment_party_0", com.hs.shenglang.R.layout.fragment_party);
      sKeys.put("layout/fragment_publich_mamage_0", com.hs.shenglang.R.layout.fragment_publich_mamage);
      sKeys.put("layout/fragment_recycle_0", com.hs.shenglang.R.layout.fragment_recycle);
      sKeys.put("layout/fragment_user_dyns_0", com.hs.shenglang.R.layout.fragment_user_dyns);
      sKeys.put("layout/item_common_menu_0", com.hs.shenglang.R.layout.item_common_menu);
      sKeys.put("layout/item_dync_detail_input_0", com.hs.shenglang.R.layout.item_dync_detail_input);
      sKeys.put("layout/item_dync_detail_input_top_0", com.hs.shenglang.R.layout.item_dync_detail_input_top);
      sKeys.put("layout/item_room_msg_input_0", com.hs.shenglang.R.layout.item_room_msg_input);
      sKeys.put("layout/nim_message_activity_reply_layout_0", com.hs.shenglang.R.layout.nim_message_activity_reply_layout);
      // This is the last of 100 keys. Its value matches the resource id registered for internal
      // number 100, so getLayoutId and the forward lookup agree on view_float.
      sKeys.put("layout/view_float_0", com.hs.shenglang.R.layout.view_float);
    }
  }
}
