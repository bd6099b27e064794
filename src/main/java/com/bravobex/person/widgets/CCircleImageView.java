/*
 * Image view that can draw its drawable clipped to a circle or a rounded rectangle. The mode and
 * corner radius come from styled attributes or from the setters. In the two clipped modes, onDraw
 * renders the drawable into an offscreen bitmap and paints it through a BitmapShader. The normal
 * mode draws the drawable with the image matrix, as a plain image view does. In circle mode,
 * onMeasure also forces a square size.
 */
package com.bravobex.person.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

import app.config.ModuleR;

public class CCircleImageView extends AppCompatImageView {
    // 默认模式
    public static final int MODE_NORMAL = 0;
    // 圆形模式
    public static final int MODE_CIRCLE = 1;
    // 圆角矩形模式
    public static final int MODE_ROUND_RECT = 2;
    // 画笔
    private Paint         paint;
    // 当前显示模式
    private int           mode          = MODE_NORMAL;
    // 圆角矩形圆角半径
    private int           roundRadius = dpToPx(10);

    /**
     * This constructor skips initAttributes, so the mode stays normal and the radius keeps the 10
     * dp default.
     */
    public CCircleImageView(Context context) {
        super(context);
        initPaint();
    }

    public CCircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
        initPaint();
    }

    private int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    /**
     * When the view has no size yet, the bitmap falls back to 50 by 50. The image matrix is
     * applied first, so the bitmap holds the drawable as it is laid out, and the shader then
     * samples it from the origin.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }

        Bitmap bitmap = Bitmap.createBitmap(getWidth() <= 0 ? 50 : getWidth(),
                getHeight() <= 0 ? 50 : getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Matrix matrix = getImageMatrix();
        if (matrix != null) {
            canvas.concat(matrix);
        }
        drawable.draw(canvas);
        return bitmap;
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                ModuleR.styleable.CCircleImageView, defStyleAttr, 0);
        // Index 1 gives the mode, defaulting to normal, and index 0 gives the radius in pixels,
        // defaulting to the 10 dp value.
        mode = typedArray.hasValue(1) ? typedArray.getInt(1, 0) : 0;
        roundRadius = typedArray.hasValue(0) ? typedArray.getDimensionPixelSize(0, roundRadius) : roundRadius;
        typedArray.recycle();
    }


    @Override
    public void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();

        Matrix matrix = getImageMatrix();

        // Nothing is drawn for a missing drawable or for one with zero intrinsic width or height.
        if (drawable == null) {
            return;
        }
        if (drawable.getIntrinsicWidth() == 0 || drawable.getIntrinsicHeight() == 0) {
            return;
        }
        // The plain path draws with no save, clip or mode handling, and it is taken only when
        // there is no matrix and no top or left padding.
        if (matrix == null && getPaddingTop() == 0 && getPaddingLeft() == 0) {
            drawable.draw(canvas);
        } else {
            // saveCount is recorded before save, so restoreToCount undoes the clip and the
            // translate together.
            int saveCount = canvas.getSaveCount();
            canvas.save();
            // Content is clipped to the padding only when cropToPadding is set, and the version
            // check limits that to Jelly Bean and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                    && getCropToPadding()) {
                final int scrollX = getScrollX();
                final int scrollY = getScrollY();
                canvas.clipRect(scrollX + getPaddingLeft(), scrollY + getPaddingTop(),
                        scrollX + getRight() - getLeft() - getPaddingRight(),
                        scrollY + getBottom() - getTop() - getPaddingBottom());
            }
            // Drawing is shifted into the content area, so coordinate 0,0 starts inside the
            // padding.
            canvas.translate(getPaddingLeft(), getPaddingTop());

            if (mode == MODE_CIRCLE) {
                Bitmap roundBitmap = drawableToBitmap(drawable);
                paint.setShader(new BitmapShader(roundBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                // Centre and radius use the full width and height, padding included; a 100 by 100
                // view gets radius 50 centred at 50,50 after the translate.
                canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2, paint);
            } else if (mode == MODE_ROUND_RECT) {
                Bitmap roundBitmap = drawableToBitmap(drawable);
                paint.setShader(new BitmapShader(roundBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                // The rectangle covers the content area; a 200 by 100 view with 10 px padding on
                // every side gives a 180 by 80 rectangle.
                canvas.drawRoundRect(new RectF(0, 0, getWidth() - getPaddingLeft() - getPaddingRight(),
                        getHeight() - getPaddingTop() - getPaddingBottom()), roundRadius, roundRadius, paint);
            } else {
                if (matrix != null) {
                    canvas.concat(matrix);
                }
                drawable.draw(canvas);
            }
            canvas.restoreToCount(saveCount);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 测量图片大小
        if (mode == MODE_CIRCLE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Circle mode squares the view on its smaller measured side, so 120 by 80 becomes 80
            // by 80.
            int size = Math.min(getMeasuredHeight(), getMeasuredWidth());
            setMeasuredDimension(size, size);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * invalidate only redraws and requests no new layout, so circle mode's square sizing applies
     * only after the next measure.
     */
    public void setCurrMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setCurrRound(int mRound) {
        this.roundRadius = mRound;
        invalidate();
    }
}
