/*
 * Holds display strings for one medal, copied from it by bindMedal, plus a listener that
 * dispatchClick calls with the bound medal; with no listener set, a click does nothing.
 */
package honor.medal;

import android.view.View;

import com.bravobex.data.response.honor.HonorMedal;

public class HonorMedalItem {

    public String avatar;

    public String name;

    public String levelName;

    public String reason;

    public String time;

    public int position;

    public OnMedalClickListener listener;

    private HonorMedal medal;

    public void dispatchClick(View view) {
        if (listener != null) listener.onMedalClick(view, medal);
    }

    public void bindMedal(HonorMedal medal) {
        this.medal = medal;
        avatar = medal.honorAvatar;
        name = medal.honorName;
        levelName = medal.honorLevelName;
        reason = medal.honorReason;
        // Every "-" becomes 年 and 月 is appended, so "A-B" turns into "A年B月"; both medal and
        // honorTime must be non-null.
        time = medal.honorTime.replace("-", "年") + "月";
    }

    public interface OnMedalClickListener {

        void onMedalClick(View view, HonorMedal medal);
    }
}
