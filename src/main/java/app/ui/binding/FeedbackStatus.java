/*
 * Display state for one feedback item, filled in by two setters. One turns content into a preview
 * of at most 50 characters plus an ellipsis. The other maps a status code of 0, 1 or 2 to a colour
 * string, a drawable resource and a label. The colour starts fully transparent.
 */
package app.ui.binding;

import android.text.TextUtils;

import com.bravobex.person.R;

public class FeedbackStatus {
    public String text;
    public int reserved1;
    public int reserved2;
    public int reserved3;
    public String statusColor = "#00000000";
    public int statusIcon;
    public String statusText;
    public String tag;

    public void setContentPreview(String content) {
        if (TextUtils.isEmpty(content)) {
            // Null and empty content both show the same placeholder.
            text = "<暂无>";
        } else {
            // Example: 120 characters keep the first 50 and gain "...", giving 53; exactly 50
            // stays whole.
            if (content.length() > 50) {
                text = content.substring(0, 50) + "...";
            } else {
                text = content;
            }
        }
    }

    public void setStatus(int status) {
        // Any other code changes nothing, so the earlier or default colour, icon and text remain.
        switch (status) {
            case 0:
                statusColor = "#FFFF7212";
                statusIcon = R.drawable.background_feedback_not_handle;
                statusText = "未处理";
                break;
            case 1:
                statusColor = "#FF2C41FF";
                statusIcon = R.drawable.background_feedback_handling;
                statusText = "处理中";
                break;
            case 2:
                statusColor = "#FF27AE4D";
                statusIcon = R.drawable.background_feedback_finished;
                statusText = "处理完成";
                break;
        }
    }
}
