/*
 * Drives the vote-post detail screen under Robolectric against a shared stub server, opening it
 * the way a feed does and then tapping its views as a user would. setUp signs in a voter, has a
 * second account create a vote post with two options, and stops the vote countdown; each test may
 * then change the vote type, choice count or options before calling open. open hands the post to
 * PostNavigator, starts the screen from the intent it produces, and waits until the expected
 * number of options has loaded. Because loads and votes finish asynchronously, each step waits
 * with await on the view model or on the stub server's counts before asserting.
 */
package com.bravobex.person.view.community.view.article.vote;

import static com.bravobex.person.service.MsgTestSupport.find;
import static com.bravobex.person.service.MsgTestSupport.await;
import static com.bravobex.person.service.MsgTestSupport.shown;
import static com.bravobex.person.view.community.view.article.ArticalDetailActivityTest.settle;
import static com.bravobex.person.view.community.view.article.ArticalDetailActivityTest.signIn;
import static com.bravobex.person.view.community.view.article.ArticalDetailActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravobex.data.response.community.GetPostRes;
import com.bravobex.person.R;
import com.bravobex.person.view.community.item.ReplyItem;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import app.article.dialog.ArticleReplyDialog;
import app.article.dialog.GifVoteFinishDialog;
import app.common.dialog.AlertDialogFragment;
import app.community.detail.PostNavigator;
import app.community.detail.fragment.VoteMemberDialog;
import app.model.base.PositionLookup;
import app.vote.dialog.NoTicketDialog;
import app.vote.dialog.VoteCommitDialog;
import app.vote.dialog.VoteDetailDialog;
import stubserver.Posts;
import stubserver.Store;
import stubserver.StubServer;

/** A vote post opened from a list: a two-sided vote moves and is withdrawn; a custom vote spends the votes left; the voters list. */
@RunWith(RobolectricTestRunner.class)
public class ArticalDetailVoteActivityTest {
    private StubServer server;
    private Posts.Post post;
    private Store.Account voter;
    /**
     * Option maps held by the stub server; tests read their voteCount to see what the server
     * recorded, and one test writes optionContent into one before the screen opens.
     */
    private Map<String, Object> yes, no;

    @Before
    public void setUp() throws Exception {
        server = StubServer.shared();
        app.vote.VoteCountdownManager.stop(); // as in a fresh process: no countdown ticking yet
        // The account the screen acts as; the post below is created by a different account, so the
        // voter is not its author.
        voter = signIn(server, "voter");
        post = server.posts.add(server.store.signIn("asker"), "vote", "Lunch?", "Pick one");
        // A deadline far in the future, so the post is not past its end while the tests run.
        post.deadline = "2099-01-01 00:00:00";
        // Noodles is added first and Rice second; the two-sided test treats Noodles as the left
        // box and Rice as the right one.
        yes = server.posts.addOption(post, "Noodles");
        no = server.posts.addOption(post, "Rice");
    }

