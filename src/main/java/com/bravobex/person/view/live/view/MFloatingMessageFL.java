/*
 * Shows floating chat messages as a two-row marquee that scrolls right to left. addMessage widens
 * this layout, builds a styled BarrageItemView and queues it, starting a main-thread handler loop
 * if the loop is idle. The loop polls every 100 ms, places the head of the queue in a free row and
 * starts its scroll animation. firstRowView and secondRowView hold the latest view in each row,
 * and a view clears its row's slot when its animation ends. clearMessages, also run when the view
 * is set to GONE, stops the loop and drops queued and shown messages.
 */
package com.bravobex.person.view.live.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravobex.person.R;

import app.model.base.HtmlUtils;
import app.text.FaceMatcher;
import app.community.model.PositionClickModel;
import app.community.emoji.EmojiHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 弹幕控件
 */
public class MFloatingMessageFL extends FrameLayout {

    /**
     * Window x limit: a busy row counts as free once its latest view's right edge, plus 30 px, is
     * below this value.
     */
    private int maxRowWidth;
    // 存储消息队列
    private final List<BarrageItemView> messageQueue = new ArrayList<>();
    // 当前是否运行中
    private boolean running = false;
    // 第一行和第二行当前滚动的消息
    private BarrageItemView firstRowView = null;
    private BarrageItemView secondRowView = null;
    public int screenWidth;
    public int centerX;
    public float iconSize;

    public MFloatingMessageFL(@NonNull Context context) {
        super(context);
        init();
    }

