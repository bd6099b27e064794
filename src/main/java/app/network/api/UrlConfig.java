/*
 * Holds the base addresses and endpoint strings the app requests, chosen once when the class
 * loads. A static block switches on environment to copy one set of private host constants into the
 * public base fields. If the person.server system property is set, it then points every base at
 * that one server. Fields declared after the block are built by concatenating onto those bases, so
 * each holds whatever its base was at that moment. A later write to a base, such as through
 * setApiAppUrl, reaches only code that reads the base field itself; the Path fields carry no host
 * and stay relative.
 */
package app.network.api;

/**
 * All members are static, and Java runs field initializers and the static block in the order they
 * appear. That order is why the base fields and the switch sit above every URL built from them.
 */
public class UrlConfig {


    // 网关
    private static String gatewayTestBase = "http://gateway-test.example/app/";
    // ucc地址
    private static String uccTestHost = "https://ucc-test.example";
    /**
     * The preview UCC host is picked only by case 1; the other branches use the test or plain
     * host.
     */
    private static String uccPreviewHost = "http://ucc-preview.example";
    private static String uccHost = "https://ucc.example";

    // 内页H5地址
    private static String testH5BasePage = "https://portal-test.example/insetH5/#/basepage";
    /**
     * The basepage addresses become insetH5BasePage as they stand; nothing is appended to them in
     * the switch.
     */
    private static String uatH5BasePage = "https://portal-uat.example/insetH5/#/basepage";
    private static String h5BasePage = "https://portal.example/insetH5/#/basepage";

    // 园区服务请求URL
    private static String smartParkTestHost = "http://park-test.example";
    private static String smartParkUatHost = "https://park.example";
    /**
     * smartParkUatHost and smartParkProdHost hold the same string, so a branch that picks either
     * one yields the same park base.
     */
    private static String smartParkProdHost = "https://park.example";


    // 域名根地址
    private static String testRoot = "https://portal-test.example/";
    private static String uatRoot = "https://portal-uat.example/";
    private static String h5Root = "https://portal.example/";


    private static String testApiApp = "https://portal-test.example/api/app/";
    private static String uatApiApp = "https://portal-uat.example/api/app/";
    /**
     * h5ApiRoot and h5ApiBase are equal strings. Case 2 uses h5ApiRoot for both API bases, while
     * cases 3, 5 and 7 use h5ApiBase only for apiRootUrl.
     */
    private static String h5ApiRoot = "https://portal.example/api/";
    /**
     * h5GatewayApp becomes apiAppUrl only in cases 5 and 8.
     */
    private static String h5GatewayApp = "https://portal.example/gateway/app/";
    private static String h5ApiBase = "https://portal.example/api/";

    // 工作台
    private static String workbenchTestHost = "http://workbench-test.example/";

    // 4A接口地址
    private static String h5FourAApi = "https://portal.example/4a/api";

    /**
     * The public bases start with test-named values, so an environment with no matching case (the
     * default branch) still leaves every base set.
     */
    public static String uccHostSelected = uccTestHost;
    /**
     * Every Url endpoint built with getApiAppUrl() takes this value as it stands once the static
     * block has run. It ends in a slash, so those endpoints add their paths without a leading one.
     */
    public static String apiAppUrl = "https://portal-test.example/api/app/"; // 接口地址
    /** The WeChat API (access token, mini-program scheme). */
    public static String wechatApiUrl = "https://api.weixin.qq.com/";

    // 内页地址
    public static String insetH5BasePage = testH5BasePage;
    // H5地址，比如分享
    public static String shareH5PageUrl = "https://portal-test.example/";

    // 园区服务地址
    public static String smartParkUrl = "http://park-test.example";
    // app请求地址
    public static String apiRootUrl = "https://portal.example/api/";
    // 前端页面地址
    public static String pageH5Url = "https://portal-test.example/";

