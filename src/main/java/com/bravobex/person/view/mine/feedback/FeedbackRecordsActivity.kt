/*
 * Shows a two-tab list of feedback records and opens a detail screen when a row is tapped. Each
 * tab click sets index, restyles both tabs and requests a URL built from that index.
 * FeedbackListCallback then either shows the empty view or rebuilds datasource and hands it to the
 * shared adapter. Row taps read record ids from datasource by position. Page start and end are
 * reported to TCAgent on resume and pause.
 */
package com.bravobex.person.view.mine.feedback

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import android.widget.TextView
import com.bravobex.data.response.mine.feedback.FeedbackListRes
import com.bravobex.person.R
import com.tendcloud.tenddata.TCAgent
import app.base.ActivityUtils
import app.binding.ListAdapter
import app.network.api.UrlConfig
import app.network.api.ApiManager
import app.security.BaseDataViewModel
import app.ui.binding.FeedbackStatus
import androidx.appcompat.app.AppCompatActivity

class FeedbackRecordsActivity : AppCompatActivity() {
    /**
     * Same name goes to both onPageStart and onPageEnd, so the two calls pair up.
     */
    val pageName = "反馈-列表"

    var adapter : ListAdapter = ListAdapter()
    /**
     * Rebuilt on each successful load; list positions index straight into it.
     */
    var datasource = ArrayList<FeedbackStatus>()
    var resList : ArrayList<FeedbackListRes> = ArrayList()

    // Selected tab, appended to the request path
    var index = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback_records)

        ActivityUtils.applyStatusBar(this)
        adapter.setContext(this)
        adapter.setLayoutId(R.layout.item_feedback)

        findViewById<TextView>(R.id.tv_status_unread).setOnClickListener {
            index = 2
            updateTabStyles()
            loadFeedbackList()
        }
        findViewById<TextView>(R.id.tv_status_read).setOnClickListener {
            index = 1
            updateTabStyles()
            loadFeedbackList()
        }

        // The screen starts on the tab with value 2, not the field's default of 1.
        index = 2
        updateTabStyles()

        loadFeedbackList()


        // Position i is valid for datasource because the adapter's list is datasource itself.
        // reserved1 holds the record id copied in onSuccess.
        findViewById<ListView>(R.id.lv_feedback_issue).onItemClickListener = AdapterView.OnItemClickListener { adapterView, view, i, l ->
            startActivity(Intent(this, FeedbackDetailActivity::class.java).putExtra("id", datasource[i].reserved1))
        }


    }

    /**
     * Highlights the tab matching index in orange and resets the other to dark text on white; any
     * index other than 2 highlights tv_status_read.
     */
    private fun updateTabStyles(){
        if(index==2){
            findViewById<TextView>(R.id.tv_status_unread).setTextColor(Color.parseColor("#FF7121"))
            findViewById<TextView>(R.id.tv_status_unread).setBackgroundResource(R.drawable.background_light_orange_15)

            findViewById<TextView>(R.id.tv_status_read).setTextColor(Color.parseColor("#1D2129"))
            findViewById<TextView>(R.id.tv_status_read).setBackgroundColor(Color.WHITE)
        }else{
            findViewById<TextView>(R.id.tv_status_read).setTextColor(Color.parseColor("#FF7121"))
            findViewById<TextView>(R.id.tv_status_read).setBackgroundResource(R.drawable.background_light_orange_15)

            findViewById<TextView>(R.id.tv_status_unread).setTextColor(Color.parseColor("#1D2129"))
            findViewById<TextView>(R.id.tv_status_unread).setBackgroundColor(Color.WHITE)
        }
    }

    /**
     * Takes a View so it can serve as a click handler.
     */
    fun back(v : View){
        finish()
    }

    private fun loadFeedbackList(){
        // For example, with index 2 the request goes to getComplaintPath followed by "2".
        var msgListURL = UrlConfig.getComplaintPath+index.toString()
        ApiManager.getInstance().requestHelper.request(msgListURL,null,FeedbackListCallback())

    }

    inner class FeedbackListCallback: BaseDataViewModel<ArrayList<FeedbackListRes>>(){
        override fun onEmpty() {
            super.onEmpty()
            findViewById<ListView>(R.id.lv_feedback_issue).visibility = View.GONE
            findViewById<View>(R.id.empty_view).visibility = View.VISIBLE
        }

        override fun onSuccess(result: ArrayList<FeedbackListRes>) {
            super.onSuccess(result)
            findViewById<ListView>(R.id.lv_feedback_issue).visibility = View.VISIBLE
            findViewById<View>(R.id.empty_view).visibility = View.GONE

            resList = result

            // Clearing first stops a tab switch from appending to the previous tab's rows.
            datasource.clear()
            for (res in result) {
                var fs = FeedbackStatus()
                fs.setContentPreview(res.complaintContext)
                fs.reserved1=res.id
                fs.setStatus(res.state)
                fs.tag = res.updateTime
                datasource.add(fs)
            }
            adapter.setDataList(datasource)
            adapter.notifyDataSetChanged()
            // Reassigned on every success, so the list always shows the current adapter.
            findViewById<ListView>(R.id.lv_feedback_issue).adapter=adapter
        }
    }

    override fun onResume() {
        super.onResume()
        TCAgent.onPageStart(this, pageName);
    }

    override fun onPause() {
        super.onPause()
        TCAgent.onPageEnd(this, pageName);
    }
}