    public MFloatingMessageFL(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Every size below is derived from HtmlUtils.maxHeight.
        screenWidth = HtmlUtils.maxHeight;
        centerX = screenWidth / 2;
        iconSize = getContext().getResources().getDimensionPixelOffset(R.dimen.sp_12);
        // For example, 1080 gives centerX 540 and maxRowWidth 1620.
        maxRowWidth = (int) (screenWidth * 1.5);
        rowTopMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.dp_48);
    }

    /**
     * 创建滚动动画
     */
    private ValueAnimator createScrollAnimator(View targetView) {
        // The left margin goes from two screen widths to 0 over ten seconds at constant speed.
        // Because this layout is two screens wide and shifted half a screen left, that takes the
        // view from the layout's right edge to half a screen left of the screen.
        ValueAnimator animator = ValueAnimator.ofInt(screenWidth * 2, 0);
        animator.setDuration(10 * 1000);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> onScrollUpdate(targetView, animation));
        return animator;
    }

    /**
     * 处理滚动动画更新
     */
    private void onScrollUpdate(View targetView, ValueAnimator animation) {
        // Frames for a view that has no layout params are skipped.
        if (targetView.getLayoutParams() == null) {
            return;
        }
        int value = (int) animation.getAnimatedValue();
        // The last frame removes the view. Its row slot is cleared only if the slot still points
        // to this view, because a newer message may already own the row.
        if (value == 0) {
            removeView(targetView);
            if ((int) targetView.getTag() == 1 && firstRowView == targetView) {
                firstRowView = null;
            } else if ((int) targetView.getTag() == 2 && secondRowView == targetView) {
                secondRowView = null;
            }
            return;
        }
        LayoutParams layoutParams = (LayoutParams) targetView.getLayoutParams();
        layoutParams.leftMargin = value;
        targetView.setLayoutParams(layoutParams);
    }

    /**
     * 查找可用的滚动行
     *
     * @return 1表示第一行，2表示第二行，0表示没有空闲的
     */
    private int findAvailableRow() {
        if (firstRowView == null) {
            return 1;
        }
        if (secondRowView == null) {
            return 2;
        }
        // 记录当前的view的坐标
        int[] location = new int[2];
        // The row's latest view is located in the window. For example, with maxRowWidth 1620, a
        // 400 px view at x 1100 frees row 1 (1100 + 400 + 30 = 1530 < 1620). A view not yet
        // measured (width 0) keeps its row busy.
        firstRowView.getLocationInWindow(location);
        // 如果第一行的view的左边加上自己的宽度小于最大行宽，则优先第一行
        if (firstRowView.getMeasuredWidth() > 0 && (location[0] + firstRowView.getMeasuredWidth() + 30 < maxRowWidth)) {
            return 1;
        }
        // 如果第二行的view的左边加上自己的宽度小于最大行宽，则优先第二行
        secondRowView.getLocationInWindow(location);
        if (secondRowView.getMeasuredWidth() > 0 && (location[0] + secondRowView.getMeasuredWidth() + 30 < maxRowWidth)) {
            return 2;
        }
        // 都没有空闲的
        return 0;
    }

    /**
     * Every call resizes this layout, whose params must be RelativeLayout params, to two screen
     * widths with negative half-screen side margins. The loop is started, after 200 ms, only when
     * it is not already running.
     */
    public void addMessage(String userName, String message) {
        RelativeLayout.LayoutParams rLayoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        rLayoutParams.width = screenWidth * 2;
        rLayoutParams.leftMargin = -screenWidth / 2;
        rLayoutParams.rightMargin = -screenWidth / 2;
        setLayoutParams(rLayoutParams);

        BarrageItemView barrageItemView = new BarrageItemView(getContext());
        barrageItemView.setMessageText(buildMessageText(userName, message));
        barrageItemView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        messageQueue.add(barrageItemView);
        if (!running) {
            running = true;
            scrollHandler.sendEmptyMessageDelayed(0, 200);
        }
    }

    /**
     * Null or empty parts become empty strings, so an empty name gives a zero-length coloured
     * span; each emoji title found in the text is then replaced by its bitmap.
     */
    public SpannableStringBuilder buildMessageText(String userName, String message) {
        if (TextUtils.isEmpty(userName)) {
            userName = "";
        }
        if (TextUtils.isEmpty(message)) {
            message = "";
        }
        String content = userName + message;
        SpannableStringBuilder messageText = new SpannableStringBuilder(content);
        ForegroundColorSpan userNameSpan = new ForegroundColorSpan(Color.parseColor("#FF7121"));
        messageText.setSpan(userNameSpan, 0, userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        for (PositionClickModel emotionModel : EmojiHelper.allEmojis) {
            // Only '[' is escaped in the title before it is matched against the text.
            String pattern = emotionModel.title.replace("[", "\\[");
            List<Integer> indexList = FaceMatcher.findAll(pattern, content);
            int strLength = emotionModel.title.length();
            for (int index : indexList) {
                // The resource is decoded for each match and scaled to an iconSize square,
                // whatever its original aspect ratio.
                Bitmap b = BitmapFactory.decodeResource(getContext().getResources(), emotionModel.position);
                int width = b.getWidth();
                int height = b.getHeight();
                float scaleSize = iconSize;
                float scaleWidth = scaleSize / width;
                float scaleHeight = scaleSize / height;
                Matrix matrix = new Matrix();
                matrix.postScale(scaleWidth, scaleHeight);
                Bitmap img = Bitmap.createBitmap(b, 0, 0, width, height, matrix, true);
                messageText.setSpan(new ImageSpan(getContext(), img) {
                    @Override
                    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
                        Drawable b = getDrawable();
                        canvas.save();
                        Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                        // 计算y方向的位移
                        int transY = ((y + fmPaint.descent + y + fmPaint.ascent) / 2) - b.getBounds().bottom / 2;
                        canvas.translate(x, transY);
                        b.draw(canvas);
                        canvas.restore();
                    }

                    @Override
                    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
                        // Reserves iconSize of width so the text around the icon leaves room for
                        // it.
                        return (int) iconSize;
                    }
                }, index, index + strLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return messageText;
    }

    /**
     * Stopping running first makes any tick already delivered return without reposting.
     */
    public void clearMessages() {
        running = false;
        scrollHandler.removeMessages(0);
        messageQueue.clear();
        removeAllViews();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Only GONE clears the messages; other visibility values leave the queue and the shown
        // views as they are.
        switch (visibility) {
            case GONE:
                // 隐藏时清空弹幕
                clearMessages();
                break;
        }
    }

    /**
     * Top offset for second-row views, read from dp_48 in init.
     */
    private int rowTopMargin;
    private Handler scrollHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (!running) {
                removeMessages(0);
                return;
            }
            // At most one message is placed per tick. When no row is free, the tick only reposts
            // and leaves the queue untouched.
            synchronized (messageQueue) {
                // 依次处理一条消息
                int availableRow = findAvailableRow();
                if (availableRow > 0) {
                    if (messageQueue.size() > 0) {
                        BarrageItemView view = messageQueue.get(0);
                        switch (availableRow) {
                            // Row 1 keeps the default top margin of 0, so only row 2 needs an
                            // offset.
                            case 1:
                                // 第一行
                                view.setTag(1);
                                firstRowView = view;
                                break;
                            case 2:
                                // 第二行
                                view.setTag(2);
                                secondRowView = view;
                                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                                layoutParams.topMargin = rowTopMargin;
                                view.setLayoutParams(layoutParams);
                                break;
                        }
                        messageQueue.remove(0);
                        // 添加到布局并启动动画
                        if (view.getParent() == null) {
                            addView(view);
                        }
                        createScrollAnimator(view).start();
                    } else {
                        // 没有消息了，终止
                        running = false;
                    }
                }
            }
            // 100ms后处理下一条消息
            if (running) {
                scrollHandler.sendEmptyMessageDelayed(0, 100);
            }
        }
    };

    /**
     * 弹幕条目
     */
    public class BarrageItemView extends FrameLayout {

        public BarrageItemView(@NonNull Context context) {
            super(context);
            LayoutInflater.from(context).inflate(R.layout.item_living_barrage, this);
        }

        public void setMessageText(SpannableStringBuilder message) {
            TextView tv = findViewById(R.id.tv);
            tv.setText(message);
        }

    }

}
