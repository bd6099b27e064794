/*
 * Shows the user's fans in a ListView inside a SmartRefreshLayout, where refresh calls reload and
 * load-more calls loadNextPage on MyFansActVM. When no more pages remain, finishRefreshWithFooter
 * disables load-more and appends a footer view, and a refresh removes it again. The footer is
 * inflated once, at the end of initView, and its parent being non-null is what marks it as
 * attached. The empty view is shown at start until showList is called.
 */
package com.bravobex.person.view.community.mine

import android.view.LayoutInflater
import android.view.View
import android.widget.ListView
import app.base.BaseViewModelActivity
import app.main.person.Res
import app.databinding.ActivityCommMyFansBinding
import com.bravobex.person.R
import com.bravobex.person.widgets.EmptyView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

@Suppress("deprecation")
class MyFansActivity : BaseViewModelActivity<ActivityCommMyFansBinding, MyFansActVM>() {
    /**
     * Null until initView inflates it.
     */
    var finishFooterView: View? = null

    override fun getLayoutId() = com.bravobex.person.R.layout.activity_comm_my_fans

    override fun getBRId() = 3

    override fun getPageName() = "我的-我的粉丝"

    override fun initViewModel(): MyFansActVM = MyFansActVM(this)

    fun finishRefreshWithFooter() {
        findViewById<SmartRefreshLayout>(Res.id.refreshLayout).setEnableLoadMore(false)
        // The parent check keeps the footer in the list at most once if this is called for several
        // pages in a row.
        if (finishFooterView?.parent == null) {
            findViewById<ListView>(Res.id.listView).addFooterView(finishFooterView)
        }
    }

    fun showList() {
        findViewById<EmptyView>(Res.id.emptyView).visibility = View.GONE
        findViewById<ListView>(Res.id.listView).visibility = View.VISIBLE
    }

    fun showEmptyView() {
        findViewById<EmptyView>(Res.id.emptyView).visibility = View.VISIBLE
        findViewById<ListView>(Res.id.listView).visibility = View.GONE
    }

    fun finishLoading() {
        // Both are ended, whichever one is running.
        findViewById<SmartRefreshLayout>(Res.id.refreshLayout).finishRefresh()
        findViewById<SmartRefreshLayout>(Res.id.refreshLayout).finishLoadMore()
    }

    override fun initView() {
        super.initView()
        findViewById<SmartRefreshLayout>(Res.id.refreshLayout).setEnableLoadMore(true)
        findViewById<SmartRefreshLayout>(Res.id.refreshLayout).setEnableRefresh(true)
        // Refresh undoes finishRefreshWithFooter: setEnableLoadMore goes back to true and the footer is removed
        // so that new pages can follow.
        findViewById<SmartRefreshLayout>(Res.id.refreshLayout).setOnRefreshListener {
            findViewById<SmartRefreshLayout>(Res.id.refreshLayout).setEnableLoadMore(true)
            viewModel.reload()
            if (finishFooterView?.parent != null) {
                findViewById<ListView>(Res.id.listView).removeFooterView(finishFooterView)
            }
        }
        findViewById<SmartRefreshLayout>(Res.id.refreshLayout).setOnLoadMoreListener { viewModel.loadNextPage() }
        showEmptyView()
        // Inflated with no root, so it has no parent until addFooterView attaches it.
        finishFooterView = LayoutInflater.from(this).inflate(com.bravobex.person.R.layout.view_list_footer_no_more, null)
    }
}
