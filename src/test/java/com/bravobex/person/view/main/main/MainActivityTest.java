/*
 * Exercises MainActivity as a signed-in user reaches it from SplashActivity. The tests cover the
 * four bottom tabs, the feed's paging, the followed, subject and board pages, and the live entry.
 * They also cover the life and mine pages, rebuilding the screen, the post menu with drafts, the
 * update download and install, red packets, a share link and the honour entry. Each test seeds the
 * shared StubServer, and then startMainScreen stores the account in AppPreferences, runs the
 * launcher and builds MainActivity from the Intent it starts. The tests wait on view-model fields
 * with await, and idle advances the main looper so posted UI work runs.
 */
package com.bravobex.person.view.main.main;

import static com.bravobex.person.service.MsgTestSupport.await;
import static com.bravobex.person.service.MsgTestSupport.find;
import static com.bravobex.person.service.MsgTestSupport.shown;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.app.Activity;
import android.app.Application;
import android.net.Uri;

import com.bravobex.data.request.community.NewPostReq;
import com.bravobex.person.receiver.MBroadcastReceiver;
import com.bravobex.person.service.DownloadService;
import com.bravobex.person.view.community.view.article.ArticalDetailActivity;
import com.bravobex.person.view.community.view.article.ArticalDetailActivityTest;
import com.bravobex.person.view.live.activity.LiveListActivity;
import com.bravobex.person.view.test.TestActivity;
import com.bravobex.person.view.community.view.post.NewPostActivity;
import com.bravobex.person.view.community.view.post.NewVideoPostActivity;
import com.bravobex.person.view.community.view.post.active.NewActivePostActivity;
import com.bravobex.person.view.mine.AboutActivity;
import com.google.gson.JsonObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import app.common.dialog.AlertDialogFragment;
import app.person.dialog.RedPacketDialog;
import app.person.dialog.UpdateDialog;
import android.os.Looper;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.bravobex.person.view.community.item.MainListItem;
import app.comm.page.CommPageFragment;
import app.comm.page.ConcernFragment;
import app.comm.page.SubjectFragment;
import app.community.model.SelectableClickModel;
import stubserver.Community;
import stubserver.Posts;
import java.util.LinkedHashMap;
import java.util.Map;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.bravobex.person.R;
import com.bravobex.person.view.main.fragments.comm.CommFragment;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.comm.page.CommRecommendFragment;
import app.common.AppPreferences;
import app.life.page.LifeNoticeFragment;
import app.main.h5.H5WebFragment;
import app.person.mine.MineFragment;
import stubserver.Store;
import stubserver.StubServer;

