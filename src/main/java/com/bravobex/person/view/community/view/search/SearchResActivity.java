/*
 * Shows one search's results across nine tabbed pager pages, each page a fragment built once with
 * the search term. The term also goes to the activity's view model; the ad page gets it through a
 * setter instead of its constructor. Titles come from TITLES by the same index as the pages, and
 * the pager opens on the defaultPage extra, or on the first page.
 */
package com.bravobex.person.view.community.view.search;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bravobex.person.R;

import app.advertisement.AdListFragment;
import app.base.BaseViewModelActivity;
import app.community.search.SearchActiveFrag;
import app.community.search.SearchArticalFrag;
import app.community.search.SearchLiveFrag;
import app.community.search.SearchSubjectFrag;
import app.community.search.SearchTopicFrag;
import app.community.search.SearchUserFrag;
import app.community.search.SearchVideoFrag;
import app.community.search.SearchVoteFrag;
import app.databinding.SearchResActBinding;

/**
 * Results of one search ("search" extra) in pages: posts, videos, votes, ads, users, subjects,
 * topics, events and live shows; "defaultPage" is the page shown first.
 */
public class SearchResActivity extends BaseViewModelActivity<SearchResActBinding, SearchResActVM> {

    /**
     * Must keep the same order and length as the pages array in initView, because getPageTitle
     * indexes it by page position.
     */
    private static final String[] TITLES = {"文章", "视频", "投票", "广告", "用户", "话题", "标签", "活动", "直播"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_comm_search_result;
    }

    @Override
    public int getBRId() {
        return 3;
    }

    @Override
    public SearchResActVM initViewModel() {
        return new SearchResActVM(this);
    }

    @Override
    public void initView() {
        String search = getIntent().getStringExtra("search");
        viewModel.setSearchText(search);
        AdListFragment ads = new AdListFragment();
        ads.setSearchText(search);
        Fragment[] pages = {new SearchArticalFrag(search), new SearchVideoFrag(search), new SearchVoteFrag(search), ads,
                new SearchUserFrag(search), new SearchSubjectFrag(search), new SearchTopicFrag(search),
                new SearchActiveFrag(search), new SearchLiveFrag(search)};
        // Only the page on screen is resumed; the others stay created but paused.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Returns the instances built above rather than new ones, so each page keeps its
                // own search state.
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        // Keeps all nine pages alive beside the current one, so switching tabs does not tear down
        // a page and reload its results.
        binding.viewPager.setOffscreenPageLimit(pages.length);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Defaults to 0, the first page.
        binding.viewPager.setCurrentItem(getIntent().getIntExtra("defaultPage", 0));
    }
}
