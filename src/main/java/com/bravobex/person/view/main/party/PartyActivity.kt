/*
 * Lists party activities in a paged RecyclerView with pull-to-refresh and load-more, and opens a
 * web detail page when an item is clicked. initView builds the adapter and sends refresh and
 * load-more gestures to the view model. initData2 starts the first load and observes partyList,
 * turning each bean into a PartyVM that shares one click listener. Every non-null emission stops
 * both loading indicators, then replaces or extends the adapter's data according to the view
 * model's page.
 */
package com.bravobex.person.view.main.party

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseViewModelActivity
import app.databinding.PartyActBinding
import app.network.api.UrlConfig
import app.core.module.ui.main.party.PartyAdapter
import app.core.module.ui.main.party.PartyVM
import app.session.UserSession
import com.bravobex.person.R
import com.bravobex.person.view.main.h5.DetailH5Activity

class PartyActivity : BaseViewModelActivity<PartyActBinding, PartyActVM>() {

    override fun initViewModel(): PartyActVM {
        return PartyActVM(this)
    }

    private var adapter: PartyAdapter? = null

    // Opens the detail page of the activity whose id is stored in the clicked view's tag
    val onItemClickedListener: View.OnClickListener = View.OnClickListener {
        // The id comes from the tag on the clicked item view, so each item view must carry its
        // activity id as its tag.
        val activityId = it.tag.toString()
        // With base B, id 42, token T and openId O this gives "B/activity/42?t=T&o=O"; the values
        // are inserted as plain text without encoding.
        val url = String.format(
            "%s/activity/%s?t=%s&o=%s",
            UrlConfig.shareH5PageUrl,
            activityId,
            UserSession.getToken(),
            UserSession.getUserInfo().openId
        )
        startActivity(Intent(this, DetailH5Activity::class.java)
            .putExtra("title", "活动详情")
            .putExtra("goback", false)
            .putExtra("url", url)
        )
    }

    override fun initView() {
        super.initView()

        adapter = PartyAdapter()
        adapter?.setMyEmpty(200, this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        // The refreshLayout argument is not used; the view model's refresh does all the work.
        binding.smartRefreshLayout.setOnRefreshListener { refreshLayout ->
            viewModel.refresh()
        }
        adapter?.loadMoreModule?.setOnLoadMoreListener {
            viewModel.loadMore()
        }
    }

    override fun initData2() {
        super.initData2()

        viewModel.loadData()
        viewModel.partyList.observe(this) {
            // A null emission is skipped entirely, so the list and both loading indicators are
            // left as they were.
            if (null != it) {
                val viewModels = ArrayList<PartyVM>()
                for (bean in it) {
                    // Each PartyVM copies the display fields from its bean and gets the shared
                    // onItemClickedListener, so every item opens its page through the same code.
                    viewModels.add(PartyVM().apply {
                        cover = bean.activityCover
                        activityName = bean.activityName
                        createGroupName = bean.createGroupName
                        ruleDate = bean.ruleDate
                        views = bean.views
                        startTime = bean.startTime
                        endTime = bean.endTime
                        activityId = bean.activityId
                        onClickListener = onItemClickedListener
                        remindDate = bean.remindDate
                    })
                }
                // These calls run on every non-null emission, whether it was started by the setOnRefreshListener
                // callback (e) or the setOnLoadMoreListener callback (i).
                binding.smartRefreshLayout.finishLoadMore()
                binding.smartRefreshLayout.finishRefresh()
                // The same list goes to setList when l() is 1 and to addData otherwise.
                if (viewModel.page == 1) {
                    adapter?.setList(viewModels)
                } else {
                    adapter?.addData(viewModels)
                }
                // This runs after every batch, including page 1, so load-more is marked as ended
                // each time a list arrives.
                adapter?.loadMoreModule?.loadMoreEnd(true)
            }

        }
    }

    override fun getPageName(): String {
        return "社区推荐"
    }

    override fun getBRId(): Int {
        return 3
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_party
    }
}