/** The main screen a bound user reaches from the launcher: its four tabs and their pages. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tabsShowTheirPagesAndTheRecommendedPosts() throws Exception {
        StubServer server = StubServer.shared();
        Store.Account account = server.store.signIn("Feng");
        account.employeeNo = "E-Feng";
        server.posts.add(account, "article", "Picked", "A recommended post").recommendTop = 1;
        for (int i = 0; i < 21; i++) server.posts.add(account, "article", "Feng " + i, "more").recommendTop = 1;
        server.posts.add(account, "article", "Newest", "not recommended");
        server.community.addSubject("Garden", "plants");
        MainActivity main = startMain(account);
        CommRecommendFragment feed = page((CommFragment) main.fragments[0], CommRecommendFragment.class);
        // the first page holds 20 posts; loading more brings the rest and ends the paging
        await(() -> feed.viewModel.adapter.getData().size() == 20);
        Object rows = feed.viewModel.adapter.getData();

        String[] tabs = {"社区", "生活", "商城", "我的"};
        Class<?>[] pages = {CommFragment.class, LifeNoticeFragment.class, H5WebFragment.class, MineFragment.class};
        // The adapter's four pages line up with the tabs and pages arrays.
        assertEquals(4, main.viewPager.getAdapter().getCount());
        // The loop runs from last to first, so it ends on 社区, index 0, where the feed checks that
        // follow take place.
        for (int i = tabs.length - 1; i >= 0; i--) {
            ((View) shown(main.findViewById(R.id.bottomLL), tabs[i]).getParent()).performClick();
            idle();
            assertEquals(i, main.viewPager.getCurrentItem());
            Fragment page = main.fragments[i];
            assertTrue(pages[i].isInstance(page));
            assertTrue(page.isResumed());
            assertNotNull(page.getView());
        }
        // back on 社区 the feed reloads the rows it shows: paging goes on from them
        await(() -> feed.viewModel.adapter.getData() != rows);
        await(() -> feed.subjectView != null && feed.bannerView != null);
        // the hot subjects' strip shows their names (three a page, the pages turning)
        await(() -> feed.subjectView.subjects.stream().anyMatch(subject -> find(feed.getView(), subject.subjectName) != null));
        // With 20 of 22 posts shown, a load-more is expected to start.
        assertTrue(feed.refreshLayout.autoLoadMore(0));
        await(() -> feed.viewModel.adapter.getData().stream().filter(item -> item.res.accountId == account.accountId).count() == 22);
        assertTrue(feed.viewModel.adapter.getData().stream().anyMatch(item -> "Picked".equals(item.res.postTitle)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(feed.refreshLayout.autoLoadMore(0));
        // the latest tab lists every post, newest first
        shown(feed.getView(), "最新").performClick();
        // Newest was seeded last, so the latest tab lists it first.
        await(() -> "Newest".equals(feed.viewModel.adapter.getData().get(0).res.postTitle));
        // a pull reloads the first page with what was posted since
        server.posts.add(account, "article", "Fresh", "after the pull");
        assertTrue(feed.refreshLayout.autoRefresh(0));
        await(() -> "Fresh".equals(feed.viewModel.adapter.getData().get(0).res.postTitle));
    }

    @Test
    public void communityPagesLoadFollowsSubjectsAndBoards() throws Exception {
        StubServer server = StubServer.shared();
        Store.Account me = server.store.signIn("Han");
        me.employeeNo = "E-Han";
        Store.Account followed = server.store.signIn("Lu");
        Store.Account other = server.store.signIn("Ma");
        // computeIfAbsent creates me's follow set on first use, and Lu is added to it; Ma stays
        // unfollowed.
        server.posts.follows.computeIfAbsent(me.accountId, k -> new java.util.LinkedHashSet<>()).add(followed.accountId);
        server.posts.add(followed, "article", "From Lu", "followed");
        server.posts.add(other, "article", "From Ma", "not followed");
        Community.Subject subject = server.community.addSubject("Lake", "water");
        subject.followers.add(me.accountId);
        server.posts.add(other, "article", "On the lake", "subject news").subjectIds.add(subject.subjectId);
        server.community.boards.put(70, "Board");
        // Board 70 gets an ordinary topic, 71, and a negative one, -1, which lists workstand news.
        server.community.topics.put(71, new Object[]{70, "Topic"});
        server.community.topics.put(-1, new Object[]{70, "News"});
        // This post sits in section 70 under topic 71, so it is the one post listed when Topic is
        // tapped.
        Posts.Post onBoard = server.posts.add(other, "article", "On the board", "board post");
        onBoard.sectionId = 70;
        onBoard.topicIds.add(71);
        server.readers.addNews("长城人", "Workstand news", "");
        CommFragment comm = (CommFragment) startMain(me).fragments[0];

        // followed: the followed user's posts, suggested users, the followed subject's news
        comm.databinding.tabLayout.getTabAt(1).select();
        ConcernFragment concern = page(comm, ConcernFragment.class);
        await(() -> concern.viewModel.postAdapter.getCount() > 0 && concern.viewModel.totalSubjects.get() == 1 && concern.viewModel.firstSubject.get() != null);
        assertEquals("From Lu", ((MainListItem) concern.viewModel.postAdapter.getItem(0)).res.postTitle);
        // Only Lu's post is listed; Ma's two posts are not, because me does not follow Ma.
        assertEquals(1, concern.viewModel.postAdapter.getCount());
        assertEquals("Lake", concern.viewModel.firstSubject.get().subjectName);
        idle();
        shown(concern.getView(), "Lake");
        shown(concern.getView(), "更新了1篇文章");
        // Ma is unfollowed, so Ma is expected among the suggested users.
        await(() -> concern.viewModel.recommendAdapter.getData().stream().anyMatch(m -> "Ma".equals(((SelectableClickModel) m).title)));
        await(() -> find(concern.getView(), ((SelectableClickModel) concern.viewModel.recommendAdapter.getData().get(0)).title) != null);

        comm.databinding.tabLayout.getTabAt(2).select();
        SubjectFragment subjects = page(comm, SubjectFragment.class);
        await(() -> subjects.viewModel.items.stream().anyMatch(m -> "Lake".equals(m.subjectName)));
        await(() -> find(subjects.getView(), subjects.viewModel.items.get(0).subjectName) != null);
        shown(subjects.getView(), "话题广场");

        // a board: its topics above the pages; a topic lists its posts, a negative one workstand news
        await(() -> comm.databinding.tabLayout.getTabCount() > 3);
        int board = comm.databinding.tabLayout.getTabCount() - 1;
        comm.databinding.tabLayout.getTabAt(board).select();
        await(() -> comm.viewModel.quickAdapter.getData().size() == 2);
        CommPageFragment boardPage = page(comm, CommPageFragment.class);
        clickTopic(comm, "Topic");
        await(() -> boardPage.viewModel.adapter.getData().size() == 1);
        assertEquals("On the board", boardPage.viewModel.adapter.getData().get(0).res.postTitle);
        clickTopic(comm, "News");
        // The News topic lists a row carrying item4aRes instead of a post.
        await(() -> boardPage.viewModel.adapter.getData().size() == 1 && boardPage.viewModel.adapter.getData().get(0).item4aRes != null);
        assertEquals("Workstand news", boardPage.viewModel.adapter.getData().get(0).item4aRes.articleTitle);
    }

    @Test
    public void headersLiveEntryShowsWhileALiveIsOnAir() throws Exception {
        StubServer server = StubServer.shared();
        Store.Account me = server.store.signIn("Kong");
        me.employeeNo = "E-Kong";
        // Seeds one live so that the header's gif entry shows.
        server.lives.add("Town hall", 2, "2026-12-15 08:00:00", "", "");
        MainActivity main = startMain(me);
        CommFragment comm = (CommFragment) main.fragments[0];
        View live = find(comm.getView(), pl.droidsonroids.gif.GifImageView.class);
        await(() -> live.getVisibility() == View.VISIBLE && live.getHeight() > 0);
        shadowOf(main).getNextStartedActivity();
        live.performClick();
        assertEquals(LiveListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        comm.databinding.leftTopIcon.performClick(); // the test entry, as on the news page
        assertEquals(TestActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lifeAndMinePagesShowTheServersData() throws Exception {
        StubServer server = StubServer.shared();
        Store.Account me = server.store.signIn("Yang");
        me.employeeNo = "E-Yang";
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("id", "9");
        notice.put("noticeTitle", "Gate closed");
        server.mainPages.notices.add(notice);
        Map<String, Object> app = new LinkedHashMap<>();
        app.put("appId", 1);
        app.put("appTitle", "Canteen");
        app.put("appType", 2); // a WeChat mini program: its link is made from the id and key
        app.put("wxOpenMiniId", "wxMINI");
        app.put("wxMiniKey", "secret");
        server.mainPages.apps.add(app);
        for (int i = 1; i <= 15; i++) { // more than the grid holds: its last tile opens them all
            Map<String, Object> more = new LinkedHashMap<>();
            more.put("appId", 1 + i);
            more.put("appTitle", "Stall " + i);
            more.put("appType", 2); // no key: no link
            server.mainPages.apps.add(more);
        }
        server.contents.addAd(me, "Bikes", 1);
        Store.Account fan = server.store.signIn("Fan");
        // Fan follows me, so fansCount should read 1.
        server.posts.follows.computeIfAbsent(fan.accountId, k -> new java.util.LinkedHashSet<>()).add(me.accountId);
        server.mine.bean(me.accountId, 30, true, "Signed in", new java.util.Date());
        server.messages.notice(me.accountId, 2, "6", "Welcome");
        server.posts.add(me, "event", "Picnic", "x");
        MainActivity main = startMain(me);

        main.findViewById(R.id.tabBtn2).performClick();
        LifeNoticeFragment life = (LifeNoticeFragment) main.fragments[1];
        // The flipper should hold one child for the one notice. The grid's data should have 15
        // entries, from 16 seeded apps.
        await(() -> life.databinding.viewFlipper.getChildCount() == 1 && life.viewModel.smartParkList.getData().size() == 15
                && life.viewModel.adAdapter.getCount() > 0);
        idle();
        shown(life.getView(), "Gate closed");
        // a tile's tap is logged, then its mini program opens in WeChat; without WeChat the app says so
        ((View) shown(life.getView(), "Canteen").getParent().getParent()).performClick();
        await(() -> "请先下载安装微信".equals(ShadowToast.getTextOfLatestToast()) && server.mainPages.appLogs.stream().anyMatch(l -> l.get("accountId").equals(me.accountId)));
        // The log request must not have produced a toast with this error text.
        assertFalse(ShadowToast.showedToast("no such path: appstore/log"));
        ((View) shown(life.getView(), "Stall 1").getParent().getParent()).performClick();
        // The stalls have no key, so fetching a link fails and the retry toast shows.
        await(() -> "获取小程序跳转链接失败！请重试".equals(ShadowToast.getTextOfLatestToast()));
        ResolveInfo weChat = new ResolveInfo();
        weChat.activityInfo = new ActivityInfo();
        weChat.activityInfo.packageName = "com.tencent.mm";
        weChat.activityInfo.name = "com.tencent.mm.Launcher";
        String link = "weixin://dl/business/?appid=wxMINI";
        // Registers a handler for a VIEW Intent on the link, so the package manager now resolves
        // it as an installed app.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), weChat);
        // Clears earlier Intents before the second tap on Canteen.
        shadowOf(main).getNextStartedActivity();
        ((View) shown(life.getView(), "Canteen").getParent().getParent()).performClick();
        Intent[] opened = new Intent[1];
        await(() -> (opened[0] = shadowOf(main).getNextStartedActivity()) != null);
        // The opened Intent carries the link built from wxMINI.
        assertEquals(link, opened[0].getDataString());
        ((View) shown(life.getView(), "全部服务").getParent().getParent()).performClick();
        shown(life.viewModel.smartParkPicker, "Stall 14"); // not in the grid
        main.onBackPressed(); // closes the panel: it leaves the window, nothing of it drawn over the pages
        await(() -> !life.viewModel.smartParkPicker.isAttachedToWindow());

        main.findViewById(R.id.tabBtn5).performClick();
        MineFragment mine = (MineFragment) main.fragments[3];
        // All three values come from separate loads, so the test waits until each one has arrived.
        await(() -> "1".equals(mine.viewModel.fansCount.get()) && mine.viewModel.coin.get() == 30 && mine.viewModel.hasUnread.get());
        idle();
        // each count shows above its label
        assertEquals("1", ((TextView) ((ViewGroup) shown(mine.getView(), "粉丝").getParent()).getChildAt(0)).getText().toString());
        assertEquals("30", ((TextView) ((ViewGroup) shown(mine.getView(), "豆子").getParent()).getChildAt(0)).getText().toString());
        ((View) shown(mine.getView(), "关于").getParent()).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // the events' countdowns flip; leaving the tab stops them (with one event too)
        shown(mine.getView(), "Picnic");
        // Switching to another tab should stop the mine page's flipper.
        main.findViewById(R.id.tabBtn4).performClick();
        idle();
        assertFalse(mine.databinding.viewFlipper.isFlipping());
    }

    @Test
    public void aRebuiltMainScreenHandsBackToThePageItShows() throws Exception {
        Store.Account me = StubServer.shared().store.signIn("Qin");
        me.employeeNo = "E-Qin";
        ActivityController<MainActivity> screen = startMainScreen(me);
        screen.get().findViewById(R.id.tabBtn2).performClick();
        ArticalDetailActivityTest.settle(); // the pages' loads are in, so none reaches a page of the old screen
        screen.recreate();
        MainActivity main = screen.get();
        idle();
        assertEquals(1, main.viewPager.getCurrentItem());
        assertTrue(main.fragments[1].isResumed());
        main.onBackPressed(); // 生活 hands back to 社区
        assertEquals(0, main.viewPager.getCurrentItem());
    }

    @Test
    public void postMenuOpensTheEditorsAndAsksAboutADraft() throws Exception {
        StubServer server = StubServer.shared();
        Store.Account me = server.store.signIn("Qin");
        me.employeeNo = "E-Qin";
        MainActivity main = startMain(me);
        // Clears the launch Intents started so far, so each loop round reads only its own editor.
        shadowOf(main).getNextStartedActivity();

        String[] editors = {NewPostActivity.class.getName(), NewVideoPostActivity.class.getName(), NewActivePostActivity.class.getName()};
        String[] buttons = {"图文", "视频", "活动"};
        // Each of the three menu buttons opens its matching editor, in the order of the two
        // arrays.
        for (int i = 0; i < 3; i++) {
            shown(main.findViewById(R.id.bottomLL), "发布").performClick();
            idle();
            shown(main.newPostDialog, buttons[i]).performClick();
            Intent[] next = new Intent[1];
            await(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
            assertEquals(editors[i], next[0].getComponent().getClassName());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }

        // a saved draft of a text post: the question, and continuing opens the editor with it
        JsonObject draft = new JsonObject();
        draft.addProperty("postType", 0);
        draft.addProperty("postTitle", "Half done");
        // The draft is keyed by account id and post type. Type 0 matches the draft's postType and
        // the 图文 button.
        server.community.drafts.put(me.accountId + "/0", draft);
        shown(main.findViewById(R.id.bottomLL), "发布").performClick();
        idle();
        shown(main.newPostDialog, "图文").performClick();
        AlertDialogFragment[] question = new AlertDialogFragment[1];
        await(() -> {
            // Takes the last AlertDialogFragment found; the wait also needs its view to exist.
            for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof AlertDialogFragment) question[0] = (AlertDialogFragment) f;
            return question[0] != null && question[0].getView() != null;
        });
        idle();
        shown(question[0].getView(), "发现您有未发布的文章草稿，是否载入草稿继续编辑？");
        // the buttons' words are hidden strings: blank, but laid out to be tapped
        assertTrue(question[0].commitView.getHeight() > 0 && question[0].cancelView.getHeight() > 0);
        // Confirming loads the draft into NewPostActivity's Intent as a serializable NewPostReq.
        question[0].commitView.performClick();
        Intent editor = shadowOf(main).getNextStartedActivity();
        assertEquals(NewPostActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("Half done", ((NewPostReq) editor.getSerializableExtra("draft")).postTitle);

        // the editor's result shows the upload success view, which opens the new post
        shadowOf(main).receiveResult(editor, Activity.RESULT_OK, new Intent().putExtra("viewType", 1));
        assertEquals(View.VISIBLE, main.uploadSuccessView.getVisibility());
        main.uploadSuccessView.performClick();
        // Only checks that some screen was started; its class is not checked.
        assertNotNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void newerVersionOffersTheUpdateAndInstallsTheDownload() throws Exception {
        StubServer server = StubServer.shared();
        Store.Account me = server.store.signIn("Xu");
        me.employeeNo = "E-Xu";
        byte[] apk = new byte[100_000];
        for (int i = 0; i < apk.length; i++) apk[i] = (byte) i;
        server.mine.files.put("app-3.4.0.apk", apk);
        Store.Version version = new Store.Version();
        version.versionNumber = "3.4.0";
        version.upgradeType = "1";
        version.upgradeContent = "Faster";
        version.upgradeAddress = server.mine.fileUrl("app-3.4.0.apk");
        server.store.versions.add(version);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // The grants and the external directory give the download a place to write and allow the
        // install Intent.
        ShadowEnvironment.addExternalDir("storage");
        // FileProvider keeps the storage roots it first read; each test has its own storage
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        try {
            MainActivity main = startMain(me);
            UpdateDialog[] dialog = new UpdateDialog[1];
            await(() -> {
                for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof UpdateDialog) dialog[0] = (UpdateDialog) f;
                return dialog[0] != null && dialog[0].contentText != null;
            });
            idle();
            shown(dialog[0].getView(), "Faster");
            shown(dialog[0].getView(), "立即更新").performClick();
            // 立即更新 should start the download service with the version's address as its url extra.
            Intent download = shadowOf(app).getNextStartedService();
            assertEquals(version.upgradeAddress, download.getStringExtra("url"));
            Robolectric.buildIntentService(DownloadService.class, download).create().handleIntent();
            // the download's thread sends them while the list is read: a copy is read (FINISH comes last)
            await(() -> java.util.Arrays.stream(shadowOf(app).getBroadcastIntents().toArray(new Intent[0])).anyMatch(i -> i != null && i.getIntExtra(DownloadService.EXTRA_TYPE, -1) == DownloadService.TYPE_FINISH));
            MBroadcastReceiver receiver = new MBroadcastReceiver();
            // The receiver is created here and handed each recorded broadcast in order; FINISH
            // comes last.
            for (Intent i : shadowOf(app).getBroadcastIntents()) receiver.onReceive(app, i);
            idle();
            Intent install = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // Reading the install Intent's content URI must give back exactly the downloaded
            // bytes.
            assertArrayEquals(apk, app.getContentResolver().openInputStream(install.getData()).readAllBytes());
        } finally {
            // The store is shared, so the version is removed even when the test fails; the red
            // packet test expects no published version.
            server.store.versions.remove(version);
        }
    }

    @Test
    public void withNoVersionPublishedTheRedPacketShowsAndItsBeansComeWhenOpened() throws Exception {
        StubServer server = StubServer.shared();
        Store.Account me = server.store.signIn("He");
        me.employeeNo = "E-He";
        // Two packets of 8 and 5; the coin goes to 8 after the first opens and to 13 after the
        // second.
        server.mine.redPacket(me.accountId, 8, "Happy new year");
        server.mine.redPacket(me.accountId, 5, "Good luck");
        MainActivity main = startMain(me);
        await(() -> main.redPacketView != null && find(main.redPacketView, "红包") != null);
        // No beans are added until a packet is opened.
        assertEquals(0, me.coin);
        // 拆 lies over the lower half, which takes the tap: opened on the server, the wish and the beans show
        shown(main.redPacketView, "拆");
        main.redPacketView.findViewById(R.id.iv1down).performClick();
        await(() -> me.coin == 8);
        await(() -> find(main.redPacketView, "红包") == null && find(main.redPacketView, "8") != null);
        // the opened packet, tapped, brings the next; a tap on its closed face's top leaves it, Back opens it
        RedPacketDialog first = main.redPacketView;
        ((View) shown(first, "Happy new year").getParent()).performClick();
        // The new packet is a different view object that shows its closed face.
        await(() -> main.redPacketView != first && find(main.redPacketView, "红包") != null);
        // The point 5 px right and 5 px down from 红包's top-left corner lies on the closed face's
        // top. A DOWN and then an UP there are sent through the decor view like a real tap.
        int[] at = new int[2];
        shown(main.redPacketView, "红包").getLocationInWindow(at);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            main.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + 5, at[1] + 5, 0));
        }
        // Back opens the second packet, so the coin reaches 8 + 5 = 13.
        main.onBackPressed();
        await(() -> me.coin == 13 && find(main.redPacketView, "红包") == null && find(main.redPacketView, "Good luck") != null);
        // Back closes an opened packet, then works as before it was shown
        main.onBackPressed();
        await(() -> !main.redPacketView.isAttached());
        // With the packet gone, Back on the mine tab goes to page 0 again.
        main.findViewById(R.id.tabBtn5).performClick();
        main.onBackPressed();
        assertEquals(0, main.viewPager.getCurrentItem());
        com.bravobex.person.view.mine.bean.BeanDetailActivity beans = Robolectric.buildActivity(com.bravobex.person.view.mine.bean.BeanDetailActivity.class).setup().get();
        // The bean detail should total both packets as income of 13.
        await(() -> com.bravobex.person.service.MsgTestSupport.shows(beans.getWindow().getDecorView(), "收入 13"));
    }

    @Test
    public void shareLinkResolvesToTheMainScreenWhichOpensThePost() throws Exception {
        StubServer server = StubServer.shared();
        Store.Account me = server.store.signIn("Lin");
        me.employeeNo = "E-Lin";
        Posts.Post post = server.posts.add(me, "article", "Shared", "from a link");
        startMain(me);
        // The fromHtml query holds JSON with the post id and page 1; for example, post 7 gives
        // {"data":7,"page":1}. CATEGORY_BROWSABLE makes resolution go through the manifest's
        // browsable filters.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://portal-test.example/shareH5/").buildUpon()
                .appendQueryParameter("fromHtml", "{\"data\":" + post.postId + ",\"page\":1}").build())
                .addCategory(Intent.CATEGORY_BROWSABLE);
        android.content.pm.ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(MainActivity.class.getName(), target.activityInfo.name);
        // The link must resolve to MainActivity, and that activity must be exported.
        assertTrue(target.activityInfo.exported);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, link.setClassName(target.activityInfo.packageName, target.activityInfo.name)).setup().get();
        Intent[] next = new Intent[1];
        // The main screen reads the link and then starts the post's detail screen.
        await(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        ArticalDetailActivity detail = Robolectric.buildActivity(ArticalDetailActivity.class, next[0]).setup().get();
        assertEquals("Shared", detail.binding.titleText.getText().toString());
    }

    @Test
    public void mineTabsHonourEntryOpensADeclaredScreen() throws Exception {
        StubServer server = StubServer.shared();
        Store.Account me = server.store.signIn("Tang");
        me.employeeNo = "E-Tang";
        MainActivity main = startMain(me);
        main.findViewById(R.id.tabBtn5).performClick();
        idle();
        ((View) shown(main.fragments[3].getView(), "荣誉").getParent()).performClick();
        Intent honor = shadowOf(main).getNextStartedActivity();
        // A non-null resolve shows that the honour Intent names an activity declared in the
        // manifest.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(honor, 0));
    }

    /**
     * Waits until a resumed child of CommFragment has the given type. If more than one matches,
     * the last one wins.
     */
    private static <T extends Fragment> T page(CommFragment comm, Class<T> type) throws Exception {
        Object[] found = new Object[1];
        await(() -> {
            for (Fragment f : comm.getChildFragmentManager().getFragments()) if (type.isInstance(f) && f.isResumed()) found[0] = f;
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    private static void clickTopic(CommFragment comm, String name) throws Exception {
        // The topic list fills only after a load, so the test waits for the name before it taps.
        await(() -> find(comm.databinding.topicList, name) != null);
        find(comm.databinding.topicList, name).performClick();
    }

    /** Starts the launcher with a stored sign-in of the account and the main screen it opens. */
    static MainActivity startMain(Store.Account account) throws Exception {
        return startMainScreen(account).get();
    }

    /**
     * Asserts that the launcher chose MainActivity, then returns the controller after setup so
     * callers can recreate the screen.
     */
    static ActivityController<MainActivity> startMainScreen(Store.Account account) throws Exception {
        AppPreferences.getInstance().saveToken(account.token);
        AppPreferences.getInstance().saveUserInfo(new Gson().toJson(account));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next[0]).setup();
    }

    public static void idle() {
        // Runs 100 ms of main looper time so posted UI work completes before views are searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
