/*
 * Opens the matching post-detail screen, either for a post already in hand or by fetching it by id
 * first. loadPostAndJump sends a detail request whose PostJumpCallback carries the activity in its
 * tag. On completion that callback calls jumpToPost, which goes to startPostDetail, and
 * startPostDetail picks the target activity from the post's vote and view fields. A failed or
 * empty fetch shows a failure toast instead of navigating.
 */
package app.community.detail;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.bravobex.data.response.community.GetPostRes;
import com.bravobex.person.view.active.ActivePostDetailActivity;
import com.bravobex.person.view.community.view.article.ArticalDetailActivity;
import com.bravobex.person.view.community.view.article.vote.ArticalDetailVoteActivity;

import app.toast.ToastUtil;
import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.security.BaseDataViewModel;

public class PostNavigator {

    /**
     * 根据postId加载帖子并跳转
     * @param context Activity上下文
     * @param postId 帖子ID
     */
    public static void loadPostAndJump(Activity context, int postId) {
        // The URL is the detail path with the id appended, and the activity rides along as the
        // callback's tag so it can start the screen later.
        ApiManager.getInstance().getRequestHelper().request(
                UrlConfig.postDetailsUrl + postId, 
                null, 
                new PostJumpCallback().setTag(context)
        );
    }

    /**
     * 根据返回的帖子数据直接跳转
     * @param context Activity上下文
     * @param post 帖子数据
     */
    public static void jumpToPost(Activity context, GetPostRes post) {
        startPostDetail(context, post, false);
    }

    /**
     * 启动帖子详情页
     * @param context 上下文
     * @param post 帖子数据
     * @param withComment 是否跳转到评论区
     */
    public static void startPostDetail(Activity context, GetPostRes post, boolean withComment) {
        Intent intent = new Intent();
        ComponentName componentName;
        
        // 投票类型帖子
        if (post.voteType > 0 || post.voteComment == 1) {
            componentName = new ComponentName(context, ArticalDetailVoteActivity.class);
            if (post.voteComment == 1) {
                // Changes the caller's post object: voteComment 1 forces voteType to 3 before the
                // post goes into the intent.
                post.voteType = 3;
            }
        } 
        // 活动类型帖子
        else if (post.viewType == 3) {
            componentName = new ComponentName(context, ActivePostDetailActivity.class);
        }
        // 普通文章
        else {
            componentName = new ComponentName(context, ArticalDetailActivity.class);
        }

        // The target screen receives the post under "res" and the comment flag under
        // "jumpToComment"; jumpToPost always passes false.
        intent.setComponent(componentName)
                .putExtra("res", post)
                .putExtra("jumpToComment", withComment);
        context.startActivity(intent);
    }

    /**
     * 从Fragment跳转到帖子详情
     * @param fragment Fragment
     * @param post 帖子数据
     */
    public static void jumpToPostFromFragment(Fragment fragment, GetPostRes post) {
        // getActivity is null while the fragment is detached, so the fragment must be attached
        // when this is called.
        jumpToPost(fragment.getActivity(), post);
    }

    /**
     * 帖子加载回调
     */
    public static class PostJumpCallback extends BaseDataViewModel<GetPostRes> {
        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onComplete2() {
            super.onComplete2();
            jumpToPost((Activity) tag, data);
            // Clearing the tag after use stops the callback from holding on to the activity.
            tag = null;
        }

        @Override
        public void onError2(Throwable e) {
            super.onError2(e);
            // Errors go down the empty-result path, so the user sees the same single failure
            // toast.
            onEmpty();
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            ToastUtil.show((Activity) tag, "跳转失败！请重试");
            tag = null;
        }
    }
}
