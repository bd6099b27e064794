/*
 * Backs the settings screen: it shows the app version and the combined size of two cache folders,
 * clears them on request, logs the user out, opens web pages for binding a phone or setting a
 * password, and runs the update flow. The update flow starts in checkStoragePermission, which may
 * first ask for storage access depending on SDK level. fetchVersionInfo then queries the server,
 * and VersionCallback compares versions and, on confirmation, calls downloadApk. The download's
 * finish callback goes through startInstall and installOrRequestPermission to installApk, which
 * installs only a package whose name and signatures match the running app. Dialogs, intents and
 * file access all go through the activity passed to the constructor.
 */
package com.bravobex.person.view.mine.settings;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ObservableField;

import com.bravobex.data.response.main.GetVersionInfoRes;
import com.bravobex.person.R;
import com.bravobex.person.app.MyApplication;
import com.bravobex.person.view.base.MyBaseViewModel;
import com.bravobex.person.view.main.h5.H5Activity;
import com.bravobex.person.view.main.login.LoginActivity;
import com.bravobex.person.view.mine.withdraw.WithdrawActivity;

import app.security.TokenEncoder;
import app.session.UserSession;
import app.common.AppFileUtils;
import app.common.AppPreferences;
import app.common.dialog.AlertDialogFragment;
import app.person.dialog.UpdateDialog;
import app.toast.ToastUtil;
import app.util.ParamSigner;
import app.core.network.util.CryptoUtil;
import app.core.net.download.DownloadListener;
import app.core.net.download.DownloadManager;
import app.network.api.ApiManager;
import app.network.api.UrlConfig;
import app.network.api.ValueHttpListener;

import java.io.File;
import java.math.BigDecimal;
import java.util.Arrays;

/**
 * MVVM架构   ViewModel
 */

public class SettingsActVM extends MyBaseViewModel {

    public SettingsActivity activity;

    /**
     * Bound display text; it starts as 0.0B and is replaced by refreshCacheSize in the constructor
     * and after each clear.
     */
    public ObservableField<String> cacheSize =new ObservableField<>("0.0B");
    /**
     * The hard-coded 30301 in VersionCallback matches this v3.3.1 (3*10000 + 3*100 + 1), so the
     * two must change together.
     */
    public ObservableField<String> versionText =new ObservableField<>("0.0v");
    /**
     * Folder under the external storage root; downloadApk writes upload.apk into this same folder,
     * so clearing the cache also deletes a downloaded package.
     */
    private String cachePath = Environment.getExternalStorageDirectory() + "/aDemo";
    /**
     * Counts taps on the storage permission dialog's confirm button; handlePermissionDenied asks
     * again on taps one to three and sends the user to the app's settings page from the fourth tap
     * on.
     */
    public int permissionDenyCount=0;

    public SettingsActVM(SettingsActivity activity) {
        super(activity);
        this.activity = activity;

        setTitleText(getString(R.string.settings_title));
        versionText.set("v3.3.1");
        // Computed at once so the screen opens with a real figure rather than 0.0B.
        refreshCacheSize();
    }



    /**
     * Reached from the Continue button of the install-permission dialog; it attempts installation
     * without the permission having been granted.
     */
    private void continueInstall(String path,View view){
        installApk(path);
    }


    private void installApk(String path) {
        File apk = new File(path);
        // A package that fails the check is deleted, so the next update starts from a fresh
        // download, and nothing is installed.
        if (!isSignedLikeInstalledApp(path)) {
            apk.delete();
            ToastUtil.makeText(activity, "安装包校验失败，请重新下载", Toast.LENGTH_SHORT).show();
            return;
        }
        AppFileUtils.installApk(activity,apk);
    }

    /** 校验安装包的包名与签名是否与当前应用一致 */
    private boolean isSignedLikeInstalledApp(String path) {
        try {
            PackageManager pm = activity.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES);
            // Rejects the package when the archive can't be parsed, its package name differs, or
            // it carries no signatures; only then are its signatures compared element by element
            // with those of the installed app.
            if (archive == null || !activity.getPackageName().equals(archive.packageName)
                    || archive.signatures == null || archive.signatures.length == 0) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (Exception e) {
            // Any exception counts as a mismatch, so the package is deleted rather than installed.
            Log.e("======", Log.getStackTraceString(e));
            return false;
        }
    }


