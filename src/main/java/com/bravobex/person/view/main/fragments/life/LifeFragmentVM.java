/*
 * Drives the Life tab. initData requests the service-app list and the first page of adverts.
 * onResume re-derives the encoded employee number and fetches notices. App results fill
 * smartParkList through refreshSmartPark and set the grid's column count. Advert results become
 * AdvItemViewModel rows in adAdapter, which is attached to gridView when that is set. Taps on app
 * tiles, adverts, attachments and the notice entry each launch an activity; the H5 routes sign a
 * JSON of employeeNo and the employee name, so they depend on onResume having run. Notices reach
 * the screen only through noticeListener.
 */
package com.bravobex.person.view.main.fragments.life;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;

import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bravobex.data.request.advertisement.AdvReq;
import com.bravobex.data.response.advertisement.AdvRes;
import com.bravobex.data.response.life.LifeNoticeRes;
import com.bravobex.data.response.life.SmartParkAppListRes;
import com.bravobex.person.R;
import com.bravobex.person.app.MyApplication;
import com.bravobex.person.view.advertisement.detail.AdvDetailActivity;
import com.bravobex.person.view.advertisement.list.AdvListActivity;
import com.bravobex.person.view.base.MyBaseViewModel;
import com.bravobex.person.view.community.view.post.new1.VideoPreviewActivity;
import com.bravobex.person.view.main.h5.H5Activity;
import com.bravobex.person.view.main.login.LoginActivity;

import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.util.ParamSigner;
import app.base.AnalyticsViewModelFragment;
import app.model.base.ItemClickedListener;
import app.binding.ListAdapter;
import app.binding.FooterQuickAdapter;
import app.common.AppPreferences;
import app.security.BaseDataViewModel;
import app.security.TokenEncoder;
import app.session.UserSession;
import app.wechat.WeChatHelper;
import app.advertisement.AdvItemViewModel;
import app.life.page.LifeAppItem;
import app.life.page.LifeAppPopupView;
import app.media.preview.ImagePreviewer;

