/*
 * Shows one comment row, with its replies listed below it, and passes taps and long presses to
 * ItemClickedListener callbacks that callers set, instead of handling them here. Callers fill the
 * row through its setters. setContent, setLiked and toggleLike read the comment field, so comment
 * must be assigned before any of them runs. Replies live in the replies list and are redrawn by
 * setReplyList, which addReply calls after inserting a reply. Like state is kept in liked for the
 * main comment and in each CommentItemModel's observables for replies, and the heart animation
 * plays only when a like is added.
 */
package com.bravobex.person.view.community.item;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravobex.data.response.community.CommentListRes;
import com.bravobex.person.R;
import com.bravobex.person.view.community.view.post.new1.VideoPreviewActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import app.model.base.PositionLookup;
import app.model.base.ItemClickedListener;
import app.community.model.CommentItemModel;
import app.community.detail.LikeAnimator;
import app.community.emoji.EmojiHelper;
import app.media.preview.ImagePreviewer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import androidx.databinding.DataBindingUtil;

public class ReplyItem extends RelativeLayout {

    /**
     * Like state of the main comment. toggleLike reads it to choose between +1 and -1, and
     * onLikeClicked reads it to send 2 or 1. It changes only through setLiked.
     */
    private boolean liked = false;
    /**
     * position and replyId are not used to look anything up here. They are passed back to
     * listeners as callback arguments and as view tags.
     */
    public int position, replyId;
    public LinearLayout replyLayout, loveLayout, contentLayout;
    public ImageView avatarIV, medalIV, loveIV, imgIV,ringIV,activityIV;
    public ItemClickedListener onItemClickedListener, onAvatarClickedListener, onLikeClickedListener, onContentLongClickedListener, onAllReplyClickedListener;
    public TextView nameTV, timeTV, contentTV, loveTV, showAllTV, positionTV;
    private Activity activity;
    public CommentListRes comment;
    public int index;
    private LikeAnimator likeAnimHelper;
    public boolean flag;
    public int virtualTypeId=0;
    public boolean virtualMember=false;


    /**
     * Keeps the Activity, which is used to start the video screen and to host the heart animation.
     */
    public ReplyItem(Activity activity) {
        super(activity);
        this.activity=activity;
        likeAnimHelper = new LikeAnimator();
        initViews();

    }

