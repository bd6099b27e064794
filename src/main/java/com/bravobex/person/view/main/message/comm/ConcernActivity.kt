/*
 * Shows the new-followers message list with pull-to-refresh and load-more, passing both gestures
 * to ConcernActVM, which gets this activity as its argument. The view model can call back
 * showEmptyView or showListView to switch states, and finishRefreshAndLoadMore to stop the
 * indicators.
 */
package com.bravobex.person.view.main.message.comm

import android.view.View
import app.base.BaseViewModelActivity
import app.databinding.ConcernActBinding
import com.bravobex.person.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * @Despciption 消息-新粉丝
 */
class ConcernActivity : BaseViewModelActivity<ConcernActBinding,ConcernActVM>(){
    /**
     * Stays null until initView assigns it, so finishRefreshAndLoadMore does nothing if called
     * earlier.
     */
    var smartRefreshLayout: SmartRefreshLayout? = null
    override fun initViewModel() = ConcernActVM(this)

    /**
     * 显示空界面
     */
    fun showEmptyView() {
        binding.listView.visibility = View.GONE
        binding.emptyView.visibility = View.VISIBLE
    }

    /**
     * 设置列表图
     */
    fun showListView() {
        binding.listView.visibility = View.VISIBLE
        binding.emptyView.visibility = View.GONE
    }

    /**
     * 刷新/加载更多结束 - 关闭空间状态
     */
    fun finishRefreshAndLoadMore(){
        // Both are finished, so a single call ends whichever action was running.
        smartRefreshLayout?.finishRefresh()
        smartRefreshLayout?.finishLoadMore()
    }

    override fun initView() {
        super.initView()
        smartRefreshLayout = binding.refreshLayout
        smartRefreshLayout!!.run {
            setEnableLoadMore(true)
            setEnableRefresh(true)
            // Re-enables load-more before reloading, so paging works again after a refresh even if
            // it was turned off.
            setOnRefreshListener { refreshLayout ->
                //初始化
                smartRefreshLayout!!.setEnableLoadMore(true)
                //请求
                viewModel.refresh()
            }
            setOnLoadMoreListener { refreshLayout ->
                //加载更多
                viewModel.loadPage()
            }
        }
        // The list shows first until the view model reports no data.
        showListView()
    }

    override fun getPageName() = "消息-新粉丝"
    // data binding variable id for the view model
    override fun getBRId() = 3
    override fun getLayoutId() = R.layout.activity_comm_msg_concern
    override fun getTitleText() = "新粉丝"
}
