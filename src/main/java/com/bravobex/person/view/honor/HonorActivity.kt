/*
 * Runs a paged "honor journey" animation: a start page is shown at once while the journey data is
 * fetched, then a list of pages is built from the response and the user steps through it. The
 * activity, the page listeners and the request callback share honorViewList, honorViewIndex and
 * startPageDone. The first content page appears only once both the start page has finished and the
 * list is built, whichever comes last. Next-page clicks come from page listeners, back clicks from
 * the left arrow, and end pages offer replay and share.
 */
package com.bravobex.person.view.honor

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity as BaseActivity
import com.bravobex.data.response.honor.HonorJourneyRes
import com.bravobex.data.response.honor.HonorMedal
import com.bravobex.person.R
import org.json.JSONObject
import app.security.BaseDataViewModel
import app.security.TokenEncoder
import app.session.UserSession
import app.navigation.ShareHelper
import app.honor.page.HonorEndPage
import app.honor.page.HonorFirstPage
import app.honor.page.HonorJourneyPage2
import app.honor.page.HonorMedalListPage
import app.honor.page.HonorMedalListPage2
import app.honor.page.HonorPageBase
import app.honor.page.HonorSecondPage
import app.honor.page.HonorStartPage
import app.network.api.ApiManager
import app.network.api.UrlConfig
import app.util.ParamSigner
import app.base.ActivityUtils
import app.toast.ToastUtil

class HonorActivity : BaseActivity() {
    // 荣誉之旅返回结果
    var journeyRes: HonorJourneyRes? = null

    // 获奖列表
    val honorMedalList = ArrayList<HonorMedal>()

