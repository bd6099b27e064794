/*
 * Conversation-list row model built from a MsgLetterRes. bind copies the sender, time and unread
 * count and turns the message into a one-line preview. onAvatarClicked later reads the stored
 * letter to build an AvatarInfo for the avatar listener, so bind must run before the avatar can be
 * tapped.
 */
package app.feature.data.message.model.letter;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableInt;

import com.bravobex.data.R;
import com.bravobex.data.response.letter.MsgLetterRes;
import com.bravobex.person.view.custom.AvatarInfo;

import app.community.emoji.EmojiHelper;
import app.model.base.ItemClickedListener;

public class LetterItem {
    public String avatarUrl;
    public String name;
    public String time;
    /**
     * Observable, so the badge updates when the count is set again without rebinding.
     */
    public ObservableInt unreadCount = new ObservableInt(0);
    public SpannableStringBuilder content;
    public MsgLetterRes letter;
    public int virtualTypeId;
    public int accountId;

    public ItemClickedListener onAvatarClick;

    public void onAvatarClicked(View view) {
        if (onAvatarClick == null) {
            return;
        }
        AvatarInfo avatarInfo = new AvatarInfo();
        avatarInfo.avatarUrl = avatarUrl;
        avatarInfo.virtualTypeId = virtualTypeId;
        avatarInfo.name = name;
        // Needs letter from bind; the account, follow state and auth type come from the message
        // rather than from the item's own fields.
        avatarInfo.accountId = letter.fromAccountId;
        avatarInfo.bConcerned.set(letter.isFollow);
        avatarInfo.authType = letter.fromAuthType;
        onAvatarClick.onItemClicked(view,0,avatarInfo);
    }

    public void bind(MsgLetterRes data) {
        letter = data;
        avatarUrl = data.fromAvatar;
        name = data.fromEmployeeNick;
        time = data.createTime;
        content = new SpannableStringBuilder();
        // A recalled message shows a fixed placeholder whatever its type. Otherwise the type picks
        // the preview: 4 and 5 show a share-post label, 2 an image label and 3 a video label. Any
        // other type shows its text with emoji rendered at sp_14, or an empty preview when there
        // is no text.
        if("recall".equals(data.action)){
            content = new SpannableStringBuilder("[当前消息已被撤回]");
        }else{
            switch (data.msgType) {
                case 4:
                case 5:
                    // 分享帖子
                    content.append("[分享帖子]");
                    break;
                case 2:
                    // 图片
                    content.append("[图片]");
                    break;
                case 3:
                    content.append("[视频]");
                    break;
                default:
                    if (!TextUtils.isEmpty(data.text)) {
                        content = EmojiHelper.getEmojiTextWithSize(data.text, R.dimen.sp_14);
                    } else {
                        content.append("");
                    }
                    break;
            }
        }

        // Any positive fromAuthType replaces the virtual type with -1; for example fromAuthType 2
        // gives -1, while 0 keeps fromVirtualTypeId.
        virtualTypeId = data.fromAuthType > 0 ?
                -1 : data.fromVirtualTypeId;

        unreadCount.set(data.unreadNum);
        accountId = data.fromAccountId;
    }
}
