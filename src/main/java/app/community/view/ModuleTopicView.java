/*
 * Shows a collapsible row for choosing a board, and then one of its topics, while composing a
 * post. A tap on the title or arrow runs onClick. onClick asks the optional CheckModuleCallback,
 * checks that the board allows posting, and on the first pass requests the board's topics.
 * TopicLoadCallback stores the topics, builds one text row per topic and expands the view. Later
 * taps toggle between expand and collapse, both of which animate this view's own height between
 * collapsedHeight and collapsedHeight plus expandedHeight. setModule must run before any tap,
 * because onClick reads module directly.
 */
package app.community.view;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravobex.data.response.community.GetBoardRes;
import com.bravobex.data.response.community.GetTopicRes;
import com.bravobex.person.R;

import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.model.base.ItemClickedListener;
import app.security.BaseDataViewModel;
import app.toast.ToastUtil;

import java.util.List;

/**
 * 发帖选择板块和分类
 */
public class ModuleTopicView extends LinearLayout implements View.OnClickListener {

    public LinearLayout titleLayout, contentLayout;
    public TextView titleText;
    public ImageView arrowIcon, explainIcon;
    /**
     * Pixel height of the title row and of each topic row, read from a dimension resource and
     * truncated to int.
     */
    public int collapsedHeight;
    public int smallSpacing;
    public int sectionId;
    public int textSize;
    /**
     * Extra height of the topic list, set by populateTopics to one row per topic; it stays 0 until
     * topics arrive, and onClick treats 0 as not loaded yet.
     */
    public int expandedHeight;
    public ItemClickedListener explainListener;
    public ItemClickedListener topicListener;
    public boolean topicsLoaded = false;
    public GetBoardRes module;
    /**
     * Topics of the current board as delivered by TopicLoadCallback; a topic row's click reads its
     * entry by index.
     */
    public List<GetTopicRes> topics;
    public CheckModuleCallback checkCallback;

    public ModuleTopicView(Activity activity) {
        super(activity);
        collapsedHeight = (int) activity.getResources().getDimension(R.dimen.dp_50);
        smallSpacing = (int) activity.getResources().getDimension(R.dimen.dp_18);
        textSize = (int) activity.getResources().getDimension(R.dimen.sp_16);
        LayoutInflater.from(activity).inflate(R.layout.view_select_module_and_topic, this);
        titleText = findViewById(R.id.tv);
        arrowIcon = findViewById(R.id.iv);
        explainIcon = findViewById(R.id.explainIV);
        titleLayout = findViewById(R.id.titleLL);
        contentLayout = findViewById(R.id.contentLL);
        titleText.setOnClickListener(this);
        arrowIcon.setOnClickListener(this);
        explainIcon.setOnClickListener(v -> onExplainClicked(v));
    }

