/*
 * Shows one user's post list, set up differently for the viewer's own profile and for someone
 * else's. The owner must call the setters before the view model is built, because initViewModel
 * reads them all once. From them it picks the item layout, the list URL, and the empty-state text
 * and icon. Load-more gestures then ask the view model for more posts, and counts go to the
 * listener with the tab position.
 */
package app.community.profile.fragments;

import android.view.View;

import com.bravobex.person.R;
import com.bravobex.person.view.community.view.profile.fragments.ProfileFragVM;

import app.base.AnalyticsViewModelFragment;
import app.databinding.ProfileArticalFragBinding;
import app.network.api.UrlConfig;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ProfileArticalFrag
        extends AnalyticsViewModelFragment<ProfileArticalFragBinding, ProfileFragVM> {

    private CountChangeListener listener;
    private int index;//当前页面位置
    private boolean myProfile;
    private int gender;
    private int userId;

    /**
     * The gesture argument is not used; each call just requests the next batch of posts.
     */
    private void onRefresh(RefreshLayout refresh) {
        viewModel.loadPosts();
    }


    @Override
    public ProfileFragVM initViewModel() {
        viewModel = new ProfileFragVM(this);
        viewModel.setTabIndex(index);
        viewModel.setUserId(userId);
        if (myProfile) {
            viewModel.setItemLayout(R.layout.item_comm_main_list_3_0);
            viewModel.setUrl(UrlConfig.currentPostListUrl);
        } else {
            viewModel.setItemLayout(R.layout.item_profile_artical_3_0);
            viewModel.setUrl(UrlConfig.otherPostListUrl);
        }
        // Example: another user with gender 0 on tab 0 gives 她还没有发表过帖子 (she has not posted
        // anything yet); any other gender gives 他 instead; the own profile gives 你.
        StringBuilder msg = new StringBuilder();
        if (myProfile) {
            msg.append("你");
        } else {
            if (gender == 0) {
                msg.append("她");
            } else {
                msg.append("他");
            }
        }

        // Tab 0 shows the no-posts text and tabs 2 and 3 the no-votes text. Any other tab, tab 1
        // included, shows the fixed text 沉默是金 (silence is golden), leaving the built pronoun
        // unused.
        switch (index) {
            case 0:
                msg.append("还没有发表过帖子");

                viewModel.emptyText.set(msg.toString());
                viewModel.emptyIcon.set(R.drawable.icon_comm_profile_artical_empty_3_0);
                break;
            case 2:
            case 3:
                msg.append("还没有发表过投票");
                viewModel.emptyText.set(msg.toString());
                viewModel.emptyIcon.set(R.drawable.icon_comm_profile_vote_empty_3_0);
                break;
            default:
                viewModel.emptyText.set("沉默是金");
                viewModel.emptyIcon.set(R.drawable.icon_comm_profile_video_empty_3_0);
                break;
        }
        return viewModel;
    }

    @Override
    public int getBRId() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_profile_artical;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setIndex(int i) {
        index = i;
    }

    public void setMyProfile(boolean isMe) {
        myProfile = isMe;
    }

    public void setListener(CountChangeListener listener) {
        this.listener = listener;
    }

    public void setUserId(int id) {
        this.userId = id;
    }

    /**
     * Does nothing when no listener is set.
     */
    public void notifyCountChanged(int size) {
        if (listener != null) {
            listener.onCountChanged(index, size);
        }
    }


    @Override
    public void initView(View view) {
        super.initView(view);
        databinding.refreshLayout.setOnLoadMoreListener(refresh -> {
            onRefresh(refresh);
        });
    }
}