    /**退出*/
    private void logout(View view) {
        // Stored preferences are cleared before the login screen starts, so it opens without the
        // old session's stored values; finishing all activities and then this one leaves login as
        // the open screen.
        AppPreferences.getInstance().clearAll();
        Intent intent = new Intent(activity,LoginActivity.class);
        startActivity(intent);
        MyApplication.finishAllActivities(); //  销毁其他Activity
        activity.finish();
    }


   /**清除缓存*/
   private void onConfirmClearCache(View view){
       clearCache();
   }

    /**
     * Static entry points used by the inner callback and the download listener to reach this view
     * model's toast and install routines.
     */
    public static void showToast(SettingsActVM viewModel,String text) {
        viewModel.toast(text);
    }
    public static void startInstall( SettingsActVM viewModel,String path) {
        viewModel.installOrRequestPermission(path);
    }



    /**
     * Sums the activity's external cache directory and, if present, the cachePath folder, then
     * publishes the formatted total; for example, 512 + 1536 bytes = 2048, shown as 2.00KB.
     */
    private void refreshCacheSize() {
        File appDir = new File(cachePath);
        File cache = activity.getExternalCacheDir();
        long size = 0;  // 字节 byte
        // 统计cache下的size
        size += getDirSize(cache);
        // 统计外部目录下的size
        if (appDir.exists()) {
            size += getDirSize(appDir);
        }
        cacheSize.set(formatSize(size));
    }
    /**
     * 获取指定文件夹内所有文件大小的和
     * @param dir file
     * @return size
     */
    public long getDirSize(File dir) {
        long dirSize = 0;
        File[] files = dir.listFiles();
        // listFiles returns null for a missing path or a plain file, so both null and an empty
        // listing count as zero.
        if (files == null || files.length==0){
            return dirSize;
        }
        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {
                // Subfolders are summed recursively, and folder entries themselves add no bytes.
                dirSize += getDirSize(files[i]);
            } else {
                dirSize += files[i].length();
            }
        }
        return dirSize;
    }

    private void clearCache() {
        try {
            File appDir = new File(cachePath);
            File cache = activity.getExternalCacheDir();
            // Both start as true, so a folder that is skipped counts as success in the message
            // below.
            boolean deleteAppDirRes = true;
            boolean deleteCacheRes = true;
            if (appDir.exists() && appDir.length()!=0){
                deleteAppDirRes = deleteRecursively(appDir);
            }
            if (cache.exists() && cache.length()!=0){
                deleteCacheRes = deleteRecursively(cache);
            }
            // One line is added per failed folder; an empty message means both succeeded, and then
            // only a toast is shown.
            String message = "";
            if (!deleteAppDirRes){
                message += "清除外部缓存失败！\n";
            }
            if (!deleteCacheRes){
                message += "清除内部缓存失败失败！";
            }

            if (TextUtils.isEmpty(message)){
                toast("清除缓存成功");
            }else {
                new AlertDialogFragment.Builder()
                        .setTitle("提示")
                        .setMessage(message)
                        .setCommit("确定",null)
                        .show(activity.getSupportFragmentManager(),"");
            }
            //刷新缓存大小
            refreshCacheSize();

        }catch (Exception e){
            // An exception skips the rest of the method, including the size refresh, and shows a
            // generic failure dialog instead.
            new AlertDialogFragment.Builder()
                    .setTitle("提示")
                    .setMessage("清除缓存失败！")
                    .setCommit("确定",null)
                    .show(activity.getSupportFragmentManager(),"");
        }

    }

    /**
     * 递归清除某个文件夹/文件
     * @param dir
     * @return true /false
     */
    private boolean deleteRecursively(File dir) {
        // Children are deleted depth first and the first failure stops the walk, leaving the
        // remaining entries in place; a folder can only be deleted once it is empty.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        SharedPreferences preferences = activity.getSharedPreferences("reply",Context.MODE_PRIVATE);
        boolean res1 = dir.delete();
        // Every call, for each file and each folder, also clears the "reply" preferences with a
        // synchronous commit; the result is true only when both the delete and the commit succeed.
        boolean res2 = preferences.edit().clear().commit();
        return res1 && res2;
    }

    private void installOrRequestPermission(String path) {

        // From Android 11 the code checks whether the app may request package installs; without
        // that right, the user is offered the system settings page or the option to go on anyway.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            boolean haveInstallPermission = activity.getPackageManager().canRequestPackageInstalls();
            if (!haveInstallPermission) {
                //提示用户开启安装应用权限
                AlertDialogFragment dialogFragment = new AlertDialogFragment.Builder()
                        .setTitle("提示")
                        .setMessage("请授予安装应用权限，以便安装更新")
                        .setDismissOnCancelFlag(false)
                        .setCommit("去设置",this::openUnknownSourcesSettings)
                        .setCancel("继续",view -> SettingsActVM.this.continueInstall(path,view))
                        .build();
                dialogFragment.show(activity.getSupportFragmentManager(), "");
                // Installation then happens only through the dialog's Continue button; nothing
                // here retries it after the user returns from settings.
                return;
            }

        }

        // Posted to the UI thread because installApk shows toasts and starts an activity, and
        // callers such as the download listener's finish callback may run on another thread.
        activity.runOnUiThread(()->SettingsActVM.this.installApk(path));
    }

    /** Bytes转B、KB、MB、GB*/
    public static String formatSize(double size) {
        // Picks the largest unit in which the value is at least 1. Bytes are printed raw as a
        // double, so 500 becomes 500.0B. Larger units are rounded to two places, so 1536 / 1024 =
        // 1.5 becomes 1.50KB.
        if (size / 1024 < 1) {  // 1KB = 1024B
            return new StringBuilder().append(size).append("B").toString();
        } else if ((size / 1024) / 1024 < 1) {
            return new StringBuilder().append((new
                            BigDecimal(Double.toString(size / 1024))).setScale(2, 4)
                            .toPlainString()
                    ).append("KB").toString();
        } else if (((size / 1024) / 1024) / 1024 < 1) {
            return new StringBuilder().append((new
                            BigDecimal(Double.toString(size / 1024 / 1024))).setScale(2, 4)
                            .toPlainString()
                    ).append("MB").toString();
        } else {
            return new StringBuilder().append((new
                            BigDecimal( Double.toString( size / 1024 / 1024 / 1024))).setScale(2, 4)
                            .toPlainString()
                    ).append("GB").toString();
        }
    }

    private void fetchVersionInfo() {
        // The reply arrives asynchronously in VersionCallback.
        ApiManager.getInstance().getRequestHelper().getVersionInfo( new VersionCallback());
    }
    /** 检查版本更新*/
    public class VersionCallback extends ValueHttpListener<GetVersionInfoRes> {

        /**
         * Private, so instances are created only from within SettingsActVM, as in
         * fetchVersionInfo.
         */
        private VersionCallback() {}

        @Override
        public void onComplete2() {
            super.onComplete2();
            String[] version = data.versionNumber.split("\\.");
            try {
                // 比较版本
                int newVersion = Integer.parseInt(version[0]) * 10000 + Integer.parseInt(version[1]) * 100 + Integer.parseInt(version[2]);
                if (30301 >= newVersion) {
                    showToast(SettingsActVM.this,"当前已经是最新版本，无需更新");
                } else {
                    UpdateDialog dialog = new UpdateDialog();
                    dialog.setVersionInfo(data);
                    // Confirming in the dialog starts a download from the server-supplied address.
                    dialog.setCommitListener(this::downloadLatestApk);
                    dialog.show(activity.getSupportFragmentManager(), "");
                }
            } catch (Exception e) {
                ToastUtil.makeText(activity, "获取版本更新失败", Toast.LENGTH_SHORT).show();
                Log.e("======", Log.getStackTraceString(e));
            }
        }
        private void downloadLatestApk(View v) {
            // Reads the response held by this listener at the moment the button is tapped.
            GetVersionInfoRes info = data;
            downloadApk(info.upgradeAddress);
        }



        @Override
        public void onError2(Throwable e) {
            // Failures are only logged; the user sees no message.
            Log.e("======", "更新信息获取 失败: \n" + Log.getStackTraceString(e));
        }
    }


    /**
     * Requested on Android 6 through 10; from Android 11 all-files access is checked instead.
     */
    private String[] storagePermissions =new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * 以下方法为版本更新下载安装使用
     */
    public void checkStoragePermission() {
        // Below Android 6, permissions are granted at install time, so the method goes straight to
        // the server.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //直接更新
            fetchVersionInfo();

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // When either permission is missing, a dialog with only a confirm button leads to
            // handlePermissionDenied, and the version check is not started on that path.
            boolean isHave = activity.checkPermissions(storagePermissions);
            if (!isHave) {
                //提示用户开启存储权限
                new AlertDialogFragment.Builder()
                        .setTitle("提示")
                        .setMessage("请授予管理储存空间的权限，以便可以选择照片和文件、下载更新包等，否则将无法使用修改头像、上传图片等操作")
                        .setCancelable(false)
                        .setCommit("确定",this::handlePermissionDenied)
                        .setCancelVisibility(View.GONE)
                        .show(activity.getSupportFragmentManager(), "");
            } else {
                //直接更新
                fetchVersionInfo();
            }
        } else {
            //android 11 的文件夹权限问题
            boolean mExternalStorageAvailable = Environment.isExternalStorageManager();
            if (!mExternalStorageAvailable) {
                //提示用户开启存储权限
                new AlertDialogFragment.Builder()
                        .setTitle("提示")
                        .setMessage("请授予所有文件的管理权限，以便可以选择照片和文件、下载更新包等，否则将无法使用修改头像、上传图片等操作")
                        .setCancelable(false)
                        .setCommit("去设置",this::openAllFilesAccessSettings)
                        .setCancelVisibility(View.GONE)
                        .show(activity.getSupportFragmentManager(), "");
                // Without all-files access, the user is sent to the system setting and the method
                // stops; the check must be started again afterwards.
                return;

            }
            //直接更新
            fetchVersionInfo();
        }
    }

    /*处理存储权限获取失败时*/
    private void handlePermissionDenied(View view) {
        permissionDenyCount++;
        if (permissionDenyCount<4) {
            activity.requestPermissions(storagePermissions, 999);
        }else {
            // 引导用户到设置页开启权限
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // Opens this app's details page in system settings, identified by a package: URI.
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            startActivity(intent);
            ToastUtil.makeText(activity,"您已多次拒绝授予app相关权限，app将无法正常使用，请在设置里面授予相关权限后再试", Toast.LENGTH_SHORT).show();
        }
    }

    private void openAllFilesAccessSettings(View view) {
        android.content.Intent intent = new android.content.Intent();
        // Opens the system page where all-files access is granted.
        intent.setAction(android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
        startActivity(intent);
    }

    private void openUnknownSourcesSettings(View view) {
        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        // Opens the system page where the user allows this app to install packages.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public void downloadApk(String downloadUrl) {
        ToastUtil.makeText(activity, "示例应用正在后台下载最新安装包", Toast.LENGTH_LONG).show();
        // Fixed target inside cachePath; an earlier file there is deleted first, so the install
        // step sees only this download.
        final File apkFile = new File(Environment.getExternalStorageDirectory() + "/aDemo/upload.apk");
        if (!apkFile.getParentFile().exists()) {
            apkFile.getParentFile().mkdirs();
        }
        if (apkFile.exists()){
            apkFile.delete();
        }
        DownloadManager.getInstance().download(downloadUrl, apkFile.getAbsolutePath(), new DownloadListener() {
            @Override
            public void onStart() {
                Log.e("======", String.format("onStartDownload: %s , %s", apkFile.getAbsoluteFile(), apkFile.exists()));
            }

            @Override
            public void onFinish() {
                // Hands the file to the install flow, which checks the install permission and then
                // the signatures before installing.
                SettingsActVM.startInstall(SettingsActVM.this,apkFile.getAbsolutePath());


            }

            @Override
            public void onFail(String errorInfo) {
                Log.e("======", String.format("onFail: %s", errorInfo));
                ToastUtil.makeText(activity,"下载失败！请在钉钉中搜索示例应用app下载\n"+errorInfo,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onProgress(int progress) {
                // Progress is only logged; no progress is shown to the user.
                Log.e("======", String.format("onProgress: %s", progress));
            }
        });
    }



    /**退出登出提示框*/
    public void showExitDialog(){
        new AlertDialogFragment.Builder()
                .setTitle(getString(R.string.tips))
                .setMessage(getString(R.string.settings_exit_dialog_msg))
                .setCommit(getString(R.string.think_about),null)
                .setCancel(getString(R.string.commit),this::logout)
                .show(activity.getSupportFragmentManager(), "");
    }


    public void openBindPhone() {
        String redirect = UrlConfig.insetH5BasePage + "/bindphone";
        String phone = "";
        try {
            // The phone number is encrypted for the query; if encryption throws, the plain number
            // is sent instead.
            phone = CryptoUtil.encrypt(UserSession.getUserInfo().phone, TokenEncoder.secretKey, TokenEncoder.iv);
        } catch (Exception e) {
            e.printStackTrace();
            phone = UserSession.getUserInfo().phone;
        }
        String queryParam = String.format("app_id=YOUR_APP_ID&phone=%s&redirect_url=%s", phone, redirect);
        // The whole query string is passed through ParamSigner, and the result is appended to the
        // selected host, with the inner web page as redirect_url.
        queryParam = ParamSigner.getInstance().sign(queryParam.getBytes());
        redirect = UrlConfig.uccHostSelected + "/bindphone?" + queryParam;
        startActivity(new Intent(activity, H5Activity.class)
                .putExtra("title", " ")
                .putExtra("goback", false)
                .putExtra("url", redirect)
                .putExtra("403Text", "修改成功！请重新登陆")
        );
    }

    public void openSetPassword() {
        String redirect = UrlConfig.insetH5BasePage + "/setPassword";
        String phone = "";
        try {
            phone = CryptoUtil.encrypt(UserSession.getUserInfo().phone, TokenEncoder.secretKey, TokenEncoder.iv);
        } catch (Exception e) {
            e.printStackTrace();
            phone = UserSession.getUserInfo().phone;
        }
        // Same flow as openBindPhone, with the session token and openId added to the query before
        // it is signed.
        String queryParam = String.format("app_id=YOUR_APP_ID&phone=%s&access_token=%s&open_id=%s&redirect_url=%s", phone, UserSession.getToken(), UserSession.getUserInfo().openId, redirect);
        queryParam = ParamSigner.getInstance().sign(queryParam.getBytes());
        redirect = UrlConfig.uccHostSelected + "/setPassword?" + queryParam;
        startActivity(new Intent(activity, H5Activity.class)
                .putExtra("title", " ")
                .putExtra("goback", false)
                .putExtra("url", redirect)
                .putExtra("403Text", "修改成功！请重新登陆")
        );
    }

    public void showClearCacheDialog(View view) {

        // As in the exit dialog, the cancel button labelled 确定 runs the clear, while the commit
        // button labelled 取消 only closes the dialog.
        new AlertDialogFragment.Builder()
                .setTitle("提示")
                .setMessage("确认要清空缓存吗？")
                .setCommit("取消" ,null)
                .setCancel("确定",this::onConfirmClearCache)
                .show(activity.getSupportFragmentManager(),"");
    }

    public void onClearCacheClick(View view) {
        // Starts the storage permission check and the version update flow; cache clearing goes
        // through showClearCacheDialog.
        checkStoragePermission();
    }

    public void openWithdrawHint() {
        Intent intent = new Intent(activity, WithdrawActivity.class);
        startActivity(intent);
    }
}
