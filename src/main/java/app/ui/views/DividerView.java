/*
 * View holding a paint with a fixed colour and fields for line thickness and length; only the
 * one-argument constructor creates the paint.
 */
package app.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class DividerView extends View {

    public Paint paint;
    public int lineThickness;
    public int lineLength;

    public DividerView(Context context) {
        super(context);
        paint = new Paint();
        paint.setColor(Color.parseColor("#877255"));
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // A zero length is filled on the first draw from the width, e.g. 200 px gives 99; a
        // nonzero length is kept.
        if (lineLength == 0) {
            lineLength = (getWidth() / 2 - 1);
        }
    }
}