    /**
     * A single vote on one side can be moved to the other side, where it counts once, and then
     * withdrawn through a confirmation.
     */
    @Test
    public void twoSidedVoteMovesAndIsWithdrawn() {
        ArticalDetailVoteActivity screen = open();
        ArticalDetailVoteActVM vm = screen.viewModel;
        View root = screen.getWindow().getDecorView();
        ((View) shown(root, "Noodles").getParent()).performClick(); // the left option's box
        // The count on the view model is awaited first, because the server map changes only once
        // the asynchronous request has been served.
        await(() -> vm.option1Votes.get() == 1);
        assertEquals(1, yes.get("voteCount"));
        GifVoteFinishDialog dim = find(root, GifVoteFinishDialog.class); // the vote's dimmed picture over the screen
        await(() -> !dim.isAttachedToWindow()); // it closes, so the screen takes taps again
        View rice = (View) shown(root, "Rice").getParent();
        rice.performClick();
        // Tapping the other option moves the one vote instead of adding a second: the left count
        // falls from 1 to 0 and the right rises from 0 to 1.
        await(() -> vm.option2Votes.get() == 1 && vm.option1Votes.get() == 0);
        assertEquals(0, yes.get("voteCount"));
        assertEquals(1, no.get("voteCount"));

        // The looper is drained so the row updated by the move is laid out before the withdraw
        // link is searched for.
        shadowOf(Looper.getMainLooper()).idle();
        shown((View) rice.getParent(), "取消投票").performClick(); // the withdraw link under the chosen option
        shadowOf(Looper.getMainLooper()).idle();
        // The withdraw asks for confirmation in an AlertDialogFragment; pressing its cancelView
        // here is what brings the right count back to 0, as the assertions below show.
        for (Object f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof AlertDialogFragment) ((AlertDialogFragment) f).cancelView.performClick();
        }
        await(() -> vm.option2Votes.get() == 0);
        assertEquals(0, no.get("voteCount"));
    }

    /**
     * Vote type 2 with a choice count of 2 gives the voter two votes to spend; both go to one
     * option, a later vote is turned away, and the voters list names the voter.
     */
    @Test
    public void customVoteSpendsTheVotesLeftAndListsTheVoter() {
        post.voteType = 2;
        post.voteChooseNum = 2;
        ArticalDetailVoteActivity screen = open();
        ArticalDetailVoteActVM vm = screen.viewModel;
        View root = screen.getWindow().getDecorView();
        shown(option(root, "Noodles"), "支持").performClick();
        await(() -> find(root, VoteCommitDialog.class) != null);
        VoteCommitDialog commit = find(root, VoteCommitDialog.class);
        // Nothing has been spent yet, so the votes left equal voteChooseNum, 2.
        assertEquals(2, commit.surplusCount);
        shadowOf(Looper.getMainLooper()).idle();
        // One tap on the plus brings the amount to 2, the whole allowance, which the next
        // assertions show is spent in a single commit.
        shown(commit, "＋").performClick();
        shown(commit, "投票").performClick();
        // Index 0 of the option adapter is Noodles, the first option added in setUp.
        await(() -> vm.optionAdapter.getData().get(0).getLikeCount() == 2);
        assertEquals(2, yes.get("voteCount"));
        await(() -> !commit.isAttachedToWindow()); // the commit dialog is gone from the window

        shadowOf(Looper.getMainLooper()).idle();
        shown(option(root, "Rice"), "支持").performClick();
        // With both votes spent, supporting Rice opens the no-tickets dialog instead of the commit
        // dialog, and the server count for Rice stays 0.
        await(() -> find(root, NoTicketDialog.class) != null);
        shadowOf(Looper.getMainLooper()).idle();
        NoTicketDialog none = find(root, NoTicketDialog.class);
        shown(none, "今日票数已用完，明天再来投票吧");
        assertEquals(0, no.get("voteCount"));
        shown(none, "知道了").performClick();
        await(() -> !none.isAttachedToWindow());

        // the voters: each row shows the voter's name and position (the splash's dictionary)
        PositionLookup.setPositionDictionary(Map.of(0, "Engineer"));
        try {
            ((View) shown(root, "共1人参加").getParent()).performClick(); // the voters' row
            VoteMemberDialog members = find(root, VoteMemberDialog.class);
            assertTrue(members != null);
            shown(members, "voter");
            shown(members, "Engineer");
        } finally {
            // Reset in finally so the static dictionary does not carry into other tests, even when
            // an assertion fails.
            PositionLookup.setPositionDictionary(new java.util.HashMap<>());
        }
    }

    /** The option row of the vote list that shows name. */
    private static View option(View root, String name) {
        View v = shown(root, name);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /**
     * In vote type 3 the options are the post's comments: two comments are seeded, one vote is
     * given to the older one, and sorting by votes moves it to the top.
     */
    @Test
    public void commentVoteListsTheCommentsAsOptionsTakesAVoteAndRanks() {
        post.voteType = 3;
        post.voteChooseNum = 3;
        post.voteOptions.clear();
        Posts.Comment option = new Posts.Comment();
        // The id is derived from the post id, so each post in the shared server gets its own; a
        // post with id 7 gives comments 90007 and 90008.
        option.commentId = 90000 + post.postId;
        option.postId = post.postId;
        option.accountId = server.store.accountByNick("asker").accountId;
        option.commentDetails = "Dumplings";
        server.posts.comments.put(option.commentId, option);
        Posts.Comment other = new Posts.Comment();
        // Its id is one above the first comment's, and the list puts it first, as the index-1
        // assertions below show.
        other.commentId = option.commentId + 1;
        other.postId = post.postId;
        other.accountId = option.accountId;
        other.commentDetails = "Noodles";
        server.posts.comments.put(other.commentId, other);
        // For a comment vote the activity's own option adapter stays empty, so open waits for 0
        // options and the comments load into voteFragment.
        ArticalDetailVoteActivity screen = open(0);
        View root = screen.getWindow().getDecorView();
        await(() -> screen.voteFragment.viewModel != null && screen.voteFragment.viewModel.adapter.getData().size() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        shown(option(root, "Dumplings"), "支持").performClick(); // the older comment: listed second, newest first
        await(() -> find(root, VoteCommitDialog.class) != null);
        VoteCommitDialog commit = find(root, VoteCommitDialog.class);
        // Three votes left, matching voteChooseNum 3.
        assertEquals(3, commit.surplusCount);
        shadowOf(Looper.getMainLooper()).idle();
        // Committing without the plus sends a single vote, so voteCount becomes 1.
        shown(commit, "投票").performClick();
        await(() -> screen.voteFragment.viewModel.voteCount.get() == 1);
        settle(); // the list the vote reloads (newest first), which a later answer would put over the ranking
        assertEquals("Dumplings", screen.voteFragment.viewModel.adapter.getData().get(1).voteOptions.optionName);
        assertEquals(1, screen.voteFragment.viewModel.adapter.getData().get(1).getLikeCount());

        shadowOf(Looper.getMainLooper()).idle();
        // Sorting by votes puts Dumplings, with 1 vote, ahead of Noodles, with 0.
        shown(root, "按票数").performClick();
        await(() -> "Dumplings".equals(screen.voteFragment.viewModel.adapter.getData().get(0).voteOptions.optionName));
    }

    /**
     * Option detail dialog with HTML content and a support button that leads to the commit dialog;
     * then a comment is sent and a like given, each showing up in its tab.
     */
    @Test
    public void optionDetailVotesAndTheCommentAndLikeTabsList() {
        post.voteType = 2;
        yes.put("optionContent", "<p>Hand-pulled</p>");
        ArticalDetailVoteActivity screen = open();
        ArticalDetailVoteActVM vm = screen.viewModel;
        View root = screen.getWindow().getDecorView();
        shown(option(root, "Noodles"), "详情").performClick();
        VoteDetailDialog detail = find(root, VoteDetailDialog.class);
        shadowOf(Looper.getMainLooper()).idle();
        shown(detail, "已有0票支持");
        shown(detail.findViewById(R.id.supportBtn)).performClick();
        await(() -> find(root, VoteCommitDialog.class) != null);

        // Tapping the comment field opens the reply bar; its first child is the edit text, and the
        // third child of its third child is pressed as the send button, so the test depends on
        // that layout order.
        shown(screen.binding.et).performClick();
        ((EditText) screen.binding.replyDialog.getChildAt(0)).setText("Noodles, clearly");
        ((LinearLayout) screen.binding.replyDialog.getChildAt(2)).getChildAt(2).performClick();
        // A ReplyItem at the top of the comment list means the sent comment has been loaded back.
        await(() -> screen.commentFragment.replyContainer.getChildAt(0) instanceof ReplyItem);
        shown(screen.commentFragment.replyContainer, "Noodles, clearly");
        shown(screen.binding.animView).performClick(); // the like
        ((View) shown(root, "喜欢(1)").getParent()).performClick(); // the tab counts it
        // The like tab lists the voter's nick once the list has loaded.
        await(() -> texts(screen.likeFragment.listContainer).contains("voter"));
        shadowOf(Looper.getMainLooper()).idle();
        shown(screen.likeFragment.listContainer, "voter");
    }

    /**
     * A comment option written by the voter is long-pressed, deleted from the reply menu,
     * confirmed, and removed from the server.
     */
    @Test
    public void ownCommentVoteOptionIsDeleted() {
        post.voteType = 3;
        post.voteOptions.clear();
        Posts.Comment mine = new Posts.Comment();
        // A different base from the 90000 used in the comment-vote test.
        mine.commentId = 95000 + post.postId;
        mine.postId = post.postId;
        mine.accountId = voter.accountId;
        mine.commentDetails = "My pick";
        server.posts.comments.put(mine.commentId, mine);
        ArticalDetailVoteActivity screen = open(0);
        await(() -> screen.voteFragment.viewModel != null && screen.voteFragment.viewModel.adapter.getData().size() == 1);
        // The long click is invoked on the item's own handler, with the screen's root view as its
        // anchor.
        screen.voteFragment.viewModel.adapter.getData().get(0).onContentLongClicked(screen.binding.getRoot());
        shadowOf(Looper.getMainLooper()).idle();
        // Both dialogs live in voteFragment's child fragment manager, not the activity's, so they
        // are looked up there.
        for (Object f : screen.voteFragment.getChildFragmentManager().getFragments()) {
            if (f instanceof ArticleReplyDialog) ((ArticleReplyDialog) f).firstButton.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        for (Object f : screen.voteFragment.getChildFragmentManager().getFragments()) {
            if (f instanceof AlertDialogFragment) ((AlertDialogFragment) f).cancelView.performClick();
        }
        await(() -> !server.posts.comments.containsKey(mine.commentId));
    }

    /**
     * Two options, as setUp adds.
     */
    private ArticalDetailVoteActivity open() {
        return open(2);
    }

    /** The vote screen, started as PostNavigator starts it for the post a feed lists. */
    private ArticalDetailVoteActivity open(int options) {
        // A bare activity stands in for the feed; the post is round-tripped through Gson into the
        // GetPostRes type a list holds, and the intent PostNavigator starts is used to build the
        // real vote screen.
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        GetPostRes listed = new Gson().fromJson(new Gson().toJson(post), GetPostRes.class);
        PostNavigator.jumpToPost(feed, listed);
        Intent intent = shadowOf(feed).getNextStartedActivity();
        ArticalDetailVoteActivity screen = Robolectric.buildActivity(ArticalDetailVoteActivity.class, intent).setup().get();
        // Waits until the option adapter holds exactly the given number of options; the
        // comment-vote tests pass 0.
        await(() -> screen.viewModel.optionAdapter.getData().size() == options);
        settle(); // the loads the screen starts
        return screen;
    }
}
