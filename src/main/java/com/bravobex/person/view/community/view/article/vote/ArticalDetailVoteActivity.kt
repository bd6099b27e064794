/*
 * Shows the detail page of a community post: its body (HTML in the WebView or spannable text), its
 * media, and a tab area that swaps comment, like and vote fragments into one container.
 * ArticalDetailVoteActVM feeds results back through public callbacks such as onPostLoaded,
 * onCommentsLoaded, onLikeListLoaded, updateCountdown and appendReplyToComment, and the activity
 * turns them into views and fragment calls. The lateinit res is filled in initViewModel and is
 * read by later methods and listeners, so it must be set before any of them runs. Two TabLayouts,
 * tl in the content and tlShown as a pinned copy, share one listener that keeps them in step. An
 * app-bar offset listener drives the collapsing header, and the loaded page calls back through
 * openImage, openSubject and resize.
 */
package com.bravobex.person.view.community.view.article.vote

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.webkit.JavascriptInterface
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.ObservableBoolean

import cn.jzvd.Jzvd

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.bravobex.data.response.comm2_2.SubjectRes
import com.bravobex.data.response.community.CommentListRes
import com.bravobex.data.response.community.ConcernListRes
import com.bravobex.data.response.community.GetPostRes
import com.bravobex.person.R
import com.bravobex.person.app.MyApplication
import com.bravobex.person.view.community.item.ReplyItem
import com.bravobex.person.view.community.item.VoteCountdownItem
import com.bravobex.person.view.community.view.article.AllReplyListActivity
import com.bravobex.person.view.community.view.post.new1.VideoPreviewActivity
import com.bravobex.person.view.community.view.profile.NewProfileActivity
import com.bravobex.person.view.community.view.subject.SubjectMainPageActivity
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

import app.base.ActivityUtils
import app.base.BaseViewModelActivity
import app.databinding.ActivityArticalDetailVoteBinding
import app.model.base.HtmlUtils
import app.model.base.ItemClickedListener
import app.model.base.view.LinkClickMovement
import app.text.FaceMatcher
import app.text.LinkSpan
import app.session.UserSession
import app.article.dialog.ArticleReplyDialog
import app.community.model.CommentItemModel
import app.community.detail.LikeAnimator
import app.community.detail.fragment.CommentListFragment
import app.community.detail.fragment.LikeListFragment
import app.community.detail.fragment.VoteFragment
import app.community.emoji.EmojiHelper
import app.media.preview.ImagePreviewer

import kotlin.jvm.internal.Ref

import java.io.File
import java.util.Locale
import java.util.regex.Pattern

open class ArticalDetailVoteActivity  : BaseViewModelActivity<ActivityArticalDetailVoteBinding, ArticalDetailVoteActVM>() {

    /**
     * Total voter count, stored together with voteAvatarList by setVoteAvatars.
     */
    var avatarCount: Int=0

    lateinit var res: GetPostRes

    /**
     * The dpNN fields hold pixel sizes read from dimension resources in initView; they stay 0
     * until then, and toInt truncates the fractional pixel.
     */
    var dp88 = 0

    var dp132 = 0

    /**
     * Top margin of the compact name row when the app bar is fully expanded; applyAppBarOffset
     * adds the negative offset to it.
     */
    var nameLayoutMarginTop = 0

    var dp45 = 0

    var dp10 = 0
    /**
     * Largest left padding of nameShownLL2, scaled by 1 - percent in applyAppBarOffset.
     */
    var dp7 = 0
    
    /**
     * Used by applyAppBarOffset as both the largest left padding and the smallest top margin of
     * nameShownLL.
     */
    var dp31 = 0

    /**
     * Floating "+1" label, added to binding.bg in initView and moved by playLikeAnimation.
     */
    lateinit var likeView: TextView

    /**
     * Each fragment is created once in initView and reused, so switching tabs replaces the
     * container content with the same instances.
     */
    lateinit var commentFragment: CommentListFragment
    lateinit var likeFragment: LikeListFragment
    lateinit var voteFragment: VoteFragment

    lateinit var likeAnimView: LikeAnimator
    /**
     * 0 while the comment/vote tab is showing, 1 for the like tab.
     */
    var selectedPosition = 0

    /**
     * Latest item passed to updateCountdown; null before the first call, which isCountdownFinished
     * treats as finished.
     */
    var countdownItem: VoteCountdownItem? = null
    /**
     * Running tag for every ReplyItem. It is not reset when the first page reloads, so tags keep
     * growing across reloads.
     */
    var itemIndex = 0
    var voteAvatarList: List<String> = ArrayList()

    override fun getPageName(): String {
        return "投票详情"
    }

    /**
     * The cast throws if the "res" extra is missing or of another type. The result is kept in res
     * before the view model is built from it.
     */
    override fun initViewModel(): ArticalDetailVoteActVM {
        //解析参数
        res = intent.getSerializableExtra("res") as GetPostRes
        
        likeAnimView = LikeAnimator()
        //准备viewModel
        return ArticalDetailVoteActVM(this, res)
    }

