/*
 * Recommended-subject banner with a "change" control that swaps the subject set with animation.
 * The first setDatasource builds pages at once. Later calls slide the current banner to the left,
 * rebuild the pages when the slide ends, then slide the new pages in from the right and restart
 * flipping. Tapping the icon or the text asks changeClickListener for new data and spins the icon,
 * which keeps spinning until setDatasource clears clickHandled. The slides move the banner through
 * its left margin, which the code reads as RelativeLayout params.
 */
package app.subject.page.recom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.bravobex.data.response.comm2_2.SubjectRes;
import com.bravobex.person.R;
import com.bravobex.person.view.community.view.subject.CommRecomSubjectBannerView;

import app.model.base.HtmlUtils;
import app.model.base.ItemClickedListener;

import java.util.List;

public class SubjectBannerView extends RelativeLayout {
    public CommRecomSubjectBannerView bannerView;
    public View.OnClickListener changeClickListener;
    public ItemClickedListener itemClickListener;
    public ValueAnimator rotateAnimator;
    public ValueAnimator slideOutAnimator;
    public ValueAnimator slideInAnimator;
    public List<SubjectRes> subjects;

    public SubjectBannerView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_comm_recom_subject, this);
        bannerView = findViewById(R.id.recomView);

        findViewById(R.id.iv).setOnClickListener(this::onRotateClick);
        findViewById(R.id.tv).setOnClickListener(this::onTextClick);

        // The rotation runs from 0 to -400 but is clamped at -360, so the last part of each run
        // holds at a full turn.
        rotateAnimator = ValueAnimator.ofInt(0, -400);
        slideInAnimator = ValueAnimator.ofInt(HtmlUtils.maxWidth * 2, 0);
        slideOutAnimator = ValueAnimator.ofInt(0, -HtmlUtils.maxWidth * 2);

        rotateAnimator.setDuration(800);

        rotateAnimator.addUpdateListener(rotateUpdateListener);
    }

    private void onRotateClick(View view) {
        onChangeClick(view);
    }

    private void onTextClick(View view) {
        onChangeClick(view);
    }

    /**
     * Set once a change request is sent and cleared by setDatasource; while set it blocks more
     * requests and keeps the spin looping.
     */
    private boolean clickHandled = false;
    public ValueAnimator.AnimatorUpdateListener rotateUpdateListener = (animation) -> {
        int rotation = (int) animation.getAnimatedValue();
        if (rotation < -360) {
            rotation = -360;
        }
        findViewById(R.id.iv).setRotation(rotation);
        // Restarting at a full turn while a request is pending keeps the icon spinning until new
        // data arrives.
        if (rotation == -360&& clickHandled) {
            rotateAnimator.start();
        }
    };

    private void onSlideOutUpdate(ValueAnimator animation) {
        int x = (int) animation.getAnimatedValue();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bannerView.getLayoutParams();
        if (params != null) {
            params.leftMargin = x;
            bannerView.setLayoutParams(params);
        }
        // Rebuilds when the slide reaches its end value; clearing pendingRebuild first stops any
        // later frame with that value from rebuilding again.
        if (x == -HtmlUtils.maxWidth * 2 && pendingRebuild) {
            pendingRebuild = false;
            buildSubjectPages();
        }
    }

    private void onSlideInUpdate(ValueAnimator animation) {
        int x = (int) animation.getAnimatedValue();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bannerView.getLayoutParams();
        if (params != null) {
            params.leftMargin = x;
            bannerView.setLayoutParams(params);
        }
    }

    public boolean pendingRebuild = false;

    private void buildSubjectPages() {
        RecomSubjectPageView pageView11;
        // The first page takes subjects 0 to 2; with more than three, a second page takes 3 to 5,
        // and items past index 5 are not shown.
        List<SubjectRes> subList1 = subjects.subList(0, subjects.size() > 3 ? 3 : subjects.size());
        pageView11 = new RecomSubjectPageView(getContext());
        pageView11.setOnItemClickedListener(itemClickListener);
        pageView11.setDatasource(subList1);

        if (subjects.size() <= 3) {
            bannerView.setViews(pageView11);
        } else {
            List<SubjectRes> subList2 = subjects.subList(3, subjects.size() > 6 ? 6 : subjects.size());
            RecomSubjectPageView pageView21 = new RecomSubjectPageView(getContext());
            pageView21.setOnItemClickedListener(itemClickListener);
            pageView21.setDatasource(subList2);

            RecomSubjectPageView pageView12 = new RecomSubjectPageView(getContext());
            pageView12.setOnItemClickedListener(itemClickListener);
            pageView12.setDatasource(subList1);


            RecomSubjectPageView pageView22 = new RecomSubjectPageView(getContext());
            pageView22.setOnItemClickedListener(itemClickListener);
            pageView22.setDatasource(subList2);

            // With two pages, four views are set in the order 1, 2, 1, 2, each a separate
            // RecomSubjectPageView, since one view cannot have two parents.
            bannerView.setViews(pageView11, pageView21, pageView12, pageView22);
        }
        startSlideIn();
        bannerView.startFlipping();
    }

    private void onChangeClick(View view) {
        // A request is sent at most once per data set and never while a slide runs; the listener
        // receives a null view.
        if (changeClickListener != null && !clickHandled) {
            if (!slideInAnimator.isRunning() && !slideOutAnimator.isRunning()) {
                changeClickListener.onClick(null);
                clickHandled = true;
            }
        }
        // The spin starts on every tap that finds it idle, even when no request is sent.
        if (!rotateAnimator.isRunning()) {
            rotateAnimator.start();
        }
    }

    private void startSlideOut() {
        // Flagged before the start so the update listener rebuilds when the slide ends; the
        // listeners are replaced so a new one is not added on every call.
        pendingRebuild = true;
        slideOutAnimator.removeAllUpdateListeners();
        slideOutAnimator.addUpdateListener(animation -> {
            onSlideOutUpdate(animation);
        });
        slideOutAnimator.start();
    }

    private void startSlideIn() {
        slideInAnimator.removeAllUpdateListeners();
        slideInAnimator.addUpdateListener(animation -> {
            onSlideInUpdate(animation);
        });
        slideInAnimator.start();
    }

    public void setDatasource(List<SubjectRes> datasource) {
        clickHandled = false;
        // A null current list marks the first load, which builds directly without a slide-out.
        boolean flag = subjects == null;
        subjects = datasource;
        if (flag) {
            buildSubjectPages();
        } else {
            startSlideOut();
        }
    }

    public void setOnChangeClickeListener(View.OnClickListener clickeListener) {
        changeClickListener = clickeListener;
    }

    public void setOnItemClickedListener(ItemClickedListener listener) {
        itemClickListener = listener;
    }
}
