/*
 * Backs a user profile screen with observable fields that the layout binds to. The constructor
 * compares the given id with the session's account id to decide whether this is the user's own
 * profile, picks the list layout to match, and requests the tag list. initData requests the
 * profile and the medal count, and onResume requests the profile again; each callback writes its
 * result into the fields. ProfileCallback also fills the AvatarInfo that onLetterClick passes on.
 * onFollowClick sends a follow or unfollow request, and ConcernCallback inverts the follow state
 * when that request returns.
 */
package com.bravobex.person.view.community.view.profile;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.bravobex.data.request.community.ConcernReq;
import com.bravobex.data.response.comm_3_0.ProfileMedalCountRes;
import com.bravobex.data.response.community.GetProfileRes;
import com.bravobex.data.response.community.GetTopicRes;
import com.bravobex.person.R;
import com.bravobex.person.view.base.MyBaseViewModel;
import com.bravobex.person.view.community.item.MainListItem;
import com.bravobex.person.view.community.medal.NewMedalActivity;
import com.bravobex.person.view.community.view.search.SearchTopicResActivity;
import com.bravobex.person.view.custom.AvatarInfo;
import com.bravobex.person.view.main.message.comm.ConcernActivity;
import com.bravobex.person.view.main.message.comm.LikeActivity;
import com.bravobex.person.view.main.message.letter.LetterActivity;

import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.model.base.ItemClickedListener;
import app.model.base.PositionLookup;
import app.binding.FooterQuickAdapter;
import app.session.UserSession;
import app.community.detail.PostNavigator;

import java.util.ArrayList;
import java.util.List;

public class NewProfileActVM extends MyBaseViewModel {
    public ObservableField<String> avatarUrl = new ObservableField<>("");
    public ObservableField<String> nickName = new ObservableField<>("");
    public ObservableField<String> authLabel = new ObservableField<>("");
    public ObservableField<String> signature = new ObservableField<>("");
    public ObservableField<String> fansCount = new ObservableField<>("");
    public ObservableField<String> followCount = new ObservableField<>("");
    public ObservableField<String> likeCount = new ObservableField<>("");
    public ObservableBoolean concerned = new ObservableBoolean(false);
    public ObservableField<String> firstTag = new ObservableField<>("");
    public ObservableField<String> secondTag = new ObservableField<>("");
    public ObservableField<String> thirdTag = new ObservableField<>("");
    public ObservableField<String> fourthTag = new ObservableField<>("");
    public ObservableField<String> avatarMedal = new ObservableField<>("");//头像勋章
    /**
     * Starts as "Ta", and the constructor switches it to "我" when the profile is the user's own.
     */
    public ObservableField<String> tagLabel = new ObservableField<>("Ta");
    public ObservableInt photoCount = new ObservableInt(0);
    public ObservableInt videoCount = new ObservableInt(0);
    public ObservableInt tabIndex = new ObservableInt(0);
    public ObservableInt subTabIndex = new ObservableInt(0);
    /**
     * Stays 0 until a profile arrives with sex 1 or 2; any other sex value leaves the previous
     * icon in place.
     */
    public ObservableInt genderIcon = new ObservableInt(0);
    /**
     * Shows "--" until MedalCountCallback writes the real numbers; if that request fails, the
     * placeholder remains.
     */
    public ObservableField<String> medalTotal = new ObservableField<>("--");
    public ObservableField<String> medalCurNum = new ObservableField<>("--");
    public ObservableBoolean isEmployee = new ObservableBoolean(false);
    /**
     * Set by ProfileCallback to -1 when the account has an authType above 0, and otherwise to the
     * profile's virtualTypeId.
     */
    public ObservableInt virtualType = new ObservableInt(0);
    public FooterQuickAdapter adapter;
    public int userId;//账号id
    private final List<MainListItem> items = new ArrayList<>();
    public ObservableBoolean isSelf = new ObservableBoolean(false);
    public AdapterView.OnItemClickListener onItemClickListener = (parent, view, position, id) -> onItemClick(parent, view, position, id);
    private NewProfileActivity activity;
    private ItemClickedListener onTopicClickListener = (view, postion, o) -> onTopicClick(view, postion, o);
    /**
     * Filled in by ProfileCallback and handed to LetterActivity; before the first successful
     * profile load its fields keep their defaults.
     */
    private AvatarInfo avatarInfo;

