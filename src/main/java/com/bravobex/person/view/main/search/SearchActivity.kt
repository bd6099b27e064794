/*
 * Search screen that keeps one result RecyclerView and swaps it between the search history, news
 * results and activity results, depending on which SearchVM LiveData last emitted or what the user
 * typed. The search type comes from the launching intent. Typing filters the history, the editor
 * action or a history click runs a search, and history is saved on every pause. News and activity
 * rows get click listeners that build an H5 detail URL from the clicked view's tag and open
 * DetailH5Activity.
 */
package com.bravobex.person.view.main.search

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseViewModelActivity
import app.network.api.UrlConfig
import app.util.LogUtil
import app.databinding.SearchActBinding2
import app.binding.FooterQuickAdapter
import app.session.UserSession
import app.news.ViewTagItem
import app.core.module.ui.main.party.PartyAdapter
import app.core.module.ui.main.party.PartyVM
import com.bravobex.person.R
import com.bravobex.person.view.main.h5.DetailH5Activity
import com.bravobex.person.widgets.EmptyView
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

/**
 *搜索界面
 **/


class SearchActivity : BaseViewModelActivity<SearchActBinding2, SearchVM>() {
    /**
     * Reused for both the full history and the filtered subsets shown while typing.
     */
    var historyAdapter=FooterQuickAdapter<String>(R.layout.item_history_text)
    var newsAdapter= FooterQuickAdapter<ViewTagItem>(R.layout.item_news)
    var partyAdapter=PartyAdapter()
    /**
     * Stays null until historyList first emits; after that it is rebuilt on every emission.
     */
    var tagAdapter:TagAdapter<String>?=null

    override fun getBRId(): Int {
        return 3
    }


    override fun initViewModel(): SearchVM {
        return SearchVM(this)
    }

    override fun initView() {
        super.initView()
        // Falls back to 1 when the launching intent carries no "TYPE" extra.
        viewModel.searchType = intent.getIntExtra("TYPE", 1)
        binding.searchEdit.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Filtering is a case-sensitive substring match on the trimmed input, so typing
                // "ab" keeps "cab" but drops "AB". Blank input only hides the tag area and leaves
                // the current adapter in place.
                if (!TextUtils.isEmpty(s.toString().trim())){
                    val searchList = viewModel.historyList.value?.filter {
                        it.contains(s.toString().trim())
                    }
                    historyAdapter.setList(searchList)
                    binding.resultList.adapter=historyAdapter
                    viewModel.TAG_SHOW_STATE.postValue(View.VISIBLE)
                }else{
                    viewModel.TAG_SHOW_STATE.postValue(View.GONE)
                }
            }