    /**
     * workbenchUrl is changed only by case 5 and by the person.server override; every other branch
     * keeps this initial value.
     */
    public static String workbenchUrl = "http://workbench-test.example/";

    // 项目环境，决定下方选用的地址
    public static int environment = 6;
    static {
        // Runs once, during class initialization, after environment's own initializer. Assigning
        // environment later from other code does not pick the bases again.
        switch (environment) {
            // Cases 0 and 6 share one branch and assign the test-named constants; with environment
            // at 6, this is the branch that runs.
            case 0:
            case 6:
                uccHostSelected = uccTestHost;
                insetH5BasePage = testH5BasePage;
                apiAppUrl = testApiApp;
                shareH5PageUrl = testRoot + "shareH5/#/sharePage";
                smartParkUrl = smartParkTestHost;
                apiRootUrl = testApiApp;
                pageH5Url = testRoot + "pageH5/#";
                break;
            // Case 1 takes the UAT-named API, page, share and inner-page bases together with the
            // preview UCC host.
            case 1:
                uccHostSelected =  uccPreviewHost;
                apiAppUrl = uatApiApp;
                insetH5BasePage = uatH5BasePage;
                shareH5PageUrl = uatRoot + "shareH5/#/sharePage";
                smartParkUrl = smartParkUatHost;
                apiRootUrl = uatApiApp;
                pageH5Url = uatRoot + "pageH5/#";
                break;
            case 2:
                uccHostSelected =  uccHost;
                apiAppUrl = h5ApiRoot;
                insetH5BasePage = h5BasePage;
                shareH5PageUrl = h5Root + "shareH5/#/sharePage";
                smartParkUrl = smartParkProdHost;
                apiRootUrl = h5ApiRoot;
                pageH5Url = h5Root + "pageH5/#";
                break;
            // Case 3 mixes sets: the UCC and inner-page bases come from the plain constants,
            // apiAppUrl and the page and share roots from the UAT ones, and apiRootUrl from
            // h5ApiBase. As a result, the mall templates and the app endpoints point at different
            // hosts.
            case 3:
                uccHostSelected =  uccHost;
                apiAppUrl = uatApiApp;
                insetH5BasePage = h5BasePage;
                shareH5PageUrl = uatRoot + "shareH5/#/sharePage";
                smartParkUrl = smartParkUatHost;
                apiRootUrl = h5ApiBase;
                pageH5Url = uatRoot + "pageH5/#";
                break;
            // Case 4 matches case 0/6 except for uccHostSelected and insetH5BasePage, which take
            // the plain, non-test hosts.
            case 4:
                uccHostSelected =  uccHost;
                insetH5BasePage = h5BasePage;
                apiAppUrl = testApiApp;
                shareH5PageUrl = testRoot + "shareH5/#/sharePage";
                smartParkUrl = smartParkTestHost;
                apiRootUrl = testApiApp;
                pageH5Url = testRoot + "pageH5/#";
                break;
            // Case 5 is the only branch that writes workbenchUrl, setting it to the 4A API
            // address.
            case 5:
                uccHostSelected =  uccHost;
                apiAppUrl = h5GatewayApp;
                insetH5BasePage = h5BasePage;
                shareH5PageUrl = h5Root + "shareH5/#/sharePage";
                smartParkUrl = smartParkProdHost;
                apiRootUrl = h5ApiBase;
                pageH5Url = h5Root + "pageH5/#";
                workbenchUrl = h5FourAApi;
                break;
            // Case 7 matches case 0/6 except for apiRootUrl, which takes h5ApiBase. The mall
            // templates built on apiRootUrl therefore leave the test host, while the apiAppUrl
            // endpoints stay on it.
            case 7:
                uccHostSelected = uccTestHost;
                insetH5BasePage = testH5BasePage;
                apiAppUrl = testApiApp;
                shareH5PageUrl = testRoot + "shareH5/#/sharePage";
                smartParkUrl = smartParkTestHost;
                apiRootUrl = h5ApiBase;
                pageH5Url = testRoot + "pageH5/#";
                break;
            // Case 8 writes literal strings instead of the constants. Its shareH5PageUrl is a bare
            // root without the shareH5 path the other branches append, and its apiRootUrl is the
            // test API app address.
            case 8:
                uccHostSelected =  uccHost;
                apiAppUrl = h5GatewayApp;
                insetH5BasePage = h5BasePage;
                shareH5PageUrl = "https://portal.example/";
                smartParkUrl = "https://park.example";
                apiRootUrl = "https://portal-test.example/api/app/";
                pageH5Url = h5Root + "pageH5/#";
                break;
            // Any other value assigns nothing here, leaving the initial field values.
            default:
                break;
        }
        // A run's setting -Dperson.server=http://host:port points every base at that one server.
        String server = System.getProperty("person.server");
        if (server != null) {
            // The UCC and park bases take the server with no trailing slash, which fits the park
            // endpoint below that adds "/api/...". The API and workbench bases get a slash, which
            // fits endpoints that add paths without one.
            uccHostSelected = smartParkUrl = server;
            apiAppUrl = apiRootUrl = workbenchUrl = server + "/";
            insetH5BasePage = server + "/insetH5/#/basepage";
            shareH5PageUrl = server + "/shareH5/#/sharePage";
            pageH5Url = server + "/pageH5/#";
            // wechatApiUrl is changed only here; without the property it keeps the WeChat API
            // address.
            wechatApiUrl = server + "/";
        }
    }