    public NewProfileActVM(NewProfileActivity activity, int userId) {
        super(activity);
        this.activity = activity;
        this.userId = userId;
        // Computed once here, so isSelf and tagLabel keep reflecting the session account that was
        // current when the view model was built.
        this.isSelf.set(this.userId == UserSession.getUserInfo().accountId);
        this.tagLabel.set(isSelf.get() ? "我" : "Ta");
        // The user's own profile uses the main list item layout, and other users' profiles use the
        // article layout.
        adapter = new FooterQuickAdapter<>(userId == UserSession.getUserInfo().accountId ?
                R.layout.item_comm_main_list_3_0 :
                R.layout.item_profile_artical_3_0);
        // Tags are requested only from the constructor, so they load once per view model and are
        // not reloaded on resume.
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.medalPartPath + userId,
                null, new TagListCallback());
        avatarInfo = new AvatarInfo();
    }

    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (items.size() > 0) {
            PostNavigator.jumpToPost(activity, items.get(position).res);
        }
    }

    private void onTopicClick(View view, int postion, Object o) {
        GetTopicRes res = (GetTopicRes) o;
        startActivity(new Intent(activity, SearchTopicResActivity.class)
                .putExtra("text", res.topicName)
                .putExtra("id", "" + res.topicId));
    }

    @Override
    public void initData() {
        super.initData();
        // The user's own profile uses a path without an id, and other profiles append userId to
        // the home page URL.
        if (userId == UserSession.getUserInfo().accountId) {
            ApiManager.getInstance().getRequestHelper().request(UrlConfig.currentUserHomePathAlt,
                    null, new ProfileCallback());
        } else {
            ApiManager.getInstance().getRequestHelper().request(UrlConfig.userHomePageUrl + userId,
                    null, new ProfileCallback());
        }
        // The medal count is requested only here, so resuming the screen refreshes the profile but
        // not the medal numbers.
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.medalCountPath + userId, null,
                new MedalCountCallback());
    }

    public void setTabIndex(int i) {
        this.tabIndex.set(i);
    }

    /**
     * Requests the profile again on every resume with setSilent(true), using the same
     * own-versus-other path choice as initData, so counts and follow state pick up changes made on
     * other screens.
     */
    @Override
    public void onResume() {
        if (userId == UserSession.getUserInfo().accountId) {
            ApiManager.getInstance().getRequestHelper().request(UrlConfig.currentUserHomePathAlt,
                    null, new ProfileCallback().setSilent(true));
        } else {
            ApiManager.getInstance().getRequestHelper().request(UrlConfig.userHomePageUrl + userId,
                    null, new ProfileCallback().setSilent(true));
        }
    }

    //关注、取关
    public void onFollowClick(View view) {
        ConcernReq req = new ConcernReq();
        /**
         * 1-关注 2-取关
         */
        req.operationType = this.concerned.get() ? 2 : 1;
        req.followAccountId = this.userId;
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.followUrl, req,
                new ConcernCallback());
    }

    public void setSubTabIndex(int index) {
        this.subTabIndex.set(index);
    }

    //关注页面
    public void onConcernPageClick(View v) {
        //仅自己的主页可跳转
        if (userId == UserSession.getUserInfo().accountId) {
            startActivity(new Intent(activity, ConcernActivity.class));
        }
    }

    public void onLetterClick(View v) {
        // Sends whatever avatarInfo holds at the moment of the tap, even if no profile has loaded
        // yet.
        startActivity(new Intent(activity, LetterActivity.class).putExtra("avatarInfo", avatarInfo));
    }

    public void onLikeClick(View v) {
        //仅自己的主页可跳转
        if (userId == UserSession.getUserInfo().accountId) {
            startActivity(new Intent(activity, LikeActivity.class));
        }
    }

    public void onMedalClick(View view) {
        startActivity(new Intent(activity, NewMedalActivity.class)
                .putExtra("userId", userId));
    }

    /**
     * Copies up to the first four tags into the four tag fields in order. Extra tags are ignored,
     * and with fewer than four the remaining fields keep their previous values.
     */
    public class TagListCallback extends MyBaseViewModel.BaseObserver<List<String>> {
        @Override
        public void onSuccess() {
            super.onSuccess();
            if (this.data.size() > 0) {
                firstTag.set(this.data.get(0));
            }
            if (this.data.size() > 1) {
                secondTag.set(this.data.get(1));
            }
            if (this.data.size() > 2) {
                thirdTag.set(this.data.get(2));
            }
            if (this.data.size() > 3) {
                fourthTag.set(this.data.get(3));
            }
        }
    }

    /**
     * 关注、取关
     */
    public class ConcernCallback extends MyBaseViewModel.BaseObserver<String> {
        @Override
        public void onSuccess() {
            super.onSuccess();
            // Inverts the local state instead of reading it from the server. onSuccess and onEmpty
            // both count as a completed request, so a reply with no body still flips the button.
            concerned.set(!concerned.get());
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            concerned.set(!concerned.get());
        }
    }

    public class MedalCountCallback extends MyBaseViewModel.BaseObserver<ProfileMedalCountRes> {

        @Override
        public void onSuccess() {
            super.onSuccess();
            // total and curNum are turned into strings by concatenation, which replaces the "--"
            // placeholders.
            medalTotal.set(this.data.total + "");
            medalCurNum.set(this.data.curNum + "");
        }
    }

    public class ProfileCallback extends MyBaseViewModel.BaseObserver<GetProfileRes> {
        @Override
        public void onSuccess() {
            super.onSuccess();
            avatarUrl.set(data.avatar);
            nickName.set(data.employeeNick);
            // The raw authType is mapped to a display name through PositionLookup.
            authLabel.set(PositionLookup.getPositionName(data.authType));
            signature.set(data.personalizedSignature);
            fansCount.set(data.fansNumber);
            followCount.set(data.followNumber);
            likeCount.set(data.likeNumber);
            // The server's follow flag overwrites any local toggle on every profile load,
            // including the silent reload in onResume.
            concerned.set(data.follow);
            if (data.sex == 1) {
                genderIcon.set(R.drawable.icon_gender_male);
            } else if (data.sex == 2) {
                genderIcon.set(R.drawable.icon_gender_female);
            }
            videoCount.set(data.videoPostCount);
            photoCount.set(data.photoPostCount);
            avatarMedal.set(data.avatarMedal);
            isEmployee.set(data.employeeType == 2);
            // For example, authType 3 gives -1 whatever the virtualTypeId is, while authType 0
            // with virtualTypeId 5 gives 5.
            virtualType.set(data.authType > 0 ? -1 : data.virtualTypeId);
            avatarInfo.avatarUrl = data.avatar;
            avatarInfo.name = data.employeeNick;
            avatarInfo.virtualTypeId = data.virtualTypeId;
            // Copies the follow state as it stands now; later toggles from ConcernCallback are not
            // mirrored into avatarInfo until the next profile load.
            avatarInfo.bConcerned.set(concerned.get());
            avatarInfo.accountId = userId;
            avatarInfo.authType = data.authType;

            // The profile is only bound to the activity when one is attached; onSuccess runs only
            // for an answer without error.
            if (NewProfileActVM.this.activity != null) {
                NewProfileActVM.this.activity.bindProfile(data);
            }
        }
    }
}
