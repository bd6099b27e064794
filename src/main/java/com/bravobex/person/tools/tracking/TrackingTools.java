/*
 * Sends analytics events through TCAgent, with one static method for each tracked page view or
 * click. initTracking must run first. It stores the Application as the context that every later
 * call passes to TCAgent, and starts the agent with an app id and the "preview" channel. Each
 * track method builds the same seven-key parameter map through buildEventParams, then calls
 * TCAgent.onEvent with an event id and a label. PageEventAction supplies the action code as a
 * string.
 */
package com.bravobex.person.tools.tracking;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.bravobex.person.tools.push.XGPushMessageReceiver;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;

public class TrackingTools {
    /**
     * Codes are shared across groups: Enter and ShortClick both give "0", Exit and LongClick give
     * "1", and Scroll gives "2". A code only has meaning together with the event type ("page" or
     * "click").
     */
    public enum PageEventAction {
        Enter(0),
        Exit(1),
        ShortClick(0),
        LongClick(1),
        Scroll(2);

        private int value;

        PageEventAction(int val) {
            this.value = val;
        }

        /**
         * Returns the code as text, e.g. Exit gives "1", because the parameter map stores the
         * action as a string.
         */
        public String getValue() {
            return "" + value;
        }
    }

    /**
     * Stays null until initTracking runs; every track method passes it to TCAgent.
     */
    private static Context appContext;

    public static void initTracking(Application app) {
        appContext = app;
        // Turns on the agent's own logging before init.
        TCAgent.LOG_ON = true;
        String app_id = "YOUR_TALKINGDATA_APP_ID";
        String channel = "preview";
        TCAgent.init(appContext, app_id, channel);
        Log.e(XGPushMessageReceiver.LOG_TAG, String.format("init: %s", channel));
    }

    /**
     * 记录登录事件，唯一标识就用工号
     */
    public static void trackLogin(String accountId) {
        // The account id passed in is the only property; the event id and label are fixed.
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("AccountID", accountId);
        TCAgent.onEvent(appContext, "登录", "工号", properties);
    }

