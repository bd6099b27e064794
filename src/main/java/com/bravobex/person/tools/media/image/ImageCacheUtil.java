/*
 * Opens an image previewer over the given list at the given position, passing it a folder under
 * external storage that is created first. The previewer opens only when all three permissions are
 * held. Otherwise devices whose brand matches get a dialog linking to the all-files-access
 * settings page, and other devices get a runtime permission request.
 */
package com.bravobex.person.tools.media.image;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import app.base.BaseViewModelActivity;
import app.common.dialog.AlertDialogFragment;
import app.media.preview.ImagePreviewer;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class ImageCacheUtil {
    /**
     * The check and the request share this array, so both cover the same three permissions.
     */
    private static String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    public static void previewImage(Activity context, ArrayList para, int position) {
        // 99901 becomes the request code returned with the permission result when no code is
        // given.
        previewImage(context, para, position, 99901);
    }

    public static void previewImage(Activity context, ArrayList para, int position, int code) {
        File sdDir = new File(Environment.getExternalStorageDirectory() + "/aGWM/img");
        if (!sdDir.exists()) {
            sdDir.mkdirs();
        }
        if (checkPermissionAllGranted(context)) {
            ImagePreviewer.show(context, sdDir.getPath(), para, position);
        } else {
            // Locale.ROOT keeps the lowercase comparison independent of the device language.
            if (Build.BRAND.toLowerCase(Locale.ROOT).equals("huawei")) {
                // Huawei devices: send the user to the all-files-access settings page
                new AlertDialogFragment.Builder()
                        .setTitle("提示")
                        .setMessage("请授予读取和存储文件的权限，以便拍照、选择和裁剪图片")
                        .setCancel("先不用", null)
                        .setCommit("去设置", v -> {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                            context.startActivity(intent);
                        }).show(((BaseViewModelActivity) context).getSupportFragmentManager(), "");
            } else {
                requestPermissions(context, code);
            }
        }
    }


    private static boolean checkPermissionAllGranted(Activity context) {
        // Below API 23, permissions are granted at install time, so no runtime check is made.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (int i = 0; i < permissions.length; i++) {
            // Returns false at the first permission not granted, so true means all three are held.
            if (context.checkSelfPermission(permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static void requestPermissions(Activity activity, int requestCode) {
        // Nothing is requested below API 23, matching the check that returns true there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(permissions, requestCode);
        }
    }
}
