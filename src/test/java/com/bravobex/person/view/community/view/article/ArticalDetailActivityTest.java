/*
 * Tests the article detail screen against the shared stub server. Each test signs a reader in as
 * the app's user, registers an author with one post, and opens the screen through open(). open()
 * starts the screen with the intent PostNavigator builds, then waits for the first comment load
 * and for all network calls to end. The tests act through the UI, using clicks on binding views,
 * the reply dialog's children by position and dialog fragments by type. They check both what the
 * screen shows and what the stub server's maps now hold. signIn() and settle() are public so other
 * tests reuse them.
 */
package com.bravobex.person.view.community.view.article;

import static com.bravobex.person.service.MsgTestSupport.await;
import static com.bravobex.person.service.MsgTestSupport.find;
import static com.bravobex.person.service.MsgTestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.bravobex.data.response.community.GetPostRes;
import com.bravobex.data.response.mine.UserInfo;
import com.bravobex.person.R;
import com.bravobex.person.view.community.item.ReplyItem;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.article.dialog.ArticleReplyDialog;
import app.article.dialog.CommentShareDialog;
import app.article.dialog.ShareDialog;
import app.common.AppPreferences;
import app.common.dialog.AlertDialogFragment;
import app.community.detail.PostNavigator;
import app.community.dialog.CheckWordDialog;
import app.network.api.ApiClient;
import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.session.UserSession;
import stubserver.Posts;
import stubserver.Store;
import stubserver.StubServer;

/** Reading an article: the post, its like, collect and follow, replies (checked, kept as drafts), comment likes and deletes, the likes list, sharing. */
@RunWith(RobolectricTestRunner.class)
public class ArticalDetailActivityTest {
    private StubServer server;
    private Store.Account reader;
    private Store.Account author;
    /**
     * Most tests keep the post made in setUp, but ownPostIsDeletedFromItsMenu replaces it; open()
     * always reads whichever post this field holds.
     */
    private Posts.Post post;

    @Before
    public void setUp() throws Exception {
        server = StubServer.shared();
        // The reader becomes the app's signed-in user; the author exists only on the server.
        reader = signIn(server, "nick");
        author = server.store.signIn("author");
        post = server.posts.add(author, "article", "A title", "Some content");
    }

    @Test
    public void showsThePostAndCountsALike() {
        ArticalDetailActivity screen = open();
        View root = screen.getWindow().getDecorView();
        shown(root, "A title");
        shown(root, "Some content");
        // animView is the like control; the click sends the like to the server.
        shown(screen.binding.animView).performClick();
        shown(root, "喜欢(1)"); // the likes tab
        // Exactly one liker must be recorded on the server's copy of the post.
        assertEquals(1, server.posts.posts.get(post.postId).likers.size());
    }

    @Test
    public void showsTheAuthorAndThePicturesOrTheVideo() {
        // Two entries with photoType 1 become pictures, and the adapter must hold both.
        post.photoUrls = com.google.gson.JsonParser.parseString(
                "[{\"photoUrl\":\"http://img/a.png\",\"photoType\":1},{\"photoUrl\":\"http://img/b.png\",\"photoType\":1}]");
        ArticalDetailActivity screen = open();
        shown(screen.getWindow().getDecorView(), "author");
        assertEquals(2, screen.viewModel.imageAdapter.getData().size());
        // The pictures are the rows of the RecyclerView inside the scrollView.
        android.view.ViewGroup pictures = (android.view.ViewGroup) screen.binding.refreshLayout.findViewById(R.id.scrollView);
        View firstPicture = find(pictures, androidx.recyclerview.widget.RecyclerView.class).getChildAt(0);
        shown(firstPicture).performClick();
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()); // the picture's preview
        // A picture-only post must not switch the screen to video.
        assertFalse(screen.viewModel.hasVideo.get());

