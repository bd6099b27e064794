package com.bravobex.person.view.main.message;

import android.content.Intent;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.bravobex.data.BaseModel;
import com.bravobex.data.request.community.CommentListReq;
import com.bravobex.data.request.letter.LetterListReq;
import com.bravobex.data.response.community.ActiveRes;
import com.bravobex.data.response.letter.MsgLetterRes;
import com.bravobex.data.response.main.MsgListRes;
import com.bravobex.data.response.main.UnreadMessageCountRes;
import com.bravobex.data.response.vote.VoteMsgRes;
import com.bravobex.person.R;
import com.bravobex.person.tools.LetterPushTool;
import com.bravobex.person.view.base.MyBaseViewModel;
import com.bravobex.person.view.custom.AvatarInfo;
import com.bravobex.person.view.main.h5.H5Activity;
import com.bravobex.person.view.main.message.comm.ActiveActivity;
import com.bravobex.person.view.main.message.comm.CollectionActivity;
import com.bravobex.person.view.main.message.comm.CommentActivity;
import com.bravobex.person.view.main.message.comm.ConcernActivity;
import com.bravobex.person.view.main.message.comm.LikeActivity;
import com.bravobex.person.view.main.message.comm.ShareActivity;
import com.bravobex.person.view.main.message.comm.VoteActivity;
import com.bravobex.person.view.main.message.letter.LetterActivity;
import com.bravobex.person.widgets.MySmartRefreshLayout;

import app.model.base.ItemClickedListener;
import app.security.BaseDataViewModel;
import app.security.TokenEncoder;
import app.session.UserSession;
import app.common.dialog.AlertDialogFragment;
import app.feature.data.message.model.letter.LetterItem;
import app.ui.views.RefreshHelper;
import app.base.AnalyticsViewModelFragment;
import app.base.BaseViewModelActivity;
import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.util.ParamSigner;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息首页
 */
public class MessageKindActVM extends MyBaseViewModel implements MySmartRefreshLayout.RefreshLoadListener {
    public ArrayList<MsgListItem> noticeItems;
    public ArrayList<MsgListItem> medalItems;
    public ObservableField<String> hintText = new ObservableField<>("");
    public ObservableField<String> subtitleText = new ObservableField<>("");
    public ObservableBoolean hintVisible = new ObservableBoolean(false);
    public ObservableField<String> noticeTime = new ObservableField<>("");
    public ObservableField<String> noticeContent = new ObservableField<>("");
    public ObservableBoolean flagVisible = new ObservableBoolean(false);
    public ObservableField<String> voteTime = new ObservableField<>("");
    public ObservableField<String> activeHint = new ObservableField<>("");
    public ObservableBoolean commentDot = new ObservableBoolean(false);
    public ObservableField<String> medalTime = new ObservableField<>("");
    public ObservableBoolean medalVisible = new ObservableBoolean(false);
    public ObservableField<String> medalTitle = new ObservableField<>("");
    public ObservableField<String> activeTime = new ObservableField<>("");
    public ObservableBoolean activeDot = new ObservableBoolean(false);
    public ObservableField<String> activeTitle = new ObservableField<>("");

    public ObservableInt likeUnread = new ObservableInt(0);
    public ObservableInt commentUnread = new ObservableInt(0);
    public ObservableInt followUnread = new ObservableInt(0);
    public ObservableInt collectionUnread = new ObservableInt(0);
    public ObservableInt shareUnread = new ObservableInt(0);

    public ObservableBoolean titleBackVisible = new ObservableBoolean(true);

    public ObservableBoolean refreshToggle = new ObservableBoolean(true);

    public LetterListener listener;

    public ObservableBoolean loadingVisible = new ObservableBoolean(true);
    public ObservableBoolean emptyViewVisible = new ObservableBoolean(false);

    private int pageIndex = 0;

    private List<MsgLetterRes> letterList;

    public ItemClickedListener itemClickListener = (v, p, d) -> onItemClick(v, p, d);

    public MessageKindActVM(BaseViewModelActivity activity) {
        super(activity);
    }

    public MessageKindActVM(AnalyticsViewModelFragment fragment) {
        super(fragment);
        titleBackVisible.set(false);
    }

    private void onItemClick(View v, int p, Object o) {
        AvatarInfo info = (AvatarInfo) o;
        startActivity(new Intent(activity, LetterActivity.class).putExtra("avatarInfo", info));
    }

    private void markAllRead(View v) {
        ApiManager.getInstance().
                getRequestHelper().
                request(UrlConfig.cleanUpUnreadPath, null, new ClearUnreadCallback());
    }

    public void onVoteClick(View v) {
        startActivity(new Intent(activity, VoteActivity.class));
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        LetterListReq req = new LetterListReq();
        req.pageNum = pageIndex;
        ApiManager.getInstance().
                getRequestHelper().
                request(UrlConfig.messageFromPath, req, new LetterPageCallback());
    }

