/*
 * Builds shareable file URIs, launches the system package installer for an APK, and writes text or
 * Gson-serialized objects to timestamped log files on external storage. installApk relies on
 * getFileUri to get a URI the installer can open, and logObject funnels everything through
 * writeLogFile.
 */
package app.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

public class AppFileUtils {
    private static Gson gson = new Gson();


    /**
     * On API 24 and up a FileProvider content URI is returned, using the authority string that
     * must match the provider declared in the manifest; older versions get a plain file URI.
     */
    public static Uri getFileUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= 24) {
            return FileProvider.getUriForFile(context, "com.bravobex.person.ivp.file_provider", file);
        } else {
            return Uri.fromFile(file);
        }
    }

    /**
     * 安装apk
     */
    public static void installApk(Context context, File file) {
        // Only the path suffix is checked, so any path ending in "apk" passes and anything else
        // returns without starting an activity.
        if (!file.getAbsolutePath().endsWith("apk")) return;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is required because the context may be a non-activity context such as the
        // application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setDataAndType(getFileUri(context, file), "application/vnd.android.package-archive");
        if (Build.VERSION.SDK_INT >= 7) {
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        context.startActivity(intent);
    }

    /**
     * Strings are logged as they are, while any other object, including null, is first turned into
     * JSON by the shared Gson instance.
     */
    public static void logObject(Object object) {
        if (object instanceof String) {
            writeLogFile(object.toString());
        } else {
            writeLogFile(gson.toJson(object));
        }
    }

    /**
     * 记录log日志文件
     *
     * @param logContent log内容
     */
    public static void writeLogFile(String logContent) {
        String savePath = Environment.getExternalStorageDirectory() + "/aTest";
        File destDir = new File(savePath);

        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        // %tF gives the date as year-month-day and %<tT reuses the same Date for
        // hour:minute:second, so the name changes once per second.
        File file = new File(destDir, String.format("logFile_%tF_%<tT.txt", new Date()));
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            // The stream is opened without append, so two writes within the same second replace
            // the earlier content instead of adding to it.
            FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(logContent.getBytes());
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
