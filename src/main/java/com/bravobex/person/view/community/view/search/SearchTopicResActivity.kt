/*
 * Shows one topic's post list, with a view model built from the "text" and "id" intent extras.
 * Paging is load-more only: each load-more asks the view model for posts, and three tabs choose a
 * filter. The view model is then expected to call showList or showEmpty, finishRefreshing, and
 * updateFooter when nothing is left to load. A tab change re-enables loading and removes the end
 * footer.
 */
package com.bravobex.person.view.community.view.search

import android.view.LayoutInflater
import android.view.View
import app.base.BaseViewModelActivity
import app.databinding.ActivitySearchTopicResBinding
import com.google.android.material.tabs.TabLayout
import com.bravobex.person.R

class SearchTopicResActivity : BaseViewModelActivity<ActivitySearchTopicResBinding, SearchTopicResActVM>() {
    
    /**
     * Inflated at the end of initView, so it must not be touched before initView runs.
     */
    lateinit var finishFooterView: View
    
    override fun getPageName(): String { return "搜索结果-分类详情" }

    override fun getBRId(): Int { return 3 }

    override fun getLayoutId(): Int { return R.layout.activity_search_topic_res }

    override fun initViewModel(): SearchTopicResActVM { // 需要传入初始化参数
        return SearchTopicResActVM(this, intent.getStringExtra("text"), intent.getStringExtra("id"))
    }

    override fun initData2() {

    }

    override fun initView() {
        // 刷新
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnLoadMoreListener { 
            viewModel.loadPosts()
        }
        binding.tabLayout.apply { 
            addTab(binding.tabLayout.newTab().also { it.text = "全部" })
            addTab(binding.tabLayout.newTab().also { it.text = "精华" })
            addTab(binding.tabLayout.newTab().also { it.text = "热帖" })
            addOnTabSelectedListener(object : TabLayout.BaseOnTabSelectedListener<TabLayout.Tab>{
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        // The tab position is the filter type in the order the tabs were added, so
                        // 精华 gives 1.
                        val type = it.position
                        viewModel.filterBy(type)
                        // Clearing the end state here lets a new filter page again after an
                        // earlier filter ran out.
                        binding.refreshLayout.setEnableLoadMore(true)
                        binding.listView.removeFooterView(finishFooterView)
                    }
                }
                override fun onTabUnselected(tab: TabLayout.Tab?) { }
                override fun onTabReselected(tab: TabLayout.Tab?) { }
            })
        }
        finishFooterView = LayoutInflater.from(this)
            .inflate(R.layout.view_list_footer_no_more, null)
    }
    
    fun updateFooter() {
        binding.refreshLayout.setEnableLoadMore(false)
        // The parent check stops a repeated call from adding the footer twice.
        if (finishFooterView.parent == null) {
            binding.listView.addFooterView(finishFooterView)
        }
    }
    
    fun showList() {
        binding.emptyView.visibility = View.GONE
        binding.listView.visibility = View.VISIBLE
    }
    
    fun showEmpty() {
        binding.emptyView.visibility = View.VISIBLE
        binding.listView.visibility = View.GONE
    }
    
    fun finishRefreshing() {
        // Both are ended because callers don't say which kind of load finished.
        binding.refreshLayout.finishLoadMore()
        binding.refreshLayout.finishRefresh()
    }
}
