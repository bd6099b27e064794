/*
 * A Glide bitmap transformation that blurs images. It draws the source into a smaller RGB_565
 * bitmap scaled by the sampling factor, then blurs that bitmap with RenderScriptBlur, or with
 * StackBlur where RenderScript is unavailable or throws. Every constructor funnels into the
 * four-argument one, and those given no pool use Glide's shared pool. equals, hashCode and the
 * disk cache key depend only on the class, so instances with different radius or sampling compare
 * and cache as one transformation.
 */
package app.binding;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.renderscript.RSRuntimeException;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import app.image.blur.StackBlur;
import app.image.blur.RenderScriptBlur;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class BlurTransformation extends BitmapTransformation {
    private static final String ID = "com.sample.glidetest.BlurTransformation";
    private static String charsetName = "UTF-8";
    private static Charset CHARSET = Charset.forName(charsetName);
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    private static int MAX_RADIUS = 25;
    /**
     * A sampling of 1 keeps the working bitmap at the source size. Larger values shrink it: 4
     * turns 800x600 into 200x150.
     */
    private static int DEFAULT_DOWN_SAMPLING = 1;

    private Context mContext;
    private BitmapPool mBitmapPool;
    private int mRadius;
    private int mSampling;

    public BlurTransformation(Context context) {
        this(context, Glide.get(context).getBitmapPool(), MAX_RADIUS, DEFAULT_DOWN_SAMPLING);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    public BlurTransformation(Context context, BitmapPool pool) {
        this(context, pool, MAX_RADIUS, DEFAULT_DOWN_SAMPLING);
    }

    public BlurTransformation(Context context, int radius) {
        this(context, Glide.get(context).getBitmapPool(), radius, DEFAULT_DOWN_SAMPLING);
    }

    public BlurTransformation(Context context, BitmapPool pool, int radius) {
        this(context, pool, radius, DEFAULT_DOWN_SAMPLING);
    }

    public BlurTransformation(Context context, int radius, int sampling) {
        this(context, Glide.get(context).getBitmapPool(), radius, sampling);
    }

    public BlurTransformation(Context context, BitmapPool pool, int radius, int sampling) {
        // Only the application context is kept, so a transformation held by a cached request does
        // not keep an activity alive.
        mContext = context.getApplicationContext();
        mBitmapPool = pool;
        mRadius = radius;
        mSampling = sampling;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // Integer division sets the working size, so with sampling 2 an 801x600 source gives
        // 400x300. Sampling must be at least 1, since 0 divides by zero. A sampling larger than
        // either side gives a zero dimension, which bitmap creation rejects.
        int scaledWidth = width / mSampling;
        int scaledHeight = height / mSampling;


        Log.e("======", String.format("transform: %s", 1));
        // Reuses a bitmap of that size from the pool held by this instance when one is available.
        // RGB_565 has no alpha channel, so the result carries no transparency.
        Bitmap bitmap = mBitmapPool.get(scaledWidth, scaledHeight, Bitmap.Config.RGB_565);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.RGB_565);
        }
        Log.e("======", String.format("transform: %s", 2));

        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by 1/sampling lets the full-size source be drawn into the smaller
        // bitmap. The filter flag smooths the downscale.
        canvas.scale(1 / (float) mSampling, 1 / (float) mSampling);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0, 0, paint);

        Log.e("======", String.format("transform: %s", 3));
        // The RenderScript path needs API 18+. On older devices, or when it throws, StackBlur does
        // the work.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            try {
                bitmap = RenderScriptBlur.blur(mContext, bitmap, mRadius);
            } catch (RSRuntimeException e) {
                bitmap = StackBlur.blur(bitmap, mRadius, true);
            }
        } else {
            bitmap = StackBlur.blur(bitmap, mRadius, true);
        }

        Log.e("======", String.format("transform: %s", 4));

        return bitmap;
    }


    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation;
    }

    // Fixed hash: every instance is treated as the same transformation
    @Override
    public int hashCode() {
        return -1101041951;
    }
}
