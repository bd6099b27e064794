/*
 * Hosts the leave-mine screen: a fragment on the analytics base class that inflates
 * fragment_leave_mine and builds its LeaveMineFragmentVM with this fragment as owner.
 */
package app.person.leave;

import com.bravobex.person.R;
import com.bravobex.person.view.main.leave.LeaveMineFragmentVM;

import app.base.AnalyticsViewModelFragment;
import app.databinding.LeaveMineFragmentBinding;

public class LeaveMineFragment extends AnalyticsViewModelFragment<LeaveMineFragmentBinding, LeaveMineFragmentVM> {

    @Override
    public int getBRId() {
        return 3;
    }

    @Override
    public LeaveMineFragmentVM initViewModel() {
        return new LeaveMineFragmentVM(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_leave_mine;
    }
}
