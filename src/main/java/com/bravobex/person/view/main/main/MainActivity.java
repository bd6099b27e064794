/*
 * Main screen for a signed-in user. It binds the push account and handles deep-link intents. It
 * hosts four pages in a pager driven by a bottom tab bar whose middle button opens a post menu,
 * and it subscribes to live messages over MQTT. On the first resume it asks the server for version
 * info. That leads to an update dialog, a storage-permission flow, a background download and an
 * install-permission flow, or else to a red-packet dialog. The fields checkPermission,
 * upgradeForce, upgradeUrl and upgradePath carry state between the version callback, onResume,
 * onActivityResult and the download and install methods.
 */
package com.bravobex.person.view.main.main;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bravobex.data.request.community.NewPostReq;
import com.bravobex.data.response.community.GetPostRes;
import com.bravobex.data.response.live.LiveRes;
import com.bravobex.data.response.main.GetVersionInfoRes;
import com.bravobex.data.response.main.RedPacketRes;
import com.bravobex.data.response.mine.UserInfo;
import com.bravobex.person.R;
import com.bravobex.person.app.MyApplication;
import com.bravobex.person.receiver.MBroadcastReceiver;
import com.bravobex.person.service.DownloadService;
import com.bravobex.person.tools.LetterPushTool;
import com.bravobex.person.tools.tracking.TrackingTools;
import com.bravobex.person.view.community.view.post.NewPostActivity;
import com.bravobex.person.view.community.view.post.NewVideoPostActivity;
import com.bravobex.person.view.community.view.post.active.NewActivePostActivity;
import com.bravobex.person.view.main.fragments.comm.CommFragment;
import com.bravobex.person.view.main.fragments.comm.NewPostDialog;
import com.bravobex.person.view.main.login.LoginActivity;
import com.google.gson.Gson;
import com.tendcloud.tenddata.TCAgent;

import androidx.fragment.app.FragmentPagerAdapter;

import app.network.api.ApiClient;
import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.util.ParamSigner;
import app.mqtt.client.MqttClientWrapper;
import app.model.base.HtmlUtils;
import com.shared.core.util.NotificationUtils;
import app.common.AppFileUtils;
import app.common.AppPreferences;
import app.security.BaseDataViewModel;
import app.security.TokenEncoder;
import app.push.PushManager;
import app.navigation.PageJumpHelper;
import app.session.UserSession;
import app.article.dialog.DownloadProgressDialog;
import app.community.detail.PostNavigator;
import app.common.dialog.AlertDialogFragment;
import app.life.page.LifeNoticeFragment;
import app.main.h5.H5WebFragment;
import app.person.mine.MineFragment;
import app.person.dialog.RedPacketDialog;
import app.person.dialog.UpdateDialog;
import app.base.ActivityUtils;
import app.toast.ToastUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;

/**
 * The pages in fragments keep a fixed order because other methods reach them by index: 1 is cast
 * to LifeNoticeFragment, 2 to H5WebFragment, and 3 receives results for request code 1000.
 */
public class MainActivity extends AppCompatActivity {

    public ViewPager viewPager;
    /**
     * Holds the page fragments in tab order; after a rebuild the adapter writes the restored
     * instances back into this array, so index lookups reach the live fragments.
     */
    public Fragment[] fragments;

    public NewPostDialog newPostDialog;

    public View uploadSuccessView;

    public View bottomLayout;

    /**
     * The third and fourth icons and texts are bound to the ids ending in 4 and 5 because the id
     * ending in 3 is the post button, which has no page.
     */
    public ImageView tabIcon1, tabIcon2, tabIcon3, tabIcon4;
    public TextView tabText1, tabText2, tabText3, tabText4;

    public DownloadProgressDialog downloadProgressDialog;

    /**
     * 为true时在onResume中获取版本信息，获取后置为false
     */
    public boolean checkPermission = true;

    /**
     * Set from each version response; when true, downloadUpdate shows a blocking progress dialog
     * and installUpdate finishes this screen after starting the installer.
     */
    public boolean upgradeForce = false;
    /**
     * Counts taps on the confirm button of the storage dialog; taps one to three request
     * permissions again, and any later tap sends the user to the app's settings page instead.
     */
    public int permissionCheckTimes = 0;
    /**
     * Download address copied from the version response just before the update dialog is shown;
     * the permission flow reads it when it starts the download.
     */
    public String upgradeUrl = null;

