/*
 * Shows news full screen. onCreate inflates activity_news, places a new NewsFragment into the
 * R.id.bg container, and then applies status bar styling through ActivityUtils.
 */
package com.bravobex.person.view.news;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bravobex.person.R;

import app.base.ActivityUtils;
import app.news.NewsFragment;

public class NewsActivity extends AppCompatActivity {

    public FrameLayout container;
    public NewsFragment newsFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        container = (FrameLayout) findViewById(R.id.bg);
        // A new fragment is made on every onCreate, recreation included; replace swaps out any
        // fragment the manager restored into R.id.bg.
        newsFragment = new NewsFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.bg, newsFragment).commit();
        ActivityUtils.applyStatusBar(this);
    }
}
