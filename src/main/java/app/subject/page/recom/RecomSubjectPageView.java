/*
 * One page of up to three recommended subject titles. The constructor inflates the layout and
 * looks up three fixed slots, each with a container, a title and a hot icon. setDatasource fills
 * slot i from list item i and binds title clicks to the item click listener. The listener
 * therefore has to be set before setDatasource, or no clicks are bound.
 */
package app.subject.page.recom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravobex.data.response.comm2_2.SubjectRes;
import com.bravobex.person.R;

import app.model.base.HtmlUtils;
import app.model.base.ItemClickedListener;

import java.util.List;

public class RecomSubjectPageView extends LinearLayout {
    public TextView titleView1;
    public TextView titleView2;
    public TextView titleView3;
    public View hotIcon1;
    public View hotIcon2;
    public View hotIcon3;
    public ViewGroup container1;
    public ViewGroup container2;
    public ViewGroup container3;
    public List<SubjectRes> subjects;
    public ItemClickedListener itemClickListener;

    public RecomSubjectPageView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_comm_recom_subject_page, this);
        titleView1 = findViewById(R.id.tv1);
        titleView2 = findViewById(R.id.tv2);
        titleView3 = findViewById(R.id.tv3);
        hotIcon1 = findViewById(R.id.hotIv1);
        hotIcon2 = findViewById(R.id.hotIv2);
        hotIcon3 = findViewById(R.id.hotIv3);
        container1 = findViewById(R.id.ll1);
        container2 = findViewById(R.id.ll2);
        container3 = findViewById(R.id.ll3);
    }

    /**
     * Passes the subject's subjectId as both the position and the item argument, not the slot
     * index.
     */
    private void onItemClick(View view, int position, View v) {
        itemClickListener.onItemClicked(view, subjects.get(position).subjectId, subjects.get(position).subjectId);
    }

    private void bindItemClick(View view, int position) {
        // Checked at bind time, so a listener set later does not reach titles that are already
        // bound.
        if (itemClickListener != null) {
            view.setOnClickListener(v -> onItemClick(view, position, v));
        }
    }

    public void setDatasource(List<SubjectRes> datasource) {
        subjects = datasource;

        // Width cap in pixels for hot titles: with maxWidth 1080 and dp_52 at 156 px it is
        // 1080*2/3 - 80 - 156 = 484.
        int maxWidth = HtmlUtils.maxWidth * 2 / 3 - 80 - getResources().getDimensionPixelSize(R.dimen.dp_52);

        if (datasource.size() > 0) {
            // Any '#' characters are stripped from the name before display.
            titleView1.setText(datasource.get(0).subjectName.replace("#",""));
            container1.setVisibility(VISIBLE);
            // Only hot == 1 shows the icon and caps the title width; other titles keep the max
            // width they already had.
            hotIcon1.setVisibility(datasource.get(0).hot == 1 ? VISIBLE : GONE);
            if (datasource.get(0).hot == 1) {
                titleView1.setMaxWidth(maxWidth);
            }
        } else {
            // INVISIBLE rather than GONE, so an empty slot still keeps its space in the layout.
            container1.setVisibility(INVISIBLE);
        }
        if (datasource.size() > 1) {
            titleView2.setText(datasource.get(1).subjectName.replace("#",""));
            container2.setVisibility(VISIBLE);
            hotIcon2.setVisibility(datasource.get(1).hot == 1 ? VISIBLE : GONE);
            if (datasource.get(1).hot == 1) {
                titleView2.setMaxWidth(maxWidth);
            }
        } else {
            container2.setVisibility(INVISIBLE);
        }
        if (datasource.size() > 2) {
            titleView3.setText(datasource.get(2).subjectName.replace("#",""));
            container3.setVisibility(VISIBLE);
            hotIcon3.setVisibility(datasource.get(2).hot == 1 ? VISIBLE : GONE);
            if (datasource.get(2).hot == 1) {
                titleView3.setMaxWidth(maxWidth);
            }
        } else {
            container3.setVisibility(INVISIBLE);
        }

        bindItemClick(titleView1, 0);
        bindItemClick(titleView2, 1);
        bindItemClick(titleView3, 2);
    }

    public void setOnItemClickedListener(ItemClickedListener listener) {
        itemClickListener = listener;
    }
}
