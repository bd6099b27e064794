/*
 * An animation that, on every frame, maps the view's four corners onto a fixed 100 by 100
 * rectangle with setPolyToPoly, so the view is rescaled to that size whatever interpolatedTime is.
 */
package app.animation;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class MatrixAnimation extends Animation {

    private int targetWidth = 100;
    private int targetHeight = 100;
    private int viewWidth;
    private int viewHeight;

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        float[] src = new float[8];
        // 左上，右上，右下，左下
        src[0] = 0;
        src[1] = 0;
        src[2] = viewWidth;
        src[3] = 0;
        src[4] = viewWidth;
        src[5] = viewHeight;
        src[6] = 0;
        src[7] = viewHeight;
        float[] dst = new float[8];
        dst[0] = 0;
        dst[1] = 0;
        dst[2] = targetWidth;
        dst[3] = 0;
        dst[4] = targetWidth;
        dst[5] = targetHeight;
        dst[6] = 0;
        dst[7] = targetHeight;
        //设置动画过程矩阵的变换
        if (null != transformation && transformation.getMatrix() != null) {
            // With a 200 by 50 view this scales x by 0.5 and y by 2; the sizes come from
            // initialize, which runs before the first frame.
            transformation.getMatrix().setPolyToPoly(src, 0, dst, 0, 4);
        }
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        viewWidth = width;
        viewHeight = height;
    }
}
