/*
 * A reply box built entirely in code and placed by layouts; it starts hidden, and show() reveals
 * it and focuses the text field. The picture path lives in imgUrl, where an empty string means no
 * picture, and setImgUrl keeps the preview in step with it. Send and dismiss both hand text,
 * picture and the private flag to a listener, but only send clears the box afterwards, so a
 * dismissed draft is still there at the next show().
 */
package com.bravobex.person.view.community.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import app.photo.picker.ImagePreviewer;

/**
 * The reply box of the post screens, declared in their layouts: text, one picture and the private
 * option. show() opens it; send hands text, picture path and private flag to the send listener;
 * closing it unsent hands them to the draft listener.
 */
public class ReplyDialogFragment extends LinearLayout {

    public interface OnSendClickedListener {
        void onSend(String text, String picturePath, boolean isPrivate);
    }

    public Activity activity;
    private final EditText editText;
    private final ImageView pictureView;
    private final CheckBox privateBox;
    private String imgUrl = "";
    private OnSendClickedListener sendListener;
    private OnSendClickedListener draftListener;
    /**
     * Limited to one picture; handleActivityResult reads the picker's result back.
     */
    private final ImagePreviewer picker = ImagePreviewer.create().setMaxCount(1).build();

    public ReplyDialogFragment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setVisibility(GONE);
        editText = new EditText(context);
        addView(editText);
        pictureView = new ImageView(context);
        pictureView.setVisibility(GONE);
        // Tapping the preview removes the picture.
        pictureView.setOnClickListener(v -> setImgUrl(""));
        addView(pictureView, new LayoutParams(200, 200));
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView pick = new TextView(context);
        pick.setText("图片");
        // The picker is started with whatever the public activity field holds at tap time, so the
        // host assigns it beforehand.
        pick.setOnClickListener(v -> picker.start(activity));
        bar.addView(pick, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        privateBox = new CheckBox(context);
        privateBox.setText("私密");
        bar.addView(privateBox);
        TextView send = new TextView(context);
        send.setText("发送");
        send.setOnClickListener(v -> send());
        bar.addView(send);
        addView(bar);
    }

    public void setOnSendClickedListener(OnSendClickedListener listener) {
        sendListener = listener;
    }

    public void setOnDismissWithSaveDraftListener(OnSendClickedListener listener) {
        draftListener = listener;
    }

    public void setWhom(String whom) {
        // A null or empty name gives the generic hint; otherwise the name is placed inside the
        // reply prompt.
        editText.setHint(TextUtils.isEmpty(whom) ? "说点什么" : "回复" + whom + "：");
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public void setImgUrl(String url) {
        imgUrl = url == null ? "" : url;
        pictureView.setVisibility(imgUrl.isEmpty() ? GONE : VISIBLE);
        if (!imgUrl.isEmpty()) Glide.with(this).load(imgUrl).into(pictureView);
    }

    /** 1 marks the reply private. */
    public void setPrivate(int isPrivate) {
        // Any value other than 1, such as 0 or -1, unchecks the box.
        privateBox.setChecked(isPrivate == 1);
    }

    public void setPrivateMsgVisible(boolean visible) {
        privateBox.setVisibility(visible ? VISIBLE : GONE);
        // Hiding the box also unchecks it, so a reply can't go out private through an option the
        // user no longer sees.
        if (!visible) privateBox.setChecked(false);
    }

    public void show() {
        setVisibility(VISIBLE);
        editText.requestFocus();
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    /** Closes the box unsent; what was written goes to the draft listener. */
    public void dismiss() {
        setVisibility(GONE);
        if (draftListener != null) draftListener.onSend(editText.getText().toString(), imgUrl, privateBox.isChecked());
    }

    /** The picked picture, if the result is the picker's, becomes the reply's picture. */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        picker.onActivityResult(requestCode, resultCode, data, paths -> {
            // Only the first path is used; an empty result keeps the current picture.
            if (!paths.isEmpty()) setImgUrl(paths.get(0));
        });
    }

    private void send() {
        String text = editText.getText().toString();
        // The reply needs text or a picture; text of only spaces counts as text, since
        // TextUtils.isEmpty checks length alone.
        if (TextUtils.isEmpty(text) && imgUrl.isEmpty()) {
            editText.setError("请输入回复内容");
            return;
        }
        setVisibility(GONE);
        // The listener gets the values before the fields are cleared; the private box keeps its
        // state for the next reply.
        if (sendListener != null) sendListener.onSend(text, imgUrl, privateBox.isChecked());
        editText.setText("");
        setImgUrl("");
    }
}