    public RedPacketDialog redPacketView;

    /**
     * Path of a downloaded package waiting for install permission; while it is non-empty, onResume
     * retries the install, and it is cleared once the installer is launched.
     */
    private String upgradePath;

    /**
     * Permissions checked by hasPermissions and requested at runtime on API levels M to Q.
     */
    private String[] perms = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);

        // Without a session user nothing else is set up; the user is sent to login and this screen
        // finishes.
        if (UserSession.getUserInfo() == null) {
            redirectToLogin();
            return;
        }
        // The employee number is appended to an empty string only to make it a String for the push
        // binding.
        PushManager.bindAccount(UserSession.getUserInfo().employeeNo + "");
        judgementJumpFromUri(getIntent());
        HtmlUtils.activity = this;
        fragments = new Fragment[]{
                new CommFragment(),
                new LifeNoticeFragment(),
                new H5WebFragment(),
                new MineFragment()
        };
        // Guarantees the first onResume runs the version check; checkPermission() clears it again.
        checkPermission = true;
        ActivityUtils.applyStatusBar(this);
        setContentView(R.layout.activity_main);
        viewPager = (ViewPager) findViewById(R.id.vp);
        // The constant 1 passed here is the adapter behavior that moves only the current page to
        // the resumed state.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), 1) {

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            @NonNull
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            @NonNull
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // a rebuilt screen's pager takes back the pages it restored: the array holds those
                return fragments[position] = (Fragment) super.instantiateItem(container, position);
            }

        });
        // Creates the external storage root directory if it is missing, before any download is
        // written.
        File file = new File(Environment.getExternalStorageDirectory() + "");
        if (!file.exists()) {
            file.mkdirs();
        }
        MyApplication.addActivity(this);
        // The screen size is stored in static HtmlUtils fields; showUploadSuccessAnimation reads
        // them later as the full-screen target size.
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        HtmlUtils.maxWidth = display.getWidth();
        HtmlUtils.maxHeight = display.getHeight();

        tabIcon1 = (ImageView) findViewById(R.id.tabIv1);
        tabIcon2 = (ImageView) findViewById(R.id.tabIv2);
        tabIcon3 = (ImageView) findViewById(R.id.tabIv4);
        tabIcon4 = (ImageView) findViewById(R.id.tabIv5);
        tabText1 = (TextView) findViewById(R.id.tabTv1);
        tabText2 = (TextView) findViewById(R.id.tabTv2);
        tabText3 = (TextView) findViewById(R.id.tabTv4);
        tabText4 = (TextView) findViewById(R.id.tabTv5);
        newPostDialog = (NewPostDialog) findViewById(R.id.newPostDialog);
        uploadSuccessView = findViewById(R.id.vUploadSuccess);
        bottomLayout = findViewById(R.id.bottomLL);

        // Opens the first page and paints its tab as selected, because the pager fires no
        // page-selected event for its initial page.
        selectTab(0);

        // Swipes change the page without a tab tap, so the tab visuals are repainted here; taps go
        // through selectTab, which repaints them as well.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                changeTabImages(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        findViewById(R.id.tabBtn1).setOnClickListener(v -> selectTab(0));
        findViewById(R.id.tabBtn2).setOnClickListener(v -> selectTab(1));
        findViewById(R.id.tabBtn4).setOnClickListener(v -> selectTab(2));
        findViewById(R.id.tabBtn5).setOnClickListener(v -> selectTab(3));
        // The middle button is not a page; it opens the post menu overlay.
        findViewById(R.id.tabBtn3).setOnClickListener(v -> showPostMenu());
        showNotificationDialog();
        // When the download receiver reports completion, installUpdate gets the downloaded path.
        MBroadcastReceiver.finishListener = this::installUpdate;
        // Asks for live-stream info; on success it builds an MQTT client from the receive topic,
        // send topic and group id in the response and hands it to LetterPushTool, and a logout
        // response sends the user to login.
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.livePlayingPath, null, new BaseDataViewModel<LiveRes>() {
            @Override
            public void onComplete() {
                super.onComplete();
                MqttClientWrapper mqttClientWrapper = new MqttClientWrapper();
                mqttClientWrapper.subscribeTopic = data.recTopic;
                mqttClientWrapper.publishTopic = data.sendTopic;
                mqttClientWrapper.configure(data.groupId);
                LetterPushTool.getInstance().start(mqttClientWrapper);
            }

            @Override
            public void logout() {
                super.logout();
                redirectToLogin();
            }
        });
    }

    /**
     * A deep link delivered to the running instance is handled the same way as one delivered at
     * creation.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        judgementJumpFromUri(intent);
    }

    /**
     * Replays the deep link after state restore; judgementJumpFromUri clears the intent data after
     * a successful jump, so a link already handled is not followed again.
     */
    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        judgementJumpFromUri(getIntent());
    }

    /**
     * Rebuilds the session user from the stored JSON; only when that succeeds are the stored token
     * and the user's openId written to the static ApiClient fields, which later requests rely on.
     */
    private void loadUserInfo() {
        String userJson = AppPreferences.getInstance().getUserInfoString();
        String token = AppPreferences.getInstance().getToken();
        UserSession.setUserInfo(new Gson().fromJson(userJson, UserInfo.class));
        if (UserSession.getUserInfo() == null) return;
        ApiClient.TOKEN = token;
        ApiClient.OPEN_ID = UserSession.getUserInfo().openId + "";
    }

    /**
     * Shows the red-packet dialog when the server returns data; tapping the dialog calls this
     * method again, which builds and shows a fresh dialog from the new response, while empty or
     * failed responses show nothing.
     */
    private void loadRedPacket() {
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.dynamicBlessingUrl,
                null,
                new BaseDataViewModel<RedPacketRes>() {

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        redPacketView = new RedPacketDialog(MainActivity.this);
                        redPacketView.setRes(data);
                        redPacketView.setOnClickListener(v -> loadRedPacket());
                        redPacketView.show(MainActivity.this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onEmpty() {
                        super.onEmpty();
                    }

                    @Override
                    public void logout() {
                        super.logout();
                        redirectToLogin();
                    }
                });
    }

    /**
     * A failure in login tracking is printed and ignored so that the version request below still
     * goes out.
     */
    private void loadVersionInfo() {
        try {
            TrackingTools.trackLogin(TokenEncoder.encryptIfNeeded(UserSession.getUserInfo().employeeNo));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiManager.getInstance().getRequestHelper().getVersionInfo(new VersionCheckCallback());
    }

    /**
     * Clears the flag first so later resumes skip the version check until some flow sets it to
     * true again.
     */
    private void checkPermission() {
        checkPermission = false;
        loadVersionInfo();
    }

    /**
     * Shared by every network callback's logout branch and by onCreate; it finishes this screen so
     * the back button does not return to it.
     */
    private void redirectToLogin() {
        startActivity(new Intent(MainActivity.this, LoginActivity.class));
        ToastUtil.show(MainActivity.this, "当前还未登录，请先登录");
        finish();
    }

    /**
     * The version check and device report run only while checkPermission is true. A non-empty
     * upgradePath means the user came back from the install-permission settings, so the install is
     * tried again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (checkPermission) {
            checkPermission();
            LoginActivity.reportDeviceInfo();
        }
        if (!TextUtils.isEmpty(upgradePath)) {
            installUpdate(upgradePath);
        }
        TCAgent.onPageStart(this, "");
    }

    /**
     * Each of the four tabs is handled on its own: the selected one gets its GIF played once, and
     * the rest get their static icon and black text. An exception skips the tabs after it
     * silently.
     */
    private void changeTabImages(int position) {
        try {
            if (position == 0) {
                tabText1.setTextColor(Color.parseColor(""));
                GifDrawable drawable = new GifDrawable(getResources(), R.drawable.gif_main_tab_main_selected_3_0);
                drawable.setLoopCount(1);
                tabIcon1.setBackgroundDrawable(drawable);
            } else {
                tabText1.setTextColor(Color.parseColor("#000000"));
                tabIcon1.setBackgroundResource(R.drawable.icon_main_tab_main_normal_3_0);
            }
            if (position == 1) {
                tabText2.setTextColor(Color.parseColor(""));
                GifDrawable drawable = new GifDrawable(getResources(), R.drawable.gif_main_tab_life_selected_3_0);
                drawable.setLoopCount(1);
                tabIcon2.setBackgroundDrawable(drawable);
            } else {
                tabText2.setTextColor(Color.parseColor("#000000"));
                tabIcon2.setBackgroundResource(R.drawable.icon_main_tab_life_normal_3_0);
            }
            if (position == 2) {
                tabText3.setTextColor(Color.parseColor(""));
                GifDrawable drawable = new GifDrawable(getResources(), R.drawable.gif_main_tab_mall_selected_3_0);
                drawable.setLoopCount(1);
                tabIcon3.setBackgroundDrawable(drawable);
            } else {
                tabText3.setTextColor(Color.parseColor("#000000"));
                tabIcon3.setBackgroundResource(R.drawable.icon_main_tab_mall_normal_3_0);
            }
            if (position == 3) {
                tabText4.setTextColor(Color.parseColor(""));
                GifDrawable drawable = new GifDrawable(getResources(), R.drawable.gif_main_tab_mine_selected_3_0);
                drawable.setLoopCount(1);
                tabIcon4.setBackgroundDrawable(drawable);
            } else {
                tabText4.setTextColor(Color.parseColor("#000000"));
                tabIcon4.setBackgroundResource(R.drawable.icon_main_tab_mine_normal_3_0);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Moves the pager and repaints the tabs directly, so a tap updates the visuals even if the
     * page does not change.
     */
    private void selectTab(int position) {
        viewPager.setCurrentItem(position);
        changeTabImages(position);
    }

    /**
     * The download always starts in the service. Only a forced upgrade shows a progress dialog; it
     * is fed by the broadcast receiver's progress listener and dismissed when progress reaches
     * exactly 100.
     */
    public void downloadUpdate(String upgradePath) {
        DownloadService.start(getApplicationContext(), upgradePath);
        // 可以自由升级，不弹出进度框和等待框，返回
        if (!upgradeForce) return;
        // 等待框
        downloadProgressDialog = new DownloadProgressDialog(this);
        downloadProgressDialog.setProgress(0);
        downloadProgressDialog.show(this);
        MBroadcastReceiver.progressListener = progress -> {
            downloadProgressDialog.setProgress(progress);
            if (progress == 100) {
                downloadProgressDialog.dismiss();
            }
        };
    }

    /**
     * Chooses a storage check by API level. Below M it downloads at once. From M to Q it needs the
     * runtime permissions in perms. From R on it needs all-files access. The showCancel flag hides
     * the cancel button so a forced upgrade cannot be dismissed.
     */
    public void downloadUpdateWithPermission(boolean showCancel) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            downloadUpdate(upgradeUrl);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            if (!hasPermissions(perms)) {
                new AlertDialogFragment.Builder()
                        .setTitle("")
                        .setMessage("请授予管理储存空间的权限，以便可以选择照片和文件、下载更新包等，否则将无法使用修改头像、上传图片等操作")
                        .setCancelable(false)
                        .setCommit("", v -> {
                            // Request code 999 is answered in onRequestPermissionsResult, which
                            // reruns the version check and so shows the update dialog again.
                            permissionCheckTimes++;
                            if (permissionCheckTimes < 4) {
                                requestPermissions(perms, 999);
                            } else {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                                ToastUtil.makeText(this, "您已多次拒绝授予app相关权限，app将无法正常使用，请在设置里面授予相关权限后再试", Toast.LENGTH_SHORT).show();
                            }
                        })
                        .setCancel("", null)
                        .setCancelVisibility(showCancel ? View.VISIBLE : View.GONE)
                        .show(getSupportFragmentManager(), "");
            } else {
                downloadUpdate(upgradeUrl);
            }
        } else {
            if (!Environment.isExternalStorageManager()) {
                // Set so that returning from the all-files settings page makes onResume rerun the
                // version check and offer the update again.
                checkPermission = true;
                new AlertDialogFragment.Builder()
                        .setTitle("")
                        .setMessage("请授予所有文件的管理权限，以便可以选择照片和文件、下载更新包等，否则将无法使用修改头像、上传图片等操作")
                        .setCancelable(false)
                        .setCommit("", v -> {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                            startActivity(intent);
                        })
                        .setCancel("", null)
                        .setCancelVisibility(showCancel ? View.VISIBLE : View.GONE)
                        .show(getSupportFragmentManager(), "");
            } else {
                downloadUpdate(upgradeUrl);
            }
        }
    }

    /**
     * Follows a deep link only when the intent carries a data Uri and a stored user can be loaded,
     * so the request token is in place before the jump.
     */
    private void judgementJumpFromUri(Intent intent) {
        if (intent == null) return;
        if (intent.getData() == null) return;
        if (!(intent.getData() instanceof Uri)) return;
        loadUserInfo();
        if (UserSession.getUserInfo() == null) return;
        try {
            // The fromHtml query value is used as plain JSON when it contains a "data" key.
            // Otherwise it goes through a character replacement and a ParamSigner decode first. A
            // missing parameter makes json null, and the catch below then shows a toast.
            String json = intent.getData().getQueryParameter("fromHtml");
            Log.e("======", String.format("judgementJumpFromUri1: %s", json));
            if (!json.contains("\"data\"")) {
                json = json.replace("", "=");
                byte[] encodeBytes = ParamSigner.getInstance().decode(json.getBytes(StandardCharsets.UTF_8));
                json = new String(encodeBytes);
            }
            JSONObject jsonObject = new JSONObject(json);
            Log.e("======", String.format("judgementJumpFromUri2: %s", json));
            PageJumpHelper.jumpToPage(this, jsonObject);
            // Clearing the data marks the link as handled, so onRestoreInstanceState does not jump
            // again.
            intent.setData(null);
        } catch (Exception e) {
            Log.e("======", String.format("judgementJumpFromUri: %s", Log.getStackTraceString(e)));
            ToastUtil.makeText(this, "", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Listeners are set again before each show; all three choices open editors with request code
     * 998, whose result drives the upload-success animation.
     */
    public void showPostMenu() {
        newPostDialog.setOnImgAndTextClickedListener(v -> openNewTextPost());
        newPostDialog.setOnVideoClickedListener(v -> openNewVideoPost());
        newPostDialog.setOnActiveClickListener(v -> {
                    startActivityForResult(new Intent(MainActivity.this, NewActivePostActivity.class), 998);
                }
        );
        newPostDialog.show();
    }

    /**
     * Post type 1 asks the server for a saved video draft; DraftPostCallback then either offers
     * the draft or opens a blank video editor.
     */
    public void openNewVideoPost() {
        TrackingTools.trackRecommendVideoClick(TrackingTools.PageEventAction.ShortClick);
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.getDraftPath + "?postType=1",
                null,
                new DraftPostCallback(1));
    }

    /**
     * Post type 0 asks for a saved text-and-image draft; the callback then opens NewPostActivity
     * with or without it.
     */
    public void openNewTextPost() {
        TrackingTools.trackRecommendArticleClick(TrackingTools.PageEventAction.ShortClick);
        ApiManager.getInstance().getRequestHelper().request(UrlConfig.getDraftPath + "?postType=0",
                null,
                new DraftPostCallback(0));
    }

    /**
     * Results are routed in order. Request code 1000 goes to the page at index 3. Code 998 with OK
     * shows the new post's cover and the upload animation. Result code 10003 from the install
     * settings restarts the download. Code 200 reports device info once the permissions are
     * granted.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            fragments[3].onActivityResult(requestCode, resultCode, data);
            return;
        }
        if (requestCode == 998 && resultCode == RESULT_OK) {
            if (data != null) {
                String path = data.getStringExtra("path");
                if (!TextUtils.isEmpty(path)) {
                    Bitmap coverBitmap = BitmapFactory.decodeFile(path);
                    Drawable bitmapDrawable = new BitmapDrawable(coverBitmap);
                    uploadSuccessView.setBackground(bitmapDrawable);
                }
            }
            // The click handler reads the post id (default -1) and view type (default 1) from the
            // result intent and opens that post.
            uploadSuccessView.setOnClickListener(v -> {
                GetPostRes getPostRes = new GetPostRes();
                getPostRes.postId = data.getIntExtra("", -1);
                getPostRes.voteType = 0;
                getPostRes.voteComment = 0;
                getPostRes.viewType = data.getIntExtra("viewType", 1);
                PostNavigator.jumpToPost(MainActivity.this,
                        getPostRes);
            });
            showUploadSuccessAnimation();
            return;
        }
        // This branch tests the result code, not the request code; the install settings page is
        // started with 10003 as its request code in installUpdate.
        if (resultCode == 10003) {
            downloadUpdate(upgradePath);
            return;
        }
        if (requestCode == 200) {
            if (hasPermissions(perms)) {
                LoginActivity.reportDeviceInfo();
            }
            return;
        }
    }

    /**
     * Back is handled in order. An open red-packet dialog either opens the packet or is dismissed.
     * The web page goes back in its history when it can. On the second tab back is swallowed
     * unless hasNotice() is true. Any other tab returns to the first page. Only on the first page
     * is the task moved to the background, and the screen is not finished.
     */
    @Override
    public void onBackPressed() {
        if (redPacketView != null && redPacketView.isAttached()) {
            if (!redPacketView.openPacket()) redPacketView.dismiss();
            return;
        }
        if (viewPager.getCurrentItem() == 2) {
            // 拦截到webView的事件（返回到上页）
            if (((H5WebFragment) fragments[2]).goBack()) {
                return;
            }
        }
        if (viewPager.getCurrentItem() == 1) {
            if (!((LifeNoticeFragment) fragments[1]).hasNotice()) {
                return;
            }
        }
        if (viewPager.getCurrentItem() > 0) {
            viewPager.setCurrentItem(0);
            return;
        }
        ToastUtil.makeText(this, "星河APP正在后台运行", Toast.LENGTH_SHORT).show();
        moveTaskToBack(true);
    }

    public long lastTime = 0l;


    /**
     * The fields below hold the geometry that showUploadSuccessAnimation computes and its update
     * listener reads on each frame.
     */
    public int margin;

    public int marginLarge;

    public float scaleX;
    public float scaleY;

    public int endWidth;
    public int endHeight;

    public int startLeftMargin;
    public int startTopMargin;

    public int offsetX;
    public int offsetY;

    /**
     * Animates the cover from full-screen centered down to a card at the right edge. For a
     * 1080×1920 screen, a 300×400 card and a 60 px margin, the start margins are 720 and 560, the
     * offsets are -330 and 200, and the scales are 2.6 and 3.8. At value 1 that gives margins 390
     * and 760 and a view scaled to exactly 1080×1920.
     */
    public void showUploadSuccessAnimation() {
        margin = getResources().getDimensionPixelSize(R.dimen.dp_20);
        marginLarge = getResources().getDimensionPixelSize(R.dimen.dp_30);
        endWidth = getResources().getDimensionPixelSize(R.dimen.comm_new_post_anim_end_width);
        endHeight = getResources().getDimensionPixelSize(R.dimen.comm_new_post_anim_end_height);
        startLeftMargin = HtmlUtils.maxWidth - endWidth - margin;
        startTopMargin = HtmlUtils.maxHeight / 2 - endHeight;

        int endLeftMargin = (HtmlUtils.maxWidth - endWidth) / 2;
        int endTopMargin = (HtmlUtils.maxHeight - endHeight) / 2;
        offsetX = endLeftMargin - startLeftMargin;
        offsetY = endTopMargin - startTopMargin;
        scaleX = ((float) HtmlUtils.maxWidth) / endWidth - 1;
        scaleY = ((float) HtmlUtils.maxHeight) / endHeight - 1;
        uploadSuccessView.setVisibility(View.VISIBLE);
        // The animator runs from 2 to 0 over 400 ms; values above 1 are clamped to 1, so the first
        // half holds the full-screen frame and the second half shrinks it into place.
        ValueAnimator anim = ValueAnimator.ofFloat(2, 0);
        anim.setDuration(400);
        anim.addUpdateListener((animation) -> {
            float value = (float) animation.getAnimatedValue();
            if (value > 1) value = 1;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) uploadSuccessView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.leftMargin = (int) (startLeftMargin + value * offsetX);
                layoutParams.topMargin = (int) (startTopMargin + value * offsetY);
                uploadSuccessView.setLayoutParams(layoutParams);
            }
            uploadSuccessView.setScaleX(1 + value * scaleX);
            uploadSuccessView.setScaleY(1 + value * scaleY);
            // The last frame of the animator delivers exactly 0, which starts the timed hide once.
            if (value == 0) {
                showUploadSuccessThenHide();
            }
        });
        anim.start();
    }

    /**
     * The card stays for 2000 ms, then slides out to the right; 300 ms later it is hidden and its
     * animation cleared, so the slide has finished first.
     */
    public void showUploadSuccessThenHide() {
        uploadSuccessView.setVisibility(View.VISIBLE);
        uploadSuccessView.postDelayed(() -> {
            slideOutUploadSuccess();
        }, 2000);
        uploadSuccessView.postDelayed(() -> {
            hideUploadSuccess();
        }, 2300);
    }

    private void slideOutUploadSuccess() {
        uploadSuccessView.startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.translate_out_right));
    }

    private void hideUploadSuccess() {
        uploadSuccessView.setVisibility(View.GONE);
        uploadSuccessView.clearAnimation();
    }

    /**
     * Only from API M on, and only when some permission in perms is missing, it offers a dialog
     * whose confirm requests them with code 200.
     */
    private void showBasicPermissionDialog() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        if (hasPermissions(perms)) return;
        new AlertDialogFragment.Builder()
                .setTitle("")
                .setMessage("")
                .setCancel("", null)
                .setCommit("", (v) -> {
                    requestPermissions(perms, 200);
                })
                .show(getSupportFragmentManager(), "");
    }

    /**
     * Offers the system notification settings only when notifications are disabled; the dialog can
     * be cancelled.
     */
    private void showNotificationDialog() {
        if (NotificationUtils.isEnabled(this)) return;
        new AlertDialogFragment.Builder()
                .setTitle("")
                .setMessage("")
                .setCommit("", (v) -> {
                    NotificationUtils.openSettings(this);
                })
                .setCancelable(true)
                .setCancel("", null)
                .show(getSupportFragmentManager(), "");
    }

    /**
     * Returns false on the first permission not granted; an empty array returns true.
     */
    public boolean hasPermissions(String[] perms) {
        // 在6.0之前，所有权限在安装时已被授予，因此这将始终返回true
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;

        for (String p : perms) {
            int result = checkSelfPermission(p);
            if (result != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /**
     * Whatever the request code or grant result, the version check runs again, so the update
     * dialog comes back after any permission prompt.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        checkPermission();
    }

    /**
     * Shows a cover image read from a fixed file path and runs the upload animation with it.
     */
    public void onTestClicked(View v) {
        Bitmap coverBitmap = BitmapFactory.decodeFile("/storage/emulated/0/aSample/22_09_27_14_55_41_3330__87.png");
        Drawable bitmapDrawable = new BitmapDrawable(coverBitmap);
        uploadSuccessView.setBackgroundDrawable(bitmapDrawable);
        showUploadSuccessAnimation();
    }

    /**
     * From API R on, without install permission the path is kept and a dialog is shown. Cancel
     * calls this method again, so the dialog returns until permission is granted. Confirm opens
     * the unknown-sources settings with request code 10003, and the retry then comes from onResume
     * or onActivityResult.
     */
    private void installUpdate(String path) {
        upgradePath = path;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !getPackageManager().canRequestPackageInstalls()) {
            AlertDialogFragment dialog = new AlertDialogFragment.Builder()
                    .setTitle("")
                    .setMessage("请授予安装应用权限，以便安装更新")
                    .setDismissOnCancelFlag(false)
                    .setCancel("", (v) -> installUpdate(path))
                    .build();
            dialog.setCommit("", v -> {
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivityForResult(intent, 10003);
                dialog.setDismissOnCancel(true);
            });
            dialog.show(getSupportFragmentManager(), "");
        } else {
            // The path is cleared before launching so onResume does not start the installer a
            // second time.
            upgradePath = null;
            runOnUiThread(() -> installApkFromPath(path));
            if (upgradeForce) {
                finish();
            }
        }
    }

    /**
     * Hands the package file to AppFileUtils.installApk.
     */
    private void installApkFromPath(String path) {
        AppFileUtils.installApk(this, new File(path));
    }

    /**
     * Handles the version response. It turns the response into either the update dialog or the
     * red-packet dialog, and keeps upgradeForce and upgradeUrl for the download flow. Its
     * constructor is private, so only this activity creates it, in loadVersionInfo.
     */
    public class VersionCheckCallback extends BaseDataViewModel<GetVersionInfoRes> {

        private VersionCheckCallback() {
        }

        @Override
        public void onComplete() {
            super.onComplete();
            Log.e("======", String.format("更新信息获取 成功: \n%s", new Gson().toJson(data)));
            if (data == null) return;
            // The dotted version is packed as major×10000 + minor×100 + patch, so "2.5.10" gives
            // 20510. A version with fewer than three parts, or a non-numeric part, throws and ends
            // in the failure toast.
            String[] versionNumbers = data.versionNumber.split("\\.");
            upgradeForce = "".equals(data.upgradeType);
            try {
                int verCode = Integer.parseInt(versionNumbers[0]) * 10000
                        + Integer.parseInt(versionNumbers[1]) * 100
                        + Integer.parseInt(versionNumbers[2]);
                // At or below the built-in threshold no update is offered, and the red-packet
                // dialog is shown instead.
                if (30301 >= verCode) {
                    loadRedPacket();
                    return;
                }

                upgradeUrl = data.upgradeAddress;

                UpdateDialog dialog = new UpdateDialog();
                dialog.setVersionInfo(data);
                dialog.setLaterListener(this::later);
                dialog.setCommitListener(this::commit);
                dialog.show(getSupportFragmentManager(), "");
            } catch (Exception e) {
                ToastUtil.makeText(MainActivity.this, "获取版本更新失败", Toast.LENGTH_SHORT).show();
                Log.e("======", Log.getStackTraceString(e));
            }
        }

        /**
         * The permission dialog shows its cancel button unless upgradeType is "0".
         */
        private void commit(View view) {
            downloadUpdateWithPermission(!"0".equals(data.upgradeType));
        }

        /**
         * Postponing the update moves on to the red-packet dialog, as does a version below the
         * threshold or a failed request.
         */
        private void later(View view) {
            loadRedPacket();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Log.e("======", "" + Log.getStackTraceString(e));
            loadRedPacket();
        }

        @Override
        public void logout() {
            super.logout();
            redirectToLogin();
        }
    }

    /**
     * Handles the draft lookup for a new post. postType 0 opens NewPostActivity and any other
     * value opens NewVideoPostActivity. Every editor is started with request code 998, so a
     * finished post leads to the upload animation.
     */
    public class DraftPostCallback extends BaseDataViewModel<NewPostReq> {

        public int postType;

        public DraftPostCallback(int postType) {
            this.postType = postType;
        }

        /**
         * Continues the saved draft by passing the response object as the "draft" extra when it is
         * present.
         */
        private void continueDraft(View v) {
            Intent intent;
            if (postType == 0) {
                intent = new Intent(MainActivity.this, NewPostActivity.class);
            } else {
                intent = new Intent(MainActivity.this, NewVideoPostActivity.class);
            }
            if (data != null) {
                intent.putExtra("draft", data);
            }
            startActivityForResult(intent, 998);
        }

        /**
         * Opens a blank editor and ignores the saved draft.
         */
        private void newPost(View v) {
            Intent intent;
            if (postType == 0) {
                intent = new Intent(MainActivity.this, NewPostActivity.class);
            } else {
                intent = new Intent(MainActivity.this, NewVideoPostActivity.class);
            }
            startActivityForResult(intent, 998);
        }

        /**
         * A draft exists, so the user chooses: confirm continues the draft, and cancel starts a
         * new post.
         */
        @Override
        public void onComplete() {
            new AlertDialogFragment.Builder()
                    .setTitle("")
                    .setMessage("发现您有未发布的文章草稿，是否载入草稿继续编辑？")
                    .setCommitVisibility(View.VISIBLE)
                    .setCancel("", this::newPost)
                    .setCommit("", this::continueDraft)
                    .show(getSupportFragmentManager(), "");
        }

        /**
         * With no saved draft the editor opens directly, without a prompt.
         */
        @Override
        public void onEmpty() {
            Intent intent;
            if (postType == 0) {
                intent = new Intent(MainActivity.this, NewPostActivity.class);
            } else {
                intent = new Intent(MainActivity.this, NewVideoPostActivity.class);
            }
            startActivityForResult(intent, 998);
        }

        @Override
        public void logout() {
            super.logout();
            redirectToLogin();
        }
    }

}
