/*
 * Builds a styled SpannableStringBuilder in the text field. setNotification colours one whole
 * message, while showEnterNotice and appendNamedText both go through appendSpannedText. That
 * method colours the name prefix and turns each emoji title found in the text into an image scaled
 * to emojiSize. context and emojiSize must be set before appending, since decoding and scaling
 * read them. Each call replaces text rather than adding to it.
 */
package living.booking;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.community.emoji.EmojiHelper;
import app.community.model.PositionClickModel;
import app.text.FaceMatcher;

import java.util.List;

/**
 * 直播间通知文本：评论、通知、进入直播间提示，
 * 名字着色，表情替换为图片*/
public class NotificationSpanBuilder {
    public Context context;
    public String name;
    public String content;
    public SpannableStringBuilder text;
    public float emojiSize = 0;

    public void showEnterNotice(String name){
        appendSpannedText(name,"  进入直播间");
    }

    public void setNotification(String content){
        // The name is cleared because a notification has no name part; content must be non-null,
        // as its length bounds the span.
        name = "";
        this.content = content;
        text = new SpannableStringBuilder(content);
        text.setSpan(new ForegroundColorSpan(Color.parseColor("#9EC1F3")), 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void appendNamedText(String name,String content){
        // The full-width colon is part of the name, so it gets the name colour.
        appendSpannedText(name+"：",content);
    }

    public void appendSpannedText(String name,String content){
        // Null or empty parts become empty strings, so a blank name gives a zero-length colour
        // span.
        if(TextUtils.isEmpty(name)) name = "";
        if(TextUtils.isEmpty(content)) content = "";
        this.name = name;
        this.content = content;
        String string = name + content;
        this.text = new SpannableStringBuilder(string);
        text.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7121")), 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        for (PositionClickModel p: EmojiHelper.allEmojis) {
            // Each "[" in the title is escaped before FaceMatcher.findAll searches the combined
            // string; each returned index is where one match starts.
            List<Integer> index = FaceMatcher.findAll(p.title.replace("[","\\["), string);
            int length = p.title.length();
            for (int i:index) {
                Bitmap bm = BitmapFactory.decodeResource(context.getResources(), p.position);
                int w = bm.getWidth();
                int h = bm.getHeight();
                // Each side is scaled to emojiSize separately. For example, a 64x48 bitmap with
                // emojiSize 32 gets factors 0.5 and about 0.67, giving 32x32.
                float scaleSize = emojiSize;
                float scaleWidth = (scaleSize) / w;
                float scaleHeight = (scaleSize) / h;
                Matrix matrix = new Matrix();
                matrix.postScale(scaleWidth, scaleHeight);
                Bitmap resizeBitmap = Bitmap.createBitmap(bm, 0, 0, w, h, matrix, true);
                ImageSpan span = new ImageSpan(context, resizeBitmap) {
                    @Override
                    public void draw(@NonNull Canvas canvas, CharSequence text,
                                     int start, int end, float x,
                                     int top, int y, int bottom, @NonNull Paint paint) {
                        Drawable drawable = getDrawable();
                        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
                        // 图片与文字垂直居中
                        int cy = (fm.descent + y + y + fm.ascent) / 2 - drawable.getBounds().bottom / 2;
                        canvas.save();
                        canvas.translate(x, cy);
                        drawable.draw(canvas);
                        canvas.restore();
                    }

                    @Override
                    public int getSize(@NonNull Paint paint, CharSequence text,
                                       int start, int end,
                                       @Nullable Paint.FontMetricsInt fm) {
                        // Reserves emojiSize as the width; fm is left untouched, so the text sets
                        // the line height.
                        return (int) emojiSize;
                    }
                };
                // The span covers the title's characters, so the image is drawn in their place.
                text.setSpan(span, i, i + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
