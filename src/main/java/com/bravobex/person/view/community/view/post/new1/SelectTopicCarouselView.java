/*
 * Shows a horizontally scrolling row of topic labels that cycles through boards every five
 * seconds. setUp fetches the board list; its callback stores the boards, sizes topicsByBoard to
 * match, sends one topic request per board that allows posting, and starts the handler. Each tick
 * advances currentIndex, slides the row out and after 150 ms redraws it from that board's topics;
 * release stops the loop. Tapping a topic reports the current board's sectionId and the topic to
 * onTopicClickListener.
 */
package com.bravobex.person.view.community.view.post.new1;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bravobex.data.response.community.GetBoardRes;
import com.bravobex.data.response.community.GetTopicRes;
import com.bravobex.person.R;

import app.network.api.ApiManager;
import app.network.api.HttpListener;
import app.network.api.UrlConfig;
import app.model.base.ItemClickedListener;
import app.security.BaseDataViewModel;
import app.toast.ToastUtil;

import java.util.List;

public class SelectTopicCarouselView extends HorizontalScrollView {
    private LinearLayout topicContainer;
    public int currentIndex = 0;
    public List<GetBoardRes> boards;
    /**
     * Indexed like boards; an entry stays null for a board that skips posting or whose topic
     * request has not answered yet.
     */
    public List<GetTopicRes>[] topicsByBoard;
    private boolean carouselRunning = false;
    // Moves on to the next board every 5 seconds while the carousel is running
    private Handler carouselHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (!carouselRunning) {
                return;
            }
            // The next tick is queued before the work, so release only takes effect when the
            // message already queued arrives and returns above without re-queueing.
            carouselHandler.sendEmptyMessageDelayed(0, 5000);
            // Wraps around: with three boards the index goes 0, 1, 2, 0. The first message is sent
            // with no delay, so the first board drawn is index 1.
            if (currentIndex < boards.size() - 1) {
                currentIndex++;
            } else {
                currentIndex = 0;
            }
            slideOutTopics();
            // 150 ms equals the slide-out duration, so the new row is built once the old one has
            // moved out.
            topicContainer.postDelayed(() -> showTopics(), 150);
        }
    };
    private Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    private void showTopics() {
        // Returns before removeAllViews, so the slide-out still plays but the container keeps the
        // previous board's labels.
        if (topicsByBoard[currentIndex] == null || topicsByBoard[currentIndex].size() == 0) {
            return;
        }
        this.smoothScrollTo(0, 0);
        topicContainer.removeAllViews();
        for (GetTopicRes topic : topicsByBoard[currentIndex]) {
            topicContainer.addView(createTopicView(topic));
        }
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.translate_in_bottom);
        animation.setDuration(150);
        topicContainer.startAnimation(animation);
    }

    private void slideOutTopics() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.translate_out_top);
        animation.setDuration(150);
        topicContainer.startAnimation(animation);
    }

    public void release() {
        carouselRunning = false;
        activity = null;
    }

    public void setUp() {
        carouselRunning = true;
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.sectionListUrl, null, new BoardListCallback());
    }

    public ItemClickedListener onTopicClickListener;

    private void onTopicClicked(GetTopicRes topic, View v) {
        if (onTopicClickListener != null) {
            // The board's sectionId goes in the listener's position argument, not the topic's
            // index.
            onTopicClickListener.onItemClicked(v, boards.get(currentIndex).sectionId, topic);
        }
    }

    private TextView createTopicView(GetTopicRes topic) {
        TextView textView = new TextView(getContext());
        textView.setText(topic.topicName);
        textView.setPadding(28, 6, 28, 6);
        textView.setTextColor(Color.parseColor("#4E5969"));
        textView.setOnClickListener(v -> onTopicClicked(topic, v));
        return textView;
    }

    public SelectTopicCarouselView(Context context) {
        super(context);
        initView();
    }

    public SelectTopicCarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_comm_new_post_select_topic, this);
        topicContainer = findViewById(R.id.ll);
    }

    public void setOnTopicClickListener(ItemClickedListener onItemClickedListener) {
        this.onTopicClickListener = onItemClickedListener;
    }

    public class BoardListCallback extends BaseDataViewModel<List<GetBoardRes>> {
        @Override
        public void onComplete2() {
            super.onComplete2();
            boards = data;
            // Rebuilt on every board-list response, dropping topics stored for an earlier list.
            topicsByBoard = new List[boards.size()];
            for (int i = 0; i < boards.size(); i++) {
                if (!boards.get(i).addPost) {
                    continue;
                }
                // The tag carries the board index back to the topic callback
                HttpListener callback = new TopicListCallback();
                callback.tag = i;
                ApiManager.getInstance().getRequestHelper().request(UrlConfig.sectionTopicBySectionUrl + boards.get(i).sectionId, null, callback);
            }
            // Starts before any topic answer arrives; ticks that find no topics skip the redraw.
            carouselHandler.sendEmptyMessage(0);
        }

        @Override
        public void showMessage(String msg) {
            // Uses the Activity passed to setActivity; after release it is null.
            ToastUtil.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public class TopicListCallback extends BaseDataViewModel<List<GetTopicRes>> {

        @Override
        public void onEmpty() {
            super.onEmpty();
        }

        @Override
        public void onSuccess(List<GetTopicRes> getTopicRes) {
            super.onSuccess(getTopicRes);
            // The index set in BoardListCallback lets answers arrive in any order and still fill
            // the right slot.
            int index = (int) tag;
            topicsByBoard[index] = getTopicRes;
        }
    }
}
