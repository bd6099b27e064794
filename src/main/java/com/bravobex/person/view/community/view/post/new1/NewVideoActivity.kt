/*
 * Shows every video found on the device in a grid, with an extra first cell for recording a new
 * one, and returns the chosen video's path to the caller under "url". A tap on a video cell stores
 * its index in the shared selectedIndex. Tapping tv then finishes with that path. A tap on the
 * first cell runs the permission flow. That flow may show dialogs or request permissions, and it
 * reruns itself when results come back. It ends by opening a camera picker. A recording that comes
 * back as exactly one path is returned with a thumbnail under "previewImgUrl".
 */
package com.bravobex.person.view.community.view.post.new1

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.widget.GridView
import android.widget.TextView
import androidx.databinding.ObservableInt
import app.base.ActivityUtils
import app.binding.ListAdapter
import app.common.dialog.AlertDialogFragment
import app.community.item.SubjectItem
import app.model.base.ItemClickedListener
import com.bravobex.person.R
import com.bravobex.person.tools.media.VideoTools
import com.tendcloud.tenddata.TCAgent
import androidx.appcompat.app.AppCompatActivity
import cn.hutool.core.date.DateUtil
import net.alhazmy13.mediapicker.Video.VideoPicker
import java.util.Date

open class NewVideoActivity : AppCompatActivity(), ItemClickedListener {
    
    lateinit var gridView: GridView
    
    lateinit var tv: TextView;
    
    var listViewAdapter: ListAdapter = ListAdapter();
    
    
    var datasource: ArrayList<SubjectItem> = arrayListOf();
    
    var videoUrlList: ArrayList<String> = arrayListOf();
    
    /**
     * A value of -1 means nothing is picked; the same ObservableInt instance is given to every
     * video item.
     */
    var selectedIndex: ObservableInt = ObservableInt(-1);
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_video);
        //更改状态栏颜色
        ActivityUtils.applyStatusBar(this);
        gridView = findViewById(R.id.gv);
        tv = findViewById(R.id.tv);
        
        tv.setOnClickListener {
            if (selectedIndex.get() != -1 && selectedIndex.get() <= datasource.size) {
                // The stored index points into videoUrlList, because each video item's position is
                // its index in that list.
                var data: Intent = Intent().putExtra("url", videoUrlList.get(selectedIndex.get()))
                setResult(RESULT_OK, data);
                finish();
            }
        };
        
        listViewAdapter.setContext(this);
        listViewAdapter.setLayoutId(R.layout.item_new_post_video_list);
        //获取所有视频路径？
        videoUrlList = VideoTools.getAllVideoPath(this);
        //列表设置
        var item = SubjectItem();
        item.position = -1;
        item.listener = this
        datasource.add(item);
        
        videoUrlList.forEachIndexed { index, it ->
            var duration = VideoTools.getVideoLength(it);
            var item = SubjectItem();
            item.position = index;
            // The length is passed to formatDuration as milliseconds.
            item.detail = formatDuration(duration.toLong());
            item.subtitle = it;
            item.selectedIndex = selectedIndex;
            item.listener = this
            datasource.add(item)
        }
        
        listViewAdapter.setDataList(datasource);
        gridView.adapter = listViewAdapter;
        listViewAdapter.notifyDataSetChanged();
    }
    
    fun back(v: View) {
        onBackPressed();
    }
    
    /**
     * Whole seconds are shown with hours only at one hour or more; 3725000 ms gives "1:02:05" and
     * 65000 ms gives "01:05".
     */
    private fun formatDuration(ms: Long): String {
        val s = ms / 1000
        return if (s >= 3600) String.format("%d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60)
        else String.format("%02d:%02d", s / 60, s % 60)
    }
    
    
    override fun onPause() {
        super.onPause()
        TCAgent.onPageEnd(this, "发帖-添加视频");
    }
    
    override fun onResume() {
        super.onResume()
        TCAgent.onPageStart(this, "发帖-添加视频");
    }
    
    
    /**
     * Opens the picker in camera mode for an MP4 recording; the result comes back through
     * onActivityResult.
     */
    private fun openVideoPicker() {
        VideoPicker.Builder(this)
            .directory(VideoPicker.Directory.DEFAULT)
            .enableDebuggingMode(true)
            .mode(VideoPicker.Mode.CAMERA)
            .extension(VideoPicker.Extension.MP4)
            .build();
    }
    
    private fun requestMediaPermissions() {
        var permissions = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        );
        
        // Below M, permissions are granted at install, so the picker opens without asking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            openVideoPicker();
        } else {
            if (hasPermissions(permissions)) {
                
                // The picker opens here below R, or on R or later with all-files access granted.
                // Otherwise the settings dialog is shown.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager()) {
                    //如果有权限了，就直接用了
                    openVideoPicker();
                    
                } else {
                    // Shown on R or later when all-files access is missing; confirming opens the
                    // system screen for granting it.
                    AlertDialogFragment.Builder()
                        .setTitle("提示")
                        .setMessage("请授予所有文件的管理权限，以便可以选择或录制视频")
                        .setCancelable(false)
                        .setCommit("去设置") {
                            var intent = Intent();
                            intent.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION;
                            
                            startActivity(intent);
                        }
                        .setCancel("先不用", null)
                        .show(supportFragmentManager, "");
                    
                }
            } else {
                // Runtime permissions are missing, so confirming asks for all three with request
                // code 999, which onRequestPermissionsResult checks for.
                AlertDialogFragment.Builder()
                    .setTitle("提示")
                    .setMessage("请授予管理储存空间和录像的权限，以便可以录制新的视频")
                    .setCommit("确定") {
                        this.requestPermissions(permissions, 999);
                    }
                    .setCancel("取消") {
                    
                    }
                    .show(supportFragmentManager, "");
            }
        }
    }
    
    
    override fun onItemClicked(clickedView: View?, index: Int, obj: Any?) {
        if (index == -1) {
            requestMediaPermissions();
        } else {
            selectedIndex.set(index);
            // At most one video can be chosen, so the label always shows one of one.
            tv.text = "完成（1/1）";
            
            
        }
    }
    
    
    /**
     * Stops at the first permission that is not granted; an empty array counts as granted.
     */
    protected fun hasPermissions(permissions: Array<String>): Boolean {
        // 在6.0以下的版本无需询问,默认有权限
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (per in permissions) {
            if (this.checkSelfPermission(per) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true;
        
    }
    
    
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only a full grant reruns the flow, which then reaches the all-files check or the picker;
        // any denial leaves the screen as it is.
        if (requestCode == 999 && grantResults.isNotEmpty()
            && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        ) {
            this.requestMediaPermissions();
        }
    }
    
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 53213
            && resultCode === RESULT_OK
            && data != null
        ) {
            val mPaths: List<String>? = data.getStringArrayListExtra("EXTRA_VIDEO_PATH")
            // Only a result with exactly one path is returned; an empty or larger list keeps the
            // activity open.
            if (mPaths != null && mPaths.size == 1) {
                //如果是选择视频了，就直接返回就是
                var data: Intent? = Intent().putExtra(
                    "url", mPaths.get(0)
                );
                
                // The thumbnail path may be null, and it is put into the result as it is.
                var img: String? = VideoTools.createVideoThumbnailWithFilePath(mPaths.get(0))
                data?.putExtra("previewImgUrl", img);
                setResult(RESULT_OK, data)
                finish();
            }
        } else if (requestCode == 999) {
            this.requestMediaPermissions();
        }
    }
    
}
