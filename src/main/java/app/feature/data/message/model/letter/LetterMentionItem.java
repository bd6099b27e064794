/*
 * Row model for a mention or reply notice. Its setters build the displayed text: content gets the
 * mentioned name in color, and question is capped in length. The three click methods forward taps
 * on the name, the avatar and the body to their listeners, along with the row position.
 */
package app.feature.data.message.model.letter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import app.model.base.ItemClickedListener;

public class LetterMentionItem {
    public SpannableStringBuilder content;
    public String date;
    public String author;
    public String imageUrl;
    public String subject;
    public String title;
    public String userName;
    public String avatarUrl;
    public String time;
    public String subtitle;
    public boolean isPrivate = false;
    public boolean expanded = false;
    public int viewType = 0;

    public int position;

    public ItemClickedListener nameClickListener;
    public ItemClickedListener avatarClickListener;
    public ItemClickedListener contentClickListener;

    /**
     * Name and avatar taps pass position as both arguments; the content tap passes subject as the
     * payload instead.
     */
    public void onNameClicked(View view) {
        // 姓名
        if ( nameClickListener != null ) {
            nameClickListener.onItemClicked(view,position,position);
        }
    }

    public void onContentClicked(View view) {
        // 内容
        if (contentClickListener != null ) {
            contentClickListener.onItemClicked(view,position,subject);
        }
    }

    public void onAvatarClicked(View view) {
        // 头像
        if ( avatarClickListener != null ) {
            avatarClickListener.onItemClicked(view,position,position);
        }
    }

    public void setAtContent(String atPerson, String content) {
        if (TextUtils.isEmpty(atPerson)) {
            atPerson = "";
        }
        String totalString = atPerson + " " + content;
        this.content = new SpannableStringBuilder(totalString);
        this.content.setSpan(new ForegroundColorSpan(Color.parseColor("#2C41FF")),0,atPerson.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void setPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public String question;
    /**
     * Null or empty input gives an empty string. Anything over 50 characters keeps the first 50
     * plus "...", so a 60-character question becomes 53 characters, while a 50-character one is
     * kept whole.
     */
    public void setQuestion(String question) {
        if (TextUtils.isEmpty(question)) {
            this.question = "";
            return;
        }
        if (question.length() > 50) {
            this.question = question.substring(0,50) + "...";
        } else {
            this.question = question;
        }
    }
}
