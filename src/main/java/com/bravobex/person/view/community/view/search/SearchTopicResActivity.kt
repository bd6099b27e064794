package com.bravobex.person.view.community.view.search

import android.view.LayoutInflater
import android.view.View
import app.base.BaseViewModelActivity
import app.databinding.ActivitySearchTopicResBinding
import com.google.android.material.tabs.TabLayout
import com.bravobex.person.R
import kotlinx.android.synthetic.main.activity_search_topic_res.*

class SearchTopicResActivity : BaseViewModelActivity<ActivitySearchTopicResBinding, SearchTopicResActVM>() {
    
    lateinit var finishFooterView: View
    
    override fun getPageName(): String { return "搜索结果-分类详情" }

    override fun getBRId(): Int { return 3 }

    override fun getLayoutId(): Int { return R.layout.activity_search_topic_res }

    override fun initViewModel(): SearchTopicResActVM { // 需要传入初始化参数
        // getStringExtra returns null for a missing "text" or "id", and that null is passed on
        // unchanged.
        return SearchTopicResActVM(this, intent.getStringExtra("text"), intent.getStringExtra("id"))
    }

    override fun initData2() {

    }

    override fun initView() {
        // 刷新
        binding.refreshLayout.M(false)
        binding.refreshLayout.j0 { 
            viewModel.loadPosts()
        }
        tl.apply { 
            // Tab order sets the position passed to filterBy: 0 全部, 1 精华, 2 热帖.
            addTab(tl.newTab().also { it.text = "全部" })
            addTab(tl.newTab().also { it.text = "精华" })
            addTab(tl.newTab().also { it.text = "热帖" })
            addOnTabSelectedListener(object : TabLayout.BaseOnTabSelectedListener<TabLayout.Tab>{
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        val type = it.position
                        viewModel.filterBy(type)
                        refresh_layout.F0(true)
                        // A new filter starts a fresh list, so the "no more" footer from the old
                        // one is taken off.
                        rv_list.removeFooterView(finishFooterView)
                    }
                }
                override fun onTabUnselected(tab: TabLayout.Tab?) { }
                override fun onTabReselected(tab: TabLayout.Tab?) { }
            })
        }
        // The footer is inflated without a parent so it can be attached later; it must exist
        // before updateFooter or a tab change runs.
        finishFooterView = LayoutInflater.from(this)
            .inflate(R.layout.view_list_footer_no_more, null)
    }
    
    fun updateFooter() {
        refresh_layout.F0(false)
        // The parent check keeps repeated calls from adding the footer twice.
        if (finishFooterView.parent == null) {
            rv_list.addFooterView(finishFooterView)
        }
    }
    
    fun showList() {
        empty_view.visibility = View.GONE
        rv_list.visibility = View.VISIBLE
    }
    
    fun showEmpty() {
        empty_view.visibility = View.VISIBLE
        rv_list.visibility = View.GONE
    }
    
    fun finishRefreshing() {
        binding.refreshLayout.d0()
        binding.refreshLayout.h()
    }
}
