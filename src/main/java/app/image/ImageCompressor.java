/*
 * Shrinks a photo file into a JPEG in the app's cache directory, choosing a target resolution and
 * a size limit in kilobytes from the image's aspect ratio and long side. compressImage reads the
 * stored pixel size and picks a branch. compressBitmapToFile then decodes with a power-of-two
 * sample size, rotates by the EXIF angle and hands the bitmap to writeCompressedJpeg, which lowers
 * JPEG quality until the output fits. Small images may come back unchanged. compressFile and
 * compressAsync wrap this in an Observable that does the work on whichever thread subscribes.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * 图片压缩
 */
public class ImageCompressor {
    public static final String TAG = "CompressUtil";

    /**
     * JPEG output buffer kept between writeCompressedJpeg calls on one instance. compressFile
     * creates a fresh instance for each call, so the buffer is only reused when a single instance
     * compresses several files.
     */
    private ByteArrayOutputStream baos;
    private ImageCompressor compressor;

    /**
     * 压缩
     */
    public static Observable<File> compressFile(Context context, File file) {
        // Each call gets its own instance, so concurrent compressions do not share the buffer.
        return newInstance().compressAsync(context, file);
    }


    /**
     * Throws NullPointerException carrying errorMessage when reference is null; otherwise returns
     * reference.
     */
    public static <T> T checkNotNull(T reference, String errorMessage) {
        return Objects.requireNonNull(reference, errorMessage);
    }


    /** 计算压缩比例大小 */
    private Bitmap decodeSampledBitmap(String filePath, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;

        // Doubles the sample size until both sides fit inside the requested box. For example,
        // 4000x3000 with a 2000x1500 target stops at 2, since 2000 and 1500 are not greater than
        // the limits.
        while (width / inSampleSize > reqWidth || height / inSampleSize > reqHeight) {
            inSampleSize *= 2;
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }


    private File compressBitmapToFile(String originalFile, String targetFile, int destWidth,
                                      int destHeight, int rotateDegree, long maxSize) throws IOException {
        Bitmap tagBitmap = decodeSampledBitmap(originalFile, destWidth, destHeight);
        tagBitmap = rotateBitmap(rotateDegree, tagBitmap);
        return writeCompressedJpeg(targetFile, tagBitmap, maxSize);
    }

    /**
     * The full original path, slashes included, is placed after the cache directory, so the output
     * lands in subdirectories of the cache that writeCompressedJpeg creates. The timestamp, hash
     * and random number keep repeated compressions of one file apart.
     */
    private String buildCachePath(Context context, String originPath) {
        StringBuilder pendingImagePath = new StringBuilder();
        pendingImagePath.append(originPath);
        pendingImagePath.append(System.currentTimeMillis());
        pendingImagePath.append(originPath.hashCode());
        pendingImagePath.append(Math.random() * 1000);
        pendingImagePath.append(".jpg");
        return context.getCacheDir().getAbsolutePath() + File.separator + pendingImagePath;
    }



    /**
     * Reads only the header. For a file the decoder cannot read, both entries hold the -1 that
     * BitmapFactory reports on error.
     */
    public static int[] getImageSize(String imagePath) {
        int[] res = new int[2];
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;
        BitmapFactory.decodeFile(imagePath, options);

        res[0] = options.outWidth;
        res[1] = options.outHeight;
        return res;
    }


    /** 读取Exif图片旋转角度 */
    private int readExifRotation(String filePath) {
        // Only the three pure rotation tags map to angles. Mirrored orientations, a missing tag
        // and an unreadable file all give 0, so those images keep their stored orientation.
        try {
            ExifInterface exifInterface = new ExifInterface(filePath);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    break;
            }
        } catch (IOException e) {
            return 0;
        }
        return 0;
    }

    private static ImageCompressor newInstance() {
        return new ImageCompressor();
    }

    private Bitmap rotateBitmap(int rotateDegree, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotateDegree);
        // Width and height of the new bitmap swap for 90 and 270 degrees; filtering is on for the
        // rotated pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private File writeCompressedJpeg(String outputFilePath, Bitmap bmp, long maxSize) throws IOException {
        int q = 100;
        checkNotNull(bmp, TAG + "bitmap cannot be null");
        // The parent directory is cut at the last '/'. buildCachePath's nested output needs it
        // created, and if creation fails the method returns null instead of a file.
        File file = new File(outputFilePath.substring(0, outputFilePath.lastIndexOf("/")));
        if (!file.exists() && !file.mkdirs()) {
            return null;
        }
        // 复用已有的缓冲区
        if (baos == null) {
            baos = new ByteArrayOutputStream(bmp.getWidth() * bmp.getHeight());
        } else {
            baos.reset();
        }

        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // Kilobytes are counted with integer division. Quality steps down by 6 from 100 while the
        // buffer is over maxSize, so the attempts are 100, 94, …, 10, 4, and 4 is written even if
        // the limit is still exceeded.
        while (baos.size() / 1024 > maxSize && q > 6) {
            baos.reset();// 重置baos即清空baos
            q -= 6;
            bmp.compress(Bitmap.CompressFormat.JPEG, q, baos);
        }

