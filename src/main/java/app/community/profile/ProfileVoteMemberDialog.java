/*
 * Shows a bottom panel listing users who voted on a post, backed by a nested view model bound into
 * the layout. show() creates the dialog, stores the post id, vote id and click listener in the
 * view model, binds it and displays it. onShown then requests the first page, starts the entry
 * animations and wires the close targets. Each loadPage call sends two requests: a paged voter
 * list whose items are appended to the adapter, and the vote rank and count. Dismissal plays exit
 * animations and removes the dialog only when the slide-out ends.
 */
package app.community.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.bravobex.data.request.community.CommentListReq;
import com.bravobex.data.response.community.GetPostRes;
import com.bravobex.data.response.vote.VoteRankRes;
import com.bravobex.person.R;
import com.bravobex.person.view.community.view.profile.NewProfileActivity;
import com.bravobex.person.view.community.view.profile.ProfileDialogVoteMemberItem;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.security.BaseDataViewModel;
import app.model.base.ItemClickedListener;
import app.binding.FooterQuickAdapter;
import app.ui.views.BaseToastView;

import java.util.List;

/**
 * 投票成员弹窗
 */
public class ProfileVoteMemberDialog extends BaseToastView {

	private ViewDataBinding binding;
	/**
	 * Created with the dialog; the setters only forward to it, so ids must be set before onShown
	 * triggers the first request.
	 */
	private VoteMemberViewModel viewModel = new VoteMemberViewModel();

	public ProfileVoteMemberDialog(@NonNull Context context) {
		super(context);
	}

	public static void show(Activity activity, int postId, int voteId) {
		ProfileVoteMemberDialog dialog = new ProfileVoteMemberDialog(activity);
		dialog.setPostId(postId);
		dialog.setOnItemClickedListener(new ItemClickedListener() {
			@Override
			public void onItemClicked(View v, int position, Object tag) {
				// The position argument is passed as the "id" extra of the profile screen.
				activity.startActivity(new Intent(activity, NewProfileActivity.class)
						.putExtra("id", position));
			}
		});
		dialog.setVoteId(voteId);
		dialog.setVm(dialog.viewModel);
		dialog.show(activity);
	}
	public static void showFromFragment(Fragment fragment, int postId, int voteId) {
		show(fragment.getActivity(), postId, voteId);
	}

	@Override
	public void initView() {

		LayoutInflater inflater = LayoutInflater.from(getContext());

		// Attaches the layout to this view; the resulting binding is what setVm writes into.
		binding = DataBindingUtil.inflate(
				inflater, R.layout.dialog_profile_vote_member_dialog, this, true
		);

	}
	@Override
	public void onShown() {
		super.onShown();
		// The first call here requests page 1.
		viewModel.loadPage();
		findViewById(R.id.bg).startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.alpha_in_0_1));
		findViewById(R.id.ll).startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.translate_in_bottom));
		// Both the background and the close icon lead to the same animated dismissal.
		findViewById(R.id.bg).setOnClickListener(view -> onBgClick(view));
		findViewById(R.id.closeIV).setOnClickListener(view -> onCloseClick(view));
	}

	private void initMockData() {
		for (int i = 0; i < 20; i++) {
			ProfileDialogVoteMemberItem item = new ProfileDialogVoteMemberItem();
			int tp = i%3;
			item.virtualMember = tp != 0;
			item.virtualTypeId = tp;
			item.ticketCount = tp * i;
			item.title = "name" + i;
			viewModel.items.addData(item);
		}
		setVm(viewModel);
	}

	private void onCloseClick(View view) {
		dismissWithAnimation();
	}
	private void onBgClick(View view) {
		dismissWithAnimation();
	}
	public void dismissWithAnimation() {
		findViewById(R.id.bg).startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.alpha_out_1_0));
		Animation translateOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.translate_out_bottom);
		translateOutAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// The base dismiss is called only when the slide-out ends, so the panel stays
				// visible during the exit animation; the background fade has no listener.
				ProfileVoteMemberDialog.super.dismiss();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
		findViewById(R.id.ll).startAnimation(translateOutAnimation);
	}

	public void setVoteId(int voteId) {
		viewModel.updateVoteId(voteId);
	}
	public void setPostId(int postId) {
		viewModel.updatePostId(postId);
	}
	public void setOnItemClickedListener(ItemClickedListener onItemClickedListener) {
		viewModel.setItemClickListener(onItemClickedListener);
	}
	public void setVm(VoteMemberViewModel vm) {
		binding.setVariable(3, vm);
	}


	public static class VoteMemberViewModel {
		private int postId;
		private int voteId;

		public ObservableInt totalCount = new ObservableInt(0);
		public ObservableInt voteNum = new ObservableInt(0);
		public ObservableInt voteRank = new ObservableInt(0);

		public  FooterQuickAdapter items = new FooterQuickAdapter<>(R.layout.item_profile_dialog_vote_member);

		public ObservableBoolean loading = new ObservableBoolean(false);
		public ObservableBoolean hasMore = new ObservableBoolean(true);

		private int page = 0;
		private ItemClickedListener itemClickListener;

		private void loadPage(){
			// The page is incremented before the request, so page numbers start at 1.
			page += 1;
			CommentListReq req = new CommentListReq();
			// The same request object goes to both endpoints, with voteId carried in commentId.
			req.pageSize = 30;
			req.pageNum = page;
			req.postId = postId;
			req.commentId = voteId;
			ApiManager.getInstance().getRequestHelper().request(UrlConfig.voteCommentUserListPath, req, new VoteUsersCallback());
			ApiManager.getInstance().getRequestHelper().request(UrlConfig.voteCommentRankPath, req, new VoteRankCallback());
		}

		private void setItemClickListener(ItemClickedListener onItemClickedListener) {
			this.itemClickListener = onItemClickedListener;
		}
		private void updateVoteId(int voteId) {
			this.voteId = voteId;
		}
		private void updatePostId(int postId) {
			this.postId = postId;
		}

		public class VoteUsersCallback extends BaseDataViewModel<List<GetPostRes.VoteUser>> {
			@Override
			public void onSuccess() {
				super.onSuccess();
				for (GetPostRes.VoteUser user : this.data) {
					ProfileDialogVoteMemberItem item = new ProfileDialogVoteMemberItem();
					// Each voter becomes one item; tag keeps the account id, and virtualMember is
					// true only when virtualTypeId is above zero.
					item.tag = user.accountId;
					int virtualTypeId = user.virtualTypeId;
					item.virtualMember = virtualTypeId > 0;
					item.virtualTypeId = virtualTypeId;
					item.ticketCount = user.voteNum;
					item.title = user.employeeNick;
					item.avatarStr = user.avatar;
					item.medalStr = user.avatarMedal;
					item.setOnItemClickedListener(itemClickListener);
					VoteMemberViewModel.this.items.addData(item);
				}
				// state is treated as the total voter count; e.g. 30 loaded of 45 keeps hasMore
				// true, and 30 of 30 sets it false.
				totalCount.set(this.state);

				if (items.getData().size() >= this.state) {
					hasMore.set(false);
				} else {
					hasMore.set(true);
				}
			}
		}
		public class VoteRankCallback extends BaseDataViewModel<VoteRankRes> {
			@Override
			public void onSuccess() {
				super.onSuccess();

				// The rank and the vote count come from the second response and update the bound
				// fields independently of the list.
				voteRank.set(this.data.voteRank);
				voteNum.set(this.data.voteNum);
			}

		}

	}

}
