/*
 * Builds lookup lists of emoji and stickers from parallel name and raw-resource arrays. It then
 * turns text containing bracketed names such as "[哈哈]" into spannable text where each match is
 * drawn as a scaled bitmap. initEmojis must run before any text is built, because buildSpannable
 * iterates allEmojis. getEmojiText and getEmojiTextWithSize only choose a pixel size and delegate
 * to buildSpannable. addPrivateTag separately prefixes a two-colour label.
 */
package app.community.emoji;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.bravobex.person.R;
import com.bravobex.person.app.MyApplication;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.text.FaceMatcher;
import app.text.TwoColorSpan;
import app.community.model.PositionClickModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情、贴纸帮助类
 */
public class EmojiHelper {

	//表情列表
	public static ArrayList<PositionClickModel> emojis;
	/**
	 * Emoji and sticker lists share the same model objects that allEmojis holds; allEmojis lists
	 * every emoji first, then every sticker.
	 */
	public static ArrayList<PositionClickModel> stickers;
	public static ArrayList<PositionClickModel> allEmojis;
	/**
	 * Paired by index with emojiResIds (29 entries each), so both arrays must keep the same length
	 * and order.
	 */
	private static String[] emojiNames = new String[] {
			"拜拜", "悲伤", "并不简单", "鄙视", "闭嘴",
			"馋嘴", "吃瓜", "吃惊", "打哈气", "打脸",
			"叮", "喵", "doge", "二哈", "费解",
			"跪了", "鼓掌", "哈哈", "害羞", "汗",
			"嘿嘿嘿", "黑线", "哼", "坏笑", "花心",
			"挤眼", "可爱", "可怜", "酷"
	};
	/**
	 * Paired by index with stickerResIds (6 entries each).
	 */
	private static String[] stickerNames = new String[] {
			"好爱哦", "好喜欢", "求关注", "偷乐", "笑哈哈", "羞答答",
	};


	private static int[] emojiResIds = new int[] {
			R.raw.baibai, R.raw.beishang, R.raw.bingbujiandan, R.raw.bishi, R.raw.bizui,
			R.raw.chanzui, R.raw.chigua, R.raw.chijing, R.raw.dahaqi, R.raw.dalian,
			R.raw.ding, R.raw.miao, R.raw.doge, R.raw.erha, R.raw.feijie,
			R.raw.guile, R.raw.guzhang, R.raw.haha, R.raw.haixiu, R.raw.han,
			R.raw.heiheihei, R.raw.heixian, R.raw.heng, R.raw.huaixiao, R.raw.huaxin,
			R.raw.jiyan, R.raw.keai, R.raw.kelian, R.raw.ku
	};
	private static int[] stickerResIds = new int[] {
			R.raw.haoaio, R.raw.haoxihuan, R.raw.qiuguanzhu, R.raw.toule, R.raw.xiaohaha, R.raw.xiudada
	};

	public static void initEmojis() {
		allEmojis = new ArrayList<>();
		emojis = new ArrayList<>();
		stickers = new ArrayList<>();

		for (int i = 0; i < emojiNames.length; i++) {
			PositionClickModel emoji = new PositionClickModel();
			// position holds a raw resource id here, not a list index; buildSpannable decodes a
			// bitmap from it.
			emoji.position = emojiResIds[i];
			// The bracketed form is the token searched for in text, e.g. "拜拜" becomes "[拜拜]".
			emoji.title = String.format("[%s]", emojiNames[i]);
			allEmojis.add(emoji);

			emojis.add(emoji);
		}
		for (int i = 0; i < stickerNames.length; i++) {
			PositionClickModel emoji = new PositionClickModel();
			emoji.position = stickerResIds[i];
			emoji.title = String.format("[%s]", stickerNames[i]);
			allEmojis.add(emoji);

			stickers.add(emoji);
		}
	}

	public static SpannableStringBuilder getEmojiText(Context context,String content){
		// Null or empty content yields an empty builder without touching resources.
		if (TextUtils.isEmpty(content)){
			return new SpannableStringBuilder("");
		}
		// The same pixel size is used as both the width and the height of every inserted image.
		int textSize = context.getResources().getDimensionPixelSize(R.dimen.sp_18);
		return buildSpannable(textSize,context,content);
	}
	public static SpannableStringBuilder getEmojiTextWithSize(String content,int sizeResId){
		if (TextUtils.isEmpty(content)){
			return new SpannableStringBuilder("");
		}
		int textSize = MyApplication.getScaledPixelSize(sizeResId);
		return buildSpannable(textSize,MyApplication.appContext,content);
	}

	public static SpannableStringBuilder addPrivateTag(SpannableStringBuilder text, Context context, int textSize) {
		String privateTag = "私密 ";
		// Inserts three characters, and the span below covers only the first two, the label
		// without its trailing space.
		text.insert(0, privateTag);
		TwoColorSpan span = new TwoColorSpan(
				Color.parseColor("#FFFFF0E8"),
				Color.parseColor("#FFFF7121"));
		text.setSpan(span, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return text;
	}

	public static SpannableStringBuilder buildSpannable(final int textSize, Context context, String content) {
		if (TextUtils.isEmpty(content)) {
			return new SpannableStringBuilder("");
		}
		SpannableStringBuilder ssb = new SpannableStringBuilder(content);
		for (PositionClickModel emoji : allEmojis) {
			// Only the opening bracket is escaped before the title goes to FaceMatcher.findAll,
			// whose results are used as start offsets in content.
			List<Integer> pos = FaceMatcher.findAll(emoji.title.replace("[", "\\["), content);
			// Each span covers the whole token; e.g. "[哈哈]" found at offset 5 spans 5 to 9.
			int l = emoji.title.length();
			for (Integer i : pos) {
				// A new bitmap is decoded and scaled for every occurrence, so repeated emoji are
				// decoded repeatedly.
				Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), emoji.position);
				ssb.setSpan(new ImageSpan(context, scaleBitmap(bitmap, textSize, textSize)){
							@Override
							public void draw(@NonNull Canvas canvas, CharSequence text,
											 int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
								Drawable b = getDrawable();
								Paint.FontMetricsInt fm = paint.getFontMetricsInt();
								// Centres the image on the text: with y=100, ascent -40 and
								// descent 10, the midpoint is 85; a 36-pixel drawable gives
								// 85-18=67, so it spans 67 to 103.
								int transY = ((y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2);
								canvas.save();
								canvas.translate(x, transY);
								b.draw(canvas);
								canvas.restore();
							}

							@Override
							public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
								// Reports textSize as the advance width and leaves fm untouched,
								// so line height comes from the text alone.
								return textSize;
							}
						},
						i,
						i + l,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			}
		}
		return ssb;
	}

	/**
	 * 缩放Bitmap
	 */
	public static Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {
		int height = origin.getHeight();
		int width = origin.getWidth();
		// Each axis is scaled independently, e.g. 72x72 to 36x36 gives 0.5 and 0.5; a non-square
		// source is stretched to the square target.
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);// 使用后乘
		Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
		return newBM;
	}


}
