/*
 * Holds the display strings for one tagged item, plus a tag and a click listener; applyTo stamps
 * the tag onto a view and then fires the listener on that view.
 */
package app.news;

import android.view.View;

public class ViewTagItem {

    public String iconUrl;

    public String titleText;

    public String subtitleText;

    public String detailText;

    public String badgeText;

    /**
     * item的tag值，用于回调判断是哪个项目
     */
    public String tagValue;

    /**
     * 控件的点击监听事件
     */
    public View.OnClickListener clickListener;

    /**
     * 将tag值写到view上，再触发点击监听
     */
    public void applyTo(View view) {
        view.setTag(tagValue);
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }
}