    // 荣誉组件列表
    private val honorViewList = ArrayList<HonorPageBase>()
    // 当前播放的view index
    private var honorViewIndex = -1
    // 启动页动画是否已结束
    private var startPageDone = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_honor)
        ActivityUtils.applyStatusBar(this)
        ActivityUtils.setStatusBarLightMode(this, true)

        // The start page sits alone in the root until its finish listener calls handleStartPage.
        val startPage = HonorStartPage(this)
        startPage.setOnAnimFinishListener(onStartPageClickListener)
        findViewById<FrameLayout>(R.id.honor_root1).addView(startPage)

        findViewById<ImageView>(R.id.honor_share).setOnClickListener { onShareClick(it) }
        findViewById<ImageView>(R.id.honor_close).setOnClickListener { onCloseClick(it) }
        findViewById<ImageView>(R.id.image_view_left).setOnClickListener { onPreviousClick(it) }

        // The callback fills journeyRes and builds the pages on success or error, so the page list
        // is empty until the response arrives.
        ApiManager.getInstance().requestHelper.request<HonorJourneyRes>(UrlConfig.honorJourneyUrl, null, JourneyRequestCallback())
    }

    // 点击分享按钮
    private fun onShareClick(v: View) {
        shareHonor()
    }

    // 点击关闭按钮
    private fun onCloseClick(v: View) {
        finish()
    }

    // 点击上一页按钮
    private fun onPreviousClick(v: View) {
        // 第一页时
        if (honorViewIndex <= 0) {
            return
        }
        showPreviousView()
    }

    // 前一页的点击处理
    private fun showPreviousView() {
        if (honorViewIndex <= 0) {
            return
        }

        // 当前page或前一page在动画中，忽略
        if (honorViewList[honorViewIndex - 1].animating || honorViewList[honorViewIndex].animating) {
            return
        }

        // The outgoing page is taken before the index is decremented; from index 2, nextView is
        // page 2, previousView is page 1 and the index becomes 1.
        val nextView = honorViewList[honorViewIndex]
        val previousView = honorViewList[--honorViewIndex]
        previousView.slideIn()
        nextView.slideOut()
        previousView.animating = true
        nextView.animating = true

        // addView appends the page last, so the FrameLayout draws it above the outgoing page while
        // it slides in.
        findViewById<FrameLayout>(R.id.honor_root1).addView(previousView)

        // The back arrow shows only when a page exists before the current one; index 0 is the
        // first page.
        if (honorViewIndex > 0) {
            findViewById<ImageView>(R.id.image_view_left).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.image_view_left).visibility = View.INVISIBLE
        }
    }

    // 后一页的点击处理
    private fun showNextView(v: View?) {
        // This also stops the step before the response arrives: an empty list gives -1 + 1 >= 0.
        // For the two-page empty journey, index 1 is the end, since 2 >= 2.
        if (honorViewIndex + 1 >= honorViewList.size) {
            return
        }
        val page = honorViewList[++honorViewIndex]
        // 动画中，返回
        if (page.animating) {
            return
        }
        // Every page on the list was built with onNextPageClickListener as its anim-start
        // listener, so playing this intro can chain the next step.
        page.playIntro()
        page.animating = true
        findViewById<FrameLayout>(R.id.honor_root1).addView(page)

        if (honorViewIndex > 0) {
            findViewById<ImageView>(R.id.image_view_left).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.image_view_left).visibility = View.INVISIBLE
        }
    }

    // 初始页面首次点击切换效果
    private val onStartPageClickListener = View.OnClickListener { v ->
        handleStartPage(v)
    }

    // 后一页
    private val onNextPageClickListener = View.OnClickListener { v ->
        showNextView(v)
    }

    private fun handleStartPage(v: View?) {
        // Marks the start page as done so a late response can advance by itself. It then tries to
        // advance at once, which does nothing if the list is not built yet.
        ActivityUtils.setStatusBarLightMode(this, false)
        startPageDone = true
        onNextPageClickListener.onClick(null)
    }

    private fun shareHonor() {
        try {
            // The link carries the encoded employee number in its path and, as fromHtml, a signed
            // JSON holding that number and page 4. Any exception thrown here ends in the failure
            // toast instead of a share.
            val encryptedEmployeeNo = TokenEncoder.encryptIfNeeded(UserSession.getUserInfo().employeeNo)
            val data = JSONObject()
            data.put("data", encryptedEmployeeNo)
            data.put("page", 4)
            val params = ParamSigner.getInstance().sign(data.toString())
            val url = UrlConfig.pageH5Url + "/honor/" + encryptedEmployeeNo + "?fromHtml=" + params
            val title = "我是" + UserSession.getUserInfo().employeeNick + "，这是我在星河的荣誉之旅"

            ShareHelper.shareWebLink(this, title, null, url)
        } catch (e: Exception) {
            ToastUtil.makeText(this, "分享失败！请重试", Toast.LENGTH_SHORT).show()
        }
    }

    private fun hasNoJourney(): Boolean {
        // A response without its first medal counts as no journey.
        return journeyRes == null || journeyRes!!.first == null
    }

    /**
     * Builds one of three sequences: first+end (2 pages), first+second+end (3) or
     * first+second+grow list+journey+medal list+end (6). The index resets to -1 so the next
     * showNextView shows page 0.
     */
    private fun buildHonorViews() {
        honorViewList.clear()
        honorViewIndex = -1

        // first page
        val firstPage = HonorFirstPage(this)
        firstPage.setOnAnimStartListener(onNextPageClickListener)
        // The intro text is set whenever a response exists, even one with no first medal.
        if (journeyRes != null) {
            val jobDays = journeyRes!!.jobDays
            firstPage.setIntroText(journeyRes?.nickname, journeyRes?.registerTime, jobDays)
        }

        // 无荣誉之旅信息，最短路径 【first end】
        if (hasNoJourney()) {
            firstPage.hasMedal = false
            honorViewList.add(firstPage)

            val endPage = HonorEndPage(this)
            endPage.setOnReplayListener(View.OnClickListener { onReplayFromEmpty(it) })
            endPage.setOnShareListener(View.OnClickListener { onShareFromEmpty(it)})
            endPage.setHasMedal(false)

            honorViewList.add(endPage)
            return
        }

        // 有荣誉之旅
        firstPage.hasMedal = true
        honorViewList.add(firstPage)

        val firstHonorPage = HonorSecondPage(this)
        // hasList uses the same test that picks the three-page or six-page path below.
        firstHonorPage.hasList = hasGrowthList()
        firstHonorPage.setFirstHonorMedal(journeyRes?.first)
        firstHonorPage.setOnAnimStartListener(onNextPageClickListener)
        honorViewList.add(firstHonorPage)

        // 只有first honor
        if (!hasGrowthList()) {
            val endPage = HonorEndPage(this)
            endPage.setHasMedal(true)
            endPage.setOnReplayListener(View.OnClickListener { onReplayWithoutList(it) })
            endPage.setOnShareListener(View.OnClickListener { onShareWithoutList(it)})

            honorViewList.add(endPage)
            return
        }

        // 有growlist
        val growPage = HonorMedalListPage2(this)
        growPage.setMedalList(journeyRes?.growList)
        growPage.setOnAnimStartListener(onNextPageClickListener)
        honorViewList.add(growPage)

        val journeyPage = HonorJourneyPage2(this)
        // The !! holds here because hasNoJourney returned false, which needs journeyRes to be
        // non-null.
        journeyPage.setJourneyData(journeyRes!!.jobDays, journeyRes?.amountList)
        journeyPage.setOnAnimStartListener(onNextPageClickListener)
        honorViewList.add(journeyPage)

        val medalListPage = HonorMedalListPage(this)
        // This page gets the activity's own honorMedalList, not data from journeyRes.
        medalListPage.setMedalList(honorMedalList)
        medalListPage.setOnAnimStartListener(onNextPageClickListener)
        honorViewList.add(medalListPage)

        val endPage = HonorEndPage(this)
        endPage.setHasMedal(true)
        endPage.setOnReplayListener(View.OnClickListener { onReplayWithMedals(it) })
        endPage.setOnShareListener(View.OnClickListener { onShareWithMedals(it)})

        honorViewList.add(endPage)
    }

    /**
     * Replay keeps journeyRes and sends no new request. It rebuilds the list, clears the root and
     * re-adds a start page, whose finish then steps straight to page 0 of the ready list.
     */
    private fun onReplayWithMedals(v: View) {
        // 清空
        buildHonorViews()
        findViewById<FrameLayout>(R.id.honor_root1).removeAllViews()

        // 加入启动页
        val startPage = HonorStartPage(this)
        startPage.setOnAnimFinishListener(onStartPageClickListener)
        findViewById<FrameLayout>(R.id.honor_root1).addView(startPage)
    }

    private fun onShareWithMedals(v: View) {
        shareHonor()
    }

    private fun onReplayFromEmpty(v: View) {
        // 清空
        buildHonorViews()
        findViewById<FrameLayout>(R.id.honor_root1).removeAllViews()

        // 加入启动页
        val startPage = HonorStartPage(this)
        startPage.setOnAnimFinishListener(onStartPageClickListener)
        findViewById<FrameLayout>(R.id.honor_root1).addView(startPage)
    }

    private fun onShareFromEmpty(v: View) {
        shareHonor()
    }

    private fun onReplayWithoutList(v: View) {
        // 清空
        buildHonorViews()
        findViewById<FrameLayout>(R.id.honor_root1).removeAllViews()

        // 加入启动页
        val startPage = HonorStartPage(this)
        startPage.setOnAnimFinishListener(onStartPageClickListener)
        findViewById<FrameLayout>(R.id.honor_root1).addView(startPage)
    }

    private fun onShareWithoutList(v: View) {
        shareHonor()
    }

    private fun hasGrowthList(): Boolean {
        // True only for a non-null, non-empty growList.
        return journeyRes?.growList != null && journeyRes!!.growList!!.size > 0
    }

    /**
     * Both outcomes build a page list, so the start page always has a sequence to advance into.
     */
    inner class JourneyRequestCallback : BaseDataViewModel<HonorJourneyRes>() {
        override fun onComplete2() {
            super.onComplete2()
            journeyRes = data
            buildHonorViews()
            // If the start page finished first, its advance found an empty list, so the advance
            // happens here. Otherwise the start page's finish does it later.
            if (startPageDone) {
                showNextView(null)
            }
        }

        override fun onError2(e: Throwable?) {
            super.onError2(e)
            // On error the response is cleared and the empty journey pages are built.
            journeyRes = null
            buildHonorViews()
            if (startPageDone) {
                showNextView(null)
            }
        }
    }
}
