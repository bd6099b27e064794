/*
 * Shows two pages in a ViewPager, a web fragment and a personal fragment, with two custom bottom
 * tabs whose colours and icons follow the current page. Swipes update the tabs through the
 * page-change listener, and tab taps move the pager and update the tabs directly. When the user
 * info's canUsed flag is false the pager is hidden and a placeholder layout is shown.
 */
package com.bravobex.person.view.main.leave;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bravobex.person.R;

import app.session.UserSession;
import app.main.h5.H5WebFragment;
import app.person.leave.LeaveMineFragment;
import app.base.ActivityUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentPagerAdapter;

import org.jetbrains.annotations.NotNull;

public class LeaveMainActivity extends AppCompatActivity {

    /**
     * Array index is the tab index: 0 is the web fragment (tab 4), 1 the personal fragment (tab
     * 5).
     */
    public Fragment[] fragments;
    public ViewPager viewPager;
    public LinearLayout cantUseLayout;
    public ImageView tabIcon4;
    public ImageView tabIcon5;
    public TextView tabText4;
    public TextView tabText5;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_main);
        ActivityUtils.applyStatusBar(this);
        fragments = new Fragment[]{new H5WebFragment(), new LeaveMineFragment()};
        viewPager = findViewById(R.id.vp);
        cantUseLayout = findViewById(R.id.leaveCantUseLL);
        tabIcon4 = findViewById(R.id.tabIv4);
        tabIcon5 = findViewById(R.id.tabIv5);
        tabText4 = findViewById(R.id.tabTv4);
        tabText5 = findViewById(R.id.tabTv5);
        // Behaviour flag 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page is
        // resumed.
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), 1) {
            @Override
            @NonNull
            @NotNull
            public Fragment getItem(int position) {
                // Returns the same fragment instances held in the array.
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        };
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps tab highlighting in step with swipes.
                callUpdateTabs(LeaveMainActivity.this, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        findViewById(R.id.tabBtn4).setOnClickListener(this::onTab4Clicked);
        findViewById(R.id.tabBtn5).setOnClickListener(this::onTab5Clicked);
        // Read once at creation, so a later change to canUsed does not toggle the views here.
        if (UserSession.getUserInfo().canUsed) {
            cantUseLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
        } else {
            viewPager.setVisibility(View.GONE);
            cantUseLayout.setVisibility(View.VISIBLE);
        }
        // The pager opens on page 0, so tab 0 starts highlighted.
        updateTabState(0);
    }

    public static void callUpdateTabs(LeaveMainActivity instance,int position){
        instance.updateTabState(position);
    }

    /**
     * Each tab is set separately: the matching one gets orange text and its selected icon, the
     * other black text and its normal icon.
     */
    private void updateTabState(int position) {
        if (position == 0) {
            tabText4.setTextColor(Color.parseColor("#FF7121"));
            tabIcon4.setImageResource(R.drawable.tabbar_shop_select_2_1);
        } else {
            tabText4.setTextColor(Color.BLACK);
            tabIcon4.setImageResource(R.drawable.tabbar_shop_normal_2_1);
        }
        if (position == 1) {
            tabText5.setTextColor(Color.parseColor("#FF7121"));
            tabIcon5.setImageResource(R.mipmap.tabbar_my_select);
        } else {
            tabText5.setTextColor(Color.BLACK);
            tabIcon5.setImageResource(R.drawable.tabbar_my_normal);
        }
    }

    /**
     * Updates the tabs directly as well, because tapping the tab of the page already shown fires
     * no page-selected event.
     */
    private void selectTab(int position) {
        viewPager.setCurrentItem(position);
        updateTabState(position);
    }

    private void onTab4Clicked(View v) {
        selectTab(0);
    }

    private void onTab5Clicked(View v) {
        selectTab(1);
    }
}
