/*
 * Plays back a recorded live session. onCreate reads the id and a serialized LiveRes from the
 * intent, restyles the player and requests the live detail. ReplayLoadCallback stores the returned
 * LiveRes and calls populateViews, which fills in the host's name, likes, avatar and ring, then
 * loads the playback URL and a rounded cover into the player. The player's full-screen button
 * opens VideoPreviewActivity, and onStop stops playback.
 */
package com.bravobex.person.view.live.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.base.ActivityUtils
import app.network.api.ApiManager
import app.network.api.UrlConfig
import app.binding.BindingAdapters
import app.security.BaseDataViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bravobex.data.response.live.LiveRes
import com.bravobex.person.R
import cn.jzvd.JZMediaSystem
import com.bravobex.person.view.community.view.post.new1.VideoPreviewActivity
import com.bravobex.person.widgets.MJZVDStd
import androidx.appcompat.app.AppCompatActivity

/**
 * 回放页面
 */
class ReplayActivity : AppCompatActivity() {
    var url : String? = null
    var liveRes : LiveRes? = null
    private var liveId = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_replay)
        ActivityUtils.applyStatusBar(this)

        url = intent.getStringExtra("url")
        // Falls back to -1 when no id is passed; the detail request below is still sent with that
        // value.
        liveId = intent.getIntExtra("id", -1)
        liveRes = intent.getSerializableExtra("res") as LiveRes?

        // 界面调整
        findViewById<MJZVDStd>(R.id.player).clarity.visibility = View.GONE               // 隐藏清晰度按钮
        findViewById<MJZVDStd>(R.id.player).totalTimeTextView.setPadding(0, 0, 30, 0)    // 底栏右侧补偿
        findViewById<MJZVDStd>(R.id.player).posterImageView.scaleType = ImageView.ScaleType.CENTER_CROP
        (findViewById<MJZVDStd>(R.id.player).posterImageView.parent as RelativeLayout).setBackgroundColor(Color.WHITE)
        findViewById<MJZVDStd>(R.id.player).posterImageView.setBackgroundColor(Color.WHITE)

        // The id is appended to the detail path as text, so an id of 42 requests liveDetailPath
        // followed by 42.
        ApiManager.getInstance().requestHelper.request(UrlConfig.liveDetailPath + liveId, null, ReplayLoadCallback())
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        // Stops the player when the screen is no longer visible, so playback does not continue
        // behind other activities.
        findViewById<MJZVDStd>(R.id.player).stopPlayback()
    }

    fun doNothing(){}

    fun close(view: View) {
        finish()
    }

    /**
     * 填充界面数据
     */
    fun populateViews() {
        // Nothing is filled in when liveRes is null, for example when the callback delivers no
        // data.
        val res = liveRes ?: return

        // 填充界面数据
        val signUnselectOptions = RequestOptions().transform(RoundedCorners(30))
        findViewById<TextView>(R.id.tvNickname).text = res.employeeNick
        findViewById<TextView>(R.id.tvLikeNum).text = "${res.likeNum} 点赞"

        BindingAdapters.bindImageUrl(findViewById<ImageView>(R.id.ivAvatar), res.avatar,
            R.drawable.icon_default_avatar,
            R.drawable.icon_default_avatar,
            0f)
        // Only employeeType 2 shows the employee GIF and the avatar ring. Within that type,
        // virtualTypeId 2 gets a purple ring plus the virtual GIF, 1 gets a yellow ring, and any
        // other value leaves the ring with its layout background.
        if (res.employeeType == 2) {
            findViewById<View>(R.id.ivEmployeeGif).visibility = View.VISIBLE
            findViewById<View>(R.id.ivAvatarRing).visibility = View.VISIBLE
            if (res.virtualTypeId == 2) {
                // 虚拟紫色形象
                findViewById<View>(R.id.ivAvatarRing).setBackgroundResource(R.drawable.foreground_avatar_purple_ring_3_0)
                findViewById<View>(R.id.ivVirtualGif).visibility = View.VISIBLE
            } else if (res.virtualTypeId == 1) {
                findViewById<View>(R.id.ivAvatarRing).setBackgroundResource(R.drawable.foreground_avatar_ring_yellow_3_0)
            }
        }

        findViewById<MJZVDStd>(R.id.player).setOnFullScreenClickListener { startPreview() }

        findViewById<MJZVDStd>(R.id.player).setUp(res.playbackUrl, "", 0, JZMediaSystem::class.java)
        // Loads the cover into the player's poster view, showing the white placeholder while
        // loading and the failure image on error, with corners rounded by 30 pixels.
        Glide.with(findViewById<MJZVDStd>(R.id.player).context)
                .asDrawable()
                .load(res.cover)
                .apply(RequestOptions()
                        .error(R.drawable.background_img_failed))
                .apply(RequestOptions().placeholder(R.drawable.background_blank_white))
                .apply(signUnselectOptions)
                .into(findViewById<MJZVDStd>(R.id.player).posterImageView)
    }

    /**
     * 播放器的全屏按钮事件
     * 准备进入全屏预览
     */
    private fun startPreview(): Boolean {
        startActivity(Intent(this, VideoPreviewActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("url", liveRes!!.playbackUrl)
                .putExtra("previewImgUrl", liveRes!!.cover)
                .putExtra("showDeleteBtn", false))
        return false
    }

    inner class ReplayLoadCallback: BaseDataViewModel<LiveRes>() {
        override fun onComplete2() {
            // data is the value this callback received; it must be stored before populateViews
            // runs, because populateViews reads liveRes.
            liveRes = data
            populateViews()
        }
    }
}
