/*
 * Fragment for one collection list whose int kind, given at creation, travels through the
 * arguments bundle into the view model it builds; searches are forwarded to that view model.
 */
package app.community.mine.action.collection;

import android.os.Bundle;

import com.bravobex.person.R;
import com.bravobex.person.view.community.mine.collection.CollectionFragVM;

import app.base.AnalyticsViewModelFragment;
import app.databinding.FragmentCommMineCollectionPostBinding;

public class CollectionFrag extends AnalyticsViewModelFragment<FragmentCommMineCollectionPostBinding, CollectionFragVM> {
    public int index;

    public CollectionFrag() {
    }

    /**
     * Stored, also in the arguments, before initViewModel runs, which builds the view model from it.
     */
    public CollectionFrag(int type) {
        this.index = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    @Override
    public int getBRId() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_comm_mine_collection_post;
    }

    @Override
    public CollectionFragVM initViewModel() {
        // Read from the arguments rather than the field, so a fragment rebuilt through the empty
        // constructor still gets its kind; the arguments must have been set.
        this.index = getArguments().getInt("type");
        return new CollectionFragVM(this, this.index);
    }

    public void search(String txt) {
        if (viewModel != null) viewModel.search(txt);
    }
}