    /***
     * 工作台-整车商城
     */
    public static String mallHomeUrl = getApiRootUrl() + "mall/caring/gateway/home?token=%s&openId=%s";
    /**
     * Like mallHomeUrl above, these are format templates built on apiRootUrl, with the %s slots
     * filled in order, e.g. String.format(mallDetailUrl, surl, token, openId). The arguments must
     * follow the order of the query parameters.
     */
    public static String mallOrderUrl = getApiRootUrl() + "mall/caring/gateway/order?token=%s&openId=%s";
    public static String mallDetailUrl = getApiRootUrl() + "mall/caring/gateway/detail?surl=%s&token=%s&openId=%s";


    /***
     * 首页
     */
    // 商品列表
    public static String goodsListUrl = getApiAppUrl() + "home/goods/list?pageSize=10&pageNum=";

    // app版本接口
    public static String versionManagementUrl = getApiAppUrl() + "system/version/management?upgrade=1";

    // 员工验证码绑定
    public static String accountBindingUrl = getApiAppUrl() + "system/account/binding";

    // 员工扫码签到
    public static String visitorBindingUrl = getApiAppUrl() + "visitor/binding";

    // 员工二次验证
    public static String accountBindingReplaceUrl = getApiAppUrl() + "system/account/binding/replace";

    // 用户信息
    public static String userInfoUrl = getApiAppUrl() + "system/account/userInfo";

    // 用户信息编辑
    public static String accountEditUrl = getApiAppUrl() + "system/account/edit";

    // 文件上传
    public static String ossUploadUrl = getApiAppUrl() + "oss/upload";

    // 意见反馈提交
    public static String complaintAddUrl = getApiAppUrl() + "system/complaint/add";

    // 周围生日列表
    public static String dynamicDetailsUrl = getApiAppUrl() + "system/dynamic/details?date=";

    // 周围新公告
    public static String dynamicNewNoticeUrl = getApiAppUrl() + "system/dynamic/newNotice";

    // 周围公告列表
    public static String dynamicNoticeListUrl = getApiAppUrl() + "system/dynamic/noticeList";

    // 周围-公告详情
    public static String dynamicNoticeSelectOneUrl = getApiAppUrl() + "system/dynamic/noticeSelectOne";

    // 活动-活动广告
    public static String activityBannerUrl = getApiAppUrl() + "system/activity/banner";

