/*
 * Auto-playing banner of posts, with a title line and a dot row under it. setBannerList picks one
 * image per post and restarts the banner. It wires page changes to the title and dots, and wires
 * clicks to tracking plus navigation to the post. It also stores the post list that showDot and
 * the page listener read, so it must run before pages change. sectionId decides which tracking
 * call a click makes.
 */
package app.comm.page;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bravobex.data.response.community.GetPostRes;
import com.bravobex.person.R;
import com.bravobex.person.tools.tracking.TrackingTools;
import com.bravobex.person.view.main.fragments.main.MBannerImageLoader;
import com.bravobex.person.widgets.CCircleImageView;
import com.youth.banner.Banner;

import app.community.detail.PostNavigator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CommBannerView extends RelativeLayout {

    private Banner banner;
    private TextView titleView;
    private LinearLayout dotLayout;
    private List<GetPostRes> posts;
    /**
     * A single ImageView reused as the wide marker for the selected page. showDot moves it rather
     * than creating a new one.
     */
    private ImageView indicator;
    private int indicatorSize = 0;
    private int dotMargin = 0;
    private int indicatorWidth;
    /**
     * Five fallback images. random.nextInt(5) yields 0 to 4, so every pick indexes inside this
     * array.
     */
    private int[] defaultBanners = new int[]{
            R.drawable.background_comm_default_banner_1,
            R.drawable.background_comm_default_banner_2,
            R.drawable.background_comm_default_banner_3,
            R.drawable.background_comm_default_banner_4,
            R.drawable.background_comm_default_banner_5};
    private static Random random = new Random();
    private Activity activity;

    /**
     * Rebuilds the whole row on every page change. The selected slot gets the indicator at
     * indicatorWidth by indicatorSize, and every other slot gets a square dot. For three posts and
     * position 1 the row is dot, indicator, dot. removeAllViews also detaches the reused
     * indicator, which addView would reject while it still had a parent.
     */
    private void showDot(int position) {
        dotLayout.removeAllViews();
        for (int i = 0; i < posts.size(); i++) {
            if (i == position) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(indicatorSize, indicatorSize);
                layoutParams.height = indicatorSize;
                layoutParams.width = indicatorWidth;
                layoutParams.leftMargin = dotMargin;
                indicator.setLayoutParams(layoutParams);
                dotLayout.addView(indicator);
            } else {
                dotLayout.addView(getDotIV());
            }
        }
    }

    public CommBannerView(Activity activity) {
        super(activity);
        this.activity = activity;
        initView();
    }

    public CommBannerView(Activity activity, AttributeSet attrs) {
        super(activity, attrs);
        this.activity = activity;
        initView();
    }

    public CommBannerView(Activity activity, AttributeSet attrs, int defStyleAttr) {
        super(activity, attrs, defStyleAttr);
        this.activity = activity;
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_comm_page_banner, this);
        banner = findViewById(R.id.banner);
        titleView = findViewById(R.id.tv);
        dotLayout = findViewById(R.id.dotLL);
        indicator = new ImageView(getContext());
        indicatorSize = getResources().getDimensionPixelSize(com.bravobex.data.R.dimen.dp_4);
        dotMargin = getResources().getDimensionPixelSize(R.dimen.dp_5);
        indicatorWidth = getResources().getDimensionPixelSize(R.dimen.dp_20);
        indicator.setImageResource(R.drawable.background_comm_profile_tab_indicator);
    }

    private View getDotIV() {
        View view = new View(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(indicatorSize, indicatorSize);
        layoutParams.height = indicatorSize;
        layoutParams.leftMargin = dotMargin;
        view.setLayoutParams(layoutParams);
        view.setBackgroundResource(R.drawable.background_bg_gray_10);
        return view;
    }

    /**
     * setBannerList calls this before reconfiguring, so auto-play is stopped before the new images
     * start.
     */
    public void releaseBanner() {
        banner.stopAutoPlay();
        banner.clearAnimation();
    }

    /**
     * Defaults to 0. The value -2 marks the recommend page.
     */
    private int sectionId;

    /**
     * A sectionId of -2 is tracked as a recommend banner click. Any other id is tracked as a
     * module banner click with the post id.
     */
    private void onBannerClicked(List posts, int position) {
        if (sectionId == -2)
            TrackingTools.trackRecommendBannerClick(TrackingTools.PageEventAction.ShortClick);
        else
            TrackingTools.trackModuleBannerClick(TrackingTools.PageEventAction.ShortClick, sectionId, ((GetPostRes) posts.get(position)).postId);

        PostNavigator.jumpToPost(activity, (GetPostRes) posts.get(position));
    }

    public void setBannerList(List<GetPostRes> posts) {
        this.posts = posts;
        List banners = new ArrayList();
        // Each post's image is the first photoUrls entry, else postFirstPhoto, else a random
        // default. So banners holds exactly one entry per post, and page positions line up with
        // posts.
        for (GetPostRes post : posts) {
            ArrayList<GetPostRes.PhotoUrls> photoUrls = post.photoUrls;
            if (photoUrls != null && photoUrls.size() > 0) {
                banners.add(post.photoUrls.get(0).photoUrl);
            } else if (!TextUtils.isEmpty(post.postFirstPhoto)) {
                banners.add(post.postFirstPhoto);
            } else {
                banners.add(defaultBanners[random.nextInt(5)]);
            }
        }
        releaseBanner();
        banner.setImageLoader(new MBannerImageLoader() {

            @Override
            public void displayImage(Context context, Object path, CCircleImageView imageView) {
                // A failed load shows a random default banner, and a blank white placeholder
                // covers the wait.
                Glide.with(CommBannerView.this.getContext()).load(path).apply((new RequestOptions()).error(defaultBanners[random.nextInt(5)])).apply(new RequestOptions().placeholder(R.drawable.background_blank_white)).into(imageView);
            }
        });
        banner.setImages(banners);
        banner.setBannerStyle(1);
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(53);
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // The size check keeps a position past the stored list from throwing. The dots are
                // redrawn in either case.
                if (CommBannerView.this.posts != null && CommBannerView.this.posts.size() > position) {
                    titleView.setText(((GetPostRes) CommBannerView.this.posts.get(position)).postTitle);
                }

                showDot(position);
            }
        });
        // The lambda uses the list passed to this call, which is the same list just stored in
        // posts.
        banner.setOnBannerListener((position) -> {
            onBannerClicked(posts, position);
        });
        banner.start();
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }
}
