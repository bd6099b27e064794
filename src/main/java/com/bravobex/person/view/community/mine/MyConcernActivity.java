package com.bravobex.person.view.community.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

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
        Fragment[] pages = {new ConcernPostFrag(this), new ConcernSubjectFrag(this), new ConcernAdsFrag(this)};
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        tabLayout = new TabLayout(this);
        ViewPager2 pager = new ViewPager2(this);
        pager.setId(View.generateViewId());
        root.addView(tabLayout);
        root.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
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
        new TabLayoutMediator(tabLayout, pager, (tab, position) -> tab.setText(titles[position])).attach();
    }

    @Override
    public void onCountChanged(int index, int count) {
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        if (tab != null) {
            tab.setText(titles[index] + "(" + count + ")");
        }
    }
}
