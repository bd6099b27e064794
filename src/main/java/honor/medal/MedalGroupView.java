/*
 * Builds one titled group of medals. setMedalGroup writes the level and medal count into the title
 * and appends a MedalItemView per medal. Each item gets the listener held at that moment, so
 * setOnMedalClickListener must come first.
 */
package honor.medal;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravobex.data.response.honor.HonorMedal;
import com.bravobex.data.response.honor.HonorMedalRes;
import com.bravobex.person.R;

import app.honor.model.HonorMedalClickListener;

public class MedalGroupView extends LinearLayout {

    public TextView titleView;
    public LinearLayout listView;
    public HonorMedalRes group;
    public HonorMedalClickListener clickListener;

    public MedalGroupView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_honor_medal_center_group, this);
        titleView = (TextView) findViewById(R.id.tv);
        listView = (LinearLayout) findViewById(R.id.ll);
    }

    public void setMedalGroup(HonorMedalRes group) {
        this.group = group;
        // A null group or null rows is still stored but leaves the title and list unchanged.
        if (group == null || group.rows == null) return;
        titleView.setText(String.format("%s（%s）", group.level, group.rows.size()));
        // Items are appended without clearing earlier ones, so a second call adds another set.
        for (HonorMedal medal : group.rows) {
            MedalItemView medalView = new MedalItemView(getContext());
            medalView.setMedal(medal);
            medalView.setOnMedalClickListener(clickListener);
            listView.addView(medalView);
        }
    }

    public void setOnMedalClickListener(HonorMedalClickListener l) {
        this.clickListener = l;
    }
}
