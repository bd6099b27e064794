/*
 * Turns one advertisement record into the display fields of a list row and relays the row's two
 * tap actions with the advertisement id. bind must run before either action, since both read the
 * stored record, and it also builds an HTML title that wraps the name in styled markup, prefixed
 * with a hot icon when the record's hot flag is 1.
 */
package app.advertisement;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bravobex.data.response.advertisement.AdvRes;

import app.model.base.ItemClickedListener;

/**
 * 文章资讯条目视图模型
 */
public class AdvItemViewModel {

    public String title;// 标题
    public String synopsis;// 简介
    public String htmlTitle;// 图文标题
    public String cover;// 封面
    public String avatar;// 头像
    public String browseCount;// 浏览数量
    public String createDate;// 发布时间
    public String employeeNick;// 昵称

    public AdvRes advertisement;// 源数据

    public ItemClickedListener onPrimaryClick;// 主动作监听器
    public ItemClickedListener onSecondaryClick;// 辅助动作监听器

    private static int nextId;

    /**
     * 构建图文标题
     */
    private void buildHtmlTitle(String title, boolean isHot, Context context) {
        //设置标题
        String htmlTitle = "";

        // A null or empty title still yields the styled font tag, just with no text inside.
        htmlTitle = "<font style=\"color:#1d2129;font-size:15px;font-weight:500;line-height:23px;max-height:48px\">"
                + (TextUtils.isEmpty(title) ? "" : title) + "</font>";

        //检查是否是热点文章
        if (!isHot) {
            this.htmlTitle = htmlTitle;
        } else {
            //在前面添加热点图标
            this.htmlTitle = "<img src=\"file:///android_asset/main_post_hot.gif\" style=\"height:20px;\"/> " + htmlTitle;
        }

        //添加格式
        this.htmlTitle = "<html><body  style=\"margin:0px;padding:0px\">" + this.htmlTitle + "</body></html>";
    }

    /**
     * 主动作
     */
    public void onPrimaryAction(View v) {
        if (onPrimaryClick != null) {
            // Passes the advertisement id as the position and the whole record as the object.
            onPrimaryClick.onItemClicked(v, advertisement.advId, advertisement);
        }
    }

    /**
     * 辅助动作
     */
    public void onSecondaryAction(View v) {
        if (onSecondaryClick != null) {
            // Passes the cover URL as the object instead of the record.
            onSecondaryClick.onItemClicked(v, advertisement.advId, cover);
        }
    }

    /**
     * 绑定数据
     */
    public void bind(Context context, AdvRes advertisement) {
        // Kept so the click methods can report its id later.
        this.advertisement = advertisement;

        //设置属性
        buildHtmlTitle(advertisement.advName, advertisement.hot == 1, context);

        this.synopsis = advertisement.advSynopsis;
        this.employeeNick = advertisement.employeeNick;
        this.avatar = advertisement.avatar;
        this.cover = advertisement.advCover;
        // Concatenated with "" so the view gets text rather than a number.
        this.browseCount = "" + advertisement.browseNumber;
        // Keeps only the part before the first space, so "a b" becomes "a"; with no space the
        // whole string is kept.
        this.createDate = advertisement.createTime.split(" ")[0];
    }
}
