/*
 * Hosts a pull-to-refresh list driven by LiveListActVM: pulling down calls reloadList and pulling
 * up calls requestPage. Public methods swap between the list and an empty view, end both loading
 * animations, and add or remove a "no more" footer. The footer and the load-more switch move
 * together: showNoMoreFooter adds the footer and disables load-more, and showList undoes both.
 */
package com.bravobex.person.view.live.activity

import android.view.LayoutInflater
import android.view.View
import app.base.BaseViewModelActivity
import app.databinding.ActivityLiveListBinding
import com.bravobex.person.R
import com.scwang.smart.refresh.layout.constant.RefreshState

class LiveListActivity : BaseViewModelActivity<ActivityLiveListBinding, LiveListActVM>() {
    override fun initViewModel(): LiveListActVM = LiveListActVM(this)

    private var finishFooterView : View? = null

    /************************************************************
     * 视图相关
     *
     ************************************************************/
    fun showNoMoreFooter() {
        // The count check stops repeated calls from adding the footer twice; with load-more off,
        // pulling up no longer requests a page, but refresh stays available.
        if (binding.listView.footerViewsCount == 0) binding.listView.addFooterView(finishFooterView)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setEnableRefresh(true)
    }

    /**
     * 显示列表界面
     */
    fun showList() {
        binding.emptyView.visibility = View.GONE
        binding.listView.visibility = View.VISIBLE

        // finishFooterView is assigned in initView, so this must run after it. The footer count
        // skips removal when the footer was never added.
        if (binding.listView.footerViewsCount == 1) {
            binding.listView.removeFooterView(finishFooterView)
            binding.refreshLayout.setEnableLoadMore(true)
        }
    }

    /**
     * 显示空界面
     */
    fun showEmptyView() {
        binding.emptyView.visibility = View.VISIBLE
        binding.listView.visibility = View.GONE
    }

    /**
     * 开始刷新动画
     */
    fun startRefreshAnimation() {
        // Drives the header from None to Refreshing directly, without changing the layout's own
        // refresh state; the call is skipped when no header is set.
        binding.refreshLayout.refreshHeader?.onStateChanged(binding.refreshLayout, RefreshState.None, RefreshState.Refreshing)
    }

    /**
     * 结束刷新和加载更多动画
     */
    fun finishLoading() {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    fun doNothing() {}

    override fun initView() {
        finishFooterView = LayoutInflater.from(this).inflate(R.layout.view_list_footer_no_more, null)

        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setOnRefreshListener {
            // Turned back on because showNoMoreFooter may have switched it off, so paging works
            // again after a reload.
            binding.refreshLayout.setEnableLoadMore(true)

            startRefreshAnimation()
            viewModel.reloadList()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.requestPage()
        }
    }

    /** 页面名称 */
    override fun getPageName(): String = "我的-直播列表"

    override fun getBRId(): Int = 3

    override fun getLayoutId(): Int = R.layout.activity_live_list
}
