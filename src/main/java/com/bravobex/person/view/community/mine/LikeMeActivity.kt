/*
 * Shows the likes list in a refresh layout where pull-to-refresh calls reload and load-more calls
 * loadNextPage on LikeMeActVM. The activity starts in the empty state, and showContent and
 * showEmptyState switch which of the empty view and the list is visible. finishLoading and
 * finishRefreshing are the hooks for ending a load and for turning off further paging.
 */
package com.bravobex.person.view.community.mine

import android.view.View
import app.base.BaseViewModelActivity
import app.main.person.Res
import app.databinding.LikeMeActBinding
import com.bravobex.person.R
import com.bravobex.person.widgets.MySmartRefreshLayout

class LikeMeActivity : BaseViewModelActivity<LikeMeActBinding, LikeMeActVM>() {

    override fun getLayoutId() = com.bravobex.person.R.layout.activity_like_me

    override fun getBRId() = 3

    override fun initViewModel(): LikeMeActVM  = LikeMeActVM(this)

    override fun getTitleText() = "点赞"

    /**
     * Only disables load-more; the spinners stay up until finishLoading is called.
     */
    fun finishRefreshing() {
        findViewById<MySmartRefreshLayout>(Res.id.refreshLayout).setEnableLoadMore(false)
    }

    fun showContent() {
        binding.emptyView.visibility = View.GONE
        binding.listView.visibility = View.VISIBLE
    }

    fun showEmptyState() {
        binding.emptyView.visibility = View.VISIBLE
        binding.listView.visibility = View.GONE
    }

    fun finishLoading() {
        // Both are called, so whichever of refresh or load-more is running gets ended.
        findViewById<MySmartRefreshLayout>(Res.id.refreshLayout).finishRefresh()
        findViewById<MySmartRefreshLayout>(Res.id.refreshLayout).finishLoadMore()
    }

    override fun initView() {
        super.initView()
        findViewById<MySmartRefreshLayout>(Res.id.refreshLayout).setEnableLoadMore(true)
        findViewById<MySmartRefreshLayout>(Res.id.refreshLayout).setEnableRefresh(true)
        // setEnableLoadMore(true) is set again before each reload because finishRefreshing sets it to false, so a
        // refresh returns to the state from initView.
        findViewById<MySmartRefreshLayout>(Res.id.refreshLayout).setOnRefreshListener {
            findViewById<MySmartRefreshLayout>(Res.id.refreshLayout).setEnableLoadMore(true)
            viewModel.reload()
        }
        findViewById<MySmartRefreshLayout>(Res.id.refreshLayout).setOnLoadMoreListener { viewModel.loadNextPage() }
        // The list stays hidden until showContent is called.
        showEmptyState()
    }
}
