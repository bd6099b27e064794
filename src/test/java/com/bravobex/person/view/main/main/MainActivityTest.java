package com.bravobex.person.view.main.main;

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
import com.bravobex.person.view.community.view.post.NewPostActivity;
import com.bravobex.person.view.community.view.post.NewVideoPostActivity;
import com.bravobex.person.view.community.view.post.active.NewActivePostActivity;
import com.google.gson.JsonObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;
import app.common.dialog.AlertDialogFragment;
import app.person.dialog.UpdateDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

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

        int[] tabs = {R.id.tabBtn1, R.id.tabBtn2, R.id.tabBtn4, R.id.tabBtn5};
        Class<?>[] pages = {CommFragment.class, LifeNoticeFragment.class, H5WebFragment.class, MineFragment.class};
        assertEquals(4, main.viewPager.getAdapter().getCount());
        for (int i = tabs.length - 1; i >= 0; i--) {
            View tab = main.findViewById(tabs[i]);
            assertEquals(View.VISIBLE, tab.getVisibility());
            tab.performClick();
            idle();
            assertEquals(i, main.viewPager.getCurrentItem());
            Fragment page = main.fragments[i];
            assertTrue(pages[i].isInstance(page));
            assertTrue(page.isResumed());
            assertNotNull(page.getView());
        }

        CommRecommendFragment recommended = null;
        for (Fragment f : main.fragments[0].getChildFragmentManager().getFragments()) {
            if (f instanceof CommRecommendFragment) recommended = (CommRecommendFragment) f;
        }
        assertNotNull(recommended);
        CommRecommendFragment feed = recommended;
        // the first page holds 20 posts; loading more brings the rest and ends the paging
        await(() -> feed.viewModel.adapter.getData().size() == 20);
        long total = server.posts.posts.values().stream().filter(p -> p.recommendTop == 1).count();
        assertTrue(feed.refreshLayout.autoLoadMore(0));
        await(() -> feed.viewModel.adapter.getData().size() == total);
        assertTrue(feed.viewModel.adapter.getData().stream().anyMatch(item -> "Picked".equals(item.res.postTitle)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(feed.refreshLayout.autoLoadMore(0));
        await(() -> feed.subjectView != null && feed.bannerView != null);
        // the latest tab lists every post, newest first
        ((ViewGroup) ((ViewGroup) feed.databinding.getRoot()).getChildAt(0)).getChildAt(1).performClick();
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
        server.posts.follows.computeIfAbsent(me.accountId, k -> new java.util.LinkedHashSet<>()).add(followed.accountId);
        server.posts.add(followed, "article", "From Lu", "followed");
        server.posts.add(other, "article", "From Ma", "not followed");
        Community.Subject subject = server.community.addSubject("Lake", "water");
        subject.followers.add(me.accountId);
        server.posts.add(other, "article", "On the lake", "subject news").subjectIds.add(subject.subjectId);
        server.community.boards.put(70, "Board");
        server.community.topics.put(71, new Object[]{70, "Topic"});
        server.community.topics.put(-1, new Object[]{70, "News"});
        Posts.Post onBoard = server.posts.add(other, "article", "On the board", "board post");
        onBoard.sectionId = 70;
        onBoard.topicIds.add(71);
        server.readers.addNews("长城人", "Workstand news", "");
        CommFragment comm = (CommFragment) startMain(me).fragments[0];

        // followed: the followed user's posts, suggested users, the followed subject's news
        comm.databinding.tabLayout.getTabAt(1).select();
        ConcernFragment concern = page(comm, ConcernFragment.class);
        await(() -> concern.viewModel.postAdapter.getCount() > 0 && concern.viewModel.totalSubjects.get() == 1);
        assertEquals("From Lu", ((MainListItem) concern.viewModel.postAdapter.getItem(0)).res.postTitle);
        assertEquals(1, concern.viewModel.postAdapter.getCount());
        assertEquals("Lake", concern.viewModel.firstSubject.get().subjectName);
        assertEquals(1, concern.viewModel.firstSubject.get().dynamicNumber);
        await(() -> concern.viewModel.recommendAdapter.getData().stream().anyMatch(m -> "Ma".equals(((SelectableClickModel) m).title)));

        comm.databinding.tabLayout.getTabAt(2).select();
        SubjectFragment subjects = page(comm, SubjectFragment.class);
        await(() -> subjects.viewModel.items.stream().anyMatch(m -> "Lake".equals(m.subjectName)));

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
        await(() -> boardPage.viewModel.adapter.getData().size() == 1 && boardPage.viewModel.adapter.getData().get(0).item4aRes != null);
        assertEquals("Workstand news", boardPage.viewModel.adapter.getData().get(0).item4aRes.articleTitle);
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
        server.mainPages.apps.add(app);
        server.contents.addAd(me, "Bikes", 1);
        Store.Account fan = server.store.signIn("Fan");
        server.posts.follows.computeIfAbsent(fan.accountId, k -> new java.util.LinkedHashSet<>()).add(me.accountId);
        server.mine.bean(me.accountId, 30, true, "Signed in", new java.util.Date());
        server.messages.notice(me.accountId, 2, "6", "Welcome");
        MainActivity main = startMain(me);

        main.findViewById(R.id.tabBtn2).performClick();
        LifeNoticeFragment life = (LifeNoticeFragment) main.fragments[1];
        await(() -> life.databinding.viewFlipper.getChildCount() == 1 && life.viewModel.smartParkList.getData().size() == 1
                && life.viewModel.adAdapter.getCount() > 0);
        assertEquals("Gate closed", ((TextView) life.databinding.viewFlipper.getChildAt(0)).getText().toString());

        main.findViewById(R.id.tabBtn5).performClick();
        MineFragment mine = (MineFragment) main.fragments[3];
        await(() -> "1".equals(mine.viewModel.fansCount.get()) && mine.viewModel.coin.get() == 30 && mine.viewModel.hasUnread.get());
    }

    @Test
    public void postMenuOpensTheEditorsAndAsksAboutADraft() throws Exception {
        StubServer server = StubServer.shared();
        Store.Account me = server.store.signIn("Qin");
        me.employeeNo = "E-Qin";
        MainActivity main = startMain(me);
        shadowOf(main).getNextStartedActivity();

        String[] editors = {NewPostActivity.class.getName(), NewVideoPostActivity.class.getName(), NewActivePostActivity.class.getName()};
        int[] buttons = {R.id.btn1, R.id.btn2, R.id.btn3};
        for (int i = 0; i < 3; i++) {
            main.findViewById(R.id.tabBtn3).performClick();
            assertEquals(View.VISIBLE, main.newPostDialog.getVisibility());
            main.newPostDialog.findViewById(buttons[i]).performClick();
            Intent[] next = new Intent[1];
            await(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
            assertEquals(editors[i], next[0].getComponent().getClassName());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }

        // a saved draft of a text post: the question, and continuing opens the editor with it
        JsonObject draft = new JsonObject();
        draft.addProperty("postType", 0);
        draft.addProperty("postTitle", "Half done");
        server.community.drafts.put(me.accountId + "/0", draft);
        main.findViewById(R.id.tabBtn3).performClick();
        main.newPostDialog.findViewById(R.id.btn1).performClick();
        AlertDialogFragment[] question = new AlertDialogFragment[1];
        await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof AlertDialogFragment) question[0] = (AlertDialogFragment) f;
            return question[0] != null && question[0].getView() != null;
        });
        question[0].getView().findViewById(R.id.tvCommit).performClick();
        Intent editor = shadowOf(main).getNextStartedActivity();
        assertEquals(NewPostActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("Half done", ((NewPostReq) editor.getSerializableExtra("draft")).postTitle);

        // the editor's result shows the upload success view, which opens the new post
        shadowOf(main).receiveResult(editor, Activity.RESULT_OK, new Intent().putExtra("viewType", 1));
        assertEquals(View.VISIBLE, main.uploadSuccessView.getVisibility());
        main.uploadSuccessView.performClick();
        assertNotNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void newerVersionOffersTheUpdateAndInstallsTheDownload() throws Exception {
        StubServer server = StubServer.shared();
        Store.Account me = server.store.signIn("Xu");
        me.employeeNo = "E-Xu";
        byte[] apk = new byte[2048];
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
            assertEquals("Faster", dialog[0].contentText.getText().toString());
            dialog[0].commitBtn.performClick();
            Intent download = shadowOf(app).getNextStartedService();
            assertEquals(version.upgradeAddress, download.getStringExtra("url"));
            Robolectric.buildIntentService(DownloadService.class, download).create().handleIntent();
            await(() -> shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> i.getIntExtra(DownloadService.EXTRA_TYPE, -1) == DownloadService.TYPE_FINISH));
            MBroadcastReceiver receiver = new MBroadcastReceiver();
            for (Intent i : shadowOf(app).getBroadcastIntents()) receiver.onReceive(app, i);
            idle();
            Intent install = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
        } finally {
            server.store.versions.remove(version);
        }
    }

    @Test
    public void withNoVersionPublishedTheRedPacketShowsAndItsBeansComeWhenOpened() throws Exception {
        StubServer server = StubServer.shared();
        Store.Account me = server.store.signIn("He");
        me.employeeNo = "E-He";
        server.mine.redPacket(me.accountId, 8, "Happy new year");
        MainActivity main = startMain(me);
        await(() -> main.redPacketView != null && com.bravobex.person.service.MsgTestSupport.shows(main.redPacketView.coinText, "8"));
        assertEquals("Happy new year", main.redPacketView.blessText.getText().toString());
        assertEquals(0, me.coin);
        main.redPacketView.openPacket();
        await(() -> me.coin == 8);
        com.bravobex.person.view.mine.bean.BeanDetailActivity beans = Robolectric.buildActivity(com.bravobex.person.view.mine.bean.BeanDetailActivity.class).setup().get();
        com.bravobex.person.service.MsgTestSupport.awaitShown(beans, "收入 8");
    }

    @Test
    public void deepLinkOpensThePostItNames() throws Exception {
        StubServer server = StubServer.shared();
        Store.Account me = server.store.signIn("Lin");
        me.employeeNo = "E-Lin";
        Posts.Post post = server.posts.add(me, "article", "Shared", "from a link");
        MainActivity main = startMain(me);
        shadowOf(main).getNextStartedActivity();
        Uri link = Uri.parse("person://open").buildUpon()
                .appendQueryParameter("fromHtml", "{\"data\":" + post.postId + ",\"page\":1}").build();
        main.onNewIntent(new Intent(Intent.ACTION_VIEW, link));
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(ArticalDetailActivity.class.getName(), next[0].getComponent().getClassName());
    }

    private static <T extends Fragment> T page(CommFragment comm, Class<T> type) throws Exception {
        Object[] found = new Object[1];
        await(() -> {
            for (Fragment f : comm.getChildFragmentManager().getFragments()) if (type.isInstance(f) && f.isResumed()) found[0] = f;
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    private static void clickTopic(CommFragment comm, String name) throws Exception {
        RecyclerView row = comm.databinding.topicList;
        await(() -> {
            for (int i = 0; i < row.getChildCount(); i++) {
                if (name.equals(((TextView) row.getChildAt(i)).getText().toString())) {
                    row.getChildAt(i).performClick();
                    return true;
                }
            }
            row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
            row.layout(0, 0, 1080, 200);
            return false;
        });
    }

    /** Starts the launcher with a stored sign-in of the account and the main screen it opens. */
    static MainActivity startMain(Store.Account account) throws Exception {
        AppPreferences.getInstance().saveToken(account.token);
        AppPreferences.getInstance().saveUserInfo(new Gson().toJson(account));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("not in time", System.currentTimeMillis() < end);
            idle();
            Thread.sleep(10);
        }
    }
}
