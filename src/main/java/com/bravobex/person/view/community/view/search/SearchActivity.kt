/*
 * Runs the search page, whose view model is built from an optional "subject" extra in the
 * launching intent. Callers fill two tag flow layouts through updateHistoryTags and updateHotTags,
 * each binding SimpleLineItem rows into the item_search_history layout. Tapping a history tag
 * opens SearchResActivity with that tag's title and the "defaultPage" extra passed on.
 */
package com.bravobex.person.view.community.view.search

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.BaseViewModelActivity
import app.databinding.CommSearchBinding
import com.bravobex.data.response.comm2_2.SubjectRes
import com.bravobex.person.R
import com.bravobex.person.view.custom.SimpleLineItem
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

/**
 * @description 搜索页面
 */
open class SearchActivity : BaseViewModelActivity<CommSearchBinding, SearchActVM>() {

    override fun getPageName(): String { return "首页-搜索" }

    override fun getBRId(): Int { return 3 }

    override fun getLayoutId(): Int { return R.layout.activity_comm_search }

    /**
     * When the intent has no "subject" extra, getSerializableExtra gives null and the view model
     * gets a null subject; otherwise the value is cast to SubjectRes.
     */
    override fun initViewModel(): SearchActVM { // 需要传入初始化参数
        val subject = intent.getSerializableExtra("subject")
        return if (subject != null){
            SearchActVM(this, subject as SubjectRes)
        } else {
            SearchActVM(this, null)
        }
    }

    override fun initData2() {

    }
    
    /**
     * 更新搜索历史
     */
    fun updateHistoryTags(datasource: List<SimpleLineItem>) {
        // An empty history list shows the empty view instead of the flow layout, and no adapter or
        // click listener is set.
        if (datasource.isEmpty()) {
            findViewById<View>(R.id.empty_view).visibility = View.VISIBLE
            findViewById<TagFlowLayout>(R.id.flow_layout).visibility = View.GONE
        } else {
            findViewById<View>(R.id.empty_view).visibility = View.GONE
            findViewById<TagFlowLayout>(R.id.flow_layout).visibility = View.VISIBLE
            // Each call builds a new adapter over the given list; item views are inflated against
            // the parent but not attached, since the flow layout adds them itself.
            findViewById<TagFlowLayout>(R.id.flow_layout).adapter = object : TagAdapter<SimpleLineItem?>(datasource) {
                override fun getView(
                    parent: FlowLayout?,
                    position: Int,
                    item: SimpleLineItem?
                ): View {
                    val binding = DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(this@SearchActivity),
                        R.layout.item_search_history,
                        parent,
                        false
                    )
                    binding?.run {
                        // The item is bound under the same variable id that getBRId returns, and
                        // bindings run at once so the view is filled before it is returned.
                        this.setVariable(3, item)
                        executePendingBindings()
                    }
                    return binding.root
                }
            }
            // Position indexes the list captured by this call, so tapping the third tag searches
            // datasource[2].title; "defaultPage" falls back to 0 when absent, and returning true
            // marks the click handled.
            findViewById<TagFlowLayout>(R.id.flow_layout).setOnTagClickListener { _, position, _ ->
                startActivity(Intent(this, SearchResActivity::class.java)
                    .putExtra("search", datasource[position].title)
                    .putExtra("defaultPage", intent.getIntExtra("defaultPage", 0)))
                true
            }
        }
    }
    
    /**
     * 更新大家都在搜
     */
    fun updateHotTags(datasource: List<SimpleLineItem>) {
        // Hot tags reuse the history item layout but get no empty view and no click listener here.
        findViewById<TagFlowLayout>(R.id.tv_flow_layout).adapter = object : TagAdapter<SimpleLineItem?>(datasource) {
            override fun getView(
                parent: FlowLayout?,
                position: Int,
                item: SimpleLineItem?
            ): View {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(this@SearchActivity),
                    R.layout.item_search_history,
                    parent,
                    false
                )
                binding?.run {
                    this.setVariable(3, item)
                    executePendingBindings()
                }
                return binding.root
            }
        }
    }
}
