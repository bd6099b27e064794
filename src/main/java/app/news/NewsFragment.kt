/*
 * Shows a paged news list with pull-to-refresh and load-more. NewsFragVM loads the pages and
 * publishes them through newsList. The observer in initData maps each entry to a ViewTagItem, then
 * replaces or appends the adapter data depending on the view model's page, and ends or completes
 * load-more by comparing page with totalPage. Refresh and becoming visible both set page to 0
 * before loading. Tapping an item opens its news page in an H5 screen, with a URL built from the
 * session token and openId.
 */
package app.news

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.AnalyticsViewModelFragment
import app.databinding.NewsFragBinding
import app.network.api.UrlConfig
import app.session.UserSession
import com.bravobex.person.R
import com.bravobex.person.view.main.fragments.news.NewsFragVM
import com.bravobex.person.view.main.h5.DetailH5Activity
import com.bravobex.person.view.main.h5.H5Activity

class NewsFragment : AnalyticsViewModelFragment<NewsFragBinding, NewsFragVM>() {
    override fun getBRId(): Int {
        return 3
    }

    override fun initViewModel(): NewsFragVM {
        // Stores the new view model in the inherited viewModel field as well as returning it, so
        // that the rest of the fragment can reach it.
        return NewsFragVM(this).also {
            viewModel = it
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_news
    }

    override fun initData() {
        super.initData()
        // Starts a request only while page is still 0, the same value that refresh and
        // setUserVisibleHint set before reloading.
        if (viewModel.page == 0) {
            viewModel.loadData()
        }
        viewModel.newsList.observe(this, { f ->
            f?.let {


                // Copies each loaded entry into a ViewTagItem. Every item shares onItemClicked and
                // carries newsId in tagValue, while onItemClicked builds its URL from the clicked
                // view's tag.
                var news= mutableListOf<ViewTagItem>()
                it.forEach {
                    val viewTagItem = ViewTagItem()
                    viewTagItem.titleText = it.newsTitle
                    viewTagItem.subtitleText = it.newsCover
                    viewTagItem.iconUrl = it.createGroupName
                    viewTagItem.detailText = it.ruleDate
                    viewTagItem.badgeText = it.views
                    viewTagItem.tagValue = it.newsId
                    viewTagItem.clickListener = onItemClicked
                    news.add(viewTagItem)
                }

                // Stops the refresh spinner on every emission, whether the load came from
                // pull-to-refresh or load-more.
                databinding. smartRefreshLayout.finishRefresh()
                // When page is 1, the list is replaced with the new items; any other page value
                // appends them to the existing list.
                if (viewModel.page == 1) {
                    adapter?.setNewData(news)
                } else {
                    adapter?.addData(news)
                }

                // An empty result, or a page at or past totalPage, shows the end footer (for
                // example, page 3 of totalPage 3). Otherwise the footer resets so the next
                // load-more can fire.
                if (f.isEmpty() || viewModel.page >= viewModel.totalPage) {
                    adapter?.loadMoreModule?.loadMoreEnd()
                } else {
                    adapter?.loadMoreModule?.loadMoreComplete()
                }

                /**
                 * 空布局
                 */
               activity?.run {
                    // Reinstalls the default empty view on every emission. It needs a live
                    // activity, so nothing is set while the fragment is detached.
                    adapter?.setMyEmpty(code = 200, activity = this)
                }


                // Reassigns the adapter only when the RecyclerView holds a different instance, so
                // an unchanged adapter is not reset.
                if (databinding!!.recyclerView.adapter !== adapter) {
                    databinding!!.recyclerView.adapter = adapter
                }

                adapter?.notifyDataSetChanged()
            }
        })
    }

    /**
     * Created in initView and nullable, so the observer reaches it only through safe calls.
     */
    private var adapter: NewsAdapter? = null




    override fun initView(view: View?) {
        super.initView(view)
        databinding!!.recyclerView.layoutManager = LinearLayoutManager(activity)
        adapter = NewsAdapter()
        databinding!!.recyclerView.adapter = adapter

        databinding!!.recyclerView.addOnItemTouchListener(object  : RecyclerView.OnItemTouchListener{
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, event: MotionEvent) {

                when (event.action) {
                    MotionEvent.ACTION_UP -> {
                        val url = String.format("%s/news/%s?t=%s&o=%s",
                            UrlConfig.shareH5PageUrl,
                            tag,
                            UserSession.getToken(),
                            UserSession.getUserInfo().openId
                        )

                        startActivity(
                            Intent(activity, H5Activity::class.java)
                                .putExtra("title", "新闻详情")
                                .putExtra("goback", false)
                                .putExtra("url", url)
                        )
                    }

                }

            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

            }
        })

        // Pull-to-refresh resets page to 0 and reloads, the same reset that setUserVisibleHint
        // performs.
        databinding!!.smartRefreshLayout.setOnRefreshListener {
            viewModel.page = 0
            viewModel.loadData()
        }

        // Load-more calls loadData without changing page and leaves page tracking to the view
        // model.
        adapter?.loadMoreModule?.setOnLoadMoreListener {
            viewModel.loadData()
        }

    }

    fun onEmptyAction() {

    }


    /**
     * Reads the clicked view's tag as the news id and builds base/news/id?t=token&o=openId; for
     * example, tag 42 gives base/news/42?t=token&o=openId. The URL then opens in DetailH5Activity
     * with a fixed title and goback set to false.
     */
    val onItemClicked = View.OnClickListener {
        val tag = it.tag.toString()


        val url = String.format("%s/news/%s?t=%s&o=%s",
            UrlConfig.shareH5PageUrl,
            tag,
            UserSession.getToken(),
            UserSession.getUserInfo().openId
        )

        startActivity(
            Intent(activity, DetailH5Activity::class.java)
                .putExtra("title", "新闻详情")
                .putExtra("goback", false)
                .putExtra("url", url)
        )

    }

    /**
     * Reloads from page 0 each time the fragment becomes visible, unless page is exactly 1.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (isVisibleToUser && viewModel != null && viewModel.page != 1) {
            viewModel.page = 0
            viewModel.loadData()
        }
    }
}