import java.io.File;
import java.io.Serializable;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class LifeFragmentVM extends MyBaseViewModel {
    /**
     * Tiles for the service-app grid; refreshSmartPark rebuilds them in full on each app-list
     * response.
     */
    public FooterQuickAdapter<LifeAppItem> smartParkList = new FooterQuickAdapter<>(R.layout.item_life_fragment_smart_park);
    private List<LifeNoticeRes.LifeNoticeItemRes> noticeItems;

    public GridView gridView;
    /**
     * Latest app list from SmartParkCallback; null until the first response, and reused by the
     * all-services popup.
     */
    private List<SmartParkAppListRes> smartParkApps;
    /**
     * Advert rows; their data is replaced on each AdvCallback completion.
     */
    public ListAdapter adAdapter;

    /**
     * True until adverts arrive; AdvCallback sets it back to true when the advert result is empty.
     */
    public ObservableBoolean loading = new ObservableBoolean(true);

    /**
     * Tile cap for the grid, counting the all-services tile when the list overflows.
     */
    private static int maxItems = 15;
    public GridLayoutManager layoutManager;

    /**
     * A primary advert tap opens the advert detail; the secondary tap below previews an attached
     * file.
     */
    private ItemClickedListener advClickListener = (view, position, re) -> {
        onAdClick(view, position, re);
    };

    private ItemClickedListener fileClickListener = (view, position, re) -> {
        onFileClick(view, position, re);
    };

    public LifeFragmentVM(AnalyticsViewModelFragment fragment) {
        super(fragment);
        // Starts with five columns; SmartParkCallback narrows this when fewer apps come back.
        layoutManager = new GridLayoutManager(fragment.getContext(), 5);
        smartParkPicker = new LifeAppPopupView(fragment.getContext());
        adAdapter = new ListAdapter(activity, R.layout.item_ad_form);
    }

    private ItemClickedListener smartParkClickListener = (view, position, re) -> onSmartParkItemClick(view, position, re);

    private void onSmartParkItemClick(View view, int position, Object re) {
        // Each tap is first reported to the app-store log endpoint with a throwaway callback, so
        // the launch does not wait for it. An appType outside 1 to 3 gets only that report.
        SmartParkAppListRes res = (SmartParkAppListRes) re;
        //上报
        ApiManager.getInstance().getRequestHelper()
                .request(UrlConfig.appstoreLogPath + res.appId, null, new BaseDataViewModel<>());
        switch (res.appType) {
            case 1://内置页面
                String personName = UserSession.getUserInfo().employeeName;
                // Without an employee name no signed link can be built, so the session is dropped:
                // the token is removed, login is started over a cleared stack and every activity
                // is finished.
                if (TextUtils.isEmpty(personName)) {
                    toast("获取员工信息失败！请重新登陆");
                    AppPreferences.getInstance().removeToken();
                    activity.startActivity(new Intent(activity, LoginActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    MyApplication.finishAllActivities();
                    activity.finish();
                    return;
                }

                // The JSON carries the encoded number from onResume and the URL-encoded name. Its
                // UTF-8 bytes are signed, and the signature is appended to res.url with no
                // separator, unlike openNotice, which adds ?person= itself.
                String pn = String.format("{\"personNumber\":\"%s\",\"personName\":\"%s\"}"
                        , employeeNo
                        , URLEncoder.encode(personName));
                String personSign = ParamSigner.getInstance().sign(pn.getBytes(StandardCharsets.UTF_8));
                startActivity(new Intent(activity, H5Activity.class)
                        .putExtra("url", res.url + personSign)
                        .putExtra("title", "")
                        .putExtra("fullScreen", false)
                        .putExtra("pageName", "生活-" + res.appTitle)
                );
                break;
            case 2://小程序
                // With no wxMiniId, a launch link is fetched from wxOpenMiniId and wxMiniKey and
                // opened in the callback, so the jump happens later. Otherwise the mini-program is
                // launched directly by id.
                if (TextUtils.isEmpty(res.wxMiniId)) {
                    WeChatHelper.generateMiniProgramScheme(res.wxOpenMiniId, res.wxMiniKey, pathUrl -> {
                        openMiniAppLink(pathUrl);
                    });
                } else {
                    WeChatHelper.launchMiniProgram(fragment.getContext(), res.wxOpenAppId, res.wxMiniId);
                }
                break;
            case 3://跳出应用
                // Hands the URL to whichever installed app handles it.
                Uri u = Uri.parse(res.url);
                Intent intent = new Intent(Intent.ACTION_VIEW, u);
                startActivity(intent);
                break;
        }
    }

    // Shows at most maxItems entries; with more apps the last slot opens the full list.
    private void refreshSmartPark() {
        smartParkList.getData().clear();
        // Example: 12 apps give 12 tiles; 20 apps give the first 14 apps plus the all-services
        // tile, 15 in all. This needs smartParkApps to be set, so it runs only from
        // SmartParkCallback.
        if (smartParkApps.size() <= maxItems) {
            for (SmartParkAppListRes step :
                    smartParkApps) {
                LifeAppItem item = new LifeAppItem();
                item.bindApp(step);
                // The position is the tile's index at insert time, counted after the clear above.
                item.position = smartParkList.getItemCount();
                item.clickListener = smartParkClickListener;
                smartParkList.addData(item);
            }
        } else {
            for (SmartParkAppListRes step :
                    smartParkApps.subList(0, maxItems - 1)) {
                LifeAppItem item = new LifeAppItem();
                item.bindApp(step);
                item.position = smartParkList.getItemCount();
                item.clickListener = smartParkClickListener;
                smartParkList.addData(item);
            }
            LifeAppItem item = new LifeAppItem();
            item.title = "全部服务";
            item.icon = "file:///android_asset/icon_life_mini_app_all.png";
            // This tile gets no position and is handled by its own listener, not
            // smartParkClickListener.
            item.clickListener = ((view, position, raw) -> onAllServicesClick(view, position, raw));
            smartParkList.addData(item);
        }
    }

    private void onAllServicesClick(View view, int position, Object raw) {
        // The popup reuses the tile listener, so picking an app there takes the same route as a
        // grid tap, including the log report.
        smartParkPicker.setOnItemClickedListener(smartParkClickListener);
        smartParkPicker.setResList(smartParkApps);
        smartParkPicker.show(fragment.getActivity());
    }

    public class AdvCallback extends BaseObserver<List<AdvRes>> {
        private AdvCallback() {
        }

        @Override
        public void onComplete2() {
            super.onComplete2();
            // Loading ends before the rows are built; each row is bound with both advert click
            // listeners.
            loading.set(false);
            List<AdvItemViewModel> models = new ArrayList<>();
            for (AdvRes advRes :
                    data) {
                AdvItemViewModel model = new AdvItemViewModel();
                model.onPrimaryClick = advClickListener;
                model.onSecondaryClick = fileClickListener;
                model.bind(fragment.getContext(), advRes);
                models.add(model);
            }
            adAdapter.setDataList(models);
            // gridView is assigned from outside; while it is null, the rows are held only in
            // adAdapter.
            if (gridView != null) {
                gridView.setAdapter(adAdapter);
            }
        }

        @Override
        public void onEmpty() {
            super.onEmpty();
            // An empty result keeps the loading state on.
            loading.set(true);
        }
    }

    private void onAdClick(View view, int position, Object re) {
        // The tapped item is passed on as a Serializable extra, so it must implement Serializable
        // or the cast throws.
        startActivity(new Intent(activity, AdvDetailActivity.class).putExtra("res", (Serializable) re));
    }

    private void onFileClick(View view, int position, Object re) {
        // The tapped value's string form is the file URL; an empty one is ignored.
        String url = re.toString();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Only a .mp4 suffix, matched case-sensitively, counts as video; anything else is shown as
        // a single image at index 0.
        if (url.endsWith(".mp4")) {
            startActivity(new Intent(activity, VideoPreviewActivity.class)
                    .putExtra("showDeleteBtn", false)
                    .putExtra("url", url)
                    .putExtra("previewImgUrl", url)
            );
        } else {
            List<String> imgs = new ArrayList<>();
            imgs.add(url);
            // The preview directory under external storage is created before the previewer is
            // given its path.
            File dir = new File(Environment.getExternalStorageDirectory() + "/aGWM/img");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            ImagePreviewer.show(activity, Environment.getExternalStorageDirectory() + "/aGWM/img", imgs, 0);
        }
    }

    private void openMiniAppLink(String pathUrl) {
        // An empty link means the lookup failed, so the user is asked to retry instead of jumping.
        if (TextUtils.isEmpty(pathUrl)) {
            toast("获取小程序跳转链接失败！请重试");
            return;
        }
        WeChatHelper.jumpToWechat(pathUrl);
    }

    public LifeAppPopupView smartParkPicker;

    /**
     * Encoded employee number set in onResume and used by both signed H5 routes.
     */
    private String employeeNo;

    public class SmartParkCallback extends BaseObserver<List<SmartParkAppListRes>> {
        private SmartParkCallback() {
        }

        @Override
        public void onComplete2() {
            super.onComplete2();
            smartParkApps = data;
            refreshSmartPark();
            // Columns equal the app count below five, else five; for example, 3 apps give 3
            // columns and 8 apps give 5.
            if (smartParkApps.size() < 5) {
                layoutManager.setSpanCount(smartParkApps.size());
            } else {
                layoutManager.setSpanCount(5);
            }
        }
    }

    public void openAdList(View view) {
        startActivity(new Intent(activity, AdvListActivity.class));
    }

    /**
     * Runs the same employee-name check and builds the same signed JSON as built-in app tiles, but
     * the signature goes after ?person= on the notice page of smartParkUrl.
     */
    public void openNotice(View view) {
        String personName = UserSession.getUserInfo().employeeName;
        if (TextUtils.isEmpty(personName)) {
            toast("获取员工信息失败！请重新登陆");
            AppPreferences.getInstance().removeToken();
            activity.startActivity(new Intent(activity, LoginActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            MyApplication.finishAllActivities();
            activity.finish();
            return;
        }
        String noticePageUrl = "/notice";
        String pn = String.format("{\"personNumber\":\"%s\",\"personName\":\"%s\"}"
                , employeeNo
                , URLEncoder.encode(personName));
        String personSign = ParamSigner.getInstance().sign(pn.getBytes(StandardCharsets.UTF_8));
        startActivity(new Intent(activity, H5Activity.class)
                .putExtra("url", UrlConfig.smartParkUrl + noticePageUrl + "?person=" + personSign)
                .putExtra("title", "")
                .putExtra("fullScreen", false)
                .putExtra("pageName", "生活-通知公告")
        );
    }

    @Override
    public void initData() {
        super.initData();
        // The app-list and advert requests are sent together and complete independently.
        ApiManager.getInstance().getRequestHelper()
                .request(UrlConfig.appstoreListPath, null, new SmartParkCallback());

        AdvReq req = new AdvReq();
        req.pageNum = 1;
        // Only the first page of ten adverts is fetched here; the full list is in AdvListActivity.
        req.pageSize = 10;
        ApiManager.getInstance().getRequestHelper()
                .request(UrlConfig.advHomePath, req, new AdvCallback());
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Re-derived on every resume. If encoding throws, a toast is shown and employeeNo
            // keeps its previous value, which is null before the first success.
            employeeNo = TokenEncoder.encryptIfNeeded(UserSession.getUserInfo().employeeNo);
        } catch (Exception e) {
            toast("获取工号失败！请重试");
        }
        // Notices are refetched on each resume, after employeeNo is set.
        ApiManager.getInstance().getRequestHelper().getLifeNotices(new NoticeCallback());
    }

    public class NoticeCallback extends BaseObserver<LifeNoticeRes> {
        private NoticeCallback() {
        }

        @Override
        public void onComplete2() {
            super.onComplete2();
            // A null result keeps the previous notices and does not call the listener.
            if (data == null) {
                return;
            }
            noticeItems = data.table;
            if (noticeListener != null) {
                noticeListener.onNoticesLoaded(noticeItems);
            }
        }
    }

    /**
     * Set noticeListener to receive the notice table after each successful fetch.
     */
    public interface NoticeListener {
        void onNoticesLoaded(List<LifeNoticeRes.LifeNoticeItemRes> noticeItems);
    }

    public NoticeListener noticeListener;

    // Returns false when the back press was used to close the app picker.
    public boolean handleBackPressed() {
        if (smartParkPicker != null && smartParkPicker.isAttached()) {
            smartParkPicker.dismiss();
            return false;
        }
        // With no picker open, true lets the caller carry on with normal back handling.
        return true;
    }
}
