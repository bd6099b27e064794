/*
 * Fragment listing ads through a view model that reports count changes to a listener, plus a
 * no-more footer that can be attached to and detached from the list.
 */
package app.community.mine.action.concern;

import android.view.LayoutInflater;
import android.view.View;

import com.bravobex.person.R;
import com.bravobex.person.view.community.mine.concern.ConcernAdsFragVM;

import app.base.AnalyticsViewModelFragment;
import app.community.profile.fragments.CountChangeListener;
import app.databinding.ConcernAdsFragBinding;

public class ConcernAdsFrag extends AnalyticsViewModelFragment<ConcernAdsFragBinding, ConcernAdsFragVM> {
    public CountChangeListener listener;
    public View footerView;

    public ConcernAdsFrag() {
    }

    public ConcernAdsFrag(CountChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getBRId() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_comm_my_concern_ads;
    }

    @Override
    public ConcernAdsFragVM initViewModel() {
        // A fragment the system builds again reports to the screen that holds it.
        if (listener == null) listener = (CountChangeListener) getActivity();
        return new ConcernAdsFragVM(this, this.listener);
    }

    /**
     * The footer is inflated once and reused; inflating with a null root leaves it unattached, and
     * the parent check keeps repeated calls from adding it twice.
     */
    public void addFooter() {
        if (footerView == null)
            footerView = LayoutInflater.from(getContext()).inflate(R.layout.view_list_footer_no_more, null);
        if (footerView.getParent() ==  null)
            databinding.listView.addFooterView(footerView);
    }

    public void removeFooter() {
        // Does nothing when no footer was made yet or it is already detached from the list.
        if (footerView != null && footerView.getParent() != null) {
            databinding.listView.removeFooterView(footerView);
        }
    }

}
