/*
 * Fragment listing posts through a view model that reports count changes to a listener, and
 * switching among its empty, loading and list views.
 */
package app.community.mine.action.concern;

import android.view.View;

import com.bravobex.person.R;
import com.bravobex.person.view.community.mine.concern.ConcernPostFragVM;

import app.base.AnalyticsViewModelFragment;
import app.community.profile.fragments.CountChangeListener;
import app.databinding.ConcernPostFragBinding;

public class ConcernPostFrag extends AnalyticsViewModelFragment<ConcernPostFragBinding, ConcernPostFragVM> {
    /**
     * Receives count changes from the view model; after the system rebuilds the fragment it is
     * null until initViewModel fills it from the activity.
     */
    public CountChangeListener listener;

    public ConcernPostFrag() {
    }

    public ConcernPostFrag(CountChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getBRId() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_comm_my_concern_post;
    }

    @Override
    public ConcernPostFragVM initViewModel() {
        // A fragment the system builds again reports to the screen that holds it.
        if (listener == null) listener = (CountChangeListener) getActivity();
        return new ConcernPostFragVM(this, this.listener);
    }

    public void showEmpty() {
        databinding.emptyView.setVisibility(View.GONE);
        databinding.loadingView.setVisibility(View.GONE);
        databinding.listView.setVisibility(View.VISIBLE);
    }

    public void showContent() {
        databinding.emptyView.setVisibility(View.VISIBLE);
        databinding.loadingView.setVisibility(View.GONE);
        databinding.listView.setVisibility(View.GONE);
    }

}
