/*
 * Row model for a post shown inside a letter conversation. bind, or parseAndBind from a JSON
 * string, fills the post reference, title, rich content and media lists from a GetPostRes. The
 * listener-backed click methods then hand the owner the row position with the post, the previous
 * letter or the item itself. Its visibility flags are observable, so the view can toggle avatar,
 * badge, divider and more-button without rebinding.
 */
package app.feature.data.message.model.letter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.bravobex.data.response.comm2_2.SubjectRes;
import com.bravobex.data.response.community.GetPostRes;
import com.bravobex.data.response.letter.MsgLetterRes;
import com.bravobex.person.R;
import com.bravobex.person.view.custom.AvatarInfo;

import androidx.annotation.NonNull;

import app.text.FaceMatcher;
import app.text.LinkSpan;
import app.model.base.ItemClickedListener;
import app.community.emoji.EmojiHelper;
import app.toast.ToastUtil;
import com.google.gson.Gson;
import app.media.preview.ImagePreviewer;

import java.util.ArrayList;
import java.util.List;

public class PostDetailItem {
    public int position;
    public long timestamp;
    public boolean alignRight = false;
    public int viewType;
    public ObservableBoolean showAvatar = new ObservableBoolean(true);
    public ObservableBoolean showBadge = new ObservableBoolean(false);
    public ObservableBoolean showDivider = new ObservableBoolean(true);
    public String title;
    public String subject;
    public SpannableStringBuilder titleSpan;
    public SpannableStringBuilder contentSpan;
    public String summary;
    public boolean hasVoice = false;
    public String imageUrl;
    public AvatarInfo avatarInfo;
    public ObservableBoolean showMore = new ObservableBoolean(true);

    public ArrayList<GetPostRes.PhotoUrls> imageUrls = new ArrayList<>();
    public ArrayList<GetPostRes.PhotoUrls> videoUrls = new ArrayList<>();

    public View.OnClickListener onClickListener;
    public View.OnLongClickListener onLongClickListener;
    public ItemClickedListener onAuthorClick;
    public ItemClickedListener onLikeClick;
    public ItemClickedListener onMoreClick;

    public ObservableField<String> titleField = new ObservableField<>();

    public GetPostRes post;
    public MsgLetterRes letter;
    public MsgLetterRes previousLetter;
    /**
     * Opens the previewer on a one-element list holding only imageUrl, starting at index 0;
     * imageUrls is not used here.
     */
    public void previewImages(View view) {
        ArrayList<String> items = new ArrayList<>();
        items.add(imageUrl);
        ImagePreviewer.show(view.getContext(),items,0);
    }

    /**
     * With no bound post there is nothing to act on, so the user gets a toast and the listener is
     * not called.
     */
    public void onMoreClicked(View view) {
        if (post == null) {
            ToastUtil.show(view.getContext(), "获取帖子信息失败！请重新进入页面再试");
            return;
        }
        if (onMoreClick != null) {
            onMoreClick.onItemClicked(view,position,post);
        }
    }

    public void onLikeClicked(View view) {
        if (onLikeClick != null) {
            // The payload is previousLetter, not letter.
            onLikeClick.onItemClicked(view,position,previousLetter);
        }
    }

    public void onAuthorClicked(View view) {
        if (onAuthorClick != null) {
            onAuthorClick.onItemClicked(view,position,this);
        }
    }

    /**
     * Null or empty input leaves both lists as they were. Otherwise the first entry's photoType
     * picks the target: 2 stores the whole list as videoUrls, and anything else stores it as
     * imageUrls. The other list is left untouched, and the list is kept by reference, not copied.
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

    public void onNothingClicked(View view) {

    }

    /**
     * One Gson instance, shared by every item, for parseAndBind.
     */
    private static Gson gson = new Gson();

    public void bind(GetPostRes res) {
        post = res;
        title = res.postTitle;
        // Type 0 posts with details get emoji text at sp_18. A LinkSpan is then laid at each start
        // index that FaceMatcher.findAll returns for the quoted subject name; quoting makes the
        // name match as plain text. The offsets are found in postDetails but applied to
        // contentSpan, so if "#Run#" is found at 3 in "Go #Run#", the span covers 3 to 8.
        // Otherwise a non-empty synopsis is used as plain text, and if neither applies,
        // contentSpan keeps its earlier value.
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
        // Both fields now reference the same builder, so spans added to one appear in the other.
        titleSpan = contentSpan; // the post card shows titleSpan under the title
        setPhotoUrls(res.photoUrls);
    }

    public void parseAndBind(String content) {
        // Any exception from parsing or from bind is caught and dropped, so the caller gets no
        // error for a bad string.
        try {
            GetPostRes post = gson.fromJson(content,GetPostRes.class);
            bind(post);
        } catch (Exception e) {

        }
    }
}
