/*
 * Workstand tab fragment whose view model is created for the tab index stored in its arguments
 * under "tab".
 */
package app.subject.page.workstand;

import android.os.Bundle;

import com.bravobex.person.R;
import com.bravobex.person.view.main.fragments.comm.page.workstand.WorkStandFragmentVM;

import app.base.AnalyticsViewModelFragment;
import app.databinding.FragmentCommWorkstandBinding;

public class SubjectWorkStandFragment extends AnalyticsViewModelFragment<FragmentCommWorkstandBinding, WorkStandFragmentVM> {


    public int tabIndex;

    public SubjectWorkStandFragment() {
    }

    /**
     * tabIndex is read by initViewModel, so it is fixed at construction and kept in the arguments.
     */
    public SubjectWorkStandFragment(int tab){
        tabIndex = tab;
        Bundle args = new Bundle();
        args.putInt("tab", tab);
        setArguments(args);
    }
    @Override
    public WorkStandFragmentVM initViewModel() {
        // Reads the index from the arguments rather than the field, because a fragment the
        // framework recreates comes back through the no-argument constructor with only its
        // arguments restored. Arguments must be set before the view model is created.
        tabIndex = getArguments().getInt("tab");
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
