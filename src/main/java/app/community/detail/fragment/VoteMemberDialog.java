/*
 * Dialog that lists the users who voted on a post, paged from the server into a
 * FooterQuickAdapter, with follow toggles and profile links. show builds the dialog and sets the
 * post id and the user-click listener on the VoteMemberViewModel created in initView. It then
 * binds that model and shows the dialog. onShown loads the first page and starts the enter
 * animations. Each load bumps the page number, and VoteUserCallback appends FollowItems and
 * compares the adapter size with the returned total to set hasMore. Closing plays the exit
 * animations and dismisses when the panel's slide ends.
 */
package app.community.detail.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.bravobex.data.request.community.CommentListReq;
import com.bravobex.data.request.community.ConcernReq;
import com.bravobex.data.response.community.GetPostRes;
import com.bravobex.person.R;
import com.bravobex.person.view.community.view.profile.NewProfileActivity;
import com.bravobex.person.widgets.MySmartRefreshLayout;

import app.feature.data.message.model.letter.FollowItem;
import app.binding.FooterQuickAdapter;
import app.model.base.ItemClickedListener;
import app.model.base.PositionLookup;
import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.security.BaseDataViewModel;
import app.session.UserSession;
import app.ui.views.BaseToastView;
import app.ui.views.RefreshHelper;

import java.util.List;

public class VoteMemberDialog extends BaseToastView {
    private ViewDataBinding binding;
    private VoteMemberViewModel memberViewModel;

    private void onBackgroundClick(View view) {
        dismissWithAnimation();
    }

    private void onCloseClick(View view) {
        dismissWithAnimation();
    }

    public static void show(Activity activity, int postId) {
        // setPostId, setVm and setOnUserClickedListener all use the view model made in initView,
        // so they depend on initView having run.
        VoteMemberDialog dialog = new VoteMemberDialog(activity);
        dialog.setPostId(postId);
        dialog.setVm(dialog.memberViewModel);
        dialog.setOnUserClickedListener((view, id, tag) -> {
            activity.startActivity(new Intent(activity, NewProfileActivity.class)
                    .putExtra("id", id));
        });
        dialog.show(activity);
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.dialog_vote_member, this, true);
        memberViewModel = new VoteMemberViewModel();
    }

    @Override
    public void onShown() {
        super.onShown();
        // The first load moves page from 0 to 1.
        memberViewModel.onLoadMore();
        findViewById(R.id.bg).startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.alpha_in_0_1));
        findViewById(R.id.ll).startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.translate_in_bottom));
        findViewById(R.id.bg).setOnClickListener(this::onBackgroundClick);
        findViewById(R.id.iv).setOnClickListener(this::onCloseClick);
    }

    public VoteMemberDialog(@NonNull Context context) {
        super(context);
    }

    public void dismissWithAnimation() {
        findViewById(R.id.bg).startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.alpha_out_1_0));
        // Only the panel's exit animation has a listener, so the dismiss is tied to the end of its
        // slide.
        Animation outAni = AnimationUtils.loadAnimation(getContext(), R.anim.translate_out_bottom);
        outAni.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        findViewById(R.id.ll).startAnimation(outAni);
    }

    public void setOnUserClickedListener(ItemClickedListener listener) {
        memberViewModel.userClickListener = listener;
    }

    public void setPostId(int postId) {
        memberViewModel.postId = postId;
    }

    public void setVm(VoteMemberViewModel vm) {
        binding.setVariable(3, vm);
    }

    public static class VoteMemberViewModel implements MySmartRefreshLayout.RefreshLoadListener {
        public ObservableInt memberCount = new ObservableInt(0);
        public ObservableBoolean hasMore = new ObservableBoolean(true);
        public ObservableBoolean loading = new ObservableBoolean(false);
        public FooterQuickAdapter<FollowItem> memberAdapter;
        /**
         * Page stays 0 until the first load, and onLoadMore bumps it before the request, so the
         * first request asks for page 1.
         */
        public int page = 0;
        private int postId;
        private ItemClickedListener userClickListener;
        private ItemClickedListener defaultClickListener = (view, position, tag) -> {
            toggleFollow(view, position, tag);
        };

        public VoteMemberViewModel() {
            memberAdapter = new FooterQuickAdapter<>(R.layout.item_comm_artical_vote_member);

        }

        private void toggleFollow(View view, int position, Object tag) {
            ConcernReq req = new ConcernReq();
            // The tag carries the current follow state: true sends operationType 2 and false sends
            // 1, and the account comes from the adapter item at that position.
            Boolean follow = (Boolean) tag;
            req.operationType = follow ? 2 : 1;
            req.followAccountId = memberAdapter.getData().get(position).accountId;
            FollowCallback callback = new FollowCallback();
            callback.position = position;
            callback.followState = follow;
            ApiManager.getInstance().getRequestHelper().request(UrlConfig.followUrl, req, callback);
        }

        @Override
        public void onLoadMore() {
            page++;
            CommentListReq req = new CommentListReq();
            // Asks for 30 voters per page.
            req.pageSize = 30;
            req.pageNum = page;
            req.postId = postId;
            ApiManager.getInstance().getRequestHelper().request(UrlConfig.votePostUserListPath, req, new VoteUserCallback());
        }

        @Override
        public void onRefresh() {
            // A refresh does not reload the list; it only registers this model with RefreshHelper.
            RefreshHelper.addListener(this);
        }

        public class FollowCallback extends BaseDataViewModel<String> {
            public int position;
            public boolean followState;

            @Override
            public void onComplete2() {
                super.onComplete2();
                // Success flips the item's state, and onEmpty flips it the same way.
                memberAdapter.getData().get(position).followedField.set(!followState);
            }

            @Override
            public void onEmpty() {
                super.onEmpty();
                memberAdapter.getData().get(position).followedField.set(!followState);
            }
        }

        public class VoteUserCallback extends BaseDataViewModel<List<GetPostRes.VoteUser>> {
            @Override
            public void onComplete2() {
                super.onComplete2();
                for (GetPostRes.VoteUser user : data) {
                    FollowItem item = new FollowItem();
                    // The position is the adapter index at the time of adding, which toggleFollow
                    // uses to find the account.
                    item.position = memberAdapter.getData().size();
                    item.accountId = user.accountId;
                    // Any virtualTypeId above 0 sets loading, and users with authType above 0 get
                    // count -1 in place of their virtualTypeId.
                    item.loading = user.virtualTypeId > 0;
                    item.count = user.authType > 0 ? -1 : user.virtualTypeId;
                    item.avatarUrl = user.avatar;
                    item.positionName = PositionLookup.getPositionName(user.authType);
                    item.userName = user.employeeNick;
                    item.itemClickListener = userClickListener;
                    item.followClickListener = defaultClickListener;
                    // The signed-in user's own entry is disabled.
                    item.enabled = user.accountId != UserSession.getUserInfo().accountId;
                    item.followedField.set(user.follow);
                    memberAdapter.addData(item);
                }
                // state is treated as the total voter count: with a total of 45, one page of 30
                // leaves hasMore true, and after the second page the size reaches 45 and hasMore
                // turns false.
                memberCount.set(state);
                if (memberAdapter.getData().size() >= state)
                    hasMore.set(false);
                else
                    hasMore.set(true);
            }
        }
    }
}
