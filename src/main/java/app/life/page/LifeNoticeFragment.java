/*
 * Life tab page with a rotating strip of notices and a grid handled by its view model. initView
 * hands the view model a callback and the grid view. Each notice list that comes through the
 * callback becomes single-line TextViews added to the view flipper, and tapping one opens its
 * detail page in H5Activity. Flipping and page-enter tracking start in onResume and stop in
 * onPause.
 */
package app.life.page;

import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bravobex.data.response.life.LifeNoticeRes;
import com.bravobex.person.R;
import com.bravobex.person.tools.tracking.TrackingTools;
import com.bravobex.person.view.main.fragments.life.LifeFragmentVM;
import com.bravobex.person.view.main.h5.H5Activity;

import app.base.AnalyticsViewModelFragment;
import app.databinding.FragmentLifeBinding;
import app.network.api.UrlConfig;

import java.util.List;

public class LifeNoticeFragment extends AnalyticsViewModelFragment<FragmentLifeBinding, LifeFragmentVM> {

    public boolean hasNotice(){
        // Returns the view model's handleBackPressed result unchanged.
        return viewModel.handleBackPressed();
    }

    private TextView createNoticeView(LifeNoticeRes.LifeNoticeItemRes it){
        TextView textView = new TextView(getContext());
        // Titles are parsed as HTML, then shown on one line and cut with an ellipsis at the end.
        textView.setText(Html.fromHtml(it.noticeTitle));
        textView.setSingleLine();
        textView.setTextColor(Color.parseColor("#4E5969"));
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setOnClickListener(v->openNoticeDetail(it, v));
        return textView;
    }

    private void openNoticeDetail(LifeNoticeRes.LifeNoticeItemRes it, View v){
        // The detail URL is the configured base URL plus the notice id; the title extra is passed
        // empty.
        String url = UrlConfig.smartParkUrl + "/notice/home/detail?id=" + it.id;
        startActivity(new Intent(getActivity(), H5Activity.class).putExtra("url", url).
                putExtra("title", "")
                .putExtra("pageName", "公告-公告详情"));
    }

    private void addNoticeViews(List<LifeNoticeRes.LifeNoticeItemRes> list){
        // Appends to the flipper's existing children; nothing in this class removes earlier notice
        // views.
        for (LifeNoticeRes.LifeNoticeItemRes it : list){
            databinding.viewFlipper.addView(createNoticeView(it));
        }
    }

    @Override
    public void initView(View view){
        super.initView(view);
        viewModel.noticeListener = this::addNoticeViews;
        viewModel.gridView = databinding.gridView;
    }

    @Override
    public void onPause() {
        super.onPause();
        TrackingTools.trackLifePageEnter(TrackingTools.PageEventAction.Exit);
        databinding.viewFlipper.stopFlipping();
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackingTools.trackLifePageEnter(TrackingTools.PageEventAction.Enter);
        databinding.viewFlipper.startFlipping();
    }

    @Override
    public LifeFragmentVM initViewModel() {
        // Assigns the field directly as well as returning it.
        viewModel = new LifeFragmentVM(this);

        return (LifeFragmentVM) viewModel;
    }

    @Override
    public int getBRId() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_life;
    }

    @Override
    public String getAEPageName() {
        return "首页-生活";
    }
}