    /**
     * Fixed keys give every event the same schema. arg is "" when there is no id, a single id as
     * text, or "secId,postId" for module banners.
     */
    private static HashMap<String, Object> buildEventParams(
            String pageName, String title, String eventType, String eventAction, String arg, String module
    ) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("page_name", pageName);
        map.put("title", title);
        map.put("event_type", eventType);
        map.put("event_action", eventAction);
        map.put("arg", arg);
        map.put("module", module);
        // Milliseconds since the epoch, taken when the map is built, which is at the moment of the
        // tracking call.
        map.put("timestamp", System.currentTimeMillis());
        return map;
    }

    public static void trackRecommendPageEnter(PageEventAction eventAction) {
        // The event id and label identify the event to TCAgent; the map carries the page context
        // and action code.
        HashMap<String, Object> map = buildEventParams("recommend", "推荐页面（首页）", "page", eventAction.getValue(), "", "首页");
        TCAgent.onEvent(appContext, "recommend_recommend_enter", "推荐页面", map);
    }

    public static void trackRecommendSearchClick(PageEventAction eventAction) {
        HashMap<String, Object> map = buildEventParams("recommend", "推荐页面（首页）", "click", eventAction.getValue(), "", "首页");
        TCAgent.onEvent(appContext, "recommend_search_click", "搜索按钮", map);
    }

    public static void trackRecommendChangeClick(PageEventAction eventAction) {
        HashMap<String, Object> map = buildEventParams("recommend", "推荐页面（首页）", "click", eventAction.getValue(), "", "首页");
        TCAgent.onEvent(appContext, "recommend_change_click", "推荐_换一换按钮", map);
    }

    public static void trackRecommendMessageClick(PageEventAction eventAction) {
        HashMap<String, Object> map = buildEventParams("recommend", "推荐页面（首页）", "click", eventAction.getValue(), "", "首页");
        TCAgent.onEvent(appContext, "recommend_message_click", "消息中心按钮", map);
    }

    public static void trackRecommendArticleClick(PageEventAction eventAction) {
        HashMap<String, Object> map = buildEventParams("recommend", "推荐页面（首页）", "click", eventAction.getValue(), "", "首页");
        TCAgent.onEvent(appContext, "recommend_article_click", "发文章按钮", map);
    }

    public static void trackRecommendVideoClick(PageEventAction eventAction) {
        HashMap<String, Object> map = buildEventParams("recommend", "推荐页面（首页）", "click", eventAction.getValue(), "", "首页");
        TCAgent.onEvent(appContext, "recommend_video_click", "发视频按钮", map);
    }

    public static void trackRecommendDiscussClick(PageEventAction eventAction, int postId) {
        // The post id becomes arg as text, e.g. postId 42 gives "42".
        HashMap<String, Object> map = buildEventParams("recommend", "推荐页面（首页）", "click", eventAction.getValue(), "" + postId, "首页");
        TCAgent.onEvent(appContext, "recommend_discuss_click", "推荐评论按钮", map);
    }

    public static void trackRecommendThumbsUpClick(PageEventAction eventAction, int postId) {
        HashMap<String, Object> map = buildEventParams("recommend", "推荐页面（首页）", "click", eventAction.getValue(), "" + postId, "首页");
        TCAgent.onEvent(appContext, "recommend_thumbsup_click", "推荐点赞按钮", map);
    }

    public static void trackRecommendBannerClick(PageEventAction eventAction) {
        HashMap<String, Object> map = buildEventParams("recommend", "推荐页面（首页）", "click", eventAction.getValue(), "", "首页");
        TCAgent.onEvent(appContext, "recommend_banner_click", "推荐Banner", map);
    }

    public static void trackModuleChannelClick(PageEventAction eventAction, int topicId) {
        // arg holds the topic id, while the page name is "module".
        HashMap<String, Object> map = buildEventParams("module", "板块页面", "click", eventAction.getValue(), "" + topicId, "首页");
        TCAgent.onEvent(appContext, "module_channel_click", "分类（频道）", map);
    }

    public static void trackModulePageEnter(PageEventAction eventAction, int sectionId) {
        // For module page views, arg holds the section id.
        HashMap<String, Object> map = buildEventParams("module", "板块页面", "page", eventAction.getValue(), "" + sectionId, "首页");
        TCAgent.onEvent(appContext, "module_module_enter", "板块页面", map);
    }

    public static void trackModuleBannerClick(PageEventAction eventAction, int secId, int postId) {
        // Two ids joined by a comma, e.g. secId 3 and postId 17 give "3,17".
        HashMap<String, Object> map = buildEventParams("module", "板块页面", "click", eventAction.getValue(), secId + "," + postId, "首页");
        TCAgent.onEvent(appContext, "module_banner_click", "板块banner", map);
    }

    public static void trackMinePageEnter(PageEventAction eventAction) {
        HashMap<String, Object> map = buildEventParams("mine", "我的页面", "page", eventAction.getValue(), "", "我的");
        TCAgent.onEvent(appContext, "mine_mine_page", "我的页面", map);
    }

    public static void trackShopPageEnter(PageEventAction eventAction) {
        HashMap<String, Object> map = buildEventParams("shop", "嗨购页面", "page", eventAction.getValue(), "", "嗨购");
        TCAgent.onEvent(appContext, "shop_shop_page", "嗨购页面", map);
    }

    public static void trackLifePageEnter(PageEventAction eventAction) {
        HashMap<String, Object> map = buildEventParams("life", "生活页面", "page", eventAction.getValue(), "", "生活");
        TCAgent.onEvent(appContext, "life_life_page", "生活页面", map);
    }

    public static void trackLifeBadmintonClick(PageEventAction eventAction) {
        HashMap<String, Object> map = buildEventParams("life", "生活页面", "click", eventAction.getValue(), "", "生活");
        // The four life-page click methods share the event id "life_life_page" with the life
        // page-enter event. They differ from it only by label and by event type "click".
        TCAgent.onEvent(appContext, "life_life_page", "羽毛球", map);
    }

    public static void trackLifeSwimmingClick(PageEventAction eventAction) {
        HashMap<String, Object> map = buildEventParams("life", "生活页面", "click", eventAction.getValue(), "", "生活");
        TCAgent.onEvent(appContext, "life_life_page", "游泳馆", map);
    }

    public static void trackLifePingPongClick(PageEventAction eventAction) {
        HashMap<String, Object> map = buildEventParams("life", "生活页面", "click", eventAction.getValue(), "", "生活");
        TCAgent.onEvent(appContext, "life_life_page", "乒乓球", map);
    }

    public static void trackLifeFoodClick(PageEventAction eventAction) {
        HashMap<String, Object> map = buildEventParams("life", "生活页面", "click", eventAction.getValue(), "", "生活");
        TCAgent.onEvent(appContext, "life_life_page", "美食", map);
    }

    public static void trackFollowTopicClick(PageEventAction eventAction, int subjectId) {
        HashMap<String, Object> map = buildEventParams("follow", "关注页面", "click", eventAction.getValue(), "" + subjectId, "首页");
        TCAgent.onEvent(appContext, "follow_topic_click", "关注话题", map);
    }

    public static void trackFollowUserHeadClick(PageEventAction eventAction, int accountId) {
        // arg holds the account id of the user whose avatar was tapped.
        HashMap<String, Object> map = buildEventParams("follow", "关注页面", "click", eventAction.getValue(), "" + accountId, "首页");
        TCAgent.onEvent(appContext, "follow_userhead_click", "推荐关注_用户头像", map);
    }

    public static void trackPostShareClick(PageEventAction eventAction, int postId) {
        // This share event sets the title "帖子标题", while the other postdetail events use "帖子详情".
        HashMap<String, Object> map = buildEventParams("postdetail", "帖子标题", "click", eventAction.getValue(), "" + postId, "首页");
        TCAgent.onEvent(appContext, "postdetail_share_click", "帖子分享", map);
    }

    public static void trackPostDetailPageEnter(PageEventAction eventAction, int postId) {
        HashMap<String, Object> map = buildEventParams("postdetail", "帖子详情", "page", eventAction.getValue(), "" + postId, "首页");
        TCAgent.onEvent(appContext, "postdetail_posttittle_click", "帖子详情页面", map);
    }

    public static void trackPostThumbsUpClick(PageEventAction eventAction, int postId) {
        HashMap<String, Object> map = buildEventParams("postdetail", "帖子详情", "click", eventAction.getValue(), "" + postId, "首页");
        TCAgent.onEvent(appContext, "postdetail_thumbsup_click", "帖子点赞", map);
    }

    public static void trackPostFollowAuthorClick(PageEventAction eventAction, int postId) {
        HashMap<String, Object> map = buildEventParams("postdetail", "帖子详情", "click", eventAction.getValue(), "" + postId, "首页");
        TCAgent.onEvent(appContext, "postdetail_follow_click", "帖子详情页面关注作者按钮", map);
    }

    public static void trackTopicStrollClick(PageEventAction eventAction) {
        HashMap<String, Object> map = buildEventParams("topic", "板块页面", "click", eventAction.getValue(), "", "首页");
        TCAgent.onEvent(appContext, "topic_stroll_click", "话题_去广场溜达会儿", map);
    }

    public static void trackTopicDetailPostTitleClick(PageEventAction eventAction, int postId) {
        HashMap<String, Object> map = buildEventParams("topicdetail", "帖子标题", "click", eventAction.getValue(), "" + postId, "首页");
        TCAgent.onEvent(appContext, "topicdetail_posttittle_click", "话题详情页面", map);
    }

    public static void trackTopicDetailDiscussVideoClick(PageEventAction eventAction) {
        // The title field tells the video and picture-post discussion buttons apart; both send an
        // empty arg.
        HashMap<String, Object> map = buildEventParams("topicdetail", "参与讨论（发视频）", "click", eventAction.getValue(), "", "首页");
        TCAgent.onEvent(appContext, "topicdetail_video_click", "话题详情页面", map);
    }

    public static void trackTopicDetailDiscussPostClick(PageEventAction eventAction) {
        HashMap<String, Object> map = buildEventParams("topicdetail", "参与讨论（发图文）", "click", eventAction.getValue(), "", "首页");
        // Sent under the event id "topic_stroll_click", the same id trackTopicStrollClick uses.
        // The page name "topicdetail" and the title tell the two apart.
        TCAgent.onEvent(appContext, "topic_stroll_click", "话题详情页面", map);
    }

    public static void trackTopicDetailEnter(PageEventAction eventAction, int topicId) {
        HashMap<String, Object> map = buildEventParams("topicdetail", "话题详情页面", "page", eventAction.getValue(), "" + topicId, "首页");
        // trackTopicPageEnter also uses "topic_topic_enter". The page name, label and arg (the
        // topic id here, empty there) tell the two apart.
        TCAgent.onEvent(appContext, "topic_topic_enter", "话题详情页面", map);
    }

    public static void trackTopicPageEnter(PageEventAction eventAction) {
        HashMap<String, Object> map = buildEventParams("topic", "话题页面", "page", eventAction.getValue(), "", "首页");
        TCAgent.onEvent(appContext, "topic_topic_enter", "话题页面", map);
    }

    public static void trackRecommendTopicClick(PageEventAction eventAction) {
        HashMap<String, Object> map = buildEventParams("recommend", "推荐页面（首页）", "click", eventAction.getValue(), "", "首页");
        // Recommend-page topic click. It has the same page name, title and module as the other
        // recommend clicks, with an empty arg.
        TCAgent.onEvent(appContext, "recommend_topic_click", "推荐_话题", map);
    }

}
