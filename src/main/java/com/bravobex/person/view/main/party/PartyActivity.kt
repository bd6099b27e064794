package com.bravobex.person.view.main.party

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseViewModelActivity
import app.core.module.util.binding.setEmptyView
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
        // The clicked view must carry a non-null tag, or toString throws. That tag is the only
        // thing that identifies the clicked item.
        val activityId = it.tag.toString()
        // Token and openId are inserted unescaped, e.g.
        // "<shareH5PageUrl>/activity/42?t=<token>&o=<openId>".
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
        adapter?.setEmptyView(200, this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        binding.smartRefreshLayout.I0 { refreshLayout ->
            viewModel.e()
        }
        adapter?.S0()?.a {
            viewModel.i()
        }
    }

    override fun initData2() {
        super.initData2()

        viewModel.m()
        viewModel.k().i(this) {
            // A null list skips everything below, including the two smartRefreshLayout calls.
            if (null != it) {
                val viewModels = ArrayList<PartyVM>()
                for (bean in it) {
                    viewModels.add(PartyVM().apply {
                        cover = bean.activityCover
                        activityName = bean.activityName
                        createGroupName = bean.createGroupName
                        ruleDate = bean.ruleDate
                        views = bean.views
                        startTime = bean.startTime
                        endTime = bean.endTime
                        activityId = bean.activityId
                        // Every item shares this one listener, so it can tell items apart only
                        // through the clicked view's tag.
                        onClickListener = onItemClickedListener
                        remindDate = bean.remindDate
                    })
                }
                // These calls run on every non-null emission, whether it was started by the I0
                // callback (e) or the S0().a callback (i).
                binding.smartRefreshLayout.d0()
                binding.smartRefreshLayout.h()
                // The same list goes to X1 when l() is 1 and to b0 otherwise.
                if (viewModel.l() == 1) {
                    adapter?.X1(viewModels)
                } else {
                    adapter?.b0(viewModels)
                }
                adapter?.S0()?.C(true)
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
