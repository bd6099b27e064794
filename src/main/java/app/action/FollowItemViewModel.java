/*
 * Holds what one follow row shows and relays taps on its follow and unfollow buttons to the
 * listeners the owner sets. Each button does nothing while its listener is null.
 */
package app.action;

import android.view.View;

import androidx.databinding.ObservableBoolean;

import app.model.base.ItemClickedListener;

/**
 * 关注条目
 */
public class FollowItemViewModel {

    public String title;// 标题
    public String subtitle;// 副标题

    public String avatarUrl;// 头像URL
    public String coverUrl;// 图片URL
    public String nickname;// 昵称
    public int fansCount;// 粉丝数
    public int followCount;// 关注数
    public ObservableBoolean followed = new ObservableBoolean(true);// 是否已关注
    public String followText = "已关注";// 关注文字
    public boolean enabled = true;// 关注按钮是否可用

    public int state = 0;// 状态
    public boolean checked = false;// 是否已被选择

    public String remark;// 备注

    public ItemClickedListener onFollowClick;// 关注监听器
    public ItemClickedListener onUnfollowClick;// 取消关注监听器

    /**
     * 关注
     */
    public void onFollow(View view) {
        if (onFollowClick != null) {
            // Sends followCount in the position slot and the current followed flag as the object,
            // not the row index.
            onFollowClick.onItemClicked(view, followCount, followed.get());
        }
    }

    /**
     * 取消关注
     */
    public void onUnfollow(View view) {
        if (onUnfollowClick != null) {
            // Sends fansCount in both the position slot and the object slot.
            onUnfollowClick.onItemClicked(view, fansCount, fansCount);
        }
    }
}
