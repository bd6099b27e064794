/*
 * A dialog that lists the members who joined a post's activity, paged 30 at a time from the
 * activity user list endpoint. The caller sets the post, the account and the limit text, and
 * showing the dialog loads page one through MemberListPresenter. Its MemberListCallback turns each
 * JoinedMemberRes into a FollowItemViewModel row. When the viewer's account matches the given
 * account, rows offer a phone call that reaches the activity through urlClickListener; otherwise
 * rows offer follow toggles sent via FollowCallback. Background and close-icon taps both run the
 * animated dismiss.
 */
package app.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.bravobex.data.request.community.CommentListReq;
import com.bravobex.data.request.community.ConcernReq;
import com.bravobex.data.response.active.JoinedMemberRes;
import app.action.FollowItemViewModel;
import com.bravobex.person.R;
import com.bravobex.person.app.MyApplication;
import com.bravobex.person.view.community.view.profile.NewProfileActivity;
import com.bravobex.person.widgets.MySmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.binding.FooterQuickAdapter;
import app.toast.ToastUtil;
import app.model.base.ItemClickedListener;
import app.model.base.PositionLookup;
import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.security.BaseDataViewModel;
import app.session.UserSession;
import app.ui.views.BaseToastView;
import app.ui.views.RefreshHelper;

import java.util.List;

public class ActiveTakePartDialog extends BaseToastView {

    public ActiveTakePartDialog(@NonNull Context context) {
        super(context);
    }

    public ViewDataBinding binding;
    public MemberListPresenter presenter;

    @Override
    public void initView() {
        // The presenter is created here, and setAccountId, setLimitText and setPostId all
        // dereference it, so they only work after this has run.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_active_take_part_member, this, true);
        presenter = new MemberListPresenter();
        binding.setVariable(3, presenter);
    }

