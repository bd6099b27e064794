/*
 * Pages subjects from the server ten at a time into two parallel lists, `subjects` for raw
 * responses and `items` for bound row models, and shows `items` through a list adapter. Every
 * resume calls refresh, which bumps a generation counter and requests page 1. Each
 * SubjectListCallback keeps the page and generation current when it was built, so responses from
 * an earlier refresh are ignored. Row taps look up the tapped position in `subjects`, which works
 * because both lists are appended in the same order.
 */
package com.bravobex.person.view.main.fragments.comm.page;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bravobex.data.request.comm2_2.SubjectListReq;
import com.bravobex.data.response.comm2_2.SubjectRes;
import com.bravobex.person.R;
import com.bravobex.person.tools.tracking.TrackingTools;
import com.bravobex.person.view.base.MyBaseViewModel;
import com.bravobex.person.view.community.view.subject.SubjectMainPageActivity;
import com.bravobex.person.view.community.view.subject.SubjectSquareActivity;

import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.security.BaseDataViewModel;
import app.model.base.HtmlUtils;
import app.model.base.ItemClickedListener;
import app.binding.ListAdapter;
import app.community.model.SubjectItemModel;
import app.comm.page.SubjectFragment;

import java.util.ArrayList;

public class SubjectFragmentVM extends MyBaseViewModel {

    public ArrayList<SubjectItemModel> items = new ArrayList<>();
    public ArrayList<SubjectRes> subjects = new ArrayList<>();
    public AdapterView.OnItemClickListener adapterItemClickListener = (parent, view, position, id) -> onSubjectClick(parent, view, position, id);
    public ListAdapter adapter;
    public ItemClickedListener itemClickListener = (view, position, item) -> openSubjectDetail(view, position, item);
    public int pageNum = 0;
    /**
     * Raised by each refresh; a callback whose saved value no longer matches drops its result,
     * e.g. a page-2 response arriving after the counter moved from 3 to 4.
     */
    private int requestGeneration = 0;
    public SubjectFragment view;

    public SubjectFragmentVM(SubjectFragment view) {
        super(view);
        this.view = view;

        adapter = new ListAdapter(activity, R.layout.item_comm_main_subject) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                TextView title = v.findViewById(R.id.titleTV);
                // Caps the title width at HtmlUtils.maxWidth minus the dp_190 dimension.
                title.setMaxWidth(HtmlUtils.maxWidth - view.getResources().getDimensionPixelSize(R.dimen.dp_190));
                return v;
            }
        };
        adapter.setDataList(items);
    }

    /**
     * The `view` parameter is the tapped row and shadows the fragment field, hence `this.view`;
     * position indexes `subjects`.
     */
    private void onSubjectClick(AdapterView parent, View view, int position, long id) {
        SubjectMainPageActivity.start(this.view.getActivity(), view.findViewById(R.id.iv), view.findViewById(R.id.titleTV), null, subjects.get(position).subjectId);
    }

    private void openSubjectDetail(View view, int position, Object model) {
        Intent intent = new Intent(this.view.getActivity(), SubjectMainPageActivity.class).putExtra("id", subjects.get(position).subjectId);
        startActivity(intent);
    }

    public void refresh() {
        // Bumping first means the callback created inside loadNextPage carries the new value,
        // while all pending callbacks become stale.
        requestGeneration++;
        pageNum = 0;
        // pageNum goes from 0 to 1 here; the page-1 branch of the callback also clears both lists
        // before appending.
        loadNextPage();
        subjects.clear();
        items.clear();
        adapter.notifyDataSetChanged();
        view.removeFooter();
    }

    /**
     * 获取主题列表
     */
    public void loadNextPage() {
        // Advanced before the callback is constructed, so the callback's saved `page` equals the
        // page number sent in this request.
        pageNum++;

        SubjectListReq req = new SubjectListReq();
        req.pageNum = pageNum;
        req.pageSize = 10;
        req.sort = 1;
        req.isHome = 1;

        ApiManager.getInstance().getRequestHelper().request(UrlConfig.subjectListPath,
                req,
                new SubjectListCallback());
    }

    public void onSquareClick(View v) {
        TrackingTools.trackTopicStrollClick(TrackingTools.PageEventAction.ShortClick);
        startActivity(new Intent(activity, SubjectSquareActivity.class));
    }

    @Override
    public void onPause() {
        super.onPause();
        TrackingTools.trackTopicPageEnter(TrackingTools.PageEventAction.Exit);
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackingTools.trackTopicPageEnter(TrackingTools.PageEventAction.Enter);
        refresh();
    }

    public class SubjectListCallback extends BaseDataViewModel<ArrayList<SubjectRes>> {

        /**
         * These initializers run when loadNextPage constructs the callback, saving the page and
         * generation for that request.
         */
        private final int page = pageNum;
        private final int generation = requestGeneration;

        private SubjectListCallback() {}

        @Override
        public void onComplete() {
            super.onComplete();
            // Stale responses return here without touching the lists or the loading state.
            if (generation != requestGeneration) {
                return;
            }
            SubjectFragmentVM.this.view.finishLoading();
            SubjectFragmentVM.this.view.hideNoMoreFooter();
            // Page 1 replaces rather than appends, discarding rows left by earlier pages.
            if (page == 1) {
                subjects.clear();
                items.clear();
            }
            subjects.addAll(data);
            SubjectItemModel model;
            for (SubjectRes subject : data) {
                model = new SubjectItemModel();
                model.bindSubject(subject);
                model.hidden = subject.isNew;
                model.secondaryClickListener = itemClickListener;
                // Records the index the model will occupy, e.g. 10 for the first row of page 2
                // when page 1 held ten rows.
                model.selectedPosition = items.size();
                items.add(model);
            }
            adapter.setDataList(items);
            adapter.notifyDataSetChanged();
            // Once the accumulated subject count reaches the inherited `state` value, the no-more
            // footer is shown again after being hidden above.
            if (SubjectFragmentVM.this.subjects.size() >= state) {
                SubjectFragmentVM.this.view.showNoMoreFooter();
            }
        }

        @Override
        public void onSuccess(ArrayList<SubjectRes> value) {
            super.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Failures are handled the same way as an empty page.
            onEmpty();
        }

        @Override
        public void onEmpty() {
            if (generation != requestGeneration) {
                return;
            }
            SubjectFragmentVM.this.view.finishLoading();
            // An empty first page resets the fragment; an empty later page shows the no-more
            // footer.
            if (page == 1) {
                view.reset();
            } else {
                view.showNoMoreFooter();
            }
        }
    }

}
