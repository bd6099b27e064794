package app.subject.page.workstand;

import com.bravobex.person.R;
import com.bravobex.person.view.main.fragments.comm.page.workstand.WorkStandFragmentVM;

import app.base.AnalyticsViewModelFragment;
import app.databinding.FragmentCommWorkstandBinding;

/**
 * Subject work-stand fragment. Its view model is built with the tab index given to the
 * constructor.
 */
public class SubjectWorkStandFragment extends AnalyticsViewModelFragment<FragmentCommWorkstandBinding, WorkStandFragmentVM> {


    public int tabIndex;

    /**
     * tabIndex is read by initViewModel, so it is fixed at construction.
     */
    public SubjectWorkStandFragment(int tab){
        tabIndex = tab;
    }
    @Override
    public WorkStandFragmentVM initViewModel() {
        return new WorkStandFragmentVM(this, tabIndex);
    }

    @Override
    public int getBRId() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_comm_workstand;
    }
}
