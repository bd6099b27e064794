/*
 * Item decoration that reserves a strip of height pixels after each item and paints it with one
 * Paint. getItemOffsets makes the room and onDraw fills it for each attached child, so both use
 * the same orientation and height. A change made through the setters shows on the next layout and
 * draw pass.
 */
package app.model.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A solid divider of height px after each item; orientation 1 draws it below items, 0 to their
 * right.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    /**
     * 1 puts the strip below each item; any other value puts it to the right.
     */
    private int orientation = 1;
    private int height = 1;

    public DividerItemDecoration(Context context) {
        paint.setColor(0xFFEEEEEE);
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // For example, height 2 with orientation 1 adds 2 px under every item, including the last
        // one.
        if (orientation == 1) outRect.set(0, 0, 0, height);
        else outRect.set(0, 0, height, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);
            // Fills exactly the gap that getItemOffsets reserved: from the child's bottom edge
            // down by height, across the child's full width.
            if (orientation == 1) c.drawRect(v.getLeft(), v.getBottom(), v.getRight(), v.getBottom() + height, paint);
            else c.drawRect(v.getRight(), v.getTop(), v.getRight() + height, v.getBottom(), paint);
        }
    }
}