    /**
     * Drives the collapse as the factor goes from 1 to 0: the arrow turns from -90 to 90 degrees
     * and the height shrinks, e.g. with a 50px row and 3 topics from 200px back to 50px.
     */
    private void onCollapseAnimationUpdate(ValueAnimator valueAnimator) {
        float factor = (float) valueAnimator.getAnimatedValue();
        arrowIcon.setRotation(90 - 180 * factor);
        // Layout params may be absent before the view has a parent, so a full-width wrap-content
        // set is created to carry the height.
        LinearLayout.LayoutParams parentLayoutParams = (LinearLayout.LayoutParams) getLayoutParams();
        if (parentLayoutParams == null) {
            parentLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        parentLayoutParams.height = (int) (factor * expandedHeight) + collapsedHeight;
        setLayoutParams(parentLayoutParams);
    }

    /**
     * Mirror of the collapse update for a factor going from 0 to 1: the arrow turns from 90 to 270
     * degrees and the height grows from collapsedHeight to collapsedHeight plus expandedHeight.
     */
    private void onExpandAnimationUpdate(ValueAnimator valueAnimator) {
        float factor = (float) valueAnimator.getAnimatedValue();
        arrowIcon.setRotation(180 * factor + 90);
        LinearLayout.LayoutParams parentLayoutParams = (LinearLayout.LayoutParams) getLayoutParams();
        if (parentLayoutParams == null) {
            parentLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        parentLayoutParams.height = (int) (factor * expandedHeight) + collapsedHeight;
        setLayoutParams(parentLayoutParams);
    }

    private void onExplainClicked(View v) {
        if (explainListener != null) {
            // Reports the board's sectionId as the position and the board object as data.
            explainListener.onItemClicked(v, sectionId, module);
        }
    }

    private void onTopicClicked(TextView topicName, int position, View v) {
        if (topicListener != null) {
            // Passes the tapped row view, the topic's id and the topic itself; position is the row
            // index fixed when the row was built.
            topicListener.onItemClicked(topicName, topics.get(position).topicId, topics.get(position));
        }
    }

    private void populateTopics() {
        // A null list still counts as loaded but adds no rows and leaves expandedHeight at 0, so
        // the next tap requests the topics again.
        if (topics == null) {
            topicsLoaded = true;
            return;
        }
        topicsLoaded = true;
        // Each topic gets one row as tall as the title row, e.g. 4 topics at 50px give 200px.
        expandedHeight = collapsedHeight * topics.size();
        for (int i = 0; i < topics.size(); i++) {
            String topicName = topics.get(i).topicName;
            TextView topicTV = new TextView(getContext());
            topicTV.setGravity(Gravity.CENTER_VERTICAL);
            topicTV.setText(topicName);
            topicTV.setTextSize(16);
            topicTV.setTextColor(Color.parseColor("#4E5969"));
            // Copied into an effectively final local so the lambda captures this row's index.
            int finalI = i;
            topicTV.setOnClickListener(v -> onTopicClicked(topicTV, finalI, v));
            contentLayout.addView(topicTV);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, collapsedHeight);
            layoutParams.height = collapsedHeight;
            topicTV.setLayoutParams(layoutParams);
        }
    }

    public void collapse() {
        titleLayout.setBackgroundColor(Color.WHITE);
        // Animates only while the view is taller than the title row, so collapsing an already
        // closed view only resets the title background.
        if (getHeight() > collapsedHeight) {
            ValueAnimator collapseAnimation = ValueAnimator.ofFloat(1f, 0f);
            collapseAnimation.addUpdateListener(v -> onCollapseAnimationUpdate(v));
            collapseAnimation.setDuration(400);
            collapseAnimation.start();
        }
    }

    public void expand() {
        // Skips the animation once the view already reaches full height; the title still gets the
        // selected background.
        if (getHeight() < expandedHeight + collapsedHeight) {
            ValueAnimator collapseAnimation = ValueAnimator.ofFloat(0f, 1f);
            collapseAnimation.addUpdateListener(v -> onExpandAnimationUpdate(v));
            collapseAnimation.setDuration(400);
            collapseAnimation.start();
        }
        titleLayout.setBackgroundResource(R.drawable.background_new_post_select_topic_title);
    }

    public void triggerClick() {
        // Sends a programmatic tap through the same checks as a real one; onClick never reads its
        // View argument.
        onClick(null);
    }

    @Override
    public void onClick(View v) {
        // The external check runs first and can veto the tap before the board's own addPost flag
        // is consulted.
        if (checkCallback != null) {
            boolean valid = checkCallback.isModuleAllowed(sectionId);
            if (!valid) {
                return;
            }
        }
        if (!module.addPost) {
            ToastUtil.makeText(getContext(), "当前板块不允许发帖", 0).show();
            return;
        }
        // No list height yet means the topic rows were never built, so they are fetched by
        // appending sectionId to the topic URL; otherwise the current height picks the toggle
        // direction.
        if (expandedHeight == 0) {
            ApiManager.getInstance().getRequestHelper().request(UrlConfig.sectionTopicBySectionUrl + sectionId, null, new TopicLoadCallback());
        } else {
            if (getHeight() < expandedHeight + collapsedHeight) {
                expand();
            } else {
                collapse();
            }
        }
    }

    public void setCheckModuleInterface(CheckModuleCallback checkModuleInterface) {
        this.checkCallback = checkModuleInterface;
    }

    public void setModule(GetBoardRes module) {
        this.module = module;
        titleText.setText(module.sectionName);
        // sectionId is copied out so the check callback, the explain click and the topic request
        // all use the same id.
        sectionId = module.sectionId;
    }

    public void setOnExplainClickedListener(ItemClickedListener onExplainClickedListener) {
        this.explainListener = onExplainClickedListener;
    }

    public void setOnTopicCLickedListener(ItemClickedListener onTopicCLickedListener) {
        this.topicListener = onTopicCLickedListener;
    }

    public interface CheckModuleCallback {

        boolean isModuleAllowed(int sectionId);
    }

    /**
     * The constructor is private, so only this view creates the callback; as an inner class it
     * writes results into the enclosing view's fields.
     */
    public class TopicLoadCallback extends BaseDataViewModel<List<GetTopicRes>> {
        private TopicLoadCallback() {
        }

        @Override
        public void onSuccess(List<GetTopicRes> res) {
            super.onSuccess(res);
            topics = res;
            // post runs the row building and the expansion on the view's UI thread after the
            // response is stored.
            post(() -> {
                populateTopics();
                expand();
            });
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            // An empty response builds no rows and shows a toast, leaving expandedHeight at 0.
            ToastUtil.makeText(getContext(), "当前板块内分类为空", 0).show();
        }
    }
}