    /**
     * Sets up paging, header scroll tracking, the WebView, the two tab bars, the like label and
     * full-screen video.
     */
    override fun initView() {
        super.initView()
        // Pull-to-refresh is off; only load-more is used, and it asks the view model for the next
        // comment page.
        binding.smartRefreshLayout.setEnableRefresh(false)
        binding.smartRefreshLayout.setNestedScrollingEnabled(true)
        binding.smartRefreshLayout.setOnLoadMoreListener {
            viewModel.loadNextComments()
        }

        HtmlUtils.initImageUrls()

        // Every header offset change goes to applyAppBarOffset.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarOffsetListener())
        
        dp88 = resources.getDimension(R.dimen.dp_88).toInt()
        dp132 = resources.getDimension(R.dimen.dp_132).toInt()
        nameLayoutMarginTop = resources.getDimension(R.dimen.dp_121).toInt()
        dp45 = resources.getDimension(R.dimen.dp_45).toInt()

        // Window y below which the in-content tab bar counts as scrolled under the header (see
        // updateTabBarVisibility).
        tabBarTopThreshold = resources.getDimension(R.dimen.dp_88).toInt()

        dp31 = resources.getDimension(R.dimen.dp_31).toInt()
        dp10 = resources.getDimension(R.dimen.dp_10).toInt()
        dp7 = resources.getDimension(R.dimen.dp_7).toInt()

        // View.setOnScrollChangeListener needs API 23, and the strict > leaves out 23 itself.
        // Below API 24 the pinned bar is updated only through app-bar offset changes.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            binding.scrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                updateTabBarVisibility()
            }
        }

        with(binding.wv) {
            val webSettings = settings
            webSettings.javaScriptEnabled = true
            //android自适应webview
            webSettings.useWideViewPort = true
            //禁用放缩
            webSettings.setSupportZoom(false)
            webSettings.displayZoomControls = true
            //缓存
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT)
            //开启本地文件读取
            webSettings.allowFileAccess = true
            webSettings.javaScriptCanOpenWindowsAutomatically = true
            //自动加载图片
            webSettings.loadsImagesAutomatically = true
            //编码
            webSettings.defaultTextEncodingName = "utf-8"


            // Exposes this activity to page scripts as window.imagelistener; the page then calls
            // openImage, openSubject and resize on it.
            binding.wv.addJavascriptInterface(this@ArticalDetailVoteActivity, "imagelistener")

            binding.wv.setWebViewClient(object : WebViewClient() {
                // Each link the page tries to open goes to an external app through ACTION_VIEW.
                // Returning true stops the WebView from loading it itself, and if no app handles
                // it, the click does nothing.
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    val intent = Intent()
                    intent.action = "android.intent.action.VIEW"
                    intent.data = Uri.parse(url)
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // 没有可处理该链接的应用
                    }
                    return true
                }

                // After loading, the client runs the page's onLoad, sends the body height to
                // resize, and then gives each img a click handler that passes a 1-based index. For
                // example, the third image calls openImage(3), which opens imageUrls at position
                // 2.
                override fun onPageFinished(webview: WebView?, s: String?) {
                    super.onPageFinished(webview, s)
                    binding.wv.loadUrl("javascript:window.onLoad()")
                    binding.wv.loadUrl("javascript:imagelistener.resize(document.body.getBoundingClientRect().height)")

                    // This call inject JavaScript into the page which just finished loading.
                    binding.wv.loadUrl(
                        "javascript: (function() {\n" +
                                "    var objs = document.getElementsByTagName(\"img\");\n" +
                                "    for (var i = 0; i < objs.length; i++) {\n" +
                                "        objs[i].onclick = (function(n) { return function() {\n" +
                                "            window.imagelistener.openImage(n + 1);\n" +
                                "        }})(i);\n" +
                                "    }\n" +
                                "})()"
                    )
                }

                // Uses the default handling when the render process dies.
                override fun onRenderProcessGone(
                    view: WebView?,
                    detail: RenderProcessGoneDetail?
                ): Boolean {
                    return super.onRenderProcessGone(view, detail)
                }
            })
        }

        likeView = TextView(this)
        likeView.text = "喜欢 +1"
        likeView.setTextColor(Color.parseColor("#FF7121"))
        likeView.visibility = View.INVISIBLE
        binding.bg.addView(likeView)


        // The view model gets the reply dialog view so it can show and fill it.
        viewModel.replyDialog = binding.replyDialog

        commentFragment = CommentListFragment(this)
        likeFragment = LikeListFragment(this)
        voteFragment = VoteFragment()

        // Both bars get the same two tabs in the same order, so positions 0 and 1 mean the same
        // thing on either bar; refreshTabTitles rewrites the counts later.
        binding.tl.addTab(binding.tl.newTab().setText("评论(${viewModel.commentCount.get()})"))
        binding.tl.addTab(binding.tl.newTab().setText("喜欢(${viewModel.likeCount.get()})"))
        binding.tl.addOnTabSelectedListener(tabSelectedListener)
        binding.tlShown.addTab(binding.tlShown.newTab().setText("评论(${viewModel.commentCount.get()})"))
        binding.tlShown.addTab(binding.tlShown.newTab().setText("喜欢(${viewModel.likeCount.get()})"))
        binding.tlShown.addOnTabSelectedListener(tabSelectedListener)

        // Fills the fragment container before any tab event fires.
        showCommentTab()

        // Opens the post video in VideoPreviewActivity using the address that onPostLoaded stored
        // in viewModel.replyHint.
        binding.jzvd.setOnFullScreenClickListener {
            //全屏播放视频
            this@ArticalDetailVoteActivity.startActivity(
                Intent(
                    this,
                    VideoPreviewActivity::class.java
                ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("url", viewModel.replyHint.get())
                    .putExtra("previewImgUrl", viewModel.replyHint.get())
                    .putExtra("showDeleteBtn", false)
            )

            false
        }
    }

    //非华为机型才设置状态栏样式
    override fun applyStatusBar() {
        // Status-bar styling is skipped when Build.BRAND equals the literal brand string; both
        // sides are lowercased with Locale.ROOT so the match ignores case.
        if ("HUAWEI".lowercase(Locale.ROOT) != Build.BRAND.lowercase(Locale.ROOT)) {
            ActivityUtils.applyStatusBar(this)
            ActivityUtils.setStatusBarLightMode(this, true)
        }
    }

    /**
     * Shared by both tab bars. Selecting a tab on one bar selects the same position on the other.
     * Selecting a tab that is already selected fires onTabReselected, not onTabSelected, so the
     * two bars do not keep calling each other.
     */
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            val position = tab.position
            //两个TabLayout同步选中
            binding.tl.selectTab(binding.tl.getTabAt(position))
            binding.tlShown.selectTab(binding.tlShown.getTabAt(position))
            when (position) {
                0 -> showCommentTab()
                1 -> showLikeTab()
            }
            // Paging restarts in the view model for the newly shown list, and load-more is enabled
            // again because an earlier list may have switched it off.
            viewModel.resetPaging()
            binding.smartRefreshLayout.setEnableLoadMore(true)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {

        }

        override fun onTabReselected(tab: TabLayout.Tab) {

        }
    }

    var tabBarTopThreshold: Int = 0

    /**
     * Example: with a threshold of 264 px, tl at window y 200 shows the pinned bar flShown, and tl
     * at y 400 hides it.
     */
    private fun updateTabBarVisibility() {
        // 计算TabLayout在窗口中的可见性
        val location = IntArray(2)
        binding.tl.getLocationInWindow(location)

        val topVisible = location[1] < tabBarTopThreshold

        if (topVisible) {
            binding.flShown.visibility = View.VISIBLE
        } else {
            binding.flShown.visibility = View.GONE
        }
    }

    /**
     * Does nothing unless the launching intent has jumpToComment set to true. It collapses the
     * header by the tab bar's window y and scrolls the content so the tabs sit just under the
     * threshold. Example: with tl at y 900, an app bar 600 px high and a threshold of 264, the
     * content scrolls to 36.
     */
    fun handleJumpToComment() {
        tabBarTopThreshold = resources.getDimension(R.dimen.dp_88).toInt()
        if (!intent.getBooleanExtra("jumpToComment", false)) return

        //滚动折叠
        val location = IntArray(2)
        binding.tl.getLocationInWindow(location)

        // Assumes appBarLayout sits in a CoordinatorLayout with an AppBarLayout.Behavior;
        // otherwise the cast fails.
        val params = binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior as AppBarLayout.Behavior
        behavior.topAndBottomOffset = -location[1]
        binding.scrollView.smoothScrollTo(
            0,
            location[1] - binding.appBarLayout.height - tabBarTopThreshold
        )
    }

    /**
     * Vote posts (voteType 3) show voteFragment in tab 0 instead of the comment list.
     */
    private fun showCommentTab() {
        selectedPosition = 0

        //投票类型展示投票内容
        if (viewModel.voteType.get() == 3) {
            voteFragment.setPostId(res.postId)
            // Deleting an entry in the vote list restarts paging so the list reloads.
            voteFragment.setOnDeleteItemListener {
                viewModel.resetPaging()
            }
            voteFragment.refreshCountdown()
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentView, voteFragment)
                .commit()
        } else {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentView, commentFragment)
                .commit()
            // Clears any earlier end-of-list state so load-more can run again.
            commentFragment.setNoMoreData(false)
        }
    }

    private fun showLikeTab() {
        selectedPosition = 1
        likeFragment.setNoMoreData(false)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentView, likeFragment)
            .commit()
    }

    /**
     * Image addresses collected from the post HTML, in first-seen order without repeats. openImage
     * reads them. Nothing in this class clears the list.
     */
    var imageUrls = ArrayList<String>()

    /**
     * Group 1 is the optional opening quote and group 2 is the src value, which runs up to a
     * quote, line break or '>'. Example: <img src="x.jpg"> gives x.jpg, and <img src=a.png
     * width=10> gives "a.png width=10" in group 2, which the code below cuts to a.png.
     */
    private fun extractImageUrls(htmlCode: String) {
        val pattern = Pattern.compile(
            "<img\\b[^>]*\\bsrc\\b\\s*=\\s*('|\")?([^'\"\n\r>]+(\\.jpg|\\.bmp|\\.eps|\\.gif|\\.mif|\\.miff|\\.png|\\.tif|\\.tiff|\\.svg|\\.wmf|\\.jpe|\\.jpeg|\\.dib|\\.ico|\\.tga|\\.cut|\\.pic|\\b)\\b)[^>]*>",
            Pattern.CASE_INSENSITIVE
        )

        val matcher = pattern.matcher(htmlCode)

        while (matcher.find()) {

            //没有引号包裹的地址截取第一段
            val value = if (matcher.group(1)?.trim { it <= ' ' }.isNullOrEmpty()) {
                matcher.group(2).split(Regex("\\s+"))[0]
            } else {
                matcher.group(2)
            }

            if (!imageUrls.contains(value)) imageUrls.add(value)
        }
    }

    /**
     * Marks each place where a subject name appears as a clickable span that opens that subject's
     * page, then puts image spans over emoji titles. FaceMatcher.findAll supplies the start
     * offsets.
     */
    private fun buildSpannableText(
        content: String,
        subjectList: ArrayList<SubjectRes>
    ): SpannableStringBuilder {
        val spBuilder: SpannableStringBuilder = SpannableStringBuilder(content)

        subjectList.forEach { subject ->
            //话题名称
            val placeList =
                FaceMatcher.findAll(Pattern.quote(subject.subjectName), content)
            val placeLen =
                subject.subjectName.length
            for (place in placeList) {
                //自定义span
                val span = object : LinkSpan() {
                    override fun onClick(widget: View) {

                        runOnUiThread {
                            startActivity(
                                Intent(
                                    this@ArticalDetailVoteActivity,
                                    SubjectMainPageActivity::class.java
                                ).putExtra("id", subject.subjectId)
                            )
                        }
                    }
                }
                // Each span starts at a found offset and covers the subject name's length.
                spBuilder.setSpan(span, place, place + placeLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        // Emoji are drawn as sp_15 pixel squares; the size is kept in an IntRef so it can be
        // passed to EmojiImageSpan.
        val emojiSize = Ref.IntRef()
        emojiSize.element = resources.getDimensionPixelOffset(R.dimen.sp_15)
        EmojiHelper.allEmojis.forEach {
            // Only '[' is escaped before the title is used as a pattern; a ']' outside a character
            // class already matches literally.
            FaceMatcher.findAll(it.title.replace("[", "\\["), content).forEach { place ->

                val bitmap = BitmapFactory.decodeResource(resources, it.position)
                val bitmapDrawble = EmojiHelper.scaleBitmap(
                    bitmap,
                    emojiSize.element,
                    emojiSize.element
                )

                val span = EmojiImageSpan(
                    emojiSize,
                    this@ArticalDetailVoteActivity,
                    bitmapDrawble
                )
                spBuilder.setSpan(span, place, place + it.title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        return spBuilder
    }


    /**
     * Vote posts ask voteFragment whether voting is still possible; other posts always allow
     * comments.
     */
    fun isCommentable(): Boolean {
        if (res.voteType == 3) {
            return voteFragment.canVote()
        }

        return true
    }

    fun resetComments() {
        commentFragment.showList()
    }

    //更新倒计时
    fun updateCountdown(countdownItem: VoteCountdownItem) {
        this@ArticalDetailVoteActivity.countdownItem = countdownItem

        //投票类型使用倒计时回调更新数据
        if (viewModel.voteType.get() == 3) {
            voteFragment.setCountdownItem(countdownItem)
        } else {
            binding.setVariable(1, countdownItem)
        }
    }

    //加载喜欢用户列表数据
    fun onLikeListLoaded(list: List<ConcernListRes>?, offset: Int, likeCount: Int) {
        // Ends any refresh indicator on the shared refresh layout.
        binding.smartRefreshLayout.finishRefresh()

        // An empty first page shows the empty state; an empty later page just closes the list with
        // a footer.
        if (list.isNullOrEmpty()) {

            binding.smartRefreshLayout.setEnableLoadMore(false)

            if (offset == 1) {
                likeFragment.showEmpty()
            } else {
                likeFragment.addFooter()
            }

        } else {
            likeFragment.bindConcernList(list, offset)
        }

        if (offset * 10 >= likeCount) {
            likeFragment.addFooter()
            likeFragment.setNoMoreData(true)
        }
    }

    //设置投票头像列表
    fun setVoteAvatars(avatarList: List<String>, count: Int) {
        voteAvatarList = avatarList
        avatarCount = count

    }

    //加载投票/评论用户数据
    fun onCommentsLoaded(comments: List<CommentListRes>?, offset: Int, allCount: Int) {
        refreshTabTitles()
        finishRefresh()

        //投票类型更新倒计时展示的人
        if (viewModel.voteType.get() == 3) {
            // The stored countdown is passed again so the vote fragment has it alongside the new
            // members.
            countdownItem?.let { voteFragment.setCountdownItem(it) }
            voteFragment.setVoteMembers(comments, offset, allCount)
            // The vote fragment's state decides whether more pages can be loaded.
            binding.smartRefreshLayout.setEnableLoadMore(voteFragment.isRefreshing())
            return
        }

        // The first page replaces the list, so both the fragment items and the lookup list
        // replyItems are cleared.
        if (offset == 1) {
            replyItems.clear()
            commentFragment.clearItems()
        }

        // An empty page ends paging: the first page shows the empty state, and a later page adds a
        // footer.
        if (comments.isNullOrEmpty()) {
            binding.smartRefreshLayout.setEnableLoadMore(false)
            commentFragment.setNoMoreData(true)
            if (offset == 1) {
                commentFragment.showEmpty()
            } else {
                commentFragment.addFooter()
            }

            return
        }

        commentFragment.showList()
        // Builds one ReplyItem per comment, wires the shared listeners and appends it to both the
        // fragment and replyItems.
        for (comment in comments) {
            val item = ReplyItem(this)
            item.setTag(itemIndex)
            itemIndex++

            item.comment = comment
            item.setAvatar(comment.avatar)
            item.setImageUrl(comment.picture)
            item.setAvatarMedal(comment.avatarMedal)
            item.setName(comment.getCommentName())
            item.setTime(comment.createTime)
            item.setReplyId(comment.commentId)
            item.setContent(comment.commentDetails)
            // An employeeType of 2 is passed as the virtual-member flag.
            item.setVirtualMember(comment.employeeType == 2, comment.virtualTypeId)
            item.setOnLikeClickedListener(onLikeClickedListener)
            item.setOnItemClickedListener(onItemClickedListener)
            item.setOnAvatarClickedListener(onAvatarClickedListener)
            item.setOnAllReplyClickedListener(onAllReplyClickedListener)
            item.setOnContentLongClickedListener(onContentLongClickedListener)
            // position carries the author's accountId and index carries the postId for the
            // listeners.
            item.position = comment.accountId
            item.index = res.postId

            item.setLiked(comment.like)

            // Only the first two nested replies are built. The "show all" link ends up visible
            // only if a third exists. Example: with 3 replies the loop sets GONE, GONE, then
            // VISIBLE.
            if (comment.reply != null) {
                val replyList: ArrayList<CommentItemModel> = ArrayList()
                for ((i, subReply) in comment.reply.withIndex()) {

                    //最多展示两条回复
                    if (i < 2) {
                        val c = CommentItemModel()
                        c.comment = subReply
                        c.imageUrl = subReply.picture
                        c.userName = subReply.avatar
                        c.userId = subReply.avatarMedal
                        c.position = subReply.accountId
                        c.contentTag = subReply.getCommentName()
                        c.setVirtualMember(subReply.employeeType == 2, subReply.virtualTypeId)
                        c.buildContent(this, subReply.commentDetails)
                        c.timeText = subReply.createTime
                        c.locationText = subReply.targetEmpNick
                        c.likeCountObservable.set(subReply.likeNumber)
                        c.liked = ObservableBoolean(subReply.like)
                        // replyId is the parent comment and replyReplyId is the nested reply,
                        // which lets like and reply actions tell the two apart. likeCount carries
                        // the postId.
                        c.replyId = comment.commentId
                        c.replyReplyId = subReply.commentId
                        c.likeCount = res.postId
                        c.setOnItemClickListener(onItemClickedListener)
                        c.setOnAvatarClickListener(onAvatarClickedListener)
                        c.setOnLikeClickListener(onLikeClickedListener)
                        c.setOnImageClickListener(onReplyImageClickedListener)
                        c.setOnContentLongClickListener(onContentLongClickedListener)

                        replyList.add(c)

                        item.setShowAllTVVisiblity(View.GONE)
                    } else {
                        item.setShowAllTVVisiblity(View.VISIBLE)
                    }
                }
                item.setReplyList(replyList)
            }

            commentFragment.appendItem(item)
            replyItems.add(item)

            // Example: with allCount 12, the list is marked finished once the fragment holds 12
            // items.
            if (commentFragment.getItemCount() >= allCount) {
                commentFragment.setNoMoreData(true)
            }
            // Updated after each item, so load-more follows the fragment's current state.
            binding.smartRefreshLayout.setEnableLoadMore(commentFragment.hasMoreData())
        }

    }

    //点击头像跳转个人中心
    val onAvatarClickedListener = ItemClickedListener { v, id, data ->

        startActivity(
            Intent(this@ArticalDetailVoteActivity, NewProfileActivity::class.java).putExtra(
                "id",
                id
            )
        )
    }

    //点击查看全部回复
    val onAllReplyClickedListener = ItemClickedListener { v, id, item ->
        val intent = Intent(this@ArticalDetailVoteActivity, AllReplyListActivity::class.java)
            .putExtra(
                "canReply",
                viewModel.replyEnabled.get()
            )

        // The item must be a CommentListRes, or the cast throws.
        intent.putExtra("res", item as CommentListRes)
            .putExtra("postId", res.postId)

        startActivity(intent)
    }

    /**
     * The comment and nested-reply ids come from view tags, and data must be an Int.
     */
    private val onLikeClickedListener = ItemClickedListener { view, id, data ->
        val replyId = view.getTag(R.id.community_reply_id) as Int
        val replyReplyId = view.getTag(R.id.community_reply_reply_id) as Int

        viewModel.likeComment(replyId, replyReplyId, id, data as Int)
    }

    /**
     * Lookup list of the ReplyItems shown, in order; updateReplyLike and appendReplyToComment
     * search it by replyId.
     */
    private val replyItems = ArrayList<ReplyItem>()

    //长按回复文字
    private val onContentLongClickedListener = ItemClickedListener { v, id, data ->
        if (data as Int == UserSession.getUserInfo().accountId) {
            val dialog = ArticleReplyDialog()
            dialog.setDeleteClickListener { v2 ->
                viewModel.confirmDeleteReply(id)
            }
            dialog.setReplyClickListener { v2 ->
                onItemClickedListener.onItemClicked(
                    v,
                    v.getTag(R.id.community_reply_id) as Int,
                    data
                )
            }
            dialog.show(supportFragmentManager, "")
        }
    }

    //点击评论开始回复
    private val onItemClickedListener = ItemClickedListener { view, position, data ->
        val id = view.getTag().toString()
        viewModel.startReply(position, data as Int, id)
    }

    //点击回复中的图片或视频
    private val onReplyImageClickedListener = ItemClickedListener { view, id, data ->
        val url = data.toString()

        // An address ending in .mp4 opens the video player; any other address opens a one-image
        // preview.
        if (url.endsWith(".mp4"))
            startActivity(
                Intent(
                    this@ArticalDetailVoteActivity,
                    VideoPreviewActivity::class.java
                ).putExtra("url", url)
                    .putExtra("previewImgUrl", url)
                    .putExtra("showDeleteBtn", false)
            )
        else {
            val imgUrls = ArrayList<String>()

            imgUrls.add(data.toString())

            // The preview directory on external storage is created first if it does not exist.
            val file = File(
                (Environment.getExternalStorageDirectory()).toString() + "/aApp/img"
            )
            if (!file.exists()) {
                file.mkdirs()
            }
            ImagePreviewer.show(
                this,
                (Environment.getExternalStorageDirectory()).toString() + "/aApp/img",
                imgUrls, 0
            )
        }
    }

    //重置评论tab和喜欢tab标题
    fun refreshTabTitles() {

        val tab1 = binding.tl.getTabAt(0)
        tab1?.text = "评论(${viewModel.commentCount.get()})"

        val tab2 = binding.tl.getTabAt(1)
        tab2?.text = "喜欢(${viewModel.likeCount.get()})"

        val tab3 = binding.tlShown.getTabAt(0)
        tab3?.text = "评论(${viewModel.commentCount.get()})"

        val tab4 = binding.tlShown.getTabAt(1)
        tab4?.text = "喜欢(${viewModel.likeCount.get()})"
    }

    fun stopCommentRefresh() {
        binding.smartRefreshLayout.finishLoadMore()
    }

    /**
     * A failed load ends paging with a footer, so load-more stops retrying.
     */
    fun onCommentsLoadFailed() {
        commentFragment.addFooter()
        commentFragment.setNoMoreData(true)
        binding.smartRefreshLayout.setEnableLoadMore(false)
    }

    /**
     * Finds the first item for the comment. If replyReplyId equals that comment's id, the
     * comment's own like is toggled; otherwise the nested reply is toggled. Example: replyId 40
     * and replyReplyId 40 call toggleLike, while 40 and 57 call toggleReplyLike(57).
     */
    fun updateReplyLike(type: Int, replyId: Int, replyReplyId: Int) {
        for (item in replyItems) {
            if (item.replyId == replyId) {
                if (item.replyId == replyReplyId) {
                    item.toggleLike()
                } else {
                    item.toggleReplyLike(replyReplyId)
                }
                break
            }
        }
    }

    /**
     * Vote posts hand the new reply to the vote fragment. Otherwise the parameter named userId is
     * matched against each item's replyId, and the reply is added to the first match and starts
     * unliked.
     */
    fun appendReplyToComment(res: CommentListRes, userId: Int) {

        if (viewModel.voteType.get() == 3) {
            voteFragment.bindComment(res)
            return
        }

        for (item in replyItems) {
            if (item.replyId == userId) {
                val c = CommentItemModel()
                c.imageUrl = res.picture
                c.userName = res.avatar
                c.userId = res.avatarMedal
                c.position = res.accountId
                c.contentTag = res.getCommentName()
                c.buildContent(this, res.commentDetails)
                c.timeText = res.createTime
                c.locationText = res.targetEmpNick
                c.likeCountObservable.set(res.likeNumber)
                c.liked = ObservableBoolean(false)
                c.replyId = userId
                c.replyReplyId = res.commentId
                // Qualified with the activity because the parameter res hides the field res.
                c.likeCount = this@ArticalDetailVoteActivity.res.postId
                c.setOnItemClickListener(onItemClickedListener)
                c.setOnAvatarClickListener(onAvatarClickedListener)
                c.setOnLikeClickListener(onLikeClickedListener)

                c.setOnImageClickListener(onReplyImageClickedListener)

                c.setOnContentLongClickListener(onContentLongClickedListener)
                item.addReply(c)
                break
            }
        }
    }


    /**
     * The label keeps a fixed x (the anim view's x minus a third of the label width) and rises
     * from 80 to 200 px above the anim view's y while fading out over 500 ms. Example: with the
     * anim view at (300, 1000) and a label 90 px wide, x is 270 and y goes from 920 to 800.
     */
    fun playLikeAnimation() {

        val location = IntArray(2)
        binding.animView.getLocationInWindow(location)

        val translateAnimation = TranslateAnimation(
            Animation.ABSOLUTE,
            (location[0] - likeView.width / 3).toFloat(),
            Animation.ABSOLUTE,
            (location[0] - likeView.width / 3).toFloat(),
            Animation.ABSOLUTE,
            (location[1] - 80).toFloat(),
            Animation.ABSOLUTE,
            (location[1] - 200).toFloat()
        )
        val alphaAnimation = AlphaAnimation(1.0f, 0.0f)
        val animationSet = AnimationSet(true)
        animationSet.addAnimation(translateAnimation)
        animationSet.addAnimation(alphaAnimation)
        // The fill flags hold the start and end frames; onAnimationEnd then hides the label and
        // clears the animation so it can run again.
        animationSet.fillBefore = true
        animationSet.fillAfter = true
        animationSet.isFillEnabled = true
        animationSet.duration = 500

        //监听动画
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                likeView.visibility = View.GONE
                likeView.clearAnimation()
            }

            override fun onAnimationStart(animation: Animation) {
                likeView.visibility = View.VISIBLE
            }
        })
        likeView.startAnimation(animationSet)

        // The heart animation starts from the same window point as the label.
        likeAnimView.setStartPoint(location[0], location[1])
        likeAnimView.showHeartAnimation(this)
    }

    fun finishRefresh() {
        binding.smartRefreshLayout.finishRefresh()
    }

    override fun getBRId(): Int {
        return 3
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_artical_detail_vote
    }

    /**
     * postType 1 renders postDetails as HTML and hides the text view. Other posts show media and
     * optional text.
     */
    fun onPostLoaded(res: GetPostRes) {
        viewModel?.let {
            if (res.postType == 1) {
                viewModel.enabledFlag.set(false)
                if (!TextUtils.isEmpty(res.postDetails)) {
                    loadPostHtml(res.postDetails)
                }
            } else {
                // A first photo of photoType 2 is a video. m3u8 streams are used as they are, and
                // other addresses go through the application's proxy.
                if (res.photoUrls != null && res.photoUrls.size > 0 &&
                    res.photoUrls[0].photoType == 2) {
                    if (res.photoUrls[0].photoUrl.endsWith("m3u8")){
                        viewModel.replyHint.set(res.photoUrls[0].photoUrl)
                    }else{
                        viewModel.replyHint.set(
                            MyApplication.getSharedInstance(this).getProxyUrl(
                                res.photoUrls[0].photoUrl
                            )
                        )
                    }
                    viewModel.busy.set(true)
                } else {
                    viewModel.busy.set(false)
                    viewModel.setImages(res.photoUrls)
                }

                if (!TextUtils.isEmpty(res.postDetails)) {
                    //正文不为空 则显示详情文本
                    viewModel.enabledFlag.set(true)

                    //话题
                    if (res.subjectNames != null) {
                        binding.tv.movementMethod = LinkClickMovement()
                        binding.tv.text =
                            buildSpannableText(res.postDetails, res.subjectNames)
                    }
                } else {
                    viewModel.enabledFlag.set(false)
                }
            }
        }

    }

    /**
     * Image addresses are extracted first so openImage indices match. The content is then wrapped
     * in a page that fits images and videos to the width and defines onSubjectClick, which calls
     * openSubject.
     */
    fun loadPostHtml(content: String) {
        extractImageUrls(content)
        val data =
            "<!DOCTYPE html><html>\n            <head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style type=\"text/css\"> body { line-height:150%} </style> \n                <style>img{max-width: 100%; width:auto; height:auto;}</style><style>iframe {display: block;max-width:100%;\n                    margin-top:10px; margin-bottom:10px;}</style><style type=\"text/css\"> \n                </style>\n            </head>\n" +
                    "<body>" + content.replace("<video", "<video style='width:100%'") + "\n" +
                    "</body>\n" +
                    "<script type=\"text/javascript\">\n" +
                    "function onSubjectClick(subjectId){\n" +
                    "window.imagelistener.openSubject(subjectId)\n" +
                    "}\n" +
                    "</script>\n" +
                    "</html>"

        binding.wv.loadDataWithBaseURL(
            null,
            data,
            "text/html",
            "UTF-8",
            null
        )

        binding.wv.visibility = View.VISIBLE
    }


    override fun onBackPressed() {
        super.onBackPressed()
        // Video playback is released on back and also on stop.
        Jzvd.releaseAllVideos()
    }

    override fun onDestroy() {
        super.onDestroy()
        // clearCache(true) also removes the WebView's cached files on disk.
        binding.wv.clearCache(true)
    }

    override fun onStop() {
        super.onStop()
        Jzvd.releaseAllVideos()
    }

    @JavascriptInterface
    fun openImage(index: Int) {
        val file = File(
            (Environment.getExternalStorageDirectory()).toString() + "/aApp/img"
        )
        if (!file.exists()) {
            file.mkdirs()
        }
        ImagePreviewer.show(
            this,
            (Environment.getExternalStorageDirectory()).toString() + "/aApp/img",
            imageUrls, index - 1
        )
    }

    @JavascriptInterface
    fun openSubject(id: Int) {
        SubjectMainPageActivity.start(this, null, null, null, id)
    }

    @JavascriptInterface
    public fun resize(height: Float) {

        runOnUiThread {
            val params = LinearLayout.LayoutParams(
                resources.displayMetrics.widthPixels, ((height + 20) * resources.displayMetrics.density).toInt()
            )
            params.setMargins(15, 0, 10, 0)
            binding.wv.layoutParams = params
        }
    }

    fun isCountdownFinished(): Boolean{
        // Without a countdown item, voting counts as finished.
        return countdownItem?.voteFinished ?: true
    }

    /**
     * offset is 0 when the header is fully expanded and becomes more negative as it collapses.
     * Both offset and the divisor are negative, so percent grows from 0. Example at density 3:
     * dp31 = 93 and margin = 363, so offset -135 gives percent 0.5, padding 46, alpha 0.5 and top
     * margin 228.
     */
    private fun applyAppBarOffset(offset: Int) {
        updateTabBarVisibility()

        // The full name row shows only when fully expanded; any collapse switches to the compact
        // row.
        if (offset == 0) {
            binding.nameLL.visibility = View.VISIBLE
            binding.nameShownLL.visibility = View.GONE
        } else {
            binding.nameLL.visibility = View.INVISIBLE
            binding.nameShownLL.visibility = View.VISIBLE
        }

        var percent = offset / (dp31 - nameLayoutMarginTop).toFloat()

        // Past full collapse, percent is capped at 1 so padding, alpha and scale stop changing.
        if (percent > 1) percent = 1f


        //左移
        binding.nameShownLL.setPadding((dp31 * percent).toInt(), 0, 0, 0)
        binding.topBgV.alpha = percent

        val params = binding.nameShownLL.layoutParams as RelativeLayout.LayoutParams
        params.topMargin = offset + nameLayoutMarginTop

        // Keeps the compact row at least dp31 from the top. Example: offset -300 gives 63, which
        // becomes 93.
        if (params.topMargin < dp31) {
            params.topMargin = dp31
        }

        binding.nameShownLL.layoutParams = params

        val val1 = (1 - percent)

        // The name is allowed fewer ems as the header collapses: 10 ems at val1 ≥ 0.9, dropping
        // one per band down to 6 below 0.7.
        if (val1 >= 0.9f) {
            binding.nameShownTV.maxEms = 10
        } else if (val1 < 0.9 && val1 >= 0.83) {
            binding.nameShownTV.maxEms = 9
        } else if (val1 < 0.83 && val1 >= 0.76) {
            binding.nameShownTV.maxEms = 8
        } else if (val1 < 0.76 && val1 >= 0.7) {
            binding.nameShownTV.maxEms = 7
        } else {
            binding.nameShownTV.maxEms = 6
        }

        binding.nameShownLL2.setPadding((dp7 * val1).toInt(), 0, 0, 0)

        // The avatar scales from 1.0 when expanded down to 0.8 when collapsed.
        val scale = (0.8f + val1 * 0.2).toFloat()
        binding.avatarShownRL.setScaleX(scale)
        binding.avatarShownRL.setScaleY(scale)


    }


    /**
     * Forwards each non-null offset change to applyAppBarOffset.
     */
    inner class AppBarOffsetListener : AppBarLayout.OnOffsetChangedListener {
        override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
            if (appBarLayout == null) return
            applyAppBarOffset(verticalOffset)
        }
    }
}
