/*
 * Shows the three kinds of follows as tabs over a ViewPager2. Each fragment gets this activity as
 * its CountChangeListener and reports its count through onCountChanged, which rewrites the
 * matching tab's title.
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

import app.community.mine.action.concern.ConcernAdsFrag;
import app.community.mine.action.concern.ConcernPostFrag;
import app.community.mine.action.concern.ConcernSubjectFrag;
import app.community.profile.fragments.CountChangeListener;
import app.base.ActivityUtils;

/** Whom and what the signed-in user follows: users, subjects and ad publishers; each tab shows its count. */
public class MyConcernActivity extends AppCompatActivity implements CountChangeListener {
    private final String[] titles = {"用户", "话题", "广告"};
    private TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.applyStatusBar(this);
        // The fragments are in the same order as titles; the index a fragment passes to
        // onCountChanged must be its position here.
        Fragment[] pages = {new ConcernPostFrag(this), new ConcernSubjectFrag(this), new ConcernAdsFrag(this)};
        setContentView(R.layout.activity_comm_my_tabs);
        ((TextView) findViewById(R.id.toolbarTitle)).setText("我的关注");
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
        // Tabs first get bare titles; counts are added only when a fragment reports one.
        new TabLayoutMediator(tabLayout, pager, (tab, position) -> tab.setText(titles[position])).attach();
    }

    @Override
    public void onCountChanged(int index, int count) {
        // getTabAt returns null for an index outside the tabs, and the null check then also keeps
        // titles from being read out of range.
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        if (tab != null) {
            // For index 1 and count 5 the title becomes the second title followed by "(5)".
            tab.setText(titles[index] + "(" + count + ")");
        }
    }
}