        // The bitmap is recycled here, so it must not be used after this call.
        bmp.recycle();
        FileOutputStream fos = new FileOutputStream(outputFilePath);
        try {
            baos.writeTo(fos);
        } finally {
            fos.close();
        }
        File outputFile = new File(outputFilePath);
        return outputFile;
    }

    /**
     * Returns the original File object when the image is already small enough for its branch,
     * otherwise a new file in the cache; the input file is not modified.
     */
    public File compressImage(Context context, @NonNull File file) throws IOException {
        double maxSize;

        String pendingImagePath = buildCachePath(context, file.getPath());
        String originalImgFile = file.getAbsolutePath();
        File compressedFile;

        int[] imagePixels = getImageSize(originalImgFile);
        // Orientation comes from the stored pixel sizes; EXIF rotation is applied after decoding.
        boolean horizontalImg = (imagePixels[0] > imagePixels[1]) ? true : false;
        int h = getImageSize(originalImgFile)[1];
        int w = imagePixels[0];

        double fitSize;
        // Odd sides are rounded up to even before the ratio and targets are computed, for example
        // 1081 becomes 1082.
        if (w % 2 == 1) {//如果宽度是单数的时候
            w += 1;
        }
        if (h % 2 == 1) {//如果高度是单数的时候
            h += 1;
        }
        int longSide = w > h ? w : h;
        int shortSide = w > h ? h : w;
        // The ratio of short side to long side lies in (0, 1] for a readable image; the branches
        // below split it at 0.5625 and at 0.5.
        double compare = (double) shortSide / longSide;
        // 缩放的分支里 w、h 改为缩放后的短边和长边
        if (compare <= 1 && compare > 0.5625) {
            // Below 1664 on the long side, files under 150 KB come back unchanged. Other files
            // keep their pixel size and get a limit scaled from 150 KB at 1664x1664, with a floor
            // of 60 KB.
            if (longSide < 1664) {
                if (file.length() / 1024 < 150) return file;
                w = shortSide;
                h = longSide;

                fitSize = shortSide * longSide / Math.pow(1664, 2) * 150;
                maxSize = fitSize < 60 ? 60 : fitSize;
            } else if (longSide >= 1664 && longSide < 4990) {
                w = shortSide / 2;
                h = longSide / 2;
                fitSize = w * h / Math.pow(2495, 2) * 300;
                maxSize = fitSize < 60 ? 60 : fitSize;
            } else if (longSide >= 4990 && longSide < 10240) {
                w = shortSide / 4;
                h = longSide / 4;
                fitSize = w * h / Math.pow(2560, 2) * 300;
                maxSize = fitSize < 100 ? 100 : fitSize;
            } else {
                // For a long side of 10240 or more the divisor is longSide/1280, for example 12800
                // gives 10.
                int multiple = longSide / 1280 == 0 ? 1 : longSide / 1280;
                w = shortSide / multiple;
                h = longSide / multiple;
                fitSize = w * h / Math.pow(2560, 2) * 300;
                maxSize = fitSize < 100 ? 100 : fitSize;
            }
        } else if (compare <= 0.5625 && compare > 0.5) {
            if (longSide < 1280 && file.length() / 1024 < 200) return file;

            int multiple = longSide / 1280 == 0 ? 1 : longSide / 1280;
            w = shortSide / multiple;
            h = longSide / multiple;
            fitSize = w * h / 3686400.0 * 400;
            maxSize = fitSize < 100 ? 100 : fitSize;
        } else {
            double longLimit = 1280.0 / compare;
            int multiple = (int) Math.ceil(longSide / longLimit);
            w = shortSide / multiple;
            h = longSide / multiple;
            fitSize = w * h / (longLimit * 1280.0) * 500;
            maxSize = fitSize < 100 ? 100 : fitSize;
        }

        // After the branches, w and h hold the short and long sides. For landscape-stored images
        // the long side therefore goes into the width slot of the decode box.
        if (horizontalImg) {
            compressedFile = compressBitmapToFile(originalImgFile, pendingImagePath, h, w,
                    readExifRotation(originalImgFile), (long) maxSize);
        } else {
            compressedFile = compressBitmapToFile(originalImgFile, pendingImagePath, w, h,
                    readExifRotation(originalImgFile), (long) maxSize);
        }

        return compressedFile;
    }


    /**
     * fromCallable defers the work until subscription and runs it on the subscriber's thread.
     * Exceptions, and a null result, reach the subscriber as onError.
     */
    public Observable<File> compressAsync(Context context, final File file) {
        return Observable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws Exception {
                return compressImage(context, file);
            }
        });
    }

}
