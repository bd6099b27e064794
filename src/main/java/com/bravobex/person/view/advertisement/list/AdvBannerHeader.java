/*
 * Shows a list of ads as an auto-playing image carousel with a title line and a custom row of
 * indicator dots. setBannerList hides the view for a null or empty list. Otherwise it builds one
 * image entry per ad, using a random placeholder drawable where the cover is empty, then
 * reconfigures and restarts the carousel. It keeps the list so that page changes can set the title
 * and redraw the dots. Taps open the detail screen through the activity given to setActivity,
 * which must be set before any tap.
 */
package com.bravobex.person.view.advertisement.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bravobex.data.response.advertisement.AdvRes;
import com.bravobex.person.R;
import com.bravobex.person.view.advertisement.detail.AdvDetailActivity;
import com.bravobex.person.view.main.fragments.main.MBannerImageLoader;
import com.bravobex.person.widgets.CCircleImageView;
import com.youth.banner.Banner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AdvBannerHeader extends RelativeLayout {
    private Banner banner;
    private TextView titleView;
    private List<AdvRes> bannerList;

    private Activity activity;

    /**
     * Shared by all instances; it only picks placeholder indices 0 to 4.
     */
    private static Random random = new Random();

    private LinearLayout dotContainer;
    /**
     * A single ImageView reused as the highlighted dot; updateDots moves it to the selected slot
     * each time.
     */
    private ImageView indicator;

    private int indicatorSize = 0;
    private int indicatorMargin = 0;
    private int indicatorWidth;

    private int sectionId;

    /**
     * Indexed with random.nextInt(5), so the array must keep at least five entries.
     */
    private int[] placeholderImages = new int[]{
            R.drawable.background_comm_default_banner_1,
            R.drawable.background_comm_default_banner_2,
            R.drawable.background_comm_default_banner_3,
            R.drawable.background_comm_default_banner_4,
            R.drawable.background_comm_default_banner_5,
    };

    public void stopBanner() {
        banner.stopAutoPlay();
        banner.clearAnimation();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setBannerList(List<AdvRes> listData) {
        // Stored even when null or empty, so the page listener sees the current list and returns
        // early.
        this.bannerList = listData;
        if (listData == null || listData.isEmpty()) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);

        List<Object> images = new ArrayList<>();

        for (AdvRes item : listData) {
            if (!TextUtils.isEmpty(item.advCover)) {
                images.add(item.advCover);
            } else {
                // An empty cover puts a drawable resource id in the list, so it mixes URL strings
                // and ints, both of which are handed to Glide's load.
                images.add(placeholderImages[random.nextInt(5)]);
            }
        }

        // Autoplay is stopped before reconfiguring and started again by banner.start below.
        stopBanner();
        banner.setImageLoader(new MBannerImageLoader() {
            @Override
            public void displayImage(Context context, Object path, CCircleImageView imageView) {
                // Shows a blank white drawable while loading and a random default banner if the
                // load fails.
                Glide.with(AdvBannerHeader.this.getContext()).load(path).apply(new RequestOptions().error(placeholderImages[random.nextInt(5)])).apply(new RequestOptions().placeholder(R.drawable.background_blank_white)).into(imageView);
            }
        });
        banner.setImages(images);
        banner.setBannerStyle(1);
        // Pages advance every 3000 ms.
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(Gravity.RIGHT | Gravity.TOP);
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (bannerList == null || bannerList.size() == 0) {
                    return;
                }
                // position indexes bannerList directly, so titles follow the same order as the
                // images built above.
                titleView.setText(bannerList.get(position).advName);

                updateDots(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Uses the listData captured by this call, not the field.
        banner.setOnBannerListener(position -> {
            openDetail(listData, position);
        });

        banner.start();
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    /**
     * Clears and rebuilds the row with one gray dot per ad, placing the shared indicator at index
     * with the wider indicatorWidth; for 3 ads and index 1 the row is dot, indicator, dot.
     */
    private void updateDots(int index) {
        dotContainer.removeAllViews();
        for (int i = 0; i < bannerList.size(); i++) {
            if (i == index) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(indicatorSize, indicatorSize);
                params.height = indicatorSize;
                params.width = indicatorWidth;
                params.leftMargin = indicatorMargin;
                indicator.setLayoutParams(params);
                // removeAllViews above detaches the reused indicator first; adding a view that
                // still has a parent throws.
                dotContainer.addView(indicator);
            } else {
                dotContainer.addView(getDotIV());
            }
        }
    }

    public AdvBannerHeader(Context context) {
        super(context);

        initViews();
    }

    public AdvBannerHeader(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    public AdvBannerHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }

    /**
     * All three constructors call this. It inflates the layout into this view and reads the sizes:
     * dots 4dp square, indicator 20dp wide, 5dp left margin.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_comm_page_banner, this);

        banner = (Banner) findViewById(R.id.banner);
        titleView = (TextView) findViewById(R.id.tv);
        dotContainer = (LinearLayout) findViewById(R.id.dotLL);
        indicator = new ImageView(getContext());
        indicatorSize = getResources().getDimensionPixelSize(R.dimen.dp_4);
        indicatorMargin = getResources().getDimensionPixelSize(R.dimen.dp_5);
        indicatorWidth = getResources().getDimensionPixelSize(R.dimen.dp_20);
        indicator.setImageResource(R.drawable.background_comm_profile_tab_indicator);
    }

    private View getDotIV() {
        View view = new View(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(indicatorSize, indicatorSize);
        params.height = indicatorSize;
        params.leftMargin = indicatorMargin;
        view.setLayoutParams(params);
        view.setBackgroundResource(R.drawable.background_bg_gray_10);
        return view;
    }

    private void openDetail(List list, int position) {
        // Passes the ad under "res", the key the detail screen is also opened with from the list.
        activity.startActivity(new Intent(activity, AdvDetailActivity.class).putExtra("res", (Serializable) list.get(position)));
    }
}
