/*
 * Bottom comment bar that a host attaches to a RelativeLayout: show() or showIn() add it and slide
 * it in, and hide() slides it out and detaches it 200 ms later. The send button and the editor's
 * Done action both run sendMessage, which passes non-empty text to the send listener and clears
 * the field. The emoji button swaps the keyboard for a grid built from the shared EmojiHelper
 * list. Clicking an emoji inserts its title at the cursor.
 */
package app.comm.input;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravobex.person.R;

import androidx.annotation.Nullable;

import app.binding.ListAdapter;
import app.community.emoji.EmojiHelper;
import app.community.model.PositionClickModel;
import app.model.base.ItemClickedListener;

public class CommentInputView extends RelativeLayout {

    public View emojiLayout;
    public GridView emojiGrid;
    public View bottomView;
    public View backgroundView;
    public View sendView;
    public EditText editText;
    public ImageView emojiButton;
    public OnSendClickedListener sendListener;
    /**
     * Must be assigned by the host before show, showIn or hide. show() looks up its container in
     * this activity, and the animations are loaded with it as context.
     */
    public Activity activity;

    private String whom = "说点儿什么";
    /**
     * Held in a field so that one listener object goes onto every shared emoji and
     * removeFromParent can find its own by identity. A fresh method reference would be a different
     * object, so the == check would never match.
     */
    private ItemClickedListener emojiClickListener = this::insertEmoji;

    public void onEditorFinished(TextView textView) {
        onEditorDone(textView);
    }

    public void setEmojiCount(int count) {
        emojiGrid.setNumColumns(count);
    }

    public interface OnSendClickedListener {
        void onSend(String text);
    }

    public CommentInputView(Context context) {
        super(context);
        inflateView();
    }

    /**
     * Hides the emoji panel first so that the panel and the keyboard are not shown together. The
     * keyboard is only requested while the input method is active.
     */
    private void showKeyboard() {
        emojiLayout.setVisibility(GONE);
        InputMethodManager inputMethodManager =
                (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive())
            inputMethodManager.showSoftInput(editText, 0);
    }

    /**
     * Runs on each showEmojiPanel call. Every emoji in the shared EmojiHelper list gets this
     * view's listener, so the last view to open its panel receives the clicks.
     */
    private void loadEmojis() {
        ListAdapter adapter = new ListAdapter(getContext(), R.layout.item_comm_emoji);
        for (PositionClickModel emoji : EmojiHelper.allEmojis)
            emoji.clickListener = emojiClickListener;
        adapter.setDataList(EmojiHelper.allEmojis);
        emojiGrid.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Clears only the emoji listeners that still point at this view and leaves any that another
     * view has since installed. Nothing happens if the view is already detached.
     */
    private void removeFromParent() {
        bottomView.clearAnimation();
        if (getParent() != null) {
            for (PositionClickModel emoji : EmojiHelper.allEmojis)
                if (emoji.clickListener == emojiClickListener)
                    emoji.clickListener = null;
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /**
     * Splices the emoji title in at the cursor and moves the cursor past it. For example, text
     * "ab" with the cursor at 1 and title "[x]" becomes "a[x]b" with the cursor at 4. Emojis
     * without a title are ignored.
     */
    private void insertEmoji(View view, int position, Object emoji) {
        String text = ((PositionClickModel) emoji).title;
        if (TextUtils.isEmpty(text))
            return;
        int start = editText.getSelectionStart();
        String old = editText.getText().toString();
        old = old.substring(0, start) + text + old.substring(start);
        editText.setText(EmojiHelper.getEmojiText(getContext(), old));
        editText.setSelection(start + text.length());
    }

    private void onBottomClicked(View v) {
        hide();
    }

    private void onEmojiButtonClicked(View view) {
        showEmojiPanel();
    }

    private void onSendClicked(View view) {
        sendMessage();
    }

    private void onBackgroundClicked(View view) {
        hide();
    }

    /**
     * Tapping the field while the emoji panel is open switches back to the keyboard.
     */
    private void onInputClicked(View view) {
        if (emojiLayout.getVisibility() == View.VISIBLE)
            showKeyboard();
    }

    private void onEditorDone(TextView textView) {
        sendMessage();
    }

    /**
     * Empty text only sets an error on the field and the view stays open. Otherwise the text goes
     * to the listener if one is set, and the field is cleared whether or not a listener exists.
     */
    private void sendMessage() {
        if (TextUtils.isEmpty(editText.getText())) {
            editText.setError("请输入回复内容");
            return;
        }
        if (sendListener != null)
            sendListener.onSend(editText.getText().toString());
        editText.setText("");
    }

    private void showEmojiPanel() {
        emojiLayout.setVisibility(View.VISIBLE);
        loadEmojis();
        InputMethodManager inputMethodManager =
                (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive())
            inputMethodManager.hideSoftInputFromWindow(editText.getApplicationWindowToken(), 0);
    }

    public void hide() {
        if (emojiLayout.getVisibility() == View.VISIBLE)
            showKeyboard();
        InputMethodManager inputMethodManager =
                (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isAcceptingText())
            inputMethodManager.hideSoftInputFromWindow(this.getWindowToken(), 0);
        bottomView.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.translate_out_bottom));
        // Removal waits 200 ms so that the slide-out animation plays while the view is still
        // attached.
        postDelayed(() -> removeFromParent(), 200);
    }

    public Activity getActivity() {
        return activity;
    }

    public void setOnSendClickedListener(OnSendClickedListener onSendClickedListener) {
        sendListener = onSendClickedListener;
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public void setWhom(String whom) {
        this.whom = whom;
        if (TextUtils.isEmpty(whom))
            editText.setHint("说点什么");
        else editText.setHint("回复" + this.whom + "：");
    }

    /**
     * Both constructors call this, so every view field it binds is set once construction ends.
     */
    public View inflateView() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_living_send_msg, this);
        editText = rootView.findViewById(R.id.et);
        backgroundView = rootView.findViewById(R.id.bg);
        emojiLayout = rootView.findViewById(R.id.emojiFL);
        emojiGrid = rootView.findViewById(R.id.emojiGV);
        bottomView = rootView.findViewById(R.id.bottomBG);
        emojiButton = rootView.findViewById(R.id.emojiIV);
        sendView = rootView.findViewById(R.id.sendTV);

        bottomView.setOnClickListener(this::onBottomClicked);
        emojiButton.setOnClickListener(this::onEmojiButtonClicked);
        sendView.setOnClickListener(this::onSendClicked);
        backgroundView.setOnClickListener(this::onBackgroundClicked);

        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.setOnClickListener(this::onInputClicked);
        editText.setOnEditorActionListener(new EditorActionHandler(this));
        return rootView;
    }

    public void show() {
        // A second call while attached does nothing, so the view is never added twice.
        if (getParent() != null) return;
        RelativeLayout layout = activity.findViewById(R.id.actBG);
        layout.addView(this);
        editText.requestFocus();
        InputMethodManager inputMethodManager =
                (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editText, 0);
        bottomView.startAnimation(
                AnimationUtils.loadAnimation(getActivity(), R.anim.translate_in_bottom));
    }

    public void showIn(RelativeLayout rootView) {
        if (getParent() != null) {
            showEmojiPanel();
            return;
        }
        rootView.addView(this);
        bottomView.startAnimation(
                AnimationUtils.loadAnimation(getActivity(), R.anim.translate_in_bottom));
        showEmojiPanel();
    }

    public boolean isAttached() {
        return getParent() != null;
    }

    public CommentInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateView();
    }
}