    @Override
    public void onShown() {
        super.onShown();
        // pageNum starts at 0, so the first show requests page 1; postId must already be set or
        // the request carries 0.
        presenter.onLoadMore();

        findViewById(R.id.bg).startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.alpha_in_0_1));
        findViewById(R.id.ll).startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.translate_in_bottom));
        findViewById(R.id.bg).setOnClickListener(this::onBackgroundClick);
        findViewById(R.id.iv).setOnClickListener(this::onCloseClick);
    }

    @Override
    public void show(Activity activity) {
        super.show(activity);
        // The listeners capture the activity passed to this show call, and the profile listener
        // sends the row position as the id extra.
        presenter.profileClickListener = (view, position, data) -> {
            activity.startActivity(new Intent(activity, NewProfileActivity.class).putExtra("id", position));
        };

        presenter.urlClickListener = (view, position, data) -> {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.toString())));
        };
    }

    public void dismissWithAnimation() {
        findViewById(R.id.bg).startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.alpha_out_1_0));
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.translate_out_bottom);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Only the end of the panel's animation triggers removal, and the background fade
                // is not waited on.
                ActiveTakePartDialog.super.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        findViewById(R.id.ll).startAnimation(animation);
    }

    private void onBackgroundClick(View view) {
        dismissWithAnimation();
    }

    private void onCloseClick(View view) {
        dismissWithAnimation();
    }

    public int accountId;

    public void setAccountId(int accountId) {
        this.accountId = accountId;
        // This is compared against the session user, and it decides how rows loaded afterwards are
        // built, so call it before the dialog is shown.
        presenter.isSelf = (accountId == UserSession.getUserInfo().accountId);
    }

    public void setLimitText(String limitText) {
        presenter.limitText.set(limitText);
    }

    public void setPostId(int postId) {
        presenter.postId = postId;
    }

    public static class MemberListPresenter implements MySmartRefreshLayout.RefreshLoadListener {

        public ObservableField<String> limitText = new ObservableField<>("");
        public ObservableBoolean canLoadMore = new ObservableBoolean(true);
        public ObservableBoolean showEmpty = new ObservableBoolean(false);

        public FooterQuickAdapter<FollowItemViewModel> memberItems;
        private int postId;

        private ItemClickedListener profileClickListener;

        private ItemClickedListener extraClickListener;
        private ItemClickedListener urlClickListener;

        /**
         * Server records in load order; onConcernClick indexes this list by row position, so it
         * must stay in step with memberItems.
         */
        public List<JoinedMemberRes> joinedMembers;

        public boolean isSelf = false;

        public MemberListPresenter() {
            memberItems = new FooterQuickAdapter<>(R.layout.item_comm_artical_active_join_member);
        }

        public int pageNum = 0;

        @Override
        public void onLoadMore() {
            // The page advances before the request is built, so each call, including the first one
            // from onShown, asks for the next page of 30.
            pageNum++;
            CommentListReq reqEntity = new CommentListReq();
            reqEntity.pageSize = 30;
            reqEntity.pageNum = pageNum;
            reqEntity.postId = postId;
            ApiManager.getInstance().getRequestHelper().request(UrlConfig.activityUserListPath, reqEntity, new MemberListCallback());
        }

        @Override
        public void onRefresh() {
            // It does not reload itself; it only registers this presenter with RefreshHelper.
            RefreshHelper.addListener(this);
        }

        public ObservableBoolean refreshing = new ObservableBoolean(false);

        // Restores the follow button state of the member at position once the request finishes
        public class FollowCallback extends BaseDataViewModel<String> {
            public int position;
            public boolean followed;

            private FollowCallback() {
            }

            @Override
            public void onComplete2() {
                super.onComplete2();
                // followed holds the state sent with the click, so completion stores the opposite;
                // onEmpty does the same, so an empty reply also counts as a switch.
                memberItems.getItem(position).followed.set(!followed);
            }

            @Override
            public void onEmpty() {
                super.onEmpty();
                memberItems.getItem(position).followed.set(!followed);
            }
        }

        public class MemberListCallback extends BaseDataViewModel<List<JoinedMemberRes>> {

            private MemberListCallback() {
            }

            @Override
            public void onComplete2() {
                super.onComplete2();
                // Page 1 takes the response list itself as joinedMembers, and later pages append
                // to it.
                if (pageNum == 1) {
                    joinedMembers = data;
                } else {
                    joinedMembers.addAll(data);
                }
                for (JoinedMemberRes m : data) {
                    FollowItemViewModel model = new FollowItemViewModel();
                    // The view model's fields carry other data here. followCount is the row's
                    // index before adding (0 for the first row), fansCount the accountId and remark
                    // the phone.
                    model.followCount = memberItems.getData().size();
                    model.fansCount = m.accountId;
                    // checked marks members with a positive virtualTypeId, and state becomes -1
                    // for members with a positive authType, else their virtualTypeId.
                    model.checked = m.virtualTypeId > 0;
                    model.state = (m.authType > 0) ? -1 : m.virtualTypeId;
                    model.nickname = m.employeeNick;
                    model.avatarUrl = m.avatar;
                    model.onUnfollowClick = profileClickListener;
                    model.enabled = false;
                    model.remark = m.phone;
                    // This replaces the false set above, so only rows of other accounts are
                    // enabled.
                    model.enabled = m.accountId != UserSession.getUserInfo().accountId;
                    // When the viewer owns the account, every row gets a call button instead of a
                    // follow toggle, and no subtitle.
                    if (isSelf) {
                        model.onFollowClick = (view, position, data) -> callPhone(model, view, position, data);
                        model.followed.set(false);
                        model.followText = "打电话";
                    } else {
                        if (m.authType > 0) {
                            // Members with a positive authType show their position name, and
                            // others show their signature.
                            model.subtitle = PositionLookup.getPositionName(m.authType);
                        } else {
                            model.subtitle = m.personalizedSignature;
                        }

                        model.followed.set(m.follow);
                        model.followText = m.follow ? "已关注" : "关注";
                        model.onFollowClick = (view, position, data) -> onConcernClick(view, position, data);
                    }
                    memberItems.addData(model);
                }

                // state is inherited from BaseDataViewModel, and loading stops once the row count
                // reaches it. For example, if it holds 45, pages of 30 and 15 give 45 rows and
                // canLoadMore turns false.
                if (memberItems.getData().size() >= state) {
                    canLoadMore.set(false);
                } else {
                    canLoadMore.set(true);
                }
            }

            private void onConcernClick(View view, int position, Object data) {
                ConcernReq reqEntity = new ConcernReq();
                // data is the row's current followed flag: true sends operation 2 and false sends
                // 1. The followed account is looked up by the same position in joinedMembers.
                reqEntity.operationType = ((Boolean) data) ? 2 : 1;
                reqEntity.followAccountId = joinedMembers.get(position).accountId;
                FollowCallback req = new FollowCallback();
                req.position = position;
                req.followed = (Boolean) data;
                ApiManager.getInstance().getRequestHelper().request(UrlConfig.followUrl, reqEntity, req);


            }

            private void callPhone(FollowItemViewModel model, View view, int position, Object data) {
                if (urlClickListener != null) {
                    // Nothing happens until show has set urlClickListener.
                    urlClickListener.onItemClicked(view, position, "tel://" + model.remark);
                }
            }

            @Override
            public void onEmpty() {
                super.onEmpty();
                // The toast tells the user that nobody has signed up for this activity yet.
                ToastUtil.show(MyApplication.appContext, "当前活动暂时无人报名");
            }
        }
    }
}
