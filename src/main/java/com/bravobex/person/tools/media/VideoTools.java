package com.bravobex.person.tools.media;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Local media helpers of the editors: snapshots and video thumbnails saved as PNG under
 * /aGWM/img, the device's videos and their length.
 */
public class VideoTools {

    /** Saves the bitmap as a PNG and returns its path, or null when it cannot be written. */
    public static String saveBitmap(Bitmap bitmap) {
        if (bitmap == null) return null;
        File dir = new File(Environment.getExternalStorageDirectory() + "/aGWM/img");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    /** Paths of the videos in the device's media store, newest first. */
    public static ArrayList<String> getAllVideoPath(Context context) {
        ArrayList<String> paths = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA}, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
        }
        return paths;
    }

    /** The video's length in milliseconds, 0 when it cannot be read. */
    public static long getVideoLength(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? 0 : Long.parseLong(ms);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
            }
        }
    }

    /** Saves a thumbnail of the video and returns its path, or null when there is none. */
    public static String createVideoThumbnailWithFilePath(String path) {
        return saveBitmap(ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND));
    }
}
