/*
 * Resolves generated data binding objects for this module's layouts. getDataBinder turns a layout
 * resource id into an internal index through layoutIdToInternal. A switch on that index then
 * checks the view's tag against one expected string and constructs the matching binding class.
 * getLayoutId runs the reverse path, from a tag string to a layout resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString turns a binding variable id into its name through
 * InnerBrLookup. All tables are static and filled once at class initialization, so a layout must
 * appear in layoutIdToInternal, in the switch and in InnerLayoutIdLookup with the same tag text
 * for both directions to agree.
 */
package com.bravobex.person;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ActiveDetailBinding;
import app.databinding.CalendarActivityBinding;
import app.databinding.AdvDetailActBinding2;
import app.databinding.AdvListActBinding2;
import app.databinding.ArticalDetailActBinding;
import app.databinding.ArticalDetailVoteActBinding;
import app.databinding.BeanDetailActBinding;
import app.databinding.BindEmployeeActBinding;
import app.databinding.ActivityBindEmployeeVisitorBindingImpl;
import app.databinding.ActivePostDetailActBinding2;
import app.databinding.ActivityAllReplyBinding;
import app.databinding.ActiveActBinding2;
import app.databinding.CollectionActBinding2;
import app.databinding.ActivityCommentBindingImpl;
import app.databinding.ConcernActBinding2;
import app.databinding.LikeActBinding;
import app.databinding.ShareActBinding;
import app.databinding.VoteActBinding;
import app.databinding.MyFansBinding;
import app.databinding.NewPostActBinding;
import app.databinding.NewActivePostActBinding;
import app.databinding.NewPostActiveDetailBinding;
import app.databinding.ActivityCommNewPostVideoBinding;
import app.databinding.ProfileBinding;
import app.databinding.SearchActBinding;
import app.databinding.SearchResActivityBinding;
import app.databinding.ActivitySelectModuleBindingImpl;
import app.databinding.SubjectSquareActBinding2;
import app.databinding.SignActBinding;
import app.databinding.FeedbackActBinding2;
import app.databinding.LetterActBinding;
import app.databinding.LetterShareBinding;
import app.databinding.LikeMeBinding;
import app.databinding.LiveListBinding;
import app.databinding.MessageKindActBinding;
import app.databinding.MessageActBinding2;
import app.databinding.ActivityPartyBinding;
import app.databinding.ActivityProfileBinding;
import app.databinding.SearchFragmentBinding;
import app.databinding.SearchTopicResBinding;
import app.databinding.SelectTopicActBinding2;
import app.databinding.SettingsActBinding2;
import app.databinding.SubjectMainPageBinding;
import app.databinding.SubjectNewPostBinding;
import app.databinding.WithdrawBinding;
import app.databinding.WorkstandDetailBinding;
import app.databinding.LoadMoreBinding;
import app.databinding.VoteResultBinding;
import app.databinding.VoteStatsBinding;
import app.databinding.AdListFragBinding2;
import app.databinding.VoteFragBinding;
import app.databinding.CommConcernFragmentBinding2;
import app.databinding.CollectionFragBinding;
import app.databinding.ConcernAdsFragBinding2;
import app.databinding.ConcernPostBinding;
import app.databinding.ConcernSubjectFragBinding2;
import app.databinding.CommPageFragmentBinding;
import app.databinding.CommRecomBinding;
import app.databinding.ActiveFragBinding;
import app.databinding.SubjectFragmentBinding2;
import app.databinding.SubjectMainFragmentBinding;
import app.databinding.WorkStandBinding;
import app.databinding.CommFragmentBinding;
import app.databinding.DetailVoteBinding;
import app.databinding.LeaveMineBinding;
import app.databinding.LifeFragmentBinding;
import app.databinding.MainFragBinding;
import app.databinding.MineFragBindingImpl;
import app.databinding.NewsFragBinding2;
import app.databinding.ProfileActiveFragBinding;
import app.databinding.ProfileAdFragmentBinding;
import app.databinding.ProfileFragBinding;
import app.databinding.ProfileVoteFragBinding;
import app.databinding.SubjectMainIntroduceFragBinding;
import app.databinding.ItemActiveRegistSelectCalendarBinding2;
import app.databinding.VideoItemBinding;
import app.databinding.MineHeaderBinding;
import app.databinding.SelectedTextBinding;
import app.databinding.ArticleDetailBinding;
import app.databinding.TwoLineItemBinding;
import app.databinding.ItemBeanDetailBinding2;
import app.databinding.UserItemBinding;
import app.databinding.ConcernItemBinding;
import app.databinding.UserConcernItemBinding;
import app.databinding.ImageBinding;
import app.databinding.ImageItemBinding;
import app.databinding.AuthorAvatarBinding;
import app.databinding.ItemMainListBinding;
import app.databinding.ItemCommMainList30Binding;
import app.databinding.SingleTextBinding;
import app.databinding.UserCardBinding;
import app.databinding.SubjectItemBinding;
import app.databinding.AvatarItemBinding;
import app.databinding.PostItemBinding;
import app.databinding.TopicItemBinding;
import app.databinding.UserInfoBinding;
import app.databinding.PostShareItemBinding;
import app.databinding.AvatarTextBinding;
import app.databinding.CommunityItemBinding;
import app.databinding.PostItemBinding2;
import app.databinding.ItemCommPostImgBinding2;
import app.databinding.TagChipBinding;
import app.databinding.SimpleLineItemBinding6;
import app.databinding.MainListItemBinding4;
import app.databinding.MainListItemBinding;
import app.databinding.CommentItemBinding;
import app.databinding.MainListItemBinding2;
import app.databinding.VideoItemBindingImpl;
import app.databinding.CardTitleBinding;
import app.databinding.AvatarNameItemBinding;
import app.databinding.UserInfoBinding2;
import app.databinding.MainListItemBinding3;
import app.databinding.AvatarTextItemBinding;
import app.databinding.ItemFeedbackBinding2;
import app.databinding.ScoreInfoBinding;
import app.databinding.ImageItemBinding2;
import app.databinding.SingleTextBinding2;
import app.databinding.AwardItemBinding;
import app.databinding.InfoItemBinding;
import app.databinding.MomentItemBinding;
import app.databinding.PostItemBindingImpl;
import app.databinding.ImageTextBinding;
import app.databinding.InfoItemBinding2;
import app.databinding.LiveBookingBinding;
import app.databinding.SimpleLineItemBinding4;
import app.databinding.ItemLivingMemberLandBindingImpl;
import app.databinding.ItemLivingTalkBinding2;
import app.databinding.AvatarTitleBinding;
import app.databinding.CardItemBinding;
import app.databinding.ColoredTextBinding;
import app.databinding.ClickableItemBinding;
import app.databinding.ClickableItemBinding2;
import app.databinding.CountdownBinding;
import app.databinding.MessageItemBinding;
import app.databinding.MessageItemBinding2;
import app.databinding.SubjectItemBinding2;
import app.databinding.VideoSelectBinding;
import app.databinding.ProfileItemBinding;
import app.databinding.ItemPartyBindingImpl;
import app.databinding.PostItemBinding4;
import app.databinding.VoteMemberBinding;
import app.databinding.PostItemBinding5;
import app.databinding.SimpleLineBinding;
import app.databinding.SimpleLineItemBinding;
import app.databinding.SimpleLineItemBinding2;
import app.databinding.SimpleLineItemBinding3;
import app.databinding.ArticleItemBinding;
import app.databinding.TitleBarBindingImpl;
import app.databinding.NewsItemBinding;
import app.databinding.SelectableItemBinding;
import app.databinding.SubjectCommentBinding;
import app.databinding.MyListBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no instance fields: each method either reads static tables or builds new objects, so any
 * number of instances behave identically and need no setup call. The static initializer below runs
 * when the class is first initialized. The JVM finishes that before any method here can execute,
 * so getDataBinder never sees a partly filled table.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal index of activity_active_detail. Its put into layoutIdToInternal and its case label
   * both use this constant, so changing the value moves both together. The new value must still
   * differ from the literal indices 2 to 152, or the switch gets a duplicate case label and fails
   * to compile. It must also stay above 0, since 0 is what a failed lookup yields.
   */
  private static final int activityActiveDetailId = 1;

  /**
   * Index 27 for activity_comm_select_module, between the literal 26 and 28 entries, so the
   * indices stay a run from 1 to 152 without gaps or repeats. Like the other two constants, it is
   * shared by the table entry and the case label, which keeps those two in step automatically; the
   * literal indices stay paired only by matching values by hand.
   */
  private static final int activityCommSelectModuleId = 27;

  /**
   * Index 11 for activity_comm_all_reply_list. Declaring it after the index 27 constant has no
   * effect on dispatch, because a switch on an int selects a case by value. These fields must stay
   * compile-time constants, assigned a literal as here, because case labels accept only constant
   * expressions.
   */
  private static final int activityCommAllReplyListId = 11;

  // Maps generated layout resource ids to the internal indices used by getDataBinder.
  private static final SparseIntArray layoutIdToInternal = new SparseIntArray(152);

  static {
    // Keys are layout resource ids from com.bravobex.person.R.layout and values are internal
    // indices 1 to 152, one put per layout. That count matches the capacity of 152 passed at
    // construction, so the backing arrays do not have to grow. SparseIntArray.get returns 0 for an
    // absent key, which is why no layout is given index 0 and getDataBinder treats 0 as not found.
    layoutIdToInternal.put(com.bravobex.person.R.layout.activity_active_detail, activityActiveDetailId);
    // Literal index 2 must equal the label of the case that builds CalendarActivityBinding, and
    // nothing but matching values ties the two numbers together. Worked example: if this put said
    // 3 while the switch kept its labels, the layout would reach case 3, compare its tag with the
    // activity_adv_detail string and throw IllegalArgumentException.
    layoutIdToInternal.put(com.bravobex.person.R.layout.activity_active_regist_set_calendar, 2);
    layoutIdToInternal.put(com.bravobex.person.R.layout.activity_adv_detail, 3);
    layoutIdToInternal.put(com.bravobex.person.R.layout.activity_adv_list, 4);
    layoutIdToInternal.put(com.bravobex.person.R.layout.activity_artical_detail, 5);
    layoutIdToInternal.put(com.bravobex.person.R.layout.activity_artical_detail_vote, 6);
    layoutIdToInternal.put(com.bravobex.person.R.layout.activity_beans_history, 7);
    layoutIdToInternal.put(com.bravobex.person.R.layout.activity_bind_employee, 8);
    layoutIdToInternal.put(com.bravobex.person.R.layout.activity_bind_employee_visitor, 9);
    layoutIdToInternal.put(com.bravobex.person.R.layout.activity_comm_active_post_detail, 10);
    // Uses the named constant, worth 11, so this entry and its case label cannot drift apart. A
    // second put for the same resource id would replace the earlier value rather than add another
    // entry, because SparseIntArray.put overwrites an existing key.
    layoutIdToInternal.put(com.bravobex.person.R.layout.activity_comm_all_reply_list, activityCommAllReplyListId);
    layoutIdToInternal.put(com.bravobex.person.R.layout.activity_comm_msg_active, 12);
    layoutIdToInternal.put(com.bravobex.person.R.layout.activity_comm_msg_collection, 13);
    layoutIdToInternal.put(com.bravobex.person.R.layout.activity_comm_msg_comment, 14);
    layoutIdToInternal.put(com.bravobex.person.R.layout.activity_comm_msg_concern, 15);
    layoutIdToInternal.put(com.bravobex.person.R.layout.activity_comm_msg_like, 16);
    layoutIdToInternal.put(com.bravobex.person.R.layout.activity_comm_msg_share, 17);
    layoutIdToInternal.put(com.bravobex.person.R.layout.activity_comm_msg_vote, 18);
    layoutIdToInternal.put(com.bravobex.person.R.layout.activity_comm_my_fans, 19);
    layoutIdToInternal.put(com.bravobex.person.R.layout.activity_comm_new_post, 20);
    layoutIdToInternal.put(com.bravobex.person.R.layout.activity_comm_new_post_active, 21);
    layoutIdToInternal.put(com.bravobex.person.R.layout.activity_comm_new_post_active_detail, 22);
    layoutIdToInternal.put(com.bravobex.person.R.layout.activity_comm_new_post_video, 23);
    layoutIdToInternal.put(com.bravobex.person.R.layout.activity_comm_new_profile, 24);
    layoutIdToInternal.put(com.bravobex.person.R.layout.activity_comm_search, 25);
    layoutIdToInternal.put(com.bravobex.person.R.layout.activity_comm_search_result, 26);
    // The value stored is the constant declared above rather than a literal. Reading down the
    // column, 26 and 28 are visible here, but 27 shows only at the declaration, which must be kept
    // in mind when checking the run for gaps.
    layoutIdToInternal.put(com.bravobex.person.R.layout.activity_comm_select_module, activityCommSelectModuleId);
    layoutIdToInternal.put(com.bravobex.person.R.layout.activity_comm_subject_square, 28);
    layoutIdToInternal.put(com.bravobex.person.R.layout.activity_custom_sign, 29);
    layoutIdToInternal.put(com.bravobex.person.R.layout.activity_feedback, 30);
    layoutIdToInternal.put(com.bravobex.person.R.layout.activity_letter, 31);
    layoutIdToInternal.put(com.bravobex.person.R.layout.activity_letter_share_post, 32);
    layoutIdToInternal.put(com.bravobex.person.R.layout.activity_like_me, 33);
    layoutIdToInternal.put(com.bravobex.person.R.layout.activity_live_list, 34);
    layoutIdToInternal.put(com.bravobex.person.R.layout.activity_message_kind, 35);
    layoutIdToInternal.put(com.bravobex.person.R.layout.activity_msg, 36);
    layoutIdToInternal.put(com.bravobex.person.R.layout.activity_party, 37);
    layoutIdToInternal.put(com.bravobex.person.R.layout.activity_profile, 38);
    layoutIdToInternal.put(com.bravobex.person.R.layout.activity_search, 39);
    layoutIdToInternal.put(com.bravobex.person.R.layout.activity_search_topic_res, 40);
    layoutIdToInternal.put(com.bravobex.person.R.layout.activity_select_topic, 41);
    layoutIdToInternal.put(com.bravobex.person.R.layout.activity_settings, 42);
    layoutIdToInternal.put(com.bravobex.person.R.layout.activity_subject_main, 43);
    layoutIdToInternal.put(com.bravobex.person.R.layout.activity_subject_new_post, 44);
    layoutIdToInternal.put(com.bravobex.person.R.layout.activity_withdraw, 45);
    layoutIdToInternal.put(com.bravobex.person.R.layout.activity_works_tand_artical_datil, 46);
    // Index 47 starts the dialog layouts. Across the whole table the indices rise with the layout
    // names in ascending order (activity, dialog, fragment, item, layout, view, viewmodel), which
    // makes a missing or repeated number easy to spot by eye.
    layoutIdToInternal.put(com.bravobex.person.R.layout.dialog_active_take_part_member, 47);
    layoutIdToInternal.put(com.bravobex.person.R.layout.dialog_profile_vote_member_dialog, 48);
    layoutIdToInternal.put(com.bravobex.person.R.layout.dialog_vote_member, 49);
    // Index 50 opens the fragment layouts, which run to 74. Their cases in getDataBinder sit in
    // the same order, so a layout's position here and its position in the switch can be found by
    // the same number.
    layoutIdToInternal.put(com.bravobex.person.R.layout.fragment_ad_list, 50);
    layoutIdToInternal.put(com.bravobex.person.R.layout.fragment_comm_artical_detail_vote, 51);
    layoutIdToInternal.put(com.bravobex.person.R.layout.fragment_comm_concern, 52);
    layoutIdToInternal.put(com.bravobex.person.R.layout.fragment_comm_mine_collection_post, 53);
    layoutIdToInternal.put(com.bravobex.person.R.layout.fragment_comm_my_concern_ads, 54);
    layoutIdToInternal.put(com.bravobex.person.R.layout.fragment_comm_my_concern_post, 55);
    layoutIdToInternal.put(com.bravobex.person.R.layout.fragment_comm_my_concern_subject, 56);
    layoutIdToInternal.put(com.bravobex.person.R.layout.fragment_comm_page, 57);
    layoutIdToInternal.put(com.bravobex.person.R.layout.fragment_comm_recom, 58);
    layoutIdToInternal.put(com.bravobex.person.R.layout.fragment_comm_search_active_result, 59);
    layoutIdToInternal.put(com.bravobex.person.R.layout.fragment_comm_subject, 60);
    layoutIdToInternal.put(com.bravobex.person.R.layout.fragment_comm_subject_main, 61);
    layoutIdToInternal.put(com.bravobex.person.R.layout.fragment_comm_workstand, 62);
    layoutIdToInternal.put(com.bravobex.person.R.layout.fragment_community, 63);
    layoutIdToInternal.put(com.bravobex.person.R.layout.fragment_detail_vote_fragment_2, 64);
    layoutIdToInternal.put(com.bravobex.person.R.layout.fragment_leave_mine, 65);
    layoutIdToInternal.put(com.bravobex.person.R.layout.fragment_life, 66);
    layoutIdToInternal.put(com.bravobex.person.R.layout.fragment_main, 67);
    layoutIdToInternal.put(com.bravobex.person.R.layout.fragment_mine, 68);
    layoutIdToInternal.put(com.bravobex.person.R.layout.fragment_news, 69);
    layoutIdToInternal.put(com.bravobex.person.R.layout.fragment_profile_active, 70);
    layoutIdToInternal.put(com.bravobex.person.R.layout.fragment_profile_ads, 71);
    layoutIdToInternal.put(com.bravobex.person.R.layout.fragment_profile_artical, 72);
    layoutIdToInternal.put(com.bravobex.person.R.layout.fragment_profile_vote, 73);
    layoutIdToInternal.put(com.bravobex.person.R.layout.fragment_sub_main_intro, 74);
    // Index 75 opens the item layouts, the longest run, which ends at 147 with
    // item_subject_dynamic, 73 entries in all.
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_active_regist_select_calendar, 75);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_ad_form, 76);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_ad_form_single_line, 77);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_adv_select_adv_user, 78);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_artical_detail_vote, 79);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_bank, 80);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_bean_detail, 81);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_comm_artical_active_join_member, 82);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_comm_artical_detail_like, 83);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_comm_artical_vote_member, 84);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_comm_emoji, 85);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_comm_emoji_land, 86);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_comm_main_avatar, 87);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_comm_main_list, 88);
    // The layout name item_comm_main_list_3_0 already ends in digits, so its expected tag, checked
    // in case 89, ends in _3_0_0. The trailing _0 is appended to the whole name rather than
    // replacing its last part.
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_comm_main_list_3_0, 89);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_comm_main_list_topic, 90);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_comm_main_recom, 91);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_comm_main_subject, 92);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_comm_msg_active, 93);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_comm_msg_comment, 94);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_comm_msg_concern, 95);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_comm_msg_like, 96);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_comm_msg_share, 97);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_comm_msg_vote, 98);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_comm_my_collection_list, 99);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_comm_my_profile_post_list, 100);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_comm_post_img, 101);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_comm_post_select_module, 102);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_comm_post_selected_topics_active, 103);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_comm_profile_arctive_list, 104);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_comm_profile_post_list_2, 105);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_comm_reply_reply, 106);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_comm_search_active, 107);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_comm_search_subject, 108);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_comm_search_topic, 109);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_comm_search_user, 110);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_comm_share_user, 111);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_comm_work_stand, 112);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_concern_avatar, 113);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_feedback, 114);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_feedback_detail, 115);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_feedback_img, 116);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_history_text, 117);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_honor_journey_list, 118);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_honor_medal_event, 119);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_letter_activity, 120);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_letter_share_post, 121);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_life_fragment_smart_park, 122);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_life_notice, 123);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_live_list, 124);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_living_member, 125);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_living_member_land, 126);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_living_talk, 127);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_main_active, 128);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_main_recom, 129);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_main_topic, 130);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_medal, 131);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_medal_level, 132);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_mine_active_vf, 133);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_msg_kind_letter, 134);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_msg_list, 135);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_new_post_select_subject_3_0, 136);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_new_post_video_list, 137);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_news, 138);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_party, 139);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_profile_artical_3_0, 140);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_profile_dialog_vote_member, 141);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_profile_vote, 142);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_search_history, 143);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_simple_img, 144);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_simple_line, 145);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_simple_post_img, 146);
    layoutIdToInternal.put(com.bravobex.person.R.layout.item_subject_dynamic, 147);
    // Index 148 is the only layout whose name begins with layout_, which is why its tag, checked
    // in case 148, contains the word layout twice.
    layoutIdToInternal.put(com.bravobex.person.R.layout.layout_toolbar, 148);
    layoutIdToInternal.put(com.bravobex.person.R.layout.view_main_news, 149);
    layoutIdToInternal.put(com.bravobex.person.R.layout.view_my_tab_item, 150);
    layoutIdToInternal.put(com.bravobex.person.R.layout.view_my_toolbar, 151);
    // Index 152 is the highest value and the last of 152 puts, so the indices form the complete
    // run 1 to 152. The ascending name order is not required for lookups: a new layout can take
    // 153 without renumbering existing pairs, provided the same number is used in a new case label
    // and its tag is added to InnerLayoutIdLookup.
    layoutIdToInternal.put(com.bravobex.person.R.layout.viewmodel_listview, 152);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout resource id from another module, or any unknown int, get returns the default 0.
    // localizedLayoutId is then 0, and the method skips straight to returning null without reading
    // the view's tag.
    int localizedLayoutId = layoutIdToInternal.get(layoutId);
    // Only positive indices reach the tag check. Because the table holds nothing below 1, this
    // test amounts to asking whether layoutId is a key of layoutIdToInternal.
    if(localizedLayoutId > 0) {
      // The tag is read once, before the switch, so all known layouts share one null check and
      // each case compares the same value. It is typed Object because View.getTag can hold any
      // object.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose view has no tag throws RuntimeException instead of returning null.
        // That keeps null reserved for the unknown-layout result at the end of the method.
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with a single string of the form layout/<name>_0. On a match it
      // builds the binding from component and view; otherwise it throws IllegalArgumentException
      // naming the layout and the received tag. Every branch ends in return or throw, so no case
      // falls through to the next one and no known index reaches the final return null.
      switch(localizedLayoutId) {
        // Worked trace: getDataBinder(component, view, R.layout.activity_active_detail) reads
        // index 1 from the table and lands here. A view tagged "layout/activity_active_detail_0"
        // yields a new ActiveDetailBinding. A view tagged "layout/activity_adv_list_0" throws,
        // even though that tag is valid for index 4.
        case  activityActiveDetailId: {
          // equals is called on the string literal, not on tag, so a non-String tag such as an
          // Integer just compares unequal and reaches the throw. The comparison is exact, with no
          // trimming or case folding.
          if ("layout/activity_active_detail_0".equals(tag)) {
            return new ActiveDetailBinding(component, view);
          }
          // String concatenation calls the tag's toString, so the message shows whatever object
          // the view carried, next to the layout name the caller's resource id selected.
          throw new IllegalArgumentException("The tag for activity_active_detail is invalid. Received: " + tag);
        }
        // Literal label 2 pairs with the value put for activity_active_regist_set_calendar in the
        // static table. If either number changes alone, views of this layout land in a
        // neighbouring case and fail its tag comparison.
        case  2: {
          if ("layout/activity_active_regist_set_calendar_0".equals(tag)) {
            return new CalendarActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_active_regist_set_calendar is invalid. Received: " + tag);
        }
        // Case 3 expects "layout/activity_adv_detail_0". The resource id, not the tag, picks the
        // case. A view inflated from activity_adv_list therefore reaches this branch only if the
        // caller passes the adv_detail id, and then it throws because its tag names index 4's
        // layout.
        case  3: {
          if ("layout/activity_adv_detail_0".equals(tag)) {
            return new AdvDetailActBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_adv_detail is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_adv_list_0".equals(tag)) {
            return new AdvListActBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_adv_list is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_artical_detail_0".equals(tag)) {
            return new ArticalDetailActBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_artical_detail is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_artical_detail_vote_0".equals(tag)) {
            return new ArticalDetailVoteActBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_artical_detail_vote is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_beans_history_0".equals(tag)) {
            return new BeanDetailActBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_beans_history is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_bind_employee_0".equals(tag)) {
            return new BindEmployeeActBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_employee is invalid. Received: " + tag);
        }
        // Case 9 builds ActivityBindEmployeeVisitorBindingImpl. The class a case constructs is
        // decided only by its return line, independent of the layout name, so giving a layout
        // another binding class means editing that return, not the tables.
        case  9: {
          if ("layout/activity_bind_employee_visitor_0".equals(tag)) {
            return new ActivityBindEmployeeVisitorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_employee_visitor is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_comm_active_post_detail_0".equals(tag)) {
            return new ActivePostDetailActBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comm_active_post_detail is invalid. Received: " + tag);
        }
        // The label is the constant worth 11, so it stays equal to the table entry for
        // activity_comm_all_reply_list. Java accepts a field here only because it is a static
        // final int initialized with a constant.
        case  activityCommAllReplyListId: {
          if ("layout/activity_comm_all_reply_list_0".equals(tag)) {
            return new ActivityAllReplyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comm_all_reply_list is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/activity_comm_msg_active_0".equals(tag)) {
            return new ActiveActBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comm_msg_active is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/activity_comm_msg_collection_0".equals(tag)) {
            return new CollectionActBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comm_msg_collection is invalid. Received: " + tag);
        }
        // Case 14 shows the split of duties: layoutId alone selects this branch and the tag only
        // confirms it, so a tag can never redirect a view to another binding class.
        case  14: {
          if ("layout/activity_comm_msg_comment_0".equals(tag)) {
            return new ActivityCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comm_msg_comment is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/activity_comm_msg_concern_0".equals(tag)) {
            return new ConcernActBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comm_msg_concern is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/activity_comm_msg_like_0".equals(tag)) {
            return new LikeActBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comm_msg_like is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/activity_comm_msg_share_0".equals(tag)) {
            return new ShareActBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comm_msg_share is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/activity_comm_msg_vote_0".equals(tag)) {
            return new VoteActBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comm_msg_vote is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/activity_comm_my_fans_0".equals(tag)) {
            return new MyFansBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comm_my_fans is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/activity_comm_new_post_0".equals(tag)) {
            return new NewPostActBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comm_new_post is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/activity_comm_new_post_active_0".equals(tag)) {
            return new NewActivePostActBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comm_new_post_active is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/activity_comm_new_post_active_detail_0".equals(tag)) {
            return new NewPostActiveDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comm_new_post_active_detail is invalid. Received: " + tag);
        }
        // The tag literal repeats the layout name activity_comm_new_post_video plus _0, and the
        // same text is a key in InnerLayoutIdLookup. Editing one copy but not the other makes
        // getLayoutId and getDataBinder disagree about which tag belongs to the layout.
        case  23: {
          if ("layout/activity_comm_new_post_video_0".equals(tag)) {
            return new ActivityCommNewPostVideoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comm_new_post_video is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/activity_comm_new_profile_0".equals(tag)) {
            return new ProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comm_new_profile is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/activity_comm_search_0".equals(tag)) {
            return new SearchActBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comm_search is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/activity_comm_search_result_0".equals(tag)) {
            return new SearchResActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comm_search_result is invalid. Received: " + tag);
        }
        // Index 27 through its constant. A view tagged "layout/activity_comm_select_module_0" gets
        // an ActivitySelectModuleBindingImpl built from the same component and view passed in.
        case  activityCommSelectModuleId: {
          if ("layout/activity_comm_select_module_0".equals(tag)) {
            return new ActivitySelectModuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comm_select_module is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/activity_comm_subject_square_0".equals(tag)) {
            return new SubjectSquareActBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comm_subject_square is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/activity_custom_sign_0".equals(tag)) {
            return new SignActBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_custom_sign is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new FeedbackActBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/activity_letter_0".equals(tag)) {
            return new LetterActBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_letter is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/activity_letter_share_post_0".equals(tag)) {
            return new LetterShareBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_letter_share_post is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/activity_like_me_0".equals(tag)) {
            return new LikeMeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_like_me is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/activity_live_list_0".equals(tag)) {
            return new LiveListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_list is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/activity_message_kind_0".equals(tag)) {
            return new MessageKindActBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_kind is invalid. Received: " + tag);
        }
        // activity_msg has the short tag "layout/activity_msg_0". Because matching is whole-string
        // equality, a longer tag that merely starts with the same text cannot match it by prefix.
        case  36: {
          if ("layout/activity_msg_0".equals(tag)) {
            return new MessageActBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_msg is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/activity_party_0".equals(tag)) {
            return new ActivityPartyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_party is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        // Index 39 is activity_search, distinct from activity_comm_search at 25. The two tags
        // differ only by the comm_ segment, and exact equality keeps them apart, so each view is
        // confirmed only for its own layout.
        case  39: {
          if ("layout/activity_search_0".equals(tag)) {
            return new SearchFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/activity_search_topic_res_0".equals(tag)) {
            return new SearchTopicResBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_topic_res is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/activity_select_topic_0".equals(tag)) {
            return new SelectTopicActBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_topic is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new SettingsActBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/activity_subject_main_0".equals(tag)) {
            return new SubjectMainPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subject_main is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/activity_subject_new_post_0".equals(tag)) {
            return new SubjectNewPostBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subject_new_post is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/activity_withdraw_0".equals(tag)) {
            return new WithdrawBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/activity_works_tand_artical_datil_0".equals(tag)) {
            return new WorkstandDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_works_tand_artical_datil is invalid. Received: " + tag);
        }
        // Index 47, the first dialog layout. Dialogs go through the same path as activities, keyed
        // only by resource id and tag, with no check of what kind of screen the view belongs to.
        case  47: {
          if ("layout/dialog_active_take_part_member_0".equals(tag)) {
            return new LoadMoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_active_take_part_member is invalid. Received: " + tag);
        }
        case  48: {
          if ("layout/dialog_profile_vote_member_dialog_0".equals(tag)) {
            return new VoteResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_profile_vote_member_dialog is invalid. Received: " + tag);
        }
        case  49: {
          if ("layout/dialog_vote_member_0".equals(tag)) {
            return new VoteStatsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vote_member is invalid. Received: " + tag);
        }
        // Index 50. A view inflated from fragment_ad_list must carry "layout/fragment_ad_list_0",
        // or this case throws instead of building AdListFragBinding2.
        case  50: {
          if ("layout/fragment_ad_list_0".equals(tag)) {
            return new AdListFragBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ad_list is invalid. Received: " + tag);
        }
        case  51: {
          if ("layout/fragment_comm_artical_detail_vote_0".equals(tag)) {
            return new VoteFragBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comm_artical_detail_vote is invalid. Received: " + tag);
        }
        case  52: {
          if ("layout/fragment_comm_concern_0".equals(tag)) {
            return new CommConcernFragmentBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comm_concern is invalid. Received: " + tag);
        }
        case  53: {
          if ("layout/fragment_comm_mine_collection_post_0".equals(tag)) {
            return new CollectionFragBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comm_mine_collection_post is invalid. Received: " + tag);
        }
        case  54: {
          if ("layout/fragment_comm_my_concern_ads_0".equals(tag)) {
            return new ConcernAdsFragBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comm_my_concern_ads is invalid. Received: " + tag);
        }
        case  55: {
          if ("layout/fragment_comm_my_concern_post_0".equals(tag)) {
            return new ConcernPostBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comm_my_concern_post is invalid. Received: " + tag);
        }
        case  56: {
          if ("layout/fragment_comm_my_concern_subject_0".equals(tag)) {
            return new ConcernSubjectFragBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comm_my_concern_subject is invalid. Received: " + tag);
        }
        // Index 57, fragment_comm_page. The tag is read from the view argument itself, not from
        // any child, so the view handed in must be the one that carries it.
        case  57: {
          if ("layout/fragment_comm_page_0".equals(tag)) {
            return new CommPageFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comm_page is invalid. Received: " + tag);
        }
        case  58: {
          if ("layout/fragment_comm_recom_0".equals(tag)) {
            return new CommRecomBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comm_recom is invalid. Received: " + tag);
        }
        case  59: {
          if ("layout/fragment_comm_search_active_result_0".equals(tag)) {
            return new ActiveFragBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comm_search_active_result is invalid. Received: " + tag);
        }
        case  60: {
          if ("layout/fragment_comm_subject_0".equals(tag)) {
            return new SubjectFragmentBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comm_subject is invalid. Received: " + tag);
        }
        case  61: {
          if ("layout/fragment_comm_subject_main_0".equals(tag)) {
            return new SubjectMainFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comm_subject_main is invalid. Received: " + tag);
        }
        case  62: {
          if ("layout/fragment_comm_workstand_0".equals(tag)) {
            return new WorkStandBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comm_workstand is invalid. Received: " + tag);
        }
        case  63: {
          if ("layout/fragment_community_0".equals(tag)) {
            return new CommFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community is invalid. Received: " + tag);
        }
        // The layout name fragment_detail_vote_fragment_2 ends in a digit, so the expected tag
        // ends in _2_0. A tag lacking the final _0 does not match.
        case  64: {
          if ("layout/fragment_detail_vote_fragment_2_0".equals(tag)) {
            return new DetailVoteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_vote_fragment_2 is invalid. Received: " + tag);
        }
        case  65: {
          if ("layout/fragment_leave_mine_0".equals(tag)) {
            return new LeaveMineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_leave_mine is invalid. Received: " + tag);
        }
        case  66: {
          if ("layout/fragment_life_0".equals(tag)) {
            return new LifeFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_life is invalid. Received: " + tag);
        }
        case  67: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new MainFragBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        // Index 68 returns MineFragBindingImpl. Like the other cases it passes component through
        // unchanged, so whatever the caller supplied, including null, reaches the binding
        // constructor as is.
        case  68: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new MineFragBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  69: {
          if ("layout/fragment_news_0".equals(tag)) {
            return new NewsFragBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
        }
        case  70: {
          if ("layout/fragment_profile_active_0".equals(tag)) {
            return new ProfileActiveFragBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_active is invalid. Received: " + tag);
        }
        case  71: {
          if ("layout/fragment_profile_ads_0".equals(tag)) {
            return new ProfileAdFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_ads is invalid. Received: " + tag);
        }
        case  72: {
          if ("layout/fragment_profile_artical_0".equals(tag)) {
            return new ProfileFragBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_artical is invalid. Received: " + tag);
        }
        case  73: {
          if ("layout/fragment_profile_vote_0".equals(tag)) {
            return new ProfileVoteFragBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_vote is invalid. Received: " + tag);
        }
        case  74: {
          if ("layout/fragment_sub_main_intro_0".equals(tag)) {
            return new SubjectMainIntroduceFragBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sub_main_intro is invalid. Received: " + tag);
        }
        // Index 75 starts the item layouts, cases 75 to 147, which account for 73 of the 152
        // cases.
        case  75: {
          if ("layout/item_active_regist_select_calendar_0".equals(tag)) {
            return new ItemActiveRegistSelectCalendarBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_active_regist_select_calendar is invalid. Received: " + tag);
        }
        case  76: {
          if ("layout/item_ad_form_0".equals(tag)) {
            return new VideoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ad_form is invalid. Received: " + tag);
        }
        case  77: {
          if ("layout/item_ad_form_single_line_0".equals(tag)) {
            return new MineHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ad_form_single_line is invalid. Received: " + tag);
        }
        case  78: {
          if ("layout/item_adv_select_adv_user_0".equals(tag)) {
            return new SelectedTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_adv_select_adv_user is invalid. Received: " + tag);
        }
        case  79: {
          if ("layout/item_artical_detail_vote_0".equals(tag)) {
            return new ArticleDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_artical_detail_vote is invalid. Received: " + tag);
        }
        case  80: {
          if ("layout/item_bank_0".equals(tag)) {
            return new TwoLineItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bank is invalid. Received: " + tag);
        }
        case  81: {
          if ("layout/item_bean_detail_0".equals(tag)) {
            return new ItemBeanDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bean_detail is invalid. Received: " + tag);
        }
        case  82: {
          if ("layout/item_comm_artical_active_join_member_0".equals(tag)) {
            return new UserItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comm_artical_active_join_member is invalid. Received: " + tag);
        }
        case  83: {
          if ("layout/item_comm_artical_detail_like_0".equals(tag)) {
            return new ConcernItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comm_artical_detail_like is invalid. Received: " + tag);
        }
        case  84: {
          if ("layout/item_comm_artical_vote_member_0".equals(tag)) {
            return new UserConcernItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comm_artical_vote_member is invalid. Received: " + tag);
        }
        case  85: {
          if ("layout/item_comm_emoji_0".equals(tag)) {
            return new ImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comm_emoji is invalid. Received: " + tag);
        }
        case  86: {
          if ("layout/item_comm_emoji_land_0".equals(tag)) {
            return new ImageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comm_emoji_land is invalid. Received: " + tag);
        }
        case  87: {
          if ("layout/item_comm_main_avatar_0".equals(tag)) {
            return new AuthorAvatarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comm_main_avatar is invalid. Received: " + tag);
        }
        case  88: {
          if ("layout/item_comm_main_list_0".equals(tag)) {
            return new ItemMainListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comm_main_list is invalid. Received: " + tag);
        }
        case  89: {
          // The layout name item_comm_main_list_3_0 gets the suffix _0, giving
          // "layout/item_comm_main_list_3_0_0". A tag of "layout/item_comm_main_list_3_0" fails
          // here even though it looks like a complete tag.
          if ("layout/item_comm_main_list_3_0_0".equals(tag)) {
            return new ItemCommMainList30Binding(component, view);
          }
          // The message uses the bare layout name, without the layout/ prefix or the _0 suffix, so
          // the expected layout and the received tag appear in different forms side by side.
          throw new IllegalArgumentException("The tag for item_comm_main_list_3_0 is invalid. Received: " + tag);
        }
        case  90: {
          if ("layout/item_comm_main_list_topic_0".equals(tag)) {
            return new SingleTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comm_main_list_topic is invalid. Received: " + tag);
        }
        case  91: {
          if ("layout/item_comm_main_recom_0".equals(tag)) {
            return new UserCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comm_main_recom is invalid. Received: " + tag);
        }
        case  92: {
          if ("layout/item_comm_main_subject_0".equals(tag)) {
            return new SubjectItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comm_main_subject is invalid. Received: " + tag);
        }
        case  93: {
          if ("layout/item_comm_msg_active_0".equals(tag)) {
            return new AvatarItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comm_msg_active is invalid. Received: " + tag);
        }
        case  94: {
          if ("layout/item_comm_msg_comment_0".equals(tag)) {
            return new PostItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comm_msg_comment is invalid. Received: " + tag);
        }
        case  95: {
          if ("layout/item_comm_msg_concern_0".equals(tag)) {
            return new TopicItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comm_msg_concern is invalid. Received: " + tag);
        }
        case  96: {
          if ("layout/item_comm_msg_like_0".equals(tag)) {
            return new UserInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comm_msg_like is invalid. Received: " + tag);
        }
        case  97: {
          if ("layout/item_comm_msg_share_0".equals(tag)) {
            return new PostShareItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comm_msg_share is invalid. Received: " + tag);
        }
        case  98: {
          if ("layout/item_comm_msg_vote_0".equals(tag)) {
            return new AvatarTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comm_msg_vote is invalid. Received: " + tag);
        }
        case  99: {
          if ("layout/item_comm_my_collection_list_0".equals(tag)) {
            return new CommunityItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comm_my_collection_list is invalid. Received: " + tag);
        }
        // Index 100, item_comm_my_profile_post_list. Case 105 handles
        // item_comm_profile_post_list_2, whose tag differs by the my_ segment and the _2, so
        // equality cannot confuse the two.
        case  100: {
          if ("layout/item_comm_my_profile_post_list_0".equals(tag)) {
            return new PostItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comm_my_profile_post_list is invalid. Received: " + tag);
        }
        case  101: {
          if ("layout/item_comm_post_img_0".equals(tag)) {
            return new ItemCommPostImgBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comm_post_img is invalid. Received: " + tag);
        }
        case  102: {
          if ("layout/item_comm_post_select_module_0".equals(tag)) {
            return new TagChipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comm_post_select_module is invalid. Received: " + tag);
        }
        case  103: {
          if ("layout/item_comm_post_selected_topics_active_0".equals(tag)) {
            return new SimpleLineItemBinding6(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comm_post_selected_topics_active is invalid. Received: " + tag);
        }
        case  104: {
          if ("layout/item_comm_profile_arctive_list_0".equals(tag)) {
            return new MainListItemBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comm_profile_arctive_list is invalid. Received: " + tag);
        }
        case  105: {
          if ("layout/item_comm_profile_post_list_2_0".equals(tag)) {
            return new MainListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comm_profile_post_list_2 is invalid. Received: " + tag);
        }
        case  106: {
          if ("layout/item_comm_reply_reply_0".equals(tag)) {
            return new CommentItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comm_reply_reply is invalid. Received: " + tag);
        }
        case  107: {
          if ("layout/item_comm_search_active_0".equals(tag)) {
            return new MainListItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comm_search_active is invalid. Received: " + tag);
        }
        case  108: {
          if ("layout/item_comm_search_subject_0".equals(tag)) {
            return new VideoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comm_search_subject is invalid. Received: " + tag);
        }
        case  109: {
          if ("layout/item_comm_search_topic_0".equals(tag)) {
            return new CardTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comm_search_topic is invalid. Received: " + tag);
        }
        case  110: {
          if ("layout/item_comm_search_user_0".equals(tag)) {
            return new AvatarNameItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comm_search_user is invalid. Received: " + tag);
        }
        case  111: {
          if ("layout/item_comm_share_user_0".equals(tag)) {
            return new UserInfoBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comm_share_user is invalid. Received: " + tag);
        }
        case  112: {
          if ("layout/item_comm_work_stand_0".equals(tag)) {
            return new MainListItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comm_work_stand is invalid. Received: " + tag);
        }
        case  113: {
          if ("layout/item_concern_avatar_0".equals(tag)) {
            return new AvatarTextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_concern_avatar is invalid. Received: " + tag);
        }
        // Index 114, item_feedback, is followed by item_feedback_detail at 115 and
        // item_feedback_img at 116. Their tags share the item_feedback prefix, and only exact
        // equality keeps "layout/item_feedback_0" from matching the longer names.
        case  114: {
          if ("layout/item_feedback_0".equals(tag)) {
            return new ItemFeedbackBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feedback is invalid. Received: " + tag);
        }
        case  115: {
          if ("layout/item_feedback_detail_0".equals(tag)) {
            return new ScoreInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feedback_detail is invalid. Received: " + tag);
        }
        case  116: {
          if ("layout/item_feedback_img_0".equals(tag)) {
            return new ImageItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feedback_img is invalid. Received: " + tag);
        }
        case  117: {
          if ("layout/item_history_text_0".equals(tag)) {
            return new SingleTextBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history_text is invalid. Received: " + tag);
        }
        case  118: {
          if ("layout/item_honor_journey_list_0".equals(tag)) {
            return new AwardItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_honor_journey_list is invalid. Received: " + tag);
        }
        case  119: {
          if ("layout/item_honor_medal_event_0".equals(tag)) {
            return new InfoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_honor_medal_event is invalid. Received: " + tag);
        }
        case  120: {
          if ("layout/item_letter_activity_0".equals(tag)) {
            return new MomentItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_letter_activity is invalid. Received: " + tag);
        }
        // Index 121, item_letter_share_post, has a near twin at index 32,
        // activity_letter_share_post. They share the letter_share_post part but have different
        // resource ids and tags, so each resolves to its own case.
        case  121: {
          if ("layout/item_letter_share_post_0".equals(tag)) {
            return new PostItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_letter_share_post is invalid. Received: " + tag);
        }
        case  122: {
          if ("layout/item_life_fragment_smart_park_0".equals(tag)) {
            return new ImageTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_life_fragment_smart_park is invalid. Received: " + tag);
        }
        case  123: {
          if ("layout/item_life_notice_0".equals(tag)) {
            return new InfoItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_life_notice is invalid. Received: " + tag);
        }
        case  124: {
          if ("layout/item_live_list_0".equals(tag)) {
            return new LiveBookingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_list is invalid. Received: " + tag);
        }
        case  125: {
          if ("layout/item_living_member_0".equals(tag)) {
            return new SimpleLineItemBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for item_living_member is invalid. Received: " + tag);
        }
        // Index 126, item_living_member_land, sits right after item_living_member at 125. The
        // _land part comes before _0 in the tag, so "layout/item_living_member_0" is accepted only
        // by case 125.
        case  126: {
          if ("layout/item_living_member_land_0".equals(tag)) {
            return new ItemLivingMemberLandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_living_member_land is invalid. Received: " + tag);
        }
        case  127: {
          if ("layout/item_living_talk_0".equals(tag)) {
            return new ItemLivingTalkBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_living_talk is invalid. Received: " + tag);
        }
        case  128: {
          if ("layout/item_main_active_0".equals(tag)) {
            return new AvatarTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_active is invalid. Received: " + tag);
        }
        case  129: {
          if ("layout/item_main_recom_0".equals(tag)) {
            return new CardItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_recom is invalid. Received: " + tag);
        }
        case  130: {
          if ("layout/item_main_topic_0".equals(tag)) {
            return new ColoredTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_topic is invalid. Received: " + tag);
        }
        case  131: {
          if ("layout/item_medal_0".equals(tag)) {
            return new ClickableItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_medal is invalid. Received: " + tag);
        }
        // Index 132 returns ClickableItemBinding2 and index 131 returns ClickableItemBinding.
        // Which one a view gets depends only on the layout id passed in: item_medal_level or
        // item_medal.
        case  132: {
          if ("layout/item_medal_level_0".equals(tag)) {
            return new ClickableItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_medal_level is invalid. Received: " + tag);
        }
        case  133: {
          if ("layout/item_mine_active_vf_0".equals(tag)) {
            return new CountdownBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_active_vf is invalid. Received: " + tag);
        }
        case  134: {
          if ("layout/item_msg_kind_letter_0".equals(tag)) {
            return new MessageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_msg_kind_letter is invalid. Received: " + tag);
        }
        case  135: {
          if ("layout/item_msg_list_0".equals(tag)) {
            return new MessageItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_msg_list is invalid. Received: " + tag);
        }
        // The tag ends in _3_0_0 for the same reason as in case 89: the layout name
        // item_new_post_select_subject_3_0 plus the _0 suffix.
        case  136: {
          if ("layout/item_new_post_select_subject_3_0_0".equals(tag)) {
            return new SubjectItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_post_select_subject_3_0 is invalid. Received: " + tag);
        }
        case  137: {
          if ("layout/item_new_post_video_list_0".equals(tag)) {
            return new VideoSelectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_post_video_list is invalid. Received: " + tag);
        }
        case  138: {
          if ("layout/item_news_0".equals(tag)) {
            return new ProfileItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news is invalid. Received: " + tag);
        }
        case  139: {
          if ("layout/item_party_0".equals(tag)) {
            return new ItemPartyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_party is invalid. Received: " + tag);
        }
        // Case 140 follows the same pattern and expects "layout/item_profile_artical_3_0_0" for
        // item_profile_artical_3_0.
        case  140: {
          if ("layout/item_profile_artical_3_0_0".equals(tag)) {
            return new PostItemBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile_artical_3_0 is invalid. Received: " + tag);
        }
        case  141: {
          if ("layout/item_profile_dialog_vote_member_0".equals(tag)) {
            return new VoteMemberBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile_dialog_vote_member is invalid. Received: " + tag);
        }
        case  142: {
          if ("layout/item_profile_vote_0".equals(tag)) {
            return new PostItemBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile_vote is invalid. Received: " + tag);
        }
        // Index 143 is item_search_history. The other search layouts, activity_search at 39 and
        // the item_comm_search entries at 107 to 110, have their own indices and are unaffected by
        // this case.
        case  143: {
          if ("layout/item_search_history_0".equals(tag)) {
            return new SimpleLineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_history is invalid. Received: " + tag);
        }
        case  144: {
          if ("layout/item_simple_img_0".equals(tag)) {
            return new SimpleLineItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_simple_img is invalid. Received: " + tag);
        }
        case  145: {
          if ("layout/item_simple_line_0".equals(tag)) {
            return new SimpleLineItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_simple_line is invalid. Received: " + tag);
        }
        // Index 146 ends the item_simple group begun at 144. All three are independent cases with
        // distinct tags.
        case  146: {
          if ("layout/item_simple_post_img_0".equals(tag)) {
            return new SimpleLineItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_simple_post_img is invalid. Received: " + tag);
        }
        case  147: {
          if ("layout/item_subject_dynamic_0".equals(tag)) {
            return new ArticleItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subject_dynamic is invalid. Received: " + tag);
        }
        // Index 148, layout_toolbar, returns TitleBarBindingImpl when the tag is
        // "layout/layout_toolbar_0", the one tag here with the word layout twice.
        case  148: {
          if ("layout/layout_toolbar_0".equals(tag)) {
            return new TitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
        }
        case  149: {
          if ("layout/view_main_news_0".equals(tag)) {
            return new NewsItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_main_news is invalid. Received: " + tag);
        }
        // Index 150, view_my_tab_item, and 151, view_my_toolbar, share the view_my_ prefix. Only
        // the full tag text tells them apart during the check.
        case  150: {
          if ("layout/view_my_tab_item_0".equals(tag)) {
            return new SelectableItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_my_tab_item is invalid. Received: " + tag);
        }
        case  151: {
          if ("layout/view_my_toolbar_0".equals(tag)) {
            return new SubjectCommentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_my_toolbar is invalid. Received: " + tag);
        }
        // Index 152 is the last case and the highest value the table holds. A layout added to the
        // table without a case here would match no label, leave the switch and return null.
        case  152: {
          if ("layout/viewmodel_listview_0".equals(tag)) {
            return new MyListBinding(component, view);
          }
          // This final throw mirrors the others, so a viewmodel_listview view with a wrong tag
          // never reaches the return null below.
          throw new IllegalArgumentException("The tag for viewmodel_listview is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not a key of layoutIdToInternal, because each index the table
    // holds has a case that returns or throws. Null here tells the caller this mapper does not
    // know the layout.
    return null;
  }

  /**
   * Variant for a layout that yields several root views. It returns null before any lookup when
   * views is null or empty, which keeps views[0] below in range.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: an unknown layoutId gives 0 and leads straight to
    // null without reading any tag.
    int localizedLayoutId = layoutIdToInternal.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other elements of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view form, a known layout whose first view lacks a tag throws rather
        // than returning null.
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no case labels. For a known layout with a tagged first view, control
      // leaves it immediately and the method returns null, so the null-tag exception is the only
      // outcome other than null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string, in the same layout/<name>_0 form that getDataBinder
   * compares, to the layout resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map. 0 is also the answer for an unknown tag, so
    // callers cannot tell the two apart from the result.
    if (tag == null) {
      return 0;
    }
    // HashMap.get gives null for an absent key. Worked example: "layout/item_news_0" returns
    // R.layout.item_news, which layoutIdToInternal maps to 138. "item_news_0" without the layout/
    // prefix finds nothing and returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing, since unboxing a null Integer would throw
    // NullPointerException. Non-null values are unboxed to their int layout id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a binding variable name by its numeric id in InnerBrLookup. For example, id 3 gives
   * "vm" and id 0 gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so an id such as 4 or -1 yields null. That
    // null is returned as is, with no default name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call holding three newly constructed mappers, in the order shown.
   * Nothing is cached, so two calls return distinct lists and distinct mapper objects.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 3 matches the three adds below, so the ArrayList does not grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // First entry: the androidx base adapters mapper from the data binding library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Second entry: the mapper from the com.chad.library package. It is written with its fully
    // qualified name because its simple name, DataBinderMapperImpl, is the same as this class's.
    result.add(new com.chad.library.DataBinderMapperImpl());
    // Third entry: the com.bravobex.vm mapper, also fully qualified so it does not clash with this
    // class's own name.
    result.add(new com.bravobex.vm.DataBinderMapperImpl());
    return result;
  }

  // Binding variable ids to their names.
  public static class InnerBrLookup {
    /**
     * Maps binding variable ids 0 to 3 to their names; the capacity of 4 equals the number of
     * puts.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 is "_all", and ids 1, 2 and 3 follow in order. The keys form the run 0 to 3, and
      // convertBrIdToString answers null for anything outside it.
      sKeys.put(0, "_all");
      sKeys.put(1, "countdown");
      sKeys.put(2, "itemBean");
      sKeys.put(3, "vm");
    }

    /**
     * Private constructor: the class only holds sKeys and is never instantiated. Its static
     * initializer runs the first time sKeys is read, which is the first convertBrIdToString call,
     * not when the outer class loads.
     */
    private InnerBrLookup() {}
  }

  // Layout tags to their layout resource ids.
  public static class InnerLayoutIdLookup {
    /**
     * Keys are tag strings and values are layout resource ids. A HashMap asked for capacity 152
     * rounds its table up to 256, with a resize threshold of 192 at the default load factor 0.75,
     * so the 152 puts below fit without rehashing.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(152);

    static {
      // Each key is the same literal that the matching case in getDataBinder compares against, and
      // this one pairs with case 1. Worked trace: getLayoutId("layout/activity_active_detail_0"),
      // then getDataBinder with the returned id, reaches ActiveDetailBinding.
      sKeys.put("layout/activity_active_detail_0", com.bravobex.person.R.layout.activity_active_detail);
      sKeys.put("layout/activity_active_regist_set_calendar_0", com.bravobex.person.R.layout.activity_active_regist_set_calendar);
      sKeys.put("layout/activity_adv_detail_0", com.bravobex.person.R.layout.activity_adv_detail);
      sKeys.put("layout/activity_adv_list_0", com.bravobex.person.R.layout.activity_adv_list);
      sKeys.put("layout/activity_artical_detail_0", com.bravobex.person.R.layout.activity_artical_detail);
      sKeys.put("layout/activity_artical_detail_vote_0", com.bravobex.person.R.layout.activity_artical_detail_vote);
      sKeys.put("layout/activity_beans_history_0", com.bravobex.person.R.layout.activity_beans_history);
      sKeys.put("layout/activity_bind_employee_0", com.bravobex.person.R.layout.activity_bind_employee);
      sKeys.put("layout/activity_bind_employee_visitor_0", com.bravobex.person.R.layout.activity_bind_employee_visitor);
      sKeys.put("layout/activity_comm_active_post_detail_0", com.bravobex.person.R.layout.activity_comm_active_post_detail);
      sKeys.put("layout/activity_comm_all_reply_list_0", com.bravobex.person.R.layout.activity_comm_all_reply_list);
      sKeys.put("layout/activity_comm_msg_active_0", com.bravobex.person.R.layout.activity_comm_msg_active);
      sKeys.put("layout/activity_comm_msg_collection_0", com.bravobex.person.R.layout.activity_comm_msg_collection);
      sKeys.put("layout/activity_comm_msg_comment_0", com.bravobex.person.R.layout.activity_comm_msg_comment);
      sKeys.put("layout/activity_comm_msg_concern_0", com.bravobex.person.R.layout.activity_comm_msg_concern);
      sKeys.put("layout/activity_comm_msg_like_0", com.bravobex.person.R.layout.activity_comm_msg_like);
      sKeys.put("layout/activity_comm_msg_share_0", com.bravobex.person.R.layout.activity_comm_msg_share);
      sKeys.put("layout/activity_comm_msg_vote_0", com.bravobex.person.R.layout.activity_comm_msg_vote);
      sKeys.put("layout/activity_comm_my_fans_0", com.bravobex.person.R.layout.activity_comm_my_fans);
      sKeys.put("layout/activity_comm_new_post_0", com.bravobex.person.R.layout.activity_comm_new_post);
      sKeys.put("layout/activity_comm_new_post_active_0", com.bravobex.person.R.layout.activity_comm_new_post_active);
      sKeys.put("layout/activity_comm_new_post_active_detail_0", com.bravobex.person.R.layout.activity_comm_new_post_active_detail);
      sKeys.put("layout/activity_comm_new_post_video_0", com.bravobex.person.R.layout.activity_comm_new_post_video);
      sKeys.put("layout/activity_comm_new_profile_0", com.bravobex.person.R.layout.activity_comm_new_profile);
      sKeys.put("layout/activity_comm_search_0", com.bravobex.person.R.layout.activity_comm_search);
      sKeys.put("layout/activity_comm_search_result_0", com.bravobex.person.R.layout.activity_comm_search_result);
      sKeys.put("layout/activity_comm_select_module_0", com.bravobex.person.R.layout.activity_comm_select_module);
      sKeys.put("layout/activity_comm_subject_square_0", com.bravobex.person.R.layout.activity_comm_subject_square);
      sKeys.put("layout/activity_custom_sign_0", com.bravobex.person.R.layout.activity_custom_sign);
      sKeys.put("layout/activity_feedback_0", com.bravobex.person.R.layout.activity_feedback);
      sKeys.put("layout/activity_letter_0", com.bravobex.person.R.layout.activity_letter);
      sKeys.put("layout/activity_letter_share_post_0", com.bravobex.person.R.layout.activity_letter_share_post);
      sKeys.put("layout/activity_like_me_0", com.bravobex.person.R.layout.activity_like_me);
      sKeys.put("layout/activity_live_list_0", com.bravobex.person.R.layout.activity_live_list);
      sKeys.put("layout/activity_message_kind_0", com.bravobex.person.R.layout.activity_message_kind);
      // The tag "layout/activity_msg_0" maps to R.layout.activity_msg, index 36 in
      // layoutIdToInternal. A later put with the same key would replace this value without any
      // warning.
      sKeys.put("layout/activity_msg_0", com.bravobex.person.R.layout.activity_msg);
      sKeys.put("layout/activity_party_0", com.bravobex.person.R.layout.activity_party);
      sKeys.put("layout/activity_profile_0", com.bravobex.person.R.layout.activity_profile);
      sKeys.put("layout/activity_search_0", com.bravobex.person.R.layout.activity_search);
      sKeys.put("layout/activity_search_topic_res_0", com.bravobex.person.R.layout.activity_search_topic_res);
      sKeys.put("layout/activity_select_topic_0", com.bravobex.person.R.layout.activity_select_topic);
      sKeys.put("layout/activity_settings_0", com.bravobex.person.R.layout.activity_settings);
      sKeys.put("layout/activity_subject_main_0", com.bravobex.person.R.layout.activity_subject_main);
      sKeys.put("layout/activity_subject_new_post_0", com.bravobex.person.R.layout.activity_subject_new_post);
      sKeys.put("layout/activity_withdraw_0", com.bravobex.person.R.layout.activity_withdraw);
      sKeys.put("layout/activity_works_tand_artical_datil_0", com.bravobex.person.R.layout.activity_works_tand_artical_datil);
      sKeys.put("layout/dialog_active_take_part_member_0", com.bravobex.person.R.layout.dialog_active_take_part_member);
      sKeys.put("layout/dialog_profile_vote_member_dialog_0", com.bravobex.person.R.layout.dialog_profile_vote_member_dialog);
      sKeys.put("layout/dialog_vote_member_0", com.bravobex.person.R.layout.dialog_vote_member);
      sKeys.put("layout/fragment_ad_list_0", com.bravobex.person.R.layout.fragment_ad_list);
      sKeys.put("layout/fragment_comm_artical_detail_vote_0", com.bravobex.person.R.layout.fragment_comm_artical_detail_vote);
      sKeys.put("layout/fragment_comm_concern_0", com.bravobex.person.R.layout.fragment_comm_concern);
      sKeys.put("layout/fragment_comm_mine_collection_post_0", com.bravobex.person.R.layout.fragment_comm_mine_collection_post);
      sKeys.put("layout/fragment_comm_my_concern_ads_0", com.bravobex.person.R.layout.fragment_comm_my_concern_ads);
      sKeys.put("layout/fragment_comm_my_concern_post_0", com.bravobex.person.R.layout.fragment_comm_my_concern_post);
      sKeys.put("layout/fragment_comm_my_concern_subject_0", com.bravobex.person.R.layout.fragment_comm_my_concern_subject);
      sKeys.put("layout/fragment_comm_page_0", com.bravobex.person.R.layout.fragment_comm_page);
      sKeys.put("layout/fragment_comm_recom_0", com.bravobex.person.R.layout.fragment_comm_recom);
      sKeys.put("layout/fragment_comm_search_active_result_0", com.bravobex.person.R.layout.fragment_comm_search_active_result);
      sKeys.put("layout/fragment_comm_subject_0", com.bravobex.person.R.layout.fragment_comm_subject);
      sKeys.put("layout/fragment_comm_subject_main_0", com.bravobex.person.R.layout.fragment_comm_subject_main);
      sKeys.put("layout/fragment_comm_workstand_0", com.bravobex.person.R.layout.fragment_comm_workstand);
      sKeys.put("layout/fragment_community_0", com.bravobex.person.R.layout.fragment_community);
      sKeys.put("layout/fragment_detail_vote_fragment_2_0", com.bravobex.person.R.layout.fragment_detail_vote_fragment_2);
      sKeys.put("layout/fragment_leave_mine_0", com.bravobex.person.R.layout.fragment_leave_mine);
      sKeys.put("layout/fragment_life_0", com.bravobex.person.R.layout.fragment_life);
      sKeys.put("layout/fragment_main_0", com.bravobex.person.R.layout.fragment_main);
      sKeys.put("layout/fragment_mine_0", com.bravobex.person.R.layout.fragment_mine);
      sKeys.put("layout/fragment_news_0", com.bravobex.person.R.layout.fragment_news);
      sKeys.put("layout/fragment_profile_active_0", com.bravobex.person.R.layout.fragment_profile_active);
      sKeys.put("layout/fragment_profile_ads_0", com.bravobex.person.R.layout.fragment_profile_ads);
      sKeys.put("layout/fragment_profile_artical_0", com.bravobex.person.R.layout.fragment_profile_artical);
      sKeys.put("layout/fragment_profile_vote_0", com.bravobex.person.R.layout.fragment_profile_vote);
      sKeys.put("layout/fragment_sub_main_intro_0", com.bravobex.person.R.layout.fragment_sub_main_intro);
      sKeys.put("layout/item_active_regist_select_calendar_0", com.bravobex.person.R.layout.item_active_regist_select_calendar);
      sKeys.put("layout/item_ad_form_0", com.bravobex.person.R.layout.item_ad_form);
      sKeys.put("layout/item_ad_form_single_line_0", com.bravobex.person.R.layout.item_ad_form_single_line);
      sKeys.put("layout/item_adv_select_adv_user_0", com.bravobex.person.R.layout.item_adv_select_adv_user);
      sKeys.put("layout/item_artical_detail_vote_0", com.bravobex.person.R.layout.item_artical_detail_vote);
      sKeys.put("layout/item_bank_0", com.bravobex.person.R.layout.item_bank);
      sKeys.put("layout/item_bean_detail_0", com.bravobex.person.R.layout.item_bean_detail);
      sKeys.put("layout/item_comm_artical_active_join_member_0", com.bravobex.person.R.layout.item_comm_artical_active_join_member);
      sKeys.put("layout/item_comm_artical_detail_like_0", com.bravobex.person.R.layout.item_comm_artical_detail_like);
      sKeys.put("layout/item_comm_artical_vote_member_0", com.bravobex.person.R.layout.item_comm_artical_vote_member);
      sKeys.put("layout/item_comm_emoji_0", com.bravobex.person.R.layout.item_comm_emoji);
      sKeys.put("layout/item_comm_emoji_land_0", com.bravobex.person.R.layout.item_comm_emoji_land);
      sKeys.put("layout/item_comm_main_avatar_0", com.bravobex.person.R.layout.item_comm_main_avatar);
      sKeys.put("layout/item_comm_main_list_0", com.bravobex.person.R.layout.item_comm_main_list);
      // The key ends in _3_0_0 while the resource name ends in _3_0, the same appended _0 that
      // case 89 checks for.
      sKeys.put("layout/item_comm_main_list_3_0_0", com.bravobex.person.R.layout.item_comm_main_list_3_0);
      sKeys.put("layout/item_comm_main_list_topic_0", com.bravobex.person.R.layout.item_comm_main_list_topic);
      sKeys.put("layout/item_comm_main_recom_0", com.bravobex.person.R.layout.item_comm_main_recom);
      sKeys.put("layout/item_comm_main_subject_0", com.bravobex.person.R.layout.item_comm_main_subject);
      sKeys.put("layout/item_comm_msg_active_0", com.bravobex.person.R.layout.item_comm_msg_active);
      sKeys.put("layout/item_comm_msg_comment_0", com.bravobex.person.R.layout.item_comm_msg_comment);
      sKeys.put("layout/item_comm_msg_concern_0", com.bravobex.person.R.layout.item_comm_msg_concern);
      sKeys.put("layout/item_comm_msg_like_0", com.bravobex.person.R.layout.item_comm_msg_like);
      sKeys.put("layout/item_comm_msg_share_0", com.bravobex.person.R.layout.item_comm_msg_share);
      sKeys.put("layout/item_comm_msg_vote_0", com.bravobex.person.R.layout.item_comm_msg_vote);
      sKeys.put("layout/item_comm_my_collection_list_0", com.bravobex.person.R.layout.item_comm_my_collection_list);
      sKeys.put("layout/item_comm_my_profile_post_list_0", com.bravobex.person.R.layout.item_comm_my_profile_post_list);
      sKeys.put("layout/item_comm_post_img_0", com.bravobex.person.R.layout.item_comm_post_img);
      sKeys.put("layout/item_comm_post_select_module_0", com.bravobex.person.R.layout.item_comm_post_select_module);
      sKeys.put("layout/item_comm_post_selected_topics_active_0", com.bravobex.person.R.layout.item_comm_post_selected_topics_active);
      sKeys.put("layout/item_comm_profile_arctive_list_0", com.bravobex.person.R.layout.item_comm_profile_arctive_list);
      sKeys.put("layout/item_comm_profile_post_list_2_0", com.bravobex.person.R.layout.item_comm_profile_post_list_2);
      sKeys.put("layout/item_comm_reply_reply_0", com.bravobex.person.R.layout.item_comm_reply_reply);
      sKeys.put("layout/item_comm_search_active_0", com.bravobex.person.R.layout.item_comm_search_active);
      sKeys.put("layout/item_comm_search_subject_0", com.bravobex.person.R.layout.item_comm_search_subject);
      sKeys.put("layout/item_comm_search_topic_0", com.bravobex.person.R.layout.item_comm_search_topic);
      sKeys.put("layout/item_comm_search_user_0", com.bravobex.person.R.layout.item_comm_search_user);
      sKeys.put("layout/item_comm_share_user_0", com.bravobex.person.R.layout.item_comm_share_user);
      sKeys.put("layout/item_comm_work_stand_0", com.bravobex.person.R.layout.item_comm_work_stand);
      sKeys.put("layout/item_concern_avatar_0", com.bravobex.person.R.layout.item_concern_avatar);
      sKeys.put("layout/item_feedback_0", com.bravobex.person.R.layout.item_feedback);
      sKeys.put("layout/item_feedback_detail_0", com.bravobex.person.R.layout.item_feedback_detail);
      sKeys.put("layout/item_feedback_img_0", com.bravobex.person.R.layout.item_feedback_img);
      sKeys.put("layout/item_history_text_0", com.bravobex.person.R.layout.item_history_text);
      sKeys.put("layout/item_honor_journey_list_0", com.bravobex.person.R.layout.item_honor_journey_list);
      sKeys.put("layout/item_honor_medal_event_0", com.bravobex.person.R.layout.item_honor_medal_event);
      sKeys.put("layout/item_letter_activity_0", com.bravobex.person.R.layout.item_letter_activity);
      sKeys.put("layout/item_letter_share_post_0", com.bravobex.person.R.layout.item_letter_share_post);
      sKeys.put("layout/item_life_fragment_smart_park_0", com.bravobex.person.R.layout.item_life_fragment_smart_park);
      sKeys.put("layout/item_life_notice_0", com.bravobex.person.R.layout.item_life_notice);
      sKeys.put("layout/item_live_list_0", com.bravobex.person.R.layout.item_live_list);
      sKeys.put("layout/item_living_member_0", com.bravobex.person.R.layout.item_living_member);
      sKeys.put("layout/item_living_member_land_0", com.bravobex.person.R.layout.item_living_member_land);
      sKeys.put("layout/item_living_talk_0", com.bravobex.person.R.layout.item_living_talk);
      sKeys.put("layout/item_main_active_0", com.bravobex.person.R.layout.item_main_active);
      sKeys.put("layout/item_main_recom_0", com.bravobex.person.R.layout.item_main_recom);
      sKeys.put("layout/item_main_topic_0", com.bravobex.person.R.layout.item_main_topic);
      sKeys.put("layout/item_medal_0", com.bravobex.person.R.layout.item_medal);
      sKeys.put("layout/item_medal_level_0", com.bravobex.person.R.layout.item_medal_level);
      sKeys.put("layout/item_mine_active_vf_0", com.bravobex.person.R.layout.item_mine_active_vf);
      sKeys.put("layout/item_msg_kind_letter_0", com.bravobex.person.R.layout.item_msg_kind_letter);
      sKeys.put("layout/item_msg_list_0", com.bravobex.person.R.layout.item_msg_list);
      sKeys.put("layout/item_new_post_select_subject_3_0_0", com.bravobex.person.R.layout.item_new_post_select_subject_3_0);
      sKeys.put("layout/item_new_post_video_list_0", com.bravobex.person.R.layout.item_new_post_video_list);
      sKeys.put("layout/item_news_0", com.bravobex.person.R.layout.item_news);
      sKeys.put("layout/item_party_0", com.bravobex.person.R.layout.item_party);
      sKeys.put("layout/item_profile_artical_3_0_0", com.bravobex.person.R.layout.item_profile_artical_3_0);
      sKeys.put("layout/item_profile_dialog_vote_member_0", com.bravobex.person.R.layout.item_profile_dialog_vote_member);
      sKeys.put("layout/item_profile_vote_0", com.bravobex.person.R.layout.item_profile_vote);
      sKeys.put("layout/item_search_history_0", com.bravobex.person.R.layout.item_search_history);
      sKeys.put("layout/item_simple_img_0", com.bravobex.person.R.layout.item_simple_img);
      sKeys.put("layout/item_simple_line_0", com.bravobex.person.R.layout.item_simple_line);
      sKeys.put("layout/item_simple_post_img_0", com.bravobex.person.R.layout.item_simple_post_img);
      sKeys.put("layout/item_subject_dynamic_0", com.bravobex.person.R.layout.item_subject_dynamic);
      sKeys.put("layout/layout_toolbar_0", com.bravobex.person.R.layout.layout_toolbar);
      sKeys.put("layout/view_main_news_0", com.bravobex.person.R.layout.view_main_news);
      sKeys.put("layout/view_my_tab_item_0", com.bravobex.person.R.layout.view_my_tab_item);
      sKeys.put("layout/view_my_toolbar_0", com.bravobex.person.R.layout.view_my_toolbar);
      // Last of 152 puts, one per layout in layoutIdToInternal, so every layout this mapper can
      // bind also has a tag entry here.
      sKeys.put("layout/viewmodel_listview_0", com.bravobex.person.R.layout.viewmodel_listview);
    }

    /**
     * Private constructor, as in InnerBrLookup. This map is filled on the first getLayoutId call
     * with a non-null tag, because a null tag returns before sKeys is read.
     */
    private InnerLayoutIdLookup() {}
  }
}
