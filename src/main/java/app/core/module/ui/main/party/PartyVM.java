package app.core.module.ui.main.party;

import android.view.View;

/** One row of the party list, filled from a PartyListBean. */
public class PartyVM {
    public String cover;
    public String activityName;
    public String createGroupName;
    public String ruleDate;
    public String views;
    public String startTime;
    public String endTime;
    public String remindDate;
    /** Written to the clicked view's tag, which tells the listener which activity was clicked. */
    public String activityId;
    public View.OnClickListener onClickListener;

    public void onItemClicked(View view) {
        view.setTag(activityId);
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
    }
}