        post.photoUrls = com.google.gson.JsonParser.parseString("[{\"photoUrl\":\"http://video/c.mp4\",\"photoType\":2}]");
        // open() serializes the server's current post, so this second screen sees the replaced
        // photoUrls, with one photoType 2 entry.
        ArticalDetailActivity video = open();
        assertTrue(video.viewModel.hasVideo.get());
        assertEquals("http://video/c.mp4", video.viewModel.videoUrl.get());
    }

    @Test
    public void collectsAndFollowsTheAuthor() {
        ArticalDetailActivity screen = open();
        shown(screen.binding.collectionIcon).performClick();
        // Collecting is asynchronous; once it lands, the count reads "1" as a string.
        await(() -> screen.viewModel.alreadyCollection.get());
        assertEquals("1", screen.viewModel.collectionCount.get());
        shown(screen.getWindow().getDecorView(), "关注").performClick();
        shown(screen.getWindow().getDecorView(), "已关注");
        // follows.get throws if the reader has no entry, so the follow must have created it.
        assertTrue(server.posts.follows.get(reader.accountId).contains(author.accountId));
    }

    @Test
    public void expiredSignInIsForgottenAndTheServersWordShown() {
        ArticalDetailActivity screen = open();
        // The token is saved so the app has one to forget; removing it from accountsByToken makes
        // the server treat it as unknown.
        AppPreferences.getInstance().saveToken(reader.token);
        server.store.accountsByToken.remove(reader.token);
        screen.binding.collectionIcon.performClick();
        await(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // After the expired-session answer, the stored token must be the empty string.
        assertEquals("", AppPreferences.getInstance().getToken());
    }

    @Test
    public void flaggedReplyIsRefusedAndACleanOneListed() {
        ArticalDetailActivity screen = open();
        // sensitiveWords is shared server state, so the finally block removes the word again;
        // otherwise other tests' replies would be refused.
        server.posts.sensitiveWords.add("badword");
        try {
            reply(screen, screen.binding.editText, "a badword here");
            await(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CheckWordDialog));
            // No comment may be stored for this post while the flagged reply is refused.
            assertTrue(server.posts.comments.values().stream().noneMatch(c -> c.postId == post.postId));
        } finally {
            server.posts.sensitiveWords.remove("badword");
        }
        reply(screen, screen.binding.editText, "Well said");
        // commentCount is a string; "1" means only the clean reply was counted.
        await(() -> "1".equals(screen.viewModel.commentCount.get()));
        shown(screen.commentFragment.replyContainer, "Well said");
        ReplyItem item = (ReplyItem) screen.commentFragment.replyContainer.getChildAt(0);
        // stamped when it was written
        await(() -> com.bravobex.person.service.MsgTestSupport.shows(item.timeTV, java.time.LocalDate.now().toString()));
    }

    @Test
    public void commentsComeTwentyAPageUntilTheLast() {
        for (int i = 0; i < 21; i++) {
            Posts.Comment c = new Posts.Comment();
            // The ids are derived from the post's id so seeded comments on different posts don't
            // collide on the shared server: for post 5 the ids run from 70500 to 70520.
            c.commentId = 70000 + post.postId * 100 + i;
            c.postId = post.postId;
            c.accountId = author.accountId;
            c.commentDetails = "Comment " + i;
            server.posts.comments.put(c.commentId, c);
        }
        ArticalDetailActivity screen = open();
        // Pages hold 20 comments, so 21 seeded comments leave exactly one for the second page.
        await(() -> replies(screen) == 20);
        assertTrue(screen.commentFragment.hasMoreData());
        // newest first: a new comment, reloading the first page, is on top
        assertEquals("Comment 20", ((ReplyItem) screen.commentFragment.replyContainer.getChildAt(0)).contentTV.getText().toString().trim());
        // autoLoadMore(0) starts the load-more pull and returns true when it did.
        assertTrue(screen.binding.refreshLayout.autoLoadMore(0)); // the list's load-more pull
        await(() -> replies(screen) == 21);
        assertFalse(screen.commentFragment.hasMoreData());
        // a new comment reloads the first page, newest first; the pull loads the rest again
        reply(screen, screen.binding.editText, "Latest");
        // 22 is the 21 seeded comments plus "Latest"; the visible count falls back to 20 because
        // only the first page is reloaded.
        await(() -> "22".equals(screen.viewModel.commentCount.get()) && replies(screen) == 20
                && "Latest".equals(((ReplyItem) screen.commentFragment.replyContainer.getChildAt(0)).contentTV.getText().toString().trim()));
        await(() -> screen.binding.refreshLayout.autoLoadMore(0)); // once the last pull has finished
        // The second pull brings in the remaining two, for 22 in all.
        await(() -> replies(screen) == 22);
    }

    /**
     * Only ReplyItem children are counted; any other views in the container are skipped.
     */
    private static int replies(ArticalDetailActivity screen) {
        int n = 0;
        for (int i = 0; i < screen.commentFragment.replyContainer.getChildCount(); i++) {
            if (screen.commentFragment.replyContainer.getChildAt(i) instanceof ReplyItem) n++;
        }
        return n;
    }

    @Test
    public void unsentReplyIsKeptAsADraft() {
        ArticalDetailActivity screen = open();
        // A click on the edit text opens the reply dialog; box index 0 is its text field.
        screen.binding.editText.performClick();
        box(screen, 0, EditText.class).setText("half a thought");
        // Backing out with unsent text must store it as a draft.
        screen.onBackPressed();
        // The draft sits in the "reply" preferences under postId + "_-1_txt"; for post 12 the key
        // is "12_-1_txt".
        assertEquals("half a thought", AppPreferences.getInstance().get("reply", post.postId + "_-1_txt", ""));
        screen.binding.editText.performClick();
        // Reopening the dialog fills the box from the draft.
        assertEquals("half a thought", box(screen, 0, EditText.class).getText().toString());
    }

    @Test
    public void commentIsLikedRepliedToAndDeleted() {
        ArticalDetailActivity screen = open();
        reply(screen, screen.binding.editText, "First");
        await(() -> screen.commentFragment.replyContainer.getChildAt(0) instanceof ReplyItem);
        ReplyItem item = (ReplyItem) screen.commentFragment.replyContainer.getChildAt(0);
        shown(item.loveIV).performClick();
        // replyId is the server's comment id; the comment is kept now so its removal can be
        // checked after the delete.
        Posts.Comment comment = server.posts.comments.get(item.replyId);
        // The like count updates asynchronously and must read "1".
        await(() -> "1".equals(item.loveTV.getText().toString()));
        // A click on the comment's text opens a reply to that comment, so "Second" is stored as
        // its reply.
        reply(screen, shown(screen.commentFragment.replyContainer, "First"), "Second");
        await(() -> server.posts.comments.size() > 0 && server.posts.comments.values().stream().anyMatch(c -> "Second".equals(c.commentDetails)));
        // The reply list on the item starts out null, so the wait checks for null before the size.
        await(() -> item.replies != null && item.replies.size() == 1);
        shown(item.replyLayout, "Second");
        // This reply is opened from the item's content view and must also join the item's replies.
        reply(screen, item.contentTV, "Third");
        await(() -> item.replies.size() == 2);
        ArticalDetailActivity again = open(); // the server lists the replies newest first, as the screen puts a new one
        // On a fresh screen, the first reply under the first comment must be the newest, "Third".
        assertEquals("Third", ((ReplyItem) again.commentFragment.replyContainer.getChildAt(0)).replies.get(0).comment.commentDetails);

        // The long click adds the menu as a dialog fragment; idling the main looper lets it attach
        // before fragment() looks it up.
        item.contentTV.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        ArticleReplyDialog menu = fragment(screen, ArticleReplyDialog.class);
        // The first menu button leads to a confirm dialog, and its commit view carries out the
        // delete.
        menu.firstButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        fragment(screen, AlertDialogFragment.class).commitView.performClick();
        await(() -> !server.posts.comments.containsKey(comment.commentId));
        // The comment count must end at "0" once the deleted comment is gone.
        await(() -> "0".equals(screen.viewModel.commentCount.get()));
    }

    @Test
    public void likesTabListsWhoLiked() {
        // The liker is added straight into the server's copy, so the likes tab has one entry
        // without any click.
        server.posts.posts.get(post.postId).likers.add(author.accountId);
        ArticalDetailActivity screen = open();
        ((View) shown(screen.getWindow().getDecorView(), "喜欢(1)").getParent()).performClick(); // the tab
        // The likes fragment loads asynchronously; one item means the author was listed.
        await(() -> screen.likeFragment.getItemCount() == 1);
        shown(screen.likeFragment.listContainer, "author");
    }

    @Test
    public void sharingCountsAndSendsThepostAsALetterToAFan() {
        // Here the author follows the reader, which makes the author the reader's fan, the user
        // the letter list offers.
        server.posts.follows.computeIfAbsent(author.accountId, k -> new java.util.LinkedHashSet<>()).add(reader.accountId);
        ArticalDetailActivity screen = open();
        shown(screen.binding.shareIcon).performClick();
        await(() -> find(screen.getWindow().getDecorView(), ShareDialog.class) != null);
        // Opening the share dialog must already raise the share count to "1".
        assertEquals("1", screen.viewModel.shareCount.get());
        ShareDialog share = find(screen.getWindow().getDecorView(), ShareDialog.class);
        // Idling lets the share dialog finish building before its option is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        shown(share, "私信给好友").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CommentShareDialog letter = find(screen.getWindow().getDecorView(), CommentShareDialog.class);
        // The letter list must show exactly one row, the single fan.
        await(() -> letter.recyclerView.getChildCount() == 1);
        shown(letter.recyclerView.getChildAt(0), "author");
        // the search tab: users by name, with the reader's follow of each (the row binds no follow mark: the item holds it)
        server.posts.follows.computeIfAbsent(reader.accountId, k -> new java.util.LinkedHashSet<>()).add(author.accountId);
        // The search text is set before tab 2 is selected, so the search runs with the name
        // already in the box.
        letter.searchInput.setText("author");
        letter.tabLayout.getTabAt(2).select();
        await(() -> letter.adapter.getData().stream().anyMatch(f -> f.accountId == author.accountId) && com.bravobex.person.service.MsgTestSupport.shows(letter.recyclerView, "author"));
        for (app.feature.data.message.model.letter.FollowItem found : letter.adapter.getData()) {
            // Every row found must have followedField true exactly when it is the author, whom the
            // reader now follows.
            assertEquals(found.accountId == author.accountId, found.followedField.get()); // other users named so are not followed
        }
        await(() -> letter.recyclerView.getChildCount() > 0);
        shown(letter.recyclerView.getChildAt(0), "发送").performClick();
        // The toast is the only sign the letter was sent, so the test waits for its text.
        await(() -> "消息发送成功！".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void dingTalkShareSendsThePostLink() {
        ArticalDetailActivity screen = open();
        screen.binding.shareIcon.performClick();
        await(() -> find(screen.getWindow().getDecorView(), ShareDialog.class) != null);
        shadowOf(Looper.getMainLooper()).idle();
        shown(find(screen.getWindow().getDecorView(), ShareDialog.class), "分享到钉钉").performClick();
        // This share option must start an ACTION_SEND intent rather than a dialog.
        Intent dingTalk = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, dingTalk.getAction());
        // The shared text must hold the post's link path, "/post/" followed by its id.
        assertTrue(dingTalk.getStringExtra(Intent.EXTRA_TEXT).contains("/post/" + post.postId));
    }

    @Test
    public void privatePictureReplyIsUploadedAndStored() throws Exception {
        // The file only has to exist for the upload; its three bytes are arbitrary.
        java.io.File picture = java.io.File.createTempFile("reply", ".png");
        java.nio.file.Files.write(picture.toPath(), new byte[]{1, 2, 3});
        ArticalDetailActivity screen = open();
        screen.binding.editText.performClick();
        screen.binding.replyDialog.setImgUrl(picture.getPath()); // as the picker's result sets it
        ((android.widget.CheckBox) ((LinearLayout) screen.binding.replyDialog.getChildAt(2)).getChildAt(1)).setChecked(true);
        // Child 1 of the dialog's third child is the private checkbox, ticked just above; child 2
        // is send.
        box(screen, 0, EditText.class).setText("With a photo");
        ((LinearLayout) screen.binding.replyDialog.getChildAt(2)).getChildAt(2).performClick();
        // The upload and the comment are asynchronous, so the test polls until the text reaches
        // the store.
        await(() -> server.posts.comments.values().stream().anyMatch(c -> "With a photo".equals(c.commentDetails)));
        Posts.Comment stored = server.posts.comments.values().stream().filter(c -> "With a photo".equals(c.commentDetails)).findFirst().get();
        // isPrivate is 1 because the checkbox was ticked.
        assertEquals(1, stored.isPrivate);
        // picture must hold an http URL from the upload, not the local path; the failure message
        // shows the stored value.
        assertTrue(stored.picture, stored.picture.startsWith("http"));
    }

    @Test
    public void ownPostIsDeletedFromItsMenu() {
        // A post owned by the reader replaces the setUp one, so the screen's menu offers the
        // delete.
        post = server.posts.add(reader, "article", "Mine", "To be removed");
        ArticalDetailActivity screen = open();
        shown(((ViewGroup) screen.binding.toolbar.getChildAt(0)).getChildAt(2)).performClick(); // the title bar's more button
        // The delete view is clicked inside the menu dialog found in the window.
        find(screen.getWindow().getDecorView(), app.article.dialog.PostDetailDialog.class).findViewById(R.id.delete).performClick();
        await(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AlertDialogFragment));
        // In this confirm dialog, the view named cancelView is the one that carries out the
        // delete.
        fragment(screen, AlertDialogFragment.class).cancelView.performClick();
        // A successful delete finishes the screen, and the post must then be gone from the server.
        await(screen::isFinishing);
        assertFalse(server.posts.posts.containsKey(post.postId));
    }

    /** The article screen, started with the intent PostNavigator sends for the post as a feed lists it. */
    private ArticalDetailActivity open() {
        // A plain activity stands as the launcher, so the intent PostNavigator starts can be
        // captured from it.
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        // The server's current post goes through Gson to a GetPostRes, so later edits to post
        // fields show up on each open.
        GetPostRes listed = new Gson().fromJson(new Gson().toJson(server.posts.posts.get(post.postId)), GetPostRes.class);
        PostNavigator.jumpToPost(feed, listed);
        Intent intent = shadowOf(feed).getNextStartedActivity();
        ArticalDetailActivity screen = Robolectric.buildActivity(ArticalDetailActivity.class, intent).setup().get();
        // commentCount stays empty until the first comment load, so a non-empty value means
        // loading has run.
        await(() -> !"".equals(screen.viewModel.commentCount.get()));
        // settle() keeps late answers from arriving in the middle of a test's clicks.
        settle();
        return screen;
    }

    /** Opens the reply box by a click on the view, writes the text and presses send. */
    private static void reply(ArticalDetailActivity screen, View opener, String text) {
        opener.performClick();
        // The opener must have shown the reply dialog, or the text would go nowhere.
        assertTrue(screen.binding.replyDialog.isShowing());
        box(screen, 0, EditText.class).setText(text);
        ((LinearLayout) screen.binding.replyDialog.getChildAt(2)).getChildAt(2).performClick();
    }

    private static <T> T box(ArticalDetailActivity screen, int index, Class<T> type) {
        // The child at the given index is cast to the type; a wrong layout throws
        // ClassCastException.
        return type.cast(screen.binding.replyDialog.getChildAt(index));
    }

    private static <T> T fragment(ArticalDetailActivity screen, Class<T> type) {
        // The first matching fragment in the manager's order is returned; if none matches, an
        // AssertionError names the missing type.
        for (Object f : screen.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    public static String texts(View view) {
        // Collects the text of every TextView depth first, each ending in a newline: a layout
        // holding "A" and "B" gives "A\nB\n". Views that are neither TextViews nor ViewGroups add
        // nothing.
        if (view instanceof android.widget.TextView) return ((android.widget.TextView) view).getText() + "\n";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        return all.toString();
    }

    /** Signs a user in as the app holds one: the token its requests carry and the user it shows. */
    public static Store.Account signIn(StubServer server, String nick) {
        // ApiManager must be initialised with the app's API URL before any request is made.
        ApiManager.init(UrlConfig.apiAppUrl);
        Store.Account account = server.store.signIn(nick);
        // The token goes into ApiClient.TOKEN for requests, and the account is turned into
        // UserInfo through Gson, so matching field names carry over.
        ApiClient.TOKEN = account.token;
        UserSession.setUserInfo(new Gson().fromJson(new Gson().toJson(account), UserInfo.class));
        return account;
    }

    /** Waits until no request is in flight and the answers have been handled, so later answers race no click. */
    public static void settle() {
        // The request helper's private "client" field is read by reflection, to get at the
        // dispatcher's running calls.
        okhttp3.OkHttpClient client = org.robolectric.util.ReflectionHelpers.getField(ApiManager.getInstance().getRequestHelper(), "client");
        // Both conditions must hold together: no call running, and the main looper idle, so each
        // answer's callbacks have run.
        await(() -> client.dispatcher().runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }
}
