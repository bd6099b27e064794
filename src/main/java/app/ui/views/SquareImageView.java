/*
 * ImageView that, each time a non-null image is set, rewrites its layout params so the height
 * equals the width. The width comes from the bitmap or the drawable bounds when one is given, and
 * from the view's current width for resource images. Layout params must be LinearLayout params or
 * absent, because every path casts them.
 */
package app.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

@SuppressLint("AppCompatCustomView")
public class SquareImageView extends ImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Uses getWidth(), which is 0 before the first layout pass, so a resource set that early gives
     * a 0 by 0 size.
     */
    private void makeSquare() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getLayoutParams();
        if (params == null) {
            // Made only when the view has no params yet; the size fields are set again below
            // either way.
            params = new LinearLayout.LayoutParams(getWidth(), getWidth());
        }
        params.width = getWidth();
        params.height = getWidth();
        setLayoutParams(params);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // Clearing the image leaves the current size untouched
        if (bm == null) {
            return;
        }
        // Example: a 300 by 200 bitmap makes the view 300 by 300 pixels; the bitmap height is
        // ignored.
        int width = bm.getWidth();

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getLayoutParams();
        if (params == null) {
            params = new LinearLayout.LayoutParams(width, width);
        }
        params.width = width;
        params.height = width;
        setLayoutParams(params);
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        // Clearing the image leaves the current size untouched
        if (drawable == null) {
            return;
        }
        // Bounds are used rather than the intrinsic size, so a drawable whose bounds are still
        // empty gives a width of 0.
        int width = drawable.getBounds().width();

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getLayoutParams();
        if (params == null) {
            params = new LinearLayout.LayoutParams(width, width);
        }
        params.width = width;
        params.height = width;
        setLayoutParams(params);
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        makeSquare();
    }


}
