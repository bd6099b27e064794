/*
 * Loads a paged, keyword-filtered list of subjects for SubjectSquareActivity and opens a subject's
 * main page when a row is tapped. reload resets pageIndex and the lists, and loadPage requests the
 * next page. SubjectListCallback then adds one SubjectItemModel per returned subject and tells the
 * activity to end refreshing and show the list, the empty view or the no-more footer. The subjects
 * list is kept in step with items, so one row position indexes both.
 */
package com.bravobex.person.view.community.view.subject;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.databinding.ObservableField;

import com.bravobex.data.request.comm2_2.SubjectListReq;
import com.bravobex.data.response.comm2_2.SubjectRes;
import com.bravobex.person.R;
import com.bravobex.person.view.base.MyBaseViewModel;

import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.model.base.EditorActionCallback;
import app.binding.ListAdapter;
import app.security.BaseDataViewModel;
import app.community.model.SubjectItemModel;
import app.subject.action.SquareEditorActionListener;

import java.util.ArrayList;

public class SubjectSquareActVM extends MyBaseViewModel {
    public SubjectSquareActivity activity;
    public ArrayList<SubjectItemModel> items = new ArrayList<>();
    public ListAdapter adapter;
    public ArrayList<SubjectRes> subjects = new ArrayList<>();
    /**
     * Looks up subjects by list position, so subjects and items have to keep the same length and
     * order.
     */
    public AdapterView.OnItemClickListener itemClickListener = (parent, view, position, id) -> onSubjectClicked(parent, view, position, id);
    public ObservableField<String> keyword = new ObservableField<>("");
    public int totalCount;
    public EditorActionCallback presenter = new SquareEditorActionListener(this);

    @Override
    public void initData() {
        super.initData();
        reload();
    }

    public SubjectSquareActVM(SubjectSquareActivity activity) {
        super(activity);
        this.activity = activity;
        adapter = new ListAdapter(activity, R.layout.item_comm_main_subject);
    }

    private void onSearchReset(TextView view) {
        reload();
    }

    /**
     * Passes the row's image, title and container views along with the subject id. parent and id
     * are not read, which lets the secondary click pass null and 0.
     */
    private void onSubjectClicked(AdapterView parent, View view, int position, long id) {
        SubjectMainPageActivity.start(activity,
                view.findViewById(R.id.iv),
                view.findViewById(R.id.titleTV),
                view.findViewById(R.id.ll),
                subjects.get(position).subjectId);
    }

    public int pageIndex = 0;

    /**
     * subjects is replaced with a new list rather than cleared. The page 1 callback then replaces
     * it again with the returned data.
     */
    public void reload() {
        pageIndex = 0;
        subjects = new ArrayList<>();
        items.clear();
        adapter.notifyDataSetChanged();
        loadPage();
    }

    /**
     * Sort is fixed at 1, and no page size is set here.
     */
    public void loadPage() {
        pageIndex++;
        SubjectListReq request = new SubjectListReq();
        request.pageNum = pageIndex;
        request.sort = 1;
        request.subjectName = keyword.get();
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.subjectListPath, request, new SubjectListCallback());
    }


    public class SubjectListCallback extends BaseDataViewModel<ArrayList<SubjectRes>> {

        private SubjectListCallback() {
        }

        @Override
        public void onComplete2() {
            super.onComplete2();
            activity.finishRefresh();
            activity.showList();
            // Page 1 takes the returned list as subjects, and later pages append to it. With 10
            // subjects per page, the second page fills positions 10 to 19 in both lists.
            if (pageIndex == 1) {
                subjects = data;
                items.clear();
            } else {
                subjects.addAll(data);
            }

            for (SubjectRes subjectRes : data) {
                SubjectItemModel model = new SubjectItemModel();
                model.bindSubject(subjectRes);
                model.hidden = subjectRes.isNew;
                // Sends the secondary click through the same handler as a row tap, using the
                // model's position.
                model.secondaryClickListener = (v, position, item) -> itemClickListener.onItemClick(null, v, position, 0);
                // Records the model's index in items, read before the model is added. On the first
                // page the first model gets 0; after 10 rows, the first model of page 2 gets 10.
                model.selectedPosition = items.size();
                items.add(model);
            }
            adapter.setDataList(items);
            adapter.notifyDataSetChanged();
            totalCount = state;
            // state serves as the total count. With 25 subjects in all, the footer appears once
            // items reaches 25.
            if (items.size() >= state) {
                activity.showNoMore();
            }
            // Applies pending binding changes right away instead of on the next frame.
            activity.binding.executePendingBindings();
        }

        @Override
        public void onError2(Throwable t) {
            super.onError2(t);
            // An error is shown as an empty page: the empty view on page 1 and the no-more footer
            // on later pages. pageIndex stays advanced.
            onEmpty();
        }

        @Override
        public void onEmpty() {
            activity.finishRefresh();
            if (pageIndex == 1) {
                activity.showEmptyView();
            } else {
                activity.showNoMore();
            }
        }

        @Override
        public void setData(ArrayList<SubjectRes> data) {
            super.setData(data);
        }
    }

    public void onSearchClick(TextView v) {
        onSearchReset(v);
    }
}