    @Override
    public void onRefresh() {
        RefreshHelper.addListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        setTitleText("消息中心");
        noticeItems = new ArrayList<>();
        medalItems = new ArrayList<>();
        ApiManager.getInstance().   getRequestHelper().getMessageList(new MsgListCallback());
        setRightText("清除未读");
        rightTextColor.set(0xff_00_00_00);
        rightTextBackground.set(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLetterPush(LetterPushTool.LetterMqMessage message) {
        LetterListReq req = new LetterListReq();
        req.pageNum = 1;
        req.pageSize = 1;
        ApiManager.getInstance().   getRequestHelper().request(UrlConfig.messageFromPath, req, new LetterRefreshCallback());
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        ApiManager.getInstance().   getRequestHelper().request(UrlConfig.getMessageUpUnreadPath, null, new UnreadCountCallback());
        ApiManager.getInstance().   getRequestHelper().request(UrlConfig.voteMsgDotPath, null, new UnreadFlagCallback());
        ApiManager.getInstance().   getRequestHelper().request(UrlConfig.activityMsgDotPath, null, new RedDotCallback());
        pageIndex = 0;
        if (listener != null) listener.resetLetters();
        onLoadMore();
        CommentListReq activeReq = new CommentListReq();
        activeReq.pageSize = 1;
        activeReq.pageNum = 1;
        ApiManager.getInstance().   getRequestHelper().request(UrlConfig.activityMsgListPath, activeReq, new ActiveMsgCallback());
        CommentListReq voteReq = new CommentListReq();
        voteReq.pageSize = 1;
        voteReq.pageNum = 1;
        ApiManager.getInstance().   getRequestHelper().request(UrlConfig.voteMsgListPath, voteReq, new VoteMsgCallback());
    }

    @Override
    public void rightTextOnClick(View v) {
        super.rightTextOnClick(v);
        AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder().
                setTitle("提示").
                setMessage("是否将全部消息设置为已读？").
                setCommit("确定", v1 -> {markAllRead(v1);}).
                setCancel("再想想", null);
        if (fragment != null) builder.show(fragment.getChildFragmentManager(), "");
        else if (activity != null && activity instanceof BaseViewModelActivity) builder.show(((BaseViewModelActivity)activity).getSupportFragmentManager(), "");
    }

    public void onActiveClick(View v) {
        startActivity(new Intent(activity, ActiveActivity.class));
        activeDot.set(false);
        ApiManager.getInstance().   getRequestHelper().request(UrlConfig.activityMsgDotClearPath, null, new BaseDataViewModel<>());
    }

    public void openNoticeH5(View view) {
        try {
            String json = String.format("{\"personNumber\":\"%s\",\"personName\":\"%s\"}", TokenEncoder.encryptIfNeeded(UserSession.getUserInfo().employeeNo), URLEncoder.encode(UserSession.getUserInfo().employeeName));
            String key = ParamSigner.getInstance().encode(json.getBytes(StandardCharsets.UTF_8));
            startActivity(new Intent(activity, H5Activity.class).putExtra("fullScreen", true).putExtra("url", UrlConfig.smartParkUrl + "/notice?person=" + key).putExtra("title", ""));
        } catch (Exception e) {
            toast("获取工号失败！请重试");
        }
    }

    public static class UnreadCount {
        public int count;

        private UnreadCount() {
        }
    }

    public class ActiveMsgCallback extends BaseObserver<List<ActiveRes>> {
        private ActiveMsgCallback() {
        }

        @Override
        public void onComplete2() {
            super.onComplete2();
            ActiveRes res = data.get(0);
            activeTitle.set(res.msgTitle);
            activeTime.set(res.createTime);
        }

        @Override
        public void onError2(Throwable e) {
            super.onError2(e);
            activeHint.set("暂无活动消息");
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            activeHint.set("暂无活动消息");
        }
    }

    public class VoteMsgCallback extends BaseObserver<List<VoteMsgRes>> {
        private VoteMsgCallback() {
        }

        @Override
        public void onComplete2() {
            super.onComplete2();
            VoteMsgRes res = data.get(0);
            hintText.set("有人给你投票啦");
            voteTime.set(res.voteTime);
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            hintText.set("暂无投票消息");
        }
    }

    public class UnreadFlagCallback extends BaseObserver<UnreadCount> {
        private UnreadFlagCallback() {
        }

        @Override
        public void onComplete2() {
            super.onComplete2();
            commentDot.set(data.count > 0);
        }
    }

    public class RedDotCallback extends BaseObserver<UnreadCount> {
        private RedDotCallback() {
        }

        @Override
        public void onComplete2() {
            super.onComplete2();
            if (data.count > 0) activeDot.set(true);
            else onEmpty();
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            activeDot.set(false);
        }
    }

    public class MsgListCallback extends BaseObserver<List<MsgListRes>> {
        private MsgListCallback() {
        }

        @Override
        public void onComplete2() {
            super.onComplete2();
            for (MsgListRes res : data) {
                MsgListItem item = new MsgListItem();
                item.dateTimeStr = res.createTime;
                item.msgType = getString(res.dynamicType == 2 ? R.string.iconfont_activityNotify : R.string.iconfont_sysNotify);
                item.fromStr = getString(res.dynamicType == 2 ? R.string.msg_active_msg : R.string.msg_system_msg);
                item.colorStr = res.dynamicType == 2 ? "#FFF54E76" : "#FFFF7121";
                item.titleStr = res.dynamicSource;
                item.contentStr = res.dynamicContext;
                item.unread = res.status;
                // dynamicType 为 3 的是勋章消息
                if (res.dynamicType != 3) noticeItems.add(item);
                else medalItems.add(item);
            }
            if (noticeItems.size() > 0) {
                noticeContent.set(noticeItems.get(0).contentStr);
                noticeTime.set(noticeItems.get(0).dateTimeStr);
            } else {
                noticeContent.set("（暂无消息）");
            }
            if (medalItems.size() > 0) {
                medalTitle.set(medalItems.get(0).titleStr);
                medalTime.set(medalItems.get(0).dateTimeStr);
            } else {
                medalTitle.set("（暂无消息）");
            }
        }

        @Override
        public void fillDataFromRows(BaseModel<List<MsgListRes>> res) {
            super.fillDataFromRows(res);
            if (res.rows != null && res.data == null) {
                res.data = res.rows;
            }
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            noticeContent.set("（暂无消息）");
            medalTitle.set("（暂无消息）");
        }
    }

    public void onSectionSelected(int type) {
        switch (type) {
            case 1:
                startActivity(new Intent(activity, LikeActivity.class));
                likeUnread.set(0);
                break;
            case 2:
                startActivity(new Intent(activity, CommentActivity.class));
                commentUnread.set(0);
                break;
            case 3:
                startActivity(new Intent(activity, ConcernActivity.class));
                followUnread.set(0);
                break;
            case 4:
                startActivity(new Intent(activity, CollectionActivity.class));
                collectionUnread.set(0);
                break;
            case 5:
                startActivity(new Intent(activity, ShareActivity.class));
                shareUnread.set(0);
                break;
        }
    }

    public void onMedalOpen(View view) {
        startActivity(new Intent(activity, MessageActivity.class).putExtra("medal", true));
    }

    public void onNormalOpen(View view) {
        startActivity(new Intent(activity, MessageActivity.class).putExtra("medal", false));
    }

    public class UnreadCountCallback extends BaseObserver<UnreadMessageCountRes> {
        private UnreadCountCallback() {
        }

        @Override
        public void onComplete2() {
            super.onComplete2();
            likeUnread.set(data.likeUnread);
            followUnread.set(data.followUnread);
            commentUnread.set(data.commentUnread);
            collectionUnread.set(data.collectionUnread);
            shareUnread.set(data.shareUnread);
        }

    }

    public class ClearUnreadCallback extends BaseObserver<String> {
        private ClearUnreadCallback() {
        }

        @Override
        public void onComplete2() {
            super.onComplete2();
            toast("未读消息清除成功！");
            likeUnread.set(0);
            followUnread.set(0);
            commentUnread.set(0);
            collectionUnread.set(0);
            activeDot.set(false);
            pageIndex = 0;
            if (listener != null) {
                listener.resetLetters();
                onLoadMore();
            }
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            onComplete2();
        }
    }

    public class LetterRefreshCallback extends BaseObserver<List<MsgLetterRes>> {
        private LetterRefreshCallback() {
        }

        @Override
        public void onComplete2() {
            super.onComplete2();
            emptyViewVisible.set(false);
            loadingVisible.set(true);
            LetterItem letterItem = new LetterItem();
            letterItem.bind(data.get(0));
            letterItem.onAvatarClick = itemClickListener;
            if (listener != null) listener.showLetterDetail(letterItem);
        }

        @Override
        public void onError2(Throwable e) {
            super.onError2(e);
            onEmpty();
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            loadingVisible.set(false);
            if (pageIndex == 1) emptyViewVisible.set(true);
            else if (listener != null) listener.onLoadFailed();
            refreshToggle.set(!refreshToggle.get());
        }
    }

    public class LetterPageCallback extends BaseObserver<List<MsgLetterRes>> {
        private LetterPageCallback() {
        }

        @Override
        public void onComplete2() {
            super.onComplete2();
            emptyViewVisible.set(false);
            loadingVisible.set(true);
            if (pageIndex == 1 && listener != null) listener.resetLetters();
            for (MsgLetterRes letter : data) {
                LetterItem letterItem = new LetterItem();
                letterItem.bind(letter);
                letterItem.onAvatarClick = itemClickListener;
                if (listener != null) listener.addLetter(letterItem);
            }
            refreshToggle.set(!refreshToggle.get());
            if (pageIndex == 1) letterList = data;
            else letterList.addAll(data);
        }

        @Override
        public void onError2(Throwable e) {
            super.onError2(e);
            onEmpty();
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            loadingVisible.set(false);
            if (pageIndex == 1) emptyViewVisible.set(true);
            else if (listener != null) listener.onLoadFailed();
            refreshToggle.set(!refreshToggle.get());
        }
    }

    public interface LetterListener {

        void resetLetters();

        void addLetter(LetterItem letterItem);

        void showLetterDetail(LetterItem letterItem);

        void onLoadFailed();
    }
}
