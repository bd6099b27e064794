/*
 * Fragment listing subjects through a view model that reports count changes to a listener, falling
 * back to the host activity when none was passed in.
 */
package app.community.mine.action.concern;

import com.bravobex.person.R;
import com.bravobex.person.view.community.mine.concern.ConcernSubjectFragVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.base.AnalyticsViewModelFragment;
import app.community.profile.fragments.CountChangeListener;
import app.databinding.ConcernSubjectFragBinding;

public class ConcernSubjectFrag extends AnalyticsViewModelFragment<ConcernSubjectFragBinding, ConcernSubjectFragVM> {
    public CountChangeListener listener;

    public ConcernSubjectFrag() {
    }

    public ConcernSubjectFrag(CountChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getBRId() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_comm_my_concern_subject;
    }

    @Override
    public ConcernSubjectFragVM initViewModel() {
        // A fragment the system builds again reports to the screen that holds it.
        if (listener == null) listener = (CountChangeListener) getActivity();
        return new ConcernSubjectFragVM(this, this.listener);
    }


    /**
     * Public and never set in this class, so it stays null until outside code assigns the refresh
     * layout.
     */
    public SmartRefreshLayout refreshLayout;

}
