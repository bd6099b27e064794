/*
 * Shows the user's collections as two tabs over a ViewPager2, one CollectionFrag per tab, created
 * once in onCreate with arguments 0 and 1.
 */
package com.bravobex.person.view.community.mine;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bravobex.person.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.community.mine.action.collection.CollectionFrag;
import app.base.ActivityUtils;

/** The signed-in user's collections: posts, and events. */
public class MyCollectionActivity extends AppCompatActivity {
    private final String[] titles = {"帖子", "活动"};
    private TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.applyStatusBar(this);
        // Page order matches titles: the fragment at index 0 sits under the first title, the one
        // at 1 under the second, so both arrays must keep the same length and order.
        Fragment[] pages = {new CollectionFrag(0), new CollectionFrag(1)};
        setContentView(R.layout.activity_comm_my_tabs);
        ((TextView) findViewById(R.id.toolbarTitle)).setText("我的收藏");
        findViewById(R.id.toolbarBack).setOnClickListener(v -> finish());
        tabLayout = findViewById(R.id.tl);
        ViewPager2 pager = findViewById(R.id.vp2);
        pager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return pages[position];
            }

            @Override
            public int getItemCount() {
                return pages.length;
            }
        });
        // The mediator names each tab from titles by position; attach links the tabs to the pager.
        new TabLayoutMediator(tabLayout, pager, (tab, position) -> tab.setText(titles[position])).attach();
    }
}
