/*
 * File-system and MediaStore helpers for the picker. They choose where camera photos and cache
 * files go, turn files into Uris other apps can open, resolve a content Uri back to a path, load a
 * remote image through Glide, and write bitmaps or raw bytes to disk. getStorageDir is the shared
 * fallback chain: the app's external cache when storage is mounted and writable, else the internal
 * cache. The bitmap-saving methods follow their writes with a media scanner broadcast or a
 * MediaStore insert so galleries see the file.
 */
package app.image;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageStorage {

    /**
     * Checked by hasWritePermission before the external cache directory is used.
     */
    private static final String WRITE_STORAGE_PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    private static final String PREFIX = "IMG_";
    private static final String SUFFIX = ".jpg";

    /**
     * 获取路径Uri
     */
    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".ivp.file_provider", file);
        }
        return Uri.fromFile(file);
    }

    /**
     * 创建图片缓存路径
     */
    public static File createImageFile(Context context) throws IOException {
        File imageStorageDir;
        File systemPublicDir;
        // Prefers the public DCIM folder when external storage is mounted. DCIM/Camera is tried
        // only when DCIM itself is missing, and the app storage directory is the last choice.
        if (TextUtils.equals(Environment.getExternalStorageState(), Environment.MEDIA_MOUNTED)) {
            systemPublicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);

            if (!systemPublicDir.exists()) {
                // DCIM不存在时改用DCIM/Camera
                systemPublicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + "/Camera");
                if (!systemPublicDir.exists()) {
                    systemPublicDir = getStorageDir(context, true);
                }
            }
        } else {
            systemPublicDir = getStorageDir(context, true);
        }

        imageStorageDir = systemPublicDir;

        // createTempFile puts a random part between IMG_ and .jpg and creates the empty file. It
        // throws IOException if the directory cannot be written.
        return File.createTempFile(PREFIX, SUFFIX, imageStorageDir);
    }

    /**
     * 获取缓存路径
     */
    public static File getImageDir(Context context) {
        return getStorageDir(context,true);
    }



    /**
     * Each step falls back to the next, so a directory is always returned. Passing external as
     * false skips the external cache entirely.
     */
    public static File getStorageDir(Context context, boolean external) {
        String EXT_STORE_STATE = "";
        try {
            // If this call fails, the state stays empty, and the check below then treats storage
            // as not mounted.
            EXT_STORE_STATE = Environment.getExternalStorageState();
        } catch (NullPointerException | IncompatibleClassChangeError e) {
            // 取不到存储状态时按未挂载处理
        }

        File appCacheDir = null;
        if (external && Environment.MEDIA_MOUNTED.equals(EXT_STORE_STATE)
                && hasWritePermission(context)){
            appCacheDir = getExternalAppCacheDir(context);
        }
        if (appCacheDir == null) {
            appCacheDir = context.getCacheDir();
        }
        if (appCacheDir == null) {
            // Last resort when getCacheDir returns null: the conventional internal cache path
            // built from the package name.
            final String cacheDirPath = "/data/data/" + context.getPackageName() + "/cache/";
            appCacheDir = new File(cacheDirPath);
        }
        return appCacheDir;
    }

    private static File getExternalAppCacheDir(Context context) {
        String ROOT_ANDROID_PATH = "Android";
        String ROOT_DATA_PATH = "data";
        String ROOT_CACHE_PATH = "cache";
        // Builds <external storage>/Android/data/<package>/cache by hand. Returning null when
        // mkdirs fails lets getStorageDir fall back to the internal cache.
        File dataDir = new File(new File(Environment.getExternalStorageDirectory(), ROOT_ANDROID_PATH), ROOT_DATA_PATH);
        File appCacheDir = new File(new File(dataDir, context.getPackageName()), ROOT_CACHE_PATH);
        if (!appCacheDir.exists()) {
            if (!appCacheDir.mkdirs()) {
                return null;
            }

            // .nomedia makes media scanners skip the folder. It is created only together with the
            // directory, and a failure to create it is ignored.
            try {
                (new File(appCacheDir, ".nomedia")).createNewFile();
            } catch (IOException ignored) {
            }
        }

        return appCacheDir;
    }

    /**
     * A null uri gives null, and a null cursor throws IllegalArgumentException. Anything other
     * than exactly one row gives null, and a provider without the DATA column throws from
     * getColumnIndexOrThrow. The cursor is closed on every path.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            throw new IllegalArgumentException("Query on " + uri + " returns null result.");
        }
        try {
            if ((cursor.getCount() != 1) || !cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
        } finally {
            cursor.close();
        }
    }

    /**
     * mkdir creates only one level under getImageDir. If it fails, the parent directory is
     * returned instead.
     */
    public static File getOrCreateDir(Context context, String dirName) {
        File fatherFile = getImageDir(context);
        File file = new File(fatherFile, dirName);
        if (file.exists() || file.mkdir()) {
            return file;
        } else {
            return fatherFile;
        }
    }

    private static boolean hasWritePermission(Context context) {
        return context.checkCallingOrSelfPermission(ImageStorage.WRITE_STORAGE_PERMISSION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Glide's submit().get() blocks, so the work runs on the io scheduler and the bitmap is
     * delivered on the main thread. One onNext is sent and onComplete is never called; a load
     * failure thrown by get() becomes onError.
     */
    public static Observable<Bitmap> fetchBitmap(final Context context, final String url) {
        Log.d("imagepricek url==",url);
        return Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                Bitmap bitmapData = com.bumptech.glide.Glide.with(context).asBitmap().load(url).submit().get();
                // Skips delivery when the subscriber has already disposed during the blocking
                // load.
                if (!emitter.isDisposed()) {
                    emitter.onNext(bitmapData);
                }
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
    /**
     * 保存图片到指定路径目录文件下
     * @param context    上下文对象
     * @param mBitmap    图片的bitmap对象
     * @param appDir     要保存的目标目录
     * @param saveName   保存图片的名字
     *
     */
    public static void saveBitmapToDir(Context context, Bitmap mBitmap, File appDir, String saveName) {

        // The target directory must already exist; this method does not create it.
        if (appDir == null  || !appDir.exists() ||  !appDir.isDirectory()){
            throw new RuntimeException("the file is not exists or it is not directory !");
        }
        File file = new File(appDir,saveName);
        Log.d("imagepricek  ",file.getAbsolutePath());
        FileOutputStream out =null;
        // Write failures are only printed, and the scanner broadcast below is still sent.
        try {
             out = new FileOutputStream(file);// 创建输出流
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);

            out.flush();// 刷新缓冲区
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            if (out!=null){
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // 创建意图并进行广播
        Intent intent = new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(file));
        // Asks the media scanner to index the new file so galleries show it.
        context.sendBroadcast(intent);// 发送广播
    }
    /**
     * 保存图片到图库
     * @param context    上下文对象
     * @param mBitmap    图片的bitmap对象
     * @param appDir     要保存的目标目录
     * @param saveName   保存图片的名字
     *
     */
    public static void saveImageToGallery(Context context, Bitmap mBitmap, File appDir, String saveName) {

        // Unlike saveBitmapToDir, write failures here are rethrown as RuntimeException, so the
        // MediaStore step runs only after a completed write.
        if (appDir == null ||  !appDir.exists() ||  !appDir.isDirectory()){
            throw new RuntimeException("the file is not exists or it is not directory !");
        }
        File file = new File(appDir,saveName);
        Log.d("imagepricek  ",file.getAbsolutePath());
        FileOutputStream out =null;
        try {
            out = new FileOutputStream(file);// 创建输出流
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);

            out.flush();// 刷新缓冲区
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }finally {
            if (out!=null){
                try {
                    out.close();
                }catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        String insertedUrl = null;
        try {
            // This stores a copy of the written file in the MediaStore; a missing file is only
            // printed.
            insertedUrl = MediaStore.Images.Media.insertImage(context.getContentResolver(),file.getAbsolutePath(), saveName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        Log.d("getAbsolutePath=",file.getAbsolutePath()+" Uri.fromFile="+ Uri.fromFile(file));
        // The scanner broadcast is used only when the MediaStore insert produced no Uri string.
        if (insertedUrl == null) {
            // 创建意图并进行广播
            Intent intent = new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(file));
            context.sendBroadcast(intent);// 发送广播
        }
    }
    /**
     * An instance method, unlike the rest of the class. It writes the bytes as given, without
     * re-encoding, into a fixed folder under the external storage root. The Toasts need a thread
     * with a Looper, normally the main thread.
     */
    public void saveImageToSdCard(Context context, String fileName, byte[] imageBytes)
            throws Exception {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String dirPath = Environment.getExternalStorageDirectory().getCanonicalPath() + "/budejie";
            File dir = new File(dirPath);
            // If the folder cannot be created, opening the stream below throws
            // FileNotFoundException to the caller.
            if (!dir.exists())
                dir.mkdirs();
            FileOutputStream outputStream = new FileOutputStream(dirPath + "/" + fileName);
            try {
                outputStream.write(imageBytes);
            } finally {
                outputStream.close();
            }
            Toast.makeText(context, "图片已成功保存到" + dirPath, Toast.LENGTH_SHORT).show();
         } else
            Toast.makeText(context, "SD卡不存在或者不可读写",
                    Toast.LENGTH_SHORT).show();
    }
}
