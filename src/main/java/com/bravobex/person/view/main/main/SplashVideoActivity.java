package com.bravobex.person.view.main.main;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.bravobex.person.R;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 开屏视频界面
 */
public class SplashVideoActivity extends AppCompatActivity {
    /**
     * 初始的倒数时间
     */
    public int initialCountdown = 3;

    /**
     * 倒数时间
     */
    public int remainingSeconds = 3;

    // 视频播放控件
    public VideoView videoView;

    // 跳过文本
    public TextView skipText;

    // 倒数计时的Runnable
    private final Runnable tickRunnable = () -> tick();

    // 倒数计时，每次递归时间间隔都为1s
    private void tick() {
        updateCountdown();
    }

    // 点击跳过按钮事件
    private void onSkipClicked(View v) {
        // 此处修改remainingSeconds的目的为从倒数postDelayed的递归循环中退出
        remainingSeconds = 0;
        // Zeroing here makes an already-posted tick drop to -1, clamp to 0 and stop reposting.
        finish();
    }

    // 准备开始播放回调
    private void onVideoPrepared(MediaPlayer mp) {
        videoView.start();
        // The countdown starts only once the video is prepared, not while it loads.
        updateCountdown();
    }

    // 播放完毕回调
    private void onVideoCompleted(MediaPlayer mp) {
        // Only completion or skip closes the screen; reaching 0s does not.
        finish();
    }

    /**
     * 更新倒计时，将remainingSeconds--即可做到自减且不越界。<br>
     * 通过TextView的postDelayed方法实现递归循环
     */
    public void updateCountdown() {
        // Decrement comes before the label, so from 3 the label shows 2s, 1s, then 0s about two
        // seconds later, and no further tick is posted.
        remainingSeconds--;
        skipText.setText("跳过 " + remainingSeconds + "s");
        if (remainingSeconds < 0)
            remainingSeconds = 0;
        // 当remainingSeconds自减完毕为0，即退出循环
        if (remainingSeconds > 0) {
            // 1秒后再次调用自身，形成循环
            skipText.postDelayed(tickRunnable, 1000);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_video);
        app.base.ActivityUtils.applyStatusBar(this);
        videoView = (VideoView) findViewById(R.id.player);
        skipText = (TextView) findViewById(R.id.tv);
        // 跳过按钮点击事件，如果点击跳过，直接finish()掉当前Activity
        skipText.setOnClickListener(v -> onSkipClicked(v));
    }

    /**
     * Each resume resets the countdown and reloads the video.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 给remainingSeconds赋予initialCountdown初始值
        skipText.removeCallbacks(tickRunnable);
        this.remainingSeconds = initialCountdown;
        // 拼接uri地址
        String uri = "android.resource://" + getPackageName() + "/2131689506";
        videoView.setKeepScreenOn(true);
        videoView.setVideoURI(Uri.parse(uri));
        // 准备播放
        videoView.setOnPreparedListener(mp -> onVideoPrepared(mp));
        // 播放完毕
        videoView.setOnCompletionListener(mp -> onVideoCompleted(mp));
    }

}
