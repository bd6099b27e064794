/*
 * Shows the users who liked a post as data-bound rows in a LinearLayout, with follow toggles and
 * profile links. bindConcernList turns each ConcernListRes into a FollowItem and inflates one row
 * per item. It keeps concernList and memberItems lined up by index. A row click goes to
 * openProfile. A follow click goes to toggleFollow, which reads the account id from concernList
 * and sends a follow request. Its ConcernCallback then flips the matching memberItems entry. Views
 * are built by the Activity constructor, and onCreateView only returns them.
 */
package app.community.detail.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.bravobex.data.request.community.ConcernReq;
import com.bravobex.data.response.community.ConcernListRes;
import com.bravobex.person.R;
import com.bravobex.person.view.community.view.profile.NewProfileActivity;

import app.feature.data.message.model.letter.FollowItem;
import app.model.base.ItemClickedListener;
import app.model.base.PositionLookup;
import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.security.BaseDataViewModel;
import app.session.UserSession;

import java.util.ArrayList;
import java.util.List;

public class LikeListFragment extends Fragment {
    public View rootView;
    public View emptyView;
    public LinearLayout listContainer;
    public List<ConcernListRes> concernList;
    public List<FollowItem> memberItems;
    public View footerView;
    /**
     * hasMoreData returns the inverse of this field, setNoMoreData stores its argument here
     * unchanged, and showEmpty sets it true.
     */
    private boolean hasMore = true;

    private ItemClickedListener profileClickListener = (view, userId, tag) -> {
        openProfile(view, userId, tag);
    };
    private ItemClickedListener followClickListener = (view, position, tag) -> {
        toggleFollow(view, position, tag);
    };

    public LikeListFragment() {
    }

    public void addFooter() {
        if (footerView.getParent() == null) {
            listContainer.addView(footerView);
        }
    }

    public int getItemCount() {
        return listContainer.getChildCount();
    }

    public boolean hasMoreData() {
        return !hasMore;
    }

    public void setNoMoreData(boolean noMoreData) {
        hasMore = noMoreData;
    }

    public void showList() {
        emptyView.setVisibility(View.GONE);
        listContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return rootView;
    }

    public void initViews(Activity activity) {
        rootView = LayoutInflater.from(activity).inflate(R.layout.fragment_comm_artical_detail_like, null);
        emptyView = rootView.findViewById(R.id.emptyView);
        listContainer = rootView.findViewById(R.id.ll);
        concernList = new ArrayList<>();
        memberItems = new ArrayList<>();
        footerView = LayoutInflater.from(activity).inflate(R.layout.view_list_footer_no_more, null);
    }

    public LikeListFragment(Activity activity) {
        initViews(activity);
    }

    public void bindConcernList(List<ConcernListRes> list, int page) {
        emptyView.setVisibility(View.GONE);
        listContainer.setVisibility(View.VISIBLE);
        // Page 1 replaces the data and clears both the items and the rows, while any other page
        // appends to concernList.
        if (page == 1) {
            concernList = list;
            memberItems.clear();
            listContainer.removeAllViews();
        } else
            concernList.addAll(list);
        // The footer is taken off before new rows are added so it never ends up between rows.
        if (footerView.getParent() != null) {
            listContainer.removeView(footerView);
        }
        for (int i = 0; i < list.size(); i++) {
            ConcernListRes res = list.get(i);
            FollowItem item = new FollowItem();
            // employeeType 2 sets loading, and authType 0 shows the personal signature where any
            // other authType shows the looked-up position name.
            item.loading = res.employeeType == 2;
            item.subject = res.authType == 0 ? res.personalizedSignature : PositionLookup.getPositionName(res.authType);
            // Users with authType above 0 get count -1, and the rest carry their virtualTypeId.
            item.count = res.authType > 0 ? -1 : res.virtualTypeId;
            item.avatarUrl = res.avatar;
            item.followText = "已关注";
            item.userName = res.employeeNick;
            item.followClickListener = followClickListener;
            item.followedField.set(res.follow);
            // The position is the item's index in memberItems, which matches its index in
            // concernList because both grow together; a second page of 20 after a first of 20 gets
            // positions 20 to 39.
            item.position = memberItems.size();
            item.accountId = res.accountId;
            item.itemClickListener = profileClickListener;
            // The signed-in user's own row is disabled.
            if (item.accountId == UserSession.getUserInfo().accountId)
                item.enabled = false;
            memberItems.add(item);
            // getContext must be non-null here, so the fragment has to be attached when rows are
            // bound.
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                    R.layout.item_comm_artical_detail_like, null, false);
            binding.setVariable(3, item);
            View rootView = binding.getRoot();
            // Adds 30 px of padding above and below each row.
            rootView.setPadding(0, 30, 0, 30);
            listContainer.addView(rootView);
        }
    }

    public void showEmpty() {
        hasMore = true;
        listContainer.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }


    private void openProfile(View view, int userId, Object tag) {
        startActivity(new Intent(getActivity(), NewProfileActivity.class)
                .putExtra("id", userId));
    }

    private void toggleFollow(View view, int position, Object tag) {
        ConcernReq req = new ConcernReq();
        // The tag carries the current follow state: true sends operationType 2 and false sends 1.
        Boolean follow = (Boolean) tag;
        req.operationType = follow ? 2 : 1;
        req.followAccountId = concernList.get(position).accountId;
        ConcernCallback callback = new ConcernCallback();
        callback.position = position;
        callback.followState = follow;
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.followUrl, req, callback);
    }

    public class ConcernCallback extends BaseDataViewModel<String> {
        public int position;
        public boolean followState;

        @Override
        public void onComplete2() {
            super.onComplete2();
            // A success flips the stored state, and onEmpty flips it the same way, so an empty
            // reply also counts as done.
            memberItems.get(position).followedField.set(!followState);
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            memberItems.get(position).followedField.set(!followState);
        }
    }
}