            override fun afterTextChanged(s: Editable) {


            }

        })
        // Any editor action searches, not only a specific IME action id. Returning false leaves
        // the default action handling to run as well.
        binding.searchEdit.setOnEditorActionListener { v, actionId, event ->
            val toString = v.text.toString()
            if (!TextUtils.isEmpty(toString.trim()))
                viewModel.search(toString.trim())
            else
                binding.resultList.adapter=PartyAdapter()

            false
        }
        // Each emission resets the list to the full history, so it replaces any search results
        // currently on screen.
        viewModel.historyList.observe(this) {
            tagAdapter=object :TagAdapter<String>(it){
                override fun getView(parent: FlowLayout, position: Int, t: String): View {
                    val state = View.inflate(this@SearchActivity, R.layout.item_tag_text, null) as TextView
                    state.text=t
                    return state
                }

            }
            binding.tagFlowLayout.adapter=tagAdapter
            val historyList = viewModel.historyList.value
            historyAdapter.setList(historyList)
            binding.resultList.adapter=historyAdapter
            viewModel.TAG_SHOW_STATE.postValue(View.VISIBLE)
        }

        binding.resultList.layoutManager = LinearLayoutManager(this)
        binding.resultList.adapter=historyAdapter
        // setText fires onTextChanged synchronously, so the filtered history shows briefly until a
        // news or party observer swaps in the results. Any exception here is swallowed.
        historyAdapter.setOnItemClickListener { adapter, view, position ->
            try {
                binding.searchEdit.setText(adapter.data[position].toString())
                viewModel.search(adapter.data[position].toString())
            }catch (e:Exception){

            }

        }
        binding.tagFlowLayout.setOnTagClickListener { view, position, parent ->

            try {
                // A null history list searches the empty string. An out-of-range position is
                // caught and only logged.
                viewModel.search(viewModel.historyList.value?.get(position)?:"")
            }catch (e:Exception){
                LogUtil.info("点击tag:${e}")
            }
            true
        }
    }

    override fun onPause() {
        super.onPause()
        // Saving on pause also persists searches made just before the user leaves the screen.
        viewModel.saveHistory()
    }
    override fun initData2() {
        super.initData2()
        // Null emissions are ignored. Each item is copied field by field into a ViewTagItem, and
        // newsId goes into tagValue.
        viewModel.newsList.observe(this) {
            if (it != null) {
                var viewModelList = ArrayList<ViewTagItem>()
                it.forEach {
                    val tagItem=ViewTagItem()
                    tagItem.titleText=it.newsTitle
                    tagItem.subtitleText=it.newsCover
                    tagItem.iconUrl=it.createGroupName
                    tagItem.detailText=it.ruleDate
                    tagItem.badgeText=it.views
                    tagItem.tagValue=it.newsId
                    tagItem.clickListener=onItemClicked
                    viewModelList.add(tagItem)
                }
                binding.resultList.adapter=newsAdapter
                newsAdapter.setList(viewModelList)
                // The empty view is attached after setList, so an empty result shows the message.
                newsAdapter.setEmptyView(EmptyView(this).apply { setMsg("一条内容也没有，不能再低调了") })
            }
        }

        viewModel.partyList.observe(this) {
            if (it != null) {
                val viewModelList = ArrayList<PartyVM>()
                it.forEach {
                    val partyVM = PartyVM()
                    partyVM.cover=it.activityCover
                    partyVM.remindDate=it.remindDate
                    partyVM.activityName=it.activityName
                    partyVM.createGroupName=it.createGroupName
                    partyVM.ruleDate=it.ruleDate
                    partyVM.views=it.views
                    partyVM.startTime=it.startTime
                    partyVM.endTime=it.endTime
                    // activityId travels with each row, and openActivityDetail later reads the id
                    // from the clicked view's tag.
                    partyVM.onClickListener=onItemClickedListener
                    partyVM.activityId=it.activityId
                    viewModelList.add(partyVM)
                }
                partyAdapter.setList(viewModelList)
                partyAdapter.setMyEmpty(200, this)
                binding.resultList.adapter=partyAdapter
            }

        }
    }

    private fun openNewsDetail(view: View) {
        val string = view.tag.toString()
        // For a tag of "42", this builds "<shareH5PageUrl>/news/42?t=<token>&o=<openId>" from the
        // current session. It assumes a logged-in session with user info.
        val format = String.format("%s/news/%s?t=%s&o=%s", UrlConfig.shareH5PageUrl, string, UserSession.getToken(), UserSession.getUserInfo().openId)
        startActivity(Intent(this, DetailH5Activity::class.java).putExtra("title", "新闻详情").putExtra("goback", false).putExtra("url", format))
    }

    private fun openActivityDetail(view: View) {
        val string = view.tag.toString()
        // Same as the news URL, but under the /activity/ path and with its own page title.
        val format = String.format("%s/activity/%s?t=%s&o=%s", UrlConfig.shareH5PageUrl, string, UserSession.getToken(), UserSession.getUserInfo().openId)
        startActivity(Intent(this, DetailH5Activity::class.java).putExtra("title", "活动详情").putExtra("goback", false).putExtra("url", format))
    }
    /**
     * These are property initializers, so both listeners exist before any observer assigns them to
     * rows.
     */
    val onItemClicked=View.OnClickListener {
        openNewsDetail(it)
    }
    val onItemClickedListener=View.OnClickListener {
        openActivityDetail(it)
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_search
    }

    override fun getPageName(): String {
        return "首页-搜索"
    }
}
