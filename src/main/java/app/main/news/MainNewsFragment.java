/*
 * Shows a news home screen bound through FragmentMainBinding and driven by MainFragVM. When the
 * view model hands a list to showNews, the item covers fill an auto-playing banner, and a banner
 * click opens the matching item through the view model. The first item's title becomes a link to
 * an H5 detail page. initView sets up animated GIFs, the flipper animations and a listener that
 * asks the view model for more items at the bottom of the list. setUserVisibleHint reloads the
 * data whenever the fragment becomes visible.
 */
package app.main.news;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bravobex.data.response.main.NewsListBean;
import com.bravobex.person.R;
import com.bravobex.person.view.main.fragments.main.MBannerImageLoader;
import com.bravobex.person.view.main.fragments.main.MainFragVM;
import com.bravobex.person.view.main.h5.DetailH5Activity;
import com.bravobex.person.widgets.CCircleImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.RequestOptions;
import app.network.api.UrlConfig;
import app.databinding.FragmentMainBinding;
import app.session.UserSession;
import app.toast.ToastUtil;
import app.base.AnalyticsViewModelFragment;

import java.util.ArrayList;
import java.util.List;

public class MainNewsFragment extends AnalyticsViewModelFragment<FragmentMainBinding, MainFragVM> {
    private StaggeredGridLayoutManager layoutManager;
    private List<NewsListBean> newsList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public int getBRId() {
        return 3;
    }

    private void openNews(int position) {
        // The banner index selects from newsList, which showNews fills with the same list the
        // cover images come from, so banner slide i opens item i.
        viewModel.openNewsDetail(newsList.get(position).getNewsId());
    }

    // Opens the detail page of the first news item, regardless of the clicked view
    private void openDetailPage(List newsList, View view) {
        // Builds shareH5PageUrl/news/{id}?t={token}&o={openId}; for news id 42 this becomes
        // ".../news/42?t=<token>&o=<openId>".
        String url = String.format("%s/news/%s?t=%s&o=%s", UrlConfig.shareH5PageUrl, ((NewsListBean) newsList.get(0)).getNewsId(),
                UserSession.getToken(), UserSession.getUserInfo().openId);
        startActivity(new Intent(getActivity(), DetailH5Activity.class)
                .putExtra("title", "新闻详情")
                .putExtra("goback", false)
                .putExtra("url", url));
    }

    @Override
    public MainFragVM initViewModel() {
        // Stores the view model in the base-class field and returns the same instance.
        viewModel = new MainFragVM(this);
        return (MainFragVM) viewModel;
    }

    public void showNews(List<NewsListBean> list) {
        // A null or empty list shows a toast and returns, leaving the previous newsList and banner
        // as they were.
        if (list == null || list.size() == 0) {
            ToastUtil.makeText(getActivity(), "新闻列表为空", Toast.LENGTH_SHORT).show();
            return;
        }
        this.newsList = list;
        List images = new ArrayList();
        // Covers are collected in list order, keeping banner positions aligned with newsList.
        for (NewsListBean newsBean : list) images.add(newsBean.getNewsCover());
        databinding.bannerView.setImageLoader(new MBannerImageLoader() {
            @Override
            public void displayImage(Context context, Object obj, CCircleImageView imageView) {
                // Adds 12dp of horizontal padding on both sides and none vertically.
                int padding = getResources().getDimensionPixelSize(R.dimen.dp_12);
                imageView.setPadding(padding, 0, getResources().getDimensionPixelSize(R.dimen.dp_12), 0);
                // The blank white drawable is used both while the image loads and if loading
                // fails.
                RequestOptions mRequestOptions = new RequestOptions().error(R.drawable.background_blank_white);
                com.bumptech.glide.Glide.with(getActivity()).load(obj).apply(mRequestOptions).apply(new RequestOptions().placeholder(R.drawable.background_blank_white)).into(imageView);
            }
        });
        ((FragmentMainBinding) databinding).bannerView.setImages(images);
        ((FragmentMainBinding) databinding).bannerView.setBannerStyle(1);
        ((FragmentMainBinding) databinding).bannerView.setDelayTime(3000);
        ((FragmentMainBinding) databinding).bannerView.setOnBannerListener(i -> openNews(i));
        ((FragmentMainBinding) databinding).bannerView.start();
        ((FragmentMainBinding) databinding).recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The layout manager is looked up lazily on the first scroll event
                if (layoutManager == null)
                    layoutManager = (StaggeredGridLayoutManager) ((FragmentMainBinding) databinding).recyclerView.getLayoutManager();
                // Makes the staggered grid recompute its span assignments on each scroll-state
                // change.
                layoutManager.invalidateSpanAssignments();
            }
        });
        ((FragmentMainBinding) databinding).titleTextView.setText(list.get(0).getNewsTitle());
        ((FragmentMainBinding) databinding).titleTextView.setOnClickListener(view -> openDetailPage(list, view));
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        ((FragmentMainBinding) databinding).recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load more once scrolling stops at the bottom of the list
                if (newState == 0) {
                    // canScrollVertically(1) is false only when the list cannot move further down.
                    if (!recyclerView.canScrollVertically(1)) ((MainFragVM) viewModel).loadRecom();
                }
            }
        });
        // Loads animated drawables as GIFs; the same sun animation goes into three separate views.
        com.bumptech.glide.Glide.with(getActivity()).asGif().load(R.drawable.main_news).into(((FragmentMainBinding) databinding).gifImageView);
        com.bumptech.glide.Glide.with(getActivity()).asGif().load(R.drawable.main_sun).into(((FragmentMainBinding) databinding).sunImageView1);
        com.bumptech.glide.Glide.with(getActivity()).asGif().load(R.drawable.main_sun).into(((FragmentMainBinding) databinding).sunImageView2);
        com.bumptech.glide.Glide.with(getActivity()).asGif().load(R.drawable.main_sun).into(((FragmentMainBinding) databinding).sunImageView3);
        ((FragmentMainBinding) databinding).viewFlipper.setInAnimation(getActivity(), R.anim.translate_in_bottom);
        ((FragmentMainBinding) databinding).viewFlipper.setOutAnimation(getActivity(), R.anim.translate_out_top);
        ((FragmentMainBinding) databinding).viewFlipper.setFlipInterval(2000);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before initViewModel has run, so the null check skips loading until
        // a view model exists.
        if (isVisibleToUser && viewModel != null) ((MainFragVM) viewModel).initData();
    }
}
