/*
 * Builds the community tab as a ViewPager2 with a tab strip, starting with three fixed pages and
 * adding one page per board when setBoards is called. Three parallel lists hold each page's
 * fragment, title and board id. They are filled only through addPage, so they stay the same length
 * and order. Selecting a page passes its board id (0 for the fixed pages) to the view model, and
 * selectTopic hands a chosen topic to the board page on screen.
 */
package com.bravobex.person.view.main.fragments.comm;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bravobex.data.response.community.GetBoardRes;
import com.bravobex.data.response.community.GetTopicRes;
import com.bravobex.person.R;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

import android.view.View;

import app.base.AnalyticsViewModelFragment;
import app.comm.page.CommPageFragment;
import app.comm.page.CommRecommendFragment;
import app.comm.page.ConcernFragment;
import app.comm.page.SubjectFragment;
import app.databinding.FragmentCommunityBinding;

/**
 * The community tab: recommended, followed and subject pages, then one page per board; a board
 * page shows its topics in the row above the pages.
 */
public class CommFragment extends AnalyticsViewModelFragment<FragmentCommunityBinding, CommFragmentVM> {

    /**
     * Indexed by page position together with titles and boardIds. The adapter and the tab titles
     * read these lists on demand, so every addition must be followed by an adapter notification.
     */
    private final List<Fragment> pages = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private final List<Integer> boardIds = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community;
    }

    @Override
    public int getBRId() {
        return 3;
    }

    @Override
    public CommFragmentVM initViewModel() {
        return new CommFragmentVM(this);
    }

    @Override
    public void initView(View rootView) {
        addPage(new CommRecommendFragment(), "推荐", 0);
        addPage(new ConcernFragment(this), "关注", 0);
        addPage(new SubjectFragment(), "话题", 0);
        // The adapter hands back the stored fragments, so each position keeps one instance; it
        // reads the list live, which is what lets setBoards grow the pager later.
        databinding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return pages.get(position);
            }

            @Override
            public int getItemCount() {
                return pages.size();
            }
        });
        new TabLayoutMediator(databinding.tabLayout, databinding.viewPager, (tab, position) -> tab.setText(titles.get(position))).attach();
        databinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The fixed pages send 0 and a board page sends its sectionId.
                viewModel.onPageSelected(boardIds.get(position));
            }
        });
    }

    /**
     * The only place the three lists grow, which keeps them aligned by index.
     */
    private void addPage(Fragment page, String title, int boardId) {
        pages.add(page);
        titles.add(title);
        boardIds.add(boardId);
    }

    /** One page per board, after the fixed pages. */
    public void setBoards(List<GetBoardRes> boards) {
        // Board pages start after the pages already present: with the three fixed pages and four
        // boards, positions 3 to 6 are inserted.
        int first = pages.size();
        for (GetBoardRes board : boards) {
            CommPageFragment page = new CommPageFragment(this);
            page.setBoardId(board.sectionId);
            addPage(page, board.sectionName, board.sectionId);
        }
        // Uses the adapter set in initView, so boards must arrive after initView has run; an empty
        // board list notifies a range of zero.
        databinding.viewPager.getAdapter().notifyItemRangeInserted(first, pages.size() - first);
    }

    /** Shows the posts of a topic in the board page on screen. */
    public void selectTopic(GetTopicRes topic) {
        Fragment page = pages.get(databinding.viewPager.getCurrentItem());
        // The fixed pages ignore the topic; only a board page takes it.
        if (page instanceof CommPageFragment) {
            ((CommPageFragment) page).setSelectedTopic(topic);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped while no view model has been set.
        if (viewModel != null) {
            viewModel.loadUnreadCount();
        }
    }
}
