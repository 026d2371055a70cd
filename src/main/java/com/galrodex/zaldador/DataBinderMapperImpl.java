/*
 * Builds view-binding objects for this module's data-binding layouts and translates between layout
 * resource ids, layout tag strings and binding variable names. A caller passes getDataBinder a
 * layout resource id and an inflated root view. The static INTERNAL_LAYOUT_ID_LOOKUP turns that id
 * into a dense internal number from 1 to 195. That number selects one of four createBindingsGroup
 * methods in blocks of fifty, and the chosen method compares the root view's tag with the exact
 * string for that layout before constructing the matching binding class. getLayoutId goes the
 * other way, from tag string to resource id, through InnerLayoutIdLookup, and convertBrIdToString
 * names the four variable ids held in InnerBrLookup. All tables are filled once in static
 * initializers and are only read after that, and collectDependencies returns five further mapper
 * instances alongside this one.
 */
package com.galrodex.zaldador;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.databinding.ActivityAboutBindingImpl;
import com.galrodex.zaldador.databinding.ActivityBlacklistBindingImpl;
import com.galrodex.zaldador.databinding.ActivityCancelAccountBindingImpl;
import com.galrodex.zaldador.databinding.ActivityChangeAccountBindingImpl;
import com.galrodex.zaldador.databinding.ActivityCreateCollectOptionBindingImpl;
import com.galrodex.zaldador.databinding.ActivityDynamicDetailBindingImpl;
import com.galrodex.zaldador.databinding.ActivityDynamicImagesViewerBindingImpl;
import com.galrodex.zaldador.databinding.ActivityDynamicVideoBindingImpl;
import com.galrodex.zaldador.databinding.ActivityDynamicVideoContentBindingImpl;
import com.galrodex.zaldador.databinding.ActivityFeedbackBindingImpl;
import com.galrodex.zaldador.databinding.ActivityHomeBindingImpl;
import com.galrodex.zaldador.databinding.ActivityLoginBindingImpl;
import com.galrodex.zaldador.databinding.ActivityLoginFastBindingImpl;
import com.galrodex.zaldador.databinding.ActivityMyAccountBindingImpl;
import com.galrodex.zaldador.databinding.ActivityMyCircleBindingImpl;
import com.galrodex.zaldador.databinding.ActivityPersonalInfoBindingImpl;
import com.galrodex.zaldador.databinding.ActivityPersonalInfoCommonCircleListBindingImpl;
import com.galrodex.zaldador.databinding.ActivityPersonalMomentBindingImpl;
import com.galrodex.zaldador.databinding.ActivityPersonalPageBindingImpl;
import com.galrodex.zaldador.databinding.ActivityProhibitSpeechBindingImpl;
import com.galrodex.zaldador.databinding.ActivityScannerAddFriendBindingImpl;
import com.galrodex.zaldador.databinding.ActivitySelectGameCircleBindingImpl;
import com.galrodex.zaldador.databinding.ActivitySetInformationBindingImpl;
import com.galrodex.zaldador.databinding.ActivitySettingBindingImpl;
import com.galrodex.zaldador.databinding.ActivityWebBindingImpl;
import com.galrodex.zaldador.databinding.ActivityWelcomeBindingImpl;
import com.galrodex.zaldador.databinding.DialogBindGameAlertBindingImpl;
import com.galrodex.zaldador.databinding.DialogChannelUpgradeAlertBindingImpl;
import com.galrodex.zaldador.databinding.DialogLoginConsentAgreementBindingImpl;
import com.galrodex.zaldador.databinding.DialogNoRolAlertBindingImpl;
import com.galrodex.zaldador.databinding.DialogOnlyOneDialogBindingImpl;
import com.galrodex.zaldador.databinding.DialogRecommendFriendBindingImpl;
import com.galrodex.zaldador.databinding.DialogSetCurrentBadgeBindingImpl;
import com.galrodex.zaldador.databinding.DialogUnbindGameAlertBindingImpl;
import com.galrodex.zaldador.databinding.DialogWebDownloadBindingImpl;
import com.galrodex.zaldador.databinding.DlgPublishDynamicMenuBindingImpl;
import com.galrodex.zaldador.databinding.FragmentActivityBindingImpl;
import com.galrodex.zaldador.databinding.FragmentAddDynamicTopicBindingImpl;
import com.galrodex.zaldador.databinding.FragmentAddFriendBindingImpl;
import com.galrodex.zaldador.databinding.FragmentAddIdentityGroupBindingImpl;
import com.galrodex.zaldador.databinding.FragmentAlertDialogBindingImpl;
import com.galrodex.zaldador.databinding.FragmentAllBadgesBindingImpl;
import com.galrodex.zaldador.databinding.FragmentAllCircleChannelBindingImpl;
import com.galrodex.zaldador.databinding.FragmentAllGuardListBindingImpl;
import com.galrodex.zaldador.databinding.FragmentAllStrategyCategoryBindingImpl;
import com.galrodex.zaldador.databinding.FragmentAttendanceInfoBindingImpl;
import com.galrodex.zaldador.databinding.FragmentBindMiniProgramDescBindingImpl;
import com.galrodex.zaldador.databinding.FragmentBindRoleBindingImpl;
import com.galrodex.zaldador.databinding.FragmentC2cChatBindingImpl;
import com.galrodex.zaldador.databinding.FragmentCancelVoteDlgBindingImpl;
import com.galrodex.zaldador.databinding.FragmentChannelLinkBindingImpl;
import com.galrodex.zaldador.databinding.FragmentChannelSearchBindingImpl;
import com.galrodex.zaldador.databinding.FragmentChannelSettingBindingImpl;
import com.galrodex.zaldador.databinding.FragmentChannelShortcutsBindingImpl;
import com.galrodex.zaldador.databinding.FragmentCharmRankingBindingImpl;
import com.galrodex.zaldador.databinding.FragmentChatLeaderBoardBindingImpl;
import com.galrodex.zaldador.databinding.FragmentChatLeaderBoardRankingBindingImpl;
import com.galrodex.zaldador.databinding.FragmentChoiceRolBindingImpl;
import com.galrodex.zaldador.databinding.FragmentCircleChannelMoreBindingImpl;
import com.galrodex.zaldador.databinding.FragmentCircleChannelSettingBindingImpl;
import com.galrodex.zaldador.databinding.FragmentCircleChannelSortingBindingImpl;
import com.galrodex.zaldador.databinding.FragmentCircleFunctionPageBindingImpl;
import com.galrodex.zaldador.databinding.FragmentCircleReportDesBindingImpl;
import com.galrodex.zaldador.databinding.FragmentCircleReportReasonBindingImpl;
import com.galrodex.zaldador.databinding.FragmentCircleSettingBindingImpl;
import com.galrodex.zaldador.databinding.FragmentCollectDynamicBindingImpl;
import com.galrodex.zaldador.databinding.FragmentCollectOptionMemberBindingImpl;
import com.galrodex.zaldador.databinding.FragmentCommonListWithTitleDialogBindingImpl;
import com.galrodex.zaldador.databinding.FragmentCreateChannelBindingImpl;
import com.galrodex.zaldador.databinding.FragmentCreateChannelCategoryBindingImpl;
import com.galrodex.zaldador.databinding.FragmentDevelopSettingBindingImpl;
import com.galrodex.zaldador.databinding.FragmentDiscoverPageBindingImpl;
import com.galrodex.zaldador.databinding.FragmentDisplayDurationBindingImpl;
import com.galrodex.zaldador.databinding.FragmentDisplayInstructChoiceBindingImpl;
import com.galrodex.zaldador.databinding.FragmentDisplayInstructChoiceTipsBindingImpl;
import com.galrodex.zaldador.databinding.FragmentDropChivalrousBindingImpl;
import com.galrodex.zaldador.databinding.FragmentDynamicAtMemberBaseBindingImpl;
import com.galrodex.zaldador.databinding.FragmentDynamicCommentAtMemberBindingImpl;
import com.galrodex.zaldador.databinding.FragmentDynamicCommentBindingImpl;
import com.galrodex.zaldador.databinding.FragmentDynamicCommentOperateBindingImpl;
import com.galrodex.zaldador.databinding.FragmentDynamicHelperListBindingImpl;
import com.galrodex.zaldador.databinding.FragmentDynamicLikeBindingImpl;
import com.galrodex.zaldador.databinding.FragmentDynamicListBindingImpl;
import com.galrodex.zaldador.databinding.FragmentDynamicSearchBindingImpl;
import com.galrodex.zaldador.databinding.FragmentDynamicTopicBindingImpl;
import com.galrodex.zaldador.databinding.FragmentEditChannelCategoryBindingImpl;
import com.galrodex.zaldador.databinding.FragmentEditIdentityGroupBindingImpl;
import com.galrodex.zaldador.databinding.FragmentFestivalOperateBindingImpl;
import com.galrodex.zaldador.databinding.FragmentFollowFriendBindingImpl;
import com.galrodex.zaldador.databinding.FragmentFriendCircleBindingImpl;
import com.galrodex.zaldador.databinding.FragmentFriendRequestBindingImpl;
import com.galrodex.zaldador.databinding.FragmentGameAccountBindBindingImpl;
import com.galrodex.zaldador.databinding.FragmentGameRecommendBindingImpl;
import com.galrodex.zaldador.databinding.FragmentGameRoleBindBindingImpl;
import com.galrodex.zaldador.databinding.FragmentGameRoleBindManagerBindingImpl;
import com.galrodex.zaldador.databinding.FragmentGiftWallBindingImpl;
import com.galrodex.zaldador.databinding.FragmentGiftsBindingImpl;
import com.galrodex.zaldador.databinding.FragmentGroupAtBindingImpl;
import com.galrodex.zaldador.databinding.FragmentGroupAtSearchBindingImpl;
import com.galrodex.zaldador.databinding.FragmentGroupChatManageV2BindingImpl;
import com.galrodex.zaldador.databinding.FragmentGroupChatV2BindingImpl;
import com.galrodex.zaldador.databinding.FragmentGroupNoticeBindingImpl;
import com.galrodex.zaldador.databinding.FragmentGroupTeamHallBindingImpl;
import com.galrodex.zaldador.databinding.FragmentGuardListBindingImpl;
import com.galrodex.zaldador.databinding.FragmentHomeCircleSettingBindingImpl;
import com.galrodex.zaldador.databinding.FragmentHotTopicListBindingImpl;
import com.galrodex.zaldador.databinding.FragmentIdentityAddMemberBindingImpl;
import com.galrodex.zaldador.databinding.FragmentIdentityAdvancedPermissionBindingImpl;
import com.galrodex.zaldador.databinding.FragmentIdentityBaseSettingBindingImpl;
import com.galrodex.zaldador.databinding.FragmentIdentityGroupManageBindingImpl;
import com.galrodex.zaldador.databinding.FragmentIdentityGroupViewableChannelDialogBindingImpl;
import com.galrodex.zaldador.databinding.FragmentIdentityMemberManageBindingImpl;
import com.galrodex.zaldador.databinding.FragmentLeftListBindingImpl;
import com.galrodex.zaldador.databinding.FragmentLeftPanelBindingImpl;
import com.galrodex.zaldador.databinding.FragmentLoginCodeBindingImpl;
import com.galrodex.zaldador.databinding.FragmentLoginHomeBindingImpl;
import com.galrodex.zaldador.databinding.FragmentLoginPhoneBindingImpl;
import com.galrodex.zaldador.databinding.FragmentMainBindingImpl;
import com.galrodex.zaldador.databinding.FragmentManageChannelBindingImpl;
import com.galrodex.zaldador.databinding.FragmentMessageNotifySettingBindingImpl;
import com.galrodex.zaldador.databinding.FragmentMineBindingImpl;
import com.galrodex.zaldador.databinding.FragmentMyFaceListBindingImpl;
import com.galrodex.zaldador.databinding.FragmentNoChatDefaultBindingImpl;
import com.galrodex.zaldador.databinding.FragmentOfficialBindingImpl;
import com.galrodex.zaldador.databinding.FragmentOpenLotteryBindingImpl;
import com.galrodex.zaldador.databinding.FragmentPrivateLetterListBindingImpl;
import com.galrodex.zaldador.databinding.FragmentProhibitionBindingImpl;
import com.galrodex.zaldador.databinding.FragmentPublishDefaultBindingImpl;
import com.galrodex.zaldador.databinding.FragmentPublishDynamicAtMemberBindingImpl;
import com.galrodex.zaldador.databinding.FragmentQaCommentBindingImpl;
import com.galrodex.zaldador.databinding.FragmentRecentlyReceivedGiftBindingImpl;
import com.galrodex.zaldador.databinding.FragmentRecommendDynamicBindingImpl;
import com.galrodex.zaldador.databinding.FragmentRobotStoreBindingImpl;
import com.galrodex.zaldador.databinding.FragmentSearchUserBindingImpl;
import com.galrodex.zaldador.databinding.FragmentSelectCollectCircleFilterBindingImpl;
import com.galrodex.zaldador.databinding.FragmentSelectGameBindMethodBindingImpl;
import com.galrodex.zaldador.databinding.FragmentSelectGamelBindingImpl;
import com.galrodex.zaldador.databinding.FragmentSelectRecommendPhotoBindingImpl;
import com.galrodex.zaldador.databinding.FragmentSendGiftsBindingImpl;
import com.galrodex.zaldador.databinding.FragmentServerChannelSearchBindingImpl;
import com.galrodex.zaldador.databinding.FragmentServerContentBindingImpl;
import com.galrodex.zaldador.databinding.FragmentServerGroupAtBindingImpl;
import com.galrodex.zaldador.databinding.FragmentServerHomeBindingImpl;
import com.galrodex.zaldador.databinding.FragmentServerInfoBindingImpl;
import com.galrodex.zaldador.databinding.FragmentServerMomentsBindingImpl;
import com.galrodex.zaldador.databinding.FragmentServerSettingBindingImpl;
import com.galrodex.zaldador.databinding.FragmentServiceMoreBindingImpl;
import com.galrodex.zaldador.databinding.FragmentServiceOperateBindingImpl;
import com.galrodex.zaldador.databinding.FragmentShareBottomDialogBindingImpl;
import com.galrodex.zaldador.databinding.FragmentShareFriendListBindingImpl;
import com.galrodex.zaldador.databinding.FragmentShareSureBottomDialogBindingImpl;
import com.galrodex.zaldador.databinding.FragmentShortcutsTipsBindingImpl;
import com.galrodex.zaldador.databinding.FragmentSilenceTimeBindingImpl;
import com.galrodex.zaldador.databinding.FragmentStrategyDynamicListBindingImpl;
import com.galrodex.zaldador.databinding.FragmentStrategySecondaryDynamicBindingImpl;
import com.galrodex.zaldador.databinding.FragmentSubGroupAddMemberBindingImpl;
import com.galrodex.zaldador.databinding.FragmentSubGroupBindGameBindingImpl;
import com.galrodex.zaldador.databinding.FragmentSubGroupManagerBindingImpl;
import com.galrodex.zaldador.databinding.FragmentSubGroupSettingBindingImpl;
import com.galrodex.zaldador.databinding.FragmentTabCircleBindingImpl;
import com.galrodex.zaldador.databinding.FragmentTabMessageBindingImpl;
import com.galrodex.zaldador.databinding.FragmentTeamHallSearchBindingImpl;
import com.galrodex.zaldador.databinding.FragmentTempEmptyBindingImpl;
import com.galrodex.zaldador.databinding.FragmentUserInfoBindingImpl;
import com.galrodex.zaldador.databinding.FragmentUserInfoManagerBindingImpl;
import com.galrodex.zaldador.databinding.FragmentViewEditPhotoBindingImpl;
import com.galrodex.zaldador.databinding.FragmentVipCenterBindingImpl;
import com.galrodex.zaldador.databinding.FragmentWebBindingImpl;
import com.galrodex.zaldador.databinding.FragmentWelfarBindingImpl;
import com.galrodex.zaldador.databinding.FragmentWhoCanSeeBindingImpl;
import com.galrodex.zaldador.databinding.FragmentWikiDynamicListBindingImpl;
import com.galrodex.zaldador.databinding.HeaderSearchDynamicResultBindingImpl;
import com.galrodex.zaldador.databinding.ItemComponentBannerBindingImpl;
import com.galrodex.zaldador.databinding.ItemComponentGrid1CellBindingImpl;
import com.galrodex.zaldador.databinding.ItemComponentGrid2CellBindingImpl;
import com.galrodex.zaldador.databinding.ItemComponentGridBindingImpl;
import com.galrodex.zaldador.databinding.ItemComponentGridRectangleCellBindingImpl;
import com.galrodex.zaldador.databinding.ItemComponentGridSquareCellBindingImpl;
import com.galrodex.zaldador.databinding.ItemFlyGiftBindingImpl;
import com.galrodex.zaldador.databinding.ItemStackItemBindingImpl;
import com.galrodex.zaldador.databinding.ItemTaskRemindBindingImpl;
import com.galrodex.zaldador.databinding.LayoutChoiceRecommendOrCustomPhotoBindingImpl;
import com.galrodex.zaldador.databinding.LayoutDynamicCommentDialogBindingImpl;
import com.galrodex.zaldador.databinding.LayoutSlowModeSettingBindingImpl;
import com.galrodex.zaldador.databinding.LayoutTopicStaticListBindingImpl;
import com.galrodex.zaldador.databinding.TreeChannelBindingImpl;
import com.galrodex.zaldador.databinding.TreeCircleBindingImpl;
import com.galrodex.zaldador.databinding.UserGuideDialogBindingImpl;
import com.galrodex.zaldador.databinding.ViewCircleContentTopHeadBindingImpl;
import com.galrodex.zaldador.databinding.ViewDynamicHeaderBindingImpl;
import com.galrodex.zaldador.databinding.ViewDynamicListHeadBindingImpl;
import com.galrodex.zaldador.databinding.ViewInviteFriendHeadBindingImpl;
import com.galrodex.zaldador.databinding.ViewLinkTypeBindingImpl;
import com.galrodex.zaldador.databinding.ViewMessageTopBindingImpl;
import com.galrodex.zaldador.databinding.ViewSlideGiftsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds three parallel descriptions of the same 195 layouts, and they must stay in step. The first
 * is the LAYOUT_ constants with their INTERNAL_LAYOUT_ID_LOOKUP entries. The second is the case
 * blocks and their expected tag strings inside the four createBindingsGroup methods. The third is
 * the tag-to-resource map in InnerLayoutIdLookup. Adding a layout means giving it the next
 * internal number, registering its resource id, putting its case in the method chosen by (number -
 * 1) / 50, and adding its tag key. Skipping any step makes getDataBinder return null or throw for
 * that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers begin at 1 because SparseIntArray.get answers 0 for a key it does not hold,
   * and getDataBinder treats any result above 0 as a known layout. A layout numbered 0 could never
   * be told apart from an unregistered one. This first number routes to createBindingsGroup1,
   * since (1 - 1) / 50 = 0. The constants are private, but their values are also readable through
   * the public INTERNAL_LAYOUT_ID_LOOKUP table.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYBLACKLIST = 2;

  private static final int LAYOUT_ACTIVITYCANCELACCOUNT = 3;

  private static final int LAYOUT_ACTIVITYCHANGEACCOUNT = 4;

  private static final int LAYOUT_ACTIVITYCREATECOLLECTOPTION = 5;

  private static final int LAYOUT_ACTIVITYDYNAMICDETAIL = 6;

  private static final int LAYOUT_ACTIVITYDYNAMICIMAGESVIEWER = 7;

  private static final int LAYOUT_ACTIVITYDYNAMICVIDEO = 8;

  private static final int LAYOUT_ACTIVITYDYNAMICVIDEOCONTENT = 9;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 10;

  private static final int LAYOUT_ACTIVITYHOME = 11;

  private static final int LAYOUT_ACTIVITYLOGIN = 12;

  private static final int LAYOUT_ACTIVITYLOGINFAST = 13;

  private static final int LAYOUT_ACTIVITYMYACCOUNT = 14;

  private static final int LAYOUT_ACTIVITYMYCIRCLE = 15;

  private static final int LAYOUT_ACTIVITYPERSONALINFO = 16;

  private static final int LAYOUT_ACTIVITYPERSONALINFOCOMMONCIRCLELIST = 17;

  private static final int LAYOUT_ACTIVITYPERSONALMOMENT = 18;

  private static final int LAYOUT_ACTIVITYPERSONALPAGE = 19;

  private static final int LAYOUT_ACTIVITYPROHIBITSPEECH = 20;

  private static final int LAYOUT_ACTIVITYSCANNERADDFRIEND = 21;

  private static final int LAYOUT_ACTIVITYSELECTGAMECIRCLE = 22;

  private static final int LAYOUT_ACTIVITYSETINFORMATION = 23;

  private static final int LAYOUT_ACTIVITYSETTING = 24;

  private static final int LAYOUT_ACTIVITYWEB = 25;

  private static final int LAYOUT_ACTIVITYWELCOME = 26;

  /**
   * Number 27 starts the dialog_ layouts. The shown constants run in alphabetical order of layout
   * file name, so activity_, dialog_, dlg_ and fragment_ names each form one unbroken run.
   * Inserting a layout in the middle of that order would shift every later number, and every case
   * label and block boundary would move with it. Number 27 still routes to createBindingsGroup1,
   * because (27 - 1) / 50 = 0.
   */
  private static final int LAYOUT_DIALOGBINDGAMEALERT = 27;

  private static final int LAYOUT_DIALOGCHANNELUPGRADEALERT = 28;

  private static final int LAYOUT_DIALOGLOGINCONSENTAGREEMENT = 29;

  private static final int LAYOUT_DIALOGNOROLALERT = 30;

  private static final int LAYOUT_DIALOGONLYONEDIALOG = 31;

  private static final int LAYOUT_DIALOGRECOMMENDFRIEND = 32;

  private static final int LAYOUT_DIALOGSETCURRENTBADGE = 33;

  private static final int LAYOUT_DIALOGUNBINDGAMEALERT = 34;

  private static final int LAYOUT_DIALOGWEBDOWNLOAD = 35;

  /**
   * dlg_publish_dynamic_menu sorts after every dialog_ name because its second letter l follows
   * the i of dialog. That places number 36 between the dialog run and the fragment run. Its case
   * is in createBindingsGroup1 with the other numbers below 51.
   */
  private static final int LAYOUT_DLGPUBLISHDYNAMICMENU = 36;

  /**
   * Number 37 opens the fragment_ run, which fills numbers 37 through 171 and so spans all four
   * createBindingsGroup methods. Numbers 37 to 50 land in the first, 51 to 100 in the second, 101
   * to 150 in the third and 151 to 171 in the fourth. Finding a fragment layout's case therefore
   * needs the division, not the name.
   */
  private static final int LAYOUT_FRAGMENTACTIVITY = 37;

  private static final int LAYOUT_FRAGMENTADDDYNAMICTOPIC = 38;

  private static final int LAYOUT_FRAGMENTADDFRIEND = 39;

  private static final int LAYOUT_FRAGMENTADDIDENTITYGROUP = 40;

  private static final int LAYOUT_FRAGMENTALERTDIALOG = 41;

  private static final int LAYOUT_FRAGMENTALLBADGES = 42;

  private static final int LAYOUT_FRAGMENTALLCIRCLECHANNEL = 43;

  private static final int LAYOUT_FRAGMENTALLGUARDLIST = 44;

  private static final int LAYOUT_FRAGMENTALLSTRATEGYCATEGORY = 45;

  private static final int LAYOUT_FRAGMENTATTENDANCEINFO = 46;

  private static final int LAYOUT_FRAGMENTBINDMINIPROGRAMDESC = 47;

  private static final int LAYOUT_FRAGMENTBINDROLE = 48;

  private static final int LAYOUT_FRAGMENTC2CCHAT = 49;

  /**
   * Number 50 is the last value the first block accepts: (50 - 1) / 50 = 0 by integer division, so
   * fragment_cancel_vote_dlg is built in createBindingsGroup1. If this value changed without its
   * case label moving to the method the new number selects, getDataBinder would return null for
   * this layout even with a correct tag.
   */
  private static final int LAYOUT_FRAGMENTCANCELVOTEDLG = 50;

  /**
   * Number 51 is the first of the second block: (51 - 1) / 50 = 1, so its case sits at the top of
   * createBindingsGroup2. The pair 50 and 51 shows that block edges depend only on the number,
   * never on the layout's name or kind.
   */
  private static final int LAYOUT_FRAGMENTCHANNELLINK = 51;

  private static final int LAYOUT_FRAGMENTCHANNELSEARCH = 52;

  private static final int LAYOUT_FRAGMENTCHANNELSETTING = 53;

  private static final int LAYOUT_FRAGMENTCHANNELSHORTCUTS = 54;

  private static final int LAYOUT_FRAGMENTCHARMRANKING = 55;

  private static final int LAYOUT_FRAGMENTCHATLEADERBOARD = 56;

  private static final int LAYOUT_FRAGMENTCHATLEADERBOARDRANKING = 57;

  private static final int LAYOUT_FRAGMENTCHOICEROL = 58;

  private static final int LAYOUT_FRAGMENTCIRCLECHANNELMORE = 59;

  private static final int LAYOUT_FRAGMENTCIRCLECHANNELSETTING = 60;

  private static final int LAYOUT_FRAGMENTCIRCLECHANNELSORTING = 61;

  private static final int LAYOUT_FRAGMENTCIRCLEFUNCTIONPAGE = 62;

  private static final int LAYOUT_FRAGMENTCIRCLEREPORTDES = 63;

  private static final int LAYOUT_FRAGMENTCIRCLEREPORTREASON = 64;

  private static final int LAYOUT_FRAGMENTCIRCLESETTING = 65;

  private static final int LAYOUT_FRAGMENTCOLLECTDYNAMIC = 66;

  private static final int LAYOUT_FRAGMENTCOLLECTOPTIONMEMBER = 67;

  private static final int LAYOUT_FRAGMENTCOMMONLISTWITHTITLEDIALOG = 68;

  private static final int LAYOUT_FRAGMENTCREATECHANNEL = 69;

  private static final int LAYOUT_FRAGMENTCREATECHANNELCATEGORY = 70;

  private static final int LAYOUT_FRAGMENTDEVELOPSETTING = 71;

  private static final int LAYOUT_FRAGMENTDISCOVERPAGE = 72;

  private static final int LAYOUT_FRAGMENTDISPLAYDURATION = 73;

  private static final int LAYOUT_FRAGMENTDISPLAYINSTRUCTCHOICE = 74;

  private static final int LAYOUT_FRAGMENTDISPLAYINSTRUCTCHOICETIPS = 75;

  private static final int LAYOUT_FRAGMENTDROPCHIVALROUS = 76;

  private static final int LAYOUT_FRAGMENTDYNAMICATMEMBERBASE = 77;

  /**
   * fragment_dynamic_comment takes 78 and fragment_dynamic_comment_at_member takes 79 because a
   * name that is a prefix of another sorts first. The import list orders these binding classes
   * differently, with CommentAtMember before Comment, so the imports are no guide to the numbers.
   */
  private static final int LAYOUT_FRAGMENTDYNAMICCOMMENT = 78;

  private static final int LAYOUT_FRAGMENTDYNAMICCOMMENTATMEMBER = 79;

  private static final int LAYOUT_FRAGMENTDYNAMICCOMMENTOPERATE = 80;

  private static final int LAYOUT_FRAGMENTDYNAMICHELPERLIST = 81;

  private static final int LAYOUT_FRAGMENTDYNAMICLIKE = 82;

  private static final int LAYOUT_FRAGMENTDYNAMICLIST = 83;

  private static final int LAYOUT_FRAGMENTDYNAMICSEARCH = 84;

  private static final int LAYOUT_FRAGMENTDYNAMICTOPIC = 85;

  private static final int LAYOUT_FRAGMENTEDITCHANNELCATEGORY = 86;

  private static final int LAYOUT_FRAGMENTEDITIDENTITYGROUP = 87;

  private static final int LAYOUT_FRAGMENTFESTIVALOPERATE = 88;

  private static final int LAYOUT_FRAGMENTFOLLOWFRIEND = 89;

  private static final int LAYOUT_FRAGMENTFRIENDCIRCLE = 90;

  private static final int LAYOUT_FRAGMENTFRIENDREQUEST = 91;

  private static final int LAYOUT_FRAGMENTGAMEACCOUNTBIND = 92;

  private static final int LAYOUT_FRAGMENTGAMERECOMMEND = 93;

  private static final int LAYOUT_FRAGMENTGAMEROLEBIND = 94;

  private static final int LAYOUT_FRAGMENTGAMEROLEBINDMANAGER = 95;

  /**
   * fragment_gift_wall takes 96 and fragment_gifts takes 97 because the underscore sorts before
   * the letter s. Both are in the second block, (96 - 1) / 50 = 1 and (97 - 1) / 50 = 1, and each
   * has its own tag literal.
   */
  private static final int LAYOUT_FRAGMENTGIFTWALL = 96;

  private static final int LAYOUT_FRAGMENTGIFTS = 97;

  private static final int LAYOUT_FRAGMENTGROUPAT = 98;

  private static final int LAYOUT_FRAGMENTGROUPATSEARCH = 99;

  /**
   * Number 100 closes the second block, since (100 - 1) / 50 = 1. fragment_group_chat_manage_v2 is
   * therefore the last case of createBindingsGroup2, while fragment_group_chat_v2, one number
   * later, opens the third method.
   */
  private static final int LAYOUT_FRAGMENTGROUPCHATMANAGEV2 = 100;

  /**
   * Number 101 gives (101 - 1) / 50 = 2, the first value routed to createBindingsGroup3. This
   * holds even though the layout name is a near neighbour of number 100.
   */
  private static final int LAYOUT_FRAGMENTGROUPCHATV2 = 101;

  private static final int LAYOUT_FRAGMENTGROUPNOTICE = 102;

  private static final int LAYOUT_FRAGMENTGROUPTEAMHALL = 103;

  private static final int LAYOUT_FRAGMENTGUARDLIST = 104;

  private static final int LAYOUT_FRAGMENTHOMECIRCLESETTING = 105;

  private static final int LAYOUT_FRAGMENTHOTTOPICLIST = 106;

  private static final int LAYOUT_FRAGMENTIDENTITYADDMEMBER = 107;

  private static final int LAYOUT_FRAGMENTIDENTITYADVANCEDPERMISSION = 108;

  private static final int LAYOUT_FRAGMENTIDENTITYBASESETTING = 109;

  private static final int LAYOUT_FRAGMENTIDENTITYGROUPMANAGE = 110;

  private static final int LAYOUT_FRAGMENTIDENTITYGROUPVIEWABLECHANNELDIALOG = 111;

  private static final int LAYOUT_FRAGMENTIDENTITYMEMBERMANAGE = 112;

  private static final int LAYOUT_FRAGMENTLEFTLIST = 113;

  private static final int LAYOUT_FRAGMENTLEFTPANEL = 114;

  private static final int LAYOUT_FRAGMENTLOGINCODE = 115;

  private static final int LAYOUT_FRAGMENTLOGINHOME = 116;

  private static final int LAYOUT_FRAGMENTLOGINPHONE = 117;

  private static final int LAYOUT_FRAGMENTMAIN = 118;

  private static final int LAYOUT_FRAGMENTMANAGECHANNEL = 119;

  private static final int LAYOUT_FRAGMENTMESSAGENOTIFYSETTING = 120;

  private static final int LAYOUT_FRAGMENTMINE = 121;

  private static final int LAYOUT_FRAGMENTMYFACELIST = 122;

  private static final int LAYOUT_FRAGMENTNOCHATDEFAULT = 123;

  private static final int LAYOUT_FRAGMENTOFFICIAL = 124;

  private static final int LAYOUT_FRAGMENTOPENLOTTERY = 125;

  private static final int LAYOUT_FRAGMENTPRIVATELETTERLIST = 126;

  private static final int LAYOUT_FRAGMENTPROHIBITION = 127;

  private static final int LAYOUT_FRAGMENTPUBLISHDEFAULT = 128;

  private static final int LAYOUT_FRAGMENTPUBLISHDYNAMICATMEMBER = 129;

  private static final int LAYOUT_FRAGMENTQACOMMENT = 130;

  private static final int LAYOUT_FRAGMENTRECENTLYRECEIVEDGIFT = 131;

  private static final int LAYOUT_FRAGMENTRECOMMENDDYNAMIC = 132;

  private static final int LAYOUT_FRAGMENTROBOTSTORE = 133;

  private static final int LAYOUT_FRAGMENTSEARCHUSER = 134;

  private static final int LAYOUT_FRAGMENTSELECTCOLLECTCIRCLEFILTER = 135;

  private static final int LAYOUT_FRAGMENTSELECTGAMEBINDMETHOD = 136;

  /**
   * LAYOUT_FRAGMENTSELECTGAMEL is used as written and matches the layout name
   * fragment_select_gamel in its tag literal, its error message and its InnerLayoutIdLookup key.
   * All of these spellings must agree character for character, because the tag test is an exact
   * String.equals. Number 137 follows fragment_select_game_bind_method because the underscore
   * sorts before the letter l.
   */
  private static final int LAYOUT_FRAGMENTSELECTGAMEL = 137;

  private static final int LAYOUT_FRAGMENTSELECTRECOMMENDPHOTO = 138;

  private static final int LAYOUT_FRAGMENTSENDGIFTS = 139;

  private static final int LAYOUT_FRAGMENTSERVERCHANNELSEARCH = 140;

  private static final int LAYOUT_FRAGMENTSERVERCONTENT = 141;

  private static final int LAYOUT_FRAGMENTSERVERGROUPAT = 142;

  private static final int LAYOUT_FRAGMENTSERVERHOME = 143;

  private static final int LAYOUT_FRAGMENTSERVERINFO = 144;

  private static final int LAYOUT_FRAGMENTSERVERMOMENTS = 145;

  private static final int LAYOUT_FRAGMENTSERVERSETTING = 146;

  private static final int LAYOUT_FRAGMENTSERVICEMORE = 147;

  private static final int LAYOUT_FRAGMENTSERVICEOPERATE = 148;

  private static final int LAYOUT_FRAGMENTSHAREBOTTOMDIALOG = 149;

  /**
   * Number 150 is the last value of the third block: (150 - 1) / 50 = 2, so createBindingsGroup3
   * is its home.
   */
  private static final int LAYOUT_FRAGMENTSHAREFRIENDLIST = 150;

  /**
   * Number 151 starts the fourth and final block, since (151 - 1) / 50 = 3. This block holds 45
   * layouts, 151 through 195. Numbers up to 200 would still compute 3; 201 would compute 4, which
   * getDataBinder's switch has no case for, and it would answer with null.
   */
  private static final int LAYOUT_FRAGMENTSHARESUREBOTTOMDIALOG = 151;

  private static final int LAYOUT_FRAGMENTSHORTCUTSTIPS = 152;

  private static final int LAYOUT_FRAGMENTSILENCETIME = 153;

  private static final int LAYOUT_FRAGMENTSTRATEGYDYNAMICLIST = 154;

  private static final int LAYOUT_FRAGMENTSTRATEGYSECONDARYDYNAMIC = 155;

  private static final int LAYOUT_FRAGMENTSUBGROUPADDMEMBER = 156;

  private static final int LAYOUT_FRAGMENTSUBGROUPBINDGAME = 157;

  private static final int LAYOUT_FRAGMENTSUBGROUPMANAGER = 158;

  private static final int LAYOUT_FRAGMENTSUBGROUPSETTING = 159;

  private static final int LAYOUT_FRAGMENTTABCIRCLE = 160;

  private static final int LAYOUT_FRAGMENTTABMESSAGE = 161;

  private static final int LAYOUT_FRAGMENTTEAMHALLSEARCH = 162;

  private static final int LAYOUT_FRAGMENTTEMPEMPTY = 163;

  private static final int LAYOUT_FRAGMENTUSERINFO = 164;

  private static final int LAYOUT_FRAGMENTUSERINFOMANAGER = 165;

  private static final int LAYOUT_FRAGMENTVIEWEDITPHOTO = 166;

  private static final int LAYOUT_FRAGMENTVIPCENTER = 167;

  private static final int LAYOUT_FRAGMENTWEB = 168;

  private static final int LAYOUT_FRAGMENTWELFAR = 169;

  private static final int LAYOUT_FRAGMENTWHOCANSEE = 170;

  private static final int LAYOUT_FRAGMENTWIKIDYNAMICLIST = 171;

  /**
   * header_search_dynamic_result, at 172, follows the last fragment_ layout. From here on the
   * names begin with header_, item_, layout_, tree_, user_ and view_, still in alphabetical order,
   * and createBindingsGroup4 handles all of them.
   */
  private static final int LAYOUT_HEADERSEARCHDYNAMICRESULT = 172;

  private static final int LAYOUT_ITEMCOMPONENTBANNER = 173;

  /**
   * item_component_grid takes 174, ahead of item_component_grid_1_cell at 175, again because the
   * shorter name sorts first. The imports list ItemComponentGrid1CellBindingImpl before
   * ItemComponentGridBindingImpl, so the import order cannot be used to read off these numbers.
   */
  private static final int LAYOUT_ITEMCOMPONENTGRID = 174;

  private static final int LAYOUT_ITEMCOMPONENTGRID1CELL = 175;

  private static final int LAYOUT_ITEMCOMPONENTGRID2CELL = 176;

  private static final int LAYOUT_ITEMCOMPONENTGRIDRECTANGLECELL = 177;

  private static final int LAYOUT_ITEMCOMPONENTGRIDSQUARECELL = 178;

  private static final int LAYOUT_ITEMFLYGIFT = 179;

  private static final int LAYOUT_ITEMSTACKITEM = 180;

  private static final int LAYOUT_ITEMTASKREMIND = 181;

  /**
   * Layouts whose file names begin with layout_ get a doubled LAYOUT_LAYOUT prefix. Every constant
   * is formed from LAYOUT_ plus the layout name upper-cased with its underscores removed; for
   * example, fragment_c2c_chat becomes LAYOUT_FRAGMENTC2CCHAT.
   */
  private static final int LAYOUT_LAYOUTCHOICERECOMMENDORCUSTOMPHOTO = 182;

  private static final int LAYOUT_LAYOUTDYNAMICCOMMENTDIALOG = 183;

  private static final int LAYOUT_LAYOUTSLOWMODESETTING = 184;

  private static final int LAYOUT_LAYOUTTOPICSTATICLIST = 185;

  /**
   * tree_channel and tree_circle take 186 and 187. With (186 - 1) / 50 = 3 and (187 - 1) / 50 = 3,
   * both are built in createBindingsGroup4 from tags that differ only in the word after tree_.
   */
  private static final int LAYOUT_TREECHANNEL = 186;

  private static final int LAYOUT_TREECIRCLE = 187;

  private static final int LAYOUT_USERGUIDEDIALOG = 188;

  private static final int LAYOUT_VIEWCIRCLECONTENTTOPHEAD = 189;

  private static final int LAYOUT_VIEWDYNAMICHEADER = 190;

  private static final int LAYOUT_VIEWDYNAMICLISTHEAD = 191;

  private static final int LAYOUT_VIEWINVITEFRIENDHEAD = 192;

  private static final int LAYOUT_VIEWLINKTYPE = 193;

  private static final int LAYOUT_VIEWMESSAGETOP = 194;

  /**
   * Number 195 is the highest internal value and equals the number of layouts, which is also the
   * initial capacity passed to INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys. It
   * routes through (195 - 1) / 50 = 3 to createBindingsGroup4.
   */
  private static final int LAYOUT_VIEWSLIDEGIFTS = 195;

  /**
   * Maps each R.layout resource id to its internal number. SparseIntArray keeps its keys sorted
   * and finds them by binary search, and its get returns 0 for an absent key; getDataBinder relies
   * on that 0 to reject unlisted layouts. The constructor argument 195 is only a starting
   * capacity. Because the field is public and static, the values it holds can be read outside this
   * class.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(195);

  static {
    // The static block runs once, when the class is initialized, so the table is full before any
    // getDataBinder call reads it. The order of the puts does not affect lookups, because
    // SparseIntArray sorts keys itself. What matters is that each put pairs a resource id with the
    // constant whose case label names the same layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blacklist, LAYOUT_ACTIVITYBLACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cancel_account, LAYOUT_ACTIVITYCANCELACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_account, LAYOUT_ACTIVITYCHANGEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_collect_option, LAYOUT_ACTIVITYCREATECOLLECTOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dynamic_detail, LAYOUT_ACTIVITYDYNAMICDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dynamic_images_viewer, LAYOUT_ACTIVITYDYNAMICIMAGESVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dynamic_video, LAYOUT_ACTIVITYDYNAMICVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dynamic_video_content, LAYOUT_ACTIVITYDYNAMICVIDEOCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_fast, LAYOUT_ACTIVITYLOGINFAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_account, LAYOUT_ACTIVITYMYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_circle, LAYOUT_ACTIVITYMYCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_info, LAYOUT_ACTIVITYPERSONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_info_common_circle_list, LAYOUT_ACTIVITYPERSONALINFOCOMMONCIRCLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_moment, LAYOUT_ACTIVITYPERSONALMOMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_page, LAYOUT_ACTIVITYPERSONALPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prohibit_speech, LAYOUT_ACTIVITYPROHIBITSPEECH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scanner_add_friend, LAYOUT_ACTIVITYSCANNERADDFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_game_circle, LAYOUT_ACTIVITYSELECTGAMECIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_information, LAYOUT_ACTIVITYSETINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bind_game_alert, LAYOUT_DIALOGBINDGAMEALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_channel_upgrade_alert, LAYOUT_DIALOGCHANNELUPGRADEALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login_consent_agreement, LAYOUT_DIALOGLOGINCONSENTAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_no_rol_alert, LAYOUT_DIALOGNOROLALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_only_one_dialog, LAYOUT_DIALOGONLYONEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recommend_friend, LAYOUT_DIALOGRECOMMENDFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_set_current_badge, LAYOUT_DIALOGSETCURRENTBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_unbind_game_alert, LAYOUT_DIALOGUNBINDGAMEALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_web_download, LAYOUT_DIALOGWEBDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_publish_dynamic_menu, LAYOUT_DLGPUBLISHDYNAMICMENU);
    // The fragment_ resource ids are registered from here on. Each one must have a case in
    // whichever createBindingsGroup method its number selects. Otherwise the table lookup
    // succeeds, the group method finds no label, and getDataBinder returns null instead of a
    // binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activity, LAYOUT_FRAGMENTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_dynamic_topic, LAYOUT_FRAGMENTADDDYNAMICTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_friend, LAYOUT_FRAGMENTADDFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_identity_group, LAYOUT_FRAGMENTADDIDENTITYGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_alert_dialog, LAYOUT_FRAGMENTALERTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_badges, LAYOUT_FRAGMENTALLBADGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_circle_channel, LAYOUT_FRAGMENTALLCIRCLECHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_guard_list, LAYOUT_FRAGMENTALLGUARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_strategy_category, LAYOUT_FRAGMENTALLSTRATEGYCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_attendance_info, LAYOUT_FRAGMENTATTENDANCEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_mini_program_desc, LAYOUT_FRAGMENTBINDMINIPROGRAMDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_role, LAYOUT_FRAGMENTBINDROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_c2c_chat, LAYOUT_FRAGMENTC2CCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cancel_vote_dlg, LAYOUT_FRAGMENTCANCELVOTEDLG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_channel_link, LAYOUT_FRAGMENTCHANNELLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_channel_search, LAYOUT_FRAGMENTCHANNELSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_channel_setting, LAYOUT_FRAGMENTCHANNELSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_channel_shortcuts, LAYOUT_FRAGMENTCHANNELSHORTCUTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_charm_ranking, LAYOUT_FRAGMENTCHARMRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_leader_board, LAYOUT_FRAGMENTCHATLEADERBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_leader_board_ranking, LAYOUT_FRAGMENTCHATLEADERBOARDRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choice_rol, LAYOUT_FRAGMENTCHOICEROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_circle_channel_more, LAYOUT_FRAGMENTCIRCLECHANNELMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_circle_channel_setting, LAYOUT_FRAGMENTCIRCLECHANNELSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_circle_channel_sorting, LAYOUT_FRAGMENTCIRCLECHANNELSORTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_circle_function_page, LAYOUT_FRAGMENTCIRCLEFUNCTIONPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_circle_report_des, LAYOUT_FRAGMENTCIRCLEREPORTDES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_circle_report_reason, LAYOUT_FRAGMENTCIRCLEREPORTREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_circle_setting, LAYOUT_FRAGMENTCIRCLESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collect_dynamic, LAYOUT_FRAGMENTCOLLECTDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collect_option_member, LAYOUT_FRAGMENTCOLLECTOPTIONMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_common_list_with_title_dialog, LAYOUT_FRAGMENTCOMMONLISTWITHTITLEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_channel, LAYOUT_FRAGMENTCREATECHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_channel_category, LAYOUT_FRAGMENTCREATECHANNELCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_develop_setting, LAYOUT_FRAGMENTDEVELOPSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discover_page, LAYOUT_FRAGMENTDISCOVERPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_display_duration, LAYOUT_FRAGMENTDISPLAYDURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_display_instruct_choice, LAYOUT_FRAGMENTDISPLAYINSTRUCTCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_display_instruct_choice_tips, LAYOUT_FRAGMENTDISPLAYINSTRUCTCHOICETIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_drop_chivalrous, LAYOUT_FRAGMENTDROPCHIVALROUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dynamic_at_member_base, LAYOUT_FRAGMENTDYNAMICATMEMBERBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dynamic_comment, LAYOUT_FRAGMENTDYNAMICCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dynamic_comment_at_member, LAYOUT_FRAGMENTDYNAMICCOMMENTATMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dynamic_comment_operate, LAYOUT_FRAGMENTDYNAMICCOMMENTOPERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dynamic_helper_list, LAYOUT_FRAGMENTDYNAMICHELPERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dynamic_like, LAYOUT_FRAGMENTDYNAMICLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dynamic_list, LAYOUT_FRAGMENTDYNAMICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dynamic_search, LAYOUT_FRAGMENTDYNAMICSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dynamic_topic, LAYOUT_FRAGMENTDYNAMICTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_channel_category, LAYOUT_FRAGMENTEDITCHANNELCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_identity_group, LAYOUT_FRAGMENTEDITIDENTITYGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_festival_operate, LAYOUT_FRAGMENTFESTIVALOPERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_follow_friend, LAYOUT_FRAGMENTFOLLOWFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_friend_circle, LAYOUT_FRAGMENTFRIENDCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_friend_request, LAYOUT_FRAGMENTFRIENDREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_account_bind, LAYOUT_FRAGMENTGAMEACCOUNTBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_recommend, LAYOUT_FRAGMENTGAMERECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_role_bind, LAYOUT_FRAGMENTGAMEROLEBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_role_bind_manager, LAYOUT_FRAGMENTGAMEROLEBINDMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gift_wall, LAYOUT_FRAGMENTGIFTWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gifts, LAYOUT_FRAGMENTGIFTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_at, LAYOUT_FRAGMENTGROUPAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_at_search, LAYOUT_FRAGMENTGROUPATSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_chat_manage_v2, LAYOUT_FRAGMENTGROUPCHATMANAGEV2);
    // fragment_group_chat_v2 maps to 101, so a view of this layout goes to createBindingsGroup3,
    // while fragment_group_chat_manage_v2, registered just above as 100, goes to
    // createBindingsGroup2. Swapping the two constants here without swapping their cases would
    // route each layout to a method that has no label for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_chat_v2, LAYOUT_FRAGMENTGROUPCHATV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_notice, LAYOUT_FRAGMENTGROUPNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_team_hall, LAYOUT_FRAGMENTGROUPTEAMHALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guard_list, LAYOUT_FRAGMENTGUARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_circle_setting, LAYOUT_FRAGMENTHOMECIRCLESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hot_topic_list, LAYOUT_FRAGMENTHOTTOPICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_identity_add_member, LAYOUT_FRAGMENTIDENTITYADDMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_identity_advanced_permission, LAYOUT_FRAGMENTIDENTITYADVANCEDPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_identity_base_setting, LAYOUT_FRAGMENTIDENTITYBASESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_identity_group_manage, LAYOUT_FRAGMENTIDENTITYGROUPMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_identity_group_viewable_channel_dialog, LAYOUT_FRAGMENTIDENTITYGROUPVIEWABLECHANNELDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_identity_member_manage, LAYOUT_FRAGMENTIDENTITYMEMBERMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_left_list, LAYOUT_FRAGMENTLEFTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_left_panel, LAYOUT_FRAGMENTLEFTPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_code, LAYOUT_FRAGMENTLOGINCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_home, LAYOUT_FRAGMENTLOGINHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_phone, LAYOUT_FRAGMENTLOGINPHONE);
    // Worked lookup: getDataBinder with R.layout.fragment_main reads 118 here, computes (118 - 1)
    // / 50 = 2, and calls createBindingsGroup3, whose case for 118 expects the tag
    // layout/fragment_main_0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manage_channel, LAYOUT_FRAGMENTMANAGECHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_notify_setting, LAYOUT_FRAGMENTMESSAGENOTIFYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_face_list, LAYOUT_FRAGMENTMYFACELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_no_chat_default, LAYOUT_FRAGMENTNOCHATDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_official, LAYOUT_FRAGMENTOFFICIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_open_lottery, LAYOUT_FRAGMENTOPENLOTTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_private_letter_list, LAYOUT_FRAGMENTPRIVATELETTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prohibition, LAYOUT_FRAGMENTPROHIBITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_publish_default, LAYOUT_FRAGMENTPUBLISHDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_publish_dynamic_at_member, LAYOUT_FRAGMENTPUBLISHDYNAMICATMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qa_comment, LAYOUT_FRAGMENTQACOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recently_received_gift, LAYOUT_FRAGMENTRECENTLYRECEIVEDGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommend_dynamic, LAYOUT_FRAGMENTRECOMMENDDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_robot_store, LAYOUT_FRAGMENTROBOTSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_user, LAYOUT_FRAGMENTSEARCHUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_collect_circle_filter, LAYOUT_FRAGMENTSELECTCOLLECTCIRCLEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_game_bind_method, LAYOUT_FRAGMENTSELECTGAMEBINDMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_gamel, LAYOUT_FRAGMENTSELECTGAMEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_recommend_photo, LAYOUT_FRAGMENTSELECTRECOMMENDPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_send_gifts, LAYOUT_FRAGMENTSENDGIFTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_server_channel_search, LAYOUT_FRAGMENTSERVERCHANNELSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_server_content, LAYOUT_FRAGMENTSERVERCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_server_group_at, LAYOUT_FRAGMENTSERVERGROUPAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_server_home, LAYOUT_FRAGMENTSERVERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_server_info, LAYOUT_FRAGMENTSERVERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_server_moments, LAYOUT_FRAGMENTSERVERMOMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_server_setting, LAYOUT_FRAGMENTSERVERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service_more, LAYOUT_FRAGMENTSERVICEMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service_operate, LAYOUT_FRAGMENTSERVICEOPERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_bottom_dialog, LAYOUT_FRAGMENTSHAREBOTTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_friend_list, LAYOUT_FRAGMENTSHAREFRIENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_sure_bottom_dialog, LAYOUT_FRAGMENTSHARESUREBOTTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shortcuts_tips, LAYOUT_FRAGMENTSHORTCUTSTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_silence_time, LAYOUT_FRAGMENTSILENCETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_strategy_dynamic_list, LAYOUT_FRAGMENTSTRATEGYDYNAMICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_strategy_secondary_dynamic, LAYOUT_FRAGMENTSTRATEGYSECONDARYDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sub_group_add_member, LAYOUT_FRAGMENTSUBGROUPADDMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sub_group_bind_game, LAYOUT_FRAGMENTSUBGROUPBINDGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sub_group_manager, LAYOUT_FRAGMENTSUBGROUPMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sub_group_setting, LAYOUT_FRAGMENTSUBGROUPSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_circle, LAYOUT_FRAGMENTTABCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_message, LAYOUT_FRAGMENTTABMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_team_hall_search, LAYOUT_FRAGMENTTEAMHALLSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_temp_empty, LAYOUT_FRAGMENTTEMPEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_info, LAYOUT_FRAGMENTUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_info_manager, LAYOUT_FRAGMENTUSERINFOMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_edit_photo, LAYOUT_FRAGMENTVIEWEDITPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vip_center, LAYOUT_FRAGMENTVIPCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welfar, LAYOUT_FRAGMENTWELFAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_who_can_see, LAYOUT_FRAGMENTWHOCANSEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wiki_dynamic_list, LAYOUT_FRAGMENTWIKIDYNAMICLIST);
    // The header_ entry, number 172, is the first registration after the fragment_ run; it and
    // every later put feed createBindingsGroup4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_search_dynamic_result, LAYOUT_HEADERSEARCHDYNAMICRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_component_banner, LAYOUT_ITEMCOMPONENTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_component_grid, LAYOUT_ITEMCOMPONENTGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_component_grid_1_cell, LAYOUT_ITEMCOMPONENTGRID1CELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_component_grid_2_cell, LAYOUT_ITEMCOMPONENTGRID2CELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_component_grid_rectangle_cell, LAYOUT_ITEMCOMPONENTGRIDRECTANGLECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_component_grid_square_cell, LAYOUT_ITEMCOMPONENTGRIDSQUARECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fly_gift, LAYOUT_ITEMFLYGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stack_item, LAYOUT_ITEMSTACKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_remind, LAYOUT_ITEMTASKREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_choice_recommend_or_custom_photo, LAYOUT_LAYOUTCHOICERECOMMENDORCUSTOMPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dynamic_comment_dialog, LAYOUT_LAYOUTDYNAMICCOMMENTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_slow_mode_setting, LAYOUT_LAYOUTSLOWMODESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_topic_static_list, LAYOUT_LAYOUTTOPICSTATICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tree_channel, LAYOUT_TREECHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tree_circle, LAYOUT_TREECIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_guide_dialog, LAYOUT_USERGUIDEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_circle_content_top_head, LAYOUT_VIEWCIRCLECONTENTTOPHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dynamic_header, LAYOUT_VIEWDYNAMICHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dynamic_list_head, LAYOUT_VIEWDYNAMICLISTHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_invite_friend_head, LAYOUT_VIEWINVITEFRIENDHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_link_type, LAYOUT_VIEWLINKTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_message_top, LAYOUT_VIEWMESSAGETOP);
    // This last put registers number 195. If the same resource id were ever put twice,
    // SparseIntArray would keep only the later value, and the earlier layout's binding could no
    // longer be reached through getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_slide_gifts, LAYOUT_VIEWSLIDEGIFTS);
  }

  /**
   * Builds the binding for one inflated root view. The resource id is first turned into an
   * internal number. An unlisted id yields 0, and the method returns null without reading the
   * view's tag. For a listed id the root view must carry a tag, and the chosen group method
   * compares it with the exact string for that layout before constructing the binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any resource id absent from the static block reads as 0 here, the SparseIntArray default for
    // a missing key.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values count as known layouts. The guard also means an unknown layout never
    // reaches the tag check, so an untagged view with an unlisted layout id gets null rather than
    // an exception.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down as an Object. The group methods call String.equals on
      // the expected literal, so a tag that is not a String fails to match and leads to
      // IllegalArgumentException rather than a ClassCastException.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is reported here as a plain RuntimeException before any group method runs.
        // Because of this, the group methods only ever see a non-null tag when called through
        // getDataBinder.
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are split into groups of 50, one factory method per group.
      switch((localizedLayoutId-1)/50) {
        // Block 0 covers internal numbers 1 to 50. For 1, (1 - 1) / 50 = 0, and for 50, 49 / 50 =
        // 0, because integer division drops the fraction.
        case 0: {
          return createBindingsGroup1(component, view, localizedLayoutId, tag);
        }
        // Block 1 covers 51 to 100: number 51 gives 50 / 50 = 1 and number 100 gives 99 / 50 = 1.
        case 1: {
          return createBindingsGroup2(component, view, localizedLayoutId, tag);
        }
        // Block 2 covers 101 to 150: 101 gives 100 / 50 = 2 and 150 gives 149 / 50 = 2, still
        // below 3.
        case 2: {
          return createBindingsGroup3(component, view, localizedLayoutId, tag);
        }
        // Block 3 covers 151 to 200, of which 151 to 195 are in use; 195 gives 194 / 50 = 3.
        case 3: {
          return createBindingsGroup4(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unlisted layout id. It would also be reached if a positive number fell
    // outside every case of the outer switch, which none of the 195 listed numbers does.
    return null;
  }

  /**
   * Builds bindings for internal numbers 1 to 50: the activity_, dialog_ and dlg_ layouts plus the
   * fragment_ layouts up to fragment_cancel_vote_dlg. Each case accepts exactly one tag string. A
   * wrong tag throws IllegalArgumentException naming the layout and echoing the tag received,
   * while a number outside this block falls through to return null. The method is public, so a
   * direct caller skips getDataBinder's null-tag check; a null tag then fails the equals test and
   * is reported as invalid with the text null.
   */
  public final ViewDataBinding createBindingsGroup1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The case labels are private static final int constants. Java accepts them in a switch only
    // because they are compile-time constants, so making any of them a computed value would stop
    // this code from compiling.
    switch(internalId) {
      // Each case follows one pattern: compare the expected tag literal with the received tag,
      // construct the binding with the component and root view on a match, and otherwise throw.
      // Calling equals on the literal rather than on the tag means a null tag cannot raise
      // NullPointerException.
      case  LAYOUT_ACTIVITYABOUT: {
        if ("layout/activity_about_0".equals(tag)) {
          return new ActivityAboutBindingImpl(component, view);
        }
        // The message includes the received tag, so a view inflated from a different layout, or
        // tagged for another purpose, can be traced. The throw also ensures that a layout whose
        // number has matched never quietly yields null.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBLACKLIST: {
        if ("layout/activity_blacklist_0".equals(tag)) {
          return new ActivityBlacklistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_blacklist is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCANCELACCOUNT: {
        if ("layout/activity_cancel_account_0".equals(tag)) {
          return new ActivityCancelAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cancel_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEACCOUNT: {
        if ("layout/activity_change_account_0".equals(tag)) {
          return new ActivityChangeAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATECOLLECTOPTION: {
        if ("layout/activity_create_collect_option_0".equals(tag)) {
          return new ActivityCreateCollectOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_collect_option is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDYNAMICDETAIL: {
        if ("layout/activity_dynamic_detail_0".equals(tag)) {
          return new ActivityDynamicDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dynamic_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDYNAMICIMAGESVIEWER: {
        if ("layout/activity_dynamic_images_viewer_0".equals(tag)) {
          return new ActivityDynamicImagesViewerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dynamic_images_viewer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDYNAMICVIDEO: {
        if ("layout/activity_dynamic_video_0".equals(tag)) {
          return new ActivityDynamicVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dynamic_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDYNAMICVIDEOCONTENT: {
        if ("layout/activity_dynamic_video_content_0".equals(tag)) {
          return new ActivityDynamicVideoContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dynamic_video_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      // Example path: R.layout.activity_home maps to 11, (11 - 1) / 50 = 0 sends it to this
      // method, and only a root view tagged layout/activity_home_0 builds ActivityHomeBindingImpl.
      // Any other tag throws.
      case  LAYOUT_ACTIVITYHOME: {
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINFAST: {
        if ("layout/activity_login_fast_0".equals(tag)) {
          return new ActivityLoginFastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_fast is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYACCOUNT: {
        if ("layout/activity_my_account_0".equals(tag)) {
          return new ActivityMyAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYCIRCLE: {
        if ("layout/activity_my_circle_0".equals(tag)) {
          return new ActivityMyCircleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_circle is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONALINFO: {
        if ("layout/activity_personal_info_0".equals(tag)) {
          return new ActivityPersonalInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONALINFOCOMMONCIRCLELIST: {
        if ("layout/activity_personal_info_common_circle_list_0".equals(tag)) {
          return new ActivityPersonalInfoCommonCircleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_info_common_circle_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONALMOMENT: {
        if ("layout/activity_personal_moment_0".equals(tag)) {
          return new ActivityPersonalMomentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_moment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONALPAGE: {
        if ("layout/activity_personal_page_0".equals(tag)) {
          return new ActivityPersonalPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROHIBITSPEECH: {
        if ("layout/activity_prohibit_speech_0".equals(tag)) {
          return new ActivityProhibitSpeechBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_prohibit_speech is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCANNERADDFRIEND: {
        if ("layout/activity_scanner_add_friend_0".equals(tag)) {
          return new ActivityScannerAddFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scanner_add_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTGAMECIRCLE: {
        if ("layout/activity_select_game_circle_0".equals(tag)) {
          return new ActivitySelectGameCircleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_game_circle is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETINFORMATION: {
        if ("layout/activity_set_information_0".equals(tag)) {
          return new ActivitySetInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_information is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEB: {
        if ("layout/activity_web_0".equals(tag)) {
          return new ActivityWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWELCOME: {
        if ("layout/activity_welcome_0".equals(tag)) {
          return new ActivityWelcomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
      }
      // The dialog_ cases differ from the activity_ ones only in their literals. Each literal is
      // layout/ followed by the layout name and _0, the same string InnerLayoutIdLookup uses as
      // its key. As a result, getLayoutId on a view's tag and this check agree on which layout the
      // view is.
      case  LAYOUT_DIALOGBINDGAMEALERT: {
        if ("layout/dialog_bind_game_alert_0".equals(tag)) {
          return new DialogBindGameAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bind_game_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHANNELUPGRADEALERT: {
        if ("layout/dialog_channel_upgrade_alert_0".equals(tag)) {
          return new DialogChannelUpgradeAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_channel_upgrade_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOGINCONSENTAGREEMENT: {
        if ("layout/dialog_login_consent_agreement_0".equals(tag)) {
          return new DialogLoginConsentAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_login_consent_agreement is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGNOROLALERT: {
        if ("layout/dialog_no_rol_alert_0".equals(tag)) {
          return new DialogNoRolAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_no_rol_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGONLYONEDIALOG: {
        if ("layout/dialog_only_one_dialog_0".equals(tag)) {
          return new DialogOnlyOneDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_only_one_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRECOMMENDFRIEND: {
        if ("layout/dialog_recommend_friend_0".equals(tag)) {
          return new DialogRecommendFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_recommend_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSETCURRENTBADGE: {
        if ("layout/dialog_set_current_badge_0".equals(tag)) {
          return new DialogSetCurrentBadgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_set_current_badge is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUNBINDGAMEALERT: {
        if ("layout/dialog_unbind_game_alert_0".equals(tag)) {
          return new DialogUnbindGameAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_unbind_game_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWEBDOWNLOAD: {
        if ("layout/dialog_web_download_0".equals(tag)) {
          return new DialogWebDownloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_web_download is invalid. Received: " + tag);
      }
      case  LAYOUT_DLGPUBLISHDYNAMICMENU: {
        if ("layout/dlg_publish_dynamic_menu_0".equals(tag)) {
          return new DlgPublishDynamicMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dlg_publish_dynamic_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACTIVITY: {
        if ("layout/fragment_activity_0".equals(tag)) {
          return new FragmentActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDDYNAMICTOPIC: {
        if ("layout/fragment_add_dynamic_topic_0".equals(tag)) {
          return new FragmentAddDynamicTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_dynamic_topic is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDFRIEND: {
        if ("layout/fragment_add_friend_0".equals(tag)) {
          return new FragmentAddFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDIDENTITYGROUP: {
        if ("layout/fragment_add_identity_group_0".equals(tag)) {
          return new FragmentAddIdentityGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_identity_group is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALERTDIALOG: {
        if ("layout/fragment_alert_dialog_0".equals(tag)) {
          return new FragmentAlertDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_alert_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALLBADGES: {
        if ("layout/fragment_all_badges_0".equals(tag)) {
          return new FragmentAllBadgesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_all_badges is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALLCIRCLECHANNEL: {
        if ("layout/fragment_all_circle_channel_0".equals(tag)) {
          return new FragmentAllCircleChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_all_circle_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALLGUARDLIST: {
        if ("layout/fragment_all_guard_list_0".equals(tag)) {
          return new FragmentAllGuardListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_all_guard_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALLSTRATEGYCATEGORY: {
        if ("layout/fragment_all_strategy_category_0".equals(tag)) {
          return new FragmentAllStrategyCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_all_strategy_category is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTATTENDANCEINFO: {
        if ("layout/fragment_attendance_info_0".equals(tag)) {
          return new FragmentAttendanceInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_attendance_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBINDMINIPROGRAMDESC: {
        if ("layout/fragment_bind_mini_program_desc_0".equals(tag)) {
          return new FragmentBindMiniProgramDescBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_mini_program_desc is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBINDROLE: {
        if ("layout/fragment_bind_role_0".equals(tag)) {
          return new FragmentBindRoleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_role is invalid. Received: " + tag);
      }
      // Digits carry straight through the naming: fragment_c2c_chat becomes the constant
      // LAYOUT_FRAGMENTC2CCHAT, the class FragmentC2cChatBindingImpl and the tag
      // layout/fragment_c2c_chat_0.
      case  LAYOUT_FRAGMENTC2CCHAT: {
        if ("layout/fragment_c2c_chat_0".equals(tag)) {
          return new FragmentC2cChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_c2c_chat is invalid. Received: " + tag);
      }
      // Number 50 is the final case of this method. Passed directly, number 51 would match no
      // label here and would return null.
      case  LAYOUT_FRAGMENTCANCELVOTEDLG: {
        if ("layout/fragment_cancel_vote_dlg_0".equals(tag)) {
          return new FragmentCancelVoteDlgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cancel_vote_dlg is invalid. Received: " + tag);
      }
    }
    // Falls through to here for any number without a case in this block, such as 0 or 51, when the
    // method is called directly. Through getDataBinder only numbers 1 to 50 arrive.
    return null;
  }

  /**
   * Builds bindings for internal numbers 51 to 100, from fragment_channel_link to
   * fragment_group_chat_manage_v2. It uses the same match-or-throw rule as createBindingsGroup1. A
   * tag equal to the expected literal yields a new binding. Any other tag, null included, throws
   * IllegalArgumentException. A number outside 51 to 100 returns null.
   */
  public final ViewDataBinding createBindingsGroup2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Only numbers assigned to this block may appear as labels. A label for, say, 101 would
    // compile but never be reached from getDataBinder, because 101 is routed to
    // createBindingsGroup3.
    switch(internalId) {
      // Example path: R.layout.fragment_channel_link maps to 51 in the static table, (51 - 1) / 50
      // = 1 selects this method, and a root view tagged layout/fragment_channel_link_0 produces
      // FragmentChannelLinkBindingImpl.
      case  LAYOUT_FRAGMENTCHANNELLINK: {
        if ("layout/fragment_channel_link_0".equals(tag)) {
          return new FragmentChannelLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_channel_link is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANNELSEARCH: {
        if ("layout/fragment_channel_search_0".equals(tag)) {
          return new FragmentChannelSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_channel_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANNELSETTING: {
        if ("layout/fragment_channel_setting_0".equals(tag)) {
          return new FragmentChannelSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_channel_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANNELSHORTCUTS: {
        if ("layout/fragment_channel_shortcuts_0".equals(tag)) {
          return new FragmentChannelShortcutsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_channel_shortcuts is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHARMRANKING: {
        if ("layout/fragment_charm_ranking_0".equals(tag)) {
          return new FragmentCharmRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_charm_ranking is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHATLEADERBOARD: {
        if ("layout/fragment_chat_leader_board_0".equals(tag)) {
          return new FragmentChatLeaderBoardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_leader_board is invalid. Received: " + tag);
      }
      // fragment_chat_leader_board and fragment_chat_leader_board_ranking are separate layouts
      // with the numbers 56 and 57. Their tags differ only by the _ranking part, and the exact
      // equals test stops a view of one from being bound as the other.
      case  LAYOUT_FRAGMENTCHATLEADERBOARDRANKING: {
        if ("layout/fragment_chat_leader_board_ranking_0".equals(tag)) {
          return new FragmentChatLeaderBoardRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_leader_board_ranking is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHOICEROL: {
        if ("layout/fragment_choice_rol_0".equals(tag)) {
          return new FragmentChoiceRolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choice_rol is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCIRCLECHANNELMORE: {
        if ("layout/fragment_circle_channel_more_0".equals(tag)) {
          return new FragmentCircleChannelMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_circle_channel_more is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCIRCLECHANNELSETTING: {
        if ("layout/fragment_circle_channel_setting_0".equals(tag)) {
          return new FragmentCircleChannelSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_circle_channel_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCIRCLECHANNELSORTING: {
        if ("layout/fragment_circle_channel_sorting_0".equals(tag)) {
          return new FragmentCircleChannelSortingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_circle_channel_sorting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCIRCLEFUNCTIONPAGE: {
        if ("layout/fragment_circle_function_page_0".equals(tag)) {
          return new FragmentCircleFunctionPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_circle_function_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCIRCLEREPORTDES: {
        if ("layout/fragment_circle_report_des_0".equals(tag)) {
          return new FragmentCircleReportDesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_circle_report_des is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCIRCLEREPORTREASON: {
        if ("layout/fragment_circle_report_reason_0".equals(tag)) {
          return new FragmentCircleReportReasonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_circle_report_reason is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCIRCLESETTING: {
        if ("layout/fragment_circle_setting_0".equals(tag)) {
          return new FragmentCircleSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_circle_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLLECTDYNAMIC: {
        if ("layout/fragment_collect_dynamic_0".equals(tag)) {
          return new FragmentCollectDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_collect_dynamic is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLLECTOPTIONMEMBER: {
        if ("layout/fragment_collect_option_member_0".equals(tag)) {
          return new FragmentCollectOptionMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_collect_option_member is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMONLISTWITHTITLEDIALOG: {
        if ("layout/fragment_common_list_with_title_dialog_0".equals(tag)) {
          return new FragmentCommonListWithTitleDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_common_list_with_title_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATECHANNEL: {
        if ("layout/fragment_create_channel_0".equals(tag)) {
          return new FragmentCreateChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATECHANNELCATEGORY: {
        if ("layout/fragment_create_channel_category_0".equals(tag)) {
          return new FragmentCreateChannelCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_channel_category is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVELOPSETTING: {
        if ("layout/fragment_develop_setting_0".equals(tag)) {
          return new FragmentDevelopSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_develop_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISCOVERPAGE: {
        if ("layout/fragment_discover_page_0".equals(tag)) {
          return new FragmentDiscoverPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discover_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISPLAYDURATION: {
        if ("layout/fragment_display_duration_0".equals(tag)) {
          return new FragmentDisplayDurationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_display_duration is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISPLAYINSTRUCTCHOICE: {
        if ("layout/fragment_display_instruct_choice_0".equals(tag)) {
          return new FragmentDisplayInstructChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_display_instruct_choice is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISPLAYINSTRUCTCHOICETIPS: {
        if ("layout/fragment_display_instruct_choice_tips_0".equals(tag)) {
          return new FragmentDisplayInstructChoiceTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_display_instruct_choice_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDROPCHIVALROUS: {
        if ("layout/fragment_drop_chivalrous_0".equals(tag)) {
          return new FragmentDropChivalrousBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_drop_chivalrous is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDYNAMICATMEMBERBASE: {
        if ("layout/fragment_dynamic_at_member_base_0".equals(tag)) {
          return new FragmentDynamicAtMemberBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dynamic_at_member_base is invalid. Received: " + tag);
      }
      // Numbers 78 to 80 share the fragment_dynamic_comment prefix. Matching uses whole-string
      // equality, so a view tagged layout/fragment_dynamic_comment_operate_0 that arrives with
      // number 78 throws rather than being accepted under the shorter name.
      case  LAYOUT_FRAGMENTDYNAMICCOMMENT: {
        if ("layout/fragment_dynamic_comment_0".equals(tag)) {
          return new FragmentDynamicCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dynamic_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDYNAMICCOMMENTATMEMBER: {
        if ("layout/fragment_dynamic_comment_at_member_0".equals(tag)) {
          return new FragmentDynamicCommentAtMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dynamic_comment_at_member is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDYNAMICCOMMENTOPERATE: {
        if ("layout/fragment_dynamic_comment_operate_0".equals(tag)) {
          return new FragmentDynamicCommentOperateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dynamic_comment_operate is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDYNAMICHELPERLIST: {
        if ("layout/fragment_dynamic_helper_list_0".equals(tag)) {
          return new FragmentDynamicHelperListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dynamic_helper_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDYNAMICLIKE: {
        if ("layout/fragment_dynamic_like_0".equals(tag)) {
          return new FragmentDynamicLikeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dynamic_like is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDYNAMICLIST: {
        if ("layout/fragment_dynamic_list_0".equals(tag)) {
          return new FragmentDynamicListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dynamic_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDYNAMICSEARCH: {
        if ("layout/fragment_dynamic_search_0".equals(tag)) {
          return new FragmentDynamicSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dynamic_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDYNAMICTOPIC: {
        if ("layout/fragment_dynamic_topic_0".equals(tag)) {
          return new FragmentDynamicTopicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dynamic_topic is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITCHANNELCATEGORY: {
        if ("layout/fragment_edit_channel_category_0".equals(tag)) {
          return new FragmentEditChannelCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_channel_category is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITIDENTITYGROUP: {
        if ("layout/fragment_edit_identity_group_0".equals(tag)) {
          return new FragmentEditIdentityGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_identity_group is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFESTIVALOPERATE: {
        if ("layout/fragment_festival_operate_0".equals(tag)) {
          return new FragmentFestivalOperateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_festival_operate is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFOLLOWFRIEND: {
        if ("layout/fragment_follow_friend_0".equals(tag)) {
          return new FragmentFollowFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_follow_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFRIENDCIRCLE: {
        if ("layout/fragment_friend_circle_0".equals(tag)) {
          return new FragmentFriendCircleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_friend_circle is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFRIENDREQUEST: {
        if ("layout/fragment_friend_request_0".equals(tag)) {
          return new FragmentFriendRequestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_friend_request is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGAMEACCOUNTBIND: {
        if ("layout/fragment_game_account_bind_0".equals(tag)) {
          return new FragmentGameAccountBindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_account_bind is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGAMERECOMMEND: {
        if ("layout/fragment_game_recommend_0".equals(tag)) {
          return new FragmentGameRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGAMEROLEBIND: {
        if ("layout/fragment_game_role_bind_0".equals(tag)) {
          return new FragmentGameRoleBindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_role_bind is invalid. Received: " + tag);
      }
      // fragment_game_role_bind and fragment_game_role_bind_manager, numbers 94 and 95, also share
      // a prefix. If these two cases swapped their literals, correctly tagged views of both
      // layouts would throw IllegalArgumentException, even though both resource ids map correctly.
      case  LAYOUT_FRAGMENTGAMEROLEBINDMANAGER: {
        if ("layout/fragment_game_role_bind_manager_0".equals(tag)) {
          return new FragmentGameRoleBindManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_game_role_bind_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGIFTWALL: {
        if ("layout/fragment_gift_wall_0".equals(tag)) {
          return new FragmentGiftWallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gift_wall is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGIFTS: {
        if ("layout/fragment_gifts_0".equals(tag)) {
          return new FragmentGiftsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gifts is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUPAT: {
        if ("layout/fragment_group_at_0".equals(tag)) {
          return new FragmentGroupAtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_at is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUPATSEARCH: {
        if ("layout/fragment_group_at_search_0".equals(tag)) {
          return new FragmentGroupAtSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_at_search is invalid. Received: " + tag);
      }
      // Number 100 is the final case here. fragment_group_chat_v2 shares most of this name but is
      // number 101, and createBindingsGroup3 builds it.
      case  LAYOUT_FRAGMENTGROUPCHATMANAGEV2: {
        if ("layout/fragment_group_chat_manage_v2_0".equals(tag)) {
          return new FragmentGroupChatManageV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_chat_manage_v2 is invalid. Received: " + tag);
      }
    }
    // Returned only for numbers with no case in this block. getDataBinder never passes such
    // numbers, because its division already limits this method to 51 through 100.
    return null;
  }

  /**
   * Builds bindings for internal numbers 101 to 150, from fragment_group_chat_v2 to
   * fragment_share_friend_list, all of them fragment_ layouts. The rules match the other group
   * methods: an exact tag match builds the binding, a mismatch throws IllegalArgumentException
   * carrying the received tag, and a number outside the block returns null.
   */
  public final ViewDataBinding createBindingsGroup3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Labels here must be numbers 101 to 150. Each label's layout must also be the one whose
    // resource id maps to that number in INTERNAL_LAYOUT_ID_LOOKUP. Otherwise a correctly tagged
    // view of one layout would be checked against another layout's tag and rejected.
    switch(internalId) {
      case  LAYOUT_FRAGMENTGROUPCHATV2: {
        if ("layout/fragment_group_chat_v2_0".equals(tag)) {
          return new FragmentGroupChatV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_chat_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUPNOTICE: {
        if ("layout/fragment_group_notice_0".equals(tag)) {
          return new FragmentGroupNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUPTEAMHALL: {
        if ("layout/fragment_group_team_hall_0".equals(tag)) {
          return new FragmentGroupTeamHallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_team_hall is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGUARDLIST: {
        if ("layout/fragment_guard_list_0".equals(tag)) {
          return new FragmentGuardListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_guard_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMECIRCLESETTING: {
        if ("layout/fragment_home_circle_setting_0".equals(tag)) {
          return new FragmentHomeCircleSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_circle_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOTTOPICLIST: {
        if ("layout/fragment_hot_topic_list_0".equals(tag)) {
          return new FragmentHotTopicListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hot_topic_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIDENTITYADDMEMBER: {
        if ("layout/fragment_identity_add_member_0".equals(tag)) {
          return new FragmentIdentityAddMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_identity_add_member is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIDENTITYADVANCEDPERMISSION: {
        if ("layout/fragment_identity_advanced_permission_0".equals(tag)) {
          return new FragmentIdentityAdvancedPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_identity_advanced_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIDENTITYBASESETTING: {
        if ("layout/fragment_identity_base_setting_0".equals(tag)) {
          return new FragmentIdentityBaseSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_identity_base_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIDENTITYGROUPMANAGE: {
        if ("layout/fragment_identity_group_manage_0".equals(tag)) {
          return new FragmentIdentityGroupManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_identity_group_manage is invalid. Received: " + tag);
      }
      // The longest tag in this block. The thrown message names the layout without the layout/
      // prefix or the _0 ending, so the message text differs from the tag string it reports as
      // received.
      case  LAYOUT_FRAGMENTIDENTITYGROUPVIEWABLECHANNELDIALOG: {
        if ("layout/fragment_identity_group_viewable_channel_dialog_0".equals(tag)) {
          return new FragmentIdentityGroupViewableChannelDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_identity_group_viewable_channel_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIDENTITYMEMBERMANAGE: {
        if ("layout/fragment_identity_member_manage_0".equals(tag)) {
          return new FragmentIdentityMemberManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_identity_member_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLEFTLIST: {
        if ("layout/fragment_left_list_0".equals(tag)) {
          return new FragmentLeftListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_left_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLEFTPANEL: {
        if ("layout/fragment_left_panel_0".equals(tag)) {
          return new FragmentLeftPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_left_panel is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINCODE: {
        if ("layout/fragment_login_code_0".equals(tag)) {
          return new FragmentLoginCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINHOME: {
        if ("layout/fragment_login_home_0".equals(tag)) {
          return new FragmentLoginHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINPHONE: {
        if ("layout/fragment_login_phone_0".equals(tag)) {
          return new FragmentLoginPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_phone is invalid. Received: " + tag);
      }
      // Worked path for fragment_main: getLayoutId("layout/fragment_main_0") returns
      // R.layout.fragment_main from InnerLayoutIdLookup. The static table maps that id to 118,
      // (118 - 1) / 50 = 2 selects this method, and the same tag string passes this check to build
      // FragmentMainBindingImpl.
      case  LAYOUT_FRAGMENTMAIN: {
        if ("layout/fragment_main_0".equals(tag)) {
          return new FragmentMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMANAGECHANNEL: {
        if ("layout/fragment_manage_channel_0".equals(tag)) {
          return new FragmentManageChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manage_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGENOTIFYSETTING: {
        if ("layout/fragment_message_notify_setting_0".equals(tag)) {
          return new FragmentMessageNotifySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_notify_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYFACELIST: {
        if ("layout/fragment_my_face_list_0".equals(tag)) {
          return new FragmentMyFaceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_face_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOCHATDEFAULT: {
        if ("layout/fragment_no_chat_default_0".equals(tag)) {
          return new FragmentNoChatDefaultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_no_chat_default is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOFFICIAL: {
        if ("layout/fragment_official_0".equals(tag)) {
          return new FragmentOfficialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_official is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOPENLOTTERY: {
        if ("layout/fragment_open_lottery_0".equals(tag)) {
          return new FragmentOpenLotteryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_open_lottery is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRIVATELETTERLIST: {
        if ("layout/fragment_private_letter_list_0".equals(tag)) {
          return new FragmentPrivateLetterListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_private_letter_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROHIBITION: {
        if ("layout/fragment_prohibition_0".equals(tag)) {
          return new FragmentProhibitionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_prohibition is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPUBLISHDEFAULT: {
        if ("layout/fragment_publish_default_0".equals(tag)) {
          return new FragmentPublishDefaultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_publish_default is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPUBLISHDYNAMICATMEMBER: {
        if ("layout/fragment_publish_dynamic_at_member_0".equals(tag)) {
          return new FragmentPublishDynamicAtMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_publish_dynamic_at_member is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQACOMMENT: {
        if ("layout/fragment_qa_comment_0".equals(tag)) {
          return new FragmentQaCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qa_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECENTLYRECEIVEDGIFT: {
        if ("layout/fragment_recently_received_gift_0".equals(tag)) {
          return new FragmentRecentlyReceivedGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recently_received_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECOMMENDDYNAMIC: {
        if ("layout/fragment_recommend_dynamic_0".equals(tag)) {
          return new FragmentRecommendDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommend_dynamic is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTROBOTSTORE: {
        if ("layout/fragment_robot_store_0".equals(tag)) {
          return new FragmentRobotStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_robot_store is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHUSER: {
        if ("layout/fragment_search_user_0".equals(tag)) {
          return new FragmentSearchUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_user is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTCOLLECTCIRCLEFILTER: {
        if ("layout/fragment_select_collect_circle_filter_0".equals(tag)) {
          return new FragmentSelectCollectCircleFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_collect_circle_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTGAMEBINDMETHOD: {
        if ("layout/fragment_select_game_bind_method_0".equals(tag)) {
          return new FragmentSelectGameBindMethodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_game_bind_method is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTGAMEL: {
        if ("layout/fragment_select_gamel_0".equals(tag)) {
          return new FragmentSelectGamelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_gamel is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTRECOMMENDPHOTO: {
        if ("layout/fragment_select_recommend_photo_0".equals(tag)) {
          return new FragmentSelectRecommendPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_recommend_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSENDGIFTS: {
        if ("layout/fragment_send_gifts_0".equals(tag)) {
          return new FragmentSendGiftsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_send_gifts is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERVERCHANNELSEARCH: {
        if ("layout/fragment_server_channel_search_0".equals(tag)) {
          return new FragmentServerChannelSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_server_channel_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERVERCONTENT: {
        if ("layout/fragment_server_content_0".equals(tag)) {
          return new FragmentServerContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_server_content is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERVERGROUPAT: {
        if ("layout/fragment_server_group_at_0".equals(tag)) {
          return new FragmentServerGroupAtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_server_group_at is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERVERHOME: {
        if ("layout/fragment_server_home_0".equals(tag)) {
          return new FragmentServerHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_server_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERVERINFO: {
        if ("layout/fragment_server_info_0".equals(tag)) {
          return new FragmentServerInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_server_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERVERMOMENTS: {
        if ("layout/fragment_server_moments_0".equals(tag)) {
          return new FragmentServerMomentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_server_moments is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERVERSETTING: {
        if ("layout/fragment_server_setting_0".equals(tag)) {
          return new FragmentServerSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_server_setting is invalid. Received: " + tag);
      }
      // fragment_service_more and fragment_service_operate, numbers 147 and 148, follow the
      // fragment_server_ layouts because server sorts before service at the fifth letter. The
      // ordering only fixes their numbers; each still needs its own exact tag.
      case  LAYOUT_FRAGMENTSERVICEMORE: {
        if ("layout/fragment_service_more_0".equals(tag)) {
          return new FragmentServiceMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service_more is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERVICEOPERATE: {
        if ("layout/fragment_service_operate_0".equals(tag)) {
          return new FragmentServiceOperateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service_operate is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHAREBOTTOMDIALOG: {
        if ("layout/fragment_share_bottom_dialog_0".equals(tag)) {
          return new FragmentShareBottomDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_bottom_dialog is invalid. Received: " + tag);
      }
      // Number 150 ends this block. fragment_share_sure_bottom_dialog, the next share layout, is
      // 151 and is built in createBindingsGroup4.
      case  LAYOUT_FRAGMENTSHAREFRIENDLIST: {
        if ("layout/fragment_share_friend_list_0".equals(tag)) {
          return new FragmentShareFriendListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_friend_list is invalid. Received: " + tag);
      }
    }
    // Returned for any number this block does not list. Through getDataBinder that happens only if
    // a number between 101 and 150 lost its case label.
    return null;
  }

  /**
   * Builds bindings for internal numbers 151 to 195: the remaining fragment_ layouts and every
   * header_, item_, layout_, tree_, user_ and view_ layout. Its block could take numbers up to 200
   * before the division in getDataBinder would yield 4, a value that switch does not handle. Tag
   * checking and the null return for unhandled numbers follow the same rules as the other group
   * methods.
   */
  public final ViewDataBinding createBindingsGroup4(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Example path: R.layout.fragment_share_sure_bottom_dialog maps to 151, (151 - 1) / 50 = 3
      // selects this method, and the tag layout/fragment_share_sure_bottom_dialog_0 builds
      // FragmentShareSureBottomDialogBindingImpl.
      case  LAYOUT_FRAGMENTSHARESUREBOTTOMDIALOG: {
        if ("layout/fragment_share_sure_bottom_dialog_0".equals(tag)) {
          return new FragmentShareSureBottomDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_sure_bottom_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHORTCUTSTIPS: {
        if ("layout/fragment_shortcuts_tips_0".equals(tag)) {
          return new FragmentShortcutsTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shortcuts_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSILENCETIME: {
        if ("layout/fragment_silence_time_0".equals(tag)) {
          return new FragmentSilenceTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_silence_time is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTRATEGYDYNAMICLIST: {
        if ("layout/fragment_strategy_dynamic_list_0".equals(tag)) {
          return new FragmentStrategyDynamicListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_strategy_dynamic_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTRATEGYSECONDARYDYNAMIC: {
        if ("layout/fragment_strategy_secondary_dynamic_0".equals(tag)) {
          return new FragmentStrategySecondaryDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_strategy_secondary_dynamic is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBGROUPADDMEMBER: {
        if ("layout/fragment_sub_group_add_member_0".equals(tag)) {
          return new FragmentSubGroupAddMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sub_group_add_member is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBGROUPBINDGAME: {
        if ("layout/fragment_sub_group_bind_game_0".equals(tag)) {
          return new FragmentSubGroupBindGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sub_group_bind_game is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBGROUPMANAGER: {
        if ("layout/fragment_sub_group_manager_0".equals(tag)) {
          return new FragmentSubGroupManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sub_group_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBGROUPSETTING: {
        if ("layout/fragment_sub_group_setting_0".equals(tag)) {
          return new FragmentSubGroupSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sub_group_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTABCIRCLE: {
        if ("layout/fragment_tab_circle_0".equals(tag)) {
          return new FragmentTabCircleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_circle is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTABMESSAGE: {
        if ("layout/fragment_tab_message_0".equals(tag)) {
          return new FragmentTabMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEAMHALLSEARCH: {
        if ("layout/fragment_team_hall_search_0".equals(tag)) {
          return new FragmentTeamHallSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_team_hall_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEMPEMPTY: {
        if ("layout/fragment_temp_empty_0".equals(tag)) {
          return new FragmentTempEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_temp_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERINFO: {
        if ("layout/fragment_user_info_0".equals(tag)) {
          return new FragmentUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERINFOMANAGER: {
        if ("layout/fragment_user_info_manager_0".equals(tag)) {
          return new FragmentUserInfoManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_info_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIEWEDITPHOTO: {
        if ("layout/fragment_view_edit_photo_0".equals(tag)) {
          return new FragmentViewEditPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_edit_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIPCENTER: {
        if ("layout/fragment_vip_center_0".equals(tag)) {
          return new FragmentVipCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vip_center is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEB: {
        if ("layout/fragment_web_0".equals(tag)) {
          return new FragmentWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWELFAR: {
        if ("layout/fragment_welfar_0".equals(tag)) {
          return new FragmentWelfarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_welfar is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWHOCANSEE: {
        if ("layout/fragment_who_can_see_0".equals(tag)) {
          return new FragmentWhoCanSeeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_who_can_see is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWIKIDYNAMICLIST: {
        if ("layout/fragment_wiki_dynamic_list_0".equals(tag)) {
          return new FragmentWikiDynamicListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wiki_dynamic_list is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERSEARCHDYNAMICRESULT: {
        if ("layout/header_search_dynamic_result_0".equals(tag)) {
          return new HeaderSearchDynamicResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_search_dynamic_result is invalid. Received: " + tag);
      }
      // The item_component_ layouts, numbers 173 to 178, each get their own binding class.
      // item_component_grid and its four cell variants are distinct entries, so a view tagged for
      // the grid but passed with a cell layout's id throws.
      case  LAYOUT_ITEMCOMPONENTBANNER: {
        if ("layout/item_component_banner_0".equals(tag)) {
          return new ItemComponentBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_component_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMPONENTGRID: {
        if ("layout/item_component_grid_0".equals(tag)) {
          return new ItemComponentGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_component_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMPONENTGRID1CELL: {
        if ("layout/item_component_grid_1_cell_0".equals(tag)) {
          return new ItemComponentGrid1CellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_component_grid_1_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMPONENTGRID2CELL: {
        if ("layout/item_component_grid_2_cell_0".equals(tag)) {
          return new ItemComponentGrid2CellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_component_grid_2_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMPONENTGRIDRECTANGLECELL: {
        if ("layout/item_component_grid_rectangle_cell_0".equals(tag)) {
          return new ItemComponentGridRectangleCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_component_grid_rectangle_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMPONENTGRIDSQUARECELL: {
        if ("layout/item_component_grid_square_cell_0".equals(tag)) {
          return new ItemComponentGridSquareCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_component_grid_square_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFLYGIFT: {
        if ("layout/item_fly_gift_0".equals(tag)) {
          return new ItemFlyGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fly_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTACKITEM: {
        if ("layout/item_stack_item_0".equals(tag)) {
          return new ItemStackItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_stack_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTASKREMIND: {
        if ("layout/item_task_remind_0".equals(tag)) {
          return new ItemTaskRemindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_task_remind is invalid. Received: " + tag);
      }
      // For files whose names begin with layout_, the tag literal reads layout/layout_ and then
      // the rest of the name. The part before the slash is the same for every tag in this class,
      // so only the part after it tells the layouts apart.
      case  LAYOUT_LAYOUTCHOICERECOMMENDORCUSTOMPHOTO: {
        if ("layout/layout_choice_recommend_or_custom_photo_0".equals(tag)) {
          return new LayoutChoiceRecommendOrCustomPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_choice_recommend_or_custom_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDYNAMICCOMMENTDIALOG: {
        if ("layout/layout_dynamic_comment_dialog_0".equals(tag)) {
          return new LayoutDynamicCommentDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dynamic_comment_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSLOWMODESETTING: {
        if ("layout/layout_slow_mode_setting_0".equals(tag)) {
          return new LayoutSlowModeSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_slow_mode_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOPICSTATICLIST: {
        if ("layout/layout_topic_static_list_0".equals(tag)) {
          return new LayoutTopicStaticListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_topic_static_list is invalid. Received: " + tag);
      }
      // Example path: R.layout.tree_channel maps to 186, (186 - 1) / 50 = 3 sends it here, and the
      // tag layout/tree_channel_0 builds TreeChannelBindingImpl. A view tagged
      // layout/tree_circle_0 with this id throws.
      case  LAYOUT_TREECHANNEL: {
        if ("layout/tree_channel_0".equals(tag)) {
          return new TreeChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tree_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_TREECIRCLE: {
        if ("layout/tree_circle_0".equals(tag)) {
          return new TreeCircleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tree_circle is invalid. Received: " + tag);
      }
      case  LAYOUT_USERGUIDEDIALOG: {
        if ("layout/user_guide_dialog_0".equals(tag)) {
          return new UserGuideDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_guide_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCIRCLECONTENTTOPHEAD: {
        if ("layout/view_circle_content_top_head_0".equals(tag)) {
          return new ViewCircleContentTopHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_circle_content_top_head is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDYNAMICHEADER: {
        if ("layout/view_dynamic_header_0".equals(tag)) {
          return new ViewDynamicHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dynamic_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDYNAMICLISTHEAD: {
        if ("layout/view_dynamic_list_head_0".equals(tag)) {
          return new ViewDynamicListHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dynamic_list_head is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWINVITEFRIENDHEAD: {
        if ("layout/view_invite_friend_head_0".equals(tag)) {
          return new ViewInviteFriendHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_invite_friend_head is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLINKTYPE: {
        if ("layout/view_link_type_0".equals(tag)) {
          return new ViewLinkTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_link_type is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMESSAGETOP: {
        if ("layout/view_message_top_0".equals(tag)) {
          return new ViewMessageTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_message_top is invalid. Received: " + tag);
      }
      // Number 195 is the last case of the last method. A layout given number 196 would need a
      // case here as well as its static-table entry and its tag key.
      case  LAYOUT_VIEWSLIDEGIFTS: {
        if ("layout/view_slide_gifts_0".equals(tag)) {
          return new ViewSlideGiftsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_slide_gifts is invalid. Received: " + tag);
      }
    }
    // Returned for numbers outside 151 to 195. That includes 196 to 200, which getDataBinder would
    // send here even though no case exists for them.
    return null;
  }

  /**
   * Handles layouts whose binding spans several root views. It returns null for a null or empty
   * array and for any layout id missing from the static table. For a listed layout it only checks
   * that the first view carries a tag, throwing RuntimeException if not, and then also returns
   * null, because no branch here constructs a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Guards the views[0] read below. Without it, an empty array would throw
    // ArrayIndexOutOfBoundsException instead of returning null.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view method, so an unlisted id reads as 0 and skips the
    // tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the rest of the array is never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so callers receive null for all inputs to this
    // overload.
    return null;
  }

  /**
   * Turns a layout tag string back into its R.layout id, the reverse of the tag check in the group
   * methods. A null tag and a tag not present in InnerLayoutIdLookup both give 0, so 0 is the
   * single not-found answer. The returned id can be passed to getDataBinder, which maps it to the
   * same internal number and case.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is consulted, so a view without a tag never reaches the
    // HashMap lookup.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_web_0" returns the boxed R.layout.fragment_web. A string that is
    // not a key, such as "layout/fragment_web_1", leaves tmpVal null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException; the conditional avoids it by
    // substituting 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding variable id from InnerBrLookup: 0 gives _all, 1 clickHandler, 2
   * viewModel and 3 viewmodel. Any other id, negative ones included, returns null, because
   * SparseArray.get answers null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call, holding one freshly constructed mapper from each of five
   * other packages in a fixed order. The list is created with capacity 5, exactly the number of
   * entries added. Nothing from this class's own tables goes into it, and each call builds new
   * mapper instances rather than reusing earlier ones.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The order of these adds is the order of the returned list, so a consumer sees this androidx
    // base adapters mapper before the four that follow.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.galrodex.zaldador.guideview.DataBinderMapperImpl());
    result.add(new com.galrodex.mvvm.DataBinderMapperImpl());
    result.add(new com.drawable.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the binding variable names by numeric id for convertBrIdToString. Its four entries are
   * filled once in the static initializer. It is public, so code outside this class can also read
   * sKeys directly.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 maps to _all. Ids 2 and 3, viewModel and viewmodel, differ only in letter case; they
      // are kept as distinct names with distinct ids, so a lookup by id never merges them.
      sKeys.put(0, "_all");
      sKeys.put(1, "clickHandler");
      sKeys.put(2, "viewModel");
      sKeys.put(3, "viewmodel");
    }
  }

  /**
   * Maps each tag string to its R.layout id for getLayoutId. It holds one entry per layout, 195 in
   * all. Each key must equal, character for character, the literal that the corresponding case in
   * the group methods compares against. If the two drifted apart, getLayoutId would accept a tag
   * that getDataBinder rejects, or the reverse.
   */
  public static class InnerLayoutIdLookup {
    /**
     * 195 is the initial capacity given to HashMap, not a size limit. The map grows as needed, and
     * lookups depend only on String.equals and String.hashCode of the keys.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(195);

    static {
      // Values use the fully qualified R class of this package, the same R.layout fields that the
      // outer static table reads. An id returned by getLayoutId is therefore always one that
      // INTERNAL_LAYOUT_ID_LOOKUP recognizes.
      sKeys.put("layout/activity_about_0", com.galrodex.zaldador.R.layout.activity_about);
      sKeys.put("layout/activity_blacklist_0", com.galrodex.zaldador.R.layout.activity_blacklist);
      sKeys.put("layout/activity_cancel_account_0", com.galrodex.zaldador.R.layout.activity_cancel_account);
      sKeys.put("layout/activity_change_account_0", com.galrodex.zaldador.R.layout.activity_change_account);
      sKeys.put("layout/activity_create_collect_option_0", com.galrodex.zaldador.R.layout.activity_create_collect_option);
      sKeys.put("layout/activity_dynamic_detail_0", com.galrodex.zaldador.R.layout.activity_dynamic_detail);
      sKeys.put("layout/activity_dynamic_images_viewer_0", com.galrodex.zaldador.R.layout.activity_dynamic_images_viewer);
      sKeys.put("layout/activity_dynamic_video_0", com.galrodex.zaldador.R.layout.activity_dynamic_video);
      sKeys.put("layout/activity_dynamic_video_content_0", com.galrodex.zaldador.R.layout.activity_dynamic_video_content);
      sKeys.put("layout/activity_feedback_0", com.galrodex.zaldador.R.layout.activity_feedback);
      sKeys.put("layout/activity_home_0", com.galrodex.zaldador.R.layout.activity_home);
      sKeys.put("layout/activity_login_0", com.galrodex.zaldador.R.layout.activity_login);
      sKeys.put("layout/activity_login_fast_0", com.galrodex.zaldador.R.layout.activity_login_fast);
      sKeys.put("layout/activity_my_account_0", com.galrodex.zaldador.R.layout.activity_my_account);
      sKeys.put("layout/activity_my_circle_0", com.galrodex.zaldador.R.layout.activity_my_circle);
      sKeys.put("layout/activity_personal_info_0", com.galrodex.zaldador.R.layout.activity_personal_info);
      sKeys.put("layout/activity_personal_info_common_circle_list_0", com.galrodex.zaldador.R.layout.activity_personal_info_common_circle_list);
      sKeys.put("layout/activity_personal_moment_0", com.galrodex.zaldador.R.layout.activity_personal_moment);
      sKeys.put("layout/activity_personal_page_0", com.galrodex.zaldador.R.layout.activity_personal_page);
      sKeys.put("layout/activity_prohibit_speech_0", com.galrodex.zaldador.R.layout.activity_prohibit_speech);
      sKeys.put("layout/activity_scanner_add_friend_0", com.galrodex.zaldador.R.layout.activity_scanner_add_friend);
      sKeys.put("layout/activity_select_game_circle_0", com.galrodex.zaldador.R.layout.activity_select_game_circle);
      sKeys.put("layout/activity_set_information_0", com.galrodex.zaldador.R.layout.activity_set_information);
      sKeys.put("layout/activity_setting_0", com.galrodex.zaldador.R.layout.activity_setting);
      sKeys.put("layout/activity_web_0", com.galrodex.zaldador.R.layout.activity_web);
      sKeys.put("layout/activity_welcome_0", com.galrodex.zaldador.R.layout.activity_welcome);
      sKeys.put("layout/dialog_bind_game_alert_0", com.galrodex.zaldador.R.layout.dialog_bind_game_alert);
      sKeys.put("layout/dialog_channel_upgrade_alert_0", com.galrodex.zaldador.R.layout.dialog_channel_upgrade_alert);
      sKeys.put("layout/dialog_login_consent_agreement_0", com.galrodex.zaldador.R.layout.dialog_login_consent_agreement);
      sKeys.put("layout/dialog_no_rol_alert_0", com.galrodex.zaldador.R.layout.dialog_no_rol_alert);
      sKeys.put("layout/dialog_only_one_dialog_0", com.galrodex.zaldador.R.layout.dialog_only_one_dialog);
      sKeys.put("layout/dialog_recommend_friend_0", com.galrodex.zaldador.R.layout.dialog_recommend_friend);
      sKeys.put("layout/dialog_set_current_badge_0", com.galrodex.zaldador.R.layout.dialog_set_current_badge);
      sKeys.put("layout/dialog_unbind_game_alert_0", com.galrodex.zaldador.R.layout.dialog_unbind_game_alert);
      sKeys.put("layout/dialog_web_download_0", com.galrodex.zaldador.R.layout.dialog_web_download);
      sKeys.put("layout/dlg_publish_dynamic_menu_0", com.galrodex.zaldador.R.layout.dlg_publish_dynamic_menu);
      // The fragment_ keys start here, in the same alphabetical order as the internal numbers. The
      // order of the puts has no effect on a HashMap, though; only the exact key strings matter.
      sKeys.put("layout/fragment_activity_0", com.galrodex.zaldador.R.layout.fragment_activity);
      sKeys.put("layout/fragment_add_dynamic_topic_0", com.galrodex.zaldador.R.layout.fragment_add_dynamic_topic);
      sKeys.put("layout/fragment_add_friend_0", com.galrodex.zaldador.R.layout.fragment_add_friend);
      sKeys.put("layout/fragment_add_identity_group_0", com.galrodex.zaldador.R.layout.fragment_add_identity_group);
      sKeys.put("layout/fragment_alert_dialog_0", com.galrodex.zaldador.R.layout.fragment_alert_dialog);
      sKeys.put("layout/fragment_all_badges_0", com.galrodex.zaldador.R.layout.fragment_all_badges);
      sKeys.put("layout/fragment_all_circle_channel_0", com.galrodex.zaldador.R.layout.fragment_all_circle_channel);
      sKeys.put("layout/fragment_all_guard_list_0", com.galrodex.zaldador.R.layout.fragment_all_guard_list);
      sKeys.put("layout/fragment_all_strategy_category_0", com.galrodex.zaldador.R.layout.fragment_all_strategy_category);
      sKeys.put("layout/fragment_attendance_info_0", com.galrodex.zaldador.R.layout.fragment_attendance_info);
      sKeys.put("layout/fragment_bind_mini_program_desc_0", com.galrodex.zaldador.R.layout.fragment_bind_mini_program_desc);
      sKeys.put("layout/fragment_bind_role_0", com.galrodex.zaldador.R.layout.fragment_bind_role);
      sKeys.put("layout/fragment_c2c_chat_0", com.galrodex.zaldador.R.layout.fragment_c2c_chat);
      sKeys.put("layout/fragment_cancel_vote_dlg_0", com.galrodex.zaldador.R.layout.fragment_cancel_vote_dlg);
      sKeys.put("layout/fragment_channel_link_0", com.galrodex.zaldador.R.layout.fragment_channel_link);
      sKeys.put("layout/fragment_channel_search_0", com.galrodex.zaldador.R.layout.fragment_channel_search);
      sKeys.put("layout/fragment_channel_setting_0", com.galrodex.zaldador.R.layout.fragment_channel_setting);
      sKeys.put("layout/fragment_channel_shortcuts_0", com.galrodex.zaldador.R.layout.fragment_channel_shortcuts);
      sKeys.put("layout/fragment_charm_ranking_0", com.galrodex.zaldador.R.layout.fragment_charm_ranking);
      sKeys.put("layout/fragment_chat_leader_board_0", com.galrodex.zaldador.R.layout.fragment_chat_leader_board);
      sKeys.put("layout/fragment_chat_leader_board_ranking_0", com.galrodex.zaldador.R.layout.fragment_chat_leader_board_ranking);
      sKeys.put("layout/fragment_choice_rol_0", com.galrodex.zaldador.R.layout.fragment_choice_rol);
      sKeys.put("layout/fragment_circle_channel_more_0", com.galrodex.zaldador.R.layout.fragment_circle_channel_more);
      sKeys.put("layout/fragment_circle_channel_setting_0", com.galrodex.zaldador.R.layout.fragment_circle_channel_setting);
      sKeys.put("layout/fragment_circle_channel_sorting_0", com.galrodex.zaldador.R.layout.fragment_circle_channel_sorting);
      sKeys.put("layout/fragment_circle_function_page_0", com.galrodex.zaldador.R.layout.fragment_circle_function_page);
      sKeys.put("layout/fragment_circle_report_des_0", com.galrodex.zaldador.R.layout.fragment_circle_report_des);
      sKeys.put("layout/fragment_circle_report_reason_0", com.galrodex.zaldador.R.layout.fragment_circle_report_reason);
      sKeys.put("layout/fragment_circle_setting_0", com.galrodex.zaldador.R.layout.fragment_circle_setting);
      sKeys.put("layout/fragment_collect_dynamic_0", com.galrodex.zaldador.R.layout.fragment_collect_dynamic);
      sKeys.put("layout/fragment_collect_option_member_0", com.galrodex.zaldador.R.layout.fragment_collect_option_member);
      sKeys.put("layout/fragment_common_list_with_title_dialog_0", com.galrodex.zaldador.R.layout.fragment_common_list_with_title_dialog);
      sKeys.put("layout/fragment_create_channel_0", com.galrodex.zaldador.R.layout.fragment_create_channel);
      sKeys.put("layout/fragment_create_channel_category_0", com.galrodex.zaldador.R.layout.fragment_create_channel_category);
      sKeys.put("layout/fragment_develop_setting_0", com.galrodex.zaldador.R.layout.fragment_develop_setting);
      sKeys.put("layout/fragment_discover_page_0", com.galrodex.zaldador.R.layout.fragment_discover_page);
      sKeys.put("layout/fragment_display_duration_0", com.galrodex.zaldador.R.layout.fragment_display_duration);
      sKeys.put("layout/fragment_display_instruct_choice_0", com.galrodex.zaldador.R.layout.fragment_display_instruct_choice);
      sKeys.put("layout/fragment_display_instruct_choice_tips_0", com.galrodex.zaldador.R.layout.fragment_display_instruct_choice_tips);
      sKeys.put("layout/fragment_drop_chivalrous_0", com.galrodex.zaldador.R.layout.fragment_drop_chivalrous);
      sKeys.put("layout/fragment_dynamic_at_member_base_0", com.galrodex.zaldador.R.layout.fragment_dynamic_at_member_base);
      sKeys.put("layout/fragment_dynamic_comment_0", com.galrodex.zaldador.R.layout.fragment_dynamic_comment);
      sKeys.put("layout/fragment_dynamic_comment_at_member_0", com.galrodex.zaldador.R.layout.fragment_dynamic_comment_at_member);
      sKeys.put("layout/fragment_dynamic_comment_operate_0", com.galrodex.zaldador.R.layout.fragment_dynamic_comment_operate);
      sKeys.put("layout/fragment_dynamic_helper_list_0", com.galrodex.zaldador.R.layout.fragment_dynamic_helper_list);
      sKeys.put("layout/fragment_dynamic_like_0", com.galrodex.zaldador.R.layout.fragment_dynamic_like);
      sKeys.put("layout/fragment_dynamic_list_0", com.galrodex.zaldador.R.layout.fragment_dynamic_list);
      sKeys.put("layout/fragment_dynamic_search_0", com.galrodex.zaldador.R.layout.fragment_dynamic_search);
      sKeys.put("layout/fragment_dynamic_topic_0", com.galrodex.zaldador.R.layout.fragment_dynamic_topic);
      sKeys.put("layout/fragment_edit_channel_category_0", com.galrodex.zaldador.R.layout.fragment_edit_channel_category);
      sKeys.put("layout/fragment_edit_identity_group_0", com.galrodex.zaldador.R.layout.fragment_edit_identity_group);
      sKeys.put("layout/fragment_festival_operate_0", com.galrodex.zaldador.R.layout.fragment_festival_operate);
      sKeys.put("layout/fragment_follow_friend_0", com.galrodex.zaldador.R.layout.fragment_follow_friend);
      sKeys.put("layout/fragment_friend_circle_0", com.galrodex.zaldador.R.layout.fragment_friend_circle);
      sKeys.put("layout/fragment_friend_request_0", com.galrodex.zaldador.R.layout.fragment_friend_request);
      sKeys.put("layout/fragment_game_account_bind_0", com.galrodex.zaldador.R.layout.fragment_game_account_bind);
      sKeys.put("layout/fragment_game_recommend_0", com.galrodex.zaldador.R.layout.fragment_game_recommend);
      sKeys.put("layout/fragment_game_role_bind_0", com.galrodex.zaldador.R.layout.fragment_game_role_bind);
      sKeys.put("layout/fragment_game_role_bind_manager_0", com.galrodex.zaldador.R.layout.fragment_game_role_bind_manager);
      sKeys.put("layout/fragment_gift_wall_0", com.galrodex.zaldador.R.layout.fragment_gift_wall);
      sKeys.put("layout/fragment_gifts_0", com.galrodex.zaldador.R.layout.fragment_gifts);
      sKeys.put("layout/fragment_group_at_0", com.galrodex.zaldador.R.layout.fragment_group_at);
      sKeys.put("layout/fragment_group_at_search_0", com.galrodex.zaldador.R.layout.fragment_group_at_search);
      // The keys for fragment_group_chat_manage_v2 and fragment_group_chat_v2 are separate
      // strings. HashMap matches whole keys, so neither can shadow the other.
      sKeys.put("layout/fragment_group_chat_manage_v2_0", com.galrodex.zaldador.R.layout.fragment_group_chat_manage_v2);
      sKeys.put("layout/fragment_group_chat_v2_0", com.galrodex.zaldador.R.layout.fragment_group_chat_v2);
      sKeys.put("layout/fragment_group_notice_0", com.galrodex.zaldador.R.layout.fragment_group_notice);
      sKeys.put("layout/fragment_group_team_hall_0", com.galrodex.zaldador.R.layout.fragment_group_team_hall);
      sKeys.put("layout/fragment_guard_list_0", com.galrodex.zaldador.R.layout.fragment_guard_list);
      sKeys.put("layout/fragment_home_circle_setting_0", com.galrodex.zaldador.R.layout.fragment_home_circle_setting);
      sKeys.put("layout/fragment_hot_topic_list_0", com.galrodex.zaldador.R.layout.fragment_hot_topic_list);
      sKeys.put("layout/fragment_identity_add_member_0", com.galrodex.zaldador.R.layout.fragment_identity_add_member);
      sKeys.put("layout/fragment_identity_advanced_permission_0", com.galrodex.zaldador.R.layout.fragment_identity_advanced_permission);
      sKeys.put("layout/fragment_identity_base_setting_0", com.galrodex.zaldador.R.layout.fragment_identity_base_setting);
      sKeys.put("layout/fragment_identity_group_manage_0", com.galrodex.zaldador.R.layout.fragment_identity_group_manage);
      sKeys.put("layout/fragment_identity_group_viewable_channel_dialog_0", com.galrodex.zaldador.R.layout.fragment_identity_group_viewable_channel_dialog);
      sKeys.put("layout/fragment_identity_member_manage_0", com.galrodex.zaldador.R.layout.fragment_identity_member_manage);
      sKeys.put("layout/fragment_left_list_0", com.galrodex.zaldador.R.layout.fragment_left_list);
      sKeys.put("layout/fragment_left_panel_0", com.galrodex.zaldador.R.layout.fragment_left_panel);
      sKeys.put("layout/fragment_login_code_0", com.galrodex.zaldador.R.layout.fragment_login_code);
      sKeys.put("layout/fragment_login_home_0", com.galrodex.zaldador.R.layout.fragment_login_home);
      sKeys.put("layout/fragment_login_phone_0", com.galrodex.zaldador.R.layout.fragment_login_phone);
      sKeys.put("layout/fragment_main_0", com.galrodex.zaldador.R.layout.fragment_main);
      sKeys.put("layout/fragment_manage_channel_0", com.galrodex.zaldador.R.layout.fragment_manage_channel);
      sKeys.put("layout/fragment_message_notify_setting_0", com.galrodex.zaldador.R.layout.fragment_message_notify_setting);
      sKeys.put("layout/fragment_mine_0", com.galrodex.zaldador.R.layout.fragment_mine);
      sKeys.put("layout/fragment_my_face_list_0", com.galrodex.zaldador.R.layout.fragment_my_face_list);
      sKeys.put("layout/fragment_no_chat_default_0", com.galrodex.zaldador.R.layout.fragment_no_chat_default);
      sKeys.put("layout/fragment_official_0", com.galrodex.zaldador.R.layout.fragment_official);
      sKeys.put("layout/fragment_open_lottery_0", com.galrodex.zaldador.R.layout.fragment_open_lottery);
      sKeys.put("layout/fragment_private_letter_list_0", com.galrodex.zaldador.R.layout.fragment_private_letter_list);
      sKeys.put("layout/fragment_prohibition_0", com.galrodex.zaldador.R.layout.fragment_prohibition);
      sKeys.put("layout/fragment_publish_default_0", com.galrodex.zaldador.R.layout.fragment_publish_default);
      sKeys.put("layout/fragment_publish_dynamic_at_member_0", com.galrodex.zaldador.R.layout.fragment_publish_dynamic_at_member);
      sKeys.put("layout/fragment_qa_comment_0", com.galrodex.zaldador.R.layout.fragment_qa_comment);
      sKeys.put("layout/fragment_recently_received_gift_0", com.galrodex.zaldador.R.layout.fragment_recently_received_gift);
      sKeys.put("layout/fragment_recommend_dynamic_0", com.galrodex.zaldador.R.layout.fragment_recommend_dynamic);
      sKeys.put("layout/fragment_robot_store_0", com.galrodex.zaldador.R.layout.fragment_robot_store);
      sKeys.put("layout/fragment_search_user_0", com.galrodex.zaldador.R.layout.fragment_search_user);
      sKeys.put("layout/fragment_select_collect_circle_filter_0", com.galrodex.zaldador.R.layout.fragment_select_collect_circle_filter);
      sKeys.put("layout/fragment_select_game_bind_method_0", com.galrodex.zaldador.R.layout.fragment_select_game_bind_method);
      sKeys.put("layout/fragment_select_gamel_0", com.galrodex.zaldador.R.layout.fragment_select_gamel);
      sKeys.put("layout/fragment_select_recommend_photo_0", com.galrodex.zaldador.R.layout.fragment_select_recommend_photo);
      sKeys.put("layout/fragment_send_gifts_0", com.galrodex.zaldador.R.layout.fragment_send_gifts);
      sKeys.put("layout/fragment_server_channel_search_0", com.galrodex.zaldador.R.layout.fragment_server_channel_search);
      sKeys.put("layout/fragment_server_content_0", com.galrodex.zaldador.R.layout.fragment_server_content);
      sKeys.put("layout/fragment_server_group_at_0", com.galrodex.zaldador.R.layout.fragment_server_group_at);
      sKeys.put("layout/fragment_server_home_0", com.galrodex.zaldador.R.layout.fragment_server_home);
      sKeys.put("layout/fragment_server_info_0", com.galrodex.zaldador.R.layout.fragment_server_info);
      sKeys.put("layout/fragment_server_moments_0", com.galrodex.zaldador.R.layout.fragment_server_moments);
      sKeys.put("layout/fragment_server_setting_0", com.galrodex.zaldador.R.layout.fragment_server_setting);
      sKeys.put("layout/fragment_service_more_0", com.galrodex.zaldador.R.layout.fragment_service_more);
      sKeys.put("layout/fragment_service_operate_0", com.galrodex.zaldador.R.layout.fragment_service_operate);
      sKeys.put("layout/fragment_share_bottom_dialog_0", com.galrodex.zaldador.R.layout.fragment_share_bottom_dialog);
      sKeys.put("layout/fragment_share_friend_list_0", com.galrodex.zaldador.R.layout.fragment_share_friend_list);
      sKeys.put("layout/fragment_share_sure_bottom_dialog_0", com.galrodex.zaldador.R.layout.fragment_share_sure_bottom_dialog);
      sKeys.put("layout/fragment_shortcuts_tips_0", com.galrodex.zaldador.R.layout.fragment_shortcuts_tips);
      sKeys.put("layout/fragment_silence_time_0", com.galrodex.zaldador.R.layout.fragment_silence_time);
      sKeys.put("layout/fragment_strategy_dynamic_list_0", com.galrodex.zaldador.R.layout.fragment_strategy_dynamic_list);
      sKeys.put("layout/fragment_strategy_secondary_dynamic_0", com.galrodex.zaldador.R.layout.fragment_strategy_secondary_dynamic);
      sKeys.put("layout/fragment_sub_group_add_member_0", com.galrodex.zaldador.R.layout.fragment_sub_group_add_member);
      sKeys.put("layout/fragment_sub_group_bind_game_0", com.galrodex.zaldador.R.layout.fragment_sub_group_bind_game);
      sKeys.put("layout/fragment_sub_group_manager_0", com.galrodex.zaldador.R.layout.fragment_sub_group_manager);
      sKeys.put("layout/fragment_sub_group_setting_0", com.galrodex.zaldador.R.layout.fragment_sub_group_setting);
      sKeys.put("layout/fragment_tab_circle_0", com.galrodex.zaldador.R.layout.fragment_tab_circle);
      sKeys.put("layout/fragment_tab_message_0", com.galrodex.zaldador.R.layout.fragment_tab_message);
      sKeys.put("layout/fragment_team_hall_search_0", com.galrodex.zaldador.R.layout.fragment_team_hall_search);
      sKeys.put("layout/fragment_temp_empty_0", com.galrodex.zaldador.R.layout.fragment_temp_empty);
      sKeys.put("layout/fragment_user_info_0", com.galrodex.zaldador.R.layout.fragment_user_info);
      sKeys.put("layout/fragment_user_info_manager_0", com.galrodex.zaldador.R.layout.fragment_user_info_manager);
      sKeys.put("layout/fragment_view_edit_photo_0", com.galrodex.zaldador.R.layout.fragment_view_edit_photo);
      sKeys.put("layout/fragment_vip_center_0", com.galrodex.zaldador.R.layout.fragment_vip_center);
      sKeys.put("layout/fragment_web_0", com.galrodex.zaldador.R.layout.fragment_web);
      sKeys.put("layout/fragment_welfar_0", com.galrodex.zaldador.R.layout.fragment_welfar);
      sKeys.put("layout/fragment_who_can_see_0", com.galrodex.zaldador.R.layout.fragment_who_can_see);
      sKeys.put("layout/fragment_wiki_dynamic_list_0", com.galrodex.zaldador.R.layout.fragment_wiki_dynamic_list);
      sKeys.put("layout/header_search_dynamic_result_0", com.galrodex.zaldador.R.layout.header_search_dynamic_result);
      sKeys.put("layout/item_component_banner_0", com.galrodex.zaldador.R.layout.item_component_banner);
      sKeys.put("layout/item_component_grid_0", com.galrodex.zaldador.R.layout.item_component_grid);
      sKeys.put("layout/item_component_grid_1_cell_0", com.galrodex.zaldador.R.layout.item_component_grid_1_cell);
      sKeys.put("layout/item_component_grid_2_cell_0", com.galrodex.zaldador.R.layout.item_component_grid_2_cell);
      sKeys.put("layout/item_component_grid_rectangle_cell_0", com.galrodex.zaldador.R.layout.item_component_grid_rectangle_cell);
      sKeys.put("layout/item_component_grid_square_cell_0", com.galrodex.zaldador.R.layout.item_component_grid_square_cell);
      sKeys.put("layout/item_fly_gift_0", com.galrodex.zaldador.R.layout.item_fly_gift);
      sKeys.put("layout/item_stack_item_0", com.galrodex.zaldador.R.layout.item_stack_item);
      sKeys.put("layout/item_task_remind_0", com.galrodex.zaldador.R.layout.item_task_remind);
      sKeys.put("layout/layout_choice_recommend_or_custom_photo_0", com.galrodex.zaldador.R.layout.layout_choice_recommend_or_custom_photo);
      sKeys.put("layout/layout_dynamic_comment_dialog_0", com.galrodex.zaldador.R.layout.layout_dynamic_comment_dialog);
      sKeys.put("layout/layout_slow_mode_setting_0", com.galrodex.zaldador.R.layout.layout_slow_mode_setting);
      sKeys.put("layout/layout_topic_static_list_0", com.galrodex.zaldador.R.layout.layout_topic_static_list);
      sKeys.put("layout/tree_channel_0", com.galrodex.zaldador.R.layout.tree_channel);
      sKeys.put("layout/tree_circle_0", com.galrodex.zaldador.R.layout.tree_circle);
      sKeys.put("layout/user_guide_dialog_0", com.galrodex.zaldador.R.layout.user_guide_dialog);
      sKeys.put("layout/view_circle_content_top_head_0", com.galrodex.zaldador.R.layout.view_circle_content_top_head);
      sKeys.put("layout/view_dynamic_header_0", com.galrodex.zaldador.R.layout.view_dynamic_header);
      sKeys.put("layout/view_dynamic_list_head_0", com.galrodex.zaldador.R.layout.view_dynamic_list_head);
      sKeys.put("layout/view_invite_friend_head_0", com.galrodex.zaldador.R.layout.view_invite_friend_head);
      sKeys.put("layout/view_link_type_0", com.galrodex.zaldador.R.layout.view_link_type);
      sKeys.put("layout/view_message_top_0", com.galrodex.zaldador.R.layout.view_message_top);
      // The final key pairs with internal number 195. Putting a key a second time would replace
      // its earlier value, leaving one tag string pointing at one resource id.
      sKeys.put("layout/view_slide_gifts_0", com.galrodex.zaldador.R.layout.view_slide_gifts);
    }
  }
}
