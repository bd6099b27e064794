package com.bravobex.person.view.main.fragments.comm;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.bravobex.data.response.community.GetBoardRes;
import com.bravobex.data.response.community.GetPostRes;
import com.bravobex.data.response.community.GetTopicRes;
import com.bravobex.data.response.community.UnreadMsgRes;
import com.bravobex.data.response.live.LiveRes;
import com.bravobex.data.response.main.WelcomeWordRes;
import com.bravobex.person.R;
import com.bravobex.person.view.base.MyBaseViewModel;
import com.bravobex.person.view.community.view.search.SearchActivity;
import com.bravobex.person.view.honor.HonorActivity;
import com.bravobex.person.view.live.activity.LiveListActivity;
import com.bravobex.person.view.main.message.MessageKindActivity;
import com.bravobex.person.view.test.TestActivity;

import java.util.ArrayList;
import java.util.List;

import app.binding.FooterQuickAdapter;
import app.community.detail.PostNavigator;
import app.community.model.TopicItemModel;
import app.network.api.ApiManager;
import app.network.api.UrlConfig;

/**
 * The community tab's header (welcome words, unread messages, search, honour, live and the pinned
 * event's countdown), its boards and the topic row of the selected board.
 */
public class CommFragmentVM extends MyBaseViewModel {
    public ObservableField<String> welcomeStr = new ObservableField<>("");
    public ObservableInt unreadCountI = new ObservableInt(0);
    public ObservableBoolean showMatchIcon = new ObservableBoolean(false);
    public ObservableInt showLivingBtn = new ObservableInt(View.GONE);
    public ObservableBoolean bNeedTopicList = new ObservableBoolean(false);
    public ObservableField<String> activeTitle = new ObservableField<>("");
    public ObservableField<String> activeDeadline = new ObservableField<>("");
    public FooterQuickAdapter<TopicItemModel> quickAdapter = new FooterQuickAdapter<>(R.layout.item_main_topic);

    private final CommFragment fragment;
    private List<GetTopicRes> topics = new ArrayList<>();
    private GetPostRes activePost;

    public CommFragmentVM(CommFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    public void initData() {
        super.initData();
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.welcomeInfoPath, null, new WelcomeCallback());
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.sectionListUrl, null, new BoardListCallback());
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.activityTopPath, null, new ActiveTopCallback());
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.livePlayingPath, null, new LivePlayingCallback());
        loadUnreadCount();
    }

    public void loadUnreadCount() {
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.messageNoticePath, null, new UnreadCallback());
    }

    /** Shows the topic row of a board page and loads its topics; other pages hide it. */
    public void onPageSelected(int boardId) {
        bNeedTopicList.set(boardId > 0);
        quickAdapter.setList(new ArrayList<>());
        if (boardId > 0) {
            ApiManager.getInstance().getRequestHelper().request(UrlConfig.sectionTopicBySectionUrl + boardId, null, new TopicListCallback());
        }
    }

    private void onTopicClicked(View v, int position, Object data) {
        for (TopicItemModel item : quickAdapter.getData()) {
            item.selectedIndex.set(position);
        }
        fragment.selectTopic(topics.get(position));
    }

    public static void bindUnreadMessageCount(TextView view, ObservableInt count) {
        int n = count == null ? 0 : count.get();
        view.setText(n > 99 ? "99+" : String.valueOf(n));
    }

    public void onSearchClicked(View view) {
        startActivity(new Intent(activity, SearchActivity.class));
    }

    public void onMsgClicked(View view) {
        startActivity(new Intent(activity, MessageKindActivity.class));
    }

    public void honorJourney(View view) {
        startActivity(new Intent(activity, HonorActivity.class));
    }

    public void onLivingClicked(View view) {
        startActivity(new Intent(activity, LiveListActivity.class));
    }

    public void onFloatCountdownViewClicked(View view) {
        if (activePost != null) {
            PostNavigator.jumpToPost(activity, activePost);
        }
    }

    public void onMatchClicked(View view) {
    }

    public void test(View view) {
        startActivity(new Intent(activity, TestActivity.class));
    }

    public class WelcomeCallback extends BaseObserver<WelcomeWordRes> {
        @Override
        public void onComplete2() {
            super.onComplete2();
            welcomeStr.set(data.welcomeWords);
        }
    }

    public class UnreadCallback extends BaseObserver<UnreadMsgRes> {
        @Override
        public void onComplete2() {
            super.onComplete2();
            unreadCountI.set(data.messageUnread);
        }
    }

    public class BoardListCallback extends BaseObserver<List<GetBoardRes>> {
        @Override
        public void onComplete2() {
            super.onComplete2();
            fragment.setBoards(data);
        }
    }

    public class TopicListCallback extends BaseObserver<List<GetTopicRes>> {
        @Override
        public void onComplete2() {
            super.onComplete2();
            topics = data;
            List<TopicItemModel> items = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                TopicItemModel item = new TopicItemModel();
                item.type = data.get(i).topicName;
                item.topicId = data.get(i).topicId;
                item.position = i;
                item.clickListener = CommFragmentVM.this::onTopicClicked;
                items.add(item);
            }
            quickAdapter.setList(items);
        }
    }

    /** A live on air (state 2) shows the header's live entry. */
    public class LivePlayingCallback extends BaseObserver<LiveRes> {
        @Override
        public void onComplete2() {
            super.onComplete2();
            showLivingBtn.set(data.state == 2 ? View.VISIBLE : View.GONE);
        }
    }

    public class ActiveTopCallback extends BaseObserver<List<GetPostRes>> {
        @Override
        public void onComplete2() {
            super.onComplete2();
            if (data.isEmpty()) return;
            activePost = data.get(0);
            activeTitle.set(activePost.postTitle);
            activeDeadline.set(activePost.deadline);
        }
    }
}
