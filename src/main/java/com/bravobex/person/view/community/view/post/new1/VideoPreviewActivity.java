/*
 * Builds a full-screen video screen in code: a player filling a frame, with a delete label laid
 * over it. It then points the player at the given url and loads the poster into the player's
 * poster view. Choosing delete sets RESULT_OK and closes; leaving any other way keeps the default
 * cancelled result. Playback is released whenever the screen pauses.
 */
package com.bravobex.person.view.community.view.post.new1;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bravobex.person.widgets.MJZVDStd;
import com.bumptech.glide.Glide;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * Plays one video full screen: extras "url" (the video), "previewImgUrl" (its poster) and
 * "showDeleteBtn" (default true): delete returns RESULT_OK so the caller drops the video.
 */
public class VideoPreviewActivity extends AppCompatActivity {

    public MJZVDStd player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        player = new MJZVDStd(this);
        // -1 is MATCH_PARENT on both sides, so the player fills the frame; the label added after
        // it with -2 (WRAP_CONTENT) is drawn above it in the top-left corner.
        root.addView(player, new FrameLayout.LayoutParams(-1, -1));
        TextView delete = new TextView(this);
        delete.setText("删除");
        delete.setVisibility(getIntent().getBooleanExtra("showDeleteBtn", true) ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
        root.addView(delete, new FrameLayout.LayoutParams(-2, -2));
        setContentView(root);
        player.setUp(getIntent().getStringExtra("url"), "", Jzvd.SCREEN_NORMAL, JZMediaSystem.class);
        Glide.with(this).load(getIntent().getStringExtra("previewImgUrl")).into(player.posterImageView);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and frees any playing video, so sound does not carry on after the screen leaves
        // the foreground.
        Jzvd.releaseAllVideos();
    }
}