    /**
     * In this constructor activity stays null, so setActivity must be called before openMedia
     * takes its video branch or a like animation plays.
     */
    public ReplyItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        likeAnimHelper = new LikeAnimator();
        initViews();

    }

    public View imgFrame;
    public ImageView vipIV;
    public View videoPlayIV;
    public ImageView privateIV;

    private void initViews() {

        // Inflating with this view as parent attaches the layout's children directly, so every
        // findViewById below depends on ids in item_comm_reply.
        LayoutInflater.from(getContext()).inflate(R.layout.item_comm_reply, this);
        avatarIV = findViewById(R.id.iv);
        topIV = findViewById(R.id.topIV);
        medalIV = findViewById(R.id.medalIV);
        nameTV = findViewById(R.id.nameTV);
        positionTV = findViewById(R.id.positionTV);
        timeTV = findViewById(R.id.timeTV);
        contentTV = findViewById(R.id.contentTV);
        loveTV = findViewById(R.id.loveTV);
        showAllTV = findViewById(R.id.showAllTV);
        loveIV = findViewById(R.id.loveIV);
        replyLayout = findViewById(R.id.replyll);
        loveLayout = findViewById(R.id.loveLL);
        contentLayout = findViewById(R.id.ll);
        imgIV = findViewById(R.id.imgIV);
        vipIV = findViewById(R.id.vipIV);
        ringIV = findViewById(R.id.ringIV);
        imgFrame = findViewById(R.id.imgFL);
        videoPlayIV = findViewById(R.id.videoPlayIV);
        activityIV=findViewById(R.id.activityIV);
        privateIV=findViewById(R.id.privateIV);

        // The heart icon and its count go to onLikeClicked. Taps on the text, or on the like row
        // outside those two children, go to onItemClicked.
        loveIV.setOnClickListener(this::onLikeClicked);
        loveTV.setOnClickListener(this::onLikeClicked);
        contentTV.setOnClickListener(this::onItemClicked);
        loveLayout.setOnClickListener(this::onItemClicked);

        avatarIV.setOnClickListener(this::onAvatarClicked);
        nameTV.setOnClickListener(this::onAvatarClicked);
        timeTV.setOnClickListener(this::onAvatarClicked);
        showAllTV.setOnClickListener(this::onAllReplyClicked);

        // Long presses on the whole row, on the like row and on the text all go through
        // onContentLongClicked.
        this.setOnLongClickListener(this::onContentLongClicked);
        loveLayout.setOnLongClickListener(this::onContentLongClicked);
        contentTV.setOnLongClickListener(this::onContentLongClicked);

    }

    private void openMedia(String path, View v) {

        // Only a ".mp4" suffix opens the video screen, passing the same URL as both the video and
        // its preview image. Any other path goes to ImagePreviewer.show with the image directory.
        if (path.endsWith(".mp4")) {
            String url = path;
            activity.startActivity(new Intent(activity, VideoPreviewActivity.class)
                    .putExtra("url", url)
                    .putExtra("previewImgUrl", url)
                    .putExtra("showDeleteBtn", false));
        } else {
            ArrayList<String> paths = new ArrayList<>();
            paths.add(path);

            // The directory is created before its path is passed to ImagePreviewer.show.
            File file = new File(Environment.getExternalStorageDirectory() + "/aGWM/img");
            if (!file.exists()) {
                file.mkdirs();
            }

            ImagePreviewer.show(getContext(), Environment.getExternalStorageDirectory() + "/aGWM/img", paths, 0);
        }
    }

    /**
     * postInvalidate asks for a redraw of the reply container and may be called from any thread.
     */
    private void refreshReplies() {
        replyLayout.postInvalidate();
    }


    /**
     * This is the same list object the caller passed to setReplyList, since the field is simply
     * assigned. addReply therefore inserts into the caller's list.
     */
    public List<CommentItemModel> replies;
    public ImageView topIV;


    /**
     * The new reply goes to index 0, so it shows first. All reply rows are then rebuilt.
     */
    public void addReply(CommentItemModel res){
        if (replies==null){
            replies=new ArrayList<>();
        }

        replies.add(0,res);
        setReplyList(replies);
    }

    /**
     * The count is changed locally before the state flips. Example: likeNumber 5 and not liked
     * gives 6, the heart animation starts from loveIV's position in the window, and setLiked(true)
     * then redraws the icon and shows 6.
     */
    public void toggleLike() {
        if (liked) {
            comment.likeNumber--;
        } else {
            comment.likeNumber++;
            int[] start = new int[2];
            this.loveIV.getLocationInWindow(start);
            likeAnimHelper.setStartLocation(start);
            likeAnimHelper.showHeartAnimation(activity);
        }
        setLiked(!liked);

    }

    /**
     * Matches on replyReplyId and stops at the first match. If the list is null, empty or has no
     * match, nothing changes. The count is adjusted before liked is flipped, because the direction
     * comes from the old value.
     */
    public void toggleReplyLike(int replyId){
        if (replies==null||replies.size()==0)return;
        for (CommentItemModel listBean : replies) {
            if (listBean.replyReplyId==replyId){
                if (listBean.liked.get()){
                    listBean.likeCountObservable.set(listBean.likeCountObservable.get()-1);
                }else{
                    listBean.likeCountObservable.set(listBean.likeCountObservable.get()+1);

                    // The animation starts from the location stored in the reply model, not from a
                    // view in this row.
                    int[] start = listBean.getLocation();
                    likeAnimHelper.setStartLocation(start);
                    likeAnimHelper.showHeartAnimation(activity);

                }
                listBean.liked.set(!listBean.liked.get());
                break;
            }
        }
    }




    /**
     * Always passes 0 as the position along with the whole comment, whereas onAvatarClicked passes
     * position.
     */
    public void onAllReplyClicked(View v) {

        if (onAllReplyClickedListener != null) {
            onAllReplyClickedListener.onItemClicked(v, 0, comment);
        }

    }

    public void onAvatarClicked(View v) {

        if (onAvatarClickedListener != null) {
            onAvatarClickedListener.onItemClicked(v, position, comment);
        }

    }

    /**
     * Both reply-id tag keys get the same replyId, and the plain tag gets the displayed name, so
     * the listener can read all three from v. Returning true consumes the long press.
     */
    public boolean onContentLongClicked(View v) {

        v.setTag(R.id.community_reply_id, replyId);
        v.setTag(R.id.community_reply_reply_id, replyId);
        v.setTag(nameTV.getText().toString());

        if (onContentLongClickedListener != null) {
            onContentLongClickedListener.onItemClicked(v, replyId, position);
        }
        return true;
    }

    /**
     * Does not change the like state itself. The third argument is 2 when already liked and 1
     * otherwise, taken before any change. Tags are set only when a listener exists.
     */
    public void onLikeClicked(View v) {
        Log.e("======", String.format("onLikeClicked: %s",v.toString()));
        if (onLikeClickedListener != null) {
            v.setTag(R.id.community_reply_id, replyId);
            v.setTag(R.id.community_reply_reply_id, replyId);
            onLikeClickedListener.onItemClicked(v, 1, liked?2:1);
        }
    }



    public void onItemClicked(View v) {

        // The displayed name is stored as the view's tag so the listener can read it from v.
        v.setTag(nameTV.getText().toString());

        if (onItemClickedListener != null) {
            onItemClickedListener.onItemClicked(v, replyId, position);
        }

    }

    /**
     * virtualId  1--vip头像框    2--紫色头像框并显示活动标识
     */
    public void setVirtualMember(boolean virtualMember,int virtualId) {
        this.virtualMember = virtualMember;
        this.virtualTypeId = virtualId;
        // When false, both badges are hidden but ringIV keeps whatever background it already had.
        // Values of virtualId other than 1 or 2 change only the two stored fields.
        if (!virtualMember) {
            activityIV.setVisibility(GONE);
            vipIV.setVisibility(GONE);
        } else {
            if (virtualId == 1) {
                ringIV.setBackgroundResource(R.drawable.foreground_avatar_ring_yellow_3_0);
                activityIV.setVisibility(GONE);
                vipIV.setVisibility(VISIBLE);
                // If decoding the GIF throws IOException, vipIV stays visible with its previous
                // background.
                try {
                    vipIV.setBackgroundDrawable(new GifDrawable(getResources(), R.drawable.gif_avatar_vip_3_0));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }else if (virtualId==2){
                ringIV.setBackgroundResource(R.drawable.foreground_avatar_purple_ring_3_0);
                activityIV.setVisibility(VISIBLE);
                vipIV.setVisibility(GONE);
            }
        }

    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * The corner radius is half the view's width, so a square avatar comes out as a circle, for
     * example 96 px wide gives radius 48. Before layout the width is 0 and the image loads without
     * rounding.
     */
    public void setAvatar(String url) {
        BaseRequestOptions ops = new RequestOptions();
        if (avatarIV.getWidth() > 0) {
            ops = ((RequestOptions) ops).transform(new RoundedCorners(avatarIV.getWidth() / 2));
        }
        Glide.with(getContext())
                .load(url)
                .apply(ops)
                .apply(new RequestOptions()
                        .error(R.drawable.icon_default_avatar))
                .apply(new RequestOptions()
                        .placeholder(R.drawable.icon_default_avatar))
                .into(avatarIV);
    }

    public void setAvatarMedal(String avatarMedal) {
        if (TextUtils.isEmpty(avatarMedal)) {
            medalIV.setVisibility(GONE);
        } else {
            Glide.with(getContext())
                    .load(avatarMedal)
                    .apply(new RequestOptions()
                            .error(R.drawable.icon_default_avatar))
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.icon_default_avatar))
                    .into(medalIV);
        }
    }

    /**
     * A space is added in front of the text before emoji conversion. The pinned and private badges
     * are also set from comment here, even when content is empty.
     */
    public void setContent(String content) {
        if (TextUtils.isEmpty(content)) {
            contentTV.setVisibility(GONE);
        } else {
            contentTV.setVisibility(VISIBLE);
            content = " " + content;
            SpannableStringBuilder ssb = EmojiHelper.getEmojiText(getContext(), content);
            contentTV.setText(ssb);
        }

        topIV.setVisibility(comment.top? VISIBLE:GONE);
        privateIV.setVisibility(comment.isPrivate ==1? VISIBLE:GONE);
    }

    /**
     * The play icon check uses the suffix "mp4" without a dot, while openMedia needs ".mp4". Both
     * match "clip.mp4". URLs ending in "gif" load as animated GIFs. The memory cache is skipped on
     * both paths, and each call replaces the tap listener with one holding this URL.
     */
    public void setImageUrl(final String imgUrl) {
        if (TextUtils.isEmpty(imgUrl)) {
            imgFrame.setVisibility(GONE);
        } else {
            imgFrame.setVisibility(VISIBLE);
            if (imgUrl.endsWith("mp4"))
                videoPlayIV.setVisibility(VISIBLE);
            else
                videoPlayIV.setVisibility(GONE);

            if (imgUrl.endsWith("gif"))
                Glide.with(getContext())
                        .asGif()
                        .load(imgUrl)
                        .apply(new RequestOptions()
                                .error(R.drawable.background_img_failed))
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.icon_img_loading))
                        .skipMemoryCache(true)
                        .into(imgIV);
            else
                Glide.with(getContext())
                        .asDrawable()
                        .load(imgUrl)
                        .apply(new RequestOptions()
                                .error(R.drawable.background_img_failed))
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.icon_img_loading))
                        .skipMemoryCache(true)
                        .into(imgIV);
            imgFrame.setOnClickListener(v -> {
                openMedia(imgUrl, v);
            });
        }

    }

    /**
     * The count shown comes from comment.likeNumber, so comment must be set first. setLoveCount
     * writes a count without touching liked.
     */
    public void setLiked(boolean liked) {
        this.liked = liked;
        loveIV.setImageResource(liked ? R.drawable.icon_comm_like_selected_3_0 : R.drawable.icon_comm_like_normal_3_0);
        loveTV.setText("" + comment.likeNumber);
    }

    public void setLoveCount(int count) {
        loveTV.setText("" + count);

    }

    public void setName(String nickname) {
        nameTV.setText(nickname);
    }

    public void setOnAllReplyClickedListener(ItemClickedListener onAllReplyClickedListener) {
        this.onAllReplyClickedListener = onAllReplyClickedListener;
    }

    public void setOnAvatarClickedListener(ItemClickedListener onAvatarClickedListener) {
        this.onAvatarClickedListener = onAvatarClickedListener;
    }

    public void setOnContentLongClickedListener(ItemClickedListener onContentLongClickedListener) {
        this.onContentLongClickedListener = onContentLongClickedListener;
    }

    public void setOnItemClickedListener(ItemClickedListener onItemClickedListener) {
        this.onItemClickedListener = onItemClickedListener;
    }

    public void setOnLikeClickedListener(ItemClickedListener onLikeClickedListener) {
        this.onLikeClickedListener = onLikeClickedListener;
    }

    /**
     * Acts only when authType is positive, and then hides the ring and shows a static vip icon.
     * Zero or a negative value leaves both views as they were. If called after setVirtualMember,
     * it overrides what that method showed.
     */
    public void setPositionRing(int authType) {
        if (authType > 0) {
            ringIV.setVisibility(GONE);
            vipIV.setVisibility(VISIBLE);
            vipIV.setBackgroundResource(R.drawable.icon_position_vip);
        }

    }

    public void setPositionType(int positionType) {

        // A non-zero type sets the text and makes positionTV visible again.
        if (positionType == 0) {
            positionTV.setVisibility(GONE);
        } else {
            positionTV.setText(PositionLookup.getPositionName(positionType));
            positionTV.setVisibility(VISIBLE);
        }

    }

    public void setReplyId(int replyId) {
        this.replyId = replyId;
    }

    public void setReplyList(List<CommentItemModel> datasource) {
        replies = datasource;
        // Rows are rebuilt from scratch on each call. contentLayout is shown only when at least
        // one reply exists. An empty list hides it, and a null list throws.
        replyLayout.removeAllViews();
        if (datasource.isEmpty()) contentLayout.setVisibility(GONE);

        for (CommentItemModel bean : datasource) {


            // attachToParent is false, so the row joins replyLayout only through the addView call
            // below. Each bean is bound to its own newly inflated row.
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_comm_reply_reply, replyLayout, false);
            binding.setVariable(3, bean);
            replyLayout.addView(binding.getRoot());
            contentLayout.setVisibility(VISIBLE);
        }

        // A redraw of the reply container is posted 200 ms after each rebuild.
        replyLayout.postDelayed(() -> {

            refreshReplies();

        }, 200);

    }

    /**
     * Expects one of the View visibility constants, VISIBLE, INVISIBLE or GONE, and passes it
     * straight to showAllTV.
     */
    public void setShowAllTVVisiblity(int visibility) {
        showAllTV.setVisibility(visibility);
    }

    public void setTime(String time) {

        timeTV.setText(time);

    }

}
