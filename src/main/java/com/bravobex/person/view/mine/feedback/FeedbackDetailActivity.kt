/*
 * Shows one feedback entry and its handling history. onCreate fills the label array, then requests
 * the detail for the id passed in the intent. DetailCallback.onComplete2 writes the response into
 * the layout: the type label, the content text, one inflated row per solve record and up to three
 * pictures. onResume and onPause report the start and end of the page to TCAgent under pageName.
 */
package com.bravobex.person.view.mine.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.base.ActivityUtils
import app.network.api.ApiManager
import app.network.api.UrlConfig
import app.security.BaseDataViewModel
import app.ui.binding.FeedbackStatus
import com.bravobex.data.response.mine.feedback.FeedbackDetailRes
import com.bravobex.person.R
import com.tendcloud.tenddata.TCAgent
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * 反馈详细界面
 */
class FeedbackDetailActivity : AppCompatActivity() {

    /**
     * Labels indexed by complaintType. They are filled in onCreate before the request is sent, so
     * they exist when the callback reads them; complaintType must be 0 to 3.
     */
    private lateinit var questionContentArr: Array<String>

    fun back(v: View) {
        finish()
    }

    val pageName: String = "反馈-详情"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback_detail)

        ActivityUtils.applyStatusBar(this)

        // Indexes 0 to 2 map to their own strings, and index 3 falls to the else branch.
        questionContentArr = Array(4) {
            when (it) {
                0 -> getString(R.string.feedback_app_function)
                1 -> getString(R.string.feedback_content)
                2 -> getString(R.string.feedback_ui)
                else -> getString(R.string.feedback_others)
            }
        }

        // The id is appended to the path as text, e.g. id 15 gives the path followed by 15.
        // Without an id extra, 0 is used.
        ApiManager.getInstance().requestHelper.request(UrlConfig.getComplaintDetailPath + intent.getIntExtra("id", 0), null, DetailCallback())


    }

    override fun onPause() {
        super.onPause()
        // Paired with onPageStart in onResume under the same pageName.
        TCAgent.onPageEnd(this, pageName)
    }


    override fun onResume() {
        super.onResume()
        TCAgent.onPageStart(this, pageName)
    }
    /**
     * Callback for the detail request. onComplete2 reads the parsed response through data and sets
     * the activity's views directly.
     */
    inner class DetailCallback : BaseDataViewModel<FeedbackDetailRes>() {
        override fun onComplete2() {
            findViewById<TextView>(R.id.tvQuestionType).text=questionContentArr[data.complaintType]
            findViewById<TextView>(R.id.tvQuestionContent).text=data.complaintContext
            if(data.complaintSolveVos!=null&&data.complaintSolveVos.size>0){
                // Rows are appended to llSolveList in list order and are never removed here.
                for (i in data.complaintSolveVos) {
                    val feedbackStatus= FeedbackStatus()
                    feedbackStatus.tag=i.solveTime
                    feedbackStatus.setStatus(i.solveState)
                    feedbackStatus.text=i.solveContext
                    // A solve state of 2 gets the gray background; every other state gets the
                    // orange one.
                    if(i.solveState==2){
                        feedbackStatus.reserved3=R.drawable.background_bg_gray_4
                    }else{
                        feedbackStatus.reserved3=R.drawable.background_bg_orange_6
                    }
                    // Inflated without a parent so that the addView below attaches it.
                    val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(this@FeedbackDetailActivity), R.layout.item_feedback_detail, null, false)
                    // 3: 条目布局中的绑定变量 id
                    binding.setVariable(3, feedbackStatus)
                    findViewById<LinearLayout>(R.id.llSolveList).addView(binding.root)

                }
            }
            // Each of the first three URLs goes to its own ImageView with 20 px rounded corners, a
            // placeholder while loading and an error image. A view is made visible only when its
            // URL exists, e.g. two URLs show ivPicture1 and ivPicture2 and leave ivPicture3
            // untouched. URLs past the third are ignored.
            if(data.pictureUrls!=null){
                if(data.pictureUrls.size>0){
                    Glide.with(this@FeedbackDetailActivity).load(data.pictureUrls[0]).apply(RequestOptions().transform(RoundedCorners(20)))
                            .apply(RequestOptions().error(R.drawable.background_img_failed)).apply(RequestOptions().placeholder(R.drawable.back_white))
                            .into(findViewById<ImageView>(R.id.ivPicture1))
                    findViewById<ImageView>(R.id.ivPicture1).visibility= View.VISIBLE
                }
                if(data.pictureUrls.size>1){
                    Glide.with(this@FeedbackDetailActivity).load(data.pictureUrls[1]).apply(RequestOptions().transform(RoundedCorners(20)))
                            .apply(RequestOptions().error(R.drawable.background_img_failed)).apply(RequestOptions().placeholder(R.drawable.back_white))
                            .into(findViewById<ImageView>(R.id.ivPicture2))
                    findViewById<ImageView>(R.id.ivPicture2).visibility= View.VISIBLE

                }
                if(data.pictureUrls.size>2){
                    Glide.with(this@FeedbackDetailActivity).load(data.pictureUrls[2]).apply(RequestOptions().transform(RoundedCorners(20)))
                            .apply(RequestOptions().error(R.drawable.background_img_failed)).apply(RequestOptions().placeholder(R.drawable.back_white))
                            .into(findViewById<ImageView>(R.id.ivPicture3))
                    findViewById<ImageView>(R.id.ivPicture3).visibility= View.VISIBLE

                }
            }

        }

    }


}
