/*
 * Runs a private-message conversation screen: a list of messages sits above an input row, with an
 * emoji keyboard and a panel of extra buttons inside an animated bottom bar. The panel buttons,
 * the background and the back key open and close these panels through collapseView and expandView,
 * which animate height over 300 ms. Follow-up steps posted 300 ms later hide the finished view or
 * open the other panel. initView must run first, because it reads the bar height, wires the view
 * model's data callback and builds the long-press dialog; onResume then attaches the click and
 * focus listeners. Long-pressing a message opens that dialog, whose buttons pass a menu code and
 * the item to the view model.
 */
package com.bravobex.person.view.main.message.letter

import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.base.ActivityUtils
import app.base.BaseViewModelActivity
import com.bravobex.person.R
import app.databinding.ActivityLetterBinding
import com.bravobex.person.tools.LetterPushTool
import app.community.model.PositionClickModel
import app.community.emoji.EmojiHelper
import com.bravobex.person.view.community.view.post.emoji.EmojiKeyboard
import com.bravobex.person.view.custom.AvatarInfo
import app.feature.data.message.model.vote.LetterLongClickDialog
import app.feature.data.message.model.letter.PostDetailItem
import com.bravobex.person.widgets.MySmartRefreshLayout

open class LetterActivity : BaseViewModelActivity<ActivityLetterBinding, LetterActVM>(),
    LetterActVM.LongClickDialogListener {

    /**
     * Pixel size of the sp_14 dimension, read again on every onResume.
     */
    private var imgTextSize = 0

    /**
     * Full height in pixels of an open panel; both animators run between 0 and this value, so it
     * stays 0 until initView reads the dimension.
     */
    private var bottomBarHeight = 0

    /**
     * Created in initView and reused for every long press; onBackClicked reads it, so a back press
     * before initView would hit an uninitialised lateinit.
     */
    private lateinit var longClickDialog: LetterLongClickDialog


    /**
     * Final step after the bar has collapsed from the emoji state: both views are set GONE, so the
     * next open starts from the hidden branch.
     */
    private fun hideEmojiPanelAndBar(activity: LetterActivity) {
        activity.findViewById<FrameLayout>(R.id.bottomBarFL).visibility = View.GONE
        activity.findViewById<EmojiKeyboard>(R.id.emojiKeyboard).visibility = View.GONE
    }

    private fun hideBottomButtonsAndBar(activity: LetterActivity) {
        activity.findViewById<LinearLayout>(R.id.bottomBtns).visibility = View.GONE
        activity.findViewById<FrameLayout>(R.id.bottomBarFL).visibility = View.GONE
    }

    private fun onCopyClicked(
        activity: LetterActivity,
        item: PostDetailItem?,
        view: View
    ) {
        // Each dialog button passes the item with its own code: copy 3, delete 0, reply 2,
        // withdraw 1.
        activity.viewModel.onMenuAction(3, item)
    }

    private fun onDeleteClicked(
        activity: LetterActivity,
        item: PostDetailItem?,
        view: View
    ) {
        activity.viewModel.onMenuAction(0, item)
    }

    private fun onReplyClicked(
        activity: LetterActivity,
        item: PostDetailItem?,
        view: View
    ) {
        activity.viewModel.onMenuAction(2, item)
    }

    private fun onWithdrawClicked(
        activity: LetterActivity,
        item: PostDetailItem?,
        view: View
    ) {
        activity.viewModel.onMenuAction(1, item)
    }

    /**
     * Inserts the tapped emoji's title at the cursor. Example: text "ab" with the cursor at 1 and
     * title "[x]" gives "a[x]b", and the cursor moves to 1 + 3 = 4, just after the insert.
     */
    private fun onEmojiItemClicked(
        activity: LetterActivity,
        view: View?,
        index: Int,
        tag: Any?
    ) {
        (tag as PositionClickModel).title.let { emojiStr ->
            val editText: EditText = activity.findViewById(R.id.inputEdit)
            val selectionStart: Int = editText.selectionStart

            val originText = editText.text.toString()
            val firstStr = originText.substring(0, selectionStart)
            val lastStr = originText.substring(selectionStart)

            val resultStr = firstStr + emojiStr + lastStr
            // The joined raw text goes through EmojiHelper before setText, so the field holds the
            // helper's result, not the plain string.
            editText.setText(EmojiHelper.getEmojiText(activity, resultStr))
            editText.setSelection(selectionStart + emojiStr.length)
        }
    }

    private fun onInputFocusChanged(
        activity: LetterActivity,
        view: View,
        hasFocus: Boolean
    ) {
        // Focus that arrives without a tap goes through the same panel-hiding path as a click on
        // the field.
        if (hasFocus) {
            activity.findViewById<EditText>(R.id.inputEdit).performClick()
        }
    }

    private fun onInputClicked(activity: LetterActivity, view: View) {
        activity.findViewById<FrameLayout>(R.id.bottomBarFL).visibility =
            View.GONE
        activity.findViewById<LinearLayout>(R.id.bottomBtns).visibility =
            View.GONE
        activity.findViewById<EmojiKeyboard>(R.id.emojiKeyboard).visibility =
            View.GONE
        // Panels are hidden at once, without animation, to make room for the soft keyboard. The
        // 300 ms wait lets the layout settle before the last index (itemCount - 1, or -1 when the
        // list is empty) goes to scrollToPosition.
        activity.findViewById<RecyclerView>(R.id.recyclerView).postDelayed({
            val adapter: RecyclerView.Adapter<*> =
                activity.findViewById<RecyclerView>(R.id.recyclerView).adapter!!
            activity.findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(adapter.itemCount - 1)
        }, 300)
    }

    /**
     * Closes one layer per press, in priority order: the view model's text dialog, then the
     * long-press dialog, then an open bottom bar, and only then the default back handling.
     */
    override fun onBackClicked(v: View?) {
        val dialog = viewModel.textDialog
        if (dialog != null && dialog.isAttached()) {
            dialog.dismiss()
        } else if (longClickDialog.isAttached()) {
            longClickDialog.dismiss()
        } else if (findViewById<FrameLayout>(R.id.bottomBarFL).visibility ==
            View.VISIBLE
        ) {
            // Only the bar container is collapsed here; its children keep their visibility until
            // another path hides them.
            collapseView(findViewById<FrameLayout>(R.id.bottomBarFL))
        } else {
            super.onBackClicked(v)
        }


    }

    /**
     * Left empty; the status bar colour and light-mode icons are set in onResume.
     */
    override fun applyStatusBar() {

    }

    override fun getPageName(): String {
        return "消息-私信"
    }

    override fun initView() {
        super.initView()
        // Read before any panel can animate; expandView and collapseView both depend on it.
        bottomBarHeight = resources.getDimensionPixelOffset(
            R.dimen.letter_activity_bottom_bar_height
        )
        // Posted so the list has laid out the new data before the last index is passed to scrollToPosition.
        viewModel.dataChangedCallback = Runnable {
            findViewById<RecyclerView>(R.id.recyclerView).post {
                findViewById<RecyclerView>(R.id.recyclerView).adapter!!.let {
                    findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(it.itemCount - 1)
                }
            }
        }
        // The cast is non-null, so the launching intent must carry an AvatarInfo under
        // "avatarInfo", or the cast throws.
        viewModel.bindOtherAvatar(intent.getSerializableExtra("avatarInfo") as AvatarInfo)
        viewModel.scrollToBottomAfterDelay(this)
        LetterPushTool.getInstance().cancelNotification()
        // Built before the view model gets the listener, so onLongDialogClick always finds the
        // dialog ready.
        longClickDialog = LetterLongClickDialog(this)
        viewModel.setLongClickListener(this)
    }

    /**
     * Tapping the background collapses the bar and the button row, then hides the soft keyboard
     * when the input method is active. Any exception on this path is caught and ignored.
     */
    fun onBGClicked(v: View) {
        try {
            if (findViewById<FrameLayout>(R.id.bottomBarFL).visibility ==
                View.VISIBLE
            ) {
                collapseView(findViewById(R.id.bottomBarFL))
                collapseView(findViewById(R.id.bottomBtns))
            }
            val imm: InputMethodManager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            if (imm.isActive) {
                imm.hideSoftInputFromWindow(
                    findViewById<EditText>(R.id.inputEdit).applicationWindowToken, 0
                )
            }
        } catch (e: Exception) {
        }
    }


    override fun onResume() {
        super.onResume()
        // Listener setup below happens on every resume, so each resume replaces the previous
        // listeners instead of adding more.
        imgTextSize = resources.getDimensionPixelSize(R.dimen.sp_14)
        window.statusBarColor = Color.WHITE
        ActivityUtils.setStatusBarLightMode(this, true)
        findViewById<MySmartRefreshLayout>(R.id.refreshLayout).setOnClickListener(this::clearScreenClicked)
        findViewById<LinearLayout>(R.id.contentLayout).setOnClickListener(this::clearScreenClicked)
        findViewById<EmojiKeyboard>(R.id.emojiKeyboard)
            .setOnItemClickedListener { view: View?, index: Int, any: Any? ->
                onEmojiItemClicked(
                    this, view, index, any
                )
            }
        findViewById<EditText>(R.id.inputEdit).setOnFocusChangeListener { view: View, hasFocus: Boolean ->
            onInputFocusChanged(
                this, view,
                hasFocus
            )
        }
        findViewById<EditText>(R.id.inputEdit).setOnClickListener { v: View -> onInputClicked(this, v) }
    }

    /**
     * The view model gets this activity at construction.
     */
    override fun initViewModel(): LetterActVM {
        return LetterActVM(
            this
        )
    }


    override fun onBackPressed() {
        // Sends the system back key through the same layered close logic as the on-screen back
        // button.
        onBackClicked(null)
    }

    override fun getBRId(): Int {
        return 3
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_letter
    }

    /**
     * Toggles the emoji keyboard. If it is open, the bar collapses and both views are hidden after
     * the 300 ms animation. If the button row is open, that row collapses first and the emoji
     * keyboard grows in its place. Otherwise the bar and keyboard grow from zero, and the list
     * scrolls to the newest message once they have finished.
     */
    fun showEmojiPan(v: View) {
        hideKeyboard()
        if (findViewById<EmojiKeyboard>(R.id.emojiKeyboard).visibility ==
            View.VISIBLE
        ) {
            collapseView(findViewById(R.id.bottomBarFL))
            // The 300 ms delay matches the collapse duration, so the views are hidden only after
            // the height has reached 0.
            findViewById<FrameLayout>(R.id.bottomBarFL).postDelayed({ hideEmojiPanelDelayed(this) }, 300L)
        } else if (findViewById<LinearLayout>(R.id.bottomBtns).visibility ==
            View.VISIBLE
        ) {
            collapseView(findViewById(R.id.bottomBtns))
            findViewById<LinearLayout>(R.id.bottomBtns).postDelayed(
                { expandEmojiKeyboard(this) }, 300L
            )
        } else {
            expandView(findViewById(R.id.bottomBarFL))
            expandView(findViewById(R.id.emojiKeyboard))
            findViewById<EmojiKeyboard>(R.id.emojiKeyboard).visibility =
                View.VISIBLE
            findViewById<FrameLayout>(R.id.bottomBarFL).visibility =
                View.VISIBLE
            findViewById<EmojiKeyboard>(R.id.emojiKeyboard).setOnSendClickListener { v: View ->
                onSendClicked(
                    this,
                    v
                )
            }
            findViewById<RecyclerView>(R.id.recyclerView).postDelayed({ scrollToBottomAfterEmojiShow(this) }, 300L)
        }
    }

    /**
     * Mirror of showEmojiPan for the button row: close it if open, swap it in for the emoji
     * keyboard after that collapses, or open the bar and row from nothing.
     */
    fun showBottomBar(v: View) {
        hideKeyboard()
        if (findViewById<LinearLayout>(R.id.bottomBtns).visibility ==
            View.VISIBLE
        ) {
            collapseView(findViewById(R.id.bottomBarFL))
            findViewById<FrameLayout>(R.id.bottomBarFL).postDelayed(
                { hideBottomButtonsPanel(this) },
                300L
            )
        } else if (findViewById<EmojiKeyboard>(R.id.emojiKeyboard).visibility ==
            View.VISIBLE
        ) {
            collapseView(findViewById(R.id.emojiKeyboard))
            findViewById<EmojiKeyboard>(R.id.emojiKeyboard).postDelayed(
                { expandBottomButtons(this) }, 300L
            )
        } else {
            expandView(findViewById(R.id.bottomBarFL))
            expandView(findViewById(R.id.bottomBtns))
            findViewById<LinearLayout>(R.id.bottomBtns).visibility =
                View.VISIBLE
            findViewById<FrameLayout>(R.id.bottomBarFL).visibility =
                View.VISIBLE
            findViewById<RecyclerView>(R.id.recyclerView).postDelayed(
                { scrollToBottomAfterShow(this) },
                300L
            )
        }
    }

    /**
     * Closes whichever panel is showing, waiting the 300 ms animation before hiding it, and always
     * hides the soft keyboard, even when no panel was open.
     */
    fun clearScreenClicked(v: View) {
        if (findViewById<EmojiKeyboard>(R.id.emojiKeyboard).visibility ==
            View.VISIBLE
        ) {
            collapseView(findViewById(R.id.bottomBarFL))
            findViewById<FrameLayout>(R.id.bottomBarFL).postDelayed({ hideEmojiPanelAndBar(this) }, 300L)
        } else if (findViewById<LinearLayout>(R.id.bottomBar).visibility ==
            View.VISIBLE
        ) {
            collapseView(findViewById(R.id.bottomBarFL))
            findViewById<FrameLayout>(R.id.bottomBarFL).postDelayed({ hideBottomButtonsAndBar(this) }, 300L)
        }
        hideKeyboard()
    }

    // Shrinks the view from the bottom bar height to zero, then hides it.
    private fun collapseView(v: View) {
        // Example: with a bar height of 300 px, the default accelerate-decelerate timing gives
        // about 150 px at the 150 ms midpoint and 0 at the end.
        val animator = ValueAnimator.ofInt(bottomBarHeight, 0)
        animator.addUpdateListener { _: ValueAnimator? ->
            applyCollapseStep(
                v,
                animator
            )
        }
        animator.setDuration(300).start()
    }

    /**
     * Applied on each animation frame: the view's height is set to the current value, and at
     * exactly 0 the view becomes GONE. A view without layout params gets new full-width params.
     */
    private fun applyCollapseStep(v: View, animator: ValueAnimator) {
        val value = animator.animatedValue as Int
        val layoutParams = v.layoutParams ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, 1
        )
        layoutParams.height = value
        v.layoutParams = layoutParams
        if (value == 0) {
            v.visibility = View.GONE
        }
    }

    private fun onSendClicked(activity: LetterActivity, view: View) {
        viewModel.bindTextWatcher(activity.findViewById(R.id.inputEdit))
    }

    private fun hideEmojiPanelDelayed(activity: LetterActivity) {
        activity.findViewById<FrameLayout>(R.id.bottomBarFL).visibility =
            View.GONE
        activity.findViewById<EmojiKeyboard>(R.id.emojiKeyboard).visibility =
            View.GONE
    }

    /**
     * Runs after the button row has finished collapsing; expandView makes the keyboard visible
     * before growing it.
     */
    private fun expandEmojiKeyboard(activity: LetterActivity) {
        expandView(activity.findViewById(R.id.emojiKeyboard))
    }

    /**
     * Run 300 ms after the panel starts opening, when the list has shrunk, so the last message
     * stays in sight; an empty list passes -1.
     */
    private fun scrollToBottomAfterShow(activity: LetterActivity) {
        val adapter: RecyclerView.Adapter<*>? =
            activity.findViewById<RecyclerView>(R.id.recyclerView).adapter
        activity.findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(adapter!!.itemCount - 1)
    }

    private fun scrollToBottomAfterEmojiShow(activity: LetterActivity) {
        val adapter1: RecyclerView.Adapter<*>? =
            activity.findViewById<RecyclerView>(R.id.recyclerView).adapter
        activity.findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(adapter1!!.itemCount - 1)
    }

    private fun hideBottomButtonsPanel(activity: LetterActivity) {
        activity.findViewById<LinearLayout>(R.id.bottomBtns).visibility = View.GONE
        activity.findViewById<FrameLayout>(R.id.bottomBarFL).visibility = View.GONE
    }

    private fun expandBottomButtons(activity: LetterActivity) {
        expandView(activity.findViewById(R.id.bottomBtns))
    }

    // Shows the view and grows it from zero to the bottom bar height.
    private fun expandView(v: View) {
        v.visibility = View.VISIBLE
        val animator: ValueAnimator = ValueAnimator.ofInt(0, bottomBarHeight)
        animator.addUpdateListener { _: ValueAnimator? ->
            applyExpandStep(
                v,
                animator
            )
        }
        animator.setDuration(300).start()
    }

    /**
     * Unlike the collapse step, this never changes visibility; expandView has already made the
     * view VISIBLE.
     */
    private fun applyExpandStep(v: View, animator: ValueAnimator) {
        val value = animator.animatedValue as Int
        val layoutParams = v.layoutParams ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, 1
        )
        layoutParams.height = value
        v.layoutParams = layoutParams
    }

    /**
     * The four button listeners are set again on every long press, so each one acts on the item
     * that was just pressed, not an earlier one. The dialog then stores that item, is positioned
     * from the pressed view and is shown.
     */
    override fun onLongDialogClick(v: View?, item: PostDetailItem?) {
        longClickDialog.setCopyClickListener { view: View ->
            onCopyClicked(
                this, item,
                view
            )
        }
        longClickDialog.setDeleteClickListener { view: View ->
            onDeleteClicked(
                this, item,
                view
            )
        }
        longClickDialog.setReplyClickListener { view: View ->
            onReplyClicked(
                this, item,
                view
            )
        }
        longClickDialog.setWithdrawClickListener { view: View ->
            onWithdrawClicked(
                this, item,
                view
            )
        }
        longClickDialog.setLetterActivityItem(item)
        longClickDialog.setupWith(v)
        longClickDialog.show(this)
    }


}
