/*
 * Feed row model for a post with a two-sided vote. bind copies the id, type, title, author, time
 * and like count from a GetPostRes and builds the AvatarInfo. It also renders the content with
 * subject-name links, sorts media into images or videos and, for a qualifying vote, loads both
 * option counts. The two click methods hand the bound post and its id to the owner's listeners.
 * The observable fields let the view refresh counts, backgrounds and status without rebinding.
 */
package app.feature.data.message.model.vote;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.bravobex.data.response.comm2_2.SubjectRes;
import com.bravobex.data.response.community.GetPostRes;
import com.bravobex.person.R;
import com.bravobex.person.view.custom.AvatarInfo;

import androidx.annotation.NonNull;

import app.text.FaceMatcher;
import app.text.LinkSpan;
import app.model.base.ItemClickedListener;
import app.community.emoji.EmojiHelper;

import java.util.ArrayList;
import java.util.List;

public class PostItem {
    public int postId;
    public String authorName;
    public String createTime;
    public String title;
    public String location;
    public int likeNumber;
    public ObservableInt viewCount = new ObservableInt(0);
    public SpannableStringBuilder contentSpan;
    public ObservableBoolean hasDetails = new ObservableBoolean(true);
    public ArrayList<GetPostRes.PhotoUrls> imageUrls = new ArrayList<>();
    public ArrayList<GetPostRes.PhotoUrls> videoUrls = new ArrayList<>();

    public ObservableField<String> titleField = new ObservableField<>();
    public ObservableInt commentCount = new ObservableInt(0);
    public ObservableInt shareCount = new ObservableInt(0);

    public ItemClickedListener onAvatarClick;
    public ItemClickedListener onTitleClick;
    public String remark;

    public AvatarInfo avatarInfo;
    /**
     * Avatar taps are delivered to onTitleClick and title taps to onAvatarClick; both pass
     * post.postId as the position and post as the payload, so this one needs bind to have run.
     */
    public void onAvatarClicked(View view) {
        if (onTitleClick != null) {
            onTitleClick.onItemClicked(view,post.postId,post);
        }
    }

    public void onTitleClicked(View view) {
        // Skipped when no post is bound.
        if ( onAvatarClick != null && this.post != null ) {
            onAvatarClick.onItemClicked(view,post.postId,post);
        }
    }

    public GetPostRes post;

    /**
     * Null or empty input changes nothing. If the first entry has photoType 2, the whole list is
     * stored as videoUrls, otherwise as imageUrls, and the other list is left as it was.
     */
    public void setPhotoUrls(ArrayList<GetPostRes.PhotoUrls> photoUrls) {
        if (photoUrls == null) {
            return;
        }

        if (photoUrls.size() == 0) {
            return;
        }

        if (photoUrls.get(0).photoType == 2) {
            this.videoUrls = photoUrls;
        } else {
            this.imageUrls = photoUrls;
        }

    }

    public void bind(GetPostRes res) {
        post = res;
        postId = res.postId;
        postType = res.postType;
        title = res.postTitle;
        authorName = res.getName();

        this.avatarInfo = new AvatarInfo();
        this.avatarInfo.avatarUrl = res.avatar;
        this.avatarInfo.virtualTypeId = res.virtualTypeId;
        this.avatarInfo.authType = res.authType;
        // Any positive authType replaces the virtual type with -1; for example authType 1 gives
        // -1, while 0 keeps res.virtualTypeId.
        if (this.avatarInfo.authType > 0) {
            this.avatarInfo.virtualTypeId = -1;
        }

        this.avatarInfo.accountId = res.accountId;

        createTime = res.createTime;

        this.likeNumber = res.likeNumber;

        // Set from the details text alone, regardless of postType.
        this.hasDetails.set(!TextUtils.isEmpty(res.postDetails));

        // Type 0 with details gets sp_18 emoji text, with a LinkSpan at each index
        // FaceMatcher.findAll returns for each quoted subject name. Otherwise a non-empty synopsis
        // is used as plain text. With neither, contentSpan keeps its earlier value.
        if (res.postType == 0 && !TextUtils.isEmpty(res.postDetails)) {
            contentSpan = EmojiHelper.getEmojiTextWithSize(res.postDetails, R.dimen.sp_18);
            for(SubjectRes item : res.subjectNames) {
                List<Integer> index = FaceMatcher.findAll(java.util.regex.Pattern.quote(item.subjectName), res.postDetails);
                int count = item.subjectName.length();
                for (int start: index) {
                    LinkSpan linkSpan = new LinkSpan() {
                        @Override
                        public void onClick(@NonNull View v) {
                            Log.e("======", "on clicked: $clickedStr");
                        }
                    };
                    contentSpan.setSpan(linkSpan, start,start + count, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                }
            }
        } else if (!TextUtils.isEmpty(res.postSynopsis)) {
            contentSpan = new SpannableStringBuilder( res.postSynopsis );
        }

        setPhotoUrls(res.photoUrls);
        // the two-sided vote's counts, as the feed's rows take them
        if (res.voteComment != 1 && res.voteType == 1 && res.voteOptions != null && res.voteOptions.size() == 2) {
            // This runs only when voteComment is not 1, voteType is 1 and there are exactly two
            // options: the first option's count goes left and the second goes right. Any other
            // post leaves both counts at their earlier values, which are 0 on a fresh item.
            leftSelectedCount.set(res.voteOptions.get(0).voteCount);
            rightSelectedCount.set(res.voteOptions.get(1).voteCount);
        }
    }

    /**
     * voteCount and voteCountField start at 0 and are not set anywhere in this class.
     */
    public int voteCount = 0;
    public ObservableInt voteCountField = new ObservableInt(0);

    /**
     * Both backgrounds start as the normal drawables, and nothing in this class changes them.
     */
    public ObservableInt voteLeftBackground = new ObservableInt(R.drawable.background_comm_list_vote_left_normal);
    public ObservableInt voteRightBackground = new ObservableInt(R.drawable.background_comm_list_vote_right_normal);
    public int postType;
    public ObservableInt voteStatus = new ObservableInt(0);
    public ObservableInt leftSelectedCount = new ObservableInt(0);
    public ObservableInt rightSelectedCount = new ObservableInt(0);
    public ObservableField<String> videoLengthStr = new ObservableField<>();
}