    // 新闻-新闻广告
    public static String newsBannerUrl = getApiAppUrl() + "home/news/banner";

    // 活动详情
    public static String activityDetailsUrl = getApiAppUrl() + "system/activity/details/";


    // 新闻-列表
    public static String newsListUrl = getApiAppUrl() + "home/news/list";

    // 活动列表
    public static String activityListUrl = getApiAppUrl() + "system/activity/list";

    // 新闻搜索
    public static String newsSearchUrl = getApiAppUrl() + "home/news/search";

    // 活动搜索
    public static String activitySearchUrl = getApiAppUrl() + "system/activity/search";

    // 报警紧急联系人
    public static String accountSendMesUrl = getApiAppUrl() + "system/account/sendMes";
    /**
     * Ends in a slash, as activityDetailsUrl does, so the caller appends an id as the last path
     * segment.
     */
    public static String accountCloseUrl = getApiAppUrl() + "system/account/close/";;


    /***
     * 园区
     */
    // 公告
    public static String entertainNoticeUrl = smartParkUrl + "/api/stadium/entertain/queryNotice";


    /***
     * 论坛
     */
    // 地图数据
    public static String districtUrl = "http://modules-test.example/common/district";
    //板块 顶部模块 列表
    public static String sectionListUrl = getApiAppUrl() + "community/sectionList";
    //板块 主题列表
    public static String sectionTopicBySectionUrl = getApiAppUrl() + "community/sectionTopicBySection?sectionId=";
    //帖子列表
    public static String postListUrl = getApiAppUrl() + "community/postList";
    //帖子详情
    public static String postDetailsUrl = getApiAppUrl() + "community/postDetails?postId=";
    //发布帖子
    public static String addPostUrl = getApiAppUrl() + "community/addPost";
    //他的主页-发布
    public static String currentPostListUrl = getApiAppUrl() + "community/currentPostList";
    //他的主页-参与
    public static String otherPostListUrl = getApiAppUrl() + "community/otherPostList";
    //用户~个人主页
    public static String userHomePageUrl = getApiAppUrl() + "community/userHomePage?accountId=";
    //检查帖子是否超过限制数量
    public static String checkPostUrl = getApiAppUrl() + "community/checkPost";
    //获取置顶广告的图片和链接
    public static String topPhotoUrl = getApiAppUrl() + "community/topPhotoUrl";
    //用户优先搜索
    public static String searchEmpUserUrl = getApiAppUrl() + "community/searchEmpUser?keyword=";
    //论坛优先搜索
    public static String searchTopicUrl = getApiAppUrl() + "community/searchTopic?keyword=";
    //综合搜索帖子
    public static String searchPostUrl = getApiAppUrl() + "community/searchPost";
    //添加评论 (发布帖子的评论都用此接口)
    public static String addCommentUrl = getApiAppUrl() + "community/addComment";
    //动态查看评论列表
    public static String commentListUrl = getApiAppUrl() + "community/commentList";
    //评论点赞投票
    public static String commentVoteUrl = getApiAppUrl() + "community/commentVote";
    //评论删除
    public static String removeCommentUrl = getApiAppUrl() + "community/removeComment?commentId=";
    //新增关注和取消关注
    public static String followUrl = getApiAppUrl() + "community/follow";
    //关注列表
    public static String followListUrl = getApiAppUrl() + "community/followList";
    //粉丝相关动态消息数量
    public static String followMessageInfoUrl = getApiAppUrl() + "community/followMessageInfo";
    //添加/修改浏览历史
    public static String browseUrl = getApiAppUrl() + "community/browse";
    //添加/修改收藏
    public static String collectionUrl = getApiAppUrl() + "community/collection";
    //回复列表
    public static String replyListUrl = getApiAppUrl() + "community/ReplyList?commentId=";
    //点赞
    public static String likeUrl = getApiAppUrl() + "community/like";
    //消息评论列表
    public static String messageCommentListUrl = getApiAppUrl() + "community/messageCommentList";
    //消息点赞列表
    public static String messageLikeListUrl = getApiAppUrl() + "community/messageLikeList";
    //获取历史分享列表
    public static String shareListUrl = getApiAppUrl() + "community/share/list";
    /**
     * INTEREST is a compile-time constant, so each INTEREST + "/..." below is a fixed string that
     * needs no base at class load.
     */
    private final static String INTEREST = "community";
    /**
     * The Path fields hold no scheme or host, unlike the Url fields, so environment and
     * person.server do not affect them; a base must be prepended before a request.
     * currentUserHomePathAlt holds the same string as this one.
     */
    public static String currentUserHomePath = INTEREST + "/currentUserHomePage"; //当前用户主页
    public static String currentUserHomePathAlt = INTEREST + "/currentUserHomePage";
    public static String medalWallPath = INTEREST + "/medalWall"; //勋章墙
    public static String medalDetailPath = INTEREST + "/medalDetail"; //勋章详情（重点）
    /**
     * Paths ending in "=" expect the caller to append the value; for example, medalWearPath + 12
     * gives "community/medalWear?medalId=12".
     */
    public static String medalWearPath = INTEREST + "/medalWear?medalId="; //佩戴勋章
    public static String medalPartPath = INTEREST + "/medalPart?accountId="; //查看部位
    public static String addDraftPath = INTEREST + "/addDraft"; //保存草稿
    public static String getDraftPath = INTEREST + "/getDraft"; //得到上次草稿
    public static String deleteCurrentPostPath = INTEREST + "/deleteCurrentPost?postId="; //删除自己的动态
    public static String recommendPostPath = INTEREST + "/recommendPost"; //重点推荐的封面图
    public static String lastPostListPath = INTEREST + "/lastPostList"; //查看他人发布 分页（重复）
    public static String checkAddCommentPath = INTEREST + "/checkAddComment?postId="; //发布评论前检查
    public static String getComplaintPath = INTEREST + "/getComplaint?state="; //返回意见反馈草稿内容(已返回，未返回)
    public static String getComplaintDetailPath = INTEREST + "/getComplaintDetail?complaintId="; //意见反馈详情查询
    public static String messageCollectionListPath = INTEREST + "/messageCollectionList"; //返回收藏和浏览
    public static String getMessageUpUnreadPath = INTEREST + "/getMessageUpUnread"; //统计关注和生日的总数
    public static String cleanUpUnreadPath = INTEREST + "/cleanUpUnread"; //点击相关数据量清零
    public static String recommendFollowPath = INTEREST + "/recommendFollow"; //推荐关注
    /**
     * currentFsListPath and currentFsListAltPath are the same string, and followListPath matches
     * the path inside followListUrl. A request through either field of a pair reaches one
     * endpoint.
     */
    public static String currentFsListPath = INTEREST + "/currentFSList"; //更多粉丝查询
    public static String followListPath = INTEREST + "/followList"; //全部关注查询（不滚动）
    public static String currentFsListAltPath = INTEREST + "/currentFSList"; //全部粉丝查询（不滚动）
    public static String messageNoticePath = INTEREST + "/messageNotice"; //消息通知
    public static String welcomeInfoPath = INTEREST + "/getWelcomeInfo"; //查询引导页
    public static String cancelWearingPath = INTEREST + "/cancelWearing"; //取消佩戴勋章
    public static String recommendTopPostPath = INTEREST + "/recommendTopPost"; //推荐置顶帖子
    public static String sharePath = INTEREST + "/share"; //分享帖子
    public static String subjectListPath = INTEREST + "/subject/list"; //获取话题列表
    public static String subjectDetailPath = INTEREST + "/subject/detail?subjectId="; //话题详情
    public static String subjectBrowsePath = INTEREST + "/subject/browse?subjectId="; //话题浏览
    public static String subjectFollowPath = INTEREST + "/subject/follow"; //新增取消关注话题
    public static String subjectPostPath = INTEREST + "/subject/post"; //话题下的帖子
    /**
     * subjectRecPath stops at "random=", so the caller supplies the value.
     */
    public static String subjectRecPath = INTEREST + "/subject/rec?random="; //推荐话题
    public static String subjectFollowDynamicListPath = INTEREST + "/subject/follow/dynamic/list"; //关注话题消息列表
    public static String subjectFollowDynamicPostPath = INTEREST + "/subject/follow/dynamic/post"; //关注话题下的帖子
    public static String subjectFollowDynamicTotalPath = INTEREST + "/subject/follow/dynamic/total"; //关注话题数据总数查询（重点）
    public static String subjectFollowDynamicClearPath = INTEREST + "/subject/follow/dynamic/clear"; //关注话题数据总数清零（重点）
    public static String subjectFollowMinePath = INTEREST + "/subject/follow/mine"; //获取我关注的话题
    /**
     * The live video paths have no community prefix and start directly at "video/"; those ending
     * in "liveId=" take the room id appended.
     */
    public static String liveListPath = "video/live/list"; //列表
    public static String liveDetailPath = "video/live/detail?liveId="; //直播间详情
    public static String liveSubOnPath = "video/live/sub/on?liveId="; //进入预约
    public static String liveSubOffPath = "video/live/sub/off?liveId="; //取消预约
    public static String liveInPath = "video/live/in?liveId="; //进入直播间
    public static String liveOutPath = "video/live/out?liveId="; //离开直播间
    public static String liveLikePath = "video/live/like?liveId="; //点赞关注
    public static String liveOnlinePath = "video/live/online"; //直播间人数
    public static String livePlayingPath = "video/live/playing";
    public static String medalCountPath = INTEREST + "/medalCount?accountId="; //勋章统计
    public static String postLikeListPath = INTEREST + "/postLikeList"; //点赞总数
    /**
     * Unlike its neighbours, accountLogAddUrl is a full URL, fixed at class load with the
     * apiAppUrl in force then.
     */
    public static String accountLogAddUrl = getApiAppUrl() + "account/log/add"; //埋点
    // 投票
    public static String voteMsgListPath = INTEREST + "/vote/msg/list";
    /**
     * The vote paths share the community prefix; votePostSurplusPath and voteOptionDeletePath take
     * an id appended after "=".
     */
    public static String voteMsgDotPath = INTEREST + "/vote/msg/dot";
    public static String voteMsgDotClearPath = INTEREST + "/vote/msg/dot/clear";
    public static String voteSimpleAddPath = INTEREST + "/vote/simple/add";
    public static String voteCustomAddPath = INTEREST + "/vote/custom/add";
    public static String voteCommentAddPath = INTEREST + "/vote/comment/add";
    public static String voteDynamicListPath = INTEREST + "/vote/dynamic/list";
    public static String votePostSurplusPath = INTEREST + "/vote/surplus?postId=";
    public static String voteOptionDeletePath = INTEREST + "/vote/option/delete?optionId=";
    public static String votePostUserListPath = INTEREST + "/vote/post/user/list";
    public static String voteCommentUserListPath = INTEREST + "/vote/comment/user/list";
    public static String voteCommentRankPath = INTEREST + "/vote/comment/rank";
    // 私信
    public static String messageFromPath = INTEREST + "/message/from";
    /**
     * The private-message paths follow the same relative form; messageReadPath takes the msgFrom
     * value appended by the caller.
     */
    public static String messageListPath = INTEREST + "/message/list";
    public static String messageAddPath = INTEREST + "/message/add";
    public static String messageDelPath = INTEREST + "/message/del";
    public static String messageRecallPath = INTEREST + "/message/recall";
    public static String messageReadPath = INTEREST + "/message/read?msgFrom=";
    public static String messagePostListPath = INTEREST + "/message/post/list";
    // 广告
    public static String advListPath = INTEREST + "/adv/list";
    public static String advTopPath = INTEREST + "/adv/top";
    public static String advSearchPath = INTEREST + "/adv/search";
    public static String advHomePath = INTEREST + "/adv/home";
    public static String advAccountListPath = INTEREST + "/adv/account/list";
    /**
     * likeRelativePath equals the path inside likeUrl, so it is the relative form of that same
     * endpoint.
     */
    public static String likeRelativePath = INTEREST + "/like";
    public static String advBrowsePath = INTEREST + "/adv/browse?advId=";
    public static String advAccountDynamicsPath = INTEREST + "/adv/account/dynamics";
    // 工作台模块
    public static String appstoreListPath = "appstore/list";
    // 工作台模块
    public static String appstoreLogPath = "appstore/log?appId=";
    // 员工定位
    public static String accountPositionPath = "system/account/position";
    // 直播底部
    public static String liveBottomPath = "video/live/bottom";
    // 新闻内容 content
    public static String contentArticleNewsPath = "content/client/content/article/get/news";
    // 周围通知
    public static String contentArticleNoticePath = "content/client/content/article/get/notice";
    // 内容文章（目标数据）
    public static String contentArticleTargetDatasPath = "content/client/content/article/get/targetDatas";
    // 内容文章
    public static String contentArticlePath = "content/client/content/article/get";
    // 祝福
    public static String dynamicBlessingUrl = getApiAppUrl() + "system/dynamic/blessing";
    /**
     * The caller appends the dynamic id after "dynamicId="; both blessing URLs keep the apiAppUrl
     * that was in force at class load.
     */
    public static String dynamicBlessingOpenUrl = getApiAppUrl() + "system/dynamic/blessing/open?dynamicId=";
    // 荣誉
    public static String honorLevelUrl = getApiAppUrl() + "honor/level"; //头部头像
    /**
     * The honor URLs are full URLs on apiAppUrl, like the home endpoints, rather than relative
     * paths.
     */
    public static String honorListUrl = getApiAppUrl() + "honor/list"; //头像等级列表背景和排序
    public static String honorJourneyUrl = getApiAppUrl() + "honor/journey"; //各种荣誉统计
    // 活动
    public static String activityListPath = INTEREST + "/activity/list"; //活动查询顶置
    // 活动
    public static String activityApplyPath = INTEREST + "/activity/apply"; //活动报名
    // 活动
    public static String activityMsgListPath = INTEREST + "/activity/msg/list"; //活动消息列表
    // 活动
    public static String activityMsgDotPath = INTEREST + "/activity/msg/dot"; //活动消息未读
    // 活动
    public static String activityMsgDotClearPath = INTEREST + "/activity/msg/dot/clear"; //活动消息清空
    // 活动
    public static String activityListAltPath = INTEREST + "/activity/list"; //活动精选
    // 活动
    public static String activityTopPath = INTEREST + "/activity/top"; //活动置顶图
    // 活动
    public static String activityUserListPath = INTEREST + "/activity/user/list"; //活动参与人


    // 设置动态APP 请求地址  一旦用户在APP设置处重新设置 新的域名地址 则需将apiAppUrl重新置为新的域名
    public static void setApiAppUrl(String apiAppUrl) {
        // Replaces only the stored base. Url fields were concatenated at class load and keep the
        // earlier prefix, so only code that reads apiAppUrl afresh sees the new host. The argument
        // is stored as given, with no check for null or a trailing slash.
        UrlConfig.apiAppUrl = apiAppUrl;
    }

    /**
     * Called only from field initializers in this class, so each call returns the apiAppUrl in
     * force at that point of class loading.
     */
    private static String getApiAppUrl() {
        return apiAppUrl;
    }

    /**
     * Read only by the mall templates; returns apiRootUrl as set by the switch or the override.
     */
    private static String getApiRootUrl() {
        return apiRootUrl;
    }
}
