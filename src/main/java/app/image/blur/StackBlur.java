/*
 * Blurs a bitmap with a stack blur, averaging each pixel with its neighbours within radius under
 * weights that rise linearly toward the centre. A horizontal pass reads the pixel buffer row by
 * row into separate red, green and blue arrays, then a vertical pass reads those arrays column by
 * column back into the buffer, which finally replaces the bitmap's pixels. Each pass slides a
 * circular window and updates running sums instead of re-adding the window.
 */
package app.image.blur;

import android.graphics.Bitmap;

import java.lang.reflect.Array;

public class StackBlur {
    /**
     * With canReuseInBitmap the input itself is blurred, so it must be mutable for setPixels;
     * otherwise a mutable copy is used. A radius below 1 returns null.
     */
    public static Bitmap blur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap;
        if (canReuseInBitmap) {
            bitmap = sentBitmap;
        } else {
            bitmap = sentBitmap.copy(sentBitmap.getConfig(), true);
        }
        if (radius < 1) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[(w * h)];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int wm = w - 1;
        int hm = h - 1;
        int div = (radius + radius) + 1;
        int[] r = new int[(w * h)];
        int[] g = new int[(w * h)];
        int[] b = new int[(w * h)];
        int rsum;
        int gsum;
        int bsum;
        int routsum;
        int goutsum;
        int boutsum;
        int rinsum;
        int ginsum;
        int binsum;
        int x;
        int y;
        int i;
        int p;
        int rbs;
        int stackpointer;
        int[] ir;
        int[] iv;
        // vmin caches where the pixel entering the window is read from; the same array serves both
        // passes, hence the larger side.
        int[] vmin = new int[Math.max(w, h)];
        // Offset i has weight radius+1-|i| and the weights sum to (radius+1) squared, which equals
        // dv_len; radius 2 gives 1,2,3,2,1 summing to 9. dv maps every possible sum to sum/dv_len,
        // avoiding a division per pixel.
        int dv_len = ((div + 1) >> 1) * ((div + 1) >> 1);
        int[] dv = new int[(dv_len * 256)];
        for (i = 0; i < dv.length; i++) {
            dv[i] = i / dv_len;
        }
        int[][] stack = (int[][]) Array.newInstance(Integer.TYPE, new int[]{div, 3});
        int r1 = radius + 1;
        int yi = 0;
        int yw = 0;
        // Horizontal pass: blur each row of pix into the r, g and b channel arrays.
        for (y = 0; y < h; y++) {
            // rsum is the weighted window sum, routsum the plain sum of the centre and earlier
            // pixels, rinsum that of the later pixels.
            rsum = 0;
            gsum = 0;
            bsum = 0;
            routsum = 0;
            goutsum = 0;
            boutsum = 0;
            rinsum = 0;
            ginsum = 0;
            binsum = 0;
            for (i = -radius; i <= radius; i++) {
                // Offsets past an edge reuse the edge pixel: radius 2 and width 3 read columns
                // 0,0,0,1,2.
                p = pix[(yi + Math.min(wm, Math.max(i, 0)))];
                ir = stack[i + radius];
                ir[0] = (p & 16711680) >> 16;
                ir[1] = (p & 65280) >> 8;
                ir[2] = p & 255;
                rbs = r1 - Math.abs(i);
                rsum += ir[0] * rbs;
                gsum += ir[1] * rbs;
                bsum += ir[2] * rbs;
                if (i > 0) {
                    rinsum += ir[0];
                    ginsum += ir[1];
                    binsum += ir[2];
                } else {
                    routsum += ir[0];
                    goutsum += ir[1];
                    boutsum += ir[2];
                }
            }
            stackpointer = radius;
            for (x = 0; x < w; x++) {
                r[yi] = dv[rsum];
                g[yi] = dv[gsum];
                b[yi] = dv[bsum];
                // A step lowers the weight of the centre and every earlier pixel by one, so
                // routsum leaves rsum.
                rsum -= routsum;
                gsum -= goutsum;
                bsum -= boutsum;
                // The oldest pixel sits radius slots behind the centre; adding div keeps the index
                // non-negative.
                ir = stack[((stackpointer - radius) + div) % div];
                routsum -= ir[0];
                goutsum -= ir[1];
                boutsum -= ir[2];
                if (y == 0) {
                    // The entering column depends only on x, so it is computed on the first row,
                    // clamped to the last column, and reused.
                    vmin[x] = Math.min((x + radius) + 1, wm);
                }
                p = pix[yw + vmin[x]];
                ir[0] = (16711680 & p) >> 16;
                ir[1] = (65280 & p) >> 8;
                ir[2] = p & 255;
                rinsum += ir[0];
                ginsum += ir[1];
                binsum += ir[2];
                rsum += rinsum;
                gsum += ginsum;
                bsum += binsum;
                stackpointer = (stackpointer + 1) % div;
                // The slot that becomes the centre moves from rinsum to routsum for the next step.
                ir = stack[stackpointer % div];
                routsum += ir[0];
                goutsum += ir[1];
                boutsum += ir[2];
                rinsum -= ir[0];
                ginsum -= ir[1];
                binsum -= ir[2];
                yi++;
            }
            yw += w;
        }
        // Vertical pass: blur each column of the channel arrays back into pix, keeping alpha.
        for (x = 0; x < w; x++) {
            rsum = 0;
            gsum = 0;
            bsum = 0;
            routsum = 0;
            goutsum = 0;
            boutsum = 0;
            rinsum = 0;
            ginsum = 0;
            binsum = 0;
            // yp starts radius rows above the image; Math.max clamps reads to row 0, and yp stops
            // advancing at row hm.
            int yp = -radius * w;
            for (i = -radius; i <= radius; i++) {
                yi = Math.max(0, yp) + x;
                iv = stack[i + radius];
                iv[0] = r[yi];
                iv[1] = g[yi];
                iv[2] = b[yi];
                rbs = r1 - Math.abs(i);
                rsum += r[yi] * rbs;
                gsum += g[yi] * rbs;
                bsum += b[yi] * rbs;
                if (i > 0) {
                    rinsum += iv[0];
                    ginsum += iv[1];
                    binsum += iv[2];
                } else {
                    routsum += iv[0];
                    goutsum += iv[1];
                    boutsum += iv[2];
                }
                if (i < hm) {
                    yp += w;
                }
            }
            yi = x;
            stackpointer = radius;
            for (y = 0; y < h; y++) {
                // Example with radius 1 and reds 10, 20, 30: (10+40+30)/4 gives 20.
                pix[yi] = (((pix[yi] & -16777216) | (dv[rsum] << 16)) | (dv[gsum] << 8)) | dv[bsum];
                rsum -= routsum;
                gsum -= goutsum;
                bsum -= boutsum;
                iv = stack[((stackpointer - radius) + div) % div];
                routsum -= iv[0];
                goutsum -= iv[1];
                boutsum -= iv[2];
                if (x == 0) {
                    vmin[y] = Math.min(y + r1, hm) * w;
                }
                p = x + vmin[y];
                iv[0] = r[p];
                iv[1] = g[p];
                iv[2] = b[p];
                rinsum += iv[0];
                ginsum += iv[1];
                binsum += iv[2];
                rsum += rinsum;
                gsum += ginsum;
                bsum += binsum;
                stackpointer = (stackpointer + 1) % div;
                iv = stack[stackpointer];
                routsum += iv[0];
                goutsum += iv[1];
                boutsum += iv[2];
                rinsum -= iv[0];
                ginsum -= iv[1];
                binsum -= iv[2];
                yi += w;
            }
        }
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
