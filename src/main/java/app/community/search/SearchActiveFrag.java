/*
 * Shows results for one search query. The query is kept in the fragment arguments under "search",
 * so it survives the system rebuilding the fragment.
 */
package app.community.search;

import android.os.Bundle;

import com.bravobex.person.R;
import com.bravobex.person.view.community.view.search.ActiveFragVM;

import app.base.AnalyticsViewModelFragment;
import app.databinding.ActiveResultFragBinding;

public class SearchActiveFrag extends AnalyticsViewModelFragment<ActiveResultFragBinding, ActiveFragVM> {
    public String searchText;

    public SearchActiveFrag() {
    }

    public SearchActiveFrag(String s) {
        searchText = s;
        Bundle args = new Bundle();
        args.putString("search", s);
        setArguments(args);
    }

    @Override
    public ActiveFragVM initViewModel() {
        // The field is overwritten from the arguments; with no "search" key the view model
        // receives null.
        searchText = getArguments().getString("search");
        return new ActiveFragVM(this, searchText);
    }

    @Override
    public int getBRId() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_comm_search_active_result;
    }
}
